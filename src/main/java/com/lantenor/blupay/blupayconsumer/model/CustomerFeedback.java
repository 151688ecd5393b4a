/*
 * Holds one piece of customer feedback: free text plus an order id and a rating, both kept as
 * boxed Longs, so either can be null when it was never set.
 */
package com.lantenor.blupay.blupayconsumer.model;

public class CustomerFeedback {
    public String feedback;
    public Long orderId;
    public Long rating;

    public String getFeedback() {
        return feedback;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Long getRating() {
        return rating;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setRating(Long rating) {
        this.rating = rating;
    }
}
