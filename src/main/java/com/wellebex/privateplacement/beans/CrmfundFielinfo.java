/*
 * Pairs a file name with an int storage id through plain accessors; until set, the id reads 0 and
 * the name reads null.
 */
package com.wellebex.privateplacement.beans;

public class CrmfundFielinfo {
    private String c_filename;
    private int l_storageid;

    public String getC_filename() {
        return c_filename;
    }

    public void setC_filename(String c_filename) {
        this.c_filename = c_filename;
    }

    public int getL_storageid() {
        return l_storageid;
    }

    public void setL_storageid(int l_storageid) {
        this.l_storageid = l_storageid;
    }
}
