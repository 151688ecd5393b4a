/*
 * Wraps a list of CustomerOrder bills. The list is null when never assigned.
 */
package com.lantenor.blupay.blupayconsumer.model.bills;

import java.util.List;

public class CustomerBillResponse {

    public List<CustomerOrder> customerBills;

    public List<CustomerOrder> getCustomerBills() {
        return customerBills;
    }
}
