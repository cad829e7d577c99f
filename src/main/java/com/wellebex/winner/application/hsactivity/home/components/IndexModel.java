package com.wellebex.winner.application.hsactivity.home.components;

/** One index on the home index bar: code, name, last price, previous close, change and its colour. */
public class IndexModel {
    public String code;
    public String name;
    public String price;
    public float preClosePrice;
    public String upDown;
    public String upDownPercent;
    /** A colour resource (rise, fall or flat). */
    public int color;
    public boolean loaded;
}
