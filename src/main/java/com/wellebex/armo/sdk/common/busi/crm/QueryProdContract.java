/*
 * Builds a request for function 729004 that carries a product code and a product kind, and reads
 * contract fields back from the reply by column name. Both setters and every getter go through the
 * inherited h behind a null check: when h is null a setter writes nothing and a getter returns an
 * empty string. The setters share one row, because only the first setter to run on an empty h
 * appends it and later ones just add their column and update it. The no-argument constructor is
 * for building a request, and the byte-array one takes received data and then stamps this function
 * id.
 */
package com.wellebex.armo.sdk.common.busi.crm;

import com.wellebex.armo.sdk.common.busi.message.MsgSubPacket;

/**
 * 电子合同查询接口
 */
public class QueryProdContract extends MsgSubPacket
{
	/**
	 * Function number this request is sent under; both constructors use it.
	 */
	public static final int FUNCTION_ID = 729004;
    /**
     * 构造函数
     */
    public QueryProdContract(byte[] data )
    {
        super( data );
        // The id is set only after super(data) returns, so any id written while the base was being
        // built is replaced by this constant.
        setFunctionId(FUNCTION_ID);
	}
    /**
     * 构造函数
     */
    public QueryProdContract( )
    {
        super( FUNCTION_ID );
    }
    /**
     * 
     * @param prod_code 产品代码
     */
    public void setProdCode(String prod_code )
    {
        if ( h!=null )
        {
            h.addColumn( "prod_code" );
            // A row is appended only when there are none, so calling setProdCode and then
            // setProdKind leaves one row that holds both columns instead of two rows.
            if ( h.getRowCount() == 0 )
                h.appendRow();
            h.updateString( "prod_code", prod_code );
        }
    }
    /**
     * 
     * @param prod_kind 产品类型
     */
    public void setProdKind(String prod_kind )
    {
        if ( h!=null )
        {
            h.addColumn( "prod_kind" );
            if ( h.getRowCount() == 0 )
                h.appendRow();
            h.updateString( "prod_kind", prod_kind );
        }
    }
   
    /**
     * 
     * @return 合同附件ID
     */
    public String getContractAttach()
    {
        if ( h!=null )
        {
            return h.getString( "contract_attach" );
        }
        return "";
    }
    /**
     * 
     * @return 合同编号
     */
    public String getContractId()
    {
        if ( h!=null )
        {
            return h.getString( "contract_id" );
        }
        return "";
    }
    /**
     * 
     * @return 合同种类
     */
    public String getContractKind()
    {
        if ( h!=null )
        {
            return h.getString( "contract_kind" );
        }
        return "";
    }
    /**
     * 
     * @return 合同名称
     */
    public String getContractName()
    {
        if ( h!=null )
        {
            return h.getString( "contract_name" );
        }
        return "";
    }
    /**
     * 
     * @return 合同编号
     */
    public String getContractNo()
    {
        if ( h!=null )
        {
            return h.getString( "contract_no" );
        }
        return "";
    }
    /**
     * 
     * @return 合同位置
     */
    public String getContractUrl()
    {
        if ( h!=null )
        {
            return h.getString( "contract_url" );
        }
        return "";
    }
    /**
     * 
     * @return 合同版本
     */
    public String getContractVer()
    {
        if ( h!=null )
        {
            return h.getString( "contract_ver" );
        }
        return "";
    }
    /**
     * 
     * @return 产品代码
     */
    public String getProdCode()
    {
        if ( h!=null )
        {
            return h.getString( "prod_code" );
        }
        return "";
    }
    /**
     * 
     * @return 产品ID
     */
    public String getProdId()
    {
        if ( h!=null )
        {
            return h.getString( "prod_id" );
        }
        return "";
    }
    /**
     * 
     * @return 产品类型
     */
    public String getProdKind()
    {
        if ( h!=null )
        {
            return h.getString( "prod_kind" );
        }
        return "";
    }
    /**
     * 
     * @return 更新日期
     */
    public String getUpdateDate()
    {
        if ( h!=null )
        {
            return h.getString( "update_date" );
        }
        return "";
    }
    /**
     * 
     * @return 更新时间 
     */
    public String getUpdateTime()
    {
        if ( h!=null )
        {
            return h.getString( "update_time" );
        }
        return "";
    }
}
