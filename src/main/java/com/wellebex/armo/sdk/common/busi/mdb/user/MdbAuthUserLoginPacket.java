/*
 * Builds an outgoing login request and reads fields back from its reply, on top of MdbPacket with
 * function id 818257. Each setter stores one string column in the shared dataset, first adding the
 * column and, if the dataset is still empty, a first row, so setters can be called in any order.
 * The two getters return a fallback value when there is no dataset or the stored value is null or
 * empty. When the dataset is null, every setter is a silent no-op.
 */
package com.wellebex.armo.sdk.common.busi.mdb.user;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbAuthUserLoginPacket extends MdbPacket
{
    /**
     * 功能号
     */
    public static final int loginFunctionId = 818257;

    /**
     * Wraps received bytes. Unlike the no-argument constructor it writes no version column, so
     * getVersion reports what the buffer holds or the default.
     */
    public MdbAuthUserLoginPacket(byte[] buffer)
    {
        super(buffer);
        this.setFunctionId(loginFunctionId);
    }

    /**
     * setVersion(getVersion()) writes the current version back into the dataset. If no non-empty
     * version is stored yet, getVersion yields "1.1.0", so a fresh packet carries "1.1.0". With no
     * dataset, both calls do nothing.
     */
    public MdbAuthUserLoginPacket()
    {
        super(loginFunctionId);
        this.setVersion(getVersion());
    }

    public void setCertId(String cert_id)
    {
        // A null dataset drops the value without any error, so the caller cannot tell the field
        // was not set.
        if (null != this.dataset)
        {
            // The column must exist before updateString can target it.
            this.dataset.addColumn("cert_id");
            // A row is appended only when there are none, so repeated setter calls reuse the
            // existing row instead of adding rows.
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

    public void setOpStation(String op_station)
    {
        if (null != this.dataset)
        {
            this.dataset.addColumn("op_station");
            if (this.dataset.getRowCount() == 0)
            {
                this.dataset.appendRow();
            }
            this.dataset.updateString("op_station", op_station);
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
     * The no-argument constructor calls this. A value that later reads back as null or empty makes
     * getVersion return "1.1.0" again.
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
     * Returns "" when there is no dataset or the column reads as null or empty. Otherwise the
     * column is read a second time for the return value rather than reusing the checked value.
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
     * Example: with a dataset whose version column is empty, the result is "1.1.0". With version
     * stored as "2.0", the result is "2.0". With no dataset at all, the result is again "1.1.0".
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
