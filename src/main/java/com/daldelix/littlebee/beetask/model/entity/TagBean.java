/*
 * Tag record that can travel through Android Parcels and through Java serialization. The Parcel
 * path writes and reads tag_id, tag_name, tag_type and isChecked in that fixed order. isLocal is
 * left out of the Parcel, so it comes back false, while Java serialization keeps it. Getters turn
 * null strings into empty ones.
 */
package com.daldelix.littlebee.beetask.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TagBean implements Parcelable,Serializable{


    /**
     * tag_id : 1
     * tag_name : 健康动力
     * tag_type : 1
     */
    private boolean isChecked;
    /**
     * Not written by writeToParcel, so a copy rebuilt from a Parcel always has false here.
     */
    private boolean isLocal;
    private String tag_id;
    private String tag_name;
    private String tag_type;


    /**
     * The field order here must match the Parcel constructor exactly; isChecked goes as one byte,
     * 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tag_id);
        dest.writeString(this.tag_name);
        dest.writeString(this.tag_type);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    public TagBean() {
    }

    /**
     * Reads in the same order writeToParcel wrote, and any nonzero byte gives isChecked true.
     * Strings written as null read back as null, and the getters then return "".
     */
    public TagBean(Parcel in) {
        this.tag_id = in.readString();
        this.tag_name = in.readString();
        this.tag_type = in.readString();
        this.isChecked = in.readByte() != 0;

    }

    /**
     * Used by Android to rebuild TagBean objects and arrays from a Parcel.
     */
    public static final Creator<TagBean> CREATOR = new Creator<TagBean>() {
        @Override
        public TagBean createFromParcel(Parcel source) {
            return new TagBean(source);
        }

        @Override
        public TagBean[] newArray(int size) {
            return new TagBean[size];
        }
    };

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isLocal() {
        return isLocal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTag_id() {
        return tag_id==null?"":tag_id;
    }

    public String getTag_name() {
        return tag_name==null?"":tag_name;
    }

    public String getTag_type() {
        return tag_type==null?"":tag_type;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public void setTag_type(String tag_type) {
        this.tag_type = tag_type;
    }
}
