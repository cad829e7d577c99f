/*
 * Holds eight String fields describing a held product, with no parsing or checks, so values that
 * look numeric, such as the share counts and net values, stay text that any reader must convert
 * itself.
 */
package com.wellebex.winner.application.hsactivity.ninelattice.latticedate;

/**
 * One product held by the user, as the product server lists it.
 */
public class MyProductData {
    private String user_name;
    private String fund_code;
    private String share_type;
    private String product_netvalue;
    private String product_name;
    private String confirm_share;
    private String net_value;
    private String id;

    /**
     * Leaves every field null, for filling through the setters.
     */
    public MyProductData() {
    }

    /**
     * Arguments map to fields in declaration order; since all eight are Strings, two swapped
     * arguments still compile and land in the wrong fields.
     */
    public MyProductData(String user_name, String fund_code, String share_type, String product_netvalue, String product_name, String confirm_share, String net_value, String id) {
        this.user_name = user_name;
        this.fund_code = fund_code;
        this.share_type = share_type;
        this.product_netvalue = product_netvalue;
        this.product_name = product_name;
        this.confirm_share = confirm_share;
        this.net_value = net_value;
        this.id = id;
    }

    /**
     * Each accessor pair reads or writes its field as is; null and empty strings pass through
     * unchanged.
     */
    public String getUser_name() { return user_name; }
    public void setUser_name(String user_name) { this.user_name = user_name; }
    public String getFund_code() { return fund_code; }
    public void setFund_code(String fund_code) { this.fund_code = fund_code; }
    public String getShare_type() { return share_type; }
    public void setShare_type(String share_type) { this.share_type = share_type; }
    /**
     * product_netvalue and net_value are separate fields, each with its own accessor pair; neither
     * is derived from the other.
     */
    public String getProduct_netvalue() { return product_netvalue; }
    public void setProduct_netvalue(String product_netvalue) { this.product_netvalue = product_netvalue; }
    public String getProduct_name() { return product_name; }
    public void setProduct_name(String product_name) { this.product_name = product_name; }
    public String getConfirm_share() { return confirm_share; }
    public void setConfirm_share(String confirm_share) { this.confirm_share = confirm_share; }
    public String getNet_value() { return net_value; }
    public void setNet_value(String net_value) { this.net_value = net_value; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
}
