/*
 * Reads the quote_more_item_config raw resource through HsEncrypt.openRawResource and parses it
 * into tabs (FunctionItem), each holding items (MoreItem). It then builds a scrolling page with a
 * caption row per tab and that tab's enabled items, three per row. Clicking an item opens the page
 * whose path is the item's name, passing its caption and market type in a Bundle. The tab and item
 * positions captured at build time are used to find the item again on click, so functionItems must
 * not change after loadConfig.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.util.Xml;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.tools.HsEncrypt;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class QuoteMoreView extends LinearLayout {

	private Context context;
	private List<FunctionItem> functionItems;

	public QuoteMoreView(Context context) {
		super(context);
		this.context = context;
		loadConfig();
	}

	public QuoteMoreView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		loadConfig();
	}

	public void loadConfig() {
		try {
			// An IOException from opening or reading skips addView, leaving the view empty; the
			// trace is only printed.
			functionItems = parseConfig(HsEncrypt.openRawResource(context, R.raw.quote_more_item_config));
			addView(buildContentView());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public List<FunctionItem> parseConfig(InputStream doc) throws IOException {
		List<FunctionItem> mainItems = null;
		XmlPullParser xmlParser = Xml.newPullParser();
		FunctionItem main = null;
		try {
			xmlParser.setInput(doc, "UTF-8");
			int eventType = xmlParser.getEventType();
			List<MoreItem> items = null;
			MoreItem item = null;
			// A tab joins the result only at its end tag, and an item joins its tab only at its
			// own end tag; an item tag seen before any tab is ignored because main is still null.
			while (eventType != XmlPullParser.END_DOCUMENT){

				switch (eventType){
				case XmlPullParser.START_DOCUMENT:
					mainItems = new ArrayList<FunctionItem>();
					break;
				case XmlPullParser.START_TAG:
					String tag = xmlParser.getName();
					if ("tab".equalsIgnoreCase(tag)){
						main = new FunctionItem();
						items = new ArrayList<MoreItem>();
						main.setCaption(xmlParser.getAttributeValue(null, "caption"));
						main.setName(xmlParser.getAttributeValue(null,"name"));

					} else if (main != null && "item".equalsIgnoreCase(tag)){
						item = new MoreItem();
						item.setName(xmlParser.getAttributeValue(null, "name"));
						item.setCaption(xmlParser.getAttributeValue(null, "caption"));
						// Only the exact value "t" enables an item; any other value, or a missing
						// attribute, keeps it out of buildContentView.
						item.setEnabled("t".equals(xmlParser.getAttributeValue(null, "enable")));
						item.setMarketType(xmlParser.getAttributeValue(null, "market_type"));
					}
					break;
				case XmlPullParser.END_TAG:
					if ("tab".equalsIgnoreCase(xmlParser.getName()) && main != null) {
						main.setItems(items);
						mainItems.add(main);
					} else if ("item".equalsIgnoreCase(xmlParser.getName()) && item != null){
						items.add(item);
					}
					break;
				}
				eventType = xmlParser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} finally {
			doc.close();
		}
		return mainItems;
	}

	@SuppressLint("ResourceAsColor")
	public ScrollView buildContentView(){
		ScrollView scrollView = new ScrollView(context);
		scrollView.setHorizontalFadingEdgeEnabled(false);
		scrollView.setVerticalFadingEdgeEnabled(false);
		scrollView.setLayoutParams(new LinearLayout.LayoutParams( LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
		scrollView.setBackgroundColor(context.getResources().getColor(R.color.white_list_bg));
		LinearLayout linearLayout = new LinearLayout(context);
		LayoutParams lr = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		LinearLayout mainLay = new LinearLayout(context);
		mainLay.setLayoutParams(lr);
		linearLayout.setLayoutParams(lr);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(linearLayout);
		int margin = (int) context.getResources().getDimension(R.dimen.kline_bar_width);
		LinearLayout layout = null;
		for (int i=0;i<functionItems.size();i++){
			LinearLayout mainLayout = new LinearLayout(context);
			mainLayout.setOrientation(0);
			mainLayout.setLayoutParams(lr);
			FunctionItem functionItem = functionItems.get(i);
			TextView caption = new TextView(context);

			caption.setMinimumHeight((int) getResources().getDimension(R.dimen.product_list_name_h));
			caption.setText(functionItem.getCaption());
			caption.setTextColor(context.getResources().getColor(R.color.tab_line_no_select));
			caption.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.font_smaller));
			caption.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
			caption.setLayoutParams(new LinearLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			caption.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.more_btn));
			caption.setPadding(margin*2, 0, 0, 0);
			mainLayout.addView(caption);

			linearLayout.addView(mainLayout);

			List<MoreItem> moreItems = functionItem.getItems();
			// shown counts only enabled items and restarts at 0 for each tab, so every tab's items
			// begin on a fresh row. Example: 5 enabled items give rows of 3 and 2.
			int shown = 0;
			for (int j=0;j<moreItems.size();j++){
				MoreItem moreItem = moreItems.get(j);
				if (moreItem.isEnabled()){
					TextView contentBtn = new TextView(context);
					contentBtn.setTextColor(getResources().getColor(R.color._333333));
					
					// j is the index in the full item list, disabled items included, so the
					// listener's lookup lands on this item.
					contentBtn.setOnClickListener(new OnItemClickListener(i,j));
					contentBtn.setGravity(Gravity.CENTER);
					LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                            SplashActivity.getScreenWidth()/3-Tool.dip2px(17), LayoutParams.WRAP_CONTENT);
                    lparams.setMargins(margin*2, margin*2, margin, margin*2);
					contentBtn.setLayoutParams(lparams);
					// start a new row every three items
					if (shown++ % 3 == 0) {
						layout = new LinearLayout(context);
						//设置布局
						layout.setBackgroundColor(Color.WHITE);
						layout.setOrientation(0);
						linearLayout.addView(layout);

                        contentBtn.setLayoutParams(lparams);
					}
					contentBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.font_small));
					contentBtn.setText(moreItem.getCaption());
					layout.addView(contentBtn);
				}
			}
		}
		return scrollView;
	}

	class OnItemClickListener implements OnClickListener{
		int tabIndex;
		int itemIndex;
		public OnItemClickListener(int tabIndex,int itemIndex){
			this.tabIndex = tabIndex;
			this.itemIndex = itemIndex;
		}
		@Override
		public void onClick(View v) {
			// The item's name serves as the page path for UiManager; market_type is passed as the
			// raw attribute string, which is null when the attribute is absent.
			String path = functionItems.get(tabIndex).getItems().get(itemIndex).getName();
			final Bundle bundle = new Bundle();
			bundle.putString("market_name", functionItems.get(tabIndex).getItems().get(itemIndex).getCaption());
			bundle.putString("market_type", functionItems.get(tabIndex).getItems().get(itemIndex).getMarketType());
			UiManager.getInstance().openPage(path, bundle);
		}
	}
}
