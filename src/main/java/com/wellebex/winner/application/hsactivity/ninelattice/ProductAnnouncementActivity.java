/*
 * Lists product announcements in a pull-to-refresh, load-more list and opens an announcement's
 * detail screen on tap. onWellebexCreate connects the list to its adapter and loads page 1 right
 * away. Each load runs on a new thread that calls RequestDateProductAnnouncement. That method
 * sends the request with OkHttp and waits on a CountDownLatch until the callback has parsed
 * results[].data[] into mAllProductAnnouncementData. The thread then posts the rows to handler,
 * which on the main thread either replaces the adapter's list (refresh) or appends to it (load
 * more).
 */
package com.wellebex.winner.application.hsactivity.ninelattice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.ninelattice.latticeadpter.ProdutAnnouncementListViewAdapter;
import com.wellebex.winner.application.hsactivity.ninelattice.latticedate.ProductAnnouncementData;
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

public class ProductAnnouncementActivity extends AbstractActivity implements AutoListView.OnLoadListener,AutoListView.OnRefreshListener{		
	
	AutoListView mChanPinListView;

	ProdutAnnouncementListViewAdapter mProdutAnnouncementListViewAdapter;
	/**
	 * Backing list of the adapter; it is only changed inside handler, on the main thread.
	 */
	List<ProductAnnouncementData> mProductAnnouncementDatas = new ArrayList<ProductAnnouncementData>();
	/**
	 * Filled by the HTTP callback thread; the same object is returned on every request, so handler
	 * copies its contents.
	 */
	List<ProductAnnouncementData> mAllProductAnnouncementData = new ArrayList<ProductAnnouncementData>();
	/**
	 * Current page number, starting at 1.
	 */
	private int time=1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		searchBtn.setVisibility(View.GONE);
	}
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.product_announcement_activity);
		mChanPinListView = (AutoListView) findViewById(R.id.canpin_gonggao_listView);
		// The activity itself receives the refresh and load-more callbacks.
		mChanPinListView.setOnItemClickListener(mOnClickListener);
		mChanPinListView.setOnRefreshListener(this);//设置下拉刷新的监听器  
		mChanPinListView.setOnLoadListener(this);//设置加载更多的监听器 
		mProdutAnnouncementListViewAdapter = new ProdutAnnouncementListViewAdapter(this,mProductAnnouncementDatas);
		mChanPinListView.setAdapter(mProdutAnnouncementListViewAdapter);

		 //界面初始化
		 initData();
	}
	
	/**
	 * 初始化界面
	 */
	private void initData() {
		// The first page is loaded as a refresh, so the list starts from a clean state.
		loadData(0,time);
	}
	
	//产品公告数据请求
	
	private List<ProductAnnouncementData> RequestDateProductAnnouncement(int time) {
		// Cleared first so a failed reply yields an empty list and a result size of 0.
		mAllProductAnnouncementData.clear();
		final CountDownLatch replied = new CountDownLatch(1);
		Map<String, String> params = new HashMap<String, String>(5); 
		// Requests page `time` with 15 rows per page.
		params.put("funcNo", "909034");  
        params.put("curPage", time+"");  
        params.put("numPerPage","15");  
        params.put("user", "sampleuser"); 
        
      OkHttpUtils.getWithParams(WinnerApplication.getInstance().getParamConfig().getConfig("product_servlet_url") + "/json", params, new Callback() {
		@Override
		public void onResponse(Call call, Response response) throws IOException {
			if (response.isSuccessful()) {
				List<ProductAnnouncementData> data = new ArrayList<ProductAnnouncementData>();
				String responseData = response.body().string();
				try {
					JSONObject json = JSONObject.parseObject(responseData);
					JSONArray array = json.getJSONArray("results");
					for (int i = 0; i < array.size(); i++) {
						JSONObject object1 = (JSONObject) array.get(i);
						JSONArray array2 = object1.getJSONArray("data");
						for (int j = 0; j < array2.size(); j++) {
							JSONObject object2 = (JSONObject) array2
									.get(j);
							// Inside the loop this `time` is the announcement's time field, not
							// the page number.
							String time = object2
									.getString("time").toString();
							String title = object2
									.getString("title").toString();
							String linkUrl = object2.getString(
									"link_url").toString();
							
							String id = object2.getString(
									"id").toString();
							data.add(new ProductAnnouncementData(time, title, linkUrl, id));
							
						}
						// Replaced after each results entry with all rows gathered so far, so
						// every entry's rows end up in the list.
						mAllProductAnnouncementData.clear();
						mAllProductAnnouncementData.addAll(data);
					
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
			response.close();
			// Counted down on both the response and failure paths, so await always returns once
			// either callback runs.
			replied.countDown();
		}
		
		@Override
		public void onFailure(Call arg0, IOException arg1) {
			replied.countDown();
		}
	});
		
		// The list goes back once the reply has filled it.
		try {
			// Blocks the calling thread; it is only reached from loadData's worker thread.
			replied.await();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return mAllProductAnnouncementData;
	
	}
	protected AdapterView.OnItemClickListener mOnClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			onListItemClick((ListView) parent, view, position, id);
		}
	};

	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Shifts the row position by one to index the data, so position 1 maps to item 0; a
		// shifted index at or past the list size shows the all-loaded toast.
		int pos = position - 1;
		Intent intent = new Intent();
		if (mProdutAnnouncementListViewAdapter!=null && mProductAnnouncementDatas!=null ) {

			if (pos >= mProductAnnouncementDatas.size()) {
				Tool.showToast("您已加载全部！");
			} else {
				
				// The announcement id is passed as product_id to the screen opened by route
				// "2-48".
				intent.putExtra("product_id",mProductAnnouncementDatas.get(pos).getId());
				ForwardUtils.forward(this, "2-48", intent);
			}
		} else
			return;

	}
	public List<ProductAnnouncementData> getData(int time){
		
		return RequestDateProductAnnouncement(time);
	}
	
	/**
	 * 加载数据
	 * @param action 动作 0：刷新；1：加载
	 * @param time 第几页数据
	 */
	private void loadData(final int action, final int time) {


		// A worker thread is needed because getData blocks until the reply arrives; the result is
		// posted after a fixed 700 ms pause.
		new Thread(new Runnable() {

			@Override
			public void run() {
				Message msg = handler.obtainMessage();
				msg.what = action;
				msg.obj = getData(time);
				
				try {
					Thread.sleep(700);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				handler.sendMessage(msg);
			}

		}).start();
	}	

	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// Action 0 replaces the rows and action 1 appends them; setResultSize receives this
			// page's count, e.g. 15 for a full page.
			List data = (List)msg.obj;
			switch (msg.what) {
			case 0://下拉刷新
				mChanPinListView.finishRefreshNow();
				mProductAnnouncementDatas.clear();
				mProductAnnouncementDatas.addAll(data);
				break;
			case 1://加载更多
				mChanPinListView.finishLoad();
				mProductAnnouncementDatas.addAll(data);
				break;
			}
			mChanPinListView.setResultSize(data.size());//设置返回的数据长度
			mProdutAnnouncementListViewAdapter.notifyDataSetChanged();
		};
	};


	@Override
	public void onRefresh() {
		// Refresh restarts from page 1.
		time = 1;
		loadData(0,time);
	}
	@Override
	public void onLoad() {
		// Asks for the next page and appends it, e.g. page 3 after pages 1 and 2.
		time++;
		loadData(1, time);
	}
	
}
