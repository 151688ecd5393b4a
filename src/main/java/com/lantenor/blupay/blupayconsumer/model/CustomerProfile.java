/*
 * Mutable customer profile holding first and last name, email, a primary and an alternate phone
 * number, gender, date of birth, and a nested AddressBean. Every field is public. All fields
 * except phoneNumber1 have a setter, so the primary phone can only be changed by assigning the
 * field directly.
 */
package com.lantenor.blupay.blupayconsumer.model;

public class CustomerProfile {

    public String firstName;
    public String lastName;
    public String emailId;
    public String phoneNumber1;
    public String alternatePhoneNumberForMDM;
    public String gender;
    /**
     * Date of birth is kept as text. No format is parsed or checked here.
     */
    public String dateOfBirth;
    public AddressBean address;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    /**
     * No setter follows. Code that changes the primary phone must write phoneNumber1 itself.
     */
    public String getPhoneNumber1() {
        return phoneNumber1;
    }

    public String getAlternatePhoneNumberForMDM() {
        return alternatePhoneNumberForMDM;
    }

    public void setAlternatePhoneNumberForMDM(String alternatePhoneNumberForMDM) {
        this.alternatePhoneNumberForMDM = alternatePhoneNumberForMDM;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }
}
