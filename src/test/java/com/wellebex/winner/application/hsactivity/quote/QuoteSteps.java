package com.wellebex.winner.application.hsactivity.quote;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.StubTestSupport;
import com.wellebex.winner.application.hsactivity.hsmain.Screens;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.QHzhengquandetil;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.newmarket.MainMarketView;
import com.wellebex.winner.application.hsactivity.ninecase.EditNineCaseActivity;
import com.wellebex.winner.application.hsactivity.ninecase.PageRecyclerView;
import com.wellebex.winner.application.hsactivity.quote.mystock.EditMyStockActivity;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivity;
import com.wellebex.winner.tools.Tool;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/**
 * The quote tests' way through the app: the bottom bar, my stocks and their editor's search keyboard, a list's rows,
 * the stock pages' menu; pages drawn to target/quotes.
 */
public final class QuoteSteps {

    private QuoteSteps() {
    }

    /** Taps the bottom bar's caption and gives the page it shows; the market guide of the first visit is closed (确定). */
    public static BaseView tab(HsMainActivity main, String caption) throws Exception {
        StubApp.text(main.findViewById(R.id.main_down_layout), caption).performClick();
        StubApp.settle();
        if (main.findViewById(R.id.main_contract_ly).isShown()) {
            main.findViewById(R.id.main_content_click).performClick();
        }
        return UiManager.getInstance().getCurrentView();
    }

    /** 首页's market menu (it slides out on 首页 after 行情), the row named caption: the menu, slid back, and the page shown. */
    public static View marketMenu(HsMainActivity main, String caption) throws Exception {
        tab(main, "行情");
        tab(main, "首页");
        View drawer = main.findViewById(R.id.sidecolumnmenu);
        assertTrue(StubTestSupport.waitFor(() -> ((ViewGroup.MarginLayoutParams) drawer.getLayoutParams()).leftMargin == 0));
        ((View) StubApp.text(drawer, caption).getParent()).performClick();
        assertTrue(StubTestSupport.waitFor(() -> ((ViewGroup.MarginLayoutParams) drawer.getLayoutParams()).leftMargin < 0));
        StubApp.settle();
        return drawer;
    }

    /**
     * 应用's grid (the home of blocks) shows the user's functions; its second page's 编辑应用 lists the others. There
     * the user takes the function named label into 我的应用 (编辑, its +, 完成) and taps it: the main screen shows its
     * page (a page of its own forwarded by its id comes in a new main screen, the page's context).
     */
    public static BaseView homeFunction(HsMainActivity main, String label) throws Exception {
        tab(main, "应用");
        PageRecyclerView grid = StubApp.find(UiManager.getInstance().getCurrentView().getView(), PageRecyclerView.class);
        grid.scrollBy(grid.getWidth(), 0);
        grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
        ((View) StubApp.text(grid, "编辑应用").getParent()).performClick();
        StubApp.settle();
        EditNineCaseActivity editor = StubApp.next(main);
        View list = editor.findViewById(R.id.edit);
        BaseView before = UiManager.getInstance().getCurrentView();
        // one of 我的应用 opens its page; one of the others is first taken in
        if (!open(editor, list, label, before)) {
            editor.findViewById(R.id.home_edit_finish).performClick();
            StubApp.settle();
            ((View) StubApp.text(list, label).getParent().getParent()).findViewById(R.id.delete).performClick();
            StubApp.settle();
            editor.findViewById(R.id.home_edit_finish).performClick();
            StubApp.settle();
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            assertTrue("nothing opens for " + label, open(editor, list, label, before));
        }
        if (Shadows.shadowOf(editor).peekNextStartedActivity() != null) {
            StubApp.next(editor); // a main screen opens the page forwarded by its id (its context)
        }
        return UiManager.getInstance().getCurrentView();
    }

    private static boolean open(EditNineCaseActivity editor, View list, String label, BaseView before) throws Exception {
        ((View) StubApp.text(list, label).getParent().getParent()).performClick();
        StubApp.settle();
        return editor.isFinishing() || UiManager.getInstance().getCurrentView() != before
                || Shadows.shadowOf(editor).peekNextStartedActivity() != null;
    }

    /** 自选 with no stock yet: its + 添加自选 opens the my-stocks editor, whose title has the search key. */
    public static EditMyStockActivity editor(HsMainActivity main) throws Exception {
        BaseView mine = tab(main, "自选");
        mine.getView().findViewById(R.id.footContainer).performClick();
        return StubApp.next(main);
    }

    /** From the start: the my-stocks editor's search opens the first stock the keys find. */
    public static StockDetailActivity search(HsMainActivity main, String keys) throws Exception {
        return search(editor(main), keys);
    }

    /**
     * The page's title search key: presses the keys on the keyboard as a user does (ABC for letters the digits' board
     * doesn't show, 123 for digits the letters' board doesn't) and opens the first stock found.
     */
    public static StockDetailActivity search(Activity page, String keys) throws Exception {
        page.findViewById(R.id.search_button).performClick();
        ListView found = StubApp.find(type(keys), ListView.class);
        assertTrue("nothing found for " + keys, StubTestSupport.waitFor(() -> found.getCount() > 0));
        found.performItemClick(found.getChildAt(0), 0, 0);
        StubApp.settle();
        return StubApp.next(page);
    }

    /**
     * Types on the search keyboard shown last with a finger, as a user does (ABC for letters the digits' board doesn't
     * show, 123 for digits the letters' board doesn't; "<" is 删除), what was typed before cleared; gives the keyboard.
     */
    public static View type(String keys) throws Exception {
        View keyboard = latestPopup().getContentView();
        StubApp.press(keyboard.findViewById(R.id.clear_button));
        for (char key : keys.toCharArray()) {
            String label = key == '<' ? "删除" : String.valueOf(key);
            if (shownKey(keyboard, label) == null) {
                View other = shownKey(keyboard, Character.isDigit(key) ? "123" : "ABC");
                assertNotNull("neither " + label + " nor a key to its board shows", other);
                StubApp.press(other);
            }
            View shown = shownKey(keyboard, label);
            assertNotNull(label + " doesn't show on the keyboard", shown);
            StubApp.press(shown);
        }
        StubApp.settle();
        return keyboard;
    }

    /**
     * Types a futures contract on the keyboard by finger: ABC, the exchange tab that shows its variety, the variety, 123
     * and the month's digits.
     */
    public static void typeContract(View board, String code) {
        StubApp.press(shownKey(board, "ABC"));
        String variety = code.replaceAll("\\d", "");
        for (int tab = 0; shownKey(board, variety) == null; tab++) {
            StubApp.press(shownKey(board, new String[]{"大商所", "郑商所", "上期所", "中金所", "能源"}[tab]));
        }
        StubApp.press(shownKey(board, variety));
        StubApp.press(shownKey(board, "123"));
        for (char digit : code.substring(variety.length()).toCharArray()) {
            StubApp.press(shownKey(board, String.valueOf(digit)));
        }
    }

    /** The key with this label that shows (it and every view above it visible). */
    public static View shownKey(View view, String label) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownKey(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** 行情 swiped to the exchange's page; a tap on the contract's row opens its detail (QHzhengquandetil, 1-21-31-10). */
    public static QHzhengquandetil futuresRow(HsMainActivity main, String exchange, String contract) throws Exception {
        BaseView market = tab(main, "行情");
        MainMarketView.viewPager.setCurrentItem(Tool.getMarketType(exchange), false);
        StubApp.settle();
        assertTrue(StubApp.texts(market.getView()).toString(), StubTestSupport.waitFor(() -> StubApp.text(market.getView(), contract) != null));
        View row = StubApp.text(market.getView(), contract);
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView list = (ListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        StubApp.settle();
        return StubApp.next(main);
    }

    /** The screen shows again when the pages over it close. */
    public static void backTo(Activity activity) throws Exception {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        StubApp.settle();
    }

    /** Taps the stock page's bottom menu item and gives the page it opens. */
    public static <T extends Activity> T menu(Activity stockPage, String caption) throws Exception {
        View item = StubApp.text(stockPage.findViewById(R.id.bottom_menu), caption);
        assertNotNull("no " + caption + " in the menu", item);
        item.performClick();
        StubApp.settle();
        return StubApp.next(stockPage);
    }

    /** Taps the item of the stock page's 更多 pop-up. */
    public static void more(Activity stockPage, String caption) throws Exception {
        stockPage.findViewById(R.id.more_button).performClick();
        View item = StubApp.text(latestPopup().getContentView(), caption);
        assertNotNull("no " + caption + " in 更多", item);
        item.performClick();
        StubApp.settle();
    }

    /** The pop-up window shown last. */
    public static PopupWindow latestPopup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Draws the page to target/quotes/name.png. */
    public static void draw(Activity activity, String name) throws Exception {
        Screens.draw(activity, "quotes/" + name);
    }

    public static void draw(View view, String name) throws Exception {
        Screens.draw(view, "quotes/" + name);
    }

    /** What the view draws. */
    public static Drawing drawing(View view) {
        Drawing drawing = new Drawing(Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888));
        view.draw(drawing);
        return drawing;
    }

    /** A canvas that counts the rectangles, lines and paths drawn on it and keeps the texts and where each starts. */
    public static final class Drawing extends Canvas {
        public int rects;
        public int lines;
        public int paths;
        public final List<String> texts = new ArrayList<String>();
        public final List<Float> lefts = new ArrayList<Float>();

        Drawing(Bitmap bitmap) {
            super(bitmap);
        }

        @Override
        public void drawRect(float left, float top, float right, float bottom, Paint paint) {
            rects++;
        }

        @Override
        public void drawRect(RectF rect, Paint paint) {
            rects++;
        }

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            lines++;
        }

        @Override
        public void drawPath(Path path, Paint paint) {
            paths++;
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
            float align = paint.getTextAlign() == Paint.Align.RIGHT ? 1 : paint.getTextAlign() == Paint.Align.CENTER ? 0.5f : 0;
            lefts.add(x - align * paint.measureText(text));
        }
    }
}
