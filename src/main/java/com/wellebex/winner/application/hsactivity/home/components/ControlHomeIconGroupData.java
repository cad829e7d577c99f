package com.wellebex.winner.application.hsactivity.home.components;

import java.io.Serializable;

/** A group of home icons as the operation centre sends it: name, serial number, order, and whether it is the default group ("1"). */
public class ControlHomeIconGroupData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String groupName;
    private String serialNo;
    private String isDefault;
    private int orderNum;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }
}
