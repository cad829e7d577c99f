/*
 * Shows a list of funds fetched from the CRM address in the parameter config and opens a product
 * detail screen on tap. loadProducts and loadSecondaryProducts post the same JSON search with
 * different c_pdttype values. Each successful body goes to the handler as message 11 or 22, and
 * the handler parses its rows into MoneyZiguanProductItem objects added to items. The refreshing
 * flag, set by loadProducts and cleared by the handler, decides whether old items are cleared
 * before a response's rows are added. Only successful responses reach the list; other outcomes
 * leave it unchanged.
 */
package com.wellebex.winner.application.base.viewImpl.ProductStoreView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.R;
import com.wellebex.winner.adapter.MoneyZiguanProductAdapter;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.productstore.LicaiProductDetailActivity;
import com.wellebex.winner.model.MoneyZiguanProductItem;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

@SuppressLint("NewApi")
public class LicaiSiMuProductView extends LinearLayout {
	
	ArrayList<MoneyZiguanProductItem> items = new ArrayList<MoneyZiguanProductItem>();
	Context context;
	private ListView listView;
	MoneyZiguanProductAdapter adapter;
	long lastLoadTime = 0L;
	public static final int PAGE_SIZE = 1000;
	
	public LicaiSiMuProductView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	@SuppressLint("InflateParams")
	private void initView() {
		LayoutInflater.from(context).inflate(R.layout.money_ziguan_product_list, this);
		listView = (ListView) findViewById(R.id.lv_money_ziguan_product);
		adapter = new MoneyZiguanProductAdapter(context, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Ignores a tap whose position lies beyond the current items.
				if (items == null || items.size() <= position) {
					return;
				}	
				MoneyZiguanProductItem item = items.get(position);
				// The detail screen receives the fund code, name, manager code and finish type of
				// the tapped row.
				Intent intent = new Intent(context, LicaiProductDetailActivity.class);
				intent.putExtra("fund_code", item.getFundcode());
				intent.putExtra("product_name", item.getProductName());
				intent.putExtra("c_managercode", item.getManagecode());
				intent.putExtra("isFinish", item.getFinishtype());
				context.startActivity(intent);
			}
		});
	}
	
	boolean refreshing = false;
	public void loadProducts(String pageSize, boolean refresh) {
		// The flag is kept until the response arrives; the handler clears items first when it is
		// true.
		refreshing = refresh;
		String url;
		HashMap<String, String> headerMap = new HashMap<String, String>();
		HashMap<String, String> paramMap = new HashMap<String,String>();
		url = WinnerApplication.getInstance().getParamConfig().getConfig("yalc_crm_http_address");
		paramMap.put("mobile_tel", Tool.convertMobileTel(WinnerApplication.getInstance().getRuntimeConfig().getMobileTel()));
		JSONObject params = new JSONObject();
		params.put("prof_flag", WinnerApplication.getInstance().getRuntimeConfig().getValue("prof_flag"));
		params.put("corp_risk_level", WinnerApplication.getInstance().getRuntimeConfig().getValue("corp_risk_level"));
		// A null or empty pageSize leaves pageSize out of the request.
		if(!Tool.isNullOrEmpty(pageSize)){
			params.put("pageSize", pageSize);//每页返回的记录数
		}
		params.put("pageNumber", "1");//返回数据的页数
		// Any size other than "8" also filters the search to c_pdttype 10; with "8" no type is
		// sent.
		if(!pageSize.equals("8")){
			params.put("c_pdttype", "10");
		}
		String URL = url + "/FundInfoController/selectFundinfoListSearch";
		OkHttpUtils.postJson(URL, headerMap, paramMap, params, new okhttp3.Callback() {

                    @Override
                    public void onResponse(okhttp3.Call call, Response response) throws IOException {
                        // Only the body string is passed on; parsing and every change to items
                        // happen in handleMessage on the handler's thread.
                        if (response.isSuccessful()){
                            String result = response.body().string();
                            Message message = handler.obtainMessage();
                            message.obj = result;
                            message.what = 11;
                            handler.sendMessage(message);
                        }
                        response.close();
                    }

                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {

                    }
                });
	}
	
	/**
	 * Runs the same search as loadProducts, but always for c_pdttype 11 and reported as message
	 * 22. It does not touch refreshing, so its rows are appended unless a refresh is still
	 * pending.
	 */
	public void loadSecondaryProducts(String pageSize) {
		String url;
		HashMap<String, String> headerMap = new HashMap<String, String>();
		HashMap<String, String> paramMap = new HashMap<String,String>();
		url = WinnerApplication.getInstance().getParamConfig().getConfig("yalc_crm_http_address");
		paramMap.put("mobile_tel", Tool.convertMobileTel(WinnerApplication.getInstance().getRuntimeConfig().getMobileTel()));
		JSONObject params = new JSONObject();
		params.put("prof_flag", WinnerApplication.getInstance().getRuntimeConfig().getValue("prof_flag"));
		params.put("corp_risk_level", WinnerApplication.getInstance().getRuntimeConfig().getValue("corp_risk_level"));
		if(!Tool.isNullOrEmpty(pageSize)){
			params.put("pageSize", pageSize);//每页返回的记录数
		}
		params.put("pageNumber", "1");//返回数据的页数
        params.put("c_pdttype", "11");
		String URL = url + "/FundInfoController/selectFundinfoListSearch";
		OkHttpUtils.postJson(URL, headerMap, paramMap, params, new okhttp3.Callback() {

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                if (response.isSuccessful()){
                    String result = response.body().string();
                    Message message = handler.obtainMessage();
                    message.obj = result;
                    message.what = 22;
                    handler.sendMessage(message);
                }
                response.close();
            }

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {

            }
        });
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE>>2 (536870911) is a height no real screen reaches, so with AT_MOST the
        // list can measure to its full content height when nested in a scrolling parent.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
	
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			int what = msg.what;

			String result = (String) msg.obj;

			// Messages 1 and 2 only redraw the list.
			if (what == 1 || what == 2) {
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
			
			if(what == 11 || what == 22){
				JSONArray errorInfo = null;
	    		JSONObject resultMap = (JSONObject) JSONArray.parse(result);
	    			// Clearing happens before the error check, so a refresh answered with an error
	    			// leaves an empty list.
	    			if (refreshing) {
						items.clear();
						refreshing = false;
	 				}
	    		// A return_code of errorCode shows error_info in a toast and adds nothing.
	    		if(resultMap != null && "errorCode".equals(resultMap.getString("return_code"))){
	    			Tool.showToast(resultMap.getString("error_info"));
	    			adapter.notifyDataSetChanged();
	    		}else{
	    			// rows is read as text and parsed again into an array.
	    			errorInfo = resultMap == null ? null : (JSONArray) JSONArray.parse(resultMap.getString("rows"));
	    			if(errorInfo != null && errorInfo.size() > 0){
		    			for(int i=0;i<errorInfo.size();i++){
		    				JSONObject resultInfo = errorInfo.getJSONObject(i);
		    				// f_totalrose becomes the headline figure: empty gives 0.00%, -- stays
		    				// --, and a number such as 12.5 goes through Tool.formatNumber with 2
		    				// places plus a % sign; any other text makes parseDouble throw.
		    				String f_totalrose = resultInfo.getString("f_totalrose");
		    				String buildTopTitle = "0.00%";
		    				if(!Tool.isNullOrEmpty(f_totalrose)){
								if ("--".equals(f_totalrose)) {
									buildTopTitle = "--";
								} else {
									double rise = Double.parseDouble(f_totalrose);
									double percentRise = rise;
									buildTopTitle = Tool
											.formatNumber(percentRise,2)
											+ "%";
								}
		    				}
		    				String c_fundname = resultInfo.getString("c_fundname");
		    				String netValue = resultInfo.getString("f_netvalue");
		    				if(Tool.isNullOrEmpty(netValue)) netValue = "--";
		    				String f_minsubbala = resultInfo.getString("f_minsubbala");
		    				// Only amounts longer than 4 characters are reformatted with the 元
		    				// suffix: 100000 goes through Tool.formatAmount, while 5000 is shown
		    				// as is.
		    				if(!Tool.isNullOrEmpty(f_minsubbala) && f_minsubbala.length() > 4){
		    					f_minsubbala = Tool.formatAmount(f_minsubbala, 0) + "元";
		    				}
		    				String c_fundcode = resultInfo.getString("c_fundcode");
		    				String is_finish = resultInfo.getString("is_finish");
		    				String c_managercode = resultInfo.getString("c_managercode");
		    				MoneyZiguanProductItem item = null;
							WinnerApplication.getInstance().getRuntimeConfig().getValue("corp_risk_level");
		    				// Real figures appear only for a logged-in user whose
		    				// selected_assistant value is true. Everyone else sees the fund name
		    				// with placeholders for the rise, net value and minimum amount.
		    				if (Tool.isLogin()) {
				    			if ("true".equals(WinnerApplication.getInstance().getRuntimeConfig().getValue("selected_assistant"))) {
									item = new MoneyZiguanProductItem(buildTopTitle, c_fundname, "成立以来涨幅", "最新净值" + netValue, f_minsubbala + "起投", c_fundcode, is_finish, c_managercode);
								} else {
				    				item = new MoneyZiguanProductItem("评测可见", c_fundname, "成立以来涨幅", "评测可见", "评测可见", c_fundcode, is_finish, c_managercode);
				    			}
		    				} else {
			    				item = new MoneyZiguanProductItem("评测可见", c_fundname, "成立以来涨幅", "评测可见", "评测可见", c_fundcode, is_finish, c_managercode);
			    			}
		    				item.setShowNetValue(resultInfo.getBoolean("is_show_netvalue"));
		    				items.add(item);
		    			}
		    		}
	    			// The list is redrawn even when rows is empty, so a cleared list shows as
	    			// empty.
	    			adapter.notifyDataSetChanged();
	    		}
			}
		}
	};
	
}
