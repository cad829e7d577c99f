/*
 * Wraps a list of agreement-template entries. Each GreeTemplateInfoDetailBean describes one
 * agreement: its type, name, identifiers, version, status, file location, modification date and
 * time, content and signature data. The outer class only holds the list reference, and the nested
 * bean only stores values through plain accessor pairs, so nothing here orders, filters or
 * validates entries.
 */
package com.wellebex.privateplacement.beans;

import java.util.List;

public class FundOnLineGetAgreeTemplateInfoDetail {

    /**
     * The only field; it is null until set, and the getter returns this same list rather than a
     * copy, so changes made through either reference are shared.
     */
    private List<GreeTemplateInfoDetailBean> greeTemplateInfoDetail;

    public List<GreeTemplateInfoDetailBean> getGreeTemplateInfoDetail() {
        return greeTemplateInfoDetail;
    }

    public void setGreeTemplateInfoDetail(List<GreeTemplateInfoDetailBean> greeTemplateInfoDetail) {
        this.greeTemplateInfoDetail = greeTemplateInfoDetail;
    }

    /**
     * Static, so each entry can be created on its own without an outer instance. All 18 fields
     * have a getter and a setter, and none of them does more than read or assign.
     */
    public static class GreeTemplateInfoDetailBean {

        private String agreeType;
        private String agreeName;
        /**
         * sub_task_type, sub_op_type and task_type are typed Object, so each holds whatever was
         * assigned, whether text, a number or null; compare with equals or check the type before
         * casting rather than assuming a String.
         */
        private Object sub_task_type;
        private Object sub_op_type;
        private String businessScene;
        private String fileDir;
        private String fileKind;
        private String agreementStatus;
        /**
         * modiDate and modiTime are separate Strings with no enforced format, so combining them
         * into one point in time is left to the caller.
         */
        private String modiDate;
        private String modiTime;
        private String prodScanFlag;
        private String agreementId;
        private String agreeVersion;
        /**
         * signatureData and agreeContent are plain Strings with no size limit here, so a large
         * document body is held in memory as one string for as long as this entry is reachable.
         */
        private String signatureData;
        private String agreeContent;
        private Object task_type;

        /**
         * templateName and imageNo are declared apart from the other fields, but they are ordinary
         * String fields with the same kind of accessors.
         */
        private String templateName;
        private String imageNo;

        public String getTemplateName() {
            return templateName;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }

        public String getImageNo() {
            return imageNo;
        }

        public void setImageNo(String imageNo) {
            this.imageNo = imageNo;
        }

        public Object getTask_type() {
            return task_type;
        }

        public void setTask_type(Object task_type) {
            this.task_type = task_type;
        }

        public Object getSub_task_type() {
            return sub_task_type;
        }

        public void setSub_task_type(Object sub_task_type) {
            this.sub_task_type = sub_task_type;
        }

        public Object getSub_op_type() {
            return sub_op_type;
        }

        public void setSub_op_type(Object sub_op_type) {
            this.sub_op_type = sub_op_type;
        }

        public String getFileDir() {
            return fileDir;
        }

        public void setFileDir(String fileDir) {
            this.fileDir = fileDir;
        }

        public String getAgreeType() {
            return agreeType;
        }

        public void setAgreeType(String agreeType) {
            this.agreeType = agreeType;
        }

        public String getBusinessScene() {
            return businessScene;
        }

        public void setBusinessScene(String businessScene) {
            this.businessScene = businessScene;
        }

        public String getAgreementId() {
            return agreementId;
        }

        public void setAgreementId(String agreementId) {
            this.agreementId = agreementId;
        }

        public String getAgreeVersion() {
            return agreeVersion;
        }

        public void setAgreeVersion(String agreeVersion) {
            this.agreeVersion = agreeVersion;
        }

        public String getFileKind() {
            return fileKind;
        }

        public void setFileKind(String fileKind) {
            this.fileKind = fileKind;
        }

        public String getSignatureData() {
            return signatureData;
        }

        public void setSignatureData(String signatureData) {
            this.signatureData = signatureData;
        }

        public String getAgreeName() {
            return agreeName;
        }

        public void setAgreeName(String agreeName) {
            this.agreeName = agreeName;
        }

        public String getAgreementStatus() {
            return agreementStatus;
        }

        public void setAgreementStatus(String agreementStatus) {
            this.agreementStatus = agreementStatus;
        }

        public String getModiDate() {
            return modiDate;
        }

        public void setModiDate(String modiDate) {
            this.modiDate = modiDate;
        }

        public String getModiTime() {
            return modiTime;
        }

        public void setModiTime(String modiTime) {
            this.modiTime = modiTime;
        }

        public String getProdScanFlag() {
            return prodScanFlag;
        }

        public void setProdScanFlag(String prodScanFlag) {
            this.prodScanFlag = prodScanFlag;
        }

        public String getAgreeContent() {
            return agreeContent;
        }

        public void setAgreeContent(String agreeContent) {
            this.agreeContent = agreeContent;
        }
    }
}
