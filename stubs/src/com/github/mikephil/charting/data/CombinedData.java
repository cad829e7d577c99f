/*
 * Stand-in for MPAndroidChart (not served by the registries we reach): the data of a combined chart (here its lines); getXMax() is the largest x.
 */
package com.github.mikephil.charting.data;

public class CombinedData {
    private LineData lineData;

    public void setData(LineData lineData) {
        this.lineData = lineData;
    }

    public LineData getLineData() {
        return lineData;
    }

    public float getXMax() {
        return lineData == null ? 0f : lineData.getXMax();
    }
}
