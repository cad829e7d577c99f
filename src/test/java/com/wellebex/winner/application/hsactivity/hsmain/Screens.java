package com.wellebex.winner.application.hsactivity.hsmain;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.model.MenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Test helper of the main shell's tests: a bottom-bar tab, a tap on a labelled cell, a screen drawn to target/<name>.png. */
public final class Screens {

    private Screens() {
    }

    /** Taps the bottom-bar button of that page id. */
    public static void tab(HsMainActivity main, String menuId) throws Exception {
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.main_down_layout);
        for (int i = 0; i < bar.getChildCount(); i++) {
            Object tag = bar.getChildAt(i).getTag();
            if (tag instanceof MenuItem && menuId.equals(((MenuItem) tag).getMenuId())) {
                bar.getChildAt(i).performClick();
            }
        }
        StubApp.settle();
    }

    /** Taps the cell that holds that label on the current page of the main screen, and starts the page it opens. */
    public static <T extends Activity> T tap(HsMainActivity main, String label) throws Exception {
        Thread.sleep(600); // ForwardUtils drops a second start of one class within 500 ms
        ((View) StubApp.text(UiManager.getInstance().getCurrentView().getView(), label).getParent()).performClick();
        StubApp.settle();
        return StubApp.next(main);
    }

    public static void draw(Activity activity, String name) throws Exception {
        draw(activity.getWindow().getDecorView(), name);
    }

    public static void draw(View screen, String name) throws Exception {
        if (screen.getWidth() == 0) { // a view no window lays out (the home-screen widget's): a phone's width
            screen.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            screen.layout(0, 0, screen.getMeasuredWidth(), screen.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
