package com.zenlanex.chartlib.charting.data;

/**
 * Stand-in for MPAndroidChart's PieData (renamed into com.zenlanex.chartlib, not served): the data
 * set of a pie and its total.
 */
public class PieData {

    private final PieDataSet dataSet;
    private float total;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
        notifyDataChanged();
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    /** Sum of the slice values, as of the last notifyDataChanged. */
    public float getYValueSum() {
        return total;
    }

    /** Recomputes the total after the entries changed. */
    public void notifyDataChanged() {
        float sum = 0;
        if (dataSet != null) {
            for (PieEntry e : dataSet.getEntries()) {
                sum += Math.abs(e.getValue());
            }
        }
        total = sum;
    }
}
