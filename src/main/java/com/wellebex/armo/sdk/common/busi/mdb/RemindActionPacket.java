/*
 * Builds packets for function 818560 that carry one stock's alert settings: user, stock, market,
 * up and down price limits, range, their enable flags, action and alert channel. Each setter adds
 * its column to the dataset inherited from TablePacket, appends a first row if the dataset is
 * empty, then writes the value with updateString, so setters can be called in any order. When
 * dataset is null every setter does nothing and raises no error.
 */
package com.wellebex.armo.sdk.common.busi.mdb;

public class RemindActionPacket extends MdbPacket 
{
	public static final int ACTION_FUNCTION_ID=818560;	
	
	public RemindActionPacket(byte[] data) 
	{
		super(data);
		// A packet parsed from bytes gets function id 818560 here, after MdbPacket has already
		// forced the subsystem to 200.
		this.setFunctionId(ACTION_FUNCTION_ID);
	}
	
	public RemindActionPacket()
	{
		super(ACTION_FUNCTION_ID);
	}
	public void setUserid(String s)
	{
		if(dataset !=null)
		{
			dataset.addColumn("userid");
			// A row is appended only when none exists, so running ten setters still adds just one
			// row.
			if ( dataset.getRowCount()==0)
			{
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
			// Prices, ranges and flags travel as text and are not parsed or range-checked here, so
			// "10.5" is sent exactly as given.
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
			// Pair each limit with its flag, e.g. setUpPrice("12.00") together with
			// setUseUpPrice(MdbConstansts.USE_FLAG_ENABLED), which is "1".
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
	public void setAction(String s)
	{
		if(dataset !=null)
		{
			dataset.addColumn("action");
			if ( dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			// MdbConstansts.ACTION_DISABLED ("0") is the constant that marks an action disabled.
			dataset.updateString("action", s);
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
			// Takes an alert-channel code, e.g. MdbConstansts.ALERT_CHANNEL_SMS "2", not
			// SEND_MODE_SMS "3".
			dataset.updateString("alert_channel", s);
		}
	}

}
