/*
 * Runs a product search screen that first lists saved search history and then asks the CRM server
 * for matches each time the typed text changes. The list, its adapter, the click listener and the
 * reply handler all share searchItems, which holds either history entries or the latest results.
 * Replies arrive through an OkHttp callback and are passed to handler, which rebuilds the list
 * only if the reply's query still matches the field. Tapping a row saves it to history and opens
 * the detail or video screen, then closes this one.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.LicaiProductSearchItem;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class LicaiProductSearchActivity extends Activity implements View.OnClickListener {
	private ImageView iv_no_search_data;
	private EditText et_product_search;
	/**
	 * Indexed by list position in the adapter and click listener, so every rebuild of this list
	 * must be followed by setting a fresh adapter.
	 */
	ArrayList<LicaiProductSearchItem> searchItems = new ArrayList<LicaiProductSearchItem>();
	ListView lv_product_search;
	View iv_search_clear;
	TextView footView;
	LinearLayout ll_no_search_data;
	/**
	 * Read from the intent; only the value "video" sends a tapped row to the video screen instead
	 * of the detail screen.
	 */
	String product_from;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_licai_product_search);
		init();
		// initFootView must run before initData, because initData attaches and wires footView.
		// init must also run first, because initData needs lv_product_search.
		initFootView();
		initData();
	}

	/**
	 * Builds the "clear history" footer in code. It is not attached here; initData attaches it
	 * only when history exists.
	 */
	private void initFootView() {
		footView = new TextView(LicaiProductSearchActivity.this);
		footView.setText("清除搜索记录");
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		footView.setBackgroundColor(Color.WHITE);
		footView.setTextColor(getResources().getColor(R.color._f24957));
		float height = getResources()
				.getDimension(R.dimen.fenshidata_numwidth);
		footView.setMinHeight((int) height);
		footView.setGravity(Gravity.CENTER);
		footView.setLayoutParams(layoutParams);
		// getDimensionPixelSize already gives pixels, so the size is set in COMPLEX_UNIT_PX to
		// keep it from being scaled a second time.
		int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.t5);
		footView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimensionPixelSize);
	}

	private void init() {
		et_product_search = (EditText) findViewById(R.id.et_product_search);
		lv_product_search = (ListView) findViewById(R.id.lv_product_search);
		et_product_search.addTextChangedListener(new ProductTextWatch());
		iv_search_clear = findViewById(R.id.iv_search_clear);
		iv_search_clear.setOnClickListener(this);
		// Focusing the field and forcing the soft input visible makes the keyboard open as soon as
		// the screen appears.
		et_product_search.setFocusable(true);
		et_product_search.setFocusableInTouchMode(true);
		et_product_search.requestFocus();
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		findViewById(R.id.tv_cancle).setOnClickListener(this);
		product_from = getIntent().getStringExtra("product_from");

		lv_product_search
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						LicaiProductSearchItem item = searchItems.get(position);
						if(item != null) {
							String product_name = item.getProductName();
							String fund_code = item.getFundCode();
							
							Intent intent = null;
							if ("video".equals(product_from)) {
								intent = new Intent(LicaiProductSearchActivity.this, LicaiLuYanVideoInfoActivity.class);
							} else {
								intent = new Intent(LicaiProductSearchActivity.this, LicaiProductDetailActivity.class);
							}
							
							intent.putExtra("is_show_netvalue", item.isShowNetValue());
							intent.putExtra("fund_code", fund_code);
							intent.putExtra("product_name", product_name);
							intent.putExtra("isFinish", item.getIsFinish());
							intent.putExtra("c_managercode", item
									.getManagerCode());
							// The product fund code and the history entry are stored before the
							// next screen starts. finish() then removes this search screen from
							// the back stack.
							WinnerApplication.getInstance().getRuntimeConfig().setConfig("product_fund_code", item.getProductFundCode());
							WinnerApplication.getInstance().getRuntimeConfig().addProductSearchHistory(item);
							startActivity(intent);
							finish();
						}
					}
				});
		iv_no_search_data = (ImageView) this.findViewById(R.id.iv_no_search_data);
		ll_no_search_data = (LinearLayout) this.findViewById(R.id.ll_no_search_data);
	}

	private void initData() {
		// Each history entry is one string split on "_" into fields by position: name, fund code,
		// product code, finish flag and show-net-value flag. The last two fields are read only if
		// there are more than six parts. For example, "n_001_002_0_true_003_004" splits into 7
		// parts and sets all seven fields, while a 6-part entry leaves them unset.
		ArrayList<String> arrayList = WinnerApplication.getInstance().getRuntimeConfig().getProductSearchHistory();
		// With no history, the list gets neither an adapter nor the footer, and stays empty until
		// a search result arrives.
		if (arrayList.size() != 0) {
			for (int i = 0; i < arrayList.size(); i++) {
				String[] str = arrayList.get(i).split("_");
				LicaiProductSearchItem item = new LicaiProductSearchItem();
				item.setProductName(str[0]);
				item.setFundCode(str[1]);
				item.setProductCode(str[2]);
				item.setIsFinish(str[3]);
				item.setShowNetValue(Boolean.parseBoolean(str[4]));
				if(str.length > 6) {
					item.setProductFundCode(str[5]);
					item.setTaFundCode(str[6]);
				}
				searchItems.add(item);
			}
			// Removing the footer first keeps it from being added twice to the list.
			lv_product_search.removeFooterView(footView);
			lv_product_search.addFooterView(footView);
			
			LicaiProductSearchAdapter adapter = new LicaiProductSearchAdapter();
			lv_product_search.setAdapter(adapter);

			footView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Clears the stored history and the in-memory list, then detaches the adapter
					// and footer so the empty list shows nothing.
					WinnerApplication.getInstance().getRuntimeConfig().clearProductSearchHistory();
					searchItems.clear();
					lv_product_search.setAdapter(null);
					lv_product_search.removeFooterView(footView);
				}
			});
		}
	}

	/**
	 * Caches a row's two text views in the row's tag, so reused rows skip findViewById.
	 */
	class ViewHolder {
		private TextView productShortName;
		private TextView productName;
	}

	/**
	 * Reads searchItems directly rather than a copy, so the list always reflects whatever the
	 * field holds when views are drawn.
	 */
	class LicaiProductSearchAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return searchItems.size();
		}

		@Override
		public Object getItem(int position) {
			return searchItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			// A null convertView means a new row must be inflated. Otherwise the holder stored in
			// its tag is reused.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				View view = getLayoutInflater().inflate(
						R.layout.search_licai_product_item, null);
				viewHolder.productName = (TextView) view
						.findViewById(R.id.tv_product_name);

				viewHolder.productShortName = (TextView) view
						.findViewById(R.id.tv_product_short_name);
				
				convertView = view;
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			LicaiProductSearchItem licaiProductSearchItem = searchItems
					.get(position);
			viewHolder.productName.setText(licaiProductSearchItem.getProductName());
			viewHolder.productShortName.setText(licaiProductSearchItem
					.getShortName());
			return convertView;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_search_clear:
			// Setting empty text fires afterTextChanged, which detaches the adapter and footer and
			// hides this clear icon.
			et_product_search.setText("");
			break;
		case R.id.tv_cancle:
			finish();
			break;
		}
	}

	private void requestSearchData(String name) {
		// Search results have no "clear history" row, so the footer is dropped as soon as a query
		// is sent.
		lv_product_search.removeFooterView(footView);
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		HashMap<String, String> headerMap = new HashMap<String, String>();

		String url = WinnerApplication.getInstance().getParamConfig()
				.getConfig("yalc_crm_http_address");
		// The user's mobile number goes in a header after Tool.encodeMobile. The body carries the
		// query along with the stored risk level and prof_flag.
		headerMap.put("mobile_tel", Tool.encodeMobile(WinnerApplication.getInstance().getRuntimeConfig().getMobile()));
		JSONObject bodyMap = new JSONObject();
		bodyMap.put("c_fundname", name);
		
		String risk_level = WinnerApplication.getInstance().getRuntimeConfig().getConfig("corp_risk_level");
		String prof_flag = WinnerApplication.getInstance().getRuntimeConfig().getConfig("prof_flag");
		
		bodyMap.put("prof_flag", prof_flag);
		bodyMap.put("corp_risk_level", risk_level);
		
		OkHttpUtils.postJson(url
				+ "/FundInfoController/selectFundinfoListSearch", paramsMap, headerMap,
				bodyMap, new Callback() {
					@Override
					public void onFailure(Call arg0, IOException arg1) {
					}

					@Override
					public void onResponse(Call arg0, Response arg1) throws IOException {
						// Views are not touched on this callback. The body is handed to handler,
						// and a non-successful reply is discarded.
						if(arg1.isSuccessful()) {
							String result = arg1.body().string();
							Message msg = handler.obtainMessage();
							msg.what = 1;
							msg.obj = result;
							// The query is carried in the message so handler can compare it with
							// the field's current text.
							msg.getData().putString("name", name);
							handler.sendMessage(msg);
						}
						// Closes the response whether or not it succeeded.
						arg1.close();
					}
				});
	}

	private class ProductTextWatch implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			// Reads the field itself rather than s. Each change that leaves non-blank text sends a
			// new request, and handler ignores replies to older text.
			String words = et_product_search.getText().toString().trim();
			if (!Tool.isEmpty(words)) {
				requestSearchData(words);
			}else {
				// Blank text clears the results and hides the clear icon. It does not restore the
				// history list.
				if(lv_product_search != null) {
					lv_product_search.setAdapter(null);
					lv_product_search.removeFooterView(footView);
					iv_search_clear.setVisibility(View.GONE);
				}
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
	}
	
	/**
	 * Created as a field, so it is bound to the thread that builds the activity. Only what == 1 is
	 * handled, and only for the text the field shows now; replies to earlier text are dropped.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int responseCode = msg.what;
			String result = (String) msg.obj;
			if (responseCode == 1 && msg.getData().getString("name").equals(et_product_search.getText().toString().trim())) {
				JSONObject jsonObject = JSONObject.parseObject(result);
				if (jsonObject != null) {
					// Results come from the "rows" field. The no-data layout is hidden first and
					// shown again only if no rows are added.
					JSONArray jsonArray = JSONArray.parseArray(jsonObject
							.getString("rows"));
					ll_no_search_data.setVisibility(View.GONE);
					// The list is cleared before filling, so results replace history or earlier
					// results instead of adding to them.
					searchItems.clear();
					if (jsonArray != null && jsonArray.size() > 0) {
						for (int i = 0; i < jsonArray.size(); i++) {
							JSONObject tempObject = jsonArray.getJSONObject(i);
							String productName = tempObject.getString("c_fundname");
							String productCode = tempObject.getString("c_fundcode");
							String productAccount = tempObject.getString("c_tafundcode");
							String productisfinish = tempObject.getString("is_finish");
							String c_managercode = tempObject.getString("c_managercode");
							LicaiProductSearchItem searchItem = new LicaiProductSearchItem(
									productName, productCode, productisfinish,
									productCode, c_managercode);
							searchItem.setTaFundCode(productAccount);
							// 判断是否显示基金净值
							searchItem.setShowNetValue(tempObject.getBoolean("is_show_netvalue").booleanValue());
							
							searchItems.add(searchItem);
						}
					}
					
					// Reached only when the body parsed as JSON. Zero usable rows shows the
					// no-data layout above an empty list.
					if(searchItems.size() == 0) {
						ll_no_search_data.setVisibility(View.VISIBLE);
					}
				}
				
				// The adapter is rebuilt and the clear icon shown for any such message, even when
				// the body did not parse.
				LicaiProductSearchAdapter licaiProductSearchAdapter = new LicaiProductSearchAdapter();
				lv_product_search.setAdapter(licaiProductSearchAdapter);
				iv_search_clear.setVisibility(View.VISIBLE);
			}
		}
	};
	

}
