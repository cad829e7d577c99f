/*
 * Displays one security's detail: bindStock inflates a layout that holds a FenshiMainView chart
 * and appends a KlineViewMain that fills the remaining height. The setters then route incoming
 * quote data to the chart, to the colligate component and to the shared ColligateHeadView. The
 * bound stock is shared state: most setters return early until bindStock has set it. Hold-position
 * values from updateHoldPosition are kept so that a tap on the K-line chart can pass them, along
 * with the stock, to StockDetailLandscapeActivity.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.quote.QuoteLeadTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteLimitTickPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRtdAutoPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendAbstractPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendExtPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateComponent;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadView;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateIndexDetailDownView;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineViewMain;
import com.wellebex.winner.application.hsactivity.quote.main.view.FenshiMainView;
import com.wellebex.winner.application.hsactivity.quote.main.view.StockDetailLandscapeActivity;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.model.StockTrend53;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

public class StockDetailView extends LinearLayout {

    /**
     * Codes produced by getStockType and switched on in createColligateView; 0 is also the
     * fallback when no Tool check matches.
     */
    private final static byte TYPE_STOCK = 0; //股票
    private final static byte TYPE_INDEX = 1;//指数
    private final static byte TYPE_FUTURE = 2;//期货
    private final static byte TYPE_OPTION = 3;//股票期权
    private final static byte TYPE_FUND = 7; //基金分级(场内分级)

    private LinearLayout contentLayout;//整体内容视图

    private Stock stock;                     //摆放的股票信息
    /**
     * Sent to the landscape activity as an extra and not changed anywhere in this class, so it
     * stays empty.
     */
    private String periodName = ""; //k线图名字(横屏页面)
    private ColligateComponent colligateComponent;    // 综合界面
    public FenshiMainView fenShiMainView; //分时图
    private KlineViewMain klineView;         //K线图
    /**
     * Created once in initViews, added with zero height and weight 1 so it takes the space under
     * the inflated content, and then bound as klineView.
     */
    private KlineViewMain landscapeKlineView; //横屏显示K线图
    private ColligateHeadView headView;


    private PopupWindow popupWindow;
    private TextView tvAction;//点击弹出框的点击按钮
    private int periodMinutes = 15;//显示K线周期,默认为15分钟

    /**
     * The buy-side and sell-side pairs are filled by updateHoldPosition according to the text
     * prefix, and are read only when the landscape intent is built.
     */
    private float holdBuyAvgPrice = 0;//持仓多均价
    private String holdBuyHand = "";//持仓多股份
    private float holdSellAvgPrice = 0;//持仓空均价
    private String holdSellHand = "";//持仓空股份




    public StockDetailView(Context context) {
        super(context);

    }

    public StockDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 绑定股票信息
     * @param stock
     */
    public void bindStock(Stock stock, ColligateHeadView headView) {
        // The stock must be set before initViews, because initFenShiView and bindKlineView both
        // skip their work when it is null.
        this.stock = stock;
        this.headView = headView;
        // initViews inflates and adds a new content layout on every call.
        initViews();

    }

    /**
     * 设置分时行情的数据
     */
    public  void setQuoteTrendPacket(QuoteTrendAbstractPacket quoteTrendPacket) {

        // The packet is logged before any stock check, so packets that are dropped below still
        // appear in the log.
        HsLog.log(quoteTrendPacket.toString());

        // Packets that arrive before bindStock are discarded rather than queued.
        if (null == stock) {
            return;
        }

        if (fenShiMainView != null) {
            fenShiMainView.setCurrentCodeInfo(stock.getmCodeInfoNew());
        }
        // The trend view is rebound with false on every packet. setTrendData passes true
        // instead.
        if (this.fenShiMainView != null && this.fenShiMainView.getFenShiView() != null) {
            this.fenShiMainView.getFenShiView().setStock(this.stock, false);
            // Dispatches on the concrete packet type. Any other QuoteTrendAbstractPacket subclass
            // only rebinds the stock and draws nothing new.
            if (quoteTrendPacket instanceof QuoteTrendPacket) {
                this.fenShiMainView.getFenShiView().setTrendPacket((QuoteTrendPacket) quoteTrendPacket, stock.getCodeInfo());
            } else if (quoteTrendPacket instanceof QuoteTrendExtPacket) {
                this.fenShiMainView.getFenShiView().setTrendPacket((QuoteTrendExtPacket) quoteTrendPacket, stock.getCodeInfo());
            } else if (quoteTrendPacket instanceof QuoteLeadTrendPacket) {
                this.fenShiMainView.getFenShiView().setLeadTrendPacket((QuoteLeadTrendPacket) quoteTrendPacket, stock.getCodeInfo());
            }
        }
    }

    /**
     * 设置盘口数据
     * @param packet
     */
    public void setQuoteRealTimePacket(QuoteRealTimePacket packet) {

        // Unlike the trend path, a null packet is filtered here before it is forwarded.
        if (stock == null || packet == null) {
            return;
        }
        // Each target is checked separately, so a partly built view still gets data for the parts
        // that exist.
        if (colligateComponent != null)
            colligateComponent.setRealTimeData(stock, packet);
        if (klineView != null)
            klineView.setQuoteRealTimePacket(packet);
        if (headView != null)
            headView.setRealTimeData(stock, packet);
    }

    public void setMingxiData(QuoteLimitTickPacket packet) {

    }

    /**
     * 设置5，3，分钟数据
     * @param stock
     * @param data
     */
    public void setTrend53Data(Stock stock, StockTrend53.Data data) {
        // The guard tests the bound field, but the code info on the next lines comes from the
        // parameter; the chart itself is rebound to the field.
        if (null == this.stock) {
            return;
        }

        if (fenShiMainView != null) {
            fenShiMainView.setCurrentCodeInfo(stock.getmCodeInfoNew());
        }
        if (this.fenShiMainView != null && this.fenShiMainView.getFenShiView() != null) {
            this.fenShiMainView.getFenShiView().setStock(this.stock, true);
            this.fenShiMainView.getFenShiView().setTrendData(data, this.stock.getCodeInfo());
        }
    }

    public void setAutoData(QuoteRtdAutoPacket packet) {
        if (stock == null || packet == null) {
            return;
        }
        // fenShiMainView is dereferenced without a check, so this needs initViews to have found
        // the chart in the inflated layout.
        if (this.fenShiMainView.getFenShiView() != null) {
            this.fenShiMainView.getFenShiView().updateRtdPacket(packet, this.stock.getCodeInfo());
        }
    }


    /**
     * No stock or realtime guard here; this depends on bindStock having run, because this.stock is
     * read for the code info.
     */
    public void set53AutoData(Realtime realtime) {

        if (this.fenShiMainView.getFenShiView() != null) {
            this.fenShiMainView.getFenShiView().updateRealtime(realtime, this.stock.getCodeInfo());
        }

    }

    /**
     * 设置指数数据
     * @param packet
     */
    public void setStockIndexPacket(QuoteFieldsPacket packet) {
        if (stock == null || packet == null) {
            return;
        }
        //调用行情组件的回调接口
        if (colligateComponent != null && colligateComponent instanceof ColligateIndexDetailDownView) {
            ((ColligateIndexDetailDownView) colligateComponent).setFiledData(stock, packet);
        }
    }

    /**
     * 设置静态行情（报价信息）
     * @param stock
     * @param packet
     */
    public void setQuoteFieldsData(Stock stock, QuoteFieldsPacket packet) {
        // The chart is rebound to the stock passed in, while the colligate component receives the
        // bound field.
        if (stock == null || packet == null) {
            return;
        }
        if (this.fenShiMainView != null && this.fenShiMainView.getFenShiView() != null) {
            this.fenShiMainView.getFenShiView().setStock(stock, false);
        }

        //调用行情组件的回调接口
        if (colligateComponent != null)
            colligateComponent.setFiledData(this.stock, packet);
        if (klineView != null)
            klineView.setQuoteFieldsPacket(packet);
    }

    public void reset() {
    }

    public void setHand(int hand) {


    }


     /**
      * Package-private; called from the K-line chart's click listener. A null stock opens nothing.
      */
     final void startLandscapeActivity() {
        if (stock == null) {
            return;
        }
        Intent intent = new Intent(getContext(), StockDetailLandscapeActivity.class);
        // 传选中的股票信息
        intent.putExtra("stock_key", stock);
        intent.putExtra("stock_detail_landscape_type", 1);
        intent.putExtra("quote_stock_time", "");
        intent.putExtra("stock_detail_landscape_type", periodName);
        intent.putExtra("chiCangJunJiaBuy", holdBuyAvgPrice);
        intent.putExtra("chiCangJunJiaBuyHand", holdBuyHand);
        intent.putExtra("chiCangJunJiaSell", holdSellAvgPrice);
        intent.putExtra("chiCangJunJiaSellHand", holdSellHand);
        getContext().startActivity(intent);

    }

    private void initViews() {

        /**
         * 填充主布局
         */
        contentLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.stock_detail_view, null);
        // Makes the inflated content fill this view before the K-line chart is appended to it.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentLayout.setLayoutParams(layoutParams);
        this.addView(contentLayout);
        //获取分时图视图
        fenShiMainView = (FenshiMainView) contentLayout.findViewById(R.id.fen_shi_main_view);

        //获取悬浮窗点击按钮
        tvAction = (TextView) contentLayout.findViewById(R.id.a_tv);
        tvAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The popup opens only when this view sits inside StockDetailActivity; in any
                // other host the tap does nothing.
                if (getContext() instanceof StockDetailActivity) {
                    ((StockDetailActivity) getContext()).showPopupWindow(v);
                }
            }
        });
        //初始化分时图视图
        initFenShiView();
        //获取K线图视图
        if (landscapeKlineView == null) {
            landscapeKlineView = new KlineViewMain(getContext());
            landscapeKlineView.setBackgroundColor(getResources().getColor(R.color.white_list_bg));
            contentLayout.addView(landscapeKlineView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        // bindKlineView assigns klineView only when the stock is non-null, and the next lines
        // dereference klineView, so initViews needs a bound stock.
        bindKlineView(landscapeKlineView);
        landscapeKlineView.setLandscape(false);
        // This local shadows the field; the field keeps the button from the content layout, and
        // this one is the chart's own button, made visible here.
        TextView tvAction = (TextView) klineView.findViewById(R.id.a_tv);
        tvAction.setVisibility(View.VISIBLE);
        tvAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getContext() instanceof StockDetailActivity) {
                    ((StockDetailActivity) getContext()).showPopupWindow(v);
                }
            }
        });

        // A tap anywhere on the chart opens the landscape screen.
        landscapeKlineView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                startLandscapeActivity();
            }
        });

    }


    /**
     * 初始化分时图控件
     */
    private void initFenShiView() {
        // Skips when the layout has no chart with that id or no stock is bound.
        if (fenShiMainView == null || stock == null) {
            return;
        }
        // Inflation has to come first because getFenShiView is used right after it.
        fenShiMainView.inflateLayout(getContext(), false);
        fenShiMainView.getFenShiView().setStock(this.stock, false);
        fenShiMainView.setCurrentCodeInfo(stock.getmCodeInfoNew());
    }

    /**
     * 初始化K线
     */
    private void bindKlineView(KlineViewMain view) {
        if (view == null || stock == null) {
            return;
        }
        view.setHeadView(headView);
        view.setCurStock(stock);
        this.klineView = view;
    }

    private View createColligateView() {
        if (stock == null)
            return null;
        View view = null;
        byte stockType = getStockType(stock);
        // TYPE_STOCK breaks early only for Hong Kong codes; other stocks fall through into
        // default. For example, a non-HK stock and an option (type 3, which has no case of its
        // own) both get the plain stock layout.
        switch (stockType) {
            case TYPE_STOCK:// 普通股票
                // 当股票为港股时，显示为港股界面
                if (Tool.isHkStock(stock.getCodeType())) {
                    view = inflate(getContext(), R.layout.quote_colligate_hk_stock_main_view, null);
                    break;
                }
            default:// 其他类型，暂时默认显示普通股票界面
                view = inflate(getContext(), R.layout.quote_colligate_stock_main_view, null);
                break;
            case TYPE_FUTURE:// 期货
                view = inflate(getContext(), R.layout.quote_colligate_future_main_view, null);
                break;
            case TYPE_FUND:// 基金
                view = inflate(getContext(), R.layout.quote_colligate_future_main_view, null);
                break;
            case TYPE_INDEX:
            	 view = inflate(getContext(), R.layout.quote_colligate_index_main_view, null);
            	 break;
        }

        // Called with null when the stock is null-typed out of every branch is impossible, since
        // default always inflates; the bind call itself also tolerates a null view.
        bindColligateComponent(view, stockType);
        return view;
    }

    private void bindColligateComponent(View view, byte type) {
        if (view == null)
            return;
        // One specific code type reads the component from a different id inside the inflated view.
        if (stock.getCodeType() == 9729) {
            colligateComponent = (ColligateComponent) view.findViewById(R.id.quote_colligate_detail_view_hksh);
        } else {
            colligateComponent = (ColligateComponent) view.findViewById(R.id.quote_colligate_detail_view);
        }
        // The component is shown only if it is an actual View; the interface type alone does not
        // guarantee this.
        if (colligateComponent instanceof View)
            ((View) colligateComponent).setVisibility(View.VISIBLE);
    }

    /**
     * The first matching check wins, in the order index, stock, future, option, fund. The
     * parameter is ignored and this.stock is read instead, so a stock must be bound.
     */
    private byte getStockType(Stock stock) {
        byte stockType = 0;
        if (Tool.isIndex(this.stock.getCodeType()))
            stockType = TYPE_INDEX;
        else if (Tool.isStock(this.stock.getCodeType()))
            stockType = TYPE_STOCK;
        else if (Tool.isFuture(this.stock.getCodeType()))
            stockType = TYPE_FUTURE;
        else if (Tool.isOption(this.stock.getCodeType()))
            stockType = TYPE_OPTION;
        else if (Tool.isFund(this.stock.getCodeType()))
            stockType = TYPE_FUND;
        return stockType;
    }


    /**
     * 持仓界面中点中某一个股更新持仓信息
     *
     * @param cost             成本价
     * @param canSellAmountStr 可卖出数量
     */
    public void updateHoldPosition(float cost, String canSellAmountStr) {
        // Both charts are updated whatever the prefix, so the views and canSellAmountStr must be
        // non-null, which means initViews has to have run.
        landscapeKlineView.setStatusText(cost, canSellAmountStr);
        fenShiMainView.setOverlapInfo(cost, canSellAmountStr);

        // The prefix picks the side that is saved for the landscape screen. Text with neither
        // prefix is shown but not stored.
        if (canSellAmountStr.startsWith("多")) {
            holdBuyAvgPrice = cost;
            holdBuyHand = canSellAmountStr;
        } else if (canSellAmountStr.startsWith("空")) {
            holdSellAvgPrice = cost;
            holdSellHand = canSellAmountStr;
        }

    }

    /**
     * Only the field changes; the charts keep the old stock until a later packet or setter rebinds
     * them.
     */
    public void setCurStock(Stock curStock) {
        this.stock = curStock;

    }


}
