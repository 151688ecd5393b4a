/*
 * Carries the fields a client sends with a request: an action name, user name and password,
 * contact details, an OTP, device and SIM identifiers, app version data, a location and an integer
 * list of existing stores. Each field is public and also has a plain getter and setter, so values
 * can be set either way, and unset boxed fields stay null. toString is the one method with
 * behaviour: it writes a short summary to standard output with the OTP masked, then returns the
 * default object string.
 */
package com.lantenor.blupay.blupayconsumer.model;

import java.util.ArrayList;

public class Request {

    public String action;

    public String userName;

    /**
     * The password sits in plain text in this field and is not part of the toString output.
     */
    public String password;

    public String phoneNo;

    public String emailId;

    public String name;

    public Integer userId;

    /**
     * When set, toString prints it as "***", and when null it prints "null". For example, action
     * login, phone 555 and otp 1234 print "login 555 ***".
     */
    public String otp;

    /**
     * deviceId is an Integer here but a Long in Response, so copying a Response value into it
     * needs an explicit narrowing, which overflows above Integer.MAX_VALUE.
     */
    public Integer deviceId;

    public String ip;

    public Integer appVersion;

    public String osVersion;

    public String deviceModel;

    public String deviceType;

    public String appVersionName;

    /**
     * Both update flags are Strings, not Booleans, so any check on them must compare text.
     */
    public String isUpdateAvailable;

    public String isUpdateMandatory;

    public String qrData;

    public String enrolmentNo;

    /**
     * simSerialNo and simSerial are separate fields with separate accessors, and setting one
     * leaves the other untouched.
     */
    public String simSerialNo;

    public String imei;

    public String btMacId;

    public String simSerial;

    /**
     * customerId is an Integer here but a Long in Response, the same split as deviceId.
     */
    public Integer customerId;

    public String media;

    public String inputType;

    /**
     * These are boxed Doubles, so a missing location stays null rather than 0.0.
     */
    public Double latitude;

    public Double longitude;

    /**
     * Declared as the concrete ArrayList type. The setter keeps the caller's list itself, so later
     * changes to that list show up here.
     */
    public ArrayList<Integer> existingStores;

    public String getAction() {
        return action;
    }

    public Integer getAppVersion() {
        return appVersion;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getBtMacId() {
        return btMacId;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public Integer getDeviceId() {
        return deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getEnrolmentNo() {
        return enrolmentNo;
    }

    public ArrayList<Integer> getExistingStores() {
        return existingStores;
    }

    public String getImei() {
        return imei;
    }

    public String getInputType() {
        return inputType;
    }

    public String getIp() {
        return ip;
    }

    public String getIsUpdateAvailable() {
        return isUpdateAvailable;
    }

    public String getIsUpdateMandatory() {
        return isUpdateMandatory;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getMedia() {
        return media;
    }

    public String getName() {
        return name;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getOtp() {
        return otp;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getQrData() {
        return qrData;
    }

    public String getSimSerial() {
        return simSerial;
    }

    public String getSimSerialNo() {
        return simSerialNo;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAppVersion(Integer appVersion) {
        this.appVersion = appVersion;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public void setBtMacId(String btMacId) {
        this.btMacId = btMacId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setEnrolmentNo(String enrolmentNo) {
        this.enrolmentNo = enrolmentNo;
    }

    public void setExistingStores(ArrayList<Integer> existingStores) {
        this.existingStores = existingStores;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIsUpdateAvailable(String isUpdateAvailable) {
        this.isUpdateAvailable = isUpdateAvailable;
    }

    public void setIsUpdateMandatory(String isUpdateMandatory) {
        this.isUpdateMandatory = isUpdateMandatory;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setQrData(String qrData) {
        this.qrData = qrData;
    }

    public void setSimSerial(String simSerial) {
        this.simSerial = simSerial;
    }

    public void setSimSerialNo(String simSerialNo) {
        this.simSerialNo = simSerialNo;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Each call writes to standard output as a side effect, including implicit calls from string
     * concatenation or logging.
     */
    @Override
    public String toString() {
        // A new builder is created on each call, so repeated calls do not accumulate text. print
        // adds no newline, so consecutive calls run together on one line.
        // The OTP is masked so it never reaches the console output
        System.out.print(new StringBuilder().append(action).append(" ").append(phoneNo).append(" ").append(otp == null ? null : "***").toString());
        // Returns Object's default class-name-and-hash string, not the text just printed, so
        // callers never receive the summary.
        return super.toString();
    }
}
