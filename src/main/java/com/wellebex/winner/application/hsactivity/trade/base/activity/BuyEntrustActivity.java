/*
 * Drives the buy side of an order-entry screen on top of EntrustActivity. It fills the price field
 * from the first positive quote price, asks the server how many shares can be bought, and parses
 * the replies in handleResponseData. Each enabled-amount reply also carries a plate flag, a last
 * trading date and a warning text, which are cached in fields. On submit, with requirement "1-27"
 * enabled, a "Z" or "S" plate leads to warning dialogs, an agreement check and, if needed, a
 * signing request. The order held in mSubmitTablePacket is then submitted, either at once or from
 * the signing reply.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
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
import com.wellebex.winner.data.key.Keys;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.tools.TradeAccountUtils;

public class BuyEntrustActivity extends EntrustActivity {
    /**
     * Plate flag from the last enabled-amount reply; sendSubmitRequest acts only on "Z" and "S".
     */
    protected String mStockPlate;
    protected String mDelistDate;
    protected String mWarningInfo;
    /**
     * The order kept while the dialogs and the signing round trip run; every later submit in this
     * class sends this packet, not a new one.
     */
    protected TablePacket mSubmitTablePacket;
    /**
     * Set from getEligRiskmatchFlag on each securities-account enabled-amount reply, whether or
     * not that reply reports an error.
     */
    protected String riskFlag;
    /**
     * When true, queryEnableAmount returns before building any request.
     */
    public boolean XGSG_FLAG = false;

    /**
     * Clears the cached delist fields before the base reset, so a "Z" or "S" plate from the
     * previous stock cannot trigger the delist dialogs for the next one.
     */
    @Override
    protected void reset(boolean bFBS) {
        mStockPlate = "";
        mDelistDate = "";
        mWarningInfo = "";
        super.reset(bFBS);
    }


    /**
     * Sets the buy label and button text, and passes 100 to setDividedMod on the entrust view.
     */
    @Override
    public void onWellebexCreate(Bundle bundle) {
        super.onWellebexCreate(bundle);
        mEntrustBsName = "委托买入";
        setOkButtonStyle(0, "买入");
        mTradeNormalEntrustView.setDividedMod(100);
    }


    /**
     * Requests a quote for the selected stock, with the reply going to mHandler. Without a
     * selected stock nothing is sent.
     */
    protected void queryHand(String price) {
        if (null == mStock)
            return;
        RequestAPI.requestStockQuote(mStock.getCodeInfo(), mHandler);
    }


    @Override
    protected void queryEnableAmount(String price) {
        if (XGSG_FLAG)
            return;
        if (null == mStock) {
            return;
        }
        String stockAccount = mTradeNormalEntrustView.getStockAccount();
        if (stockAccount == null || stockAccount.length() <= 0) {
            showToast("股东代码不存在!");
            return;
        }
        String entrustPropCode = mTradeNormalEntrustView.getEntrustProp();
        // With no entrust property or the default one, a usable numeric price is required. For
        // example, prop "" with price "10.5" sends the default prop at 10.5, while prop "" with
        // price "abc" returns without a request.
        if (Tool.isEmpty(entrustPropCode) || Keys.DEFAULT_ENTRUST_PROP.equals(entrustPropCode)) {
            if (Tool.isEmpty(price) || !Tool.isNumeric(price)) {
                return;
            } else {
                entrustPropCode = Keys.DEFAULT_ENTRUST_PROP.toString();
            }
        } else {
            // Any non-default entrust property sends the fixed price "1" in place of the given
            // price.
            price = "1";
        }
        if (TradeAccountUtils.isSecuritiesAccount()) {
            EntrustPricePacket pricePacket = new EntrustPricePacket();
            pricePacket.setStockAccount(stockAccount);
            pricePacket.setExchangeType(mTradeNormalEntrustView.getExchangeType());
            pricePacket.setStockCode(mStock.getCode());
            pricePacket.setEntrustPrice(price);
            pricePacket.setEntrustProp(entrustPropCode);
            pricePacket.setEntrustBs("1");
            RequestAPI.sendTradeRequest(pricePacket, mHandler);
        } else if (TradeAccountUtils.isMarginAccount()) {
            MarginEnabledAmountQuery pricePacket = new MarginEnabledAmountQuery();
            pricePacket.setStockAccount(stockAccount);
            pricePacket.setExchangeType(mTradeNormalEntrustView.getExchangeType());
            pricePacket.setStockCode(mStock.getCode());
            pricePacket.setEntrustPrice(price);
            pricePacket.setEntrustProp(entrustPropCode);
            pricePacket.setEntrustBs("1");
            RequestAPI.sendRequest(pricePacket, mHandler);
        }

    }

    /**
     * Puts the first positive price into the field and moves focus to the amount, in this order:
     * buy, top, now, then clod. The 1e-05 threshold treats "0" as missing, so buy "0" with top
     * "12.30" fills 12.30. If all four are empty or zero, the field is left as it was.
     */
    @Override
    protected void onPriceReceived(String buyPrice, String topPrice, String nowPrice, String clodPrice, String sellPrice) {
        super.onPriceReceived(buyPrice, topPrice, nowPrice, clodPrice, sellPrice);
        float buyValue = Tool.isEmpty(buyPrice) ? 0f : Float.parseFloat(buyPrice);
        float topValue = Tool.isEmpty(topPrice) ? 0f : Float.parseFloat(topPrice);
        float nowValue = Tool.isEmpty(nowPrice) ? 0f : Float.parseFloat(nowPrice);
        float clodValue = Tool.isEmpty(clodPrice) ? 0f : Float.parseFloat(clodPrice);
        if (!Tool.isEmpty(buyPrice) && buyValue > 1e-05) {
            mTradeNormalEntrustView.setPriceAndFocusAmount(buyPrice);
        } else if (!Tool.isEmpty(topPrice) && topValue > 1e-05) {
            mTradeNormalEntrustView.setPriceAndFocusAmount(topPrice);
        } else if (!Tool.isEmpty(nowPrice) && nowValue > 1e-05) {
            mTradeNormalEntrustView.setPriceAndFocusAmount(nowPrice);
        } else if (!Tool.isEmpty(clodPrice) && clodValue > 1e-05) {
            mTradeNormalEntrustView.setPriceAndFocusAmount(clodPrice);
        }
    }

    /**
     * An empty error number or "0" counts as success and shows the enabled amount. Any other error
     * number shows a toast only if error info is present, and otherwise stays silent.
     */
    protected void processEnableAmountResults(EntrustPricePacket packet) {
        riskFlag = packet.getEligRiskmatchFlag();
        if (Tool.isEmpty(packet.getErrorNo()) || "0".equals(packet.getErrorNo())) {
            mTradeNormalEntrustView.setEnableAmount(packet.getEnableAmount());
        } else if (!Tool.isEmpty(packet.getErrorInfo()))
            showToast(packet.getErrorInfo());
    }

    /**
     * Same success rule as the securities reply, applied to the OTC count reply; riskFlag is not
     * touched here.
     */
    protected void processCultrualEnableAmountResults(OTCGainCanBuyCount packet) {
        if (Tool.isEmpty(packet.getErrorNo()) || "0".equals(packet.getErrorNo())) {
            mTradeNormalEntrustView.setEnableAmount(packet.getEnableAmount());
        } else if (!Tool.isEmpty(packet.getErrorInfo()))
            showToast(packet.getErrorInfo());
    }


    /**
     * Same success rule, applied to the margin enabled-amount reply.
     */
    private void processMarginEnableAmountResults(MarginEnabledAmountQuery packet) {

        if (Tool.isEmpty(packet.getErrorNo()) || "0".equals(packet.getErrorNo())) {
            mTradeNormalEntrustView.setEnableAmount(packet.getEnableAmount());
        } else if (!Tool.isEmpty(packet.getErrorInfo()))
            showToast(packet.getErrorInfo());
    }


    /**
     * Replies with function id 301 are parsed by account type and return true. Replies with ids
     * 262, 264 and 13001 are also processed here but still return false. getDelistInfo runs before
     * the amount is shown, so the plate fields are current by the time the user can submit.
     */
    @Override
    protected boolean handleResponseData(INetworkEvent event) {
        if (null == event) {
            return false;
        }

        // The securities check comes first, so when both account checks would pass, a 301 reply is
        // parsed as EntrustPricePacket.
        if (301 == event.getFunctionId() && TradeAccountUtils.isSecuritiesAccount()) {
            EntrustPricePacket pricePacket = new EntrustPricePacket(event.getMessageBody());
            getDelistInfo(pricePacket);
            processEnableAmountResults(pricePacket);
            return true;
        }

        if (301 == event.getFunctionId() && TradeAccountUtils.isMarginAccount()) {
            MarginEnabledAmountQuery pricePacket = new MarginEnabledAmountQuery(event.getMessageBody());
            getDelistInfo(pricePacket);
            processMarginEnableAmountResults(pricePacket);
            return true;
        }

        // Signing replies arrive here: 262 goes to the delist-sign handler and 264 to the
        // risk-sign handler.
        if (262 == event.getFunctionId()) {
            DelistingSubscribePacket packet = new DelistingSubscribePacket(event.getMessageBody());
            processSignResults(packet);
        } else if (264 == event.getFunctionId()) {
            SecuSignRiskPacket packet = new SecuSignRiskPacket(event.getMessageBody());
            processRiskSignResults(packet);
        } else if (13001 == event.getFunctionId()) {
            OTCGainCanBuyCount pricePacket = new OTCGainCanBuyCount(event.getMessageBody());
            getDelistInfo(pricePacket);
            processCultrualEnableAmountResults(pricePacket);
        }
        return false;
    }


    /**
     * For a non-limit entrust property, queries with the quote's new price, falling back to the
     * previous close, and does nothing if both are empty. For the limit property, it uses the
     * price typed in the view, if any. With a null packet and a non-limit property, no query is
     * made.
     */
    protected void onTrendLoaded(QuoteTrendPacket packet) {

        if (packet != null && !Keys.LIMIT_ENTRUST_PROP_NAME.equals(mTradeNormalEntrustView.getEntrustPropName())) {
            if (!Tool.isEmpty(packet.getNewPrice())) {
                queryEnableAmount(packet.getNewPrice());
            } else if (!Tool.isEmpty(packet.getPrevClosePrice())) {
                queryEnableAmount(packet.getPrevClosePrice());
            }
        } else if (Keys.LIMIT_ENTRUST_PROP_NAME.equals(mTradeNormalEntrustView.getEntrustPropName()) && !Tool.isEmpty(mTradeNormalEntrustView.getPrice())) {
            queryEnableAmount(mTradeNormalEntrustView.getPrice());
        }
    }


    // 退市提示逻辑
    protected void getDelistInfo(TablePacket tablePacket) {
        // Copies the plate, delist date and warning text from the reply. An empty or null packet
        // keeps the previous values, and reset clears them.
        if (tablePacket != null && tablePacket.getRowCount() > 0) {
            mStockPlate = tablePacket.getStringValue("stock_plate");
            mDelistDate = tablePacket.getStringValue("delist_date");
            mWarningInfo = tablePacket.getStringValue("warning_info");
        }
    }


    /**
     * 提交委托
     */
    @Override
    protected void sendSubmitRequest(TablePacket tablePacket) {
        // Stores the order first, because the dialog and signing paths submit it later from
        // mSubmitTablePacket. If "1-27" is on and the plate is "Z", trade_enable_delist true shows
        // the delist warning and false shows the refusal dialog. A "1-27" "S" plate shows the risk
        // warning. Anything else is submitted directly.
        mSubmitTablePacket = tablePacket;
        if (WinnerApplication.getInstance().getRequirmentConfig().isEnabled("1-27") && "Z".equals(mStockPlate)) {
            // 退市整理期交易提醒
            if (WinnerApplication.getInstance().getParamConfig().getBoolean("trade_enable_delist")) {
                showDelistWarnning();
            } else {
                // 禁止买入退市整理期股票
                showForbiddenDelistWarnning();
            }

        } else if (WinnerApplication.getInstance().getRequirmentConfig().isEnabled("1-27") && "S".equals(mStockPlate)) {
            showDelistRiskWarnning();

        } else {
            super.sendSubmitRequest(tablePacket);
        }
    }


    /**
     * Runs after the user accepts the "S" warning. If the risk agreement is already recorded for
     * this exchange type and account, the stored order is submitted.
     */
    protected void checkDelistRiskSignedStatus() {
        if (!TradeAccountUtils.isRiskSigned(mTradeNormalEntrustView.getExchangeType(),
                mTradeNormalEntrustView.getStockAccount())) {
            // A non-empty trade_forbidden_sign text replaces signing: the message is shown, the
            // entrust button is re-enabled and nothing is submitted.
            String alertMsg = WinnerApplication.getInstance().getParamConfig().getString("trade_forbidden_sign");
            if (Tool.isEmpty(alertMsg)) {
                // The agreement text comes from a parameter chosen by the market value; for other
                // markets url stays "" and the dialog opens with an empty message.
                int mType = MarketTypeUtils.getMarket(mStock.getCodeType());
                String url = "";
                if (mType == 0x1100) {
                    url = WinnerApplication.getInstance().getParamConfig().getString("special_block_sh_s");
                } else if (mType == 0x1200) {
                    url = WinnerApplication.getInstance().getParamConfig().getString("special_block_sz_s");
                }
                showDelistRiskSignDialog(url);
            } else {
                setEntrustEnable(true);
                new AlertDialog.Builder(this)
                        .setTitle("协议签署提示")
                        .setMessage(alertMsg)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create().show();
            }
        } else {
            super.sendSubmitRequest(mSubmitTablePacket);
        }
    }

    /**
     * Shows a non-cancelable risk-agreement dialog. The confirmed flag makes a second tap on OK
     * return early, so only one sign request is sent. Cancel re-enables the entrust button and
     * submits nothing.
     */
    protected void showDelistRiskSignDialog(String url) {
        AlertDialog ad = new AlertDialog.Builder(this)
                .setTitle("风险警示协议签署")
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        setEntrustEnable(true);
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    boolean confirmed = false;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (confirmed)
                            return;
                        confirmed = true;
                        dialog.dismiss();
                        sendRiskSignRequest();
                    }
                })
                .create();

        // Text starting with "http" is loaded in a WebView; returning true after loadUrl keeps
        // followed links inside that same view. Any other text is shown as the plain message. The
        // url must not be null.
        if (url.startsWith("http")) {
            WebView webView = new WebView(this);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            webView.loadUrl(url);
            ad.setView(webView);
        } else {
            ad.setMessage(url);
        }
        ad.show();
    }

    /**
     * Sends the risk-sign request with batch info "exchangeType,stockAccount", e.g. exchange "1"
     * and account "100" give "1,100". Margin accounts use MarginRiskSignPacket, and all others use
     * SecuSignRiskPacket. A 264 reply is parsed as SecuSignRiskPacket and handled by
     * processRiskSignResults.
     */
    protected void sendRiskSignRequest() {
        if (TradeAccountUtils.isMarginAccount()) {
            MarginRiskSignPacket packet = new MarginRiskSignPacket();
            StringBuilder sb = new StringBuilder();
            sb.append(mTradeNormalEntrustView.getExchangeType())
                    .append(",").append(mTradeNormalEntrustView.getStockAccount());
            packet.setBatchInfo(sb.toString());
            RequestAPI.sendRequest(packet, mHandler);
        } else {
            SecuSignRiskPacket packet = new SecuSignRiskPacket();
            StringBuilder sb = new StringBuilder();
            sb.append(mTradeNormalEntrustView.getExchangeType())
                    .append(",").append(mTradeNormalEntrustView.getStockAccount());
            packet.setBatchInfo(sb.toString());
            RequestAPI.sendRequest(packet, mHandler);
        }
    }

    /**
     * Shows code, name and the cached warning text for an "S" plate. OK, guarded against double
     * taps, moves on to the risk-agreement check, and cancel re-enables the entrust button.
     */
    private void showDelistRiskWarnning() {
        String code = this.mStock.getCode();// 代码
        String stockName = mTradeNormalEntrustView.getStockName(); // 名称
        String warningInfo = this.mWarningInfo;// 风险警示提示信息
        new AlertDialog.Builder(this).setTitle("风险警示股票通知")
                .setMessage("股票代码：" + code + "\n股票名称：" + stockName + "\n" + warningInfo).setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        setEntrustEnable(true);
                    }
                }).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

            private boolean confirmed = false;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (confirmed)
                    return;
                confirmed = true;
                dialog.dismiss();
                checkDelistRiskSignedStatus();
            }
        }).show();
    }

    /**
     * Refusal dialog for a "Z" plate when trade_enable_delist is false. Its only button re-enables
     * the entrust button, and no path from it submits the order.
     */
    protected void showForbiddenDelistWarnning() {
        String code = this.mStock.getCode();// 代码
        String stockName = mTradeNormalEntrustView.getStockName(); // 名称
        String delistDate = this.mDelistDate;// 退市日期
        new AlertDialog.Builder(this).setTitle("退市股票通知")
                .setMessage("股票代码：" + code + "\n股票名称：" + stockName + "\n最后交易日：" + delistDate + "\n不允许进行委托！")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setEntrustEnable(true);
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Builds the delist message as lines: code, name, last trading date, then the warning text.
     * Empty cached values give empty entries, not missing lines.
     */
    protected String getWarnningInfo() {
        String code = this.mStock.getCode();// 代码
        String stockName = mTradeNormalEntrustView.getStockName(); // 名称
        String delistDate = this.mDelistDate;// 退市日期
        String warningInfo = this.mWarningInfo;// 退市提示信息
        return new StringBuilder().append("股票代码：").append(code).append("\n股票名称：").append(stockName)
                .append("\n最后交易日：").append(delistDate).append("\n").append(warningInfo).toString();
    }

    /**
     * 退市提示
     */
    protected void showDelistWarnning() {
        // Non-cancelable delist warning for a "Z" plate when delist trading is allowed. OK,
        // guarded against double taps, goes on to checkSignedStatus, and cancel re-enables the
        // entrust button.
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("退市股票通知")
                .setMessage(getWarnningInfo())
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        setEntrustEnable(true);
                    }
                }).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    private boolean confirmed = false;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (confirmed)
                            return;
                        confirmed = true;
                        dialog.dismiss();
                        checkSignedStatus();
                    }
                });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 是否签署风险协议
     */
    protected void checkSignedStatus() {
        // Same flow as checkDelistRiskSignedStatus, but for the delist agreement: it checks
        // isDelistSigned, takes its text from the "_z" parameters, and opens showDelistSignDialog.
        // An agreement already recorded submits the stored order at once.
        if (!TradeAccountUtils.isDelistSigned(mTradeNormalEntrustView.getExchangeType(),
                mTradeNormalEntrustView.getStockAccount())) {
            String alertMsg = WinnerApplication.getInstance().getParamConfig().getString("trade_forbidden_sign");
            if (Tool.isEmpty(alertMsg)) {
                int mType = MarketTypeUtils.getMarket(mStock.getCodeType());
                String url = "";
                if (mType == 0x1100) {
                    url = WinnerApplication.getInstance().getParamConfig().getString("special_block_sh_z");
                } else if (mType == 0x1200) {
                    url = WinnerApplication.getInstance().getParamConfig().getString("special_block_sz_z");
                }
                showDelistSignDialog(url);
            } else {
                setEntrustEnable(true);
                new AlertDialog.Builder(this)
                        .setTitle("协议签署提示")
                        .setMessage(alertMsg)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create().show();
            }
        } else {
            super.sendSubmitRequest(mSubmitTablePacket);
        }
    }

    /**
     * Delist-agreement dialog, built like showDelistRiskSignDialog: one confirmed send through a
     * double-tap guard, a cancel that re-enables, and a WebView for "http" text or a plain message
     * otherwise.
     */
    protected void showDelistSignDialog(String url) {
        AlertDialog ad = new AlertDialog.Builder(this)
                .setTitle("风险协议签署")
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        setEntrustEnable(true);
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    boolean confirmed = false;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (confirmed)
                            return;
                        confirmed = true;
                        dialog.dismiss();
                        sendSignRequest();
                    }
                })
                .create();

        if (url.startsWith("http")) {
            WebView webView = new WebView(this);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            webView.loadUrl(url);
            ad.setView(webView);
        } else {
            ad.setMessage(url);
        }
        ad.show();
    }

    /**
     * Sends the delist-sign request with the same "exchangeType,stockAccount" batch info, calling
     * preparePacket before sendRequest. Margin accounts use MarginDelistingSubscribePacket. A 262
     * reply is parsed as DelistingSubscribePacket.
     */
    protected void sendSignRequest() {
        if (TradeAccountUtils.isMarginAccount()) {
            MarginDelistingSubscribePacket packet = new MarginDelistingSubscribePacket();
            StringBuilder sb = new StringBuilder();
            sb.append(mTradeNormalEntrustView.getExchangeType()).append(",")
                    .append(mTradeNormalEntrustView.getStockAccount());
            packet.setBatchInfo(sb.toString());
            RequestAPI.preparePacket(packet);
            RequestAPI.sendRequest(packet, mHandler);
        } else {
            DelistingSubscribePacket packet = new DelistingSubscribePacket();
            StringBuilder sb = new StringBuilder();
            sb.append(mTradeNormalEntrustView.getExchangeType()).append(",")
                    .append(mTradeNormalEntrustView.getStockAccount());
            packet.setBatchInfo(sb.toString());
            RequestAPI.preparePacket(packet);
            RequestAPI.sendRequest(packet, mHandler);
        }
    }

    private void processSignResults(DelistingSubscribePacket packet) {
        // A delist sign counts as successful only if error info is empty, error no is empty or
        // "0", and the error code is empty or "0". If error info is present, nothing is submitted
        // or toasted. The sign status is still saved.
        if (Tool.isEmpty(packet.getErrorInfo()) && ((Tool.isEmpty(packet.getErrorNo()) || "0".equals(packet.getErrorNo())))) {
            // On success the agreement is recorded for this exchange type and account, so the next
            // order skips the dialog, and the stored order is submitted. A non-zero code shows the
            // error result and re-enables the entrust button.
            if ("0".equals(packet.getErrorCode()) || Tool.isEmpty(packet.getErrorCode())) {
                TradeAccountUtils.setDelistSigned(mTradeNormalEntrustView.getExchangeType(), mTradeNormalEntrustView.getStockAccount());
                super.sendSubmitRequest(mSubmitTablePacket);
            } else {
                setEntrustEnable(true);
                showToast(packet.getErrorResult());
            }

        }
        // Sign status is saved whatever the reply's outcome.
        TradeAccountUtils.saveSignStatus();
    }

    /**
     * Success is judged by the error code alone: "0" or empty records the risk agreement and
     * submits the stored order. Any other code shows the error result and re-enables the entrust
     * button. In both cases the sign status is then saved.
     */
    private void processRiskSignResults(SecuSignRiskPacket packet) {
        if ("0".equals(packet.getErrorCode()) || Tool.isEmpty(packet.getErrorCode())) {
            TradeAccountUtils.setRiskSigned(mTradeNormalEntrustView.getExchangeType(), mTradeNormalEntrustView.getStockAccount());
            super.sendSubmitRequest(mSubmitTablePacket);
        } else {
            setEntrustEnable(true);
            showToast(packet.getErrorResult());
        }
        TradeAccountUtils.saveSignStatus();
    }

}
