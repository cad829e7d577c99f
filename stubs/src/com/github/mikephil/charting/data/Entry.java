/*
 * Stand-in for MPAndroidChart (not served by the registries we reach): one value: x, y and what the caller attaches.
 */
package com.github.mikephil.charting.data;

public class Entry {
    private final float x;
    private float y;
    private Object data;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.data = data;
    }

    public float getY() {
        return y;
    }

    public float getX() {
        return x;
    }

    public Object getData() {
        return data;
    }
}
