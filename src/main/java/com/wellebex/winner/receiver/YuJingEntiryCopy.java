/*
 * Holds that answer with getters and setters only; nothing is checked or derived, and each field
 * keeps its default until its setter runs.
 */
package com.wellebex.winner.receiver;

import java.util.List;

/**
 * The warning server's answer to a reminder-history query: {success, data:[{userId, yjId, contractCode,
 * contractName}]}.
 */
public class YuJingEntiryCopy {
    /**
     * False until setSuccess runs.
     */
    private boolean success;
    /**
     * Null until setData runs, not an empty list, so a caller should check it before iterating.
     */
    private List<DataBean> data;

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
     * One entry of data. Its four strings are stored as given and stay null when absent.
     */
    public static class DataBean {
        private String userId;
        private String yjId;
        private String contractCode;
        private String contractName;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getYjId() {
            return yjId;
        }

        public void setYjId(String yjId) {
            this.yjId = yjId;
        }

        public String getContractCode() {
            return contractCode;
        }

        public void setContractCode(String contractCode) {
            this.contractCode = contractCode;
        }

        public String getContractName() {
            return contractName;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }
    }
}
