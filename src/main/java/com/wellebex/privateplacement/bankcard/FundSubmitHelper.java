/*
 * Submits a bank-card fund order for the activity through a chain of asynchronous calls.
 * fundQuoteQuery looks up the fund code, then either changes the dividend method directly or goes
 * through fundSubmit to a subscribe, purchase or redeem request. After that trade,
 * fundModifyBonusOrSubmit optionally changes the dividend method, and crmCustFinish reports the
 * order to the CRM. Each server step continues only when the response code equals ETS-5BP0000, and
 * other codes or network failures end the chain with a toast. One loading dialog, opened at the
 * start, is shared across the chain, and UI work is posted to the main thread through
 * HandlerHelper.
 */
package com.wellebex.privateplacement.bankcard;

import android.widget.Toast;

import com.wellebex.privateplacement.base.HandlerHelper;
import com.wellebex.privateplacement.beans.CrmCustFinish;
import com.wellebex.privateplacement.beans.CrmOrderDetail;
import com.wellebex.privateplacement.beans.FundAccountLoginCheck;
import com.wellebex.privateplacement.beans.FundModifyBonus;
import com.wellebex.privateplacement.beans.FundPurchaseApply;
import com.wellebex.privateplacement.beans.FundQuoteQueryData;
import com.wellebex.privateplacement.beans.FundQuoteQueryDataS428;
import com.wellebex.privateplacement.beans.FundRedeem;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpCallback;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class FundSubmitHelper {

    /**
     * Activity that supplies the context for dialogs and toasts, and the fund account data that
     * crmCustFinish reads.
     */
    SelectBankCardActivity mSelectBankCardActivity;
    /**
     * Loading dialog, which is null after closemLoadingView because that method drops it once
     * dismissed.
     */
    private IdentifyingDialog mIdentifyingDialog;

    FundSubmitHelper(SelectBankCardActivity activity) {
        mSelectBankCardActivity = activity;
    }

    /**
     * Dispatches on confirm_type. "1" and "2" send the order amount plus fee as a subscribe or
     * purchase application, and "3" redeems the confirmed shares. "4" only shows an error, because
     * fundQuoteQuery sends that type to fundModifyBonus and never here. Any other value does
     * nothing.
     */
    void fundSubmit(String trade_account,String tafundcode, CrmOrderDetail.DataBean order) {
        String confirm_type = order.getConfirm_type();
        String money = String.valueOf(order.getF_confirmbalance());
        // Always gives two decimals and at least one integer digit, so 10050 becomes "10050.00"
        // and 0.5 becomes "0.50".
        DecimalFormat mWappedDecimalFormat = new DecimalFormat("#######0.00");
        switch (confirm_type) {
            case "1":
                // 认购申请
                float mBuyMoneyFloat = Float.parseFloat(order.getF_confirmbalance());
                float ssf0 = 0;
                // A missing or non-numeric option fee counts as zero, so only the bare balance is
                // sent.
                try {
                    ssf0 = Float.parseFloat(order.getOption_fee());
                } catch (Exception e) {
                    ssf0 = 0;
                }
                // The fee is added to the balance before formatting: balance "10000" and fee "50"
                // give 10050.0, which is sent as "10050.00". The sum passes through float, so
                // amounts with many significant digits can round.
                String buyMoneyString = mWappedDecimalFormat.format(BigDecimal.valueOf(mBuyMoneyFloat + ssf0).floatValue());
                // "A" is passed as the share type, and "NOPASSWORD" goes in the bankCode slot.
                fundSubscribeOrPurchaseApply(order, buyMoneyString, tafundcode, "A", trade_account, "NOPASSWORD");
                break;

            case "2":
                // 申购申请
                float mPurchaseMoneyFloat = Float.parseFloat(order.getF_confirmbalance());
                float ssf1 = 0;
                try {
                    ssf1 = Float.parseFloat(order.getOption_fee());
                } catch (Exception e) {
                    ssf1 = 0;
                }
                String mPurchaseMoneyString = mWappedDecimalFormat.format(BigDecimal.valueOf(mPurchaseMoneyFloat + ssf1).floatValue());
                fundSubscribeOrPurchaseApply(order, mPurchaseMoneyString, tafundcode, "A", trade_account, "NOPASSWORD");

                break;
            case "3":
                // 赎回
                fundRedeem(order, String.valueOf(order.getF_confirmshares()), tafundcode, "A", trade_account, "1");
                break;
            case "4":
                // 分红方式转换
                onFailure("订单状态错误！");

                break;
            default:
                break;
        }
    }

    /**
     * Opens the loading dialog, then queries the fund by its TA fund code. Product type "11" uses
     * the 428 variant of the query and response class, and every other type uses the plain one.
     * Both branches handle the reply the same way.
     */
    public void fundQuoteQuery(String trade_account, CrmOrderDetail.DataBean order) {
        String tafundcode = order.getC_tafundcode();
        showLoadingView();
        if (order.getC_pdttype().equals("11")) {
            PrivatePlacementOkHttpUtils.fundQuoteQuery428(tafundcode, new PrivatePlacementOkHttpCallback<FundQuoteQueryDataS428>() {
                @Override
                public void onSuccess(FundQuoteQueryDataS428 fundQuoteQueryData) {
                    // Inside these callbacks the unqualified onFailure resolves to the callback's
                    // own onFailure, so an error reply also closes the loading dialog before the
                    // toast.
                    if ("ETS-5BP0000".equals(fundQuoteQueryData.getCode())) {
                        if (fundQuoteQueryData.getRemittanceBalanceQuerys() != null && fundQuoteQueryData.getRemittanceBalanceQuerys().size() > 0) {
                            if ("4".equals(order.getConfirm_type())) {
                                // Only the first entry of the result list is used, and its fund
                                // code is passed on. Dividend-method changes skip the trade
                                // request and go straight to fundModifyBonus, with the query's
                                // response code given as the trade code.
                                fundModifyBonus(order.getOrder_no(),fundQuoteQueryData.getCode(),order.getBonus_method(),fundQuoteQueryData.getRemittanceBalanceQuerys().get(0).getFund_code(),"A",trade_account);

                            } else {
                                fundSubmit(trade_account, fundQuoteQueryData.getRemittanceBalanceQuerys().get(0).getFund_code(), order);
                            }
                        } else {
                           // An empty or absent result list is treated as an error and shown with
                           // the server's message.
                           onFailure("[基金直销]" + fundQuoteQueryData.getMessage());
                        }
                    } else {
                        onFailure("[基金直销]" + fundQuoteQueryData.getMessage());

                    }
                }

                @Override
                public void onFailure(String error) {
                    closemLoadingView();
                    // Qualified with FundSubmitHelper.this so the toast comes from the helper
                    // instead of recursing into this callback.
                    FundSubmitHelper.this.onFailure(error);

                }

                @Override
                public Class<FundQuoteQueryDataS428> getClassType() {
                    return FundQuoteQueryDataS428.class;
                }
            });
        } else {
            PrivatePlacementOkHttpUtils.fundQuoteQuery(tafundcode, new PrivatePlacementOkHttpCallback<FundQuoteQueryData>() {
                @Override
                public void onSuccess(FundQuoteQueryData fundQuoteQueryData) {
                    if ("ETS-5BP0000".equals(fundQuoteQueryData.getCode())) {
                        if (fundQuoteQueryData.getRemittanceBalanceQuerys() != null && fundQuoteQueryData.getRemittanceBalanceQuerys().size() > 0) {
                            if ("4".equals(order.getConfirm_type())) {
                                fundModifyBonus(order.getOrder_no(),fundQuoteQueryData.getCode(),order.getBonus_method(),fundQuoteQueryData.getRemittanceBalanceQuerys().get(0).getFund_code(),"A",trade_account);
                            } else {
                                fundSubmit(trade_account, fundQuoteQueryData.getRemittanceBalanceQuerys().get(0).getFund_code(), order);
                            }
                        } else {
                            onFailure("[基金直销]" + fundQuoteQueryData.getMessage());
                        }

                    } else {
                        onFailure("[基金直销]" + fundQuoteQueryData.getMessage());

                    }
                }

                @Override
                public void onFailure(String error) {
                    closemLoadingView();
                    FundSubmitHelper.this.onFailure(error);

                }

                @Override
                public Class<FundQuoteQueryData> getClassType() {
                    return FundQuoteQueryData.class;
                }
            });
        }

    }

    /**
     * Sends the subscribe or purchase application. On any reply it fires an anti-money-laundering
     * IP collection call for the allot number with type "2" and does not wait for it. The chain
     * then continues when the code matches.
     */
    private void fundSubscribeOrPurchaseApply(final CrmOrderDetail.DataBean order, final String money, final String FundCode, final String ShareType, final String TradeAccount, final String bankCode) {
        PrivatePlacementOkHttpUtils.fundSubscribeOrPurchaseApply(money, FundCode, ShareType, TradeAccount, order, bankCode, new PrivatePlacementOkHttpCallback<FundPurchaseApply>() {
            @Override
            public void onSuccess(final FundPurchaseApply fundPurchaseApply) {

                // This side call's outcome is only used to close the loading dialog, whichever way
                // it ends.
                PrivatePlacementOkHttpUtils.fundAntMoneyLaunderIpInfocollect(fundPurchaseApply.getAllot_no(), TradeAccount, "2", new PrivatePlacementOkHttpCallback<FundAccountLoginCheck>() {
                    @Override
                    public void onSuccess(FundAccountLoginCheck fundAccountLoginCheck) {
                        closemLoadingView();
                    }

                    @Override
                    public void onFailure(String error) {
                        closemLoadingView();

                    }

                    @Override
                    public Class<FundAccountLoginCheck> getClassType() {
                        return FundAccountLoginCheck.class;
                    }
                });
                if ("ETS-5BP0000".equals(fundPurchaseApply.getCode())) {
                    // The allot number from the application becomes the trade code for the later
                    // steps.
                    fundModifyBonusOrSubmit(order, fundPurchaseApply.getAllot_no(), FundCode, ShareType, TradeAccount);
                } else {
                    onFailure("[基金直销]" + fundPurchaseApply.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                closemLoadingView();
                FundSubmitHelper.this.onFailure(error);

            }

            @Override
            public Class<FundPurchaseApply> getClassType() {
                return FundPurchaseApply.class;
            }
        });
    }

    /**
     * Works like fundSubscribeOrPurchaseApply but without the IP collection call, and money here
     * holds the share count from fundSubmit.
     */
    private void fundRedeem(CrmOrderDetail.DataBean order, final String money, final String FundCode, final String ShareType, final String TradeAccount, String RedeemFlag) {
        PrivatePlacementOkHttpUtils.fundRedeem(money, FundCode, ShareType, TradeAccount, RedeemFlag, new PrivatePlacementOkHttpCallback<FundRedeem>() {
            @Override
            public void onSuccess(final FundRedeem fundPurchaseApply) {
                if ("ETS-5BP0000".equals(fundPurchaseApply.getCode())) {
                    fundModifyBonusOrSubmit(order, fundPurchaseApply.getAllot_no(), FundCode, ShareType, TradeAccount);
                } else {
                    onFailure("[基金直销]" + fundPurchaseApply.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                closemLoadingView();

                FundSubmitHelper.this.onFailure(error);

            }

            @Override
            public Class<FundRedeem> getClassType() {
                return FundRedeem.class;
            }
        });
    }

    /**
     * Changes the dividend method for the fund and share type. On a matching code it finishes the
     * CRM order with the given trade code and this reply's allot number.
     */
    final void fundModifyBonus(final String orderId, final String TradeCode, String bonus_method, final String FundCode, final String ShareType, final String TradeAccount) {
        // 修改分红接口
        PrivatePlacementOkHttpUtils.fundModifyBonus(bonus_method, FundCode, ShareType, TradeAccount, new PrivatePlacementOkHttpCallback<FundModifyBonus>() {
            @Override
            public void onSuccess(final FundModifyBonus fundModifyBonus) {
                if ("ETS-5BP0000".equals(fundModifyBonus.getCode())) {
                    crmCustFinish(orderId, TradeCode, fundModifyBonus.getAllot_no());
                } else {
                    onFailure("[基金直销]" + fundModifyBonus.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                closemLoadingView();

                FundSubmitHelper.this.onFailure(error);

            }

            @Override
            public Class<FundModifyBonus> getClassType() {
                return FundModifyBonus.class;
            }
        });
    }

    /**
     * When the order's change_bonus flag is "1", the dividend change runs after the trade and its
     * allot number goes to the CRM. Otherwise the CRM is told directly with an empty allot number.
     */
    final void fundModifyBonusOrSubmit(CrmOrderDetail.DataBean order, String TradeCode, final String FundCode, final String ShareType, final String TradeAccount) {
        // 修改分红接口
        if ("1".equals(order.getChange_bonus())) {
            String bonus_method = order.getBonus_method();
            fundModifyBonus(order.getOrder_no(), TradeCode, bonus_method, FundCode, ShareType, TradeAccount);
        } else {
            crmCustFinish(order.getOrder_no(), TradeCode, "");
        }
    }

    /**
     * Closes the loading dialog and shows the success dialog before the CRM call is made, so the
     * user sees success whatever the CRM replies.
     */
    final void crmCustFinish(String orderId, String TradeCode, String AlloNO) {
        closemLoadingView();
        onSuccess();
        //网络请求结束
        final String bank_account = mSelectBankCardActivity.getmFundOnLineBankAccountData().getBank_account();

        final String trade_account = mSelectBankCardActivity.getmFundOnLineBankAccountData().getTrade_account();
        PrivatePlacementOkHttpUtils.crmCustFinish(bank_account, trade_account, orderId, TradeCode, AlloNO, new PrivatePlacementOkHttpCallback<CrmCustFinish>() {
            @Override
            public void onSuccess(final CrmCustFinish crmCustFinish) {
                // Any code other than "0" triggers one resend with the same values and no
                // callback, so the second reply is not checked.
                if (!"0".equals(crmCustFinish.getCode())) {
                    PrivatePlacementOkHttpUtils.crmCustFinish(bank_account, trade_account, orderId, TradeCode, AlloNO, null);

                }
            }

            @Override
            public void onFailure(final String error) {
                // A network failure of the CRM call still shows a toast, after the success dialog
                // is already up.
                HandlerHelper.runOnUIThread(() -> Toast.makeText(mSelectBankCardActivity, error, Toast.LENGTH_SHORT).show());

            }

            @Override
            public Class<CrmCustFinish> getClassType() {
                return CrmCustFinish.class;
            }
        });


    }
    private void onSuccess(){
        // Posted to the UI thread because callers reach this from inside network callbacks.
        HandlerHelper.runOnUIThread(() -> mSelectBankCardActivity.showSubmitSuccessDialog());

    }
    final void onFailure(final String error) {

        // The text is either the network error or the server message, which the callers prefix
        // with "[基金直销]".
        HandlerHelper.runOnUIThread(() -> Toast.makeText(mSelectBankCardActivity, error, Toast.LENGTH_SHORT).show());
    }

    /**
     * If a dialog is already open, it is reused and only its tip text is refreshed, so repeated
     * calls show a single dialog.
     */
    private void showLoadingView() {
        if (mIdentifyingDialog == null) {
            mIdentifyingDialog = new IdentifyingDialog(mSelectBankCardActivity, false);
        }
        mIdentifyingDialog.setTips("请等待");
        if (mIdentifyingDialog.isShowing()) {
            return;
        }
        mIdentifyingDialog.show();
    }

    /**
     * Setting the field to null makes the next showLoadingView build a fresh dialog.
     */
    final void closemLoadingView() {
        if (mIdentifyingDialog != null) {
            mIdentifyingDialog.dismiss();
            mIdentifyingDialog = null;
        }
    }
}
