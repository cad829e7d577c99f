/*
 * Builds an outgoing registration request and reads fields back from its reply, on top of
 * MdbPacket with function id 818256. It shares the login packet's layout of device, terminal and
 * institution columns, and adds a check code, a user name and a mobile code. Every setter follows
 * one pattern: skip if there is no dataset, add the column, add a first row only when the dataset
 * is empty, then write the string. The getters fall back to "" or "1.1.0" when there is no dataset
 * or the value is null or empty.
 */
package com.wellebex.armo.sdk.common.busi.mdb.user;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbAuthUserRegisterPacket extends MdbPacket
{
    /**
     * 功能号
     */
    public static final int registerFunctionId = 818256;

    /**
     * Wraps received bytes and sets no version column, so getVersion shows the buffer's value or
     * the default.
     */
    public MdbAuthUserRegisterPacket(byte[] buffer)
    {
        super(buffer);
        this.setFunctionId(registerFunctionId);
    }

    /**
     * Writing getVersion's result back stores "1.1.0" in a fresh packet whose dataset has no
     * non-empty version. When the dataset is null, neither call changes anything.
     */
    public MdbAuthUserRegisterPacket()
    {
        super(registerFunctionId);
        this.setVersion(getVersion());
    }

    public void setAuthCheckCode(String auth_check_code)
    {
        // A null dataset makes the call a no-op with no error raised.
        if (null != this.dataset)
        {
            // The column is added before the row check so updateString always has a column to
            // write.
            this.dataset.addColumn("auth_check_code");
            // Appending only on an empty dataset keeps every setter writing into the same row,
            // whatever order they run in.
            if (this.dataset.getRowCount() == 0)
            {
                this.dataset.appendRow();
            }
            this.dataset.updateString("auth_check_code", auth_check_code);
        }
    }

    public void setCertId(String cert_id)
    {
        if (null != this.dataset)
        {
            this.dataset.addColumn("cert_id");
            if (this.dataset.getRowCount() == 0)
            {
                this.dataset.appendRow();
            }
            this.dataset.updateString("cert_id", cert_id);
        }
    }

    public void setImeiCode(String imei_code)
    {
        if (null != this.dataset)
        {
            this.dataset.addColumn("imei_code");
            if (this.dataset.getRowCount() == 0)
            {
                this.dataset.appendRow();
            }
            this.dataset.updateString("imei_code", imei_code);
        }
    }

    public void setInstId(String inst_id)
    {
        if (null != this.dataset)
        {
            this.dataset.addColumn("inst_id");
            if (this.dataset.getRowCount() == 0)
            {
                this.dataset.appendRow();
            }
            this.dataset.updateString("inst_id", inst_id);
        }
    }

    public void setInstUserId(String inst_user_id)
    {
        if (null != this.dataset)
        {
            this.dataset.addColumn("inst_user_id");
            if (this.dataset.getRowCount() == 0)
            {
                this.dataset.appendRow();
            }
            this.dataset.updateString("inst_user_id", inst_user_id);
        }
    }

    public void setInstUserName(String inst_user_name)
    {
        if (null != this.dataset)
        {
            this.dataset.addColumn("inst_user_name");
            if (this.dataset.getRowCount() == 0)
            {
                this.dataset.appendRow();
            }
            this.dataset.updateString("inst_user_name", inst_user_name);
        }
    }

    public void setMobileCode(String mobile_code)
    {
        if (null != this.dataset)
        {
            this.dataset.addColumn("mobile_code");
            if (this.dataset.getRowCount() == 0)
            {
                this.dataset.appendRow();
            }
            this.dataset.updateString("mobile_code", mobile_code);
        }
    }

    public void setMobileUuid(String mobile_uuid)
    {
        if (null != this.dataset)
        {
            this.dataset.addColumn("mobile_uuid");
            if (this.dataset.getRowCount() == 0)
            {
                this.dataset.appendRow();
            }
            this.dataset.updateString("mobile_uuid", mobile_uuid);
        }
    }

    public void setTerminalDevice(String terminal_device)
    {
        if (null != this.dataset)
        {
            this.dataset.addColumn("terminal_device");
            if (this.dataset.getRowCount() == 0)
            {
                this.dataset.appendRow();
            }
            this.dataset.updateString("terminal_device", terminal_device);
        }
    }

    public void setTerminalOs(String terminal_os)
    {
        if (null != this.dataset)
        {
            this.dataset.addColumn("terminal_os");
            if (this.dataset.getRowCount() == 0)
            {
                this.dataset.appendRow();
            }
            this.dataset.updateString("terminal_os", terminal_os);
        }
    }

    public void setTerminalPlatform(String terminal_platform)
    {
        if (null != this.dataset)
        {
            this.dataset.addColumn("terminal_platform");
            if (this.dataset.getRowCount() == 0)
            {
                this.dataset.appendRow();
            }
            this.dataset.updateString("terminal_platform", terminal_platform);
        }
    }

    /**
     * The no-argument constructor passes getVersion's result here. A value that later reads back
     * as null or empty brings getVersion back to "1.1.0".
     */
    public void setVersion(String version)
    {
        if (null != this.dataset)
        {
            this.dataset.addColumn("version");
            if (this.dataset.getRowCount() == 0)
            {
                this.dataset.appendRow();
            }
            this.dataset.updateString("version", version);
        }
    }

    /**
     * Returns "" for a missing dataset or a null or empty value. A non-empty value is fetched
     * again with a second getString call for the return.
     */
    public String getHsOpenid()
    {
        String ret = "";
        if (null == this.dataset) return  ret;
        Object obj_hs_openid =  this.dataset.getString("hs_openid");
        if ((null != obj_hs_openid) && (((String)obj_hs_openid).length()>0))
        {
            return this.dataset.getString("hs_openid");
        }
        return  ret;
    }

    /**
     * Example: with no dataset, the result is "1.1.0". With a dataset whose version reads as "",
     * the result is "1.1.0". With a stored "3.2", the result is "3.2".
     */
    public String getVersion()
    {
        String ret = "1.1.0";
        if (null == this.dataset) return  ret;
        Object obj_version =  this.dataset.getString("version");
        if ((null != obj_version) && (((String)obj_version).length()>0))
        {
            return this.dataset.getString("version");
        }
        return  ret;
    }
}
