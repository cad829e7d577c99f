/*
 * Holds the result of a client adequacy query: an error number and error text, plus a list of
 * client records. Each record keeps identity, document, contact and suitability values as plain
 * strings, with no parsing or checks. Callers read the error fields first and then walk
 * clientList. Nothing here relates one field to another, so dates, codes and flags reach callers
 * exactly as they were set.
 */
package com.wellebex.privateplacement.beans;

import java.util.List;

public class FundOnLineQryAdequacy {
    /**
     * Kept as text, so a status check needs String.equals; == compares identity, not content.
     */
    private String error_no;
    private String error_info;

    public String getError_no() {
        return error_no;
    }

    public void setError_no(String error_no) {
        this.error_no = error_no;
    }

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    /**
     * Stays null until setClientList is called, so callers that iterate must handle both null and
     * an empty list.
     */
    private List<ClientListBean> clientList;
    public List<ClientListBean> getClientList() {
        return clientList;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getClientList.
     */
    public void setClientList(List<ClientListBean> clientList) {
        this.clientList = clientList;
    }

    /**
     * One client record in which every field is a String. No value is converted, validated or
     * given a default, so an unset field reads back as null.
     */
    public static class ClientListBean {
        /**
         * Pairs by name with corp_end_date; the bean keeps both as separate strings and never
         * checks that the begin comes before the end.
         */
        private String corp_begin_date;
        /**
         * Separate from corp_risk_level; both are held as raw text and the bean applies no mapping
         * to either.
         */
        private String aml_risk_level;

        public String getCorp_begin_date() {
            return corp_begin_date;
        }

        public void setCorp_begin_date(String corp_begin_date) {
            this.corp_begin_date = corp_begin_date;
        }

        public String getAml_risk_level() {
            return aml_risk_level;
        }

        public void setAml_risk_level(String aml_risk_level) {
            this.aml_risk_level = aml_risk_level;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        /**
         * Returns the raw status code. Unlike getCapital_stateText in the remit detail bean, no
         * label is derived here, so display code must map the code itself.
         */
        public String getClient_status() {
            return client_status;
        }

        public void setClient_status(String client_status) {
            this.client_status = client_status;
        }

        public String getRestriction() {
            return restriction;
        }

        public void setRestriction(String restriction) {
            this.restriction = restriction;
        }

        public String getCorp_risk_level() {
            return corp_risk_level;
        }

        public void setCorp_risk_level(String corp_risk_level) {
            this.corp_risk_level = corp_risk_level;
        }

        public String getCorp_end_date() {
            return corp_end_date;
        }

        public void setCorp_end_date(String corp_end_date) {
            this.corp_end_date = corp_end_date;
        }

        public String getId_begin_date() {
            return id_begin_date;
        }

        public void setId_begin_date(String id_begin_date) {
            this.id_begin_date = id_begin_date;
        }

        public String getId_end_date() {
            return id_end_date;
        }

        public void setId_end_date(String id_end_date) {
            this.id_end_date = id_end_date;
        }

        public String getId_address() {
            return id_address;
        }

        public void setId_address(String id_address) {
            this.id_address = id_address;
        }

        /**
         * The investor period's begin and end dates are stored independently; nothing checks their
         * order or whether the period covers a given day.
         */
        public String getQualified_investor_end_date() {
            return qualified_investor_end_date;
        }

        public void setQualified_investor_end_date(String qualified_investor_end_date) {
            this.qualified_investor_end_date = qualified_investor_end_date;
        }

        public String getQualified_investor_type() {
            return qualified_investor_type;
        }

        public void setQualified_investor_type(String qualified_investor_type) {
            this.qualified_investor_type = qualified_investor_type;
        }

        public String getAssetmg_type() {
            return assetmg_type;
        }

        public void setAssetmg_type(String assetmg_type) {
            this.assetmg_type = assetmg_type;
        }

        /**
         * Returned as stored; the bean does not derive it from the qualified investor dates, so
         * the two can disagree.
         */
        public String getProf_flag() {
            return prof_flag;
        }

        public void setProf_flag(String prof_flag) {
            this.prof_flag = prof_flag;
        }

        public String getQualified_investor_begin_date() {
            return qualified_investor_begin_date;
        }

        public void setQualified_investor_begin_date(String qualified_investor_begin_date) {
            this.qualified_investor_begin_date = qualified_investor_begin_date;
        }

        public String getE_mail() {
            return e_mail;
        }

        public void setE_mail(String e_mail) {
            this.e_mail = e_mail;
        }

        public String getClient_id() {
            return client_id;
        }

        public void setClient_id(String client_id) {
            this.client_id = client_id;
        }

        public String getOrgan_flag() {
            return organ_flag;
        }

        public void setOrgan_flag(String organ_flag) {
            this.organ_flag = organ_flag;
        }

        public String getClient_gender() {
            return client_gender;
        }

        public void setClient_gender(String client_gender) {
            this.client_gender = client_gender;
        }

        public String getId_kind() {
            return id_kind;
        }

        public void setId_kind(String id_kind) {
            this.id_kind = id_kind;
        }

        public String getFull_name() {
            return full_name;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getId_no() {
            return id_no;
        }

        public void setId_no(String id_no) {
            this.id_no = id_no;
        }

        /**
         * These fields come after the methods that use them. Java resolves fields across the whole
         * class body, so the order changes nothing.
         */
        private String birthday;	//生日
        private String client_status;//客户状态0-正常1-挂失3-销户4-注销5-非正常6-久悬户7-止付
        private String restriction;	  //权限
        private String corp_risk_level;	//风险等级0-最低1-较低2-一般3-较高4-高
        private String corp_end_date;	//评级到期日
        private String id_begin_date;	  //证件生效日期
        private String id_end_date;	//证件失效日期
        private String id_address;	//证件地址
        private String qualified_investor_end_date;	//投资者期限截止日
        private String qualified_investor_type;	//投资者类型0-一般投资者1-专业投资者2-专业机构投资者
        private String assetmg_type;	//是否资管户0-否1-是
        private String prof_flag;	//客户适当性评估是否过期0-有效1-过期
        private String qualified_investor_begin_date;	//投资者期限起始日
        private String organ_flag;	//机构标志0-自然人1-机构
        private String id_kind;	//证件类别
        private String client_gender;	//客户性别0-男1-女3-性别不详9-未说明的性别
        private String full_name;	  //客户姓名
        private String mobile;	//手机
        private String id_no;		 //客户证件号码
        private String e_mail;		//客户电子邮箱
        private String client_id;		//客户编号

    }
}
