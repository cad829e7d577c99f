/*
 * Holds the result of adding a scan task: an error_no/error_info/success_info status, the
 * scantask_id, and an imageNoList with one ImageNoListBean per image entry. Values are set and
 * read through plain accessors with no parsing, so null means a field was never set.
 */
package com.wellebex.privateplacement.beans;

import java.util.List;

public class FundOnLineAddTask {

    private String scantask_id;
    private String error_info;
    private String success_info;
    /**
     * Kept as text, so callers must compare it with String.equals; nothing here maps it to a
     * number or a boolean.
     */
    private String error_no;
    /**
     * Null until set; the getter hands back this same list, not a copy.
     */
    private List<ImageNoListBean> imageNoList;

    public String getError_no() {
        return error_no;
    }

    public void setError_no(String error_no) {
        this.error_no = error_no;
    }

    public String getSuccess_info() {
        return success_info;
    }

    public void setSuccess_info(String success_info) {
        this.success_info = success_info;
    }

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public String getScantask_id() {
        return scantask_id;
    }

    public void setScantask_id(String scantask_id) {
        this.scantask_id = scantask_id;
    }

    public List<ImageNoListBean> getImageNoList() {
        return imageNoList;
    }

    public void setImageNoList(List<ImageNoListBean> imageNoList) {
        this.imageNoList = imageNoList;
    }

    /**
     * A static nested class, so each image entry can be built without a FundOnLineAddTask
     * instance; haveScan and upFlag are Strings, so a flag test compares text and must treat null
     * as unset.
     */
    public static class ImageNoListBean {

        private String haveScan;
        private String imageName;
        private String imageNo;
        private String imageType;
        private String upFlag;
        private String imageSet;

        public String getHaveScan() {
            return haveScan;
        }

        public void setHaveScan(String haveScan) {
            this.haveScan = haveScan;
        }

        public String getImageType() {
            return imageType;
        }

        public void setImageType(String imageType) {
            this.imageType = imageType;
        }

        public String getImageNo() {
            return imageNo;
        }

        public void setImageNo(String imageNo) {
            this.imageNo = imageNo;
        }

        public String getImageName() {
            return imageName;
        }

        public void setImageName(String imageName) {
            this.imageName = imageName;
        }

        public String getUpFlag() {
            return upFlag;
        }

        public void setUpFlag(String upFlag) {
            this.upFlag = upFlag;
        }

        public String getImageSet() {
            return imageSet;
        }

        public void setImageSet(String imageSet) {
            this.imageSet = imageSet;
        }
    }
}
