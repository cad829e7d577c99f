/*
 * Gson fills the top level from the answer's code, message and success keys and turns the data
 * array into a list of DataBean, one per entry.
 */
package com.wellebex.privateplacement.beans;

import java.util.List;

/**
 * Answer of the server call of the same name, read by Gson.
 */
public class ContractListBeans {
    private String code;
    private String message;
    private boolean success;
    /**
     * Null when the answer has no data key, so check it before iterating.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of data: a description text plus a bucket name, an object key and a file URL, all
     * kept as strings as received.
     */
    public static class DataBean {
        private String typeDesc;
        private String bucketName;
        private String objectKey;
        /**
         * Nothing here links fileUrl to bucketName and objectKey; each holds only what the server
         * sent.
         */
        private String fileUrl;

        public String getTypeDesc() {
            return typeDesc;
        }

        public void setTypeDesc(String typeDesc) {
            this.typeDesc = typeDesc;
        }

        public String getBucketName() {
            return bucketName;
        }

        public void setBucketName(String bucketName) {
            this.bucketName = bucketName;
        }

        public String getObjectKey() {
            return objectKey;
        }

        public void setObjectKey(String objectKey) {
            this.objectKey = objectKey;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

    }

}
