/*
 * Models one product line for Gson, with each field tied to a JSON key through @SerializedName. It
 * nests a list of TaxesItem and a list of DiscountsItem, so one parse fills the product, its taxes
 * and its discounts together. Each getter and setter reads or writes its field directly, with no
 * checks or copying, and the fields are public as well. Absent keys leave numeric fields at 0, the
 * boolean false, and strings and lists null.
 */
package com.lantenor.blupay.blupayconsumer.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductDetails {

	@SerializedName("deptNmbr")
	public String deptNmbr;

	@SerializedName("gstctype")
	public int gstctype;

	@SerializedName("vatbit")
	public String vatbit;

	/**
	 * Null when the JSON has no "taxes" key, so code that iterates over it must check for null
	 * first.
	 */
	@SerializedName("taxes")
	public List<TaxesItem> taxes;

	/**
	 * baseAmnt and netPrice are doubles, unlike mRP below.
	 */
	@SerializedName("baseAmnt")
	public double baseAmnt;

	/**
	 * MRP is bound as an int, so a fractional MRP value in the JSON cannot be parsed into this
	 * field.
	 */
	@SerializedName("MRP")
	public int mRP;

	@SerializedName("promoHeaderTierId")
	public String promoHeaderTierId;

	@SerializedName("sku")
	public String sku;

	@SerializedName("promoHeaderId")
	public String promoHeaderId;

	@SerializedName("name")
	public String name;

	@SerializedName("scflag")
	public int scflag;

	@SerializedName("netPrice")
	public double netPrice;

	@SerializedName("id")
	public String id;

	@SerializedName("deptName")
	public String deptName;

	/**
	 * The list is stored by reference, and getDiscounts hands back that same list, so edits made
	 * through it change this object.
	 */
	@SerializedName("discounts")
	public List<DiscountsItem> discounts;

	@SerializedName("status")
	public String status;

	/**
	 * The promotion header id, tier id and sequence are kept as strings here, while DiscountsItem
	 * holds its sequence and tire id as ints.
	 */
	@SerializedName("promoHeaderSequence")
	public String promoHeaderSequence;

	@SerializedName("itemHSN")
	public int itemHSN;

	@SerializedName("quantity")
	public int quantity;

	@SerializedName("qtyunit")
	public String qtyunit;

	@SerializedName("skucounter")
	public int skucounter;

	@SerializedName("productgrpnmbr")
	public int productgrpnmbr;

	@SerializedName("pluFlag")
	public String pluFlag;

	/**
	 * "AOT" is a boolean on products and taxes but an int in DiscountsItem.
	 */
	@SerializedName("AOT")
	public boolean aOT;


	public double getBaseAmnt(){
		return baseAmnt;
	}

	public String getDeptName(){
		return deptName;
	}

	public String getDeptNmbr(){
		return deptNmbr;
	}

	public List<DiscountsItem> getDiscounts(){
		return discounts;
	}

	public int getGstctype(){
		return gstctype;
	}

	public String getId(){
		return id;
	}

	public int getItemHSN(){
		return itemHSN;
	}

	public int getMRP(){
		return mRP;
	}

	public String getName(){
		return name;
	}

	public double getNetPrice(){
		return netPrice;
	}

	public String getPluFlag(){
		return pluFlag;
	}

	public int getProductgrpnmbr(){
		return productgrpnmbr;
	}

	public String getPromoHeaderId(){
		return promoHeaderId;
	}

	public String getPromoHeaderSequence(){
		return promoHeaderSequence;
	}

	public String getPromoHeaderTierId(){
		return promoHeaderTierId;
	}

	public String getQtyunit(){
		return qtyunit;
	}

	public int getQuantity(){
		return quantity;
	}

	public int getScflag(){
		return scflag;
	}

	public String getSku(){
		return sku;
	}

	public int getSkucounter(){
		return skucounter;
	}

	public String getStatus(){
		return status;
	}

	public List<TaxesItem> getTaxes(){
		return taxes;
	}

	public String getVatbit(){
		return vatbit;
	}

	public boolean isAOT(){
		return aOT;
	}

	public void setAOT(boolean aOT) {
		this.aOT = aOT;
	}

	public void setBaseAmnt(double baseAmnt) {
		this.baseAmnt = baseAmnt;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public void setDeptNmbr(String deptNmbr) {
		this.deptNmbr = deptNmbr;
	}

	public void setDiscounts(List<DiscountsItem> discounts) {
		this.discounts = discounts;
	}

	public void setGstctype(int gstctype) {
		this.gstctype = gstctype;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setItemHSN(int itemHSN) {
		this.itemHSN = itemHSN;
	}

	public void setMRP(int mRP) {
		this.mRP = mRP;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNetPrice(double netPrice) {
		this.netPrice = netPrice;
	}

	public void setPluFlag(String pluFlag) {
		this.pluFlag = pluFlag;
	}

	public void setProductgrpnmbr(int productgrpnmbr) {
		this.productgrpnmbr = productgrpnmbr;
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

	public void setQtyunit(String qtyunit) {
		this.qtyunit = qtyunit;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setScflag(int scflag) {
		this.scflag = scflag;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public void setSkucounter(int skucounter) {
		this.skucounter = skucounter;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTaxes(List<TaxesItem> taxes) {
		this.taxes = taxes;
	}

	public void setVatbit(String vatbit) {
		this.vatbit = vatbit;
	}
}
