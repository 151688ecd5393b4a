/*
 * Holds one bill record: bill number and text, paid, gross, savings and loyalty amounts, loyalty
 * details, store code, status and date-time text. Every value except id comes through the single
 * constructor and is read back through getters. Only id has a setter, so other fields change only
 * by direct assignment to the public fields.
 */
package com.lantenor.blupay.blupayconsumer.db.entity;

public class ReportEntity {

	public String bill;

	public double billGrossAmount;
	public String billNo;

	public double billPaidAmount;
	public String dateTime;

	/**
	 * Not a constructor parameter, so it is 0 until setId is called.
	 */
	public int id;
	public double loyaltyAmount;
	public String loyaltyDetails;
	public String status;
	public String storeCode;

	public double totalSavingsAmount;

	/**
	 * Four double amounts sit side by side, so swapping two of them compiles without error.
	 */
	public ReportEntity(String billNo, double billPaidAmount,
			double billGrossAmount, double totalSavingsAmount,
			double loyaltyAmount, String loyaltyDetails, String storeCode,
			String bill, String status, String dateTime) {
		super();
		this.billNo = billNo;
		this.billPaidAmount = billPaidAmount;
		this.billGrossAmount = billGrossAmount;
		this.totalSavingsAmount = totalSavingsAmount;
		this.loyaltyAmount = loyaltyAmount;
		this.loyaltyDetails = loyaltyDetails;
		this.storeCode = storeCode;
		this.bill = bill;
		this.status = status;
		this.dateTime = dateTime;
	}

	public String getBill() {
		return this.bill;
	}

	public double getBillGrossAmount() {
		return this.billGrossAmount;
	}

	public String getBillNo() {
		return this.billNo;
	}

	public double getBillPaidAmount() {
		return this.billPaidAmount;
	}

	public String getDateTime() {
		return this.dateTime;
	}

	public int getId() {
		return this.id;
	}

	public double getLoyaltyAmount() {
		return this.loyaltyAmount;
	}

	public String getLoyaltyDetails() {
		return this.loyaltyDetails;
	}

	public String getStatus() {
		return this.status;
	}

	public String getStoreCode() {
		return this.storeCode;
	}

	public double getTotalSavingsAmount() {
		return this.totalSavingsAmount;
	}

	public void setId(int id) {
		this.id = id;
	}
}
