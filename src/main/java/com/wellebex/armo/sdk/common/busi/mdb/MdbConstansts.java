/*
 * Holds string codes for MDB alert requests and pushes: exchange markets, three-letter currency
 * codes in the ISO 4217 style, two trade-currency codes, send and alert channels, alert statuses,
 * enable flags, MDB market types and their letter forms, function numbers, result codes and push
 * sub-fields. Every value is a String, so callers compare them with equals rather than ==. Groups
 * reuse the same text, for example "1" is the SSE market, the HKD trade currency, the
 * not-effective status and the enabled flag, so a value only has meaning together with the field
 * it was read from.
 */
package com.wellebex.armo.sdk.common.busi.mdb;

/**
 * Declares no methods; every member is a public static final String read through the class name,
 * e.g. MdbConstansts.MARKET_SSE.
 */
public class MdbConstansts
{
	
	/**
	 * 1-上证所 002 2-深证所 003 3-中金所 004 4-上期所 006  5-大连所 007 6-郑州所 008
	 */
	public static final String MARKET_SSE = "1";
	/**
	 * MARKET_SSE above is "1" and these continue 2 to 6 in the order of its comment; the
	 * three-digit numbers in that comment are not stored in any constant here.
	 */
	public static final String MARKET_SZSE = "2";
	public static final String MARKET_CFFEX = "3";
	public static final String MARKET_SHFE = "4";
	public static final String MARKET_DCE = "5";
	public static final String MARKET_CZCE = "6";
	/**
	 * The currency constants that follow are in no sorted order, so look one up by name rather
	 * than by position.
	 */
	public static final String CURRENCY_ALL = "ALL";
	public static final String CURRENCY_DZD = "DZD";
	public static final String CURRENCY_ARS = "ARS";
	public static final String CURRENCY_AUD = "AUD";
	public static final String CURRENCY_BSD = "BSD";
	public static final String CURRENCY_BHD = "BHD";
	public static final String CURRENCY_BDT = "BDT";
	public static final String CURRENCY_AMD = "AMD";
	public static final String CURRENCY_BBD = "BBD";
	public static final String CURRENCY_BMD = "BMD";
	public static final String CURRENCY_BTN = "BTN";
	public static final String CURRENCY_BOB = "BOB";
	public static final String CURRENCY_BWP = "BWP";
	public static final String CURRENCY_BZD = "BZD";
	public static final String CURRENCY_SBD = "SBD";
	public static final String CURRENCY_BND = "BND";
	public static final String CURRENCY_MMK = "MMK";
	public static final String CURRENCY_BIF = "BIF";
	public static final String CURRENCY_KHR = "KHR";
	public static final String CURRENCY_CAD = "CAD";
	/**
	 * 可交易币种  1港币，2人民币
	 */
	public static final String TRADE_CURRENCY_HKD ="1";
	/**
	 * TRADE_CURRENCY_HKD just above is not a three-letter code: it belongs to the numeric
	 * trade-currency family ("1", with "2" as TRADE_CURRENCY_CNY further down), so it never equals
	 * CURRENCY_HKD's "HKD".
	 */
	public static final String CURRENCY_HUF = "HUF";
	public static final String CURRENCY_ISK = "ISK";
	public static final String CURRENCY_INR = "INR";
	public static final String CURRENCY_IDR = "IDR";
	public static final String CURRENCY_IRR = "IRR";
	public static final String CURRENCY_IQD = "IQD";
	public static final String CURRENCY_ILS = "ILS";
	public static final String CURRENCY_JMD = "JMD";
	public static final String CURRENCY_JPY = "JPY";
	public static final String CURRENCY_KZT = "KZT";
	public static final String CURRENCY_JOD = "JOD";
	public static final String CURRENCY_KES = "KES";
	public static final String CURRENCY_KPW = "KPW";
	public static final String CURRENCY_KRW = "KRW";
	public static final String CURRENCY_KWD = "KWD";
	public static final String CURRENCY_KGS = "KGS";
	public static final String CURRENCY_LAK = "LAK";
	public static final String CURRENCY_LBP = "LBP";
	public static final String CURRENCY_LSL = "LSL";
	public static final String CURRENCY_LRD = "LRD";
	public static final String CURRENCY_LYD = "LYD";
	public static final String CURRENCY_LTL = "LTL";
	public static final String CURRENCY_MOP = "MOP";
	public static final String CURRENCY_MWK = "MWK";
	public static final String CURRENCY_MYR = "MYR";
	public static final String CURRENCY_MVR = "MVR";
	public static final String CURRENCY_CVE = "CVE";
	public static final String CURRENCY_KYD = "KYD";
	public static final String CURRENCY_LKR = "LKR";
	public static final String CURRENCY_CLP = "CLP";
	public static final String CURRENCY_CNY = "CNY";
	public static final String CURRENCY_COP = "COP";
	public static final String CURRENCY_KMF = "KMF";
	public static final String CURRENCY_CRC = "CRC";
	public static final String CURRENCY_HRK = "HRK";
	public static final String CURRENCY_CUP = "CUP";
	public static final String CURRENCY_CZK = "CZK";
	public static final String CURRENCY_DKK = "DKK";
	public static final String CURRENCY_DOP = "DOP";
	public static final String CURRENCY_ETB = "ETB";
	public static final String CURRENCY_ERN = "ERN";
	public static final String CURRENCY_FKP = "FKP";
	public static final String CURRENCY_FJD = "FJD";
	public static final String CURRENCY_DJF = "DJF";
	public static final String CURRENCY_GMD = "GMD";
	public static final String CURRENCY_GIP = "GIP";
	public static final String CURRENCY_GTQ = "GTQ";
	public static final String CURRENCY_GNF = "GNF";
	public static final String CURRENCY_GYD = "GYD";
	public static final String CURRENCY_HTG = "HTG";
	public static final String CURRENCY_HNL = "HNL";
	public static final String CURRENCY_HKD = "HKD";
	/**
	 * 可交易币种  1港币，2人民币
	 */
	public static final String TRADE_CURRENCY_CNY ="2";
	/**
	 * TRADE_CURRENCY_CNY just above pairs with TRADE_CURRENCY_HKD; a trade-currency field holds
	 * "1" or "2", while a currency-code field holds text such as "CNY".
	 */
	public static final String CURRENCY_STD = "STD";
	public static final String CURRENCY_SAR = "SAR";
	public static final String CURRENCY_SCR = "SCR";
	public static final String CURRENCY_SLL = "SLL";
	public static final String CURRENCY_SGD = "SGD";
	public static final String CURRENCY_VND = "VND";
	public static final String CURRENCY_SOS = "SOS";
	public static final String CURRENCY_ZAR = "ZAR";
	public static final String CURRENCY_SSP = "SSP";
	public static final String CURRENCY_SZL = "SZL";
	public static final String CURRENCY_SEK = "SEK";
	public static final String CURRENCY_CHF = "CHF";
	public static final String CURRENCY_SYP = "SYP";
	public static final String CURRENCY_THB = "THB";
	public static final String CURRENCY_TOP = "TOP";
	public static final String CURRENCY_TTD = "TTD";
	public static final String CURRENCY_ED = "ED";
	public static final String CURRENCY_TND = "TND";
	public static final String CURRENCY_UGX = "UGX";
	public static final String CURRENCY_MKD = "MKD";
	public static final String CURRENCY_EGP = "EGP";
	public static final String CURRENCY_GBP = "GBP";
	public static final String CURRENCY_TZS = "TZS";
	public static final String CURRENCY_USD = "USD";
	public static final String CURRENCY_UYU = "UYU";
	public static final String CURRENCY_UZS = "UZS";
	public static final String CURRENCY_MRO = "MRO";
	public static final String CURRENCY_MUR = "MUR";
	public static final String CURRENCY_MXN = "MXN";
	public static final String CURRENCY_MNT = "MNT";
	public static final String CURRENCY_MDL = "MDL";
	public static final String CURRENCY_MAD = "MAD";
	public static final String CURRENCY_OMR = "OMR";
	public static final String CURRENCY_NAD = "NAD";
	public static final String CURRENCY_NPR = "NPR";
	public static final String CURRENCY_ANG = "ANG";
	public static final String CURRENCY_AWG = "AWG";
	public static final String CURRENCY_VUV = "VUV";
	public static final String CURRENCY_NZD = "NZD";
	public static final String CURRENCY_NIO = "NIO";
	public static final String CURRENCY_NGN = "NGN";
	public static final String CURRENCY_NOK = "NOK";
	public static final String CURRENCY_PKR = "PKR";
	public static final String CURRENCY_PAB = "PAB";
	public static final String CURRENCY_PGK = "PGK";
	public static final String CURRENCY_PYG = "PYG";
	public static final String CURRENCY_PEN = "PEN";
	public static final String CURRENCY_PHP = "PHP";
	public static final String CURRENCY_QAR = "QAR";
	public static final String CURRENCY_RUB = "RUB";
	public static final String CURRENCY_RWF = "RWF";
	public static final String CURRENCY_SHP = "SHP";
	public static final String CURRENCY_WST = "WST";
	public static final String CURRENCY_YER = "YER";
	public static final String CURRENCY_TWD = "TWD";
	public static final String CURRENCY_CUC = "CUC";
	public static final String CURRENCY_ZWD = "ZWD";
	public static final String CURRENCY_TMT = "TMT";
	public static final String CURRENCY_GHS = "GHS";
	public static final String CURRENCY_VEF = "VEF";
	public static final String CURRENCY_SDG = "SDG";
	public static final String CURRENCY_UYI = "UYI";
	public static final String CURRENCY_RSD = "RSD";
	public static final String CURRENCY_MZN = "MZN";
	public static final String CURRENCY_AZN = "AZN";
	public static final String CURRENCY_RON = "RON";
	public static final String CURRENCY_CHE = "CHE";
	public static final String CURRENCY_CHW = "CHW";
	public static final String CURRENCY_TRY = "TRY";
	public static final String CURRENCY_XAF = "XAF";
	public static final String CURRENCY_XCD = "XCD";
	public static final String CURRENCY_XOF = "XOF";
	public static final String CURRENCY_XPF = "XPF";
	public static final String CURRENCY_XBA = "XBA";
	public static final String CURRENCY_XBB = "XBB";
	public static final String CURRENCY_XBC = "XBC";
	public static final String CURRENCY_XBD = "XBD";
	public static final String CURRENCY_XAU = "XAU";
	public static final String CURRENCY_XDR = "XDR";
	public static final String CURRENCY_XAG = "XAG";
	public static final String CURRENCY_XPT = "XPT";
	public static final String CURRENCY_XTS = "XTS";
	public static final String CURRENCY_XPD = "XPD";
	public static final String CURRENCY_XUA = "XUA";
	public static final String CURRENCY_ZMW = "ZMW";
	public static final String CURRENCY_SRD = "SRD";
	public static final String CURRENCY_MGA = "MGA";
	public static final String CURRENCY_COU = "COU";
	public static final String CURRENCY_AFN = "AFN";
	public static final String CURRENCY_TJS = "TJS";
	public static final String CURRENCY_AOA = "AOA";
	public static final String CURRENCY_BYR = "BYR";
	public static final String CURRENCY_BGN = "BGN";
	public static final String CURRENCY_CDF = "CDF";
	public static final String CURRENCY_BAM = "BAM";
	public static final String CURRENCY_EUR = "EUR";
	public static final String CURRENCY_MXV = "MXV";
	public static final String CURRENCY_UAH = "UAH";
	public static final String CURRENCY_GEL = "GEL";
	public static final String CURRENCY_BOV = "BOV";
	public static final String CURRENCY_PLN = "PLN";
	public static final String CURRENCY_BRL = "BRL";
	public static final String CURRENCY_CLF = "CLF";
	public static final String CURRENCY_XSU = "XSU";
	public static final String CURRENCY_USN = "USN";
	public static final String CURRENCY_USS = "USS";
	public static final String CURRENCY_XXX = "XXX";
	public static final String CURRENCY_XFU = "XFU";
	
	/**
	 * 发送方方式 1-客户端 2手机 3 短信
	 */
	public static final String SEND_MODE_SMS ="3";
	/**
	 * Only the SMS mode of the send-mode comment has a named constant, and "4" lies outside the
	 * three modes that comment lists; note SMS is "3" here but ALERT_CHANNEL_SMS below is "2", so
	 * the two families must not be swapped.
	 */
	public static final String SEND_MODE_4 ="4";
	/**
	 * 可操作状态 1-未生效 2-监控中 3-已触发 4-监控中 5监控暂停 6已删除 
	 */
	public static final String OPERATE_STATUS_NOT_EFFECTIVE ="1";
	/**
	 * Status codes 1 to 6 follow the comment above, where both "2" and "4" are described as
	 * monitoring.
	 */
	public static final String OPERATE_STATUS_MONITORING ="2";
	public static final String OPERATE_STATUS_TRIGGERED ="3";
	public static final String OPERATE_STATUS_MONITORING_ACTIVE ="4";
	public static final String OPERATE_STATUS_PAUSED ="5";
	public static final String OPERATE_STATUS_DELETED ="6";
	/**
	 * Statuses 7 to 10 carry numeric names only and are not described by the comment above.
	 */
	public static final String OPERATE_STATUS_7 ="7";
	public static final String OPERATE_STATUS_8 ="8";
	public static final String OPERATE_STATUS_9 ="9";
	public static final String OPERATE_STATUS_10 ="10";
	
	/**
	 * alert_channel    提醒模式(1-客户端 2-短信 3-电子邮箱)

	 */
	public static final String ALERT_CHANNEL_SMS ="2";
	
	/**
	 * use_up_price     上限启用标志 （0-未启用 1-启用）
	 * use_down_price   下限启用标志 （0-未启用 1-启用）
	 * use_ranges       幅度启用标志 （0-未启用 1-启用）
	 */
	public static final String USE_FLAG_ENABLED ="1";
	/**
	 * These flags go in the use_up_price, use_down_price and use_ranges columns written by
	 * RemindStockPacket and RemindActionPacket; "1" switches the matching up_price, down_price or
	 * ranges value on, "0" leaves it off.
	 */
	public static final String USE_FLAG_DISABLED ="0";
	/**
	 * USE_FLAG_2 and USE_FLAG_4 are values outside the 0/1 pair the comment above documents.
	 */
	public static final String USE_FLAG_2 ="2";
	public static final String USE_FLAG_4 ="4";
	/**
	 * remind_status    提醒记录状态 （0-未触发 1-已触发）

	 */
	public static final String REMIND_STATUS_NOT_TRIGGERED ="0";
	
	/**
	 * Remind records use "0" for not triggered and "1" for triggered, the reverse order of
	 * OPERATE_STATUS, where "1" means not yet effective.
	 */
	public static final String REMIND_STATUS_TRIGGERED ="1";
	
	/**
	 * REMIND_STATUS_2 is a third value beyond the two the comment lists.
	 */
	public static final String REMIND_STATUS_2 ="2";
	
	/**
	 * 订制类型(1 手工加自选股 2 来源于业务模块)
	 */
	public static final String CUSTOM_TYPE_MANUAL ="1";
	/**
	 * Custom type records how a stock got onto the watch list: "1" added by hand, "2" supplied by
	 * a business module.
	 */
	public static final String CUSTOM_TYPE_BUSINESS ="2";
	
	/**
	 * MDB市场类型（0停牌1上海Q2深圳Q3上海上市基金Q4深证上市基金Q5上海债券Q6深圳债券Q7两网及退市回）
	 */
	public static final String MDB_MARKET_SUSPENDED ="0";
	/**
	 * MDB market types run 0 to 7: "0" suspended, 1 to 6 the Shanghai and Shenzhen stock, fund and
	 * bond pairs, "7" the two-network and delisted board. They differ from MARKET_SSE to
	 * MARKET_CZCE, where "3" means CFFEX rather than a Shanghai fund.
	 */
	public static final String MDB_MARKET_SH ="1";
	public static final String MDB_MARKET_SZ ="2";
	public static final String MDB_MARKET_SH_FUND ="3";
	public static final String MDB_MARKET_SZ_FUND ="4";
	public static final String MDB_MARKET_SH_BOND ="5";
	public static final String MDB_MARKET_SZ_BOND ="6";
	public static final String MDB_MARKET_DELISTED ="7";
	
	/**
	 * 提醒动作MDB没有控制启用状态 用0停用
	 */
	public static final String ACTION_DISABLED ="0"; 
	
	/**市场类型：Q 上海R 深圳S 上海上市基金T 深证上市基金U 上海债券V 深圳债券*/
	public static final String MARKET_TYPE_SH ="Q";
	/**
	 * The letters repeat MDB_MARKET_SH to MDB_MARKET_SZ_BOND in the same order, 1 to Q, 2 to R, 3
	 * to S, 4 to T, 5 to U, 6 to V; the suspended "0" and delisted "7" codes have no letter.
	 */
	public static final String MARKET_TYPE_SZ ="R";
	public static final String MARKET_TYPE_SH_FUND ="S";
	public static final String MARKET_TYPE_SZ_FUND ="T";
	public static final String MARKET_TYPE_SH_BOND ="U";
	public static final String MARKET_TYPE_SZ_BOND ="V"; 
	
	/**
	 * 功能号 852001 提醒功能状态(1 已开通  2 未开通 )
	 */
	public static final String REMIND_FUNCTION_OPENED ="1";
	/**
	 * For function 852001 the open state uses "1" opened and "2" not opened, with no "0", unlike
	 * OPEN_FUNCTION_NONE below.
	 */
	public static final String REMIND_FUNCTION_NOT_OPENED ="2";
	
	/**
	 * 功能号852001 开通功能(1 免费版-已启用  2 免费版-未启用 3 VIP版-L1  4 VIP版-L2 5. vip版-L2插件新 6 vip版-L2插件旧)
	 */
	public static final String OPEN_FUNCTION_NONE ="0";
	/**
	 * OPEN_FUNCTION_NONE "0" is not among the editions 1 to 6 in the comment, and edition "1"
	 * (free, enabled) is the only one with a named constant.
	 */
	public static final String OPEN_FUNCTION_FREE_ENABLED ="1";
	
	
	/**
	 * 功能号852100  开通功能
	 */
	public static final String FUNCTION_852100_CLOSED ="0";
	/**
	 * Function 852100 uses a plain 0/1 switch, whereas 852001 above marks not opened with "2".
	 */
	public static final String FUNCTION_852100_OPENED ="1";
	
	/**
	 * 功能号852103 查询条件 0 未生效(默认) 1 提醒中(生效的)
	 * 功能号852104 查询条件 0 未生效(默认) 1 提醒中(生效的) 
	 */
	public static final String QUERY_NOT_EFFECTIVE ="0";
	
	/**
	 * Functions 852103 and 852104 share the default "0"; the alerting value "1" has no constant,
	 * and QUERY_CONDITION_6 and QUERY_CONDITION_7 are not described by the comment.
	 */
	public static final String QUERY_CONDITION_6 ="6";
	
	public static final String QUERY_CONDITION_7 ="7";
	
	
	/**
	 * Result codes are kept as text, so a code from a reply must be compared as a string, e.g.
	 * "10000".equals(code); a value with leading zeros or spaces would not match.
	 */
	public static final String RESULT_CODE_1002 = "1002";
	
	public static final String RESULT_CODE_10000 = "10000";
	public static final String RESULT_CODE_10001 = "10001";
	public static final String RESULT_CODE_10002 = "10002";
	public static final String RESULT_CODE_10003 = "10003";
	public static final String RESULT_CODE_10006 = "10006";
	
	
	
	
	/**
	 * 功能号为113 的推送状态定义
	 */
	public static final String PUSH_FUNCTION_113="113";
	/**
	 * Push function numbers 113, 114 and 115 pick which sub-code group below applies: code type
	 * and direction for 113, tick side for 114, entrust status for 115.
	 */
	public static final String PUSH_FUNCTION_114="114";
	public static final String PUSH_FUNCTION_115="115";
	
	
	/**
	 * 113推送--代码类型 1 A股 2 债券 3 期货
	 */
	public static final String PUSH_CODE_TYPE_A_SHARE="1";
	/**
	 * 113推送--涨跌方向(D跌 H涨)
	 */
	public static final String PUSH_DIRECTION_DOWN="D";
	/**
	 * Code types "1" (A share) and "2" (bond) are defined, but the futures type "3" from the
	 * comment has no constant.
	 */
	public static final String PUSH_CODE_TYPE_BOND="2";
	/**
	 * Direction uses letters, "D" for down and "H" for up, not digits like the code types declared
	 * around it.
	 */
	public static final String PUSH_DIRECTION_UP="H";
	/**
	 * 114推送--分时买卖方向(B买盘 S卖盘 A全部 V竞价)
	 */
	public static final String PUSH_TICK_9="9";
	/**
	 * Of the tick constants only PUSH_TICK_ALL "A" matches a side in the comment (all); "9", "K"
	 * and "P" are not described there.
	 */
	public static final String PUSH_TICK_ALL="A";
	public static final String PUSH_TICK_K="K";
	public static final String PUSH_TICK_P="P";
	
	/**
	 * 115--委托状态 1撤单 2成交 3委托
	 */
	public static final String ENTRUST_CANCELED="1";
	/**
	 * Entrust statuses put cancellation first: "1" cancelled, "2" dealt, "3" entrusted, so "1"
	 * does not mean a new order.
	 */
	public static final String ENTRUST_DEALT="2";
	public static final String ENTRUST_ORDERED="3";
}
