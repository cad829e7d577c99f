/*
 * Holds one protocol message as a header record plus a body record, both laid out by templates
 * from the factory it was created with. When parsing, the header is read first, and its message
 * type, function id and flag are used as biz id, command type and version to find the body
 * template. Serializing repeats that lookup, so the body is written with the template that matches
 * the current header values. Error number and error text are read from two fixed body fields.
 */
package com.wellebex.message;

import com.wellebex.message.fields.HsFieldItem;
import com.wellebex.message.fields.HsNoneItem;
import com.wellebex.message.template.HsRecordTemplate;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class HsCommMessage {
	
    public static final int ERROR_INFO_FIELD_ID = 20017;

    public static final int ERROR_NO_FIELD_ID = 20016;
	
	public long sequence;
	HsCommHeaderRecord header;
	HsCommRecord record;
	HSMessageFoctory factory;
    byte[] data;
    public byte[] getData()
    {
    	return data;
    }
	
	public HsCommMessage(byte[] rawBytes, HSMessageFoctory pag)
	{
		this(pag);
		this.data = rawBytes;
		header.parse(rawBytes);
		HsRecordTemplate tmpl = pag.getTemplate(header.getMsgType(), header.getFuncId(), header.getFlag());
		// the body record follows the header bytes
		if(rawBytes.length> header.length && tmpl!=null)
		{
			record = new HsCommRecord(rawBytes, header.length, tmpl);
		}
		
	}
	
	public HsCommMessage(HSMessageFoctory pag)
	{
		factory = pag;
		HsRecordTemplate tmpl = pag.getDefaultTemplate();
		header = new HsCommHeaderRecord();
		header.setTemplate(tmpl);
		// Creates an empty body so setters and toBytes can use record right away.
		getRecord();
	}
	
	public byte[] toBytes()
	{
		HsRecordTemplate tmpl = factory.getTemplate(getMsgType(), getFuncId(), getFlag());
		// The header may have changed since construction, so the body template is looked up again
		// and set, even when the lookup gives null.
		record.setTemplate(tmpl);

		byte[] head = header.toBytes();
		byte[] recData = this.record.toBytes();
		ByteArrayOutputStream bs = new ByteArrayOutputStream();
		try
		{
			bs.write(head);
			bs.write(recData);
			return bs.toByteArray();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		return null;
	}
	
	public int getMsgType() {
		return header.getMsgType();
	}

	public void setMsgType(int msgType) {
		header.setMsgType(msgType);
	}

	public int getFuncId() {
		return header.getFuncId();
	}

	public void setFuncId(int funcId) {
		header.setFuncId(funcId);
	}

	public int getFlag()
	{
		return header.getFlag();
	}
	
	public void setFlag(int flag) {
		header.setFlag(flag);
	}

	public HsCommRecord getRecord() {
		if(record==null) record = new HsCommRecord();
		return record;
	}

	public HsCommHeaderRecord getHeader() {
		if(header==null) header = new HsCommHeaderRecord();
		return header;
	}
	
	public long getErrorNo()
	{
		// Integer.MIN_VALUE means there is no error number, both when there is no body and when
		// the field is absent; the session's handleResponse compares against this value.
		if(record==null) return Integer.MIN_VALUE;
		HsFieldItem errItem = record.getField(ERROR_NO_FIELD_ID);
		if(HsNoneItem.INSTANCE!=errItem) 
		{
			return errItem.getLong();
		}
		return Integer.MIN_VALUE;
	}
	
	public String getErrorInfo()
	{
		if(record==null) return null;
		HsFieldItem errItem = record.getField(ERROR_INFO_FIELD_ID);
		if(HsNoneItem.INSTANCE!=errItem) 
		{
			return errItem.getString();
		}
		return null;
	}
}
