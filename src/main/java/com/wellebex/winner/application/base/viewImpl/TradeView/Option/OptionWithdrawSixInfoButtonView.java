/*
 * Renders one row of an option withdraw list as value cells plus a cancel button, using the fields
 * and binding inherited from SixTradeButtonView. initViews inflates the row layout for the current
 * theme into this view and fills the inherited view references. bindButton maps a list position to
 * a packet row and hands it to the base binding. fillViews writes the columns chosen by
 * FutureWithdrawView.getColumnIndexes into the cells, formatting the contract code and the time.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Option;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.FutureWithdrawView;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;

/**
 * 六个信息和一个按钮的view
 *
 */
public class OptionWithdrawSixInfoButtonView extends SixTradeButtonView {
    public OptionWithdrawSixInfoButtonView(Context context) {
        super(context);
    }

    @Override
    protected void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With theme "1", the blue layout is inflated into this view instead.
        if ("1".equals(WinnerApplication.getInstance().getParamConfig().getValue("app_theme_style")))
            inflater.inflate(R.layout.future_option_sixinfo_list_item_button_blue, this, true);
        else
            inflater.inflate(R.layout.future_option_sixinfo_list_item_button, this, true);
        secondLinear = (LinearLayout) findViewById(R.id.sixinfo_secondlinear);
        thirdLinear = (LinearLayout) findViewById(R.id.sixinfo_thirdlinear);
        valueViews[0] = (TextView) findViewById(R.id.tv0);
        valueViews[1] = (TextView) findViewById(R.id.tv1);
        valueViews[2] = (TextView) findViewById(R.id.tv2);
        valueViews[3] = (TextView) findViewById(R.id.tv3);
        cancelButton = (Button) findViewById(R.id.cancelBtn);
        // The button gets a white background and an icon on its left, sized to the drawable's
        // minimum width and height; bindButton later clears its text so that only the icon
        // remains.
        cancelButton.setBackgroundResource(R.color._ffffff);
        Drawable d = getResources().getDrawable(R.drawable.cancel_pmg);
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        cancelButton.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
    }

    @Override
    public void bindButton(TablePacket future, int position, String stockCode, View.OnClickListener listener) {
        // With trade type "3" positions map straight to rows; otherwise the order is reversed. For
        // example, with 5 rows, position 0 binds row 4 and position 4 binds row 0.
        boolean isMonTakeSeat = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getTradeType().equals("3");
        int index = -1;
        if (isMonTakeSeat) {
            index = position;
        } else {
            index = future.getRowCount() - 1 - position;
        }
        super.bindButton(future, index, stockCode, listener);
        // The text is cleared after the base binding, so any label set there is removed.
        cancelButton.setText("");
    }

    @Override
    public void fillViews(TradeQuery future, TextView[] views) {

        // Each entry is a column index in the reply, and an index of 0 or below skips its cell.
        // Entries 0 to 3 fill cells 0 to 3, while entries 4 and 5 together fill cell 4 and both
        // must be positive.
        ArrayList<Integer> fillIndex = FutureWithdrawView.getColumnIndexes();


        if (fillIndex.get(0) > 0) {
            String contractCode = Tool.nullToEmpty(future.getFieldValue(fillIndex.get(0))).trim();
            contractCode = Tool.formatContractCode(contractCode);
            valueViews[0].setText(contractCode);
        }
        if (fillIndex.get(1) > 0) {
            // nullToEmpty and trim run before formatting, so surrounding spaces do not affect the
            // length check in formatTime.
            String time = Tool.nullToEmpty(future.getFieldValue(fillIndex.get(1)));
            time = formatTime(time.trim());
            valueViews[1].setText(time);
        }
        if (fillIndex.get(2) > 0) {
            valueViews[2].setText(Tool.nullToEmpty(future.getFieldValue(fillIndex.get(2))).trim());
        }

        if (fillIndex.get(3) > 0) {
            valueViews[3].setText(Tool.nullToEmpty(future.getFieldValue(fillIndex.get(3))).trim());
        }
        if (fillIndex.get(4) > 0 && fillIndex.get(5) > 0) {
            String fout_entrust_bs = Tool.nullToEmpty(future.getFieldValue(fillIndex.get(4)));
            String fopt_entrust_oc = Tool.nullToEmpty(future.getFieldValue(fillIndex.get(5)));
            // Only the first character of each field is kept, and an empty field adds nothing. For
            // example, "12" and "34" show "13", and "" with "34" shows "3".
            if (! "".equals(fout_entrust_bs)) {
                fout_entrust_bs = fout_entrust_bs.substring(0, 1);
            }
            if (!"".equals(fopt_entrust_oc)) {
                fopt_entrust_oc = fopt_entrust_oc.substring(0,1);
            }
            valueViews[4].setText(fout_entrust_bs + fopt_entrust_oc);
        }

    }

    /**
     * 【格式化时间】<br>
     * 【功能说明】<br> 吧时间字符串格式化为包涵时分秒的字符串00：00：00
     */
    private String formatTime(String toFormat) {
        // Colons are inserted between the digits. "93000" (length 5) becomes "9:3000" and then
        // "9:30:00", and "093000" (length 6) becomes "09:30:00". Any other length, including an
        // empty string, gives "--".
        StringBuffer stringBuffer = new StringBuffer(toFormat);
        int length = stringBuffer.length();
        switch (length) {
            case 5:// 9:30:00
                stringBuffer.insert(1, ":");
                stringBuffer.insert(4, ":");
                break;
            case 6:// 09:30:00
                stringBuffer.insert(2, ":");
                stringBuffer.insert(5, ":");
                break;
            default:
                stringBuffer = new StringBuffer("--");
                break;
        }
        return stringBuffer.toString();
    }
}
