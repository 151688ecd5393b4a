/*
 * A state's code and name, exposed through getters with no setters.
 */
package com.lantenor.blupay.blupayconsumer.model;

public class State {

    public String code;
    public String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
