/*
 * Buy-side entrust screen that sets the buy labels, asks the server how many shares can be bought
 * at a chosen price, and fills an empty price from quote levels. Before a buy is sent it checks
 * the stock's plate flag. A stock flagged "Z" is either blocked or taken through a delisting
 * confirm, agreement dialog and subscribe request, and one flagged "S" through a risk-warning
 * notice, agreement dialog and sign request. The order held in tablePacket is sent only once the
 * matching agreement is known to be signed, either from TradeAccountUtils or from a successful
 * reply routed through handleUnhandledEvent.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.armo.quote.util.MarketTypeUtils;
import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.margin.MarginDelistingSubscribePacket;
import com.wellebex.armo.sdk.common.busi.margin.MarginEnabledAmountQuery;
import com.wellebex.armo.sdk.common.busi.margin.MarginRiskSignPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendPacket;
import com.wellebex.armo.sdk.common.busi.trade.otc.OTCGainCanBuyCount;
import com.wellebex.armo.sdk.common.busi.trade.stock.DelistingSubscribePacket;
import com.wellebex.armo.sdk.common.busi.trade.stock.EntrustPricePacket;
import com.wellebex.armo.sdk.common.busi.trade.stock.SecuSignRiskPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.data.key.Keys;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.tools.TradeAccountUtils;

public class BuyEntrustView extends EntrustView
{

    public BuyEntrustView(Context context, String bbProjectID,
                          Bundle bbParamConfig) {
        super(context, bbProjectID, bbParamConfig);
    }

    @Override
    protected void init() {
        super.init();
        entrustLabel = "委托买入";
        updateOkButton(0, "买入");
        entrustAction.setDividedMod(100);
    }

    /**
     * 个股信息
     */
    protected String stockPlate, delistDate, warningInfo;

    /**
     * Copies the plate flag, last trading date and extra warning text from a reply packet; a null
     * or empty packet leaves the previous values in place, so resetView is what clears them
     * between stocks.
     */
    protected void updateStockInfo(TablePacket packet) {
        if (packet == null || packet.getRowCount() <= 0)
            return;
        stockPlate = packet.getStringValue("stock_plate"); // 板块标志
        delistDate = packet.getStringValue("delist_date"); // 最后交易日期
        warningInfo = packet.getStringValue("warning_info"); // 附加提示信息
    }

    @Override
    protected void resetView(boolean clearText) {
        // Cleared before the base reset so that a previous stock's "Z" or "S" flag cannot steer
        // the next order into an agreement flow.
        stockPlate = "";
        delistDate = "";
        warningInfo = "";
        super.resetView(clearText);
    }

    /**
     * The order waiting to be sent; set by sendEntrust and later passed to the base sendEntrust by
     * whichever dialog or reply callback confirms the agreement.
     */
    protected TablePacket tablePacket;

    @Override
    protected void sendEntrust(TablePacket tablePacket) {
        // Saved first because the branches below may return and send the order later from a
        // callback.
        this.tablePacket = tablePacket;

        // Both plate checks need requirement "1-27" enabled; with it off, or with any other plate
        // value, the order goes straight to the base send. For "Z", the trade_enable_delist flag
        // chooses between the confirm-and-sign path and a notice that blocks the order.
        if (WinnerApplication.getInstance().getRequirmentConfig().isEnabled("1-27")
                && "Z".equals(stockPlate)) {

            // 退市板块的股票
            if (WinnerApplication.getInstance().getParamConfig()
                    .getBoolean("trade_enable_delist")) {
                showDelistConfirmDialog();
            } else {
                // 显示退市股票提示
                showDelistNotice();
            }
            return;
        } else if (WinnerApplication.getInstance().getRequirmentConfig().isEnabled("1-27")
                && "S".equals(stockPlate)) {
            showRiskStockNotice();
            return;
        }
        super.sendEntrust(tablePacket);
    }

    /**
     * Reached after the user accepts the risk-warning notice. If the account is already marked
     * signed for this exchange type and account, the held order is sent at once. Otherwise a
     * configured trade_forbidden_sign text is shown and the order stops, and without that text the
     * agreement for the stock's market is shown.
     */
    protected void updateAccountValue() {
        if (TradeAccountUtils
                .isRiskWarningSigned(entrustAction.getExchangeType(),
                        entrustAction.getStockAccount())) {
            super.sendEntrust(tablePacket);
        } else {
            // 未签署风险警示协议，先查看是否配置了禁止签署提示
            String str = WinnerApplication.getInstance()
                    .getParamConfig().getString("trade_forbidden_sign");
            if (Tool.isEmpty(str)) {
                // 显示风险警示协议签署
                int mtype = MarketTypeUtils.getMarket(stock
                        .getCodeType());
                // Markets other than the two checked leave the url empty, so maskAccount shows an
                // empty message.
                String url = "";
                // 查找上海的风险协议
                if (mtype == 0x1100) {
                    url = WinnerApplication.getInstance()
                            .getParamConfig().getString("special_block_sh_s");
                } else if (mtype == 0x1200) { // 深圳
                    url = WinnerApplication.getInstance()
                            .getParamConfig().getString("special_block_sz_s");
                }
                maskAccount(url);
            } else {
                // 恢复按钮状态并显示禁止签署提示
                setOkButtonEnabled(true);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                        context).setTitle("协议签署提示").setMessage(str)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(
                                    DialogInterface dialogInterface, int arg1) {
                                dialogInterface.dismiss();
                            }
                        });
                alertDialog.create().show();
            }
        }
    }

    /**
     * Shows the risk-warning agreement in a non-cancelable dialog. A value starting with "http" is
     * loaded in a WebView; any other value is shown as plain message text. Cancel re-enables the
     * OK button, and OK sends the sign request, whose reply arrives later through
     * handleUnhandledEvent.
     */
    protected void maskAccount(String url) {
        // 签署风险警示协议

        AlertDialog.Builder builder = new AlertDialog.Builder(this.context)
                .setTitle("风险警示协议签署").setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        setOkButtonEnabled(true);
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    // A per-dialog guard, so repeated taps on OK send only one sign request.
                    boolean clickFlag = false;

                    public void onClick(DialogInterface dialog, int which) {
                        if (clickFlag)
                            return;
                        clickFlag = true;
                        dialog.dismiss();
                        sendRiskSignRequest();
                    }
                });

        AlertDialog dialog = builder.create();
        if (url.startsWith("http")) {
            WebView webView = new WebView(context);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView view, int errorCode,
                                            String description, String failingUrl) {
                    // Load errors that have a description are shown as a toast; the cast requires
                    // the context to be an HsMainActivity.
                    if (description != null && !"".equals(description)) {
                        ((HsMainActivity) context).showToast(description);
                    }
                }
            });

            webView.loadUrl(url);
            dialog.setView(webView);
        } else {
            dialog.setMessage(url);
        }
        dialog.show();
    }

    /*
     * 发送协议签署请求
     */
    protected void sendRiskSignRequest() {
        // Margin accounts use the margin sign packet and other accounts the securities one. Both
        // carry the batch string of exchange type, a comma, then stock account, e.g. type 1 and
        // account A001 give "1,A001".
        if (TradeAccountUtils.isMarginAccount()) {
            //风险警示股票专用(头上有个S)（融资融券专用）
            MarginRiskSignPacket mrs = new MarginRiskSignPacket();
            String batch = entrustAction.getExchangeType() + ","
                    + entrustAction.getStockAccount();
            mrs.setBatchInfo(batch);
            RequestAPI.sendTradeRequest(mrs, messageHandler);

        } else {
            //风险协议签署（普通账户）
            SecuSignRiskPacket ssr = new SecuSignRiskPacket();
            String batch = entrustAction.getExchangeType() + ","
                    + entrustAction.getStockAccount();
            ssr.setBatchInfo(batch);
            RequestAPI.sendTradeRequest(ssr, messageHandler);
        }
    }

    /**
     * Shown for plate "S" with code, name and the server's warning text. Cancel stops the order
     * and re-enables OK; OK continues once to updateAccountValue.
     */
    private void showRiskStockNotice() {
        String code = stock.getCode();
        String name = entrustAction.getStockName();
        String text = warningInfo;
        new AlertDialog.Builder(context).setTitle("风险警示股票通知")
                .setMessage("股票代码：" + code + "\n股票名称：" + name + "\n" + text)
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        setOkButtonEnabled(true);
                    }
                })
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            boolean clickFlag = false;

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                if (clickFlag)
                                    return;
                                clickFlag = true;
                                dialog.dismiss();
                                updateAccountValue();
                            }
                        }).show();
    }


    /**
     * Used when trade_enable_delist is off: the only button re-enables OK and nothing is sent, so
     * the order is dropped.
     */
    protected void showDelistNotice() {
        String code = stock.getCode();
        String name = entrustAction.getStockName();
        String date = delistDate;
        new AlertDialog.Builder(context).setTitle("退市股票通知")
                .setMessage(
                        "股票代码：" + code + "\n股票名称：" + name + "\n最后交易日："
                                + date + "\n不允许进行委托！").setCancelable(false)
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                setOkButtonEnabled(true);
                            }
                        }).show();
    }

    /**
     * Uses the same code, name and last-date lines as the blocking notice, with the warning text
     * in place of the refusal line.
     */
    protected String buildDelistMessage() {
        String code = stock.getCode();
        String name = entrustAction.getStockName();
        String date = delistDate;
        String text = warningInfo;
        String result = "股票代码：" + code + "\n股票名称：" + name + "\n最后交易日：" + date + "\n"
                + text;
        return result;
    }

    /**
     * The confirm step for a "Z" stock when delisted trading is allowed. OK moves on to
     * checkForbiddenSignSell once, and cancel re-enables the OK button.
     */
    protected void showDelistConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("退市股票通知")
                .setMessage(buildDelistMessage())
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        setOkButtonEnabled(true);
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    boolean clickFlag = false;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (clickFlag)
                            return;
                        clickFlag = true;
                        dialog.dismiss();
                        checkForbiddenSignSell();
                    }
                });

        // Not cancelable, so the dialog can only be closed by one of its two buttons, each of
        // which handles the OK button state or the next step.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Mirrors updateAccountValue for the delisting agreement. A stored delist-signed mark sends
     * the order at once, and a configured trade_forbidden_sign text is shown and stops the order.
     * Otherwise the special_block_sh_z or special_block_sz_z agreement is picked by market code
     * (0x1100 or 0x1200) and shown.
     */
    protected void checkForbiddenSignSell() {
        if (TradeAccountUtils.isDelistSigned(
                entrustAction.getExchangeType(),
                entrustAction.getStockAccount())) {
            super.sendEntrust(tablePacket);
        } else {
            String url = WinnerApplication.getInstance()
                    .getParamConfig().getString("trade_forbidden_sign");
            // 先查看是否配置了禁止签署提示
            if (Tool.isEmpty(url)) {
                // 显示退市风险协议签署
                int mtype = MarketTypeUtils.getMarket(stock
                        .getCodeType());
                String str = "";
                // 查找上海的风险协议
                if (mtype == 0x1100) {
                    str = WinnerApplication.getInstance()
                            .getParamConfig().getString("special_block_sh_z");
                } else if (mtype == 0x1200) { // 深圳
                    str = WinnerApplication.getInstance()
                            .getParamConfig().getString("special_block_sz_z");
                }
                showRiskAgreement(str);
            } else {
                // 恢复按钮状态并显示禁止签署提示
                setOkButtonEnabled(true);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                        context).setTitle("协议签署提示").setMessage(url)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(
                                    DialogInterface dialogInterface, int arg1) {
                                dialogInterface.dismiss();
                            }
                        });
                alertDialog.create().show();
            }
        }
    }

    /**
     * 显示风险协议签署框
     */
    protected void showRiskAgreement(String url) {
        // Follows the same display rules as maskAccount, but OK sends the delisting subscribe
        // request instead of the risk-warning sign.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("风险协议签署").setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setOkButtonEnabled(true);
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    boolean clickFlag = false;

                    public void onClick(DialogInterface dialog, int which) {
                        if (clickFlag)
                            return;
                        clickFlag = true;
                        dialog.dismiss();
                        sendDelistSubscribe();
                    }
                });

        AlertDialog dialog = builder.create();
        if (url.startsWith("http")) {
            WebView webView = new WebView(context);
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onReceivedError(WebView view, int errorCode,
                                            String description, String failingUrl) {
                    if (description != null && !"".equals(description)) {
                        ((HsMainActivity) context).showToast(description);
                    }
                }
            });
            webView.loadUrl(url);
            dialog.setView(webView);
        } else {
            dialog.setMessage(url);
        }
        dialog.show();

    }

    /*
     * 发送退市股票协议签署请求
     */
    protected void sendDelistSubscribe() {
        // Margin and normal accounts use different packets with the same batch string of exchange
        // type, comma and account; replies with function id 262 go to handleDelistSubscribeResult.
        if (TradeAccountUtils.isMarginAccount()) {
            // 融资融券账户
            MarginDelistingSubscribePacket mds = new MarginDelistingSubscribePacket();
            String batch = entrustAction.getExchangeType() + ","
                    + entrustAction.getStockAccount();
            mds.setBatchInfo(batch);
            RequestAPI.sendTradeRequest(mds, messageHandler);
        } else {
            DelistingSubscribePacket ds = new DelistingSubscribePacket();
            String batch = entrustAction.getExchangeType() + ","
                    + entrustAction.getStockAccount();
            ds.setBatchInfo(batch);
            RequestAPI.sendTradeRequest(ds, messageHandler);
        }
    }

    /*
     * 处理退市股协议签署请求结果
     */
    private void handleDelistSubscribeResult(DelistingSubscribePacket packet) {
        // A reply with no error info and an empty or "0" error number counts as success.
        if (Tool.isEmpty(packet.getErrorInfo())
                && ("0".equals(packet.getErrorNo())
                || Tool.isEmpty(packet.getErrorNo()))) {
            // On success the signed mark is stored before sending, so later orders for this
            // exchange type and account skip the agreement dialog.
            TradeAccountUtils.markDelistSigned(
                    entrustAction.getExchangeType(),
                    entrustAction.getStockAccount());
            super.sendEntrust(tablePacket);
        } else {
            // 签署失败，恢复按钮状态
            setOkButtonEnabled(true);
            ((HsMainActivity) context).showToast(packet.getErrorResult());
        }
        // Runs after both the success path and the failure path.
        TradeAccountUtils.onSignFinished();
    }

    /*
     * 处理风险协议签署请求结果
     */
    private void handleRiskSignResult(SecuSignRiskPacket packet) {
        // Success needs only an error number of "0" or empty, whereas the delisting reply also
        // needs empty error info; any other number re-enables OK and shows the error result as a
        // toast.
        if ("0".equals(packet.getErrorNo())
                || Tool.isEmpty(packet.getErrorNo())) {
            // Once the mark is stored, a later "S" order on the same exchange type and account is
            // sent straight from updateAccountValue.
            TradeAccountUtils.markRiskWarningSigned(
                    entrustAction.getExchangeType(),
                    entrustAction.getStockAccount());
            super.sendEntrust(tablePacket);
        } else if (!"0".equals(packet.getErrorNo())) {
            // 签署失败，恢复按钮状态
            setOkButtonEnabled(true);
            ((HsMainActivity) context).showToast(packet.getErrorResult());
        }
        TradeAccountUtils.onSignFinished();
    }

    /**
     * Sends a quote request for the current stock's code info; it does nothing before a stock is
     * chosen.
     */
    protected void requestStockInfo(String stockCode) {
        if (stock == null) {
            return;
        }
        // 按股票代码信息发送行情查询
        RequestAPI.requestStockQuote(stock.getCodeInfo(), messageHandler);
    }

    /**
     * Holds the risk-match flag from the last entrust price reply; handleEntrustPriceResult sets
     * it even when that reply carries an error.
     */
    protected String entrustProp;

    /**
     * Asks the server for the amount that can be bought at a price. A missing stock account shows
     * a toast and stops. With an empty or limit entrust property, the price must be a non-empty
     * number and the property becomes limit. Any other property queries with price "1", e.g. a
     * market order typed as "12.3" still sends "1". Stock accounts send an EntrustPricePacket and
     * margin accounts a MarginEnabledAmountQuery; other account types send nothing.
     */
    @Override
    protected void applyPrice(String price) {
        if (stock == null)
            return;
        String accountStr = entrustAction.getStockAccount();
        if (accountStr == null || accountStr.length() <= 0) {
            ((HsMainActivity) context).showToast("股东代码不存在!");
            return;
        }
        String proText = entrustAction.getEntrustProp();
        if (Tool.isEmpty(proText) || Keys.LIMIT_ENTRUST_PROP.equals(proText)) {
            // 如果为空或者本来就是限价委托则进行价格验证，改为限价委托
            if (Tool.isEmpty(price) || !Tool.isNumber(price))
                return;
            proText = Keys.LIMIT_ENTRUST_PROP.toString();
        } else {
            // 非限价委托，价格统一传1
            price = "1";
        }

        if (TradeAccountUtils.isStockAccount()) {
            EntrustPricePacket packet = new EntrustPricePacket();
            packet.setStockAccount(accountStr);
            packet.setExchangeType(entrustAction.getExchangeType());
            packet.setStockCode(stock.getCode());
            packet.setEntrustPrice(price);
            packet.setEntrustProp(proText);
            packet.setEntrustBs("1");
            RequestAPI.sendRequest(packet, messageHandler);

        } else if (TradeAccountUtils.isMarginAccount()) {
            MarginEnabledAmountQuery query = new MarginEnabledAmountQuery();
            query.setStockAccount(accountStr);
            query.setExchangeType(entrustAction.getExchangeType());
            query.setStockCode(stock.getCode());
            query.setEntrustPrice(price);
            query.setEntrustProp(proText);
            query.setEntrustBs("1");
            RequestAPI.sendTradeRequest(query, messageHandler);
        }
    }

    /**
     * After the base handles the new quote levels, an empty price box is filled with the first of
     * levels 2 to 5 whose value is above 0.00001. For example, levels "", "0.00" and "8.12" fill
     * 8.12 from level 4. All four values are parsed before any is chosen, so one unparseable value
     * jumps to the catch and leaves the price empty.
     */
    @Override
    protected void onQuoteFieldsUpdated(String buyPrice1, String buyPrice2,
                                        String buyPrice3, String buyPrice4, String buyPrice5) {
        super.onQuoteFieldsUpdated(buyPrice1, buyPrice2, buyPrice3, buyPrice4,
                buyPrice5);
        // 当行情数据更新后，如果价格为空，则自动获得价格
        if (Tool.isEmpty(entrustAction.getPrice())) {
            try {
                float fprice2 = Tool.isEmpty(buyPrice2) ? 0 : Float.parseFloat(buyPrice2);
                float fprice3 = Tool.isEmpty(buyPrice3) ? 0 : Float.parseFloat(buyPrice3);
                float fprice4 = Tool.isEmpty(buyPrice4) ? 0 : Float.parseFloat(buyPrice4);
                float fprice5 = Tool.isEmpty(buyPrice5) ? 0 : Float.parseFloat(buyPrice5);
                if (!Tool.isEmpty(buyPrice2) && fprice2 > 0.00001)
                    entrustAction.setPriceAndFocusAmount(buyPrice2);
                else if (!Tool.isEmpty(buyPrice3) && fprice3 > 0.00001)
                    entrustAction.setPriceAndFocusAmount(buyPrice3);
                else if (!Tool.isEmpty(buyPrice4) && fprice4 > 0.00001)
                    entrustAction.setPriceAndFocusAmount(buyPrice4);
                else if (!Tool.isEmpty(buyPrice5) && fprice5 > 0.00001)
                    entrustAction.setPriceAndFocusAmount(buyPrice5);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Success means an empty or "0" error number, and loads the enabled amount into the entrust
     * form; on failure, only a non-empty error info is shown as a toast.
     */
    protected void handleEntrustPriceResult(EntrustPricePacket packet) {
        entrustProp = packet.getEligRiskmatchFlag();
        if (Tool.isEmpty(packet.getErrorNo())
                || "0".equals(packet.getErrorNo())) {
            entrustAction.setEnableAmount(packet.getEnableAmount());
        } else if (!Tool.isEmpty(packet.getErrorInfo())) {
            ((HsMainActivity) context).showToast(packet.getErrorInfo());
        }
    }

    /**
     * OTCGainCanBuyCount包
     */
    protected void handleCanBuyCountResult(OTCGainCanBuyCount packet) {
        // Uses the same success rule as handleEntrustPriceResult, for replies with function id
        // 13001.
        if (Tool.isEmpty(packet.getErrorNo())
                || "0".equals(packet.getErrorNo())) {
            entrustAction.setEnableAmount(packet.getEnableAmount());
        } else if (!Tool.isEmpty(packet.getErrorInfo())) {
            ((HsMainActivity) context).showToast(packet.getErrorInfo());
        }

    }

    /**
     * 可用数量查询
     */
    private void handleEnabledAmountResult(MarginEnabledAmountQuery packet) {
        if (Tool.isEmpty(packet.getErrorNo())
                || "0".equals(packet.getErrorNo())) {
            entrustAction.setEnableAmount(packet.getEnableAmount());
        } else if (!Tool.isEmpty(packet.getErrorInfo())) {
            ((HsMainActivity) context).showToast(packet.getErrorInfo());
        }
    }

    /**
     * Routes replies the base did not handle, by function id. Id 301 is parsed as an entrust price
     * reply for stock accounts, or as an enabled-amount reply for margin accounts, with stock
     * accounts checked first; both return true. Ids 262, 264 and 13001 are processed here too, but
     * the method returns false for them, as it does for every other id.
     */
    @Override
    protected boolean handleUnhandledEvent(INetworkEvent event) {
        if (event == null) {
            return false;
        }

        if (301 == event.getFunctionId() && TradeAccountUtils.isStockAccount()) {
            EntrustPricePacket packet = new EntrustPricePacket(
                    event.getMessageBody());
            // The stock info comes from the same reply, so the plate flag that sendEntrust checks
            // is the one from the last amount query.
            this.updateStockInfo(packet);
            handleEntrustPriceResult(packet);
            return true;
        }
        if (301 == event.getFunctionId() && TradeAccountUtils.isMarginAccount()) {
            MarginEnabledAmountQuery packet = new MarginEnabledAmountQuery(
                    event.getMessageBody());
            this.updateStockInfo(packet);
            handleEnabledAmountResult(packet);
            return true;
        }
        if (262 == event.getFunctionId()) {
            handleDelistSubscribeResult(new DelistingSubscribePacket(event
                    .getMessageBody()));
        } else if (264 == event.getFunctionId()) {
            handleRiskSignResult(new SecuSignRiskPacket(event.getMessageBody()));
        } else if (13001 == event.getFunctionId()) {
            OTCGainCanBuyCount packet = new OTCGainCanBuyCount(event.getMessageBody());
            this.updateStockInfo(packet);
            handleCanBuyCountResult(packet);
        }
        return false;
    }

    /**
     * With a null packet, or with the PRICE_ENTRUST_PROP_NAME property selected, only the typed
     * price can trigger applyPrice, and only under that property. Otherwise the latest price is
     * used, falling back to the previous close, and nothing is queried if both are empty.
     */
    protected void handleQuoteTrend(QuoteTrendPacket quoteTrendPacket) {
        if (quoteTrendPacket == null || Keys.PRICE_ENTRUST_PROP_NAME.equals(entrustAction.getEntrustPropName())) {
            if (Keys.PRICE_ENTRUST_PROP_NAME.equals(entrustAction.getEntrustPropName())
                    && !Tool.isEmpty(entrustAction.getPrice())) {
                applyPrice(entrustAction.getPrice());
            }
        } else {
            if (!Tool.isEmpty(quoteTrendPacket.getNewPrice())) {
                applyPrice(quoteTrendPacket.getNewPrice());
            } else if (!Tool.isEmpty(quoteTrendPacket.getPrevClosePrice())) {
                applyPrice(quoteTrendPacket.getPrevClosePrice());
            }
        }

    }

}
