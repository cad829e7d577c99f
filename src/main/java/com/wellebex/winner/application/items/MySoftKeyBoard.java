/*
 * Builds every key layout once in code inside one non-focusable popup and switches between them by
 * making one child of rootLayout visible at a time. Entry fields are bound so that a touch makes
 * them the target and opens the popup; key clicks then edit whichever field target() resolves. On
 * the search board, typed text goes through a text watcher to the handler field, and showResults
 * and the list's click handler read dataItems. The static flags isShowing, isDisplayed, enabled,
 * currentType and isTradeKeyboard are shared by every board, while the popup and bound fields
 * belong to one instance. With the no-argument constructor no layouts exist, so setKeyboardType
 * only records the type and show returns at once.
 */
package com.wellebex.winner.application.items;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.quote.base.items.HuaXianBottomLayout;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.FastBuySellKeyBoardView;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.PriceChangeView;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The app's own keyboard, shown in a popup at the bottom of the screen in place of the system
 * keyboard: digits, letters and the trade price keys for entry fields (types 0, 1, 3, 4), and the
 * code search board (type 2) with a search field and a list of matching codes that the quote
 * server returns (function 200), a tap on which opens the code's quote page.
 * <p>
 * Keys (keyButtons): 0-9 digits, 10 ".", 11-14 code prefixes ("600", "000", "300", "002"), 15-19
 * price keys (对手价, 最新价, 排队价, 市价, 超价), 20 delete, 21 confirm, 22 hide, 23 space, 24 board
 * type, 25-50 letters, 51 delete on the letter board, 52 letter case. Layouts by mode: "0" digits,
 * "1" letters, "2" trade digits with price keys, "3" futures varieties by exchange; the mode key (ABC,
 * 123) shows the layout after the pressed one's mode in this order, so the digits' ABC shows the letters.
 */
public class MySoftKeyBoard {

    /** Told when the board shows (true) or hides (false). */
    public interface KeyBoardStatus {
        void statusKeyBoard(boolean show);
    }

    /** A row of the search results: its item text ("code,name,type", or a code prefix alone) and its stock. */
    public static class MyData {
        public String code;
        public StockInfoNew info;
    }

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_LETTER = 1;
    public static final int TYPE_SEARCH = 2;
    public static final int TYPE_FUTURES = 3;
    public static final int TYPE_TRADE = 4;

    /** Some board of the app is showing. */
    public static boolean isShowing;
    /** The boards respond to keys. */
    public static boolean enabled = true;
    /** Entry fields of the quote pages get the trade board. */
    public static boolean forceTradeKeyboard;

    private static final String[] PREFIXES = {"600", "000", "300", "002"};
    private static final String[] PRICE_KEYS = {"对手价", "最新价", "排队价", "市价", "超价"};
    /**
     * One array per exchange tab, in FUTURES_TABS order; buildViews splits each array across the
     * two rows of FUTURES_ROWS.
     */
    private static final String[][] FUTURES = {
            {"a", "b", "m", "y", "p", "c", "cs", "jd", "l", "v", "pp", "j", "jm", "i", "eg"},
            {"SR", "CF", "TA", "MA", "FG", "RM", "OI", "ZC", "SF", "SM", "AP", "CJ", "UR", "SA"},
            {"cu", "al", "zn", "pb", "ni", "sn", "au", "ag", "rb", "hc", "ru", "bu", "fu", "sp"},
            {"IF", "IH", "IC", "IM", "TS", "TF", "T"},
            {"sc", "lu", "nr", "bc"}};
    private static final int[] FUTURES_TABS = {R.id.futures_name_dl, R.id.futures_name_zz, R.id.futures_name_sh,
            R.id.futures_name_zj, R.id.futures_name_oil};
    private static final String[] FUTURES_TAB_NAMES = {"大商所", "郑商所", "上期所", "中金所", "能源"};
    /**
     * Two row ids per exchange: the first row holds the first (n+1)/2 varieties, the second the
     * rest.
     */
    private static final int[][] FUTURES_ROWS = {
            {R.id.linearLayout_futures_dl_first, R.id.linearLayout_futures_dl_second},
            {R.id.linearLayout_futures_zz_first, R.id.linearLayout_futures_zz_second},
            {R.id.linearLayout_futures_sh_first, R.id.linearLayout_futures_sh_second},
            {R.id.linearLayout_futures_zj_first, R.id.linearLayout_futures_zj_second},
            {R.id.linearLayout_futures_oil_first, R.id.linearLayout_futures_oil_second}};

    Activity activity;
    EditText editText;
    /**
     * True while editText was chosen by a touch, by focus or by an owner window; target() then
     * uses it ahead of the focused view, and hide and reset clear it.
     */
    boolean editTextReady;
    EditText searchInput;
    /**
     * The field last handed to the system keyboard by prepareSystemInput; the timer task of the
     * mode key's listener gives it focus again.
     */
    EditText inputView;
    View rootView;
    LinearLayout rootLayout;
    View clearLayout;
    View hintView;
    ListView resultList;
    /**
     * 53 slots for indexes 0-52; keys built with index -1 are not stored, so onTouchRelease never
     * releases them.
     */
    Button[] keyButtons = new Button[53];
    /**
     * Insertion order "0" to "3" matches modeKeys, which addLayout fills alongside.
     */
    final LinkedHashMap<String, View> layoutsByMode = new LinkedHashMap<String, View>();
    final List<String> modeKeys = new ArrayList<String>();
    /**
     * Exchange tab index as a string ("0" to "4") to the variety names of that exchange.
     */
    final Map<String, List<String>> futureCategories = new HashMap<String, List<String>>();
    final Map<Integer, String> pendingCodes = new HashMap<Integer, String>();
    int requestId;
    StockInfoNew[] stockInfos;
    boolean hasShortcut;
    MyData[] dataItems;
    /**
     * 0 plain entry, 1 trade entry; TYPE_TRADE and setPermission(4) set 1.
     */
    int inputMode;
    /**
     * True only for TYPE_SEARCH: target() then always answers searchInput, and typed text starts
     * code queries.
     */
    boolean listMode;
    int keyboardType;
    boolean useSystemKeyboard;
    KeyBoardStatus statusListener;
    Object selectedItem;
    boolean keepOpen;
    String openId = "";
    Stock currentStock;
    public static boolean autoHide = true;
    public int keyBoardHeight;
    public int cursorPosition;
    /**
     * Static, so the futures tab last chosen is shared by every board.
     */
    public static int currentType;
    public static int showState;
    public static boolean isDisplayed;
    public static boolean isTradeKeyboard;

    private PopupWindow popup;
    private ScrollView scrollView;
    private final List<EditText> boundEdits = new ArrayList<EditText>();
    /**
     * Receives the code-search messages that queryCodes sends, what -2 with the trimmed text as
     * obj.
     */
    private final MySoftKeyBoard$14 handler = new MySoftKeyBoard$14(this);
    private int permission;
    private boolean registered;

    public MySoftKeyBoard() {
    }

    /**
     * buildViews must come first, because setKeyboardType does nothing while layoutsByMode is
     * empty.
     */
    public MySoftKeyBoard(Activity activity, int type) {
        this.activity = activity;
        this.keyboardType = type;
        this.listMode = type == TYPE_SEARCH;
        this.inputMode = type == TYPE_TRADE ? 1 : 0;
        buildViews();
        setKeyboardType(type);
    }

    // ---------------------------------------------------------------- views

    private Button key(LinearLayout row, String label, int index, View.OnClickListener l) {
        Button b = new Button(activity);
        b.setText(label);
        b.setAllCaps(false);
        b.setTextColor(Color.BLACK);
        b.setBackgroundResource(R.drawable.keyboard_but_b);
        // Width 0 with weight 1 makes the keys of a row share its width equally; each key is 44dp
        // high.
        b.setLayoutParams(new LinearLayout.LayoutParams(0, Tool.dpToPx(44), 1f));
        b.setOnClickListener(l);
        b.setOnTouchListener(new MySoftKeyBoard$13(this));
        // Only indexed keys are kept in keyButtons for onTouchRelease; keys such as "00" pass -1.
        if (index >= 0) {
            keyButtons[index] = b;
        }
        row.addView(b);
        return b;
    }

    private LinearLayout row(LinearLayout parent) {
        LinearLayout r = new LinearLayout(activity);
        r.setOrientation(LinearLayout.HORIZONTAL);
        parent.addView(r, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return r;
    }

    private LinearLayout column() {
        LinearLayout l = new LinearLayout(activity);
        l.setOrientation(LinearLayout.VERTICAL);
        return l;
    }

    private void buildViews() {
        rootLayout = column();
        rootLayout.setBackgroundColor(0xFFD1D5DB);
        rootView = rootLayout;
        // The type, fresh, mode, delete and hide listeners are each made once and shared by keys
        // across all layouts.
        View.OnClickListener type = new MySoftKeyBoard$15(this);
        View.OnClickListener fresh = new MySoftKeyBoard$17(this);
        View.OnClickListener mode = new MySoftKeyBoard$24(this);
        View.OnClickListener delete = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteChar();
            }
        };
        View.OnClickListener hide = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        };

        // search area (code search board)
        LinearLayout search = column();
        LinearLayout searchRow = row(search);
        searchInput = new EditText(activity);
        searchInput.setHint("输入代码/拼音");
        // TYPE_NULL keeps the system keyboard from opening for the search field; its text comes
        // only from this board's keys.
        searchInput.setInputType(InputType.TYPE_NULL);
        searchRow.addView(searchInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        LinearLayout clear = row(searchRow);
        clear.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT; // the field keeps the rest of the row
        Button clearButton = key(clear, "清除", -1, new MySoftKeyBoard$26(this));
        clearButton.setId(R.id.clear_button);
        clearLayout = clear;
        TextView hint = new TextView(activity);
        hint.setText("无此代码");
        hint.setVisibility(View.GONE);
        hintView = hint;
        search.addView(hint);
        resultList = new ListView(activity);
        search.addView(resultList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Tool.dpToPx(160)));
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row whose stock has a code opens that stock; a row without one is a code
                // prefix shortcut.
                if (dataItems != null && position < dataItems.length && dataItems[position] != null
                        && dataItems[position].info != null && !Tool.isEmpty(dataItems[position].info.getCode())) {
                    StockInfoNew info = dataItems[position].info;
                    Stock stock = new Stock(info);
                    stock.setCodeInfo(info);
                    stock.setStockName(info.getStockName());
                    openStock(info.getCode(), stock);
                } else if (dataItems != null && position < dataItems.length && dataItems[position] != null) {
                    // Clearing fires the watcher with an empty string, which empties the list;
                    // inputting the prefix then fires it again and queries the prefix.
                    searchInput.setText(""); // a code prefix: it takes the place of what was typed
                    inputText(dataItems[position].code);
                }
            }
        });
        // Only the search board shows the search field, hint and result list.
        search.setVisibility(listMode ? View.VISIBLE : View.GONE);
        rootLayout.addView(search);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fields of other board types never start a code query, even though the watcher
                // stays attached.
                if (listMode) {
                    queryCodes(s.toString());
                }
            }
        });

        // "1" letters
        LinearLayout letters = column();
        String qwerty = "QWERTYUIOPASDFGHJKLZXCVBNM";
        // Rows of 10, 9 and 7 letters cover all 26; each key's index is 25 plus its offset from
        // 'A', so Q is 25 + 16 = 41 and M is 37.
        for (int r = 0, i = 0; r < 3; r++) {
            LinearLayout line = row(letters);
            int n = r == 0 ? 10 : r == 1 ? 9 : 7;
            for (int k = 0; k < n; k++, i++) {
                key(line, String.valueOf(qwerty.charAt(i)), 25 + (qwerty.charAt(i) - 'A'), type);
            }
        }
        LinearLayout lettersLast = row(letters);
        Button caseKey = key(lettersLast, "大小写", 52, new MySoftKeyBoard$23(this));
        caseKey.setBackgroundResource(R.drawable.keyboard_chese_ab);
        key(lettersLast, "123", -1, mode).setId(R.id.eng_123);
        key(lettersLast, "空格", 23, new MySoftKeyBoard$16(this));
        key(lettersLast, "删除", 51, delete);
        key(lettersLast, "确定", -1, new MySoftKeyBoard$20(this));

        // "0" digits with code prefixes
        LinearLayout digits = column();
        LinearLayout d1 = row(digits);
        key(d1, PREFIXES[0], 11, fresh);
        for (int k = 1; k <= 3; k++) {
            key(d1, String.valueOf(k), k, type);
        }
        key(d1, "删除", 20, delete);
        LinearLayout d2 = row(digits);
        key(d2, PREFIXES[1], 12, fresh);
        for (int k = 4; k <= 6; k++) {
            key(d2, String.valueOf(k), k, type);
        }
        key(d2, "隐藏", 22, hide);
        LinearLayout d3 = row(digits);
        key(d3, PREFIXES[2], 13, fresh);
        for (int k = 7; k <= 9; k++) {
            key(d3, String.valueOf(k), k, type);
        }
        // "00" has no index, so it goes to the same listener as the digits but is not tracked in
        // keyButtons.
        key(d3, "00", -1, type);
        LinearLayout d4 = row(digits);
        key(d4, PREFIXES[3], 14, fresh);
        key(d4, "ABC", -1, mode).setId(R.id.num_abc);
        key(d4, "0", 0, type);
        key(d4, ".", 10, type);
        key(d4, "确定", 21, new MySoftKeyBoard$20(this));

        // "2" trade digits with price keys
        LinearLayout trade = column();
        LinearLayout t1 = row(trade);
        // Price keys take indexes 15-19; the trade board's digits pass -1, so slots 0-9 keep the
        // digit board's keys.
        for (int k = 0; k < 5; k++) {
            key(t1, PRICE_KEYS[k], 15 + k, type);
        }
        LinearLayout t2 = row(trade);
        for (int k = 1; k <= 5; k++) {
            key(t2, String.valueOf(k), -1, type);
        }
        LinearLayout t3 = row(trade);
        for (int k = 6; k <= 9; k++) {
            key(t3, String.valueOf(k), -1, type);
        }
        key(t3, "0", -1, type);
        LinearLayout t4 = row(trade);
        key(t4, ".", -1, type);
        key(t4, "ABC", -1, mode).setId(R.id.digital_num_abc);
        key(t4, "期货", 24, new MySoftKeyBoard$22(this));
        key(t4, "删除", -1, delete);
        key(t4, "完成", -1, hide);

        // "3" futures varieties by exchange
        LinearLayout futures = column();
        LinearLayout tabs = row(futures);
        View.OnClickListener tab = new MySoftKeyBoard$25(this);
        // Each exchange gets a tab, its names in futureCategories and two rows of variety keys.
        for (int k = 0; k < FUTURES_TABS.length; k++) {
            key(tabs, FUTURES_TAB_NAMES[k], -1, tab).setId(FUTURES_TABS[k]);
            List<String> names = Arrays.asList(FUTURES[k]);
            futureCategories.put(String.valueOf(k), names);
            for (int half = 0; half < 2; half++) {
                LinearLayout line = row(futures);
                line.setId(FUTURES_ROWS[k][half]);
                // The first row takes (n+1)/2 names: 15 names give rows of 8 and 7, and 7 names
                // give 4 and 3.
                int from = half == 0 ? 0 : (names.size() + 1) / 2, to = half == 0 ? (names.size() + 1) / 2 : names.size();
                for (int i = from; i < to; i++) {
                    key(line, names.get(i), -1, fresh);
                }
                // Rows of every exchange but the first start hidden.
                line.setVisibility(k == 0 ? View.VISIBLE : View.GONE);
            }
        }
        LinearLayout fLast = row(futures);
        key(fLast, "123", -1, new MySoftKeyBoard$22(this));
        key(fLast, "删除", -1, delete);
        key(fLast, "确定", -1, new MySoftKeyBoard$20(this));

        // Adding in this order fills modeKeys as "0", "1", "2", "3", the order the mode key steps
        // through; each layout starts hidden until showLayout.
        addLayout("0", digits);
        addLayout("1", letters);
        addLayout("2", trade);
        addLayout("3", futures);

        // Not focusable, so the popup does not take input focus from the field being edited.
        popup = new PopupWindow(rootLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, including ones not made by hide(), so the static flags
                // follow the popup.
                isShowing = false;
                isDisplayed = false;
            }
        });
    }

    private void addLayout(String mode, View layout) {
        layoutsByMode.put(mode, layout);
        modeKeys.add(mode);
        layout.setVisibility(View.GONE);
        rootLayout.addView(layout);
    }

    /** Shows the layout of the board type: letters, digits, trade digits or futures. */
    private void showLayout(String mode) {
        // Exactly one layout is visible afterwards when mode is a known key; an unknown key hides
        // them all.
        for (Map.Entry<String, View> e : layoutsByMode.entrySet()) {
            e.getValue().setVisibility(e.getKey().equals(mode) ? View.VISIBLE : View.GONE);
        }
    }

    void initSearchInput() {
        // Creates a bare field only when none exists and an activity is known; the field is not
        // placed in any layout.
        if (searchInput == null && activity != null) {
            searchInput = new EditText(activity);
        }
    }

    // ---------------------------------------------------------------- keys

    /** Highlights a pressed key. */
    void pressKey(View view) {
        view.setPressed(true);
    }

    /** Releases the keys' highlight once the touch is handled: a key's click needs its pressed state on ACTION_UP. */
    void onTouchRelease() {
        rootLayout.post(new Runnable() {
            @Override
            public void run() {
                // Only keys stored in keyButtons are released here.
                for (Button b : keyButtons) {
                    if (b != null) {
                        b.setPressed(false);
                    }
                }
            }
        });
    }

    private EditText target() {
        // Resolution order: the search field in list mode, then the field chosen by touch, focus
        // or owner window, then whatever EditText has focus, and last the previously chosen field,
        // which may be null.
        if (listMode) {
            return searchInput;
        }
        if (editTextReady && editText != null) {
            return editText;
        }
        View focus = activity == null ? null : activity.getCurrentFocus();
        if (focus instanceof EditText) {
            return (EditText) focus;
        }
        return editText;
    }

    /** Types text into the target field at its cursor; a price key puts its price type in place of the field. */
    void inputText(String text) {
        // The static flag silences every board at once.
        if (!enabled) {
            return;
        }
        EditText target = target();
        if (target == null) {
            return;
        }
        // A price key label such as "市价" replaces the whole field text, and the cursor moves to
        // its end.
        if (Arrays.asList(PRICE_KEYS).contains(text)) {
            target.setText(text);
            target.setSelection(target.getText().length());
            return;
        }
        Editable e = target.getText();
        // A field with no selection reports -1, and clamping makes the text go in at the start;
        // typing "5" into "12.3" with the cursor at 2 gives "125.3", and a selection is replaced.
        int start = Math.max(target.getSelectionStart(), 0);
        int end = Math.max(target.getSelectionEnd(), 0);
        e.replace(Math.min(start, end), Math.max(start, end), text);
    }

    private void deleteChar() {
        EditText target = target();
        if (target == null) {
            return;
        }
        Editable e = target.getText();
        int start = target.getSelectionStart();
        int end = target.getSelectionEnd();
        // A selection is deleted whole; otherwise the character before the cursor goes, and with
        // no cursor at all the last character goes. A cursor at 0 deletes nothing.
        if (start != end && start >= 0) {
            e.delete(Math.min(start, end), Math.max(start, end));
        } else if (start > 0) {
            e.delete(start - 1, start);
        } else if (e.length() > 0 && start < 0) {
            e.delete(e.length() - 1, e.length());
        }
    }

    /** Shows the quote page of a chosen search result and closes the board. */
    void openStock(String code, Stock stock) {
        // The board is hidden before the quote page opens; without an activity only the stock is
        // remembered.
        currentStock = stock;
        hide();
        if (activity != null) {
            ForwardUtils.openStockDetail(activity, stock);
        }
    }

    /** Remembers the futures exchange tab last chosen. */
    void selectFuturesTab(int index) {
        currentType = index;
    }

    /** Runs task once after delay ms on a timer thread that ends with it. */
    static void runOnce(final TimerTask task, long delay) {
        // A fresh Timer per call, cancelled in finally once the task runs, even if it throws, so
        // its thread ends; the task runs on that timer thread, so view work inside it has to be
        // posted to the UI thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    timer.cancel();
                }
            }
        }, delay);
    }

    // ---------------------------------------------------------------- code search

    /** The code prefixes that start with the typed digits: "6" gives "600". */
    public static List<String> getShortcutList(String input) {
        List<String> list = new ArrayList<String>();
        if (input == null) {
            return list;
        }
        for (String p : PREFIXES) {
            // Only longer prefixes count: "6" gives ["600"], "00" gives ["000", "002"], "600"
            // gives nothing, and "" gives all four.
            if (p.startsWith(input) && !p.equals(input)) {
                list.add(p);
            }
        }
        return list;
    }

    private void queryCodes(String text) {
        // Blank input clears the list and hides the "无此代码" hint instead of querying.
        if (Tool.isTrimEmpty(text)) {
            resultList.setAdapter(null);
            hintView.setVisibility(View.GONE);
            return;
        }
        handler.obtainMessage(-2, text.trim()).sendToTarget();
    }

    /** Shows dataItems in the result list. */
    void showResults() {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        if (dataItems != null) {
            for (MyData d : dataItems) {
                if (d != null && d.code != null) {
                    Map<String, String> m = new HashMap<String, String>();
                    m.put("codeAndName", d.code);
                    String[] parts = d.code.split(","); // code,name,type; a code prefix alone
                    // "code,name,type" shows as code and name joined by two spaces; a bare prefix
                    // shows as it is.
                    m.put("shown", parts.length > 1 ? parts[0] + "  " + parts[1] : d.code);
                    rows.add(m);
                }
            }
        }
        // The hint shows whenever no row was built, including when dataItems is null.
        hintView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        resultList.setAdapter(new SimpleAdapter(activity, rows, android.R.layout.simple_list_item_1,
                new String[]{"shown"}, new int[]{android.R.id.text1}));
    }

    /** The first result row that is a stock, past the code prefixes listed before them; -1 with none. */
    int firstStockRow() {
        // The scan stops at the first null entry and skips entries with an empty code: for
        // [prefix, prefix, stock] the result is 2.
        for (int i = 0; stockInfos != null && i < stockInfos.length && stockInfos[i] != null; i++) {
            if (!Tool.isEmpty(stockInfos[i].getCode())) {
                return i;
            }
        }
        return -1;
    }

    // ---------------------------------------------------------------- fields

    /** The field takes its input from this board: a touch shows the board in place of the system keyboard. */
    public void bindEditText(final EditText edit) {
        // Null and already bound fields are ignored, so a field never gets two sets of listeners
        // from this board.
        if (edit == null || boundEdits.contains(edit)) {
            return;
        }
        boundEdits.add(edit);
        // Focusing the field no longer raises the system keyboard; prepareSystemInput turns this
        // back on.
        edit.setShowSoftInputOnFocus(false);
        edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On the finger's release the field becomes the target, takes focus, closes any
                // system keyboard and opens this board.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    editText = edit;
                    editTextReady = true;
                    edit.requestFocus();
                    hideSystemKeyboard(edit);
                    show();
                }
                // Returning false lets the field handle the touch too, so its cursor still moves
                // to where it was tapped.
                return false;
            }
        });
        edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus arriving without a touch also makes the field the target.
                if (hasFocus) {
                    editText = edit;
                    editTextReady = true;
                }
            }
        });
    }

    /**
     * The overloads below all bind a field the same way.
     */
    public void bindEditText(AutoCompleteTextView edit) {
        bindEditText((EditText) edit);
    }

    public void addEditText(EditText edit) {
        bindEditText(edit);
    }

    public void registerEditText(EditText edit) {
        bindEditText(edit);
    }

    public void registerEditText(AutoCompleteTextView edit) {
        bindEditText((EditText) edit);
    }

    private void hideSystemKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /** Hands the field to the system keyboard (the user chose it). */
    void prepareSystemInput() {
        // The field is taken as target() resolves it at this moment and kept in inputView so it
        // can get focus again later.
        inputView = target();
        if (inputView != null) {
            inputView.setShowSoftInputOnFocus(true);
        }
    }

    /** The system keyboard is raised a moment after the field takes focus. */
    public void showSystemKeyboard() {
        prepareSystemInput();
        if (rootView != null) {
            // Posted so it runs after the current UI work; $12 then waits another 100 ms on a
            // timer thread.
            rootView.post(new MySoftKeyBoard$12(this));
        }
    }

    /** The fast buy/sell window hands the field it is editing. */
    public void setOwnerWindow(FastBuySellKeyBoardView owner) {
        owner.setTransferListener(new MySoftKeyBoard$1(this));
    }

    /** The draw-line panel hands the price field it opens with. */
    public void setOwnerWindow(HuaXianBottomLayout owner) {
        owner.setTransferListener(new MySoftKeyBoard$2(this));
    }

    /** The price change popup hands the field it is editing. */
    public void setPopupWindow(PriceChangeView window) {
        window.setTransferListener(new PriceChangeView.OnEditTextTansferListener() {
            @Override
            public void transferEditTextData(EditText priceEdit) {
                // The field handed over by the popup becomes the target, as if it had been
                // touched.
                editText = priceEdit;
                editTextReady = true;
            }
        });
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void setKeyBoardStatus(KeyBoardStatus status) {
        this.statusListener = status;
    }

    /** Board type 0-4 (see the class comment): picks the layout shown. */
    public void setKeyboardType(int type) {
        keyboardType = type;
        // Without built layouts only the type is recorded.
        if (layoutsByMode.isEmpty()) {
            return;
        }
        switch (type) {
            case TYPE_LETTER:
                showLayout("1");
                break;
            case TYPE_FUTURES:
                showLayout("3");
                break;
            case TYPE_TRADE:
                showLayout("2");
                break;
            default:
                // TYPE_NORMAL and TYPE_SEARCH share this case: the static isTradeKeyboard picks
                // trade digits, otherwise plain digits.
                showLayout(isTradeKeyboard ? "2" : "0");
                break;
        }
    }

    public void setKeyBoardType(int type) {
        setKeyboardType(type);
    }

    public void setType(int type) {
        setKeyboardType(type);
    }

    /** Input mode: 0 plain entry, other values trade entry with price keys. */
    public void setMode(int mode) {
        inputMode = mode;
    }

    /** Which keys the board offers: 4 adds the trade price keys. */
    public void setPermission(int permission) {
        this.permission = permission;
        // Only permission 4 changes the input mode; other values are stored and leave it as it is.
        if (permission == TYPE_TRADE) {
            inputMode = 1;
        }
    }

    /** The quote's price levels: the price keys type their price type, from which the owner computes its prices. */
    public void setPriceData(String kind, String[] values, float offset, double buyPrice, double sellPrice, int maxHands) {
    }

    // ---------------------------------------------------------------- show and hide

    public void show() {
        // No activity, a finishing one, or no popup means nothing is shown and no flag changes.
        if (activity == null || activity.isFinishing() || popup == null) {
            return;
        }
        View anchor = activity.getWindow().getDecorView();
        if (!popup.isShowing()) {
            // showAtLocation can throw when the window cannot take a popup yet; the board then
            // stays hidden and neither the flags nor the listener change.
            try {
                popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
            } catch (RuntimeException e) {
                return;
            }
        }
        isShowing = true;
        isDisplayed = true;
        // Scrolls so that the target field's top edge, measured in its parent, is at the top of
        // the scroll view.
        if (scrollView != null && editText != null) {
            scrollView.smoothScrollTo(0, editText.getTop());
        }
        if (statusListener != null) {
            // The listener is told on every call, even when the popup was already showing.
            statusListener.statusKeyBoard(true);
        }
    }

    public void showKeyboard() {
        setKeyboardType(keyboardType);
        show();
    }

    public void hide() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        // Flags are cleared and the listener told even when the popup was not showing; dropping
        // editTextReady sends the next key to the focused field unless a field is chosen again.
        isShowing = false;
        isDisplayed = false;
        editTextReady = false;
        if (statusListener != null) {
            statusListener.statusKeyBoard(false);
        }
    }

    public void hideKeyboard() {
        hide();
    }

    public void hideKeyBoard() {
        hide();
    }

    public void dismiss() {
        hide();
    }

    public void dismissKeyBoard() {
        hide();
    }

    public void close() {
        hide();
    }

    public void toggleKeyBoard() {
        // Uses the popup's own state, not the static flag shared by all boards.
        if (isShowing()) {
            hide();
        } else {
            show();
        }
    }

    public boolean isShowing() {
        // This instance method reads this board's popup; the static field of the same name covers
        // every board.
        return popup != null && popup.isShowing();
    }

    public boolean isKeyBoardShowing() {
        return isShowing();
    }

    public boolean isOpened() {
        return isShowing();
    }

    /** Clears the search and the target field choice. */
    public void reset() {
        if (searchInput != null) {
            // Emptying the search field also fires the text watcher, which in list mode clears the
            // results.
            searchInput.setText("");
        }
        if (resultList != null) {
            resultList.setAdapter(null);
        }
        dataItems = null;
        stockInfos = null;
        selectedItem = null;
        // The chosen field itself stays in editText; only the preference for it is dropped.
        editTextReady = false;
    }

    public void resetKeyBoard() {
        // Reapplies the layout of the stored type after clearing.
        reset();
        setKeyboardType(keyboardType);
    }

    public void resetState() {
        reset();
    }

    /** Starts using the board on the page (the futures trade page registers on resume). */
    public void register() {
        registered = true;
        // enabled is static, so registering one board turns keys back on for every board.
        enabled = true;
    }

    public void unregister() {
        registered = false;
        hide();
    }

    public void destroy() {
        release();
    }

    public void release() {
        hide();
        // Forgetting the bound fields lets them be bound again later; with activity null, show()
        // returns at once and target() can no longer fall back to the focused view.
        boundEdits.clear();
        activity = null;
    }
}
