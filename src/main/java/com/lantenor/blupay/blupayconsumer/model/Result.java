/*
 * Represents an outcome as either a Success, which carries data and an optional type string, or an
 * Error, which carries a message. toString tells the two apart by instanceof.
 */
package com.lantenor.blupay.blupayconsumer.model;

public class Result<T> {

    public Result(){}

    /**
     * Extends the raw Result, so Success's own T is independent of the outer T. The type string
     * stays null when the one-argument constructor is used.
     */
    public final static class Success<T> extends Result {
        public T data;
        public String type;

        public Success(T data) {
            this.data = data;
        }

        public Success(T data, String type) {
            this.data = data;
            this.type = type;
        }

        public T getData() {
            return this.data;
        }

        public String getType(){
            return  this.type;
        }
    }

    public final static class Error extends Result {
        public String error ;

        public Error(String error) {
            this.error = error;
        }

        public String getError() {
            return this.error;
        }
    }

    @Override
    public String toString() {
        if (this instanceof Result.Success) {
            Result.Success success = (Result.Success) this;
            // Null data, like an Error's null message, prints as "null".
            return "Success[data=" + success.getData() + "]";
        } else if (this instanceof Result.Error) {
            Result.Error error = (Result.Error) this;
            return "Error[exception=" + error.getError() + "]";
        }
        // Reached by a plain Result made through the public constructor, which therefore prints as
        // an empty string.
        return "";
    }
}
