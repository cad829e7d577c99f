/*
 * A vertical news row with a title of up to two lines, a summary that stays hidden when empty, and
 * a date. The title and the serial number are kept in fields, so the row can be identified when it
 * is opened.
 */
package com.wellebex.winner.application.hsactivity.base.items;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.tools.Tool;

/** A news row: its title, date and (optional) summary; the serial number is kept for opening the item. */
public class ColligateInfoTitleView extends BaseListItemView {

    private final TextView titleView;
    private final TextView dateView;
    private final TextView contentView;
    private String infoSerialNo;
    private String infoTitle;

    public ColligateInfoTitleView(Context context) {
        super(context);
        int pad = Tool.dpToPx(10);
        setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setTextSize(15);
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // The views are added as title, summary, date, so the summary sits between the title and
        // the date.
        addView(titleView);
        contentView = new TextView(context);
        contentView.setTextSize(13);
        contentView.setTextColor(0xFF888888);
        // Hidden until setInfoContent receives text that Tool.isTrimEmpty does not treat as empty.
        contentView.setVisibility(View.GONE);
        addView(contentView);
        dateView = new TextView(context);
        dateView.setTextSize(12);
        dateView.setTextColor(0xFF999999);
        addView(dateView);
    }

    public void setInfoTitle(String title) {
        // The raw title is kept apart from the view, so getInfoTitle returns the string as given,
        // not the shortened text on screen.
        infoTitle = title;
        titleView.setText(title);
    }

    public String getInfoTitle() {
        return infoTitle;
    }

    public void setInfoDate(String date) {
        // Only the Tool.formatDate result is shown; the raw date is not stored.
        dateView.setText(Tool.formatDate(date));
    }

    public void setInfoSerialNo(String serialNo) {
        infoSerialNo = serialNo;
    }

    public String getInfoSerialNo() {
        return infoSerialNo;
    }

    public void setInfoContent(String content) {
        contentView.setText(content);
        contentView.setVisibility(Tool.isTrimEmpty(content) ? View.GONE : View.VISIBLE);
    }

    public void setTextColor(int color) {
        // Colours only the title; the summary and the date keep their fixed greys.
        titleView.setTextColor(color);
    }
}
