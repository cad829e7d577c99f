/*
 * Shows a home-screen list of recommended products, filtered by the risk levels danger_zg and
 * danger_cf in runtime config, and collapses its container to zero height when there is nothing to
 * show. getView inflates the layout and binds the adapter to entities. getView, onResume and
 * refreshData each pick productType from getDangerType and call requestData(409), whose reply
 * arrives at responseHandler. The handler parses the reply and hands it to mergeAndShow, which
 * turns rows into entities and resets the held arrays. When both risk levels are set, the handler
 * chains a second 409 request for productType 10 and shows both batches together.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.YACaiFuQuanEntity;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.YACfqZgAdapter;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.application.widget.MyListView;
import com.wellebex.winner.autopush.AutoPushListener;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotLayoutWidget extends DataInterface implements AutoPushListener {

	LinearLayout container;

	private MyListView listView;
	private YACfqZgAdapter adapter;
	/**
	 * Created in getView and handed to the adapter there; afterwards it is only cleared by
	 * requestData(409) and appended to by mergeAndShow, so getView must run before any request or
	 * reply touches it.
	 */
	List<YACaiFuQuanEntity> entities;
	private ViewGroup rootView;

	private String zgRiskLevel;
	private String cfRiskLevel;
	String responseJson;
	/**
	 * Holds the productType 11 batch while the productType 10 request is in flight, when both risk
	 * levels are set; it is merged ahead of the second batch.
	 */
	JSONArray savedArray;
	/**
	 * Latest p_result arrays from the 409 and 602 replies; mergeAndShow resets both to empty after
	 * rendering.
	 */
	JSONArray recommendArray;
	JSONArray netValueArray;
	/**
	 * Scratch array that mergeAndShow fills and then resets to empty at its end, so each call
	 * starts from zero length.
	 */
	private JSONArray pendingArray;
	/**
	 * Filled in step by the 601 reply, so index i of dates pairs with index i of netValues.
	 */
	List<String> dates;
	List<String> netValues;
	private String lastValue;
	private final int fundNavFunctionId = 601;// 基金净值接口
	private final int fundListFunctionId = 602;// 基金列表接口
	private final int fundDetailFunctionId = 603;// 查询指定代码基金详情接口
	private final int recommendFunctionId = 409;// 推荐基金
	private final int accountFunctionId = 704; // 查询客户账户
	private final int assetFunctionId = 301;
	private boolean layoutApplied = false;// 标记是否应用了新的布局

	private int riskLevel = 0;
	int productType = 11;// 产品类型：11 对应 danger_zg，10 对应 danger_cf

	// 利用Handler更新UI
	Handler responseHandler = new Handler() {

		// Every packet built by requestData names this handler, so all replies land here; msg.obj
		// is cast to INetworkEvent and dispatched on its function id.
		@Override
		public void handleMessage(Message msg) {
			INetworkEvent event = (INetworkEvent) msg.obj;
			// On a failed reply the list stays visible only if rows are already shown; otherwise
			// the container collapses to zero height.
			if (event.getReturnCode() != 0) {
				if (entities.size() > 0) {
					container.setLayoutParams(new LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT));
				} else {
					container.setLayoutParams(new LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT, Tool.dpToPx(0f)));
				}
			} else {
				byte[] data = event.getMessageBody();
				TradeQuery query = new TradeQuery(data);
				int[] rows = query.getFilledColumnsRow1();
				int functionID = event.getFunctionId();
				switch (functionID) {

				case 409:
					// Only the first filled row is read. An empty reply becomes "{}", which has no
					// p_result, so the parse below throws and recommendArray ends up null.
					if (rows.length > 0) {
						responseJson = query.getFieldValue(rows[0]);
					} else {
						responseJson = "{}";
					}
					try {
						recommendArray = new JSONObject(responseJson)
								.getJSONArray("p_result");
					} catch (JSONException e2) {
						recommendArray = null;
					}
					// With both levels set, two requests run in sequence. The first reply
					// (productType 11) takes the else branch, is saved, and productType switches
					// to 10 for a second request. The second reply enters this branch and merges
					// the saved rows first, then the new ones. Example: 3 rows followed by 2 rows
					// give 5 rows in that order.
					if (getDangerType() == 0) {
						if (productType == 10) {
							try {
								JSONArray array = new JSONArray();
								// Missing batches become empty arrays, so a failed parse of one
								// batch still lets the other batch show.
								if (savedArray == null) {
									savedArray = new JSONArray("[]");
								}
								for (int i = 0; savedArray.length() > i; i++) {
									array.put(savedArray.getJSONObject(i));
								}

								if (recommendArray == null) {
									recommendArray = new JSONArray("[]");
								}
								for (int i = 0; recommendArray.length() > i; i++) {
									array.put(recommendArray.getJSONObject(i));
								}

								mergeAndShow(array, netValueArray);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						} else {
							if (WinnerApplication.getInstance()
									.getRuntimeConfig().getConfig("danger_cf") != null) {
								savedArray = recommendArray;
								productType = 10;
								requestData(recommendFunctionId);
							}
						}
					} else if (getDangerType() == 1 || getDangerType() == 2) {
						// With a single level, one request is enough; a null array from a failed
						// parse renders nothing.
						if (recommendArray != null) {
							try {
								mergeAndShow(recommendArray, netValueArray);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
					break;
				case assetFunctionId:

					break;
				case fundListFunctionId:
					// Stores the fund list's p_result, and renders it only if a recommendation
					// batch is already held.
					if (rows.length > 0) {
						responseJson = query.getFieldValue(rows[0]);
						try {
							netValueArray = new JSONObject(responseJson)
									.getJSONArray("p_result");
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
					}
					if (recommendArray != null) {
						try {
							mergeAndShow(recommendArray, netValueArray);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					break;
				case fundNavFunctionId:
					if (dates != null && netValues != null) {
						dates = new ArrayList<String>();
						netValues = new ArrayList<String>();
					}
					if (rows.length > 0) {
						responseJson = query.getFieldValue(rows[0]);
						JSONArray array;
						try {
							array = new JSONArray(responseJson);
							// Each element is itself a JSON string that is parsed into an object;
							// a missing key adds an empty string, which keeps both lists the same
							// length.
							for (int i = 0; array.length() > i; i++) {
								JSONObject item = new JSONObject(
										array.getString(i));
								dates.add(item.optString("d_date"));
								netValues.add(item.optString("f_netvalue"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					break;
				case accountFunctionId:
					// The account reply only chains into the asset query, and the 301 case above
					// ignores that query's reply.
					requestData(assetFunctionId);
					break;
				}
			}
		}
	};
    
	public HotLayoutWidget(Activity context, Handler handler) {
		super(context, handler);
	}

	@Override
	public void onResume() {
		// Re-read on every resume, because requestData builds its request body from these two
		// fields.
		zgRiskLevel = WinnerApplication.getInstance().getRuntimeConfig()
				.getConfig("danger_zg");
		cfRiskLevel = WinnerApplication.getInstance().getRuntimeConfig()
				.getConfig("danger_cf");
		// When isdanger is missing, or neither risk level is set, the container collapses to zero
		// height and no request is sent.
		if (WinnerApplication.getInstance().getRuntimeConfig().getConfig("isdanger") == null) {
			container.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, Tool.dpToPx(0f)));
			measureDisplay();
			return;
		}
		if (!(zgRiskLevel != null || cfRiskLevel != null)) {
			container.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, Tool.dpToPx(0f)));
			measureDisplay();
			return;
		}
		// layoutApplied makes the request run once per login: it is cleared while no client id is
		// set and set when the request goes out, so later resumes skip the request until the user
		// logs out and in again.
		if (!isClientIdSet()) {
			layoutApplied = false;
		}
		if (isClientIdSet() && !layoutApplied) {
			layoutApplied = true;
			container.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			// Types 0 and 1 start with productType 11 (danger_zg) and type 2 with 10 (danger_cf);
			// the checks above rule out type 3 here.
			if (getDangerType() == 0) {
				productType = 11;
				requestData(recommendFunctionId);
			} else if (getDangerType() == 1) {
				productType = 11;
				requestData(recommendFunctionId);
			} else if (getDangerType() == 2) {
				productType = 10;
				requestData(recommendFunctionId);
			}
		}
		if (isClientIdSet() && isClientIdSet() != layoutApplied) {
			layoutApplied = true;
			if (getDangerType() == 0) {
				productType = 11;
				requestData(recommendFunctionId);
			} else if (getDangerType() == 1) {
				productType = 11;
				requestData(recommendFunctionId);
			} else if (getDangerType() == 2) {
				productType = 10;
				requestData(recommendFunctionId);
			}
		}
	}

	private void measureDisplay() {
		DisplayMetrics metric = new DisplayMetrics();
		((WindowManager) activity.getApplicationContext().getSystemService(
				Context.WINDOW_SERVICE))
				.getDefaultDisplay().getMetrics(metric);
	}

	OnClickListener itemClickListener = new OnClickListener() {

		@Override
		public void onClick(final View v) {
		};
	};

	@Override
	public void onCreate() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void getView(ViewGroup view) {
		skin = skinFactory.createSkin(2);
		// Inflating with a non-null parent attaches the layout and returns the parent itself, so
		// rootView is view and the lookups below search that whole parent.
		rootView = (ViewGroup) ((LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.home_hotstocklayout, view);
		container = (LinearLayout) rootView.findViewById(R.id.sv1);
		listView = (MyListView) rootView.findViewById(R.id.home_hot_listview);
		entities = new ArrayList<YACaiFuQuanEntity>();
		adapter = new YACfqZgAdapter(WinnerApplication.appContext, entities,
				itemClickListener);
		listView.setAdapter(adapter);
		// For type 3 productType keeps its last value; requestData then clears entities and
		// returns, because that type's config level is null.
		if (isClientIdSet()
				&& WinnerApplication.getInstance().getRuntimeConfig()
						.getConfig("isdanger") != null) {
			if (getDangerType() == 0) {
				productType = 11;
			} else if (getDangerType() == 1) {
				productType = 11;
			} else if (getDangerType() == 2) {
				productType = 10;
			}
			requestData(recommendFunctionId);
		}
	}

	@Override
	public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
		return null;
	}

	@Override
	public synchronized void receiveAuto(Realtime curRT) {
	}

	@Override
	public void receiveData(INetworkEvent netEvent) {
	}

	/**
	 * 请求数据
	 */
	private void requestData(int functionID) {
		// Builds a TablePacket for the given function id, with a JSON requestStr where needed, and
		// sends it; any id not listed is ignored.
		switch (functionID) {
		case fundDetailFunctionId: {
			TablePacket tp = new TablePacket(125, fundDetailFunctionId);
			tp.setFunctionId(fundDetailFunctionId);
			tp.putString("requestStr",
					"{\"p_fundcode\":\"550001\",\"p_currpage\":\"1\",\"p_pagerow\":\"1\"}");
			MacsNetManager.sendTradePacket(tp, responseHandler, false);
			break;
		}
		case fundListFunctionId: {
			TablePacket tp = new TablePacket(125, fundListFunctionId);
			tp.setFunctionId(fundListFunctionId);
			tp.putString("requestStr",
					"{\"p_currpage\":\"1\",\"p_pagerow\":\"10000\"}");
			MacsNetManager.sendTradePacket(tp, responseHandler, false);
			break;
		}
		case fundNavFunctionId: {
			TablePacket tp = new TablePacket(125, fundNavFunctionId);
			tp.setFunctionId(fundNavFunctionId);
			MacsNetManager.sendTradePacket(tp, responseHandler, false);
			break;
		}

		case accountFunctionId:
			TablePacket tp = new TablePacket(125, accountFunctionId);
			tp.setFunctionId(accountFunctionId);
			tp.putString("requestStr", "{\"p_custname\":\"000000000001\"}");
			MacsNetManager.sendTradePacket(tp, responseHandler, false);
			break;
		case assetFunctionId:
			TablePacket tp2 = new TablePacket(125, assetFunctionId);
			tp2.setFunctionId(assetFunctionId);
			tp2.putString("requestStr", "{\"p_currpage\":\"1\",\"p_pagerow\":\"1\"}");
			MacsNetManager.sendTradePacket(tp2, responseHandler, false);
			break;
		case recommendFunctionId:

			// Entities are cleared before the config check, so a missing level still leaves the
			// list empty; rows come back only when the reply reaches mergeAndShow.
			entities.clear();
			String isRecommendPrice = "";
			if (productType == 11) {
				isRecommendPrice = WinnerApplication.getInstance()
						.getRuntimeConfig().getConfig("danger_zg");
			} else if (productType == 10) {
				isRecommendPrice = WinnerApplication.getInstance()
						.getRuntimeConfig().getConfig("danger_cf");
			}

			if (isRecommendPrice == null) {
				return;
			}
			// Integer.valueOf throws NumberFormatException on a non-numeric level, and shifting by
			// 0 leaves the value unchanged. For productType 11, levels 1 to 3 map to the lists
			// below. For 10, level n maps to 5 down to 6 - n, so "3" becomes "5,4,3". Any other
			// level is sent as the raw config string.
			int price = Integer.valueOf(isRecommendPrice) >> 0;
			if (productType == 11) {
				switch (price) {
				case 1:
					isRecommendPrice = "5";
					break;
				case 2:
					isRecommendPrice = "2,3,4,5";
					break;
				case 3:
					isRecommendPrice = "1,2,3,4,5";
					break;

				default:
					break;
				}

			} else if (productType == 10) {
				switch (price) {
				case 1:
					isRecommendPrice = "5";
					break;
				case 2:
					isRecommendPrice = "5,4";
					break;
				case 3:
					isRecommendPrice = "5,4,3";
					break;
				case 4:
					isRecommendPrice = "5,4,3,2";
					break;
				case 5:
					isRecommendPrice = "5,4,3,2,1";
					break;

				default:
					break;
				}
			}
			// The body asks for page 1 of 20 recommended rows, with productType as p_pdttype and
			// the mapped list as p_fundrisklevel.
			TablePacket tp1 = new TablePacket(125, recommendFunctionId);
			tp1.setFunctionId(recommendFunctionId);
			if (zgRiskLevel != null && cfRiskLevel != null) {
				tp1.putString(
						"requestStr",
						"{\"p_isrecommend\":\"1\",\"p_currpage\":\"1\",\"p_pagerow\":\"20\",\"p_ifshow\":\"1\",\"p_auditflag\":\"2,3,4,5\""
								+ ",\"p_pdttype\":\"" + productType
								+ "\"" + ",\"p_fundrisklevel\":\""
								+ isRecommendPrice + "\"}");
			} else if (zgRiskLevel != null) {
				tp1.putString(
						"requestStr",
						"{\"p_isrecommend\":\"1\",\"p_currpage\":\"1\",\"p_pagerow\":\"20\",\"p_ifshow\":\"1\",\"p_auditflag\":\"2,3,4,5\""
								+ ",\"p_pdttype\":\"" + productType
								+ "\"" + ",\"p_fundrisklevel\":\""
								+ isRecommendPrice + "\"}");
			} else {
				tp1.putString(
						"requestStr",
						"{\"p_isrecommend\":\"1\",\"p_currpage\":\"1\",\"p_pagerow\":\"20\",\"p_ifshow\":\"1\",\"p_auditflag\":\"2,3,4,5\""
								+ ",\"p_pdttype\":\"" + productType
								+ "\"" + ",\"p_fundrisklevel\":\""
								+ isRecommendPrice + "\"}");
			}
			MacsNetManager.sendTradePacket(tp1, responseHandler, false);
			break;
		default:
			break;
		}
	}

	/**
	 * 数据融合并显示
	 */
	final void mergeAndShow(JSONArray hotData, JSONArray navData)
			throws JSONException {

		// Because pendingArray is emptied at the end of every call, item i is appended at index i
		// and the length equals i + 1 after the put, so the placeholder branch adds nothing.
		// Example: three hot rows give lengths 1, 2 and 3.
		if (pendingArray == null) {
			pendingArray = new JSONArray();
		}

		for (int i = 0; hotData.length() > i; i++) {
			JSONObject item = hotData.getJSONObject(i);

			JSONObject newItem = null;
			if (hotData != null) {
				pendingArray.put(item);
			}
			if (pendingArray.length() != i + 1) {
				newItem = new JSONObject();
				pendingArray.put(newItem);
			}
		}

		// Rows without c_fundname are dropped (optString gives "" for a missing key). Kept rows
		// are appended to entities, which only requestData(409) clears, so the caller decides
		// whether a call replaces or extends the list.
		for (int i = 0; pendingArray.length() > i; i++) {
			if (!"".equals(pendingArray.getJSONObject(i).optString("c_fundname"))) {
				entities.add(parseEntity(pendingArray.getJSONObject(i)));
			}
		}
		// Resetting the held arrays stops a later 602 reply from merging the same batch again.
		pendingArray = new JSONArray("[]");
		recommendArray = new JSONArray("[]");
		netValueArray = new JSONArray("[]");
		adapter.notifyDataSetChanged();
		// Zero height hides the widget when no row survived the filter.
		if (entities.size() > 0) {
			container.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		} else {
			container.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, Tool.dpToPx(0f)));
		}
		measureDisplay();
	}

	/**
	 * 解析json对象，并保存至YACaiFuQuanEntity对象
	 */
	private YACaiFuQuanEntity parseEntity(JSONObject item) {
		// Copies fields one to one; optString turns each missing key into an empty string rather
		// than null.
		YACaiFuQuanEntity entity = new YACaiFuQuanEntity();
		entity.setFundName(item.optString("c_fundname"));// 基金简称
		entity.setFundCode(item.optString("c_fundcode"));
		entity.setFundStatusName(item.optString("c_fundstatusname"));

		entity.setRiskLevel(item.optString("c_risklevel"));// 风险等级
		entity.setInvestorName(item.optString("c_investorname"));// 投资者
		entity.setFundStatus(item.optString("c_fundstatus"));// 销售状态

		entity.setIssueEndDate(item.optString("d_issueenddate"));// 发行结束日期
		entity.setTimeLimit(item.optString("c_pdttimelimit"));
		entity.setTimeLimitUnit(item.optString("c_timelimitunitname"));

		entity.setLastNetValue(item.optString("f_lasttotalnetvalue"));
		entity.setLastFdDate(item.optString("d_lastfddate"));
		entity.setMinSubBalance(item.optString("f_minsubbala"));

		return entity;
	}

	/**
	 * 判断是否已经登录
	 */
	public boolean isClientIdSet() {
		// A client_id that Tool.isEmpty does not reject counts as logged in.
		String clientId = WinnerApplication.getInstance().getRuntimeConfig()
				.getConfig("client_id");
		return !Tool.isEmpty(clientId);
	}

	public void refreshData() {
		// Unlike onResume, this ignores layoutApplied and re-requests for types 0 to 2 whenever
		// the user is logged in and isdanger is set; type 3 sends nothing.
		if (isClientIdSet()
				&& WinnerApplication.getInstance().getRuntimeConfig()
						.getConfig("isdanger") != null) {

			if (getDangerType() == 0) {
				productType = 11;
				requestData(recommendFunctionId);
			}

			if (getDangerType() == 1) {
				productType = 11;
				requestData(recommendFunctionId);
			} else if (getDangerType() == 2) {
				productType = 10;
				requestData(recommendFunctionId);
			}
		}
	}

	public int getDangerType() {
		// Returns 0 when danger_zg and danger_cf are both set, 1 when only danger_zg is set, 2
		// when only danger_cf is set and 3 when neither is; each call re-reads the config.
		if (WinnerApplication.getInstance().getRuntimeConfig().getConfig("danger_zg") != null
				&& WinnerApplication.getInstance().getRuntimeConfig()
						.getConfig("danger_cf") != null) {
			return 0;
		} else if (WinnerApplication.getInstance().getRuntimeConfig()
				.getConfig("danger_zg") != null) {
			return 1;
		} else if (WinnerApplication.getInstance().getRuntimeConfig()
				.getConfig("danger_cf") != null) {
			return 2;
		}
		return 3;
	}
}
