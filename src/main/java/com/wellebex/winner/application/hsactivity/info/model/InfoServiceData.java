/*
 * A serializable tree node for info service columns: each node holds plain string fields and a
 * list of child nodes, so a whole subtree can travel as one Intent extra, as InfoDeatailTools does
 * with the child list.
 */
package com.wellebex.winner.application.hsactivity.info.model;

import java.util.ArrayList;

/**
 * One column (栏目) of the info service: its number and name, its parent and site, and its child columns.
 */
public class InfoServiceData implements java.io.Serializable {
    /**
     * A fixed version id, so serialized instances stay readable while the field set is unchanged.
     */
    private static final long serialVersionUID = 1L;
    private String serviceNo;
    private String name;
    private String parentNo;
    private String site;
    private String lockFlag;
    private String needBranchNo;
    /**
     * Starts as an empty list, not null, so a fresh node has no children; setChildService can
     * still store null, which InfoDeatailTools checks for.
     */
    private ArrayList<InfoServiceData> childService = new ArrayList<InfoServiceData>();

    public InfoServiceData() {
    }

    public InfoServiceData(String serviceNo, String name) {
        this.serviceNo = serviceNo;
        this.name = name;
    }

    public String getServiceNo() { return serviceNo; }
    public void setServiceNo(String serviceNo) { this.serviceNo = serviceNo; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getParentNo() { return parentNo; }
    public void setParentNo(String parentNo) { this.parentNo = parentNo; }
    public String getSite() { return site; }
    public void setSite(String site) { this.site = site; }
    public String getLockFlag() { return lockFlag; }
    public void setLockFlag(String lockFlag) { this.lockFlag = lockFlag; }
    public String getNeedBranchNo() { return needBranchNo; }
    public void setNeedBranchNo(String needBranchNo) { this.needBranchNo = needBranchNo; }
    public ArrayList<InfoServiceData> getChildService() { return childService; }
    public void setChildService(ArrayList<InfoServiceData> childService) { this.childService = childService; }
}
