package com.lantenor.blupay.blupayconsumer.model;

import c.d.b.a.c_2;

import java.util.List;

/**
 * One product line together with its taxes and discounts. The lists are stored and returned by
 * reference, so a null list stays null and callers share one instance.
 */
public class ProductDetails {

	@c_2("deptNmbr")
	public String deptNmbr;

	@c_2("gstctype")
	public int gstctype;

	@c_2("vatbit")
	public String vatbit;

	/**
	 * Each entry may carry its own AOT flag and amount, separate from the item-level AOT flag.
	 */
	@c_2("taxes")
	public List<TaxesItem> taxes;

	@c_2("baseAmnt")
	public double baseAmnt;

	/**
	 * MRP is an int, while baseAmnt and netPrice are doubles. An MRP with paise or cents cannot be
	 * held here.
	 */
	@c_2("MRP")
	public int mRP;

	@c_2("promoHeaderTierId")
	public String promoHeaderTierId;

	@c_2("sku")
	public String sku;

	@c_2("promoHeaderId")
	public String promoHeaderId;

	@c_2("name")
	public String name;

	@c_2("scflag")
	public int scflag;

	@c_2("netPrice")
	public double netPrice;

	@c_2("id")
	public String id;

	@c_2("deptName")
	public String deptName;

	@c_2("discounts")
	public List<DiscountsItem> discounts;

	@c_2("status")
	public String status;

	/**
	 * This sequence is a String, while DiscountsItem.discSequence is an int. Converting between
	 * them needs an explicit parse.
	 */
	@c_2("promoHeaderSequence")
	public String promoHeaderSequence;

	@c_2("itemHSN")
	public int itemHSN;

	@c_2("quantity")
	public int quantity;

	@c_2("qtyunit")
	public String qtyunit;

	@c_2("skucounter")
	public int skucounter;

	@c_2("productgrpnmbr")
	public int productgrpnmbr;

	@c_2("pluFlag")
	public String pluFlag;

	/**
	 * Because this is a primitive boolean, a missing value reads as false. The getter follows the
	 * boolean "is" form as isAOT.
	 */
	@c_2("AOT")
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
