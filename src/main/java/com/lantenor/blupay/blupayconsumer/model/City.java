/*
 * Holds one city's name. It has a getter but no setter.
 */
package com.lantenor.blupay.blupayconsumer.model;

public class City {

    public String name;

    public String getName() {
        return name;
    }
}
