/*
 * Carries one file of a signing order as the service sends it. It is Serializable, so it can
 * travel in Intent extras, and all its values, page count and states included, are kept as text.
 */
package com.mitator.signstandardsdk.http.bean;

import java.io.Serializable;

/**
 * A file to sign (or that was signed): where it is stored and each party's signing state.
 */
public class FileInfo implements Serializable {
    private String fileId;
    private String typeName;
    private String url;
    /**
     * Spelled as in ResultInfo; OssRemoteFile holds the same value as bucketName and also exposes
     * it through getBacketName.
     */
    private String backetName;
    private String objectKey;
    /**
     * Text here, while OssRemoteFile keeps the page count as an Integer.
     */
    private String pdfPage;
    /**
     * investorState, manageState and plannerState each hold one party's signing state as text,
     * with no check on its value.
     */
    private String investorState;
    private String manageState;
    private String plannerState;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBacketName() {
        return backetName;
    }

    public void setBacketName(String backetName) {
        this.backetName = backetName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public String getPdfPage() {
        return pdfPage;
    }

    public void setPdfPage(String pdfPage) {
        this.pdfPage = pdfPage;
    }

    public String getInvestorState() {
        return investorState;
    }

    public void setInvestorState(String investorState) {
        this.investorState = investorState;
    }

    public String getManageState() {
        return manageState;
    }

    public void setManageState(String manageState) {
        this.manageState = manageState;
    }

    public String getPlannerState() {
        return plannerState;
    }

    public void setPlannerState(String plannerState) {
        this.plannerState = plannerState;
    }

}
