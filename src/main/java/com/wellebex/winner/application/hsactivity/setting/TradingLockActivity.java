/*
 * Lets the user pick a trading lock interval of 1, 5, 15, 30, 60 or 120 minutes. showControl reads
 * trade_timeinterval from the runtime config, divides it by 60 and highlights the matching row.
 * Tapping a row stores minutes times 60 under the same key and closes the screen with a slide
 * animation. It also shows a notice that the change applies after a restart and sets flag to
 * "true" in the loginUser preferences. Back and the title home button only close the screen.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

public class TradingLockActivity extends AbstractActivity {

    /**
     * Minutes derived in showControl from the stored value; the starting 10 matches none of the
     * switch cases.
     */
    private int time = 10;

    public static int readingTime = 10;

    public static SharedPreferences sharedPreferences;

    private LinearLayout reading1, reading5, reading15, reading30, reading60, reading120;

    private TextView reading1tv, reading5tv, reading15tv, reading30tv, reading60tv, reading120tv;
    private ImageView image1, image5, image15, image30, image60, image120;

    /**
     * Read once when the activity object is constructed, so WinnerApplication must already be
     * available then, and a theme change during this screen's life is not picked up.
     */
    private String app_theme_style = WinnerApplication.getInstance().getParamConfig().getConfig("app_theme_style");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_trading_lock);
        reading1 = (LinearLayout) findViewById(R.id.reading_1);
        reading5 = (LinearLayout) findViewById(R.id.reading_5);
        reading15 = (LinearLayout) findViewById(R.id.reading_15);
        reading30 = (LinearLayout) findViewById(R.id.reading_30);
        reading60 = (LinearLayout) findViewById(R.id.reading_60);
        reading120 = (LinearLayout) findViewById(R.id.reading_120);

        reading1tv = (TextView) findViewById(R.id.reading_1_tv);
        reading5tv = (TextView) findViewById(R.id.reading_5_tv);
        reading15tv = (TextView) findViewById(R.id.reading_15_tv);
        reading30tv = (TextView) findViewById(R.id.reading_30_tv);
        reading60tv = (TextView) findViewById(R.id.reading_60_tv);
        reading120tv = (TextView) findViewById(R.id.reading_120_tv);

        image1 = (ImageView) findViewById(R.id.image1);
        image5 = (ImageView) findViewById(R.id.image5);
        image15 = (ImageView) findViewById(R.id.image15);
        image30 = (ImageView) findViewById(R.id.image30);
        image60 = (ImageView) findViewById(R.id.image60);
        image120 = (ImageView) findViewById(R.id.image120);

        // showControl needs the image and text views looked up above, so it must follow those
        // lookups.
        showControl();
        // Every row follows the same pattern: it saves its own minute count through
        // setSharedPreference, then closes the screen through goUserSetActivity.
        reading1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSharedPreference(1);
                goUserSetActivity();
            }
        });
        reading5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSharedPreference(5);
                goUserSetActivity();
            }
        });
        reading15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSharedPreference(15);
                goUserSetActivity();
            }
        });
        reading30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSharedPreference(30);
                goUserSetActivity();
            }
        });
        reading60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSharedPreference(60);
                goUserSetActivity();
            }
        });
        reading120.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSharedPreference(120);
                goUserSetActivity();
            }
        });
    }

    private void showControl() {
        // Integer division turns the stored value back into minutes: "900" gives 15 and highlights
        // the 15-minute row. A value such as "600" gives 10, which matches no case, so no row is
        // marked; a non-numeric or missing value makes parseInt throw NumberFormatException.
        time = Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getConfig("trade_timeinterval")) / 60;

        // Each case first applies the red colour and then overrides it with blue when the theme
        // style is "1", so the matching row ends with exactly one of the two colours. The layout's
        // own styling is left unchanged for the other rows.
        switch (time) {
            case 1:

                image1.setVisibility(View.VISIBLE);
                reading1tv.setTextColor(getResources().getColor(R.color._EB3349));
                if ("1".equals(app_theme_style)) {
                    reading1tv.setTextColor(getResources().getColor(R.color._3491f6));
                }
                break;
            case 5:
                image5.setVisibility(View.VISIBLE);
                reading5tv.setTextColor(getResources().getColor(R.color._EB3349));
                if ("1".equals(app_theme_style)) {
                    reading5tv.setTextColor(getResources().getColor(R.color._3491f6));
                }
                break;
            case 15:
                image15.setVisibility(View.VISIBLE);
                reading15tv.setTextColor(getResources().getColor(R.color._EB3349));
                if ("1".equals(app_theme_style)) {
                    reading15tv.setTextColor(getResources().getColor(R.color._3491f6));
                }
                break;
            case 30:
                image30.setVisibility(View.VISIBLE);
                reading30tv.setTextColor(getResources().getColor(R.color._EB3349));
                if ("1".equals(app_theme_style)) {
                    reading30tv.setTextColor(getResources().getColor(R.color._3491f6));
                }
                break;
            case 60:
                image60.setVisibility(View.VISIBLE);
                reading60tv.setTextColor(getResources().getColor(R.color._EB3349));
                if ("1".equals(app_theme_style)) {
                    reading60tv.setTextColor(getResources().getColor(R.color._3491f6));
                }
                break;
            case 120:
                image120.setVisibility(View.VISIBLE);
                reading120tv.setTextColor(getResources().getColor(R.color._EB3349));
                if ("1".equals(app_theme_style)) {
                    reading120tv.setTextColor(getResources().getColor(R.color._3491f6));
                }
                break;
        }
    }

    /**
     * Stores the interval as text under the runtime-config key trade_timeinterval, multiplied by
     * 60: 30 minutes becomes "1800", which showControl divides back to 30.
     */
    public void setSharedPreference(int minutes) {
        WinnerApplication.getInstance().getRuntimeConfig().setConfig("trade_timeinterval", minutes * 60 + "");
    }


    /**
     * Starts no activity: it finishes this one and then sets the exit animation, which must follow
     * finish to apply to this exit. It then shows a toast and writes flag "true" to the private
     * loginUser preferences, with commit writing synchronously.
     */
    final void goUserSetActivity() {
        finish();
        this.overridePendingTransition(R.anim.activity_in_left, R.anim.activity_out_right);
        Toast.makeText(getApplicationContext(), "修改成功,重启程序后生效", Toast.LENGTH_SHORT).show();
        SharedPreferences sharedPreferences = getSharedPreferences("loginUser", Context.MODE_PRIVATE);//私有数据
        SharedPreferences.Editor editor = sharedPreferences.edit();//获取编辑器
        editor.putString("flag", "true");
        editor.commit();//提交修改
    }

    @Override
    protected void createTitleView() {
        super.createTitleView();
        getSearchBtn().setVisibility(View.GONE);
    }

    @Override
    protected boolean isNeedTopJiange() {
        return true;
    }

    @Override
    public String getCustomeTitle() {
        return "锁定时间设置";
    }

    /**
     * The title home button only finishes; unlike a row tap, nothing is saved and no transition
     * animation is set.
     */
    @Override
    public void handleLeftHomeButton() {
        finish();
    }

    /**
     * Returns true for every key code, so no key reaches the default handling; back also finishes
     * the screen without saving anything.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        return true;
    }
}
