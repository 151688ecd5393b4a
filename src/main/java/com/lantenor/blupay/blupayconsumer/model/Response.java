/*
 * Holds the fields a server reply can carry on top of GenericResponse's status fields: user
 * identity and token, device and customer ids, a CustomerProfile, a list of
 * SelfCheckoutEnabledStore, one store's code, address and logo, promo images and a store status.
 * Each field is public and has a plain getter and setter, and fields that a given reply lacks stay
 * null.
 */
package com.lantenor.blupay.blupayconsumer.model;

import java.util.List;

public class Response extends GenericResponse {

    public Integer id;

    public String name;

    public String phoneNo;

    public String url;

    public String email;

    /**
     * The accessors are named geteNumber and seteNumber, keeping the lowercase e from the field
     * name.
     */
    public String eNumber;

    /**
     * deviceId and customerId are Longs here but Integers in Request.
     */
    public Long deviceId;

    public Long customerId;

    public String token;

    /**
     * CustomerProfileResponse also has a CustomerProfile field; the two classes share only their
     * GenericResponse parent.
     */
    public CustomerProfile customerProfile;

    /**
     * The list is stored and returned by reference, so no copy shields it from changes made
     * through either accessor.
     */
    public List<SelfCheckoutEnabledStore> storeList;

    /**
     * phone is a separate field from phoneNo above, with its own accessors, and setting one does
     * not change the other.
     */
    public String phone;
    public String storeCode;
    public String location;
    public String logo;
    public String city;
    public String state;
    public String country;

    public List<PromoImage> promoImagesList;

    /**
     * storeStatus is a String kept apart from the inherited status field and from
     * GenericResponse's status getters.
     */
    public String storeStatus;

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public CustomerProfile getCustomerProfile() {
        return customerProfile;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public String getEmail() {
        return email;
    }

    public Integer getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public List<PromoImage> getPromoImagesList() {
        return promoImagesList;
    }

    public String getState() {
        return state;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public List<SelfCheckoutEnabledStore> getStoreList() {
        return storeList;
    }

    public String getStoreStatus() {
        return storeStatus;
    }

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }

    public String geteNumber() {
        return eNumber;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setCustomerProfile(CustomerProfile customerProfile) {
        this.customerProfile = customerProfile;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPromoImagesList(List<PromoImage> promoImagesList) {
        this.promoImagesList = promoImagesList;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setStoreList(List<SelfCheckoutEnabledStore> storeList) {
        this.storeList = storeList;
    }

    public void setStoreStatus(String storeStatus) {
        this.storeStatus = storeStatus;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void seteNumber(String eNumber) {
        this.eNumber = eNumber;
    }
}
