/*
 * Base class for the customer packets here: both constructors fix subsystem number 101, one after
 * taking a received buffer and the other while naming a function id.
 */
package com.wellebex.armo.sdk.common.busi.customer;

import com.wellebex.armo.sdk.common.busi.TablePacket;

/**
 * 所有Crm消息的公用基类接口
 *
 */
public class CustomerCommPacket extends TablePacket
{

    public CustomerCommPacket( byte[] buff )
    {
        super( buff );
        setSubSystemNo(101);
    }

    public CustomerCommPacket( int functionid )
    {
        super(101, functionid);
    }
    /**
	 * 
	 * @return 错误号
	 */
	public int getErrorNo()
    {
        return dataset.getInt("error_no");
    }
}
