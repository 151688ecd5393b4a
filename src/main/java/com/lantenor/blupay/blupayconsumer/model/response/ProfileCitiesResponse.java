/*
 * Wraps the list of City entries held in its data field. The list is null if never set.
 */
package com.lantenor.blupay.blupayconsumer.model.response;

import com.lantenor.blupay.blupayconsumer.model.City;

import java.util.List;

public class ProfileCitiesResponse {

    public List<City> data;

    public List<City> getData() {
        return data;
    }
}
