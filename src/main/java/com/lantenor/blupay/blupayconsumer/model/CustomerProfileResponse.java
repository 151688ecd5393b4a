/*
 * Pairs a CustomerProfile with the status fields of GenericResponse, whose getters fall back from
 * the camelCase values to the snake_case ones.
 */
package com.lantenor.blupay.blupayconsumer.model;

public class CustomerProfileResponse extends GenericResponse {
    public CustomerProfile customerProfile;

    public CustomerProfile getCustomerProfile() {
        return customerProfile;
    }

    public void setCustomerProfile(CustomerProfile customerProfile) {
        this.customerProfile = customerProfile;
    }
}
