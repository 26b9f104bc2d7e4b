/*
 * Shared string keys for a user id, an invite code and a share URL, plus the tag value "1" for the
 * web type.
 */
package com.daldelix.littlebee.app.model;

public class KeysConstant {
    public static final String KEY_USER_ID = "user_id";
    public static final String TAG_TYPE_WEB = "1";
    public static final String KEY_INVITE_CODE = "invite_code";
    public static final String KEY_SHARE_URL = "share_url";

}
