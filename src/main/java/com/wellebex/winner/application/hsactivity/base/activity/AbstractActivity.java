/*
 * Base screen that every activity here extends: it wraps each subclass layout in a shared frame
 * with a title bar, then routes title and guide button taps to overridable hooks. onCreate
 * inflates the frame (mainLayout with its title slot and content slot upLayout), reads the
 * activity id, calls the subclass's onWellebexCreate, then builds the title bar, so subclasses
 * must call setContentView from onWellebexCreate. It also runs managed dialogs whose content comes
 * from hook methods, a trade lock timer kept in the MyCount singleton, custom soft keyboards, and
 * fixed font scaling. Subclasses tune the behaviour by overriding the many empty or default
 * methods.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.hybrid.api.Hybrid;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.ActivityMapping;
import com.wellebex.winner.application.activitycontrol.ActivityStruct;
import com.wellebex.winner.application.activitycontrol.IActivityStruct;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.MyStockView.MyStockView;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.QHzhengquandetil;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.YAZhonghzx;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.YAZhonghzxDetial;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.ConditionOrderQueryActivity;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.FutureTradeBackPopupWIndow;
import com.wellebex.winner.application.hsactivity.base.function.MyCount;
import com.wellebex.winner.application.hsactivity.base.hsinterface.FunctionBarImpl;
import com.wellebex.winner.application.hsactivity.base.hsinterface.FunctionbarListener;
import com.wellebex.winner.application.hsactivity.hybird.HybridBrowserActivity;
import com.wellebex.winner.application.hsactivity.info.activity.FZInfo;
import com.wellebex.winner.application.hsactivity.info.activity.StockInformationMoreActivity;
import com.wellebex.winner.application.hsactivity.setting.NewPersonCentreActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.FutureSwitchSessionActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LockActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.NewYALoginActivity;
import com.wellebex.winner.application.hsactivity.trade.items.CustomDialog;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.application.widget.FunctionBar;
import com.wellebex.winner.inter.QuoteNetInterface;
import com.wellebex.winner.model.MenuItem;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.tools.AES128CBCNoPaddingCrptUtil;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.MyUnCatchExceptionHandler;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.views.FutureNetStateWIndow;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;

public abstract class AbstractActivity extends AppCompatActivity implements IActivityStruct,
        QuoteNetInterface, Hybrid.Host {
    public long firstTime = 0;
    public ImageButton shareBtn;// 分享标题
    protected ImageButton homeBtn;
    public EditText clickedEdit;
    public MySoftKeyBoard mSoftKeyBoard;
    public MySoftKeyBoard mSoftKeyBoardForEditText;

    /**
     * Has the same value, 0, as DELAY_SHOWPROGRESS, so showProgressDialog's
     * showDialog(DELAY_SHOWPROGRESS) reaches the ProgressDialog case of onCreateDialog.
     */
    public static final int DIALOG_RECEIVE_DATA = 0;

    public static final int DIALOG_WARNING = 3;
    public static final int DIALOG_DATE = 4;
    public static final int DIALOG_CONFIRM = 5;
    public static final int DIALOG_TIME = 8;
    public static final int DIALOG_SELF_DEFINE = 10;
    public static final int DIALOG_DELETE_STOCK = 12;
    public static final int DIALOG_SINGLE_DEFINE = 13;

    /**
     * @return the activityId
     */
    public String getActivityId() {
        // Stays null until onCreate reads the "activity_id" intent extra, and stays null if that
        // extra is absent; getCustomeTitle and getActivityStruct use this value as their lookup
        // key.
        return this.activityId;
    }

    /**
     * @property activityId 配置的activityId值
     */
    private String activityId;

    public String WaringDialogMessage = "提示";// 提示信息标题（针对标题对应的内容）
    // 需要在具体Activity中重新定义WaringDialogMessage,否则会是统一的"提示"字样
    public String waringDialogMessage = "提示";// 其他转入的提示信息内容

    /**
     * Returns the lower-case field, which supplies the message for the warning, confirm and
     * single-button dialogs; subclasses set that field before calling showDialog.
     */
    public String getWaringDialogMessage() {
        return waringDialogMessage;
    }

    public WinnerApplication getWinnerApplication() {
        return (WinnerApplication) getApplication();
    }

    public TextView titleTv;
    public TextView titleChild;

    public RelativeLayout titleWidget;

    /**
     * The ProgressDialog built for id 0 in onCreateDialog; it is null until the first
     * showDialog(DELAY_SHOWPROGRESS), and it is reused afterwards because managed dialogs are
     * created once per id.
     */
    ProgressDialog mPD;
    /**
     * Custom loading dialog created in onCreate and shown or hidden through showCustomDialog and
     * dismissCustomDialog.
     */
    Dialog mDialog;

    protected ImageButton delete_all;

    protected ImageButton addNewGroupBtn;

    protected ImageView fenxiang;

    public ImageButton addStockBtn;
    protected ImageButton settingBtn;
    public LinearLayout mytitlelayout;
    public LinearLayout upLayout;
    public LinearLayout mainLayout;
    protected View topJiange;

    public Button  addMyStockBtn;
    protected Button addToGroupBtn;
    protected Button refreshBtn;
    protected TextView refresh_bt;
    protected TextView queryIntegral;
    protected TextView saveHtml;
    protected TextView speedButton;
    protected TextView submit;
    protected TextView mF10;
    protected TextView cancelTv;
    protected TextView finfishTv;

    private FutureTradeBackPopupWIndow futureTradeBackPopupWIndow;
    private String mChildTitle;

    private FutureNetStateWIndow futureNetStateWIndow;

    // 期货专用 页眉部分
    protected ImageButton searchBtn; // 查找
    protected ImageButton setBtn;
    protected ImageButton quitBtn;
    protected Button tradeSetBtn;
    public static final int DIALOG_LODING_SHOW = 1111;
    public static final int DIALOG_LODING_DISSMISS = 2222;
    protected ImageView addWarningBtn;
    protected ImageView triggeredButton;

    public LinearLayout mainContractLy;
    public TextView mainMoreRightTv;
    public TextView mainBuyRightTv;
    public TextView mainBuyLeftTv;
    public TextView mainLineMoreRightTv;
    public TextView mainLineRightTv;
    public TextView mainLineLeftTv;
    public TextView mainPicture;
    public TextView mainContentClick;
    protected TextView fenxianchongping;

    protected Button zyzsBtn;
    protected Button yuJingQueryBtn;
    // 期权 相关
    protected Button  bankBtn;
    protected Button qqxqBtn;
    protected Button  yunQueryBtn;
    protected Button  yuJingBtn;
    protected Button fqxqBtn; //发起询价
    protected Button setttingPopBtn;
    public TextView topStatusTv;
    protected Button  xqzlcxBtn;

    /**
     * 模拟点击f10按钮
     */
    public void ForwardFTen() {

    }

    /**
     * 是否显示搜索图标，如该值为true则显示otherwise则不显示
     *
     * @return
     */
    public boolean showSearch() {
        return true;
    }

    /**
     * 分享
     */
    public void share() {

    }

    /**
     * 预警
     */
    protected void addWarning() {

    }

    /**
     * 预警
     */
    protected void trigered() {


    }

    /**
     * 刷新
     */
    public void refresh() {

    }

    /** Same as refresh (asked by a hybrid page). */
    public void refreshPage() {
        // Lets a hybrid page trigger the same refresh hook that the title refresh text calls.
        refresh();
    }

    /** Same as dismissProgressDialog. */
    public void stopProgressDialog() {
        dismissProgressDialog();
    }

    /** Same as dismissProgressDialog. */
    public void hideProgressDialog() {
        dismissProgressDialog();
    }

    /** The page's bottom menu bar (view R.id.bottom_menu), shown or hidden by a hybrid page. */
    public void showBottomMenu() {
        // Views are looked up in the current content, so these hybrid toggles do nothing on
        // layouts that lack the id.
        setVisible(R.id.bottom_menu, true);
    }

    public void hideBottomMenu() {
        setVisible(R.id.bottom_menu, false);
    }

    /** The page's scrolling notice (view R.id.winner_marquee_layout). */
    public void showMarquee() {
        setVisible(R.id.winner_marquee_layout, true);
    }

    public void hideMarquee() {
        setVisible(R.id.winner_marquee_layout, false);
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden bar also gives up its space; a missing id is a
     * silent no-op.
     */
    private void setVisible(int id, boolean visible) {
        View v = findViewById(id);
        if (v != null) {
            v.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    protected void onRefresh() {

    }

    /**
     * 保存
     */
    public void savehtml() {

    }


    public void yuJing() {

    }

    protected void cancel() {

    }

    protected void editFinish() {

    }

    /**
     * Only read by createTitleView, so it must be set inside onWellebexCreate to reach titleChild;
     * a later call does not update the label.
     */
    public void setChildTitle(String title){
        mChildTitle = title;
    }

    //标记是否显示child title
    private boolean mChildTiBtleoolean = false;
    /**
     * Chooses whether createTitleView shows titleChild (VISIBLE) or hides it (GONE); the default
     * false hides it.
     */
    public void setChildTitleBoolean(boolean show){
        mChildTiBtleoolean = show;

    }

    /**
     * 站点测速
     */
    public void siteSpeedButton() {

    }

    protected void mainBuyLeft() {

    }

    protected void mainBuyRight() {

    }

    protected void mainMoreRight() {

    }

    protected void mainContentClicks() {

    }

    // 标题栏及引导页按钮的统一点击处理
    protected View.OnClickListener mTitleButtonOnClickListener = new View.OnClickListener() {

        // Shared by the title buttons and the guide TextViews; the comparison chain stops at the
        // first field equal to the clicked view, and fields still null never match because a
        // clicked view is non-null.
        @Override
        public void onClick(View v) {
            if (v.equals(searchBtn)) {
                // 搜索
                handleRightHomeButton();
            } else if (v.equals(addStockBtn)) {
                //添加自选
                addMyStock();
            } else if (v.equals(shareBtn)) {
                // 分享
                share();
            } else if (v.equals(refreshBtn)) {
                // 刷新
                handlerRefreshEvent();
            }else if(v.equals(addWarningBtn)){
                //添加预警
                addWarning();
            }else if(v.equals(triggeredButton)){
                //已触发预警
                trigered();
            }else if(v.equals(submit)){
                // Each branch calls an overridable hook, so subclasses change what a button does
                // by overriding the hook, not this listener.
                handleSubmitButton();
            }else if(v.equals(speedButton)){
                siteSpeedButton();
            }else if(v.equals(mF10)){
                ForwardFTen();
            }else if(v.equals(homeBtn)){
                //左侧标题返回
                handleLeftHomeButton();
            }else if(v.equals(quitBtn)){
                //左侧返回按钮
                finish();
            }else if(v.equals(setBtn) || v.equals(settingBtn)){
                //点击设置
                handlesetButton();
           } else if(v.equals(addNewGroupBtn)){
               //添加分组
               addNewGroup();
           }
            else if(v.equals(fenxianchongping)){
                //期货风险测评
                chongpin();
            }
            else if(v.equals(cancelTv)){
                cancel();
            }else if(v.equals(finfishTv)){
                editFinish();
            }else if(v.equals(mainMoreRightTv)){
                mainMoreRight();
            }else if(v.equals(mainBuyLeftTv)){
                mainBuyLeft();
            }else if(v.equals(mainBuyRightTv)){
                mainBuyRight();
            }else if(v.equals(mainContentClick)){
                mainContentClicks();
            }
        }
    };


    /**
     * Id passed to showDialog and dismissDialog for the progress dialog; as 0 it selects the
     * DIALOG_RECEIVE_DATA case.
     */
    public static final int DELAY_SHOWPROGRESS = 0;

    /**
     * Wraps a delayed show so it can be posted to handler; dismissProgressDialog removes it so a
     * pending show cannot fire after a dismiss.
     */
    Runnable showProgressRunnable = new Runnable() {
        @Override
        public void run() {
            showDialog(DELAY_SHOWPROGRESS);
        }
    };

    Runnable showCustomProgressRunnable = new Runnable() {
        @Override
        public void run() {
            mDialog.show();
        }
    };
    /**
     * Created during field initialisation, so it posts to the looper of the thread building the
     * activity.
     */
    Handler handler = new Handler();

    /**
     * Passed to FunctionBar.setStyle; the value 0 also adds a 1-pixel divider under the tabs.
     */
    protected int functionBarColorStyle=0;
    /**
     * 新加入一层内容背景，用于实现页签和页面之间隔一层
     */
    protected FunctionBar functionBar;

    /**
     * Must run after onCreate has built mainLayout and upLayout, which means inside
     * onWellebexCreate; otherwise upLayout is null.
     */
    @Override
    public void setContentView(int layoutResID) {

        boolean hasFun = false;

        // getInterfaces lists only the interfaces declared directly on the runtime class, so a
        // FunctionBarImpl declared on a superclass is not detected here.
        Class<?>[] clazzes = this.getClass().getInterfaces();
        for (int i = 0, len = clazzes.length; i < len; i++) {
            if (FunctionBarImpl.class.isAssignableFrom(clazzes[i])) {
                hasFun = true;
                break;
            }
        }

        if (hasFun) {

            FunctionBarImpl childFun = (FunctionBarImpl) this;

            // A subclass may supply its own container; if it returns null, one is built from its
            // tab titles, listener and excluded indexes.
            ViewGroup fView = childFun.getView();

            if (fView == null) {
                FunctionbarListener listener = childFun.getOnClickListener();
                fView = createFunctionBar(childFun.getTitles(), listener,
                        childFun.getExcludeList());
            }

            // The layout is inflated into the tab container, below the tab bar, and the container
            // is then passed to the View overload, which places it in upLayout.
            getLayoutInflater().inflate(layoutResID, fView);

            setContentView(fView);
        } else {
            LayoutInflater _inflater = LayoutInflater.from(this);
            // Clears upLayout so that calling this again swaps the content instead of stacking it;
            // the View overload does not clear.
            upLayout.removeAllViews();
            _inflater.inflate(layoutResID, upLayout);
            super.setContentView(mainLayout);
        }
        //全屏沉侵式实现
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

    }

    /**
     * Returns the container that the subclass layout is inflated into: a vertical layout that
     * holds the tabs and, for style 0, a divider.
     */
    private ViewGroup createFunctionBar(String[] titles,
                                        FunctionbarListener listener, ArrayList<Integer> excludeList) {

        LinearLayout functionLayout = new LinearLayout(this);

        // With zero or one title no tab bar is built and a bare LinearLayout is returned, so the
        // content fills it alone; for example titles {"A"} gives no tabs.
        if (titles.length <= 1) {
            return functionLayout;
        }

        LinearLayout.LayoutParams lpFunction = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        lpFunction.setMargins(0, 0, 0, 0);
        functionLayout.setLayoutParams(lpFunction);
        functionLayout.setOrientation(LinearLayout.VERTICAL);

        functionBar = new FunctionBar(this);
        functionBar.setStyle(functionBarColorStyle);

        // A non-null excludeList goes to setTextTabsWithClicks; otherwise every title becomes a
        // plain tab with the same listener.
        if (excludeList != null) {
            functionBar.setTextTabsWithClicks(titles, listener,
                    excludeList);
        } else {
            functionBar.setTextTabs(titles, listener);
        }

        functionLayout.addView(functionBar);

        if (functionBarColorStyle == 0) {
        ImageView line = new ImageView(this);

        ViewGroup.LayoutParams lpLine = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, 1);
        line.setLayoutParams(lpLine);
        line.setBackgroundColor(getResources().getColor(
                R.color.quote_title_line_bg_color));

        functionLayout.addView(line);
        }
        return functionLayout;
    }

    @Override
    public void setContentView(View view) {
        // Appends without clearing upLayout, so each call adds one more child; the
        // setContentView(int) path clears upLayout before it ends up here.
        upLayout.addView(view);
        super.setContentView(mainLayout);
    }


    @Override
    protected void onResume() {
        // initScaleDensity runs before super.onResume, so the configured scaled density is in
        // place before the resumed screen lays out text.
        WinnerApplication.setAppContext(this);

        initScaleDensity();
        super.onResume();
        //全屏沉侵式实现
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // While LockActivity is allowed on screen, it returns before the lock check and before
        // MobclickAgent.onResume, so a resuming lock screen does not start another lock screen.
        if (this instanceof LockActivity && MyCount.getInstance().lockAllowed) {
            return;
        }
        if (WinnerApplication.getInstance().getTradeManager().isLoggedIn()) {

            // A pending lock starts LockActivity only once: lockAllowed is set right after, and
            // the visibility check stops a second launch when the lock screen is already up;
            // otherwise the counter restarts and the lock flag clears.
            if (MyCount.getInstance().locked
                    && !MyCount.getInstance().lockAllowed
                    && !MyCount.isLockVisible()) {
                Intent intent = new Intent(this, LockActivity.class);
                startActivity(intent);
                MyCount.getInstance().lockAllowed = true;
            } else {
                MyCount.getInstance().start();
                MyCount.getInstance().locked = false;
            }
            // Records this activity in the shared counter each time a logged-in session resumes a
            // screen.
            MyCount.getInstance().currentActivity = this;
        }


        MobclickAgent.onResume(this);
    }

    /**
     * Subclasses override these getters to give one title button its own listener; createTitleView
     * reads them while it wires the buttons.
     */
    protected View.OnClickListener getSubmitListener() {
        return mTitleButtonOnClickListener;
    }

    protected View.OnClickListener getSpeedButtonListener() {
        return mTitleButtonOnClickListener;
    }

    protected View.OnClickListener getHomeBtnListener() {
        return mTitleButtonOnClickListener;
    }

    protected View.OnClickListener getF10istener() {
        return mTitleButtonOnClickListener;
    }

    @Override
    protected void onPause() {


        // Closes any open custom keyboard before the activity leaves the foreground; only
        // mSoftKeyBoard is then set to null, so handleRightHomeButton builds a new one next time.
        if (mSoftKeyBoard != null) {
            if (mSoftKeyBoard.isShowing())
                mSoftKeyBoard.dismiss();
        }
        if (mSoftKeyBoardForEditText != null) {
            if (mSoftKeyBoardForEditText.isShowing())
                mSoftKeyBoardForEditText.dismiss();
        }
        mSoftKeyBoard = null;
        super.onPause();

        MobclickAgent.onPause(this);
    }

    public void setCustomeTitle(final String title) {
        // Posts to the UI thread, so it can be called from network callbacks; the text is applied
        // only after createTitleView has found titleTv.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (titleTv != null) {
                    titleTv.setText(title);
                }
            }
        });
    }

    /**
     * The lookup order is: trade config title for this activity id, then the ActivityMapping
     * title, then app_name. With no trade config at all it returns app_name at once; with a config
     * whose title is null it goes on to the mapping.
     */
    public CharSequence getCustomeTitle() {
        CharSequence str = null;

        if (WinnerApplication.getInstance().getTradeSysConfig() != null) {
            String title = WinnerApplication.getInstance().getTradeSysConfig()
                    .getTitle(getActivityId());
            if (title != null) {
                return title;
            }
        } else {
            return getResources().getString(R.string.app_name);
        }

        ActivityStruct activity = ActivityMapping.getInstance().getActivityStruct(
                getActivityId());

        if (activity != null) {
            str = activity.getTitle();
        }

        if (str == null) {
            str = getResources().getString(R.string.app_name);
        }

        return str;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // prepare the dialog box
        Dialog dialog = null;
        // Managed dialogs call this once per id and cache the result; changes made on later shows
        // are done in onPrepareDialog, so DIALOG_CONFIRM and DIALOG_SINGLE_DEFINE keep the title
        // and message read when first built.
        switch (id) {

            case DIALOG_RECEIVE_DATA:
                dialog = new ProgressDialog(this);
                ((ProgressDialog) dialog).setMessage("加载数据,请稍候……");
                // 设置进度条是否为不明确
                ((ProgressDialog) dialog).setIndeterminate(true);

                ((ProgressDialog) dialog).setCancelable(true);
                ((ProgressDialog) dialog).setButton("关闭",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                // Caching the dialog in mPD lets showProgressDialog and isProgressDialogShowing
                // check its state without asking the framework.
                mPD = (ProgressDialog) dialog;
                break;

            case DIALOG_TIME:
                // Starts at 09:30 in 24-hour mode; onPrepareDialog then replaces this with the
                // clicked field's time or the current time.
                dialog = new TimePickerDialog(this, getTimeSetListener(), 9, 30,
                        true);
                break;
            case DIALOG_WARNING:
                AlertDialog.Builder builde = new AlertDialog.Builder(this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setCancelable(true).setTitle(getWarningDialogTitle())
                        .setMessage(getWaringDialogMessage());
                // The later setCancelable(false) overrides the builder's earlier true, so the back
                // key does not close the warning.
                builde.setCancelable(false);
                DialogInterface.OnClickListener positiveListener = getPositiveButtonOnClickListener();
                // Buttons are added only when the subclass returns a listener; with both hooks
                // returning null the dialog has no buttons.
                if (positiveListener != null) {
                    builde.setPositiveButton(android.R.string.ok,
                            positiveListener);
                }
                DialogInterface.OnClickListener negativeListener = getNegativeButtonOnClickListener();
                if (negativeListener != null) {
                    builde.setNegativeButton(android.R.string.cancel,
                            negativeListener);
                }
                dialog = builde.create();
                break;
            case DIALOG_DATE:
                // The fixed start date is replaced in onPrepareDialog; the dialog itself, which
                // implements DialogInterface.OnClickListener, handles its own positive button so
                // the date-set listener still gets the chosen date.
                dialog = new DatePickerDialog(this, getDateSetListener(), 2010,
                        0, 1);
                ((DatePickerDialog) dialog).setButton("确定",
                        (DatePickerDialog) dialog);
                break;

            case DIALOG_CONFIRM:
                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setCancelable(true).setTitle(getConfirmDialogTitle())
                        .setMessage(getWaringDialogMessage());
                DialogInterface.OnClickListener positiveButtonOnClickListener = getPositiveButtonOnClickListener();
                if (positiveButtonOnClickListener != null) {
                    builder.setPositiveButton(android.R.string.ok,
                            positiveButtonOnClickListener);
                }
                DialogInterface.OnClickListener negativeButtonOnClickListener = getNegativeButtonOnClickListener();
                if (negativeButtonOnClickListener != null) {
                    builder.setNegativeButton(android.R.string.cancel,
                            negativeButtonOnClickListener);
                }
                dialog = builder.create();
                break;
            case DIALOG_SINGLE_DEFINE:
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setCancelable(true).setTitle(getConfirmDialogTitle())
                        .setMessage(getWaringDialogMessage());
                DialogInterface.OnClickListener button1Listener = getPositiveButtonOnClickListener();
                if (button1Listener != null) {
                    builder1.setPositiveButton(android.R.string.ok,
                            button1Listener);
                }

                dialog = builder1.create();
                break;
            case DIALOG_SELF_DEFINE:
                // Subclasses that show this dialog must override getSelfDefineDialogInfo to return
                // at least four entries (title, message, positive text, negative text); the base
                // returns null. A null entry leaves that part out.
                String[] info = getSelfDefineDialogInfo();
                AlertDialog.Builder builder2 = new AlertDialog.Builder(this)
                        .setCancelable(true);

                if (info[0] != null) {
                    builder2.setTitle(info[0]);
                }
                if (info[1] != null) {
                    builder2.setMessage(info[1]);
                }
                if (info[2] != null) {

                    builder2.setPositiveButton(info[2],
                            getSelfDefinePositiveBtnListener());
                }
                if (info[3] != null) {
                    // The negative button takes getSelfDefineNegativeBtnListener in both dialog
                    // methods.
                    builder2.setNegativeButton(info[3],
                            getSelfDefineNegativeBtnListener());
                }

                dialog = builder2.create();
                break;
            default:
                dialog = null;
                break;
        }
        return dialog;
    }

    /**
     * 获得更多菜单 主要控制更多的UI显示
     *
     * @param contentView 需要显示的GridView
     */
    protected Dialog getMoreMenuDialog(GridView contentView) {
        // Builds a dialog anchored to the bottom of the window that holds the given grid, closes
        // on back or an outside tap, and is 20 pixels narrower than the display.
        Dialog dialog = null;

        dialog = new Dialog(this, R.style.menuDialog);// 创建自定义样式dialog

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);// 此处可以设置dialog显示的位置

        WindowManager.LayoutParams lp = window.getAttributes();

        window.setAttributes(lp);

        // 设置元素可以点击
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        LinearLayout layout1 = new LinearLayout(this);
        layout1.addView(contentView);
        dialog.addContentView(layout1, new LinearLayout.LayoutParams(
                getWindowManager().getDefaultDisplay().getWidth() - 20,
                LinearLayout.LayoutParams.WRAP_CONTENT)); // 设置布局
        return dialog;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        String[] info;

        Calendar cal;
        String tmp;
        AlertDialog alertDialog;
        int year = 0, month = 0, day = 0, hour = -1, minute = 0;
        switch (id) {

            case DIALOG_DATE:
                if (clickedEdit != null) {
                    // The tag, when set, overrides the visible text; only an 8-character yyyyMMdd
                    // value is parsed, and month is reduced by 1 because Calendar months start at
                    // 0, so "03" gives 2.
                    tmp = clickedEdit.getText().toString();
                    if (clickedEdit.getTag() != null)
                        tmp = (String) clickedEdit.getTag();
                    if (tmp.length() == 8) {

                        try {
                            // 年份只在整个日期解析成功后才生效
                            int parsedYear = Integer.parseInt(tmp.substring(0, 4));
                            month = Integer.parseInt(tmp.substring(4, 6)) - 1;
                            day = Integer.parseInt(tmp.substring(6));
                            year = parsedYear;
                        } catch (Exception e) {
                            day = 0;
                        }

                    }

                }
                // Year stays 0 when there is no field, the value has the wrong length, or parsing
                // failed, and then the picker opens at today's date.
                if (year == 0) {
                    cal = Calendar.getInstance();
                    year = cal.get(Calendar.YEAR);
                    month = cal.get(Calendar.MONTH);
                    day = cal.get(Calendar.DAY_OF_MONTH);
                }
                ((DatePickerDialog) (dialog)).updateDate(year, month, day);
                break;
            case DIALOG_WARNING:
                alertDialog = (AlertDialog) dialog;
                alertDialog.setTitle(getWarningDialogTitle());
                alertDialog.setMessage(getWaringDialogMessage());
                DialogInterface.OnClickListener positiveListener = getPositiveButtonOnClickListener();
                if (positiveListener != null) {
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
                            getResources().getString(android.R.string.ok),
                            positiveListener);
                }
                DialogInterface.OnClickListener negativeListener = getNegativeButtonOnClickListener();
                if (negativeListener != null) {
                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,
                            getResources().getString(android.R.string.cancel),
                            negativeListener);
                }

                break;
            case DIALOG_TIME:
                if (clickedEdit != null) {
                    // Expects text of the form "H:MM"; for example "9:05" splits into hour 9 and
                    // minute 5.
                    if (clickedEdit.getText().toString().trim().length() != 0) {
                        tmp = clickedEdit.getText().toString();
                        hour = Integer.parseInt(tmp.split(":")[0].trim());
                        minute = Integer.parseInt(tmp.split(":")[1].trim());

                    }
                }
                // An empty or missing field leaves hour at -1, so the picker opens at the current
                // time instead.
                if (hour == -1) {
                    cal = Calendar.getInstance();
                    hour = cal.get(Calendar.HOUR_OF_DAY);
                    minute = cal.get(Calendar.MINUTE);
                }
                ((TimePickerDialog) (dialog)).updateTime(hour, minute);
                break;

            case DIALOG_SELF_DEFINE:
                // Reads the four entries again so each show reflects the subclass's current texts
                // and listeners.
                info = getSelfDefineDialogInfo();
                alertDialog = (AlertDialog) dialog;
                if (info[0] != null) {
                    alertDialog.setTitle(info[0]);
                }
                if (info[1] != null) {
                    alertDialog.setMessage(info[1]);
                }
                if (info[2] != null) {
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, info[2],
                            getSelfDefinePositiveBtnListener());
                }

                if (info[3] != null) {
                    alertDialog.setButton(
                            AlertDialog.BUTTON_NEGATIVE, info[3],
                            getSelfDefineNegativeBtnListener());
                }

                break;
            default:
                break;
        }
    }

    /**
     * *
     * 我的按钮的菜单选择
     *
     * @param view
     * @param menuItem
     * @return
     */
    protected boolean onMyButtomMenuItemClicked(View view, MenuItem menuItem) {
        boolean isMyButtonClicked = false;
        // Only the recent-history menu entry is handled here; it forwards with the extra
        // type=history and returns true so the caller skips its own handling, and any other title
        // id returns false.
        switch (menuItem.getTitleId()) {
            case R.string.mt_ZuiJin:
                Intent intent = new Intent();
                intent.putExtra("type", "history");
                ForwardUtils.forward(AbstractActivity.this, menuItem.getActivityId(), intent);
                isMyButtonClicked = true;
                break;
            default:
                break;
        }
        return isMyButtonClicked;
    }

    public void showProgressDialog() {
        try {
            // Skips showDialog while the dialog is already up; any exception is only logged, so a
            // call during teardown does not crash.
            if (mPD == null || !mPD.isShowing()) {
                showDialog(DELAY_SHOWPROGRESS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showCustomDialog() {
        try {
            // Does nothing when mDialog is null or already showing.
            if (mDialog != null && !mDialog.isShowing()) {
                mDialog.show() ;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isProgressDialogShowing() {
        if (mPD != null) {
            return mPD.isShowing();
        } else {
            return false;
        }

    }

    public void showProgressDialog(DialogInterface.OnCancelListener cancelListener) {
        try {
            // showDialog creates mPD on the first call, so the cancel listener is attached
            // afterwards.
            if (mPD == null || !mPD.isShowing()) {
                showDialog(DELAY_SHOWPROGRESS);
            }
            // Because mPD is reused, the new listener replaces any one set by an earlier call.
            if (mPD != null) {
                mPD.setOnCancelListener(cancelListener);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissProgressDialog() {
        // 取消还未弹出的dialog
        handler.removeCallbacks(showProgressRunnable);
        // dismissDialog is called only when mPD exists and is showing, so a dismiss with nothing
        // shown is a no-op.
        if (mPD != null && mPD.isShowing()) {
            dismissDialog(DELAY_SHOWPROGRESS);

        }

    }

    public void dismissCustomDialog() {
        // 取消还未弹出的dialog
        handler.removeCallbacks(showCustomProgressRunnable);
        // mDialog.dismiss runs only while the dialog is visible; it is created once in onCreate
        // and kept for reuse.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss() ;
        }
    }

    public void showToast(int tostID) {
        Tool.showToast(tostID);
    }

    public void showToast(String text) {
        Tool.showToast(text);
    }

    /**
     * 获得警告的得视图标题id
     *
     * @return title id;
     */
    public int getWarningDialogTitle() {
        // String resource id used as the title of DIALOG_WARNING; subclasses override it to change
        // the title.
        return R.string.dialog_title_waring_defalut;
    }

    /**
     * 获得确认提示的得视图标题id
     *
     * @return title id;
     */
    public int getConfirmDialogTitle() {
        return R.string.confirm_title;
    }

    /**
     * These hooks return null by default; a subclass that shows the date, time or button dialogs
     * overrides them to receive the result or the button press.
     */
    protected DatePickerDialog.OnDateSetListener getDateSetListener() {
        return null;
    }

    protected TimePickerDialog.OnTimeSetListener getTimeSetListener() {
        return null;
    }

    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
        return null;
    }

    public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
        return null;
    }

    /**
     * 自定义对话框信息：标题、内容、确定按钮文字、取消按钮文字
     */
    protected String[] getSelfDefineDialogInfo() {
        return null;
    }

    protected DialogInterface.OnClickListener getSelfDefineNegativeBtnListener() {
        return null;
    }

    protected DialogInterface.OnClickListener getSelfDefinePositiveBtnListener() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // WinnerApplication.setAppContext and registerActivity run before anything else so the
        // application knows this activity even when a crash loop ends the process below.
        super.onCreate(savedInstanceState);

        WinnerApplication.setAppContext(this);

        // 加入到管理里面
        WinnerApplication.getInstance().registerActivity(this);

        // 针对 程序多次闪退并自动重启的情况
        if (MyUnCatchExceptionHandler.hasRepeatedCrash(this
                .getApplicationContext())) {
            // When hasRepeatedCrash reports repeated crashes, the notification is cleared and the
            // process is killed, so no further setup runs.
            closeNotifation();
            android.os.Process.killProcess(android.os.Process.myPid());
            return;
        }

        // API 19 is the first level with FLAG_TRANSLUCENT_STATUS; on later levels
        // setStatusBarColor can still add a colour.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        if (needCustomStarBar()) {
            setStatusBarColor(getStatusBarColor());
        }


        mDialog = CustomDialog.createDialog(this,"") ;
        Intent intent = getIntent();
        // Read before onWellebexCreate so getActivityId() and getCustomeTitle() work in subclass
        // setup.
        activityId = intent.getStringExtra("activity_id");
        // An "isview" extra of "true" skips both MacsNetManager.setCjhbListener and the title bar,
        // leaving every title field null.
        String str = intent.getStringExtra("isview");

        // mainLayout is the frame for every screen: mytitlelayout takes the title bar and upLayout
        // takes the subclass content.
        mainLayout = (LinearLayout) getLayoutInflater().inflate(
                R.layout.abstract_activity_main_layout, null);
        mytitlelayout = (LinearLayout) mainLayout
                .findViewById(R.id.mytitle_layout);

        upLayout = (LinearLayout) mainLayout.findViewById(R.id.main_up_layout);

        topJiange = (View) mainLayout.findViewById(R.id.top_jiange);

        if (isNeedTopJiange()) {

            topJiange.setVisibility(View.VISIBLE);
        } else {
            topJiange.setVisibility(View.GONE);
        }


        initFirstGuide(mainLayout);

        if (!"true".equals(str)) {
            if (!isHaveTitle() && !(this instanceof HybridBrowserActivity)
                    && !(this instanceof StockInformationMoreActivity)
                    && !(this instanceof FZInfo)
                    && !(this instanceof FutureSwitchSessionActivity)
                    && !(this instanceof QHzhengquandetil)) {
            }
            MacsNetManager.setCjhbListener();

        }

        if (this instanceof NewYALoginActivity) {

        }
        // Subclass setup runs after activityId, mainLayout and mDialog exist but before
        // createTitleView, so title fields such as titleTv, searchBtn and homeBtn are still null
        // inside onWellebexCreate. setChildTitle and setChildTitleBoolean called there take effect
        // because createTitleView reads them afterwards.
        onWellebexCreate(savedInstanceState);

        if (!"true".equals(str)) {
            createTitleView();
        }

        // homeBtn is null when no title bar was built, and setLeftHomeButtonText then does
        // nothing.
        setLeftHomeButtonText(homeBtn);

        // 从缓存恢复行情初始化数据
        if(QuoteSimpleInitPacket.getInstance() == null){

            // When the quote init singleton is absent, the "quote_init_data" config string is
            // turned into bytes and used to build a QuoteSimpleInitPacket; any exception is
            // ignored so a bad cached value does not stop the screen from opening.
            String str_simple_data = getWinnerApplication().getParamConfig().getValue("quote_init_data");

            if(!TextUtils.isEmpty(str_simple_data)){

                try {
                    byte[] buffer_simple_data = Tool.toByteArray(str_simple_data);
                    QuoteSimpleInitPacket packLastPacket = new QuoteSimpleInitPacket(buffer_simple_data);
                } catch (Exception e) {}
            }
        }

        if(this instanceof YAZhonghzx){
            setSearchBtn(searchBtn);
        }

        if(this instanceof YAZhonghzxDetial){
            setSearchBtn(searchBtn);
        }

        // The search button is hidden when the subclass's showSearch returns false or the
        // requirement config hides search globally.
        if (searchBtn != null && (!(showSearch()) || WinnerApplication.getInstance().getRequirmentConfig().isSearchHidden())) {
            searchBtn.setVisibility(View.GONE);
        }

        if(this instanceof ConditionOrderQueryActivity){

            setSearchBtn(searchBtn);
        }
    }

    /**
     * on ORs the translucent status bit into the window flags and off clears it with AND NOT,
     * leaving the other flags as they were.
     */
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Reads the status bar height id from the platform's internal dimension class by reflection;
     * any failure is logged and the method returns 0.
     */
    private int getStatusBarHeight() {
        int result = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            result = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public ImageButton getSearchBtn() {
        return searchBtn;
    }

    public ImageButton getHomeBtn() {
        return homeBtn;
    }

    public TextView getQueryIntegral() {
        return queryIntegral;
    }

    public TextView getSaveHtml() {
        return saveHtml;
    }

    public TextView getSubmit() {
        return submit;
    }

    public TextView getSpeedButton() {
        return speedButton;
    }

    public void setSearchBtn(ImageButton searchBtn) {
        this.searchBtn = searchBtn;
    }

    /**
     * 获得StatusBar颜色资源
     */
    public int getStatusBarColor(){ return R.color.red  ; }

    /**
     * 需要刷新数据的子页面重写此方法，用于响应刷新按钮的点击事件
     */
    protected void handlerRefreshEvent() {
    }

    /**
     * 需要数据提交的子页面重写此方法，用于响应提交按钮的点击事件
     */
    public void handleSubmitButton() { }

    protected boolean isNeedTopJiange(){
        return false;
    }

    public void setH5TitleBackgroudColor() {
    }

    /**
     * Subclass setup called from onCreate; it must call setContentView and may set child title
     * options before the title bar is built.
     */
    public abstract void onWellebexCreate(Bundle savedInstanceState);

    /**
     * 是否自定义状态栏
     */
    public boolean needCustomStarBar(){ return false ;}
    /**
     * 当前activity是否有标题栏，子类重写时需要返回true，不能使用
     * AndroidManifest.xml 配置文件控制此项
     */
    public Boolean isHaveTitle() {
        return false;
    }

    protected boolean onCreateTitleView() {
        return false;
    }

    /**
     * A config value "app_theme_style" of "1" picks the blue title layout; any other value, or
     * none, gives the default one.
     */
    public int getTitleView() {
        String theme = WinnerApplication.getInstance().getParamConfig()
                .getValue("app_theme_style");
        // 1为蓝色主题
        if ("1".equals(theme)) {
            return R.layout.winner_title_blue;
        }
        return R.layout.winner_title;
    }

    /**
     * 已登录交易时，触摸屏幕重新开始锁屏计时
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // The lock timer restarts only while a trade session is logged in and its
        // "sync_dialog_showing" value is not "true".
        if (WinnerApplication.getInstance().getTradeManager().isLoggedIn()) {

            if (!"true".equals(WinnerApplication.getInstance().getTradeManager()
                    .getCurrentSession().getValue("sync_dialog_showing"))) {
                MyCount.getInstance().currentActivity = this;
                MyCount.getInstance().context = getApplicationContext();
                MyCount.getInstance().start();
                MyCount.getInstance().locked = false;
            }
        }

        return super.dispatchTouchEvent(ev);

    }

    /**
     * 创建标题栏
     */
    protected void createTitleView() {
        // When a subclass's onCreateTitleView returns true, none of the title bar is built here
        // and every title field stays null.
        if (!(onCreateTitleView())) {
            int viewId = getTitleView();
            View titleView = View.inflate(WinnerApplication.getAppContext(), viewId, null);

            // 将title布局添加进去
            mytitlelayout.addView(titleView);

            // The chosen title layout must contain refresh, title_child, addwarning_button,
            // prewarning_button and quite_btn, because those views are used below without null
            // checks.
            getWindow().setFeatureInt(Window.FEATURE_NO_TITLE, viewId);

            titleWidget = (RelativeLayout) titleView
                    .findViewById(R.id.screen);

            titleTv = (TextView) titleView.findViewById(R.id.title_text);
            refresh_bt = (TextView) titleView.findViewById(R.id.refresh);


            refresh_bt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    refresh();
                }
            });



            titleChild = (TextView) titleView.findViewById(R.id.title_child);
            // This placeholder text is replaced further down, where titleChild is set to
            // mChildTitle.
            titleChild.setText("分时图");

            setH5TitleBackgroudColor();

            queryIntegral = (TextView) titleView.findViewById(R.id.query_integral);
            saveHtml = (TextView) titleView.findViewById(R.id.save_html);
            submit = (TextView) titleView.findViewById(R.id.submit);
            mF10 = (TextView) titleView.findViewById(R.id.f10);

            homeBtn = (ImageButton) titleView
                    .findViewById(R.id.left_back_button);//左侧图标
            quitBtn = (ImageButton) titleView
                    .findViewById(R.id.quite_btn);
            //站点测速
            speedButton = (TextView) titleView.findViewById(R.id.speed_button);

            fenxiang = (ImageView) titleView.findViewById(R.id.fenx);
            fenxianchongping = (TextView) titleView.findViewById(R.id.chongpin_button);
            addWarningBtn = (ImageView) titleView.findViewById(R.id.addwarning_button);
            triggeredButton = (ImageView) titleView.findViewById(R.id.prewarning_button);
            delete_all = (ImageButton) titleView.findViewById(R.id.delte_button);
            addNewGroupBtn = (ImageButton) titleView.findViewById(R.id.add_new_mygroup);

            addWarningBtn.setOnClickListener(mTitleButtonOnClickListener);

            triggeredButton.setOnClickListener(mTitleButtonOnClickListener);

            //返回key
            quitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            if (speedButton != null) {
                //站点测速
                speedButton.setOnClickListener(getSpeedButtonListener());
            }


            if (fenxianchongping != null) {

                fenxianchongping.setOnClickListener(mTitleButtonOnClickListener);
            }

            if (queryIntegral != null) {
                queryIntegral.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // Opens a bundled local HTML page through the forward target "1-90", with
                        // a fixed page title.
                        intent.putExtra(
                                "key_url",
                                "file:///android_asset/www/hyqh/information/integralRecord.html");
                        intent.putExtra("activity_title_key", "积分记录");
                        ForwardUtils.forward(AbstractActivity.this,
                                "1-90", intent);
                    }
                });
            }

            if (saveHtml != null) {
                saveHtml.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        savehtml();
                    }
                });
            }
            if (submit != null) {
                submit.setOnClickListener(getSubmitListener());
            }
            if (mF10 != null) {
                mF10.setOnClickListener(getF10istener());
            }


            cancelTv = (TextView) titleView.findViewById(R.id.left_cancel_tv);
            if(cancelTv != null){

                cancelTv.setOnClickListener(mTitleButtonOnClickListener);
            }
            finfishTv = (TextView) titleView.findViewById(R.id.home_edit_finish);
            if(finfishTv != null){
                finfishTv.setOnClickListener(mTitleButtonOnClickListener);
            }

            // Everything from here to the child title setup sits inside this check, so a layout
            // without left_back_button leaves search, add stock, share, set, refresh, setting and
            // group buttons unwired and the title text unset.
            if (homeBtn != null) {
                //标题左侧图标点击
                homeBtn.setOnClickListener(getHomeBtnListener());

            searchBtn = (ImageButton) titleView
                    .findViewById(R.id.search_button);
            if (searchBtn != null) {
                searchBtn.setOnClickListener(mTitleButtonOnClickListener);
            }

            addStockBtn = (ImageButton) titleView
                    .findViewById(R.id.add_my_stock_button);
            if (addStockBtn != null) {

                addStockBtn.setOnClickListener(mTitleButtonOnClickListener);
            }

            shareBtn = (ImageButton) titleView
                    .findViewById(R.id.share_button);
            if (shareBtn != null) {

                shareBtn.setOnClickListener(mTitleButtonOnClickListener);
            }

            setBtn = (ImageButton) titleView
                    .findViewById(R.id.set_button);
            if (setBtn != null) {

                setBtn.setOnClickListener(mTitleButtonOnClickListener);
            }

            // Searched in the activity's content, not the title view. The subclass has already set
            // its content in onWellebexCreate by this point.
            refreshBtn = (Button) findViewById(R.id.trade_refresh_button);
            if (refreshBtn != null) {

                refreshBtn.setOnClickListener(mTitleButtonOnClickListener);
            }


            //期货 交易首页 标题设置
            settingBtn = (ImageButton) titleView.findViewById(R.id.setting_button);

            if(settingBtn != null){
                settingBtn.setOnClickListener(mTitleButtonOnClickListener);
            }


            if(addNewGroupBtn != null){
                addNewGroupBtn.setOnClickListener(mTitleButtonOnClickListener);
            }

            if (titleTv != null) {

                // A "title" intent extra overrides the configured title; otherwise
                // getCustomeTitle's lookup chain is used, trimmed.
                String titelStr = getIntent().getStringExtra("title");
                if(titelStr != null){

                    titleTv.setText(titelStr);

                }else {


                    titleTv.setText(getCustomeTitle().toString().trim());

                }


            }

            if(titleChild != null){

                titleChild.setText(mChildTitle);
                if(mChildTiBtleoolean){
                    titleChild.setVisibility(View.VISIBLE);
                }else {
                    titleChild.setVisibility(View.GONE);
                }
            }
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Calls finish directly, so LoginActivity's go-home redirect and the my-stock refresh in
        // finish also apply to the back key.
        finish();
    }


    /**
     * handle key down event
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // back
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A visible custom keyboard takes the back key: it is closed and the event is consumed
            // instead of leaving the screen.
            if (((mSoftKeyBoard == null) ? false : mSoftKeyBoard.isShowing())
                    || ((mSoftKeyBoardForEditText == null) ? false
                    : mSoftKeyBoardForEditText.isShowing())) {
                closeMySoftKeyBoard();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else
            return super.onKeyDown(keyCode, event);
    }

    /**
     * 关闭键盘
     */
    protected void closeMySoftKeyBoard() {
        // Closes at most one keyboard per call, with mSoftKeyBoard checked first.
        if ((mSoftKeyBoard == null) ? false : mSoftKeyBoard.isShowing()) {
            mSoftKeyBoard.dismiss();
        } else if ((mSoftKeyBoardForEditText == null) ? false : mSoftKeyBoardForEditText.isShowing()) {
            mSoftKeyBoardForEditText.dismiss();
        }
    }

    /**
     * 恢复键盘。 其中EditText应该在onShowSoftKeyboard()里恢复
     */
    public void disposeKeyBoard() {
        closeMySoftKeyBoard();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 回调键盘显示
     */
    public void onShowSoftKeyboard() {
    }

    /**
     * 回调键盘隐藏
     */
    public void onExitSoftBoard() {

    }




    /**
     * 获得activity对应的配置信息
     *
     * @return
     */
    @Override
    public ActivityStruct getActivityStruct() {
        // Uses the same activityId read in onCreate, so it returns whatever ActivityMapping holds
        // for a null key when the extra was missing.
        return ActivityMapping.getInstance().getActivityStruct(activityId);
    }

    @Override
    protected void onDestroy() {
        if (mSoftKeyBoard != null) {
            // The keyboard is released only when it still exists, and an open trade back popup is
            // dismissed here.
            mSoftKeyBoard.release();
        }
        if (futureTradeBackPopupWIndow != null && futureTradeBackPopupWIndow.isShowing()) {
            futureTradeBackPopupWIndow.dismiss();
        }
        // 从管理中移除
        WinnerApplication.getInstance().unregisterActivity(this);
        super.onDestroy();
    }

    //可配置控件显示文本
    public void setLeftHomeButtonText(ImageButton btn) {
        if (btn != null) {
            btn.setImageResource(R.drawable.home_title_btn_back);

        }
    }

    public void handleLeftHomeButton() {
        // NewPersonCentreActivity forwards to target "1-4" before closing; every other screen just
        // finishes.
        if (this instanceof NewPersonCentreActivity) {
            ForwardUtils.forwardTo(this, "1-4");
            finish();
        } else {
            finish();
        }
    }


    public void setRightHomeButtonText(ImageButton btn) {
        if (btn != null) {
            btn.setImageResource(R.drawable.soushuo);
        }
    }

    public void handleRightHomeButton() {
        // Creates the keyboard with type 2 on first use; an existing hidden one is switched back
        // to type 2 before it is shown again, and one already showing is left alone.
        if (mSoftKeyBoard == null) {
            mSoftKeyBoard = new MySoftKeyBoard(this, 2);
            mSoftKeyBoard.show();
        } else {
            if (!mSoftKeyBoard.isShowing()) {
                mSoftKeyBoard.setKeyboardType(2);
                mSoftKeyBoard.show();
            }
        }
    }

    // 添加自选亚公用方法
    public void addMyStock() {
    }

    public void handlesetButton(){
        //点击设置
            ForwardUtils.forwardTo(this, "1-20");
    }
    // 添加分组点击事件
    public void addNewGroup(){
        //添加分组
    }

    @Override
    public void finish() {
        // While LoginActivity's back-home flag is set, finishing is replaced by one forward to
        // target "1-4" after the flag is cleared, so the login screen is not finished on that
        // call.
        if (this instanceof LoginActivity && LoginActivity.getIsBackHome()) {

            LoginActivity.setIsBackHome(false);
            ForwardUtils.forwardTo(this, "1-4");
            return;
        } else if(UiManager.getInstance().getCurrentView() != null && UiManager.getInstance().getCurrentView().getClass() == MyStockView.class) {
            // 结束时刷新自选
            ((MyStockView)UiManager.getInstance().getCurrentView()).refreshIfChanged();
        }
        super.finish();

    }

    // 基金名字
    public static String Fundname = "";

    /**
     * Fundname, Fundcode and Fundtpye are static, so one value is shared by every activity
     * instance until it is set again.
     */
    public static String getFundName() {
        return Fundname;
    }

    public static void setFundName(String fundname) {
        Fundname = fundname;
    }

    // 基金Code
    public static String Fundcode = "";

    public static String getFundCode() {
        return Fundcode;
    }

    public static void setFundCode(String fundcode) {
        Fundcode = fundcode;
    }

    // 关闭通知
    private void closeNotifation() {
        // Uses the app icon drawable's resource id as the notification id to cancel.
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(R.drawable.app_icon);
    }

    // 初始化字体缩放
    private void initScaleDensity() {

        // Overwrites scaledDensity with the runtime config value on each resume, so text sizing
        // follows the app setting rather than the system one.
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        float density = WinnerApplication.getInstance().getRuntimeConfig().getScaledDensity();
        displayMetrics.scaledDensity = density;

    }

    public static String getFundType() {
        return Fundtpye;
    }

    public static void setFundType(String fundtpye) {
        Fundtpye = fundtpye;
    }

    public static String Fundtpye = "";

    /**
     * 设置状态栏颜色
     *
     * @param color
     */
    public void setStatusBarColor(int color) {
        try {
            // window.setStatusBarColor exists from LOLLIPOP on; color is a resource id resolved
            // through ContextCompat, and errors are only logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(this, color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initFirstGuide(LinearLayout mainLayout) {

        // Binds the guide views in the frame layout; the four clickable ones must exist in
        // abstract_activity_main_layout, since setOnClickListener is called on them without null
        // checks.
        mainContractLy = (LinearLayout) mainLayout.findViewById(R.id.main_contract_ly);
        mainMoreRightTv = (TextView) mainLayout.findViewById(R.id.main_more_right_tv);
        mainBuyRightTv = (TextView) mainLayout.findViewById(R.id.main_buy_right_tv);
        mainBuyLeftTv = (TextView) mainLayout.findViewById(R.id.main_buy_left_tv);
        mainLineMoreRightTv = (TextView) mainLayout.findViewById(R.id.main_line_more_right_tv);
        mainLineRightTv = (TextView) mainLayout.findViewById(R.id.main_line_right_tv);
        mainLineLeftTv = (TextView) mainLayout.findViewById(R.id.main_line_left_tv);

        mainPicture = (TextView) mainLayout.findViewById(R.id.main_picture);
        mainContentClick = (TextView) mainLayout.findViewById(R.id.main_content_click);

        mainMoreRightTv.setOnClickListener(mTitleButtonOnClickListener);
        mainBuyLeftTv.setOnClickListener(mTitleButtonOnClickListener);
        mainBuyRightTv.setOnClickListener(mTitleButtonOnClickListener);
        mainContentClick.setOnClickListener(mTitleButtonOnClickListener);
    }

    /**
     * 替换标题的背景
     */
    public void setTitleBackgroudColor() {
        // Needs createTitleView to have run; when the title bar was skipped titleWidget is null.
        titleWidget.setBackgroundColor(ColorUtils.getTextColorPrimary());
    }

    /**
     * 替换title的字体颜色
     */
    public void setTitleTextColor() {

        titleTv.setTextColor(ColorUtils.getHighlightColor());

    }

    /**
     * 显示添加分组图标
     */
    public void setAddNewGroupIcon() {
        // Like the title colour setters, this needs a title bar that contains add_new_mygroup.
        addNewGroupBtn.setVisibility(View.VISIBLE);
        addNewGroupBtn.setImageResource(R.drawable.nav_add_red);
    }


    public void setCustomTitleBackgroudColor(int color) {
        titleWidget.setBackgroundColor(color);
    }

    public FutureTradeBackPopupWIndow getFutureTradeBackPopupWIndow() {
        // Created on first request and kept for the activity's life; onDestroy dismisses it if it
        // is still showing.
        if (futureTradeBackPopupWIndow == null) {
            futureTradeBackPopupWIndow = new FutureTradeBackPopupWIndow();
        }
        return futureTradeBackPopupWIndow;
    }

    // 禁止系统修改字体大小
    @Override
    public Resources getResources() {

        // Forces fontScale to 1 so system font size settings do not scale text; for example a
        // scale of 1.3 is reset to 1.
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();

        DisplayMetrics dm = res.getDisplayMetrics();


        if (res != null)
            if (config.fontScale != 1) {// 非默认值
                config.fontScale = 1;
                // From API 17 the fixed configuration is applied through a new configuration
                // context whose resources are returned, and scaledDensity is set to density times
                // 1; older levels update the existing resources in place.
                if (Build.VERSION.SDK_INT >= 17) {
                    Context context = createConfigurationContext(config);
                    res = context.getResources();
                    dm.scaledDensity = dm.density * config.fontScale;
                } else {
                    res.updateConfiguration(config, dm);
                }
            }
        return res;
    }


    @Override
    public FutureNetStateWIndow getFutureNetStateWIndow() {
        // Lazily builds one net state window per activity and returns the same instance
        // afterwards.
        if (futureNetStateWIndow == null) {
            futureNetStateWIndow = new FutureNetStateWIndow(this);
        }
        return futureNetStateWIndow;
    }

    // 跳转适当性评测页面
    final void chongpin(){
        // This screen is finished before the next one is forwarded, and the forward uses the
        // application context.
        finish();
        Intent intent = new Intent();
        StringBuffer buffer = new StringBuffer("");
        buffer.append("https://h5.broker.example:8082/h5_proper_new/oldmodel/risk_warn.html");

        buffer.append("?client_id=");
        try {
            // client_id and id_no are encrypted and then URL-encoded; risk_client_name is
            // URL-encoded twice. If any step throws, the rest of the query is left off and the
            // partial URL is still forwarded.
            buffer.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil
                    .encrypt((String) WinnerApplication.getInstance().getTradeManager()
                            .getCurrentSession().getUserInfo().get("client_id")), "UTF-8"));

            buffer.append("&id_no=");
            buffer.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil
                    .encrypt((String) WinnerApplication.getInstance().getTradeManager()
                            .getCurrentSession().getUserInfo().get("id_no")), "UTF-8"));

            buffer.append("&full_name=");
            buffer.append(URLEncoder.encode(URLEncoder.encode((String) WinnerApplication.getInstance().getTradeManager()
                    .getCurrentSession().getUserInfo().get("risk_client_name"), "UTF-8"), "UTF-8"));

            buffer.append("&resource=qh");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The built URL and page title go to the forward target "2-70" as the "key_url" and
        // "activity_title_key" extras.
        intent.putExtra("key_url", buffer.toString());
        intent.putExtra("activity_title_key", "适当性评测");
        ForwardUtils.forward(WinnerApplication.getAppContext(), "2-70",
                intent);
    }

}
