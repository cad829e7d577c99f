/*
 * Builds the quote page's "more" menu, a list of tabs each holding items, from XML. loadConfig
 * takes the XML string stored in the database under quote_more_item_config_str, or the bundled raw
 * resource when that string is blank. It pull-parses the XML into FunctionItem tabs with MoreItem
 * children and stores them in functionItems, which getFunctionItems returns; loadConfig must run
 * first or the list is null.
 */
package com.wellebex.winner.data.tradeconfig;

import android.content.Context;
import android.util.Xml;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.quote.main.view.FunctionItem;
import com.wellebex.winner.application.hsactivity.quote.main.view.MoreItem;
import com.wellebex.winner.tools.DBUtils;
import com.wellebex.winner.tools.HsEncrypt;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class QuoteItemConfig {

	private Context context;
	public List<FunctionItem> functionItems;
	
	public QuoteItemConfig(Context context){
		this.context = context;
	}
	
	public void loadConfig() {
		
		String confStr = DBUtils.getInstance(context).getString("quote_more_item_config_str");
		HsLog.debug("confit---"+confStr);
		InputStream inputStream = null;
		if (Tool.isBlank(confStr)) {
			inputStream = HsEncrypt.openRawResource(context, R.raw.quote_more_item_config);
		}else {
			try {
				// If encoding fails, inputStream stays null and parseConfig returns null, so
				// functionItems becomes null.
				inputStream = new ByteArrayInputStream(confStr.getBytes("UTF-8"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		try {
			// An IOException, which can come from closing the stream, leaves functionItems as it
			// was.
			functionItems =  parseConfig(inputStream);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public List<FunctionItem> parseConfig(InputStream inputStream) throws IOException{
		
		if (inputStream == null)
			return null;

		XmlPullParser parser = Xml.newPullParser();
		List<FunctionItem> tabItems = null;
		try {
			parser.setInput(inputStream, "UTF-8");
			int eventType = parser.getEventType();

			FunctionItem tabItem =null;
			MoreItem subItem = null;
			List<MoreItem> subItems = null;
			
			while (eventType != XmlPullParser.END_DOCUMENT)
			{
				switch (eventType) 
				{
					case XmlPullParser.START_DOCUMENT:
						// The result list is created only when the start-of-document event is
						// seen.
						tabItems = new ArrayList<FunctionItem>();
						
						break;
					case XmlPullParser.START_TAG:
						String name = parser.getName();
						// Each tab starts a fresh item list; item tags met before any tab are
						// skipped.
						if ("tab".equalsIgnoreCase(name)) 
						{
							tabItem = new FunctionItem();
							subItems = new ArrayList<MoreItem>();
							
							String caption = parser.getAttributeValue(null, "caption");
							tabItem.setCaption(caption);
							String action = parser.getAttributeValue(null, "name");
							tabItem.setName(action);
											
						}else if(tabItem != null && "item".equalsIgnoreCase(name)){
							subItem  = new MoreItem();
							subItem.setId(parser.getAttributeValue(null, "id"));
							
							subItem.setName(parser.getAttributeValue(null, "name"));
							// An item is enabled only when its enable attribute is exactly "t".
							subItem.setEnabled("t".equals(parser.getAttributeValue(null, "enable")));
							subItem.setUrl(parser.getAttributeValue(null, "url"));
							
							subItem.setCodeType(parser.getAttributeValue(null, "code_type"));
							// market_type is copied only when present, so an absent attribute
							// keeps whatever default MoreItem has.
							if(parser.getAttributeValue(null, "market_type") != null){
								subItem.setMarketType(parser.getAttributeValue(null, "market_type"));
							}
						

						}
						break;

					case XmlPullParser.END_TAG:
						// A tab is added to the result only at its end tag, with the items
						// collected since its start tag.
						if ("tab".equalsIgnoreCase(parser.getName())
								&& tabItem != null) 
						{
							tabItem.setItems(subItems);
							tabItems.add(tabItem);
							
						}else if ("item".equalsIgnoreCase(parser.getName())
								&& subItem != null) 
						{
							subItems.add(subItem);
							
						}
						break;
				}
				eventType = parser.next();
			}
			return tabItems;
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} finally {
			inputStream.close();
		}

		// 解析出错时返回已解析出的部分
		return tabItems;
		
	}
	
	public List<FunctionItem> getFunctionItems() {
		return functionItems;
	}
}
