/*
 * A one-line scrolling notice that stays hidden until a notice with text arrives. setActivity
 * shows the cached notice from CenterControlPopupAboutPacket at once, then requests a fresh one
 * and shows that when it arrives. The notice last passed to show is kept for the click handler,
 * which also needs the activity set by setActivity.
 */
package com.wellebex.winner.application.hsactivity.base.items;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.home.components.CenterControlUtils;
import com.wellebex.winner.application.hsactivity.home.components.dialog.data.CenterControlPopupAboutModel;
import com.wellebex.winner.application.hsactivity.home.components.dialog.data.CenterControlPopupAboutPacket;
import com.wellebex.winner.application.hsactivity.home.components.dialog.utils.CenterDataUtils;
import com.wellebex.winner.tools.Tool;

/**
 * The scrolling notice line of the home page: the operation centre's notice of type "1"; a tap
 * opens its target. Hidden while there is none.
 */
public class MarqueeView extends TextView {

    private Activity activity;
    private CenterControlPopupAboutModel.ActivityBean.ActivityListBean notice;

    public MarqueeView(Context context) {
        super(context);
        init();
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee without end.
        setMarqueeRepeatLimit(-1);
        // A marquee only scrolls while its view is selected, so selecting the view starts the
        // scroll without focus.
        setSelected(true);
        int pad = Tool.dpToPx(8);
        setPadding(pad, pad, pad, pad);
        setTextColor(0xFFE46A1B);
        setBackgroundColor(0xFFFFF7E6);
        setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until setActivity has run and a notice is present.
                if (notice != null && activity != null) {
                    CenterControlUtils.dispatchEvent(CenterDataUtils.toCenterControlData(notice), activity);
                }
            }
        });
    }

    /** Shows the cached notice at once, then asks the operation centre for a newer one. */
    public void setActivity(Activity activity) {
        this.activity = activity;
        CenterControlPopupAboutPacket packet = new CenterControlPopupAboutPacket(CenterControlPopupAboutPacket.ACTIVITY_1);
        show(packet.getShowData());
        packet.requestData(new CenterControlPopupAboutPacket.UpdateViewCallback() {
            @Override
            public void updateView(final CenterControlPopupAboutModel.ActivityBean.ActivityListBean bean) {
                // post runs show on the view's UI thread, whichever thread delivers the callback.
                post(new Runnable() {
                    @Override
                    public void run() {
                        show(bean);
                    }
                });
            }
        });
    }

    private void show(CenterControlPopupAboutModel.ActivityBean.ActivityListBean bean) {
        notice = bean;
        if (bean == null) {
            setVisibility(GONE);
            return;
        }
        // The title is preferred, with the activity name as the fallback. If both are empty, the
        // view is hidden, although the notice is still stored.
        String text = !Tool.isEmpty(bean.getTitle()) ? bean.getTitle() : bean.getActivity_name();
        setText(text);
        setVisibility(Tool.isEmpty(text) ? GONE : VISIBLE);
    }
}
