/*
 * Shared base for stock alert packets: it takes the function number from its caller, as
 * RemindStockModifyPacket does with 818571, and offers setters for user, stock, market, price
 * limits, range, their enable flags and alert channel. Each setter adds its column, appends a
 * first row only when the dataset is empty, then writes the text value; a null dataset makes it a
 * silent no-op.
 */
package com.wellebex.armo.sdk.common.busi.mdb;

public class RemindStockPacket extends MdbPacket 
{
	public RemindStockPacket(byte[] data) 
	{
		// Unlike the byte constructors of its subclasses, this one leaves the function id as
		// parsed; only the subsystem is forced to 200 by MdbPacket.
		super(data);
	}	
	public RemindStockPacket(int fun)
	{
		super(fun);
	}
	
	public void setUserid(String s)
	{
		if(dataset !=null)
		{
			dataset.addColumn("userid");
			if ( dataset.getRowCount()==0)
			{
				// Since a row is appended only to an empty dataset, no setter after the first adds
				// another row.
				dataset.appendRow();
			}
			dataset.updateString("userid", s);
		}
	}

	public void setStockCode(String s)
	{
		if(dataset !=null)
		{
			dataset.addColumn("stock_code");
			if ( dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateString("stock_code", s);
		}
	}
	public void setStockName(String s)
	{
		if(dataset !=null)
		{
			dataset.addColumn("stock_name");
			if ( dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateString("stock_name", s);
		}
	}
	public void setMarketType(String s)
	{
		if(dataset !=null)
		{
			dataset.addColumn("market_type");
			if ( dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateString("market_type", s);
		}
	}
	public void setUpPrice(String s)
	{
		if(dataset !=null)
		{
			dataset.addColumn("up_price");
			if ( dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateString("up_price", s);
		}
	}
	public void setDownPrice(String s)
	{
		if(dataset !=null)
		{
			dataset.addColumn("down_price");
			if ( dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateString("down_price", s);
		}
	}
	public void setRanges(String s)
	{
		if(dataset !=null)
		{
			dataset.addColumn("ranges");
			if ( dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			// ranges is sent as given; its enable flag is set separately through setUseRanges.
			dataset.updateString("ranges", s);
		}
	}
	public void setUseUpPrice(String s)
	{
		if(dataset !=null)
		{
			dataset.addColumn("use_up_price");
			if ( dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateString("use_up_price", s);
		}
	}
	public void setUseDownPrice(String s)
	{
		if(dataset !=null)
		{
			dataset.addColumn("use_down_price");
			if ( dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateString("use_down_price", s);
		}
	}
	public void setUseRanges(String s)
	{
		if(dataset !=null)
		{
			dataset.addColumn("use_ranges");
			if ( dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateString("use_ranges", s);
		}
	}
	public void setAlertChannel(String s)
	{
		if(dataset !=null)
		{
			dataset.addColumn("alert_channel");
			if ( dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			// This base class has no setAction, unlike RemindActionPacket, so packets built from
			// it carry no action column.
			dataset.updateString("alert_channel", s);
		}
	}
}
