/*
 * Carries one promotional image's URL, read through its getter only.
 */
package com.lantenor.blupay.blupayconsumer.model;

public class PromoImage {

    public String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
