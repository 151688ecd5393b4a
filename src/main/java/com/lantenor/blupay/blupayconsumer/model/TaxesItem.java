package com.lantenor.blupay.blupayconsumer.model;

import c.d.b.a.c_2;

/**
 * One tax entry on a ProductDetails item. taxPercentage is an int, so a rate such as 2.5 cannot be
 * held; taxprice is a double.
 */
public class TaxesItem {
	/**
	 * AOT_AMNT is an int while taxprice is a double, so a fractional AOT amount is not
	 * representable.
	 */
	@c_2("AOT_AMNT")
	public int aOTAMNT;

	@c_2("taxType")
	public String taxType;

	@c_2("taxPercentage")
	public int taxPercentage;

	@c_2("taxName")
	public String taxName;

	@c_2("taxid")
	public int taxid;

	@c_2("taxprice")
	public double taxprice;

	@c_2("AOT")
	public boolean aOT;

	public int getAOTAMNT(){
		return aOTAMNT;
	}

	public String getTaxName(){
		return taxName;
	}

	public int getTaxPercentage(){
		return taxPercentage;
	}

	public String getTaxType(){
		return taxType;
	}

	public int getTaxid(){
		return taxid;
	}

	public double getTaxprice(){
		return taxprice;
	}

	public boolean isAOT(){
		return aOT;
	}

	public void setAOT(boolean aOT) {
		this.aOT = aOT;
	}

	public void setAOTAMNT(int aOTAMNT) {
		this.aOTAMNT = aOTAMNT;
	}

	public void setTaxName(String taxName) {
		this.taxName = taxName;
	}

	public void setTaxPercentage(int taxPercentage) {
		this.taxPercentage = taxPercentage;
	}

	public void setTaxType(String taxType) {
		this.taxType = taxType;
	}

	public void setTaxid(int taxid) {
		this.taxid = taxid;
	}

	public void setTaxprice(double taxprice) {
		this.taxprice = taxprice;
	}
}
