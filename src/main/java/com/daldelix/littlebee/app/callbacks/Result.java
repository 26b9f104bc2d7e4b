/*
 * Bundles a payload, a success flag and a message. success() sets an empty message, and failure()
 * sets a null payload, so callers check isSuccess before using getData.
 */
package com.daldelix.littlebee.app.callbacks;

/**
 * 结果包装器
 */
public class Result<D> {

    /**
     * These fields are package-private and not final, so code in the same package can change them
     * after construction.
     */
    boolean succeeded;
    String message;
    D data;

    public Result(D data, boolean succeeded, String message) {
        this.data = data;
        this.succeeded = succeeded;
        this.message = message;
    }

    public D getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return succeeded;
    }

    public static <D> Result<D> success(D data){
        return new Result<>( data, true, "");
    }

    public static <D> Result<D> failure(String message){
        return new Result<>(null, false, message);
    }
}
