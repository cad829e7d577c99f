package com.wellebex.armo.sdk.common.busi.product;

/**
 * 理财产品中各个字典的查询<br>
 * <br>
 * 功能号为<b>750001</b><br>
 * <p>
 * <b>请求参数：</b><br>
 * <ul>
 * <li> prod_kind (string) 产品种类 
 * <li> dict_entry_code (string) 字典中的字段代码
 * </ul>
 * <p>
 * <b>结果集：</b>
 *
 * <ul>
 * <li>dict_item_code (string) 字典中的字段属性值
 * <li>dict_item_name (string) 字典中的字段属性值--名称
 * <li>dict_entry_code (string) 字典中的字段代码
 * </ul>
 * <br>
 */
public class FindDataProductPacket extends ProductPacket {
    /**理财产品中各个字典的查询  功能号:750001 */
    public static final int findDataFunctionId=750001;

	/**
	 * 理财产品中各个字典的查询构造函数
	 *
	 * @param data 传入的字节数据
	 */
	public FindDataProductPacket(byte[] data) {
		// The bytes are parsed first, and 750001 is set afterwards so it is the last function id
		// assigned.
		super(data);
        setFunctionId(findDataFunctionId);
	}
	
	/**
	  * 理财产品中各个字典的查询构造函数
	  */
	public FindDataProductPacket() {
		super(findDataFunctionId);
	}	
				
	/**
	 * 设置请求参数 字典中的字段代码
	 *
	 */
	public void setDictEntryCode(String value){
		if (dataset != null) {
			dataset.addColumn("dict_entry_code");
			// A row is appended only while the dataset is empty, so setDictEntryCode and
			// setProdKind do not each add a row.
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("dict_entry_code", value);
		}
	}
	
	/**
	 * 设置请求参数 产品种类
	 *
	 */
	public void setProdKind(String value){
		if (dataset != null) {
			dataset.addColumn("prod_kind");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("prod_kind", value);
		}
	}
	
    /**
     * 字典中的字段代码
     * @return 当前结果集指定列的字典中的字段代码内容
     */
    public java.lang.String getDictEntryCode(){
        if (dataset != null) {
            // dict_entry_code is both a request parameter and a result column, and this getter
            // reads from the same dataset that setDictEntryCode writes into.
            return dataset.getString("dict_entry_code");
        }
        return "";
    }
	
    /**
     * 字典中的字段属性值
     * @return 当前结果集指定列的字典中的字段属性值内容
     */
    public java.lang.String getDictItemCode(){
        if (dataset != null) {
            return dataset.getString("dict_item_code");
        }
        return "";
    }
	
    /**
     * 字典中的字段属性值--名称
     * @return 当前结果集指定列的字典中的字段属性值--名称内容
     */
    public java.lang.String getDictItemName(){
        if (dataset != null) {
            return dataset.getString("dict_item_name");
        }
        return "";
    }
	
}
