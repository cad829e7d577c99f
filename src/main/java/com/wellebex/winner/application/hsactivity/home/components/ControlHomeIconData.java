/*
 * Pairs a fixed group description with a changeable list of its icons; the list starts empty and
 * is never null.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import java.io.Serializable;
import java.util.ArrayList;

/** A group of home icons with its icons. */
public class ControlHomeIconData implements Serializable {

    private static final long serialVersionUID = 1L;

    private final ControlHomeIconGroupData mGroupData;
    private ArrayList<CenterControlData> mIconList = new ArrayList<CenterControlData>();

    public ControlHomeIconData(ControlHomeIconGroupData groupData) {
        this.mGroupData = groupData;
    }

    public ControlHomeIconGroupData getmGroupData() {
        return mGroupData;
    }

    public ArrayList<CenterControlData> getmIconList() {
        return mIconList;
    }

    public void setmIconList(ArrayList<CenterControlData> iconList) {
        // A null argument becomes a new empty list, so addIconData and callers of getmIconList
        // never meet null; a non-null list is kept as given, not copied.
        this.mIconList = iconList == null ? new ArrayList<CenterControlData>() : iconList;
    }

    public void addIconData(CenterControlData data) {
        mIconList.add(data);
    }
}
