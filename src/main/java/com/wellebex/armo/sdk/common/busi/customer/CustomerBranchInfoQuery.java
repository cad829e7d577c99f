/*
 * Queries branch outlet details under function 20027: callers set audit, company, outlet, branch
 * and region keys, then read back the outlet's name, address, manager, contact and map data. Every
 * setter and getter first checks dataset. When it is null a setter writes nothing, a string getter
 * returns an empty string and a numeric getter returns 0. Setters follow one pattern (add the
 * column, append a row only if the dataset has none, then update the value), so all request keys
 * end up in that single row. Company and outlet numbers travel as long values, and branch and
 * region codes as strings.
 */
package com.wellebex.armo.sdk.common.busi.customer;

public class CustomerBranchInfoQuery extends CustomerCommPacket
{
    public static final int FUNCTION_ID = 20027 ;

	public CustomerBranchInfoQuery(byte[] buff)
	{
		super(buff);
        // The function id is written after the buffer is handed to the base, so this constant is
        // the value left set.
        setFunctionId( FUNCTION_ID);
	}
	public CustomerBranchInfoQuery()
	{
		super( FUNCTION_ID );
	}

    public void setAuditDepart( long auditdepart)
    {
        if ( dataset != null )
        {
            dataset.addColumn("vc_audit_depart");
            // Appends only on an empty dataset, so if setAuditNo runs after this, it finds the
            // existing row and updates it, and both values share that row.
            if ( dataset.getRowCount() == 0 )
                dataset.appendRow();
            dataset.updateLong("vc_audit_depart",auditdepart);
        }
    }
    public void setAuditNo( String auditno)
    {
        if ( dataset != null )
        {
            dataset.addColumn("vc_audit_no");
            if ( dataset.getRowCount() == 0 )
                dataset.appendRow();
            dataset.updateString("vc_audit_no",auditno);
        }
    }
    
    /**
     * 
     * @return 公司编号
     */
	public long getCompanyNo()
    {
        if ( dataset != null )
        {
            // Read as a long; a returned 0 can mean either a missing dataset or a stored zero, and
            // this method does not tell the two apart.
            return dataset.getLong("l_company_no");
        }
        return 0 ;
    }
    /**
     * 
     * @param companyno 公司编号
     */
	public void setCompanyNo( long companyno)
    {
        if ( dataset != null )
        {
            dataset.addColumn("l_company_no");
            if ( dataset.getRowCount() == 0 )
                dataset.appendRow();
            dataset.updateLong("l_company_no",companyno);
        }
    }
    /**
     * 
     * @return 网点编号 
     */
	public long getDepartNo()
    {
        if ( dataset != null )
        {
            return dataset.getLong("l_depart_no");
        }
        return 0 ;
    }
    /**
     * 
     * @param departno 网点编号
     */
	public void setDepartNo( long departno)
    {
        if ( dataset != null )
        {
            dataset.addColumn("l_depart_no");
            if ( dataset.getRowCount() == 0 )
                dataset.appendRow();
            dataset.updateLong("l_depart_no",departno);
        }
    }
    /**
     * 
     * @return 营业部代码 
     */
	public String getBranchNo()
    {
        if ( dataset != null )
        {
            return dataset.getString("vc_branch_no");
        }
        return "";
    }
    /**
     * 
     * @param branchno 营业部代码
     */
	public void setBranchNo( String branchno)
    {
        if ( dataset != null )
        {
            dataset.addColumn("vc_branch_no");
            if ( dataset.getRowCount() == 0 )
                dataset.appendRow();
            dataset.updateString("vc_branch_no",branchno);
        }
    }
    /**
     * 
     * @return 地区代码 
     */
	public String getRegionNo()
    {
        if ( dataset != null )
        {
            return dataset.getString("vc_region_no");
        }
        return "";
    }
    /**
     * 
     * @param regionno 地区代码
     */
	public void setRegionNo( String regionno)
    {
        if ( dataset != null )
        {
            dataset.addColumn("vc_region_no");
            if ( dataset.getRowCount() == 0 )
                dataset.appendRow();
            dataset.updateString("vc_region_no",regionno);
        }
    }    
    /**
     * 
     * @return 部门种类
     */
	public String getDepartmentKind()
    {
        if ( dataset != null )
        {
            return dataset.getString("c_department_kind");
        }
        return "" ;
    }
    /**
     * 
     * @return 座标中的序号
     */
	public long getRealcellindex()
    {
        if ( dataset != null )
        {
            // Returned as a long, and also 0 when dataset is null.
            return dataset.getLong("l_realcellindex");
        }
        return 0 ;
    }
    /**
     * 
     * @return 网点地址 
     */
	public String getAddress()
    {
        if ( dataset != null )
        {
            return dataset.getString("vc_address");
        }
        return "";
    }
    /**
     * 
     * @return 网点名称 
     */
	public String getDepartName()
    {
        if ( dataset != null )
        {
            return dataset.getString("vc_depart_name");
        }
        return "";
    }
    /**
     * 
     * @return 地图url
     */
	public String getGoogleMap()
    {
        if ( dataset != null )
        {
            // Returns the vc_google_map column as stored; no URL is built or checked here.
            return dataset.getString("vc_google_map");
        }
        return "";
    }
    /**
     * 
     * @return 网点介绍 
     */
	public String getIntroduction()
    {
        if ( dataset != null )
        {
            return dataset.getString("vc_introduction");
        }
        return "";
    }
    /**
     * 
     * @return 网点经理 
     */
	public String getManager()
    {
        if ( dataset != null )
        {
            return dataset.getString("vc_manager");
        }
        return "";
    }
    /**
     * 
     * @return 网点位置图片 
     */
	public String getPhoto()
    {
        if ( dataset != null )
        {
            return dataset.getString("vc_photo");
        }
        return "";
    }
    /**
     * 
     * @return 网点概述
     */
	public String getSummary()
    {
        if ( dataset != null )
        {
            return dataset.getString("vc_summary");
        }
        return "";
    }
    /**
     * 
     * @return 营业部电话 
     */
	public String getTelNo()
    {
        if ( dataset != null )
        {
            return dataset.getString("vc_tel_no");
        }
        return "";
    }

}
