/*
 * Base screen that swaps the standard title for a two-button toggle and leaves the page body to
 * subclasses. onWellebexCreate inflates the layout and keeps the content container.
 * createTitleView hides the normal title element, shows the button pair, labels both buttons and
 * wires them to one shared listener. A click restyles the pair, then calls onLeftTitleChecked or
 * onRightTitleChecked. getResources pins the font scale to 1, so text size ignores the system font
 * setting.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.ActivityMapping;

public abstract class AbstractDoubleTitleActivity extends AbstractActivity {

    /**
     * Container from the inflated layout where subclasses put their page views; it is null until
     * onWellebexCreate has run.
     */
    protected LinearLayout contentLayout;
    Button leftBtn;
    Button rightBtn;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.product_main_activity);

        contentLayout = (LinearLayout) findViewById(R.id.finance_main_linear);
    }

	/**
	 * Final, so subclasses cannot skip the toggle setup. findViewById needs the layout already
	 * set; without it leftBtn is null and setText throws.
	 */
	@Override
	protected final void createTitleView() {
        super.createTitleView();
        findViewById(R.id.screen).setVisibility(View.GONE);
        ((LinearLayout) findViewById(R.id.title_other_layout)).setVisibility(View.VISIBLE);

        leftBtn = (Button) findViewById(R.id.product_finance_btn);
        rightBtn = (Button) findViewById(R.id.product_info_btn);
        leftBtn.setText(getLeftTitle());
        rightBtn.setText(getRightTitle());
        leftBtn.setOnClickListener(clickListener);
        rightBtn.setOnClickListener(clickListener);
	}

    /**
     * Default label for the left button; subclasses override this and getRightTitle to rename the
     * toggle.
     */
    protected String getLeftTitle() {
        return "理财";
    }

    protected String getRightTitle() {
        return "资讯";
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Any view other than the left button is treated as the right one, so only these two
            // buttons should share this listener.
            if (view.getId() == R.id.product_finance_btn) {
                // The pressed button gets the highlighted background and red text, and the other
                // gets the plain background and white text, so the pair always shows one
                // selection.
                leftBtn.setBackgroundResource(R.drawable.tape_bg_left_h);
                leftBtn.setTextColor(AbstractDoubleTitleActivity.this.getResources().getColor(R.color.product_store_text_red));
                rightBtn.setBackgroundResource(R.drawable.tape_bg_right);
                rightBtn.setTextColor(AbstractDoubleTitleActivity.this.getResources().getColor(R.color.white));
                onLeftTitleChecked();
            } else {
                rightBtn.setBackgroundResource(R.drawable.tape_bg_right_h);
                rightBtn.setTextColor(AbstractDoubleTitleActivity.this.getResources().getColor(R.color.product_store_text_red));
                leftBtn.setBackgroundResource(R.drawable.tape_bg_left);
                leftBtn.setTextColor(AbstractDoubleTitleActivity.this.getResources().getColor(R.color.white));
                onRightTitleChecked();
            }
        }
    };

    @Override
    public CharSequence getCustomeTitle() {
        // The title is looked up in the ActivityMapping registry by this screen's activity id.
        return ActivityMapping.getInstance().getActivityStruct(getActivityId()).getTitle();
    }

	@Override
	public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        DisplayMetrics metrics = res.getDisplayMetrics();
        // A font scale such as 1.3 is reset to 1. On API 17 and later a new configuration context
        // supplies the resources; on older versions the existing Resources object is updated in
        // place.
        if (res != null && config.fontScale != 1) {
            config.fontScale = 1;
            if (android.os.Build.VERSION.SDK_INT >= 17 ) {
                res = createConfigurationContext(config).getResources();
                metrics.scaledDensity = metrics.density * config.fontScale;

            } else {
                res.updateConfiguration(config, metrics);
            }
        }
        return res;
    }

    protected abstract void onLeftTitleChecked();
    protected abstract void onRightTitleChecked();
}
