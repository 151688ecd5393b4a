/*
 * Wraps the list of State entries held in its data field. The list is null if never set.
 */
package com.lantenor.blupay.blupayconsumer.model.response;

import com.lantenor.blupay.blupayconsumer.model.State;

import java.util.List;

public class ProfileStatesResponse {

    public List<State> data;

    public List<State> getData() {
        return data;
    }
}
