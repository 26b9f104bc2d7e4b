/*
 * Builds the multipart form body that updates a user's name and signature at user, optionally with
 * an image. The setters fill three fields and request() reads them when it is called, so every
 * setter that is needed must run first.
 */
package com.daldelix.littlebee.user.model.request;

import com.daldelix.littlebee.app.model.Constants;

import app.request.ExtraBody;
import app.request.ApiUrl;

import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @Description 修改用户名称、签名，可附带头像图片
 */
@ApiUrl(url = "user")
public class User {
    private String update_name;
    private String update_signature;
    private ByteArrayOutputStream outputStream;

    @ExtraBody
    public RequestBody request() {
        // With no stream set, the form has only update_name and update_signature; otherwise an
        // image_file part typed image/jpg is appended, named by Constants.getFileName() and
        // holding the stream's bytes as they are at this call.
        return (outputStream == null
                ? new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("update_name", update_name).addFormDataPart("update_signature", update_signature)
                .build()
                : new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("update_name", update_name).addFormDataPart("update_signature", update_signature)
                .addFormDataPart("image_file", Constants.getFileName(), RequestBody.create(MediaType.parse("image/jpg"), outputStream.toByteArray()))
                .build());


    }

    public void setOutputStream(ByteArrayOutputStream outputStream) {
        this.outputStream = outputStream;
    }

    public void setUpdate_name(String update_name) {
        this.update_name = update_name;
    }

    public void setUpdate_signature(String update_signature) {
        this.update_signature = update_signature;
    }
}
