/*
 * One customer bill: its status, item count, text rendering and amount. The amount is a
 * BigDecimal, so it keeps exact decimal digits. Only textBill has a setter; the other fields are
 * read through getters or assigned directly.
 */
package com.lantenor.blupay.blupayconsumer.model.bills;

import java.math.BigDecimal;

public class CustomerOrder {

    public String customerOrderStatus;
    public int itemCount;
    public String textBill;
    public BigDecimal billAmount;

    public String getCustomerOrderStatus() {
        return customerOrderStatus;
    }

    public int getItemCount() {
        return itemCount;
    }

    public String getTextBill() {
        return textBill;
    }

    public void setTextBill(String textBill) {
        this.textBill = textBill;
    }

    public BigDecimal getBillAmount() {
        return billAmount;
    }
}
