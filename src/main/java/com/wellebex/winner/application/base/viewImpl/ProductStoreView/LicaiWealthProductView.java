/*
 * Builds a paged fund list inside a pull-down scroll view and loads ten rows per request from the
 * same search endpoint, keyed by product type 10 or 11. The inflated content is not attached to
 * this layout; callers get it from getView. A pull at the footer calls onLoad, which requests the
 * next page only when the last one came back full. The handler appends the parsed rows on its
 * thread, and onLoadFailed rolls a failed next-page number back. pageNumber, productType,
 * refreshing and pageItemCount carry the paging state between those calls.
 */
package com.wellebex.winner.application.base.viewImpl.ProductStoreView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.wellebex.winner.tools.PullDownScrollView;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

@SuppressLint("NewApi")
public class LicaiWealthProductView extends LinearLayout implements PullDownScrollView.RefreshListener {
	
	ArrayList<MoneyZiguanProductItem> items = new ArrayList<MoneyZiguanProductItem>();
	Context context;
	private ListView listView;
	MoneyZiguanProductAdapter adapter;
	long lastLoadTime = 0L;
	public static final int PAGE_SIZE = 1000;
	private ViewGroup contentView;
	PullDownScrollView scrollView;
	String lastUpdateTime; // 最后一次更新时间
	/**
	 * Decides which loader onLoad calls for the next page.
	 */
	private String productType = "10";
	boolean refreshing = false;
	/**
	 * Holds the row count of the last non-empty page; a value below 10 tells onLoad there is
	 * nothing more. It starts at 0, so a footer pull before any data arrives reports no more data.
	 */
	int pageItemCount = 0;

	public LicaiWealthProductView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	@SuppressLint("InflateParams")
	private void initView() {
		// Inflated without a parent, so the view only appears where getView's result is added.
		contentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.ll_fund_list, null);
		scrollView = (PullDownScrollView) contentView.findViewById(R.id.licai_scrollview);
		// This registration is what lets onRefresh and onLoad fire. onLoad removes it once the
		// data runs out, and the handler restores it after each non-empty page.
		scrollView.setRefreshListener(this);
		scrollView.setPullDownElasticLicai(context);

		listView = (ListView) contentView.findViewById(R.id.lv_product);

		adapter = new MoneyZiguanProductAdapter(context, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (items == null || items.size() <= position) {
					return;
				}	
				MoneyZiguanProductItem item = items.get(position);
				Intent intent = new Intent(context, LicaiProductDetailActivity.class);
				intent.putExtra("fund_code", item.getFundcode());
				intent.putExtra("product_name", item.getProductName());
				intent.putExtra("isFinish", item.getFinishtype());
				intent.putExtra("c_managercode", item.getManagecode());
				// the product page's figures, fees and rates ask for the product under this key
				WinnerApplication.getInstance().getRuntimeConfig().putString("product_fund_code", item.getFundcode());
				context.startActivity(intent);
			}
		});
	}
	
	public View getView() {
		return contentView;
	}

	private void onLoadFailed() {
		// Posted to the handler so the toast and footer change run on its thread, whatever thread
		// the network callback used.
		handler.post(new java.lang.Runnable() {
			@Override
			public void run() {
				// onLoad advanced pageNumber before asking; the next pull asks for the failed page again.
				if (!refreshing) {
					// During a refresh there is no advance to undo, so the number stays as passed
					// in.
					pageNumber--;
				}
				Tool.showToast("加载失败");
				scrollView.onFooterLoadFinish();
			}
		});
	}

	private int pageNumber = 0;
	/**
	 * The productType argument only steers later onLoad calls; this request always sends c_pdttype
	 * 10, with pageIndex as the page number.
	 */
	public void loadProducts(int pageIndex, String productType,boolean refresh) {
		refreshing = refresh;
		this.pageNumber = pageIndex;
		this.productType = productType;
		String url;
		HashMap<String, String> headerMap = new HashMap<String, String>();
		HashMap<String, String> paramMap = new HashMap<String,String>();
		url = WinnerApplication.getInstance().getParamConfig().getConfig("yalc_crm_http_address");
		paramMap.put("mobile_tel", Tool.convertMobileTel(WinnerApplication.getInstance().getRuntimeConfig().getMobileTel()));
		JSONObject params = new JSONObject();
		params.put("prof_flag", WinnerApplication.getInstance().getRuntimeConfig().getValue("prof_flag"));
		params.put("corp_risk_level", WinnerApplication.getInstance().getRuntimeConfig().getValue("corp_risk_level"));
		// The page size is fixed at 10, matching the threshold that onLoad compares pageItemCount
		// against.
		params.put("pageSize", 10);//每页返回的记录数
		params.put("pageNumber", pageNumber);//返回数据的页数
		params.put("c_pdttype", "10");
		String URL = url + "/FundInfoController/selectFundinfoListSearch";
		OkHttpUtils.postJson(URL, headerMap, paramMap, params, new Callback() {
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				if (response.isSuccessful()) {
					String result = response.body().string();
					Message message = handler.obtainMessage();
					message.obj = result;
					message.what = 11;
					handler.sendMessage(message);
				} else {
					// A non-success status is treated like a network failure.
					onLoadFailed();
				}
				response.close();
			}

			@Override
			public void onFailure(Call call, IOException e) {
				onLoadFailed();
			}
		});
	}
	
	/**
	 * Mirrors loadProducts for c_pdttype 11 and reports as message 22.
	 */
	public void loadSecondaryProducts(int pageIndex, String productType,boolean refresh) {
		refreshing = refresh;
		this.pageNumber = pageIndex;
		this.productType = productType;
		String url;
		HashMap<String, String> headerMap = new HashMap<String, String>();
		HashMap<String, String> paramMap = new HashMap<String,String>();
		url = WinnerApplication.getInstance().getParamConfig().getConfig("yalc_crm_http_address");
		paramMap.put("mobile_tel", Tool.convertMobileTel(WinnerApplication.getInstance().getRuntimeConfig().getMobileTel()));
		JSONObject params = new JSONObject();
		params.put("prof_flag", WinnerApplication.getInstance().getRuntimeConfig().getValue("prof_flag"));
		params.put("corp_risk_level", WinnerApplication.getInstance().getRuntimeConfig().getValue("corp_risk_level"));
		params.put("pageSize", 10);//每页返回的记录数
		params.put("pageNumber", pageNumber);//返回数据的页数
		params.put("c_pdttype", "11");
		String URL = url + "/FundInfoController/selectFundinfoListSearch";
		OkHttpUtils.postJson(URL, headerMap, paramMap, params, new Callback() {
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				if (response.isSuccessful()) {
					String result = response.body().string();
					Message message = handler.obtainMessage();
					message.obj = result;
					message.what = 22;
					handler.sendMessage(message);
				} else {
					onLoadFailed();
				}
				response.close();
			}

			@Override
			public void onFailure(Call call, IOException e) {
				onLoadFailed();
			}
		});
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures with a very large AT_MOST height (Integer.MAX_VALUE>>2, 536870911) so the list
        // can take its full content height inside the scrolling container.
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

			if (what == 1 || what == 2) {
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
			if(what == 11 || what == 22){
				JSONArray errorInfo = null;
	    		JSONObject resultMap = (JSONObject) JSONArray.parse(result);
	    			// rows is read as text and parsed again into an array.
	    			errorInfo = (JSONArray) JSONArray.parse(resultMap.getString("rows"));
	    			// Clearing happens before rows are checked, so a refresh whose page is empty
	    			// leaves the list empty.
	    			if (refreshing) {
						items.clear();
						adapter.notifyDataSetChanged();
						refreshing = false;
	 				}
	    			if(errorInfo != null && errorInfo.size() > 0){
		    			for(int i=0;i<errorInfo.size();i++){
		    				JSONObject resultInfo = errorInfo.getJSONObject(i);
		    				// Uses the same display rules as LicaiSiMuProductView, except that all
		    				// figures are always shown: empty f_totalrose gives 0.00%, -- stays,
		    				// and a number gets 2 places and a %.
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
		    				// Amounts longer than 4 characters get Tool.formatAmount and the 元
		    				// suffix.
		    				if(!Tool.isNullOrEmpty(f_minsubbala) && f_minsubbala.length() > 4){
		    					f_minsubbala = Tool.formatAmount(f_minsubbala, 0) + "元";
		    				}
		    				String c_fundcode = resultInfo.getString("c_fundcode");
		    				String is_finish = resultInfo.getString("is_finish");
		    				String c_managercode = resultInfo.getString("c_managercode");
		    				MoneyZiguanProductItem item = new MoneyZiguanProductItem(buildTopTitle, c_fundname, "成立以来涨幅", "最新净值" + netValue, f_minsubbala + "起投", c_fundcode, is_finish, c_managercode);
		    				item.setShowNetValue(resultInfo.getBoolean("is_show_netvalue"));
		    				items.add(item);
		    			}
		    			// Only a non-empty page updates this count, which onLoad uses to decide
		    			// whether another page exists.
		    			pageItemCount = errorInfo.size();
		    			adapter.notifyDataSetChanged();
		    			// Re-registers the listener a second later, undoing the removal onLoad
		    			// makes when the data seemed to run out.
		    			new Handler().postDelayed(new java.lang.Runnable() {
		    				
		    				@Override
		    				public void run() {
		    					scrollView.setRefreshListener(LicaiWealthProductView.this);
		    				}
		    			}, 1000);
		    		}
			}
		}
	};
	

	@Override
	public void onRefresh(PullDownScrollView view) {
		// Only closes the header after a second; no data is reloaded here.
		new Handler().postDelayed(new java.lang.Runnable() {
			@Override
			public void run() {
				scrollView.onHeaderRefreshFinish();
			}
		}, 1000);
	}

	@Override
	public void onLoad(PullDownScrollView view) {
		Date currentTime = new Date();
		// Records when the footer was last pulled, as month-day and time.
		SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm:ss");

		// 获取当前时间
		String dateString = formatter.format(currentTime);

		lastUpdateTime = dateString;
		// For example, a last page of 7 rows stops paging here, while 10 rows moves from page 3 to
		// page 4; if that request fails, onLoadFailed returns it to 3.
		if (pageItemCount < 10) {
			Tool.showToast("没有更多数据");
			// Detaching the listener keeps further pulls from calling onLoad until the handler
			// restores it.
			scrollView.setRefreshListener(null);
			new Handler().postDelayed(new java.lang.Runnable() {
				@Override
				public void run() {
					scrollView.onFooterLoadFinish();
				}
			}, 1000);
		} else {
			pageNumber = pageNumber + 1;
			// productType, stored by the last load, picks which request supplies the next page.
			if ("10".equals(productType)) {
				loadProducts(pageNumber, productType,false);
			} else if ("11".equals(productType)) {
				loadSecondaryProducts(pageNumber, productType,false);
			}
		}
	}

}
