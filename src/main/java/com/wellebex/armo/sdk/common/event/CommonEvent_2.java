/*
 * Holds a network event as an ordered set of named, typed attributes and converts it to and from a
 * flat byte format of "name=value" fields separated by zero bytes. Typed setters record each value
 * in attributeValues, its type code in attributeTypes and its name in attributeNames. Most named
 * getters and setters are thin wrappers over fixed attribute names, such as "3" for the event type
 * or "8" for the message body. pack first picks the body from messageBody, a business packet or
 * datasets, encodes reservedData and tradeNvData into attributes "69" and "70", and then writes
 * plain values, string arrays and byte arrays in three passes. unpack reverses this, then rebuilds
 * both maps from "69" and "70" and inflates the body when attribute "43" is present.
 */
package com.wellebex.armo.sdk.common.event;

import com.wellebex.armo.sdk.common.busi.CommonBizPacket;
import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.util.JSONUtil;
import com.wellebex.armo.sdk.common.util.ZlibTool;
import com.wellebex.armo.sdk.interfaces.business.IBizPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.t2sdk.common.share.dataset.CommonDatasets;
import com.wellebex.armo.t2sdk.common.share.event.pack.PackV2;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayStream;
import com.wellebex.armo.t2sdk.common.share.util.DataGetter;
import com.wellebex.armo.t2sdk.common.share.util.EventUtils;
import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDataset;
import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDatasets;
import com.wellebex.armo.t2sdk.interfaces.share.event.IEvent;
import com.wellebex.armo.t2sdk.interfaces.share.exception.DatasetRuntimeException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonEvent_2
  implements INetworkEvent, IEvent
{
  public static String defaultCharset = "GBK";
  /**
   * Charset used by pack, unpack and the PackV2 dataset coding; setCharset replaces it.
   */
  public String charset = "UTF-8";
  /**
   * Cached body bytes: getMessageBody fills it lazily from attribute "8", setMsgBody writes both,
   * and changeToresponse clears it.
   */
  protected byte[] messageBody = null;

  /**
   * Extra key/value pairs such as "vtk", "qt" and "sfn"; pack encodes them into byte attribute
   * "69" and unpack adds entries back from it.
   */
  protected Map<String, String> reservedData = new HashMap<String, String>();

  /**
   * Created on first use and packed into byte attribute "70"; a business packet with a non-empty
   * NV map replaces its whole contents during pack.
   */
  protected Map<String, String> tradeNvData = null;
  protected String msgBodyCharset = null;

  /**
   * Values by attribute name: Integer, Long, String, String[], byte[] or any object, depending on
   * the type code stored for the same name.
   */
  protected Map<String, Object> attributeValues = new HashMap<String, Object>();

  // type code per attribute: 'I' integer/long, 'S' string, 'A' string array, 'R' raw bytes, 'U' user object
  protected Map<String, Character> attributeTypes = new HashMap<String, Character>();

  // attribute names in insertion order, used when packing
  protected List<String> attributeNames = new ArrayList<String>();

  /**
   * Used as the body source in pack ahead of datasets; getBizPacket creates one lazily.
   */
  private IBizPacket bizPacket = null;

  private int eventTimeOut = 0;

  private boolean canRetrySend = false;

  /**
   * Body source for pack when no business packet is set; getIDatasets refills it from the body.
   */
  private IDatasets datasets = null;

  @Override
  public int getEventType()
  {
    return getIntegerAttributeValue("3");
  }

  @Override
  public byte[] getByteArrayAttributeValue(String attrName)
  {
    // Returns the bytes only for attributes stored as 'R'; a name holding any other type gives
    // null rather than an error.
    Character type = attributeTypes.get(attrName);
    if ((type != null) && (type.charValue() == 'R')) {
      return (byte[])attributeValues.get(attrName);
    }
    return null;
  }

  @Override
  public String getErrorInfo() {
    return getStringAttributeValue("20");
  }

  @Override
  public int getIntegerAttributeValue(String attrName) {
    Character type = attributeTypes.get(attrName);
    // Both 'I' and 'S' values are accepted by parsing their text, so a string "42" gives 42. A
    // non-numeric string, or a Long beyond int range, raises DatasetRuntimeException; a missing or
    // other-typed attribute gives 0.
    if ((type != null) && ((type.charValue() == 'I') || (type.charValue() == 'S')))
      try
      {
        return Integer.valueOf(attributeValues.get(attrName).toString()).intValue();
      } catch (Exception e) {
        throw new DatasetRuntimeException(e.getMessage(), e);
      }
    return 0;
  }

  @Override
  public long getLongAttributeValue(String attrName)
  {
    Character type = attributeTypes.get(attrName);
    // Same rules as the int getter, parsed as a long.
    if ((type != null) && ((type.charValue() == 'I') || (type.charValue() == 'S'))) {
      try {
        return Long.valueOf(attributeValues.get(attrName).toString()).longValue();
      } catch (Exception e) {
        throw new DatasetRuntimeException(e.getMessage(), e);
      }
    }
    return 0L;
  }

  @Override
  public int getReturnCode() {
    return getIntegerAttributeValue("7");
  }

  @Override
  public String getServiceId() {
    return getStringAttributeValue("72");
  }

  @Override
  public String getServiceAlias() {
    return getStringAttributeValue("73");
  }

  @Override
  public String[] getStringArrayAttributeValue(String attrName)
  {
    Character type = attributeTypes.get(attrName);
    if ((type != null) && (type.charValue() == 'A')) {
      try {
        return (String[])attributeValues.get(attrName);
      } catch (Exception e) {
        throw new DatasetRuntimeException(e.getMessage(), e);
      }
    }
    return null;
  }

  @Override
  public String getStringAttributeValue(String attrName)
  {
    Character type = (Character)attributeTypes.get(attrName);
    // Any type is rendered through toString, so a stored string array or byte array yields the
    // array's default object text, not its contents.
    if (type != null) {
      try {
        Object str = attributeValues.get(attrName);
        if (str == null) {
          return null;
        }
        return str.toString();
      } catch (Exception e) {
        throw new DatasetRuntimeException(e.getMessage(), e);
      }
    }
    return null;
  }

  @Override
  public boolean hasAttribute(String attrName)
  {
    // Presence is decided by the name list, not the value map, so an attribute set to null still
    // counts.
    return attributeNames.indexOf(attrName) != -1;
  }

  @Override
  public void setByteArrayAttributeValue(String attrName, byte[] value) {
    // Changing the type of an existing name drops the old entry first, so the name moves to the
    // end of the packing order; every typed setter below follows the same pattern.
    if (attributeNames.indexOf(attrName) >= 0) {
      Character type = (Character)attributeTypes.get(attrName);
      if ((type != null) && (type.charValue() != 'R')) {
        removeAttribute(attrName);
      }
    }

    attributeNames.add(attrName);
    attributeTypes.put(attrName, Character.valueOf('R'));
    attributeValues.put(attrName, value);
  }

  @Override
  public void setIntegerAttributeValue(String attrName, int value) {
    if (attributeNames.indexOf(attrName) >= 0) {
      Character type = (Character)attributeTypes.get(attrName);
      if ((type != null) && (type.charValue() != 'I')) {
        removeAttribute(attrName);
      }
    }

    attributeNames.add(attrName);
    attributeTypes.put(attrName, Character.valueOf('I'));
    attributeValues.put(attrName, Integer.valueOf(value));
  }

  @Override
  public void setLongAttributeValue(String attrName, long value) {
    if (attributeNames.indexOf(attrName) >= 0) {
      Character type = (Character)attributeTypes.get(attrName);
      if ((type != null) && (type.charValue() != 'I')) {
        removeAttribute(attrName);
      }
    }

    attributeNames.add(attrName);
    attributeTypes.put(attrName, Character.valueOf('I'));
    attributeValues.put(attrName, Long.valueOf(value));
  }

  @Override
  public void setStringArrayAttributeValue(String attrName, String[] value) {
    if (attributeNames.indexOf(attrName) >= 0) {
      Character type = (Character)attributeTypes.get(attrName);
      if ((type != null) && (type.charValue() != 'A')) {
        removeAttribute(attrName);
      }
    }

    attributeNames.add(attrName);
    attributeTypes.put(attrName, Character.valueOf('A'));
    attributeValues.put(attrName, value);
  }

  @Override
  public void setStringAttributeValue(String attrName, String value) {
    if (attributeNames.indexOf(attrName) >= 0) {
      Character type = (Character)attributeTypes.get(attrName);
      if ((type != null) && (type.charValue() != 'S')) {
        removeAttribute(attrName);
      }
    }

    attributeNames.add(attrName);
    attributeTypes.put(attrName, Character.valueOf('S'));
    attributeValues.put(attrName, value);
  }

  @Override
  public <T> T getAttributeValue(String attrName) {
    // Unchecked cast: the caller's expected type is not verified, so a mismatch surfaces as a
    // ClassCastException where the result is used.
    return (T) attributeValues.get(attrName);
  }

  @Override
  public void setAttributeValue(String key, Object value)
  {
    if (attributeNames.indexOf(key) >= 0) {
      Character type = (Character)attributeTypes.get(key);
      // 'U' values are packed by the plain-value pass as String.valueOf text, so only their string
      // form travels.
      if ((type != null) && (type.charValue() != 'U')) {
        removeAttribute(key);
      }
    }

    attributeNames.add(key);
    attributeTypes.put(key, Character.valueOf('U'));
    attributeValues.put(key, value);
  }

  @Override
  public void removeAttribute(String attrName) {
    // Name list, types and values are updated together so the three structures stay in step.
    int idx = attributeNames.indexOf(attrName);
    if (idx >= 0) {
      attributeNames.remove(idx);
      attributeTypes.remove(attrName);
      attributeValues.remove(attrName);
    }
  }

  @Override
  public void setReturnCode(int returnCode) {
    setIntegerAttributeValue("7", returnCode);
  }

  @Override
  public int getAttributeCount()
  {
    return attributeNames.size();
  }

  @Override
  public String getAttributeName(int idx) {
    return (String)attributeNames.get(idx);
  }

  @Override
  public char getAttributeType(String attributeName)
  {
    // Unknown names give the zero char, which getErrorNo treats as neither 'I' nor 'S'.
    Character type = (Character)attributeTypes.get(attributeName);
    if (type != null) {
      return type.charValue();
    }
    return '\000';
  }

  @Override
  public void setErrorCode(String errorCode, String errorMsg)
  {
    if (!hasAttribute("7")) {
      Integer rc = (Integer)getAttributeValue("7");
      if ((rc != null) && (rc.intValue() == 0)) {
        setIntegerAttributeValue("7", -1);
      }
    }

    // Code and message are stored as strings in "19" and "20", replacing any earlier type for
    // those names.
    setStringAttributeValue("19", errorCode);
    setStringAttributeValue("20", errorMsg);
  }

  @Override
  public String getErrorNo()
  {
    // An integer code is rendered as decimal text; a missing, null or other-typed code gives "0".
    char type = getAttributeType("19");
    if ('I' == type) {
      return "" + getIntegerAttributeValue("19");
    }

    if ('S' == type) {
      String val = getStringAttributeValue("19");
      if (val != null) {
        return val;
      }
    }
    return "0";
  }

  @Override
  public void setEventType(int value) {
    setIntegerAttributeValue("3", value);
  }

  @Override
  public void setServiceAlias(String value) {
    setStringAttributeValue("73", value);
  }

  @Override
  public void setServiceId(String value) {
    setStringAttributeValue("72", value);
  }

  @Override
  public void addTimestamp(long calltype, String label)
  {
    // Stamps are recorded only while attribute "52" exists; markTimestamp creates or removes it.
    if (isTimestampOn()) {
      String[] tmps = getStringArrayAttributeValue("52");
      if (tmps == null) {
        tmps = new String[0];
      }

      if (tmps != null) {
        // The array grows by one each call by copying the old one; for example calltype 3 and
        // label "send" append the entry "3", a zero char, then "send".
        String[] nTmps = new String[tmps.length + 1];
        System.arraycopy(tmps, 0, nTmps, 0, tmps.length);
        String timestamp = new StringBuffer(512).append(calltype).append('\000').append(label).toString();

        nTmps[nTmps.length - 1] = timestamp;
        setStringArrayAttributeValue("52", nTmps);
      }
    }
  }

  @Override
  public String[] getTimestamp() {
    if (isTimestampOn()) {
      return getStringArrayAttributeValue("52");
    }
    return new String[0];
  }
  @Override
  public boolean isTimestampOn() {
    return hasAttribute("52");
  }

  @Override
  public void markTimestamp(boolean stamp) {
    // Attribute "52", starting as an empty array, doubles as the on switch; switching off discards
    // every stored stamp.
    if ((!isTimestampOn()) && (stamp))
      setStringArrayAttributeValue("52", new String[0]);
    else if ((isTimestampOn()) && (!stamp))
      removeAttribute("52");
  }

  @Override
  public int getEventId()
  {
    // The constructor stores this as a Long; it is read back here by parsing its text as an int.
    return getIntegerAttributeValue("11");
  }

  @Override
  public int getFunctionId() {
    return getIntegerAttributeValue("5");
  }

  @Override
  public byte[] getMessageBody() {
    // Loaded once; later changes to attribute "8" are not seen until the cache is cleared by
    // changeToresponse or replaced by setMsgBody.
    if (messageBody == null) {
      messageBody = getByteArrayAttributeValue("8");
    }
    return messageBody;
  }

  @Override
  public int getSafeType() {
    return getIntegerAttributeValue("18");
  }

  @Override
  public int getSenderId() {
    return getIntegerAttributeValue("12");
  }

  @Override
  public int getSubSystemNo() {
    return getIntegerAttributeValue("4");
  }

  @Override
  public int getSystemNo()
  {
    return getIntegerAttributeValue("46");
  }

  @Override
  public void setFunctionId(int value) {
    setIntegerAttributeValue("5", value);
  }

  @Override
  public void setSafeType(int value) {
    setIntegerAttributeValue("18", value);
  }

  @Override
  public void setSenderId(int value) {
    setIntegerAttributeValue("12", value);
  }

  @Override
  public void setSubSystemNo(int value) {
    setIntegerAttributeValue("4", value);
  }

  @Override
  public void setSystemNo(int value) {
    setIntegerAttributeValue("46", value);
  }

  @Override
  public int changeToresponse() {
    // Type 2 becomes 3 and type 0 becomes 1; any other type returns 1 and leaves the event
    // unchanged. On success, string array "70" is copied into "71" (null if "70" is not a string
    // array) and "10" moves to "9" when present.
    int eventType = getIntegerAttributeValue("3");
    int nType = 1;
    if (eventType == 2) {
      nType = 3;
    } else if (eventType != 0) {
      return 1;
    }

    setIntegerAttributeValue("3", nType);

    setStringArrayAttributeValue("71", getStringArrayAttributeValue("70"));
    removeAttribute("70");

    if (hasAttribute("10")) {
      setStringArrayAttributeValue("9", getStringArrayAttributeValue("10"));
      removeAttribute("10");
    }

    // Drops the cached body so getMessageBody rereads attribute "8".
    messageBody = null;
    return 0;
  }

  @Override
  public String getMsgBodyCharset()
  {
    return msgBodyCharset;
  }

  @Override
  public void setMsgBody(byte[] messageBody) {
    this.messageBody = messageBody;
    setByteArrayAttributeValue("8", messageBody);
  }

  @Override
  public void setMsgBodyCharset(String msgBodyCharset)
  {
    this.msgBodyCharset = msgBodyCharset;
  }

  @Override
  public void setTradeMessage(String msg)
  {
    setStringAttributeValue("6", msg);
  }

  @Override
  public void addTradeNvData(String key, String value)
  {
    // getTradeNvValue returns null for every key until this map is created here or by unpack.
    if (tradeNvData == null) {
      tradeNvData = new HashMap<String, String>();
    }
    tradeNvData.put(key, value);
  }

  @Override
  public String getTradeNvValue(String key)
  {
    if (tradeNvData == null) {
      return null;
    }
    return (String)tradeNvData.get(key);
  }

  @Override
  public void setInfoSubscribe(String stockBourse, String stockCode) {
    // Stores "bourse-code" under reserved key "2", for example "A" and "B" give "A-B";
    // setQuoteSubscribe uses key "1" the same way.
    setResveredData("2", stockBourse + "-" + stockCode);
  }

  @Override
  public void setQuoteSubscribe(String stockBourse, String stockCode) {
    setResveredData("1", stockBourse + "-" + stockCode);
  }

  @Override
  public void setResveredData(String key, String value)
  {
    reservedData.put(key, value);
  }

  // Parses "name=value\0" fields; "1=len\0name=<bytes>\0" marks a byte array and
  // "2=count\0name=v1\0v2\0..." a string array.
  protected boolean unpackFields(byte[] data, int startpos, String charset)
    throws UnsupportedEncodingException
  {
    // A null buffer yields false with nothing changed; bytes before startpos are never read.
    if (data == null) {
      return false;
    }

    int len = data.length;

    while (startpos < len) {
      // Each field is located by its '=' byte; its name is the bytes between the preceding zero
      // byte, or the start of data, and that '='.
      int seppos = findEquals(data, startpos);
      String fieldName = decodeStringAt(data, seppos, charset);

      // Names "1" and "2" act as length headers, so a plain string attribute with either name
      // would be read as a header on the next unpack.
      if ("1".equals(fieldName)) {
        // For "1=3\0" then "8=" plus three raw bytes and a zero, the header gives arraylen 3, the
        // next '=' marks the real name "8", and the value is copied by count, so it may itself
        // contain '=' or zero bytes.
        int lengthlen = nullTermLength(data, seppos);
        byte[] tmplen = extractValue(data, seppos, lengthlen);
        String tmplenstr = new String(tmplen);

        int arraylen = Integer.parseInt(tmplenstr);
        seppos = findEquals(data, seppos + lengthlen + 1);
        // A missing name or a length running past the buffer returns false, with earlier fields
        // already set.
        if ((seppos < 0) || (arraylen < 0) || (arraylen > len - seppos - 1)) {
          return false;
        }
        String fieldNamesub = decodeStringAt(data, seppos, charset);
        byte[] bdata = new byte[arraylen];
        System.arraycopy(data, seppos + 1, bdata, 0, arraylen);

        setByteArrayAttributeValue(fieldNamesub, bdata);

        // Skips the '=', the arraylen bytes and the trailing zero: in the example above the '=' is
        // at 5, the data at 6 to 8, the zero at 9, and the next field starts at 10.
        startpos = seppos + (arraylen + 1) + 1;
      } else if ("2".equals(fieldName)) {
        // Here the header value is the number of zero-terminated elements that follow the named
        // '='.
        int lengthlen = nullTermLength(data, seppos);
        byte[] tmplen = extractValue(data, seppos, lengthlen);
        String tmplenstr = new String(tmplen);

        int arraylen = Integer.parseInt(tmplenstr);
        seppos = findEquals(data, seppos + lengthlen + 1);
        if ((seppos < 0) || (arraylen < 0) || (arraylen > len - seppos - 1)) {
          return false;
        }
        String fieldNamesub = decodeStringAt(data, seppos, charset);

        // Collects the element bytes with their zero separators, for example "ab\0c\0" for a count
        // of 2.
        byte[] arrayData = readSegmentBytes(data, seppos, arraylen);

        String[] array = new String(arrayData, charset).split("\000");

        // String.split drops trailing empty strings, so "a\0\0" with count 2 splits to one
        // element; the array is then widened by a single null slot.
        if (array.length != arraylen) {
          String[] temparray = new String[array.length + 1];
          for (int temp = 0; temp < array.length; temp++) {
            temparray[temp] = array[temp];
          }
          array = temparray;
        }
        setStringArrayAttributeValue(fieldNamesub, array);
        // The collected bytes include the final zero, so this lands just past it.
        startpos = seppos + (arrayData.length + 1);
      } else {
        // Plain field: "5=100\0" with '=' at 1 gives valueLen 4, the 3-byte value "100", and the
        // next field at 6.
        int valueLen = nullTermLength(data, seppos);
        byte[] value = extractValue(data, seppos, valueLen);
        setStringAttributeValue(fieldName, new String(value, charset));
        startpos = seppos + valueLen + 1;
      }
    }

    // Attribute "69" is split into "key=value\0" pairs and added to reservedData, keeping entries
    // already there.
    byte[] publicData = getByteArrayAttributeValue("69");
    if (publicData != null) {
      int pos = 0;
      while (true) {
        int sepstart = findEquals(publicData, pos);
        if (sepstart == -1) {
          break;
        }

        String key = new String(publicData, pos, sepstart - pos);

        sepstart++;
        int vallen = nullTermLength(publicData, sepstart);
        String value = new String(publicData, sepstart, vallen);

        // Moves past the value's zero terminator to the next key.
        pos = vallen + 1 + sepstart;
        reservedData.put(key, value);
      }
    }

    // Same parsing for "70" into tradeNvData; the byte attribute itself is kept.
    byte[] tradeData = getByteArrayAttributeValue("70");
    if (tradeData != null) {
      if (tradeNvData == null) {
        tradeNvData = new HashMap<String, String>();
      }
      int pos = 0;
      while (true) {
        int sepstart = findEquals(tradeData, pos);
        if (sepstart == -1) {
          break;
        }

        String key = new String(tradeData, pos, sepstart - pos);

        sepstart++;
        int vallen = nullTermLength(tradeData, sepstart);
        String value = new String(tradeData, sepstart, vallen);

        pos = vallen + 1 + sepstart;
        tradeNvData.put(key, value);
      }
    }
    // Attribute "43" only needs to be present; its value is not inspected. If inflating throws,
    // the body stays as received.
    String mg = getStringAttributeValue("43");
    if (mg != null) {
      byte[] bytes = getByteArrayAttributeValue("8");
      if (bytes != null) {
        try {
          bytes = ZlibTool.decompress(bytes);
          setByteArrayAttributeValue("8", bytes);
        } catch (Exception e) { }
      }
    }
    return true;
  }

  /**
   * Index of the next '=' (byte 61) at or after startpos, or -1 if there is none.
   */
  private static int findEquals(byte[] data, int startpos) { int len = data.length;
    while (startpos < len) {
      if (data[startpos] == 61) {
        return startpos;
      }
      startpos++;
    }
    return -1;
  }

  /**
   * Counts from startpos up to, but not including, the next zero byte after it or the end of data;
   * the byte at startpos is counted, so "=abc\0" gives 4.
   */
  private static int nullTermLength(byte[] data, int startpos) {
    int end = startpos + 1;
    int len = data.length;
    while ((end < len) && 
      (data[end] != 0)) end++;
    return end - startpos;
  }

  /**
   * Copies the bytes after sepstart and drops the terminator when the count ends on a zero byte:
   * "=abc\0" with 4 gives "abc".
   */
  private static byte[] extractValue(byte[] data, int sepstart, int valuelen) {
    byte[] value;
    if (data[(sepstart + valuelen)] == 0)
    {
      valuelen--;
      value = new byte[valuelen];
    }
    else {
      value = new byte[valuelen];
    }
    System.arraycopy(data, sepstart + 1, value, 0, valuelen);
    return value;
  }

  private static String decodeStringAt(byte[] data, int sepstart, String charset)
  {
    // Walks back to the previous zero byte; reaching -1 means the name starts at index 0.
    int namestart = sepstart - 1;
    while ((namestart >= 0) && 
      (data[namestart] != 0)) namestart--;

    if (namestart != 0) {
      int namelen = sepstart - namestart - 1;
      byte[] name = new byte[namelen];
      System.arraycopy(data, namestart + 1, name, 0, namelen);
      try
      {
        return new String(name, charset);
      } catch (UnsupportedEncodingException e) {
        // An unsupported charset falls back to the platform default decoding.
        e.printStackTrace();return new String(name);
      }
    }
    byte[] name = new byte[sepstart];
    System.arraycopy(data, 0, name, 0, sepstart);
    try
    {
      return new String(name, charset);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();return new String(name);
    }
  }

  private static byte[] readSegmentBytes(byte[] data, int startpos, int arraylen) {
    int i = startpos;
    int segemntlen = 0;
    // Each nullTermLength call starts on the '=' or the previous separator, so for "=ab\0c\0" the
    // counts are 3 and 2, and five bytes "ab\0c\0" are copied from after the '='.
    for (int j = 0; j < arraylen; j++) {
      segemntlen += nullTermLength(data, i);
      i = startpos + segemntlen;
    }
    byte[] ubyte = new byte[segemntlen];
    System.arraycopy(data, startpos + 1, ubyte, 0, segemntlen);
    return ubyte;
  }

  public byte[] packWithCharset(String charset)
    throws Exception
  {
    // Body source: the cached messageBody when "8" is unset, otherwise the business packet,
    // otherwise the datasets. So if "8" already holds bytes, a set business packet or dataset
    // still overwrites it.
    if ((getByteArrayAttributeValue("8") == null) && (messageBody != null))
      setByteArrayAttributeValue("8", messageBody);
    else if (bizPacket != null) {
      byte[] data = bizPacket.pack();
      if (data != null) {
        setByteArrayAttributeValue("8", data);
        // Zero ids from the packet count as unset and leave the existing attributes alone.
        if (bizPacket.getFunctionId() != 0) {
          setIntegerAttributeValue("5", bizPacket.getFunctionId());
        }
        if (bizPacket.getSubSystemNo() != 0) {
          setIntegerAttributeValue("4", bizPacket.getSubSystemNo());
        }
        if (bizPacket.getSystemNo() != 0) {
          setIntegerAttributeValue("46", bizPacket.getSystemNo());
        }

        if (bizPacket.getNVMap() != null) {
          Map<String, String> map = bizPacket.getNVMap();
          // A non-empty NV map replaces all existing trade pairs; an empty one leaves them as they
          // are.
          if ((map != null) && (map.size() != 0)) {
            if (tradeNvData != null) {
              tradeNvData.clear();
            } else {
              tradeNvData = new HashMap<String, String>();
            }
            Iterator iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
              Map.Entry entry = (Map.Entry)iterator.next();
              String key = (String)entry.getKey();
              String value = (String)entry.getValue();
              tradeNvData.put(key, value);
            }
          }
        }
      }
    } else if (datasets != null) {
      // The datasets are coded with the charset field, not the charset argument.
      PackV2 packv2 = new PackV2(this.charset);
      for (int i = 0; i < datasets.getDatasetCount(); i++) {
        packv2.addDataset(datasets.getDataset(i));
      }
      byte[] buffer = packv2.Pack();
      setByteArrayAttributeValue("8", buffer);
    }

    // Maps are encoded only when non-empty; an empty map leaves an older "69" or "70" attribute as
    // it was.
    byte[] reservedData = encodeNvMap(this.reservedData, charset);

    if (reservedData != null) {
      setByteArrayAttributeValue("69", reservedData);
    }

    byte[] tradeData = encodeNvMap(tradeNvData, charset);

    if (tradeData != null) {
      setByteArrayAttributeValue("70", tradeData);
    }
    int initsize = 200;
    ByteArrayStream stream = new ByteArrayStream(initsize);

    // Three passes over the same name list: plain values, then string arrays, then byte arrays,
    // each group keeping insertion order.
    writeStringAttributes(stream, charset);

    writeStringArrayAttributes(stream, charset);

    writeByteArrayAttributes(stream, charset);

    byte[] result = stream.toByteArray();
    return result;
  }

  // Encodes the map as "key=value\0" pairs.
  private static byte[] encodeNvMap(Map<String, String> nvs, String charset)
    throws UnsupportedEncodingException
  {
    // A null or empty map gives null. The buffer holds the key and value bytes plus two bytes per
    // pair for '=' and the zero, so {"vtk":"ab"} gives the 7 bytes "vtk=ab\0".
    if ((nvs != null) && (nvs.size() != 0)) {
      Object[] kvs = new Object[nvs.size() * 2];
      int total = 0;

      int i = 0;
      Iterator iterator = nvs.entrySet().iterator();
      while (iterator.hasNext()) {
        Map.Entry entry = (Map.Entry)iterator.next();
        String key = (String)entry.getKey();
        if (key == null) {
          i += 2;
        } else {
          byte[] keyarr = key.getBytes(charset);
          kvs[(i++)] = keyarr;
          total += keyarr.length;
          String value = (String)entry.getValue();

          if (value == null) {
            i++;
          } else {
            byte[] valuearr = value.getBytes(charset);
            total += valuearr.length;
            kvs[(i++)] = valuearr;
          }
        }
      }

      byte[] arr = new byte[total + nvs.size() * 2];
      int pos = 0;

      // Reads back the key at slot i*2 and the value at i*2+1, filled in iteration order by the
      // first pass.
      for (i = 0; i < nvs.size(); i++) {
        byte[] keyarr = (byte[])kvs[(i * 2)];
        System.arraycopy(keyarr, 0, arr, pos, keyarr.length);
        pos += keyarr.length;
        arr[(pos++)] = 61;
        byte[] valuearr = (byte[])kvs[(i * 2 + 1)];
        System.arraycopy(valuearr, 0, arr, pos, valuearr.length);
        pos += valuearr.length;
        arr[(pos++)] = 0;
      }
      return arr;
    }
    return null;
  }

  protected void writeStringAttributes(ByteArrayStream stream, String charset) throws UnsupportedEncodingException, IOException
  {
    int total = attributeNames.size();

    for (int i = 0; i < total; i++) {
      String name = (String)attributeNames.get(i);
      Character type = (Character)attributeTypes.get(name);

      if ((type.charValue() != 'A') && (type.charValue() != 'R')) {
        // Only names whose DataGetter.toInt value is 0 to 100 or 199 and above are written, so
        // "72" is packed while "150" stays local; this filter applies in all three passes.
        int functionid = DataGetter.toInt(name, -1);

        if (((functionid <= 100) || (functionid >= 199)) && (functionid >= 0))
        {
          String value = String.valueOf(attributeValues.get(name));
          stream.write(name.getBytes(charset));
          stream.write(61);
          if (value != null) {
            stream.write(value.getBytes(charset));
          }
          stream.write(0);
        }
      }
    }
  }

  protected void writeStringArrayAttributes(ByteArrayStream stream, String charset) throws Exception {
    int total = attributeNames.size();

    for (int i = 0; i < total; i++) {
      String name = (String)attributeNames.get(i);

      int functionid = DataGetter.toInt(name, -1);
      if (((functionid <= 100) || (functionid >= 199)) && (functionid >= 0) && ((attributeTypes.get(name)).charValue() == 'A'))
      {
        String[] value = (String[])attributeValues.get(name);
        if (value != null) {
          // Header "2=count\0name=", then each element followed by a zero; null and empty elements
          // become a bare zero, and a trailing one comes back from unpack as null.
          stream.write("2".getBytes());
          stream.write(61);
          stream.write(String.valueOf(value.length).getBytes());
          stream.write(0);
          stream.write(name.getBytes(charset));
          stream.write(61);
          for (int j = 0; j < value.length; j++) {
            if ((value[j] != null) && (!"".equals(value[j]))) {
              stream.write(value[j].getBytes(charset));
            }
            stream.write(0);
          }
        }
      }
    }
  }

  protected void writeByteArrayAttributes(ByteArrayStream stream, String charset) throws Exception
  {
    int total = attributeNames.size();

    for (int i = 0; i < total; i++) {
      String name = (String)attributeNames.get(i);

      int functionid = DataGetter.toInt(name, -1);
      if (((functionid <= 100) || (functionid >= 199)) && (functionid >= 0) && ((attributeTypes.get(name)).charValue() == 'R'))
      {
        byte[] value = (byte[])attributeValues.get(name);
        // Header "1=length\0name=", then the raw bytes and a zero, matching the length-based read
        // in unpackFields.
        stream.write("1".getBytes());
        stream.write(61);
        stream.write(String.valueOf(value.length).getBytes());
        stream.write(0);
        stream.write(name.getBytes(charset));
        stream.write(61);
        stream.write(value);
        stream.write(0);
      }
    }
  }

  @Override
  public byte[] pack() throws Exception {
    // Uses the charset field, so setCharset must run before pack to change the encoding.
    return packWithCharset(charset);
  }

  @Override
  public void unpack(byte[] data, int startpos) throws UnsupportedEncodingException {
    // Decodes with the charset field; the bytes before startpos are skipped.
    unpackFields(data, startpos, charset);
  }

  @Override
  public IBizPacket getBizPacket() {
    if (bizPacket == null) {
      // Built from the messageBody field as it stands, which is still null unless getMessageBody
      // or setMsgBody ran first.
      bizPacket = new CommonBizPacket(messageBody);
    }
    return bizPacket;
  }

  @Override
  public void setBizPacket(IBizPacket biz) {
    bizPacket = biz;
  }

  @Override
  public void setPriority(int level)
  {
    setIntegerAttributeValue("13", level);
  }

  @Override
  public int getEventTimeOut()
  {
    return eventTimeOut;
  }

  @Override
  public void setEventTimeOut(int eventtimeout) {
    // Non-positive values are ignored, keeping the previous timeout, initially 0.
    if (eventtimeout > 0)
      eventTimeOut = eventtimeout;
  }

  @Override
  public void setCustomTradeQueryTag(boolean customTradeQueryTag)
  {
    // The "qt" flag travels inside attribute "69" through reservedData.
    if (customTradeQueryTag)
      reservedData.put("qt", "true");
    else
      reservedData.remove("qt");
  }

  @Override
  public void setCustonSubFunctionNo(String subFunctionNo)
  {
    // A null number leaves any earlier "sfn" entry in place.
    if (subFunctionNo == null) {
      return;
    }
    reservedData.put("sfn", subFunctionNo);
  }

  @Override
  public void addDataset(IDataset set) {
    if (datasets == null) {
      datasets = new CommonDatasets();
    }
    datasets.putDataset(set);
  }

  @Override
  public JSONObject toJSON() throws JSONException {
    JSONObject object = new JSONObject();

    object.put("EventType", getEventType());
    object.put("ErrorInfo", JSONUtil.toJsonValue(getErrorInfo()));
    object.put("ReturnCode", getReturnCode());
    object.put("ServiceId", JSONUtil.toJsonValue(getServiceId()));
    object.put("ServiceAlias", JSONUtil.toJsonValue(getServiceAlias()));
    object.put("ErrorNo", JSONUtil.toJsonValue(getErrorNo()));

    object.put("EventId", getEventId());
    object.put("FunctionId", getFunctionId());
    object.put("SafeType", getSafeType());
    object.put("SenderId", getSenderId());
    object.put("SubSystemNo", getSubSystemNo());
    object.put("SystemNo", getSystemNo());

    // getMessageBody also fills the body cache here; any parse error is swallowed and Dataset is
    // then null.
    byte[] bytes = getMessageBody();
    JSONObject dataset = null;
    if (bytes != null)
      try {
        TablePacket bizPacket = new TablePacket(bytes);
        IDataset set = bizPacket.getDataset();
        if (set != null)
          dataset = set.toJSON();
      }
      catch (Exception e) {
      }
    object.put("Dataset", JSONUtil.toJsonValue(dataset));

    return object;
  }

  @Override
  public String getMarkID()
  {
    // Read from reservedData, which unpack fills from attribute "69".
    return (String)reservedData.get("markid");
  }

  @Override
  public String getToken() {
    return (String)reservedData.get("vtk");
  }

  @Override
  public void setToken(String token) {
    reservedData.put("vtk", token);
  }

  @Override
  public void setIDatasets(IDatasets iDatasets) {
    // A later getIDatasets with a body in "8" will clear and refill this object.
    datasets = iDatasets;
  }

  @Override
  public IDatasets getIDatasets() {
    if (datasets == null) {
      datasets = new CommonDatasets();
    }
    // The body is decoded again on each call; on success it replaces the held datasets. On
    // failure, or with no body, they are returned as they were.
    byte[] msgbody = getByteArrayAttributeValue("8");
    if (msgbody == null) {
      return datasets;
    }
    PackV2 v = new PackV2(charset);
    if (v.unPack(msgbody)) {
      datasets.clear();
      for (int i = 0; i < v.getDatasetCount(); i++) {
        datasets.putDataset(v.getDataset(i));
      }
    }

    return datasets;
  }

  public CommonEvent_2() {
    // Each new event takes the next id from EventUtils as a Long in "11" and default priority 8 in
    // "13".
    setLongAttributeValue("11", EventUtils.getInstance().nextEventId());

    setIntegerAttributeValue("13", 8);
  }

  @Override
  public void setCharset(String encode)
  {
    charset = encode;
  }

  public void setReplyTo(String replyDestination)
  {
    // Null is ignored, keeping any earlier "71" value.
    if (replyDestination != null)
      setStringAttributeValue("71", replyDestination);
  }

  public void setExtraTag(String tag)
  {
    // Stores "84" as a string; setExtraTags stores an array under the same name and so replaces
    // its type.
    if (tag != null)
      setStringAttributeValue("84", tag);
  }

  public void setExtraTags(String[] tags)
  {
    if (tags != null)
      setStringArrayAttributeValue("84", tags);
  }

  @Override
  public boolean canRetrySend()
  {
    return canRetrySend;
  }

  @Override
  public void setCanRetrySend(boolean canRetrySend)
  {
    this.canRetrySend = canRetrySend;
  }

  @Override
  public String getStyle()
  {
    return (String)reservedData.get("style");
  }
}
