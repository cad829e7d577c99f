package com.wellebex.winner.application.base.viewImpl.HomeView;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.hsactivity.home.components.ControlHomeIntegrationWidget;
import com.wellebex.winner.application.hsactivity.home.components.DataInterface;
import com.wellebex.winner.application.hsactivity.home.components.HQindexWidget;
import com.wellebex.winner.application.hsactivity.ninecase.NinecaseWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page built of the home blocks (page 2-30-1, the bottom bar's home of blocks): the
 * shortcut grid (its functions, its editing and the crude-oil area), the operation centre's icons
 * (with 定制应用, page 1-4-1) and the index names. Each DataInterface adds its views to its slot of
 * the page, follows the page's life and gets the replies of the requests it sent with the page's
 * handler, as YuanYouActivity does with its grids.
 */
public class HomeConfigView extends BaseView {

	/** The page the home shows first; the bottom bar sets it back to 0 before it opens the home. */
	public static int selectedPage = 0;

	private final List<DataInterface> widgets = new ArrayList<DataInterface>();

	private final Handler widgetHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.obj instanceof INetworkEvent) {
				for (DataInterface widget : widgets) {
					widget.receiveData((INetworkEvent) msg.obj);
				}
			}
		}
	};

	public HomeConfigView(Context context, String viewId, Bundle params) {
		super(context, viewId, params);
		init();
	}

	@Override
	protected void init() {
		Activity activity = (Activity) context;
		LinearLayout root = new LinearLayout(context);
		inflater.inflate(R.layout.home_config_view, root);
		rootView = root;
		add(R.id.home_slot_ninecase, new NinecaseWidget(activity, widgetHandler));
		add(R.id.home_slot_icons, new ControlHomeIntegrationWidget(activity, widgetHandler));
		add(R.id.home_slot_index, new HQindexWidget(activity, widgetHandler));
	}

	/** A block in its slot of the page. */
	private void add(int slot, DataInterface widget) {
		widget.getView((ViewGroup) findView(slot));
		widget.onCreate();
		widgets.add(widget);
	}

	@Override
	protected void initViews() {
	}

	@Override
	public void onResume() {
		super.onResume();
		for (DataInterface widget : widgets) {
			widget.onResume();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		for (DataInterface widget : widgets) {
			widget.onPause();
		}
	}
}
