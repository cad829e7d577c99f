/*
 * Hosts the app's main screen: a page container driven by UiManager, a slide-in side drawer of
 * market entries, a first-run guide overlay, and the trade lock timer. onCreate sends the user to
 * the splash screen when there is no network address and kills the process after a recorded crash.
 * Otherwise it lays out the drawer, wires the page container and managers, fills the drawer lists
 * and then builds their cells, in that order. On every resume and new intent, SchemeJump turns a
 * stored key into a market tab, a trade page or a web page, going through switchAccount when a
 * fund account is stored. Many views, lists and the current instance are static, so other classes
 * reach them through getInstance and the static helpers.
 */
package com.wellebex.winner.application.hsactivity.hsmain;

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
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.hybrid.api.Hybrid;
import com.wellebex.privateplacement.base.HandlerHelper;
import com.wellebex.privateplacement.investor.UploadingDialog;
import com.wellebex.servicegmu.LightServices;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.ViewMapping;
import com.wellebex.winner.application.activitycontrol.manage.BottomManager;
import com.wellebex.winner.application.activitycontrol.manage.TopManager;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.HomeView.HybridHomeView;
import com.wellebex.winner.application.base.viewImpl.MyStockView.MyStockView;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.FutureTradeBackPopupWIndow;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.FutureTradeView;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.YASJwebview;
import com.wellebex.winner.application.hsactivity.base.function.MyCount;
import com.wellebex.winner.application.hsactivity.customerservice.OnlineCustomerService;
import com.wellebex.winner.application.hsactivity.home.components.NineCaseGridView;
import com.wellebex.winner.application.hsactivity.home.components.dialog.CenterControlPopupDialog;
import com.wellebex.winner.application.hsactivity.home.components.dialog.data.CenterControlPopupAboutPacket;
import com.wellebex.winner.application.hsactivity.home.components.dialog.utils.CenterControlPopupAboutHelper;
import com.wellebex.winner.application.hsactivity.messagecenter.MessageCenterViewActivity;
import com.wellebex.winner.application.hsactivity.newmarket.MainMarketView;
import com.wellebex.winner.application.hsactivity.quote.main.view.FunctionItem;
import com.wellebex.winner.application.hsactivity.quote.main.view.MoreItem;
import com.wellebex.winner.application.hsactivity.quote.mystock.MyStockDownLoadUtil;
import com.wellebex.winner.application.hsactivity.setting.NewPersonCentreActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.FutureSwitchSessionActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LockActivity;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.inter.QuoteNetInterface;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.AES128CBCNoPaddingCrptUtil;
import com.wellebex.winner.tools.BOPUtils;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.DBUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.MyUnCatchExceptionHandler;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.views.FutureNetStateWIndow;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * Acts as the click listener for the drawer cells, whose tag is a Bundle read in onClick. It is
 * also the touch listener that toggles the drawer, and the Hybrid.Host that hybrid pages on the
 * home page call back into.
 */
public class HsMainActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener, QuoteNetInterface, Hybrid.Host {

    public static final int MSG_SET_ALIAS = 1001;

    public static final int MSG_SET_TAGS = 1002;

    /**
     * Ids passed to showDialog. onCreateDialog builds the warning, confirm, single-button, time,
     * date, self-defined, progress and more-menu dialogs; any other id, such as
     * DIALOG_SEARCH_STOCK, yields null there, so this class creates no dialog for it.
     */
    public static final int DIALOG_RECEIVE_DATA = 0;

    public static final int DIALOG_MORE_MENU = 1;

    public static final int DIALOG_SEARCH_STOCK = 2;

    public final static int DIALOG_WARNING = 3;

    public final static int DIALOG_DATE = 4;

    public final static int DIALOG_CONFIRM = 5;

    public static final int DIALOG_SELL_OR_BUY = 6;

    public static final int DIALOG_ZIXUANPAIXU = 7;

    public static final int DIALOG_TIME = 8;

    public static final int DIALOG_DIEJIA = 9;

    public static final int DIALOG_SELF_DEFINE = 10;

    public static final int DIALOG_BANKUAI = 11;

    public static final int DIALOG_DELETE_STOCK = 12;

    public final static int DIALOG_SINGLE_DEFINE = 13;

    public static final int DELAY_SHOWPROGRESS = 0;

    /**
     * Layout params of the drawer and the content pane, fetched in initSideColumn and shared with
     * ShowMenuAsyncTask; a drawer leftMargin of 0 means open, and minus the drawer width means
     * closed.
     */
    public static LinearLayout.LayoutParams menuParams;

    public static LinearLayout.LayoutParams contentParams;

    public static LinearLayout menu;

    public static LinearLayout content;

    public static LinearLayout frameLayoutTop;

    public static LinearLayout frameLayoutBottom;

    public static TextView mainPicture;

    public static TextView mainContent_Click;

    public static LinearLayout mainContractLy;

    public static TextView mainCircleLeftTv;

    public static TextView mainCircleRightTv;

    public static TextView mainLineLeftTv;

    public static TextView mainLineRightTv;

    public static boolean idLogion = false;

    public static volatile boolean isBottomClick;

    public static volatile boolean isDrawClick;

    public static boolean isOpenSB = true;

    /**
     * State of ejectSideColumn's tap filter: clickCountisOpen counts taps since the last reset,
     * and timeisOpenDifference first holds the time of the counted tap, then, after the next tap,
     * the gap between the two in milliseconds.
     */
    public static long timeisOpenDifference;

    public static int clickCountisOpen = 0;

    /**
     * In dp: the open drawer leaves this much of the screen uncovered. On a 1080 px wide screen at
     * density 3, 74 dp is 222 px, so the drawer is 858 px wide.
     */
    private static final int menuPadding = 74;

    public static int disPlayWidth;

    /**
     * Whether the drawer is open. It is static, so a new instance of this screen reopens the
     * drawer in the state the last one left, through showMenu(mIsShow) in initSideColumn.
     */
    public static boolean mIsShow;

    private static TextView titleTv;

    /**
     * The latest created instance, set in onCreate; getInstance and showToast(String) read it, so
     * it is null until the first onCreate runs.
     */
    public static HsMainActivity hsmainactivity;

    public LinearLayout mytitlelayout;

    /* 列表 */

    public static List<String> listname1 = new ArrayList<>();

    /**
     * Parallel lists for the first drawer group: entry i of each list describes the same item.
     * initItemNumber fills them in lockstep and viewInDrawer reads index i of all of them, so they
     * must keep equal length.
     */
    public static List<String> listId1 = new ArrayList<>();

    public static List<Boolean> isShow1 = new ArrayList<>();

    /* 内盘 */

    public static List<String> listname2 = new ArrayList<>();

    /**
     * Parallel lists for the second group, with the item type kept as text. An odd item count gets
     * a trailing placeholder entry so the two-column grid ends on a full row.
     */
    public static List<String> listtype2 = new ArrayList<>();

    public static List<String> listId2 = new ArrayList<>();

    public static List<Boolean> isShow2 = new ArrayList<>();

    /* 外盘 */

    public static List<String> listname3 = new ArrayList<>();

    /**
     * Third group: names, visibility and item types as text, padded like the second group.
     */
    public static List<String> mHuShengUrl3 = new ArrayList<>();

    public static List<Boolean> isShow3 = new ArrayList<>();

    /* 沪深 */

    public static List<String> listname4 = new ArrayList<>();

    /**
     * Fourth group, filled and padded the same way as the third.
     */
    public static List<String> mHuShengUrl4 = new ArrayList<>();

    public static List<Boolean> isShow4 = new ArrayList<>();

    /**
     * Names of drawer entries in page order, built by viewInDrawer.
     */
    public static List<String> listTitleNme = new ArrayList<>();

    private LinearLayout middleContainer;

    public MySoftKeyBoard mySoftKeyBoardNormal;

    public MySoftKeyBoard mSoftKeyBoardForEditText;

    public LinearLayout allLayout;

    /**
     * Time in ms of the last back press that only showed the exit hint; a second press within 2000
     * ms of it exits the app.
     */
    private long firstTime = 0;

    /**
     * Progress dialog, created only when DIALOG_RECEIVE_DATA is first shown; every show and
     * dismiss path tests it for null, so calls made before then do nothing.
     */
    ProgressDialog mPD;

    public String waringDialogMessage = "提示";

    protected LinearLayout three_xianlayout;

    /**
     * Main-thread handler created with the activity. init hands it to BaseView so pages post to
     * it, and the progress and toast helpers post through it.
     */
    Handler handler = new Handler();

    /**
     * Kept in a field so dismissProgressDialog can remove a show that was posted but has not run
     * yet; without that, a quick show followed by a dismiss would leave the dialog on screen.
     */
    Runnable showProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mPD != null) {
                mPD.show();
            }
        }
    };

    public LinearLayout getMiddleContainer() {
        return middleContainer;
    }

    /**
     * Drawer cells per group. Static; viewInDrawer builds them anew for each main screen.
     */
    protected static ArrayList<View> itemOne = new ArrayList<>();

    protected static ArrayList<View> itemTwo = new ArrayList<>();

    protected static ArrayList<View> itemThree = new ArrayList<>();

    protected static ArrayList<View> itemFour = new ArrayList<>();

    protected GridView mMoreMenuItemsGridView;

    protected MySoftKeyBoard mSoftKeyBoard;

    protected InputMethodManager mIMM;

    protected NineCaseGridView gridViewOno;

    protected NineCaseGridView gridViewTwo;

    protected NineCaseGridView gridViewThree;

    protected NineCaseGridView gridViewFour;

    /**
     * Name-to-position map for drawer entries. onCreate takes it from the application, and
     * viewInDrawer adds each real entry's position and stores the map back.
     */
    private HashMap<String, Integer> quoteNamePosition;

    /**
     * Running position counter across all four drawer groups. It is not reset between groups, so
     * positions continue from one group to the next.
     */
    private int viewPagrItemChouTi = 0;

    private List<FunctionItem> functionItems;

    private View statusBarView;

    private Dialog moreMenuDialog;

    private FutureTradeBackPopupWIndow futureTradeBackPopupWIndow;

    private FutureNetStateWIndow futureNetStateWIndow;

    private String market_name = "";

    private String warning_content = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // 微服务初始化
        BOPUtils.init();

        // Fetched before viewInDrawer, which puts entries into this map.
        quoteNamePosition = WinnerApplication.getInstance().getLotSizeMap();

        // Set before the early returns below, so even a screen that finishes at once becomes the
        // instance that getInstance returns.
        hsmainactivity = this;

        WinnerApplication.setAppContext(this);

        WinnerApplication.getInstance().registerActivity(this);

        String netAddr = MacsNetManager.getCurrentNetAddr();

        warning_content = this.getIntent().getStringExtra("warning_content");

        // With no current network address the splash screen starts instead, and this screen
        // finishes before setContentView, so none of the view lookups below run.
        if (netAddr == null) {

            ForwardUtils.startSplash(this);

            finish();

            return;
        }

        // After a recorded uncaught crash, the notification is cancelled and the process is killed
        // instead of showing this screen.
        if (MyUnCatchExceptionHandler.hasUncaughtCrash(getApplicationContext())) {

            this.closeNotifation();

            android.os.Process.killProcess(android.os.Process.myPid());

            return;
        }
        // Inflated only after both checks, since the drawer, guide and container lookups below
        // read views from this layout.
        setContentView(R.layout.hs_main_activity_layout);

        // Lays content out under the status bar; that is why initSideColumn pads the drawer title
        // by the status bar height.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        WinnerApplication.getInstance().getRuntimeConfig()
                .removeConfig("user_telephone");

        mIMM = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // The lock counter singleton is created first and given the application context, which
        // dispatchTouchEvent and onResume rely on.
        MyCount.getInstance();

        MyCount.getInstance().context = this.getApplicationContext();

        // 加载上一次缓存的行情初始化数据
        if (QuoteSimpleInitPacket.getInstance() == null) {

            // The last quote init data is stored as text and turned back into bytes. A packet is
            // built only when none exists yet, and the new object is not kept here. Any failure
            // while converting or parsing is swallowed, so start-up continues without it.
            String initData = WinnerApplication.getInstance().getParamConfig()
                    .getString("quote_init_data");

            if (!TextUtils.isEmpty(initData)) {

                try {
                    byte[] buffer = Tool.toBytes(initData);

                    new QuoteSimpleInitPacket(buffer);
                } catch (Exception e) {

                }
            }

        }

        // 加载侧边栏的menu
        initSideColumn();

        // Order matters. init wires the page container and managers that drawer clicks open pages
        // in. initItemNumber fills the static group lists, and viewInDrawer reads those lists to
        // build the cells, so it must come after initItemNumber.
        init();

        initItemNumber();

        viewInDrawer();

        initFirstGuide();

        // In the quote-and-trade-only setup, the market page ("1-21-31") opens at once instead of
        // leaving the home page.
        boolean isControl = WinnerApplication.getInstance().getParamConfig()
                .getBoolean("is_only_need_quote_and_trade");

        // 只需要行情和交易时直接打开行情页
        if (isControl) {
            UiManager.getInstance()
                    .openPage("1-21-31", null);
        }

        WinnerApplication.getInstance().initH5DataCenter();

    }

    /**
     * Takes a color resource id, not a color value. Only API 21 and up can color the status bar,
     * and any failure is logged instead of thrown.
     */
    public void setStatusBarColor(int statusColorId) {
        try {
            //5.0及以上修改状态栏颜色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(statusColorId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches the guide overlay views in static fields, so the static marketGuideLeft and
     * marketGuideRight work only after this has run. Both circles and the content area share
     * onClickListener.
     */
    private void initFirstGuide() {

        mainContractLy = this.findViewById(R.id.main_contract_ly);

        mainCircleLeftTv = this.findViewById(R.id.main_circle_left_tv);

        mainCircleRightTv = this.findViewById(R.id.main_circle_right_tv);

        mainLineLeftTv = this.findViewById(R.id.main_line_left_tv);

        mainLineRightTv = this.findViewById(R.id.main_line_right_tv);

        mainPicture = this.findViewById(R.id.main_picture);

        mainContent_Click = this.findViewById(R.id.main_content_click);

        mainCircleLeftTv.setOnClickListener(onClickListener);

        mainCircleRightTv.setOnClickListener(onClickListener);

        mainContent_Click.setOnClickListener(onClickListener);

    }

    /**
     * On API 19 and up, makes the status bar translucent so content shows beneath it.
     */
    public void set() {
        // 设置沉浸式通知栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
    }

    /**
     * Shows the guide with the market picture and the left circle and line. marketGuideRight is
     * its mirror, and a click on one circle switches to the other guide.
     */
    public static void marketGuideLeft() {

        mainPicture.setBackgroundResource(R.drawable.ya_picture_market);

        mainContractLy.setVisibility(View.VISIBLE);

        mainCircleLeftTv.setVisibility(View.VISIBLE);

        mainCircleRightTv.setVisibility(View.GONE);

        mainLineLeftTv.setVisibility(View.VISIBLE);

        mainLineRightTv.setVisibility(View.GONE);

        mainPicture.setVisibility(View.VISIBLE);

        mainContent_Click.setVisibility(View.VISIBLE);
    }

    public static void marketGuideRight() {

        mainPicture.setBackgroundResource(R.drawable.ya_turn_monney);

        mainContractLy.setVisibility(View.VISIBLE);

        mainCircleLeftTv.setVisibility(View.GONE);

        mainCircleRightTv.setVisibility(View.VISIBLE);

        mainLineLeftTv.setVisibility(View.GONE);

        mainLineRightTv.setVisibility(View.VISIBLE);

        mainPicture.setVisibility(View.VISIBLE);

        mainContent_Click.setVisibility(View.VISIBLE);
    }

    /**
     * Sizes the drawer and content pane from the screen width, sets the drawer title height,
     * restores the open state and applies theme colors.
     */
    @SuppressWarnings("deprecation")
    private void initSideColumn() {

        disPlayWidth = this.getWindowManager().getDefaultDisplay().getWidth();
        //主视图容器
        allLayout = findViewById(R.id.all_layout);

        allLayout.setOnClickListener(on);
        //菜单栏
        menu = (LinearLayout) this.findViewById(R.id.sidecolumnmenu);

        menu.setBackgroundColor(ColorUtils.getDividerColor());

        menu.setOnClickListener(on);
        //菜单标题
        titleTv = (TextView) findViewById(R.id.sidecolumnmenu_title);

        // The title height is the status bar height plus 47 dp. The top padding equal to the
        // status bar height keeps the text below the status bar, since the layout is drawn under
        // it.
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, Tool.getStatusBarHeight() + Tool
                .dpToPx(47));
        layoutparams.setMargins(0, 0, 0, 0);

        titleTv.setLayoutParams(layoutparams);

        titleTv.setPadding(0, Tool.getStatusBarHeight(), 0, 0);
        //主体
        content = (LinearLayout) this.findViewById(R.id.sidecolumncontent);

        content.setOnClickListener(on);

        menuParams = (LinearLayout.LayoutParams) menu.getLayoutParams();

        contentParams = (LinearLayout.LayoutParams) content.getLayoutParams();

        // The drawer width is the screen width minus 74 dp, while the content pane keeps the full
        // screen width.
        menuParams.width = disPlayWidth - Tool.dpToPx(menuPadding);

        contentParams.width = disPlayWidth;

        content.setLayoutParams(contentParams);

        // Must come after the drawer width is set, because the closed position is minus that
        // width.
        showMenu(mIsShow);

        menu.setBackgroundColor(ColorUtils.getDividerColor());

        titleTv.setBackgroundColor(ColorUtils.getTabIndicatorColor());

        findViewById(R.id.title_layout).setBackgroundColor(
                ColorUtils.getDividerColor());

        allLayout.setBackgroundColor(ColorUtils.getTabSelectedColor());
    }

    /**
     * Sets the drawer straight to open (leftMargin 0) or closed (leftMargin minus its width, for
     * example -858 for an 858 px drawer) with no animation, and records the state in mIsShow.
     */
    @SuppressWarnings("deprecation")
    private void showMenu(boolean isShow) {

        if (isShow) {
            mIsShow = true;

            menuParams.leftMargin = 0;
        } else {
            mIsShow = false;

            menuParams.leftMargin = 0 - menuParams.width;
        }

        menu.setBackgroundColor(ColorUtils.getTabDividerColor());

        menu.setLayoutParams(menuParams);
    }

    /**
     * Any ACTION_DOWN on a view using this listener toggles the drawer at once. Returning true
     * consumes every touch event, so that view gets no clicks or scrolls of its own.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            showMenu(!mIsShow);

        }

        return true;
    }

    /**
     * Toggles the drawer with a slide, dropping a second tap that comes within 200 ms of the one
     * before. With taps at 1000 and 1100 ms, the first sets the count to 1, stores 1000 and
     * slides; the second gets a gap of 100, so both counters reset and nothing slides. A second
     * tap at 1400 ms instead has a gap of 400, so it slides, and then the counters restart as if
     * it were the first tap.
     */
    public static void ejectSideColumn() {

        clickCountisOpen++;

        // With the field at 0 this stores the current time; on the next call it becomes the gap
        // since that time.
        timeisOpenDifference = System.currentTimeMillis()
                - timeisOpenDifference;

        if (clickCountisOpen == 1) {

            if (isOpenSB) {

                isOpenSB = false;

                // The slide's margin updates run later on the main thread, so both checks see the
                // same margin and exactly one slide starts: -250 steps close an open drawer, and
                // +250 steps open a closed one.
                if (menuParams.leftMargin == 0) {

                    new ShowMenuAsyncTask().execute(-250);
                }

                if (menuParams.leftMargin != 0) {

                    new ShowMenuAsyncTask().execute(250);
                }

                TopManager.getInstance().refreshLayout();

                isOpenSB = true;
            }

        } else {

            // Gap under 200 ms: the tap is ignored and both counters reset, so the next tap counts
            // as a first tap.
            if (timeisOpenDifference < 200) {

                clickCountisOpen = 0;

                timeisOpenDifference = 0;

            } else {

                if (isOpenSB) {

                    isOpenSB = false;

                    if (menuParams.leftMargin == 0) {

                        new ShowMenuAsyncTask().execute(-250);
                    }

                    if (menuParams.leftMargin != 0) {

                        new ShowMenuAsyncTask().execute(250);
                    }

                    TopManager.getInstance().refreshLayout();

                    isOpenSB = true;
                }

                // After a slide the counters restart with this tap as the first one, so its time
                // is stored for the next gap.
                clickCountisOpen = 0;

                timeisOpenDifference = 0;

                clickCountisOpen++;

                timeisOpenDifference = System.currentTimeMillis()
                        - timeisOpenDifference;
            }

        }
    }

    /**
     * Only taps on the content pane toggle the drawer; the listener on the drawer and the outer
     * layout takes their taps without doing anything.
     */
    protected View.OnClickListener on = new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.sidecolumnmenu:

                    break;

                case R.id.sidecolumncontent:

                    ejectSideColumn();

                    break;

                default:

                    break;
            }
        }
    };

    /**
     * Looks up the title and container views and hands the handler to BaseView. It registers
     * TopManager and BottomManager as observers of UiManager so they follow page changes, opens
     * the home page, then opens a requested page, if any, on top of it.
     */
    private void init() {

        mytitlelayout = (LinearLayout) this.findViewById(R.id.mytitle_layout);

        //下面的行情选择中间主视图
        middleContainer = (LinearLayout) this
                .findViewById(R.id.main_up_layout);

        frameLayoutTop = (LinearLayout) this
                .findViewById(R.id.frameLayout_top);

        frameLayoutBottom = (LinearLayout) this
                .findViewById(R.id.frameLayout_bottom);

        frameLayoutTop.setOnClickListener(onClickListener);

        frameLayoutBottom.setOnClickListener(onClickListener);

        mytitlelayout.setBackgroundResource(ColorUtils
                .getTitleBarBackgroundRes());
        // The pages shown in the container post to the main screen's handler.
        BaseView.setHandler(handler);
        //主视图容器
        UiManager.getInstance().setContainer(middleContainer);
        //控制界面栏
        TopManager.getInstance().init(this);

        BottomManager.getInstance().init(this);

        // The top and bottom bars are initialized before they observe UiManager and before
        // initHome opens the first page.
        UiManager.getInstance().addObserver(TopManager.getInstance());

        UiManager.getInstance().addObserver(BottomManager.getInstance());

        // initHome runs first, so a page opened below from the starting intent replaces the home
        // page instead of being replaced by it.
        UiManager.getInstance().initHome(this);

        String toActivityId = this.getIntent()

                .getStringExtra("toActivityId");

        // As onNewIntent does: a page asked for by the starter (the home-screen widget: 1-7).
        if (toActivityId != null) {
            UiManager.getInstance().openPage(toActivityId, null);
        } else {
            openForwardedPage(getIntent());
        }

        initKcsMessage();
        LightServices.start(this);
    }

    /**
     * Handles the top and bottom frames, which open the chart and directional pages, and the guide
     * overlay views.
     */
    protected View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            switch (arg0.getId()) {
                case R.id.frameLayout_top:

                    UiManager.getInstance().openPage("1-Chart", null);
                    break;
                case R.id.frameLayout_bottom:

                    UiManager.getInstance().openPage("1-Directional", null);

                    // After the directional page opens, the bottom bar's market button is
                    // recolored.
                    BottomManager.getInstance().setButtonMarketBackgroundColor();

                    break;

                case R.id.main_circle_left_tv:
                    // Each circle switches the guide to the other side: the left circle shows the
                    // right-hand guide, and the right circle the left-hand one.
                    marketGuideRight();
                    break;

                case R.id.main_circle_right_tv:
                    marketGuideLeft();

                    break;
                case R.id.main_content_click:

                    // A tap on the guide content hides the overlay and clears the quote-page flag;
                    // onKeyDown blocks keys while the overlay shows.
                    mainContractLy.setVisibility(View.GONE);

                    WinnerApplication.getInstance().getRuntimeConfig()
                            .setIsQuotePage(false);

                    break;

                default:
                    break;
            }

        }
    };

    private void initKcsMessage() {

        new Thread(new Runnable() {
            public void run() {

            }

        }).start();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }


    /**
     * Before each touch is dispatched, this restarts the lock countdown and clears the locked
     * flag, but only while a trade login is active and the current session is not exempt. Touches
     * that child views consume still count. getCurrentSession is expected to be non-null whenever
     * isLoggedIn is true.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // 做交易状态才锁定
        if (WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {

            Session session = WinnerApplication.getInstance()
                    .getTradeInfoConfig().getCurrentSession();

            if (!session.isLockExempt()) {

                MyCount.getInstance().currentActivity = this;

                MyCount.getInstance().context = this.getApplicationContext();

                MyCount.getInstance().start();

                MyCount.getInstance().locked = false;

            }

        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Overwrites scaledDensity with the value in the runtime config, so sp-sized text scales by
     * that value. It writes into the metrics of whatever getResources, overridden below, returns.
     */
    private void initScaleDensity() {

        float scale = WinnerApplication.getInstance().getRuntimeConfig()
                .getScaledDensity();

        Resources resources = getResources();

        resources.getDisplayMetrics().scaledDensity = scale;

    }

    /**
     * The notification id is the app icon's drawable resource id, so only a notification posted
     * under that id is cancelled.
     */
    private void closeNotifation() {

        NotificationManager nmanager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        nmanager.cancel(R.drawable.app_icon);
    }

    public WinnerApplication getWinnerApplication() {

        return (WinnerApplication) getApplication();
    }

    /**
     * SchemeJump runs before super.onResume, so any stored jump starts before the current page
     * resumes.
     */
    @Override
    protected void onResume() {

        SchemeJump();
        WinnerApplication.setAppContext(this);

        initScaleDensity();

        super.onResume();

        // While the lock screen is current and allowed, the rest of this method is skipped,
        // including the current page's onResume and analytics.
        if (MyCount.getInstance().currentActivity instanceof LockActivity
                && MyCount.getInstance().lockAllowed) {
            return;
        }

        // 做交易状态才锁定
        if (WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {

            // A locked counter with no lock screen allowed or visible starts the lock screen and
            // marks it allowed, so the next resume takes the early return above; otherwise the
            // countdown restarts.
            if (MyCount.getInstance().locked
                    && !MyCount.getInstance().lockAllowed
                    && !MyCount.isLockVisible()) {

                // 需要显示锁定界面
                startActivity(new Intent(this, LockActivity.class));

                MyCount.getInstance().lockAllowed = true;

            } else {

                MyCount.getInstance().start();

                MyCount.getInstance().locked = false;
            }

            // Recorded only for logged-in trading, so the counter knows which activity is in
            // front.
            MyCount.getInstance().currentActivity = this;

        }

        // The current page resumes with the activity, paired with the call in onPause.
        UiManager.getInstance().getCurrentView().onResume();

        MobclickAgent.onResume(this);

        // A warning passed in the intent is shown once on the dialog and then emptied, so later
        // resumes do not show it again; onNewIntent replaces it from each new intent.
        if (!Tool.isEmpty(warning_content)) {

            FutureTradeDialog.getInstance().show(this, 0, warning_content);
            FutureTradeDialog.getInstance().showDialog();
            warning_content = "";
        }

    }

    /**
     * Acts on a key left in the application (getPrimaryKey) only while the login flag is set. Each
     * listed case clears the flag, so a key is handled once; an unlisted key leaves the flag set
     * and is checked again on later resumes and new intents. With no stored fund account the
     * target opens at once. With one, switchAccount(true, key) first makes the matching trade
     * session current and then opens the target through jumpToTarget.
     */
    private void SchemeJump() {
        market_name = WinnerApplication.getInstance().getPrimaryKey();
        Intent intent = new Intent();

        String accountForKclp = WinnerApplication.getInstance().getFundAccount();
        if (!Tool.isEmpty(market_name) && WinnerApplication.getInstance().isLoginFlag()) {
            // Computed for every key, but only the market cases use it, to pick the tab of the
            // market page.
            int pageType = Tool.getMarketType(market_name);
            switch (market_name) {
                // Market keys open the market page ("1-21-31") and select the tab that
                // Tool.getMarketType maps the key to.
                case "自选合约":
                    if (Tool.isEmpty(accountForKclp)) {
                        UiManager.getInstance().openPage("1-21-31", null);
                        MainMarketView.selectPage(pageType);
                    } else {
                        switchAccount(true, market_name);
                    }
                    WinnerApplication.getInstance().setLoginFlag(false);
                    break;

                case "主力合约":
                    if (Tool.isEmpty(accountForKclp)) {
                        UiManager.getInstance().openPage("1-21-31", null);
                        MainMarketView.selectPage(pageType);
                    } else {
                        switchAccount(true, market_name);
                    }
                    WinnerApplication.getInstance().setLoginFlag(false);
                    break;

                case "大连商品交易所":
                    if (Tool.isEmpty(accountForKclp)) {
                        UiManager.getInstance().openPage("1-21-31", null);
                        MainMarketView.selectPage(pageType);
                    } else {
                        switchAccount(true, market_name);
                    }
                    WinnerApplication.getInstance().setLoginFlag(false);
                    break;

                case "郑州商品交易所":
                    if (Tool.isEmpty(accountForKclp)) {
                        UiManager.getInstance().openPage("1-21-31", null);
                        MainMarketView.selectPage(pageType);
                    } else {
                        switchAccount(true, market_name);
                    }
                    WinnerApplication.getInstance().setLoginFlag(false);
                    break;

                case "中国金融期货交易所":
                    if (Tool.isEmpty(accountForKclp)) {
                        UiManager.getInstance().openPage("1-21-31", null);
                        MainMarketView.selectPage(pageType);
                    } else {
                        switchAccount(true, market_name);
                    }
                    WinnerApplication.getInstance().setLoginFlag(false);
                    break;

                case "上海期货交易所":
                    if (Tool.isEmpty(accountForKclp)) {
                        UiManager.getInstance().openPage("1-21-31", null);
                        MainMarketView.selectPage(pageType);
                    } else {
                        switchAccount(true, market_name);
                    }
                    WinnerApplication.getInstance().setLoginFlag(false);
                    break;

                case "大连商品期权":
                    if (Tool.isEmpty(accountForKclp)) {
                        UiManager.getInstance().openPage("1-21-31", null);
                        MainMarketView.selectPage(pageType);
                    } else {
                        switchAccount(true, market_name);
                    }
                    WinnerApplication.getInstance().setLoginFlag(false);
                    break;

                case "郑州商品期权":
                    if (Tool.isEmpty(accountForKclp)) {
                        UiManager.getInstance().openPage("1-21-31", null);
                        MainMarketView.selectPage(pageType);
                    } else {
                        switchAccount(true, market_name);
                    }
                    WinnerApplication.getInstance().setLoginFlag(false);
                    break;

                case "上海商品期权":
                    if (Tool.isEmpty(accountForKclp)) {
                        UiManager.getInstance().openPage("1-21-31", null);
                        MainMarketView.selectPage(pageType);
                    } else {
                        switchAccount(true, market_name);
                    }
                    WinnerApplication.getInstance().setLoginFlag(false);
                    break;

                case "上海能源中心":
                    if (Tool.isEmpty(accountForKclp)) {
                        UiManager.getInstance().openPage("1-21-31", null);
                        MainMarketView.selectPage(pageType);
                    } else {
                        switchAccount(true, market_name);
                    }
                    WinnerApplication.getInstance().setLoginFlag(false);
                    break;

                case "夜盘合约":
                    if (Tool.isEmpty(accountForKclp)) {
                        UiManager.getInstance().openPage("1-21-31", null);
                        MainMarketView.selectPage(pageType);
                    } else {
                        switchAccount(true, market_name);
                    }
                    WinnerApplication.getInstance().setLoginFlag(false);
                    break;

                case "夜盘主力合约":
                    if (Tool.isEmpty(accountForKclp)) {
                        UiManager.getInstance().openPage("1-21-31", null);
                        MainMarketView.selectPage(pageType);
                    } else {
                        switchAccount(true, market_name);
                    }
                    WinnerApplication.getInstance().setLoginFlag(false);
                    break;

                case "芝加哥CBOT":
                    if (Tool.isEmpty(accountForKclp)) {
                        UiManager.getInstance().openPage("1-21-31", null);
                        MainMarketView.selectPage(pageType);
                    } else {
                        switchAccount(true, market_name);
                    }
                    WinnerApplication.getInstance().setLoginFlag(false);
                    break;

                case "伦敦LME":
                    if (Tool.isEmpty(accountForKclp)) {
                        UiManager.getInstance().openPage("1-21-31", null);
                        MainMarketView.selectPage(pageType);
                    } else {
                        switchAccount(true, market_name);
                    }
                    WinnerApplication.getInstance().setLoginFlag(false);
                    break;

                case "纽约NYMEX":
                    if (Tool.isEmpty(accountForKclp)) {
                        UiManager.getInstance().openPage("1-21-31", null);
                        MainMarketView.selectPage(pageType);
                    } else {
                        switchAccount(true, market_name);
                    }
                    WinnerApplication.getInstance().setLoginFlag(false);
                    break;

                case "纽约COMEX":
                    if (Tool.isEmpty(accountForKclp)) {
                        UiManager.getInstance().openPage("1-21-31", null);
                        MainMarketView.selectPage(pageType);
                    } else {
                        switchAccount(true, market_name);
                    }
                    WinnerApplication.getInstance().setLoginFlag(false);
                    break;

                case "CME":
                    if (Tool.isEmpty(accountForKclp)) {
                        UiManager.getInstance().openPage("1-21-31", null);
                        MainMarketView.selectPage(pageType);
                    } else {
                        switchAccount(true, market_name);
                    }
                    WinnerApplication.getInstance().setLoginFlag(false);
                    break;

                case "外汇":
                    if (Tool.isEmpty(accountForKclp)) {
                        UiManager.getInstance().openPage("1-21-31", null);
                        MainMarketView.selectPage(pageType);
                    } else {
                        switchAccount(true, market_name);
                    }
                    WinnerApplication.getInstance().setLoginFlag(false);
                    break;

                case "全球指数":
                    if (Tool.isEmpty(accountForKclp)) {
                        UiManager.getInstance().openPage("1-21-31", null);
                        MainMarketView.selectPage(pageType);
                    } else {
                        switchAccount(true, market_name);
                    }
                    WinnerApplication.getInstance().setLoginFlag(false);
                    break;

                case "堪萨斯KCBT":
                    if (Tool.isEmpty(accountForKclp)) {
                        UiManager.getInstance().openPage("1-21-31", null);
                        MainMarketView.selectPage(pageType);
                    } else {
                        switchAccount(true, market_name);
                    }
                    WinnerApplication.getInstance().setLoginFlag(false);
                    break;

                case "纽约ICE":
                    if (Tool.isEmpty(accountForKclp)) {
                        UiManager.getInstance().openPage("1-21-31", null);
                        MainMarketView.selectPage(pageType);
                    } else {
                        switchAccount(true, market_name);
                    }
                    WinnerApplication.getInstance().setLoginFlag(false);
                    break;


                // Trade actions all open the trade page through button_jump(0).
                case "买多":
                case "卖空":
                case "平仓":
                case "持仓":
                case "商品期权":
                case "撤单":
                case "成交信息":
                    if (Tool.isEmpty(accountForKclp)) {
                        button_jump(0);
                    } else {
                        switchAccount(true, market_name);
                    }
                    WinnerApplication.getInstance().setLoginFlag(false);
                    break;

                // Conditional orders: button_jump(1) opens the web page "2-8-16", built from the
                // secondary key.
                case "条件单":
                    if (Tool.isEmpty(accountForKclp)) {
                        button_jump(1);
                    } else {
                        switchAccount(true, market_name);
                    }
                    WinnerApplication.getInstance().setLoginFlag(false);

                    break;
                // Both bill keys open the bill page through button_jump(2).
                case "交易账单":
                case "历史账单":
                    if (Tool.isEmpty(accountForKclp)) {
                        button_jump(2);
                    } else {
                        switchAccount(true, market_name);
                    }
                    WinnerApplication.getInstance().setLoginFlag(false);
                    break;
                case "银期转帐":
                    if (Tool.isEmpty(accountForKclp)) {
                        button_jump(3);
                    } else {
                        switchAccount(true, market_name);
                    }
                    WinnerApplication.getInstance().setLoginFlag(false);
                    break;
                case "交易日历":
                    if (Tool.isEmpty(accountForKclp)) {
                        ForwardUtils.forwardTo(WinnerApplication.getAppContext(), "2-39");
                    } else {
                        switchAccount(true, market_name);
                    }
                    WinnerApplication.getInstance().setLoginFlag(false);
                    break;
                // Opened as a web page ("1-90") with the address in "key_url" and the title in
                // "activity_title_key".
                case "保证金监控中心":
                    if (Tool.isEmpty(accountForKclp)) {
                        intent.putExtra("key_url", "https://investorservice.cfmmc.com/");
                        intent.putExtra("activity_title_key", "保证金监控中心");
                        ForwardUtils.forward(WinnerApplication.getAppContext(), "1-90", intent);
                    } else {
                        switchAccount(true, market_name);
                    }
                    WinnerApplication.getInstance().setLoginFlag(false);
                    break;
                case "仿真业务":
                    if (Tool.isEmpty(accountForKclp)) {
                        intent.putExtra("key_url", " http://i.broker.example/qhfz");
                        intent.putExtra("activity_title_key", "仿真业务");
                        ForwardUtils.forward(WinnerApplication.getAppContext(), "1-90", intent);
                    } else {
                        switchAccount(true, market_name);
                    }
                    WinnerApplication.getInstance().setLoginFlag(false);
                    break;
                case "期货账户分析":
                    if (Tool.isEmpty(accountForKclp)) {

                        intent.putExtra("key_url", "https://investorservice.cfmmc.com/");
                        intent.putExtra("activity_title_key", "期货账户分析");
                        ForwardUtils.forward(WinnerApplication.getAppContext(), "1-90", intent);
                    } else {
                        switchAccount(true, market_name);
                    }
                    WinnerApplication.getInstance().setLoginFlag(false);
                    break;
                // Opening an account: with a bound account the target opens directly; otherwise
                // the binding page ("1-50-4") opens first, with the target as next_activity_id.
                case "期货开户":

                    if (Tool.isEmpty(accountForKclp)) {
                        if (WinnerApplication.getInstance().getRuntimeConfig().isAccountBound()) {
                            ForwardUtils.forwardTo(WinnerApplication.getAppContext(),
                                    "gtja_open_account");
                        } else {
                            intent.putExtra("next_activity_id", "gtja_open_account");
                            ForwardUtils.forward(WinnerApplication.getAppContext(), "1-50-4", intent);
                        }
                    } else {
                        switchAccount(true, market_name);
                    }
                    WinnerApplication.getInstance().setLoginFlag(false);
                    break;
                case "适当性评测":
                    if (Tool.isEmpty(accountForKclp)) {
                        jumpRisk();
                    } else {
                        switchAccount(true, market_name);
                    }
                    WinnerApplication.getInstance().setLoginFlag(false);
                    break;
                // Switches account without going on to a target page.
                case "账号切换":
                    switchAccount(false, market_name);
                    WinnerApplication.getInstance().setLoginFlag(false);
                    break;

                default:
                    break;
            }

        }
    }

    /**
     * Brings the trade session into line with the stored fund account. Unbound: the binding page
     * opens with auto-login extras. Bound but not logged in: an auto-login runs with the stored
     * account. Logged in: if the account appears in the stored history text and a session for it
     * exists, that session becomes current if it is not already, the trade page opens, and with
     * isJump the target page opens too. In every other case a dialog offers to log in with the
     * stored account.
     */
    private void switchAccount(boolean isJump, String market_name) {
        String accountForKclp = WinnerApplication.getInstance().getFundAccount();

        String passwordAddress = WinnerApplication.getInstance().getTradeAddress();
        Intent intent = new Intent();
        if (WinnerApplication.getInstance().getRuntimeConfig().isAccountBound()) {
            if (WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
                List<Session> list = WinnerApplication.getInstance().getTradeInfoConfig().getSessionList();
                String str = DBUtils.getInstance(WinnerApplication.getAppContext()).getString("account_his_list");
                String[] entries2 = str.split("\\|");
                String accountId = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getAccountId();
                // contains is a substring test on the whole history text, so the account only has
                // to appear somewhere in it, not as a separate entry.
                if (str.contains(accountForKclp)) {
                    Session currentSession = null;
                    boolean isLogin = false;
                    // The first session whose account id equals the stored account is taken; if
                    // none is found, isLogin stays false and the login dialog below is shown.
                    for (Session session : list) {
                        if (session.getAccountId().equals(accountForKclp)) {
                            isLogin = true;
                            currentSession = session;
                            break;
                        }
                    }
                    for (int i = 0; i < entries2.length; i++) {
                        String curAccount = entries2[i];
                        if (curAccount.contains(accountForKclp) && curAccount.contains("true")) {
                            break;
                        }
                    }
                    if (isLogin) {
                        if (accountId.equals(accountForKclp)) {
                            UiManager.getInstance().openPage("trade",
                                    null);
                        } else {
                            // The change flag is set and the found session made current before the
                            // trade page opens, so the page opens for that session.
                            FutureSwitchSessionActivity.isChangeAccount = true;
                            WinnerApplication.getInstance().getTradeInfoConfig().setCurrentSession(currentSession);
                            UiManager.getInstance().openPage("trade",
                                    null);
                        }
                        if (isJump) {
                            //跳界面
                            jumpToTarget(market_name);
                        }
                        return;
                    }
                    showSwitchDialogWithLogin(accountForKclp, accountId);
                    return;
                }
                showSwitchDialogWithLogin(accountForKclp, accountId);
            } else {
                doAutoLogin(accountForKclp, passwordAddress);
            }

        } else {

            // Unbound: the binding page opens first, then the trade login ("1-21-1") with the
            // stored account and address so it logs in without input; isAutoLoginTrade is passed
            // as the text "true".
            intent.putExtra("next_activity_id", "1-21-1");
            intent.putExtra("autoLoginFundAccount", accountForKclp);
            intent.putExtra("isAutoLoginTrade", "true");
            intent.putExtra("autoLoginPassword", passwordAddress);

            ForwardUtils.forward(WinnerApplication.getAppContext(),
                    "1-50-4", intent);
        }

    }

    /**
     * The same case table as SchemeJump without the account checks; switchAccount calls it once
     * the right session is current. Unlisted keys do nothing.
     */
    private void jumpToTarget(String market_name) {
        Intent intent = new Intent();
        int pageType = Tool.getMarketType(market_name);
        switch (market_name) {
            case "自选合约":
                UiManager.getInstance().openPage("1-21-31", null);
                MainMarketView.selectPage(pageType);
                break;


            case "主力合约":
                UiManager.getInstance().openPage("1-21-31", null);
                MainMarketView.selectPage(pageType);
                break;

            case "大连商品交易所":
                UiManager.getInstance().openPage("1-21-31", null);
                MainMarketView.selectPage(pageType);
                break;

            case "郑州商品交易所":
                UiManager.getInstance().openPage("1-21-31", null);
                MainMarketView.selectPage(pageType);
                break;

            case "中国金融期货交易所":
                UiManager.getInstance().openPage("1-21-31", null);
                MainMarketView.selectPage(pageType);
                break;

            case "上海期货交易所":
                UiManager.getInstance().openPage("1-21-31", null);
                MainMarketView.selectPage(pageType);
                break;

            case "大连商品期权":
                UiManager.getInstance().openPage("1-21-31", null);
                MainMarketView.selectPage(pageType);
                break;

            case "郑州商品期权":
                UiManager.getInstance().openPage("1-21-31", null);
                MainMarketView.selectPage(pageType);
                break;

            case "上海商品期权":
                UiManager.getInstance().openPage("1-21-31", null);
                MainMarketView.selectPage(pageType);
                break;

            case "上海能源中心":
                UiManager.getInstance().openPage("1-21-31", null);
                MainMarketView.selectPage(pageType);
                break;

            case "夜盘合约":
                UiManager.getInstance().openPage("1-21-31", null);
                MainMarketView.selectPage(pageType);
                break;

            case "夜盘主力合约":
                UiManager.getInstance().openPage("1-21-31", null);
                MainMarketView.selectPage(pageType);
                break;

            case "芝加哥CBOT":
                UiManager.getInstance().openPage("1-21-31", null);
                MainMarketView.selectPage(pageType);
                break;

            case "伦敦LME":
                UiManager.getInstance().openPage("1-21-31", null);
                MainMarketView.selectPage(pageType);
                break;

            case "纽约NYMEX":
                UiManager.getInstance().openPage("1-21-31", null);
                MainMarketView.selectPage(pageType);
                break;

            case "纽约COMEX":
                UiManager.getInstance().openPage("1-21-31", null);
                MainMarketView.selectPage(pageType);
                break;

            case "CME":
                UiManager.getInstance().openPage("1-21-31", null);
                MainMarketView.selectPage(pageType);
                break;

            case "外汇":
                UiManager.getInstance().openPage("1-21-31", null);
                MainMarketView.selectPage(pageType);
                break;

            case "全球指数":
                UiManager.getInstance().openPage("1-21-31", null);
                MainMarketView.selectPage(pageType);
                break;

            case "堪萨斯KCBT":
                UiManager.getInstance().openPage("1-21-31", null);
                MainMarketView.selectPage(pageType);
                break;

            case "纽约ICE":
                UiManager.getInstance().openPage("1-21-31", null);
                MainMarketView.selectPage(pageType);
                break;


            case "买多":
            case "卖空":
            case "平仓":
            case "持仓":
            case "商品期权":
            case "撤单":
            case "成交信息":

                button_jump(0);

                break;

            case "条件单":

                button_jump(1);
                break;

            case "交易账单":
            case "历史账单":
                button_jump(2);
                break;

            case "银期转帐":
                button_jump(3);
                break;

            case "交易日历":
                ForwardUtils.forwardTo(WinnerApplication.getAppContext(), "2-39");
                break;
            case "保证金监控中心":
                intent.putExtra("key_url", "https://investorservice.cfmmc.com/");
                intent.putExtra("activity_title_key", "保证金监控中心");
                ForwardUtils.forward(WinnerApplication.getAppContext(), "1-90", intent);
                break;
            case "仿真业务":
                intent.putExtra("key_url", " http://i.broker.example/qhfz");
                intent.putExtra("activity_title_key", "仿真业务");
                ForwardUtils.forward(WinnerApplication.getAppContext(), "1-90", intent);
                break;
            case "期货账户分析":
                intent.putExtra("key_url", "https://investorservice.cfmmc.com/");
                intent.putExtra("activity_title_key", "期货账户分析");
                ForwardUtils.forward(WinnerApplication.getAppContext(), "1-90", intent);
                break;
            case "期货开户":

                if (WinnerApplication.getInstance().getRuntimeConfig().isAccountBound()) {
                    ForwardUtils.forwardTo(WinnerApplication.getAppContext(),
                            "gtja_open_account");
                } else {
                    intent.putExtra("next_activity_id", "gtja_open_account");
                    ForwardUtils.forward(WinnerApplication.getAppContext(), "1-50-4", intent);
                }
                break;
            case "适当性评测":
                jumpRisk();
                break;

            default:
                break;
        }
    }

    /**
     * Shows dialog type 28 with smaller message text. Tapping the message re-reads the stored
     * account and address at that moment and auto-logs in with them, not with the arguments.
     */
    private void showSwitchDialogWithLogin(String accountForKclp, String accountId) {
        String title = "您当前登录的期货账号为" + accountId +
                "与已登录示例APP期货账号" +

                accountForKclp + "不一致\n是否需要切换账号?";
        FutureTradeDialog.getInstance().show(this, 28, title);
        FutureTradeDialog.getInstance().getMessageView().setTextSize(12);
        FutureTradeDialog.getInstance().getMessageView().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String accountForKclp = WinnerApplication.getInstance().getFundAccount();
                        String passwordAddress = WinnerApplication.getInstance().getTradeAddress();
                        doAutoLogin(accountForKclp, passwordAddress);
                    }
                });
        FutureTradeDialog.getInstance().showDialog();

    }

    /**
     * Starts the trade login page ("1-21-1") with extras that make it log in with the given
     * account and address without input.
     */
    final void doAutoLogin(String account, String passwordAddress) {
        Intent intent = new Intent();
        intent.putExtra("isAutoLoginTrade", "true");
        intent.putExtra("autoLoginFundAccount", account);
        intent.putExtra("autoLoginPassword", passwordAddress);
        ForwardUtils.forward(this, "1-21-1", intent);
    }

    /**
     * Like showSwitchDialogWithLogin but with dialog type 1: a tap on the message makes the given
     * session current and opens the trade page, with no new login.
     */
    private void showSwitchDialog(String accountForKclp, String accountId, Session session) {
        String title = "您当前登录的期货账号为" + accountId +
                "与已登录示例APP期货账号" +

                accountForKclp + "不一致\n是否需要切换账号?";
        FutureTradeDialog.getInstance().show(this, 1, title);
        FutureTradeDialog.getInstance().getMessageView().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FutureSwitchSessionActivity.isChangeAccount = true;
                        WinnerApplication.getInstance().getTradeInfoConfig().setCurrentSession(session);
                        UiManager.getInstance().openPage("trade",
                                null);
                    }
                });
        FutureTradeDialog.getInstance().showDialog();

    }

    /**
     * Opens the suitability web page ("2-70"). Logged in: the result page when the session's
     * corp_valid_flag is "1", otherwise the warning page. client_id and id_no are encrypted and
     * then URL-encoded, and the full name is URL-encoded twice. Not logged in: the trade login
     * opens with "2-70" next. Unbound: binding, then login, then "2-70".
     */
    private void jumpRisk() {
        String url_average = "";
        Intent intent = new Intent();

        if (WinnerApplication.getInstance().getRuntimeConfig()
                .isAccountBound()) {
            if (WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
                // The session's extra info must hold corp_valid_flag; only the text "1" picks the
                // result page.
                if (WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession()
                        .getExtraInfo().get("corp_valid_flag").equals("1")) {

                    StringBuffer stringbuffer = new StringBuffer("https://app.broker.example:8082/h5_proper_new/oldmodel/risk_result.html");
                    stringbuffer.append("?client_id=");
                    try {
                        stringbuffer.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt((String) WinnerApplication.getInstance()
                                .getTradeInfoConfig().getCurrentSession().getExtraInfo().get("client_id")), "UTF-8"));
                        stringbuffer.append("&id_no=");
                        stringbuffer.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt((String) WinnerApplication.getInstance()
                                .getTradeInfoConfig().getCurrentSession().getExtraInfo().get("id_no")), "UTF-8"));
                        stringbuffer.append("&full_name=");
                        // Encoded twice: a space becomes "+" and then "%2B", so the page has to
                        // decode twice to get the name back.
                        stringbuffer.append(URLEncoder.encode(URLEncoder.encode((String) WinnerApplication.getInstance()
                                .getTradeInfoConfig().getCurrentSession().getExtraInfo().get("risk_client_name"), "UTF-8"), "UTF-8"));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // If a step above throws, the trace is printed and the URL keeps only what was
                    // appended before that step.
                    url_average = stringbuffer.toString();

                } else {

                    StringBuffer stringbuffer = new StringBuffer("https://app.broker.example:8082/h5_proper_new/oldmodel/risk_warn.html");
                    stringbuffer.append("?client_id=");
                    try {
                        stringbuffer.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt((String) WinnerApplication.getInstance()
                                .getTradeInfoConfig().getCurrentSession().getExtraInfo().get("client_id")), "UTF-8"));
                        stringbuffer.append("&id_no=");
                        stringbuffer.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt((String) WinnerApplication.getInstance()
                                .getTradeInfoConfig().getCurrentSession().getExtraInfo().get("id_no")), "UTF-8"));
                        stringbuffer.append("&full_name=");
                        stringbuffer.append(URLEncoder.encode(URLEncoder.encode((String) WinnerApplication.getInstance()
                                .getTradeInfoConfig().getCurrentSession().getExtraInfo().get("risk_client_name"), "UTF-8"), "UTF-8"));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    url_average = stringbuffer.toString();

                }

                intent.putExtra("key_url", url_average);
                intent.putExtra("activity_title_key", "适当性评测");
                ForwardUtils.forward(WinnerApplication.getAppContext(), "2-70",

                        intent);
            } else {

                // Logged out: the trade login opens with the web page as its next page, and no URL
                // is built.
                intent.putExtra("next_activity_id", "2-70");

                ForwardUtils.forward(WinnerApplication.getAppContext(), "1-21-1", intent);

            }

        } else {

            // Unbound: the binding page, then the login, then the web page.
            intent.putExtra("next_activity_id", "1-21-1");
            intent.putExtra("next_next_activity_id", "2-70");
            ForwardUtils.forward(WinnerApplication.getAppContext(), "1-50-4", intent);

        }
    }


    private void getToken() {
        Map<String, String> map = new HashMap<>();
        map.put("id", "");
        map.put("tranCode", "");
        map.put("useragent", "");
        map.put("jh_id", "");
        String url = "";
        OkHttpUtils.getWithParams(url, map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onError(Request request, IOException e) {

            }

            @Override
            public void onResponse(String response) {

            }
        });

    }

    /**
     * 请求行情token
     * @param code 合约代码
     */
    public synchronized void requestQuoteToken(String code) {

        // The configured base must end in a slash, because "v1/wizard" is appended directly.
        String url = WinnerApplication.getInstance().getParamConfig()
                .getString("cloud_quote_unify_add") + "v1/wizard";

        // The token is kept in the default shared preferences; a missing one is sent as an empty
        // string.
        String access_token = PreferenceManager.getDefaultSharedPreferences(WinnerApplication.getAppContext())
                .getString("quote_access_token", "");

        Map<String, String> map = new HashMap<>(5);
        map.put("access_token", access_token);
        map.put("prod_code", code);
        map.put("data_count", "100");


        OkHttpUtils.getWithParams(url, map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onError(Request request, IOException e) {

            }

            @Override
            public void onResponse(String response) {

            }
        });
    }

    /**
     * Stock built by button_jump from the secondary key. While it is non-null, button_jump returns
     * at once; each of its paths sets it back to null when done.
     */
    Stock mStock = null;

    public Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Opens a trade function for the secondary key: 0 the trade page, 1 the conditional-orders web
     * page, 2 the bill page, 3 the bank transfer page. Only the "future" product type supports
     * this; other types show a toast. When logged in, the page opens directly. When logged out,
     * the trade login opens with the page as next_activity_id. When unbound, the binding page
     * opens, then the login, then the page as next_next_activity_id.
     */
    public void button_jump(int flag) {
        Intent intent = new Intent();
        if (WinnerApplication.getInstance().getRequirmentConfig().getProductType().equals("future")) {
            if (mStock != null) {
                return;
            }

            // With no secondary key no stock is made, and the intent carries a null stock.
            if (!Tool.isEmpty(WinnerApplication.getInstance().getSecondaryKey())) {
                mStock = new Stock();

                // 设置合约信息
                mStock.setmCodeInfoNew(new StockInfoNew(WinnerApplication.getInstance().getSecondaryKey
                        (), (short) 0));

                mStock.setCodeInfo(new CodeInfo(WinnerApplication.getInstance().getSecondaryKey(), 0));

                // Asks for a quote token for the new stock's code.
                requestQuoteToken(mStock.getCode());
            }

            // onNewIntent reads stock_key with getSerializableExtra and hides the bottom bar when
            // it holds a stock.
            intent.putExtra("toActivityId", "trade");

            intent.putExtra("stock_key", mStock);

            if (WinnerApplication.getInstance().getRuntimeConfig().isAccountBound()) {
                if (WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
                    if (flag == 1) {
                        intent.putExtra("title", "条件单");

                        intent.putExtra("URL", Tool.buildUrl(WinnerApplication.getInstance().getSecondaryKey()));

                        ForwardUtils.forward(this, "2-8-16", intent);

                    } else if (flag == 0) {
                        // Flag 0 stays in this activity: the trade page opens in the container
                        // instead of through a forward.
                        UiManager.getInstance().openPage("trade", null);
                        if (mStock == null)
                            return;

                        // The stock reaches the trade view only if openPage has made a
                        // FutureTradeView current; mStock is cleared in either case.
                        if (UiManager.getInstance().getCurrentView() instanceof FutureTradeView) {
                            ((FutureTradeView) UiManager.getInstance().getCurrentView()).onStockSelected(mStock);
                            mStock = null;
                        }

                    } else if (flag == 2) {
                        intent.putExtra("title", "结算单查询");

                        ForwardUtils.forward(this, "billActivity", intent);

                    } else if (flag == 3) {
                        intent.putExtra("title", "银期转帐");
                        ForwardUtils.forward(this, "bank", intent);
                    }
                    // Cleared after each logged-in path, so the next call is not blocked.
                    mStock = null;

                } else {

                    if (flag == 1) {
                        intent.putExtra("title", "条件单");
                        intent.putExtra("next_activity_id", "2-8-16");
                        intent.putExtra("URL", Tool.buildUrl(WinnerApplication.getInstance().getSecondaryKey()));
                    } else if (flag == 2) {
                        intent.putExtra("title", "结算单查询");
                        intent.putExtra("next_activity_id", "billActivity");
                    } else if (flag == 3) {
                        intent.putExtra("title", "银期转帐");
                        intent.putExtra("next_activity_id", "bank");
                    }
                    // Flag 0 adds no next page here, so only the login opens.
                    ForwardUtils.forward(WinnerApplication.getAppContext(), "1-21-1", intent);
                    mStock = null;
                }

            } else {

                intent.putExtra("next_activity_id", "1-21-1");

                if (flag == 1) {
                    intent.putExtra("title", "条件单");
                    intent.putExtra("next_next_activity_id", "2-8-16");
                    intent.putExtra("URL", Tool.buildUrl(WinnerApplication.getInstance().getSecondaryKey()));
                } else if (flag == 2) {
                    intent.putExtra("title", "结算单查询");
                    intent.putExtra("next_next_activity_id", "billActivity");
                } else if (flag == 3) {
                    intent.putExtra("title", "银期转帐");
                    intent.putExtra("next_next_activity_id", "bank");
                }
                ForwardUtils.forward(WinnerApplication.getAppContext(), "1-50-4", intent);
                mStock = null;
            }
        }
        else{
            Tool.showToast("本版本暂不支持期货交易");
        }
    }


    /**
     * Handles a new intent to the running screen. It reruns SchemeJump, takes the new warning and
     * stock, shows or hides the bottom bar depending on whether a stock came, then opens the
     * requested page the way init does. onResume follows and shows the warning.
     */
    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);

        SchemeJump();

        String toActivityId = intent.getStringExtra("toActivityId");

        warning_content = intent
                .getStringExtra("warning_content");

        currentStock = (Stock) intent.getSerializableExtra("stock_key");

        if (currentStock != null) {
            BottomManager.getInstance().hideLayout();
        } else {
            BottomManager.getInstance().showLayout();
        }

        if (toActivityId != null) {
            UiManager.getInstance().openPage(toActivityId,
                    null);
        } else {
            openForwardedPage(intent);
        }

    }

    /**
     * A page of this screen that ForwardUtils forwarded here by its id (the "activity_id" every forwarded page gets),
     * with the caller's extras as its bundle; the page already shown stays. "1-4" names this screen itself
     * (ActivityMapping), so a forward to it keeps the page shown, or the one that its caller opens next.
     */
    private void openForwardedPage(Intent intent) {
        String id = intent.getStringExtra("activity_id");
        if (!"1-4".equals(id) && ViewMapping.getMapping().containsKey(id)) {
            UiManager.getInstance().navigateWithOptions(id, intent.getExtras(), false, false);
        }
    }


    /**
     * The stock from the last new intent's stock_key; null after clearCurrentStock or when none
     * came.
     */
    public Stock getCurrentStock() {
        return currentStock;
    }


    public void clearCurrentStock() {
        currentStock = null;
    }

    // 记录最后点击的编辑框
    protected EditText clickedEdit;

    private Stock currentStock;

    /**
     * Hides every keyboard that is showing and drops all three references, so
     * handleRightHomeButton builds a fresh one after a pause; then the current page pauses.
     */
    @Override
    protected void onPause() {

        if (mSoftKeyBoard != null && mSoftKeyBoard.isShowing()) {

            mSoftKeyBoard.hide();
        }

        if (mSoftKeyBoardForEditText != null
                && mSoftKeyBoardForEditText.isShowing()) {

            mSoftKeyBoardForEditText.hide();
        }

        if (mySoftKeyBoardNormal != null && mySoftKeyBoardNormal.isShowing()) {

            mySoftKeyBoardNormal.hide();
        }

        mSoftKeyBoard = null;

        mSoftKeyBoardForEditText = null;

        mySoftKeyBoardNormal = null;

        super.onPause();

        UiManager.getInstance().getCurrentView().onPause();

        MobclickAgent.onPause(this);

    }

    /**
     * Legacy dialog API: each id is created once and then reused, and onPrepareDialog refreshes
     * the reused dialog before each show. The button hooks below return null in this class, so the
     * alert dialogs get a button only where a hook yields a listener.
     */
    @Override
    protected Dialog onCreateDialog(int id) {

        switch (id) {

            case DIALOG_WARNING:
                AlertDialog.Builder warningBuilder = new AlertDialog.Builder(this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setCancelable(true).setTitle(getWarningDialogTitle())
                        .setMessage(getWaringDialogMessage());
                // Cancelable is set to true in the chain and then false here; the later call wins,
                // so back does not dismiss the warning.
                warningBuilder.setCancelable(false);

                DialogInterface.OnClickListener positiveOnClickListener = getPositiveButtonOnClickListener();

                if (positiveOnClickListener != null) {
                    warningBuilder.setPositiveButton(android.R.string.ok, positiveOnClickListener);
                }

                DialogInterface.OnClickListener negativeOnClickListener = getNegativeButtonOnClickListener();
                if (negativeOnClickListener != null) {
                    warningBuilder.setNegativeButton(android.R.string.cancel, negativeOnClickListener);
                }

                return warningBuilder.create();

            case DIALOG_CONFIRM:
                AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setCancelable(true).setTitle(getConfirmDialogTitle())
                        .setMessage(getWaringDialogMessage());

                DialogInterface.OnClickListener positiveOnClickListenerConfirm = getPositiveButtonOnClickListener();

                if (positiveOnClickListenerConfirm != null) {
                    confirmBuilder.setPositiveButton(android.R.string.ok, positiveOnClickListenerConfirm);
                }

                DialogInterface.OnClickListener negativeOnClickListenerConfirm = getNegativeButtonOnClickListener();
                if (negativeOnClickListenerConfirm != null) {
                    confirmBuilder.setNegativeButton(android.R.string.cancel, negativeOnClickListenerConfirm);
                }

                return confirmBuilder.create();

            case DIALOG_SINGLE_DEFINE:
                confirmBuilder = new AlertDialog.Builder(this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setCancelable(true).setTitle(getConfirmDialogTitle())
                        .setMessage(getWaringDialogMessage());

                DialogInterface.OnClickListener positiveOnClickListenerSinglDefine = getPositiveButtonOnClickListener();

                if (positiveOnClickListenerSinglDefine != null) {

                    confirmBuilder.setPositiveButton(android.R.string.ok, positiveOnClickListenerSinglDefine);
                }

                AlertDialog singleDefinbuttonDialog = confirmBuilder.create();

                return singleDefinbuttonDialog;

            // Opens at 9:30 in 24-hour mode; onPrepareDialog sets the shown time before each show.
            case DIALOG_TIME:

                return new TimePickerDialog(this, getTimeSetListener(), 9, 30,
                        true);

            case DIALOG_DATE:

                // Starts at a fixed year with month 0 and day 1; onPrepareDialog sets the shown
                // date before each show.
                DatePickerDialog pickerDialog = new DatePickerDialog(this,

                        getDateSetListener(), 2010, 0, 1);

                // The picker itself is passed as the listener for the button with this label, so
                // it handles its own positive button.
                pickerDialog.setButton("确定", pickerDialog);

                return pickerDialog;

            case DIALOG_SELF_DEFINE:

                // An array of four entries: title, message, positive label and negative label; a
                // null entry leaves that part out.
                String[] selfDefineDialogInfo = getSelfDefineDialogInfo();

                AlertDialog.Builder selfDefineDialogbuilder = new AlertDialog.Builder(
                        this).setCancelable(true);

                if (selfDefineDialogInfo[0] != null) {
                    selfDefineDialogbuilder.setTitle(selfDefineDialogInfo[0]);
                }

                if (selfDefineDialogInfo[1] != null) {
                    selfDefineDialogbuilder.setMessage(selfDefineDialogInfo[1]);
                }

                if (selfDefineDialogInfo[2] != null) {

                    selfDefineDialogbuilder.setPositiveButton(

                            selfDefineDialogInfo[2],
                            getSelfDefinePositiveBtnListener());
                }

                if (selfDefineDialogInfo[3] != null) {

                    // The negative button uses getSelfDefineNegativeBtnListener(), both here and
                    // in onPrepareDialog.
                    selfDefineDialogbuilder.setNegativeButton(

                            selfDefineDialogInfo[3],
                            getSelfDefineNegativeBtnListener());
                }

                AlertDialog selfDefineBuilderDialog = selfDefineDialogbuilder.create();
                return selfDefineBuilderDialog;
            // The progress dialog is made here and kept in mPD. Its close button goes through
            // dismissProgressDialog, so a pending show is cancelled too.
            case DIALOG_RECEIVE_DATA:

                mPD = new ProgressDialog(this);

                mPD.setMessage("加载数据,请稍候……");

                mPD.setIndeterminate(true);

                mPD.setCancelable(true);

                this.mPD.setButton("关闭", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dismissProgressDialog();
                    }
                });

                return mPD;
            // The grid is inflated each time this dialog is created and kept in
            // mMoreMenuItemsGridView.
            case DIALOG_MORE_MENU:
                LayoutInflater layoutInflater = LayoutInflater.from(this);

                mMoreMenuItemsGridView = (GridView) layoutInflater.inflate(
                        R.layout.winner_moremenu, null);

                return getMoreMenuDialog(mMoreMenuItemsGridView);

            default:

                return null;
        }
    }

    /**
     * Builds a bottom-anchored dialog holding the grid. Its y offset is the bottom bar height plus
     * 3 px, so it sits just above the bar. Its width is the screen width minus 20 px, for example
     * 1060 px on a 1080 px screen.
     */
    public Dialog getMoreMenuDialog(GridView moreMenuItemsGridView) {
        Dialog dialog;

        Context mContext = this;
        dialog = new Dialog(mContext, R.style.menuDialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.y = BottomManager.getInstance().getHeight() + 3;// 设置Dialog距离底部的距离
        window.setAttributes(lp);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // 将布局设置给Dialog
        LinearLayout parent = new LinearLayout(mContext);
        parent.addView(moreMenuItemsGridView);
        dialog.addContentView(parent, new LinearLayout.LayoutParams(getWindowManager()
                .getDefaultDisplay().getWidth() - 20, LinearLayout.LayoutParams.WRAP_CONTENT));

        return dialog;
    }

    protected String[] getSelfDefineDialogInfo() {

        return null;
    }

    public int getConfirmDialogTitle() {
        return R.string.confirm_title;
    }

    public int getWarningDialogTitle() {
        return R.string.dialog_title_waring_defalut;
    }

    /**
     * Positive and negative button hooks for the warning and confirm dialogs; both are null here,
     * so those dialogs show no such button.
     */
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {

        return null;
    }

    public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {

        return null;
    }

    /**
     * Picker listener hooks; null here, so a chosen time or date is not passed on.
     */
    protected TimePickerDialog.OnTimeSetListener getTimeSetListener() {

        return null;
    }

    protected DatePickerDialog.OnDateSetListener getDateSetListener() {

        return null;
    }

    protected DialogInterface.OnClickListener getSelfDefinePositiveBtnListener() {

        return null;
    }

    protected DialogInterface.OnClickListener getSelfDefineNegativeBtnListener() {

        return null;
    }

    /**
     * Refreshes a reused dialog before each show: pickers take their value from the last clicked
     * field, and alert dialogs take title, message and buttons again from the hooks.
     */
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        Calendar calendar;
        switch (id) {

            case DIALOG_TIME:
                int hour = -1;
                int miniut = 0;
                // The field must read "hour:minute"; for example, "14:05" gives 14 and 5.
                // Non-empty text without a colon or numbers throws here, since nothing catches it.
                if (clickedEdit != null
                        && clickedEdit.getText().toString().trim().length() != 0) {

                    String time = clickedEdit.getText().toString();

                    hour = Integer.parseInt((time.split(":"))[0].trim());

                    miniut = Integer.parseInt((time.split(":"))[1].trim());
                }

                // An empty or missing field leaves hour at -1, so the picker opens at the current
                // time instead.
                if (hour == -1) {
                    calendar = Calendar.getInstance();

                    hour = calendar.get(Calendar.HOUR_OF_DAY);

                    miniut = calendar.get(Calendar.MINUTE);
                }

                ((TimePickerDialog) dialog).updateTime(hour, miniut);

                break;

            case DIALOG_DATE:
                int year = 0;
                int month = 0;
                int day = 0;
                String dateStr = "";
                if (clickedEdit != null) {

                    // The field text is the source unless the field has a tag; the tag then takes
                    // over and must be a String.
                    dateStr = clickedEdit.getText().toString();

                    if (clickedEdit.getTag() != null) {

                        dateStr = (String) clickedEdit.getTag();
                    }

                    // Only an 8-character yyyyMMdd value is parsed. The month is stored less one
                    // because the picker counts months from 0, so "03" becomes 2.
                    if (dateStr.length() == 8) {

                        try {

                            int parsedYear = Integer.parseInt(dateStr.substring(0, 4));

                            month = Integer.parseInt(dateStr.substring(4, 6)) - 1;

                            day = Integer.parseInt(dateStr.substring(6));

                            // 全部解析成功才采用年份，否则使用当前日期
                            year = parsedYear;
                        } catch (Exception e) {

                        }
                    }
                }

                // Year 0 (no field, wrong length or a parse error) falls back to today. Month and
                // day are rewritten too, so a partial parse leaves nothing behind.
                if (year == 0) {

                    calendar = Calendar.getInstance();

                    year = calendar.get(Calendar.YEAR);

                    month = calendar.get(Calendar.MONTH);

                    day = calendar.get(Calendar.DAY_OF_MONTH);
                }

                ((DatePickerDialog) dialog).updateDate(year, month, day);

                break;

            case DIALOG_MORE_MENU:

                break;

            // Title and message are set again each time, so changes to waringDialogMessage between
            // shows appear.
            case DIALOG_WARNING:

                AlertDialog alertDialog = (AlertDialog) dialog;

                alertDialog.setTitle(getWarningDialogTitle());

                alertDialog.setMessage(getWaringDialogMessage());

                DialogInterface.OnClickListener positiveButtonOnClickListener = getPositiveButtonOnClickListener();

                if (positiveButtonOnClickListener != null) {

                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources()
                                    .getString(android.R.string.ok),
                            positiveButtonOnClickListener);
                }

                DialogInterface.OnClickListener negativeButtonOnClickListener = getNegativeButtonOnClickListener();

                if (negativeButtonOnClickListener != null) {
                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources()
                                    .getString(android.R.string.cancel),
                            negativeButtonOnClickListener);
                }

                break;

            case DIALOG_DIEJIA:

                break;

            // Same array as in onCreateDialog; buttons are replaced only for non-null labels.
            case DIALOG_SELF_DEFINE:

                String[] selfDefineDialogInfo = getSelfDefineDialogInfo();

                AlertDialog selfAlertDialog = (AlertDialog) dialog;

                if (selfDefineDialogInfo[0] != null) {
                    selfAlertDialog.setTitle(selfDefineDialogInfo[0]);
                }

                if (selfDefineDialogInfo[1] != null) {
                    selfAlertDialog.setMessage(selfDefineDialogInfo[1]);
                }

                if (selfDefineDialogInfo[2] != null) {

                    selfAlertDialog.setButton(AlertDialog.BUTTON_POSITIVE,

                            selfDefineDialogInfo[2],
                            getSelfDefinePositiveBtnListener());
                }

                if (selfDefineDialogInfo[3] != null) {

                    selfAlertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,
                            selfDefineDialogInfo[3],
                            getSelfDefineNegativeBtnListener());
                }

                break;

            default:
        }

    }

    /**
     * Posts the show unless the dialog is already showing; if mPD does not exist yet, the posted
     * task does nothing.
     */
    public void showProgressDialog() {
        if (mPD != null && mPD.isShowing()) {
        } else {
            handler.post(showProgressRunnable);
        }
    }

    /**
     * False when the progress dialog has never been created.
     */
    public boolean isProgressDialogShowing() {
        if (mPD != null)
            return mPD.isShowing();

        return false;
    }


    /**
     * Sets the cancel listener first, then posts its own task. dismissProgressDialog removes only
     * showProgressRunnable, so it cannot cancel this task before it runs. Failures are logged.
     */
    public void showProgressDialog(final DialogInterface.OnCancelListener listener) {
        try {
            if (mPD != null)
                mPD.setOnCancelListener(listener);
            if (mPD == null || !mPD.isShowing()) {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        if (mPD != null) {
                            mPD.show();
                        }
                    }

                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refresh() {

    }

    // Hybrid.Host: what the home page's hybrid pages ask of the main screen
    public void refreshPage() {
        refresh();
    }

    public void hideProgressDialog() {
        dismissProgressDialog();
    }

    public void showBottomMenu() {
        BottomManager.getInstance().showLayout();
    }

    public void hideBottomMenu() {
        BottomManager.getInstance().hideLayout();
    }

    public void showMarquee() {
        setMarqueeVisibility(View.VISIBLE);
    }

    public void hideMarquee() {
        setMarqueeVisibility(View.GONE);
    }

    /**
     * The marquee view may be absent from the layout; then nothing changes.
     */
    private void setMarqueeVisibility(int visibility) {
        View marquee = findViewById(R.id.winner_marquee_layout);
        if (marquee != null) {
            marquee.setVisibility(visibility);
        }
    }

    /**
     * Removes a pending show first, then posts the dismiss only when the dialog is showing; a show
     * still waiting in the queue is handled by the removal.
     */
    public void dismissProgressDialog() {

        handler.removeCallbacks(showProgressRunnable);

        if (mPD != null && mPD.isShowing()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (mPD != null) {

                        mPD.dismiss();
                    }
                }
            });

        }
    }

    /**
     * Message for the warning, confirm and single-button dialogs; set the field before showDialog
     * or before the next show.
     */
    public String getWaringDialogMessage() {

        return waringDialogMessage;
    }

    public void showToast(int resId) {

        Tool.showToastRes(resId);
    }

    /**
     * super is not called, so back here never finishes the activity. Instead a MyStockDownLoadUtil
     * is created, a -250 slide closes the drawer or keeps it closed, and onExitSoftBoard calls
     * onResume directly, rerunning SchemeJump and the lock checks.
     */
    @Override
    public void onBackPressed() {
        new MyStockDownLoadUtil(this);

        new ShowMenuAsyncTask()
                .execute(-250);
        try {

            if (this instanceof HsMainActivity) {

                onExitSoftBoard();
            }
        } catch (ClassCastException e) {

        }
    }

    /**
     * Posted through the handler so it can be called from any thread; it uses the static instance
     * as context.
     */
    public void showToast(final String msg) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(hsmainactivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Order of checks: the guide overlay blocks every key, and the menu key opens the more-menu.
     * Then the top bar is made visible again. Back first closes an open keyboard, then lets the
     * hybrid home page handle it. On a top-level page, back counts toward exit on the home page
     * ("1-4") or in quote-and-trade-only mode; on any other top-level page it opens the home page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mainContractLy.isShown()) {
            Tool.showToast("请点击确定引导内容");
            return true;
        }

        // The more-menu opens only when the layout has context_menu_ll, and only on the first
        // press, not on auto-repeats.
        if (keyCode == KeyEvent.KEYCODE_MENU
                && event.getRepeatCount() == 0) {

            if (findViewById(R.id.context_menu_ll) == null) {
                return true;
            }

            showDialog(DIALOG_MORE_MENU);

            return true;
        }

        if (!TopManager.getInstance().isVisible()) {
            frameLayoutTop.setVisibility(View.GONE);
            frameLayoutBottom.setVisibility(View.GONE);
            TopManager.getInstance().setVisible(true);
        }

        // Back while any keyboard is showing only closes it and tells the top bar; the key goes no
        // further.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && (mSoftKeyBoard != null && mSoftKeyBoard.isShowing()
                || mSoftKeyBoardForEditText != null && mSoftKeyBoardForEditText.isShowing()
                || mySoftKeyBoardNormal != null && mySoftKeyBoardNormal.isShowing())) {
            TopManager.getInstance().setSoftKeyboardClosed(true);
            closeMySoftKeyBoard();
            // Closing the keyboard over the watch list lets it refresh if its content changed.
            if (UiManager.getInstance().getCurrentView().getClass() == MyStockView.class) {
                ((MyStockView) UiManager.getInstance().getCurrentView()).refreshIfChanged();
            }
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The hybrid home page gets the back key first; true from it means it used the key.
            if (UiManager.getInstance().getCurrentView().getClass() == HybridHomeView.class
                    && true == UiManager.getInstance().getCurrentView().onKeyDown(keyCode, event)) {
                return true;
            }
            if (TopManager.getInstance().isTopLevelPage()) {
                if (UiManager.getInstance().getCurrentView().getId().equals("1-4")) {
                    if (mSoftKeyBoard != null && mSoftKeyBoard.isShowing()
                            || mSoftKeyBoardForEditText != null && mSoftKeyBoardForEditText.isShowing()
                            || mySoftKeyBoardNormal != null && mySoftKeyBoardNormal.isShowing()) {
                        closeMySoftKeyBoard();
                        return true;
                    }
                    // 两次返回间隔超过2秒时只提示
                    long currentTimeMillis = System.currentTimeMillis();
                    // Two presses within 2000 ms exit. Presses at 0 and 1500 ms exit, while
                    // presses at 0 and 2500 ms only show the hint twice, the second resetting
                    // firstTime.
                    if (currentTimeMillis - firstTime > 2000) {
                        Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                        firstTime = currentTimeMillis;
                        return true;
                    }
                    WinnerApplication.getInstance().exitApp();
                    return true;
                }
                if (WinnerApplication.getInstance().getParamConfig().getBoolean("is_only_need_quote_and_trade")) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (currentTimeMillis - firstTime > 2000) {
                        Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                        firstTime = currentTimeMillis;
                        return true;
                    }
                    WinnerApplication.getInstance().exitApp();
                    return true;
                }
                // Other top-level pages go back to the home page, and the key still reaches super
                // below.
                UiManager.getInstance().openPage("1-4", null);
            }
        }

        // On a sub-page, the main top views are hidden and the sub-page top view is shown.
        if (BottomManager.isInSubPage) {
            TopManager.mainPageView.setVisibility(View.GONE);
            TopManager.mainPageExtraView.setVisibility(View.GONE);
            TopManager.subPageView.setVisibility(View.VISIBLE);
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Hides only the first showing keyboard in this order; the others stay as they are.
     */
    protected void closeMySoftKeyBoard() {
        if (mSoftKeyBoard != null && mSoftKeyBoard.isShowing()) {
            mSoftKeyBoard.hide();
        } else if (mSoftKeyBoardForEditText != null
                && mSoftKeyBoardForEditText.isShowing()) {
            mSoftKeyBoardForEditText.hide();

        } else if (mySoftKeyBoardNormal != null
                && mySoftKeyBoardNormal.isShowing()) {
            mySoftKeyBoardNormal.hide();
        }

    }


    public void disposeKeyBoard() {
        closeMySoftKeyBoard();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /**
     * Calls onResume directly, so SchemeJump, the lock checks and the current page's onResume run
     * again outside the lifecycle.
     */
    public void onExitSoftBoard() {
        onResume();
    }

    @Override
    protected void onDestroy() {

        // The counter is locked and then, while a trade login is active, restarted with the flag
        // cleared, as in onResume.
        MyCount.getInstance().setLocked();
        // 做交易状态才锁定
        if (WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {

            MyCount.getInstance().start();
            MyCount.getInstance().locked = false;
        }


        if (futureTradeBackPopupWIndow != null && futureTradeBackPopupWIndow.isShowing()) {
            futureTradeBackPopupWIndow.dismiss();
        }


        // The screen is removed from the application's list before super.onDestroy.
        WinnerApplication.getInstance().removeActivity(this);

        super.onDestroy();
    }

    /**
     * Slides the drawer in steps of the given pixel amount. The loop runs on a background thread
     * from a local copy of the margin, publishing each step and sleeping 30 ms between steps. The
     * margin is applied on the main thread in onProgressUpdate and onPostExecute.
     */
    public static class ShowMenuAsyncTask extends
            AsyncTask<Integer, Integer, Integer> {

        @Override
        protected Integer doInBackground(Integer... dpmargin) {

            return slideMenu(dpmargin);
        }

        @Override
        protected void onPostExecute(Integer result) {

            finishSlide(result);
        }

        @Override
        protected void onProgressUpdate(Integer... result) {

            applyMenuMargin(result);
        }

        /**
         * For an 858 px drawer closing from 0 by -250, the steps -250, -500 and -750 are
         * published, and -1000 is past the end, so -858 is returned. Opening from -858 by +250
         * publishes -608, -358 and -108, and the next step, 142, returns 0. A step of 0 returns
         * the closed margin at once.
         */
        protected Integer slideMenu(Integer... dpmargin) {

            // Read once at the start; later steps never read the field again.
            int curLeftMargin = menuParams.leftMargin;

            while (true) {

                int nextLeftMargin = curLeftMargin + dpmargin[0];

                if (dpmargin[0] > 0 && nextLeftMargin < 0
                        || dpmargin[0] < 0
                        && nextLeftMargin > 0 - menuParams.width) {

                    curLeftMargin = nextLeftMargin;

                } else {

                    if (dpmargin[0] > 0) {

                        nextLeftMargin = 0;

                    } else {

                        nextLeftMargin = 0 - menuParams.width;
                    }

                    return nextLeftMargin;
                }

                publishProgress(curLeftMargin);

                try {

                    Thread.sleep(30);

                } catch (InterruptedException e) {

                    e.printStackTrace();
                }
            }
        }

        protected void applyMenuMargin(Integer... result) {

            super.onProgressUpdate(result);

            // Runs on the main thread through onProgressUpdate, where view changes are made.
            menuParams.leftMargin = result[0];

            menu.setLayoutParams(menuParams);
        }

        /**
         * Sets the final margin and reapplies theme colors to the drawer, its three divider lines
         * and the title.
         */
        protected void finishSlide(Integer result) {

            super.onPostExecute(result);

            menuParams.leftMargin = result;

            menu.setLayoutParams(menuParams);

            menu.setBackgroundColor(ColorUtils.getTabDividerColor());

            menu.findViewById(R.id.specital_line1).setBackgroundColor(
                    ColorUtils.getDividerColor());

            menu.findViewById(R.id.specital_line2).setBackgroundColor(
                    ColorUtils.getDividerColor());

            menu.findViewById(R.id.specital_line3).setBackgroundColor(
                    ColorUtils.getDividerColor());
            titleTv.setBackgroundColor(ColorUtils.getTabIndicatorColor());

        }
    }


    /**
     * 右上角首页按钮，键盘按钮按钮事件
     */
    public void handleRightHomeButton() {

        // The keyboard is built lazily in mode 2. onPause clears the field, so the first press
        // after a pause builds a new one. autoHide is static and is turned off before each show.
        if (mSoftKeyBoard == null) {

            mSoftKeyBoard = new MySoftKeyBoard(this, 2);

            MySoftKeyBoard.autoHide = false;

            mSoftKeyBoard.show();

        } else {
            if (!mSoftKeyBoard.isShowing()) {
                mSoftKeyBoard.setMode(2);
                MySoftKeyBoard.autoHide = false;
                mSoftKeyBoard.show();
            }
        }
    }

    /**
     * Forwards to page "1-50-6" using the application's static context.
     */
    public void handlesetButton() {
        ForwardUtils.forwardTo(WinnerApplication.context, "1-50-6");
    }

    public void handpersonButton() {
        Intent intent = new Intent();
        intent.setClass(this, NewPersonCentreActivity.class);
        this.startActivity(intent);

    }

    public void handlemessageButton() {
        Intent intent = new Intent();
        intent.setClass(this, MessageCenterViewActivity.class);
        this.startActivity(intent);
    }

    public void handchatButton() {

        Intent intent = new Intent();
        intent.setClass(this, OnlineCustomerService.class);
        this.startActivity(intent);
    }

    /**
     * A color resource id, to be passed to setStatusBarColor.
     */
    public int getStatusBarColor() {

        return R.color.green;
    }

    public boolean needCustomStarBar() {
        return true;
    }

    public void onShowSoftKeyboard() {

    }


    /**
     * Adapter over views built beforehand. getView returns the stored view for a position and
     * ignores convertView, so each cell is always the same view; a null list counts as empty.
     */
    static class NinecaseAdapter extends BaseAdapter {
        private ArrayList<View> views;


        @Override
        public Object getItem(int position) {
            return getViewAt(position);
        }

        public NinecaseAdapter(Context context, ArrayList<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            if (views == null)
                return 0;

            return views.size();
        }

        public View getViewAt(int index) {
            if (views == null)
                return null;

            return views.get(index);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getViewAt(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }


    /**
     * Request code 50001 with RESULT_OK (-1) shows a waiting dialog and emits the data, if any, on
     * an I/O thread. It dismisses the dialog on the main thread when the stream completes or
     * fails, and such results stop here. Any other result goes to the current page if it is a
     * YASJwebview.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 50001 && resultCode == -1) {
            showDialog();
            Observable.create(new ObservableOnSubscribe<Intent>() {
                @Override
                public void subscribe(ObservableEmitter<Intent> emitter) throws Exception {
                    // Null data is not emitted; only completion is, and that still dismisses the
                    // dialog.
                    if (data != null) {
                        emitter.onNext(data);
                    }
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Intent>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }

                        @Override
                        public void onNext(Intent result) {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            dissmissDialog();
                        }

                        @Override
                        public void onComplete() {
                            dissmissDialog();
                        }
                    });
            return;
        }

        if (UiManager.getInstance().getCurrentView() instanceof YASJwebview) {
            ((YASJwebview) UiManager.getInstance().getCurrentView()).handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Each call builds a new dialog in the field on the UI thread, so dissmissDialog dismisses
     * only the latest one.
     */
    private void showDialog() {
        HandlerHelper.runOnUIThread(() -> {
            dialog = new UploadingDialog(HsMainActivity.this, false);
            if (!dialog.isShowing()) {
                dialog.show();
                dialog.setTips("请等待");

            }
        });
    }


    final void dissmissDialog() {
        HandlerHelper.runOnUIThread(() -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
    }


    private UploadingDialog dialog;


    /**
     * Builds the four drawer grids from the group lists. Entries are taken in list order, and each
     * visible real entry gets the next position in quoteNamePosition and listTitleNme. Its cell is
     * then made with the counter after that increment. So a first group of A and B maps A to 0 and
     * B to 1, while their cells carry page flags 1 and 2. Placeholders take no position and get a
     * cell with no text or click.
     */
    public void viewInDrawer() {
        gridViewOno = (NineCaseGridView) this.findViewById(R.id.market_main_buttom_one);

        gridViewTwo = (NineCaseGridView) this.findViewById(R.id.market_main_buttom_two);

        gridViewThree = (NineCaseGridView) this.findViewById(R.id.market_main_buttom_three);

        three_xianlayout = (LinearLayout) this.findViewById(R.id.three_xianlayout);

        gridViewFour = (NineCaseGridView) this.findViewById(R.id.market_main_buttom_four);

        LinearLayout parent;

        // A main screen made again in the same process (a page id that opens it, the widget)
        // builds its drawer anew rather than after the earlier screen's cells.
        itemOne.clear();
        itemTwo.clear();
        itemThree.clear();
        itemFour.clear();
        listTitleNme.clear();

        /* 列表 */

        int sum1 = 0;


        // sum counts visible entries and goes to getShowBottomLine, which hides the line under the
        // last row.
        for (int q = 0; q < isShow1.size(); q++) {

            if (isShow1.get(q)) {

                sum1++;
            }
        }


        for (int x = 0; x < listname1.size(); x++) {

            String name = listname1.get(x);

            String marketId = listId1.get(x);

            // The group's lists have equal length (see initItemNumber), so index x is valid in
            // each.
            if (isShow1.get(x)) {

                if (!"补位".equals(name)) {
                    quoteNamePosition.put(name, viewPagrItemChouTi);

                    viewPagrItemChouTi++;

                    listTitleNme.add(name);

                }

                parent = createRelativeLayout(name, marketId, null, viewPagrItemChouTi, getShowBottomLine(x, sum1));

                if (parent != null) {
                    itemOne.add(parent);
                }

            }

        }

        /* 内盘 */

        int sum2 = 0;


        for (int q = 0; q < isShow2.size(); q++) {

            if (isShow2.get(q)) {

                sum2++;
            }
        }

        for (int index = 0; index < listname2.size(); index++) {

            String name = listname2.get(index);

            String type = listtype2.get(index);

            String id = listId2.get(index);

            if (isShow2.get(index)) {

                if (!"补位".equals(name)) {
                    quoteNamePosition.put(name, viewPagrItemChouTi);

                    viewPagrItemChouTi++;

                    listTitleNme.add(name);
                }

                parent = createRelativeLayout(name, id, null, viewPagrItemChouTi, getShowBottomLine(index, sum2));

                if (parent != null) {
                    itemTwo.add(parent);
                }


            }

        }


        /* 外盘 */

        int sum3 = 0;


        for (int q = 0; q < isShow3.size(); q++) {

            if (isShow3.get(q)) {

                sum3++;
            }
        }

        // An empty third group hides its separator layout.
        if (listname3.size() < 1) {
            three_xianlayout.setVisibility(View.GONE);
        }

        for (int pp = 0; pp < listname3.size(); pp++) {

            String name = listname3.get(pp);

            if (isShow3.get(pp)) {

                if (!"补位".equals(name)) {
                    quoteNamePosition.put(name, viewPagrItemChouTi);
                    viewPagrItemChouTi++;
                    listTitleNme.add(name);
                }

                parent = createRelativeLayout(name, null, null, viewPagrItemChouTi, getShowBottomLine(pp, sum3));

                if (parent != null) {
                    itemThree.add(parent);
                }
            }

        }


        /* 沪深 */

        int sum4 = 0;


        for (int q = 0; q < isShow4.size(); q++) {

            if (isShow4.get(q)) {

                sum4++;
            }
        }


        for (int s = 0; s < listname4.size(); s++) {

            String name = listname4.get(s);

            if (isShow4.get(s)) {

                if (!"补位".equals(name)) {
                    quoteNamePosition.put(name, viewPagrItemChouTi);

                    viewPagrItemChouTi++;

                    listTitleNme.add(name);
                }

                parent = createRelativeLayout(name, null, null, viewPagrItemChouTi, getShowBottomLine(s, sum4));

                if (parent != null) {
                    itemFour.add(parent);
                }
            }
        }


        // The filled position map is stored back for other classes.
        WinnerApplication.getInstance().setLotSizeMap(quoteNamePosition);
        // Each grid's adapter holds the static cell list itself, which updateViewMode later
        // recolors.
        gridViewOno.setAdapter(new NinecaseAdapter(this, itemOne));

        gridViewTwo.setAdapter(new NinecaseAdapter(this, itemTwo));

        gridViewThree.setAdapter(new NinecaseAdapter(this, itemThree));

        gridViewFour.setAdapter(new NinecaseAdapter(this, itemFour));

    }


    /**
     * Inflates one drawer cell. A real entry shows its name and gets a Bundle tag holding the page
     * flag as text, the name, the id and the type, plus this activity as its click listener. A
     * placeholder shows empty text with no tag or listener, so onClick, which casts the tag to a
     * Bundle, never sees it.
     */
    protected LinearLayout createRelativeLayout(String name, String id, String type, int pageFlag, boolean isShowLine) {

        Bundle bundle = new Bundle();

        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.main_market_drawer_item, null);

        TextView nameView = (TextView) layout.findViewById(R.id.main_market_drawer_item_tv);

        TextView lineView = (TextView) layout.findViewById(R.id.main_market_drawer_item_line);

        //设置背景色
        layout.setBackgroundColor(ColorUtils.getTabSelectedColor());
        nameView.setBackgroundColor(ColorUtils.getTextColorSecondary());
        nameView.setTextColor(ColorUtils.getSectionTitleColor());

        //设置分割线颜色
        lineView.setBackgroundColor(ColorUtils.getDividerColor());
        // The divider under the cell shows only when getShowBottomLine asked for it.
        if (isShowLine) {
            lineView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.GONE);
        }


        if (!"补位".equals(name)) {
            nameView.setText(name);

            bundle.putString("market_pageflag", String.valueOf(pageFlag));
            bundle.putString("market_name", name);
            bundle.putString("market_id", id);

            bundle.putString("market_type", type);

            layout.setTag(bundle);

            layout.setOnClickListener(this);

        } else {
            nameView.setText("");
        }

        // This later call replaces the first background color, so the cell ends with the secondary
        // text color as its background.
        layout.setBackgroundColor(ColorUtils.getTextColorSecondary());
        return layout;
    }


    /**
     * A drawer cell was tapped: the market page opens and the tab matching the name is selected.
     * Then ejectSideColumn slides the drawer closed, and its 200 ms tap filter applies here too.
     */
    @Override
    public void onClick(View v) {

        String pageFlag = ((Bundle) v.getTag()).getString("market_pageflag");
        String name = ((Bundle) v.getTag()).getString("market_name");
        int pageIndex = Tool.getMarketType(name);
        // The market page is opened first (the menu is offered over the home page too), as the
        // other market entries of this class do.
        UiManager.getInstance().openPage("1-21-31", null);
        MainMarketView.selectPage(pageIndex);

        HsMainActivity.ejectSideColumn();

    }

    /**
     * Refills all four groups' lists from the configured function items, clearing them first so a
     * second call does not add entries twice. Items are matched by group name. Groups two to four
     * get a trailing placeholder ("补位", visible, id or type "0-0") when their item count, hidden
     * items included, is odd; for example, 5 items become 6 entries. The first group is not
     * padded.
     */
    public void initItemNumber() {

        functionItems = this.getWinnerApplication().getQuoteItemConfig().getFunctionItems();


        listname1.clear();
        listId1.clear();
        isShow1.clear();


        listname2.clear();
        listtype2.clear();
        listId2.clear();
        isShow2.clear();


        listname3.clear();
        isShow3.clear();
        mHuShengUrl3.clear();


        listname4.clear();
        isShow4.clear();
        mHuShengUrl4.clear();

        for (int x = 0; functionItems.size() > x; x++) {

            FunctionItem functionItem = functionItems.get(x);

            /* 列表 */

            if ("列表".equals(functionItem.getName())) {

                List<MoreItem> moreItemList1 = functionItem.getItems();

                for (int m = 0; moreItemList1.size() > m; m++) {

                    listname1.add(moreItemList1.get(m).getName());

                    listId1.add(moreItemList1.get(m).getId() + "");

                    isShow1.add(moreItemList1.get(m).isShow());
                }


            }

            /* 内盘 */

            if ("内盘".equals(functionItem.getName())) {

                List<MoreItem> moreItemList2 = functionItem.getItems();

                for (int n = 0; moreItemList2.size() > n; n++) {

                    listname2.add(moreItemList2.get(n).getName());

                    listtype2.add(moreItemList2.get(n).getType() + "");

                    listId2.add(moreItemList2.get(n).getId() + "");

                    isShow2.add(moreItemList2.get(n).isShow());
                }

                if (moreItemList2.size() % 2 != 0) {
                    listname2.add("补位");

                    listtype2.add("0-0");

                    listId2.add("0-0");

                    isShow2.add(true);
                }


            }

            /* 外盘 */

            if ("外盘".equals(functionItem.getName())) {

                List<MoreItem> moreItemList3 = functionItem.getItems();

                for (int n = 0; moreItemList3.size() > n; n++) {

                    listname3.add(moreItemList3.get(n).getName());

                    isShow3.add(moreItemList3.get(n).isShow());

                    mHuShengUrl3.add(moreItemList3.get(n).getType() + "");
                }

                if (moreItemList3.size() % 2 != 0) {

                    listname3.add("补位");

                    isShow3.add(true);

                    mHuShengUrl3.add("0-0");
                }
            }

            /* 沪深 */

            if ("沪深".equals(functionItem.getName())) {

                List<MoreItem> moreItem4 = functionItem.getItems();

                for (int n = 0; moreItem4.size() > n; n++) {

                    listname4.add(moreItem4.get(n).getName());

                    isShow4.add(moreItem4.get(n).isShow());

                    mHuShengUrl4.add(moreItem4.get(n).getType());
                }


                if (moreItem4.size() % 2 != 0) {

                    listname4.add("补位");


                    isShow4.add(true);

                    mHuShengUrl4.add("0-0");
                }
            }

        }


    }


    /**
     * Takes a View visibility constant such as View.GONE, not a title.
     */
    public void setTitleLayout(int title) {

        mytitlelayout.setVisibility(title);
    }


    /**
     * Null before the first onCreate; setHsmainactivity can replace it.
     */
    public static HsMainActivity getInstance() {

        return hsmainactivity;
    }

    public static void setHsmainactivity(HsMainActivity hsmainactivitys) {

        hsmainactivity = hsmainactivitys;

    }

    /**
     * Decides whether a cell in a two-column grid of sum visible cells shows its bottom line;
     * cells in the last row do not. A sum of 2 hides both lines. An even sum hides the last two
     * indices (for 6, indices 4 and 5). An odd sum hides only the last index (for 5, index 4). A
     * sum of 0 shows every line, since no index equals -1 or -2.
     */
    public boolean getShowBottomLine(int value, int sum) {
        boolean IsShow = true;

        switch (sum) {

            case 2:
                IsShow = false;

                break;

            default:
                if (sum % 2 == 0) {
                    if (value != sum - 1 && value != sum - 2) {
                        IsShow = true;
                    } else {
                        IsShow = false;
                    }

                } else {

                    if (value != sum - 1) {

                        IsShow = true;
                    } else {
                        IsShow = false;
                    }
                }

                break;

        }


        return IsShow;
    }

    /**
     * Reapplies theme colors to the drawer, title, outer layout, the three lines and every built
     * cell. It uses the static cell lists, so it must follow viewInDrawer.
     */
    public void updateViewMode() {
        menu.setBackgroundColor(ColorUtils.getTextColorSecondary());

        titleTv.setBackgroundColor(ColorUtils.getTabIndicatorColor());

        findViewById(R.id.title_layout).setBackgroundColor(ColorUtils.getTabSelectedColor());

        allLayout.setBackgroundColor(ColorUtils.getTextColorSecondary());

        findViewById(R.id.specital_line1).setBackgroundColor(ColorUtils.getDividerColor());

        findViewById(R.id.specital_line2).setBackgroundColor(ColorUtils.getDividerColor());

        findViewById(R.id.specital_line3).setBackgroundColor(ColorUtils.getDividerColor());

        for (int x = 0; x < itemOne.size(); x++) {
            itemOne.get(x).setBackgroundColor(ColorUtils.getTextColorSecondary());

            itemOne.get(x).findViewById(R.id.main_market_drawer_item_line).setBackgroundColor(ColorUtils.getDividerColor());

            ((TextView) itemOne.get(x).findViewById(R.id.main_market_drawer_item_tv)).setBackgroundColor(ColorUtils.getTextColorSecondary());

            ((TextView) itemOne.get(x).findViewById(R.id.main_market_drawer_item_tv)).setTextColor(ColorUtils.getSectionTitleColor());
        }

        for (int x = 0; x < itemTwo.size(); x++) {
            itemTwo.get(x).setBackgroundColor(ColorUtils.getTextColorSecondary());

            itemTwo.get(x).findViewById(R.id.main_market_drawer_item_line).setBackgroundColor(ColorUtils.getDividerColor());

            ((TextView) itemTwo.get(x).findViewById(R.id.main_market_drawer_item_tv)).setBackgroundColor(ColorUtils.getTextColorSecondary());

            ((TextView) itemTwo.get(x).findViewById(R.id.main_market_drawer_item_tv)).setTextColor(ColorUtils.getSectionTitleColor());
        }

        for (int x = 0; x < itemThree.size(); x++) {
            itemThree.get(x).setBackgroundColor(ColorUtils.getTextColorSecondary());

            itemThree.get(x).findViewById(R.id.main_market_drawer_item_line).setBackgroundColor(ColorUtils.getDividerColor());

            ((TextView) itemThree.get(x).findViewById(R.id.main_market_drawer_item_tv)).setBackgroundColor(ColorUtils.getTextColorSecondary());

            ((TextView) itemThree.get(x).findViewById(R.id.main_market_drawer_item_tv)).setTextColor(ColorUtils.getSectionTitleColor());
        }

        for (int x = 0; x < itemFour.size(); x++) {
            itemFour.get(x).setBackgroundColor(ColorUtils.getTextColorSecondary());

            itemFour.get(x).findViewById(R.id.main_market_drawer_item_line).setBackgroundColor(ColorUtils.getDividerColor());

            ((TextView) itemFour.get(x).findViewById(R.id.main_market_drawer_item_tv)).setBackgroundColor(ColorUtils.getTextColorSecondary());

            ((TextView) itemFour.get(x).findViewById(R.id.main_market_drawer_item_tv)).setTextColor(ColorUtils.getSectionTitleColor());
        }
    }


    /**
     * Created on first request and kept; onDestroy dismisses it if it is showing.
     */
    public FutureTradeBackPopupWIndow getFutureTradeBackPopupWIndow() {
        if (futureTradeBackPopupWIndow == null) {
            futureTradeBackPopupWIndow = new FutureTradeBackPopupWIndow();
        }
        return futureTradeBackPopupWIndow;
    }

    /**
     * Keeps the app's text size independent of the system font size by forcing fontScale to 1. For
     * example, density 3 with fontScale 1.3 gives a scaledDensity of 3, not 3.9, written into the
     * original metrics. On API 17 and up, the resources of a context built from the changed
     * configuration are returned; below that, the existing resources are updated in place. When
     * fontScale is already 1, the super result is returned unchanged.
     */
    @Override
    public Resources getResources() {
        // super.getResource ：获取资源
        Resources resources = super.getResources();
        // 获取手机屏幕配置信息
        Configuration newConfig = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // 重点：将手机的字体大小始终设为默认值
        if (resources != null && newConfig.fontScale != 1) {
            // 设置字体为默认大小
            newConfig.fontScale = 1f;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {  //4.2 密度根据字体大小变化
                resources = createConfigurationContext(newConfig).getResources();
                dm.scaledDensity = dm.density * newConfig.fontScale;
            } else
                resources.updateConfiguration(newConfig, dm);
        }
        return resources;
    }

    /**
     * Created on first request and kept.
     */
    @Override
    public FutureNetStateWIndow getFutureNetStateWIndow() {
        if (futureNetStateWIndow == null) {
            futureNetStateWIndow = new FutureNetStateWIndow(this);
        }
        return futureNetStateWIndow;
    }

    /**
     * Each time the window gains focus while the splash flag is set, popup data is requested and a
     * popup dialog is shown 600 ms later. The flag is not cleared here, so this repeats on later
     * focus gains while the flag stays set.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (CenterControlPopupAboutPacket.isSplash) {
                CenterControlPopupAboutHelper.requestPopupData();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CenterControlPopupDialog dialog = new CenterControlPopupDialog(HsMainActivity.this);
                        dialog.show();
                    }
                }, 600);
            }
        }
    }
}
