/*
 * Serializable data holder for one control-center entry: id, serial number, image, click event,
 * text, title, type, login flag, a callback request code, an arbitrary tag and a map of extra
 * string values. addIntent builds the extras map lazily. copy overwrites every field from another
 * instance, copying the map's entries rather than sharing the map itself.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CenterControlData implements Serializable
{
	/**
	 * Values expected in type; the class stores type as given and never checks it against them.
	 */
	public static final String RICHTEXT = "richtext";
	public static final String NATIVE = "native";
	public static final String WEB = "web";
	public static final String PAGE = "page";
	private static final long serialVersionUID = 3691326095290013231L;
	private String serialNo;// 序列号
	private String id;
	private String img;
	private String evt;// 点击事件
	/**
	 * Defaults to "1" rather than null, so an entry never given a value still reports "1".
	 */
	private String needLogin = "1";// 是否需要登录
	private String text;
	private String title;
	private String type;// 类型, 见 NATIVE/WEB/PAGE/RICHTEXT
	private Object tag;
	/**
	 * Starts at -1 when no request code has been assigned.
	 */
	private int callbackCode = -1;// 回调请求码
	private Map<String, String> intents;

	public Object getTag()
	{
		return tag;
	}

	public void setTag(Object tag)
	{
		this.tag = tag;
	}

	public String getImg()
	{
		return img;
	}

	public void setImg(String img)
	{
		this.img = img;
	}

	public String getEvt()
	{
		return evt;
	}

	public void setEvt(String event)
	{
		this.evt = event;
	}

	public String getNeedLogin()
	{
		return needLogin;
	}

	public void setNeedLogin(String needLogin)
	{
		this.needLogin = needLogin;
	}

	public String getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	/**
	 * Creates the map on first use, so getIntents returns null until something is added; adding a
	 * key that is already present replaces its earlier value.
	 */
	public void addIntent(String key, String value)
	{
		if (intents == null)
		{
			intents = new HashMap<String, String>();
		}
		intents.put(key, value);
	}

	public Map<String, String> getIntents()
	{
		return intents;
	}

	public String getSerialNo()
	{
		return serialNo;
	}

	public void setSerialNo(String serialNo)
	{
		this.serialNo = serialNo;
	}

	public int getCallbackCode()
	{
		return callbackCode;
	}

	public void setCallbackCode(int callbackCode)
	{
		this.callbackCode = callbackCode;
	}

	/**
	 * Returns true after overwriting every field from inputData; on null input it changes nothing
	 * and returns false. The tag is taken by reference, but intents entries are put into this
	 * object's own map, so later changes to inputData's map do not show here.
	 */
	public boolean copy(CenterControlData inputData)
	{
		if (inputData != null)
		{
			id = inputData.getId();
			img = inputData.getImg();
			evt = inputData.getEvt();
			needLogin = inputData.getNeedLogin();
			text = inputData.getText();
			title = inputData.getTitle();
			type = inputData.getType();
			serialNo = inputData.getSerialNo();
			tag = inputData.getTag();
			callbackCode = inputData.getCallbackCode();
			// A null source map sets this one to null, keeping "no extras" distinct from an empty
			// map.
			if (inputData.getIntents() == null)
			{
				intents = null;
			}
			else
			{
				if (intents == null)
				{
					intents = new HashMap<String, String>();
				}
				else
				{
					// Reuses the existing map but empties it first, so keys absent from the source
					// do not survive the copy.
					intents.clear();
				}
				Map<String, String> map = inputData.getIntents();
				if (map != null)
				{
					for (String key : map.keySet())
					{
						String value = map.get(key);
						intents.put(key, value);
					}
				}
			}
			return true;
		}
		return false;
	}
}
