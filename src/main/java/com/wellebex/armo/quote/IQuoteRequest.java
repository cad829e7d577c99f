package com.wellebex.armo.quote;

/**
 * 行情请求数据：能写成请求报文中的一段字节（小端）。
 */
public interface IQuoteRequest {

	/** 本段请求数据的字节长度 */
	int getLength();

	/** 本段请求数据的字节 */
	byte[] toBytes();
}
