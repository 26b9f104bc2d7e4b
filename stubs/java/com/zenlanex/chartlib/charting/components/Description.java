package com.zenlanex.chartlib.charting.components;

/**
 * Stand-in for MPAndroidChart's Description (renamed into com.zenlanex.chartlib, not served): the
 * chart's description label, which the stand-in PieChart never draws.
 */
public class Description {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
