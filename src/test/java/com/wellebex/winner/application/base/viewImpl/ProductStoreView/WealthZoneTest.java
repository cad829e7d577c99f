package com.wellebex.winner.application.base.viewImpl.ProductStoreView;

import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.draw;
import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.newUser;
import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LightUserLoginActivity;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** 掌上营业厅 from the 应用 tab: the wealth zone asks a new user who he is, scores his risk paper and lists the products his level allows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class, qualifiers = AppUserSteps.SCREEN)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WealthZoneTest {

    @Rule
    public StubApp stubs = new StubApp();

    /** The view showing text, tapped. */
    static boolean tap(View view, String text) {
        TextView found = StubApp.text(view, text);
        if (found == null) {
            return false;
        }
        View clickable = found;
        while (!clickable.hasOnClickListeners() && clickable.getParent() instanceof View) {
            clickable = (View) clickable.getParent();
        }
        return clickable.performClick();
    }

    /** In the grid editor: 编辑, the function's corner button into 我的应用, 完成. */
    static void move(View list, String function) throws Exception {
        assertTrue(tap(list, "编辑"));
        StubApp.settle();
        View entry = StubApp.text(list, function);
        while (entry.findViewById(R.id.delete) == null) {
            entry = (View) entry.getParent();
        }
        entry.findViewById(R.id.delete).performClick();
        assertTrue(tap(list, "完成"));
        StubApp.settle();
    }

    /** A finger pulls the list up (上拉加载) by most of its height. */
    static void pullUp(View list) {
        long t = SystemClock.uptimeMillis();
        int y = list.getHeight() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int d = 20; d < y; d += 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + d, MotionEvent.ACTION_MOVE, 100, y - d, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_UP, 100, 10, 0));
    }

    /** The wealth zone's 资管产品 tab, after its 理财产品 one (a page re-selected runs its check again). */
    static void zg(View zone) throws Exception {
        tap(zone, "理财产品");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // the title's tap is posted 300 ms on
        tap(zone, "资管产品");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        StubApp.settle();
    }

    @Test
    public void newUserIsScoredAndSeesTheProductsOfHisLevel() throws Exception {
        LightUserLoginActivity login = newUser(stubs);
        register(stubs, login, "13900000051", "pass123");
        HsMainActivity main = StubApp.next(login);
        // 应用 → 编辑应用 (the grid's second page) → 编辑: 掌上营业厅 into 我的应用, 完成, then it opens
        assertTrue(tap(main.findViewById(R.id.main_down_layout), "应用"));
        StubApp.settle();
        View apps = UiManager.getInstance().getCurrentView().getView();
        RecyclerView grid = StubApp.find(apps, RecyclerView.class);
        grid.scrollBy(grid.getWidth(), 0);
        StubApp.settle();
        assertTrue(tap(apps, "编辑应用"));
        Activity edit = StubApp.next(main);
        View list = edit.getWindow().getDecorView();
        move(list, "掌上营业厅");
        assertTrue(tap(list, "掌上营业厅"));
        StubApp.settle();
        assertTrue(UiManager.getInstance().getCurrentView() instanceof YACaiFuQuan);
        View zone = UiManager.getInstance().getCurrentView().getView();

        // 资管产品 without a level: who he is first (the counter checks the id), the page then closes
        zg(zone);
        Activity identity = StubApp.next(edit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 我是新用户
        StubApp.idle();
        AppUserSteps.type(identity, R.id.name_edit, "李四");
        AppUserSteps.type(identity, R.id.code_edit, "310104198510122017");
        identity.findViewById(R.id.danger_succbutton).performClick();
        for (int i = 0; i < 5 && !identity.isFinishing(); i++) {
            StubApp.settle();
        }
        assertEquals("310104198510122017", WinnerApplication.getInstance().getRuntimeConfig().getUserId());

        // then the paper: the counter scores the answers to a level
        zg(zone);
        Activity paper = StubApp.next(edit);
        draw(paper, "accounts-risk-paper");
        for (String answer : new String[]{"一到五年", "本金的10%以内", "一年以内"}) {
            assertTrue(tap(paper.getWindow().getDecorView(), answer));
        }
        paper.findViewById(R.id.committext).performClick(); // 提交
        for (int i = 0; i < 5 && !FutureTradeDialog.getInstance().isShowing(); i++) {
            StubApp.settle();
        }
        assertTrue(FutureTradeDialog.getInstance().getMessageView().getText().toString().contains("稳健型"));
        FutureTradeDialog.getInstance().getConfirmButton().performClick(); // 明白
        assertTrue(paper.isFinishing());

        // a pull on the 理财 list (empty: he has no 理财 level) first
        YACaiFuQuan caifu = (YACaiFuQuan) UiManager.getInstance().getCurrentView();
        tap(zone, "理财产品");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        pullUp(caifu.cfScrollView);
        StubApp.settle();
        // his level (2) allows the 资管 products of risk 2 to 5: the counter's list shows them
        zg(zone);
        for (int i = 0; i < 10 && StubApp.text(zone, "星河资管一号") == null; i++) {
            StubApp.settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the list's next frame
        }
        assertTrue(StubApp.texts(zone).contains("星河资管一号"));
        // in the 资管 list, not in the 理财 one
        assertTrue("资管 page: " + StubApp.texts(caifu.zgScrollView), StubApp.texts(caifu.zgScrollView).contains("星河资管一号"));
        assertEquals("rows in the 理财 list", 0, caifu.cfList.size());
        draw(main, "accounts-wealth-zone");
    }
}
