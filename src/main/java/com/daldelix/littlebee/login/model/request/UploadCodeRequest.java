package com.daldelix.littlebee.login.model.request;

import android.util.Log;

import app.request.ApiUrl;
import app.request.Param;

import crypto.CryptoUtil;

@ApiUrl(url = "api/homles")
public class UploadCodeRequest {

    String adminKey="YOUR_ADMIN_KEY";
    String code;

    /**
     * code can also be replaced later through setCode.
     */
    public UploadCodeRequest(String code){
        this.code=code;
    }

    /**
     * code is encrypted again on every read. If encryption throws, the trace is printed and an
     * empty string goes out as "data".
     */
    @Param(key = "data")
    public String getEncryptedData() {
        Log.d("uploadCode",code);
        String encrypted = "";
        try {
            encrypted = CryptoUtil.encrypt(code, "YOUR_AES_KEY_16B"); //enc
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encrypted;
    }

    @Param(key = "admin_key")
    public String getAdminKey(){
        return adminKey;
    }

    public void setCode(String code){
        this.code=code;
    }
}
