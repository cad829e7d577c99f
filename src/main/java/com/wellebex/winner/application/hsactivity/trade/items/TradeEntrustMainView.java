/*
 * A base LinearLayout for trade entry forms, where a subclass supplies a layout id and overrides
 * the find* lookups that map a Label to a widget. The shared setters and getters all route through
 * those lookups and do nothing, or return null, when a lookup returns null. watchTextLength
 * registers an EditText and attaches a TextViewWatcher whose listener finds its field again
 * through listenerTextMap, then calls onEditTextChanged. For the trade code field, that fires
 * QUERY_CODE once the input reaches getCodeLength(). All actions leave through notifyAction to one
 * listener, and setting that listener immediately sends VIEW_INIT.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.function.TextViewWatcher;
import com.wellebex.winner.application.hsactivity.base.hsinterface.TextSizeListener;
import com.wellebex.winner.application.hsactivity.trade.base.model.Action;
import com.wellebex.winner.application.hsactivity.trade.base.model.Label;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 交易委托主view
 */
public class TradeEntrustMainView extends LinearLayout {
	
	/**
	 * Null until setOnEntrustViewActionListener is called; until then notifyAction drops every
	 * action.
	 */
	protected OnEntrustViewActionListener actionListener;
	/**
	 * Created on first use by setLabelValue, it holds values only for labels that have no input
	 * view, so that getLabelValue can still return them.
	 */
	private Map<Label, String> labelValues;
	
	public static interface OnEntrustViewActionListener {
		/**
		 * 通知
		 * @param action 执行的动作
		 */
		void onAction(Action action);
	}
	
	/**
	 * Both constructors inflate first and then call initViews, so an initViews override can
	 * already find the inflated children. Both overrides run from the constructor, before any
	 * subclass field initializers, so they must not depend on those fields.
	 */
	public TradeEntrustMainView(Context context) {
		super(context);
		inflateLayout();
		initViews();
	}
	
	public TradeEntrustMainView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateLayout();
		initViews();
	}
	
	protected void initViews() {
	}
	
	/**
	 * 布局资源id，返回-1时不加载布局
	 * @return
	 */
	protected int getLayoutId() {
		// The default -1 makes inflateLayout skip inflation, leaving the view empty unless a
		// subclass returns a real layout.
		return -1;
	}
	
	/**
	 * 加载布局
	 */
	private void inflateLayout() {
		int layoutId = getLayoutId();
		if (layoutId != -1) {
			// Passing this as the root attaches the inflated children directly to this layout.
			inflate(getContext(), layoutId, this);
		}
	}
	
	/**
	 * 检测EditText中的数字合法性
	 * @param editText
	 * @return
	 */
	public final boolean isValidNumber(EditText editText) {
		// A null field counts as invalid rather than throwing.
		if (editText == null) {
			return false;
		}
		
		double number;
		try {
			// Any parse failure, including empty text, lands in the catch and returns false.
			number = Double.parseDouble(editText.getText().toString());
			// Magnitudes below 0.0001 count as zero and are rejected, so "0" and "0.00001" both
			// return false.
			if (number > -0.0001 && number < 0.0001) {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
		
		// Past the zero check, this rejects the remaining negatives, for example "-3" parses to
		// -3.0 and fails here.
		if (number <= -0.0001) {
			return false;
		}
		
		// The text is split on literal dots and every part must pass Tool.isNumeric. For "12.5"
		// the parts are "12" and "5", while "1e3" parses to 1000 but reaches the check as the
		// single part "1e3".
		String[] arrays = editText.getText().toString().split("\\.");
		for (int i = 0; i < arrays.length; i++) {
			if (!Tool.isNumeric(arrays[i]))
				return false;
		}
		
		return true;
	}
	
	/**
	 * 根据业务标识设置TextView内容
	 */
	public final void setLabelNumber(Label label, int resId) {
		// Uses findLabelView, the display label, whereas setLabelNumberInView targets the input
		// view from findTextView.
		TextView textView = findLabelView(label);
		if (textView != null) {
			textView.setText(resId);
		}
	}

	public final void setLabelText(Label label, CharSequence text) {
		TextView textView = findLabelView(label);
		if (textView != null) {
			textView.setText(text);
		}
	}
	
	public String getLabelText(Label label) {
		TextView tv = findLabelView(label);
		if (tv != null)
			return tv.getText().toString();
		else
			return null;
	}
	
	/**
	 * 根据业务标识设置输入框内容
	 */
	public final void setLabelNumberInView(Label label, int resId) {
		TextView textView = findTextView(label);
		if (textView != null) {
			textView.setText(resId);
		}
	}
	
	
	public final void setLabelAdapter(Label label, SpinnerAdapter adapter) {
		Spinner spinner = findSpinner(label);
		if (spinner != null) {
			spinner.setAdapter(adapter);
		}
	}
	
	/**
	 * 根据业务标识设置输入框内容
	 */
	public final void setLabelTextInView(Label label, CharSequence text) {
		TextView textView = findTextView(label);
		if (textView != null) {
			textView.setText(text);
		}
	}
	
	
	/**
	 * Every find* lookup returns null here, so on this class alone all Label-based setters are
	 * no-ops and the getters return null; subclasses override the lookups they support.
	 */
	public TableRow findTableRow(Label label) {
		return null;
	}
	
	public Spinner findSpinner(Label label) {
		return null;
	}
	
	public Button findButton(Label label) {
		return null;
	}
	
	public TextView findLabelView(Label label) {
		return null;
	}
	
	/***
	 * 根据业务标识查找输入框
	 * @param label
	 * @return
	 */
	public TextView findTextView(Label label) {
		return null;
	}	
	
	public RadioGroup findRadioGroup(Label label) {
		return null;
	}
	
	public CheckBox findCheckBox(Label label) {
		return null;
	}
	
	public LinearLayout findLinearLayout(Label label) {
		return null;
	}
	

	public boolean isEnabledState() {
		return true;
	}
	
	// <-- 视图状态
	
	
	// --> 数据变更监听
	
	private List<EditText> editTexts;
	
	/**
	 * Returns null until the first addEditText call, and otherwise returns the live list rather
	 * than a copy.
	 */
	public final List<EditText> getEditTexts() {
		return editTexts;
	}
	
	/**
	 * 添加EditText到管理器
	 * @param editText
	 */
	protected final void addEditText(EditText editText) {
		if (editTexts == null) {
			editTexts = new ArrayList<EditText>();
		}
		
		// Duplicates are not filtered, so watching the same field twice lists it twice.
		editTexts.add(editText);
	}
	
	/**
	 * <p>
	 * 自动添加TextViewWatcher
	 * TextViewWatcher使用listenerTextMap，根据发生变化的TextSizeListener,获取此监听器对应的EditText
	 * </p>
	 * @param editText 被观察的EditText
	 * @param maxLength 限制长度
	 */
	protected final void watchTextLength(EditText editText, int maxLength) {
		if (editText == null) {
			return;
		}		
		addEditText(editText);

		// The map is keyed by this listener instance itself, so inside handler the name this
		// refers to the listener and the lookup returns the field that the listener was built for.
		TextSizeListener listener = new TextSizeListener() {
			public void handler(CharSequence content) {
				if (listenerTextMap == null || listenerTextMap.size() == 0) {
					return;
				}
				
				EditText editText = listenerTextMap.get(this);								
				
				onEditTextChanged(editText, content);
			}
		};
		
		// The watcher enforces maxLength and forwards content changes to the listener.
		TextViewWatcher watcher = new TextViewWatcher(maxLength, 100);
		watcher.setTextSizeListener(listener);
		editText.addTextChangedListener(watcher);
		
		// 保存TextSizeListener->EditText映射
		putListenerText(listener, editText);
	}
	
	/**
	 * Asks the page to look up the code entered (as a complete code typed in does).
	 */
	protected final void requestHqCodeInfo() {
		notifyAction(Action.QUERY_CODE);
	}

	/**
	 * 输入框内容变化时回调，子类可覆盖
	 * @param editText 发生变化的EditText
	 * @param content 输入框内容
	 */
	protected void onEditTextChanged(EditText editText, CharSequence content) {
		// Only the trade code field triggers lookups. With the default length 6, "60000" calls
		// onCodeInvalid and "600000" sends QUERY_CODE.
		if (editText.getId() == R.id.trade_code) {
			if (content.length() == getCodeLength()) {
				notifyAction(Action.QUERY_CODE);
			}
			else {
				onCodeInvalid();
			}
		}
	}
	
	/**
	 * 当股票代码无效时调用。
	 */
	protected void onCodeInvalid() {};
	
	/**
	 * 绑定Spinner的值改变监听器
	 * @param spinner Spinner（下拉框）
	 */
	protected final void bindSpinnerListener(Spinner spinner) {
		if (spinner == null) {
			return;
		}
	
		// One shared listener serves every bound spinner, so an onItemSelected override must tell
		// the spinners apart by the parent argument.
		spinner.setOnItemSelectedListener(itemSelectedListener);
	}
	
	/**
	 * 此类用于处理spinner相应逻辑
	 */
	private AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			TradeEntrustMainView.this.onItemSelected(parent, position);
		};
		
		public void onNothingSelected(AdapterView<?> parent) {
		};
	};
	
	/**
	 * 选项改变的时候事件，每个控件具体执行逻辑在此方法中
	 */
	protected void onItemSelected(AdapterView<?> parent, int pos) {
		
	}
	
	/**
	 * 此Map用于存放文本改变监听器及对应的输入框
	 */
	Map<TextSizeListener, EditText> listenerTextMap;
	
	/**
	 * 保存TextSizeListener->EditText映射
	 */
	private void putListenerText(TextSizeListener listener, EditText editText) {
		if (listener == null || editText == null) {
			return;
		}
		
		if (listenerTextMap == null) {
			// An anonymous listener keeps Object equality, so each entry is matched by identity.
			listenerTextMap = new HashMap<TextSizeListener, EditText>(10);
		}
		listenerTextMap.put(listener, editText);
	}
	
	// <-- 数据变更监听
	
	// --> 数据设置
	
	public String getLabelValue(Label label) {
		// An input view for the label takes precedence; only when none exists is the stored map
		// value used, and null means the label was never set.
		TextView textView = findTextView(label);
		if (textView == null) {
			if (labelValues != null && labelValues.containsKey(label)) {
				return labelValues.get(label);
			}
			
			return null;
		}
		
		return textView.getText().toString();
	}
	
	/**
	 * With no input view, a null value removes the stored entry. With a view, null is shown as
	 * empty text.
	 */
	public void setLabelValue(Label label, String labelValue) {
		TextView textView = findTextView(label);
		if (textView == null) {
			if (labelValues == null) {
				labelValues = new HashMap<Label, String>(10);
			}
			
			if (labelValue == null) {
				labelValues.remove(label);
			}
			else {
				labelValues.put(label, labelValue);
			}
		}		
		else {
			textView.setText(labelValue == null ? "" : labelValue);
		}
	}
	

	
	// <-- 数据设置
	
	
	public void onClearData() {
		
	}

	// --> 交易view动作监听
	
	/**
	 * <p>
	 * 通知监听器（若有），进行相应动作
	 * </p>
	 * @param action 执行的动作
	 */
	protected final void notifyAction(Action action) {
		if (actionListener != null) {
			actionListener.onAction(action);
		}
	}
	
	/**
	 * 设置监听器后回调。
	 */
	protected void onViewInit() {
		notifyAction(Action.VIEW_INIT);
	}
	
	/**
	 * 设置监听器
	 * @param actionListener OnEntrustViewActionListener
	 */
	public final void setOnEntrustViewActionListener(OnEntrustViewActionListener actionListener) {
		this.actionListener = actionListener;
		
		// Setting the listener immediately fires onViewInit, so every call, including a repeated
		// one, sends VIEW_INIT to the new listener.
		onViewInit();
	}
	
	protected int getCodeLength() {
		// Code length used by onEditTextChanged to decide when a typed code is complete.
		return 6;
	}
	
	// <-- 交易view动作监听
}
