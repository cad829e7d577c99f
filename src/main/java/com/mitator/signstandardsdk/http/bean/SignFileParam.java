/*
 * Bundles one signing request: which file, which signing type, and who signs, by user number,
 * name, ID card and mobile. It is Serializable, so it can be handed between screens inside an
 * Intent.
 */
package com.mitator.signstandardsdk.http.bean;

import java.io.Serializable;

/**
 * What the host asks to sign: the file, the signing type and the signer.
 */
public class SignFileParam implements Serializable {
    private String fileId;
    /**
     * signType is free text; no value is checked here.
     */
    private String signType;
    private String userNo;
    private String name;
    /**
     * idCard and mobile are kept as text, so leading zeros and formatting survive.
     */
    private String idCard;
    private String mobile;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

}
