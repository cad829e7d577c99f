/*
 * Declares an event that holds named, typed attributes and has typed getters and setters, a
 * service id and alias, return and error codes, an event type and optional timestamps. pack turns
 * the event into bytes, and unpack reads it back from a byte array starting at a given position.
 * Callers can list the attributes with getAttributeCount and getAttributeName, and look up each
 * one's type with getAttributeType.
 */
package com.wellebex.armo.t2sdk.interfaces.share.event;

import java.io.UnsupportedEncodingException;

/**
 * 事件：按属性名存放的带类型属性（整数、字符串、字符串数组、字节数组），可打包成字节并解包。
 */
public interface IEvent {

	byte[] getByteArrayAttributeValue(String attrName);
	int getIntegerAttributeValue(String attrName);
	long getLongAttributeValue(String attrName);
	String getServiceId();
	String getServiceAlias();
	String[] getStringArrayAttributeValue(String attrName);
	String getStringAttributeValue(String attrName);
	boolean hasAttribute(String attrName);
	void setByteArrayAttributeValue(String attrName, byte[] value);
	void setIntegerAttributeValue(String attrName, int value);
	void setLongAttributeValue(String attrName, long value);
	void setStringArrayAttributeValue(String attrName, String[] value);
	void setStringAttributeValue(String attrName, String value);
	<T> T getAttributeValue(String attrName);
	void setAttributeValue(String key, Object value);
	void removeAttribute(String attrName);
	void setReturnCode(int returnCode);
	int getAttributeCount();
	String getAttributeName(int idx);
	char getAttributeType(String attributeName);
	void setErrorCode(String errorCode, String errorMsg);
	void setEventType(int value);
	void setServiceAlias(String value);
	void setServiceId(String value);
	void addTimestamp(long calltype, String label);
	String[] getTimestamp();
	boolean isTimestampOn();
	void markTimestamp(boolean stamp);
	int changeToresponse();
	/**
	 * pack declares any checked Exception, while unpack declares only
	 * UnsupportedEncodingException, so callers of pack must handle the broader type.
	 */
	byte[] pack() throws Exception;
	void unpack(byte[] data, int startpos) throws UnsupportedEncodingException;
}
