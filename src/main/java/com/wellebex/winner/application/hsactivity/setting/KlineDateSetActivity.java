/*
 * Shows the user's stored K-line periods as a reorderable list, where each row can be checked,
 * moved to the top, or dragged to a new place. Reordering goes through saveKlineDate, which shifts
 * an entry inside the runtime config's period array, rejoins the array with colons, saves it under
 * "kline_date", and reloads the list. Selection state lives in checkMap, with indextab counting
 * the rows marked "1". Each click on a check icon pushes the list, the map and that count to a
 * DeletePopWindow, and its listener resets every mark to "0".
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.quote.base.items.DeletePopWindow;
import com.wellebex.winner.application.widget.ListViewInterceptor;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsLog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * K线设置
 */
public class KlineDateSetActivity extends AbstractActivity {

    /**
     * Static so it survives the trip to the add screen; when set, the next onResume reloads with
     * reset, which clears all check marks.
     */
    static boolean isNeedReset;
    private ListViewInterceptor listView;
    private LinearLayout addKlinedate;
    /**
     * Maps each period string to "1" when checked or "0" when not; keys are the period text, so
     * two equal strings share one mark.
     */
    HashMap<String, String> checkMap;
    ArrayList<String> datelist;
    IconicAdapter iconAdapter = null;
    DeletePopWindow deletePopWindow;
    /**
     * Number of checked rows; it rises and falls with check clicks and goes back to 0 on every
     * reset.
     */
    int indextab = 0;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.kline_date_set);

        listView = (ListViewInterceptor) findViewById(R.id.edit_kline_list);
        listView.setDropListener(onDrop);
        listView.setOnDragListener(onDrag);
        addKlinedate = (LinearLayout) findViewById(R.id.addKlinedate);
        addKlinedate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                isNeedReset = true;
                ForwardUtils.forwardTo(KlineDateSetActivity.this, "1-20-6-1");
            }
        });
        datelist = new ArrayList<String>();
        checkMap = new HashMap<String, String>(20);
        TextView addNormal = (TextView) findViewById(R.id.tv_add_normal);
        // Only the theme value "1" changes the add label's color; any other value keeps the
        // layout's color.
        if ("1".equals(WinnerApplication.getInstance().getParamConfig().getParamValue("app_theme_style"))) {
            addNormal.setTextColor(getResources().getColor(R.color._3491f6));
        }
        loadListView(true);
    }

    @Override
    protected boolean isNeedTopJiange() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        titleTv.setText("常用周期设置");
        // onWellebexCreate has already loaded with reset, so a normal resume only refreshes the
        // rows.
        if (isNeedReset) {
            loadListView(true);
            isNeedReset = false;
        } else {
            loadListView(false);
        }
    }

    /**
     * Re-reads the period list from the runtime config and hands it to the adapter. With isReset
     * it also marks every period "0", zeroes indextab and sets the adapter again; otherwise the
     * adapter is only set when the list has none yet.
     */
    final void loadListView(boolean isReset) {
        datelist = WinnerApplication.getInstance().getRuntimeConfig().getKlineDateList();
        if (iconAdapter == null) {
            iconAdapter = new IconicAdapter(datelist);
        } else {
            iconAdapter.setDates(datelist);
        }
        if (isReset) {
            for (int i = 0; i < datelist.size(); i++) {
                checkMap.put(datelist.get(i), "0");
            }
            indextab = 0;
        }
        if (listView.getAdapter() == null || isReset)
            listView.setAdapter(iconAdapter);
        iconAdapter.notifyDataSetChanged();
    }

    /**
     * Called when a drag ends: it unhides the dragged row and then writes the new order to the
     * stored config.
     */
    private ListViewInterceptor.DropListener onDrop = new ListViewInterceptor.DropListener() {

        @Override
        public void drop(int from, int to) {
            HsLog.log("editdrop", "from=" + from + "//////to=" + to);
            if (iconAdapter == null)
                return;
            iconAdapter.setHiddenPosition(-1);
            iconAdapter.notifyDataSetChanged();
            SortingKlineDate(from, to);
        }
    };
    private ListViewInterceptor.OnDragListener onDrag = new ListViewInterceptor.OnDragListener() {

        // Called during a drag: it moves the item inside the adapter's own list and hides the row
        // at its new spot, so the floating drag view is the only copy shown.
        @Override
        public void drag(int from, int to) {
            if (iconAdapter == null)
                return;
            iconAdapter.moveItem(from, to);
            iconAdapter.setHiddenPosition(to);
            iconAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Finds where the dropped row and its neighbour sit in the freshly read stored list, then
     * moves the stored entry there. If from equals to, both strings stay " ", nothing matches, and
     * nothing is saved.
     */
    final void SortingKlineDate(int from, int to) {
        HsLog.log("list", "from=" + from + "%^%^%to=" + to);
        String fromdate = " ";
        String todate = " ";
        int fromDatePosition = -1;
        int toDatePosition = -1;
        datelist = WinnerApplication.getInstance().getRuntimeConfig().getKlineDateList();
        // The dragged item now sits at index to in the adapter; its neighbour is the row just
        // above it when dragging down and the row just below when dragging up.
        if (from < to) {
            fromdate = iconAdapter.dates.get(to);
            todate = iconAdapter.dates.get(to - 1);
        } else if (from > to) {
            fromdate = iconAdapter.dates.get(to);
            todate = iconAdapter.dates.get(to + 1);
        }

        HsLog.log("list", "fromdate=" + fromdate + "%^%^%todate=" + todate);
        for (int i = 0; i < datelist.size(); i++) {
            if (datelist.get(i).equals(fromdate)) {
                fromDatePosition = i;
            }
            if (datelist.get(i).equals(todate)) {
                toDatePosition = i;
            }
        }
        // Saves only when both strings were found; a missing one leaves its position at -1.
        if (fromDatePosition != -1 && toDatePosition != -1)
            saveKlineDate(fromDatePosition, toDatePosition);
    }

    /**
     * Moves dates[from] to index to by shifting the entries in between one step. Example:
     * [A,B,C,D] with from=3 and to=1 keeps D, shifts C and B right, giving [A,D,B,C], which is
     * saved as "A:D:B:C".
     */
    protected void saveKlineDate(int from, int to) {
        String[] dates = getWinnerApplication().getRuntimeConfig().getKlineDateArray();
        if (from > to) {
            String baseTemp = dates[from];
            for (; from > to; from--) {
                dates[from] = dates[from - 1];
            }
            dates[to] = baseTemp;
        } else {
            String baseTemp = dates[from];
            for (; from < to; from++) {
                dates[from] = dates[from + 1];
            }
            dates[to] = baseTemp;
        }
        // 重新拼接周期
        StringBuilder sb = new StringBuilder();
        for (String i : dates) {
            sb.append(i);
            sb.append(":");
            HsLog.log("list", "date=" + sb.toString());
        }
        // Every entry gets a ':' after it, so the last one is cut off before saving; an empty
        // array gives an empty string.
        if (sb.toString().endsWith(":")) {
            sb = new StringBuilder(sb.toString().substring(0, sb.toString().length() - 1));
        }
        getWinnerApplication().getRuntimeConfig().saveString("kline_date", sb.toString());
        // Reloads without reset, so check marks keyed by period text stay in place after a
        // reorder.
        loadListView(false);
    }

    /**
     * Uses the activity's datelist rather than the adapter's dates, so both must hold the same
     * order when rows are drawn.
     */
    private void fillItem(KlineDateSetActivity.ViewHolder holder, int position) {
        holder.dateText.setText(datelist.get(position));
        // icon
        if ("1".equals(checkMap.get(datelist.get(position)))) {
            holder.checkIcon.setImageResource(R.drawable.klinetime_select);
        } else
            holder.checkIcon.setImageResource(R.drawable.klinetime_not_select);
    }

    static class ViewHolder {
        LinearLayout iconLayout;
        TextView dateText;
        ImageView upIcon;
        ImageView checkIcon;

        private ViewHolder() {
        }
    }

    /**
     * When the popup reports a click, the list is reloaded with reset, which sets every mark to
     * "0" and indextab to 0.
     */
    DeletePopWindow.TestListener listener = new DeletePopWindow.TestListener() {

        @Override
        public void onclick() {
            loadListView(true);
        }
    };

    /**
     * Keeps its own dates reference, which setDates replaces. getCount reads it, so the row count
     * follows the latest list given to it.
     */
    class IconicAdapter extends ArrayAdapter<String> {
        private static final int DEFAULT_LIMIT = 300;
        /**
         * Index of the row drawn invisible while it is being dragged; -1 means no row is hidden.
         */
        private int hiddenPosition = -1;
        public ArrayList<String> dates;

        IconicAdapter(ArrayList<String> dates) {
            super(KlineDateSetActivity.this, R.layout.kline_item_list_element, dates);
            this.dates = dates;
        }

        @Override
        public int getCount() {
            return dates.size();
        }

        public void setDates(ArrayList<String> dates) {
            this.dates = dates;
        }

        public ArrayList<String> getDates() {
            return dates;
        }

        /**
         * 拖动排序
         *
         * @param from
         *            拖动前的位置
         * @param to
         *            拖动后的位置
         */
        public void moveItem(int from, int to) {
            // remove on an empty list would throw, so an empty list is left as it is.
            if (dates.size() == 0) {
                return;
            }
            // Remove then insert: moving from 0 to 2 in [A,B,C] gives [B,C,A].
            dates.add(to, dates.remove(from));
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row and holder are built for every call and convertView is not reused, so the
            // listeners always capture the current position.
            final ViewHolder holder = new ViewHolder();
            LayoutInflater inflater = getLayoutInflater();
            View row = inflater.inflate(R.layout.kline_item_list_element, parent, false);

            holder.dateText = (TextView) row.findViewById(R.id.time);
            holder.upIcon = (ImageView) row.findViewById(R.id.up);
            holder.checkIcon = (ImageView) row.findViewById(R.id.select);
            holder.iconLayout = (LinearLayout) row.findViewById(R.id.icon);
            row.setMinimumHeight(60);
            holder.checkIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A row marked "0" becomes checked. The popup is created once, shown if it is
                    // hidden, and given the new map and count.
                    if ("0".equals(checkMap.get(datelist.get(position)))) {

                        // Counted before update so the popup receives the total that includes this
                        // row.
                        indextab++;
                        if (deletePopWindow == null) {
                            deletePopWindow = new DeletePopWindow((Activity) getContext());
                            deletePopWindow.setData(datelist);
                            deletePopWindow.setTestListener(listener);
                        }
                        if (!deletePopWindow.isShowing())
                            deletePopWindow.show();
                        checkMap.put(datelist.get(position), "1");
                        deletePopWindow.setData(datelist);
                        deletePopWindow.update(checkMap, indextab);
                        holder.checkIcon.setImageResource(R.drawable.klinetime_select);
                    } else {
                        // Any mark other than "0", including "1", is treated as checked, so this
                        // branch unchecks the row.
                        indextab--;
                        checkMap.put(datelist.get(position), "0");
                        deletePopWindow.setData(datelist);
                        deletePopWindow.update(checkMap, indextab);
                        holder.checkIcon.setImageResource(R.drawable.klinetime_not_select);
                        // The popup closes once no row is left checked.
                        if (indextab == 0) {
                            if (deletePopWindow != null)
                                deletePopWindow.dismiss();
                        }
                    }
                }
            });
            holder.upIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    HsLog.log("list", "from=" + position);
                    // The up icon moves this row's period to the front of the stored array and
                    // then reloads.
                    saveKlineDate(position, 0);
                }
            });

            fillItem(holder, position);
            // Only the row being dragged is hidden; any other row stays visible.
            if (position == hiddenPosition) {
                row.setVisibility(View.INVISIBLE);
            }

            return (row);
        }

        public void setHiddenPosition(int hiddenPosition) {
            this.hiddenPosition = hiddenPosition;
        }
    }
}
