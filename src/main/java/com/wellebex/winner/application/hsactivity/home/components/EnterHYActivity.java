/*
 * The same five-tab web screen as EnterHY, hosted as an activity. Setting the content view runs
 * init, which builds the WebViews and titles and links the title strip and pager both ways. Unlike
 * EnterHY, a title tap and page scrolling also record the current position under "index" in the
 * bundle field whenever that field is set. The screen reuses EnterHY's JavaScript bridge class and
 * its WebView cleanup, and keeps its own static newsId through setNewsId and getNewsId.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.annotation.SuppressLint;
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
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.quote.main.view.QHZhengquanView;
import com.wellebex.winner.application.widget.QuoteMinTitleHscollw;
import com.wellebex.winner.tools.HsLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity form of EnterHY with the same five web tabs. The layout and views exist only after
 * onWellebexCreate runs init.
 */
public class EnterHYActivity extends AbstractActivity {

    ViewPager viewPager;
    List<String> titles;
    QuoteMinTitleHscollw quoteMianTitle;
    HelpEnterHY qhmainview;
    /**
     * Protected and separate from the local bundle created in init; position writes to it are
     * skipped while it is null.
     */
    protected Bundle bundle;
    private List<View> views;
    /**
     * As in EnterHY, entry i feeds pager position i, and the loop in addWebView reads exactly five
     * entries.
     */
    private String[] murl = { "file:///android_asset/www/hyqh/information/introduce.html",
                              "file:///android_asset/www/hyqh/information/trendsSize.html",
                              "file:///android_asset/www/hyqh/information/branch.html",
                              "http://www.futures-info.example/main/zjhy/cpyc/index.shtml",
                              "http://www.futures-info.example/main/a/20160422/29868.shtml"

    };

    private WebView mwebview;

    /**
     * Static and shared by all instances of this activity; it is a different field from EnterHY's
     * newsId.
     */
    private static String newsId;

    /**
     * 期货行情tab
     */
    private List<QHZhengquanView> qhZhengquanViewList = new ArrayList<QHZhengquanView>();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState)
    {
        // The layout must be set before init, because init finds the pager and the title strip in
        // it.
        setContentView(R.layout.quote_main_activity);
        init();

    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // This dereferences qhmainview, which only init creates, so onWellebexCreate must have run
        // first.
        qhmainview.refresh();

        viewPager.requestLayout();

    }

    private void init()
    {

        viewPager = (ViewPager) findViewById(R.id.hs_view_page);
        quoteMianTitle = (QuoteMinTitleHscollw) findViewById(R.id.quote_main_title);
        views = new ArrayList<View>();
        titles = new ArrayList<String>();
        titles.add("远帆介绍");

        // The WebViews are built while only the first title exists; the adapter is attached only
        // after both lists are complete.
        addWebView();

        qhmainview = new HelpEnterHY(this);
        qhmainview.setLoad(true);
        Bundle bundle = new Bundle();

        qhZhengquanViewList.add(new QHZhengquanView(this, "", bundle));

        bundle.putString("index", "0");

        titles.add("公司动态");

        qhmainview = new HelpEnterHY(this);
        qhmainview.setLoad(true);
        qhZhengquanViewList.add(new QHZhengquanView(this, "", bundle));
        bundle.putString("index", "0");

        titles.add("营业网点");
        bundle.putString("index", "0");

        titles.add("诚聘英才");

        bundle.putString("index", "0");

        titles.add("从业人员");
        bundle.putString("index", "0");
        // With the five titles added above, this always sets 5 columns, one per tab.
        if (titles.size() > 3)
        {
            quoteMianTitle.setColumnCount(5);
        }
        else
        {
            quoteMianTitle.setColumnCount(titles.size());
        }

        quoteMianTitle.setTitles(titles);
        quoteMianTitle.initTitles();
        viewPager.setAdapter(new ViewPagerAdapter());
        viewPager.setOnPageChangeListener(changeListener);
        quoteMianTitle.setTitleClickListener(new QuoteMinTitleHscollw.onTitleClickListener() {

            @Override
            public void onTitleClick(int position)
            {
                viewPager.setCurrentItem(position);
                // Records the tapped position, so tapping the third title stores 2; nothing is
                // written while the bundle field is null.
                if (EnterHYActivity.this.bundle != null)
                {
                    EnterHYActivity.this.bundle.putInt("index", position);
                }
            }
        });
    }

    @SuppressLint("NewApi")
    private void addWebView()
    {
        for (int i = 0; i < 5; i++)
        {
            // Each pass creates a new WebView. The field ends up holding the last one, while views
            // keeps all five in pager order.
            mwebview = new WebView(this);

            mwebview.getSettings().setJavaScriptEnabled(true);// 可用JS

            mwebview.getSettings().setDomStorageEnabled(true); // 设置适应Html5

            String cacheDirPath = WinnerApplication.getAppContext().getCacheDir().getAbsolutePath();

            mwebview.getSettings().setAppCachePath(cacheDirPath);

            mwebview.getSettings().setAllowFileAccess(true); // 可以读取文件缓存

            mwebview.getSettings().setAppCacheEnabled(true);

            mwebview.getSettings().setUseWideViewPort(true);// 设置内容自适应屏幕大小。

            if (Build.VERSION.SDK_INT >= 7)
            {
                mwebview.getSettings().setLoadWithOverviewMode(true);
            }
            if (Build.VERSION.SDK_INT >= 3)
            {
                mwebview.getSettings().setBuiltInZoomControls(true);
            }
            if (Build.VERSION.SDK_INT > 11)
            {
                mwebview.getSettings().setDisplayZoomControls(false);
            }
            mwebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(
                    true); // 与js交互

            mwebview.setWebChromeClient(new WebChromeClient());

            mwebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(
                    true);

            mwebview.getSettings().setAllowFileAccess(true);

            mwebview.getSettings().setDomStorageEnabled(true);

            mwebview.getSettings().setAppCacheEnabled(true);

            mwebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(
                    true);

            mwebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(
                    true);

            mwebview.getSettings().setUseWideViewPort(true);

            mwebview.getSettings().setDisplayZoomControls(false);

            mwebview.getSettings().setJavaScriptEnabled(true);

            mwebview.getSettings().setAllowFileAccess(true);

            mwebview.getSettings().setUseWideViewPort(true); // 设置内容自适应屏幕大小。

            mwebview.getSettings().setLoadWithOverviewMode(true);

            mwebview.getSettings().setBuiltInZoomControls(true);

            if (isAssetUrl(murl[i]))
            {
                // The bridge object is EnterHY's class, so saveNewsid from these pages calls
                // EnterHY.setNewsId, not this activity's setNewsId.
                mwebview.addJavascriptInterface(new EnterHY.MyWebChromeClient(), "PhoneNum");
            }

            // An empty WebViewClient keeps link loads inside the WebView.
            mwebview.setWebViewClient(new WebViewClient(){
            });
            mwebview.loadUrl(murl[i]);

            views.add(mwebview);
        }
    }

    private static boolean isAssetUrl(String url)
    {
        return url != null && url.startsWith("file:///android_asset/");
    }

    ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener(){

        @Override
        public void onPageScrollStateChanged(int arg0)
        {

        }

        @Override
        public void onPageScrolled(int position, float arg1, int arg2)
        {
            quoteMianTitle.onPageScrolled(position, arg1);
            // ViewPager passes the leftmost visible page as position. During a swipe from page 1
            // to page 2, this keeps writing 1 until page 2 alone fills the screen.
            if (bundle != null)
            {
                bundle.putInt("index", position);
            }
        }

        @Override
        public void onPageSelected(int position)
        {
            // Page 0 refreshes the helper view only when it was released; any other page releases
            // it once, guarded by isLoad.
            if (position == 0)
            {
                if (!qhmainview.isLoad())
                {
                    qhmainview.refresh();
                    qhmainview.setLoad(true);
                }
            }
            else
            {
                if (qhmainview.isLoad())
                {
                    qhmainview.release();
                    qhmainview.setLoad(false);
                }
            }
            if (position != titles.size() - 1)
            {
                // Scrolls by one fifth of the screen width per page: 1080 / 5 = 216, so page 3
                // scrolls to 648. The last page, position 4, is not scrolled.
                int scrollLength = getWindowManager().getDefaultDisplay().getWidth() / 5;
                quoteMianTitle.scrollTo(scrollLength * position, quoteMianTitle.getScrollY());
            }

        }

    };

    /**
     * ViewPage的适配器
     *
     */
    class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount()
        {
            return views.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            HsLog.debug("我执行了", position + "我消失了");
            // This only detaches the page; the WebView stays in views with its page, so it can be
            // added back.
            container.removeView(views.get(position));// 删除页卡
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position)
        { // 这个方法用来实例化页卡
            HsLog.debug("我执行了", position + "我看见了");
            ((ViewPager) container).addView(views.get(position));// 添加页卡

            return views.get(position); // 返回该view对象，作为key
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1)
        {
            // An identity check works because instantiateItem returns the page View itself as the
            // key.
            return arg0 == arg1;
        }

    }

    @Override
    protected void onDestroy()
    {
        // super runs first; then the shared id is cleared and the WebViews are detached, stopped
        // and destroyed.
        super.onDestroy();
        setNewsId(null);
        EnterHY.destroyWebViews(views);
    }

    public static void setNewsId(String newsId)
    {
        EnterHYActivity.newsId = newsId;
    }

    public static String getNewsId()
    {
        return newsId;
    }

    /**
     * Bridge with the same two methods as EnterHY's, except that saveNewsid writes this class's
     * newsId.
     */
    static class MyWebChromeClient extends WebChromeClient {

        @JavascriptInterface
        public String getPhone()
        {
            return WinnerApplication.getInstance().getRuntimeConfig().getConfig("user_telephone");

        }

        @JavascriptInterface
        public void saveNewsid(String newsId)
        {
            EnterHYActivity.setNewsId(newsId);
        }

    }

}
