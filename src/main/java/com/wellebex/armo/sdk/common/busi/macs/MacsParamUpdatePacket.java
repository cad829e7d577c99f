/*
 * Builds the request for function 300, the client parameter update, and reads the parameter
 * entries back. The setters describe the client (app, system and request versions, type, phone
 * numbers, capital account, market, group) as columns in the inherited dataset. The first setter
 * on an empty dataset appends the row. The getters read dataType, enable, group, key, marketType,
 * showName, type and value from that dataset. Several columns, namely group, marketType,
 * clientType and clientVersion, are written by setters and some are also read by getters, so a
 * getter returns whatever the dataset holds when it is called.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 *业务名      ：手机客户端参数更新请求接口
 *功能号      ：300
 */
public class MacsParamUpdatePacket extends MacsCommBiz {
    public static final int FUNCTION_ID = 300;

    /**
     * The superclass takes the packet bytes first, then function number 300 is set, so it is the
     * value set last.
     */
    public MacsParamUpdatePacket(byte[] packetContent) {
        super(packetContent);
        setFunctionId(FUNCTION_ID);
    }

    public MacsParamUpdatePacket() {
        super(FUNCTION_ID);
    }

    /**
     * 设置 客户端应用版本号
     * @param value String型
     */
    public void setClientAppVersion(String value) {
        if (dataset != null) {
            dataset.addColumn("clientAppVersion");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("clientAppVersion", value);
        }
    }

    /**
     * 设置 获取public参数版本
     * @param value String型
     */
    public void setClientReqVersion(String value) {
        if (dataset != null) {
            dataset.addColumn("clientReqVersion");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("clientReqVersion", value);
        }
    }

    /**
     * 设置 客户端的系统型号
     * @param value String型
     */
    public void setClientSysVersion(String value) {
        if (dataset != null) {
            dataset.addColumn("clientSysVersion");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("clientSysVersion", value);
        }
    }

    /**
     * 设置 客户端类型
     * @param value long型
     */
    public void setClientType(long value) {
        // Overloads the String version below and writes the same clientType column. Java picks the
        // overload by the argument's static type: setClientType(2) widens the int to long and
        // calls updateLong, while setClientType("2") calls updateString.
        if (dataset != null) {
            dataset.addColumn("clientType");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateLong("clientType", value);
        }
    }

    /**
     * 设置 客户端类型
     * @param value String型
     */
    public void setClientType(String value) {
        if (dataset != null) {
            dataset.addColumn("clientType");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("clientType", value);
        }
    }

    /**
     * 设置 客户端版本号
     * @param value long型
     */
    public void setClientVersion(long value) {
        // Same overloading as setClientType. A long argument reaches updateLong and a String
        // reaches updateString, both on the clientVersion column.
        if (dataset != null) {
            dataset.addColumn("clientVersion");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateLong("clientVersion", value);
        }
    }

    /**
     * 设置 客户端版本号
     * @param value String型
     */
    public void setClientVersion(String value) {
        if (dataset != null) {
            dataset.addColumn("clientVersion");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("clientVersion", value);
        }
    }

    /**
     * 设置 获取public参数组
     * @param value long型
     */
    public void setGroup(long value) {
        // getGroup reads this same group column, so calling it right after this setter returns the
        // value just written until the dataset's contents change.
        if (dataset != null) {
            dataset.addColumn("group");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateLong("group", value);
        }
    }

    /**
     * 设置 市场类型
     *0：上海
     *1：深圳
     *129：中间价(储蓄国债)
     * @param value String型
     */
    public void setMarketType(String value) {
        if (dataset != null) {
            // The market codes listed above are passed as text, for example "129" rather than 129.
            dataset.addColumn("marketType");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("marketType", value);
        }
    }

    /**
     * 设置 用户本机的手机号码
     * @param value String型
     */
    public void setPhoneNo(String value) {
        if (dataset != null) {
            // phoneNo and phoneSystemNo are two separate columns; setting one leaves the other
            // unset.
            dataset.addColumn("phoneNo");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("phoneNo", value);
        }
    }

    /**
     * 设置 用户本机的软件号
     * @param value String型
     */
    public void setPhoneSystemNo(String value) {
        if (dataset != null) {
            dataset.addColumn("phoneSystemNo");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("phoneSystemNo", value);
        }
    }

    /**
     * 设置 用户资金账号
     * @param value String型
     */
    public void setCapitalAccount(String value) {
        if (dataset != null) {
            dataset.addColumn("capitalAccount");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("capitalAccount", value);
        }
    }

    /**
     * 获取 数据类型
     * @return String型
     */
    public String getDataType() {
        // Every reply getter returns "" for strings, or 0 for group, when there is no dataset, and
        // none of them checks whether the column is present.
        if (dataset != null) {
            return dataset.getString("dataType");
        }
        return "";
    }

    /**
     * 获取 是否可用
     * @return String型
     */
    public String getEnable() {
        if (dataset != null) {
            return dataset.getString("enable");
        }
        return "";
    }

    /**
     * 获取 参数组
     * @return long型
     */
    public long getGroup() {
        // Reads group as a long, matching the setGroup(long) that writes it.
        if (dataset != null) {
            return dataset.getLong("group");
        }
        return 0;
    }

    /**
     * 获取 键值
     * @return String型
     */
    public String getKey() {
        if (dataset != null) {
            return dataset.getString("key");
        }
        return "";
    }

    /**
     * 获取 市场类型
     * @return String型
     */
    public String getMarketType() {
        if (dataset != null) {
            // Reads the same marketType column that setMarketType writes.
            return dataset.getString("marketType");
        }
        return "";
    }

    /**
     * 获取 显示值
     * @return String型
     */
    public String getShowName() {
        if (dataset != null) {
            return dataset.getString("showName");
        }
        return "";
    }

    /**
     * 获取 public/private参数类型(1/2)
     * @return String型
     */
    public String getType() {
        if (dataset != null) {
            // The public/private flag comes back as a string, so compare it against "1" or "2",
            // not the numbers 1 or 2.
            return dataset.getString("type");
        }
        return "";
    }

    /**
     * 获取 数据值
     * @return String型
     */
    public String getValue() {
        if (dataset != null) {
            return dataset.getString("value");
        }
        return "";
    }

}
