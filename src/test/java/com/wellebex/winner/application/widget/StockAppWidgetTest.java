/*
 * Checks the home-screen widget end to end. A widget is created through the shadow
 * AppWidgetManager, an update broadcast reaches StockAppWidget, and the UpdateService it starts is
 * run by hand to build the views. The test then fetches the PendingIntent the service gave the
 * button, sends it, and builds the started HsMainActivity to check that the current view is
 * MyStockView. app.start() runs first so the application is ready before the broadcast.
 */
package com.wellebex.winner.application.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.MyStockView.MyStockView;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.hsmain.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The home-screen widget: its update builds the views, its button opens the main screen at my stocks (1-7). */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StockAppWidgetTest {

    @Rule
    public final StubApp app = new StubApp();

    @Test
    public void widgetButtonOpensMyStocks() throws Exception {
        app.start();
        Application context = RuntimeEnvironment.getApplication();
        AppWidgetManager widgets = AppWidgetManager.getInstance(context);
        // The shadow creates a widget of StockAppWidget with the widget_item layout and returns
        // its id, which the update broadcast carries.
        int id = shadowOf(widgets).createWidget(StockAppWidget.class, R.layout.widget_item);
        // the launcher's update reaches the receiver the manifest declares, which starts the service that builds the views
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(context, StockAppWidget.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
        // Idling delivers the broadcast, so any service the receiver starts is recorded.
        StubApp.idle();
        Intent service = shadowOf(context).getNextStartedService();
        // Services started along the way are skipped until UpdateService is found; service ends up
        // null if none matches.
        while (service != null && !StockAppWidget.UpdateService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(context).getNextStartedService();
        }
        assertNotNull("the widget's update started no UpdateService", service);
        // Robolectric records started services without running them, so the service is built and
        // started here; that builds the views the widget shows.
        Robolectric.buildService(StockAppWidget.UpdateService.class, service).create().startCommand(0, 1);
        View widget = shadowOf(widgets).getViewFor(id);
        assertEquals("我的自选", ((TextView) widget.findViewById(R.id.widget_menu_1)).getText().toString());
        Screens.draw(widget, "widget");

        // its button's intent (the one the service handed to the button) opens the main screen at 1-7
        PendingIntent button = PendingIntent.getActivity(context, 0, new Intent(context, HsMainActivity.class), PendingIntent.FLAG_NO_CREATE);
        assertNotNull(button);
        button.send();
        // The intent the PendingIntent started is used to build HsMainActivity; settling lets it
        // open its first view before the check.
        HsMainActivity main = Robolectric.buildActivity(HsMainActivity.class, shadowOf(context).getNextStartedActivity()).setup().get();
        StubApp.settle();
        assertTrue(UiManager.getInstance().getCurrentView() instanceof MyStockView);
        Screens.draw(main, "widget-my-stocks");
    }
}
