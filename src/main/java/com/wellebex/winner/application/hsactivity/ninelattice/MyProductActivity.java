/*
 * Shows a logged-in user's product holdings in a pull-to-refresh, load-more list, behind a login
 * that needs a captcha. A WebView loads the captcha image, and when that page finishes, the cookie
 * for the image URL is kept in CookieStr. The login request sends that cookie along with the
 * account name and the typed code. The login reply is parsed on the OkHttp callback thread into
 * error_no and error_info, then handed to mHandler. On "0", mHandler switches to the verified
 * panel and starts the first page load. Each page load runs on a new thread that blocks in
 * RequestDateMyProduct until the reply arrives, then posts the rows to handler on the main thread.
 * The static isLoginMyProduct and userMyProductName outlive one instance of the activity.
 */
package com.wellebex.winner.application.hsactivity.ninelattice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.ninelattice.latticeadpter.MyProductAdapter;
import com.wellebex.winner.application.hsactivity.ninelattice.latticedate.MyProductData;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MyProductActivity extends AbstractActivity implements
		AutoListView.OnLoadListener, AutoListView.OnRefreshListener {
	LinearLayout mShengFenRenZheng;// 未认证
	LinearLayout mShengFenTongGuo;// 认证通过
	private Button mRenZheng;
	private Button mShuaXin;
	AutoListView mZiChanListView;

	MyProductAdapter mMyProductAdapter;

	/**
	 * Backing list of mMyProductAdapter; it is only changed inside handler, on the main thread.
	 */
	List<MyProductData> mMyProductDatas = new ArrayList<MyProductData>();
	/**
	 * Filled by the HTTP callback thread and returned by RequestDateMyProduct; the same list
	 * object is returned on every call, so handler copies its contents rather than keeping it.
	 */
	List<MyProductData> MyProductAllData = new ArrayList<MyProductData>();

	/**
	 * Current page number, starting at 1: refresh resets it and load more increments it.
	 */
	private int time = 1;
	/**
	 * Set to true only by a login reply with error_no "0"; when true, onWellebexCreate skips the
	 * login panel.
	 */
	public static boolean isLoginMyProduct = false;
	TextView mName;
	TextView randomDate;
	/**
	 * Session cookie read once the captcha page finishes; while it is empty, tapping the login
	 * button reloads the captcha instead of sending a request.
	 */
	String CookieStr;
	public static String userMyProductName;
	String useRrandomDate;
	/**
	 * error_no and error_info are written on the callback thread and read by mHandler after the
	 * message is posted.
	 */
	String error_no;
	String error_info;
	private WebView mRandom;

	protected AdapterView.OnItemClickListener mOnClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			onListItemClick((ListView) parent, view, position, id);
		}
	};

	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Shifts the row position by one to index mMyProductDatas, so position 1 maps to item 0;
		// any shifted index that reaches the list size shows the all-loaded toast instead of
		// opening a detail screen.
		int pos = position - 1;
		Intent intent = new Intent();
		if (mMyProductAdapter != null && mMyProductDatas != null) {

			if (pos >= mMyProductDatas.size()) {
				Tool.showToast("您已加载全部！");
			} else {

				// The detail screen opened by route "2-44" gets the item id and the account name
				// used at login.
				intent.putExtra("id", mMyProductDatas.get(pos).getId());
				intent.putExtra("name", userMyProductName);
				ForwardUtils.forward(this, "2-44", intent);
			}
		} else
			return;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		searchBtn.setVisibility(View.GONE);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.my_product_activity);

		mShengFenRenZheng = (LinearLayout) findViewById(R.id.shenfenrenzheng);
		mShengFenTongGuo = (LinearLayout) findViewById(R.id.shenfentongguo);
		mRenZheng = (Button) findViewById(R.id.renzheng_btn);
		mShuaXin = (Button) findViewById(R.id.shuaxin);
		mZiChanListView = (AutoListView) findViewById(R.id.zichan_listView);
		mName = (TextView) findViewById(R.id.accoun_name);
		randomDate = (TextView) findViewById(R.id.random_date);
		mRandom = (WebView) findViewById(R.id.random);
		// 验证加载
		loadRandom();

		// Both buttons share one listener that dispatches on the view id.
		mRenZheng.setOnClickListener(mZiChanGuanLi);
		mShuaXin.setOnClickListener(mZiChanGuanLi);
		mZiChanListView.setOnItemClickListener(mOnClickListener);
		mZiChanListView.setOnRefreshListener(this);// 设置下拉刷新的监听器
		mZiChanListView.setOnLoadListener(this);// 设置加载更多的监听器

		mMyProductAdapter = new MyProductAdapter(this, mMyProductDatas);
		mZiChanListView.setAdapter(mMyProductAdapter);

		// Only when an earlier login in this process set the flag: the verified panel shows and
		// page 1 loads at once, otherwise the user must log in first.
		if (isLoginMyProduct == true) {
			mShengFenRenZheng.setVisibility(View.GONE);
			mShengFenTongGuo.setVisibility(View.VISIBLE);

			loadData(0, time);

			// This runs before the worker thread posts any rows; the list view updates again when
			// handler receives them.
			mMyProductAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * 我的资产管理
	 */

	protected View.OnClickListener mZiChanGuanLi = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.renzheng_btn:
				// mName holds the account and randomDate the captcha text typed by the user.
				userMyProductName = mName.getText().toString();
				useRrandomDate = randomDate.getText().toString();
				if (Tool.isEmpty(userMyProductName)
						|| Tool.isEmpty(useRrandomDate)) {
					FutureTradeDialog.getInstance().create(MyProductActivity.this, 0,
							"账号，密码或验证码不能为空！");
					FutureTradeDialog.getInstance().show();
				} else {
					// Without a cookie from the captcha page, no login is sent; the image is
					// reloaded so a later tap can carry one.
					if(!Tool.isEmpty(CookieStr)){						
						requestName(userMyProductName, useRrandomDate);
					}else{
						loadRandom();
					}
				}

				break;
			case R.id.shuaxin:
				loadRandom();
				break;
			}
		}
	};
	// 我的产品数据

	private List<MyProductData> RequestDateMyProduct(int time) {
		// Clearing first means a failed or unsuccessful reply returns an empty list, which handler
		// reports as a result size of 0.
		MyProductAllData.clear();
		// A latch of one is counted down on both the response and failure paths, so await returns
		// once either callback has run.
		final CountDownLatch replied = new CountDownLatch(1);

		Map<String, String> params = new HashMap<String, String>(10);
		// Requests page `time` of 10 rows for the logged-in account.
		params.put("funcNo", "9479006");
		params.put("curPage", time + "");
		params.put("numPerPage", "10");
		params.put("loginid", userMyProductName);
		params.put("_catalogId", "");
		params.put("rightId", "");

		OkHttpUtils.getWithParams(WinnerApplication.getInstance().getParamConfig().getConfig("product_servlet_url") + "/json", params,
				new Callback() {
					@Override
					public void onResponse(Call call, Response response)
							throws IOException {
						// A non-success status leaves the list empty.
						if (response.isSuccessful()) {
							List<MyProductData> data = new ArrayList<MyProductData>();
							// 得到服务器返回的具体内容
							String responseData = response.body().string();
							try {
								JSONObject json = JSONObject
										.parseObject(responseData);
								JSONArray array = json.getJSONArray("results");
								// Every object in each results[].data array becomes one
								// MyProductData.
								for (int i = 0; i < array.size(); i++) {
									JSONObject object1 = (JSONObject) array
											.get(i);
									JSONArray array2 = object1
											.getJSONArray("data");
									for (int j = 0; j < array2.size(); j++) {
										JSONObject object2 = (JSONObject) array2
												.get(j);
										String userName = object2.getString(
												"user_name").toString();
										String code = object2.getString(
												"fund_code").toString();
										String share = object2.getString(
												"share_type").toString();
										String pductNetvalue = object2
												.getString("product_netvalue")
												.toString();
										String pductName = object2.getString(
												"product_name").toString();
										String comfirmShare = object2
												.getString("confirm_share")
												.toString();
										String netValue = object2.getString(
												"net_value").toString();
										String id = object2.getString("id")
												.toString();
										data.add(new MyProductData(userName,
												code, share, pductNetvalue,
												pductName, comfirmShare,
												netValue, id));

									}
									// Replaced after each results entry with all rows gathered so
									// far; with two entries of 3 and 2 rows, it ends holding all
									// 5.
									MyProductAllData.clear();
									MyProductAllData.addAll(data);

								}

							} catch (JSONException e) {
								e.printStackTrace();
							}

						}
						response.close();
						// Released only after the body is read and closed, so the waiting thread
						// sees the filled list.
						replied.countDown();
					}

					@Override
					public void onFailure(Call arg0, IOException arg1) {
						replied.countDown();
					}
				});

		// The list goes back once the reply has filled it.
		try {
			// Blocks the calling thread; the only caller path is loadData's worker thread.
			replied.await();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return MyProductAllData;
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		// Refresh restarts from page 1, and handler replaces the shown rows.
		time = 1;
		loadData(0, time);
	}

	/**
	 * 加载更多
	 */
	@Override
	public void onLoad() {
		// With pages 1 and 2 shown, time becomes 3 and that page is appended.
		time++;
		loadData(1, time);
	}

	/**
	 * 加载数据
	 * 
	 * @param action
	 *            动作 0：刷新；1：加载
	 * @param time
	 *            第几页数据
	 */
	private void loadData(final int action, final int time) {
		// A worker thread is needed because getData blocks on the network reply; msg.what carries
		// the action and msg.obj the rows.
		new Thread(new Runnable() {

			@Override
			public void run() {
				Message msg = handler.obtainMessage();
				msg.what = action;
				msg.obj = getData(time);
				try {
					// A fixed 700 ms pause before the result is posted.
					Thread.sleep(700);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				handler.sendMessage(msg);
			}
		}).start();

	}

	/**
	 * 获取数据
	 * 
	 * @param time
	 *            请求第几页数据
	 * @return 请求到的数据
	 */
	public List<MyProductData> getData(int time) {

		return RequestDateMyProduct(time);
	}

	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// Action 0 replaces the rows and action 1 appends them; setResultSize receives the
			// count of this page only, e.g. 10 for a full page.
			List data = (List) msg.obj;
			switch (msg.what) {
			// 下拉刷新
			case 0:
				mZiChanListView.finishRefreshNow();
				mMyProductDatas.clear();
				mMyProductDatas.addAll(data);
				break;

			// 加载更多
			case 1:
				mZiChanListView.finishLoad();
				mMyProductDatas.addAll(data);
				break;
			}
			mZiChanListView.setResultSize(data.size());// 设置返回的数据长度
			mMyProductAdapter.notifyDataSetChanged();
		};
	};

	// 第一次加载界面
	final void initData() {

		// Loads the page held in time as a refresh.
		loadData(0, time);

	}

	final void loadRandom() {
		// 图片加载完成后才有会话的cookie
		mRandom.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				CookieStr = CookieManager.getInstance().getCookie(
						WinnerApplication.getInstance().getParamConfig().getConfig("product_servlet_url") + "/Image?random=0.3270115440687673");
			}
		});
		mRandom.loadUrl(WinnerApplication.getInstance().getParamConfig().getConfig("product_servlet_url") + "/Image?random=0.3270115440687673");
	}

	/**
	 * userPassword carries the captcha text, sent as yzm, while loginId carries the account name.
	 */
	final void requestName(String userName, String userPassword) {
		MyProductAllData.clear();
		Map<String, String> params = new HashMap<String, String>(5);
		params.put("funcNo", "9479005");
		params.put("loginId", userName);
		params.put("password", "");
		String randomStr = userPassword;
		params.put("yzm", randomStr);

		OkHttpUtils.getWithCookie(WinnerApplication.getInstance().getParamConfig().getConfig("product_servlet_url") + "/json",
				params, CookieStr, new Callback() {
					@Override
					public void onResponse(Call call, Response response)
							throws IOException {
						if (response.isSuccessful()) {
							String responseData = response.body().string();

							try {
								JSONObject json = JSONObject
										.parseObject(responseData);

								error_no = json.getString("error_no")
										.toString();

								error_info = json.getString("error_info")
										.toString();

								// Only a successful, parsed reply posts message 0; otherwise
								// nothing is posted and the login panel stays.
								mHandler.sendEmptyMessage(0);

							} catch (JSONException e) {
								e.printStackTrace();
							}

						}
						response.close();
					}

					@Override
					public void onFailure(Call arg0, IOException arg1) {

					}
				});

	}

	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// Codes "1", "2" and "3" all end in loginFail, "0" logs in, and any other value
				// does nothing.
				if ("1".equals(error_no)) {
					loginFail();
				} else if ("0".equals(error_no)) {
					isLoginMyProduct = true;
					mMyProductAdapter.notifyDataSetChanged();
					mShengFenRenZheng.setVisibility(View.GONE);
					mShengFenTongGuo.setVisibility(View.VISIBLE);
					initData();
					// The soft keyboard is hidden only if the window already has a decor view.
					View view = getWindow().peekDecorView();
					if (view != null) {
						InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
					}
				} else if ("2".equals(error_no)) {
					loginFail();

				} else if ("3".equals(error_no)) {
					loginFail();
				}

				break;

			}
			super.handleMessage(msg);
		}

	};

	public void loginFail() {
		// Shows the server's message, clears the typed captcha and loads a new image, since a
		// fresh captcha is needed.
		Tool.showMessage(this, error_info);
		randomDate.setText("");
		loadRandom();

	}
}
