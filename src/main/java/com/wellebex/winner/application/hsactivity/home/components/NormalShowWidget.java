/*
 * Builds a menu of trade buttons from the trade system configuration and sends each click to
 * login, a session-forwarded page or a plain page. getView walks the inherited menuItems and asks
 * the configuration for each parent's child items. For each resulting group it adds a vertical
 * LinearLayout holding one button per item, each followed by a one-pixel gray separator.
 * createButton makes each button and wraps its click in a TradeOnClickListener carrying the trade
 * type.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.TradeOnClickListener;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.data.tradeconfig.TradeSysConfig.TradeSysConfigItem;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.util.List;

public class NormalShowWidget extends ShowWidget {
	public NormalShowWidget(Activity activity, Handler handler) {
		super(activity, handler);
	}

	@SuppressLint("InlinedApi")
	@Override
	public void getView(ViewGroup view) {
		// Each parent yields one group for items filed directly under it (child id null) when it
		// has no children; otherwise it yields one group per child, holding the items under that
		// parent and child pair.
		for (TradeSysConfigItem parentItem : menuItems) {
			String parentid = parentItem.getId();
			List<TradeSysConfigItem> childlist = WinnerApplication.getInstance().getTradeSysConfig()
					.getChildItems(tradeSysType, parentid);
			if (childlist == null || childlist.size() == 0) {
				List<TradeSysConfigItem> infolist = WinnerApplication.getInstance().getTradeSysConfig()
						.getItems(tradeSysType, parentid, null);
				// A null item list skips the group; an empty list still adds an empty layout with
				// its 28-pixel bottom padding.
				if (infolist == null)
					continue;
				LinearLayout linearLayout = new LinearLayout(activity);
				// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; the separators use -1
				// by 1, a full-width line one pixel high.
				TableLayout.LayoutParams params = new TableLayout.LayoutParams(-1, -2);
				linearLayout.setLayoutParams(params);
				linearLayout.setOrientation(LinearLayout.VERTICAL);
				linearLayout.setPadding(0, 0, 0, 28);
				for (TradeSysConfigItem info : infolist) {
					// Every button takes the type of the first entry in tradeTypes, so tradeTypes
					// must hold at least one entry or this throws IndexOutOfBoundsException.
					linearLayout.addView(createButton(info.getId(), info.getName(), tradeTypes.get(0).getType()));
					View serperator = new View(activity);
					serperator.setLayoutParams(new TableLayout.LayoutParams(
							-1, 1));
					serperator.setBackgroundResource(R.color.gray);
					linearLayout.addView(serperator);
				}
				view.addView(linearLayout);
			} else
				for (TradeSysConfigItem child : childlist) {
					String childid = child.getId();
					// Same layout as the childless case, but the items are looked up under both
					// the parent id and this child id.
					List<TradeSysConfigItem> infolist = WinnerApplication.getInstance().getTradeSysConfig()
							.getItems(tradeSysType, parentid, childid);
					if (infolist == null)
						continue;
					LinearLayout linearLayout = new LinearLayout(activity);
					TableLayout.LayoutParams params = new TableLayout.LayoutParams(-1, -2);
					linearLayout.setLayoutParams(params);
					linearLayout.setOrientation(LinearLayout.VERTICAL);
					linearLayout.setPadding(0, 0, 0, 28);
					for (TradeSysConfigItem info : infolist) {
						linearLayout.addView(createButton(info.getId(), info.getName(), tradeTypes.get(0).getType()));
						View serperator = new View(activity);
						serperator.setLayoutParams(new TableLayout.LayoutParams(
								-1, 1));
						serperator.setBackgroundResource(R.color.gray);
						linearLayout.addView(serperator);
					}
					view.addView(linearLayout);

				}

		}
	}

	@SuppressLint({ "InlinedApi", "InflateParams" })
	@Override
	protected Button createButton(String id, String name, int buttonType) {
		// Copied into finals so the anonymous click callback can capture them.
		final String jumpId = id;
		final int tradeType = buttonType;
		final Button button = (Button) activity.getLayoutInflater().inflate(
				R.layout.normal_show_widget, null);
		button.setText(name);
		button.setOnClickListener(new TradeOnClickListener(
				tradeType, new TradeOnClickListener.OnTradeClick() {
			@Override
			public void onTradeClick(View v, boolean isLogin) {
				HsLog.info("----------jumpId-->" + jumpId);
				// While the runtime configuration marks trading disabled, the click is swallowed.
				if(WinnerApplication.getInstance().getRuntimeConfig().isTradeDisabled()){
					// 交易不可用时忽略点击
				}else{
					// When the listener reports isLogin, the login screen opens with this button's
					// id as next_activity_id and its trade type attached.
					if (isLogin) {
						Intent intent = new Intent(v.getContext(),LoginActivity.class);
						intent.putExtra("tradeType", tradeType);
						intent.putExtra("activity_id", "1-21-1");
						intent.putExtra("next_activity_id", jumpId);
						v.getContext().startActivity(intent);
					} else {
						// Page type 1 goes through ForwardUtils.forwardWithSession with the id
						// also put as next_activity_id; any other type opens directly through
						// UiManager.
						if (Tool.getPageType(jumpId) == 1) {
							Intent nextIntent = new Intent();
							nextIntent.putExtra("next_activity_id", jumpId);
							ForwardUtils.forwardWithSession(
									v.getContext(), jumpId, nextIntent);
						} else {
							UiManager.getInstance().openPage(jumpId,
									null);
						}
					}
				}
			}
		}));
		return button;
	}
}
