/*
 * Shows a popup keyboard that writes into a caller-supplied TextView, in one of two modes: a grid
 * of the user's saved stocks, or a numeric price pad. In stock mode, loadStocks builds the stock
 * list and requests realtime quotes. The handler merges those quotes into the list and then calls
 * refreshStockList, which rebuilds the grid cells on the UI thread. In numeric mode,
 * keyClickListener edits the target text key by key, and plus/minus move the value by the step
 * given to setTopText, formatted to the number of decimals set by setPrecision. setTargetView must
 * be called before any key or stock cell is tapped.
 */
package com.wellebex.winner.trade.views;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.home.components.NineCaseGridView;
import com.wellebex.winner.application.hsactivity.home.components.NinecaseWidget;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.search.DataCenterMessage;
import com.wellebex.winner.search.H5DataCenter;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.MyStockTool;
import com.wellebex.winner.tools.Tool;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyStockSoftkeyboard  extends PopupWindow  implements OnClickListener {
	
	Activity activity;
	
	 ArrayList<Stock> stocks;
	
	 NineCaseGridView stockGrid;
	
	ViewGroup stockItemView;
	
	private ArrayList<ViewGroup> viewGroups;
	
	public static final int MODE_STOCK = 0;
	
	public static final int MODE_NUM_PRICE = 1;
	
	private static final int ANIM_STYLE_INPUT_METHOD = android.R.style.Animation_InputMethod;

	public static final int ANIM_STYLE_DIALOG = android.R.style.Animation_Dialog;
	
	private  static final byte[] marker = new byte[]{1};
	
	private View keyboardView;

	/**
	 * Android releases whose version string starts with "1." use the dialog animation; all others
	 * use the input-method slide animation.
	 */
	private int animStyle = (Build.VERSION.RELEASE.startsWith("1."))?ANIM_STYLE_DIALOG:ANIM_STYLE_INPUT_METHOD;
	
	/**
	 * Receives the typed digits or the picked stock name. A picked cell also stores its Stock as
	 * this view's tag.
	 */
	TextView targetView;
	
	// 容纳模式选择股票的视图
	private LinearLayout stockLayout;

	private TextView emptyView;
	
	private int mode;
	
	private ImageView hideButton;

	private TextView topText;
	
	private TextView digit0;
	private TextView digit1;
	private TextView digit2;
	private TextView digit3;
	private TextView digit4;
	private TextView digit5;
	private TextView digit6;
	private TextView digit7;
	private TextView digit8;
	private TextView digit9;
	private TextView pointView;
	private TextView negativePositiveView;
	private TextView reduceView;
	private TextView plusView;
	private ImageButton deleteButton;
	
	/**
	 * Increment used by the plus and minus keys. While it is 0, those keys do nothing on a
	 * non-empty field.
	 */
	float step = 0;
	
	/**
	 * Receives realtime quote replies for the request made in loadStocks. Only what == 3001 is
	 * handled, and msg.obj is cast to DataCenterMessage before the switch.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		
			ArrayList<CodeInfo> list = new ArrayList<CodeInfo>();
			DataCenterMessage m = (DataCenterMessage) msg.obj;
			
			List<Realtime> rts = m.getRealtimeList(list);
			
			switch (msg.what) {
			// Every realtime entry is compared with every saved stock, so the work grows as quotes
			// × stocks. A matched stock gets its name, prices, volume and open-interest fields
			// overwritten.
			case 3001: {
				if (rts.size() > 0) {
					for (int i = 0 ; i < rts.size() ; ++i) {
						for (int j = 0 ; j < stocks.size(); ++j) {
							Realtime r = rts.get(i);
							Stock realTime = r.getStock();
							Stock original = stocks.get(j);
							// A match needs the same code, a realtime type code containing the
							// stored type code, and Tool.isPushExcluded to reject the stored type code.
							if (original.getmCodeInfoNew() != null && original.getmCodeInfoNew().getStockCode().equals(realTime.getCode())
									&& realTime.getStockTypeCode().contains(original.getmCodeInfoNew().getStockTypeCode())
									&& !Tool.isPushExcluded(original.getmCodeInfoNew().getStockTypeCode())
									) {
								original.setStockName(realTime.getStockName());
								original.getmCodeInfoNew().setStockName(realTime.getStockName());
								original.setNewPrice((float) r.getNewPrice());
								original.setPrevClosePrice((float) r.getPrevClosePrice());
								original.setPrevSettlementPrice((float) r.getPrevSettlementPrice());
								// Clears the stored change percentage, presumably so that it is
								// derived again from the new prices.
								original.setAnyPersent(null);
								String temp = "" + r.getChiCang();
								// ChiCang is taken from getChiCang() only when Tool.isNumeric accepts its string
								// form.
								if (Tool.isNumeric(temp)) {
									original.setChiCang(r.getChiCang());
								}
								original.setRiZeng("" + r.getRiZeng());
								original.setAmount("" + r.getAmount());
								original.setZuoChiCangLiang((int) r.getZuoChiCangLiang());
								// Runs after the getChiCang() assignment, so for types Tool.isHoldValueType accepts,
								// getHoldValue() wins.
								if (Tool.isHoldValueType(original.getmCodeInfoNew().getStockTypeCode())) {
									original.setChiCang((float) r.getHoldValue());
								}
								
							}
						}
						// This call sits inside the outer loop, so the grid is rebuilt once per
						// realtime entry, not once per message.
						refreshStockList();
					}
				}
				
				break;
			}
			}		
					
		};
	};
	
	/**
	 * Number of grid cells to render. refreshStockList rounds it up to a multiple of three.
	 */
	int stockCount;
	
	/**
	 * Decimal places for the plus and minus results: 0, 1 or 3 as given, and any other value means
	 * 2.
	 */
	int precision = 0;	
	
	/**
	 * loadStocks must run before initKeyboard, because stock mode reads stocks.size() while
	 * building the layout.
	 */
	public MyStockSoftkeyboard(Activity activity, int mode) {
		this.activity = activity;
		this.mode = mode;
		if(mode == MODE_STOCK){
			loadStocks();
		}
		initKeyboard();
		setAnimationStyle(animStyle);	
	}
	
	/**
	 * 设置模式，数字键盘模式与股票键盘模式二选一
	 * 
	 * @param mode
	 */
	public void setMode(int mode) {
		// Switching modes dismisses the popup first, because initKeyboard replaces its content
		// view. Setting the current mode again is a no-op.
		if (this.mode == mode) {
			return;
		}
		this.mode = mode;
		dismiss();
		if(mode == MODE_STOCK){
			loadStocks();
		}
		initKeyboard();
		setAnimationStyle(animStyle);
	}
	
	/**
	 * Rebuilds stocks from MyStockTool.getMyStocks(). Names and prices arrive later through the handler.
	 */
	private void loadStocks() {
		// Each Stock gets a CodeInfo made from the saved code and code type. The list is then
		// passed to H5DataCenter together with this handler, which fills in live data when the
		// reply arrives.
		stocks = new ArrayList<Stock>();
		List<StockInfoNew> list = MyStockTool.getMyStocks();
		List<CodeInfo> codeInfo = new ArrayList<CodeInfo>();
		for (int i=0; i<list.size(); i++) {
			Stock stock = new Stock(list.get(i));
			stock.setCodeInfo(new CodeInfo(list.get(i).getCode(),list.get(i).getCodeType()));
			
			stocks.add(stock);
			codeInfo.add(stock.getCodeInfo());
		}
		H5DataCenter.getInstance().loadListRealtime(stocks, handler, "");
	}
	
	/**
	 * Inflates a different layout for each mode and wires up only the views that belong to that
	 * mode. Any other mode value leaves the content view unset.
	 */
	private void initKeyboard() {
		if (mode == MODE_STOCK) {
			keyboardView = LayoutInflater.from(activity).inflate(R.layout.mystock_keyboard, null);
			setWindowLayoutMode(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			setContentView(keyboardView);
			stockLayout = (LinearLayout) keyboardView.findViewById(R.id.stock_keyboard_layout);
			emptyView = (TextView) keyboardView.findViewById(R.id.no_content);
			hideButton = (ImageView) keyboardView.findViewById(R.id.gone_keyboard);
			hideButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					MyStockSoftkeyboard.this.dismiss();
				}
			});
			
			// Records the unpadded count. Placeholder cells are added later, in refreshStockList.
			stockCount = stocks.size();
			
			stockItemView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.item_stock_keyboard, null);
			stockItemView.setFocusableInTouchMode(false);
			// 控制模式选择键盘大小
			stockItemView.setLayoutParams(new LinearLayout.LayoutParams(SplashActivity.getScreenWidth()-Tool.dpToPx(20.0F), LayoutParams.WRAP_CONTENT));
			
			stockGrid = (NineCaseGridView) stockItemView.findViewById(R.id.mysotock_keyboard_item);
			stockLayout.addView(stockItemView);
			
			// The empty message shows only when MyStockTool.getMyStocks() returns no stocks.
			if (MyStockTool.getMyStocks().size() == 0) {
				emptyView.setVisibility(View.VISIBLE);
				stockGrid.setVisibility(View.GONE);
			} else {
				emptyView.setVisibility(View.GONE);
				stockGrid.setVisibility(View.VISIBLE);
			}
			
			
		} else if (mode == MODE_NUM_PRICE) {
			// Each of the fifteen keys shares keyClickListener, which dispatches on the view id.
			keyboardView = LayoutInflater.from(activity).inflate(R.layout.num_price_keyboard, null);
			setWindowLayoutMode(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			setContentView(keyboardView);
			
			digit0 = (TextView) keyboardView.findViewById(R.id.num0);
			digit1 = (TextView) keyboardView.findViewById(R.id.num1);
			digit2 = (TextView) keyboardView.findViewById(R.id.num2);
			digit3 = (TextView) keyboardView.findViewById(R.id.num3);
			digit4 = (TextView) keyboardView.findViewById(R.id.num4);
			digit5 = (TextView) keyboardView.findViewById(R.id.num5);
			digit6 = (TextView) keyboardView.findViewById(R.id.num6);
			digit7 = (TextView) keyboardView.findViewById(R.id.num7);
			digit8 = (TextView) keyboardView.findViewById(R.id.num8);
			digit9 = (TextView) keyboardView.findViewById(R.id.num9);
			pointView = (TextView) keyboardView.findViewById(R.id.point);
			plusView = (TextView) keyboardView.findViewById(R.id.plus);
			reduceView = (TextView) keyboardView.findViewById(R.id.reduce);
			topText = (TextView) keyboardView.findViewById(R.id.keyboard_topText);
			negativePositiveView = (TextView) keyboardView.findViewById(R.id.negative_positive);
			deleteButton = (ImageButton) keyboardView.findViewById(R.id.delete); 
			
			digit0.setOnClickListener(keyClickListener);
			digit1.setOnClickListener(keyClickListener);
			digit2.setOnClickListener(keyClickListener);
			digit3.setOnClickListener(keyClickListener);
			digit4.setOnClickListener(keyClickListener);
			digit5.setOnClickListener(keyClickListener);
			digit6.setOnClickListener(keyClickListener);
			digit7.setOnClickListener(keyClickListener);
			digit8.setOnClickListener(keyClickListener);
			digit9.setOnClickListener(keyClickListener);
			pointView.setOnClickListener(keyClickListener);
			negativePositiveView.setOnClickListener(keyClickListener);
			plusView.setOnClickListener(keyClickListener);
			reduceView.setOnClickListener(keyClickListener);
			deleteButton.setOnClickListener(keyClickListener);
			
			hideButton = (ImageView) keyboardView.findViewById(R.id.gone_keyboard);
			hideButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					MyStockSoftkeyboard.this.dismiss();
				}
			});
		}
	}

	/**
	 * Sets the label above the numeric pad and the step that the plus and minus keys add or
	 * subtract.
	 */
	public void setTopText(String text, float st) {
		topText.setText(text);
		step = st;
	}
	
	public void setPrecision(int precision) {
		this.precision = precision;
	}
	
	@Override
	public void onClick(View v) {
		
	}
	
	/**
	 * Rebuilds the grid adapter on the UI thread. It is called from the handler after each merged
	 * quote.
	 */
	final void refreshStockList() {
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// stockItemView is only created in stock mode, so in numeric mode this returns
				// without building anything.
				if (stockItemView == null) {
					return;
				}
				ArrayList<View> items = new ArrayList<View>();
				
				// pad the grid with blank placeholders to fill the last row of three
				Stock test = new Stock();
				test.setStockName("test");
				// Pads to a full row of three. For example, 4 stocks leave a remainder of 1, so
				// two blank "test" entries are added and 6 cells are drawn. 5 stocks get one blank
				// entry, and 6 stocks get none.
				if (stockCount % 3 == 1) {
					stockCount += 2;
					stocks.add(test);
					stocks.add(test);
				} else if (stockCount % 3 == 2) {
					stockCount += 1;
					stocks.add(test);
				}
				
				for (int i = 0; i < stockCount; ++i) {
					items.add(createStockItem(i));
				}
				
				stockGrid.setAdapter(new NinecaseWidget.NinecaseAdapter(activity, items));
			}
		});
	}
	
	/**
	 * Builds one grid cell for stocks.get(index). Placeholder entries named "test" render empty,
	 * and an entry whose name is null gets no click handler.
	 */
	@SuppressWarnings("deprecation")
	final LinearLayout createStockItem(int index) {
		LinearLayout item = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.layout_stock_keyboard_item, null);
		final TextView nameView = (TextView) item.findViewById(R.id.stock_name);
		
		
		if (stocks.get(index).getStockName() != null) {
			
			if ("test".equals(stocks.get(index).getStockName())) {
				
				nameView.setText("");
				
			} else {	
				String stockname = "";
				// Where Tool.isCodeNamedType accepts the type code, the stock code is shown instead of a name.
				if (Tool.isCodeNamedType(stocks.get(index).getStockTypeCode())) {
					stockname = stocks.get(index).getCode();
				}else {
					// A name from the code-info object wins. The Stock's own name is used when
					// that name is null or when there is no code-info object.
					if(stocks.get(index).getmCodeInfoNew()!= null){
						stockname = stocks.get(index).getmCodeInfoNew().getStockName();
						if(stockname == null){
							stockname = stocks.get(index).getStockName();
						}
					}else {
						stockname = stocks.get(index).getStockName();
					}
				}
				nameView.setText(stockname);
			}
			
			// The index is stored as the tag so that the click handler can look up the Stock
			// again.
			nameView.setTag(Integer.valueOf(index));
			nameView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					TextView view = (TextView) v;
					
					// Blank placeholder cells ignore taps.
					if ("".equals(view.getText().toString())) {
						return;
					}
					
					// Hands the chosen Stock to the caller through the target view's tag, sets the
					// displayed name, then closes the popup.
					targetView.setTag(stocks.get((Integer)nameView.getTag()));
					targetView.setText(view.getText().toString());
					dismiss();
				}
			});
		}
		
		return item;
	}
	
	/**
	 * Edits the target text in place. A NumberFormatException from any branch is caught at the end
	 * and shown as a format-error toast, leaving the text as it was.
	 */
	private OnClickListener keyClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			try {
				int id = v.getId();
				switch (id) {
				case R.id.num0:
					
					String zeroOriginal = targetView.getText().toString();
					// Leading zeros are suppressed: an empty field or a field holding "0" becomes
					// "0", and anything else gets a "0" appended.
					if (Tool.isEmpty(zeroOriginal)) {
						targetView.setText("0");
					} else if ("0".equals(zeroOriginal)) {
						targetView.setText("0");
					} else {
						targetView.setText(zeroOriginal + "0");
					}
					
					break;
				case R.id.num1:
				case R.id.num2:
				case R.id.num3:
				case R.id.num4:
				case R.id.num5:
				case R.id.num6:
				case R.id.num7:
				case R.id.num8:
				case R.id.num9:
		
					String text = ((TextView)v).getText().toString();
					String original = targetView.getText().toString();
					// A digit 1-9 replaces an empty field or a lone "0", so "0" then "5" gives
					// "5", not "05".
					if (Tool.isEmpty(original)) {
						targetView.setText(text);
					} else if ("0".equals(original)) {
						targetView.setText(text);
					} else {
						targetView.setText(original + text);
					}
					
					break;
				case R.id.point:
					
					// An empty field becomes "0.". A second decimal point is ignored.
					String text2 = targetView.getText().toString();
					if (Tool.isEmpty(text2)) {
						targetView.setText("0.");
					} else {
						if (text2.contains(".")) {
							return;
						} else {
							targetView.setText(text2 + ".");
						}
					}
					
					break;
				case R.id.delete:
					// Removes the last character. An empty field is left alone.
					String text4 = targetView.getText().toString();
					if (Tool.isEmpty(text4)) {
						return;
					} else {
						targetView.setText(text4.substring(0,text4.length()-1));
					}
					
					break;
				case R.id.negative_positive:
					// Toggles the sign. Zero is left unsigned. A positive value gets a leading
					// "-", and a negative one has its "-" removed, so "-3.5" becomes "3.5".
					String text5 = targetView.getText().toString();
					if (Tool.isEmpty(text5)) {
						return;
					} else {
						float f5 ;
						if (text5.lastIndexOf(".") == text5.length()) {
							String tempn = text5.replace(".", "");
							f5 = Float.parseFloat(tempn);
						} else {
							f5 = Float.parseFloat(text5);
						}
						
						if (f5 == 0) {
							return;
						} else if (f5 > 0) {
							targetView.setText("-"+text5);
						} else {
							text5 = text5.replace("-", "");
							targetView.setText(text5);
						}
						
					}
					break;
				case R.id.plus:
					DecimalFormat df ;
					// An empty or zero field is set to one step; otherwise the value moves up by
					// one step. The quotient passes through Tool.formatDecimal and must parse as an int;
					// otherwise the catch below handles it.
					if (precision == 3) {
						df = new DecimalFormat("#0.000");
					} else if (precision == 0) {
						df = new DecimalFormat("#0");
					} else if (precision == 1) {
						df = new DecimalFormat("#0.0");
					} else {
						df = new DecimalFormat("#0.00");
					}
					// For example, at precision 2 with step 0.5: an empty field becomes "0.50". A
					// field whose quotient Tool.formatDecimal turns into "2" becomes df.format(3 *
					// 0.5) = "1.50".
					String number = targetView.getText().toString();
					if (Tool.isEmpty(number)) {
						targetView.setText(df.format(step));
					} else {
						float temp ;
						if (step == 0) {
							return;
						}
						
						if (number.lastIndexOf(".") == number.length()) {
							String temp2 = number.replace(".", "");
							temp = Float.parseFloat(temp2);
						} else {
							temp = Float.parseFloat(number);
						}
						
						if (temp == 0) {
							targetView.setText(df.format(step));
							return;
						} else if (temp > 0) {
							int division = Integer.parseInt(Tool.formatDecimal(
									(temp / step)+"", 0));
							targetView.setText(df.format((division + 1) * step));
						} else {
							int division = Integer.parseInt(Tool.formatDecimal(
									(temp / step)+"", 0));
							targetView.setText(df.format((division + 1) * step));
						}
					}
					
					break;
				
				case R.id.reduce:
					DecimalFormat df1 ;
					// Decimal places are chosen the same way as for the plus key.
					if (precision == 3) {
						df1 = new DecimalFormat("#0.000");
					} else if (precision == 0) {
						df1 = new DecimalFormat("#0");
					} else if (precision == 1) {
						df1 = new DecimalFormat("#0.0");
					} else {
						df1 = new DecimalFormat("#0.00");
					}
					String number1 = targetView.getText().toString();
					if (Tool.isEmpty(number1)) {
					
						// An empty or zero field becomes minus one step, for example "-0.50" at
						// precision 2 with step 0.5.
						targetView.setText("-"+df1.format(step));
					} else {
					
						float temp1 ;
						if (step == 0) {
							return;
						}
						
						if (number1.lastIndexOf(".") == number1.length()) {
							String tempp = number1.replace(".", "");
							temp1 = Float.parseFloat(tempp);
						} else {
							temp1 = Float.parseFloat(number1);
						}
						
						if (temp1 == 0) {
							targetView.setText("-"+df1.format(step));
							return;
						} 
						if (temp1 > 0) {
							// The value moves to (quotient − 1) × step. For example, a quotient
							// formatted as "4" with step 0.5 gives "1.50" at precision 2.
							int division = Integer.parseInt(Tool.formatDecimal(
									(temp1 / step)+"", 0));
							targetView.setText(df1.format((division - 1) * step));
						} else {
							int division = Integer.parseInt(Tool.formatDecimal(
									(temp1 / step)+"", 0));
							targetView.setText(df1.format((division - 1) * step));
						}
					}
					break;
					
				default:
					break;
				}
			} catch (NumberFormatException e) {
				Tool.showToast("格式错误！");
			}
			
		}
	};

	/**
	 * Anchors the popup at the bottom centre of the activity's decor view. A popup that is already
	 * showing is left where it is.
	 */
	public void show() {
		if(!isShowing()) {
			this.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
		}
	}

	public void setTargetView(TextView targetView) {
		this.targetView = targetView;
	}
	
}
