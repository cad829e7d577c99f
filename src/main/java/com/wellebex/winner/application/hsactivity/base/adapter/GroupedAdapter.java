/*
 * Shows TablePacket rows in a list and puts a header row in front of each run of equal group
 * values. rebuildGroups walks the packet once and fills indexMap. Each list position holds either
 * a packet row index or GROUP_HEADER, and END_MARK follows the last one. getView, getItem,
 * getDataIndex and getListPosition all translate positions through this map, so it must be rebuilt
 * through a setData method whenever the packet changes. The group value comes from the groupKey
 * field, or from the OnGroup callback when groupKey is empty.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.application.hsactivity.quote.mystock.MyStockInfoItemView;
import com.wellebex.winner.tools.Tool;

import java.lang.reflect.InvocationTargetException;

/**
 * 有分组的适配器
 */
public class GroupedAdapter<T extends DataSetTableView> extends BaseAdapter {

    /**
     * Written just after the last used slot. The array always has room for it because it is sized
     * to twice the row count plus one.
     */
    private static final byte END_MARK = -2; 	//索引映射数组的尾部标志

    /**
     * Stored in place of a row index. Row indices are never negative, so it cannot be mistaken for
     * a row.
     */
    private static final byte GROUP_HEADER = -1;	//组头标志，代表不指向某条记录

    private Context context;

    //分组字段名
    private String groupKey;

    //数据对象
    private TablePacket packet;

    private Class<T> viewClass;

    //映射的相对于packet的下标，负数代表组标题独有的索引符号
    private int[] indexMap;

    /**
     * Number of filled positions in indexMap, not counting END_MARK. getCount reports this value,
     * which is 0 before any data is set.
     */
    private int indexCount;

    private int itemTextColor;

    private OnGroup onGroup;

    private int groupTextSize;

    private int groupTextColor;

    /**
     * 0 means no resource has been set, and getView then uses a fixed color with vertical padding
     * of 5.
     */
    private int groupBackground = 0;

    public GroupedAdapter(Context context, Class<T> viewClass) {
        super();
        this.context = context;
        this.viewClass = viewClass;

        groupTextSize = Tool.toTextSize(Tool.getDimension(R.dimen.font_smaller));
        // Default header text color, which setGroupTextColor replaces.
        groupTextColor = -12749915;
    }

    public void setGroupBackground(int res) {
        this.groupBackground = res;
    }

    public void setGroupTextColor(int textColor) {
        this.groupTextColor = textColor;
    }

    @Override
    public int getCount() {
        return indexCount;
    }

    @Override
    public Object getItem(int index) {
        if (indexMap.length > index && index >= 0) {
            // Header positions give null. Data positions return the shared packet moved to the
            // mapped row.
            if (indexMap[index] != GROUP_HEADER && indexMap[index] < packet.getRowCount()) {
                //只有不在组头的项能返回
                packet.setRowIndex(indexMap[index]);
                return packet;
            }
        }
        return null;
    }

    /**
     * Maps the n-th data row, counted from 0 and skipping headers, to its list position. For
     * example, with the map [H,0,1,H,2], index 2 returns 4. Negative input is returned unchanged,
     * and an index past the last row returns -1.
     */
    public int getListPosition(int index) {
        if (index < 0) {
            return index;
        }

        for (int dataIndex = -1, pos = 0; pos < indexCount; pos++) {
            if (indexMap[pos] != GROUP_HEADER) {
                if (++dataIndex == index) {
                    return pos;
                }
            }
        }
        return -1;
    }

    /**
     * The inverse of getListPosition: returns the packet row at a list position, or -1 for headers
     * and for positions outside the map.
     */
    public int getDataIndex(int pos) {
        if (pos >= 0 && pos < indexCount && indexMap[pos] != GROUP_HEADER && indexMap[pos] < packet.getRowCount()) {
            //只有不在组头的项能返回
            return indexMap[pos];
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            // Positions beyond the map return the recycled view unchanged.
            if (position >= indexCount) {
                return convertView;
            }
            if (indexMap[position] == GROUP_HEADER) {
                // In the map a header is always followed by a data row, so the next slot holds the
                // first row of this group, and that row supplies the title.
                packet.setRowIndex(indexMap[position + 1]);
                // Only a TextView can be reused as a header. Any other recycled view is replaced
                // by a new, fully styled TextView, while a reused TextView only gets new text.
                if (convertView == null || !(convertView instanceof TextView)) {
                    TextView textView = new TextView(context);
                    if (Tool.isEmpty(groupKey)) {
                        //标题采用字段以外的实现
                        if (onGroup != null) {
                            textView.setText(onGroup.getGroupField(packet));
                        }
                    } else {
                        textView.setText(packet.getStringValue(groupKey));
                    }
                    convertView = textView;
                    textView.setTextSize(groupTextSize);
                    textView.setEnabled(false);
                    textView.setClickable(false);
                    textView.setFocusable(false);
                    textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    textView.setTextColor(groupTextColor);
                    //未设置背景时使用原有背景
                    if (groupBackground == 0) {
                        textView.setBackgroundColor(0xfff3f3f4);
                        textView.setPadding(5, 5, textView.getPaddingRight(), 5);
                    } else {
                        textView.setBackgroundResource(groupBackground);
                        textView.setPadding(5, 0, textView.getPaddingRight(), 0);
                    }
                } else {
                    if (Tool.isEmpty(groupKey)) {
                        //标题采用字段以外的实现
                        if (onGroup != null)
                            ((TextView)convertView).setText(onGroup.getGroupField(packet));
                    } else {
                        ((TextView)convertView).setText(packet.getStringValue(groupKey));
                    }
                }
            } else {
                packet.setRowIndex(indexMap[position]);
                // A header TextView is never reused for a data row. A new item view is built
                // instead.
                if (convertView == null || convertView instanceof TextView) {
                    convertView = this.createItemView(context);
                    if (convertView instanceof MyStockInfoItemView) {
                        ((MyStockInfoItemView) convertView).setTextColor(itemTextColor);
                    }
                }
                ((DataSetTableView) convertView).bindData(packet, indexMap[position]);


            }
            return convertView;
        } catch (Exception e) {
            // Any exception during binding is printed, and the view is returned as it stands.
            e.printStackTrace();
        }
        return convertView;
    }

    public T createItemView(Context context) {
        T view = null;
        try {
            view = viewClass.getConstructor(Context.class)
                    .newInstance(context);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 创建默认分组策略的适配器
     *
     * @param packet
     */
    public void setData(TablePacket packet) {
        // Groups by the "date" field.
        this.setDataGrouped(packet, "date");
    }

    public void setDataWithListener(TablePacket packet, View.OnClickListener listener,
                                    String bizType, String groupKey) {
        // The listener and bizType are not kept. Only the packet and the group key are used.
        this.setDataGrouped(packet, groupKey);
    }

    /**
     * 设置分组策略并刷新组对象
     *
     * @param packet
     */
    public void setDataWithGroup(TablePacket packet, OnGroup onGroup) {
        this.onGroup = onGroup;
        // An empty key sends titles to onGroup in both rebuildGroups and getView.
        this.setDataGrouped(packet, "");  //采用未定义的字段外的标题实现
    }

    /**
     * 挂接分组后的数据集
     *
     * @param packet
     * @param groupKey 分组字段
     */
    public void setDataGrouped(TablePacket packet, String groupKey) {
        this.packet = packet;
        this.groupKey = groupKey;
        this.rebuildGroups();
    }

    /**
     * 重新构造组
     */
    public void rebuildGroups() {
        //初始化下标映射
        if (indexMap != null) {
            indexMap = null;
        }
        this.indexCount = 0;
        if (packet != null && packet.getRowCount() > 0) {
            // The worst case is that every row starts a new group: one header per row, plus the
            // rows, plus END_MARK. For example, 3 rows give a length of 7.
            this.indexMap = new int[packet.getRowCount() * 2 + 1];

            //开始分组
            String group = "", current = "";
            for (int index = 0; index < packet.getRowCount(); index++) {
                packet.setRowIndex(index);
                if (Tool.isEmpty(groupKey)) {
                    //标题采用字段以外的实现
                    if (onGroup != null)
                        current = onGroup.getGroupField(packet);
                    else
                        current = "";
                } else {
                    current = packet.getStringValue(groupKey);
                }

                // Rows are grouped by runs, not by distinct values. Values A, A, B, A produce
                // [H,0,1,H,2,H,3], so the packet should already be ordered by the group value.
                // Leading rows whose value is empty get no header, because the cursor starts as
                // "".
                if (!group.equals(current)) {
                    //插入组头标题，表示非有效数据
                    indexMap[indexCount++] = GROUP_HEADER;

                    //用新数据做游标
                    group = Tool.isEmpty(current) ? "" : current;
                }

                //记录映射
                indexMap[indexCount++] = index;
            }

            //尾部追加标志
            indexMap[indexCount] = END_MARK;
        }
    }


    //分组字段取值监听
    public interface OnGroup {
        /**
         * Called once per row during rebuildGroups, and again for each newly bound header in
         * getView, with the packet already positioned at that row.
         */
        public String getGroupField(TablePacket packet);
    }

    public interface OnItemEventListener {
    }

    /**
     * Applied only to newly created MyStockInfoItemView items in getView.
     */
    public void setItemTextColor(int pressed_color) {
        itemTextColor = pressed_color;

    }

    /** Same as setDataWithGroup. */
    public void setPacket(TablePacket packet, OnGroup onGroup) {
        setDataWithGroup(packet, onGroup);
    }
}
