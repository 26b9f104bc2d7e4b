/*
 * Holds the outcome of compressing one image: the source path, the compressed bytes kept in an
 * in-memory stream, and either a success flag or an error message. Callers fill it through the
 * setters and read it back through the getters.
 */
package com.daldelix.littlebee.app.model;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;

public class CompressImageEntity implements Serializable {

    private String imagePath;
    /**
     * The stream object itself is stored, so whoever holds it can still write to it after it is
     * set here.
     */
    private ByteArrayOutputStream bitmap;
    private String errorMsg;
    /**
     * Starts as false, so a fresh entity reads as failed until setSuccess(true) is called.
     */
    private boolean isSuccess;

    public ByteArrayOutputStream getBitmap() {
        return bitmap;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setBitmap(ByteArrayOutputStream bitmap) {
        this.bitmap = bitmap;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }


}
