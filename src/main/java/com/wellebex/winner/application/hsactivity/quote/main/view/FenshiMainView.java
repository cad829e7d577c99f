/*
 * Shows an intraday trend chart (a FenshiView) with price labels, and lets the user overlay one of
 * two market indices picked from a popup. inflateLayout builds the child views and must run before
 * the methods that touch them. requestOverlapData sends one combo request for the indices'
 * pre-close prices and trends. networkHandler splits the reply, feeds each part to the chart and
 * caches index data in static fields shared by every instance. The view registers for auto push
 * when given a stock or asked for data, and unregisters when its window stops being visible.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.util.MarketCovertUtils;
import com.wellebex.armo.sdk.common.busi.quote.QuoteComboPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteLeadTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendAbstractPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.factory.QuoteReponsePacketFactory;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.common.busi.quote.protocol.QuoteFieldBean;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiView;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.autopush.AutoPushListener;
import com.wellebex.winner.autopush.AutoPushUtil;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 分时主图
 */
public class FenshiMainView extends LinearLayout implements AutoPushListener {

    /**
     * Ids given to the two buttons that layoutButtons builds in code.
     */
    private static final int RELATED_BLOCK_ID = 0;
    private static final int FUND_FLOW_ID = 1;

    /**
     * The two overlay indices, given by code and code type. requestOverlapData asks for both when
     * no overlay is chosen, and replies are matched against them with equals.
     */
    static CodeInfo shangZhengIndex = new CodeInfo("1A0001", 4352);
    static CodeInfo shenZhengIndex = new CodeInfo("2A01", 4608);
    /**
     * Static, so the last trend and pre-close received for each index outlive any one view. The
     * handler writes them only when overlapStock equals that index.
     */
    static QuoteTrendAbstractPacket shangZhengTrend = null;
    static float shangZhengPreClose = 0;
    static QuoteTrendAbstractPacket shenZhengTrend = null;
    static float shenZhengPreClose = 0;
    Button relatedBlockButton;
    Button fundFlowButton;
    private TextView priceText;
    private TextView averagePriceText;
    private TextView averageText;
    FenshiView fenshiView;
    Button overlapButton;
    /**
     * The index picked in the popup, or null before any pick. It decides what requestOverlapData
     * asks for and whether the handler caches replies.
     */
    StockInfoNew overlapStock = null;

    private StockInfoNew currentStock = null;
    private boolean landscape = false; // 横屏模式

    /**
     * RequestAPI.send delivers replies here. The Handler is built without a Looper argument, so it
     * binds to the thread that creates the view and runs handleMessage there.
     */
    public Handler networkHandler = new Handler() {

        public void handleMessage(Message msg) {

            // A message with no object, or with an object that is not an INetworkEvent, is
            // dropped.
            if (msg.obj == null)
                return;

            if (msg.obj instanceof INetworkEvent) {
                // 解析收到的信息
                INetworkEvent networkEvt = (INetworkEvent) msg.obj;
                // A non-zero return code ends handling. The error text is shown as a toast only
                // when it is non-empty.
                if (networkEvt.getReturnCode() != 0) {
                    String error = networkEvt.getErrorInfo();
                    if (error != null && error.length() > 0) {
                        Tool.showToast(error);
                    }
                    return;
                }
                switch (networkEvt.getFunctionId()) {

                // 分时走势
                case 769:
                    // A reply that arrives before inflateLayout has set fenshiView is dropped.
                    if (fenshiView == null)
                        return;
                    QuoteTrendPacket quoteTrendPacket = new QuoteTrendPacket(
                            networkEvt.getMessageBody());
                    fenshiView.setOverlapData(quoteTrendPacket);
                    break;

                // 领先指标走势
                case 1794:
                    if (fenshiView == null)
                        return;
                    QuoteLeadTrendPacket quoteLeadTrendPacket = new QuoteLeadTrendPacket(
                            networkEvt.getMessageBody());
                    fenshiView.setOverlapData(quoteLeadTrendPacket);

                    break;

                case 36862:
                    // 处理组合请求（包含昨收价 分时等）
                    QuoteComboPacket quoteComboPacket = new QuoteComboPacket(
                            networkEvt.getMessageBody());
                    // The factory rebuilds each combo entry into its own packet, and entries of
                    // other types are ignored. With no overlapStock, pre-close fields are skipped,
                    // and both index trends reach setOverlapData in reply order without being
                    // cached.
                    if (quoteComboPacket.getAnswerData() != null) {
                        int size = quoteComboPacket.getComboCount();
                        for (int i = 0; i < size; i++) {
                            byte[] resp = quoteComboPacket.getComboData(i);
                            QuotePacket p = QuoteReponsePacketFactory
                                    .createPacket(resp);
                            if (p instanceof QuoteFieldsPacket) {
                                QuoteFieldsPacket qff = (QuoteFieldsPacket) p;
                                // selectCodeInfo must match overlapStock before the pre-close is
                                // used, so a field reply for another code is skipped.
                                if (overlapStock != null
                                        && qff.selectCodeInfo(overlapStock)) {

                                    // 设置叠加品种的前收盘价
                                    float preClose = qff.getPreClosePrice();
                                    if (fenshiView != null) {
                                        fenshiView
                                                .setOverlapPrcClosePrice(preClose);

                                    }
                                    if (overlapStock.equals(shangZhengIndex)) {
                                        shangZhengPreClose = preClose;
                                    } else if (overlapStock
                                            .equals(shenZhengIndex)) {
                                        shenZhengPreClose = preClose;
                                    }
                                }

                            } else if (p instanceof QuoteTrendPacket) {
                                QuoteTrendPacket trendPacket = (QuoteTrendPacket) p;
                                if (fenshiView != null) {
                                    fenshiView.setOverlapData(trendPacket);
                                }
                                if (overlapStock == null) {
                                    // No overlay chosen yet; nothing to cache.
                                } else if (overlapStock.equals(shangZhengIndex)) {
                                    shangZhengTrend = trendPacket;
                                } else if (overlapStock.equals(shenZhengIndex)) {
                                    shenZhengTrend = trendPacket;
                                }

                            } else if (p instanceof QuoteLeadTrendPacket) {
                                QuoteLeadTrendPacket leadTrendPacket = (QuoteLeadTrendPacket) p;
                                if (fenshiView != null) {
                                    fenshiView.setOverlapData(leadTrendPacket);
                                }
                                if (overlapStock == null) {
                                    // No overlay chosen yet; nothing to cache.
                                } else if (overlapStock.equals(shangZhengIndex)) {
                                    shangZhengTrend = leadTrendPacket;
                                } else if (overlapStock.equals(shenZhengIndex)) {
                                    shenZhengTrend = leadTrendPacket;
                                }
                            }

                        }
                    }

                    break;

                }
            }
        }
    };

    public FenshiMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FenshiMainView(Context context) {
        super(context);
    }

    /**
     * Stores the stock, sets the overlay button's visibility for it, then registers with
     * AutoPushUtil. getCodeInfos then lists this stock.
     */
    public void setCurrentCodeInfo(StockInfoNew code) {
        currentStock = code;
        refreshForCode(code);
        AutoPushUtil.registerAutoPush(this);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        // This only unregisters. Becoming visible again does not register; that waits for
        // setCurrentCodeInfo or requestCodeData.
        if (visibility != View.VISIBLE) {
            AutoPushUtil.unregisterAutoPush(this);
        }
    }

    /**
     * Both colours come from ColorUtils.getPriceColor with the parsed price and preclose. For
     * example, "10.50" against a preclose of 10.0 passes 10.5f and 10.0f. A label is left
     * untouched while inflateLayout has not yet set it.
     */
    public void updatePriceTexts(String currentPrice, String averagePrice,
            float preclose) {

        if (priceText != null) {
            // Text that Tool.isNumeric rejects is shown as "--" in white. Otherwise the colour comes from
            // comparing the price with preclose.
            if (currentPrice != null && Tool.isNumeric(currentPrice)) {
                priceText.setText(currentPrice);
                priceText.setTextColor(ColorUtils.getPriceColor(
                        Float.valueOf(currentPrice), preclose));

            } else {
                priceText.setText("--");
                priceText.setTextColor(Color.WHITE);
            }
        }
        if (averagePriceText != null) {
            if (Tool.isNumeric(averagePrice)) {
                averagePriceText.setText(averagePrice);
                averagePriceText.setTextColor(ColorUtils.getPriceColor(
                        Float.valueOf(averagePrice), preclose));
            } else {
                averagePriceText.setText("--");
                averagePriceText.setTextColor(Color.WHITE);
            }
        }
    }

    /**
     * Must run before the methods that use fenshiView, averageText, averagePriceText or
     * overlapButton. The layout is inflated and attached to this view, and its children are then
     * looked up by id.
     */
    public void inflateLayout(Context context, boolean landscapeFlag) {

        LayoutInflater infatler = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        infatler.inflate(R.layout.quote_trend_item, this, true);
        priceText = (TextView) this
                .findViewById(R.id.quote_trend_label_price);
        averagePriceText = (TextView) this
                .findViewById(R.id.quote_trend_label_average_price);
        averageText = (TextView) this
                .findViewById(R.id.averageText);
        fenshiView = (FenshiView) this
                .findViewById(R.id.fenshi_view);
        // The flag goes to the chart and is also kept here for onInterceptTouchEvent.
        fenshiView.setLand(landscapeFlag);
        landscape = landscapeFlag;

        overlapButton = (Button) this.findViewById(R.id.trend_overlap);

        overlapButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                showOverlapPopup(v);
            }

        });

        // Applies the button visibility for any stock set before the layout existed.
        refreshForCode(currentStock);
    }

    /**
     * Returns null before inflateLayout has run.
     */
    public FenshiView getFenShiView() {
        return fenshiView;
    }

    /**
     * 刷新当前视图
     * 
     * @param code
     */
    public void refreshForCode(CodeInfo code) {
        // Clearing positioned lets the next layoutButtons call place the buttons again for the new
        // code.
        if (code == null)
            return;
        positioned = false;
        // Market 4096 with a non-zero kind hides the overlay button, and every other code shows
        // it. Both changes are posted, so they run later on the UI thread, and overlapButton must
        // be set by then.
        if (code.getMarket() == 4096
                && code.getKind() != 0) {
            post(new Runnable() {

                @Override
                public void run() {
                    overlapButton.setVisibility(View.GONE);
                }

            });

        } else {
            post(new Runnable() {

                @Override
                public void run() {
                    overlapButton.setVisibility(View.VISIBLE);
                }

            });
        }
    }

    /**
     * 请求个股分时
     * 
     * @param code
     */
    final void requestCodeData(CodeInfo code) {
        // The overlay request goes out before the listener registers for pushes.
        requestOverlapData();
        // The stock's own trend reaches the FenshiView through the host page (FenshiActivity,
        // StockDetailView); here only the overlay indices are asked for.
        AutoPushUtil.registerAutoPush(this);
    }

    /**
     * 请求叠加走势图
     */
    public void requestOverlapData() {

        // With no overlay chosen, both indices are requested. Otherwise only the chosen overlay is
        // requested.
        List<CodeInfo> overlapData = new ArrayList<CodeInfo>();
        // 上证指数 深成指
        if (overlapStock == null) {
            overlapData.add(shangZhengIndex);
            overlapData.add(shenZhengIndex);
        } else {
            overlapData.add(overlapStock);
        }

        requestOverlapCombo(MarketCovertUtils.convert(overlapData));
    }

    /**
     * One combo request (36862) holding, for each index, its pre-close price field and its
     * trend; the replies are taken apart in networkHandler.
     */
    private void requestOverlapCombo(List<CodeInfo> codes) {
        // Each code adds two packets in order, a pre-close field request and then a trend request,
        // so two indices give four combo entries. networkHandler takes the answer under case
        // 36862.
        QuoteComboPacket combo = new QuoteComboPacket();
        for (CodeInfo info : codes) {
            QuoteFieldsPacket fields = new QuoteFieldsPacket();
            fields.setCodeInfo(info);
            fields.setFieldIds(new byte[]{QuoteFieldBean.F_PRE_CLOSE_PRICE});
            combo.addPacket(fields);
            QuoteTrendPacket trend = new QuoteTrendPacket();
            trend.setCodeInfo(info);
            combo.addPacket(trend);
        }
        RequestAPI.send(combo, networkHandler);
    }

    PopupWindow overlapPopup = null;

    /**
     * The popup is built on the first call and reused after that. Later calls only show it again,
     * centred in the window that holds v.
     */
    public void showOverlapPopup(View v) {

        if (overlapPopup != null) {
            overlapPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
            return;
        }
        OnClickListener clickListener = new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Picking an index replaces overlapStock and requests fresh data for it. Cancel
                // keeps the current overlay and requests nothing. Every choice dismisses the
                // popup.
                boolean stockChanged = true;
                switch (v.getId()) {
                case R.id.shang_zheng_zhi_shu:
                    // A new StockInfoNew is built from the index's code and code type, so
                    // overlapStock is never the static CodeInfo object itself but equals it.
                    overlapStock = new StockInfoNew(
                            shangZhengIndex.getCode(),
                            shangZhengIndex.getCodeType());

                    break;
                case R.id.shen_cheng_zhi_shu:
                    overlapStock = new StockInfoNew(shenZhengIndex.getCode(),
                            shenZhengIndex.getCodeType());

                    break;
                case R.id.cancle_btn:
                    stockChanged = false;
                    break;
                }
                if (stockChanged) {
                    requestOverlapData();
                }
                overlapPopup.dismiss();
            }
        };
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View contentView = inflater.inflate(
                R.layout.colligate_overla_popwindow, null);
        TextView shangZhengZ = (TextView) contentView
                .findViewById(R.id.shang_zheng_zhi_shu);
        TextView shenChengZ = (TextView) contentView
                .findViewById(R.id.shen_cheng_zhi_shu);
        TextView cancleBtn = (TextView) contentView
                .findViewById(R.id.cancle_btn);
        shangZhengZ.setOnClickListener(clickListener);
        shenChengZ.setOnClickListener(clickListener);
        cancleBtn.setOnClickListener(clickListener);
        PopupWindow tempPopupWindow = new PopupWindow(contentView);
        tempPopupWindow.setWidth(getContext().getResources()
                .getDimensionPixelSize(R.dimen.overlap_width));
        tempPopupWindow.setHeight(getContext().getResources()
                .getDimensionPixelSize(R.dimen.overlap_height));
        // A background drawable set together with setOutsideTouchable lets a touch outside the
        // popup dismiss it.
        tempPopupWindow.setBackgroundDrawable(new ColorDrawable(getResources()
                .getColor(R.color._00000000)));
        tempPopupWindow.update();
        tempPopupWindow.setOutsideTouchable(true);
        overlapPopup = tempPopupWindow;

        int[] viewLoc = new int[2]; // View的位置
        v.getLocationInWindow(viewLoc);
        overlapPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * 创建比较股票区的按钮
     * 
     * @param text 按钮文字
     * @param id
     */
    private TextView createOverlayButton(String text, int id,
            OnClickListener listemer) {

        // The button is inflated with this view as parent but not attached. It gets layout params
        // that suit this LinearLayout, and the caller decides where to add it.
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TextView button = (TextView) inflater.inflate(
                R.layout.quote_trend_overlay_button, this, false);

        button.setText(text);
        button.setId(id);
        button.setOnClickListener(listemer);
        return button;
    }

    // 自推数据处理
    @Override
    public void receiveAuto(Realtime reatime) {
        HsLog.debug("主推", "--FeshiMainView----");
        if (fenshiView == null) {
            return;
        }
    }

    @Override
    public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
        // Returns null only when both stocks are null. Otherwise both are added, so the list can
        // hold one null entry, which CopyOnWriteArrayList allows.
        if (currentStock == null && overlapStock == null) {
            return null;
        }
        CopyOnWriteArrayList<StockInfoNew> copyOnWriteArrayList = new CopyOnWriteArrayList<StockInfoNew>();
        copyOnWriteArrayList.add(currentStock);
        copyOnWriteArrayList.add(overlapStock);
        return copyOnWriteArrayList;

    }

    /**
     * Lets the host clear positioned, so the next layoutButtons call places the buttons again.
     */
    public void resetLayoutFlag() {
        positioned = false;
    }

    /**
     * 按钮是否已布局到父视图
     */

    private volatile boolean positioned = false;

    /**
     * 关联板块、资金流按钮的点击处理
     */
    private View.OnClickListener buttonClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    /**
     * 根据Y轴坐标 重新布局按钮位置
     * 
     * @param top
     */
    public void layoutButtons(int top) {

        // Acts only when positioned is false and the parent is an AbsoluteLayout, and currentStock
        // must be set. Buttons are placed from this view's right edge, 25dp below top. For
        // example, at 3x density with a width of 1080, the related block button goes at x 930 and
        // the fund flow button at 780. Without the related block button, the fund flow button sits
        // at 930.
        ViewParent parent = getParent();

        if (!positioned && parent instanceof AbsoluteLayout) {

            AbsoluteLayout parentView = (AbsoluteLayout) parent;

            // 按钮距右侧预留50
            int paddingX = Tool.dpToPx(50f);
            int x = this.getWidth();
            int y = top + Tool.dpToPx(25f);

            // 布局关联板块按钮
            if (currentStock.getMarket() == 4096
                    && currentStock.getKind() != 0
                    && currentStock.getKind() != 3
                    && currentStock.getKind() != 4
                    && currentStock.getKind() != 8
                    && currentStock.getKind() != 9
                    && currentStock.getKind() != 10
                    && currentStock.getKind() != 15) {
                // Moving x here pushes the fund flow button a further 50dp to the left.
                x -= paddingX;
                AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
                        AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                        AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                        x, y);
                // 如果已存在就先移除再添加，为了将位置正确布置
                if (this.relatedBlockButton == null) {
                    this.relatedBlockButton = new Button(this.getContext());
                    this.relatedBlockButton.setTextColor(Color.WHITE);
                    this.relatedBlockButton
                            .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                    this.relatedBlockButton.setText("关联板块");
                    this.relatedBlockButton
                            .setBackgroundResource(R.drawable.trade_operate_button);
                    this.relatedBlockButton.setPadding(5, 1, 5, 1);
                    this.relatedBlockButton.setId(RELATED_BLOCK_ID);
                    this.relatedBlockButton
                            .setOnClickListener(buttonClickListener);
                } else {
                    // An existing button is removed and added again with new params, so the same
                    // button is reused rather than duplicated.
                    parentView.removeView(this.relatedBlockButton);
                }
                this.relatedBlockButton.setLayoutParams(lp);
                parentView.addView(this.relatedBlockButton);
            }

            // The fund flow button needs the function map key "1-23-1" and market 4096.
            if (WinnerApplication.getInstance().getRequirmentConfig().getFunctionMap()
                    .containsKey("1-23-1")
                    && currentStock.getMarket() == 4096) {
                AbsoluteLayout.LayoutParams lpfundflo = new AbsoluteLayout.LayoutParams(
                        AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                        AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                        x - paddingX, y);
                // 如果已存在就先移除再添加，为了将位置正确布置
                if (this.fundFlowButton == null) {
                    this.fundFlowButton = new Button(this.getContext());
                    this.fundFlowButton.setTextColor(Color.WHITE);
                    this.fundFlowButton.setTextSize(
                            TypedValue.COMPLEX_UNIT_DIP, 10);
                    this.fundFlowButton.setText("资金流");
                    this.fundFlowButton
                            .setBackgroundResource(R.drawable.trade_operate_button);
                    this.fundFlowButton.setPadding(5, 1, 5, 1);
                    this.fundFlowButton.setId(FUND_FLOW_ID);
                    this.fundFlowButton
                            .setOnClickListener(buttonClickListener);
                } else {
                    parentView.removeView(this.fundFlowButton);
                }
                this.fundFlowButton.setLayoutParams(lpfundflo);
                parentView.addView(this.fundFlowButton);
            }
            // This is set even when neither button was added, so nothing is placed again until
            // refreshForCode or resetLayoutFlag clears it.
            this.positioned = true;
        }
    }

    /**
     * The label reads "领先" for a leading indicator and "均价" for the average price. averageText
     * must already exist from inflateLayout.
     */
    public void setType(boolean isLeading) {
        if (isLeading) {
            averageText.setText("领先");
        } else {
            averageText.setText("均价");
        }
    }

    public void setAvgTextAva(boolean isAva) {
        if (isAva) {
            averageText.setVisibility(View.VISIBLE);
            averagePriceText.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the labels' space, so the surrounding row does not shift.
            averageText.setVisibility(View.INVISIBLE);
            averagePriceText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Both branches return false, so this view never intercepts and touches always reach its
        // children.
        if (landscape) {
            return false;
        }
        return false;
    }

    /**
     * Passes straight to fenshiView, which inflateLayout must already have set.
     */
    public void setOverlapInfo(float preClosePrice, String codeName) {
        fenshiView.setPositionPrice(preClosePrice, codeName);
    }
}
