/*
 * Builds the home-page notice strip: it collects notice entries into MarqueeData items, hands them
 * to a flipping AutoTextView, and forwards to an entry's page when the strip is tapped. In the
 * config path, entries come from the "homeaffiche_ex_new" string and are filtered by a flag field,
 * a runtime switch and a date window. getView creates a Handler runnable that onResume reposts and
 * onPause removes. Tapping the strip reads the index currently shown by the text view to choose
 * the entry.
 */
package com.wellebex.winner.application.base.viewImpl.HomeView;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.home.components.DataInterface;
import com.wellebex.winner.application.widget.AutoTextView;
import com.wellebex.winner.model.MarqueeData;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 首页公告
 * 
 */
public class HomeNoticeWidget extends DataInterface {

	AutoTextView firstNoticeView;
	private AutoTextView secondNoticeView;

	boolean managerCenterEnabled = false;

	/**
	 * Filled in getView and passed to firstNoticeView; getView adds to this list and does not
	 * clear it first.
	 */
	private List<MarqueeData> marqueeItems = new ArrayList<>();

	/**
	 * Both stay null until getView runs, so onResume and onPause do nothing before then.
	 */
	private Handler noticeHandler;
	private Runnable noticeRunnable;
	
	public HomeNoticeWidget(Activity activity, Handler handler) {
		super(activity, handler);
	}

	@Override
	public void onCreate() {
		initialize();
	}

	@Override
	public void onResume() {
		// Removing before posting keeps at most one pending copy of the runnable, even when
		// onResume is called several times in a row.
		if (noticeHandler != null && noticeRunnable != null) {
			noticeHandler.removeCallbacks(noticeRunnable);
			noticeHandler.post(noticeRunnable);
		}
	}

	@Override
	public void onPause() {
		if (noticeHandler != null && noticeRunnable != null) {
			noticeHandler.removeCallbacks(noticeRunnable);
		}
	}

	/**
	 * f[0] and f[1] are parsed as yyyy-MM-dd, which gives midnight at the start of each day. The
	 * notice is live only while begin <= now <= end, so it stops at the start of the end day. If
	 * either date fails to parse, the result is false.
	 */
	private boolean isWithinDateRange(String[] f) {
		Date date_begin_date = null;
		Date date_end_date = null;
		String begin_date = f[0];
		String end_date = f[1];
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		try {
			date_begin_date = sdf.parse(begin_date);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			date_end_date = sdf.parse(end_date);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Date now_date = new Date(System.currentTimeMillis());
		if (date_end_date != null && date_begin_date != null) {
			return date_begin_date.getTime() <= now_date.getTime()
					&& date_end_date.getTime() >= now_date.getTime();
		} else {
			return false;
		}
	}

	@Override
	public void receiveData(INetworkEvent event) {

	}

	@Override
	public void getView(ViewGroup container) {
		skin = skinFactory.getSkin(2);

		managerCenterEnabled = WinnerApplication.getInstance().getParamConfig().getBoolean("tzyj_operation_managercenter");
		managerCenterEnabled = false;
		if(managerCenterEnabled && !"tzyjhlqh".equals(Tool.getProductCode()) && !"tzyjmkqh".equals(Tool.getProductCode())
				&& !"tzyjlzqh".equals(Tool.getProductCode())){
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(WinnerApplication.getAppContext());
			String data = prefs.getString("manager_center_notice", "");
			try {
				JSONObject jsonObject = JSONObject.parseObject(data);
				JSONArray items = JSONArray.parseArray(jsonObject.getString("items"));
				if(items != null ){
					for(int i = 0 ;i < items.size(); i++){
						JSONObject item =(JSONObject) items.get(i);
						String summary = item.getString("summary");
						String end_date = item.getString("end_date");
						String begin_date = item.getString("begin_date");
						String forced_flag = item.getString("forced_flag");
						String forward_page = item.getString("forward_page");
						MarqueeData marqueeData = null;
						if(!Tool.isEmpty(forward_page)){
							marqueeData = new MarqueeData(end_date,forced_flag,begin_date,summary,forward_page);
						}else{
							marqueeData = new MarqueeData(end_date,forced_flag,begin_date,summary,null);
						}
						marqueeItems.add(marqueeData);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else{
			// Entries are separated by ";" and fields by ","; an entry with three commas gives
			// four fields. Entries with any other field count are skipped.
			String notices = WinnerApplication.getInstance().getParamConfig().getString("homeaffiche_ex_new");
			String[] notice = notices.split("\\;");
			for (int i = 0; i < notice.length; i++) {
				String[] f = notice[i].split("\\,");
				if (f.length != 4 && f.length != 5) {
					continue;
				} else {
					if (!isNoticeEnabled(f)) {
						continue;
					}
					MarqueeData marqueeData = null;
					// Only a five-field entry has a forward page; a four-field entry gets null, so
					// tapping it does nothing.
					if(f.length == 5){
						marqueeData = new MarqueeData(f[0],f[1],f[2],f[3],f[4]);
					}else if(f.length == 4){
						marqueeData = new MarqueeData(f[0],f[1],f[2],f[3],null);
					}
					if(marqueeData != null){
						marqueeItems.add(marqueeData);
					}
				}
			}
		}
		
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
		View rootView = inflater.inflate(R.layout.home_notice_layout, container);
		firstNoticeView = (AutoTextView) rootView.findViewById(R.id.tv_home_notice1);
		secondNoticeView = (AutoTextView) rootView.findViewById(R.id.tv_home_notice2);
		final FrameLayout home_notice_layout = (FrameLayout)rootView.findViewById(R.id.fl_home_notice);

		// The close button hides the whole notice frame and stops the first view flipping; nothing
		// shown here makes the frame visible again.
		ImageButton home_notice_delete = (ImageButton) rootView.findViewById(R.id.home_notice_delete1);
		home_notice_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				home_notice_layout.setVisibility(View.GONE);
				firstNoticeView.stopFlipping();
			}
		});
		firstNoticeView.setData(marqueeItems);
		// Any runnable from an earlier getView is removed before the handler and runnable are
		// replaced, so the old chain is not left running.
		if (noticeHandler != null && noticeRunnable != null) {
			noticeHandler.removeCallbacks(noticeRunnable);
		}
		final Handler handler = new Handler();
		noticeHandler = handler;
		noticeRunnable = new Runnable() {
			@Override
			public void run() {
				// Reposts itself, so once posted it runs every 5 seconds until removed.
				handler.postDelayed(this,5000);
			}
		};
		handler.post(noticeRunnable);
		firstNoticeView.setOnClickListener(noticeClickListener);
	}

	/**
	 * Checks run in order: a third field of "n" in any letter case disables the entry, then the
	 * runtime switch must be on, and only then is the date window checked.
	 */
	private boolean isNoticeEnabled(String[] f) {
		if ("n".equals(f[2].toLowerCase())) {
			return false;
		} else if (!WinnerApplication.getInstance().getRuntimeConfig().getBoolean("is_common_notice_switch_open")) {
			return false;
		} else {
			return isWithinDateRange(f);
		}
	}


	private void initialize() {
	}

	/**
	 * Does nothing when the view holds no items. Otherwise it looks up the item at the view's
	 * current index and forwards only when that item has a non-empty forward page.
	 */
	private View.OnClickListener noticeClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			AutoTextView autoTextView = (AutoTextView) v;
			if (autoTextView.getData().isEmpty())
				return;
			int currentIndex = autoTextView.getCurrentIndex();
			String forwardPageStr = autoTextView.getData().get(currentIndex).getForward_page();
			if(!Tool.isEmpty(forwardPageStr))
				ForwardUtils.forward(v.getContext(), forwardPageStr);
		}
	};


}
