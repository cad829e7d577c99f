/*
 * Shows quote groups in an expandable list where each group name keys a sort packet in a map, and
 * each expanded group draws up to three of that packet's rows as clickable cells. Callers set the
 * group names, the packet map and the display field ids, then call refresh(), which creates the
 * adapter once and afterwards only redraws it. Packets are read through a row cursor: setIndex(i)
 * picks a row and getCodeInfo() and getFieldString() read that row, so every pass here moves the
 * shared cursor. Tapping a cell or a child rebuilds a stock list from every row of the group's
 * packet, hands it to the application object and opens detail for one row, while each header's
 * load-more area reports its group position to a registered listener.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsBlockPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsSortPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRtdAutoPacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.DataAdapter;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.SortListFactory;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QHMainQuoteExpandList extends LinearLayout {
    private List<TextView> textViews = new ArrayList<TextView>();
    private CustomExpandableListView expandList;
    /**
     * Cleared and refilled on each cell or child click, and this same list instance is what gets
     * passed to the application's setStockList.
     */
    List<Stock> stocks = new ArrayList<Stock>();
    Context context;
    /**
     * Keyed by group name; a name in groups with no entry here gives that group zero children.
     */
    Map<String, QuoteMacsSortPacket> packets = new HashMap<String, QuoteMacsSortPacket>();
    /**
     * Field ids passed to SortListFactory.buildDataElements when a cell is drawn; the cell code
     * reads elements 0, 2 and 3 of the result, so these fields must yield at least four elements.
     */
    protected byte[] qhFields;
    protected byte[] blockShowFields;
    OnLoadMoreClickListener loadMoreListener;
    /**
     * Static, so it is shared by every instance; set to the tapped group's packet when a cell is
     * clicked.
     */
    public static QuoteMacsSortPacket currentPacket;
    private QuoteExpandAdapter adapter;
    List<String> groups;
    protected byte[] showFields;
    /**
     * When true, every refresh() expands all groups again, including ones the user collapsed.
     */
    private boolean expand = true;

    public QHMainQuoteExpandList(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public QHMainQuoteExpandList(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Called from both constructors; the child click listener is attached here, before any adapter
     * exists.
     */
    public void initView() {
        LayoutInflater.from(context).inflate(R.layout.main_quote_expand_list, this);
        expandList = (CustomExpandableListView) findViewById(R.id.expand_list);
        expandList.setOnChildClickListener(childClickListener);
    }

    /**
     * setGroup and setMap must come first, because creating or notifying the adapter and the
     * expand loop read groups.size() and the packet map.
     */
    public void refresh() {
        if (adapter == null) {
            adapter = new QuoteExpandAdapter();
            expandList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        if (expand) {
            for (int index = 0; index < adapter.getGroupCount(); index++) {
                expandList.expandGroup(index);
            }
        }
    }

    /**
     * Only takes effect on the next refresh().
     */
    public void setIsExpand(boolean pHskzShare) {
        expand = pHskzShare;
    }

    /**
     * Leaves the adapter field untouched, so a later refresh() installs the internal adapter over
     * this one if none was created yet, or else only notifies the internal one.
     */
    public void setAdapter(BaseExpandableListAdapter adapter) {
        expandList.setAdapter(adapter);
    }

    /**
     * The list order fixes group positions, and each name is used as a key into the packet map.
     */
    public void setGroup(List<String> groups) {
        this.groups = groups;
    }

    public void setMap(Map<String, QuoteMacsSortPacket> packets) {
        this.packets = packets;
    }

    /**
     * Stored as a copy, so later changes to the caller's array are not seen; a null argument
     * throws.
     */
    public void setQhFields(byte[] fields) {
        qhFields = fields.clone();
    }

    /**
     * Throws if setShowFields was never called, since the field starts out null.
     */
    public byte[] getShowFields() {
        return showFields.clone();
    }

    public void setShowFields(byte[] showFields) {
        this.showFields = showFields.clone();
    }

    public void setBlockShowFields(byte[] showFields) {
        blockShowFields = showFields.clone();
    }

    public void setOnLoadMoreClickListener(OnLoadMoreClickListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * Redraws only when locateCode succeeds for the code at the sort packet's current row;
     * refresh() must have run first, because adapter is null until then.
     */
    public void applySort(QuoteRtdAutoPacket packet, QuoteMacsSortPacket sortpacket, byte[] sortFields) {
        if (packet.locateCode(sortpacket.getCodeInfo())) {
            SortListFactory.updateFromAutoPacket(sortpacket, packet, sortFields);
            adapter.notifyDataSetChanged();
        }
    }

    public void onQuoteFields(QuoteFieldsPacket fieldsPacket, List<CodeInfo> codeInfos) {

    }

    /**
     * Groups come from the name list; a group's child is its whole packet, since getChild ignores
     * childPosition.
     */
    class QuoteExpandAdapter extends BaseExpandableListAdapter {
        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return packets.get(groups.get(groupPosition));
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;

        }

        @Override
        public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            QhHolder holder;
            View cView = null;
            // Reuses the row only when it already carries a holder tag; any other row is replaced
            // by a freshly inflated layout.
            if (convertView != null && !(convertView == null || convertView.getTag() == null)) {
                cView = convertView;
                holder = (QhHolder) convertView.getTag();
            } else {
                holder = new QhHolder();
                if (convertView != null) {
                    ((LinearLayout) convertView).removeAllViews();
                }
                // Always true here, since the holder was just created; each array has three slots,
                // one per cell.
                if (holder.blockNames == null) {
                    holder.valueLayouts = new LinearLayout[3];
                    holder.blockNames = new TextView[3];
                    holder.blockPercents = new TextView[3];
                    holder.leadStockValues = new TextView[3];
                    holder.leadStockPercents = new TextView[3];
                }
                View layout = LayoutInflater.from(context).inflate(R.layout.qhhlayout, null);
                holder.valueLayouts[0] = (LinearLayout) layout.findViewById(R.id.qhvlayout1);
                holder.valueLayouts[1] = (LinearLayout) layout.findViewById(R.id.qhvlayout2);
                holder.valueLayouts[2] = (LinearLayout) layout.findViewById(R.id.qhvlayout3);
                holder.blockNames[0] = (TextView) layout.findViewById(R.id.block_name1);
                holder.blockNames[1] = (TextView) layout.findViewById(R.id.block_name2);
                holder.blockNames[2] = (TextView) layout.findViewById(R.id.block_name3);
                holder.blockPercents[0] = (TextView) layout.findViewById(R.id.block_percent1);
                holder.blockPercents[1] = (TextView) layout.findViewById(R.id.block_percent2);
                holder.blockPercents[2] = (TextView) layout.findViewById(R.id.block_percent3);
                holder.leadStockValues[0] = (TextView) layout.findViewById(R.id.lead_stock_value1);
                holder.leadStockValues[1] = (TextView) layout.findViewById(R.id.lead_stock_value2);
                holder.leadStockValues[2] = (TextView) layout.findViewById(R.id.lead_stock_value3);
                holder.leadStockPercents[0] = (TextView) layout.findViewById(R.id.lead_stock_percent1);
                holder.leadStockPercents[1] = (TextView) layout.findViewById(R.id.lead_stock_percent2);
                holder.leadStockPercents[2] = (TextView) layout.findViewById(R.id.lead_stock_percent3);
                layout.setTag(holder);
                cView = layout;
            }

            // Looked up again on each bind, so it reflects the map's current packet for the group.
            QuoteMacsSortPacket packet = packets.get(groups.get(groupPosition));
            // Only child 0 is drawn, which is the only child getChildrenCount allows.
            if (childPosition == 0) {
                textViews.clear();
                int num = 0;
                // Walks packet rows in order, skipping rows with no code or an excluded code, and
                // fills cells left to right; once i reaches 3 with three cells filled the loop
                // breaks. For example, if row 0 is excluded and rows 1 to 3 are valid, the cells
                // show rows 1, 2 and 3, and at i = 4 num is 3, so it stops.
                for (int i = childPosition * QHMianView.pageSize; i < (childPosition + 1) * QHMianView.pageSize; i++) {
                    if (i < 3 || num < 3) {
                        packet.setIndex(i);
                        if (packet.getCodeInfo() != null&&packet.getCodeInfo().getCode()!=null) {
                            if (!Tool.isExcludedCode(packet.getCodeInfo())) {
                                // The tag stores the packet row index i, not the list's child
                                // position, so itemClickListener can move the cursor back to this
                                // exact row.
                                holder.valueLayouts[num].setOnClickListener(itemClickListener);
                                Map<String, String> keys = new HashMap<String, String>(5);
                                keys.put("groupPosition", groupPosition + "");
                                keys.put("childPosition", i + "");
                                holder.valueLayouts[num].setTag(keys);
                                DataAdapter.DataElement[] elements = SortListFactory.buildDataElements(packet, qhFields);
                                holder.blockNames[num].setText(elements[0].getText());
                                // This Stock is used only to work out the value and percent texts
                                // for the cell.
                                Stock stock = new Stock();
                                stock.setStockName(packet.getFieldString((byte) 1));
                                stock.setCodeInfo(packet.getCodeInfo());

                                holder.blockPercents[num].setText(elements[2].getText());
                               try{
                                // Prices are parsed from text and divided by 1000, so "3500"
                                // becomes 3.5. A "--" text throws, and this cell's value and
                                // percent texts are then shown as "--".
                                stock.setPrevClosePrice(Float.parseFloat(elements[3].getText()) / 1000);
                                stock.setNewPrice(Float.parseFloat(elements[2].getText()) / 1000);
                                holder.leadStockValues[num].setText(stock.getQHZDFnum());
                                // Any percent text not starting with a minus sign gets a leading
                                // plus, zero included.
                                if (!stock.getAnyPersent().startsWith("-")) {
                                    holder.leadStockPercents[num].setText("+" + stock.getAnyPersent());
                                } else {
                                    holder.leadStockPercents[num].setText(stock.getAnyPersent());
                                }
                               }catch(Exception e){
                                holder.leadStockValues[num].setText("--");
                                holder.leadStockPercents[num].setText("--");
                               }
                                // Colors the percent text by comparing elements 2 and 3; when
                                // skipped, the cell keeps its current text color, which on a
                                // reused row may come from earlier data.
                                if (!"--".equals(elements[2].getText()) && !"--".equals(packet.getFieldString((byte) 2))) {
                                    holder.blockPercents[num].setTextColor(context.getResources().getColor((ColorUtils.colorForFloatChange(Float.valueOf(elements[2].getText())
                                            , Float.valueOf(elements[3].getText())))));
                                }
                                num++;
                            }
                        }
                    } else {
                        break;
                    }
                }
                // Blanks and unhooks the unused cells so a reused row does not keep an earlier
                // group's texts or click tags, which would open a stale row.
                for (; num < 3; num++) {
                    holder.valueLayouts[num].setOnClickListener(null);
                    holder.valueLayouts[num].setTag(null);
                    holder.blockNames[num].setText("");
                    holder.blockPercents[num].setText("");
                    holder.leadStockValues[num].setText("");
                    holder.leadStockPercents[num].setText("");
                }
            }
            return cView;
        }

        /**
         * Shared by every cell in the adapter; it relies on the map tag set in getChildView.
         */
        OnClickListener itemClickListener = new OnClickListener() {
            public void onClick(View v) {
                Map<String, String> keys = (Map) v.getTag();
                int groupPosition = Integer.parseInt(keys.get("groupPosition"));
                int childPosition = Integer.parseInt(keys.get("childPosition"));
                stocks.clear();
                currentPacket = packets.get(groups.get(groupPosition));
                // Every row goes into the list even when its prices fail to parse; such a stock
                // then keeps whatever prices Stock starts with. Prices come from fields 2 and 49
                // divided by 1000, so "3500" becomes 3.5.
                for (int i = 0; i < currentPacket.getDataSize(); i++) {
                    currentPacket.setIndex(i);
                    Stock stock = new Stock();
                    stock.setStockName(currentPacket.getFieldString((byte) 1));
                    stock.setCodeInfo(currentPacket.getCodeInfo());
                    try {
                        stock.setPrevClosePrice(Float.parseFloat(currentPacket.getFieldString((byte) 2)) / 1000);
                        stock.setNewPrice(Float.parseFloat(currentPacket.getFieldString((byte) 49)) / 1000);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    stocks.add(stock);
                }
                WinnerApplication.getInstance().setStockList(stocks);
                // Comes after the loop, whose own setIndex(i) calls would otherwise follow this one, so
                // the getCodeInfo() reads below use the clicked row.
                currentPacket.setIndex(childPosition);
                Stock stock = new Stock();
                stock.setCodeInfo(currentPacket.getCodeInfo());
                stock.setStockName(currentPacket.getFieldString((byte) 1));
                // No null check here, because cells only get this listener when getCodeInfo() and its code
                // were non-null.
                ForwardUtils.openStockDetail(context, stock);
            }
        };

        /**
         * A null packet, such as a group name missing from the map, gives no child, so nothing is
         * drawn under that header.
         */
        @Override
        public int getChildrenCount(int groupPosition) {
            if (packets.get(groups.get(groupPosition)) == null) {
                return 0;
            } else {
                if (packets.get(groups.get(groupPosition)) instanceof QuoteMacsBlockPacket) {
                    // Block packets show a single child, holding up to three rows, once they have
                    // any row. Any other packet shows a single child.
                    return Math.min(1, packets.get(groups.get(groupPosition)).getDataSize());
                } else {
                    return 1;
                }
            }

        }

        @Override
        public Object getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            View cView = null;
            QhGroupHolder holder;
            if (convertView != null && !(convertView == null || convertView.getTag() == null)) {
                cView = convertView;
                holder = (QhGroupHolder) convertView.getTag();
            } else {
                holder = new QhGroupHolder();
                if (convertView != null) {
                    ((LinearLayout) convertView).removeAllViews();
                }
                View layout = LayoutInflater.from(context).inflate(R.layout.quote_hs_group_item, null);
                holder.dropImg = (ImageView) layout.findViewById(R.id.drop_img);
                holder.loadMoreLayout = (LinearLayout) layout.findViewById(R.id.ll_load_more);
                holder.groupName = (TextView) layout.findViewById(R.id.group_name);
                holder.divider = (TextView) layout.findViewById(R.id.divde);
                layout.setTag(holder);
                cView = layout;
            }
            holder.loadMoreLayout.setVisibility(View.VISIBLE);
            if (isExpanded) {
                holder.dropImg.setImageResource(R.drawable.quote_open_group);
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.dropImg.setImageResource(R.drawable.quote_close_group);
                holder.divider.setVisibility(View.VISIBLE);
            }
            holder.groupName.setText(groups.get(groupPosition));
            // A new listener is set on each bind so it captures this groupPosition;
            // loadMoreListener must be registered before a tap, as it is called without a null
            // check.
            holder.loadMoreLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    loadMoreListener.onLoadMoreClick(groupPosition);
                }
            });
            return cView;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are plain positions, which change when groups or data change.
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Returning true lets taps on a child reach childClickListener.
            return true;
        }
    }

    /**
     * Builds the same full stock list as itemClickListener, but moves the cursor to childPosition,
     * which is always 0 here because each group has at most one child, so it opens the group's
     * first row.
     */
    ExpandableListView.OnChildClickListener childClickListener = new ExpandableListView.OnChildClickListener() {

        @Override
        public boolean onChildClick(ExpandableListView parent, View v,
                                    int groupPosition, int childPosition, long id) {
            stocks.clear();
            QuoteMacsSortPacket sortPacket = packets.get(groups.get(groupPosition));
            for (int i = 0; i < sortPacket.getDataSize(); i++) {
                sortPacket.setIndex(i);
                Stock stock = new Stock();
                stock.setStockName(sortPacket.getFieldString((byte) 1));
                stock.setCodeInfo(sortPacket.getCodeInfo());
                try {
                    stock.setPrevClosePrice(Float.parseFloat(sortPacket
                            .getFieldString((byte) 2)) / 1000);
                    stock.setNewPrice(Float.parseFloat(sortPacket
                            .getFieldString((byte) 49)) / 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                stocks.add(stock);
            }
            WinnerApplication.getInstance().setStockList(stocks);
            sortPacket.setIndex(childPosition);
            Stock stock = new Stock();
            stock.setCodeInfo(sortPacket.getCodeInfo());
            stock.setStockName(sortPacket.getFieldString((byte) 1));
            if (sortPacket.getCodeInfo() != null) {
                ForwardUtils.openStockDetail(context, stock);
            }
            // Returns false, so the click is reported as not handled to the list view.
            return false;
        }
    };

    /**
     * Receives the position of the group whose load-more area was tapped.
     */
    public static interface OnLoadMoreClickListener {
        void onLoadMoreClick(int groupPosition);
    }

    /**
     * Index k of each array belongs to the k-th of the three cells in a child row.
     */
    static class QhHolder {
        private LinearLayout valueLayouts[];
        private TextView blockNames[];
        private TextView blockPercents[];
        private TextView leadStockValues[];
        private TextView leadStockPercents[];

    }


    /**
     * Views of one group header, kept as the header view's tag for reuse.
     */
    static class QhGroupHolder {
        TextView groupName;
        ImageView dropImg;
        LinearLayout loadMoreLayout;
        TextView divider;
    }
}
