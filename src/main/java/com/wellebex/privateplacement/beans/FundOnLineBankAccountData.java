/*
 * Holds one bank-account entry (account status, number and name, bank identifiers, client and
 * trade accounts) plus an int mBackCardBg, and implements Parcelable so it can be passed between
 * Android components. writeToParcel and the Parcel constructor are a matched pair. Writing puts
 * ten Strings and then the int into the parcel in a fixed order, and CREATOR rebuilds the object
 * by reading them back in that same order.
 */
package com.wellebex.privateplacement.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class FundOnLineBankAccountData implements Parcelable{
    private String account_status;
    private String bank_account;
    private String bank_account_name;
    private String bank_name;
    private String bank_no;
    private String bank_no_value;
    private String bank_rela;
    private String busin_account;
    private String client_id;
    private String trade_account;
    /**
     * Stays 0 until setBankCardBg is called; it is the only int field, so it is written with
     * writeInt and read with readInt.
     */
    private int mBackCardBg;

    public String getAccount_status() {
        return account_status;
    }

    public void setAccount_status(String account_status) {
        this.account_status = account_status;
    }

    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public String getBank_account_name() {
        return bank_account_name;
    }

    public void setBank_account_name(String bank_account_name) {
        this.bank_account_name = bank_account_name;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_no() {
        return bank_no;
    }

    public void setBank_no(String bank_no) {
        this.bank_no = bank_no;
    }

    public String getBank_no_value() {
        return bank_no_value;
    }

    public void setBank_no_value(String bank_no_value) {
        this.bank_no_value = bank_no_value;
    }

    public String getBank_rela() {
        return bank_rela;
    }

    public void setBank_rela(String bank_rela) {
        this.bank_rela = bank_rela;
    }

    public String getBusin_account() {
        return busin_account;
    }

    public void setBusin_account(String busin_account) {
        this.busin_account = busin_account;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getTrade_account() {
        return trade_account;
    }

    public void setTrade_account(String trade_account) {
        this.trade_account = trade_account;
    }

    public void setBankCardBg(int mBackCardBg) {
        this.mBackCardBg = mBackCardBg;
    }

    public int getBackCardBg() {
        return mBackCardBg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.account_status);
        dest.writeString(this.bank_account);
        dest.writeString(this.bank_account_name);
        dest.writeString(this.bank_name);
        dest.writeString(this.bank_no);
        dest.writeString(this.bank_no_value);
        dest.writeString(this.bank_rela);
        dest.writeString(this.busin_account);
        dest.writeString(this.client_id);
        dest.writeString(this.trade_account);
        dest.writeInt(this.mBackCardBg);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so this
     * empty one keeps new FundOnLineBankAccountData() available to code that fills entries through
     * setters.
     */
    public FundOnLineBankAccountData() {
    }

    protected FundOnLineBankAccountData(Parcel in) {
        this.account_status = in.readString();
        this.bank_account = in.readString();
        this.bank_account_name = in.readString();
        this.bank_name = in.readString();
        this.bank_no = in.readString();
        this.bank_no_value = in.readString();
        this.bank_rela = in.readString();
        this.busin_account = in.readString();
        this.client_id = in.readString();
        this.trade_account = in.readString();
        this.mBackCardBg = in.readInt();
    }

    /**
     * Android finds this public static final field named CREATOR by reflection when unparcelling,
     * so its name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<FundOnLineBankAccountData> CREATOR = new Parcelable.Creator<FundOnLineBankAccountData>() {
        @Override
        public FundOnLineBankAccountData createFromParcel(Parcel source) {
            return new FundOnLineBankAccountData(source);
        }

        @Override
        public FundOnLineBankAccountData[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new FundOnLineBankAccountData[size];
        }
    };
}
