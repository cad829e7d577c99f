/*
 * Stand-in for MPAndroidChart (not served by the registries we reach): the data of a combined chart (here its lines); h() is the largest x.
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

    public float h() {
        return lineData == null ? 0f : lineData.h();
    }
}
