/*
 * Holds one product's detail fields and uses Gson to turn JSON text into one such object or a list
 * of them. Gson fills fields by reflection on their names, so JSON keys must match field names
 * such as productName exactly. A key that is absent leaves null for strings and 0 for numbers. The
 * two FromKey parsers first read the text stored under one key of an outer object with org.json,
 * then pass it to Gson. On a JSONException the single-object form returns null and the list form
 * an empty list.
 */
package com.wellebex.winner.application.hsactivity.productstore.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LicaiProductDetialInfoBean {

    private String productName;
    private String productCode;
    private String startDate;
    private String endDate;
    private String status;
    private String type;
    private String riskLevel;
    private String issuer;
    private String interestDate;
    private String saleStartDate;
    private String saleEndDate;
    private String buyLimit;
    private String description;
    /**
     * The int fields accept only whole JSON numbers. A value such as 1000.5 for minAmount makes
     * Gson throw JsonSyntaxException, which no parser here catches.
     */
    private int term;
    private int holdingDays;
    private int minAmount;
    private int maxAmount;
    private String interestType;
    private String benchmark;
    private String updateTime;
    /**
     * Gson reads this and the other double fields from JSON numbers, so fractional values such as
     * 4.35 are kept as given.
     */
    private double expectedReturn;
    private String currency;
    private String safetyLevel;
    private double totalScale;
    private String channel;
    private String remark;

    private double yieldRate;




    /**
     * Maps the whole string to one bean. Gson returns null for a null or empty string and throws
     * an unchecked JsonSyntaxException for malformed JSON.
     */
    public static LicaiProductDetialInfoBean parseBean(String param) {


        Gson gson = new Gson();

        return gson.fromJson(param,LicaiProductDetialInfoBean.class);
    }

    public static LicaiProductDetialInfoBean parseBeanFromKey(String param,String key) {

        try {
            // A malformed outer object and a missing key both throw JSONException, which is caught
            // below so the method returns null. When the value under the key is a nested object,
            // getString gives its JSON text, which Gson then parses.
            JSONObject jsonObject = new JSONObject(param);
            Gson gson = new Gson();
            return gson.fromJson(jsonObject.getString(key),LicaiProductDetialInfoBean.class);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }



    public static List<LicaiProductDetialInfoBean> parseBeanList(String param) {

        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the full element type, which a plain class
        // literal would lose to erasure. This lets Gson build beans rather than generic maps.
        Type type = new TypeToken<ArrayList<LicaiProductDetialInfoBean>>(){}.getType();
        return gson.fromJson(param,type);
    }

    /**
     * Example: for param {"list":[{"productName":"A","term":90}]} and key "list", the result is a
     * one-element list. Its bean has productName "A" and term 90, with every other field at its
     * default.
     */
    public static List<LicaiProductDetialInfoBean> parseBeanListFromKey(String param,String key) {
        try {
            JSONObject jsonObject = new JSONObject(param);
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<LicaiProductDetialInfoBean>>(){}.getType();
            return gson.fromJson(jsonObject.getString(key),type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Unlike parseBeanFromKey, a JSONException here yields an empty list, so callers can loop
        // over the result without a null check. Gson's own exceptions still propagate.
        return new ArrayList<LicaiProductDetialInfoBean>();
    }


    //   getter  setter

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Reads the type field. Gson fills fields directly, so getter names have no effect on parsing.
     */
    public String getType2() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public String getInterestDate() {
        return interestDate;
    }

    public void setInterestDate(String interestDate) {
        this.interestDate = interestDate;
    }

    public String getSaleStartDate() {
        return saleStartDate;
    }

    public void setSaleStartDate(String saleStartDate) {
        this.saleStartDate = saleStartDate;
    }

    public String getSaleEndDate() {
        return saleEndDate;
    }

    public void setSaleEndDate(String saleEndDate) {
        this.saleEndDate = saleEndDate;
    }

    public String getBuyLimit() {
        return buyLimit;
    }

    public void setBuyLimit(String buyLimit) {
        this.buyLimit = buyLimit;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getTerm() {
        return term;
    }

    public void setTerm(int term) {
        this.term = term;
    }

    public int getHoldingDays() {
        return holdingDays;
    }

    public void setHoldingDays(int holdingDays) {
        this.holdingDays = holdingDays;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(int minAmount) {
        this.minAmount = minAmount;
    }

    public int getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(int maxAmount) {
        this.maxAmount = maxAmount;
    }

    public String getInterestType() {
        return interestType;
    }

    public void setInterestType(String interestType) {
        this.interestType = interestType;
    }

    public String getBenchmark() {
        return benchmark;
    }

    public void setBenchmark(String benchmark) {
        this.benchmark = benchmark;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public double getExpectedReturn() {
        return expectedReturn;
    }

    public void setExpectedReturn(double expectedReturn) {
        this.expectedReturn = expectedReturn;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getSafetyLevel() {
        return safetyLevel;
    }

    public void setSafetyLevel(String safetyLevel) {
        this.safetyLevel = safetyLevel;
    }

    public double getTotalScale() {
        return totalScale;
    }

    public void setTotalScale(double totalScale) {
        this.totalScale = totalScale;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

     public double getYieldRate() {
         return yieldRate;
     }

     public void setYieldRate(double yieldRate) {
         this.yieldRate = yieldRate;
     }
 }
