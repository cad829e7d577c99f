/*
 * Activity form of a two-tab screen of bundled pages: a title bar above a ViewPager of two
 * prebuilt WebViews. onWellebexCreate sets the content view and then runs init. init builds the
 * WebViews, titles and HelpEnterHY helpers before wiring the adapter and listeners, so the
 * adapter's count is already final. A tapped title or a swiped page updates the bar and records
 * the index in bundle when it is set. Links containing the YA_KYC id open the login screen when no
 * client id is stored, and otherwise open the YA_CUSTOM page through UiManager.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.I_REG_PAGE;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.quote.main.view.QHZhengquanView;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.application.widget.QuoteMinTitleHscollw;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.List;

public class OptionWorldActivity extends AbstractActivity {


    private String[] title = new String[] { "期权入门",
            "投资策略" };

    /**
     * Read by index in addWebView's two-pass loop.
     */
    private String[] murl = new String[] {
            "file:///android_asset/www/hyqh/information/shareOptionsrumen.html",
            "file:///android_asset/www/hyqh/information/shareOptionscelue.html" };

    private List<QHZhengquanView> qhZhengquanViewList = new ArrayList<QHZhengquanView>();
    HelpEnterHY qhmainview;
    ViewPager viewPager;
    QuoteMinTitleHscollw quoteMianTitle;
    List<String> titles;
    private List<View> views;
    private WebView mwebview;
	/**
	 * The page index is written here only when this is non-null.
	 */
	protected Bundle bundle;

    /**
     * Does nothing beyond the superclass; the layout is built in onWellebexCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onWellebexCreate(Bundle bundle) {
        // The layout must be set before init, because init looks up the pager and title bar in it.
        setContentView(R.layout.quote_main_activity);
	init();

    }



    private void init() {
        viewPager = (ViewPager) this.findViewById(R.id.hs_view_page);
        quoteMianTitle = (QuoteMinTitleHscollw) findViewById(R.id.quote_main_title);
        views = new ArrayList<View>();

        titles = new ArrayList<String>();
        titles.add("期权入门");

        // WebViews are built before the adapter is attached at the end of init, since getCount
        // reads views.size().
        addWebView();

        qhmainview = new HelpEnterHY(OptionWorldActivity.this);
        qhmainview.setLoad(true);
        Bundle bundle1 = new Bundle();
        qhZhengquanViewList.add(new QHZhengquanView(this,
                "", bundle1));
        bundle1.putString("index", "0");
        titles.add("投资策略");

        qhmainview = new HelpEnterHY(OptionWorldActivity.this);
        qhmainview.setLoad(true);
        qhZhengquanViewList.add(new QHZhengquanView(this,
                "", bundle1));

        // Column count is capped at two; with the two titles added here it is 2.
        if (titles.size() > 1) {
            quoteMianTitle.setColumnCount(2);
        } else {
            quoteMianTitle.setColumnCount(titles.size());
        }
        quoteMianTitle.setTitles(titles);


        quoteMianTitle.initTitles();
        viewPager.setAdapter(new ViewPagerAdapter());
        viewPager.setOnPageChangeListener(changeListener);
        // A title tap moves the pager, and the resulting page change then runs changeListener.
        quoteMianTitle.setTitleClickListener(new QuoteMinTitleHscollw.onTitleClickListener() {
            @Override
            public void onTitleClick(int position) {
                viewPager.setCurrentItem(position);
                if(bundle!=null){
                    bundle.putInt("index",position);
                }
            }
        });

    }

    ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            // Moves the title indicator with the swipe offset and records the left-hand page as
            // the index.
            quoteMianTitle.onPageScrolled(arg0, arg1);
            if(bundle!=null){
                bundle.putInt("index",arg0);
            }
        }

        // The load flag makes refresh and release each happen once per visit. Page 0 refreshes
        // only a released helper, and any other page releases only a loaded one.
        @Override
        public void onPageSelected(int position) {
            // 第一页加载数据，切到其他页时释放
            if (position == 0) {
                if (!qhmainview.isLoad()) {
                    qhmainview.refresh();
                    qhmainview.setLoad(true);
                }
            } else {
                if (qhmainview.isLoad()){
                    qhmainview.release();
                    qhmainview.setLoad(false);
                }
            }
            // Except on the last page, the bar scrolls by half the window width per page; e.g. a
            // 720-pixel window gives x=0 on page 0, while page 1, the last of two, does not
            // scroll.
            if (position != titles.size() - 1) {
                int winWidth = getWindowManager().getDefaultDisplay()
                        .getWidth();
                quoteMianTitle.scrollTo(
                        (winWidth / 2) * position,
                        quoteMianTitle.getScrollY());
            }

        }
    };

    @SuppressLint("NewApi")
    private void addWebView() {
        // One WebView per entry of murl; the bound 2 must stay within that array.
        for (int i = 0; i < 2; i++) {
            mwebview = new WebView(this);
            mwebview.getSettings().setJavaScriptEnabled(true);
            mwebview.getSettings().setDomStorageEnabled(true);
            // 设置 Application Caches 缓存目录
            String cacheDirPath = WinnerApplication.getAppContext().getCacheDir()
                    .getAbsolutePath();
            mwebview.getSettings().setAppCachePath(cacheDirPath);
            mwebview.getSettings().setAllowFileAccess(true);
            // 开启 Application Caches 功能
            mwebview.getSettings().setAppCacheEnabled(true);
            mwebview.getSettings().setUseWideViewPort(true);
            if (Build.VERSION.SDK_INT >= 7) {
                mwebview.getSettings().setLoadWithOverviewMode(true);
            }
            if (Build.VERSION.SDK_INT >= 3) {
                mwebview.getSettings().setBuiltInZoomControls(true);
            }
            if (Build.VERSION.SDK_INT > 11) {
                mwebview.getSettings().setDisplayZoomControls(false);
            }
            mwebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            mwebview.setWebChromeClient(new WebChromeClient());
            mwebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            mwebview.getSettings().setAllowFileAccess(true);
            mwebview.getSettings().setDomStorageEnabled(true);
            mwebview.getSettings().setAppCacheEnabled(true);
            mwebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

            mwebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            mwebview.getSettings().setUseWideViewPort(true);
            mwebview.getSettings().setDisplayZoomControls(false);
            mwebview.getSettings().setJavaScriptEnabled(true);
            mwebview.getSettings().setAllowFileAccess(true);
            mwebview.getSettings().setUseWideViewPort(true);
            mwebview.getSettings().setLoadWithOverviewMode(true);
            mwebview.getSettings().setBuiltInZoomControls(true);
            // Registers OptionWorld's nested class as the script bridge named PhoneNum, so a page
            // calls PhoneNum.getPhone() to read user_telephone.
            mwebview.addJavascriptInterface(new OptionWorld.MyWebChromeClient(),
                    "PhoneNum");
            mwebview.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Only URLs containing the YA_KYC id act; every URL returns true, so the
                    // WebView never follows a link by itself.
                    if (url.contains(I_REG_PAGE.INTENT_ID.YA_KYC)) {
                        // With no client_id stored, the login screen opens for result code 1,
                        // which returns to this activity's onActivityResult. Otherwise the
                        // YA_CUSTOM page opens through UiManager, without the session forward that
                        // OptionWorld uses.
                        if (Tool.isEmpty(WinnerApplication.getInstance()
                                .getRuntimeConfig().getValue("client_id")) ) {
                            Intent intent = new Intent(OptionWorldActivity.this,
                                    LoginActivity.class);
                            intent.putExtra("next_activity_id",
                                    I_REG_PAGE.INTENT_ID.YA_CUSTOM);
                            intent.putExtra("activity_id", "1-21-1");
                            intent.putExtra("isYA", true);
                            startActivityForResult(intent,1);
                        } else {
                            UiManager.getInstance().openPage(
                                    I_REG_PAGE.INTENT_ID.YA_CUSTOM, null);
                        }
                    }
                    return true;
                }
            });
            mwebview.loadUrl(murl[i]);
            views.add(mwebview);

        }

    }

    @Override
    protected void onDestroy() {
        // WebViews are torn down before the activity's own destroy runs.
        EnterHY.destroyWebViews(views);
        super.onDestroy();
    }

    /**
     * Returns the stored user_telephone to scripts through its annotated method.
     */
    static class MyWebChromeClient extends WebChromeClient {
        @JavascriptInterface
        public String getPhone(){
            return  WinnerApplication.getInstance()
                    .getRuntimeConfig().getValue("user_telephone");
        }
    }

    // 自定义ViewPager适配器

    class ViewPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object arg2) {
            HsLog.debug("我执行了", position + "我消失了");
            // Detaches only; the WebView stays in views so it can be attached again.
            container.removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Attaches the prebuilt WebView for this position and returns it as its key, matched
            // by identity in isViewFromObject.
            HsLog.debug("我执行了", position + "我看见了");
            ((ViewPager) container).addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

    }
}
