/*
 * Builds one RadioGroup of text-only buttons, one per period string, inside a horizontal scroller.
 * The button whose text equals current starts checked and highlighted, and later selections go to
 * the listener the caller passes in.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wellebex.winner.R;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;

/** The scrolling row of K-line periods under a chart; the current period is checked. */
public class HorizontalBottomView extends HorizontalScrollView {

    private final RadioGroup group;
    private Stock stock;

    public HorizontalBottomView(Context context, ArrayList<String> periods, String current,
                                RadioGroup.OnCheckedChangeListener listener, Stock stock) {
        super(context);
        this.stock = stock;
        setId(R.id.hslayout);
        setHorizontalScrollBarEnabled(false);
        group = new RadioGroup(context);
        group.setOrientation(RadioGroup.HORIZONTAL);
        addView(group);
        if (periods != null) {
            for (String p : periods) {
                RadioButton b = new RadioButton(context);
                // Removes the radio circle so only the text shows.
                b.setButtonDrawable(null);
                b.setText(p);
                // Gives 10dp of padding on the sides and half that, 5dp, above and below.
                int pad = Tool.dpToPx(10);
                b.setPadding(pad, pad / 2, pad, pad / 2);
                // Each button needs its own id, because RadioGroup tracks the checked button by
                // id.
                b.setId(generateViewId());
                group.addView(b);
                if (p.equals(current)) {
                    // Checked before the listener is attached below, so this initial selection
                    // does not reach the listener.
                    b.setChecked(true);
                    // Only the initially checked button gets this colour; a later selection does
                    // not recolour any button here.
                    b.setTextColor(0xffeb3349);
                }
            }
        }
        group.setOnCheckedChangeListener(listener);
    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }

    public Stock getStock() {
        return stock;
    }
}
