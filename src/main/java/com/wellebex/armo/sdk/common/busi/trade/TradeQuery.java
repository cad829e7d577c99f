/*
 * Wraps a query result whose dataset carries two leading rows ahead of the data rows, and hides
 * them from navigation. rewind steps past both rows, getRowCount subtracts 2, and deleteRow and
 * setRowIndex add 2 to the caller's index. The two leading rows stay readable through
 * getFirstRowValue and getSecondRowValue and through getFilledColumnsRow1 and
 * getFilledColumnsRow2, which list the column positions holding non-empty values there. The error
 * getters return "" when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade;

import com.wellebex.armo.sdk.common.busi.TablePacket;

import java.util.ArrayList;

public class TradeQuery extends TablePacket {

    /**
     * 以系统号和功能号构造包.
     *
     * @param subSystemNo 子系统号
     * @param functionID  功能号
     */
    public TradeQuery(int subSystemNo, int functionID) {
        super(subSystemNo, functionID);
    }

    /**
     * 以数据包构造.
     *
     * @param bd 数据包字节数组
     */
    public TradeQuery(byte[] bd) {
        super(bd);
    }

    /**
     * 获得证券代码,先取stock_code,如果没有stock_code则取fund_code<br>
     *
     * @return String 证券代码
     */
    public String getStockCode() {
        if (this.dataset != null) {
            String strStockCode = this.dataset.getString("stock_code");
            // Falls back to fund_code only when stock_code is null; an empty stock_code is
            // returned as it is.
            if (strStockCode == null)
                strStockCode = this.dataset.getString("fund_code");
            return strStockCode;
        } else {
            return null;
        }
    }

    public String getFirstRowValue(int index) {
        if (this.dataset != null) {
            // Reads row 1 at the given column directly, with none of the two-row offset applied to
            // navigation.
            return this.dataset.getString(1, index);
        } else {
            return null;
        }
    }

    public String getSecondRowValue(int index) {
        if (this.dataset != null) {
            return this.dataset.getString(2, index);
        } else {
            return null;
        }
    }

    @Override
    public void rewind() {
        // After the base rewind, the two moveNext calls leave the cursor past the leading rows.
        // Their return values are ignored, so with fewer than two rows the cursor lands wherever
        // moveNext stops.
        super.rewind();
        // 跳过前两行
        moveNext();
        moveNext();
    }

    /**
     * 获得表的行数（不含前两行）
     *
     * @return int 行数
     */
    @Override
    public int getRowCount() {
        // Example: 5 underlying rows report 3. An empty dataset reports -2, because nothing clamps
        // the result.
        return super.getRowCount() - 2;
    }

    @Override
    public boolean moveNext() {
        // Delegates unchanged; after rewind, stepping forward walks only the data rows.
        return super.moveNext();
    }

    /**
     * 删除指定行（行号不含前两行）
     *
     * @param rowindex 行号
     */
    @Override
    public boolean deleteRow(int rowindex) {
        // Example: deleteRow(1) deletes underlying row 3.
        return super.deleteRow(rowindex + 2);
    }

    /**
     * 设置当前行的索引值（行号不含前两行）
     *
     * @param rowIndex 行号
     */
    @Override
    public void setRowIndex(int rowIndex) {
        // Example: setRowIndex(0) sets the underlying index to 2.
        super.setRowIndex(rowIndex + 2);
    }

    /**
     * 按列的索引次序获取相应的域值
     *
     * @param index 列索引
     * @return String 相应列的域值
     */
    public String getFieldValue(int index) {
        if (this.dataset != null) {
            // The column index goes to the dataset as given, with no offset.
            return this.dataset.getString(index);
        } else {
            return null;
        }
    }

    /**
     * 获得列的个数
     *
     * @return int 如果表为空，返回 0
     */
    public int getColumnCount() {
        if (this.dataset != null) {
            return this.dataset.getColumnCount();
        } else {
            return 0;
        }
    }

    /**
     * 获得第一行中每个不为空的字段的索引列表
     *
     * @return 索引数组
     */
    public int[] getFilledColumnsRow1() {
        if (this.dataset != null) {
            ArrayList<Integer> filledColumnList = new ArrayList<Integer>();
            // Columns are scanned from 1 to getColumnCount inclusive, so the indexes are 1-based.
            // Row-1 values "x", "", null, "y" give the result [1, 4].
            for (int i = 1; i <= this.dataset.getColumnCount(); i++) {
                String tmpString = this.dataset.getString(1, i);
                if (tmpString != null && !tmpString.equals("")) {
                    filledColumnList.add(i);
                }
            }
            // Copies the list into an int array. If no column is filled, the result is a
            // zero-length array; null comes back only when there is no dataset.
            int[] filledColumnArray = new int[filledColumnList.size()];
            for (int i = 0; i < filledColumnList.size(); i++) {
                filledColumnArray[i] = filledColumnList.get(i);
            }
            // 不需要返回空，列表本身就是空的。返回的数组本身也应是空的
            return filledColumnArray;
        } else {
            return null;
        }
    }

    /**
     * 获得第二行中每个不为空的字段的索引列表
     *
     * @return 索引列表
     */
    public int[] getFilledColumnsRow2() {
        if (this.dataset != null) {
            ArrayList<Integer> filledColumnList = new ArrayList<Integer>();
            // The same 1-based scan as getFilledColumnsRow1, applied to row 2.
            for (int i = 1; i <= this.dataset.getColumnCount(); i++) {
                String tmpString = this.dataset.getString(2, i);
                if (tmpString != null && !tmpString.equals("")) {
                    filledColumnList.add(i);
                }
            }

            int[] filledColumnArray = new int[filledColumnList.size()];
            for (int i = 0; i < filledColumnList.size(); i++) {
                filledColumnArray[i] = filledColumnList.get(i);
            }

            return filledColumnArray;
        } else {
            return null;
        }
    }

    /**
     * Returns "" rather than null when there is no dataset, unlike TradePacket's getErrorNo.
     */
    public String getErrorNo() {
        if (this.dataset != null) {
            return this.dataset.getString("error_no");
        } else {
            return "";
        }
    }

    @Override
    public String getErrorInfo() {
        // The same "" fallback applies to error_info.
        if (this.dataset != null) {
            return this.dataset.getString("error_info");
        } else {
            return "";
        }
    }
}
