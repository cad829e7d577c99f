/*
 * Stand-in for MPAndroidChart (not served by the registries we reach): the lines of a chart. setDrawValues(boolean) draws values, addDataSet(set) adds a line,
 * notifyDataChanged() takes in changed values, getDataSetCount() counts the lines, getXMax() is the largest x.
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

    public void addDataSet(LineDataSet dataSet) {
        dataSets.add(dataSet);
    }

    public ILineDataSet getDataSetByIndex(int index) {
        return index < 0 || index >= dataSets.size() ? null : dataSets.get(index);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public void notifyDataChanged() {
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (ILineDataSet set : dataSets) {
            for (Entry e : set.getEntries()) {
                max = Math.max(max, e.getX());
            }
        }
        return max == -Float.MAX_VALUE ? 0f : max;
    }
}
