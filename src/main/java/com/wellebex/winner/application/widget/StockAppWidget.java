/*
 * A home-screen widget that starts UpdateService whenever it updates. The service builds the
 * widget's views from the widget_item layout, in which widget_menu_1 opens HsMainActivity with
 * "toActivityId" set to "1-7". It then pushes those views to every instance of this widget through
 * its ComponentName. The other provider callbacks only call the base class.
 */
package com.wellebex.winner.application.widget;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;


public class StockAppWidget extends AppWidgetProvider {

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);
		context.startService(new Intent(context, UpdateService.class));

	}

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);

	}

	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);
	}

	public static class UpdateService extends Service {
		private static final String TAG = "StockUpdateService";


		@Override
		public void onStart(Intent intent, int startId) {
			// All of the work happens in onStart; onBind returns null, so the service is only ever
			// started, never bound.
			RemoteViews updateViews = buildRemoteViews(this);
			ComponentName thisWidget = new ComponentName(this,
					StockAppWidget.class);
			AppWidgetManager manager = AppWidgetManager.getInstance(this);
			manager.updateAppWidget(thisWidget, updateViews);
			
		}

		public RemoteViews buildRemoteViews(Context context) {
			RemoteViews updateViews;

			updateViews = new RemoteViews(context.getPackageName(),
					R.layout.widget_item);
			
			Intent intent=new Intent(context, HsMainActivity.class);
			intent.putExtra("toActivityId", "1-7");
			// Request code 0 and flag 0 give the same PendingIntent on every rebuild of the views.
			PendingIntent pt = PendingIntent.getActivity(context, 0, intent, 0);
			

			updateViews.setOnClickPendingIntent(R.id.widget_menu_1, pt);
			return updateViews;
		}

		public static String getTag() {
			return TAG;
		}

		@Override
		public IBinder onBind(Intent intent) {
			return null;
		}
	}



}
