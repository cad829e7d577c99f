/*
 * Pairs a security code input with a name field, and fills the name from network lookups as the
 * code is typed. Each text change goes through the watcher to requestCode, which saves the text in
 * pendingText and the request id in requestId; the handler drops any reply whose event id differs.
 * A reply with function id 217 either fills the suggestion dropdown or, once the code reaches
 * codeLength characters, sets the name and calls OnCodeChanged. Blank or empty replies fall back
 * to further queries, ending in an ETF lookup with function id 6304. Replies change the UI through
 * post, and the listener gets doClear whenever the name is dropped.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.quote.StockInfo;
import com.wellebex.armo.sdk.common.busi.macs.MacsStockExQuery;
import com.wellebex.armo.sdk.common.busi.trade.etf.EtfCodeInfoQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.adapter.CodeSearchAdapter;
import com.wellebex.winner.application.hsactivity.base.function.TextViewWatcher;
import com.wellebex.winner.application.hsactivity.base.hsinterface.TextSizeListener;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;

import java.util.HashMap;

/**
 * <li>提供代码与名称互换功能</li>
 * <li>允许仅使用代码输入，此时根据输入的代码去网络查询对应的名称</li>
 */
public class LinkageViewGroup extends LinearLayout {

	/**
	 * Both constructors inflate the layout and wire the listeners through initView.
	 */
	public LinkageViewGroup(Context context) {
		super(context);
		initView(context);
	}

	public LinkageViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public void setCodeLabel(String text) {
		codeLabel.setText(text);
	}

	/**
	 * The listener gets OnCodeChanged when a lookup finds a name, and doClear when the code is
	 * cleared, cut below codeLength, or not found. Null is allowed, since every call to it is
	 * guarded.
	 */
	public void setStatusChangedListener(StatusChangedListener listener) {
		this.listener = listener;
	}

	public void setNameLabel(String text) {
		nameLabel.setText(text);
	}

	public void setNameText(String text){
		nameText.setText(text);
	}

	public AutoCompleteTextView getEditText() {
		return codeEdit;
	}

	/**
	 * Returns what the name field shows. It is empty after clear() or after any change that leaves
	 * the code shorter than codeLength.
	 */
	public String getName(){
		return nameText.getText().toString();
	}

	AutoCompleteTextView codeEdit;
	private TextView codeLabel;
	private TextView nameLabel;
	TextView nameText;
	/**
	 * Length at which the code counts as complete. For example, typing the sixth character of
	 * "123456" sets codeComplete, while five characters leave it false.
	 */
	int codeLength = 6;
	/**
	 * Read by the handler: when false, a 217 reply fills the suggestion dropdown; when true, its
	 * name is written into nameText.
	 */
	boolean codeComplete = false;

	/**
	 * Must run after inflate, because findViewById only finds inflated children. A threshold of 1
	 * shows suggestions after one character, and the dropdown is capped at a quarter of the screen
	 * height.
	 */
	private void initViews() {
		codeEdit = (AutoCompleteTextView) findViewById(R.id.code_et);
		codeLabel = (TextView) findViewById(R.id.code_label);
		nameLabel = (TextView) findViewById(R.id.name_label);
		nameText = (TextView) findViewById(R.id.name_et);
		codeEdit.setThreshold(1);
		codeEdit.setDropDownHeight(SplashActivity.getScreenHeight() / 4);
	}

	/**
	 * With isNeedClearCode false, only the name is emptied and the code stays.
	 */
	public void clear(boolean isNeedClearCode) {
		if(isNeedClearCode)
			codeEdit.setText("");
		nameText.setText("");
	}

	/**
	 * 验证两个编辑框中的内容是否都有效，有任何一个是空时，返回false
	 */
	public boolean validate() {
		// Checks stop at the first failure. An empty name means no lookup has filled it, so it is
		// reported as an invalid code rather than a missing one.
		if(TextUtils.isEmpty(codeEdit.getText())) {
			Tool.showToastRes(R.string.codeisnull);
			return false;
		}
		if(TextUtils.isEmpty(nameText.getText())) {
			Tool.showToastRes(R.string.codeisinvalidate);
			return false;
		}
		return true;
	}

	public String getCode() {
		return codeEdit.getText().toString();
	}

	/**
	 * Setting the text notifies the watcher added in initView, so a code set here takes the same
	 * path as typed input.
	 */
	public void setCode(String code) {
		codeEdit.setText(code);
	}

	/**
	 * Inflates linkage_view into this group before initViews looks up its children, then attaches
	 * the clear-button and text listeners.
	 */
	private void initView(Context context) {
		inflate(context, R.layout.linkage_view, this);
		initViews();

		// 给清除按钮监听点击事件
		findViewById(R.id.clear_code_img).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// On an empty code the button does nothing, so doClear only fires when there was a
				// code to clear.
				if (!TextUtils.isEmpty(codeEdit.getText())) {
					codeEdit.setText("");
					nameText.setText("");
					if (listener != null) {
						listener.doClear();
					}
				}
			}
		});

		TextViewWatcher watcher = new TextViewWatcher(3, 6);
		watcher.setTextSizeListener(new TextSizeListener() {
			@Override
			public void handler(CharSequence charSequence) {
				// Reset before any new request, so a fallback query never reuses an older code.
				// With empty text it stays null, and the handler sends no fallback queries.
				pendingText = null;
				if (charSequence.length() > 0) {
					requestCode(charSequence);// 上传服务器请求获取信息
				}
				codeComplete = false;
				// Only an exact length of 6 completes the code and hides the dropdown by giving it
				// height 0. Any other length restores the dropdown, empties the name and notifies
				// doClear.
				if (charSequence.length() == codeLength) {
					codeComplete = true;
					codeEdit.setDropDownHeight(0);
				} else {
					codeEdit.setDropDownHeight(SplashActivity.getScreenHeight() / 4);
					nameText.setText("");
					if (null != listener) {
						listener.doClear();
					}
				}
			}
		});

		codeEdit.addTextChangedListener(watcher);
	}

	/**
	 * Each call replaces requestId, so only the newest search's replies pass the id check in the
	 * handler.
	 */
	protected void requestCode(CharSequence s) {
		pendingText = s.toString();
		requestId = RequestAPI.searchStock(handler, 4, pendingText);
	}

	Handler handler = new HsHandler() {
		@Override
		public void hsHandleMessage(Message msg) {
			INetworkEvent event = (INetworkEvent) msg.obj;
			// Replies to superseded requests are ignored here.
			if (requestId != event.getEventId())
				return;
			if (event.getFunctionId() == 217) {
				// 查询股票信息
				final MacsStockExQuery query = new MacsStockExQuery(
						event.getMessageBody());
				if (query.getRowCount() >= 1) {
					query.setCount(0);
					final String text = query.getStockCode();
					// The name and adapter updates are posted to this view's message queue rather
					// than applied inside the handler callback.
					post(new Runnable() {
						@Override
						public void run() {
							if (query.getStockName().trim().length() > 0
									&& text.trim().length() > 0) {
								// An incomplete code shows the matches as suggestions. A complete
								// code takes the first row's name and passes the whole query to
								// the listener.
								if (!codeComplete) {
									showSearchResults(query);
								} else {
									nameText.setText(query.getStockName());
									if (null != listener) {
										listener.OnCodeChanged(query);
									}
								}
							} else {
								// A blank name or code in the reply triggers a second query for
								// the same text. Its new id replaces requestId, so that reply
								// passes the check.
								if (pendingText != null) {
									requestId = RequestAPI.requestStockQuery(pendingText, handler);
								}
							}
						}
					});

				} else if (query.getRowCount() <= 0) {
					// No rows from the search falls through to an ETF code lookup for the same
					// pending text.
					if (pendingText != null) {
						requestId = RequestAPI.requestEtfCodeInfo(pendingText, handler);
					}
				}
			} else if (event.getFunctionId() == 6304) {
				final EtfCodeInfoQuery query = new EtfCodeInfoQuery(event.getMessageBody());
				if (query.getRowCount() >= 1) {
					query.setRowIndex(0);
					final String text = query.getStockCode();
					post(new Runnable() {
						@Override
						public void run() {
							// The name from "stock_name" is shown even when blank. The listener is
							// told only when both name and code are non-blank; otherwise doClear
							// runs and a "no such security code" toast appears.
							nameText.setText(query.getStringValue("stock_name"));
							if (query.getStringValue("stock_name").trim().length() > 0
									&& text.trim().length() > 0) {
								if (listener != null) {
									listener.OnCodeChanged(query);
								}
							} else {
								notifyCleared(listener);
								Tool.showToast("无此证券代码");
							}
						}
					});
				} else if (query.getRowCount() <= 0) {
					// An empty ETF result ends the chain with doClear and a toast saying the
					// entered stock code does not exist.
					notifyCleared(listener);
					Tool.showToast("输入的股票代码不存在！");
				}
			}
		}

		@Override
		public void errorResult() {
		}
	};

	/**
	 * Takes the listener as a parameter and posts the call, so doClear runs on the view's queue
	 * with the listener passed at call time.
	 */
	protected void notifyCleared(final StatusChangedListener listener) {
		post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.doClear();
				}
			}
		});
	}

	/**
	 * Builds a map from code to StockInfo and a parallel list of "code-name" strings, such as
	 * "123456-Name", for the suggestion adapter.
	 */
	private void showSearchResults(MacsStockExQuery stockExQuery) {
		final HashMap<String, StockInfo> stocksMap = new HashMap<String, StockInfo>(stockExQuery.getRowCount());
		final String[] contents = new String[stockExQuery.getRowCount()];
		int i = 0;
		// Rewinds first, since the handler has already moved the cursor to read the first row.
		stockExQuery.rewind();
		while (stockExQuery.moveNext()) {
			StockInfo sost = new StockInfo(stockExQuery.getStockCode(), (short) stockExQuery.getStockType());
			sost.setStockName(stockExQuery.getStockName());
			// A duplicate code overwrites its earlier map entry, while contents still gets one
			// string per row.
			stocksMap.put(sost.getCode(), sost);
			contents[i] = stockExQuery.getStockCode() + "-" + stockExQuery.getStockName();
			i++;
		}
		CodeSearchAdapter codeSearchAdapter = new CodeSearchAdapter(getContext(), stocksMap, contents);
		// Filters by the current text before the adapter is set, so the dropdown opens with
		// matching entries.
		codeSearchAdapter.getFilter().filter(codeEdit.getText());
		codeEdit.setAdapter(codeSearchAdapter);
	}

	/**
	 * One OnCodeChanged overload exists for each reply type the handler can resolve.
	 */
	public interface StatusChangedListener {
		public void OnCodeChanged(MacsStockExQuery stkQuery);
		public void OnCodeChanged(EtfCodeInfoQuery etfCodeInfoQuery);
		public void doClear();
	}

	/**
	 * Id of the newest request. Its value is 0 until the first lookup is sent.
	 */
	int requestId;
	StatusChangedListener listener;

	/**
	 * Held per instance, so each LinkageViewGroup keeps its own value.
	 */
	String pendingText;

}
