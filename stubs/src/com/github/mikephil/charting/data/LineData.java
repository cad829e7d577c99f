/*
 * Stand-in for MPAndroidChart (not served by the registries we reach): the lines of a chart. a(boolean) draws values, a(set) adds a line, b() takes in changed values,
 * d() counts the lines, h() is the largest x.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets = new ArrayList<>();
    private boolean drawValues = true;

    public LineData() {
    }

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets.addAll(dataSets);
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    public void a(LineDataSet dataSet) {
        dataSets.add(dataSet);
    }

    public ILineDataSet getDataSetByIndex(int index) {
        return index < 0 || index >= dataSets.size() ? null : dataSets.get(index);
    }

    public int d() {
        return dataSets.size();
    }

    public void a(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public void b() {
    }

    public float h() {
        float max = -Float.MAX_VALUE;
        for (ILineDataSet set : dataSets) {
            for (Entry e : set.getEntries()) {
                max = Math.max(max, e.l());
            }
        }
        return max == -Float.MAX_VALUE ? 0f : max;
    }
}
