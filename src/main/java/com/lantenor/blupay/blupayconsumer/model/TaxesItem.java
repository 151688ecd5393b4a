/*
 * Describes one tax applied to a product, with fields bound to JSON keys for Gson. ProductDetails
 * holds a list of these. Absent keys leave numbers at 0, AOT false and strings null.
 */
package com.lantenor.blupay.blupayconsumer.model;

import com.google.gson.annotations.SerializedName;

public class TaxesItem {
	/**
	 * The key "AOT_AMNT" maps to aOTAMNT and is read as a whole number.
	 */
	@SerializedName("AOT_AMNT")
	public int aOTAMNT;

	@SerializedName("taxType")
	public String taxType;

	/**
	 * The percentage is an int, so a fractional rate in the JSON cannot be parsed into it, while
	 * taxprice below is a double.
	 */
	@SerializedName("taxPercentage")
	public int taxPercentage;

	@SerializedName("taxName")
	public String taxName;

	@SerializedName("taxid")
	public int taxid;

	@SerializedName("taxprice")
	public double taxprice;

	@SerializedName("AOT")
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
