/*
 * Drives a stock order-entry screen: it takes a starting price and stock from the launching
 * intent, fills the entry view, and each time a code loads it sends one combined quote request
 * whose reply sets the lot divisor, previous close, hint texts, five-price panel and price
 * callbacks. Every network reply comes through mHandler, which sends errors to a toast or dialog,
 * order replies to processEntrustResult and the rest through doHandle by function id. Submitting
 * passes through a confirmation dialog that keeps the OK button disabled until a cancel, a reply
 * or an error turns it back on. Auto-push registration follows onResume and onPause, and several
 * steps are empty hooks here.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteComboPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleStockInfoPacket;
import com.wellebex.armo.sdk.common.busi.quote.factory.QuoteReponsePacketFactory;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.stock.EntrustConfirmPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.hsinterface.EntrusViewAction;
import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceInfoView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeQueryListView;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.autopush.AutoPushListener;
import com.wellebex.winner.autopush.AutoPushUtil;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base order-entry activity; it also receives auto-push data through receiveAuto while it is
 * resumed.
 */
public class EntrustActivity extends TradeAbstractActivity implements AutoPushListener {
    /**
     * Direction codes; entrustBsType starts as ENTRUST_BS_BUY.
     */
    public static final String ENTRUST_BS_BUY = "1";
    public static final String ENTRUST_BS_SELL = "2";
    /**
     * Starting price taken from the intent. onCodeChanged applies it once, when the first code
     * loads, and then sets it to null.
     */
    protected String mEntrustPrice;
    Button mOKBtn;
    protected Stock mStock;
    protected EntrusViewAction mTradeNormalEntrustView;
    protected QuoteSimpleStockInfoPacket quoteSimpleStockInfoPacket;
    protected TradeQueryListView mTradeQueryListView;
    protected FivePriceInfoView mTradeFivePriceView;
    /**
     * When false, onPriceChanged stops querying the enable amount for typed prices.
     */
    protected boolean mAutoQueryEnableAmount = true;
    protected String mEntrustBsName = "委托买入";
    /**
     * mHandler compares every successful reply's function id with this value to pick the
     * order-result path over doHandle.
     */
    protected int mEntrustFuncId = 302;
    /**
     * doHandle sends replies with this function id to processStocksHolds.
     */
    protected int mStockHoldFuncId = 403;

    private String entrustBsType = ENTRUST_BS_BUY;//委托的买卖方向

    /**
     * Registers for auto-push and refreshes holdings each time the screen comes forward. The
     * matching unregister in onPause stops pushes while the screen is hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        AutoPushUtil.registerListener(this);
        requestChiCang();
    }

    /**
     * Runs the same holdings refresh as onResume, for callers outside the activity.
     */
    public void activityToViewRequest() {
        requestChiCang();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AutoPushUtil.unregisterListener(this);
    }

    /**
     * Null or empty input is ignored, so the direction keeps its last value, which starts as buy.
     */
    public void setEntrustBsType(String entrustBsType) {
        if (TextUtils.isEmpty(entrustBsType)) {
            return;
        }
        this.entrustBsType = entrustBsType;
    }

    public String getEntrustBsType() {
        return entrustBsType;
    }

    /**
     * loadViews must run first, because the code below uses mTradeNormalEntrustView and
     * mTradeFivePriceView.
     */
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        loadViews();
        Intent intent = getIntent();
        // With no extras, mEntrustPrice keeps its earlier value, which is null on a fresh
        // activity.
        if (intent.getExtras() != null) {
            float price = (float) intent.getExtras().getDouble("stock_price_key");
            // A missing key makes getDouble return 0, so zero, negative or tiny prices all count
            // as no price. For example, 12.5 becomes "12.5" and 0 becomes null.
            if (price > 1e-5) {//设置委托价格的初值
                mEntrustPrice = price + "";
            } else {
                mEntrustPrice = null;
            }
        }
        // Primes the entry view with the stock's code type and code. The quote request comes
        // later, once the view reports the loaded code.
        mStock = (Stock) intent.getSerializableExtra("stock_key");
        if (mStock != null) {
            mTradeNormalEntrustView.setExchangeType(mStock.getCodeType() + "");
            mTradeNormalEntrustView.setCode(mStock.getCode());
        }
        if (mTradeFivePriceView != null) {
            mTradeFivePriceView.setDarkBg(false);
        }
    }

    /**
     * Forwards the entry view's callbacks to this activity; loadViews registers it. A bare code
     * change clears the form but keeps the code (reset(false)), while a loaded code goes to
     * onCodeChanged.
     */
    protected TradeNormalEntrustView.IStatusChanged mIStatusChanged = new TradeNormalEntrustView.IStatusChanged() {
        @Override
        public void OnStockAccountChanged(String code) {
            EntrustActivity.this.OnStockAccountChanged(code);
        }

        @Override
        public void OnPriceChanged(String price) {
            onPriceChanged(price);
        }

        @Override
        public void OnCodeInfoLoaded(Stock code) {
            onCodeChanged(code);
        }

        @Override
        public void OnCodeChanged() {
            reset(false);
        }

        @Override
        public void OnEntrustPropChanged(String entrustPropName) {
            onEntrustPropChanged(entrustPropName);
        }
    };

    protected void OnStockAccountChanged(String code) {
    }

    /**
     * The pending intent price is applied only once and then cleared, so later code changes do not
     * reapply it. A null code resets the form but keeps the code; a real code triggers
     * requestQuote, whose reply processQuoteQuery reads.
     */
    protected void onCodeChanged(Stock code) {
        this.mStock = code;
        if (!Tool.isEmpty(mEntrustPrice)) {
            mTradeNormalEntrustView.setPrice(mEntrustPrice);
            mEntrustPrice = null;
        }
        if (code != null) {
            requestQuote();
        } else {
            reset(false);
        }
    }

    public void onEntrustPropChanged(String entrustPropName) {
    }

    /**
     * Needs a current stock. The reply, matched in doHandle by function id 105, goes to
     * processDelistQuery, which does nothing here.
     */
    protected void requestDelistStockInfo() {
        if (mStock == null)
            return;

        TablePacket packet = new TablePacket(103, 105);
        packet.putString("query_type", "0");
        packet.putString("exchange_type", mTradeNormalEntrustView.getExchangeType());
        packet.putString("stock_type", "0");
        packet.putString("stock_code", mStock.getCode());

        RequestAPI.sendTradeRequest(packet, mHandler);
    }


    /**
     * Puts three quote requests for the same code into one combo packet. The single reply
     * therefore carries field data (hand value), simple stock info (previous close, hints) and
     * real-time prices, and processQuoteQuery parses them together.
     */
    protected void requestQuote() {
        if (mStock == null)
            return;

        QuoteFieldsPacket fieldsPacket = new QuoteFieldsPacket();
        fieldsPacket.setCode(mStock.getCodeInfo());
        fieldsPacket.setQueryType((byte) 72);

        QuoteRealTimePacket realTimePacket = new QuoteRealTimePacket();
        realTimePacket.addRequestCode(mStock.getCodeInfo());

        QuoteSimpleStockInfoPacket stockInfoPacket = new QuoteSimpleStockInfoPacket();
        stockInfoPacket.setRequestCode(mStock.getCodeInfo());

        QuoteComboPacket comboPacket = new QuoteComboPacket();
        comboPacket.addPacket(fieldsPacket);
        comboPacket.addPacket(stockInfoPacket);
        comboPacket.addPacket(realTimePacket);

        MacsNetManager.sendPacket(comboPacket, mHandler);
    }

    /**
     * Checks run in order: a null event only runs errorResult, a non-zero return code goes to
     * showError, and only then is the function id compared. An order reply re-enables the OK
     * button first, because showAlterBeforeTradeSubmit disabled it.
     */
    protected HsHandler mHandler = new HsHandler() {
        @Override
        public void hsHandleMessage(Message msg) {
            INetworkEvent eventBase = (INetworkEvent) msg.obj;
            if (eventBase == null) {
                errorResult();
                return;
            }
            if (eventBase.getReturnCode() != 0) {
                showError(eventBase);
                return;
            }
            if (eventBase.getFunctionId() == mEntrustFuncId) {
                setEntrustEnable(true);
                processEntrustResult(eventBase);
            } else {
                doHandle(eventBase);
            }
        }

        // Dismisses the progress dialog shown by sendSubmitRequest. It re-enables the OK button on
        // the UI thread only if the button is disabled, so a failed submission never leaves the
        // button stuck.
        @Override
        public void errorResult() {
            if (isProgressDialogShowing()) {
                dismissProgressDialog();
            }
            if (!getEntrustEnable()) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        setEntrustEnable(true);
                    }
                });
            }
        }

        // Errors for function id 7766 appear as a toast, all others as a dialog, and both paths
        // end in errorResult. showInfoDialog skips a null message.
        @Override
        protected void showError(INetworkEvent eventBase) {
            String errorNO, errorInfo;
            TablePacket packet = new TablePacket(eventBase.getMessageBody());
            errorInfo = packet.getErrorInfo();
            errorNO = eventBase.getErrorNo();
            if (eventBase.getFunctionId() == 7766) {
                Tool.showToast(eventBase.getErrorInfo());
            } else {
                EntrustActivity.this.showInfoDialog(eventBase.getErrorInfo());
            }
            errorResult();
        };
    };

    /**
     * Returns false for the three function ids it handles itself. Any other reply returns whatever
     * handleResponseData gives, which is false here.
     */
    protected boolean doHandle(INetworkEvent eventBase) {
        if (eventBase.getFunctionId() == 36862) {
            processQuoteQuery(eventBase);
        } else if (eventBase.getFunctionId() == mStockHoldFuncId) {
            processStocksHolds(eventBase);
        } else if (eventBase.getFunctionId() == 105) {
            processDelistQuery(eventBase);
        } else {
            return handleResponseData(eventBase);
        }
        return false;
    }

    protected boolean handleResponseData(INetworkEvent eventBase) {
        return false;
    }

    public void showInfoDialog(String info) {
        if (info == null)
            return;

        Tool.showSimpleDialog(this, info);
    }

    /**
     * A zero return code is not enough: the packet's own error number is checked too, and only an
     * empty value or "0" counts as success. On success, reset(true) clears the code as well. The
     * order number is added to the message only when getEntrustNo gives a non-empty value, and it
     * returns null here.
     */
    protected void processEntrustResult(INetworkEvent eventBase) {
        dismissProgressDialog();
        EntrustConfirmPacket entrustPacket = new EntrustConfirmPacket(eventBase.getMessageBody());
        String errorNo = entrustPacket.getErrorNo();
        if (!Tool.isEmpty(errorNo) && !"0".equals(errorNo)) {
            if (!Tool.isEmpty(entrustPacket.getErrorInfo())) {
                String errMsg = entrustPacket.getErrorInfo();
                Tool.showToast("委托失败. " + (errMsg == null ? "" : errMsg));
            } else
                Tool.showToast("委托失败. ");
        } else {
            reset(true);
            String message = "委托提交成功！";
            String result = getEntrustNo(eventBase);
            if (!Tool.isEmpty(result))
                message += " 委托号：" + getEntrustNo(eventBase);
            // The success hook and the holdings refresh run only after the user taps the dialog
            // button.
            Tool.showDialogWithListener(this, message, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onEntrustSuccess();
                    requestChiCang();
                }
            });
        }
    }

    /**
     * 获取委托编号
     *
     * @param eventBase
     * @return 委托编号
     */
    protected String getEntrustNo(INetworkEvent eventBase) {
        return null;
    }

    public void onEntrustSuccess() {
    }

    protected void setOkButtonText(String text) {
        mOKBtn.setText(text);
    }

    /**
     * bsType 0 selects the buy drawable and any other value the sell drawable; for example 1 gives
     * sell. The text is always white.
     */
    protected final void setOkButtonStyle(int bsType, String title) {
        int id = R.drawable.btn_buy;
        if (bsType == 0) {
            id = R.drawable.btn_buy;
        } else {
            id = R.drawable.btn_sell;
        }
        mOKBtn.setBackgroundResource(id);
        mOKBtn.setText(title);
        mOKBtn.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Posts to the UI thread because handler callbacks and dialog listeners call this.
     */
    protected void setEntrustEnable(final boolean isEnable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mOKBtn.setEnabled(isEnable);
            }
        });
    }

    protected boolean getEntrustEnable() {
        return mOKBtn.isEnabled();
    }

    /**
     * With the price editor shown and enabled, an empty price clears the enable amount. A price
     * that fails to parse, or is below 1e-5 (for example "abc" or "0"), returns without a query,
     * while "10.5" calls queryEnableAmount("10.5"). With the editor hidden or disabled, the query
     * always uses "1".
     */
    protected void onPriceChanged(String price) {
        if (mTradeNormalEntrustView.isPriceEditorShown() && mTradeNormalEntrustView.getPriceEditorEnabled()) {
            if (Tool.isEmpty(price)) {
                mTradeNormalEntrustView.setEnableAmount("");
            } else {
                if (mAutoQueryEnableAmount) {
                    float d;
                    try {
                        d = Float.parseFloat(price);
                    } catch (Exception e) {
                        return;
                    }
                    if (1e-5 > d) {
                        return;
                    }
                    queryEnableAmount(price);
                }
            }
        } else {
            queryEnableAmount("1");
        }
    }

    protected void queryEnableAmount(String price) {
    }

    /**
     * The entry view and its listener are set up first, then the soft keyboard is bound to the
     * scroll view. The five-price view may be missing, so every use of it checks for null. The OK
     * button is looked up last.
     */
    protected void loadViews() {
        mTradeNormalEntrustView = (EntrusViewAction) findViewById(R.id.tradenormalentrustview);
        mTradeNormalEntrustView.setStatusChangedListener(mIStatusChanged);

        ScrollView sv = (ScrollView) findViewById(R.id.sv);
        mSoftKeyBoardForEditText = new MySoftKeyBoard(this, 0);
        mSoftKeyBoardForEditText.setScrollView(sv);
        mTradeNormalEntrustView.setKeyBoard(mSoftKeyBoardForEditText);

        mTradeFivePriceView = (FivePriceInfoView) findViewById(R.id.fiveprice_view);
        mTradeQueryListView = (TradeQueryListView) findViewById(R.id.chicang_view);
        mTradeQueryListView.initView();
        // Tapping a holdings row clears the form including the code, then fills in that row's code
        // and name before the hook runs.
        mTradeQueryListView.setOnChiCangItemClickListener(new TradeQueryListView.OnChiCangItemClickListener() {

            @Override
            public void onClick(String code, String stockname, String canAmount, String enableSell) {
                mTradeNormalEntrustView.doClearData(true);
                mTradeNormalEntrustView.setCode(code);
                mTradeNormalEntrustView.setPassStockAccount(stockname);
                doChiCangItemClick(code, stockname, enableSell);
            }
        });

        if (mTradeFivePriceView != null) {
            // A picked price is used only when a stock is loaded and the text parses as a double;
            // anything else is silently ignored.
            mTradeFivePriceView.setPriceSelectedListener(new FivePriceInfoView.OnPriceSelected() {

                @Override
                public void onSelected(String price, int bs) {
                    if (mStock != null) {
                        try {
                            Double.parseDouble(price);
                            mTradeNormalEntrustView.setPrice(price);
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }

        mOKBtn = (Button) findViewById(R.id.trade_ok_btn);

        mOKBtn.setOnClickListener(mClickListener);
    }

    /**
     * Only the OK button's id triggers submit, which is empty here.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.trade_ok_btn) {
                submit();
            }
        }
    };

    public void submitOk() {
    }

    protected void submit() {

    }

    protected boolean validateAmount(String strStockAmount) {
        return true;
    }

    /**
     * Adds a direction line when mEntrustBsName is non-empty; its default is the buy label.
     */
    protected String getSubmitConfirmMessage() {
        String mConfirmMsg = mTradeNormalEntrustView.getSubmitConfirmMessage();
        if (!Tool.isEmpty(mEntrustBsName)) {
            mConfirmMsg += "\n买卖方向：" + mEntrustBsName;
        }
        return mConfirmMsg;
    }

    /**
     * The progress dialog shown here is dismissed by processEntrustResult or errorResult.
     */
    protected void sendSubmitRequest(final TablePacket packet) {
        showProgressDialog();
        RequestAPI.sendTradeRequest(packet, mHandler);
    }

    /**
     * Disables the OK button first, so no second submission can start while the dialog is open.
     * After a confirm the button stays disabled until mHandler re-enables it on the reply or on an
     * error.
     */
    protected void showAlterBeforeTradeSubmit(final TablePacket packet) {
        setEntrustEnable(false);
        AlertDialog.Builder bl = new AlertDialog.Builder(this)
                .setTitle(R.string.tradeconfirm_dialog_title)
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            // Guards against repeated taps: only the first tap on confirm sends
                            // the packet.
                            boolean clicked = false;

                            @Override
                            public void onClick(DialogInterface d, int which) {
                                if (clicked) return;
                                clicked = true;
                                d.dismiss();
                                sendSubmitRequest(packet);
                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int which) {
                                setEntrustEnable(true);
                            }
                        })
                .setIcon(android.R.drawable.ic_menu_agenda);
        String confirmMsg = getSubmitConfirmMessage();
        // A warning line is added only for code types that Tool.isWarningCodeType accepts; it is
        // built from the current entry price.
        if (mStock != null && Tool.isWarningCodeType(mStock.getCodeType()))
            confirmMsg += "\n" + getWaringMessage(mTradeNormalEntrustView.getPrice());

        // Custom dialog body: one vertical layout holding the message at 18dip in near-white text.
        LinearLayout mue = new LinearLayout(this);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);

        lp.setMargins(5, 5, 5, 5);
        mue.setLayoutParams(lp);
        mue.setOrientation(LinearLayout.VERTICAL);
        TextView mTextView = new TextView(this);
        mTextView.setText(confirmMsg);
        mTextView.setPadding(20, 10, 10, 0);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        mTextView.setTextColor(0xFFF8F8F8);
        mue.addView(mTextView);
        bl.setView(mue);
        // Back or outside-tap cancels re-enable the OK button, just as the cancel button does.
        bl.show().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                setEntrustEnable(true);
            }
        });
    }

    protected String getWaringMessage(String price) {
        return "";
    }

    /**
     * 验证委托数据
     *
     * @return 是否通过验证
     */
    protected boolean validate() {
        return mTradeNormalEntrustView.validate();
    }

    /**
     * The stock and the five-price panel are cleared only when a stock is set. The entry view is
     * always cleared, and resetCode decides whether its code goes too.
     */
    protected void reset(boolean resetCode) {
        if (mStock != null) {
            mStock = null;
            if (mTradeFivePriceView != null)
                mTradeFivePriceView.resetPrices();
        }
        mTradeNormalEntrustView.doClearData(resetCode);
    }

    /**
     * Full reset, clearing the code as well.
     */
    public void reset() {
        reset(true);
    }

    /**
     * Uses the title configured for this activity id, falling back to the parent title when it is
     * null.
     */
    @Override
    public CharSequence getCustomeTitle() {
        String title = WinnerApplication.getInstance().getTradeSysConfig().getTitle(getActivityId());
        if (title != null) {
            return title;
        }
        return super.getCustomeTitle();
    }

    /**
     * Only logs here.
     */
    @Override
    public void receiveAuto(Realtime data) {
        HsLog.debug("主推", "--EntrustActivity----");
    }


    protected void requestChiCang() {

    }

    /**
     * Parses the holdings reply into a TradeQuery, then hands it to the list on the UI thread.
     */
    protected void processStocksHolds(INetworkEvent eventBase) {
        final TradeQuery query = new TradeQuery(eventBase.getMessageBody());
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mTradeQueryListView.setDataSet(query);
            }
        });
    }

    private void processDelistQuery(INetworkEvent eventBase) {
    }

    /**
     * Ignores the reply if the stock was cleared while the request was in flight. Each combo entry
     * becomes a typed packet through the factory, and the last packet of each type is kept.
     */
    private void processQuoteQuery(INetworkEvent eventBase) {
        if (mStock == null)
            return;
        AutoPushUtil.requestAutoPush(this);
        QuoteComboPacket comboPacket = new QuoteComboPacket(eventBase.getMessageBody());
        int totalNum = comboPacket.getComboCount();
        if (totalNum > 0) {
            QuoteSimpleStockInfoPacket stockInfoPacket = null;
            QuoteRealTimePacket realTimePacket = null;
            QuoteFieldsPacket fieldsPacket = null;
            for (int position = 0; position < totalNum; position++) {
                QuotePacket packet = QuoteReponsePacketFactory.createPacket(comboPacket
                        .getComboData(position));
                if (packet instanceof QuoteFieldsPacket) {
                    fieldsPacket = (QuoteFieldsPacket) packet;
                    if (fieldsPacket.getFieldsData() != null
                            && fieldsPacket.loadCode(mStock.getCodeInfo())) {
                        // A hand value of 0 leaves the previous divisor in place. For example, a
                        // hand of 100 sets 100 unless the exchange type is "9".
                        int handNum = fieldsPacket.getHand();
                        if (handNum != 0) {
                            if (mTradeNormalEntrustView.getExchangeType() != null && "9".equals(mTradeNormalEntrustView.getExchangeType())) {
                                //交易类别为"9"时每手固定按1000计算
                                mTradeNormalEntrustView.setDividedMod(1000);
                            } else {
                                mTradeNormalEntrustView.setDividedMod(handNum);
                            }
                        }
                    }
                } else if (packet instanceof QuoteRealTimePacket) {
                    realTimePacket = (QuoteRealTimePacket) packet;
                    if (mStock != null) realTimePacket.selectCode(mStock.getCodeInfo());
                } else if (packet instanceof QuoteSimpleStockInfoPacket) {
                    stockInfoPacket = (QuoteSimpleStockInfoPacket) packet;
                }
            }
            // The previous close and hints change only when the stock-info packet contains this
            // code. Without it, the price callback below reuses the earlier previous close stored
            // in mStock.
            if (stockInfoPacket != null && stockInfoPacket.locateCode(mStock.getCodeInfo())) {
                mStock.setPrevClosePrice(stockInfoPacket.getPrevClosePrice());
                dealWithPrice(realTimePacket, stockInfoPacket);
            }

            CodeInfo codeInfo = mStock.getCodeInfo();
            if (realTimePacket != null) {
                // All five prices are formatted with the stock's CodeInfo before being passed to
                // the hook.
                onPriceReceived(Tool.formatPrice(codeInfo, realTimePacket.getNewPrice()),
                        Tool.formatPrice(codeInfo, realTimePacket.getMaxPrice()),
                        Tool.formatPrice(codeInfo, realTimePacket.getMinPrice()),
                        Tool.formatPrice(codeInfo, realTimePacket.getOpenPrice()),
                        Tool.formatPrice(codeInfo, mStock.getPrevClosePrice()));
                if (mTradeFivePriceView != null)
                    mTradeFivePriceView.setRealTimeData(mStock,
                            realTimePacket);
            }
        }
    }

    /**
     * Keeps the packet in quoteSimpleStockInfoPacket and shows its two hint texts on the
     * five-price panel when that panel exists.
     */
    protected void dealWithPrice(QuoteRealTimePacket quoteRealTimePacket, QuoteSimpleStockInfoPacket stockInfoPacket) {
        this.quoteSimpleStockInfoPacket = stockInfoPacket;
        if (mTradeFivePriceView != null)
            mTradeFivePriceView.postHintTexts(stockInfoPacket.getFirstHintText(), stockInfoPacket.getSecondHintText());
    }


    protected void onPriceReceived(String currentPrice, String highPrice,
                                   String lowPrice, String openPrice, String lastClosePrice) {

    }

    protected void doChiCangItemClick(String code, String name, String canBuy) {
    }

    /**
     * Returns a new list holding one entry for the current stock when it has code info, and an
     * empty list otherwise.
     */
    @Override
    public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
        CopyOnWriteArrayList<StockInfoNew> stockList = new CopyOnWriteArrayList<StockInfoNew>();
        if (mStock != null && mStock.getCodeInfo() != null) {
            stockList.add(mStock.getmCodeInfoNew());
        }
        return stockList;
    }
}
