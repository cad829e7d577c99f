/*
 * Shows one MarqueeData summary at a time on a single line; setData resets to the first item and
 * queues the flip runnable, which advances the index, shows it and reposts itself every INTERVAL
 * ms while flipping stays set.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.wellebex.winner.model.MarqueeData;

import java.util.ArrayList;
import java.util.List;

/** Notices shown one after another, a new one every 3 s, until stopFlipping. */
public class AutoTextView extends TextView {

    private static final long INTERVAL = 3000;

    private List<MarqueeData> data = new ArrayList<MarqueeData>();
    private int currentIndex;
    private boolean flipping;

    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            // A queued run after stopFlipping or with an empty list neither shows nor reposts,
            // ending the chain; the empty check also avoids a modulo by zero.
            if (!flipping || data.isEmpty()) {
                return;
            }
            // Wraps round: with 3 items, index 2 becomes 0.
            currentIndex = (currentIndex + 1) % data.size();
            showCurrent();
            postDelayed(this, INTERVAL);
        }
    };

    public AutoTextView(Context context) {
        super(context);
        setSingleLine(true);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    public void setData(List<MarqueeData> items) {
        data = items == null ? new ArrayList<MarqueeData>() : items;
        currentIndex = 0;
        showCurrent();
        flipping = data.size() > 1;
        // Removing any queued run first keeps a single chain, so repeated setData calls do not
        // speed up the rotation.
        removeCallbacks(flip);
        if (flipping) {
            postDelayed(flip, INTERVAL);
        }
    }

    private void showCurrent() {
        setText(data.isEmpty() ? "" : data.get(currentIndex).getSummary());
    }

    public List<MarqueeData> getData() {
        return data;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void stopFlipping() {
        flipping = false;
        removeCallbacks(flip);
    }
}
