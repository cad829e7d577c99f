/*
 * Holds four text values for a refund row: time, amount, account and state. The constructor sets
 * all four, and each can be replaced through its setter. Nothing is formatted or checked, so any
 * value, null included, is stored as given.
 */
package com.wellebex.privateplacement.refund;

public class RefundDetailsBean {

    private String mRefundTime;
    private String mRefundAmountValue;
    private String mRefundAccountValue;
    private String mRefundState;

    /**
     * Arguments are stored in the order time, amount, account, state; swapping two strings still
     * compiles but mislabels the row.
     */
    public RefundDetailsBean(String refundTime, String refundAmountValue, String refundAccountValue, String refundState) {
        this.mRefundTime = refundTime;
        this.mRefundAmountValue = refundAmountValue;
        this.mRefundAccountValue = refundAccountValue;
        this.mRefundState = refundState;
    }

    public String getRefundTime() {
        return mRefundTime;
    }

    public void setRefundTime(String refundTime) {
        mRefundTime = refundTime;
    }

    public String getRefundAmountValue() {
        return mRefundAmountValue;
    }

    public void setRefundAmountValue(String refundAmountValue) {
        mRefundAmountValue = refundAmountValue;
    }

    public String getRefundAccountValue() {
        return mRefundAccountValue;
    }

    public void setRefundAccountValue(String refundAccountValue) {
        mRefundAccountValue = refundAccountValue;
    }

    public String getRefundState() {
        return mRefundState;
    }

    public void setRefundState(String refundState) {
        mRefundState = refundState;
    }
}
