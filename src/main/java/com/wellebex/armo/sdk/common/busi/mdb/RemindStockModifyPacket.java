/*
 * Modify variant of RemindStockPacket for function 818571, adding setGjtxId, which writes the
 * gjtx_id column with the same add-column, append-first-row pattern as the inherited setters.
 */
package com.wellebex.armo.sdk.common.busi.mdb;

public class RemindStockModifyPacket extends RemindStockPacket 
{
	public static final int STOCK_MODIFY_FUNCTION_ID=818571;

		
	public RemindStockModifyPacket(byte[] data) 
	{
		super(data);
		this.setFunctionId(STOCK_MODIFY_FUNCTION_ID);
	}
	
	public RemindStockModifyPacket()
	{
		super(STOCK_MODIFY_FUNCTION_ID);
	}
	
	public void setGjtxId(String id)
	{
		if(dataset !=null)
		{
			dataset.addColumn("gjtx_id");
			if ( dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateString("gjtx_id", id);
		}
	}
	
}
