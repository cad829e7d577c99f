/*
 * Supplies record templates looked up by biz id, then by command type and version, and builds
 * messages bound to itself so they can look up their own templates later. The map is filled lazily
 * through the subclass's loadBizs on the first lookup.
 */
package com.wellebex.message;

import com.wellebex.message.template.HsBiz;
import com.wellebex.message.template.HsRecordTemplate;

import java.util.HashMap;

public abstract class HSMessageFoctory {
	protected HashMap<String, HsBiz> bizMap;
	
	public byte[] rawBytes;	
	
	public abstract void loadBizs();
	
	/**
	 * Loads again whenever the map is null or empty, so a loadBizs that yields nothing is retried
	 * on every later lookup.
	 */
	private void ensureLoaded()
	{
		if(bizMap==null || bizMap.isEmpty())
			loadBizs();
	}

	public HsRecordTemplate getDefaultTemplate()
	{
		ensureLoaded();
		if(bizMap == null) return null;
		else
		{
			HsBiz biz = bizMap.get("0") ;
			// Before the server's templates arrive there is no biz "0"; the header is then written
			// without a template.
			return biz == null ? null : biz.getTemplate(0, 0);
		}
	}
	
	public HsRecordTemplate getTemplate(int bizId, int cmdTypeId, int version)
	{
		ensureLoaded();
		if(bizMap == null) return null;
		else
		{
			if( bizMap.get(String.valueOf(bizId)) == null ) return null;
			else return bizMap.get(String.valueOf(bizId)).getTemplate(cmdTypeId, version);
		}
	}
	
	public HsCommMessage createMessage(int msgType, int funcId, int templateVersion)
	{
		HsCommMessage msg = new HsCommMessage(this);
		msg.setMsgType(msgType);
		msg.setFuncId(funcId);
		msg.setFlag(templateVersion);
		return msg;
	}
	
}
