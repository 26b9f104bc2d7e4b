/*
 * Mutable pair of a value and a string tag; both are null until their setters are called.
 */
package com.zenlanex.rtbmvplib.model;

public class ResultHolder<T> {
    T value;
    String tag;

    public T getValue(){
        return value;
    }

    public String getTag(){
        return tag;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
