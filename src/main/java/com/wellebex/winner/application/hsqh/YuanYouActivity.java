/*
 * Screen that hosts two function grid widgets, a base grid and an added grid, each inflated into
 * its own container. Both widgets are kept in mViews, which passes them lifecycle calls (onCreate,
 * onResume, onPause) and any network events that arrive through mHandler. When either widget's
 * click callback reports true, the activity finishes.
 */
package com.wellebex.winner.application.hsqh;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.home.components.DataInterface;
import com.wellebex.winner.application.hsactivity.home.components.FunctionWidget;
import com.wellebex.winner.application.hsactivity.home.components.NineCaseGridView;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.List;

public class YuanYouActivity extends AbstractActivity {

	private LinearLayout base_function;
	private LinearLayout added_function;
	private ViewGroup item;
	private List<ViewGroup> itemMap = null;
	int count = 1;

	ArrayList<DataInterface> mViews = new ArrayList<DataInterface>();

	/**
	 * Network events go to every registered widget. Any other message only dismisses the progress
	 * dialog, and a failure there is ignored.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.obj instanceof INetworkEvent) {
				INetworkEvent event = (INetworkEvent) msg.obj;
				for (DataInterface di : mViews) {
					di.receiveData(event);
				}
				return;
			}
			try {
				dismissProgressDialog();
			} catch (Exception e) {
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * 初始化界面
	 */
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_yuan_you);

		base_function = (LinearLayout) findViewById(R.id.base_function);
		added_function = (LinearLayout) findViewById(R.id.added_function);
		// Both widgets share this activity's handler, so their network replies come back through
		// handleMessage.
		NinecaseWidgetBase widgetbase = new NinecaseWidgetBase(this, mHandler);
		NinecaseWidgetAdded widgetadded = new NinecaseWidgetAdded(this, mHandler);

		// Views must be built before the widgets are registered and before their onCreate runs
		// below.
		widgetbase.getView(base_function);
		widgetadded.getView(added_function);

		widgetbase.setOnClickYuanYouListener(new FunctionWidget.OnClickYuanYouListener() {
			@Override
			public void onClickYuanYou(boolean flag) {
				if(flag){
					finish();
				}
			}
		});
		widgetadded.setOnClickYuanYouListener(new FunctionWidget.OnClickYuanYouListener() {
			@Override
			public void onClickYuanYou(boolean flag) {
				if(flag){
					finish();
				}
			}
		});

		// Widgets receive events and lifecycle calls in the order they are registered here.
		mViews.add(widgetbase);
		mViews.add(widgetadded);


		for (DataInterface di : mViews) {
			di.onCreate();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		for (DataInterface di : mViews) {
			di.onResume();
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		for (DataInterface di : mViews) {
			di.onPause();
		}
	}


	/**
	 * A frame that Tool.isEmpty rejects does nothing. Otherwise entries split like the widget's
	 * config string, "action:label" separated by commas, with colon-less entries skipped.
	 */
	private void init(String frame) {
		if (!Tool.isEmpty(frame)) {
			String[] ninecaseStr = frame.split(",");
			LinearLayout items = null;
			ArrayList<View> dataList = new ArrayList<View>();
			NineCaseGridView itemView = (NineCaseGridView) item.findViewById(R.id.home_ninecase_item);
			for (int i = 0; i < ninecaseStr.length; i++) {
				String str = ninecaseStr[i];
				if (str != null && str.length() > 0 && str.split(":").length >= 2) {
					items = createRelativeLayout(str.split(":")[0], str.split(":")[1], i);
					if (items != null) {
						dataList.add(items);
					}
				}
			}
		}
	}

	/**
	 * Builds a tile with the same jumpId and title_name Bundle tag as the widget tiles, but its
	 * click listener does nothing.
	 */
	protected LinearLayout createRelativeLayout(String actionName, String shortName, int index) {
		LinearLayout layout;
		Bundle params = new Bundle();
		int imgId = -1;

		layout = (LinearLayout) getLayoutInflater().inflate(R.layout.home_function_item, null);
		ImageView imgView = (ImageView) layout.findViewById(R.id.iv_icon_home);
		imgView.setImageResource(imgId);

		TextView tv = (TextView) layout.findViewById(R.id.tv_icon_home);
		tv.setText(shortName);

		params.putString("jumpId", actionName);
		params.putString("title_name", shortName);
		layout.setTag(params);
		layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
			}
		});
		return layout;
	}

}
