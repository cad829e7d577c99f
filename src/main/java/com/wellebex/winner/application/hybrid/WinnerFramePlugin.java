/*
 * Connects a hybrid web page to the native app. execute dispatches named page actions in one of
 * three ways: it returns a value at once, posts a UI call to the activity, or starts a network
 * request that is answered later through the handler. Asynchronous actions return NO_RESULT with
 * keepCallback set and record the page callback, either in the single callbackId slot or in
 * pendingCallbacks keyed by request id. The handler's switch on the response function id picks
 * both the payload format and which callback to answer. quoteRequests and pendingCallbacks are
 * shared between execute and the handler under the lock object, while onOverrideUrlLoading turns
 * hspage URLs into native screens.
 */
package com.wellebex.winner.application.hybrid;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsCodeQuery;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDataset;
import com.wellebex.hybrid.api.Plugin;
import com.wellebex.hybrid.api.PluginResult;
import com.wellebex.hybrid.api.PluginResult.Status;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.home.components.IndexWidget;
import com.wellebex.winner.application.hsactivity.info.activity.InfoContentPopup;
import com.wellebex.winner.data.tradeconfig.TradeInfoConfig;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsEncrypt;
import com.wellebex.winner.tools.Tool;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WinnerFramePlugin extends Plugin {

	/**
	 * Query-parameter names that onOverrideUrlLoading reads from hspage URLs.
	 */
	public final static String KEY_URL = "url";
	public final static String KEY_OPERATION = "operation";
	public final static String KEY_TITLE = "title";
	public final static String KEY_SERIAL = "serial";
	public final static String KEY_DATE = "date";
	public final static String KEY_POSITION = "position";
	public final static String KEY_TOTAL_NUM = "totalnum";

	/**
	 * Intent extra and action keys; switchAccount sets MY_INFO_SWITCH_ACCOUNT as a boolean extra,
	 * and loginAndReturn forwards with the same text as MY_INFO_LOGIN_RETURN.
	 */
	public final static String MY_INFO_LOGIN_RETURN = "my_info_login_return";
	public final static String MY_INFO_LOGIN = "my_info_login";
	public final static String MY_INFO_SWITCH_ACCOUNT = "my_info_switch_account";

	/**
	 * Only this scheme is compared in onOverrideUrlLoading; a URL with any other scheme is
	 * reported as not overridden, so the web view keeps it.
	 */
	private final static String SCHEME_HSPAGE = "hspage";
	private final static String SCHEME_HTTP = "http";
	private final static String SCHEME_HTTPS = "https";
	private final static String SCHEME_FTP = "ftp";
	
	/**
	 * Keys accepted by getClientInfo; any other key, or an empty one, is answered with an empty
	 * string.
	 */
	private final static String CLIENT_INFO_APP_TYPE = "apptype";
	private final static String CLIENT_INFO_MAC = "mac";
	private final static String CLIENT_INFO_VERSION = "version";

	/**
	 * Authorities under hspage: ref opens the url parameter in a web screen, and open dispatches
	 * on the operation parameter.
	 */
	private final static String AUTHORITY_OPEN = "open";
	private final static String AUTHORITY_REF = "ref";

	/**
	 * Query parameters holding the current code and a comma-separated code list, read by
	 * parseStock and parseStockList.
	 */
	private final static String PARAM_CUR_STOCK = "curstock";
	private final static String PARAM_STOCK_LIST = "stocklist";

	private final static String OPERATION_BROWSE = "browse";
	private final static String OPERATION_COLLIGATE = "colligate";
	private final static String OPERATION_TREND = "trend";
	private final static String OPERATION_INFO_CONTENT = "info_content";

	/**
	 * Text before the '#' in the latest getStocksQuote argument, echoed back in the quote reply.
	 */
	String extraArgs;
	/**
	 * Id returned by the latest requestQuoteFields call; it is written under lock together with
	 * its quoteRequests entry.
	 */
	private int quoteRequestId;
	/**
	 * Maps a quote request id to the codes sent, so the handler can look up each code in the reply
	 * packet in request order; an entry is removed when its reply is handled.
	 */
	HashMap<Integer, List<CodeInfo>> quoteRequests = new HashMap<Integer, List<CodeInfo>>();

	/**
	 * Single callback slot used by stockPosition, queryStockInfo and getStocksQuote; the handler
	 * clears it after answering it, and while it is non-null a non-initial getStocksQuote call is
	 * answered at once.
	 */
	String callbackId = null;
	
	/**
	 * Zero-length array used only as a monitor for quoteRequests, pendingCallbacks and
	 * quoteRequestId.
	 */
	byte[] lock = new byte[0];
	
	/**
	 * Maps the request id of each TCP or SSL packet to the page callback that sent it.
	 */
	HashMap<Integer, String> pendingCallbacks = new HashMap<Integer, String>();
	
	/**
	 * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
	 * creates the plugin; every network reply for this plugin is delivered here.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Messages without a payload are ignored, and so are payloads that are not network
			// events.
			if(msg.obj == null){
				return;
			}
			if (msg.obj instanceof INetworkEvent) {
				INetworkEvent event = (INetworkEvent) msg.obj;
				// Defaults to the shared slot; only the default branch may swap in a per-request
				// callback.
				String responseCallback = callbackId;
				switch (event.getFunctionId()) {
					case 200 :
						// Each record of the code query becomes an object with code, name, type
						// and py fields; a JSONException ends the loop, but the rows built so far
						// are still sent.
						MacsCodeQuery mcq = new MacsCodeQuery(event
								.getMessageBody());
						JSONArray array = new JSONArray();
						try {
							while (mcq.moveNext()) {
								JSONObject obj = new JSONObject();
								obj.put("stock_code", mcq.getStockCode());
								obj.put("stock_name", mcq.getStockName());
								obj.put("stock_type", mcq.getStockType());
								obj.put("stock_py", mcq.getStockPy());
								array.put(obj);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						PluginResult result = new PluginResult(Status.OK, array);
						success(result, callbackId);

						break;
					case 1039 :
						List<CodeInfo> codeInfoList = null;
						// Removing under the lock drops the entry exactly once, even if execute is
						// registering a new request at the same time.
						synchronized (lock) {
							codeInfoList = quoteRequests.remove(event.getEventId());
						}
						QuoteFieldsPacket packet = new QuoteFieldsPacket(event
								.getMessageBody());
						JSONArray arr = new JSONArray();
						JSONObject obj = new JSONObject();
						int multiplyer = 1;
						try {
							for (CodeInfo innerCodeInfo : codeInfoList) {
								// Codes that the packet cannot load are left out of the reply
								// rather than sent empty.
								if (packet.loadCode(innerCodeInfo)) {
									JSONObject entity = new JSONObject();
									entity.put("code", packet.getCodeInfo().getCode());
									entity.put("codeType", packet.getCodeInfo().getCodeType());
									entity.put("codeName", packet.getStockName());
									
									// Only a code with kind 0 and market 4096 has its money value
									// scaled, so 12 becomes 1200; for any other code it is
									// multiplied by 1, and the result is sent as a string.
									multiplyer = innerCodeInfo.getKind() == 0 && innerCodeInfo.getMarket() == 4096 ? 100 : 1;
									
									entity.put("totalAmount", packet.getMoney() * multiplyer + "");
									// Change percent and change price both come from the new price
									// compared with the previous close.
									entity.put("limitPercent", Tool.calculateChangePercent(packet.getNewPrice(), packet.getPreClosePrice()));
									entity.put("limitPrice", Tool.calculateChangePrice(
											innerCodeInfo, packet.getNewPrice(), packet
													.getPreClosePrice()));
									entity.put("currentPrice", packet.getNewPriceStr());

									arr.put(entity);
								}
							}
							// The rows go under data, and extraArgs is echoed so the page can tell
							// which call this reply belongs to.
							obj.put("data", arr);
							obj.put("extarArgs", extraArgs);
						} catch (JSONException e) {
							e.printStackTrace();
						}

						PluginResult pluginresult = new PluginResult(
								Status.OK, obj);
						success(pluginresult, callbackId);

						break;
					case 403 :
						// a query (qt set) gets two display rows before its records
						pluginresult = new PluginResult(Status.OK,
								buildResult(event, 2));
						success(pluginresult, callbackId);

						break;
					default :
						// TCP/SSL responses go back to the callback registered for their request
						synchronized (lock) {
							// Replies with no registered entry fall back to the shared callbackId.
							if (pendingCallbacks.containsKey(event.getEventId())) {

								responseCallback = pendingCallbacks.remove(event.getEventId());
							}
						}
						// Unlike the 403 case, no leading rows are skipped here.
						JSONObject res = buildResult(event, 0);
						pluginresult = new PluginResult(Status.OK, res);
						success(pluginresult, responseCallback);
				}
				// This compares references, so callbackId is cleared only when the answered
				// callback is the shared slot itself and not one taken from pendingCallbacks.
				if (responseCallback == callbackId) {
					callbackId = null;
				}
			}

		}

	};

	public WinnerFramePlugin() {
	}

	/**
	 * Dispatches on the action name and returns an immediate result. Matching ignores case up to
	 * getStocksQuote, and is exact from openFundTrade onward. A JSONException from argument
	 * parsing becomes JSON_EXCEPTION, and an action that sets no result, or an unknown one, gets
	 * OK.
	 */
	@Override
	public PluginResult execute(String action, JSONArray args,
			String callbackId) {
		PluginResult result = null;
		try {
			if ("setTitle".equalsIgnoreCase(action)) {
				if (args != null && args.length() > 0) {
					final String title = args.getString(0);

					// Activity UI changes are posted with runOnUiThread so they run on the UI
					// thread, whatever thread calls execute.
					hybrid.getActivity().runOnUiThread(new Runnable() {

								@Override
								public void run() {
									hybrid.getActivity().setTitle(title);
								}
							});
				}
			} else if ("switchAccount".equalsIgnoreCase(action)) {
				Intent intent = new Intent();
				intent.putExtra(MY_INFO_SWITCH_ACCOUNT, true);
				ForwardUtils.forward(hybrid.getActivity(), "1-21-10", intent);
			} else if ("stockPosition".equalsIgnoreCase(action)) {
				// The 403 in this query matches the handler's 403 case, which formats the reply
				// and answers this stored callback.
				this.callbackId = callbackId;
				result = new PluginResult(Status.NO_RESULT);
				result.setKeepCallback(true);
				TradeQuery tq = new TradeQuery(103, 403);
				tq.putString("position_str", "");
				RequestAPI.sendTradeQuery(tq, handler, false);
			} else if ("showBottomMenu".equalsIgnoreCase(action)) {
				String isview = hybrid.getActivity().getIntent().getStringExtra(
						"isview");

				// The isview extra set to "true" keeps the bottom menu hidden; a missing extra or
				// any other value shows it.
				if (!"true".equals(isview)) {
					hybrid.getActivity().runOnUiThread(new Runnable() {

								@Override
								public void run() {
									hybrid.getActivity().showBottomMenu();

								}
							});
				}
			} else if ("hideBottomMenu".equalsIgnoreCase(action)) {
				hybrid.getActivity().runOnUiThread(new Runnable() {

							@Override
							public void run() {
								hybrid.getActivity().hideBottomMenu();

							}
						});
			} else if ("getStockList".equalsIgnoreCase(action)) {
				String stockList = WinnerApplication.getInstance().getRuntimeConfig().getConfig(
						"my_stocks");
				JSONObject obj = new JSONObject();
				// The raw my_stocks config text is returned as is; if it is null, org.json's put
				// removes the key, so the object is empty.
				obj.put("stockList", stockList);
				result = new PluginResult(Status.OK, obj);

			} else if ("showMarquee".equalsIgnoreCase(action)) {
				hybrid.getActivity().runOnUiThread(new Runnable() {

							@Override
							public void run() {
								hybrid.getActivity().showMarquee();

							}
						});
			} else if ("hideMarquee".equalsIgnoreCase(action)) {
				hybrid.getActivity().runOnUiThread(new Runnable() {

							@Override
							public void run() {
								hybrid.getActivity().hideMarquee();

							}
						});
			} else if ("getConfigParam".equalsIgnoreCase(action)) {
				if (args != null && args.length() > 0) {
					String keys = args.getString(0);
					// Keys are comma-separated and not trimmed, so "a,b" yields {"a":..,"b":..}
					// while "a, b" looks up " b"; keys whose config value is null are left out.
					String[] array = keys.split(",");
					JSONObject obj = new JSONObject();
					for (String key : array) {
						if (key != null) {
							obj.put(key, WinnerApplication.getInstance().getParamConfig()
									.getConfig(key));
						}
					}

					result = new PluginResult(Status.OK, obj);

				}
			} else if ("setConfigParam".equalsIgnoreCase(action)) {
				if (args != null && args.length() > 0) {
					JSONObject obj = null;
					// Every key of every argument object is written to the param config, with its
					// value converted to a string by getString.
					for (int index = 0, count = args.length(); index < count; index++) {
						obj = args.getJSONObject(index);

						Iterator<String> it = obj.keys();
						while (it.hasNext()) {
							String key = it.next();
							String value = obj.getString(key);
							if (key == null || value == null) {
								continue;
							}
							WinnerApplication.getInstance().getParamConfig()
									.setConfig(key, value);
						}
					}
				}
			} else if ("showProgressDialog".equalsIgnoreCase(action)) {
				hybrid.getActivity().runOnUiThread(new Runnable() {

							@Override
							public void run() {
								hybrid.getActivity().showProgressDialog();

							}
						});
			} else if ("hideProgressDialog".equalsIgnoreCase(action)) {
				hybrid.getActivity().runOnUiThread(new Runnable() {

							@Override
							public void run() {
								hybrid.getActivity().hideProgressDialog();

							}
						});
			} else if ("openHtmlPage".equalsIgnoreCase(action)) {
				if (args != null && args.length() > 0) {
					JSONObject obj = null;
					for (int index = 0, count = args.length(); index < count; index++) {
						obj = args.getJSONObject(index);
						String url = (String) obj.get("url");

						if (url == null || url.length() <= 0) {
							continue;
						}
						String type = obj.optString("type", null);

						if (type == null || type.length() <= 0
								|| url.startsWith(SCHEME_HTTPS)) {
							type = "1";
						}

						if ("1".equals(type)) {
							Intent intent = new Intent();
							intent.setAction(Intent.ACTION_VIEW);
							intent.setData(Uri.parse(url));

							hybrid.getActivity().startActivity(intent);
						} else if ("2".equals(type)) {
							Intent intent = new Intent();
							intent.putExtra("key_url", url);

							ForwardUtils.forward(hybrid.getActivity(), "1-90",
									intent);
						} else if ("3".equals(type)) {
							Intent intent = new Intent();
							intent.putExtra("web_url", url);

							ForwardUtils.forward(hybrid.getActivity(), "1-26",
									intent);
						}
					}

				}

				// The page refresh is posted after the loop even when there were no arguments or
				// no URL was opened.
				hybrid.getActivity().runOnUiThread(new Runnable() {

							@Override
							public void run() {
								hybrid.getActivity().refreshPage();

							}
						});
			} else if ("getClientInfo".equalsIgnoreCase(action)) {
				if (args != null && args.length() > 0) {
					String key = args.getString(0);
					String value = "";
					if (key != null && key.length() > 0) {
						if (key.equals(CLIENT_INFO_APP_TYPE)) {
							// APP PLAT TYPE
							value = "Aph";
						} else if (key.equals(CLIENT_INFO_MAC)) {
							// MAC ADDR
							value = Tool.getMacAddress();
						} else if (key.equals(CLIENT_INFO_VERSION)) {
							// VERSION
							value = "6.4.1.2";
						}
					}

					result = new PluginResult(Status.OK, value);

				}
			} else if ("queryStockInfo".equalsIgnoreCase(action)) {
				if (args != null && args.length() > 0) {
					// The argument is "entrustNo,fundAccount"; for example "1024,8800" gives
					// entrust number 1024 and account "8800". The reply arrives through the
					// handler to the shared callbackId.
					String[] params = args.getString(0).split(",");
					long entrustNo = Long.parseLong(params[0]);
					String fundAccount = params[1];

					this.callbackId = callbackId;

					RequestAPI.queryStockInfo(handler, entrustNo, fundAccount);

					result = new PluginResult(Status.NO_RESULT);
					result.setKeepCallback(true);

				}
			} else if ("getAccountInfo".equalsIgnoreCase(action)) {
				JSONObject obj = new JSONObject();
				result = new PluginResult(Status.OK, obj);

				Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();

				String macAddr = Tool.getMacAddress();
				String branchNo = null;
				String fundAccount = null;
				String userNo = null;
				// Account and branch are filled only when a current session exists, and the user
				// number only when the default flag is set; whatever stays null is dropped from
				// the object by put.
				if (WinnerApplication.getInstance().getTradeInfoConfig().hasCurrentSession()) {
					fundAccount = session.getFundAccount();
					branchNo = session.getBranchNo();
				}
				if (TradeInfoConfig.defaultFlag) {
					userNo = TradeInfoConfig.currentTag;
				}
				// The fund account and user number are passed through HsEncrypt before being
				// exposed to the page; the branch number is not.
				if (fundAccount != null) {
					fundAccount = HsEncrypt.encrypt(fundAccount,
							"ENCRYPT_KEY_PLACEHOLDER");
				}
				if (userNo != null) {
					userNo = HsEncrypt.encrypt(userNo, "ENCRYPT_KEY_PLACEHOLDER");
				}

				obj.put("user_no", userNo);
				obj.put("fund_account", fundAccount);
				obj.put("branch_no", branchNo);
				obj.put("mac_addr", macAddr);

			} else if ("openFundTrade".equals(action)) {
				if (args == null || args.length() == 0) {
					result = new PluginResult(
							Status.ILLEGAL_ACCESS_EXCEPTION,
							"illegal arguments");
				} else {

					String operation = args.getString(0);

					JSONObject obj = null;
					String t = null;
					String c = null;
					String k = null;
					// Every argument is read as an object and the last one's code, type and kind
					// win; a missing code or type makes get throw, which becomes JSON_EXCEPTION.
					for (int index = 0, count = args.length(); index < count; index++) {
						obj = args.getJSONObject(index);
						c = (String) obj.get("code");
						t = (String) obj.get("type");
						k = obj.optString("kind", null);

					}

					if (Tool.isEmpty(t) || Tool.isEmpty(c)) {
						result = new PluginResult(
								Status.ILLEGAL_ACCESS_EXCEPTION,
								"illegal arguments");
					} else {
						String actionId = null;

						// Only these two type strings map to a fund screen; any other type is
						// rejected as illegal arguments.
						if ("fundSubcribe".equals(t)) {

							actionId = "1-21-5-2";

						} else if ("fundSubscription".equals(t)) {

							actionId = "1-21-5-1";

						}

						if (actionId == null) {
							result = new PluginResult(
									Status.ILLEGAL_ACCESS_EXCEPTION,
									"illegal arguments:unknow type");
						} else {
							Intent intent = new Intent();
							intent.putExtra("fund_code", c);

							ForwardUtils.forwardWithSession(hybrid.getActivity(),
									actionId, intent);
						}
					}
				}
			} else if ("getStocksQuote".equals(action)) {
				// only the initial request may replace a pending quote callback
				if (!args.getString(0).contains("initMystock")
						&& this.callbackId != null) {
					result = new PluginResult(Status.OK);
				} else {
					this.callbackId = callbackId;
					// The argument is "extra#code,code"; for example "initMystock#600000,000001"
					// sets extraArgs to "initMystock" and queries two codes.
					String[] params = args.getString(0).split("#");

					String[] stockCodes = params[1].split(",");

					extraArgs = params[0];

					List<CodeInfo> queryList = new ArrayList<CodeInfo>();
					for (String code : stockCodes) {
						queryList.add(Tool.parseCodeInfo(code));

					}
					// Sending and registering share one lock, and the handler removes under the
					// same lock, so a reply handled on another thread waits until its code list is
					// stored.
					synchronized (lock) {
						quoteRequestId = RequestAPI.requestQuoteFields(queryList,
								IndexWidget.QUOTE_FIELDS, null, handler);
						quoteRequests.put(quoteRequestId, queryList);
					}

					result = new PluginResult(Status.NO_RESULT);
					result.setKeepCallback(true);
				}
			} else if ("getWebClientID".equals(action)) {
				// Both getWebClientID and getAccountContent answer an empty string when there is
				// no session or the value is null.
				Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();

				String clientId = null;
				if(session != null){
					clientId = session.getWebClientId();
				}

				result = new PluginResult(Status.OK, clientId == null ? ""
						: clientId);
			} else if ("loginAndReturn".equals(action)) {
				ForwardUtils.forwardWithSession(hybrid.getActivity(),
						"my_info_login_return", null);
			} else if ("getAccountContent".equals(action)) {
				Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();

				String content = null;
				if(session != null){
					content = session.getAccountContent();
				}

				result = new PluginResult(Status.OK, content == null ? ""
						: content);
			} else if ("TCP".equals(action)) {
				// The packet is built from the JSON argument and its request id is mapped to this
				// call's callback, so the handler's default branch answers the right page request;
				// SSL does the same through sendTradePacket.
				synchronized (lock) {
					int requestId = MacsNetManager.sendPacket(parsePacket(args
							.getString(0)), handler);
					pendingCallbacks.put(requestId, callbackId);
				}
				result = new PluginResult(Status.NO_RESULT);
				result.setKeepCallback(true);

			} else if ("SSL".equals(action)) {
				synchronized (lock) {
					int requestId = MacsNetManager.sendTradePacket(parsePacket(args
							.getString(0)), handler, false);
					pendingCallbacks.put(requestId, callbackId);
				}
				result = new PluginResult(Status.NO_RESULT);
				result.setKeepCallback(true);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			result = new PluginResult(Status.JSON_EXCEPTION);
		}

		// Actions that set no result, including UI-only ones, report plain OK.
		if (result == null) {
			result = new PluginResult(Status.OK);
		}

		return result;
	}

	/**
	 * Builds a packet from a flat JSON object: subsys_id and function_id go into the header as
	 * ints, and every other key becomes a string field. For example {"function_id":"300","a":1}
	 * gives function 300 and field a = "1". Because the catch is outside the loop, a parse failure
	 * stops the loop and returns the packet built up to that point, or an empty (0, 0) packet if
	 * the JSON itself is malformed.
	 */
	private TablePacket parsePacket(String jsonStr) {

		TablePacket packet = new TablePacket(0, 0);

		try {
			JSONObject obj = new JSONObject(jsonStr);
			Iterator<String> iterator = obj.keys();
			while (iterator.hasNext()) {
				String key = iterator.next();
				if ("subsys_id".equals(key)) {
					packet.setSubSystemNo(obj.getInt(key));

				} else if ("function_id".equals(key)) {
					packet.setFunctionId(obj.getInt(key));

				} else {
					packet.putString(key, obj.getString(key));

				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return packet;
	}

	/**
	 * Wraps the rows in the fixed success shape with errorNo "0" and an empty errorInfo;
	 * resultCount is the number of rows returned, so five rows with firstRow 2 give 3.
	 */
	private JSONObject buildResult(INetworkEvent event, int firstRow) {
		List<JSONObject> list = buildResultList(event, firstRow);
		JSONArray array = new JSONArray(list);

		JSONObject obj = new JSONObject();
		try {
			obj.put("resultList", array);
			obj.put("errorInfo", "");
			obj.put("errorNo", "0");
			obj.put("resultCount", list.size());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}

	/**
	 * Reads only the first dataset and skips the first firstRow rows; each remaining row becomes
	 * an object keyed by column name. A missing dataset, or rowCount no greater than firstRow,
	 * gives an empty list.
	 */
	private List<JSONObject> buildResultList(INetworkEvent event, int firstRow) {
		int rowCount = 0;
		IDataset dataSet = null;
		List<JSONObject> objectList = new ArrayList<JSONObject>();
		dataSet = event.getIDatasets().getDataset(0);
		if (dataSet != null) {
			rowCount = dataSet.getRowCount();
			if (rowCount > 0) {
				for (int row = firstRow; row < rowCount; row++) {
					JSONObject map = new JSONObject();
					// dataset rows and columns are 1-based
					for (int column = 0, columnCount = dataSet
							.getColumnCount(); column < columnCount; column++) {
						try {
							map.put(dataSet.getColumnName(column + 1), dataSet
									.getString(row + 1, column + 1));
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					objectList.add(map);
				}
			}
		}
		return objectList;
	}

	/**
	 * Returns true when an hspage URL is consumed, and false otherwise so the web view loads the
	 * URL; any exception while parsing or forwarding also gives false.
	 */
	@Override
	public boolean onOverrideUrlLoading(String url) {
		if (url == null) {
			return false;
		}
		boolean isUrlOverrided = false;
		
		try {
			// Doubling every '%' makes the decode turn only '+' into spaces, leaving %XX escapes
			// for getQueryParameter. For example "a%2Cb+c" becomes "a%252Cb+c" and then "a%2Cb c".
			String url2 = url.replaceAll("%", "%25");

			Uri uri = Uri.parse(URLDecoder.decode(url2, "UTF-8"));
			
			String schema = uri.getScheme();
			String authority = uri.getAuthority();
			if (schema == null || authority == null) {
				return false;
			}
			if (schema.equals(SCHEME_HSPAGE)) {
				// Set before the authority is checked, so an hspage URL with an unknown authority
				// or operation is still reported as consumed.
				isUrlOverrided = true;
				if (authority.equals(AUTHORITY_REF)) {
					
					String str = uri.getQueryParameter(KEY_URL);
					if(str == null || str.length() == 0){
						return false;
					}
					Intent intent = new Intent();
					intent.putExtra("web_url", str);

					// Same target and extra as openHtmlPage type 3.
					ForwardUtils.forward(hybrid.getActivity(), "1-26", intent);
				} else if (authority.equals(AUTHORITY_OPEN)) {
					String operation = uri.getQueryParameter(KEY_OPERATION);
					if(operation == null){
						return false;
					}
					if (operation.equals(OPERATION_BROWSE)) {
						String _url = uri.getQueryParameter(KEY_URL);
						if(_url == null || _url.length() == 0){	
							return false;
						}
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(_url));

						hybrid.getActivity().startActivity(intent);
					} else if (operation.equals(OPERATION_COLLIGATE)) {
						// The list is parsed before the null check and stored after forwarding; it
						// is null when stocklist is absent or blank.
						Stock stock = parseStock(uri);
						List<Stock> stockList = parseStockList(uri);
						
						if(stock == null){
							return false;
						}
						ForwardUtils.forwardToColligate((Context) hybrid.getActivity(), stock);
						WinnerApplication.getInstance().setStockList(stockList);
					} else if (operation.equals(OPERATION_TREND)) {
						Stock stock = parseStock(uri);
						List<Stock> stockList = parseStockList(uri);
						if(stock == null){
							return false;
						}

						ForwardUtils.forwardToTrend(hybrid.getActivity(), stock);
						WinnerApplication.getInstance().setStockList(stockList);
					} else if(operation.equals(OPERATION_INFO_CONTENT)){
						String t = uri.getQueryParameter(KEY_TITLE);
						String s = uri.getQueryParameter(KEY_SERIAL);
						String date = uri.getQueryParameter(KEY_DATE);
						String sg = uri.getQueryParameter(KEY_TOTAL_NUM);
						String sp = uri.getQueryParameter(KEY_POSITION);

						// Tool.parseInt falls back to 0, so a missing or unparsable totalnum
						// counts as zero and the URL is rejected; a missing title or date makes
						// split throw, and the outer catch returns false.
						int g = Tool.parseInt(sg, 0);
						int p = Tool.parseInt(sp, 0);

						
						if(s == null || s.length() == 0 || g == 0){
							return false;
						}
						InfoContentPopup popup = new InfoContentPopup(hybrid.getActivity());
						String[] titles = t.split(",");
						String[] serials = s.split(",");
						String[] dates = date.split(",");
						
						popup.setTitles(titles);
						popup.setSerials(serials);
						popup.setDates(dates);
						popup.setPosition(p);
						popup.setTotalNum(g);
						popup.show();
					}
				}
			} 
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return isUrlOverrided;
	}

	/**
	 * Returns null when curstock is absent or empty; otherwise it wraps the code in a new
	 * CodeInfo.
	 */
	private Stock parseStock(Uri uri) {
		String code = uri.getQueryParameter(PARAM_CUR_STOCK);
		Stock stock = null;
		if (code != null && code.length() > 0) {
			stock = new Stock();
			stock.setCodeInfo(new CodeInfo(code));
		}

		return stock;
	}

	/**
	 * Trims the whole parameter and splits it on commas without trimming each item, so "600000,
	 * 000001" gives a second code with a leading space; an absent or blank parameter gives null.
	 */
	private List<Stock> parseStockList(Uri uri) {
		String codes = uri.getQueryParameter(PARAM_STOCK_LIST);
		if (codes != null) {
			codes = codes.trim();
		}
		ArrayList<Stock> stockList = null;
		if (codes != null && codes.length() > 0) {
			String[] codeArr = codes.split(",");
			if (codeArr != null) {
				stockList = new ArrayList<Stock>();
				for (String code : codeArr) {
					if (code != null) {
						Stock stock = new Stock();
						stock.setCodeInfo(new CodeInfo(code));

						stockList.add(stock);
					}
				}
			}

		}

		return stockList;
	}

	/**
	 * Returns false only for the asynchronous actions. queryStockInfo and getStocksQuote are
	 * matched ignoring case, while TCP, SSL and stockPosition must match exactly.
	 */
	@Override
	public boolean isSynch(String action) {
		
		boolean flag = !"queryStockInfo".equalsIgnoreCase(action)
				&& !"getStocksQuote".equalsIgnoreCase(action)
				&& !"TCP".equals(action) && !"SSL".equals(action) && !"stockPosition".equals(action);
		return flag;
	}
}
