// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.Entry (the library is not served): one x/y point.
package com.github.mikephil.charting.data;

public class Entry {
    private float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() { return x; }
    public float getY() { return y; }
}
