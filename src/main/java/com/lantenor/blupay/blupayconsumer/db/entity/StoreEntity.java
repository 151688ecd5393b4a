/*
 * Holds one store's details: code, URL, location parts, postal code, logo, coordinates, radius,
 * contact data, tag line, status and update time. The single constructor sets every field, id
 * included, and there are no setters. Later changes therefore go straight to the public fields,
 * and the getters return whatever those fields hold.
 */
package com.lantenor.blupay.blupayconsumer.db.entity;

public class StoreEntity {

	public int id;

	public String code;

	/**
	 * The parameters follow the field order. Most of them are Strings next to each other, so a
	 * swapped argument compiles without error.
	 */
	public StoreEntity(int id, String code, String url, String location,
			String city, String district, String state, String country,
			String pinCode, String logo, String latitude, String longitude,
			int radius, String phone, String email, String tagLine,
			String status, String updatedDateTime) {
		super();
		this.id = id;
		this.code = code;
		this.url = url;
		this.location = location;
		this.city = city;
		this.district = district;
		this.state = state;
		this.country = country;
		this.pinCode = pinCode;
		this.logo = logo;
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
		this.phone = phone;
		this.email = email;
		this.tagLine = tagLine;
		this.status = status;
		this.updatedDateTime = updatedDateTime;
	}

	public String url;

	public String location;

	public String city;

	public String district;

	public String state;

	public String country;

	public String pinCode;

	public String logo;

	/**
	 * Latitude and longitude are kept as text, so any numeric use needs parsing, which fails on
	 * text that is not a number.
	 */
	public String latitude;

	public String longitude;

	/**
	 * The only numeric field besides id, stored as a whole int.
	 */
	public int radius;

	public String phone;

	public String email;

	public String tagLine;

	public String status;

	public String updatedDateTime;

	public String getCity() {
		return this.city;
	}

	public String getCode() {
		return this.code;
	}

	public String getCountry() {
		return this.country;
	}

	public String getDistrict() {
		return this.district;
	}

	public String getEmail() {
		return this.email;
	}

	public int getId() {
		return this.id;
	}

	public String getLatitude() {
		return this.latitude;
	}

	public String getLocation() {
		return this.location;
	}

	public String getLogo() {
		return this.logo;
	}

	public String getLongitude() {
		return this.longitude;
	}

	public String getPhone() {
		return this.phone;
	}

	public String getPinCode() {
		return this.pinCode;
	}

	public int getRadius() {
		return this.radius;
	}

	public String getState() {
		return this.state;
	}

	public String getStatus() {
		return this.status;
	}

	public String getTagLine() {
		return this.tagLine;
	}

	public String getUpdatedDateTime() {
		return this.updatedDateTime;
	}

	public String getUrl() {
		return this.url;
	}
}
