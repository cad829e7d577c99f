/*
 * Builds a quote-field request listing codes and field ids, and reads the answer back as a list of
 * per-code field beans. On the request side, the no-argument constructor creates ReqFields and
 * seeds it with two field ids. The code setters keep requestHeader's count equal to the number of
 * codes, and the field setters keep its length equal to the request size. On the answer side,
 * unpack parses the bytes into QuoteFieldAnsData. Then setIndex or selectCodeInfo picks
 * currentBean and its priceFormat, which every getter reads: prices are divided by the inherited
 * priceScale, and volumes are divided by the lot size from getHand. The String getters format
 * through priceFormat, so a bean must have been selected before calling them.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.OptionInfo;
import com.wellebex.armo.quote.util.MarketTypeUtils;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.protocol.QuoteFieldAnsData;
import com.wellebex.armo.sdk.common.busi.quote.protocol.QuoteFieldBean;
import com.wellebex.armo.sdk.common.config.DtkConfig;

import java.text.NumberFormat;
import java.util.List;

/**
 * 行情字段数据包。<br>
 * 用于获得证券资料，包括基本证券资料，股票资料，指数资料等。<br>
 */
@SuppressWarnings("deprecation")
public class QuoteFieldsPacket extends QuotePacket implements
		FuturesFieldsPacket, HKStockFieldsPacket, StockFieldsPacket,
		StockIndexFieldsPacket, StockOptionFieldsPacket {
	/** 功能号*/
	public static final int FUNCTION_ID = 0x40f; //1039
	/** 空字节数组*/
	public static final byte[] EMPTY_BYTES = new byte[0];
	/** 证券代码信息*/
	protected CodeInfo codeInfo;
	/** 应答数据*/
	private com.wellebex.armo.sdk.common.busi.quote.protocol.QuoteFieldAnsData ansData = null;
	/** 请求字段*/
	private ReqFields reqFields = null;
	/** 字段Bean列表*/
	private List<QuoteFieldBean> fieldBeans = null;
	/** 当前字段*/
	private QuoteFieldBean currentBean = null;
	/** 数字格式器*/
	private NumberFormat priceFormat = null;
	
	/**
	 * 行情字段数据包，带请求数据。
	 */
	public QuoteFieldsPacket() {
		// Request-side packet, built with FUNCTION_ID as its function id and code.
		super(109, FUNCTION_ID, FUNCTION_ID);
		// When the configured type is 64, both the id and the code become 0x140f, which is 0x40f
		// plus 0x1000.
		if(DtkConfig.getInstance().getType()==64) {
			setFunctionId(0x140f); //5135
			setFunctionCode(0x140f); //5135
		}
		
		// reqFields must exist before the addField calls below, because addField returns silently
		// while it is null.
		reqFields = new ReqFields();
		setReqFields(reqFields);
		// Every new request starts with field ids 1 and 0x48. Each addField call also recomputes
		// the header length.
		addField((byte)1);
		addField((byte)0x48);
	}
	
	/**
	 * 行情字段数据包，带应答数据的包。
	 * @param data 应答数据
	 */
	public QuoteFieldsPacket(byte[] data) {
		// Answer-side packet: reqFields stays null here, so every request setter on this instance
		// returns without doing anything.
		super(data);
		// The id is set to 0x40f even when the configured type is 64.
		setFunctionId(FUNCTION_ID);
		// The result of unpack is ignored; if it fails, fieldBeans stays null and getDataSize
		// returns 0.
		unpack(data);
	}
	
	/**
	 * 设置证券信息。
	 * @param info
	 */
	public void setCodeInfo(CodeInfo info) {
		// A null code or an answer-side packet, whose reqFields is null, leaves the request
		// unchanged.
		if(info == null || reqFields == null)
			return;
		reqFields.setCodeInfo(info);
		// The code count is cast to short, so a count above 32767 would wrap to a negative value.
		requestHeader.setCount((short)reqFields.getCodeCount());
		// Of the code setters, only this single-code one calls prepareCodeInfo; setCodeInfos and
		// setCode do not.
		prepareCodeInfo(info);
	}
	
	/**
	 * 设置证券信息列表。
	 * @param list
	 */
	public void setCodeInfos(List<CodeInfo> list) { 
		if(list == null || reqFields == null)
			return;
		reqFields.setCodeInfoList(list);
		requestHeader.setCount((short)reqFields.getCodeCount());
	}
	
	/**
	 * 添加字段。
	 * @param fieldId
	 */
	public void addField(byte fieldId) {
		if(reqFields == null) return;
		reqFields.addField(fieldId);
		// The length is recomputed after every field change and cast to short, like the count.
		requestHeader.setLength((short)reqFields.getLength());
	}
	
	/**
	 * 设置字段集。
	 * @param fieldID
	 */
	public void setFieldIds(byte[] fieldID) {
		// A null array is ignored and leaves the current field ids in place.
		if(fieldID == null || reqFields == null)
			return;
		reqFields.setFieldIds(fieldID);
		requestHeader.setLength((short)reqFields.getLength());
	}
	
	/**
	 * 设置字段集。
	 * @param fieldID
	 */
	public void addFieldIds(byte[] fieldID) {
		if(fieldID == null || reqFields == null)
			return;
		reqFields.addFieldIds(fieldID);
		requestHeader.setLength((short)reqFields.getLength());
	}

	@Override
	public int getDataSize() {
		// Returns 0 before any unpack or after a failed parse.
		if(fieldBeans == null)
			return 0;
		return fieldBeans.size();
	}
	
	@Override
	public void setIndex(int index) {
		// An index out of range leaves the previous selection in place. For example, with 3 beans,
		// setIndex(3) changes nothing.
		if(fieldBeans == null || index < 0 || index >= fieldBeans.size())
			return;
		currentBean = fieldBeans.get(index);
		// priceFormat comes from the selected bean's own CodeInfo, so formatting follows whichever
		// code is current.
		if(currentBean!=null)
			priceFormat = QuoteSimpleInitPacket.getPriceFormat(currentBean.getCodeInfo());
	}

	@Override
	public boolean unpack(byte[] data) {
		// Null input returns false and leaves all answer state untouched.
		if(data == null) return false;
		boolean result = false;
		try{
			// If this constructor throws, the earlier answer stays in place. If initAnswerData
			// throws, ansData and answerData are already replaced but fieldBeans still holds the
			// old list.
			ansData = new QuoteFieldAnsData(data);
			answerData = ansData;
			initAnswerData();
			// currentBean is not reset here, so a bean from an earlier answer stays selected until
			// setIndex or selectCodeInfo runs.
			fieldBeans = ansData.getFieldBeans();	
			result = true;
		}catch(Exception e){
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Needs a successful unpack first, since ansData is dereferenced. codeInfo is stored even when
	 * no bean matches. On a miss currentBean is not cleared, so the getters keep returning the
	 * previously selected bean.
	 */
	public boolean selectCodeInfo(CodeInfo info){
		codeInfo = info;
		prepareCode(info);
		QuoteFieldBean bean = ansData.getFieldBean(info);
		if(bean!=null){
			currentBean = bean;
			priceFormat = QuoteSimpleInitPacket.getPriceFormat(currentBean.getCodeInfo());
			return true;
		}
		return false;
	}

	@Override
	public float getNewPrice() {
		if(currentBean == null)
			return 0;
		// Raw price over priceScale. For example, a raw value of 1234 with a priceScale of 100
		// gives 12.34.
		return (currentBean.getNewPrice()/priceScale);
	}
	
	@Override
	public String getNewPriceStr(){
		// priceFormat stays null until setIndex or selectCodeInfo has picked a bean.
		return priceFormat.format(getNewPrice());
	}


	@Override
	public float getMaxPrice() {
		if(currentBean == null)
			return 0;
		return (currentBean.getMaxPrice()/priceScale);
	}


	@Override
	public String getMaxPriceStr() {
		return priceFormat.format(getMaxPrice());
	}
	
	@Override
	public float getMinPrice() {
		if(currentBean == null)
			return 0;
		return (currentBean.getMinPrice()/priceScale);
	}
	
	@Override
	public String getMinPriceStr() {
		return priceFormat.format(getMinPrice());
	}
	
	public int getCount() {
		if(currentBean == null)
			return 0;
		return currentBean.getCount();
	}


	@Override
	public float getOpenPrice() {
		if(currentBean == null)
			return 0;
		return (currentBean.getOpenPrice()/priceScale);
	}


	@Override
	public String getOpenPriceStr() {
		return priceFormat.format(getOpenPrice());
	}

	/**
	 * 获取昨收价
	 * @return 昨收价
	 */
	@Override
	public float getPreClosePrice() {
		//综合及期权市场优先取昨结，昨结为0时取昨收
		float ret = 0;
		// The market test reads getCodeInfo(), so a packet positioned by setIndex alone uses the
		// code info of the current bean.
		CodeInfo info = getCodeInfo();
		// getCodeInfo must return non-null here, meaning a bean has been selected or a code stored
		// by selectCodeInfo. For these market types the previous settlement is preferred. For
		// example, a settlement of 0 with a raw pre-close of 1050 and a priceScale of 100 yields
		// 10.5.
		if(MarketTypeUtils.getMarket(info.getCodeType())==0x4000
				||MarketTypeUtils.getMarketCategory(info.getCodeType())==0x5300 
				||MarketTypeUtils.getMarketCategory(info.getCodeType())==0x5400) {
			// getPrevSettlementPrice already divides by priceScale and gives 0 when no bean is
			// selected.
			ret = getPrevSettlementPrice();
			//昨结
			if(ret==0 && currentBean != null)
				ret = currentBean.getPreClosePrice()/priceScale;
		}else if(currentBean != null){
			// Other markets use the pre-close directly, and the result is 0 when no bean is
			// selected.
			ret = currentBean.getPreClosePrice()/priceScale;
		}
		return ret;
	}

	@Override
	public String getPreClosePriceStr() {
		return priceFormat.format(getPreClosePrice());
	}
	
	@Override
	public CodeInfo getCodeInfo() {
		// The selected bean's code takes precedence over the one stored by selectCodeInfo. After a
		// selectCodeInfo miss, this therefore still returns the older bean's code.
		if(currentBean!=null)
			return currentBean.getCodeInfo();
		return codeInfo;
	}

	@Override
	public String getStockName() {
		// Gives an empty string with no bean, whereas getStringValueA gives null.
		if(currentBean == null)
			return "";
		return currentBean.getStockName();
	}
	
	@Override
	public float getDownLimit() {
		if(currentBean == null)
			return 0;
		// The limits, money and volume below are returned as stored, without dividing by
		// priceScale.
		return currentBean.getDownLimit();
	}
	
	@Override
	public long getFiveDayVol() {
		if(currentBean == null)
			return 0;
		return currentBean.getFiveDayVol();
	}
	
	@Override
	public float getMoney() {
		if(currentBean == null)
			return 0;
		return currentBean.getMoney();
	}
	
	@Override
	public float getUpLimit() {
		if(currentBean == null)
			return 0;
		return currentBean.getUpLimit();
	}
	
	@Override
	public long getVolume() {
		if(currentBean == null)
			return 0;
		return currentBean.getVolume();
	}
	
	@Override
	public int getHand(){
		// With no bean the lot size is 1, so the volume getters divide by 1 rather than 0.
		if(currentBean == null)
			return 1;
		// If the bean reports a hand of 0, it is replaced: market 0x1000 uses 100 and any other
		// market uses 1. This keeps the divisor non-zero unless the bean reports a nonzero value
		// that is still unusable. The bean's CodeInfo must be non-null for this path.
		int hand = currentBean.getHand();
		if(hand==0){
			hand = currentBean.getCodeInfo().getMarket() == 0x1000 ? 100 : 1;
		}
		return hand;
	}
	
	public float getAveragePrice(){
		if(currentBean == null)
			return 0;
		// Average, high, low and the other prices below all follow the same rule: raw value over
		// priceScale, or 0 with no bean.
		return currentBean.getAveragePrice()/priceScale;
	}
	
	public String getAveragePriceStr(){
		return priceFormat.format(getAveragePrice());
	}
	
	public float getHighPrice(){
		if(currentBean == null)
			return 0;
		return currentBean.getHighPrice()/priceScale;
	}
	
	public String getHighPriceStr(){
		return priceFormat.format(getHighPrice());
	}
	
	public float getLowPrice(){
		if(currentBean == null)
			return 0;
		return currentBean.getLowPrice()/priceScale;
	}
	
	public String getLowPriceStr(){
		return priceFormat.format(getLowPrice());
	}
	
	public float getSettlementPrice(){
		if(currentBean == null)
			return 0;
		return currentBean.getSettlementPrice()/priceScale;
	}
	
	public String getSettlementPriceStr(){
		return priceFormat.format(getSettlementPrice());
	}
	
	public float getAskPrice(){
		if(currentBean == null)
			return 0;
		return currentBean.getAskPrice()/priceScale;
	}
	
	public String getAskPriceStr(){
		return priceFormat.format(getAskPrice());
	}
	
	public float getBidPrice(){
		if(currentBean == null)
			return 0;
		return currentBean.getBidPrice()/priceScale;
	}
	
	public String getBidPriceStr(){
		return priceFormat.format(getBidPrice());
	}

	public float getUpperPrice(){
		if(currentBean == null)
			return 0;
		return currentBean.getUpperPrice()/priceScale;
	}
	
	public String getUpperPriceStr(){
		return priceFormat.format(getUpperPrice());
	}
	
	public float getLowerPrice(){
		if(currentBean == null)
			return 0;
		return currentBean.getLowerPrice()/priceScale;
	}
	
	public String getLowerPriceStr(){
		return priceFormat.format(getLowerPrice());
	}
	
	public float getMidPrice(){
		if(currentBean == null)
			return 0;
		return currentBean.getMidPrice()/priceScale;
	}
	
	public String getMidPriceStr(){
		return priceFormat.format(getMidPrice());
	}
	
	public float getPeakPrice(){
		if(currentBean == null)
			return 0;
		return currentBean.getPeakPrice()/priceScale;
	}
	
	public String getPeakPriceStr(){
		return priceFormat.format(getPeakPrice());
	}
	
	public long getBuyVolume(){
		if(currentBean == null)
			return 0;
		// Divides by the lot size using integer division, which truncates. For example, 250 with a
		// hand of 100 gives 2.
		return currentBean.getBuyCount()/getHand();
	}
	
	public long getSellVolume(){
		if(currentBean == null)
			return 0;
		// The sell and order figures below are divided by getHand in the same way as the buy
		// volume.
		return currentBean.getSellVolume()/getHand();
	}
	
	public long getBuyOrders(){
		if(currentBean == null)
			return 0;
		return currentBean.getBuyOrders()/getHand();
	}
	
	public long getSellOrders(){
		if(currentBean == null)
			return 0;
		return currentBean.getSellOrders()/getHand();
	}
	
	public long getBuyQuantity(){
		if(currentBean == null)
			return 0;
		return currentBean.getBuyQuantity()/getHand();
	}
	
	public long getSellQuantity(){
		if(currentBean == null)
			return 0;
		return currentBean.getSellCount()/getHand();
	}
	
	public long getBuyTotal(){
		if(currentBean == null)
			return 0;
		return currentBean.getBuyTotal()/getHand();
	}
	
	public long getSellTotal(){
		if(currentBean == null)
			return 0;
		return currentBean.getSellTotal()/getHand();
	}
	
	public long getNetVolume(){
		if(currentBean == null)
			return 0;
		return currentBean.getNetVolume()/getHand();
	}
	
	public long getNetQuantity(){
		if(currentBean == null)
			return 0;
		return currentBean.getNetQuantity()/getHand();
	}
	
	@Override
	public float getBestBuyPrice() {
		if(currentBean == null)
			return 0;
		// Best buy price and both spreads are scaled by priceScale like the other prices.
		return (currentBean.getBestBuyPrice()/priceScale);
	}
	
	@Override
	public String getBestBuyPriceStr(){
		return priceFormat.format(getBestBuyPrice());
	}
	
	@Override
	public float getBuySpead() {
		if(currentBean == null)
			return 0;
		return (currentBean.getBuySpead()/priceScale);
	}
	
	@Override
	public float getSellSpead() {
		if(currentBean == null)
			return 0;
		return (currentBean.getSellSpead()/priceScale);
	}
	
	
	@Override
	public float getCurrentQuarter() {
		if(currentBean == null)
			return 0;
		// The capitalization and finance figures from here on are passed through unscaled.
		return currentBean.getCurrentQuarter();
	}

	@Override
	public float getCapitalizationB() {
		if(currentBean == null)
			return 0;
		return currentBean.getCapitalizationB();
	}
	
	@Override
	public float getCapitalizationCorporation() {
		if(currentBean == null)
			return 0;
		return currentBean.getCapitalizationCorporation();
	}

	@Override
	public float getCapitalizationEmployee() {
		if(currentBean == null)
			return 0;
		return currentBean.getCapitalizationEmployee();
	}

	@Override
	public float getCapitalizationNational() {
		if(currentBean == null)
			return 0;
		return currentBean.getCapitalizationNational();
	}

	@Override
	public float getCapitalizationH() {
		if(currentBean == null)
			return 0;
		return currentBean.getCapitalizationH();
	}

	@Override
	public float getCapitalizationInitiator() {
		if(currentBean == null)
			return 0;
		return currentBean.getCapitalizationInitiator();
	}

	@Override
	public float getCapitalizationPassA() {
		if(currentBean == null)
			return 0;
		return currentBean.getCapitalizationPassA();
	}

	@Override
	public float getCapitalizationTotal() {
		if(currentBean == null)
			return 0;
		return currentBean.getCapitalizationTotal();
	}
	
	@Override
	public float getFinanceAdjuperAssets() {
		if(currentBean == null)
			return 0;
		return currentBean.getFinanceAdjuperAssets();
	}

	@Override
	public float getFinanceAssetsYield() {
		if(currentBean == null)
			return 0;
		return currentBean.getFinanceAssetsYield();
	}

	@Override
	public float getFinanceCapitalAccfund() {
		if(currentBean == null)
			return 0;
		return currentBean.getFinanceCapitalAccfund();
	}

	@Override
	public float getFinanceCapitalAssets() {
		if(currentBean == null)
			return 0;
		return currentBean.getFinanceCapitalAssets();
	}

	@Override
	public float getFinanceCurrentAssets() {
		if(currentBean == null)
			return 0;
		return currentBean.getFinanceCurrentAssets();
	}

	@Override
	public float getFinanceCurrentLiabilities() {
		if(currentBean == null)
			return 0;
		return currentBean.getFinanceCurrentLiabilities();
	}

	@Override
	public float getFinanceLaprofitLoss() {
		if(currentBean == null)
			return 0;
		return currentBean.getFinanceLaprofitLoss();
	}

	@Override
	public float getFinanceLongInvestment() {
		if(currentBean == null)
			return 0;
		return currentBean.getFinanceLongInvestment();
	}

	@Override
	public float getFinanceMainIncome() {
		if(currentBean == null)
			return 0;
		return currentBean.getFinanceMainIncome();
	}

	@Override
	public float getFinanceMainProfit() {
		if(currentBean == null)
			return 0;
		return currentBean.getFinanceMainProfit();
	}

	@Override
	public float getFinanceOtherIncome() {
		if(currentBean == null)
			return 0;
		return currentBean.getFinanceOtherIncome();
	}

	@Override
	public float getFinanceOtherProfit() {
		if(currentBean == null)
			return 0;
		return currentBean.getFinanceOtherProfit();
	}

	@Override
	public float getFinancePartnerRight() {
		if(currentBean == null)
			return 0;
		return currentBean.getFinancePartnerRight();
	}

	@Override
	public float getFinancePartnerRightRatio() {
		if(currentBean == null)
			return 0;
		return currentBean.getFinancePartnerRightRatio();
	}

	@Override
	public float getFinancePerAssets() {
		if(currentBean == null)
			return 0;
		return currentBean.getFinancePerAssets();
	}

	@Override
	public float getFinancePerIncome() {
		if(currentBean == null)
			return 0;
		return currentBean.getFinancePerIncome();
	}
	
	@Override
	public float getFinancePerstockAccfund() {
		if(currentBean == null)
			return 0;
		return currentBean.getFinancePerstockAccfund();
	}

	@Override
	public float getFinancePerUnpaid() {
		if(currentBean == null)
			return 0;
		return currentBean.getFinancePerUnpaid();
	}

	@Override
	public float getFinanceRetainedProfits() {
		if(currentBean == null)
			return 0;
		return currentBean.getFinanceRetainedProfits();
	}

	@Override
	public float getFinanceScotProfit() {
		if(currentBean == null)
			return 0;
		return currentBean.getFinanceScotProfit();
	}

	@Override
	public float getFinanceTakingProfit() {
		if(currentBean == null)
			return 0;
		return currentBean.getFinanceTakingProfit();
	}

	@Override
	public float getFinanceTotalAssets() {
		if(currentBean == null)
			return 0;
		return currentBean.getFinanceTotalAssets();
	}

	@Override
	public float getFinanceTotalProfit() {
		if(currentBean == null)
			return 0;
		return currentBean.getFinanceTotalProfit();
	}

	@Override
	public float getFinanceUnbodiedAssets() {
		if(currentBean == null)
			return 0;
		return currentBean.getFinanceUnbodiedAssets();
	}

	@Override
	public float getFinanceUnpaidProfit() {
		if(currentBean == null)
			return 0;
		return currentBean.getFinanceUnpaidProfit();
	}

	@Override
	public float getFinanceYield() {
		if(currentBean == null)
			return 0;
		return currentBean.getFinanceYield();
	}
	
	@Override
	public int getPublicationDate() {
		if(currentBean == null)
			return 0;
		// The publication date is returned as the bean's raw int.
		return currentBean.getPublicationDate();
	}

	@Override
	public float getNationalDebtRatio() {
		if(currentBean == null)
			return 0;
		return currentBean.getNationalDebtRatio();
	}

	@Override
	public float getPrevSettlementPrice(){
		if(currentBean == null)
			return 0;
		// Used by getPreClosePrice as the preferred value for settlement-type markets.
		return currentBean.getPrevSettlementPrice()/priceScale;

	}
	
	public float getSpreadPrice(){
		if(currentBean == null)
			return 0;
		return currentBean.getSpreadPrice()/priceScale;
	}

	@Override
	public int getHighLimit(){
		if(currentBean == null)
			return 0;
		// The limit and historical high and low values are raw ints and are not divided by
		// priceScale.
		return currentBean.getHighLimit();
	}	
	
	@Override
	public int getHisHigh(){
		if(currentBean == null)
			return 0;
		return currentBean.getHisHigh();
	}
	
	@Override
	public int getHisLow(){
		if(currentBean == null)
			return 0;
		return currentBean.getHisLow();
	}

	@Override
	public int getLowLimit(){
		if(currentBean == null)
			return 0;
		return currentBean.getLowLimit();
	}
	
	@Override
	public float getCurrentClosePrice(){
		if(currentBean == null)
			return 0;
		return currentBean.getCurrentClosePrice()/priceScale;
	}
	
	@Override
	public String getCurrentClosePriceStr(){
		// Unlike the other String getters, this one checks for a missing bean and returns "0"
		// without touching priceFormat.
		if(currentBean == null)
			return "0";
		return priceFormat.format(currentBean.getCurrentClosePrice()/priceScale);
	}

	@Override
	public int getNominalFlat(){
		if(currentBean == null)
			return 0;
		// The nominal and position figures below are raw ints from the bean.
		return currentBean.getNominalFlat();
	}
	
	/**
	 * 名义初持仓
	 * @return 名义初持仓
	 */
	@Override
	public int getNominalOpen() {
		if(currentBean == null)
			return 0;
		return currentBean.getNominalOpen();
	}
	
	@Override
	public int getPositionOpen(){
		if(currentBean == null)
			return 0;
		return currentBean.getPositionOpen();
	}
	
	@Override
	public int getPositionFlat(){
		if(currentBean == null)
			return 0;
		return currentBean.getPositionFlat();
	}
	
	/**
	 * 获取昨持仓量
	 * @return 昨持仓量
	 */
	@Override
	public int getPreChiCang() {
		if(currentBean == null)
			return 0;
		return currentBean.getPreChiCang();
	}
	
	/**
	 * 获取持仓量
	 * @return 持仓量
	 */
	public int getOpenInterest(){
		if(currentBean == null)
			return 0;
		// The open interest is not divided by getHand.
		int result = currentBean.getOpenInterest(); 
		return result;
	}
	
	@Override
	public long getBuyCount() {
		if(currentBean == null)
			return 0;
		// The raw buy and sell counts are returned here, while getBuyVolume and getSellQuantity
		// divide them by getHand.
		return currentBean.getBuyCount();
	}

	@Override
	public long getSellCount() {
		if(currentBean == null)
			return 0;
		return currentBean.getSellCount();
	}
	
	@Override
	public Object getRawData(){
		// Returns the parsed bean list itself, which is null before a successful unpack.
		return fieldBeans;
	}

	@Override
	public OptionInfo getOptionInfo() {
		// Returns null with no bean selected.
		if(currentBean == null)
			return null;
		return currentBean.getOptionInfo();
	}

	public short getShortValue() {
		// Generic slots pass the bean's values through as they are. Among the generic getters,
		// only getFloatValueA is scaled.
		if(currentBean == null)
			return 0;
		return currentBean.getShortValue();
	}

	public int getIntValue() {
		if(currentBean == null)
			return 0;
		return currentBean.getIntValue();
	}

	public float getFloatValue() {
		if(currentBean == null)
			return 0;
		return currentBean.getFloatValue();
	}

	public long getLongValueA() {
		if(currentBean == null)
			return 0;
		return currentBean.getLongValueA();
	}

	public long getLongValueB() {
		if(currentBean == null)
			return 0;
		return currentBean.getLongValueB();
	}
	
	public int getIntValueA() {
		if(currentBean == null)
			return 0;
		return currentBean.getIntValueA();
	}
	
	public int getIntValueB() {
		if(currentBean == null)
			return 0;
		return currentBean.getIntValueB();
	}
	
	public int getIntValueC() {
		if(currentBean == null)
			return 0;
		return currentBean.getIntValueC();
	}

	public long getLongValueC() {
		if(currentBean == null)
			return 0;
		return currentBean.getLongValueC();
	}
	
	public long getLongValueD() {
		if(currentBean == null)
			return 0;
		return currentBean.getLongValueD();
	}
	
	public long getLongValueE() {
		if(currentBean == null)
			return 0;
		return currentBean.getLongValueE();
	}
		
	public long getLongValueF() {
		if(currentBean == null)
			return 0;
		return currentBean.getLongValueF();
	}
	
	public String getStringValue() {
		if(currentBean == null)
			return "";
		return currentBean.getStringValue();
	}

	public float getFloatValueA() {
		if(currentBean == null){
			return 0;
		}
		// The only generic value divided by priceScale.
		return currentBean.getFloatValueA()/priceScale;
	}

	public long getLongValueG() {
		if(currentBean == null){
			return 0;
		}
		return currentBean.getLongValueG();
	}

	public long getLongValueH() {
		if(currentBean == null){
			return 0;
		}
		return currentBean.getLongValueH();
	}
	
	public long getLongValueI() {
		if(currentBean == null){
			return 0;
		}
		return currentBean.getLongValueI();
	}

	public int getIntValueD() {
		if(currentBean == null){
			return 0;
		}
		return currentBean.getIntValueD();
	}

	public byte getByteValue() {
		if(currentBean == null){
			return 0;
		}
		return currentBean.getByteValue();
	}
	
	public float getFloatValueB() {
		if(currentBean == null){
			return 0;
		}
		return currentBean.getFloatValueB();
	}

	public float getFloatValueC() {
		if(currentBean == null){
			return 0;
		}
		return currentBean.getFloatValueC();
	}

	public String getStringValueA() {
		if(currentBean == null){
			// Returns null rather than the empty string that getStringValue gives.
			return null;
		}
		return currentBean.getStringValueA();
	}

	public float getFloatValueD() {
		if(currentBean == null){
			return 0;
		}
		return currentBean.getFloatValueD();
	}
	
	public FinanceFieldsPacket asFinanceFieldsPacket() {
		// The class does not name FinanceFieldsPacket directly, so for this to compile one of its
		// declared interfaces must extend it. Like the other as* methods, this returns the same
		// object under a narrower type.
		return this;
	}
	
	public StockIndexFieldsPacket asStockIndexFieldsPacket() {
		return this;
	}
	
	public StockFieldsPacket asStockFieldsPacket() {
		return this;
	}
	
	public HKStockFieldsPacket asHKStockFieldsPacket() {
		return this;
	}

	public FuturesFieldsPacket asFuturesFieldsPacket() {
		return this;
	}
	

	public boolean loadCode(CodeInfo info) {
		// loadCode, selectCode and selectStock are all plain aliases of selectCodeInfo.
		return selectCodeInfo(info);
	}

	public boolean selectCode(CodeInfo info) {
		return selectCodeInfo(info);
	}

	public boolean selectStock(CodeInfo info) {
		return selectCodeInfo(info);
	}

	public void setQueryType(byte fieldId) {
		// Despite its name, this adds the field id to the request rather than replacing the
		// existing fields.
		addField(fieldId);
	}

	public void setDataBytes(byte[] fieldIds) {
		// Appends the field ids through addFieldIds, which ignores null.
		addFieldIds(fieldIds);
	}

	/** 在请求中再加一只代码 */
	public void setCode(CodeInfo info) {
		// Unlike setCodeInfo, this appends a code without calling prepareCodeInfo. It still
		// refreshes the header count.
		if (info == null || reqFields == null)
			return;
		reqFields.addCodeInfo(info);
		requestHeader.setCount((short) reqFields.getCodeCount());
	}

	public Object getFieldsData() {
		// Both accessors return the answerData assigned during unpack.
		return getAnswerData();
	}

	public Object getQuoteData() {
		return getAnswerData();
	}
}
