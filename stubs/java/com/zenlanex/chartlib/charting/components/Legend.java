package com.zenlanex.chartlib.charting.components;

/**
 * Stand-in for MPAndroidChart's Legend (renamed into com.zenlanex.chartlib, not served): only the
 * form is kept; the stand-in PieChart draws no legend.
 */
public class Legend {

    public enum LegendForm {
        NONE
    }

    private LegendForm form;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }
}
