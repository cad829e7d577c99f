/*
 * Shows the signed-in user's wealth asset summary and held fund products, and lets the user hide
 * the amounts, bind or open an account, or go to trading. Each onResume calls queryData. Its HTTP
 * reply rebuilds the bind-account lists in WinnerApplication and MyUserInfoYA and, when accounts
 * exist, starts queryAssetAccount and queryAssetHold. Those callbacks store their results in
 * fields or a fresh list, then post a what code to the handler, which switches views: 11 fills the
 * summary, 22 or 33 show the holdings or an empty state, and 10005 or 10006 show the bound or
 * unbound layout. The eye toggle saves its state in the default SharedPreferences key
 * open_or_close, which message 11 and onWellebexCreate read back.
 */
package com.wellebex.winner.application.hsactivity.myinfo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.UserInfoView.MyUserInfoYA;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.friends.FriendListView;
import com.wellebex.winner.application.hsactivity.ninecase.PrivatePlacementForward;
import com.wellebex.winner.application.hsactivity.productstore.LicaiProductDetailActivity;
import com.wellebex.winner.application.hsactivity.productstore.LicaiProductListActivity;
import com.wellebex.winner.application.widget.DialogView;
import com.wellebex.winner.model.BindAccountModel;
import com.wellebex.winner.model.FundProduct;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.search.H5DataCenter;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MyAssetAccountActivity extends AbstractActivity implements View.OnClickListener {
	private ImageView openCloseEyeView;
	private TablePacket packet;
	private List<String> titleList = new ArrayList();
	/**
	 * Summary strings written by the queryAssetAccount callback before it sends message 11;
	 * totalValue holds the formatted total, so 1234.5 is stored as 1,234.50.
	 */
	String totalProfit = "";
	String totalValue = "";
	TextView totalProfitTv;
	TextView enableMoneyTv;
	TextView currentProfitTv;
	/**
	 * Adapter over fundProducts; message 22 replaces it with a new instance, and postHoldings
	 * notifies whichever instance is current at that moment.
	 */
	HoldAdapter holdAdapter = new HoldAdapter();
	private float allProfit = 0.0f;
	FriendListView mListView;
	/**
	 * Rows drawn by HoldAdapter and read by the item click listener by position. Only runnables
	 * posted to the handler change it, so the list and the adapter are updated on the same thread.
	 */
	ArrayList<FundProduct> fundProducts = new ArrayList();
	private ConcurrentHashMap<String, Double> priceMap = new ConcurrentHashMap();
	ArrayList<Stock> mStock = new ArrayList();
	/**
	 * Each stub can inflate only once; its inflated views are found afterwards through the
	 * activity's findViewById.
	 */
	ViewStub noBindViewSub;
	ViewStub noHoldViewSub;
	ImageView imageView;
	TextView textView;
	Button bindBtn;
	Button openBtn;
	ImageView noHoldImageView;
	TextView noHoldText;
	Button tradeBtn;
	private LinearLayout totalMoneyLayout;
	LinearLayout holdTitleLayout;
	LinearLayout tradeLayout;
	/**
	 * Raw f_totalshares value; when it is empty the total field shows "--" instead of totalValue,
	 * both in message 11 and when the eye is reopened.
	 */
	String totalShare;
	/**
	 * What codes used alongside 11, 22 and 33 for handler messages that carry no network event.
	 */
	private static final int NO_BIND_ACCOUNT = 10006;
	private static final int HAS_BIND_ACCOUNT = 10005;
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.obj == null || !(msg.obj instanceof INetworkEvent)) {
				switch (msg.what) {
				// asset summary loaded
				case 11:
					// Returns early when Tool.isAccountBound is false, leaving the summary as it
					// was. With the eye state "close" the three fields are masked instead of
					// filled, so a refresh does not reveal hidden amounts.
					if (!Tool.isAccountBound()) {
						return;
					}
					SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(WinnerApplication.getContext());
					String openOrClose = prefs.getString("open_or_close", "");
					// Any value other than "close", including an unset preference read as "",
					// counts as open.
					if (!"close".equals(openOrClose)) {
						if (Tool.isEmpty(totalShare)) {
							totalProfitTv.setText("--");
						} else {
							totalProfitTv.setText(totalValue);
						}
						enableMoneyTv.setText(totalProfit);
						currentProfitTv.setText(totalValue);
					} else {
						setEyeOpenClose(openOrClose);
					}
					break;
				// ViewStub.setVisibility(GONE) hides the inflated layout of a stub that has
				// already been inflated; on a stub not yet inflated it does not inflate it.
				case HAS_BIND_ACCOUNT:
					noBindViewSub.setVisibility(View.GONE);
					mListView.setVisibility(View.VISIBLE);
					findViewById(R.id.my_future_hold_layout).setVisibility(View.VISIBLE);
					mListView.setVisibility(View.VISIBLE);
					break;
				case NO_BIND_ACCOUNT:
					// A ViewStub can be inflated only once. After inflate() it has no parent, so
					// this check stops a second inflate, including when onWellebexCreate has
					// already inflated it.
					if (MyUserInfoYA.assetAccount == null && noBindViewSub.getParent() != null) {
						noBindViewSub.inflate();
						imageView = (ImageView) findViewById(R.id.viewsub_imageview);
						textView = (TextView) findViewById(R.id.viewsub_text);
						bindBtn = (Button) findViewById(R.id.viewsub_bind_btn);
						openBtn = (Button) findViewById(R.id.viewsub_open_btn);
						openBtn.setText("财富预约开户");
						if (Tool.isAccountBound()) {
							textView.setText("您尚未开通财富账户");
							bindBtn.setVisibility(View.GONE);
						}
						bindBtn.setOnClickListener(MyAssetAccountActivity.this);
						openBtn.setOnClickListener(MyAssetAccountActivity.this);
					}
					// This runs whether or not the stub was inflated just now, so the unbound
					// layout replaces the list and the hold section each time this message
					// arrives.
					noBindViewSub.setVisibility(View.VISIBLE);
					mListView.setVisibility(View.GONE);
					findViewById(R.id.my_future_hold_layout).setVisibility(View.GONE);
					mListView.setVisibility(View.GONE);
					break;
				// holdings loaded
				case 22:
					// queryAssetHold posts postHoldings' runnable before message 22 on the same
					// handler, so fundProducts already holds the new rows when the fresh adapter
					// is set. Tool.setListViewHeight follows setAdapter so that the height is
					// measured from the new rows.
					holdTitleLayout.setVisibility(View.VISIBLE);
					tradeLayout.setVisibility(View.VISIBLE);
					noBindViewSub.setVisibility(View.GONE);
					noHoldViewSub.setVisibility(View.GONE);
					holdAdapter = new HoldAdapter();
					mListView.setAdapter(holdAdapter);
					Tool.setListViewHeight(mListView);
					break;
				// no holdings
				case 33:
					holdTitleLayout.setVisibility(View.GONE);
					tradeLayout.setVisibility(View.GONE);
					// Inflates the empty-holdings layout and wires its trade button the first time
					// only; later 33 messages just show it again.
					if (noHoldViewSub.getParent() != null) {
						noHoldViewSub.inflate();
						noHoldImageView = (ImageView) findViewById(R.id.viewsub_asset_imageview);
						noHoldText = (TextView) findViewById(R.id.viewsub_asset_text);
						tradeBtn = (Button) findViewById(R.id.viewsub_asset_trade_btn);
						tradeBtn.setOnClickListener(MyAssetAccountActivity.this);
					}
					noBindViewSub.setVisibility(View.GONE);
					noHoldViewSub.setVisibility(View.VISIBLE);
					break;
				default:
					throw new IllegalStateException("Unexpected value: " + msg.what);
				}
				return;
			}
			INetworkEvent networkEvent = (INetworkEvent) msg.obj;
			switch (networkEvent.getFunctionId()) {
			case 911:
				String queryStr = new TablePacket(networkEvent.getMessageBody()).getStringValue("responseStr");
				break;
			case 301:
				TablePacket packet = new TablePacket(networkEvent.getMessageBody());
				String responseStr = packet.getStringValue("responseStr");
				try {
					JSONObject jsonObject = JSONObject.parseObject(responseStr);
					JSONArray jsonArray = jsonObject.getJSONArray("p_result");
					if (jsonArray != null && jsonArray.size() != 0) {
						for (int i = 0; i < jsonArray.size(); i++) {
							JSONObject j = jsonArray.getJSONObject(i);
							String f_totalasset = j.getString("f_totalasset");
							float ff = 0;
							ff = Tool.parseFloat(f_totalasset, 0);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case 28004:
				TablePacket holdPacket = new TablePacket(networkEvent.getMessageBody());
				holdAdapter = new HoldAdapter();
				mListView.setAdapter(holdAdapter);
				Tool.setListViewHeight(mListView);
				H5DataCenter.getInstance().loadListRealtime(mStock, handler, "");
				break;
			case 28380:
				TablePacket tablePacket = new TablePacket(networkEvent.getMessageBody());
				String total_balance = tablePacket.getStringValue("total_balance");
				String moneyStr = "--";
				try {
					// For example, "1234567.5" formats as "1,234,567.50"; a null or unparseable
					// balance leaves "--".
					DecimalFormat df = new DecimalFormat("#,###.00");
					moneyStr = df.format(Double.parseDouble(total_balance));
				} catch (Exception e) {
				}
				totalProfitTv.setText(moneyStr);
				enableMoneyTv.setText(tablePacket.getStringValue("enable_balance"));
				currentProfitTv.setText(tablePacket.getStringValue("hold_margin"));
				break;
			}
		}
	};
	/**
	 * Time in milliseconds of the last accepted list-item tap, used by the item click listener's
	 * debounce.
	 */
	long lastClickTime = 0;
	public static final int MIN_CLICK_DELAY_TIME = 1000;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleWidget.setBackgroundResource(R.drawable.head_red_gradient);
		mytitlelayout.setBackgroundResource(R.drawable.head_red_gradient);
		homeBtn.setImageResource(R.drawable.licai_product_back);
		titleTv.setTextColor(Color.WHITE);
	}

	@SuppressLint("NewApi")
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.myinfo_asset_account_layout);

		openCloseEyeView = (ImageView) findViewById(R.id.myinfo_future_total_money_image);
		totalProfitTv = (TextView) findViewById(R.id.myinfo_future_total_money_tv);
		totalMoneyLayout = (LinearLayout) findViewById(R.id.myinfo_future_total_money_layout);
		enableMoneyTv = (TextView) findViewById(R.id.myinfo_future_enable_money_tv);
		currentProfitTv = (TextView) findViewById(R.id.myinfo_future_current_profit_tv);
		mListView = (FriendListView) findViewById(R.id.myinf_future_hold_listview);
		noBindViewSub = (ViewStub) findViewById(R.id.viewsub_no_future_account);
		noHoldViewSub = (ViewStub) findViewById(R.id.viewsub_no_hold_account);
		holdTitleLayout = (LinearLayout) findViewById(R.id.asset_hold_title_layout);
		tradeLayout = (LinearLayout) findViewById(R.id.myinfo_asset_to_trade_layout);
		findViewById(R.id.myinfo_future_trade).setOnClickListener(this);
		findViewById(R.id.refund).setOnClickListener(this);
		tradeLayout.setOnClickListener(this);
		openCloseEyeView.setOnClickListener(this);
		if (MyUserInfoYA.assetAccount == null) {
			noBindViewSub.inflate();
			imageView = (ImageView) findViewById(R.id.viewsub_imageview);
			textView = (TextView) findViewById(R.id.viewsub_text);
			bindBtn = (Button) findViewById(R.id.viewsub_bind_btn);
			openBtn = (Button) findViewById(R.id.viewsub_open_btn);
			openBtn.setText("财富预约开户");
			// When Tool.isAccountBound is true, the bind button is hidden and the text changes,
			// leaving only the open-account button; otherwise both buttons show.
			if (Tool.isAccountBound()) {
				textView.setText("您尚未开通财富账户");
				bindBtn.setVisibility(View.GONE);
			}
			bindBtn.setOnClickListener(this);
			openBtn.setOnClickListener(this);
		}
		mListView.setOnScrollChangeListener(new FriendListView.OnScrollChangeListener() {
			@Override
			public void onScrollChanged(int fristVisiblePos, int lastVisibalePos, int num) {
			}
		});
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				long currentTime = Calendar.getInstance().getTimeInMillis();
				// ignore repeated taps within the delay
				if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
					WinnerApplication.getInstance().getRuntimeConfig().getString("selected_assistant");
					lastClickTime = currentTime;
					// position indexes fundProducts directly, the same list HoldAdapter draws
					// from.
					FundProduct product = fundProducts.get(position);
					String fundcode = product.getFundCode();
					String fundname = product.getFundName();
					String isFinish = product.getIsFinish();
					Intent intent = new Intent(MyAssetAccountActivity.this, LicaiProductDetailActivity.class);
					intent.putExtra("product_name", fundname);
					intent.putExtra("is_show_netvalue", true);
					intent.putExtra("fund_code", fundcode);
					intent.putExtra("isFinish", isFinish);
					intent.putExtra("c_managercode", product.getManagerCode());
					WinnerApplication.getInstance().getRuntimeConfig().putString("product_fund_code", fundcode);
					startActivity(intent);
				}
			}
		});
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(WinnerApplication.getContext());
		String openOrClose = prefs.getString("open_or_close", "");
		// An unset preference leaves the icon from the layout and the values unmasked.
		if ("open".equals(openOrClose)) {
			openCloseEyeView.setImageResource(R.drawable.myinfo_eye_open);
		} else if ("close".equals(openOrClose)) {
			openCloseEyeView.setImageResource(R.drawable.myinfo_eye_close);
			setEyeOpenClose(openOrClose);
		}
	}

	/**
	 * Only masks: any value other than "close" does nothing, so callers that reopen the eye write
	 * the real values back themselves.
	 */
	final void setEyeOpenClose(String openOrClose) {
		if ("close".equals(openOrClose)) {
			totalProfitTv.setText("****");
			enableMoneyTv.setText("****");
			currentProfitTv.setText("****");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		// queryData runs on every resume, so the bind state and both asset queries refresh when
		// the user returns from the bind or open-account screens.
		queryData();
		totalProfitTv.requestFocus();
		totalProfitTv.setFocusableInTouchMode(true);
	}

	/**
	 * Posts the encoded mobile number to the selectCustomShares endpoint on the
	 * yalc_crm_http_address server, with an empty JSON body. A reply containing errorCode shows
	 * error_info and posts 33. Otherwise the JSON array becomes FundProduct rows, which go to
	 * postHoldings, followed by 22 when there are rows or 33 when there are none. A failed call or
	 * a non-2xx reply changes nothing on screen.
	 */
	final void queryAssetHold() {
		HashMap<String, String> headerMap = new HashMap();
		HashMap<String, String> paramsMap = new HashMap();
		String cellphone = Tool.encodeMobileTel(WinnerApplication.getInstance().getRuntimeConfig().getMobileTel());
		paramsMap.put("mobile_tel", cellphone);
		JSONObject jsonObject = new JSONObject();
		String url = WinnerApplication.getInstance().getParamConfig().getString("yalc_crm_http_address") + "/CustomerInfoController/selectCustomShares";
		OkHttpUtils.postJson(url, headerMap, paramsMap, jsonObject, new Callback() {
			public void onFailure(Call call, IOException e) {
			}

			@SuppressLint({ "NewApi", "SetTextI18n" })
			public void onResponse(Call call, Response response) throws IOException {
				if (response.isSuccessful()) {
					String result = response.body().string();
					HsLog.debug("============result=====" + result);
					if (!Tool.isEmpty(result)) {
						// Any non-empty body whose text contains errorCode is read as an error
						// object instead of an array.
						if (result.contains("errorCode")) {
							JSONObject resultObject = JSONObject.parseObject(result);
							String msg = resultObject.getString("error_info");
							Tool.showToast(msg);
							handler.sendEmptyMessage(33);
							return;
						}
					}
					JSONArray jsonArray = JSONArray.parseArray(result);
					// The rows are parsed into a new list that replaces fundProducts on the main
					// thread, so a reply with an empty or null array leaves no stale rows behind,
					// and message 33 is posted.
					final ArrayList<FundProduct> products = new ArrayList();
					if (jsonArray != null && jsonArray.size() > 0) {
						for (int i = 0; i < jsonArray.size(); i++) {
							JSONObject object = jsonArray.getJSONObject(i);
							FundProduct product = new FundProduct();
							product.setFundName(object.getString("c_fundname"));
							product.setFundValue(object.getString("c_fundvalue"));
							product.setNetValue(object.getString("f_netvalue"));
							product.setRealShares(object.getString("f_realshares"));
							product.setFundProfit(object.getString("c_fundprofit"));
							product.setFundCode(object.getString("c_fundcode"));
							product.setIsFinish(object.getString("is_finish"));
							product.setLastShares(object.getString("f_lastshares"));
							product.setManagerCode(object.getString("c_managercode"));
							product.setShowNetValue(object.getBoolean("is_show_netvalue"));
							product.setShareDate(transerDate(object.getString("share_date")));
							product.setDDate(transerDate(object.getString("d_date")));
							products.add(product);
						}
						postHoldings(products);
						handler.sendEmptyMessage(22);
					} else {
						postHoldings(products);
						handler.sendEmptyMessage(33);
					}
				}
				response.close();
			}
		});
	}

	/**
	 * Swaps the list contents on the handler's thread and notifies the adapter there, so the
	 * adapter never sees fundProducts change from the callback's thread. queryAssetHold calls this
	 * before sending 22 or 33, and the handler's queue order keeps the swap ahead of that message.
	 */
	private void postHoldings(final List<FundProduct> products) {
		handler.post(new Runnable() {
			public void run() {
				fundProducts.clear();
				fundProducts.addAll(products);
				holdAdapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * Splits on "/" and joins the second and third pieces with their suffix characters, so "A/B/C"
	 * gives "B月C日". Fewer than three pieces give "--", and any pieces after the third are ignored.
	 */
	final String transerDate(String datestr) {
		String[] dateArray = datestr.split("/");
		if (dateArray.length >= 3) {
			return dateArray[1] + "月" + dateArray[2] + "日";
		} else {
			return "--";
		}
	}

	private void queryProfit(BindAccountModel model) {
		String queryStr = "{\"p_currpage\":\"1\",\"p_pagerow\":\"22\",\"p_accotype\":\"1\",\"p_acco\":" + model.getAccountNo() + "}";
		TablePacket packet = new TablePacket(125, 911);
		packet.setFunctionId(911);
		packet.putString("requestStr", queryStr);
		MacsNetManager.sendTradePacket(packet, handler, false);
	}

	private void queryFutureAccount(BindAccountModel model) {
		String operators = WinnerApplication.getInstance().getParamConfig().getString("operator_no_password");
		String operator_no = operators.split(",")[0];
		String operator_password = operators.split(",")[1];
		TablePacket packet = new TablePacket(111, 28380);
		packet.putString("operator_no", operator_no);
		packet.putString("user_type", "1");
		packet.putString("op_password", operator_password);
		packet.putString("op_station", WinnerApplication.getInstance().getRuntimeConfig().getMobileTel());
		packet.putString("fund_account", model.getFundAccount());
		RequestAPI.addCommonParams(packet);
		packet.putString("trade_server", Tool.getConfigValue("trade_futures_default"));
		packet.putString("op_branch_no", "8888");
		packet.putString("branch_no", "8888");
		MacsNetManager.sendPacket(packet, handler);
	}

	/**
	 * GETs the bind accounts for this client id and mobile number, with the access token in a
	 * header. On success it rebuilds the shared lists, then posts HAS_BIND_ACCOUNT and starts both
	 * asset queries, or posts NO_BIND_ACCOUNT when the array is empty or missing. A non-2xx reply
	 * only shows error_info.
	 */
	private void queryData() {
		String server = WinnerApplication.getInstance().getParamConfig().getString("personcenter_server_addr");
		String url = server + "/clienttrans/queryYALC";
		HashMap<String, String> paramsMap = new HashMap();
		HashMap<String, String> headerMap = new HashMap();
		paramsMap.put("client_id", WinnerApplication.getInstance().getRuntimeConfig().getString("client_id2"));
		paramsMap.put("app_type", "115");
		paramsMap.put("mobile_tel", WinnerApplication.getInstance().getRuntimeConfig().getMobileTel());
		headerMap.put("access_token", WinnerApplication.getInstance().getRuntimeConfig().getString("access_tokrn"));
		OkHttpUtils.getWithHeaders(url, paramsMap, headerMap, new Callback() {
			public void onFailure(Call call, IOException e) {
				HsLog.debug("shi----");
			}

			public void onResponse(Call call, Response response) throws IOException {
				if (response.isSuccessful()) {
					try {
						// The shared bind state is replaced only after the whole body parses. If
						// it does not parse, the exception is logged and the previous state stays.
						JSONArray result = JSONArray.parseArray(response.body().string());
						BindAccountModel model;
						String accountType;
						String fundAccount;
						BindAccountModel tradeBindAccount = null;
						BindAccountModel assetAccount = null;
						if (result != null && result.size() > 0) {
							List<BindAccountModel> bindAccountList = new ArrayList();
							for (int i = 0; i < result.size(); ++i) {
								JSONObject jsonObject = result.getJSONObject(i);
								model = MyAssetAccountActivity.this.getBindDataFromJson(jsonObject);
								accountType = model.getAccountType();
								fundAccount = model.getFundAccount();
								bindAccountList.add(model);
								// type "1" is the trade account, type "7" the asset account
								if ("1".equals(accountType)) {
									// A type "1" row becomes the trade account only when its fund
									// account is not blank. When several rows match, the last one
									// wins, as it does for type "7".
									if (!Tool.isEmpty(fundAccount) && fundAccount.trim().length() > 0)
										tradeBindAccount = model;
								}
								if ("7".equals(accountType)) {
									assetAccount = model;
								}
							}
							// The global list is cleared and refilled in place, while MyUserInfoYA
							// receives the newly built list object itself.
							WinnerApplication.bindAccountList.clear();
							WinnerApplication.bindAccountList.addAll(bindAccountList);
							MyUserInfoYA.bindAccountList = bindAccountList;
							MyUserInfoYA.tradeBindAccount = tradeBindAccount;
							MyUserInfoYA.setAssetAccount(assetAccount);
							if (MyUserInfoYA.bindAccountList != null && MyUserInfoYA.bindAccountList.size() != 0) {
								// HAS_BIND_ACCOUNT is queued before either query starts, so the
								// list area is visible before message 22 or 33 can arrive.
								handler.sendEmptyMessage(HAS_BIND_ACCOUNT);
								queryAssetAccount();
								queryAssetHold();
							} else {
								handler.sendEmptyMessage(NO_BIND_ACCOUNT);
							}
						} else {
							// Clears the three MyUserInfoYA bind fields before NO_BIND_ACCOUNT is
							// posted; with assetAccount now null, that message can inflate the
							// unbound layout.
							MyUserInfoYA.bindAccountList = null;
							MyUserInfoYA.tradeBindAccount = null;
							MyUserInfoYA.setAssetAccount(null);
							handler.sendEmptyMessage(NO_BIND_ACCOUNT);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					// A non-2xx reply is expected to carry a JSON body with error_info. A body that
					// is empty or does not parse shows no message.
					try {
						JSONObject resultObject = JSONObject.parseObject(response.body().string());
						if (resultObject != null) {
							String msg = resultObject.getString("error_info");
							Tool.showToast(msg);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				response.close();
			}
		});
	}

	private void queryChicang(BindAccountModel model) {
		String operators = WinnerApplication.getInstance().getParamConfig().getString("operator_no_password");
		String operator_no = operators.split(",")[0];
		String operator_password = operators.split(",")[1];
		TablePacket packet = new TablePacket(111, 28004);
		packet.putString("operator_no", operator_no);
		packet.putString("user_type", "1");
		packet.putString("op_password", operator_password);
		packet.putString("audit_action", "0");
		packet.putString("fund_account", model.getFundAccount());
		RequestAPI.addCommonParams(packet);
		packet.putString("trade_server", Tool.getConfigValue("trade_futures_default"));
		packet.putString("op_branch_no", "8888");
		packet.putString("branch_no", "8888");
		MacsNetManager.sendPacket(packet, handler);
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View view) {
		SharedPreferences prefs;
		String openOrCloseEye;
		switch (view.getId()) {
		case R.id.viewsub_bind_btn:
			// Clicks already arrive on the UI thread, where runOnUiThread runs the runnable at
			// once.
			runOnUiThread(new Runnable() {
				public void run() {
					ForwardUtils.forwardTo(MyAssetAccountActivity.this, "1-50-1-1-1");
				}
			});
			break;
		case R.id.viewsub_open_btn:
			runOnUiThread(new Runnable() {
				public void run() {
					startActivity(new Intent(MyAssetAccountActivity.this, MyOrderWealthAccountActivity.class));
				}
			});
			break;
		case R.id.viewsub_asset_trade_btn:
		case R.id.myinfo_asset_to_trade_layout:
			// Both the empty-state trade button and the trade layout open the product list, but
			// only when Tool.isAccountBound is true; otherwise a toast shows and nothing opens.
			if (!Tool.isAccountBound()) {
				Tool.showToast("您尚未绑定!");
				return;
			}
			WinnerApplication.getInstance().getRuntimeConfig().getString("prof_flag");
			WinnerApplication.getInstance().getRuntimeConfig().getString("corp_risk_level");
			WinnerApplication.getInstance().getRuntimeConfig().getString("selected_assistant");
			startActivity(new Intent(this, LicaiProductListActivity.class));
			break;
		case R.id.myinfo_future_total_money_image:
			prefs = PreferenceManager.getDefaultSharedPreferences(WinnerApplication.getContext());
			openOrCloseEye = prefs.getString("open_or_close", "");
			// An unset preference counts as open, so the first tap hides the amounts and stores
			// "close". After that, each tap alternates between open and close, saved synchronously
			// with commit.
			if (Tool.isEmpty(openOrCloseEye)) {
				openCloseEyeView.setImageResource(R.drawable.myinfo_eye_close);
				prefs.edit().putString("open_or_close", "close").commit();
				setEyeOpenClose("close");
			} else if ("open".equals(openOrCloseEye)) {
				openCloseEyeView.setImageResource(R.drawable.myinfo_eye_close);
				prefs.edit().putString("open_or_close", "close").commit();
				setEyeOpenClose("close");
			} else if ("close".equals(openOrCloseEye)) {
				openCloseEyeView.setImageResource(R.drawable.myinfo_eye_open);
				prefs.edit().putString("open_or_close", "open").commit();
				// Reopening writes the cached summary strings back; without an asset account the
				// two lower fields show "--".
				if (Tool.isEmpty(totalShare)) {
					totalProfitTv.setText("--");
				} else {
					totalProfitTv.setText(totalValue);
				}
				if (MyUserInfoYA.assetAccount == null) {
					enableMoneyTv.setText("--");
					currentProfitTv.setText("--");
				} else {
					enableMoneyTv.setText(totalProfit);
					currentProfitTv.setText(totalValue);
				}
			}
			break;
		case R.id.myinfo_future_trade:
			ForwardUtils.forwardTo(this, "1-50-1-1-6");
			break;
		case R.id.refund:
			// A bound user goes to the refund flow. Otherwise a DialogView of type "0" opens, and
			// its bindAccount callback goes to the same route as the bind button; the other
			// callbacks do nothing.
			if (Tool.isAccountBound())
				PrivatePlacementForward.forwardRefund(this);
			else {
				DialogView dialogView = new DialogView(this, "0");
				dialogView.setClickCallBack(new DialogView.DialogClickCallBack() {
					@Override
					public void makeProperties() {
					}

					@Override
					public void bindAccount() {
						ForwardUtils.forwardTo(MyAssetAccountActivity.this, "1-50-1-1-1");
					}

					@Override
					public void orderBuy() {
					}

					@Override
					public void cancleUpdateEmail() {
					}

					@Override
					public void forwardUpdateEmail() {
					}

					@Override
					public void selectedAssistant() {
					}

					@Override
					public void orderBuySuccess() {
					}
				});
				dialogView.show();
			}
			break;
		}
	}

	/**
	 * Copies nine string fields from one bind row. fastjson returns null for a missing key, so a
	 * row without account_type matches neither type check in queryData.
	 */
	public BindAccountModel getBindDataFromJson(JSONObject jsonObject) {
		BindAccountModel model = new BindAccountModel();
		model.setAppClientId(jsonObject.getString("app_client_id"));
		model.setFundAccount(jsonObject.getString("fund_account"));
		model.setAppType(jsonObject.getString("app_type"));
		model.setClientName(jsonObject.getString("client_name"));
		model.setIdKind(jsonObject.getString("id_kind"));
		model.setIdNo(jsonObject.getString("id_no"));
		model.setCountType(jsonObject.getString("count_type"));
		model.setAccountType(jsonObject.getString("account_type"));
		model.setTradingDesks(jsonObject.getString("trading_desks"));
		return model;
	}

	/**
	 * Posts the encoded mobile number to the selectCustomerAssetsForApp endpoint. On success it
	 * stores f_totalshares, f_totalprofit and the formatted f_totalvalue, then posts 11. When
	 * return_code is errorCode, it shows error_info and posts nothing.
	 */
	final void queryAssetAccount() {
		HashMap<String, String> headerMap = new HashMap();
		HashMap<String, String> paramsMap = new HashMap();
		String cellphone = Tool.encodeMobileTel(WinnerApplication.getInstance().getRuntimeConfig().getMobileTel());
		paramsMap.put("mobile_tel", cellphone);
		JSONObject jsonObject = new JSONObject();
		String url = WinnerApplication.getInstance().getParamConfig().getString("yalc_crm_http_address") + "/CustomerInfoController/selectCustomerAssetsForApp";
		OkHttpUtils.postJson(url, headerMap, paramsMap, jsonObject, new Callback() {
			public void onFailure(Call call, IOException e) {
			}

			public void onResponse(Call call, Response response) throws IOException {
				if (response.isSuccessful()) {
					String result = response.body().string();
					HsLog.debug("=====selectCustomerAssetsForApp====" + result);
					JSONObject jsonObject = JSON.parseObject(result);
					if (jsonObject == null) {
						return;
					}
					if ("errorCode".equals(jsonObject.getString("return_code"))) {
						String msg = jsonObject.getString("error_info");
						Tool.showToast(msg);
						return;
					}
					totalShare = jsonObject.getString("f_totalshares");
					totalProfit = jsonObject.getString("f_totalprofit");
					totalValue = jsonObject.getString("f_totalvalue");
					// An f_totalvalue of "1234.5" becomes "1,234.50", and "0.5" becomes ".50"
					// because the pattern has no required integer digit. An unparseable value
					// keeps the raw string.
					try {
						DecimalFormat df = new DecimalFormat("#,###.00");
						totalValue = df.format(Double.parseDouble(totalValue));
					} catch (Exception e) {
						totalValue = jsonObject.getString("f_totalvalue");
					}
					handler.sendEmptyMessage(11);
				}
				response.close();
			}
		});
	}

	@Override
	public boolean needCustomStarBar() {
		return true;
	}

	/**
	 * Draws one row per FundProduct in fundProducts and reuses row views through a ListItemView
	 * holder kept in the view's tag.
	 */
	class HoldAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return fundProducts.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ListItemView listItemView = null;
			// A new row is inflated and its eight TextViews are cached in the tag; a recycled row
			// takes them back from the tag.
			if (convertView == null) {
				listItemView = new ListItemView();
				convertView = LayoutInflater.from(MyAssetAccountActivity.this).inflate(R.layout.myinfo_asset_hold_listview_item, null);
				listItemView.fundName = (TextView) convertView.findViewById(R.id.asset_fund_name);
				listItemView.realShare = (TextView) convertView.findViewById(R.id.fund_real_share);
				listItemView.netValue = (TextView) convertView.findViewById(R.id.fund_net_value);
				listItemView.profit = (TextView) convertView.findViewById(R.id.fund_profit);
				listItemView.lastShareValue = (TextView) convertView.findViewById(R.id.fund_lastshare_value);
				listItemView.netValueTime = (TextView) convertView.findViewById(R.id.net_value_time);
				listItemView.lastShareTime = (TextView) convertView.findViewById(R.id.last_share_time);
				listItemView.realShareTime = (TextView) convertView.findViewById(R.id.real_share_time);
				convertView.setTag(listItemView);
			} else {
				listItemView = (ListItemView) convertView.getTag();
			}
			FundProduct product = fundProducts.get(position);
			listItemView.fundName.setText(product.getFundName());
			listItemView.realShare.setText(product.getRealShares());
			listItemView.lastShareValue.setText(product.getLastShares());
			float profit = 0;
			try {
				// Net value and profit are divided by 10000 before Tool.formatDecimal is called
				// with 2, so "12345" is passed as 1.2345. If either value fails to parse, the rest
				// of the try block is skipped and profit stays 0, which picks the zero color.
				listItemView.netValue.setText(Tool.formatDecimal(2, (Float.parseFloat(product.getNetValue()) / 10000) + ""));
				listItemView.profit.setText(Tool.formatDecimal(2, (Float.parseFloat(product.getFundProfit()) / 10000) + ""));
				profit = Float.parseFloat(product.getFundProfit()) / 10000;
			} catch (Exception e) {
			}
			listItemView.realShareTime.setText("    " + product.getShareDate());
			listItemView.netValueTime.setText("  " + product.getShareDate());
			listItemView.lastShareTime.setText(product.getLastShareDate());
			// The sign of the divided profit picks the text color: one for above 0, one for
			// exactly 0, one for below 0.
			if (profit > 0) {
				listItemView.profit.setTextColor(0xffeb3349);/* 红 */
			} else if (profit == 0) {
				listItemView.profit.setTextColor(0xff898989);/* 灰 */
			} else {
				listItemView.profit.setTextColor(0xff02ae65);/* 绿 */
			}
			return convertView;
		}
	}

	/**
	 * View holder for one holdings row, stored as the row view's tag.
	 */
	static class ListItemView {
		public TextView fundName;
		public TextView realShare;
		public TextView netValue;
		public TextView profit;
		public TextView lastShareValue;
		public TextView realShareTime;
		public TextView netValueTime;
		public TextView lastShareTime;
	}
}
