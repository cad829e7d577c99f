/*
 * Covers function 415, a margin customer information query. A long run of setters writes request
 * fields into the inherited dataset. These cover the session and user parameters, client and
 * device identifiers, entrust way and station, password, version and branch, and most of these
 * setters override inherited ones. Each setter adds its column, creates a first row only when the
 * dataset has none, and stores the string. The getters read customer profile columns: names,
 * contact details, ID document data, risk and group data, plus error_no and error_info. With a
 * null dataset, setters drop their value and getters return an empty string, so nothing here fails
 * on that case.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 功能：融资融券客户信息查询 
 */
public class MarginCustomerInfoQuery extends MarginTradePacket {


    /**
     * 功能号 415
     */
    public static final int functionId = 415;


    /**
     * Passes the buffer to the superclass, then sets function number 415.
     */
    public MarginCustomerInfoQuery(byte[] inBuff) {
            super(inBuff);
            setFunctionId(functionId);
    }

  /**
   * create an single packet that will be used to send the request
   */
  public MarginCustomerInfoQuery() {
          // Starts a packet from function 415 alone; the caller then fills in fields using the
          // setters below, in any order.
          super(functionId);
  }


    /**
     * 设置:内部标记
     * @param new_value
     */
    @Override
    public void setSessionNo(String new_value) {
        // Unlike most columns here, SessionNo, UserCode and UserParam1 to UserParam3 are mixed
        // case. Each setter passes the same literal to both addColumn and updateString, and the
        // two must change together if a name ever changes.
        if (dataset != null) {
            dataset.addColumn("SessionNo");
            // A row is added only when the count is zero, so whichever setter runs first supplies
            // the row that the others then update.
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("SessionNo", new_value);
        }
    }

    /**
     * 设置:客户代码
     * @param new_value
     */
    @Override
    public void setUserCode(String new_value) {
        if (dataset != null) {
            dataset.addColumn("UserCode");
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("UserCode", new_value);
        }
    }

    /**
     * 设置:自定义参数1
     * @param new_value
     */
    @Override
    public void setUserParam1(String new_value) {
        if (dataset != null) {
            dataset.addColumn("UserParam1");
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("UserParam1", new_value);
        }
    }

    /**
     * 设置:自定义参数2
     * @param new_value
     */
    @Override
    public void setUserParam2(String new_value) {
        if (dataset != null) {
            dataset.addColumn("UserParam2");
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("UserParam2", new_value);
        }
    }

    /**
     * 设置:自定义参数3
     * @param new_value
     */
    @Override
    public void setUserParam3(String new_value) {
        if (dataset != null) {
            dataset.addColumn("UserParam3");
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("UserParam3", new_value);
        }
    }

    /**
     * 设置:客户ID
     * @param new_value
     */
    @Override
    public void setClientId(String new_value) {
        // client_id is written here, but this class has no getter that reads a client_id column
        // back.
        if (dataset != null) {
            dataset.addColumn("client_id");
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("client_id", new_value);
        }
    }

    /**
     * 设置:设备版本
     * @param new_value
     */
    @Override
    public void setClientVer(String new_value) {
        if (dataset != null) {
            dataset.addColumn("client_ver");
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("client_ver", new_value);
        }
    }

    /**
     * 设置:交易安全类型
     * @param new_value
     */
    @Override
    public void setEntrustSafety(String new_value) {
        if (dataset != null) {
            dataset.addColumn("entrust_safety");
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("entrust_safety", new_value);
        }
    }

    /**
     * 设置:资金帐户
     * @param new_value
     */
    @Override
    public void setFundAccount(String new_value) {
        if (dataset != null) {
            dataset.addColumn("fund_account");
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("fund_account", new_value);
        }
    }

    /**
     * 设置:设备序列号
     * @param new_value
     */
    public void setImeiCode(String new_value) {
        // Device identifiers are stored as plain strings, with no format check in this class. This
        // covers imei_code here and mac_addr and mobile_uuid below.
        if (dataset != null) {
            dataset.addColumn("imei_code");
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("imei_code", new_value);
        }
    }

    /**
     * 设置:内部IP
     * @param new_value
     */
    @Override
    public void setInternalIp(String new_value) {
        if (dataset != null) {
            dataset.addColumn("internal_ip");
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("internal_ip", new_value);
        }
    }

    /**
     * 设置:mac地址
     * @param new_value
     */
    @Override
    public void setMacAddr(String new_value) {
        if (dataset != null) {
            dataset.addColumn("mac_addr");
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("mac_addr", new_value);
        }
    }

    /**
     * 设置:移动设备唯一标识号
     * @param new_value
     */
    @Override
    public void setMobileUuid(String new_value) {
        if (dataset != null) {
            dataset.addColumn("mobile_uuid");
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("mobile_uuid", new_value);
        }
    }

    /**
     * 设置:委托方式
     * @param new_value
     */
    @Override
    public void setOpEntrustWay(String new_value) {
        // op_entrust_way and op_station, like the other overriding setters, store their value in
        // this packet's dataset under the column named here.
        if (dataset != null) {
            dataset.addColumn("op_entrust_way");
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("op_entrust_way", new_value);
        }
    }

    /**
     * 设置:委托站点
     * @param new_value
     */
    @Override
    public void setOpStation(String new_value) {
        if (dataset != null) {
            dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("op_station", new_value);
        }
    }

    /**
     * 设置:交易密码
     * @param new_value
     */
    @Override
    public void setPassword(String new_value) {
        // The password string goes to updateString exactly as passed; this method applies no
        // transformation to it.
        if (dataset != null) {
            dataset.addColumn("password");
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("password", new_value);
        }
    }

    /**
     * 设置:版本号
     * @param new_value
     */
    @Override
    public void setVersion(String new_value) {
        if (dataset != null) {
            dataset.addColumn("version");
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("version", new_value);
        }
    }

    /**
     * 获取:分支机构
     */
    public String getBranchNo() {
        // branch_no has both a getter and a setter, making it the only column this class can both
        // write and read back by the same name.
        if (dataset!=null)
        {
            return dataset.getString("branch_no");
        }
        return "";
    }

    /**
     * 设置:分支机构
     * @param new_value
     */
    @Override
    public void setBranchNo(String new_value) {
        if (dataset != null) {
            dataset.addColumn("branch_no");
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("branch_no", new_value);
        }
    }

    /**
     * 获取:多标志位
     */
    public String getAccountData() {
        // account_data and account_data_name are read as two separate columns, and the flag string
        // is not decoded here.
        if (dataset!=null)
        {
            return dataset.getString("account_data");
        }
        return "";
    }

    /**
     * 获取:多标志位说明
     */
    public String getAccountDataName() {
        if (dataset!=null)
        {
            return dataset.getString("account_data_name");
        }
        return "";
    }

    /**
     * 获取:地址
     */
    public String getAddress() {
        if (dataset!=null)
        {
            return dataset.getString("address");
        }
        return "";
    }

    /**
     * 获取:寻呼机号码
     */
    public String getBeeppager() {
        if (dataset!=null)
        {
            return dataset.getString("beeppager");
        }
        return "";
    }

    /**
     * 获取:生日
     */
    public String getBirthday() {
        if (dataset!=null)
        {
            return dataset.getString("birthday");
        }
        return "";
    }

    /**
     * 获取:客户分组
     */
    public String getClientGroup() {
        if (dataset!=null)
        {
            // client_group and group_name are independent columns; this class does not relate one
            // to the other.
            return dataset.getString("client_group");
        }
        return "";
    }

    /**
     * 获取:客户名称
     */
    public String getClientName() {
        if (dataset!=null)
        {
            return dataset.getString("client_name");
        }
        return "";
    }

    /**
     * 获取:客户性别
     */
    public String getClientSex() {
        if (dataset!=null)
        {
            return dataset.getString("client_sex");
        }
        return "";
    }

    /**
     * 获取:E_MAIL
     */
    public String getEMail() {
        if (dataset!=null)
        {
            return dataset.getString("e_mail");
        }
        return "";
    }

    /**
     * 获取:错误信息
     */
    @Override
    public String getErrorInfo() {
        // Reads error_info from this packet's dataset in place of the inherited accessor. Together
        // with getErrorNo, it lets a caller inspect the error columns carried in the data.
        if (dataset!=null)
        {
            return dataset.getString("error_info");
        }
        return "";
    }

    /**
     * 获取:错误号
     */
    public String getErrorNo() {
        if (dataset!=null)
        {
            // error_no comes back as text. A caller comparing it with a number must parse it
            // first, and must treat the empty result from a null dataset separately.
            return dataset.getString("error_no");
        }
        return "";
    }

    /**
     * 获取:传真
     */
    public String getFax() {
        if (dataset!=null)
        {
            return dataset.getString("fax");
        }
        return "";
    }

    /**
     * 获取:资金卡号
     */
    public String getFundCard() {
        if (dataset!=null)
        {
            return dataset.getString("fund_card");
        }
        return "";
    }

    /**
     * 获取:分组名称
     */
    public String getGroupName() {
        if (dataset!=null)
        {
            return dataset.getString("group_name");
        }
        return "";
    }

    /**
     * 获取:家庭电话
     */
    public String getHomeTel() {
        if (dataset!=null)
        {
            return dataset.getString("home_tel");
        }
        return "";
    }

    /**
     * 获取:证件地址
     */
    public String getIdAddress() {
        if (dataset!=null)
        {
            return dataset.getString("id_address");
        }
        return "";
    }

    /**
     * 获取:证件签发日期
     */
    public String getIdBegindate() {
        if (dataset!=null)
        {
            // Date columns such as id_begindate and birthday are returned as raw strings, with no
            // date parsing or validation here.
            return dataset.getString("id_begindate");
        }
        return "";
    }

    /**
     * 获取:证件类别
     */
    public String getIdKind() {
        if (dataset!=null)
        {
            return dataset.getString("id_kind");
        }
        return "";
    }

    /**
     * 获取:证件号
     */
    public String getIdNo() {
        if (dataset!=null)
        {
            return dataset.getString("id_no");
        }
        return "";
    }

    /**
     * 获取:证件状态
     */
    public String getIdStatus() {
        if (dataset!=null)
        {
            return dataset.getString("id_status");
        }
        return "";
    }

    /**
     * 获取:证件有效期
     */
    public String getIdTerm() {
        if (dataset!=null)
        {
            return dataset.getString("id_term");
        }
        return "";
    }

    /**
     * 获取:英文名
     */
    public String getLastName() {
        if (dataset!=null)
        {
            return dataset.getString("last_name");
        }
        return "";
    }

    /**
     * 获取:邮件名称
     */
    public String getMailName() {
        if (dataset!=null)
        {
            return dataset.getString("mail_name");
        }
        return "";
    }

    /**
     * 获取:手机号码
     */
    public String getMobileTelephone() {
        if (dataset!=null)
        {
            // Unlike their neighbours, the column names mobiletelephone and phonecode have no
            // underscore, and the lookups use them exactly as written.
            return dataset.getString("mobiletelephone");
        }
        return "";
    }

    /**
     * 获取:机构名称
     */
    public String getOrganName() {
        if (dataset!=null)
        {
            return dataset.getString("organ_name");
        }
        return "";
    }

    /**
     * 获取:机构性质
     */
    public String getOrganProp() {
        if (dataset!=null)
        {
            return dataset.getString("organ_prop");
        }
        return "";
    }

    /**
     * 获取:手机短信发送码
     */
    public String getPhoneCode() {
        if (dataset!=null)
        {
            return dataset.getString("phonecode");
        }
        return "";
    }

    /**
     * 获取:获利标志
     */
    public String getProfitFlag() {
        if (dataset!=null)
        {
            return dataset.getString("profit_flag");
        }
        return "";
    }

    /**
     * 获取:风险控制信息
     */
    public String getRiskInfo() {
        if (dataset!=null)
        {
            // risk_info and risk_name are separate columns, each read with the same null-guarded
            // pattern.
            return dataset.getString("risk_info");
        }
        return "";
    }

    /**
     * 获取:风险名称
     */
    public String getRiskName() {
        if (dataset!=null)
        {
            return dataset.getString("risk_name");
        }
        return "";
    }

    /**
     * 获取:终端编号
     */
    public String getTermFlag() {
        if (dataset!=null)
        {
            return dataset.getString("term_flag");
        }
        return "";
    }

    /**
     * 获取:邮政编码
     */
    public String getZipcode() {
        if (dataset!=null)
        {
            // Like every getter here, this falls back to an empty string rather than null when the
            // dataset is missing.
            return dataset.getString("zipcode");
        }
        return "";
    }

  }
