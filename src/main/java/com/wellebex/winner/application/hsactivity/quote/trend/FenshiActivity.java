/*
 * Shows the intraday trend chart of mStock under a header view, and fills both from quote replies.
 * On attach, and on later resumes, it requests either a combo quote of header fields plus trend
 * data or the trend alone, depending on needRequestHeadData(). Replies reach mHandler, which sorts
 * them by function id into trend, lead-trend and combo paths. The trend paths update mStock's
 * price and change text, hand the packet to fenshiView and redraw it. In landscape the window goes
 * full screen and the screen area and switch point are hidden.
 */
package com.wellebex.winner.application.hsactivity.quote.trend;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import com.wellebex.armo.sdk.common.busi.quote.QuoteComboPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteLeadTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.factory.QuoteReponsePacketFactory;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadView;
import com.wellebex.winner.application.hsactivity.quote.main.view.FenshiMainView;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.List;

/**
 * 分时走势（主图界面）
 */
public class FenshiActivity extends AbstractStockActivity {

    /**
     * init points both views at mStock, and updateFenshiStockCode does so again on each trend
     * reply.
     */
    private FenshiMainView fenshiMainView;
    private FenshiView fenshiView;

    /**
     * 页头页尾
     */
    ColligateHeadView headView;


    /**
     * 支持向上、向下滑动
     */
    private ColligateHeadView.PageChanger pageChanger = new ColligateHeadView.PageChanger() {


        // Previous and next both open the trend screen for whichever stock the caller passes in.
        // The choice of stock is made by the caller, not here.
        public void onPreviousButtonClicked(Stock stock) {
            ForwardUtils.openFenshi(FenshiActivity.this, stock);

        }

        public void onNextButtonClicked(Stock stock) {
            ForwardUtils.openFenshi(FenshiActivity.this, stock);

        }
    };

    /**
     * Header field ids for the combo request, rebuilt by initFieldList on every resume.
     */
    private List<Byte> fieldList;


    /**
     * Orientation at creation; onDestroy compares it with the current one to detect a rotation.
     */
    private int currentOrientation = Configuration.ORIENTATION_PORTRAIT;

    @Override
    public void onWellebexCreate(Bundle bundle) {
        currentOrientation = this.getResources().getConfiguration().orientation;
        super.onWellebexCreate(bundle);
        init(getIntent());
    }

    /**
     * Stays false until the first attach, so onResume skips its request until then. The first
     * request therefore comes from onAttachedToWindow, after onResume has built fieldList.
     */
    private boolean canRequest;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // If header data is needed, the combo request runs with the progress dialog; otherwise
        // only trend data is requested.
        if (needRequestHeadData()) {
            requestData();
        } else {
            requestFenshiData();
        }
        canRequest = true;
    }

    /**
     * 设置横竖屏
     */
    private boolean fullScreenOperation() {
        // Reads the resources' current configuration, not one passed in, and registers the gesture
        // change handling on every call. Returns true in landscape.
        Configuration cfg = this.getResources().getConfiguration();
        this.registerGestureChangeActivity();
        if (cfg.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 全屏
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            return true;
        } else {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            return false;
        }
    }

    /**
     * 横屏时隐藏屏幕区域和切换点
     */
    private void checkScreenStatus(Configuration cfg) {
        // Hides the parent of the screen view, not just the view, together with the switch point.
        // In portrait both become visible again, and the header show mode here is set only for
        // landscape.
        View screenParent = (View) findViewById(R.id.screen).getParent();
        View switchPoint = findViewById(R.id.switch_point);
        int visibility;
        if (cfg.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            visibility = View.GONE;
            headView.setShowMode(cfg.orientation);
        } else {
            visibility = View.VISIBLE;
        }
        screenParent.setVisibility(visibility);
        switchPoint.setVisibility(visibility);
    }


    /**
     * Synchronized on the activity so that concurrent calls don't interleave the two view updates.
     */
    private synchronized void updateFenshiStockCode(Stock stock) {
        fenshiView.setStock(stock, false);
        fenshiMainView.setCurrentCodeInfo(stock.getmCodeInfoNew());

    }

    /**
     * Only dismisses the progress dialog; any exception from that is printed and swallowed.
     */
    protected void doDrawTrend(byte[] actionList, byte[] componentList) {
        try {
			dismissCustomDialog();
		} catch (Exception e) {
			e.printStackTrace();
		}


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs before the null check because it reads the configuration from resources rather than
        // from newConfig.
        this.fullScreenOperation();
        if (newConfig == null) {
            return;
        }
        checkScreenStatus(newConfig);

        // Unlike checkScreenStatus, this also sets the show mode for portrait.
        if (headView != null) {
            headView.setShowMode(newConfig.orientation);
        }

    }

    /**
     * Runs once from onWellebexCreate. It sets up headView, fenshiMainView and fenshiView, which
     * the handler and request methods rely on, and binds all three to mStock.
     */
    private void init(Intent intent) {
        this.fullScreenOperation();

        setContentView(R.layout.quote_trend_activity);

        headView = (ColligateHeadView) findViewById(R.id.quote_colligate_head_view);
        headView.setStock(mStock);
        headView.setPageChanger(pageChanger);
        
        fenshiMainView=(FenshiMainView) findViewById(R.id.fenshi_main_view);
        fenshiMainView.inflateLayout(getApplicationContext(),false);
        
        fenshiView = (FenshiView) findViewById(R.id.fenshi_view);
        fenshiView.setStock(mStock,false);
        fenshiMainView.setCurrentCodeInfo(mStock.getmCodeInfoNew());
        
    }

    /**
     * Handles the replies passed to RequestAPI on the thread that created it. A message whose obj
     * is null or not an INetworkEvent is ignored.
     */
    public Handler mHandler = new Handler() {
        // Kept across messages, so the check after the combo loop uses the last real-time packet
        // stored here.
        private QuoteRealTimePacket realTimePacket;

        @Override
        public void handleMessage(Message msg) {
            if (msg.obj == null) {
                return;
            }
            INetworkEvent data;
            if (msg.obj instanceof INetworkEvent) {
                data = (INetworkEvent) msg.obj;
                // A non-zero return code ends handling: the dialog is closed and the error text is
                // toasted if it is non-empty.
                if (data.getReturnCode() != 0) {
                    dismissCustomDialog();
                    String info = data.getErrorInfo();
                    if (info != null && info.length() > 0) {
                        Tool.showToast(info);
                    }
                    return;
                }
                int nFunctionID = data.getFunctionId();
                switch (nFunctionID) {
                    // 分时走势
                    case 769:

                        QuoteTrendPacket trendPacket = new QuoteTrendPacket(data.getMessageBody());

                        doQuoteTrendPacket(trendPacket);
                        break;
                    // 领先指标走势
                    case 1794:
                        QuoteLeadTrendPacket leadTrendpacket = new QuoteLeadTrendPacket(data.getMessageBody());

                        doQuoteLeadTrendPacket(leadTrendpacket);
                        break;
                    // 组合包
                    case 36862: {

                        QuoteComboPacket comboPacket = new QuoteComboPacket(data.getMessageBody());
                        // With no answer data the method returns without touching the views or the
                        // dialog.
                        if (comboPacket.getAnswerData() == null) {
                            return;
                        }
                        int comboCount = comboPacket.getComboCount();


                        for (int i = 0; i < comboCount; i++) {
                            // The factory rebuilds each sub-packet, and it is routed by its class:
                            // header fields, trend, lead trend or real-time.
                            QuotePacket responsePacket = QuoteReponsePacketFactory.createPacket(comboPacket.getComboData(i));

                            if (responsePacket instanceof QuoteFieldsPacket) {

                                QuoteFieldsPacket newHeaderPacket = (QuoteFieldsPacket) responsePacket;
                                if (newHeaderPacket.getAnswerData() != null) {
                                    // Name and previous close change only when the packet matches
                                    // this stock, but the title and header fields are refreshed
                                    // either way. When this packet comes before the trend packet
                                    // in the combo, the trend's change percentage uses the new
                                    // previous close.
                                    if (newHeaderPacket.loadCode(mStock.getCodeInfo())) {
                                        mStock.setStockName(newHeaderPacket.getStockName());
                                        mStock.setPrevClosePrice(newHeaderPacket.getPreClosePrice());
                                    }
                                    loadTitle();
                                    headView.setFiledData(mStock, newHeaderPacket);
                                }
                            } else if (responsePacket instanceof QuoteTrendPacket) {
                                QuoteTrendPacket newTrendPacket = (QuoteTrendPacket) responsePacket;
                                doQuoteTrendPacket(newTrendPacket);

                            } else if (responsePacket instanceof QuoteLeadTrendPacket) {
                                QuoteLeadTrendPacket newLeadTrendPacket = (QuoteLeadTrendPacket) responsePacket;
                                doQuoteLeadTrendPacket(newLeadTrendPacket);
                            }
                            if (responsePacket instanceof QuoteRealTimePacket) {
                                realTimePacket = (QuoteRealTimePacket) responsePacket;
                            }

                        }

                        // locateCode must match mStock before its price is taken, and the change
                        // text is cleared here rather than computed.
                        if (realTimePacket != null
                                && realTimePacket.getAnswerData() != null
                                && realTimePacket.locateCode(mStock.getCodeInfo())) {
                            mStock.setNewPrice(realTimePacket.getNewPrice());
                            mStock.setAnyPersent(null);
                            headView.setRealTimeData(mStock, realTimePacket);

                            HsLog.log("FenshiActivity", "realTimepacket != null");
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Change is (trend price - previous close) * 100 / previous close, formatted and suffixed with
     * %. For example, a price of 10.5 against a close of 10 gives 0.5 * 100 / 10 = 5. Used both
     * for a lone trend reply and for trend sub-packets of a combo.
     */
    final void doQuoteTrendPacket(QuoteTrendPacket trendPacket) {
        if (trendPacket != null) {
            if (trendPacket.getAnswerData() != null) {
                mStock.setNewPrice(trendPacket.getTrendPrice());
                mStock.setAnyPersent(Tool.getDecimalFormat()
                        .format((trendPacket.getTrendPrice() - mStock.getPrevClosePrice()) * 100 / mStock.getPrevClosePrice()) + "%");
                updateFenshiStockCode(mStock);
                fenshiView.setTrendPacket(trendPacket, mStock.getCodeInfo());
                fenshiView.postInvalidate();
                dismissCustomDialog();
                HsLog.log("FenshiActivity", "QuoteTrendPacket != null");
            }
        }
    }

    /**
     * Same steps as doQuoteTrendPacket, except the change text is cleared instead of computed.
     */
    final void doQuoteLeadTrendPacket(QuoteLeadTrendPacket leadTrendPacket) {
        if (leadTrendPacket != null) {
            if (leadTrendPacket.getAnswerData() != null) {
                mStock.setNewPrice(leadTrendPacket.getTrendPrice());
                mStock.setAnyPersent(null);
                updateFenshiStockCode(mStock);
                fenshiView.setLeadTrendPacket(leadTrendPacket, mStock.getCodeInfo());
                fenshiView.postInvalidate();
                dismissCustomDialog();
            }
        }
    }


    /**
     * Shows the progress dialog; the trend handlers dismiss it when data arrives, and so does an
     * error reply.
     */
    private void requestData() {
        showCustomDialog();
        RequestAPI.requestComboQuote(mStock.getCodeInfo(), fieldList, null, mHandler);
    }

    /**
     * No dialog on this path: the header mode and title are refreshed and only the trend is
     * requested.
     */
    private void requestFenshiData() {
        headView.refreshMode();
        loadTitle();
        RequestAPI.requestTrend(mStock.getCodeInfo(), mHandler);
    }

    @Override
    protected boolean isFlingEnabled() {
        // Fling is allowed only while fenshiView has no selection.
        return !fenshiView.hasSelection();
    }

    private void initFieldList() {
        // Stays empty if headView is not yet set; otherwise the header adds the fields it needs
        // for mStock.
        fieldList = new ArrayList<Byte>();
        if (headView != null) {
            headView.addNeedRequestField(mStock, fieldList);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt before any request here, so requestData sends the current header fields.
        initFieldList();
        if (canRequest) {
            if (needRequestHeadData()) {
                requestData();
            } else {
                requestFenshiData();
            }
        }
        // Applied on every resume so that visibility matches the current orientation.
        checkScreenStatus(getResources().getConfiguration());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Clears the header and binds it to mStock again.
        headView.clearData();
        headView.setStock(mStock);
    }

    @Override
    protected void onDestroy() {
        Configuration cfg = this.getResources().getConfiguration();
        // After a rotation, mStock is put back into the intent under stock_key before the base
        // teardown.
        if (currentOrientation != cfg.orientation) {
            getIntent().putExtra("stock_key", mStock);
        }
        super.onDestroy();
    }

    @Override
    protected void onPreviousButtonClicked(Stock stock) {
        // Both directions go through pageChanger, so the activity's page switches act the same as
        // the header's.
        pageChanger.onPreviousButtonClicked(stock);
    }

    @Override
    protected void onNextButtonClicked(Stock stock) {
        pageChanger.onNextButtonClicked(stock);
    }
}
