/*
 * Rebuilds a white vertical grid of icon cells on each update. Icons are laid out in rows of four
 * equal-weight cells, each showing the icon image and its text. The last row is padded with empty
 * cells so its icons keep the same width as the rest. Tapping a cell either forwards to a fixed
 * page for the entry tagged "more" or dispatches that entry's event.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;

import java.util.List;

/**
 * The home page's icon grid (four a row): each icon shows its picture and title, and a tap opens
 * its target through CenterControlUtils.
 */
public class ControlHomeIconView extends LinearLayout {

    private static final int COLUMNS = 4;

    public ControlHomeIconView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
    }

    public void update(List<CenterControlData> icons) {
        // The old grid is cleared first, so a null list leaves the view empty.
        removeAllViews();
        if (icons == null) {
            return;
        }
        LinearLayout row = null;
        for (int i = 0; i < icons.size(); i++) {
            // A new row starts at indices 0, 4, 8 and so on.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            row.addView(item(icons.get(i)), new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        if (row != null) {
            // Fills the last row up to four cells: seven icons leave 7 % 4 = 3, so one blank is
            // added; a multiple of four leaves 0, and the loop adds none.
            for (int k = icons.size() % COLUMNS; k != 0 && k < COLUMNS; k++) {
                // Blank cells take weight 1 and a height of 1 px, so they hold a column's width
                // without showing anything.
                row.addView(new View(getContext()), new LayoutParams(0, 1, 1f));
            }
        }
    }

    private View item(final CenterControlData data) {
        LinearLayout cell = new LinearLayout(getContext());
        cell.setOrientation(VERTICAL);
        cell.setGravity(Gravity.CENTER);
        int pad = Tool.dpToPx(8);
        cell.setPadding(0, pad, 0, pad);
        ImageView icon = new ImageView(getContext());
        ControlToolUtils.loadImage(data.getImg(), icon, getContext());
        int size = Tool.dpToPx(36);
        cell.addView(icon, new LayoutParams(size, size));
        TextView title = new TextView(getContext());
        title.setText(data.getText());
        title.setTextColor(0xFF333333);
        title.setTextSize(12);
        title.setGravity(Gravity.CENTER);
        cell.addView(title);
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last tile ("more", 定制应用) opens the icon settings (1-4-1); the others their event.
                if ("more".equals(data.getTag())) {
                    ForwardUtils.forwardTo(getContext(), "1-4-1");
                } else {
                    CenterControlUtils.dispatchEvent(data, getContext());
                }
            }
        });
        return cell;
    }
}
