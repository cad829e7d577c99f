/*
 * Shows a screen whose layout text view displays the title passed in the launching intent under
 * "activity_title_key", and reports that same title through getCustomeTitle.
 */
package com.wellebex.winner.application.base.viewImpl.ProductStoreView;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

/**
 * 新业务办理
 */
public class NewBusinessHandlingHtml extends AbstractActivity {

    private TextView titleView;
    private String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.new_business_handling_html);

        titleView = (TextView) findViewById(R.id.textView);

        Intent intent = getIntent();
        // The value is null when the extra is absent, so the text view shows no text and
        // getCustomeTitle returns null.
        title = intent.getStringExtra("activity_title_key");

        titleView.setText(title);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Returns the title read in onWellebexCreate, so it is null if asked for before that method
     * has run.
     */
    @Override
    public CharSequence getCustomeTitle() {
        return title;
    }

}
