package com.lantenor.blupay.blupayconsumer.model;

/**
 * Holds status fields shared by responses. camelCase and snake_case variants are separate fields,
 * and setting one never fills the other.
 */
public class GenericResponse {

    public String status;

    public String statusMessage;

    public String status_message;

    public Integer statusCode;

    public Integer status_code;

    public String getStatus() {
        return status;
    }

    /**
     * Like getStatusMessage, it falls back to status_code, and gives null when neither is set.
     */
    public Integer getStatusCode() {
        if (statusCode == null)
            return status_code;

        return statusCode;
    }

    public String getStatusMessage() {

        // Falls back to the snake_case field when the camelCase one is absent
        if (statusMessage == null)
            return status_message;

        return statusMessage;
    }

    public Integer getStatus_code() {
        return status_code;
    }

    public String getStatus_message() {
        return status_message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setStatus_code(Integer status_code) {
        this.status_code = status_code;
    }

    public void setStatus_message(String status_message) {
        this.status_message = status_message;
    }
}
