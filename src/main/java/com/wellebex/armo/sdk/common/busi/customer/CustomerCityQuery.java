/*
 * Requests city entries under function 50203, taking a branch code and a province id as input and
 * reading city id, city name, region code and error details back from the same dataset. Each
 * accessor checks dataset first: setters then do nothing, while getters return an empty string or
 * 0. The setters share one row, which only the first of them to run on an empty dataset appends.
 */
package com.wellebex.armo.sdk.common.busi.customer;

public class CustomerCityQuery extends CustomerCommPacket
{
	public static final int FUNCTION_ID = 50203 ;

	public CustomerCityQuery(byte[] buff)
	{
		super(buff);
		setFunctionId(FUNCTION_ID);
	}
	public CustomerCityQuery()
	{
		super(FUNCTION_ID);
	}

    /**
     * 
     * @return 营业部编号
     */
	public String getBranch()
    {
        if ( dataset != null )
        {
            return dataset.getString("c_branch");
        }
        return "";
    }
    /**
     * 
     * @param branch 营业部编号
     */
	public void setBranch(String branch)
    {
        if ( dataset != null )
        {
            dataset.addColumn("c_branch");
            if ( dataset.getRowCount() == 0 )
                dataset.appendRow();
            dataset.updateString("c_branch", branch);
        }
    }
    /**
     * 
     * @return 省份编号
     */
	public long getProvinceId()
    {
        if ( dataset != null )
        {
            return dataset.getLong("l_province_id");
        }
        return 0 ;
    }
    /**
     * 
     * @param provinceid 省份编号
     */
	public void setProvinceId(long provinceid)
    {
        if ( dataset != null )
        {
            dataset.addColumn("l_province_id");
            if ( dataset.getRowCount() == 0 )
                dataset.appendRow();
            dataset.updateLong("l_province_id", provinceid);
        }
    }
	/**
	 * Overrides the inherited version to read the error_info column directly, returning an empty
	 * string when dataset is null.
	 */
	@Override
	public String getErrorInfo()
    {
        if ( dataset != null )
        {
            return dataset.getString("error_info");
        }
        return "";
    }
	/**
	 * Reads error_no as a long behind a null check, while the inherited getErrorNo reads the same
	 * column as an int with no check.
	 */
	public long getErrorNo2()
    {
        if ( dataset != null )
        {
            return dataset.getLong("error_no");
        }
        return 0 ;
    }
    /**
     * 
     * @return 城市编号
     */
	public long getCityId()
    {
        if ( dataset != null )
        {
            return dataset.getLong("l_city_id");
        }
        return 0 ;
    }
    /**
     * 
     * @return 城市名称
     */
	public String getCityName()
    {
        if ( dataset != null )
        {
            return dataset.getString("vc_city_name");
        }
        return "";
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
}
