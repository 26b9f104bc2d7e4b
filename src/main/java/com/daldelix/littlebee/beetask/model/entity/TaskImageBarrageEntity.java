/*
 * Holds one evaluation entry as a serializable bean: an int number, a reason_value and a
 * reason_desc, each read and written through plain accessors with no checks.
 */
package com.daldelix.littlebee.beetask.model.entity;

import java.io.Serializable;

/**
 * 弹幕评估实体类
 */

public class TaskImageBarrageEntity implements Serializable {

    /**
     * Primitive, so an entry whose setNumber was never called reads as 0.
     */
    private int number; // 条目ID
    private String reason_value;// 条目Value
    private String reason_desc;// 条目描述


    public int getNumber() {
        return number;
    }

    public String getReason_desc() {
        return reason_desc;
    }

    public String getReason_value() {
        return reason_value;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setReason_desc(String reason_desc) {
        this.reason_desc = reason_desc;
    }

    public void setReason_value(String reason_value) {
        this.reason_value = reason_value;
    }


}
