/*
 * Message categories that travel in a `Parcel` as their ordinal: `writeToParcel` writes
 * `ordinal()`, and `createFromParcel` indexes `values()` with that int. For example, `MSG_WIFI` is
 * written as 5 and read back as `values()[5]`. The order of the constants is therefore the parcel
 * format, and an int outside 0–6 throws `ArrayIndexOutOfBoundsException`.
 */
package com.daldelix.littlebee.push.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum MessageIndex implements Parcelable {

    /** 每日首次 */
    MSG_DAY_FRIST, // 0
    /** 管理员提醒 */
    MSG_ADMIN_NOTICE, // 1
    /** 等级 */
    MSG_LEVEL, // 2
    /** 金币提醒 */
    MSG_COINS_NOTICE, // 3
    /** 定位 */
    MSG_LOCATION, // 4
    /** WIFI */
    MSG_WIFI, // 5
    /** 战争 */
    MSG_WAR; // 6

    public static final Creator<MessageIndex> CREATOR = new Creator<MessageIndex>() {
        @Override
        public MessageIndex createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        @Override
        public MessageIndex[] newArray(int size) {
            return new MessageIndex[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
