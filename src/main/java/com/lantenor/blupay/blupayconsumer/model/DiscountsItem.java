package com.lantenor.blupay.blupayconsumer.model;

import c.d.b.a.c_2;

/**
 * One discount entry attached to a ProductDetails item. discAmount is a double, while discVal and
 * discQty are int, so only discAmount can carry a fractional value.
 */
public class DiscountsItem {

	@c_2("discAmount")
	public double discAmount;

	@c_2("discSequence")
	public int discSequence;

	@c_2("discVal")
	public int discVal;

	/**
	 * AOT is an int here but a boolean in ProductDetails and TaxesItem, so the same key has a
	 * different Java type in each class.
	 */
	@c_2("AOT")
	public int aOT;

	@c_2("discType")
	public String discType;

	@c_2("id")
	public String id;

	/**
	 * The annotation string keeps the snake_case tire_id, while the field and its accessors use
	 * tireId.
	 */
	@c_2("tire_id")
	public int tireId;

	@c_2("discMode")
	public String discMode;

	@c_2("discQty")
	public int discQty;

	@c_2("discMsg")
	public String discMsg;

	@c_2("applicableQty")
	public int applicableQty;

	@c_2("qualifier")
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
