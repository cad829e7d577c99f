/*
 * Builds the home screen's paged grid of function tiles and routes a tap on a tile to its page.
 * loadItems fills a flat list of tile models, either from the downloaded list or from the
 * comma-separated desktop_function config, and then pairs them into two-tile columns that the
 * PageRecyclerView shows four to a page. getView loads the items, inflates and sizes the grid, and
 * binds it through a callback that draws icons and sends clicks to navigate. getView also
 * registers a broadcast receiver that reloads the same lists in place, so the adapter, the
 * receiver and loadItems all share models and nineCases. navigate turns a page id string into a
 * forward, an in-app page switch or a login detour, and it uses context8, which openPage can
 * replace.
 */
package com.wellebex.winner.application.hsactivity.ninecase;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.wellebex.privateplacement.PrivatePlacement;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.HsActivityId;
import com.wellebex.winner.application.activitycontrol.ViewMapping;
import com.wellebex.winner.application.activitycontrol.manage.TopManager;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.browser.HtmlActivity;
import com.wellebex.winner.application.hsactivity.home.components.FunctionWidget;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.newmarket.MainMarketView;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SwitchSessionActivity;
import com.wellebex.winner.model.NineCaseModel;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.receiver.AlertDialog;
import com.wellebex.winner.tools.DBUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.NineCaseHelper;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.utils.MobclickAgentUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NinecaseWidget extends FunctionWidget {

	/**
	 * Set true when page id 1-7 is tapped and reset to false when another page known to
	 * ViewMapping is opened.
	 */
	public static boolean marketSelected;
	public static boolean marketTabPending;
	private PageRecyclerView recyclerView;
	private PageRecyclerView.PageAdapter adapter;
	// Static: a new home grid releases the receiver an earlier grid registered.
	private static RecyclerUpdateReceiver updateReceiver;
	private AlertDialog dialog;
	/**
	 * Flat tile list in display order. Remote mode replaces it with the helper's list and the
	 * config mode clears and refills it, in both cases on every loadItems.
	 */
	private List<NineCaseModel> models = new ArrayList<NineCaseModel>();
	/**
	 * Chooses the tile source. When true, tiles come from NineCaseHelper and icons from files;
	 * when false, tiles come from config and icons from drawable resources.
	 */
	boolean remoteIcons = false;
	/**
	 * Sent as the login extra. navigate sets it true for 1-21-1 and false for the other forwarded
	 * page ids.
	 */
	private boolean loggedIn2 = false;
	/**
	 * When true, loadIcon looks for the bare file name; when false, it looks for the name with the
	 * config version as a prefix.
	 */
	boolean iconsUnversioned = false;
	/**
	 * Raw config string of entries in the form pageId:name, separated by commas, with 2-40
	 * appended by loadItems.
	 */
	String desktopFunctions = "";
	/**
	 * The list object the adapter was built with. loadItems clears and refills this same instance,
	 * so a refresh needs no new adapter list.
	 */
	List<NineCase> nineCases = new ArrayList<NineCase>();
	private boolean ready = false;
	/**
	 * This constructor reads no config, so both icon flags stay false, and context8 stays unset
	 * until openPage assigns it.
	 */
	public NinecaseWidget(Activity context, Handler handler, boolean isStockMode) {
		super(context, handler, isStockMode);
	}

	PageIndicatorView indicator;
	static final int NO_POSITION = -1;
	/**
	 * Context used to inflate tiles, load resources and start every forward. openPage overwrites
	 * it, and the new value stays for later taps.
	 */
	Context context8;
	/**
	 * Accounts from the stored history, rebuilt on each tap of 1-21-1.
	 */
	ArrayList<SwitchSessionActivity.AccountObject> accountList2;

	/**
	 * Keeps the activity as context8 and copies one config boolean into both icon flags, so the
	 * two flags start out equal.
	 */
	public NinecaseWidget(Activity context, Handler handler) {
		super(context, handler);
		context8 = context;
		iconsUnversioned = WinnerApplication.getInstance().getConfig().getBoolean("tzyj_operation_managercenter");
		remoteIcons = WinnerApplication.getInstance().getConfig().getBoolean("tzyj_operation_managercenter");
	}
	@Override
	public void getView(ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Runs before inflation because the grid height below depends on models.size().
		loadItems();
		View view = inflater.inflate(R.layout.home_ninecase_home_layout, parent);
		recyclerView = (PageRecyclerView) view.findViewById(R.id.recycler_display);
		indicator = (PageIndicatorView) view.findViewById(R.id.indicator);
		recyclerView.setIndicator(indicator);
		// One row of four cells per page. Each cell is a NineCase holding a top and a bottom tile,
		// so a full page shows eight tiles.
		recyclerView.setGridSize(1, 4);
		recyclerView.setPageMargin(20);
		// Four or fewer tiles fit in the top row alone, so the grid is 100dp tall. From five tiles
		// on, a bottom row is needed and it is 200dp tall. For example, 6 tiles give 200dp, and
		// that height applies to every page, including one whose cells have no bottom tile.
		if(models.size() <= 4) {
			recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Tool.dpToPx(100)));
		} else {
			recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Tool.dpToPx(200)));
		}

		adapter = recyclerView.new PageAdapter(nineCases, new PageRecyclerView.CallBack() {

			@Override
			public NineCaseHolder onCreateViewHolder(ViewGroup parent, int pageIndex) {
				// Inflated without attaching, because the recycler adds the holder's view itself.
				View view = LayoutInflater.from(context8).inflate(R.layout.ninecase_item, parent, false);
				NineCaseHolder holder = new NineCaseHolder(view);
				return holder;
			}

			@Override
			public void onBindViewHolder(NineCaseHolder viewHolder, int position) {
				// position indexes nineCases, that is columns, not single tiles.
				NineCase nc = nineCases.get(position);
				// 1-100 is the edit tile that loadItems appends. It always gets the fixed edit
				// icon, whatever the icon mode.
				if("1-100".equalsIgnoreCase(nc.getFirst().getForwardPage())) {
					viewHolder.firstName.setText(nc.getFirst().getMenuName());
					viewHolder.firstIcon.setImageResource(R.drawable.edit_icon);
				} else {
					viewHolder.firstName.setText(nc.getFirst().getMenuName());
					// Remote mode first tries the downloaded file and falls back to the drawable
					// chosen by the page id when loadIcon returns null.
					if(remoteIcons) {
						Bitmap bitmap = loadIcon(nc.getFirst().getIcon());
						if(bitmap == null) {
							int res = getIconResId(nc.getFirst().getForwardPage());
							Drawable drawable = context8.getResources().getDrawable(res);
							viewHolder.firstIcon.setImageDrawable(drawable);
						} else {
							viewHolder.firstIcon.setImageBitmap(bitmap);
						}
					} else {
						viewHolder.firstIcon.setImageResource(nc.getFirst().getLocalIcon());
					}
				}
				NineCaseModel model = nc.getSecond();
				// The last columns of a partly filled page have no bottom tile. INVISIBLE hides
				// the half but keeps its space, so the cell height stays the same.
				if(model == null) {
					viewHolder.secondName.setVisibility(View.INVISIBLE);
					viewHolder.secondIcon.setVisibility(View.INVISIBLE);
				} else {
					// Visibility is set again here because holders are recycled, and a holder that
					// showed an empty column may have been hidden earlier.
					viewHolder.secondName.setVisibility(View.VISIBLE);
					viewHolder.secondIcon.setVisibility(View.VISIBLE);
					if("1-100".equals(model.getForwardPage())) {
						viewHolder.secondName.setText(model.getMenuName());
						viewHolder.secondIcon.setImageResource(R.drawable.edit_icon);
					} else {
						viewHolder.secondName.setText(model.getMenuName());
						if(remoteIcons) {
							Bitmap bitmap = loadIcon(nc.getSecond().getIcon());
							if(bitmap == null) {
								int res = getIconResId(model.getForwardPage());
								Drawable drawable = context8.getResources().getDrawable(res);
								viewHolder.secondIcon.setImageDrawable(drawable);
							} else {
								viewHolder.secondIcon.setImageBitmap(bitmap);
							}
						} else {
							viewHolder.secondIcon.setImageResource(model.getLocalIcon());
						}
					}
				}
			}

			@Override
			public void onItemClickListener(View v, int position) {
				NineCaseModel model = null;
				// The tapped view's id tells which half of the column was hit. Any other id leaves
				// model null and the tap is ignored, as is a tap on an empty bottom half.
				switch (v.getId()) {
				case R.id.item_grid1:
					NineCase nc = nineCases.get(position);
					model = nc.getFirst();
					break;
				case R.id.item_grid2:
					model = nineCases.get(position).getSecond();
					break;
				}
				if(model == null) {
					return;
				}
				// The edit tile opens the editor. Every other tile goes through navigate with its
				// page id and its name as title.
				if("1-100".equals(model.getForwardPage())) {
					Intent intent = new Intent(context8, EditNineCaseActivity.class);
					context8.startActivity(intent);
				} else {
					navigate(model.getForwardPage(), model.getMenuName());
				}
			}

			@Override
			public void onItemLongClickListener(View v, int position) {
			}
		});
		recyclerView.setAdapter(adapter);
		if (updateReceiver != null) {
			// Registered on the application object, so the receiver outlives this activity until
			// the next getView unregisters it.
			WinnerApplication.getInstance().unregisterReceiver(updateReceiver);
		}
		updateReceiver = new RecyclerUpdateReceiver();
		IntentFilter filter = new IntentFilter();
		// The priority only orders delivery of ordered broadcasts. Each refreshMainListData
		// broadcast reaches onReceive below.
		filter.setPriority(1000);
		filter.addAction("refreshMainListData");
		WinnerApplication.getInstance().registerReceiver(updateReceiver, filter);
	}

	/**
	 * The checks run in a fixed order, and several branches fall through to later ones instead of
	 * returning. Branches that end in a return finish the tap. Branches that only forward, log an
	 * event or rewrite pageId let later checks run as well, so moving a block can change what a
	 * tap opens.
	 */
	final void navigate(String pageId, String pageTitle) {
		Bundle bundle = new Bundle();
		// the lists' market, as the home grid's tiles carry it (home.components.NinecaseWidget.createFunctionItem)
		if ("1-21-31-1".equals(pageId) || "1-10".equals(pageId)) {
			bundle.putString("market_name", pageTitle);
			bundle.putInt("market_type", "1-10".equals(pageId) ? 42244 : 4865);
			if ("1-21-31-1".equals(pageId)) {
				bundle.putByte("upDownType", (byte) 1);
				bundle.putInt("sequenceId", 10057);
			}
		}
		Intent intent = new Intent();
		// Checked before the http test, so even a URL that contains richtext only shows the toast
		// and stops.
		if (pageId.contains("richtext")) {
			Tool.showToast("暂未获取到页面信息");
			return;
		}
		if (pageId.startsWith("http")) {
			// For this one title, and on any channel except the one listed, the service phone
			// number is appended to the URL as a tel parameter.
			if (pageTitle.equals("智能问答") && !"tzyjrdqh".equals(Tool.getAppChannel())) {
				intent.putExtra("key_url", pageId + "&tel="
						+ WinnerApplication.getInstance().getConfig()
								.getString("sercices_telephone"));
			} else {
				intent.putExtra("key_url", "" + pageId);
			}
			intent.putExtra("activity_title_key", pageTitle);
			// From here on pageId is 1-90, so every later check in this method runs against 1-90
			// and not against the URL.
			pageId = "1-90";
			ForwardUtils.forward(context8, "1-90", intent);
		} else if ("2-21".equals(pageId)) {
			// 2-21 only records an analytics event and then carries on through the checks below.
			MobclickAgent.onEvent(context8, "home_application_center");
		}
		if ("2-39".equals(pageId)) {
			// 2-39 only records an event and then continues to the later checks.
			MobclickAgentUtils.recordEvent(context8, " home_calendar");
		} else if (pageId.equals("2-55")) {
			// 2-55 and 2-56 forward to their own ids with a configured URL and title, then return.
			intent.putExtra("key_url", WinnerApplication.getInstance().getConfig().getString("future_know_stock"));
			intent.putExtra("activity_title_key", pageTitle);
			ForwardUtils.forward(context8, "2-55", intent);
			return;
		} else if (pageId.equals("2-56")) {
			intent.putExtra("key_url", WinnerApplication.getInstance().getConfig().getString("futures_trading_management"));
			intent.putExtra("activity_title_key", pageTitle);
			ForwardUtils.forward(context8, "2-56", intent);
			return;
		} else if (pageId.equals("2-57")) {
			// Gate used by several ids: a logged-in user, or a config that forbids login, goes
			// straight to the page. Anyone else goes to the login page 1-50-4, with
			// next_activity_id naming the page to open after login.
			if (WinnerApplication.getInstance().getUserInfo().isLoggedIn()
					|| WinnerApplication.getInstance().getConfig().getBoolean("is_forbidden_login")) {
				intent.putExtra("title_name", pageTitle);
				ForwardUtils.forward(context8, "2-57", intent);
			} else {
				intent.putExtra("next_activity_id", "2-57");
				intent.putExtra("title_name", pageTitle);
				ForwardUtils.forward(context8, "1-50-4", intent);
			}
			return;
		} else if (pageId.equals("2-52")) {
			// This branch and the similar ones below open the web page 1-90 with a URL from the
			// config key and the tile title. They set pageId to 1-90 and do not return, so the
			// remaining checks still run with 1-90.
			intent.putExtra("key_url", WinnerApplication.getInstance().getConfig().getString("asset_management_url"));
			intent.putExtra("activity_title_key", pageTitle);
			pageId = "1-90";
			ForwardUtils.forward(context8, "1-90", intent);
		} else if (pageId.equals("3-3")) {
			intent.putExtra("key_url", WinnerApplication.getInstance().getConfig().getString("web_futures_option_url"));
			intent.putExtra("activity_title_key",pageTitle);
			pageId = "1-90";
			ForwardUtils.forward(context8, "1-90", intent);
		} else if (pageId.equals("3-5")) {
			intent.putExtra("key_url", WinnerApplication.getInstance().getConfig().getString("abord_futures"));
			intent.putExtra("activity_title_key", pageTitle);
			pageId = "1-90";
			ForwardUtils.forward(context8, "1-90", intent);
		} else if (pageId.equals("3-6")) {
			intent.putExtra("key_url", WinnerApplication.getInstance().getConfig().getString("tis_managers"));
			intent.putExtra("activity_title_key", pageTitle);
			pageId = "1-90";
			ForwardUtils.forward(context8, "1-90", intent);
		} else if (pageId.equals("3-7")) {
			intent.putExtra("key_url", WinnerApplication.getInstance().getConfig().getString("outside_offers"));
			intent.putExtra("activity_title_key", pageTitle);
			pageId = "1-90";
			ForwardUtils.forward(context8, "1-90", intent);
		} else if (pageId.equals("2-51")) {
			intent.putExtra("key_url", WinnerApplication.getInstance().getConfig().getString("product_strategy_url"));
			intent.putExtra("activity_title_key", pageTitle);
			pageId = "1-90";
			ForwardUtils.forward(context8, "1-90", intent);
		} else if (pageId.equals("3-12")) {
			intent.putExtra("key_url", WinnerApplication.getInstance().getConfig()
					.getString("investor_education_url"));
			intent.putExtra("activity_title_key", pageTitle);
			pageId = "1-90";
			ForwardUtils.forward(context8, "1-90", intent);
		} else if (pageId.equals("3-1")) {
			intent.putExtra("key_url", WinnerApplication.getInstance().getConfig().getString("investment_manager_url"));
			intent.putExtra("activity_title_key", pageTitle);
			pageId = "1-90";
			ForwardUtils.forward(context8, "1-90", intent);
		} else if (pageId.equals("3-4")) {
			intent.putExtra("key_url", WinnerApplication.getInstance().getConfig().getString("invest_consults"));
			intent.putExtra("activity_title_key", pageTitle);
			pageId = "1-90";
			ForwardUtils.forward(context8, "1-90", intent);
		} else if (pageId.equals("2-42")) {
			intent.putExtra("key_url", WinnerApplication.getInstance().getConfig().getString("contact_us_url"));
			intent.putExtra("activity_title_key", pageTitle);
			pageId = "1-90";
			ForwardUtils.forward(context8, "1-90", intent);
		} else if (pageId.equals("2-54")) {
			intent.putExtra("key_url", WinnerApplication.getInstance().getConfig().getString("option_message_url"));
			intent.putExtra("activity_title_key", pageTitle);
			pageId = "1-90";
			ForwardUtils.forward(context8, "1-90", intent);
		} else if (pageId.equals("2-53")) {
			intent.putExtra("key_url", WinnerApplication.getInstance().getConfig().getString("company_notice_url"));
			intent.putExtra("activity_title_key", pageTitle);
			pageId = "1-90";
			ForwardUtils.forward(context8, "1-90", intent);
		} else if (pageId.equals("2-58")) {
			intent.putExtra("key_url", WinnerApplication.getInstance().getConfig().getString("winnner_list_url"));
			// 2-58 passes its URL and an icon_home_id but no title, and forwards to its own id.
			intent.putExtra("icon_home_id", "2-58");
			ForwardUtils.forward(context8, pageId, intent);
			return;
		} else if(pageId.equals("2-37")) {
			intent.putExtra("activity_title_key", pageTitle);
			// The question URL gets the service phone number appended as a tel parameter, in the
			// same way as the http case above.
			intent.putExtra("key_url", WinnerApplication.getInstance().getConfig().getString("question_url")
					+ "&tel="
					+ WinnerApplication.getInstance().getConfig().getString("sercices_telephone"));
			// On this one channel the page opens in HtmlActivity directly; on every other channel
			// it goes through ForwardUtils.
			if ("tzyjzyqhapp".equals(Tool.getAppChannel())) {
				intent.setClass(context8, HtmlActivity.class);
				context8.startActivity(intent);
			} else {
				ForwardUtils.forward(context8, pageId, intent);
			}
			return;
		} else if (pageId.equals("3-2")) {
			intent.putExtra("key_url", WinnerApplication.getInstance().getConfig().getString("investor_education_url"));
			intent.putExtra("activity_title_key", pageTitle);
			pageId = "1-90";
			ForwardUtils.forward(context8, "1-90", intent);
		} else if (pageId.equals("2-71")) {
			intent.putExtra("key_url", WinnerApplication.getInstance().getConfig().getString("notice_board_url"));
			intent.putExtra("activity_title_key", pageTitle);
			pageId = "1-90";
			ForwardUtils.forward(context8, "1-90", intent);
		} else if (pageId.equals("1-29")) {
			// The economic calendar URL gets the current user id appended as the u parameter.
			intent.putExtra("key_url", WinnerApplication.getInstance().getConfig().getString("economic_calendar_url") + "&u="
					+ WinnerApplication.getInstance().getUserInfo().getUserId());
			ForwardUtils.forward(context8, pageId, intent);
			return;

		} else if (pageId.equals(HsActivityId.ONLINE_CUSTOMER_SERVICE)) {
			intent.putExtra("key_url", WinnerApplication.getInstance().getConfig()
					.getString("online_customer_service_url"));
			ForwardUtils.forward(context8, pageId, intent);
			return;
		}
		if (pageId.equals("2-59")) {
			// 2-59 has three outcomes. A user who is not logged in goes to login, then 1-21-1,
			// then 2-59, passed as next and next-next ids. A logged-in user without a trade
			// session goes to 1-21-1 and then 2-59. A user with a session opens 2-59 directly.
			if (WinnerApplication.getInstance().getUserInfo().isLoggedIn()
					|| WinnerApplication.getInstance().getConfig().getBoolean("is_forbidden_login")) {
				if (WinnerApplication.getInstance().getTradeSessionManager().hasSession()) {
					ForwardUtils.forwardTo(context8, "2-59");
				} else {
					intent.putExtra("next_activity_id", "2-59");
					ForwardUtils
							.forward(context8, "1-21-1", intent);
				}

			} else {
				intent.putExtra("next_activity_id", "1-21-1");
				intent.putExtra("next_next_activity_id", "2-59");
				ForwardUtils.forward(context8, "1-50-4", intent);
			}
			return;
		} else if (pageId.equals("2-61-1")) {
			intent.putExtra("activity_title_key", pageTitle);
			ForwardUtils.forward(context8, pageId, intent);
			return;
		} else if (pageId.equals("2-61")) {
			// Notifies yuanYouListener if one is set, opens the market page twice, and selects
			// page index 11 only when the current view is a MainMarketView.
			if (yuanYouListener != null) {
				yuanYouListener.onClickYuanYou(true);
			}
			UiManager.getInstance().openPage("1-21-31", null);
			UiManager.getInstance().openPage("1-21-31", null);
			if(UiManager.getInstance().getCurrentView() instanceof MainMarketView) {
				MainMarketView.selectPage(11);
			}
			return;
		} else if (pageId.equals("2-62")) {
			// 2-62 opens the in-app trade page when a trade session exists; otherwise it forwards
			// to 1-21-1 from the current application context, not from context8.
			if (WinnerApplication.getInstance().getTradeSessionManager().hasSession()) {
				UiManager.getInstance().openPage("trade", null);
			} else {
				ForwardUtils.forwardTo(WinnerApplication.getCurrentContext(), "1-21-1");
			}
			return;
		} else if (pageId.equals("2-63")) {
			// The 2-63 to 2-69 branches differ from the web branches above: they forward to 1-90
			// and return at once, leaving pageId unchanged.
			intent.putExtra("key_url", WinnerApplication.getInstance().getConfig().getString("oil_information_url"));
			intent.putExtra("activity_title_key", pageTitle);
			ForwardUtils.forward(context8, "1-90", intent);
			return;
		} else if (pageId.equals("2-64")) {
			intent.putExtra("key_url", WinnerApplication.getInstance().getConfig().getString("oil_hedging_url"));
			intent.putExtra("activity_title_key", pageTitle);
			ForwardUtils.forward(context8, "1-90", intent);
			return;
		} else if (pageId.equals("2-65")) {
			intent.putExtra("key_url", WinnerApplication.getInstance().getConfig().getString("oil_video_url"));
			intent.putExtra("activity_title_key", pageTitle);
			ForwardUtils.forward(context8, "1-90", intent);
			return;
		} else if (pageId.equals("2-66")) {
			intent.putExtra("key_url", WinnerApplication.getInstance().getConfig().getString("oil_focusdescription_url"));
			intent.putExtra("activity_title_key", pageTitle);
			ForwardUtils.forward(context8, "1-90", intent);
			return;
		} else if (pageId.equals("2-67")) {
			intent.putExtra("key_url", WinnerApplication.getInstance().getConfig().getString("oil_datastatistics_url"));
			intent.putExtra("activity_title_key", pageTitle);
			ForwardUtils.forward(context8, "1-90", intent);
			return;
		} else if (pageId.equals("2-68")) {
			intent.putExtra("key_url", WinnerApplication.getInstance().getConfig().getString("oil_action_url"));
			intent.putExtra("activity_title_key", pageTitle);
			ForwardUtils.forward(context8, "1-90", intent);
			return;
		} else if (pageId.equals("2-69")) {
			intent.putExtra("key_url", WinnerApplication.getInstance().getConfig().getString("oil_price_url"));
			intent.putExtra("activity_title_key", pageTitle);
			ForwardUtils.forward(context8, "1-90", intent);
			return;
		} else if ("2-70".equals(pageId)) {
			// 2-70 needs login and a bound account. A user who is not logged in goes to login, a
			// logged-in user without a bound account goes to the bind page 1-50-1-1-1, and both
			// carry 2-70 as the next page.
			if (WinnerApplication.getInstance().getUserInfo().isLoggedIn()) {
				if (Tool.isAccountBound()) {
					ForwardUtils.forwardTo(context8, "2-70");
				} else {
					intent.putExtra("next_activity_id", "2-70");
					ForwardUtils.forward(context8, "1-50-1-1-1", intent);
				}
			} else {
				intent.putExtra("next_activity_id", "2-70");
				ForwardUtils.forward(context8, "1-50-4", intent);
			}
			return;
		} else if ("1-28".equals(pageId)) {
			MobclickAgentUtils.recordEvent(context8, " home_code_share");
			// Here login is required when the user is not logged in or when the config forbids
			// login. This is the reverse of the gate used by 2-57 and 2-59, so with the forbid
			// flag set even a logged-in user is sent to 1-50-4.
			if (!WinnerApplication.getInstance().getUserInfo().isLoggedIn()
					|| WinnerApplication.getInstance().getConfig().getBoolean("is_forbidden_login")) {
				Intent loginIntent = new Intent();
				loginIntent.putExtra("next_activity_id", "1-28");
				ForwardUtils.forward(context8, "1-50-4", loginIntent);
				return;
			}
		}
		// 1-18 only records an event at this point; it is opened later in the ViewMapping branch.
		if ("1-18".equals(pageId)) {
			MobclickAgentUtils.recordEvent(context8, " home_information_middle");
		}
		// Same login rule as 1-28: record the event, then detour to login unless the user is
		// logged in and the config does not forbid login.
		if ("1-21-31-41".equals(pageId)) {
			MobclickAgentUtils.recordEvent(context8, " home_recommend");
			if (!WinnerApplication.getInstance().getUserInfo().isLoggedIn()
					|| WinnerApplication.getInstance().getConfig().getBoolean("is_forbidden_login")) {
				Intent loginIntent = new Intent();
				loginIntent.putExtra("next_activity_id", "1-21-31-41");
				ForwardUtils.forward(context8, "1-50-4", loginIntent);
				return;
			}
		}
		if ("2-34".equals(pageId)) {
			intent.putExtra("key_url", WinnerApplication.getInstance().getConfig().getString("option_school_url"));
			// These branches use fixed titles, not the tile name passed in.
			intent.putExtra("activity_title_key", "期货学苑");
			ForwardUtils.forward(context8, "2-34", intent);
			return;
		} else if ("2-35".equals(pageId)) {
			ForwardUtils.forwardTo(context8, "2-35");
			return;
		} else if ("2-31".equals(pageId)) {
			intent.putExtra("key_url", WinnerApplication.getInstance().getConfig().getString("overseas_inverstment_url"));
			intent.putExtra("activity_title_key", "境外投资");
			ForwardUtils.forward(context8, "2-31", intent);
			return;
		} else if ("2-32".equals(pageId)) {
			// 2-32 opens a page bundled in the app's assets, not a configured URL.
			intent.putExtra("key_url", "file:///android_asset/www/hyqh/information/xianhuoyewu.html");
			intent.putExtra("activity_title_key", "现货业务");
			ForwardUtils.forward(context8, "2-32", intent);
			return;
		} else if ("2-33".equals(pageId)) {
			ForwardUtils.forwardTo(context8, "2-33");
			return;
		}
		if ("2-16".equals(pageId)) {
			// 2-16 only records its event here; its page is opened in the 2-16 branch further
			// down.
			MobclickAgentUtils
					.recordEvent(context8, " home_online_operation");
		}
		// 1-7 sets the market flags, opens the market page with the prepared bundle and then again
		// without it, and selects page 0 when the market view is current.
		if (pageId.equals("1-7")) {
			marketSelected = true;
			stockModeFlag = true;
			UiManager.getInstance().openPage("1-21-31", bundle);
			UiManager.getInstance().openPage("1-21-31", null);
			if(UiManager.getInstance().getCurrentView() instanceof MainMarketView) {
				MainMarketView.selectPage(0);
			}

			return;
		} else if ("qq".equals(pageId)) {
			return;
		} else {
			// Ids known to ViewMapping open inside the main activity through UiManager instead of
			// starting a new screen.
			if (ViewMapping.getViewMap().containsKey(pageId)) {
				// The empty body lets every mapped id through, except 1-21 when asset_view is off.
				// For 1-21, a user who is not logged in (with login allowed) goes to login and
				// then 1-21-1; otherwise the trade page opens if a session exists, or 1-21-1 if
				// not.
				if (WinnerApplication.getInstance().getConfig().getBoolean("asset_view")
						|| !pageId.equals("1-21")) {
				} else if (!WinnerApplication.getInstance().getUserInfo().isLoggedIn()
						&& !WinnerApplication.getInstance().getConfig()
								.getBoolean("is_forbidden_login")) {
					Intent loginIntent = new Intent();
					loginIntent.putExtra("next_activity_id",
							"1-21-1");
					ForwardUtils.forward(context8, "1-50-4",
							loginIntent);
					return;
				} else {
					if (WinnerApplication.getInstance().getTradeSessionManager().hasSession()) {
						UiManager.getInstance().openPage("trade", null);
					} else {
						ForwardUtils.forwardTo(WinnerApplication.getCurrentContext(),
								"1-21-1");
					}
					return;
				}
				if (!pageId.equals("1-7")) {
					marketSelected = false;
				}
				if (pageId.equals("1-7")) {
					marketTabPending = true;
					UiManager.getInstance().openPage("1-21-31", bundle);
				} else if ("1-18".equals(pageId)) {
					UiManager.getInstance().openPage(pageId, null);
					TopManager.getInstance().refreshTopBar();
					((HsMainActivity)activity).setStatusBarColor(R.color._EB3349);
				} else {
					UiManager.getInstance().openPage(pageId, bundle);
				}
			} else if (pageId.equals("2-16")) {
				String openAccountUrl = null;
				// The account-opening URL depends on the runtime mode: one config key for trade
				// mode, another for every other mode.
				if (WinnerApplication.getInstance().getRuntimeConfig().getMode().equals("trade")) {
					openAccountUrl = WinnerApplication.getInstance().getConfig()
							.getString("trade_open_account_url_third");
				} else {
					openAccountUrl = WinnerApplication.getInstance().getConfig()
							.getString("trade_open_account_url_normal");
				}
				if (WinnerApplication.getInstance().getUserInfo().isLoggedIn()
						|| WinnerApplication.getInstance().getConfig().getBoolean("is_forbidden_login")) {
					// A logged-in user gets the native 2-16 page when no URL is configured, and
					// the configured URL otherwise.
					if (Tool.isEmpty(openAccountUrl)) {
						ForwardUtils.forwardTo(context8, "2-16");
					} else {
						openAccountOpenApp(openAccountUrl);
					}
					return;
				} else {
					// A user who is not logged in always goes to login, but 2-16 is set as the
					// next page only when no URL is configured.
					if (Tool.isBlank(openAccountUrl)) {
						intent.putExtra("next_activity_id",
								"2-16");
					}
					ForwardUtils.forward(context8, "1-50-4",
							intent);
					return;
				}
			} else if (pageId.equals("2-38")) {
				intent.putExtra("key_url", WinnerApplication.getInstance().getConfig()
						.getString("main_fundstore_url"));
				intent.putExtra("activity_title_key",
						"基金商城");
				intent.putExtra("icon_home_id", "2-38");
				intent.putExtra("hyt_product", "product");
				ForwardUtils
						.forward(context8, "2-38", intent);
				return;
			} else if (pageId.equals("2-4-1")) {
				// 2-4-1 opens the market page with market_id set, on top of any market extras
				// prepared at the start.
				bundle.putString("market_id", "2-4-1");
				UiManager.getInstance().openPage("1-21-31", bundle);
				return;
			} else if (pageId.equals("1-21-1")) {
				// The login flag is put into the bundle before any branch below, so both the
				// session path and the no-session path forward it.
				loggedIn2 = true;
				bundle.putBoolean("login", loggedIn2);
				if (WinnerApplication.getInstance().getTradeSessionManager().hasSession()) {
					List<Session> list = null;
					list = WinnerApplication.getInstance().getTradeSessionManager().getSessions();
					// Set of the keys accountId,typeCode for every live trade session, used below
					// to mark history entries as logged in.
					HashMap<String, Boolean> temp = new HashMap<String, Boolean>(
							10);
					if (list.size() > 0) {
						for (int i = 0; i < list.size(); i++) {
							Session session = (Session) list.get(i);
							temp.put(session.getAccountId() + ","
									+ session.getTradeType().getTypeCode(),
									true);
						}
					}
					DBUtils dbUtils = DBUtils.getInstance(context8);
					HashMap<String, Boolean> seenAccounts = new HashMap<String, Boolean>(
							10);
					accountList2 = new ArrayList<SwitchSessionActivity.AccountObject>();
					if (dbUtils != null) {
						// The stored history holds entries separated by | with comma-separated
						// fields: account id, type code, name. Each entry needs at least three
						// fields, or the indexing below throws.
						String list2 = dbUtils.getValue("account_his_list");
						if (Tool.isEmpty(list2)) {
						} else {
							String[] arr = list2.split("\\|");
							for (int i = 0; i < arr.length; i++) {
								String[] arrInner = arr[i].split(",");
								// Entries are deduplicated on account id and type only, and the
								// first occurrence wins. For example, A,1,x|A,1,y|B,3,z gives two
								// accounts: A/1 named x and B/3 named z.
								if (!seenAccounts.containsKey(arrInner[0] + ","
										+ arrInner[1])) {
									seenAccounts.put(arrInner[0] + ","
											+ arrInner[1], true);
									SwitchSessionActivity.AccountObject accountObject = new SwitchSessionActivity.AccountObject(
											arrInner[0], arrInner[1],
											getTypeName(arrInner[1]), false);
									accountObject.setName(arrInner[2]);

									if (temp.containsKey(arrInner[0] + ","
											+ arrInner[1])) {
										accountObject.setLoggedIn(true);
									}
									accountList2.add(accountObject);
								}
							}
						}
					}
					// Finds the first session with status 0 and switches to it. If none has status
					// 0, matchedSession ends as the last session in the list.
					Session matchedSession = null;

					if (list.size() > 0) {
						for (int i = 0; i < list.size(); i++) {
							matchedSession = list.get(i);
							boolean locked = "0".equals(matchedSession.getStatus()) ? true
									: false;
							if (locked) {
								switchToMatchedSession();
								break;
							}
						}
						// The page is forwarded only when no status 0 session was found. For
						// example, statuses 1,0 stop at the second session and forward nothing,
						// while statuses 1,2 leave the last session with status 2 and forward
						// 1-21-1 with the bundle. When hasSession is true but the list is empty,
						// nothing opens.
						if (!"0".equals(matchedSession.getStatus())) {
							Intent pageIntent = new Intent();
							pageIntent.putExtras(bundle);
							ForwardUtils.forward(context8,
									pageId, pageIntent);
						}
						return;
					}
				} else {
					Intent pageIntent = new Intent();
					pageIntent.putExtras(bundle);
					ForwardUtils
							.forward(context8, pageId, pageIntent);
					return;
				}
			} else if (pageId.equals("2-55-1")) {
				ForwardUtils.forwardTo(context8, "2-55-1");
				return;
			} else if ("2-90".equals(pageId)) {
				// Callbacks for the 2-90 flow. forwardIfLoggedIn decides which one runs: the
				// suitability path opens 2-16 with a guide flag, the bind path opens 1-50-1-1-1,
				// and closing the loading view does nothing.
				PrivatePlacement.PrivatePlacementHelper helper = new PrivatePlacement.PrivatePlacementHelper() {

					@Override
					public void forwardToAppropriateness() {
						Intent guideIntent = new Intent();
						guideIntent.putExtra("need_show_guile", true);
						ForwardUtils.forward(context8, "2-16", guideIntent);
					}

					@Override
					public void forwardBindAccount() {
						ForwardUtils.forwardTo(context8, "1-50-1-1-1");
					}

					@Override
					public void closeLoadingView() {
					}
				};
				PrivatePlacementForward.forwardIfLoggedIn(context8, helper);
			} else if (!pageId.equals("1-21-1")) {
				// Remaining ids are forwarded with the login flag set to false and the prepared
				// bundle. 6-1 to 6-4 reuse the URL keys of 3-4, 3-5, 3-6 and 3-7.
				loggedIn2 = false;
				bundle.putBoolean("login", loggedIn2);
				Intent pageIntent = new Intent();
				pageIntent.putExtras(bundle);
				if (pageId.equals("6-1")) {
					pageIntent.putExtra("key_url", WinnerApplication.getInstance().getConfig()
							.getString("invest_consults"));
				}
				if (pageId.equals("6-2")) {
					pageIntent.putExtra("key_url", WinnerApplication.getInstance().getConfig()
							.getString("abord_futures"));
				}
				if (pageId.equals("6-3")) {
					pageIntent.putExtra("key_url", WinnerApplication.getInstance().getConfig()
							.getString("tis_managers"));
				}
				if (pageId.equals("6-4")) {
					pageIntent.putExtra("key_url", WinnerApplication.getInstance().getConfig()
							.getString("outside_offers"));
				}
				ForwardUtils.forward(context8,
						pageId, pageIntent);
			} else {
				ForwardUtils.forward(context8, pageId, null);
			}
		}
	}

	/**
	 * Rebuilds models from the selected source and then regroups them into nineCases. Both lists
	 * are updated in place, and the adapter and the receiver read them afterwards.
	 */
	private void loadItems() {
		if(remoteIcons) {
			models = NineCaseHelper.getInstance(context8).getNineCaseList();
			// Remote mode always ends with two fixed tiles: fund trading (2-90), with its icon
			// file name, and then the edit tile (1-100), which has no icon name because binding
			// gives it a fixed drawable.
			NineCaseModel model = new NineCaseModel();
			model.setForwardPage("2-90");
			model.setMenuName("基金交易");
			model.setIcon("ninecase_icon_private_placement.png");
			models.add(model);
			NineCaseModel model1 = new NineCaseModel();
			model1.setForwardPage("1-100");
			model1.setMenuName("编辑应用");
			models.add(model1);
		} else {
			models.clear();
			desktopFunctions = WinnerApplication.getInstance().getConfig().getString("desktop_function");
			// 2-40 is appended so that it is always the last tile in config mode.
			desktopFunctions += ",2-40";
			String[] arr = desktopFunctions.split(",");
			for (int i = 0; i < arr.length; i++) {
				String arrInNer[] = arr[i].split(":");
				NineCaseModel model = new NineCaseModel();
				// An entry without a colon gets an empty name. For example, 1-7:A,1-18:B plus 2-40
				// gives three tiles: 1-7 named A, 1-18 named B, and 2-40 with an empty name.
				model.setMenuName(arrInNer.length > 1 ? arrInNer[1] : "");
				model.setForwardPage(arrInNer[0]);
				model.setLocalIcon(getIconResId(arrInNer[0]));
				models.add(model);
			}
		}
		nineCases.clear();
		// Each page holds 8 items: items 0-3 fill the first row, items 4-7 the second row of the same columns.
		for(int i = 0; i < models.size(); i++) {
			int rem = i % 8;
			if(rem < 4) {
				NineCase nc = new NineCase();
				nc.setFirst(models.get(i));
				nineCases.add(nc);
			}

			if(rem >= 4) {
				// Page i/8 starts at column (i/8)*4, and rem-4 picks the column within the page.
				// For example, i=12 has rem 4, so it becomes the bottom tile of column 4, whose
				// top tile is i=8. That column always exists already, because its top tile has the
				// lower index and was added first. With 10 tiles, columns 4 and 5 get tiles 8 and
				// 9 and no bottom tiles.
				nineCases.get((i / 8 * 4) + rem - 4).setSecond(models.get(i));
			}
		}
	}

	/**
	 * Maps a page id to its tile drawable. The first matching branch wins, and any unlisted id, or
	 * qq, gets the default ninecase icon. forwardPage must not be null, because every check after
	 * the qq test calls equals on it.
	 */
	final int getIconResId(String forwardPage) {
		int res = R.drawable.ninecase;
		if ("qq".equals(forwardPage)) {

		} else if (forwardPage.equals("1-7")
				|| forwardPage.equals("2-4-1")) {
			res = R.drawable.icon_home_mystock;
		} else if (forwardPage.equals("1-21-31")) {
			res = R.drawable.icon_home_qihuo;
		} else if (forwardPage.equals("1-36")) {
			res = R.drawable.icon_home_shconnection;
		} else if (forwardPage.equals("trade")) {
			res = R.drawable.icon_home_trade;
		}  else if (forwardPage.equals("1-10")) {
			res = R.drawable.icon_home_kaihu;
		} else if (forwardPage.equals("1-21-31-1")) {
			res = R.drawable.icon_home_uplist;
		} else if (forwardPage.equals("1-19")) {
			res = R.drawable.icon_home_help;
		} else if (forwardPage.equals("1-9")) {
			res = R.drawable.icon_home_uplist;
		} else if (forwardPage.equals("1-35")) {
			res = R.drawable.hs_newfutures_marketed;
		} else if (forwardPage.equals("1-17")) {
			res = R.drawable.hs_newfound_market;
		} else if (forwardPage.equals("1-21-52")) {
			res = R.drawable.icon_home_newstock;
		} else if (forwardPage.equals("1-20")) {
			res = R.drawable.icon_home_setting;
		} else if (forwardPage.equals("1-22")) {
			res = R.drawable.icon_home_news_center;
		} else if (forwardPage.equals("1-13")) {
			res = R.drawable.icon_home_qihuo;
		} else if (forwardPage.equals("1-27")) {
			res = R.drawable.icon_home_delisting;
		} else if (forwardPage.equals("1-48")) {
			res = R.drawable.icon_home_rank_gz;
		} else if (forwardPage.equals("1-65")) {
			res = R.drawable.icon_home_select_stock;
		} else if (forwardPage.equals("1-21-4-6")) {
			res = R.drawable.icon_home_qihuozixun;
		} else if (forwardPage.equals("2-36")) {
			res = R.drawable.icon_home_palmhall;
		} else if (forwardPage.equals("2-37")) {
			res = R.drawable.question;
		} else if (forwardPage.equals("2-31") || forwardPage.equals("2-32")
				|| forwardPage.equals("2-33") || forwardPage.equals("2-34")
				|| forwardPage.equals("2-35")) {
			res = R.drawable.icon_home_q_a;
		} else if (forwardPage.equals("1-18")) {
			res = R.drawable.icon_home_qihuozixun;
		} else if (forwardPage.equals("2-16")) {
			res = R.drawable.icon_home_kaihu;
		} else if (forwardPage.equals("1-21-31-41")) {
			res = R.drawable.icon_home_feedback;
		} else if (forwardPage.equals("2-38")) {
			res = R.drawable.icon_home_shoppingmall;
		} else if (forwardPage.equals("1-21-1")) {
			res = R.drawable.icon_home_trade;
		} else if (forwardPage.equals("1-21")) {
			res = R.drawable.home_future_trade;
		} else if (forwardPage.equals("1-28")
				|| forwardPage.equals("1-28")) {
			res = R.drawable.home_friend_recomemed;
		} else if (forwardPage.equals("2-21")) {
			res = R.drawable.yingyongzhongxin;
		} else if (forwardPage.equals("2-39")) {
			res = R.drawable.qihuorili;
		} else if (forwardPage.equals("2-57")) {
			res = R.drawable.future_business;
		} else if (forwardPage.equals("2-55")) {
			res = R.drawable.home_futuresknowledge;
		} else if (forwardPage.equals("2-56")) {
			res = R.drawable.icon_home_qihuozixun;
		} else if (forwardPage.equals("2-57")) {
			res = R.drawable.home_training_activities;
		} else if (forwardPage.equals("2-52")) {
			res = R.drawable.zhongyaogongao;
		} else if (forwardPage.equals("3-3")) {
			res = R.drawable.qiquanyuandi;
		} else if (forwardPage.equals("3-5")) {
			res = R.drawable.maidiantai;
		} else if (forwardPage.equals("3-6")) {
			res = R.drawable.maihuodong;
		} else if (forwardPage.equals("3-7")) {
			res = R.drawable.maiziguan;
		} else if (forwardPage.equals("2-51")) {
			res = R.drawable.tebietishi;
		} else if (forwardPage.equals("3-12")) {
			res = R.drawable.taolibijia;
		} else if (forwardPage.equals("3-1")) {
			res = R.drawable.yanjiubaogao;
		} else if (forwardPage.equals("3-4")) {
			res = R.drawable.yuanyouxiaoxi;
		} else if (forwardPage.equals("2-42")) {
			res = R.drawable.jiaoyizhushou;
		} else if (forwardPage.equals("2-54")) {
			res = R.drawable.touzicelue;
		} else if (forwardPage.equals("2-53")) {
			res = R.drawable.zaopingbobao;
		} else if (forwardPage.equals("2-58")) {
			res = R.drawable.winner_list;
		} else if (forwardPage.equals("2-59")) {
			res = R.drawable.baozhengjin;
		} else if (forwardPage.equals("3-2")) {
			res = R.drawable.investor_education;
		} else if (forwardPage.equals("1-29")) {
			res = R.drawable.economic_calendar;
		} else if (forwardPage.equals(HsActivityId.ONLINE_CUSTOMER_SERVICE)) {
			res = R.drawable.economic_calendar;
		} else if (forwardPage.equals("2-59")) {
			res = R.drawable.baozhengjin;
		} else if (forwardPage.equals("2-61-1")) {
			res = R.drawable.yuanyou_zhuanqu;
		} else if (forwardPage.equals("2-71")) {
			res = R.drawable.gonggaolan;
		} else if ("2-90".equals(forwardPage)) {
			res = R.drawable.ninecase_icon_private_placement;
		} else {
			res = R.drawable.ninecase;
		}
		return res;
	}

	/**
	 * Looks for the icon under the app's external files directory, in a subfolder named after the
	 * package. With the version prefix, version v and file a.png give v_a.png. It returns null
	 * when the file is missing, and BitmapFactory also returns null for a file it cannot decode,
	 * so callers fall back to a drawable in both cases.
	 */
	final Bitmap loadIcon(String fileName) {
		if(iconsUnversioned) {
			File file = new File(context8.getExternalFilesDir(null)
					+ "/"
					+ WinnerApplication.getInstance().getApplicationContext()
					.getPackageName() + "/" + fileName);
			if (file.exists()) {
				return BitmapFactory.decodeFile(file.getAbsolutePath());
			}
		} else {
			String version = WinnerApplication.getInstance().getConfig().getString("version");
			File file = new File(context8.getExternalFilesDir(null)
					+ "/"
					+ WinnerApplication.getInstance().getApplicationContext()
					.getPackageName() + "/" + version + "_" + fileName);
			if (file.exists()) {
				return BitmapFactory.decodeFile(file.getAbsolutePath());
			}
		}
		return null;
	}

	@Override
	public void onResume() {
		super.onResume();
	}


	/**
	 * Reacts to refreshMainListData by reloading the tiles into the same lists and binding them
	 * again.
	 */
	private class RecyclerUpdateReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Refills models and nineCases in place, so the existing adapter only needs to be set
			// again to bind the new tiles.
			loadItems();
			recyclerView.setAdapter(adapter);

			recyclerView.setIndicator(indicator);
			// The height is recomputed only while the editor's static isDestory flag is true.
			// Otherwise the grid keeps its old 100dp or 200dp height even if the tile count
			// crossed four.
			if (EditNineCaseActivity.isDestory) {
				if (models.size() <= 4) {
					recyclerView.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, Tool.dpToPx(100)));
				} else {
					recyclerView.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, Tool.dpToPx(200)));
				}
			}
		}
	}

	/**
	 * Lets other screens reuse this routing. The given context replaces context8 before navigate
	 * runs, and it stays in place for later taps on the grid.
	 */
	public void openPage(final Context context, String forwardPage,
			String menuName) {
		context8 = context;
		navigate(forwardPage, menuName);
	}
}
