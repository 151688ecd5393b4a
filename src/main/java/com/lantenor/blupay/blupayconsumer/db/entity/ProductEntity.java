/*
 * A mutable record for one product, holding identifiers, pricing, offer, tax, department,
 * promotion and store fields, text timestamps and an image string. The full constructor fills
 * every field except id and serverUpdatedTime, which keep their defaults until their setters run.
 * The no-argument constructor leaves every field at its default. Getters and setters only read and
 * write the public fields, so code may also touch the fields directly. The static loadImage helper
 * works apart from any instance and turns Base64 text into a bitmap on a view.
 */
package com.lantenor.blupay.blupayconsumer.db.entity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

public class ProductEntity {

	/**
	 * Decodes the text with Base64 DEFAULT flags, turns the bytes into a Bitmap and sets it on the
	 * view. If decoding throws, as for null or malformed Base64, the exception is swallowed and
	 * the view is not touched. If the bytes are not a readable image, BitmapFactory returns null
	 * and the view is given null.
	 */
	public static void loadImage(ImageView imageView, String base64Image) {
		try {
			byte[] imageBytes = Base64.decode(base64Image, Base64.DEFAULT);
			Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0,
					imageBytes.length);
			imageView.setImageBitmap(bitmap);
		} catch (Exception e) {
		}
	}

	/**
	 * The full constructor does not set this, so it stays 0 until setId is called.
	 */
	public int id;

	public String itemId;

	public String scannedId;

	/**
	 * Leaves every field at its Java default: null for strings and 0 for numbers.
	 */
	public ProductEntity() {
	}

	public String name;

	/**
	 * The amounts are doubles, so arithmetic on them carries binary rounding; for example, 0.1 +
	 * 0.2 gives 0.30000000000000004.
	 */
	public double mrp;

	public double baseAmount;

	public double price;

	public int quantity;

	public String quantityUnit;

	public String offerDesc;
	public double offerDiscAmount;
	public String offerFullDetails;

	public String taxName;

	public int scanSequence;

	public String deptNo;
	public double productGroupNo;

	public String deptName;

	public String vatBit;

	/**
	 * A long, so numeric codes wider than an int fit without overflow.
	 */
	public long hsn;

	public int scFlag;

	public int gstCtype;

	public String pluFlag;

	/**
	 * A float while taxPrice is a double. When it mixes with doubles it widens and shows float
	 * rounding: 0.1f becomes 0.10000000149011612.
	 */
	public float taxPercentage;

	public double taxPrice;

	public String taxDetails;
	public String promoHeaderTierId;

	public String scanType;

	public String promoHeaderSequence;

	public String promoHeaderId;

	public double skuCounter;

	public String storeId;

	public String status;

	/**
	 * The timestamps are plain strings, and this class enforces no format on them.
	 */
	public String addedDateTime;

	public String updatedDateTime;

	public String serverUpdatedTime;

	public String sku;

	/**
	 * A plain string. loadImage expects Base64 text, but this class does not check that.
	 */
	public String image;

	/**
	 * The parameter order differs from the field order: sku comes third, and image and storeId sit
	 * between the tax and department values. Many neighbouring parameters share String or double,
	 * so a swapped argument compiles without error and lands in the wrong field.
	 */
	public ProductEntity(String itemId, String scannedId, String sku, String name,
			double mrp, double baseAmount, double price, int quantity,
			String quantityUnit, String offerDesc, double offerDiscAmount,
			String offerFullDetails, String taxName, float taxPercentage,
			double taxPrice, String taxDetails, String image, String storeId,
			String deptNo, String deptName, String status,
			String addedDateTime, String updatedDateTime, String pluFlag,
			long hsn, double skuCounter, double productGroupNo,
			int scanSequence, String vatBit, String promoHeaderTierId,
			String promoHeaderSequence, String promoHeaderId,
			int scFlag, int gstCtype, String scanType) {
		super();
		this.itemId = itemId;
		this.scannedId = scannedId;
		this.sku = sku;
		this.name = name;
		this.mrp = mrp;
		this.baseAmount = baseAmount;
		this.price = price;
		this.quantity = quantity;
		this.quantityUnit = quantityUnit;
		this.offerDesc = offerDesc;
		this.offerDiscAmount = offerDiscAmount;
		this.offerFullDetails = offerFullDetails;

		// taxName, taxPercentage and taxPrice are assigned at the end, not next to their
		// neighbours in the parameter list.
		this.taxDetails = taxDetails;
		this.image = image;
		this.storeId = storeId;
		this.deptNo = deptNo;
		this.deptName = deptName;
		this.status = status;
		this.addedDateTime = addedDateTime;
		this.updatedDateTime = updatedDateTime;
		this.pluFlag = pluFlag;
		this.hsn = hsn;
		this.skuCounter = skuCounter;
		this.productGroupNo = productGroupNo;
		this.scanSequence = scanSequence;
		this.vatBit = vatBit;
		this.promoHeaderTierId = promoHeaderTierId;
		this.promoHeaderSequence = promoHeaderSequence;
		this.promoHeaderId = promoHeaderId;
		this.scFlag = scFlag;
		this.gstCtype = gstCtype;
		// The tax values come in as the 13th to 15th arguments, yet they are stored only here,
		// near the end.
		this.taxName = taxName;
		this.taxPercentage = taxPercentage;
		this.taxPrice = taxPrice;
		this.scanType = scanType;
	}

	public String getAddedDateTime() {
		return this.addedDateTime;
	}

	public double getBaseAmount() {
		return this.baseAmount;
	}

	public String getDeptName() {
		return this.deptName;
	}

	public String getDeptNo() {
		return this.deptNo;
	}

	public int getGstCtype() {
		return this.gstCtype;
	}

	public long getHsn() {
		return this.hsn;
	}

	public int getId() {
		return this.id;
	}

	public String getImage() {
		return this.image;
	}

	public String getItemId() {
		return this.itemId;
	}

	public double getMrp() {
		return this.mrp;
	}

	public String getName() {
		return this.name;
	}

	public String getOfferDesc() {
		return this.offerDesc;
	}

	public double getOfferDiscAmount() {
		return this.offerDiscAmount;
	}

	public String getOfferFullDetails() {
		return this.offerFullDetails;
	}

	public String getPluFlag() {
		return this.pluFlag;
	}

	public double getPrice() {
		return this.price;
	}

	public double getProductGroupNo() {
		return this.productGroupNo;
	}

	public String getPromoHeaderId() {
		return this.promoHeaderId;
	}

	public String getPromoHeaderSequence() {
		return this.promoHeaderSequence;
	}

	public String getPromoHeaderTierId() {
		return this.promoHeaderTierId;
	}

	public int getQuantity() {
		return this.quantity;
	}

	public String getQuantityUnit() {
		return this.quantityUnit;
	}

	public int getScFlag() {
		return this.scFlag;
	}

	public int getScanSequence() {
		return this.scanSequence;
	}

	public String getScanType() {
		return this.scanType;
	}

	public String getScannedId() {
		return this.scannedId;
	}

	/**
	 * Neither constructor fills this, so it is null until setServerUpdatedTime is called.
	 */
	public String getServerUpdatedTime() {
		return this.serverUpdatedTime;
	}

	public String getSku() {
		return this.sku;
	}

	public double getSkuCounter() {
		return this.skuCounter;
	}

	public String getStatus() {
		return this.status;
	}

	public String getStoreId() {
		return this.storeId;
	}

	public String getTaxDetails() {
		return this.taxDetails;
	}

	public String getTaxName() {
		return this.taxName;
	}

	public float getTaxPercentage() {
		return this.taxPercentage;
	}

	public double getTaxPrice() {
		return this.taxPrice;
	}

	public String getUpdatedDateTime() {
		return this.updatedDateTime;
	}

	public String getVatBit() {
		return this.vatBit;
	}

	public void setAddedDateTime(String addedDateTime) {
		this.addedDateTime = addedDateTime;
	}

	public void setBaseAmount(double baseAmount) {
		this.baseAmount = baseAmount;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public void setDeptNo(String deptNo) {
		this.deptNo = deptNo;
	}

	public void setGstCtype(int gstCtype) {
		this.gstCtype = gstCtype;
	}

	public void setHsn(long hsn) {
		this.hsn = hsn;
	}

	/**
	 * The only way, besides direct field access, to give the record a non-zero id.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public void setMrp(double mrp) {
		this.mrp = mrp;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOfferDesc(String offerDesc) {
		this.offerDesc = offerDesc;
	}

	public void setOfferDiscAmount(double offerDiscAmount) {
		this.offerDiscAmount = offerDiscAmount;
	}

	public void setOfferFullDetails(String offerFullDetails) {
		this.offerFullDetails = offerFullDetails;
	}

	public void setPluFlag(String pluFlag) {
		this.pluFlag = pluFlag;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setProductGroupNo(double productGroupNo) {
		this.productGroupNo = productGroupNo;
	}

	public void setPromoHeaderId(String promoHeaderId) {
		this.promoHeaderId = promoHeaderId;
	}

	public void setPromoHeaderSequence(String promoHeaderSequence) {
		this.promoHeaderSequence = promoHeaderSequence;
	}

	public void setPromoHeaderTierId(String promoHeaderTierId) {
		this.promoHeaderTierId = promoHeaderTierId;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setQuantityUnit(String quantityUnit) {
		this.quantityUnit = quantityUnit;
	}

	public void setScFlag(int scFlag) {
		this.scFlag = scFlag;
	}

	public void setScanSequence(int scanSequence) {
		this.scanSequence = scanSequence;
	}

	public void setScanType(String scanType) {
		this.scanType = scanType;
	}

	public void setScannedId(String scannedId) {
		this.scannedId = scannedId;
	}

	public void setServerUpdatedTime(String serverUpdatedTime) {
		this.serverUpdatedTime = serverUpdatedTime;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public void setSkuCounter(double skuCounter) {
		this.skuCounter = skuCounter;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public void setTaxDetails(String taxDetails) {
		this.taxDetails = taxDetails;
	}

	public void setTaxName(String taxName) {
		this.taxName = taxName;
	}

	public void setTaxPercentage(float taxPercentage) {
		this.taxPercentage = taxPercentage;
	}

	public void setTaxPrice(double taxPrice) {
		this.taxPrice = taxPrice;
	}

	public void setUpdatedDateTime(String updatedDateTime) {
		this.updatedDateTime = updatedDateTime;
	}

	public void setVatBit(String vatBit) {
		this.vatBit = vatBit;
	}
}
