/*
 * Translates short trading-system codes into Chinese display labels, and turns comma-separated
 * code lists into TypeName lists. The single-code getters compare their input against fixed
 * literals with equals, so matching is exact and case-sensitive. When nothing matches, every
 * getter except getDirectionName returns the input unchanged; getDirectionName returns null. The
 * three parse methods split on commas and build entries in token order, but they differ in how
 * they treat unknown and repeated tokens. parseAccountTypes reuses getAccountTypeName, while the
 * other two carry their own tables, and no state is shared between calls.
 */
package com.wellebex.winner.trade.utils;

import com.wellebex.winner.trade.model.TypeName;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and no fields, so it is never instantiated for its lookups and needs
 * no setup before use.
 */
public class TradeDict {
	/**
	 * Maps account-type codes "1" to "6" to labels. Any other code, including null, comes back as
	 * given, so a caller can still show an unmapped code instead of nothing.
	 */
	public static String getAccountTypeName(String code) {
		if (code != null) {
			if ("1".equals(code)) {
				return "资金账号";
			} else if ("2".equals(code)) {
				return "股东内码";
			} else if ("3".equals(code)) {
				return "交易卡号";
			} else if ("4".equals(code)) {
				return "银行账号";
			} else if ("5".equals(code)) {
				return "证券账号";
			} else if ("6".equals(code)) {
				return "客户号";
			}
		}
		return code;
	}

    /**
     * Returns null, not an empty list, when the input is null, so callers must check for null
     * before iterating.
     */
    public static List<TypeName> parseAccountTypes(String code) {
        if (code != null) {
            // String.split drops trailing empty strings but keeps leading and inner ones, so
            // "1,2," gives two tokens while ",1" gives an empty first token. Spaces are not
            // trimmed, so "1, 2" yields the token " 2", which matches no code.
            String[] array = code.split(",");
            List<TypeName> types = new ArrayList<TypeName>();
            String name;
            TypeName type;
            for (String c : array) {
                name = getAccountTypeName(c);
                // getAccountTypeName returns the token itself when it has no label, and split
                // never yields null elements, so this check always passes. For example, "1,7"
                // gives the entries ("1", label) and ("7", "7"), and a repeated token is added
                // each time it appears.
                if (name != null) {
                    type = new TypeName(c, name);
                    types.add(type);
                }
            }
            return types;
        }
        return null;
    }

    /**
     * Unlike parseAccountTypes, this drops tokens outside "1" to "5" and still keeps duplicates.
     * For example, "5,9,5" gives two entries with code "5" and nothing for "9". A null input
     * returns null.
     */
    public static List<TypeName> parseAuthTypes(String code) {
        if (code != null) {
            String[] array = code.split(",");
            List<TypeName> types = new ArrayList<TypeName>();
            TypeName type;
            for (String c : array) {
                // Resetting per token stops an unmatched token from re-adding the previous token's
                // entry through the type != null check below.
                type = null;
                if ("1".equals(c)) {
                    type = new TypeName(c, "检验码");
                } else if ("2".equals(c)) {
                    type = new TypeName(c, "通讯密码");
                } else if ("3".equals(c)) {
                    type = new TypeName(c, "动态口令");
                } else if ("4".equals(c)) {
                    type = new TypeName(c, "文件证书");
                } else if ("5".equals(c)) {
                    type = new TypeName(c, "USB Key");
                }
                if (type != null) {
                    types.add(type);
                }
            }
            return types;
        }
        return null;
    }

    /**
     * Collapses several input codes into five categories whose output codes "1" to "5" are not the
     * input codes. Each category appears at most once, in order of its first matching token.
     */
    public static List<TypeName> parseTradeTypes(String code) {
        if (code != null) {
            // The initial capacity of one is only a sizing hint, and the list grows as more
            // categories are found.
            List<TypeName> types = new ArrayList<TypeName>(1);

            // Marks which trade types were already added, so each appears once
            boolean[] flags = new boolean[6];
            TypeName type;

            // Uppercasing before the split lets lowercase letters such as "d" or "k" match the
            // uppercase literals below, while digits are unaffected.
            String[] array = code.toUpperCase().split(",");
            for (String c : array) {
                type = null;
                // Once a flag is set, later tokens for that category fail its branch, match no
                // other branch and add nothing. For example, "H,1,2,K" gives ("2", …) from "H",
                // ("1", …) from "1", nothing from "2" since flags[0] is already true, then ("4",
                // …) from "K".
                if (!flags[0] && ("1".equals(c) || "2".equals(c))) {
                    flags[0] = true;
                    type = new TypeName("1", "普通交易");
                } else if (!flags[1] && ("D".equals(c) || "H".equals(c))) {
                    flags[1] = true;
                    type = new TypeName("2", "B股交易");
                } else if (!flags[2] && ("9".equals(c) || "A".equals(c))) {
                    flags[2] = true;
                    type = new TypeName("3", "股转交易");
                } else if (!flags[3] && "K".equals(c)) {
                    flags[3] = true;
                    type = new TypeName("4", "港股交易");
                } else if (!flags[4] && "P".equals(c)) {
                    flags[4] = true;
                    type = new TypeName("5", "美股交易");
                }
                if (type != null) {
                    types.add(type);
                }
            }
            return types;
        }
        return null;
    }

    /**
     * Unlike the other getters, this returns null for anything other than "1" or "2", so callers
     * get no fallback text to display.
     */
    public static String getDirectionName(String wtfx) {
		if (wtfx != null) {
			if ("1".equals(wtfx)) {
				return "买入";
			} else if ("2".equals(wtfx)) {
				return "卖出";
			}
		}
		return null;
	}

	/**
	 * Lowercase and uppercase letters are distinct codes here, for example "a" and "A".
	 * Multi-character codes such as "Hd" or "AFC" are compared as whole strings, so they never
	 * collide with the single-letter "H" or "A".
	 */
	public static String getBusinessName(String ywbz) {
		if (ywbz != null) {
			if ("0".equals(ywbz)) {
				return "买卖";
			} else if ("1".equals(ywbz)) {
				return "配股";
			} else if ("2".equals(ywbz)) {
				return "转托";
			} else if ("3".equals(ywbz)) {
				return "申购";
			} else if ("4".equals(ywbz)) {
				return "回购";
			} else if ("5".equals(ywbz)) {
				return "配售";
			} else if ("6".equals(ywbz)) {
				return "指定";
			} else if ("7".equals(ywbz)) {
				return "转股";
			} else if ("8".equals(ywbz)) {
				return "回售";
			} else if ("9".equals(ywbz)) {
				return "股息";
			} else if ("A".equals(ywbz)) {
				return "深圳配售确认";
			} else if ("B".equals(ywbz)) {
				return "配售放弃";
			} else if ("G".equals(ywbz)) {
				return "配售冲正";
			} else if ("H".equals(ywbz)) {
				return "特殊业务";
			} else if ("J".equals(ywbz)) {
				return "预受要约解除";
			} else if ("K".equals(ywbz)) {
				return "基金设红";
			} else if ("L".equals(ywbz)) {
				return "基金申赎";
			} else if ("M".equals(ywbz)) {
				return "跨市转托";
			} else if ("N".equals(ywbz)) {
				return "ETF申赎";
			} else if ("P".equals(ywbz)) {
				return "权证行权";
			} else if ("Q".equals(ywbz)) {
				return "对手方最优价格";
			} else if ("R".equals(ywbz)) {
				return "最优五档即时成交剩余转限价";
			} else if ("S".equals(ywbz)) {
				return "本方最优价格";
			} else if ("T".equals(ywbz)) {
				return "即时成交剩余撤销";
			} else if ("U".equals(ywbz)) {
				return "最优五档即时成交剩余撤销";
			} else if ("V".equals(ywbz)) {
				return "全额成交或撤单";
			} else if ("W".equals(ywbz)) {
				return "基金转换";
			} else if ("X".equals(ywbz)) {
				return "牛熊宝交易";
			} else if ("Y".equals(ywbz)) {
				return "要约收购预受";
			} else if ("f".equals(ywbz)) {
				return "质押出入库";
			} else if ("a".equals(ywbz)) {
				return "意向委托";
			} else if ("b".equals(ywbz)) {
				return "定价委托";
			} else if ("c".equals(ywbz)) {
				return "确认委托";
			} else if ("d".equals(ywbz)) {
				return "限价委托";
			} else if ("e".equals(ywbz)) {
				return "互报成交确认委托";
			} else if ("g".equals(ywbz)) {
				return "报价出入库";
			} else if ("h".equals(ywbz)) {
				return "报价回购";
			} else if ("Hd".equals(ywbz)) {
				return "竞价委托";
			} else if ("Hj".equals(ywbz)) {
				return "增强限价";
			} else if ("Hk".equals(ywbz)) {
				return "竞价限价";
			} else if ("Hl".equals(ywbz)) {
				return "限价委托";
			} else if ("Hm".equals(ywbz)) {
				return "市价委托";
			} else if ("Hn".equals(ywbz)) {
				return "特别限价";
			} else if ("AFC".equals(ywbz)) {
				return "盘后大宗收盘价委托";
			} else if ("AFW".equals(ywbz)) {
				return "盘后大宗成交量加权平均价委托";
			} else if ("BIP".equals(ywbz)) {
				return "国债价格招标";
			} else if ("BIY".equals(ywbz)) {
				return "国债利率招标";
			} else if ("HKN".equals(ywbz)) {
				return "港股订单申报";
			} else if ("HKO".equals(ywbz)) {
				return "零股订单申报";
			} else if ("LFS".equals(ywbz)) {
				return "上证LOF认购";
			} else if ("LFC".equals(ywbz)) {
				return "上证LOF申购";
			} else if ("LFR".equals(ywbz)) {
				return "上证LOF赎回";
			} else if ("LFT".equals(ywbz)) {
				return "上证LOF转托管";
			} else if ("LFP".equals(ywbz)) {
				return "上证LOF母基金分拆";
			} else if ("LFM".equals(ywbz)) {
				return "上证LOF子基金合并";
			} else if ("OFC".equals(ywbz)) {
				return "货币基金申购";
			} else if ("OFR".equals(ywbz)) {
				return "货币基金赎回";
			} else if ("OPA".equals(ywbz)) {
				return "限价即时全部成交否则撤单";
			} else if ("OPB".equals(ywbz)) {
				return "市价即时成交剩余撤单";
			} else if ("OPC".equals(ywbz)) {
				return "市价即时全部成交否则撤单";
			} else if ("OPD".equals(ywbz)) {
				return "市价剩余转限价";
			} else if ("OMR".equals(ywbz)) {
				return "保证金查询";
			} else if ("OTE".equals(ywbz)) {
				return "期权行权";
			} else if ("OTU".equals(ywbz)) {
				return "备兑证券划转";
			} else if ("OTT".equals(ywbz)) {
				return "会员申请转处置证券账户";
			} else if ("R1".equals(ywbz)) {
				return "担保证券提交与返还";
			} else if ("R2".equals(ywbz)) {
				return "融券券源划拨";
			} else if ("R3".equals(ywbz)) {
				return "现券还券划拨";
			} else if ("QNE".equals(ywbz)) {
				return "报价回购";
			} else if ("QBD".equals(ywbz)) {
				return "报价入库";
			} else if ("QBF".equals(ywbz)) {
				return "报价担保资金提取";
			} else if ("QBW".equals(ywbz)) {
				return "报价出库";
			} else if ("QCA".equals(ywbz)) {
				return "报价回购提前购回";
			} else if ("QNP".equals(ywbz)) {
				return "报价回购展期买入";
			} else if ("RNA".equals(ywbz)) {
				return "约定购回补充交易";
			} else if ("RNB".equals(ywbz)) {
				return "约定购回回补交易";
			} else if ("RNE".equals(ywbz)) {
				return "约定购回初始交易";
			} else if ("RNL".equals(ywbz)) {
				return "约定购回零碎股购回";
			} else if ("RNP".equals(ywbz)) {
				return "约定购回配股权证购回";
			} else if ("RNR".equals(ywbz)) {
				return "约定购回购回交易";
			} else if ("REA".equals(ywbz)) {
				return "转融券出借非约定申报";
			} else if ("REB".equals(ywbz)) {
				return "转融通借入交易";
			} else if ("REC".equals(ywbz)) {
				return "转融券出借约定申报";
			} else if ("REF".equals(ywbz)) {
				return "转融通保证金业务";
			} else if ("SPN".equals(ywbz)) {
				return "股票质押初始交易";
			} else if ("SPS".equals(ywbz)) {
				return "股票质押补充质押";
			} else if ("SPR".equals(ywbz)) {
				return "股票质押购回交易";
			} else if ("SPB".equals(ywbz)) {
				return "股票质押违约处置";
			} else if ("SPD".equals(ywbz)) {
				return "股票质押部分解押";
			} else if ("SPT".equals(ywbz)) {
				return "股票质押终止购回";
			} else if ("TRS".equals(ywbz)) {
				return "资管份额转让";
			} else if ("VTE".equals(ywbz)) {
				return "网络投票";
			} else if ("F0".equals(ywbz)) { //条件单
				return "限价单";
			} else if ("F1".equals(ywbz)) {
				return "市价单";
			} else if ("F2".equals(ywbz)) {
				return "止损定单";
			} else if ("F3".equals(ywbz)) {
				return "止盈定单";
			} else if ("F4".equals(ywbz)) {
				return "限价止损定单";
			} else if ("F5".equals(ywbz)) {
				return "限价止盈定单";
			} else if ("F6".equals(ywbz)) {
				return "止损";
			} else if ("F7".equals(ywbz)) {
				return "组合定单";
			} else if ("FA".equals(ywbz)) {
				return "跨期套利确认";
			} else if ("FB".equals(ywbz)) {
				return "持仓套保确认";
			} else if ("FC".equals(ywbz)) {
				return "请求询价";
			} else if ("FD".equals(ywbz)) {
				return "期权权力行使";
			} else if ("FE".equals(ywbz)) {
				return "期权权力放弃";
			} else if ("FF".equals(ywbz)) {
				return "双边报价";
			} else if ("+".equals(ywbz)) { //融资融券业务
				return "融资行权";
			} else if ("-".equals(ywbz)) {
				return "融资行权卖券还款";
			}
		}
		// Any code with no branch, including null or a lowercase form such as "hd", is returned
		// unchanged.
		return ywbz;
	}

	/**
	 * "10" and "11" are compared as whole strings, so a status of "1" never matches them and "10"
	 * never matches "1". Letter codes are uppercase only, and a lowercase "a" is returned
	 * unchanged.
	 */
	public static String getOrderStatusName(String wtzt) {
		if (wtzt != null) {
			if ("0".equals(wtzt)) {
				return "未报";
			} else if ("1".equals(wtzt)) {
				return "待报";
			} else if ("2".equals(wtzt)) {
				return "已报";
			} else if ("3".equals(wtzt)) {
				return "已报待撤";
			} else if ("4".equals(wtzt)) {
				return "部成待撤";
			} else if ("5".equals(wtzt)) {
				return "部撤";
			} else if ("6".equals(wtzt)) {
				return "已撤";
			} else if ("7".equals(wtzt)) {
				return "部成";
			} else if ("8".equals(wtzt)) {
				return "已成";
			} else if ("9".equals(wtzt)) {
				return "废单";
			} else if ("10".equals(wtzt)) {
				return "撤单未成";
			} else if ("11".equals(wtzt)) {
				return "申请资金授权中";
			} else if ("A".equals(wtzt)) {
				return "已报待改";
			} else if ("B".equals(wtzt)) {
				return "预埋单撤单";
			} else if ("C".equals(wtzt)) {
				return "正报";
			} else if ("D".equals(wtzt)) {
				return "撤废";
			} else if ("E".equals(wtzt)) {
				return "部成待改";
			} else if ("F".equals(wtzt)) {
				return "预埋单废单";
			} else if ("G".equals(wtzt)) {
				return "单腿成交";
			} else if ("H".equals(wtzt)) {
				return "待审核";
			} else if ("J".equals(wtzt)) {
				return "复核未通过";
			} else if ("U".equals(wtzt)) {
				return "已确认待撤";
			} else if ("V".equals(wtzt)) {
				return "已确认";
			} else if ("W".equals(wtzt)) {
				return "待确认";
			} else if ("X".equals(wtzt)) {
				return "预成交";
			} else if ("Y".equals(wtzt)) {
				return "购回待确认";
			} else if ("Z".equals(wtzt)) {
				return "已购回";
			}
		}
		// Falls back to the raw status, so a new or unknown status still shows its code instead of
		// a blank.
		return wtzt;
	}

	/**
	 * Each of the three currencies accepts either a numeric code or its ISO 4217 letter code. Both
	 * "1" and "USD" give the same label, but a lowercase "usd" matches nothing and is returned as
	 * is.
	 */
	public static String getCurrencyName(String bz) {
		if (bz != null) {
			if ("0".equals(bz) || "CNY".equals(bz)) {
				return "人民币";
			} else if ("1".equals(bz) || "USD".equals(bz)) {
				return "美元";
			} else if ("2".equals(bz) || "HKD".equals(bz)) {
				return "港币";
			}
		}
		return bz;
	}

	/**
	 * Maps product-category codes "1" to "10". "10" is a whole-string match distinct from "1", and
	 * any other value, null included, is returned as given.
	 */
	public static String getProductTypeName(String cplb) {
		if (cplb != null) {
			if ("1".equals(cplb)) {
				return "A股";
			} else if ("2".equals(cplb)) {
				return "期货";
			} else if ("3".equals(cplb)) {
				return "基金公司";
			} else if ("4".equals(cplb)) {
				return "银行";
			} else if ("5".equals(cplb)) {
				return "信托公司";
			} else if ("6".equals(cplb)) {
				return "私募";
			} else if ("7".equals(cplb)) {
				return "HOMS";
			} else if ("8".equals(cplb)) {
				return "邮币卡";
			} else if ("9".equals(cplb)) {
				return "港股";
			} else if ("10".equals(cplb)) {
				return "涌金";
			}
		}
		return cplb;
	}

    /**
     * Maps status codes "1" to "6" to labels. Any other value, null included, falls through and is
     * returned unchanged.
     */
    public static String getStatusName(String zt) {
		if (zt != null) {
			if ("1".equals(zt)) {
				return "未启动";
			} else if ("2".equals(zt)) {
				return "已启动";
			} else if ("3".equals(zt)) {
				return "已完成";
			} else if ("4".equals(zt)) {
				return "已过期";
			} else if ("5".equals(zt)) {
				return "已作废";
			} else if ("6".equals(zt)) {
				return "取消中";
			}
		}
		return zt;
	}
}
