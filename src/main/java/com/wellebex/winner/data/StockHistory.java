/*
 * Stores the history as one comma-joined string through RuntimeConfig. Each add reads the list,
 * edits it and writes the whole string back.
 */
package com.wellebex.winner.data;

import com.wellebex.winner.data.runtimeconfig.RuntimeConfig;
import com.wellebex.winner.model.Stock;

import java.util.ArrayList;

/**
 * 最近浏览/搜索过的合约：代码与类型（"600036-4353"，Tool.parseCodeInfo 读它）按最近在前保存在运行时配置 "histroy_stocks" 中，最多 MAX_COUNT 个。
 */
public class StockHistory {
	private static final String KEY = "histroy_stocks";
	private static final int MAX_COUNT = 20;
	private final RuntimeConfig config;

	public StockHistory(RuntimeConfig config) {
		this.config = config;
	}

	/** Puts the stock first; an entry seen before moves up instead of repeating. */
	public void addStock(Stock stock) {
		ArrayList<String> codes = getCodes();
		String entry = stock.getCode() + "-" + stock.getCodeType();
		// Removing first moves a repeat to the front. For example, [A,B,C] plus B gives [B,A,C].
		codes.remove(entry);
		codes.add(0, entry);
		while (codes.size() > MAX_COUNT) {
			codes.remove(codes.size() - 1);
		}
		StringBuilder sb = new StringBuilder();
		for (String code : codes) {
			if (sb.length() > 0) {
				sb.append(',');
			}
			sb.append(code);
		}
		config.setConfig(KEY, sb.toString());
	}

	public ArrayList<String> getCodes() {
		ArrayList<String> codes = new ArrayList<String>();
		// With no stored value, getString gives "". Splitting that yields one empty part, which
		// the trim check drops.
		for (String code : config.getString(KEY).split(",")) {
			if (code.trim().length() > 0) {
				codes.add(code.trim());
			}
		}
		return codes;
	}

	public void clear() {
		config.setConfig(KEY, "");
	}
}
