/*
 * Builds the multipart form body for the user/task submission. Callers set the image bytes and the
 * text fields through setters, and getBody assembles them into one form. The image part is added
 * unconditionally, so setImageUrl must be called before getBody, or toByteArray throws a
 * NullPointerException.
 */
package com.daldelix.littlebee.beetask.model.request;

import androidx.annotation.NonNull;

import app.request.ApiUrl;
import app.request.ExtraBody;

import com.zenlanex.netrequest.utils.DeviceInfoUtils;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.app.model.Constants;

import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 表单提交
 */
@ApiUrl(url = "user/task")
public class UserTask {

    /**
     * Holds the image bytes in memory; getBody copies them out with toByteArray.
     */
    private ByteArrayOutputStream imageUrl;

    public void setImageUrl(@NonNull ByteArrayOutputStream imageUrl) {
        this.imageUrl = imageUrl;
    }

    private String taskUrl;

    public void setTaskUrl(String taskUrl) {
        this.taskUrl = taskUrl;
    }

    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    private String tags;

    public void setTags(String tags) {
        this.tags = tags;
    }

    private String contentScore;

    public void setContentScore(String contentScore) {
        this.contentScore = contentScore;
    }

    private String adScore;

    public void setAdScore(String adScore) {
        this.adScore = adScore;
    }

    private String location;

    public void setLocation(String location) {
        this.location = location;
    }

    private String domain_ip;

    public void setDomain_ip(String domain_ip) {
        this.domain_ip = domain_ip;
    }

    /**
     * Adds the part only when ZeroPadUtils.isNotEmpty accepts the value; otherwise the key is left
     * out entirely rather than sent empty.
     */
    private void addFormDataPartNotNull(MultipartBody.Builder builder, String key, String value) {
        if (ZeroPadUtils.isNotEmpty(value)) {
            builder.addFormDataPart(key, value);
        }
    }

    /**
     * A new builder is made on each call, so every call returns a separate body built from the
     * current field values.
     */
    @ExtraBody
    public RequestBody getBody() {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        addFormDataPartNotNull(builder, "task_url", taskUrl);
        addFormDataPartNotNull(builder, "task_title", title);
        addFormDataPartNotNull(builder, "tag_ids", tags);
        addFormDataPartNotNull(builder, "content_score", contentScore);
        addFormDataPartNotNull(builder, "ad_score", adScore);
        addFormDataPartNotNull(builder, "user_location", location);
        addFormDataPartNotNull(builder, "domain_ip", domain_ip);
        // The device model is read at build time, not taken from a setter, and it is dropped if it
        // is empty.
        addFormDataPartNotNull(builder, "device_model", DeviceInfoUtils.getDeviceModel());
        // Sent as image/jpg under the file name from Constants.getFileName(); unlike the text
        // parts, it has no emptiness check.
        builder.addFormDataPart(
                "image_file",
                Constants.getFileName(),
                RequestBody.create(MediaType.parse("image/jpg"), imageUrl.toByteArray()));
        return builder.build();
    }

}
