/*
 * Builds the request for function 205, the online block classification query, over one column,
 * block_name. The getter appears before the setter here, and both use the same block_name column
 * in the inherited dataset. Like the other setters, the setter appends a row only if the dataset
 * has none.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 *业务名      ：在线板块分类查询接口
 *功能号      ：205
 */
public class MacsQueryBlockClassifyPacket extends MacsCommBiz {
    public static final int FUNCTION_ID = 205;

    public MacsQueryBlockClassifyPacket(byte[] packetContent) {
        super(packetContent);
        setFunctionId(FUNCTION_ID);
    }

    public MacsQueryBlockClassifyPacket() {
        super(FUNCTION_ID);
    }

    /**
     * 获取 版块名字
     * @return String型
     */
    public String getBlockName() {
        // A null dataset gives "", so an empty result does not show whether a reply was loaded.
        if (dataset != null) {
            return dataset.getString("block_name");
        }
        return "";
    }

    /**
     * 设置 版块名字
     * @param value String型
     */
    public void setBlockName(String value) {
        // Writes the same column the getter above reads; with no dataset the value is dropped.
        if (dataset != null) {
            dataset.addColumn("block_name");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("block_name", value);
        }
    }

}
