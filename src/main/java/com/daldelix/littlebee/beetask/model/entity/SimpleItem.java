package com.daldelix.littlebee.beetask.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * One sample picture of a wrong-tag reason: its address and a short caption.
 */
public class SimpleItem implements Serializable {
    @JSONField(alternateNames = {"image"})
    private String addr;
    private String desc;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
