/*
 * Holds the detail fields of one product as ten Strings with no parsing or validation, so amounts
 * such as scale and minbuy and the date-like sitetime stay text for the reader to convert.
 */
package com.wellebex.winner.application.hsactivity.ninelattice.latticedate;

/**
 * The details of one product.
 */
public class ProductDetailsData {
    private String name;
    private String scale;
    private String shareType;
    private String sitetime;
    private String minbuy;
    private String manager;
    private String custodian;
    private String investrange;
    private String investstrategy;
    private String salesagency;

    /**
     * Leaves every field null, for callers that fill it through the setters.
     */
    public ProductDetailsData() {
    }

    /**
     * Ten String parameters in field order: name, scale, shareType, sitetime, minbuy, manager,
     * custodian, investrange, investstrategy, salesagency; a swap between any two compiles without
     * error.
     */
    public ProductDetailsData(String name, String scale, String shareType, String sitetime, String minbuy, String manager, String custodian, String investrange, String investstrategy, String salesagency) {
        this.name = name;
        this.scale = scale;
        this.shareType = shareType;
        this.sitetime = sitetime;
        this.minbuy = minbuy;
        this.manager = manager;
        this.custodian = custodian;
        this.investrange = investrange;
        this.investstrategy = investstrategy;
        this.salesagency = salesagency;
    }

    /**
     * Accessors read and write their fields unchanged; null passes through.
     */
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getScale() { return scale; }
    public void setScale(String scale) { this.scale = scale; }
    /**
     * shareType is the only camel-case name here; its accessors keep that spelling while the
     * others use all-lowercase names.
     */
    public String getShareType() { return shareType; }
    public void setShareType(String shareType) { this.shareType = shareType; }
    public String getSitetime() { return sitetime; }
    public void setSitetime(String sitetime) { this.sitetime = sitetime; }
    public String getMinbuy() { return minbuy; }
    public void setMinbuy(String minbuy) { this.minbuy = minbuy; }
    public String getManager() { return manager; }
    public void setManager(String manager) { this.manager = manager; }
    public String getCustodian() { return custodian; }
    public void setCustodian(String custodian) { this.custodian = custodian; }
    public String getInvestrange() { return investrange; }
    public void setInvestrange(String investrange) { this.investrange = investrange; }
    public String getInveststrategy() { return investstrategy; }
    public void setInveststrategy(String investstrategy) { this.investstrategy = investstrategy; }
    public String getSalesagency() { return salesagency; }
    public void setSalesagency(String salesagency) { this.salesagency = salesagency; }
}
