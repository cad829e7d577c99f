/*
 * Builds its layout in code: a centred text with the name and coordinates from the intent extras,
 * and a button that sends a geo: view intent so another app can show the place, with a toast when
 * no app can.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.tools.Tool;

/**
 * Where a branch is: its name and coordinates (extras "coordinate_name", "lat", "lon"), and a
 * button that hands the place to a map app. No map is drawn here.
 */
public class SalesDepartmentMapActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String lat = Tool.nullToEmpty(getIntent().getStringExtra("lat"));
        final String lon = Tool.nullToEmpty(getIntent().getStringExtra("lon"));
        final String name = Tool.nullToEmpty(getIntent().getStringExtra("coordinate_name"));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        // The name sits on the first line and "lat, lon" on the second.
        text.setText(name + "\n" + lat + ", " + lon);
        root.addView(text);
        Button open = new Button(this);
        open.setText("在地图中打开");
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The uri takes the form geo:lat,lon?q=lat,lon(name) with the name encoded, so
                // spaces or brackets in it do not break the label; lat 1.5 and lon 2 give
                // geo:1.5,2?q=1.5,2(name).
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lon + "?q=" + lat + "," + lon + "(" + Uri.encode(name) + ")"));
                // When no app handles the intent, startActivity throws ActivityNotFoundException,
                // a RuntimeException, and the catch keeps the screen open.
                try {
                    startActivity(intent);
                } catch (RuntimeException e) {
                    Tool.showToast("未找到地图应用");
                }
            }
        });
        root.addView(open);
        setContentView(root);
    }
}
