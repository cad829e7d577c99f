/*
 * Shows a client's fund holdings in a list with their summed asset value, and routes a tapped fund
 * to a detail page after risk-profile checks. On create, requestData sends function 301, and
 * mHandler parses the reply. For each row, saveItemData builds a FundDetailModel, sends one 409
 * request per fund and records the returned event id. Later 409 replies are matched back to their
 * row by that event id and fill in manager name and product type. fundList, codes, types and
 * eventIds are parallel lists in the same index order, and both the click handler and the 409
 * matching rely on that order.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Future;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.YACaiFuQuanDetialActivity;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundDetailActivity extends AbstractActivity {

	private ListView listView;
	ArrayList<FundDetailModel> fundList = new ArrayList<FundDetailModel>();
	TextView totalAssetsTV;
	float totalAssets = 0;
	private String code = "";
	FundDetailAdapter adapter;
	List<String> codes;
	List<String> types;
	List<String> eventIds;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.fund_detail_layout);


		listView = (ListView) findViewById(R.id.list_jijin);
		totalAssetsTV = (TextView) findViewById(R.id.totalAssets);
		adapter = new FundDetailAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(onItemClickListener);

		requestData();
	}

	/**
	 * Stores the tapped fund's name, code and type through AbstractActivity, then picks a target
	 * from runtime config. A missing isdanger forwards to 1-50-1 and a "false" danger_levle
	 * forwards to 1-50-2. Types 11 and 10 also need danger_zg or danger_cf set, else 1-50-2, and
	 * on success open the detail page. Any other type, or danger_name not "true", leads nowhere.
	 */
	AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> adapterView, View arg1, int arg2,
								long arg3) {
			setFundName(fundList.get(arg2).getManagerName());
			setFundCode(codes.get(arg2));
			setFundType(types.get(arg2));

			if ( WinnerApplication.getInstance().getRuntimeConfig().getValue("isdanger")==null) {//未被评测
				ForwardUtils.forward(WinnerApplication.getAppContext(),"1-50-1", new Intent());
			}else {
				if ("false".equals(WinnerApplication.getInstance().getRuntimeConfig().getValue("danger_levle"))) {//风险等级不匹配
					ForwardUtils.forward(WinnerApplication.getAppContext(),"1-50-2", new Intent());
				}else {
					if ("true".equals(WinnerApplication.getInstance().getRuntimeConfig().getValue("danger_name"))&&
							"11".equals(types.get(arg2))) {
						if (WinnerApplication.getInstance().getRuntimeConfig().getValue("danger_zg")==null) {//不匹配
							ForwardUtils.forward(WinnerApplication.getAppContext(),"1-50-2", new Intent());
							return;
						}
						Intent intent = new Intent(FundDetailActivity.this, YACaiFuQuanDetialActivity.class);

						// Reads back the values just stored by setFundName and setFundCode, so
						// those calls must come first.
						intent.putExtra("title", AbstractActivity.getFundName());
						intent.putExtra("code", AbstractActivity.getFundCode());
						intent.putExtra("URL", "file:///android_asset/www/yacfq/cfqdetaill.html");
						ForwardUtils.forward(FundDetailActivity.this, "1-15-10", intent);
					}else {
						if ("true".equals(WinnerApplication.getInstance().getRuntimeConfig().getValue("danger_name"))&&
								"10".equals(types.get(arg2))) {
							if (WinnerApplication.getInstance().getRuntimeConfig().getValue("danger_cf")==null) {//不匹配
								ForwardUtils.forward(WinnerApplication.getAppContext(),"1-50-2", new Intent());
								return;
							}
							Intent intent = new Intent(FundDetailActivity.this, YACaiFuQuanDetialActivity.class);

							intent.putExtra("title", AbstractActivity.getFundName());
							intent.putExtra("code", AbstractActivity.getFundCode());
							intent.putExtra("URL", "file:///android_asset/www/yacfq/cfqdetaill.html");
							ForwardUtils.forward(FundDetailActivity.this, "1-15-10", intent);
						}
					}
				}
			}
		}
	};



	/**
	 * 发送交易请求
	 */
	private void requestData() {
		TablePacket tp = new TablePacket(125, 301);
		tp.setFunctionId(301);


		// Asks for page 1 with up to 50 rows; client_id is concatenated without quotes, so its raw
		// text lands directly in the JSON.
		tp.putString("requestStr", "{\"p_currpage\":\"1\",\"p_shareflag\":\"0\",\"p_pagerow\":\"50\",\"p_accotype\":\"1\",\"p_acco\":"
				+ WinnerApplication.getInstance().getRuntimeConfig().getValue("client_id") + "}");

		MacsNetManager.sendTradePacket(tp,mHandler,false);
	}

	HsHandler mHandler = new HsHandler() {
		public void hsHandleMessage(Message msg) {
			INetworkEvent event = (INetworkEvent) msg.obj;
			// Only a zero error number with a non-negative return code is processed; anything else
			// shows a failure toast.
			if("0".equals(event.getErrorNo())&&event.getReturnCode()>=0)
			{
				switch (event.getFunctionId()) {
					case 301:

						TablePacket tp = new TablePacket(event.getMessageBody());
						String resp = tp.getStringValue("responseStr");

						try {
							JSONObject jsonObject = new JSONObject(resp);
							JSONArray objList = jsonObject.getJSONArray("p_result");
							// The three index lists are recreated for each 301 reply, while
							// fundList keeps its existing entries.
							codes = new ArrayList<String>();
							types = new ArrayList<String>();
							eventIds = new ArrayList<String>();

							for (int i = 0; i < objList.length(); i++) {
								JSONObject item = objList.getJSONObject(i);
								saveItemData(item);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						// Runs even after a JSON error, so the total reflects whatever rows were
						// saved.
						updateData();

						break;
					case 409:
						TablePacket tp1 = new TablePacket(event.getMessageBody());
						String resp1 = tp1.getStringValue("responseStr");

						try {
							int eventid = event.getEventId();
							// If no event id matches, loc stays 0 and the reply updates the first
							// row.
							int loc = 0;
							for (int i = 0; i < eventIds.size(); i++) {
								if (eventIds.get(i).equals(String.valueOf(eventid))) {
									loc = i;
									break;
								}
							}
							JSONObject jsonObject = new JSONObject(resp1);
							JSONArray objList = jsonObject.getJSONArray("p_result");
							// Only one row per page is requested, so the loop normally runs once;
							// extra rows would overwrite the same entry.
							for (int i = 0; i < objList.length(); i++) {
								JSONObject item = objList.getJSONObject(i);
								fundList.get(loc).setRemark(item.optString(""));
								fundList.get(loc).setManagerName(item.optString("c_managername"));
								types.set(loc, item.optString("c_pdttype"));
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
						adapter.notifyDataSetChanged();
						break;

					default:
						break;
				}
			}else {
				Tool.showToast("数据获取失败");
			}


		}

		@Override
		public void errorResult() {
		}

		@Override
		protected void showError(INetworkEvent event) {
			try {
				if(event.getErrorInfo().trim().length()!=0){
					FutureTradeDialog.getInstance().init(WinnerApplication.getAppContext(), 0, event.getErrorInfo());
					FutureTradeDialog.getInstance().show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			errorResult();
		};
	};

	@SuppressWarnings("unused")
	public class FundDetailAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return fundList.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int arg0, View arg1, ViewGroup arg2) {
			FundDetailModel item = fundList.get(arg0);
			// A fresh row view is inflated on every call; the passed-in arg1 is not reused.
			arg1 = LayoutInflater.from(FundDetailActivity.this).inflate(R.layout.fund_detail_sixinfo_list_item_button, null);
			TextView name = (TextView)arg1.findViewById(R.id.tv0);
			TextView tv1 = (TextView)arg1.findViewById(R.id.tv1);//管理人
			TextView tv2 = (TextView)arg1.findViewById(R.id.tv2);//份额
			TextView tv3 = (TextView)arg1.findViewById(R.id.tv3);//净值
			TextView tv4 = (TextView)arg1.findViewById(R.id.tv4);//市值

			// Rows with an empty fund name show a placeholder text instead.
			if (Tool.isEmpty(item.getFundName())) {
				name.setText("产品信息缺失");
			}else {
				name.setText(item.getFundName());
			}
			tv1.setText(item.getManagerName());
			tv2.setText(Tool.formatNumber(item.getRealShares()));
			tv3.setText(item.getNetValue());
			tv4.setText(Tool.formatNumber(item.getTotalAsset()));
			return arg1;
		}

	}

	@Override
	protected void createTitleView() {
		super.createTitleView();
		searchBtn.setVisibility(View.GONE);
	}

	/**
	 * Reads all five fields before touching any list, so a missing key throws before the adds and
	 * the parallel lists stay aligned, though the code field may already have changed.
	 */
	final void saveItemData(JSONObject item) {
		FundDetailModel fdm = new FundDetailModel();
		try {
			fdm.setFundName(item.getString("c_fundname"));
			code = item.getString("c_fundcode");
			fdm.setNetValue(item.getString("f_netvalue"));
			fdm.setRealShares(item.getString("f_realshares"));
			fdm.setTotalAsset(item.getString("f_totalasset"));
			codes.add(code);
			types.add("");
			// goPackte409 reads the code field set above, so it must follow that assignment; its
			// return value is the event id used to match the reply.
			int eventId = goPackte409();
			eventIds.add(String.valueOf(eventId));
			fundList.add(fdm);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Example: total assets "100.5" and "200" give 300.5, shown through Tool.formatNumber. A value
	 * Float.parseFloat cannot read throws NumberFormatException, which is not caught here.
	 */
	final void updateData() {
		totalAssets = 0;
		totalAssetsTV.setText("");
		for(int i=0;i<fundList.size();i++){
			totalAssets = totalAssets + Float.parseFloat(fundList.get(i).getTotalAsset());
		}
		// The text update is posted to the UI thread, while notifyDataSetChanged runs on the
		// caller's thread.
		FundDetailActivity.this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				totalAssetsTV.setText(Tool.formatNumber(totalAssets+""));
			}
		});
		adapter.notifyDataSetChanged();
	}

	private int goPackte409() {
		TablePacket tp = new TablePacket(125, 409);
		tp.setFunctionId(409);

		// Requests one row on page 1 for the current fund code, with an empty recommend flag.
		tp.putString("requestStr", "{\"p_fundcode\":\"" + code + "\""+",\"p_isrecommend\":\"\""+",\"p_currpage\":\"" + "1".toString()
				+ "\""+",\"p_pagerow\":\"" + "1".toString() + "\"}");
		return MacsNetManager.sendTradePacket(tp,mHandler,false);
	}

}
