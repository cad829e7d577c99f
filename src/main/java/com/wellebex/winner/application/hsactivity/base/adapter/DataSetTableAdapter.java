/*
 * Binds the rows of a TablePacket to list item views of a DataSetTableView subclass that it builds
 * by reflection, and chooses the bind call from the item view's concrete type. The packet acts as
 * one shared cursor: getItem and getView move its row index and then return or bind that same
 * instance, so callers must read it before another position is requested. Check state lives in
 * checkedPositions and selectedPosition. getView sets selectedPosition while it binds check views,
 * and checkItem, uncheckItem and toggleItem all refuse to change that row. Each setData variant
 * replaces the packet, stores any listener or bizType it takes, and calls notifyDataSetChanged.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.application.hsactivity.base.items.NavigationView;
import com.wellebex.winner.application.hsactivity.trade.items.NewThridmarketQuoteView;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonFliterView;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonViewNew;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeCheckView;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Map;

public class DataSetTableAdapter<T extends DataSetTableView> extends
        BaseAdapter {

    protected NavigationView navigationView;
    private Class<T> viewClass;
    private Context context;
    private TablePacket packet;
    private TablePacket filterPacket;
    private String filterField;
    /**
     * When true, getItem returns the Integer 1 for the position just past the last row. It starts
     * false.
     */
    private boolean hasMore = false;

    private View.OnClickListener clickListener;

    private CompoundButton.OnCheckedChangeListener checkListener;

    // 当前页码
    private int pageIndex = 1;

    // 分页模式，-1 时根据页码控制上一页按钮
    private int pagingMode = -1;

    private Map<Integer, String> fieldLabels;

    private String bizType;

    /**
     * Row positions that are currently checked. getView reads this list to give each
     * SixTradeCheckView its state.
     */
    private ArrayList<Integer> checkedPositions = new ArrayList<Integer>();

    /**
     * Stays -1 until getView binds a check-view row whose main_flag is "1" and whose money_type is
     * "0". From then on that row cannot be checked or unchecked through the methods below.
     */
    private int selectedPosition = -1;

    public DataSetTableAdapter(Context context, Class<T> viewClass) {
        this.context = context;
        this.viewClass = viewClass;
    }

    /**
     * The title, field and page-size arguments are not stored, so this constructor behaves like
     * the two-argument one.
     */
    public DataSetTableAdapter(Context context, Class<T> viewClass,
                               ArrayList<String> listTile, ArrayList<String> listField,
                               int pageItemCount) {
        this.context = context;
        this.viewClass = viewClass;
    }

    /**
     * These values are read only in getView, which hands them to SixTradeButtonFliterView items
     * before each bind.
     */
    public void setFilterData(TablePacket filterPacket, String filterField) {
        this.filterPacket = filterPacket;
        this.filterField = filterField;
    }

    /**
     * 获得当前选中的项
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 勾选某项
     *
     * @param position
     * @param view
     */
    public void checkItem(int position, T view) {
        // The selected row is locked, so checking it does nothing and this method never adds it to
        // checkedPositions.
        if (position == selectedPosition)
            return;

        // Boxed so that the list holds and matches this value rather than an index.
        Integer obj = new Integer(position);
        // Adding only when the value is absent keeps each position in the list at most once, so a
        // single remove in uncheckItem clears it.
        if (!checkedPositions.contains(obj)) {
            checkedPositions.add(obj);
        }
        // A null view updates only the stored state. toggleItem relies on this and flips the view
        // itself.
        if (view == null) {
            return;
        }
        if (view instanceof SixTradeCheckView) {
            ((SixTradeCheckView) view).setCheck(true);
        }
    }

    /**
     * 取消勾选某项
     *
     * @param position
     * @param view
     */
    public void uncheckItem(int position, T view) {
        if (position == selectedPosition) {
            // 勾选项不能主动取消
            return;
        }

        Integer obj = new Integer(position);
        // remove(Object) is chosen because obj is an Integer. Passing an int would remove by index
        // instead.
        if (checkedPositions.contains(obj)) {
            checkedPositions.remove(obj);
        }
        if (view == null) {
            return;
        }
        if (view instanceof SixTradeCheckView) {
            ((SixTradeCheckView) view).setCheck(false);
        }
    }

    /**
     * 切换对应某项的勾选状态
     *
     * @param position
     */
    public void toggleItem(int position, T view) {
        if (position == selectedPosition) {
            // 勾选项不能主动取消
            return;
        }
        // The cast is unconditional, so callers must pass a SixTradeCheckView.
        SixTradeCheckView mView = (SixTradeCheckView) view;
        // The state changes with a null view so that the visual flip happens exactly once, through
        // toggleCheck. For example, if position 3 is unchecked, it is added to the list and the
        // view toggles on.
        if (isChecked(position)) {
            uncheckItem(position, null);
        } else {
            checkItem(position, null);
        }
        mView.toggleCheck();
    }

    /**
     * 是否勾选
     *
     * @param position
     * @return
     */
    public boolean isChecked(int position) {
        // The cast boxes the int, so contains compares by value.
        return checkedPositions.contains((Integer) position);
    }

    /**
     * Creates the navigation view on the first call and reuses it afterwards. The autoplay flag
     * does not affect the result.
     */
    public void ensureNavigation(boolean autoplay) {
        if (navigationView == null) {
            navigationView = new NavigationView(context);
        }
    }

    @Override
    public int getCount() {
        // With no packet yet, the list is empty.
        if (packet == null) {
            return 0;
        }
        return packet.getRowCount();
    }

    @Override
    public Object getItem(int position) {
        // Returns the shared packet positioned at the row, not a copy, and the next getItem or
        // getView call moves that cursor.
        if (position < packet.getRowCount()) {
            packet.setRowIndex(position);
            return packet;
        } else if (position == packet.getRowCount() && hasMore) {
            return 1;
        } else {
            return null;
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled NavigationView is discarded so that a new item view is built in its place
        // before the DataSetTableView casts below.
        if (convertView instanceof NavigationView) {
            convertView = null;
        }
        if (convertView == null) {
            // New views are laid out vertically, and their first child gets the list background
            // color.
            convertView = this.createItemView(context);
            ((DataSetTableView) convertView)
                    .setOrientation(LinearLayout.VERTICAL);
            ((DataSetTableView) convertView).getChildAt(0).setBackgroundColor(
                    context.getResources().getColor(R.color.white_list_bg));
        }
        // Moves the shared cursor before any bind so that the view reads this row.
        packet.setRowIndex(position);

        // The first instanceof test that matches decides which bind call runs, so the order of
        // these branches matters if the view classes extend one another.
        if (convertView instanceof SixTradeButtonFliterView) {
            ((SixTradeButtonFliterView) convertView).setFilter(filterPacket,
                    filterField);
            ((SixTradeButtonFliterView) convertView).bindButton(packet, position, bizType,
                    clickListener);
        } else if (convertView instanceof NewThridmarketQuoteView) {
            ((NewThridmarketQuoteView) convertView).bindButton(packet, position, bizType,
                    clickListener);
        } else if (convertView instanceof SixTradeButtonView) {
            ((SixTradeButtonView) convertView).bindButton(packet, position,
                    bizType, clickListener);
        } else if (convertView instanceof SixTradeButtonViewNew) {
            ((SixTradeButtonViewNew) convertView).bindButton(packet, position,
                    bizType, clickListener);
        } else if (convertView instanceof SixTradeCheckView) {
            packet.setRowIndex(position);
            // A row counts as new unless main_flag is "1". For example, main_flag "1" with
            // money_type "0" makes this position the locked selected row. main_flag "0" binds the
            // row as new and leaves selectedPosition alone.
            boolean isNew = !"1".equals(packet.getStringValue("main_flag"));
            if (!isNew && "0".equals(packet.getStringValue("money_type"))) {
                // 查找当前的勾选项
                selectedPosition = position;
            }
            ((SixTradeCheckView) convertView).bindCheckData(packet, position,
                    checkedPositions.contains(position), checkListener, isNew);
        } else {
            ((DataSetTableView) convertView).bindData(packet, position);
        }

        ((DataSetTableView) convertView).setBackgroundColor(context
                .getResources().getColor(R.color.white_list_bg));

        return convertView;
    }

    /**
     * viewClass needs a public constructor that takes a single Context. On any reflection failure
     * the stack trace is printed and null is returned.
     */
    public T createItemView(Context context) {
        T view = null;
        try {
            view = viewClass.getConstructor(Context.class).newInstance(context);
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
        }
        return view;
    }


    public void setData(TablePacket packet) {
        this.packet = packet;
        notifyDataSetChanged();
    }

    /**
     * The handler argument is not kept, so this does the same as setData.
     */
    public void setDataWithHandler(TablePacket packet, Handler handler) {
        this.packet = packet;
        notifyDataSetChanged();
    }

    /**
     * The listener and bizType are passed to the button-style item views on every getView.
     */
    public void setDataWithClick(TablePacket packet, View.OnClickListener listener,
                                 String bizType) {
        this.packet = packet;
        this.clickListener = listener;
        this.bizType = bizType;
        notifyDataSetChanged();
    }

    /**
     * The listener reaches only SixTradeCheckView items, through bindCheckData.
     */
    public void setDataWithCheck(TablePacket packet, CompoundButton.OnCheckedChangeListener listener) {
        this.packet = packet;
        this.checkListener = listener;
        notifyDataSetChanged();
    }

    /**
     * 设置数据
     *
     * @param packet
     * @param listener 点击监听事件
     */
    public void setDataWithListener(TablePacket packet, View.OnClickListener listener) {
        this.packet = packet;
        this.clickListener = listener;
        notifyDataSetChanged();
    }


    /**
     * Creates the navigation view if needed. While pagingMode is -1, it enables the previous
     * button only for pages above 1: page 1 disables it and page 2 enables it.
     */
    public void setPage(int pageIndex) {
        this.ensureNavigation(true);
        this.pageIndex = pageIndex;
        if (pagingMode == -1) {
            if (this.pageIndex > 1) {
                this.navigationView.getPreButton().setEnabled(true);
            } else {
                this.navigationView.getPreButton().setEnabled(false);
            }
        }
    }

    public void onPositionChanged(int position) {
    }

    public void setFieldLabels(Map<Integer, String> fieldLabels) {
        this.fieldLabels = fieldLabels;
    }
}
