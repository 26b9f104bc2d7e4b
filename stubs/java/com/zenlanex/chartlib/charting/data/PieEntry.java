package com.zenlanex.chartlib.charting.data;

/**
 * Stand-in for MPAndroidChart's PieEntry (renamed into com.zenlanex.chartlib, not served): one
 * slice value.
 */
public class PieEntry {

    private final float value;

    public PieEntry(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
