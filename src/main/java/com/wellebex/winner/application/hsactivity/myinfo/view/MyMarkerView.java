package com.wellebex.winner.application.hsactivity.myinfo.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.wellebex.winner.R;
import com.wellebex.winner.tools.Tool;

/**
 * Custom implementation of the MarkerView.
 *
 */

public class MyMarkerView extends MarkerView {

    private TextView contentView;

    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);

        contentView = (TextView) findViewById(R.id.tvContent);
    }

    public TextView getTvContent() {
        return contentView;
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Candle entries show getHigh() with no decimals and thousands separators. Other entries show
        // getY() through Tool.formatDecimal with 4.
        String data = e instanceof CandleEntry ? ("" + Utils.formatNumber(((CandleEntry) e).getHigh(), 0,
                true)) : (Tool.formatDecimal(4, "" + e.getY()));
        if (callBack != null) {
            // The listener gets the text before super lays out the marker.
            callBack.onCallBack(e.getX(), data);
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker over the point and places it above: width 120 and height 40 give
        // (-60, -40). Odd widths round toward zero.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    public interface CallBack {
        void onCallBack(float position, String data);
    }
}
