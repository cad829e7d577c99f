/*
 * A base screen for entering a stock buy or sell order. It wires an order form (entrustAction), a
 * five-level price panel, a position list and a confirm button, and sends all network replies
 * through the one messageHandler. When the form loads a stock, updateStock subscribes to a
 * combined quote request, and quote replies fill the price panel and may set a lot size.
 * Submitting shows a confirm dialog, and the packet is sent only after confirmation. The reply
 * carrying entrustFunctionId re-enables the button and reports success or failure. Push updates
 * are registered in onResume and dropped in onPause, which also clears the form; hooks such as
 * submitEntrust, applyPrice, getEntrustNo and buildPriceHint do nothing in this class.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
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

@SuppressLint("ResourceAsColor")
public class EntrustView extends TradeAbstractView implements AutoPushListener {

    /**
     * Public string codes for the two order directions; this class itself never reads them.
     */
    public static final String ENTRUST_DIRECTION_BUY = "1";

    public static final String ENTRUST_DIRECTION_SELL = "2";

    /**
     * The order form, looked up in initViews3 during init(); none of its users check it for null,
     * so init() must run before any of them.
     */
    protected EntrusViewAction entrustAction;
    protected FivePriceInfoView fivePriceView;
    protected TradeQueryListView positionListView;

    /**
     * Looked up in initViews3; every button helper below dereferences it without a null check.
     */
    Button tradeOkButton;

    /**
     * Created in initViews3 with the scroll view so the form can scroll for it; onPause hides it
     * if it is still showing.
     */
    protected MySoftKeyBoard keyBoard;

    //目前买入卖出都可以输入价格
    protected boolean allowPriceInput = true;

    /**
     * The currently selected stock; null means no stock, and handleQuotePush, receiveAuto,
     * queryStockInfo and subscribeQuotes then do nothing. resetView sets it back to null.
     */
    protected Stock stock;

    // buy or sell
    protected String entrustLabel = "委托买入";

    /**
     * A successful reply whose function id equals this value is treated as an order result and
     * goes to handleEntrustResult.
     */
    protected int entrustFunctionId = 302;

    /**
     * A reply with this function id is parsed as position data for positionListView.
     */
    protected int queryFunctionId = 403;

    /**
     * A lot size from a quote reply is applied only while this is "1"; the setter ignores null or
     * empty values.
     */
    private String dividedModeFlag = "1";

    /**
     * The last simple-info quote packet that matched the current stock, stored by onQuoteUpdated.
     */
    protected QuoteSimpleStockInfoPacket stockInfoPacket;
    /**
     * A price handed in through the bundle and held until a stock is loaded; updateStock applies
     * it once and then clears it.
     */
    protected String pendingPrice;

    public EntrustView(Context context, String menuId, Bundle bundle) {
        super(context, menuId, bundle);
    }

    /**
     * Left empty because the view lookup happens in initViews3, which init() calls after
     * super.init().
     */
    @Override
    protected void initViews() {
        // use initViews3 instead;
    }

    @Override
    protected void init() {
        super.init();
        initViews3();
        // getDouble returns 0 for a missing key, so this block is skipped when no price was
        // passed. A value of 12.5 becomes "12.5" through the float. Values at or below 0.00001,
        // negatives included, leave pendingPrice null.
        if (bundle.getDouble("stock_price_key") != 0) {
            float price = (float) bundle.getDouble("stock_price_key");
            if (price > 0.00001) {
                pendingPrice = price + "";
            }else {
                pendingPrice = null;
            }
        }
        // When a stock was passed in, its code type and code are pushed into the form; with no
        // stock the form stays empty.
        stock = (Stock) bundle.getSerializable("stock_key");
        if (stock != null) {
            entrustAction.setExchangeType(stock.getCodeType() + "");
            entrustAction.setCode(stock.getCode());
        }
        fivePriceView.setDarkBg(false);
    }

    public void onActivated() {
    }

    public void onDeactivated() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // refreshData does nothing in this class. After it runs, the view registers for realtime
        // pushes, and only a TradeNormalEntrustView form is asked to load accounts.
        refreshData();
        AutoPushUtil.register(this);

        if (entrustAction instanceof TradeNormalEntrustView) {
            ((TradeNormalEntrustView) entrustAction).loadAccounts();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pushes stop while the view is paused. reset() then clears the stock and the whole form,
        // code included, so the screen comes back empty.
        AutoPushUtil.unregister(this);

        reset();

        // 如果此时的模型软键盘依然显示的话，我们就把它隐藏了
        if (keyBoard != null && keyBoard.isShowing()) {
            keyBoard.hide();
        }
    }

    protected void refreshData() {

    }

    /**
     * Reached through OnCodeInfoLoaded. A pending price is written into the form before the quote
     * subscription, so it is used exactly once.
     */
    protected void updateStock(Stock code) {
        stock = code;

        if (!Tool.isEmpty(pendingPrice)) {
            entrustAction.setPrice(pendingPrice);
            pendingPrice = null;
        }

        if (stock != null) {

            subscribeQuotes();
        } else {
            // stock is already null at this point, so resetView's own price reset would be
            // skipped; that is why the prices are cleared here explicitly.
            fivePriceView.resetPrices();
            resetView(false);
        }
    }

    /**
     * 查询股票资料
     */
    protected void queryStockInfo() {
        // Sent on the shared messageHandler, so the reply comes back through hsHandleMessage and
        // handleNetworkEvent. It is called from the OK buttons of the success and error dialogs.
        if (stock == null)
            return;

        String entrusttype="0";
        TablePacket packet = new TablePacket(103, 105);
        packet.putString("query_type", "0");
        packet.putString("exchange_type", entrustAction.getExchangeType());
        packet.putString("stock_type", entrusttype);
        packet.putString("stock_code", stock.getCode());

        RequestAPI.sendTradeRequest(packet, messageHandler);
    }

    /**
     * 订阅股票委托信息
     */

    protected void subscribeQuotes() {
        if (stock == null)
            return;

        // Three requests for the same code go out in one combined send. handleQuotePush sorts the
        // sub-packets of a reply by type, so the order they are added in here does not matter to
        // it.
        QuoteFieldsPacket packet1 = new QuoteFieldsPacket();
        packet1.setCodeInfo(stock.getCodeInfo());
        packet1.addField((byte) 72);

        QuoteRealTimePacket packet2 = new QuoteRealTimePacket();
        packet2.addRequestCode(stock.getCodeInfo());

        QuoteSimpleStockInfoPacket packet3 = new QuoteSimpleStockInfoPacket();
        packet3.setCode(stock.getCodeInfo());

        QuoteComboPacket packet = new QuoteComboPacket();
        packet.addPacket(packet1);
        packet.addPacket(packet3);
        packet.addPacket(packet2);

        MacsNetManager.sendPacket(packet, messageHandler);
    }

    protected void setOkButtonText(String text) {
        tradeOkButton.setText(text);
    }

    /**
     * Under the unified style one fixed colour is used; otherwise type 0 selects the buy drawable
     * and any other value the sell drawable.
     */
    protected final void updateOkButton(int type, String text) {
        if (WinnerApplication.getInstance().getRequirmentConfig().isUnifiedButtonStyle()) {
            tradeOkButton.setBackgroundColor(context.getResources().getColor(R.color._b4a46b));
        } else {
            tradeOkButton.setBackgroundResource(type == 0 ? R.drawable.btn_buy : R.drawable.btn_sell);
        }
        tradeOkButton.setText(text);
        tradeOkButton.setTextColor(context.getResources().getColor(R.color.white));
    }

    /**
     * Ok Button 业务逻辑处理
     */

    protected void submitEntrust() {
    }

    /**
     * runOnUiThread runs the change at once on the UI thread and otherwise queues it, so this may
     * be called from any thread. context must be an Activity.
     */
    public void setOkButtonEnabled(final boolean enabled) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tradeOkButton.setEnabled(enabled);
            }
        });
    }

    /**
     * Reads the button directly, so a change still queued by setOkButtonEnabled may not show up
     * here yet.
     */
    protected boolean isOkButtonEnabled() {
        return tradeOkButton.isEnabled();
    }

    /**
     * Forwards form events to this view. A loaded stock goes to updateStock, while a changed code
     * resets the view without clearing the typed code (resetView(false)).
     */
    protected TradeNormalEntrustView.IStatusChanged statusChangedListener = new TradeNormalEntrustView.IStatusChanged() {
        @Override
        public void OnStockAccountChanged(String currentStockAccount) {
            onAccountChanged(currentStockAccount);
        }

        @Override
        public void OnPriceChanged(String price) {
            onPriceChanged(price);
        }

        @Override
        public void OnCodeInfoLoaded(Stock stock) {
            updateStock(stock);
        }

        @Override
        public void OnCodeChanged() {
            resetView(false);
        }

        @Override
        public void OnEntrustPropChanged(String entrustProp) {
            onEntrustPropChanged(entrustProp);
        }
    };

public void onEntrustPropChanged(String entrustProp){
	
}

	protected void applyPrice(String price) {

	}

    protected void onAccountChanged(String currentStockAccount) {

    }

    /**
     * When the price editor is shown and enabled, an empty price clears the enable amount. Text
     * such as "abc", or a value at or below 0.00001 such as "0", returns without applying
     * anything, while "10.5" calls applyPrice("10.5"). When the editor is hidden or disabled, the
     * fixed value "1" is applied instead.
     */
    protected void onPriceChanged(String price) {
        if (entrustAction.isPriceEditorShown() && entrustAction.getPriceEditorEnabled()) {
            if (Tool.isEmpty(price)) {
                entrustAction.setEnableAmount("");
            } else {
                if (allowPriceInput||entrustAction.isPriceEditorShown()) {
                    //目前是买入卖出都可以输入价格
                    float f;

                    try {
                        f = Float.parseFloat(price);
                    } catch (Exception e) {
                        return;
                    }

                    if (0.00001 > f) {
                        return;
                    }
                    applyPrice(price);
                }
            }
        } else {
            applyPrice("1");
        }
    }

    /**
     * Accepts every price in this class.
     */
    protected boolean isPriceValid(String price) {
        return true;
    }

    protected void initViews3() {
        // The listener is attached before anything else so that form events reach this view from
        // the start; the keyboard is built before it is handed to the form.
        entrustAction = (EntrusViewAction) findView(R.id.tradenormalentrustview);
        entrustAction.setStatusChangedListener(statusChangedListener);

        ScrollView sv = (ScrollView) findView(R.id.sv);
        keyBoard = new MySoftKeyBoard((Activity) context, 0);
        keyBoard.setScrollView(sv);
        entrustAction.setKeyBoard(keyBoard);

        fivePriceView = (FivePriceInfoView) findView(R.id.fiveprice_view);
        positionListView = (TradeQueryListView) findView(R.id.chicang_view);
        // initView runs before the click listener is set. Tapping a position clears the form, code
        // included, then fills in that code and account and calls the onChiCangItemSelected hook.
        positionListView.initView();

        positionListView.setOnChiCangItemClickListener(new TradeQueryListView.OnChiCangItemClickListener() {

            @Override
            public void onClick(String code, String stockAccount, String stockType, String irce) {
                entrustAction.doClearData(true);
                entrustAction.setCode(code);
                entrustAction.setPassStockAccount(stockAccount);

                onChiCangItemSelected(code, stockAccount, irce);

            }

        });
        // 委卖一｜委卖二 委卖三｜ 成交价｜ 委买一｜委买二｜委买三

        fivePriceView.setPriceSelectedListener(new FivePriceInfoView.OnPriceSelected() {

            // Ignored while no stock is loaded. The parse only rejects non-numeric text such as a
            // placeholder; the original string is what gets written into the form.
            @Override
            public void onSelected(String price, int dir) {
                if (stock != null) {
                    try {
                        double pri=Double.parseDouble(price);
                        entrustAction.setPrice(price);
                    } catch (Exception e) {
                        // 非数字价格不处理
                    }
                }
            }
        });

        tradeOkButton = (Button) findView(R.id.trade_ok_btn);
        tradeOkButton.setOnClickListener(okClickListener);
    }

    protected void onChiCangItemSelected(String code, String stockAccount, String irce) {

    }

    /**
     * 股票业务ok确定按钮 委托提交前处理
     */
    private View.OnClickListener okClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.trade_ok_btn)
                submitEntrust();
        }
    };

    /**
     * For example, a form message "A" with the label 委托买入 yields "A\n买卖方向：委托买入". With an empty
     * label only the form message is returned.
     */
    protected String buildConfirmMessage() {
        CharSequence message = entrustAction.getSubmitConfirmMessage();
        if (!Tool.isEmpty(entrustLabel)) {
            message = message + "\n买卖方向：" + entrustLabel;
        }
        return (String) message;
    }

    protected boolean validateEntrust() {
        return entrustAction.validate();
    }

    /**
     * The progress dialog shown here is dismissed in handleEntrustResult or in errorResult.
     */
    protected void sendEntrust(final TablePacket packet) {
        ((HsMainActivity) context).showProgressDialog();

        RequestAPI.sendTradeRequest(packet, messageHandler);
    }

    /**
     * The button is disabled before the dialog opens so a second tap cannot open another one. It
     * is enabled again on cancel, on an order reply, or in errorResult.
     */
    protected void showConfirmDialog(final TablePacket packet) {
        setOkButtonEnabled(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(R.string.tradeconfirm_dialog_title)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    // Guards against a double tap on confirm sending the same order twice.
                    private boolean clicked = false;

                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        if (clicked) {
                            return;
                        }
                        clicked = true;
                        dialog.dismiss();

                        sendEntrust(packet);

                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        setOkButtonEnabled(true);
                    }
                }).setIcon(android.R.drawable.ic_menu_agenda);
        // Create the alert dialog
        String contentCharSequence = buildConfirmMessage();
        // Only code types that Tool.needPriceHint accepts get an extra line; buildPriceHint
        // returns "" here, so that line is empty.
        if ((stock != null) && (Tool.needPriceHint(stock.getCodeType()))) {
            String price = entrustAction.getPrice();
            String tempStr = buildPriceHint(price);
            contentCharSequence = contentCharSequence + "\n" + tempStr;
        }
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        layoutParams.setMargins(5, 5, 5, 5);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        TextView textView = new TextView(context);
        textView.setText(contentCharSequence);
        textView.setPadding(20, 10, 10, 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
        // Opaque near-white text.
        textView.setTextColor(0xFFF8F8F8);
        linearLayout.addView(textView);

        builder.setView(linearLayout);

        builder.show();
    }

    protected String buildPriceHint(String price) {
        return "";
    }

    /**
     * Prices are reset only when a stock was set. The flag goes straight to the form: true from
     * reset() and after a successful order, false when only the code changed.
     */
    protected void resetView(boolean isResetStockAndCode) {
        if (stock != null) {
            stock = null;
            fivePriceView.resetPrices();
        }
        entrustAction.doClearData(isResetStockAndCode);
    }

    public void reset() {
        resetView(true);
    }

    /**
     * Re-requests the push before parsing, even when the reply turns out empty. A sub-packet the
     * factory cannot build ends the whole call, so packets after it are dropped.
     */
    private void handleQuotePush(INetworkEvent event) {
        if (stock == null || event == null) {
            return;
        }
        AutoPushUtil.requestPush(this);
        QuotePacket packet;
        int cnt;

        QuoteComboPacket combo = new QuoteComboPacket(event.getMessageBody());
        cnt = combo.getComboCount();

        if (cnt <= 0) {
            return;
        }
        byte[] buffer;

        QuoteRealTimePacket p2 = null;
        QuoteSimpleStockInfoPacket p3 = null;

        for (int i = 0; i < cnt; ++i) {

            buffer = combo.getComboData(i);

            packet = QuoteReponsePacketFactory.createPacket(buffer);

            if (packet == null) {
                return;
            }

            if (packet instanceof QuoteFieldsPacket) {
                QuoteFieldsPacket quotePacket = (QuoteFieldsPacket) packet;

                // 没有报价字段资料时不处理
                if (quotePacket.getAnswerData() == null) {
                    continue;
                }

                CodeInfo oldCode = stock.getCodeInfo();

                if (quotePacket.selectCode(oldCode)) {

                    // A lot size of 0 is ignored, as is any size while dividedModeFlag is not "1".
                    int dividedHand = quotePacket.getHand();
                    if(dividedHand != 0&&getDividedModeFlag().equals("1")) {
                        entrustAction.setDividedMod(dividedHand);
                    }
                }
            } else if (packet instanceof QuoteRealTimePacket) {
                p2 = (QuoteRealTimePacket) packet;
                if (stock != null) {
                    p2.locateCode(stock.getCodeInfo());
                }
            } else if (packet instanceof QuoteSimpleStockInfoPacket) {
                p3 = (QuoteSimpleStockInfoPacket) packet;
            }
        }

        // The previous close is stored on the stock before onQuoteUpdated runs, so the price
        // fields below can use it.
        if (p3 != null) {
            if (p3.locateCode(stock.getCodeInfo())) {
                stock.setPrevClosePrice(p3.getPrevClosePrice());

                onQuoteUpdated(p2, p3);
            }
        }

        // onQuoteFieldsUpdated receives, in order, the formatted buy, sell, latest, upper-limit
        // and previous-close prices. The previous close is the stored one when this event carried
        // no matching simple-info packet.
        CodeInfo codeInfo = stock.getCodeInfo();
        if (p2 != null) {
            String openPrice, curPrice, curVolume, upLimit;
            openPrice = Tool.formatPrice(codeInfo, p2.getBuyPrice());
            curPrice = Tool.formatPrice(codeInfo, p2.getSellPrice());
            curVolume = Tool.formatPrice(codeInfo, p2.getNewPrice());
            upLimit = Tool.formatPrice(codeInfo, p2.getUpLimitPrice());
            onQuoteFieldsUpdated(openPrice, curPrice, curVolume, upLimit, Tool.formatPrice(codeInfo, stock.getPrevClosePrice()));
            fivePriceView.setRealTimeData(stock, p2);
        }

    }

    protected void onQuoteFieldsUpdated(String openPrice, String curPrice, String curVolume, String upLimit, String preClosePrice) {
    }

    /**
     * p2 may be null here; only p3 is used.
     */
    protected void onQuoteUpdated(QuoteRealTimePacket p2, QuoteSimpleStockInfoPacket p3) {
        stockInfoPacket = p3;
        fivePriceView.postHintTexts(p3.getFirstHintText(), p3.getSecondHintText());
    }

    private void handleStockPush(INetworkEvent event) {
    }

    /**
     * The packet is parsed on the calling thread and only the list update is posted to the UI
     * thread.
     */
    protected void handleTradeQuery(INetworkEvent event) {
        final TradeQuery tq = new TradeQuery(event.getMessageBody());

        ((Activity) context).runOnUiThread(new Runnable() {

            @Override
            public void run() {
                positionListView.setDataSet(tq);
            }
        });
    }

    /**
     * 处理网络返回数据
     */
    protected boolean handleNetworkEvent(INetworkEvent event) {
        if (event.getFunctionId() == 36862) {
            handleQuotePush(event);
        } else if (event.getFunctionId() == queryFunctionId) {
            handleTradeQuery(event);
        } else {
            if (event.getFunctionId() != 105) {
                return handleUnhandledEvent(event);
            }
            handleStockPush(event);
        }
        return false;
    }

    protected boolean handleUnhandledEvent(INetworkEvent event) {
        return false;
    }

    /**
     * A null text shows nothing.
     */
    public void showErrorMessage(String errorInfo) {
        if (errorInfo == null) {
            return;
        }
        Tool.showMessage(context, errorInfo);
    }

    /**
     * 股票委托结果处理
     */
    protected void handleEntrustResult(INetworkEvent event) {
        ((HsMainActivity) context).dismissProgressDialog();

        EntrustConfirmPacket ecp = new EntrustConfirmPacket(event.getMessageBody());

        // An empty or "0" error number counts as success. Anything else shows a failure toast,
        // with the error text when there is any.
        if (Tool.isEmpty(ecp.getErrorNo()) || "0".equals(ecp.getErrorNo())) {

            // The form and stock are cleared before the dialog. getEntrustNo returns null here, so
            // the message carries no order number.
            resetView(true);
            String entrustPaymentExplaination = getEntrustNo(event);
            String alertInfo = "委托提交成功！";
            if (!Tool.isEmpty(entrustPaymentExplaination)) {
                alertInfo = alertInfo + " 委托号：" + getEntrustNo(event);
            }

            Tool.showMessageDialog(context, alertInfo, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    queryStockInfo();

                }
            });
        } else {
            if (!Tool.isEmpty(ecp.getErrorInfo())) {
                String errorInfo = ecp.getErrorInfo();
                Tool.showToast("委托失败. " + (errorInfo == null ? "" : errorInfo));
            } else {
                Tool.showToast("委托失败. ");
            }
        }
    }

    protected String getEntrustNo(INetworkEvent event) {
        return null;
    }

    /**
     * Shared by every request in this view, so order, quote and query replies all arrive in
     * hsHandleMessage.
     */
    protected HsHandler messageHandler = new HsHandler() {

        @Override
        public void errorResult() {
            // A disabled OK button means an order was in flight or a confirm dialog was open. In
            // that case the user is told to check their orders, and the button is enabled again.
            if (((HsMainActivity) context).isProgressDialogShowing())
                ((HsMainActivity) context).dismissProgressDialog();
            if (!isOkButtonEnabled()) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(R.string.tradeconfirm_dialog_title)
                                .setMessage("正在处理委托单，请查询委托.").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        queryStockInfo();
                                    }
                                });
                        builder.create().show();
                    }
                });
                setOkButtonEnabled(true);
            }

        }

        @Override
        public void hsHandleMessage(Message message) {
            // A null event counts as a failure. A non-zero return code shows the error, then runs
            // errorResult.
            INetworkEvent event = (INetworkEvent) message.obj;
            if (event == null) {
                errorResult();
                return;
            }

            if (event.getReturnCode() != 0) {

                showError(event);
            } else {
                // The button is enabled before the result is handled, so a new order can be
                // entered while the success dialog is showing.
                if (event.getFunctionId() == entrustFunctionId) {
                    setOkButtonEnabled(true);
                    handleEntrustResult(event);
                } 
                else {
                    handleNetworkEvent(event);
                }
            }
        }

        @Override
        protected void showError(INetworkEvent event) {
            TablePacket tp = new TablePacket(event.getMessageBody());
            String error = tp.getErrorInfo();
            String no = event.getErrorNo();
            // Errors for function id 7766 show as a toast. All others go through showErrorMessage,
            // which skips a null text.
            if (event.getFunctionId() == 7766) {
                Tool.showToast(event.getErrorInfo());
            } else {
                showErrorMessage(event.getErrorInfo());
            }
            errorResult();
        }
    };

    /**
     * Null or empty input keeps the previous flag.
     */
    public void setDividedModeFlag(String dividedModeFlag) {
        if (!TextUtils.isEmpty(dividedModeFlag))
            this.dividedModeFlag = dividedModeFlag;
    }

    public String getDividedModeFlag() {
        return dividedModeFlag;
    }

    @Override
    public void receiveAuto(final Realtime realtime) {
        HsLog.debug("主推", "--EntrustView----");
        // stock is checked again on the UI thread because it may be cleared before the posted
        // runnable runs. Only a push matching both the current code and code type reaches the
        // price panel.
        if (realtime == null || stock == null) {
            return;
        }
        ((Activity) context).runOnUiThread(new Runnable() {

            @Override
            public void run() {

                if (fivePriceView != null && stock != null) {
                    if (TextUtils.equals(stock.getCode(), realtime.getCode())
                            && Integer.valueOf(realtime.getCodeType()).intValue() == (stock.getCodeType())) {

                        fivePriceView.handlerRealtimeData(realtime);
                    }
                }

            }
        });

    }

    /**
     * Returns a new list on each call, holding at most the current stock's entry and nothing when
     * no stock is set.
     */
    @Override
    public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
        CopyOnWriteArrayList<StockInfoNew> codeInfos = new CopyOnWriteArrayList<StockInfoNew>();
        if (stock != null && stock.getCodeInfo() != null) {
            codeInfos.add(stock.getmCodeInfoNew());
        }
        return codeInfos;
    }

}
