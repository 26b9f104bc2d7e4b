package com.zenlanex.netrequest.http.exception;

/**
 * A failed request, or a loading state passed along the same error path. The code is the server
 * code when there is one; the loading path uses 1 for success and 0 for failure.
 */
public class RTBRequestException extends Exception {
    public int code;

    public RTBRequestException(String message) {
        super(message);
    }

    public RTBRequestException(int code, String message) {
        super(message);
        this.code = code;
    }
}
