/*
 * Lets the user edit and store the parameters of fifteen K-line chart indicators, one tab at a
 * time, through a single set of eight input rows that all tabs share. Tapping a tab stores its
 * index in currentPosition and calls loadData, which shows the right number of rows, relabels
 * them, fills them from RuntimeConfig and attaches extra text watchers. saveData and the reset
 * button switch on the same index to pick the config keys they write. saveData checks each visible
 * field against its indicator's minimum, writes the accepted ones, shows a dialog for the first
 * rejected one and returns whether all passed, which decides whether the save button closes the
 * screen. Text watchers rewrite typed input as it changes, and pressing down outside the focused
 * input field hides the soft keyboard.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.data.runtimeconfig.RuntimeConfig;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.List;

public class KlineSetActivity extends AbstractActivity implements OnClickListener {

	/**
	 * Upper limit that the eight watchers added in onWellebexCreate apply to typed values, but
	 * only while currentPosition is 1; the same watchers also use it to decide when text longer
	 * than three characters is treated as carrying leading zeros. saveData does not consult it, so
	 * a stored EXPMA value such as the reset default 240 passes on save.
	 */
	final int EXPMA_MAX_VALUE = 120;

	/**
	 * Input fields shared by all fifteen tabs: field k holds parameter k of whichever indicator
	 * currentPosition selects, so maValue1 carries the first MA period on tab 0 and the MACD S
	 * value on tab 5. loadData overwrites their text on every tab change.
	 */
	EditText maValue1;
	EditText maValue2;
	EditText maValue3;
	EditText maValue4;
	EditText maValue5;
	EditText maValue6;
	EditText maValue7;
	EditText maValue8;
	/**
	 * Row captions; loadData rewrites the visible ones for the selected tab, and hidden ones keep
	 * whatever text they last had.
	 */
	TextView valueLabel1;
	TextView valueLabel2;
	TextView valueLabel3;
	TextView valueLabel4;
	TextView valueLabel5;
	TextView valueLabel6;
	TextView valueLabel7;
	TextView valueLabel8;
	/**
	 * The eight fields in row order; saveData reads entry i of this list as parameter i + 1 of the
	 * current tab, so the add order in onWellebexCreate must match the row order.
	 */
	List<EditText> editTextList = new ArrayList<EditText>();
	Button saveBtn;
	Button resetBtn;

	/**
	 * Row containers for the eight fields; setValueLayout shows the first rows up to the current
	 * tab's parameter count and hides the rest.
	 */
	private LinearLayout valueLayout1;
	private LinearLayout valueLayout2;
	private LinearLayout valueLayout3;
	private LinearLayout valueLayout4;
	private LinearLayout valueLayout5;
	private LinearLayout valueLayout6;
	private LinearLayout valueLayout7;
	private LinearLayout valueLayout8;

	/**
	 * Tab headers, one per indicator; each is tagged with its index in viewList and uses this
	 * activity as its click listener.
	 */
	private TextView maSetTv;
	private TextView expmaSetTv;
	private TextView sarSetTv;
	private TextView bollSetTv;
	private TextView pubuSetTv;
	private TextView macdSetTv;
	private TextView kdjSetTv;
	private TextView rsiSetTv;
	private TextView wrSetTv;
	private TextView atrSetTv;
	private TextView dmiSetTv;
	private TextView cciSetTv;
	private TextView psySetTv;
	private TextView dmaSetTv;
	private TextView vrSetTv;
	/**
	 * Rows in the same order as editTextList, so hiding row k also hides field k.
	 */
	private List<LinearLayout> layoutList = new ArrayList<LinearLayout>();
	/**
	 * Tab order here defines the tab index: the tag set on each TextView is its position in this
	 * list, and the switch cases in saveData, loadData and the reset handler rely on that
	 * numbering, from 0 for MA to 14 for VR.
	 */
	private List<TextView> viewList = new ArrayList<TextView>();
	/**
	 * Set while a validation dialog from saveData is open and cleared by that dialog's OK button;
	 * while set, saveData marks each visited field as failed without reading or storing it.
	 */
	boolean isWarnShow = false;
	/** True while setDataToEditText writes a stored value, which the typing cap leaves as it is. */
	boolean filling = false;
	/**
	 * Scratch integer for saveData; each loop pass resets it to 0 before parsing, so an empty
	 * field is checked as 0. The anonymous watchers declare their own value fields and do not
	 * touch this one.
	 */
	private int value = 0;
	/**
	 * Theme switch read once when the activity object is built; the value "1" swaps the save and
	 * reset button backgrounds and the selected tab's text colour to alternatives, and any other
	 * value keeps the defaults.
	 */
	private String app_theme_style = WinnerApplication.getInstance().getParamConfig().getConfig("app_theme_style");
	private View.OnFocusChangeListener listener = new View.OnFocusChangeListener() {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
		}
	};

	/**
	 * Builds the screen: looks up the rows, captions, tabs and fields, attaches one watcher to
	 * each field, fills the fields with the stored MA values and wires the save and reset buttons.
	 * The initial fill reads the kline_set_ma keys directly instead of calling loadData, so until
	 * a tab is clicked the captions and row visibility are those of the layout and no
	 * setCustomEditText watchers are attached. currentPosition keeps its default of 0, matching
	 * the MA tab highlighted at the end.
	 */
	@Override
	public void onWellebexCreate(Bundle bundle) {
		// setContentView must run first; every findViewById below looks up a view in this layout.
		setContentView(R.layout.kline_set_activity);
		valueLayout1 = (LinearLayout) findViewById(R.id.value_layout1);
		valueLayout2 = (LinearLayout) findViewById(R.id.value_layout2);
		valueLayout3 = (LinearLayout) findViewById(R.id.value_layout3);
		valueLayout4 = (LinearLayout) findViewById(R.id.value_layout4);
		valueLayout5 = (LinearLayout) findViewById(R.id.value_layout5);
		valueLayout6 = (LinearLayout) findViewById(R.id.value_layout6);
		valueLayout7 = (LinearLayout) findViewById(R.id.value_layout7);
		valueLayout8 = (LinearLayout) findViewById(R.id.value_layout8);

		valueLabel1 = (TextView) findViewById(R.id.value_label1);
		valueLabel2 = (TextView) findViewById(R.id.value_label2);
		valueLabel3 = (TextView) findViewById(R.id.value_label3);
		valueLabel4 = (TextView) findViewById(R.id.value_label4);
		valueLabel5 = (TextView) findViewById(R.id.value_label5);
		valueLabel6 = (TextView) findViewById(R.id.value_label6);
		valueLabel7 = (TextView) findViewById(R.id.value_label7);
		valueLabel8 = (TextView) findViewById(R.id.value_label8);

		// Add order must match editTextList: setValueLayout(count) shows layoutList entries 0 to
		// count - 1, and saveData reads the same indexes from editTextList.
		layoutList.add(valueLayout1);
		layoutList.add(valueLayout2);
		layoutList.add(valueLayout3);
		layoutList.add(valueLayout4);
		layoutList.add(valueLayout5);
		layoutList.add(valueLayout6);
		layoutList.add(valueLayout7);
		layoutList.add(valueLayout8);

		maSetTv = (TextView) findViewById(R.id.set_ma_btn);
		expmaSetTv = (TextView) findViewById(R.id.set_expma_btn);
		sarSetTv = (TextView) findViewById(R.id.set_sar_btn);
		bollSetTv = (TextView) findViewById(R.id.set_boll_btn);
		pubuSetTv = (TextView) findViewById(R.id.set_pubu_btn);
		macdSetTv = (TextView) findViewById(R.id.set_macd_btn);
		kdjSetTv = (TextView) findViewById(R.id.set_kdj_btn);
		rsiSetTv = (TextView) findViewById(R.id.set_rsi_btn);
		wrSetTv = (TextView) findViewById(R.id.set_wr_btn);
		atrSetTv = (TextView) findViewById(R.id.set_atr_btn);
		dmiSetTv = (TextView) findViewById(R.id.set_dmi_btn);
		cciSetTv = (TextView) findViewById(R.id.set_cci_btn);
		psySetTv = (TextView) findViewById(R.id.set_psy_btn);
		dmaSetTv = (TextView) findViewById(R.id.set_dma_btn);
		vrSetTv = (TextView) findViewById(R.id.set_vr_btn);
		
		// This order fixes the numbering used by every switch on currentPosition; inserting a tab
		// here shifts the cases in saveData, loadData, the reset handler and the layoutCount
		// table.
		viewList.add(maSetTv);
		viewList.add(expmaSetTv);
		viewList.add(sarSetTv);
		viewList.add(bollSetTv);
		viewList.add(pubuSetTv);
		viewList.add(macdSetTv);
		viewList.add(kdjSetTv);
		viewList.add(rsiSetTv);
		viewList.add(wrSetTv);
		viewList.add(atrSetTv);
		viewList.add(dmiSetTv);
		viewList.add(cciSetTv);
		viewList.add(psySetTv);
		viewList.add(dmaSetTv);
		viewList.add(vrSetTv);

		for (int i = 0; i < viewList.size(); i++) {
			// The tag is read back as an Integer in onClick; setting it from the loop index is
			// what ties a tab to its case number.
			viewList.get(i).setTag(i);
			viewList.get(i).setOnClickListener(this);
		}

		maValue1 = (EditText) findViewById(R.id.ma_value1);
		maValue2 = (EditText) findViewById(R.id.ma_value2);
		maValue3 = (EditText) findViewById(R.id.ma_value3);
		maValue4 = (EditText) findViewById(R.id.ma_value4);
		maValue5 = (EditText) findViewById(R.id.ma_value5);
		maValue6 = (EditText) findViewById(R.id.ma_value6);
		maValue7 = (EditText) findViewById(R.id.ma_value7);
		maValue8 = (EditText) findViewById(R.id.ma_value8);

		// Index i in this list is parameter i + 1 in saveData's inner switch; for example, on the
		// DMA tab index 1 is checked against the LONG minimum of 10.
		editTextList.add(maValue1);
		editTextList.add(maValue2);
		editTextList.add(maValue3);
		editTextList.add(maValue4);
		editTextList.add(maValue5);
		editTextList.add(maValue6);
		editTextList.add(maValue7);
		editTextList.add(maValue8);

		// All eight fields get this same watcher. The fields are shared by every tab; the cap is
		// EXPMA's (tab 1), the other tabs' periods (MA's 240 and 360) go above it.
		maValue1.addTextChangedListener(new TextWatcher() {

			// Each of the eight watchers holds its own copy of this limit, so changing it here
			// alters only maValue1's behaviour.
			private int maxBitLength = 3;
			private int value;

			public void afterTextChanged(Editable s) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// setText from code and key presses both arrive here; a change that removes no
				// characters and inserts none, such as clearing a field that is already empty, has
				// nothing to check.
				if (before <= 0 && count <= 0) {
					return;
				}
				// Text that Tool.isEmpty accepts is left as it is, so a field can be cleared
				// completely while typing; saveData later treats such a field as 0.
				if (Tool.isEmpty(s.toString())) {
					return;
				}
				// Integer.parseInt takes an optional sign followed by decimal digits that fit in
				// an int; anything else, such as an entry above Integer.MAX_VALUE, throws
				// NumberFormatException, which propagates out of onTextChanged.
				value = Integer.parseInt(s.toString());
				// On the EXPMA tab a typed entry above EXPMA_MAX_VALUE is replaced by the cap, so typing "150" leaves
				// "120" with the cursor after the last digit. The setText call fires this watcher
				// again, but 120 is not above the cap and has three digits, so the second pass
				// returns without another change.
				if (currentPosition == 1 && !filling && value > EXPMA_MAX_VALUE) {
					value = EXPMA_MAX_VALUE;
					maValue1.setText(value + "");
					maValue1.setSelection((value + "").length());
					return;
				}
				// Text longer than three characters with a value up to the cap
				// must carry leading zeros. For example, "0050" is rewritten as "50", and the
				// cursor moves to the end.
				if (s.length() > maxBitLength && value <= EXPMA_MAX_VALUE) {

					maValue1.setText(value + "");
					maValue1.setSelection((value + "").length());
					return;
				}
			}
		});
		// Same rules as the maValue1 watcher, bound to the second field. On the MA tab, typing
		// "0999" is left unchanged: the length is 4 but 999 is above EXPMA_MAX_VALUE, so the
		// leading-zero rewrite does not apply, and the cap branch needs currentPosition 1.
		maValue2.addTextChangedListener(new TextWatcher() {

			private int maxBitLength = 3;
			private int value;

			public void afterTextChanged(Editable s) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (before <= 0 && count <= 0) {
					return;
				}
				if (Tool.isEmpty(s.toString())) {
					return;
				}
				value = Integer.parseInt(s.toString());
				if (currentPosition == 1 && !filling && value > EXPMA_MAX_VALUE) {
					value = EXPMA_MAX_VALUE;
					maValue2.setText(value + "");
					maValue2.setSelection((value + "").length());
					return;
				}
				// Example: pasting "0012" on any tab gives length 4 and value 12, not above 120,
				// so the field is rewritten to "12"; the nested change then sees two characters
				// and stops.
				if (s.length() > maxBitLength && value <= EXPMA_MAX_VALUE) {

					maValue2.setText(value + "");
					maValue2.setSelection((value + "").length());
					return;
				}
			}
		});
		// Third field's copy of the rules. A value of exactly 120 typed on the EXPMA tab is kept,
		// because the cap test is strictly greater than EXPMA_MAX_VALUE.
		maValue3.addTextChangedListener(new TextWatcher() {

			private int maxBitLength = 3;
			private int value;

			public void afterTextChanged(Editable s) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (before <= 0 && count <= 0) {
					return;
				}
				if (Tool.isEmpty(s.toString())) {
					return;
				}
				value = Integer.parseInt(s.toString());
				if (currentPosition == 1 && !filling && value > EXPMA_MAX_VALUE) {
					value = EXPMA_MAX_VALUE;
					maValue3.setText(value + "");
					maValue3.setSelection((value + "").length());
					return;
				}
				if (s.length() > maxBitLength && value <= EXPMA_MAX_VALUE) {

					maValue3.setText(value + "");
					maValue3.setSelection((value + "").length());
					return;
				}
			}
		});
		// Fourth field's copy. Deleting digits also reaches the checks, because before is
		// positive; removing the "1" from "1050" leaves "050", three characters, so no rewrite
		// happens.
		maValue4.addTextChangedListener(new TextWatcher() {

			private int maxBitLength = 3;
			private int value;

			public void afterTextChanged(Editable s) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (before <= 0 && count <= 0) {
					return;
				}
				if (Tool.isEmpty(s.toString())) {
					return;
				}
				value = Integer.parseInt(s.toString());
				if (currentPosition == 1 && !filling && value > EXPMA_MAX_VALUE) {
					value = EXPMA_MAX_VALUE;
					maValue4.setText(value + "");
					maValue4.setSelection((value + "").length());
					return;
				}
				if (s.length() > maxBitLength && value <= EXPMA_MAX_VALUE) {

					maValue4.setText(value + "");
					maValue4.setSelection((value + "").length());
					return;
				}
			}
		});
		// Fifth field's copy. On the EXPMA tab "0150" is capped rather than trimmed, since the cap
		// branch runs first and 150 is above 120, so the field becomes "120".
		maValue5.addTextChangedListener(new TextWatcher() {

			private int maxBitLength = 3;
			private int value;

			public void afterTextChanged(Editable s) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (before <= 0 && count <= 0) {
					return;
				}
				if (Tool.isEmpty(s.toString())) {
					return;
				}
				value = Integer.parseInt(s.toString());
				if (currentPosition == 1 && !filling && value > EXPMA_MAX_VALUE) {
					value = EXPMA_MAX_VALUE;
					maValue5.setText(value + "");
					maValue5.setSelection((value + "").length());
					return;
				}
				if (s.length() > maxBitLength && value <= EXPMA_MAX_VALUE) {

					maValue5.setText(value + "");
					maValue5.setSelection((value + "").length());
					return;
				}
			}
		});
		// Sixth field's copy. On the MA tab the stored default 120 fills this field; its three
		// characters and a value at the cap trigger neither branch.
		maValue6.addTextChangedListener(new TextWatcher() {

			private int maxBitLength = 3;
			private int value;

			public void afterTextChanged(Editable s) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (before <= 0 && count <= 0) {
					return;
				}
				if (Tool.isEmpty(s.toString())) {
					return;
				}
				value = Integer.parseInt(s.toString());
				if (currentPosition == 1 && !filling && value > EXPMA_MAX_VALUE) {
					value = EXPMA_MAX_VALUE;
					maValue6.setText(value + "");
					maValue6.setSelection((value + "").length());
					return;
				}
				if (s.length() > maxBitLength && value <= EXPMA_MAX_VALUE) {

					maValue6.setText(value + "");
					maValue6.setSelection((value + "").length());
					return;
				}
			}
		});
		// Seventh field's copy. The MA default 240 arrives here through setDataToEditText; on tab
		// 0 the cap branch is skipped by currentPosition and on tab 1 by filling, so the stored
		// value shows unchanged.
		maValue7.addTextChangedListener(new TextWatcher() {

			private int maxBitLength = 3;
			private int value;

			public void afterTextChanged(Editable s) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (before <= 0 && count <= 0) {
					return;
				}
				if (Tool.isEmpty(s.toString())) {
					return;
				}
				value = Integer.parseInt(s.toString());
				if (currentPosition == 1 && !filling && value > EXPMA_MAX_VALUE) {
					value = EXPMA_MAX_VALUE;
					maValue7.setText(value + "");
					maValue7.setSelection((value + "").length());
					return;
				}
				if (s.length() > maxBitLength && value <= EXPMA_MAX_VALUE) {

					maValue7.setText(value + "");
					maValue7.setSelection((value + "").length());
					return;
				}
			}
		});
		// Eighth field's copy, with the same order of checks: empty-change test, empty-text test,
		// parse, EXPMA cap, then leading-zero trim.
		maValue8.addTextChangedListener(new TextWatcher() {

			private int maxBitLength = 3;
			private int value;

			public void afterTextChanged(Editable s) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (before <= 0 && count <= 0) {
					return;
				}
				if (Tool.isEmpty(s.toString())) {
					return;
				}
				value = Integer.parseInt(s.toString());
				if (currentPosition == 1 && !filling && value > EXPMA_MAX_VALUE) {
					value = EXPMA_MAX_VALUE;
					maValue8.setText(value + "");
					maValue8.setSelection((value + "").length());
					return;
				}
				if (s.length() > maxBitLength && value <= EXPMA_MAX_VALUE) {

					maValue8.setText(value + "");
					maValue8.setSelection((value + "").length());
					return;
				}
			}
		});
		// With theme "1" the save button takes an alternative background drawable; otherwise the
		// layout's own background stays.
		saveBtn = (Button) findViewById(R.id.save_btn);
		if ("1".equals(app_theme_style)) {
			saveBtn.setBackgroundResource(R.drawable.login_btn_bg);
		}
		// Theme "1" also gives the reset button a second alternative background and recolours its
		// text.
		resetBtn = (Button) findViewById(R.id.reset_btn);
		if ("1".equals(app_theme_style)) {
			resetBtn.setBackgroundResource(R.drawable.login_btn_bg2);
			resetBtn.setTextColor(getResources().getColor(R.color._3491f6));
		}

		// Initial fill for tab 0, read from the kline_set_ma1 to kline_set_ma8 keys that the MA
		// cases of saveData and the reset handler write.
		RuntimeConfig runtimeConfig = WinnerApplication.getInstance().getRuntimeConfig();

		int value1 = runtimeConfig.getConfigInt("kline_set_ma1");
		int value2 = runtimeConfig.getConfigInt("kline_set_ma2");
		int value3 = runtimeConfig.getConfigInt("kline_set_ma3");
		int value4 = runtimeConfig.getConfigInt("kline_set_ma4");
		int value5 = runtimeConfig.getConfigInt("kline_set_ma5");
		int value6 = runtimeConfig.getConfigInt("kline_set_ma6");
		int value7 = runtimeConfig.getConfigInt("kline_set_ma7");
		int value8 = runtimeConfig.getConfigInt("kline_set_ma8");

		// The text comes from an int, so it has no leading zeros and the leading-zero rewrite
		// cannot fire; with currentPosition 0 the cap cannot fire either.
		setDataToEditText(value1, maValue1);
		setDataToEditText(value2, maValue2);
		setDataToEditText(value3, maValue3);
		setDataToEditText(value4, maValue4);
		setDataToEditText(value5, maValue5);
		setDataToEditText(value6, maValue6);
		setDataToEditText(value7, maValue7);
		setDataToEditText(value8, maValue8);

		// Closes the screen only when saveData returns true; on false the activity stays open.
		saveBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (saveData()) {
					finish();
				}
			}
		});
		// Writes the built-in defaults for the selected tab straight to RuntimeConfig, without
		// saveData's range checks, then stores them and reloads the fields. Text typed but not
		// saved is overwritten by the reload.
		resetBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				RuntimeConfig runtimeConfig = WinnerApplication.getInstance().getRuntimeConfig();
				// Keys and defaults per tab, chosen by the same index as saveData; tab 9, for
				// example, writes the single key kline_set_atr, without a numeric suffix.
				switch (currentPosition) {
				case 0:
					runtimeConfig.setConfig("kline_set_ma1", "5");
					runtimeConfig.setConfig("kline_set_ma2", "10");
					runtimeConfig.setConfig("kline_set_ma3", "20");
					runtimeConfig.setConfig("kline_set_ma4", "30");
					runtimeConfig.setConfig("kline_set_ma5", "60");
					runtimeConfig.setConfig("kline_set_ma6", "120");
					runtimeConfig.setConfig("kline_set_ma7", "240");
					runtimeConfig.setConfig("kline_set_ma8", "360");
					break;
				// The EXPMA defaults 240 and 360 are above EXPMA_MAX_VALUE; after the reload they
				// still show in full, because setDataToEditText sets filling while writing them.
				case 1:
					runtimeConfig.setConfig("kline_set_expma1", "5");
					runtimeConfig.setConfig("kline_set_expma2", "10");
					runtimeConfig.setConfig("kline_set_expma3", "20");
					runtimeConfig.setConfig("kline_set_expma4", "30");
					runtimeConfig.setConfig("kline_set_expma5", "60");
					runtimeConfig.setConfig("kline_set_expma6", "120");
					runtimeConfig.setConfig("kline_set_expma7", "240");
					runtimeConfig.setConfig("kline_set_expma8", "360");
					break;
				// SAR defaults: 4 for N, 2 for STEP and 20 for MVALUE, each at or above the
				// minimum saveData enforces (1, 1 and 10).
				case 2:
					runtimeConfig.setConfig("kline_set_sar1", "4");
					runtimeConfig.setConfig("kline_set_sar2", "2");
					runtimeConfig.setConfig("kline_set_sar3", "20");
					break;
				// BOLL keys use the kline_index_ prefix, as do MACD, KDJ, RSI, WR, DMI, CCI, PSY,
				// DMA and VR; MA, EXPMA, SAR, PUBU and ATR use kline_set_.
				case 3:

					runtimeConfig.setConfig("kline_index_boll1", "20");
					runtimeConfig.setConfig("kline_index_boll2", "2");
					runtimeConfig.setConfig("kline_index_boll3", "2");

					break;
				case 4:
					runtimeConfig.setConfig("kline_set_pubu1", "6");
					runtimeConfig.setConfig("kline_set_pubu2", "9");
					runtimeConfig.setConfig("kline_set_pubu3", "12");
					runtimeConfig.setConfig("kline_set_pubu4", "16");
					runtimeConfig.setConfig("kline_set_pubu5", "22");
					runtimeConfig.setConfig("kline_set_pubu6", "26");
					break;
				// MACD defaults 12, 26 and 9 fill the S, L and M rows in that order.
				case 5:
					runtimeConfig.setConfig("kline_index_macd1", "12");
					runtimeConfig.setConfig("kline_index_macd2", "26");
					runtimeConfig.setConfig("kline_index_macd3", "9");

					break;
				case 6:
					runtimeConfig.setConfig("kline_index_kdj1", "9");
					runtimeConfig.setConfig("kline_index_kdj2", "2");
					runtimeConfig.setConfig("kline_index_kdj3", "2");
					break;
				// RSI defaults 6 and 12; both meet saveData's minimum of 2.
				case 7:
					runtimeConfig.setConfig("kline_index_rsi1", "6");
					runtimeConfig.setConfig("kline_index_rsi2", "12");
					break;
				case 8:
					runtimeConfig.setConfig("kline_index_wr1", "10");
					runtimeConfig.setConfig("kline_index_wr2", "6");
					break;
				case 9:
					runtimeConfig.setConfig("kline_set_atr", "14");
					break;
				case 10:
					runtimeConfig.setConfig("kline_index_dmi1", "14");
					runtimeConfig.setConfig("kline_index_dmi2", "6");
					break;
				case 11:
					runtimeConfig.setConfig("kline_index_cci1", "14");
					break;
				case 12:
					runtimeConfig.setConfig("kline_index_psy1", "12");
					runtimeConfig.setConfig("kline_index_psy2", "6");
					break;
				// DMA defaults 10, 50 and 10 meet the SHORT, LONG and M minimums of 2, 10 and 2 in
				// saveData.
				case 13:
					runtimeConfig.setConfig("kline_index_dma1", "10");
					runtimeConfig.setConfig("kline_index_dma2", "50");
					runtimeConfig.setConfig("kline_index_dma3", "10");

					break;
				case 14:
					runtimeConfig.setConfig("kline_index_vr1", "26");
					break;
				}
				// The store is saved before loadData, so the reload reads the values just written
				// and shows the new defaults in the rows.
				runtimeConfig.saveConfig();
				loadData();
			}
		});
		// Marks the MA tab as selected at start; onClick applies the same colours when a tab is
		// tapped, so changes to the highlight belong in both places.
		maSetTv.setTextColor(WinnerApplication.getInstance().getResources().getColor(R.color._EB3349));
		if ("1".equals(app_theme_style)) {
			maSetTv.setTextColor(getResources().getColor(R.color._3491f6));
		}
		maSetTv.setBackgroundColor(WinnerApplication.getInstance().getResources().getColor(R.color._ffffff));
	}

	/**
	 * Writes an int into a field and puts the cursor after its last digit. filling is true only
	 * around setText, the call that fires the watchers; setSelection moves the cursor without
	 * changing the text.
	 */
	final void setDataToEditText(int value, EditText editText) {
		filling = true;
		editText.setText(value + "");
		filling = false;
		// Example: value 60 gives text "60" and selection index 2, the end of the text.
		editText.setSelection((value + "").length());
	}

	/**
	 * Validates and stores the visible fields of the current tab. For field i, counted from 0, it
	 * reads the text, parses it into value (0 when empty), compares it with the parameter's
	 * minimum and, if it passes, writes the text unchanged under the tab's key for parameter i +
	 * 1. The first failure sets isWarnShow and shows a dialog; later fields in the same pass are
	 * marked failed without being written. saveConfig runs at the end either way, so fields
	 * accepted before a failure are stored even though the method returns false.
	 */
	final boolean saveData() {
		// Number of visible rows per tab index, matching the counts passed to setValueLayout in
		// loadData: 8 for MA and EXPMA, 6 for PUBU, 1 for WR, ATR, CCI and VR. A tab index above
		// 14 matches no case, so this array is not read.
		int[] layoutCount = new int[] { 8, 8, 3, 3, 6, 3, 3, 2, 1, 1, 2, 1, 2, 3, 1 };
		RuntimeConfig runtimeConfig = WinnerApplication.getInstance().getRuntimeConfig();
		boolean isRightValue = true;
		// All loops start at field 0 because setValueLayout shows rows from the top.
		int start = 0;
		switch (currentPosition) {
		case 0:
			// Runs over the rows visible on this tab; for MA that is all eight fields.
			for (int i = start; i < layoutCount[currentPosition]; i++) {
				// Cleared per field so a blank field is checked as 0 and not as the previous
				// field's number.
				value = 0;
				EditText editText = editTextList.get(i);
				// Once a dialog is showing, the remaining fields skip both parsing and storing.
				if (!isWarnShow) {
					if (!Tool.isEmpty(editText.getText().toString())) {
						// Same parse rules as the watchers: text that is not an int throws
						// NumberFormatException, which leaves saveData before saveConfig runs.
						value = Integer.parseInt(editText.getText().toString());
					}
					// i + 1 turns the 0-based list index into the 1-based parameter number used in
					// the key names.
					switch (i + 1) {
					case 1:
						// MA periods accept any value of 0 or more; the stored text is the field's
						// own text, so an entry such as "05" is written with its leading zero.
						if (value >= 0) {
							runtimeConfig.setConfig("kline_set_ma1", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							// The dialog names the parameter and its rejected value and states the
							// valid range of at least 0; a field holding -3, for example, yields
							// "参数M1的值:-3无效" followed by the range line.
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数M1的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于0");
							// The OK handler both closes the dialog and clears isWarnShow, which
							// is what lets the next save attempt check fields again.
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					case 2:
						if (value >= 0) {
							runtimeConfig.setConfig("kline_set_ma2", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数M2的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于0");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					case 3:
						if (value >= 0) {
							runtimeConfig.setConfig("kline_set_ma3", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数M3的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于0");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					case 4:
						if (value >= 0) {
							runtimeConfig.setConfig("kline_set_ma4", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数M4的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于0");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					case 5:
						if (value >= 0) {
							runtimeConfig.setConfig("kline_set_ma5", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数M5的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于0");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					case 6:
						if (value >= 0) {
							runtimeConfig.setConfig("kline_set_ma6", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数M6的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于0");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					case 7:
						if (value >= 0) {
							runtimeConfig.setConfig("kline_set_ma7", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数M7的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于0");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					case 8:
						if (value >= 0) {
							runtimeConfig.setConfig("kline_set_ma8", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数M8的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于0");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					default:
						break;
					}
				} else {
					// Reached for fields after the first rejection in the same pass: they are
					// counted as failures and not written.
					isRightValue = false;
				}
			}

			break;
		// EXPMA is checked only against 0 here; the 120 cap exists only in the typing watchers, so
		// stored values above it, such as the reset defaults 240 and 360, pass.
		case 1:
			for (int i = start; i < layoutCount[currentPosition]; i++) {
				value = 0;
				EditText editText = editTextList.get(i);
				if (!isWarnShow) {
					if (!Tool.isEmpty(editText.getText().toString())) {
						value = Integer.parseInt(editText.getText().toString());
					}
					switch (i + 1) {
					case 1:
						if (value >= 0) {
							runtimeConfig.setConfig("kline_set_expma1", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数N1的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于0");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					case 2:
						if (value >= 0) {
							runtimeConfig.setConfig("kline_set_expma2", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数N2的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于0");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					case 3:
						if (value >= 0) {
							runtimeConfig.setConfig("kline_set_expma3", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数N3的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于0");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					case 4:
						if (value >= 0) {
							runtimeConfig.setConfig("kline_set_expma4", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数N4的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于0");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					case 5:
						if (value >= 0) {
							runtimeConfig.setConfig("kline_set_expma5", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数N5的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于0");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					case 6:
						if (value >= 0) {
							runtimeConfig.setConfig("kline_set_expma6", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数N6的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于0");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					case 7:
						if (value >= 0) {
							runtimeConfig.setConfig("kline_set_expma7", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数N7的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于0");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					case 8:
						if (value >= 0) {
							runtimeConfig.setConfig("kline_set_expma8", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数N8的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于0");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					default:
						break;
					}
				} else {
					isRightValue = false;
				}
			}

			break;
		// SAR rows: N and STEP need at least 1, MVALUE at least 10. Example: N=4, STEP=2, MVALUE=8
		// writes sar1 and sar2, then rejects MVALUE and returns false, and the first two are still
		// saved by saveConfig.
		case 2:
			for (int i = start; i < layoutCount[currentPosition]; i++) {
				value = 0;
				EditText editText = editTextList.get(i);
				if (!isWarnShow) {
					if (!Tool.isEmpty(editText.getText().toString())) {
						value = Integer.parseInt(editText.getText().toString());
					}
					switch (i + 1) {
					case 1:
						if (value >= 1) {
							runtimeConfig.setConfig("kline_set_sar1", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数N的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于1");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					case 2:
						if (value >= 1) {
							runtimeConfig.setConfig("kline_set_sar2", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数STEP的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于1");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					case 3:
						// The MVALUE minimum is 10, unlike the other two SAR rows; the reset
						// default 20 passes.
						if (value >= 10) {
							runtimeConfig.setConfig("kline_set_sar3", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数MVALUE的值:" + value + "无效"
								+ "\n" + " 有效范围：大于等于10");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					default:
						break;
					}
				} else {
					isRightValue = false;
				}
			}

			break;
		// BOLL: N needs at least 5, M and P at least 1. A rejected N stops the pass at the first
		// row, so M and P are neither checked nor written.
		case 3:
			for (int i = start; i < layoutCount[currentPosition]; i++) {
				value = 0;
				EditText editText = editTextList.get(i);
				if (!isWarnShow) {
					if (!Tool.isEmpty(editText.getText().toString())) {
						value = Integer.parseInt(editText.getText().toString());
					}
					switch (i + 1) {
					case 1:
						if (value >= 5) {
							runtimeConfig.setConfig("kline_index_boll1", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数N的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于5");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					case 2:
						if (value >= 1) {
							runtimeConfig.setConfig("kline_index_boll2", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数M的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于1");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					case 3:
						if (value >= 1) {
							runtimeConfig.setConfig("kline_index_boll3", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数P的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于1");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;

					default:
						break;
					}
				} else {
					isRightValue = false;
				}
			}

			break;

		// PUBU's six rows accept 0 or more, the same rule as MA and EXPMA.
		case 4:
			for (int i = start; i < layoutCount[currentPosition]; i++) {
				value = 0;
				EditText editText = editTextList.get(i);
				if (!isWarnShow) {
					if (!Tool.isEmpty(editText.getText().toString())) {
						value = Integer.parseInt(editText.getText().toString());
					}
					switch (i + 1) {
					case 1:
						if (value >= 0) {
							runtimeConfig.setConfig("kline_set_pubu1", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数M1的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于0");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					case 2:
						if (value >= 0) {
							runtimeConfig.setConfig("kline_set_pubu2", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数M2的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于0");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					case 3:
						if (value >= 0) {
							runtimeConfig.setConfig("kline_set_pubu3", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数M3的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于0");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					case 4:
						if (value >= 0) {
							runtimeConfig.setConfig("kline_set_pubu4", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数M4的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于0");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					case 5:
						if (value >= 0) {
							runtimeConfig.setConfig("kline_set_pubu5", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数M5的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于0");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					case 6:
						if (value >= 0) {
							runtimeConfig.setConfig("kline_set_pubu6", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数M6的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于0");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					default:
						break;
					}
				} else {
					isRightValue = false;
				}
			}

			break;
		// MACD: S, L and M each need at least 1; the labels set in loadData use the same letters
		// as the dialog texts.
		case 5:
			for (int i = start; i < layoutCount[currentPosition]; i++) {
				value = 0;
				EditText editText = editTextList.get(i);
				if (!isWarnShow) {
					if (!Tool.isEmpty(editText.getText().toString())) {
						value = Integer.parseInt(editText.getText().toString());
					}
					switch (i + 1) {
					case 1:
						if (value >= 1) {
							runtimeConfig.setConfig("kline_index_macd1", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数S的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于1");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					case 2:
						if (value >= 1) {
							runtimeConfig.setConfig("kline_index_macd2", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数L的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于1");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					case 3:
						if (value >= 1) {
							runtimeConfig.setConfig("kline_index_macd3", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数M的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于1");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					default:
						break;
					}
				} else {
					isRightValue = false;
				}
			}

			break;
		// KDJ: N needs at least 1, M1 and M2 at least 2.
		case 6:
			for (int i = start; i < layoutCount[currentPosition]; i++) {
				value = 0;
				EditText editText = editTextList.get(i);
				if (!isWarnShow) {
					if (!Tool.isEmpty(editText.getText().toString())) {
						value = Integer.parseInt(editText.getText().toString());
					}
					switch (i + 1) {
					case 1:
						if (value >= 1) {
							runtimeConfig.setConfig("kline_index_kdj1", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数N的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于1");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					case 2:
						// A value of exactly 2 passes, since the test is greater than or equal; 1
						// is rejected with the range shown as 2 or more.
						if (value >= 2) {
							runtimeConfig.setConfig("kline_index_kdj2", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数M1的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于2");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					case 3:
						if (value >= 2) {
							runtimeConfig.setConfig("kline_index_kdj3", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数M2的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于2");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					default:
						break;
					}
				} else {
					isRightValue = false;
				}
			}

			break;
		// RSI: both periods need at least 2. Example: fields "6" and "1" write rsi1, reject N2
		// with a dialog, and return false.
		case 7:
			for (int i = start; i < layoutCount[currentPosition]; i++) {
				value = 0;
				EditText editText = editTextList.get(i);
				if (!isWarnShow) {
					if (!Tool.isEmpty(editText.getText().toString())) {
						value = Integer.parseInt(editText.getText().toString());
					}
					switch (i + 1) {
					case 1:
						if (value >= 2) {
							runtimeConfig.setConfig("kline_index_rsi1", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数N1的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于2");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					case 2:
						if (value >= 2) {
							runtimeConfig.setConfig("kline_index_rsi2", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数N2的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于2");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					default:
						break;
					}
				} else {
					isRightValue = false;
				}
			}

			break;
		// WR shows one row, so the loop visits only i = 0 and only kline_index_wr1 is written
		// here.
		case 8:
			for (int i = start; i < layoutCount[currentPosition]; i++) {
				value = 0;
				EditText editText = editTextList.get(i);
				if (!isWarnShow) {
					if (!Tool.isEmpty(editText.getText().toString())) {
						value = Integer.parseInt(editText.getText().toString());
					}
					switch (i + 1) {
					case 1:
						if (value >= 2) {
							runtimeConfig.setConfig("kline_index_wr1", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数N的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于2");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					default:
						break;
					}
				} else {
					isRightValue = false;
				}
			}

			break;
		// ATR has one row, stored under kline_set_atr with no numeric suffix; it needs at least 1.
		case 9:
		
			for (int i = start; i < layoutCount[currentPosition]; i++) {
				value = 0;
				EditText editText = editTextList.get(i);
				if (!isWarnShow) {
					if (!Tool.isEmpty(editText.getText().toString())) {
						value = Integer.parseInt(editText.getText().toString());
					}
					switch (i + 1) {
					case 1:
						if (value >= 1) {
							runtimeConfig.setConfig("kline_set_atr", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数N的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于1");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					default:
						break;
					}
				} else {
					isRightValue = false;
				}
			}
			break;
		// DMI: N and M each need at least 1.
		case 10:
			for (int i = start; i < layoutCount[currentPosition]; i++) {
				value = 0;
				EditText editText = editTextList.get(i);
				if (!isWarnShow) {
					if (!Tool.isEmpty(editText.getText().toString())) {
						value = Integer.parseInt(editText.getText().toString());
					}
					switch (i + 1) {
					case 1:
						if (value >= 1) {
							runtimeConfig.setConfig("kline_index_dmi1", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数N的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于1");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					case 2:
						if (value >= 1) {
							runtimeConfig.setConfig("kline_index_dmi2", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数M的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于1");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;

					default:
						break;
					}
				} else {
					isRightValue = false;
				}
			}

			break;

		// CCI: one row with a minimum of 1.
		case 11:
		
			for (int i = start; i < layoutCount[currentPosition]; i++) {
				value = 0;
				EditText editText = editTextList.get(i);
				if (!isWarnShow) {
					if (!Tool.isEmpty(editText.getText().toString())) {
						value = Integer.parseInt(editText.getText().toString());
					}
					switch (i + 1) {
					case 1:
						if (value >= 1) {
							runtimeConfig.setConfig("kline_index_cci1", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数N的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于1");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					default:
						break;
					}
				} else {
					isRightValue = false;
				}
			}
			break;
		// PSY: N and M each need at least 2.
		case 12:
			for (int i = start; i < layoutCount[currentPosition]; i++) {
				value = 0;
				EditText editText = editTextList.get(i);
				if (!isWarnShow) {
					if (!Tool.isEmpty(editText.getText().toString())) {
						value = Integer.parseInt(editText.getText().toString());
					}
					switch (i + 1) {
					case 1:
						if (value >= 2) {
							runtimeConfig.setConfig("kline_index_psy1", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数N的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于2");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					case 2:
						if (value >= 2) {
							runtimeConfig.setConfig("kline_index_psy2", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数M的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于2");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;

					default:
						break;
					}
				} else {
					isRightValue = false;
				}
			}

			break;

		// DMA: SHORT and M need at least 2 and LONG at least 10.
		case 13:
			for (int i = start; i < layoutCount[currentPosition]; i++) {
				value = 0;
				EditText editText = editTextList.get(i);
				if (!isWarnShow) {
					if (!Tool.isEmpty(editText.getText().toString())) {
						value = Integer.parseInt(editText.getText().toString());
					}
					switch (i + 1) {
					case 1:
						if (value >= 2) {
							runtimeConfig.setConfig("kline_index_dma1", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数SHORT的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于2");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					case 2:
						// Example: LONG = 9 is rejected even though SHORT passed; kline_index_dma1
						// was already set and is saved with the rest by saveConfig.
						if (value >= 10) {
							runtimeConfig.setConfig("kline_index_dma2", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数LONG的值:" + value + "无效" + "\n" 
								+ " 有效范围：大于等于10");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					case 3:
						if (value >= 2) {
							runtimeConfig.setConfig("kline_index_dma3", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数M的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于2");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;

					default:
						break;
					}
				} else {
					isRightValue = false;
				}
			}

			break;
		// VR: one row with a minimum of 5; the reset default is 26.
		case 14:
			for (int i = start; i < layoutCount[currentPosition]; i++) {
				value = 0;
				EditText editText = editTextList.get(i);
				if (!isWarnShow) {
					if (!Tool.isEmpty(editText.getText().toString())) {
						value = Integer.parseInt(editText.getText().toString());
					}
					switch (i + 1) {
					case 1:
						if (value >= 5) {
							runtimeConfig.setConfig("kline_index_vr1", editText.getText().toString());
						} else {
							isWarnShow = true;
							isRightValue = false;
							FutureTradeDialog.getInstance().showDialog(KlineSetActivity.this, 7, "参数N的值:" + value + "无效" + "\n"
									+ " 有效范围：大于等于5");
							FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									isWarnShow = false;
								}
							});
						}
						break;
					default:
						break;
					}
				} else {
					isRightValue = false;
				}
			}

			break;

		}
		// Persists whatever setConfig calls ran in this pass, including those made before a
		// rejection; it runs whether or not any field failed.
		runtimeConfig.saveConfig();
		// True only when no field failed and no dialog was already showing at the start; the save
		// button finishes the activity on true.
		return isRightValue;
	}

	/**
	 * Index of the selected indicator tab, read from the tag set on its TextView. The default is
	 * 0, which is the MA tab that onWellebexCreate highlights and fills. saveData, loadData and the
	 * reset button all switch on this index, so their case numbers must follow the viewList order.
	 */
	int currentPosition;

	/**
	 * Handles taps on the fifteen tabs, the only views registered with this listener, so the casts
	 * to TextView and Integer hold. It greys out all tabs, highlights the tapped one, takes its
	 * tag as currentPosition and reloads the fields, which replaces any unsaved text with the
	 * stored values of the new tab. Example: tapping the RSI tab (tag 7) shows two rows labelled
	 * N1 and N2 holding the kline_index_rsi values.
	 */
	@Override
	public void onClick(View v) {
		// Resets each tab to the unselected text and background colours before marking the tapped
		// one, so only one tab stays highlighted.
		for (int i = 0; i < viewList.size(); i++) {
			viewList.get(i).setTextColor(
					WinnerApplication.getInstance().getResources().getColor(R.color._333333));
			viewList.get(i).setBackgroundColor(
					WinnerApplication.getInstance().getResources().getColor(R.color._f4f4f4));
		}
		((TextView) v).setTextColor(WinnerApplication.getInstance().getResources().getColor(R.color._EB3349));
		// Theme "1" swaps the selected text colour; the white background set next is the same for
		// both themes.
		if ("1".equals(app_theme_style)) {
			((TextView) v).setTextColor(WinnerApplication.getInstance().getResources()
					.getColor(R.color._3491f6));
		}
		v.setBackgroundColor(WinnerApplication.getInstance().getResources().getColor(R.color._ffffff));
		// The tag is the tab's index in viewList, set in onWellebexCreate; it must be assigned
		// before loadData, which switches on it.
		currentPosition = (Integer) v.getTag();
		loadData();
	}

	/**
	 * Prepares the shared rows for the tab in currentPosition: shows as many rows as the tab has
	 * parameters, relabels them, fills them from RuntimeConfig through setDataToEditText and
	 * attaches that tab's extra watchers. The row counts must match saveData's layoutCount table,
	 * because saveData reads exactly that many fields. An index outside 0 to 14 matches no case
	 * and leaves the rows as they were.
	 */
	private void loadData() {
		RuntimeConfig runtimeConfig = WinnerApplication.getInstance().getRuntimeConfig();
		switch (currentPosition) {
		case 0:
			// Eight rows; fields 1 to 8 map to kline_set_ma1 to kline_set_ma8 in the same order
			// saveData writes them.
			setValueLayout(8);
			valueLabel1.setText("参数N1");
			valueLabel2.setText("参数N2");
			valueLabel3.setText("参数N3");
			valueLabel4.setText("参数N4");
			valueLabel5.setText("参数N5");
			valueLabel6.setText("参数N6");
			valueLabel7.setText("参数N7");
			valueLabel8.setText("参数N8");
			int value1 = runtimeConfig.getConfigInt("kline_set_ma1");
			int value2 = runtimeConfig.getConfigInt("kline_set_ma2");
			int value3 = runtimeConfig.getConfigInt("kline_set_ma3");
			int value4 = runtimeConfig.getConfigInt("kline_set_ma4");
			int value5 = runtimeConfig.getConfigInt("kline_set_ma5");
			int value6 = runtimeConfig.getConfigInt("kline_set_ma6");
			int value7 = runtimeConfig.getConfigInt("kline_set_ma7");
			int value8 = runtimeConfig.getConfigInt("kline_set_ma8");
			setDataToEditText(value1, maValue1);
			setDataToEditText(value2, maValue2);
			setDataToEditText(value3, maValue3);
			setDataToEditText(value4, maValue4);
			setDataToEditText(value5, maValue5);
			setDataToEditText(value6, maValue6);
			setDataToEditText(value7, maValue7);
			setDataToEditText(value8, maValue8);
			// setCustomEditText runs after the fill, so the stored values do not pass through the
			// watchers it adds; only later changes in rows 2 and 3 do.
			setCustomEditText();
			break;
		case 1:
			setValueLayout(8);
			valueLabel1.setText("参数N1");
			valueLabel2.setText("参数N2");
			valueLabel3.setText("参数N3");
			valueLabel4.setText("参数N4");
			valueLabel5.setText("参数N5");
			valueLabel6.setText("参数N6");
			valueLabel7.setText("参数N7");
			valueLabel8.setText("参数N8");
			int evalue1 = runtimeConfig.getConfigInt("kline_set_expma1");
			int evalue2 = runtimeConfig.getConfigInt("kline_set_expma2");
			int evalue3 = runtimeConfig.getConfigInt("kline_set_expma3");
			int evalue4 = runtimeConfig.getConfigInt("kline_set_expma4");
			int evalue5 = runtimeConfig.getConfigInt("kline_set_expma5");
			int evalue6 = runtimeConfig.getConfigInt("kline_set_expma6");
			int evalue7 = runtimeConfig.getConfigInt("kline_set_expma7");
			int evalue8 = runtimeConfig.getConfigInt("kline_set_expma8");
			setDataToEditText(evalue1, maValue1);
			setDataToEditText(evalue2, maValue2);
			setDataToEditText(evalue3, maValue3);
			setDataToEditText(evalue4, maValue4);
			setDataToEditText(evalue5, maValue5);
			setDataToEditText(evalue6, maValue6);
			setDataToEditText(evalue7, maValue7);
			setDataToEditText(evalue8, maValue8);
			// EXPMA gets setExpmaCustomEditText, which covers all eight fields with a limit of 2,
			// in place of setCustomEditText.
			setExpmaCustomEditText();
			break;
		case 2:
			// SAR shows three rows and attaches its own watchers to rows 2 and 3 below, with
			// limits 2 and 3, instead of calling setCustomEditText.
			setValueLayout(3);
			valueLabel1.setText("参数N");
			valueLabel2.setText("参数STEP");
			valueLabel3.setText("参数MVALUE");
			int pvalue1 = runtimeConfig.getConfigInt("kline_set_sar1");
			int pvalue2 = runtimeConfig.getConfigInt("kline_set_sar2");
			int pvalue3 = runtimeConfig.getConfigInt("kline_set_sar3");

			setDataToEditText(pvalue1, maValue1);
			setDataToEditText(pvalue2, maValue2);
			setDataToEditText(pvalue3, maValue3);

			// Watcher for the STEP row. Values up to minValue return early; text longer than three
			// characters with a larger value is replaced by minValue. Example: typing "1234" sets
			// the field to "2", while "0001" is left as it is because 1 is not above 2.
			maValue2.addTextChangedListener(new TextWatcher() {

				private int maxBitLength = 3;
				private int minValue = 2;
				private int value;

				public void afterTextChanged(Editable s) {

				}

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if (before <= 0 && count <= 0) {
						return;
					}
					if (Tool.isEmpty(s.toString())) {
						return;
					}
					value = Integer.parseInt(s.toString());
					if (value <= minValue) {
						return;
					}
					if (s.length() > maxBitLength && value > minValue) {

						maValue2.setText(minValue + "");
						maValue2.setSelection((minValue + "").length());
						return;
					}
				}
			});
			// Watcher for the MVALUE row, same logic with minValue 3: "5000" becomes "3", while a
			// three-character entry such as "500" is kept.
			maValue3.addTextChangedListener(new TextWatcher() {

				private int maxBitLength = 3;
				private int minValue = 3;
				private int value;

				public void afterTextChanged(Editable s) {

				}

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if (before <= 0 && count <= 0) {
						return;
					}
					if (Tool.isEmpty(s.toString())) {
						return;
					}
					value = Integer.parseInt(s.toString());
					if (value <= minValue) {
						return;
					}
					if (s.length() > maxBitLength && value > minValue) {

						maValue3.setText(minValue + "");
						maValue3.setSelection((minValue + "").length());
						return;
					}
				}
			});
			break;
		case 3:
			setValueLayout(3);
			valueLabel1.setText("参数N");
			valueLabel2.setText("参数M");
			valueLabel3.setText("参数P");
			int qvalue1 = runtimeConfig.getConfigInt("kline_index_boll1");
			int qvalue2 = runtimeConfig.getConfigInt("kline_index_boll2");
			int qvalue3 = runtimeConfig.getConfigInt("kline_index_boll3");
			// Here the watchers are attached before the fill, so the stored BOLL values pass
			// through them; an int of up to three digits, such as the default 20, is kept because
			// the rewrite needs more than three characters.
			setCustomEditText();
			setDataToEditText(qvalue1, maValue1);
			setDataToEditText(qvalue2, maValue2);
			setDataToEditText(qvalue3, maValue3);

			break;
		case 4:
			// Six rows for PUBU, matching layoutCount[4]; rows 7 and 8 are hidden.
			setValueLayout(6);
			valueLabel1.setText("参数M1");
			valueLabel2.setText("参数M2");
			valueLabel3.setText("参数M3");
			valueLabel4.setText("参数M4");
			valueLabel5.setText("参数M5");
			valueLabel6.setText("参数M6");

			int rvalue1 = runtimeConfig.getConfigInt("kline_set_pubu1");
			int rvalue2 = runtimeConfig.getConfigInt("kline_set_pubu2");
			int rvalue3 = runtimeConfig.getConfigInt("kline_set_pubu3");
			int rvalue4 = runtimeConfig.getConfigInt("kline_set_pubu4");
			int rvalue5 = runtimeConfig.getConfigInt("kline_set_pubu5");
			int rvalue6 = runtimeConfig.getConfigInt("kline_set_pubu6");

			setDataToEditText(rvalue1, maValue1);
			setDataToEditText(rvalue2, maValue2);
			setDataToEditText(rvalue3, maValue3);
			setDataToEditText(rvalue4, maValue4);
			setDataToEditText(rvalue5, maValue5);
			setDataToEditText(rvalue6, maValue6);
			setCustomEditText();
			break;
		case 5:
			setValueLayout(3);
			valueLabel1.setText("参数S");
			valueLabel2.setText("参数L");
			valueLabel3.setText("参数M");
			int svalue1 = runtimeConfig.getConfigInt("kline_index_macd1");
			int svalue2 = runtimeConfig.getConfigInt("kline_index_macd2");
			int svalue3 = runtimeConfig.getConfigInt("kline_index_macd3");

			setDataToEditText(svalue1, maValue1);
			setDataToEditText(svalue2, maValue2);
			setDataToEditText(svalue3, maValue3);
			setCustomEditText();
			break;
		case 6:
			setValueLayout(3);
			valueLabel1.setText("参数N");
			valueLabel2.setText("参数M1");
			valueLabel3.setText("参数M2");
			int tvalue1 = runtimeConfig.getConfigInt("kline_index_kdj1");
			int tvalue2 = runtimeConfig.getConfigInt("kline_index_kdj2");
			int tvalue3 = runtimeConfig.getConfigInt("kline_index_kdj3");

			setDataToEditText(tvalue1, maValue1);
			setDataToEditText(tvalue2, maValue2);
			setDataToEditText(tvalue3, maValue3);
			setCustomEditText();
			break;
		case 7:
			setValueLayout(2);
			valueLabel1.setText("参数N1");
			valueLabel2.setText("参数N2");
			
			int uvalue1 = runtimeConfig.getConfigInt("kline_index_rsi1");
			int uvalue2 = runtimeConfig.getConfigInt("kline_index_rsi2");

			setDataToEditText(uvalue1, maValue1);
			setDataToEditText(uvalue2, maValue2);
			setCustomEditText();
			break;
		case 8:
			// One row for WR, matching layoutCount[8]; only kline_index_wr1 is shown and edited.
			setValueLayout(1);
			valueLabel1.setText("参数N");
			
			int vvalue1 = runtimeConfig.getConfigInt("kline_index_wr1");
			int vvalue2 = runtimeConfig.getConfigInt("kline_index_wr2");

			setDataToEditText(vvalue1, maValue1);
			setCustomEditText();
			break;
		case 9:
			setValueLayout(1);
			valueLabel1.setText("参数N");
			int watrvalue1 = runtimeConfig.getConfigInt("kline_set_atr");
			setDataToEditText(watrvalue1, maValue1);
			setCustomEditText();
			break;
		case 10:
			setValueLayout(2);
			valueLabel1.setText("参数N");
			valueLabel2.setText("参数M");
			int wvalue1 = runtimeConfig.getConfigInt("kline_index_dmi1");
			int wvalue2 = runtimeConfig.getConfigInt("kline_index_dmi2");
			setDataToEditText(wvalue1, maValue1);
			setDataToEditText(wvalue2, maValue2);
			setCustomEditText();
			break;
		case 11:
			setValueLayout(1);
			valueLabel1.setText("参数N");
			int xvalue1 = runtimeConfig.getConfigInt("kline_index_cci1");
			setDataToEditText(xvalue1, maValue1);
			setCustomEditText();
			break;
		case 12:
			setValueLayout(2);
			valueLabel1.setText("参数N");
			valueLabel2.setText("参数M");
			int yvalue1 = runtimeConfig.getConfigInt("kline_index_psy1");
			int yvalue2 = runtimeConfig.getConfigInt("kline_index_psy2");
			setDataToEditText(yvalue1, maValue1);
			setDataToEditText(yvalue2, maValue2);
			setCustomEditText();
			break;
		// DMA's three rows take SHORT, LONG and M; rows 2 and 3 then get the setCustomEditText
		// watchers, so a four-digit LONG above 7 becomes "7".
		case 13:
			setValueLayout(3);
			valueLabel1.setText("参数SHORT");
			valueLabel2.setText("参数LONG");
			valueLabel3.setText("参数M");
			int fvalue1 = runtimeConfig.getConfigInt("kline_index_dma1");
			int fvalue2 = runtimeConfig.getConfigInt("kline_index_dma2");
			int fvalue3 = runtimeConfig.getConfigInt("kline_index_dma3");
			setDataToEditText(fvalue1, maValue1);
			setDataToEditText(fvalue2, maValue2);
			setDataToEditText(fvalue3, maValue3);
			setCustomEditText();
			break;
		case 14:
			setValueLayout(1);
			valueLabel1.setText("参数N");
			int gvalue1 = runtimeConfig.getConfigInt("kline_index_vr1");
			setDataToEditText(gvalue1, maValue1);
			setCustomEditText();
			break;
		}
	}

	/**
	 * Adds one watcher to each of the eight fields with minValue 2 and a three-character limit.
	 * Each returns early for values of 2 or less and replaces longer-than-three-character text
	 * holding a larger value with "2". addTextChangedListener adds to the watchers already on a
	 * field; it does not replace them.
	 */
	private void setExpmaCustomEditText() {
		maValue1.addTextChangedListener(new TextWatcher() {

			private int maxBitLength = 3;
			private int minValue = 2;
			private int value;

			public void afterTextChanged(Editable s) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Same guards as the other watchers: a change that neither removes nor inserts
				// characters, or text Tool.isEmpty accepts, is not parsed.
				if (before <= 0 && count <= 0) {
					return;
				}
				if (Tool.isEmpty(s.toString())) {
					return;
				}
				value = Integer.parseInt(s.toString());
				// Small values, including leading-zero forms such as "0002", return here without a
				// rewrite.
				if (value <= minValue) {
					return;
				}
				// Example: "1200" has four characters and a value above 2, so the field is set to
				// "2" and the cursor placed after it; the nested change then sees value 2 and
				// returns at the check above.
				if (s.length() > maxBitLength && value > minValue) {

					maValue1.setText(minValue + "");
					maValue1.setSelection((minValue + "").length());
					return;
				}
			}
		});
		// Second-field copy with minValue 2; a three-digit entry such as "999" is kept because the
		// length test needs more than three characters.
		maValue2.addTextChangedListener(new TextWatcher() {

			private int maxBitLength = 3;
			private int minValue = 2;
			private int value;

			public void afterTextChanged(Editable s) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (before <= 0 && count <= 0) {
					return;
				}
				if (Tool.isEmpty(s.toString())) {
					return;
				}
				value = Integer.parseInt(s.toString());
				if (value <= minValue) {
					return;
				}
				if (s.length() > maxBitLength && value > minValue) {
					maValue2.setText(minValue + "");
					maValue2.setSelection((minValue + "").length());
					return;
				}
			}
		});
		// Third-field copy; the text and cursor changes apply to maValue3 only.
		maValue3.addTextChangedListener(new TextWatcher() {

			private int maxBitLength = 3;
			private int minValue = 2;
			private int value;

			public void afterTextChanged(Editable s) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (before <= 0 && count <= 0) {
					return;
				}
				if (Tool.isEmpty(s.toString())) {
					return;
				}
				value = Integer.parseInt(s.toString());
				if (value <= minValue) {
					return;
				}
				if (s.length() > maxBitLength && value > minValue) {
					maValue3.setText(minValue + "");
					maValue3.setSelection((minValue + "").length());
					return;
				}
			}
		});
		maValue4.addTextChangedListener(new TextWatcher() {

			private int maxBitLength = 3;
			private int minValue = 2;
			private int value;

			public void afterTextChanged(Editable s) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (before <= 0 && count <= 0) {
					return;
				}
				if (Tool.isEmpty(s.toString())) {
					return;
				}
				value = Integer.parseInt(s.toString());
				if (value <= minValue) {
					return;
				}
				if (s.length() > maxBitLength && value > minValue) {
					maValue4.setText(minValue + "");
					maValue4.setSelection((minValue + "").length());
					return;
				}
			}
		});
		maValue5.addTextChangedListener(new TextWatcher() {

			private int maxBitLength = 3;
			private int minValue = 2;
			private int value;

			public void afterTextChanged(Editable s) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (before <= 0 && count <= 0) {
					return;
				}
				if (Tool.isEmpty(s.toString())) {
					return;
				}
				value = Integer.parseInt(s.toString());
				if (value <= minValue) {
					return;
				}
				if (s.length() > maxBitLength && value > minValue) {
					maValue5.setText(minValue + "");
					maValue5.setSelection((minValue + "").length());
					return;
				}
			}
		});
		maValue6.addTextChangedListener(new TextWatcher() {

			private int maxBitLength = 3;
			private int minValue = 2;
			private int value;

			public void afterTextChanged(Editable s) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (before <= 0 && count <= 0) {
					return;
				}
				if (Tool.isEmpty(s.toString())) {
					return;
				}
				value = Integer.parseInt(s.toString());
				if (value <= minValue) {
					return;
				}
				if (s.length() > maxBitLength && value > minValue) {

					maValue6.setText(minValue + "");
					maValue6.setSelection((minValue + "").length());
					return;
				}
			}
		});
		maValue7.addTextChangedListener(new TextWatcher() {

			private int maxBitLength = 3;
			private int minValue = 2;
			private int value;

			public void afterTextChanged(Editable s) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (before <= 0 && count <= 0) {
					return;
				}
				if (Tool.isEmpty(s.toString())) {
					return;
				}
				value = Integer.parseInt(s.toString());
				if (value <= minValue) {
					return;
				}
				if (s.length() > maxBitLength && value > minValue) {
					maValue7.setText(minValue + "");
					maValue7.setSelection((minValue + "").length());
					return;
				}
			}
		});
		// Eighth-field copy; on the call from loadData the EXPMA value, such as the default 360,
		// is filled before this watcher is added, so it does not pass through it.
		maValue8.addTextChangedListener(new TextWatcher() {

			private int maxBitLength = 3;
			private int minValue = 2;
			private int value;

			public void afterTextChanged(Editable s) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (before <= 0 && count <= 0) {
					return;
				}
				if (Tool.isEmpty(s.toString())) {
					return;
				}
				value = Integer.parseInt(s.toString());
				if (value <= minValue) {
					return;
				}
				if (s.length() > maxBitLength && value > minValue) {
					maValue8.setText(minValue + "");
					maValue8.setSelection((minValue + "").length());
					return;
				}
			}
		});

	}

	/**
	 * Shows rows 0 to count - 1 and hides the rest with GONE, so hidden rows take no space. A
	 * count above 8 shows all rows; count must not be negative, since the second loop would then
	 * start at a negative list index. Example: count 3 shows rows 1 to 3 and hides rows 4 to 8.
	 */
	public void setValueLayout(int count) {
		for (int i = 0; i < count && i < layoutList.size(); i++) {
			layoutList.get(i).setVisibility(View.VISIBLE);
		}
		for (int i = count; i < layoutList.size(); i++) {
			layoutList.get(i).setVisibility(View.GONE);
		}
	}

	/**
	 * Adds a watcher with minValue 7 to rows 2 and 3. Each leaves values of 7 or less and any text
	 * of up to three characters unchanged, and replaces longer text holding a larger value with
	 * "7". loadData calls it for every tab except EXPMA and SAR.
	 */
	public void setCustomEditText() {
		maValue2.addTextChangedListener(new TextWatcher() {

			private int maxBitLength = 3;
			private int minValue = 7;
			private int value;

			public void afterTextChanged(Editable s) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (before <= 0 && count <= 0) {
					return;
				}
				if (Tool.isEmpty(s.toString())) {
					return;
				}
				value = Integer.parseInt(s.toString());
				// Example: "0006" returns here unchanged, since 6 is not above 7.
				if (value <= minValue) {
					return;
				}
				// Example: typing a fourth digit to make "1000" sets the field to "7"; the nested
				// change parses 7 and returns at the check above.
				if (s.length() > maxBitLength && value > minValue) {

					maValue2.setText(minValue + "");
					maValue2.setSelection((minValue + "").length());
					return;
				}
			}
		});
		// Row 3's copy with the same limit; on one-row or two-row tabs row 3 is hidden, but the
		// watcher is still attached to the field.
		maValue3.addTextChangedListener(new TextWatcher() {

			private int maxBitLength = 3;
			private int minValue = 7;
			private int value;

			public void afterTextChanged(Editable s) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (before <= 0 && count <= 0) {
					return;
				}
				if (Tool.isEmpty(s.toString())) {
					return;
				}
				value = Integer.parseInt(s.toString());
				if (value <= minValue) {
					return;
				}
				if (s.length() > maxBitLength && value > minValue) {

					maValue3.setText(minValue + "");
					maValue3.setSelection((minValue + "").length());
					return;
				}
			}
		});
	}

	/**
	 * Sees touches before the views get them. On a finger-down outside the focused input field the
	 * soft keyboard is hidden, and the event is still passed on through super, so the tapped view
	 * handles it. Other actions are offered to the window's view tree first; when nothing there
	 * consumes them, super.dispatchTouchEvent gets them.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// 获得当前得到焦点的View
			View v = getCurrentFocus();
			// getCurrentFocus may return null; isShouldHideInput returns false for null and for
			// views that are not EditText, so v is non-null inside this branch.
			if (isShouldHideInput(v, event)) {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				// getSystemService can return null; the check skips hiding the keyboard in that
				// case.
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
			// This method does not consume the down event itself; super decides, which keeps tab
			// taps and button clicks working after the keyboard is hidden.
			return super.dispatchTouchEvent(event);
		}
		if (getWindow().superDispatchTouchEvent(event)) {
			return true;
		}
		return super.dispatchTouchEvent(event);
	}

	/**
	 * Decides whether a touch falls outside the focused input field. It takes the field's top-left
	 * corner in window coordinates and compares the event position with the field's rectangle
	 * using strict bounds, so a touch exactly on an edge counts as outside. Example: a field at
	 * (40, 300) sized 200 by 60 keeps the keyboard for a touch at (100, 330) and hides it for one
	 * at (100, 400).
	 */
	public boolean isShouldHideInput(View v, MotionEvent event) {
		if (v != null && (v instanceof EditText)) {
			int[] leftTop = { 0, 0 };
			// 获取输入框当前的location位置
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			if (event.getX() > left && event.getX() < right && event.getY() > top
					&& event.getY() < bottom) {
				// 点击的是输入框区域，保留点击EditText的事件
				return false;
			} else {
				return true;
			}
		}
		// No focused field, or a focused view that is not an EditText, leaves the keyboard as it
		// is.
		return false;
	}

	/**
	 * Returns a fixed title string, the same whichever indicator tab is selected.
	 */
	@Override
	public CharSequence getCustomeTitle() {
		return "指标参数修改";
	}

	@Override
	protected boolean isNeedTopJiange() {
		return true;
	}
}
