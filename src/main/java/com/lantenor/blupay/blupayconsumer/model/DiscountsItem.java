/*
 * Describes one discount line for Gson, with each field bound to its JSON key by @SerializedName.
 * Keys missing from the JSON leave numbers at 0 and strings at null. ProductDetails holds a list
 * of these.
 */
package com.lantenor.blupay.blupayconsumer.model;

import com.google.gson.annotations.SerializedName;

public class DiscountsItem {

	/**
	 * discAmount is a double while discVal and discQty are ints, so only the amount can carry a
	 * fraction.
	 */
	@SerializedName("discAmount")
	public double discAmount;

	@SerializedName("discSequence")
	public int discSequence;

	@SerializedName("discVal")
	public int discVal;

	/**
	 * The JSON key "AOT" is read here as an int, whereas ProductDetails and TaxesItem read the
	 * same key as a boolean.
	 */
	@SerializedName("AOT")
	public int aOT;

	@SerializedName("discType")
	public String discType;

	@SerializedName("id")
	public String id;

	/**
	 * Binds the snake_case key "tire_id" to the camelCase field; the binding depends on this exact
	 * key string, not on the field name.
	 */
	@SerializedName("tire_id")
	public int tireId;

	@SerializedName("discMode")
	public String discMode;

	@SerializedName("discQty")
	public int discQty;

	@SerializedName("discMsg")
	public String discMsg;

	@SerializedName("applicableQty")
	public int applicableQty;

	@SerializedName("qualifier")
	public String qualifier;

	public double getDiscAmount(){
		return discAmount;
	}

	public int getDiscSequence(){
		return discSequence;
	}

	public int getDiscVal(){
		return discVal;
	}

	public int getAOT(){
		return aOT;
	}

	public String getDiscType(){
		return discType;
	}

	public String getId(){
		return id;
	}

	public int getTireId(){
		return tireId;
	}

	public String getDiscMode(){
		return discMode;
	}

	public int getDiscQty(){
		return discQty;
	}

	public String getDiscMsg(){
		return discMsg;
	}

	public int getApplicableQty(){
		return applicableQty;
	}

	public String getQualifier(){
		return qualifier;
	}

	public void setAOT(int aOT) {
		this.aOT = aOT;
	}

	public void setApplicableQty(int applicableQty) {
		this.applicableQty = applicableQty;
	}

	public void setDiscAmount(double discAmount) {
		this.discAmount = discAmount;
	}

	public void setDiscMode(String discMode) {
		this.discMode = discMode;
	}

	public void setDiscMsg(String discMsg) {
		this.discMsg = discMsg;
	}

	public void setDiscQty(int discQty) {
		this.discQty = discQty;
	}

	public void setDiscSequence(int discSequence) {
		this.discSequence = discSequence;
	}

	public void setDiscType(String discType) {
		this.discType = discType;
	}

	public void setDiscVal(int discVal) {
		this.discVal = discVal;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setQualifier(String qualifier) {
		this.qualifier = qualifier;
	}

	public void setTireId(int tireId) {
		this.tireId = tireId;
	}
}
