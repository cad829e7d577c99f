/*
 * Holds one security's quote and order data for trading screens and turns raw prices into display
 * strings. A stock is identified by a CodeInfo, a StockInfoNew, or both, as setCodeAndType builds
 * them; most price getters take the StockInfoNew path when it is present and fall back to CodeInfo
 * otherwise. The change and change-percent getters pick their reference price from the
 * "funck_price_compare" runtime setting, reread on each call, and fall back to the open price when
 * that reference is zero. Prices should be set before setCapitalizationTotal, which computes
 * market value only once, and some getters write rounded or cached values back into fields.
 */
package com.wellebex.winner.model;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.colligate.FormatUtils;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.search.H5DataCenter;
import com.wellebex.winner.tools.Tool;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 封装交易中使用的股票相关信息
 */
public class Stock implements Serializable {

    private static final long serialVersionUID = 8126192730607746853L;

    private String		contractCode;

    private String		sellAmount;
    private String		buyAmount;

    private String		sellPrice;
    private String		buyPrice;

    private int			seq					= 0;											// 用于排序
    private int			stopFlag			= 0;
    private String		amount				= "0";											// 委托数量
    private double		money				= 0;											// 资金

    private double		m_fPrevPrice;

    private double		m_fNewPirce;

    private double		m_ZhangdieFu;

    private double		m_Zhangdie;
    // 持仓
    private double		m_ChiCang;

    // 日增
    private String		m_RiZeng;

    private double		m_highLimmitPirce;

    private double		m_LowLimmitPirce;
 
    private int			m_ZuoChiCangLiang;

    private String		m_sAnyPersent;

    /**
     * Bit set of status marks, replaced as a whole by setSpecialMarker and tested bit by bit by
     * the isX methods against the constants declared further down.
     */
    private long			special;

    private String	mStockName;

    private CodeInfo	mCodeInfo;
    
    private double		m_fPrevSettlementPrice;
    
    private String     stockKind			= "";
    
    protected long     expireDate;
    
    private String     callOrPut;
    private String     exercisePirce;
    
    /**
     * 标的证券
     */
    private String   underlying;
    private double highPrice;
    private double lowPrice;
    /**
     * 流通总市值
     */
    private double capitalizationTotal;

	/**
	 * Market value is computed here and nowhere else, so later price updates do not change it;
	 * call this after the prices are set. It uses the new price, or the previous close when the
	 * new price is 0, e.g. 2000 with new price 0 and previous close 3.5 gives 7000.
	 */
	public void setCapitalizationTotal(double capitalizationTotal) {
		this.capitalizationTotal = capitalizationTotal;
		if(m_fNewPirce == 0){
			shizhi = capitalizationTotal*m_fPrevPrice;
		}else{
			shizhi = capitalizationTotal*m_fNewPirce;
		}
		
		
	}

	public String getShizhiStr() {
		// A value of 0, which is also the state before setCapitalizationTotal is called, is shown
		// as "--" rather than a formatted zero.
		if(shizhi == 0){
			return "--";
		}
		return FormatUtils.formatLargeNumber(shizhi);
	}

	public double getShizhi() {
		return shizhi;
	}

    /**
     * 市值
     */
	private double shizhi;

	/**
	 * Read from the runtime config when the object is built, but the change getters reread it
	 * before use, so a setting changed at runtime takes effect on the next call.
	 */
	private String     priceCompareMode = WinnerApplication.getInstance().getRuntimeConfig()
            .getConfigValue("funck_price_compare");
	public void setHighPrice(double highPrice) {
		this.highPrice = highPrice;
	}

	private OtherForienStock otherForienStock;

    /**
     * @return the lowPrice
     */
    public double getLowPrice() {
        return lowPrice;
    }

    /**
     * @param lowPrice
     *            the lowPrice to set
     */
    public void setLowPrice(double lowPrice) {
        this.lowPrice = lowPrice;
    }

    /**
     * @return the highPrice
     */
    public double getHighPrice() {
        return highPrice;
    }

    /**
     * The no-argument constructor leaves both code infos null, so getCode returns "" and
     * getCodeType returns -1 until one is set.
     */
    public Stock() {

    }

    /**
     * Sets only the CodeInfo; getStockTypeCode stays null, so the getters take their CodeInfo
     * path.
     */
    public Stock(CodeInfo codeInfo) {
        super();
        this.mCodeInfo = codeInfo;
    }
    private StockInfoNew mCodeInfoNew;
    
    public StockInfoNew getmCodeInfoNew() {
		return mCodeInfoNew;
	}

	public void setmCodeInfoNew(StockInfoNew mCodeInfoNew) {
		this.mCodeInfoNew = mCodeInfoNew;
	}
	/**
	 * Sets only the StockInfoNew; getCode still returns "" and equals treats the stock as having
	 * no code.
	 */
	public Stock(StockInfoNew codeInfo) {
        super();
        this.mCodeInfoNew = codeInfo;
    }

    public void setCodeInfo(CodeInfo codeInfo) {
        this.mCodeInfo = codeInfo;
    }

    public CodeInfo getCodeInfo() {
        return this.mCodeInfo;
    }

    public void setStockName(String stockName) {
        // The name is passed through Tool.formatName and then trimmed, so the stored name can
        // differ from the argument.
        this.mStockName = Tool.formatName(stockName).trim();
    }

    public String getStockName() {
        return this.mStockName;
    }

    public String getCode() {
        // Reads only the CodeInfo, so a stock built from StockInfoNew alone yields "" here.
        if (null == this.mCodeInfo)
            return "";
        else
            return this.mCodeInfo.getCode();
    }

    public int getCodeType() {
        if (null == this.mCodeInfo)
            return -1;
        else
            return this.mCodeInfo.getCodeType();
    }

    public String getStockKind() {
        // When a StockInfoNew with a code is present, the kind is recomputed from that code on
        // every call and overwrites whatever setStockKind stored; the setter's value is returned
        // only without one.
        if (mCodeInfoNew != null && mCodeInfoNew.getCode() != null) {
            stockKind = Tool.getStockKind(mCodeInfoNew.getCode());
        }
        return stockKind;
    }

    public void setStockKind(String stockKind) {
        this.stockKind = stockKind;
    }
    
    public void setPrevClosePrice(double prevPirce) {
        this.m_fPrevPrice = prevPirce;
    }

    public double getPrevClosePrice() {
        return this.m_fPrevPrice;
    }
    
    
	
	public double getM_OpenPrice() {
		return m_OpenPrice;
	}

	public void setM_OpenPrice(double m_OpenPrice) {
		this.m_OpenPrice = m_OpenPrice;
	}

	private double m_OpenPrice;
    public void setChiCang(double ChiCang) {
        this.m_ChiCang = ChiCang;
    }

    public double getChiCang() {
        return this.m_ChiCang;
    }

    public void setRiZeng(String riZeng) {
        this.m_RiZeng = riZeng;
    }
    
    
	public double getM_highLimmitPirce() {
		return m_highLimmitPirce;
	}

	public void setM_highLimmitPirce(double m_highLimmitPirce) {
		this.m_highLimmitPirce = m_highLimmitPirce;
	}

    public double getM_LowLimmitPirce() {
		return m_LowLimmitPirce;
	}

	public void setM_LowLimmitPirce(double m_LowLimmitPirce) {
		this.m_LowLimmitPirce = m_LowLimmitPirce;
	}

	public String getRiZeng() {
        return m_RiZeng;
    }

    public void setZuoChiCangLiang(int liang) {
        this.m_ZuoChiCangLiang = liang;
    }

    public int getZuoChiCangLiang() {
        return this.m_ZuoChiCangLiang;
    }
    
    public void setZhangdieFu(double m_Zhangdie_fu) {
        this.m_ZhangdieFu = m_Zhangdie_fu;
    }

    public double getZhangdieFu() {
        return this.m_ZhangdieFu;
    }

    public String getPrevPriceStr() {
        if (null == this.mCodeInfo)
            return "";

        // Formatted with the price pattern that QuoteSimpleInitPacket chooses for this code;
        // without a CodeInfo the result is "".
        return (QuoteSimpleInitPacket.getPriceFormat(mCodeInfo).format(this.m_fPrevPrice));
    }
    
    public void setNewPrice(double newPirce) {
        m_fNewPirce = newPirce;
    }

    public double getNewPrice() {
        return m_fNewPirce;
    }

    public void setM_Zhangdie(Double m_Zhangdie) {
        this.m_Zhangdie = m_Zhangdie;
    }

    public String getNewPriceStr() {
        // On this path a zero price is not turned into "--"; foreign stock, foreign index and
        // three-decimal types return the raw double text, e.g. "12.5".
        if (mCodeInfoNew != null) {
            if (Tool.isForeignStockType(mCodeInfoNew.getStockTypeCode())
                    || Tool.isForeignIndexType(mCodeInfoNew.getStockTypeCode())
                    || Tool.isThreeDecimalType(mCodeInfoNew.getStockTypeCode())) {
                return "" + m_fNewPirce;
            }
            // Other types are rounded to the decimal count that H5DataCenter holds for the stock
            // type code.
            int scale_price = H5DataCenter.getInstance().getPriceScale(mCodeInfoNew.getStockTypeCode());
            return Tool.formatDecimal(scale_price, "" + m_fNewPirce);
        } else {
            // Only the CodeInfo path maps a missing code or a zero price to "--".
            if (null == this.mCodeInfo || m_fNewPirce == 0.00) {
                return "--";
            }

            return (QuoteSimpleInitPacket.getPriceFormat(mCodeInfo).format(this.m_fNewPirce));
        }
    }

    public String getUpDownNum() {
        if (null == mCodeInfoNew && null == mCodeInfo)
            return "";

        // The scale is looked up once from the stock type code, which is null when only a CodeInfo
        // is set, and reused by the formatted branches below.
        int scalePrice = H5DataCenter.getInstance().getPriceScale(getStockTypeCode());
        if (mCodeInfoNew != null
                && (Tool.isForeignStockType(mCodeInfoNew.getStockTypeCode()) 
                        || Tool.isForeignIndexType(mCodeInfoNew.getStockTypeCode()))) {

            // This branch reads the change from the OtherForienStock, so setOtherForienStock must
            // have been called first; other foreign types subtract the previous close.
            if (Tool.isOtherForeignType(mCodeInfoNew.getStockTypeCode())) {
                return Tool.formatNumber(otherForienStock.getPx_change(), scalePrice);
            } else {
                return Tool.formatNumber(m_fNewPirce - m_fPrevPrice, scalePrice);
            }
        } 
        
        else if (mCodeInfoNew != null && Tool.isThreeDecimalType(mCodeInfoNew.getStockTypeCode())) {
            // Example: new 1.2 and previous 1.15 give "0.050"; a new price of 0 after rounding
            // gives "--".
            DecimalFormat format = new DecimalFormat("#0.000");
            // This writes the rounded values back into the stored prices, so calling this getter
            // changes the object. The difference returned below is formatted to three decimals.
            m_fNewPirce = Double.parseDouble(format.format(m_fNewPirce));
            m_fPrevPrice = Double.parseDouble(format.format(m_fPrevPrice));
            if (m_fNewPirce == 0.00) {
                return "--";
            } else {
                return format.format(m_fNewPirce - m_fPrevPrice);
            }
        }
        
        
        else if (mCodeInfoNew != null) {
            // On this path the difference is returned as plain double text with no scale, e.g. new
            // 10.5 and previous 10.0 give "0.5"; a compare mode other than the two checked ends at
            // the final "".
            priceCompareMode = WinnerApplication.getInstance().getRuntimeConfig()
                    .getConfigValue("funck_price_compare");
            if ("昨收".equals(priceCompareMode)) {
                if (Tool.isZero(m_fPrevPrice)) {
                    // With no previous close the open price is the reference, e.g. new 10.2 and
                    // open 10.0 give about 0.2.
                    return "" + (m_fNewPirce - m_OpenPrice);
                }
                return "" + (m_fNewPirce - m_fPrevPrice);
            } else if ("昨结".equals(priceCompareMode)) {
                if (Tool.isZero(m_fPrevSettlementPrice)) {
                    return "" + (m_fNewPirce - m_OpenPrice);
                }
                return "" + (m_fNewPirce - m_fPrevSettlementPrice);
            }
        }else{
            // 1. 判断现价是否为空，若是返回
            if (null == mCodeInfo || m_fNewPirce == 0.00) {
                return "--";
            }
            // 查看代码长度，长度大于6位，进行返回
            if (getCode().length() > 6) {
                // In this branch the reference is the previous settlement price whatever the
                // compare mode, and the difference is rounded to the looked-up scale.
                return Tool.formatNumber(m_fNewPirce - ((m_fPrevSettlementPrice)), scalePrice);
            } else {
                priceCompareMode = WinnerApplication.getInstance().getRuntimeConfig()
                        .getConfigValue("funck_price_compare");
                if ("昨收".equals(priceCompareMode)) {
                    if (Tool.isZero(m_fPrevPrice)) {
                        return Tool.formatNumber(m_fNewPirce - m_OpenPrice, scalePrice);
                    }
                    return Tool.formatNumber(m_fNewPirce - m_fPrevPrice, scalePrice);
                } else if ("昨结".equals(priceCompareMode)) {
                    if (Tool.isZero(m_fPrevSettlementPrice)) {
                        return Tool.formatNumber(m_fNewPirce - m_OpenPrice, scalePrice);
                    }
                    return Tool.formatNumber(m_fNewPirce - (m_fPrevSettlementPrice), scalePrice);
                }
            }
        }
        // Reached when the compare mode matches neither value, so callers get an empty string
        // rather than "--".
        return "";
    }
    
    /**
     * 
     * @方法描述：获取涨跌额
     * 
     * @return
     */
    public double getUpDownFloatNumNew(){
        // Returns the change as a number; stocks whose type Tool.isPrevCloseType accepts are
        // measured against the previous close even in settlement mode.
        priceCompareMode = WinnerApplication.getInstance().getRuntimeConfig()
                .getConfigValue("funck_price_compare");

        if ("昨收".equals(priceCompareMode) || Tool.isPrevCloseType(getStockTypeCode())) {

            if (m_fNewPirce == 0.00 || m_fPrevPrice == 0.00) {
                // If either price is zero, the change is taken from the open only when a new price
                // exists; with no new price the method falls through and returns 0.
                if (m_fNewPirce != 0.00) {
                    return m_fNewPirce - m_OpenPrice;
                }
            } else {
                return m_fNewPirce - m_fPrevPrice;
            }
        } else if ("昨结".equals(priceCompareMode)) {
            if (m_fNewPirce == 0.00 || m_fPrevSettlementPrice == 0.00) {
               if (m_fNewPirce != 0.00) {
                    return m_fNewPirce - m_OpenPrice;
                }
            } else {
                return m_fNewPirce - (m_fPrevSettlementPrice);
            }
        }

        // A zero new price, or a compare mode matching neither value, yields 0 rather than an
        // error marker.
        return 0;
    }

    public void setAnyPersent(String anyPer) {
        this.m_sAnyPersent = anyPer;
    }
    
    /*
     * 根据昨收/昨结算/开盘来计算涨跌幅
     */
    public String getAnyPersent() {
    	// Returns a percentage string and stores it in m_sAnyPersent, overwriting any value from
    	// setAnyPersent; the early "--" and "0.00" returns leave that field unchanged.
    	priceCompareMode = WinnerApplication.getInstance().getRuntimeConfig()
                .getConfigValue("funck_price_compare");
        if (mCodeInfo == null && mCodeInfoNew == null)
            return "--";
        else {
            if (m_fNewPirce == 0.00) {
                return "--";
            }
            // Other foreign types take the rate from the OtherForienStock, which must be set,
            // scaled by 100 and shown with 2 decimals, e.g. 0.0123 gives "1.23".
            if (mCodeInfoNew != null && Tool.isOtherForeignType(mCodeInfoNew.getStockTypeCode())) {
                return Tool.formatDecimal(2, "" + otherForienStock.getPx_change_rate() * 100.0F);
            }
            if ("昨收".equals(priceCompareMode)) {
                // Example in close mode: new 10.5 and previous close 10 give 0.5 * 100 / 10 = 5
                // before formatting; with no previous close the open is the base, and "0.00" is
                // returned if that is zero too.
                if (Tool.isZero(m_fPrevPrice)) {
                    if (Tool.isZero(m_OpenPrice)) {
                        return "0.00";
                    }
                    m_sAnyPersent = ""
                            + Tool.getDecimalFormat().format(((m_fNewPirce - m_OpenPrice) * 100 / m_OpenPrice));
                } else {
                    m_sAnyPersent = ""
                            + Tool.getDecimalFormat().format(((m_fNewPirce - m_fPrevPrice) * 100 / m_fPrevPrice));
                }
            } else {
                // Any mode other than the close mode uses the previous settlement as the base;
                // when it is zero, three-decimal and prev-close types switch to the previous close
                // and the rest to the open.
                if (Tool.isZero(m_fPrevSettlementPrice)) {
                    if (mCodeInfoNew != null && (Tool.isThreeDecimalType(mCodeInfoNew.getStockTypeCode())
                            || Tool.isPrevCloseType(mCodeInfoNew.getStockTypeCode()))) {
                        if (Tool.isZero(m_fPrevPrice)) {
                            return "0.00";
                        }
                        m_sAnyPersent = ""
                                + Tool.getDecimalFormat().format(
                                        ((m_fNewPirce - m_fPrevPrice) * 100 / m_fPrevPrice));
                        return m_sAnyPersent;
                    }
                    if (Tool.isZero(m_OpenPrice)) {
                        return "0.00";
                    }
                    m_sAnyPersent = ""
                            + Tool.getDecimalFormat().format(((m_fNewPirce - m_OpenPrice) * 100 / m_OpenPrice));
                } else {
                    m_sAnyPersent = ""
                            + Tool.getDecimalFormat().format(
                                    ((m_fNewPirce - m_fPrevSettlementPrice) * 100 / m_fPrevSettlementPrice));
                }
            }
            return m_sAnyPersent;
        }
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }

        if (this == obj) {
            return true;
        }

        
        // Exact class match, so a subclass instance never equals a plain Stock.
        if (this.getClass() != obj.getClass())
            return false;

        Stock other = (Stock) Stock.class.cast(obj);

        // Equality depends only on the CodeInfo: prices and the StockInfoNew are ignored, and two
        // stocks with no CodeInfo are equal.
        if (null == mCodeInfo) {
            if (null != other.getCodeInfo()) {
                return false;
            }
        } else {
            // 比较两对象
            if (!mCodeInfo.equals(other.getCodeInfo())) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same CodeInfo that equals compares, keeping the two consistent for hash-based
        // collections.
        return null == mCodeInfo ? 0 : mCodeInfo.hashCode();
    }

    public boolean isA2HK() {
        // Each flag test masks one bit, e.g. special 0x12 makes isA2HK and isRisk true and the
        // other four false.
        return (special & Stock.A2HK) > 0;
    }

    public boolean isExit() {
        return (special & Stock.EXITMARK) > 0;
    }

    public boolean isHK2A() {
        return (special & Stock.HK2A) > 0;
    }

    public boolean isMarginMoney() {
        return (special & Stock.MARGINMONEY) > 0;
    }

    public boolean isMarginStock() {
        return (special & Stock.MARGINSTOCK) > 0;
    }

    public boolean isRisk() {
        return (special & Stock.RISKMARK) > 0;
    }

    public void setSpecialMarker(long markValue) {
        this.special = markValue;
    }

    public void setPrevSettlementPrice(double settlementPrice) {
        this.m_fPrevSettlementPrice = settlementPrice;
    }

    public double getPrevSettlementPrice() {
        return this.m_fPrevSettlementPrice;
    }

    public String getPrevSettlementPriceStr() {
        if (null == this.mCodeInfo)
            return "";

        return (QuoteSimpleInitPacket.getPriceFormat(mCodeInfo).format(this.m_fPrevSettlementPrice));
    }

    /*
     * 标记股票退市
     */
    final static int	EXITMARK	= 0x01;
    /*
     * 风险警示
     */
    final static int	RISKMARK	= 0x02;
    /*
     * 进入担保品标记
     */
    final static int	MARGINMONEY	= 0x04;
    /*
     * 标的证券
     */
    final static int	MARGINSTOCK	= 0X08;
    /*
     * 可转股票 A股转港股
     */
    final static int	A2HK		= 0X10;
    /*
     * 可退股票 港股转A股
     */
    final static int	HK2A		= 0X20;

    public void setStopFlag(int flag) {
        this.stopFlag = flag;
    }

    public int getStopFlag() {
        return this.stopFlag;
    }

    public String getZDFnum() {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");// 构造方法的字符格式这里如果小数不足2位,会以0补足.
        // The absolute difference is multiplied by 1000 and prefixed with its sign, e.g. previous
        // 10.00 and new 10.05 give "+50.00"; equal prices give "--".
        if (m_fPrevPrice > m_fNewPirce) {

            return "-" + decimalFormat.format((m_fPrevPrice - m_fNewPirce) * 1000);

        } else if (m_fNewPirce > m_fPrevPrice) {
            return "+" + decimalFormat.format((m_fNewPirce - m_fPrevPrice) * 1000);

        } else {
            return "--";
        }
    }

    public String getQHZDFnum() {
        if (m_fPrevPrice > m_fNewPirce) {

            // Same sign and scaling as getZDFnum, but rounded through totalMoney.
            return "-" + totalMoney((m_fPrevPrice - m_fNewPirce) * 1000);

        } else if (m_fNewPirce > m_fPrevPrice) {
            return "+" + totalMoney((m_fNewPirce - m_fPrevPrice) * 1000);

        } else {
            return "--";
        }
    }

    public String totalMoney(double value) {
        // Rounds half-up to 3 places with BigDecimal, then DecimalFormat cuts to 2 places, e.g.
        // 12.3456 becomes 12.346 and then "12.35".
        BigDecimal b = new BigDecimal(value);
        value = b.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(value);
    }
    
    public String getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getBuyAmount() {
        return buyAmount;
    }

    public void setBuyAmount(String buyAmount) {
        this.buyAmount = buyAmount;
    }

    public double getTotalMoney() {
        return money;
    }

    public void setTotalMoney(double money) {
        this.money = money;
    }

    public String getSellAmount() {
        return sellAmount;
    }

    public void setSellAmount(String sellAmount) {
        this.sellAmount = sellAmount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * @param otherForienStock
     *            the otherForienStock to set
     */
    public void setOtherForienStock(OtherForienStock otherForienStock) {
        this.otherForienStock = otherForienStock;
    }

    /**
     * @return the otherForienStock
     */
    public OtherForienStock getOtherForienStock() {
        return otherForienStock;
    }

    public long getSpecialMarker() {
        return special;
    }

    public String getStockTypeCode() {
    	// Null when only a CodeInfo is set; several getters use this to choose their branch.
    	if(mCodeInfoNew!=null){
    		return mCodeInfoNew.getStockTypeCode();
    	}else{
    		return null;
    	}
    }

  

    public String getCallOrPut() {
        return callOrPut;
    }

    public void setCallOrPut(String callOrPut) {
        this.callOrPut = callOrPut;
    }

    public String getExercisePirce() {
        return exercisePirce;
    }

    public void setExercisePirce(String exercisePirce) {
        this.exercisePirce = exercisePirce;
    }

    public String getUnderlying() {
        return underlying;
    }

    public void setUnderlying(String underlying) {
        this.underlying = underlying;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }
    public void setCodeAndType(String code, String type) {
        if (code == null || type == null) {
            return;
        }
				// The type text is mapped by Tool.toCodeTypeValue, parsed as a long, which throws
				// NumberFormatException on non-numeric text, and narrowed to short; both code
				// infos get the same code and numeric type, while the StockInfoNew also keeps the
				// original type text as its stock type code.
				short tp = (short) Long.parseLong(Tool.toCodeTypeValue(type));
        mCodeInfo = new CodeInfo(code, tp);
        mCodeInfoNew = new StockInfoNew(code, tp);
        mCodeInfoNew.setStockTypeCode(type);
        
    }

}
