/*
 * Wraps a single CommonDataset as a table-shaped business packet. Construction either creates an
 * empty dataset for a request or parses a reply buffer through unpack. setDataset assigns the
 * result to dataset and all its alias fields at once. The cursor methods, getters and row edits
 * all act on that dataset and become no-ops or return false, 0 or null when it is missing. pack
 * serialises the dataset into a new IPack, and extra objects can be attached by key in a lazily
 * created map.
 */
package com.wellebex.armo.sdk.common.busi;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.utils.HSLog;
import com.wellebex.armo.sdk.utils.Tool;
import com.wellebex.armo.t2sdk.common.share.dataset.CommonDataset;
import com.wellebex.armo.t2sdk.common.share.dataset.DatasetService;
import com.wellebex.armo.t2sdk.common.share.event.PackService;
import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDataset;
import com.wellebex.armo.t2sdk.interfaces.share.event.IPack;

import java.util.HashMap;
import java.util.Map;

/**
 * 业务请求，内置一个数据集。
 */
public class TablePacket extends CommonBizPacket
{

	//常量-字段类型--数字型
	public final static char TYPE_NUMBER = 'N';
	//常量-字段类型--整形
	public final static char TYPE_INTEGER = 'I';
	//常量-字段类型--长整形
	public final static char TYPE_LONG = 'L';
	//常量-字段类型--浮点类型
	public final static char TYPE_REAL = 'R';
	//常量-字段类型--日期数据类型
	public final static char TYPE_DATE = 'D';
	//常量-字段类型--字符串类型
	public final static char TYPE_STRING = 'S';
	//常量-字段类型--金额类型
	public final static char TYPE_AMOUNT = 'A';
	// 数据集
	protected CommonDataset dataset;
	// 各子类沿用的数据集别名，与 dataset 始终是同一个对象
	protected CommonDataset table, m_rowset, h, dataSet, packet;
	
    /**
     * Created on the first putExtra call, so getExtras returns null until then.
     */
    private Map<String, Object> extras;

	/**
	 * 初始化Function ID和Sub System No.，的业务请求。
	 * @param subSystemNo 子系统编号
	 * @param functionId 功能号 
	 */
	public TablePacket(int subSystemNo, int functionId)
	{
		super(subSystemNo, functionId);
		setDataset(DatasetService.getInstance().createDataset());
	}

	/**
	 * 初始化并解包。
	 * @param pkgBuf 应答数据包 
	 */
	public TablePacket(byte[] pkgBuf)
	{
		super(pkgBuf);
		// A null buffer makes unpack return before setDataset, leaving dataset and its aliases
		// null; the null checks in the methods below cover that case.
		this.unpack(pkgBuf);
	}

	/**
	 * 打包成字节数组。
	 *@return 打包后的字节数组
	 */	
	@Override
	public byte[] pack()
	{
		// Each call builds a fresh pack holding the current dataset, encoded as UTF8.
		IPack event = PackService.createPack(2, "UTF8");
		event.addDataset(dataset);
		return event.Pack();
	}

	/**
	 * 解包。
	 * @param pkgBuf  应答数据包
	 * @return true:成功 false:失败 
	 */	
	@Override
	public boolean unpack(byte[] pkgBuf)
	{
		if(pkgBuf == null)
		{
			return false;
		}
		IPack event = PackService.parsePack(pkgBuf, "UTF8");
		// Only the first dataset of the reply is kept.
		if(event != null && event.getDatasetCount() > 0)
		{
			setDataset((CommonDataset) event.getDataset(0));
			// Logging runs after setDataset, so the packet passed to Tool.buildDatasetLog already
			// holds the new dataset.
			if (DtkConfig.getInstance().isDebug())
			{
				HSLog.log("DTK------",
						Tool.buildDatasetLog("response", this, false));
			}
			return true;
		}else
		{
			// An unparsable buffer or a pack without datasets still leaves an empty dataset in
			// place, so later calls have a table, while false reports the failure.
			setDataset(DatasetService.getInstance().createDataset());
			return false;
		}
	}
	
	private void setDataset(CommonDataset dataset) {
		// Chained assignment keeps the five aliases identical to dataset, so any replacement of
		// the dataset must go through here.
		this.dataset = table = m_rowset = h = dataSet = packet = dataset;
	}

	/**
	 * 获取内置的数据集。
	 * @return 内置的数据集
	 */	
	public CommonDataset getDataset()
	{
		return this.dataset;
	}

	/**
	 * 获取记录数。
	 * @return 记录数
	 */	
	public int getRowCount()
	{
		if(dataset == null)
		{
			return 0;
		}
		return this.dataset.getRowCount();
	}

	/**
	 * 指针归零。
	 */	
	public void rewind()
	{
		if(dataset != null)
		{
			this.dataset.beforeFirst();
		}
	}

	/**
	 * 指向上一条记录。
	 * @return true:成功 false:失败 
	 */		
	public boolean previous()
	{
		// An index of 0 or less is left unchanged and false is returned.
		if(dataset != null && dataset.getIndex() > 0)
		{
			dataset.setIndex( dataset.getIndex() - 1);
			return true;
		}
		return false;
	}

	/**
	 * 指向下一条记录。
	 * @return true:成功 false:失败
	 */		
	public boolean moveNext()
	{
		// next is called only while hasNext reports more rows; otherwise the cursor is not touched
		// and false is returned.
		if(dataset != null && dataset.hasNext())
		{
			dataset.next();
			return true;
		}else
		{
			return false;
		}
	}

	/**
	 * 设置当前指向的记录。
	 * @param index   记录的索引
	 */	
	public void setRowIndex(int index)
	{
		if( this.dataset == null )
		{
			return;
		}
		this.dataset.setIndex( index);
	}

	/**
	 * 返回内置的数据集。
	 * @return 内置的数据集
	 */	
	public Object getDatasetObject()
	{
		return this.dataset;
	}

	/**
	 * 获取某个属性值。
	 * @param name  属性名
	 * @return 属性的值
	 */	
	public String getStringValue(String name)
	{
		if(dataset == null)
		{
			return null;
		}
		return this.dataset.getString(name);
	}

	/**
	 * 为当前指向的记录的某个属性赋值。
	 * @param name  属性名
	 * @param value 属性的值
	 */	
	public void putString(String name, String value)
	{
		if(dataset == null)
		{
			return;
		}
		this.dataset.insertString(name, value);
	}

	/**
	 * 清空所有记录。
	 */	
	public void clearRows()
	{
		if(dataset != null)
		{
			dataset.clearAll();
		}
	}

	/**
	 * 移除某一条记录。
	 * @param rowIndex  要删除的记录的索引
	 * @return true:成功 false:失败
	 */	
	public boolean deleteRow(int rowIndex)
	{
		if(dataset == null)
		{
			return false;
		}
		return this.dataset.deleteRow(rowIndex);
	}

	/**
	 * 增加记录。
	 * @param packet 增加数据的数据包
	 * @return true:成功 false:失败 
	 */	
	public boolean appendRows(TablePacket packet)
	{
		if(dataset != null )
		{
		    // This local shadows the field: rows are read from the argument's dataset and added to
		    // this.dataset.
		    IDataset dataset = packet.getDataset();
		    if(dataset instanceof CommonDataset && dataset != null)
		    {
		    	CommonDataset comm = (CommonDataset) dataset;
				// The argument's cursor is rewound and then advanced by the copy, so its position
				// changes as a side effect.
				comm.beforeFirst();
				while (comm.hasNext())
				{
					comm.next();
					this.dataset.addRow(comm.getCurrentRow());
				}
				return true;
		    }else
		    {
		    	return false;
		    }
		}else
		{
			return false;
		}
	}
	
	/**
	 * 获取错误信息。
	 * @return 错误信息
	 */
	@Override
	public String getErrorInfo()
	{
		// An explicitly set error text wins. Otherwise the dataset's error_info field is read, and
		// a missing dataset yields an empty string.
		String errorInfo = super.getErrorInfo();
		if(errorInfo == null)
		{
			if(dataset == null)
			{
				errorInfo = "";
			}else
			{
				errorInfo = dataset.getString("error_info");
			}
		}
		return errorInfo;
	}

	/**
	 * 增加附属对象。
	 * @param key    一个只能唯一的key
	 * @param value  一个对象
	 */	
	public void putExtra(String key, Object value)
	{
		if(extras == null)
		{
			extras = new HashMap<String, Object>();
		}
		extras.put(key, value);
	}
	
	/**
	 * 获取附属对象。
	 * @return 附属对象的集合
 	 */	
	public Map<String, Object> getExtras()
	{
		return this.extras;
	}
}
