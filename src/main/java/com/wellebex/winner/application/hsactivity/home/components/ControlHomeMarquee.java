/*
 * Shows a list of CenterControlData as text items cycling in a ViewFlipper, and a tap passes the
 * tapped item to CenterControlUtils.forward. update is the entry point: a null or empty list hides
 * the whole view, and any other list makes it visible and rebuilds the flipper's children.
 * Flipping only starts when there are at least two items.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.wellebex.winner.R;

import java.util.List;

public class ControlHomeMarquee extends LinearLayout implements ControlViewInterface {

    FrameLayout container;
    private ViewFlipper flipper;
    private View rootView;
    private Context context;


    public ControlHomeMarquee(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ControlHomeMarquee(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void showItems(List<CenterControlData> items) {
        if (items != null && items.size() > 0) {
            flipper.removeAllViews();
            for (CenterControlData item : items) {
                flipper.addView(createControlDataView(item));
            }
            // A single item stays still because there is nothing to cycle to.
            if (items.size() > 1) {
                flipper.startFlipping();
            }
        } else {
            // rootView is this view itself, since inflate with a root attaches to it and returns
            // the root, so this hides the whole marquee.
            rootView.setVisibility(View.GONE);
        }
    }

    @Override
    public View createControlDataView(CenterControlData item) {
        // The item layout's root must be a TextView for this cast to hold.
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.home_marquee_item, null);
        // The item is stored as the tag so the one shared click listener can recover it.
        textView.setTag(item);
        textView.setOnClickListener(itemClickListener);
        textView.setText(item.getText());
        return textView;
    }

    @Override
    public void forward(CenterControlData item) {
        CenterControlUtils.forward(item, getContext());
    }

    @Override
    public Context getControlContext() {
        return getContext();
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CenterControlData item = (CenterControlData) v.getTag();
            forward(item);
        }
    };

    private void initView() {
        setOrientation(VERTICAL);
        // The layout is inflated into this view, and the finds below search that inflated content.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.home_marquee_view_layout, this);
        flipper = (ViewFlipper) rootView.findViewById(R.id.viewfipper);
        container = (FrameLayout) rootView.findViewById(R.id.fl_home_marquee);
        ImageButton deleteMarquee = (ImageButton) rootView.findViewById(R.id.home_notice_delete);
        // The close button starts hidden; its listener only has an effect if the button is made
        // visible.
        deleteMarquee.setVisibility(View.GONE);
        //关闭当前的走马灯
        deleteMarquee.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            	ControlHomeMarquee.this.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void update(List<CenterControlData> items) {
        if (items != null && items.size() > 0) {        	
            setVisibility(View.VISIBLE);
            showItems(items);
        } else {
            setVisibility(View.GONE);
        }
    }
}
