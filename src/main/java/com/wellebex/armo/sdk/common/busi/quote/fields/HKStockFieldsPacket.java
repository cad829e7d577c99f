/*
 * Declares buy and sell count accessors for Hong Kong stock fields, both long.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

/**
 * 行情字段数据包中的港股字段。
 */
public interface HKStockFieldsPacket {

	long getBuyCount();

	long getSellCount();
}
