/*
 * Builds the multipart form body for a feedback submission to user/feedback. Callers fill the
 * type, the content and optional image streams through the setters, and body() then reads them all
 * at once, so the setters must run before it.
 */
package com.daldelix.littlebee.user.model.request;

import app.request.ExtraBody;
import app.request.ApiUrl;

import java.io.ByteArrayOutputStream;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @Description 提交反馈内容，可附带多张图片
 */
@ApiUrl(url = "user/feedback")
public class FeedBack {
    private String feed_back_type;
    private String feed_back_content;
    /**
     * Each stream holds the bytes of one image; a null or empty list means feedback with no
     * images.
     */
    private List<ByteArrayOutputStream> streamList;

    @ExtraBody
    public MultipartBody body() {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        if (streamList != null && streamList.size() > 0) {
            for (ByteArrayOutputStream stream : streamList) {
                // Adds one feed_back_image part per stream, typed image/jpg and named with the
                // current time in milliseconds; the bytes are copied out when body() runs.
                builder.addPart(MultipartBody.Part.createFormData("feed_back_image", String.valueOf(System.currentTimeMillis()), RequestBody.create(MediaType.parse("image/jpg"), stream.toByteArray())));
            }
        }
        builder.setType(MultipartBody.FORM).addFormDataPart("feed_back_type", feed_back_type).addFormDataPart("feed_back_content", feed_back_content);
        return builder.build();
    }

    public void setFeed_back_content(String feed_back_content) {
        this.feed_back_content = feed_back_content;
    }

    public void setFeed_back_type(String feed_back_type) {
        this.feed_back_type = feed_back_type;
    }

    public void setStreamList(List<ByteArrayOutputStream> streamList) {
        this.streamList = streamList;
    }
}
