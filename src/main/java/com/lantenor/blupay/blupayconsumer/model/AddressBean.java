/*
 * Mutable holder of a postal address: two free-text lines, a pincode, and nested State and City
 * objects. Fields are public and also reachable through getters and setters. Nothing here checks
 * the values, so any of them may be null or empty.
 */
package com.lantenor.blupay.blupayconsumer.model;

public class AddressBean {

    public String addressField1;
    public String addressField2;
    public String pincode;
    public State state;
    public City city;

    public String getAddressField1() {
        return addressField1;
    }

    public void setAddressField1(String addressField1) {
        this.addressField1 = addressField1;
    }

    public String getAddressField2() {
        return addressField2;
    }

    public void setAddressField2(String addressField2) {
        this.addressField2 = addressField2;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }
}
