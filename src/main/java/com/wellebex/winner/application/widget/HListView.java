/*
 * Builds a table-style header and list: a row of column titles, a thin divider, then a
 * MyContainner holding the rows, with each title label sized to a fixed share of the screen width.
 * The title row keeps the first label as its own child and puts the other labels into a nested
 * row. Methods that take a column index therefore map 0 to that first label and n to child n-1 of
 * the nested row. List calls are forwarded to the container, and the sort and text updates run on
 * the main thread. buildTitle or setTitle must run before any title lookup, since the nested row
 * only exists after that.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.Tool;

public class HListView extends LinearLayout {
    /**
     * Created in the two-argument constructor; adapter, selection, listener and padding calls are
     * forwarded to it.
     */
    MyContainner listContainer;
    /**
     * Nested row that holds every title label after the first; each buildTitle call replaces it
     * with a new one.
     */
    LinearLayout contentLayout;
    /**
     * Title row: once buildTitle has run, child 0 is the first label and child 1 is contentLayout.
     */
    LinearLayout titleLayout;
    private int titleTextColor;
    private float titleTextSize;
    /**
     * Taken from the font_smaller dimension converted from pixels to sp; used when the size
     * attribute is absent.
     */
    private float defaultTitleSize;

    public void setTitleTextSize(float titleTextSize) {
        this.titleTextSize = titleTextSize;
        // Walks the whole title row, including the nested row, so labels that already exist take
        // the new size.
        setTitleTextSizeRecursive(titleLayout);
    }

    public void setTitleTextColor(int color) {
        this.titleTextColor = color;
        // Recolors every existing label, including labels that buildTitle left without the title
        // color.
        setTitleTextColorRecursive(titleLayout);
    }

    public void setPageChangListener(PagerListener listener) {
        listContainer.setPageListener(listener);
    }

    public void setSinglePagerListener(SinglePagerListener pagerListener) {
        listContainer.setSinglePagerListener(pagerListener);
    }

    public View getTitleView(int column) {
        // Child 1 of the title row is the nested row, so column is counted from 1 here: column 1
        // returns the label built from titles[1].
        return ((ViewGroup) titleLayout.getChildAt(1)).getChildAt(column - 1);
    }

    private static final int DEFAULT_COLUMNS = 4;

    /**
     * Pixel width given to each label; it starts as the screen width divided by DEFAULT_COLUMNS.
     */
    private int columnWidth;
    /**
     * buildTitle sets this one instance on every label it creates, so a later change to its width
     * reaches all of those labels.
     */
    private android.widget.LinearLayout.LayoutParams columnLayoutParams;

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HListView);
        defaultTitleSize = Tool.pxToSp(Tool.getDimenPixel(R.dimen.font_smaller));
        // Styleable index 3 supplies the title size, index 2 the title color and index 1 the title
        // background; each falls back to a default when unset.
        titleTextSize = ta.getFloat(3, defaultTitleSize);
        titleTextColor = ta.getColor(2, ColorUtils.getColorById(R.color._666666));
        Drawable titileBackgroud = ta.getDrawable(1);
        ta.recycle();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Example: a 1080-pixel-wide screen gives 1080 / 4 = 270 pixels per column.
        columnWidth = dm.widthPixels / DEFAULT_COLUMNS;
        columnLayoutParams = new LayoutParams(columnWidth, LayoutParams.MATCH_PARENT);

        // The container is built from the same attribute set as this view.
        listContainer = new MyContainner(context, attrs);

        //column title
        titleLayout = new LinearLayout(context);

        if (titileBackgroud != null) {
            titleLayout.setBackgroundDrawable(titileBackgroud);
        }

        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        titleLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(R.dimen.title_height)));

        // Hands the title row to the container, so both objects refer to the same view.
        listContainer.setTitle(titleLayout);

        //set layout parameters
        listContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.setOrientation(LinearLayout.VERTICAL);

        listContainer.setBackgroundColor(getContext().getResources().getColor(R.color.white));

        // Fixes the child order of this vertical layout: the title row, a divider 0.5 dp high,
        // then the container, which fills the rest.
        addView(titleLayout);
        View divierView = new View(getContext());
        divierView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, Tool.dpToPx(0.5f)));
        divierView.setBackgroundColor(ColorUtils.getColorById(R.color.divide_color));
        addView(divierView);
        addView(listContainer);
        // The margins reach the container only if layout params already exist during construction;
        // otherwise no margin is set.
        LayoutParams pmParams = (LayoutParams) getLayoutParams();
        if (pmParams != null) {
            listContainer.setMargin(pmParams.leftMargin + pmParams.rightMargin);
        }
    }

    /**
     * Builds none of the children, so listContainer, titleLayout and columnLayoutParams stay null;
     * the other methods rely on the two-argument constructor.
     */
    public HListView(Context context) {
        super(context);
    }

    @Override
    public void setOnCreateContextMenuListener(OnCreateContextMenuListener l) {
        // The context-menu listener goes to the row container instead of to this view.
        listContainer.setOnCreateContextMenuListener(l);
    }

    public void setItemPadding(int top, int bottom, int left, int right) {
        titleLayout.setPadding(left, top, right, bottom);
        // The title row gets the padding in (left, top, right, bottom) order. Example for the
        // width: columnWidth 270 with left and right both 16 gives 270 - 32 / 4 - 1 = 261, and
        // integer division drops any fraction.
        columnLayoutParams.width = (columnWidth - (left + right) / 4 - 1);
        listContainer.applyPadding(top, bottom, left, right);
    }

    public void setTitleBackgroud(int backgroudResId) {
        titleLayout.setBackgroundResource(backgroudResId);
    }

    public void setTitleBackgroudColor(int color) {
        titleLayout.setBackgroundColor(color);
    }

    public void setTitleBackgroud(Drawable drawable) {
        titleLayout.setBackgroundDrawable(drawable);
    }

    //title content
    public void setTitle(String[] titles) {
        // Titles only: no click listener, no tags and no underlines.
        buildTitle(titles, null, null);
    }

    //build title with mouse click listener
    public void buildTitle(String[] titles, int[] sortTitles, OnClickListener clickListener) {
        // titles needs at least one entry; when sortTitles is given, it must be indexable at every
        // index of titles.
        Context cx = getContext();
        // Drops the old labels and creates a new nested row, so views returned earlier by
        // getTitleView no longer sit in the title row.
        titleLayout.removeAllViews();
        contentLayout = new LinearLayout(cx);
        TextView label = null;
        contentLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
        label = new TextView(cx);
        // The first label is left-aligned and always gets the title color; the labels after it are
        // right-aligned.
        label.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        label.setEllipsize(TextUtils.TruncateAt.END);
        label.setSingleLine(true);
        label.setLayoutParams(columnLayoutParams);
        label.setTextColor(titleTextColor);
        label.setTextSize(titleTextSize);
        label.setText(titles[0]);
        titleLayout.addView(label);
        boolean clickable = clickListener != null;
        for (int i = 1; i < titles.length; i++) {
            label = new TextView(cx);
            label.setEllipsize(TextUtils.TruncateAt.END);
            label.setSingleLine(true);
            label.setLayoutParams(columnLayoutParams);
            label.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

            label.setText(titles[i]);
            label.setTextSize(titleTextSize);
            // A label is underlined only when a listener and sortTitles are both given and
            // sortTitles[i] is not -1; the tag i tells the listener which column was clicked.
            if (clickable == true) {
                if (sortTitles != null) {
                    label.setTag(i);
                    if (sortTitles[i] != -1) {
                        label.getPaint().setFlags(label.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        label.getPaint().setAntiAlias(true);//消除锯齿
                    }
                    // Labels after the first get the title color only in this branch; otherwise
                    // they keep TextView's default color until setTitleTextColor runs.
                    label.setTextColor(titleTextColor);
                }
                label.setOnClickListener(clickListener);
            }
            contentLayout.addView(label);
        }

        // Runs last, so this fixed background color replaces any background set earlier by the
        // constructor attribute or by setTitleBackgroud.
        titleLayout.setMinimumHeight((int) cx.getResources().getDimension(R.dimen.quote_title_height));
        titleLayout.addView(contentLayout);
        titleLayout.setBackgroundColor(ColorUtils.getColorById(R.color._f6f6f8));
    }


    /**
     * Descends into nested LinearLayouts and treats every other child as a TextView.
     */
    private void setTitleTextColorRecursive(LinearLayout ll) {
        if (ll == null) {
            return;
        }
        for (int i = 0; i < ll.getChildCount(); i++) {
            View child = ll.getChildAt(i);
            if (child instanceof LinearLayout) {
                setTitleTextColorRecursive((LinearLayout) child);
            } else {
                ((TextView) child).setTextColor(titleTextColor);
            }
        }
    }

    private void setTitleTextSizeRecursive(LinearLayout ll) {
        if (ll == null) {
            return;
        }
        for (int i = 0; i < ll.getChildCount(); i++) {
            View child = ll.getChildAt(i);
            if (child instanceof LinearLayout) {
                setTitleTextSizeRecursive((LinearLayout) child);
            } else {
                ((TextView) child).setTextSize(titleTextSize);
            }
        }
    }

    public void performColumnClick(int column) {
        // The index goes straight into the nested row, so column 0 clicks the label built from
        // titles[1].
        contentLayout.getChildAt(column).performClick();
    }

    public int getItems() {
        // After buildTitle this returns 2 (the first label plus the nested row), not the number of
        // titles.
        return titleLayout.getChildCount();
    }

    public TextView getTitleTextView(int index) {
        // After buildTitle, only index 0 is a label; index 1 is the nested row.
        return (TextView) titleLayout.getChildAt(index);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }

    public void setAdapter(ListAdapter adapter) {
        listContainer.setAdapter(adapter);
    }

    public void setEmptyView(View emptyView) {
        listContainer.setEmptyView(emptyView);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listContainer.setOnItemClickListener(listener);
    }


    public void setSelection(int position) {
        listContainer.setSelection(position);
    }

    public int getSelectedItemPosition() {
        return listContainer.getSelectedItemPosition();
    }

    public long getSelectedItemId() {
        return listContainer.getSelectedItemId();
    }

    public void setTextFilterEnabled(boolean textFilterEnabled) {
        listContainer.setTextFilterEnabled(textFilterEnabled);
    }

    /**
     * A negative index or null text does nothing. The call adds the underline, and columns other
     * than 0 also get the sortable title color.
     */
    public void setColumnText(int index, String item) {
        if (index >= 0 && item != null) {
            if (index == 0) {
                int tempFlag = ((TextView) titleLayout.getChildAt(index))
                        .getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG;
                ((TextView) titleLayout.getChildAt(index)).setText(item);
                ((TextView) titleLayout.getChildAt(index)).setPaintFlags(tempFlag);
            } else {
                int tempFlag = ((TextView) contentLayout.getChildAt(index - 1))
                        .getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG;
                ((TextView) contentLayout.getChildAt(index - 1)).setText(item);
                ((TextView) contentLayout.getChildAt(index - 1))
                        .setTextColor(ColorUtils.getColorById(R.color.quote_title_sortable_color));
                ((TextView) contentLayout.getChildAt(index - 1))
                        .setPaintFlags(tempFlag);
            }
        }
    }

    /**
     * 设置排序的文本
     */
    public void setSortColumn(final int position, final String text) {
        // Clears the underline, turns the chosen column red and returns the previously selected
        // column to the sortable color. Example: with selectedColumn 1 and position 3, nested
        // child 0 is reset, child 2 turns red and selectedColumn becomes 3. Position 0 changes
        // only the first label and leaves selectedColumn as it is.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (position >= 0 && text != null) {
                    if (position == 0) {
                        int tempFlag = ((TextView) titleLayout.getChildAt(position))
                                .getPaintFlags()
                                & ~Paint.UNDERLINE_TEXT_FLAG;
                        ((TextView) titleLayout.getChildAt(position)).setText(text);
                        ((TextView) titleLayout.getChildAt(position)).setPaintFlags(tempFlag);
                    } else {
                        int tempFlag = ((TextView) contentLayout.getChildAt(position - 1))
                                .getPaintFlags()
                                & ~Paint.UNDERLINE_TEXT_FLAG;
                        ((TextView) contentLayout.getChildAt(position - 1)).setText(text);
                        if (selectedColumn != position) {
                            ((TextView) contentLayout.getChildAt(selectedColumn - 1))
                                    .setTextColor(ColorUtils.getColorById(R.color.quote_title_sortable_color));
                        }
                        ((TextView) contentLayout.getChildAt(position - 1))
                                .setTextColor(0xFFF71717);
                        ((TextView) contentLayout.getChildAt(position - 1)).setPaintFlags(tempFlag);
                        selectedColumn = position;
                    }
                }
            }
        };
        // Compares the current thread with the main looper's thread: on the main thread the update
        // runs at once, otherwise it is posted to this view's message queue.
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            runnable.run();
        } else {
            post(runnable);

        }
    }

    /**
     * Column last marked by setSortColumn, counted like its position argument; it starts at 1, the
     * first label in the nested row.
     */
    int selectedColumn = 1;

    public void setColumnTextOnUi(final int position, final String text,
                                  final boolean boldText) {
        // Sets the text and fake-bold flag of the column. For columns other than 0 it also paints
        // the selectedColumn label in the sortable color, even when that label is the one just
        // updated.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (position >= 0 && text != null) {
                    if (position == 0) {
                        ((TextView) titleLayout.getChildAt(position)).setText(text);
                        ((TextView) titleLayout.getChildAt(position)).getPaint().setFakeBoldText(boldText);
                        ((TextView) titleLayout.getChildAt(position)).invalidate();
                    } else {
                        ((TextView) contentLayout.getChildAt(position - 1)).setText(text);
                        ((TextView) contentLayout.getChildAt(position - 1)).getPaint().setFakeBoldText(boldText);
                        ((TextView) contentLayout.getChildAt(position - 1)).invalidate();
                        ((TextView) contentLayout.getChildAt(selectedColumn - 1))
                                .setTextColor(ColorUtils.getColorById(R.color.quote_title_sortable_color));
                    }
                }
            }
        };
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    /**
     * 设置最大列数
     */
    public void setcolumn(int colunms) {
        // Zero and values above three keep the current width; example: 3 on a 1080-pixel screen
        // gives 360. The new params instance reaches only labels built by later buildTitle calls
        // and does not keep any setItemPadding width change.
        if (colunms != 0 && colunms <= 3) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            columnWidth = dm.widthPixels / colunms;
            columnLayoutParams =
                    new LayoutParams(columnWidth, LayoutParams.MATCH_PARENT);
        }

    }

}
