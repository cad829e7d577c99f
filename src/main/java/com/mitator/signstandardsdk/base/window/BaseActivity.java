/*
 * Lays out every signing screen in code as a title bar over a content frame, and runs the hooks in
 * a fixed order: getIntentExtras, title, layout inflation, RxBus registration, then initView. It
 * also implements the loading dialog and toast of IBaseLoadingDialogView, so presenters can drive
 * them.
 */
package com.mitator.signstandardsdk.base.window;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hwangjr.rxbus.RxBus;
import com.mitator.signstandardsdk.base.view.IBaseLoadingDialogView;

/**
 * Base of the signing screens: reads the extras, shows a title bar (back, title, menu) above the
 * layout of getLayoutId, builds the views, and registers on RxBus when rxBusRegist says so.
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseLoadingDialogView {
    protected final String TAG = getClass().getSimpleName();
    protected TextView mBack;
    protected TextView mTitle;
    protected TextView mMenu;
    /**
     * One dialog per screen, made on first use and reused.
     */
    private ProgressDialog mWaitDialog;

    public abstract int getLayoutId();

    public void getIntentExtras() {
    }

    public void initView() {
    }

    protected boolean hasToolbar() {
        return true;
    }

    protected String setToolbarTitle() {
        return "";
    }

    protected boolean rxBusRegist() {
        return false;
    }

    /** The title bar's back button. */
    public void backClick() {
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        finish();
    }

    /** The title bar's menu button, shown by setMenuVisible. */
    public void menuClick() {
    }

    public void setMenuVisible() {
        mMenu.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs first so setToolbarTitle, getLayoutId and initView can rely on the extras.
        getIntentExtras();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp in pixels; at density 2.0 this gives 24.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        mBack = barText("返回", padding);
        mTitle = barText(setToolbarTitle(), padding);
        mTitle.setGravity(Gravity.CENTER);
        mMenu = barText("完成", padding);
        // INVISIBLE, not GONE, keeps the menu's space reserved, so showing it later does not shift
        // the title.
        mMenu.setVisibility(View.INVISIBLE);
        mBack.setOnClickListener(v -> backClick());
        mMenu.setOnClickListener(v -> menuClick());
        bar.addView(mBack);
        // Width 0 with weight 1 lets the title take all the width the two buttons leave.
        bar.addView(mTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(mMenu);
        // GONE leaves no gap, so the content starts at the top.
        bar.setVisibility(hasToolbar() ? View.VISIBLE : View.GONE);
        root.addView(bar);
        FrameLayout content = new FrameLayout(this);
        LayoutInflater.from(this).inflate(getLayoutId(), content, true);
        // Height 0 with weight 1 makes the content fill whatever height the bar leaves.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // rxBusRegist must give the same answer here and in onDestroy, so that registration and
        // unregistration match.
        if (rxBusRegist()) {
            RxBus.get().register(this);
        }
        initView();
    }

    private TextView barText(String text, int padding) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    @Override
    public void onBackPressed() {
        // System back goes through the same hook as the title bar's back button.
        onBackPressedSupport();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a showing dialog from outliving the screen.
        hideWaitDialog();
        if (rxBusRegist()) {
            RxBus.get().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void showToastMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showMsg(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void showWaitDialog(String msg) {
        if (mWaitDialog == null) {
            mWaitDialog = new ProgressDialog(this);
            // Not cancelable, so the user can't dismiss it while a request runs.
            mWaitDialog.setCancelable(false);
        }
        mWaitDialog.setMessage(msg);
        // A finishing screen doesn't show the dialog.
        if (!isFinishing()) {
            mWaitDialog.show();
        }
    }

    @Override
    public void hideWaitDialog() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }
}
