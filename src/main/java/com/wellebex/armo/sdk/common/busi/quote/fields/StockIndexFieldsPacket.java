/*
 * Exposes an index packet's data only as an untyped raw object.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

/**
 * 行情字段数据包中的指数字段。
 */
public interface StockIndexFieldsPacket {

	Object getRawData();
}
