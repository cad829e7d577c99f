package com.wellebex.winner.application.hsactivity.quote.kline;

/**
 * One buy/sell point of the K-line: the product code, the trade date (yyyyMMdd) and the futures direction (1 buy; 2, 4, 5 sell).
 */
public class KlineBSBean {
    private String prod_code;
    private long data_date;
    private String futures_direction;

    public String getProd_code() { return prod_code; }
    public void setProd_code(String prod_code) { this.prod_code = prod_code; }
    public long getData_date() { return data_date; }
    public void setData_date(long data_date) { this.data_date = data_date; }
    public String getFutures_direction() { return futures_direction; }
    public void setFutures_direction(String futures_direction) { this.futures_direction = futures_direction; }
}
