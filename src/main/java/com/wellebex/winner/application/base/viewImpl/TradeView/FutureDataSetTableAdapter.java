/*
 * Adapts a TablePacket of trade rows into list items whose view class is chosen by the caller and
 * built by reflection. getView builds or reuses an item view. On a fresh view it appends an
 * inflated row of operation buttons as the item's second child. It shows only the buttons that fit
 * the row's product type, contract code length, direction and app configuration. It then binds the
 * row through the first matching item-view subtype. Every row is read through the packet's single
 * shared cursor, so each read follows a setRowIndex for that position. The setData methods replace
 * the packet and listeners and notify the list, while setSelection, the check methods and
 * setAmountMap store state that later getView calls read.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.HoldItemClick;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.application.hsactivity.base.items.NavigationView;
import com.wellebex.winner.application.hsactivity.trade.items.ChicangItemView;
import com.wellebex.winner.application.hsactivity.trade.items.ChicangSixTradeButtonView;
import com.wellebex.winner.application.hsactivity.trade.items.FutureWithdrawSixInfoButtonViewNew;
import com.wellebex.winner.application.hsactivity.trade.items.NewThridmarketQuoteView;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonFliterView;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonViewNew;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeCheckView;
import com.wellebex.winner.application.hsactivity.trade.items.WeituoSixTradeButtonView;
import com.wellebex.winner.data.tradeconfig.TradeSysConfig;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FutureDataSetTableAdapter<T extends DataSetTableView> extends BaseAdapter {

	/**
	 * The most recently inflated operation-button row; each fresh getView overwrites it, so it
	 * only refers to the last new item built.
	 */
	private View rowLayout;

	/**
	 * Buttons from the most recently inflated row, overwritten on each fresh view, so they do not
	 * stay tied to any one item.
	 */
	private Button backhandButton;
	private Button stopProfitButton;
	private Button extraButton;
	private Button doOptionButton;
	private Button giveUpButton;
	private Button changePriceButton;
	private Button withdrawButton;

	private Context context;
	private TablePacket packet;
	private Class<T> viewClass;
	private View.OnClickListener onClickListener;
	private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
	private Map<Integer, String> labelMap;
	private boolean hasFooter = false;
	/**
	 * Positions checked in SixTradeCheckView rows, read when those rows are bound; cleared when
	 * setDataWithCheckListener installs a new packet.
	 */
	private ArrayList<Integer> checkedPositions = new ArrayList<Integer>();
	/**
	 * Position of a row with main_flag "1" and money_type "0", found while binding check rows; the
	 * mark and toggle methods ignore it, so its check state cannot change. -1 means no such row
	 * has been bound yet.
	 */
	private int lastCheckedPosition = -1;
	private String extraParam;
	/**
	 * Hold amounts keyed by the normalized upper-case contract code followed by the entrust_bs
	 * value; read when binding ChicangSixTradeButtonView and ChicangItemView rows.
	 */
	private Map<String, Double> amountMap;
	T currentView;
	/**
	 * With highlightSelected, decides which row expands its operation-button row; both are set by
	 * setSelection and take effect on the next getView.
	 */
	private int selectedPosition;
	private boolean highlightSelected = false;
	/**
	 * Listeners for the button row by index: 0 backhand, 2 stop profit/loss, 3 do option, 4 give
	 * up option, 5 change price, 6 withdraw. Building a fresh view calls get(0) through get(6), so
	 * the list must hold at least seven entries, nulls allowed.
	 */
	private List<View.OnClickListener> clickListeners = new ArrayList<View.OnClickListener>();
	/**
	 * Read once, at construction, from the need_backhand_function flag; decides whether futures
	 * rows show the backhand layout.
	 */
	private boolean backhandEnabled;
	protected NavigationView navigationView;

	public int getLastCheckedPosition() {
		return lastCheckedPosition;
	}

	/**
	 * A null map becomes an empty map, so later lookups find no amounts instead of skipping on
	 * null.
	 */
	public void setAmountMap(Map<String, Double> hashMap) {
		if (hashMap == null)
			amountMap = new HashMap<String, Double>();
		else
			amountMap = hashMap;
	}

	/**
	 * Adds the position only once and ticks the view directly when a SixTradeCheckView is passed;
	 * with a null view only the stored state changes, and getView applies it on the next bind.
	 */
	public void markChecked(int position, T view) {
		if (position == lastCheckedPosition) {
			return;
		}
		Integer integer = new Integer(position);
		if (!checkedPositions.contains(integer)) {
			checkedPositions.add(integer);
		}
		if (view == null) {
			return;
		}
		if (view instanceof SixTradeCheckView) {
			((SixTradeCheckView) view).setCheck(true);
		}
	}

	public void markUnchecked(int position, T view) {
		if (position == lastCheckedPosition) {
			return;
		}
		// Boxed so that remove(Object) is chosen over remove(int index); passing the raw int would
		// delete whatever entry sits at that index.
		Integer integer = new Integer(position);
		if (checkedPositions.contains(integer)) {
			checkedPositions.remove(integer);
		}
		if (view == null) {
			return;
		}
		if (view instanceof SixTradeCheckView) {
			((SixTradeCheckView) view).setCheck(false);
		}
	}

	/**
	 * Flips the stored state and lets the view redraw from it; view must be a non-null
	 * SixTradeCheckView, since it is cast and then called.
	 */
	public void toggleCheck(int position, T view) {
		if (position == lastCheckedPosition) {
			return;
		}
		SixTradeCheckView checkView = (SixTradeCheckView) view;
		if (isChecked(position)) {
			markUnchecked(position, null);
		} else {
			markChecked(position, null);
		}
		checkView.refreshCheckState();
	}

	public boolean isChecked(int position) {
		return checkedPositions.contains(position);
	}

	/**
	 * When non-null, getView gives every row a touch listener that reports taps here.
	 */
	HoldItemClick holdItemClick;
	private int touchSlop;
	/**
	 * Shared by all rows' touch listeners; they hold the down point of the current gesture until
	 * its up event.
	 */
	int touchDownX;
	int touchDownY;

	/**
	 * Leaves holdItemClick null, so rows get no touch listener.
	 */
	public FutureDataSetTableAdapter(Context context, Class<T> t) {
		backhandEnabled = WinnerApplication.getInstance().getParamConfig().getBoolean("need_backhand_function");
		this.context = context;
		this.viewClass = t;
	}

	public FutureDataSetTableAdapter(Context context, Class<T> t, HoldItemClick holdItemClick) {
		backhandEnabled = WinnerApplication.getInstance().getParamConfig().getBoolean("need_backhand_function");
        this.context = context;
        this.viewClass = t;
        this.holdItemClick = holdItemClick;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

	@Override
	public int getCount() {
		// No packet means an empty list.
		if (packet == null) {
			return 0;
		} else {
			return packet.getRowCount();
		}
	}

	@Override
	public Object getItem(int position) {
		// Moves the shared cursor and returns the packet itself, so the same object comes back for
		// every row and must be read before another position is requested. One past the last row
		// yields 1 only when hasFooter is set.
		if (position < packet.getRowCount()) {
			packet.setRowIndex(position);
			return packet;
		} else if (position == packet.getRowCount() && hasFooter) {
			return 1;
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A NavigationView is not reused as a row; it is treated as if nothing were recycled, so a
		// fresh item is built.
		if (convertView instanceof NavigationView) {
			convertView = null;
		}
		if (convertView == null) {
			// The inflated button row is added as child 1, and both this path and the recycled
			// path reach it through getChildAt(1), so a new item view must hold exactly one child
			// after construction.
			currentView = createItemView(this.context);

			currentView.setOrientation(LinearLayout.VERTICAL);
			LayoutInflater mInflater=LayoutInflater.from(context);
			rowLayout = mInflater.inflate(R.layout.futureccviewhlinyout, null);
			backhandButton = (Button) rowLayout.findViewById(R.id.fanshoubutton);
			// Each button's tag is the row position; the recycled path rewrites these tags so they
			// follow the row being shown.
			backhandButton.setTag(position);

			stopProfitButton = (Button) rowLayout.findViewById(R.id.zhiyingsunbutton);
			stopProfitButton.setTag(position);

			doOptionButton = (Button) rowLayout.findViewById(R.id.dooptionbutton);
			doOptionButton.setTag(position);

			giveUpButton = (Button) rowLayout.findViewById(R.id.giveupoptionbutton);
			giveUpButton.setTag(position);

			changePriceButton = (Button) rowLayout.findViewById(R.id.gaijia_btn);
			changePriceButton.setTag(position);

			withdrawButton = (Button) rowLayout.findViewById(R.id.withdraw_btn);
			withdrawButton.setTag(position);
			withdrawButton.setTextColor(Color.WHITE);

			LinearLayout fanshoubtnLayout = (LinearLayout) rowLayout.findViewById(R.id.futureccviewfanshoubutton);
			LinearLayout zhiyingsunbtnLayout = (LinearLayout) rowLayout.findViewById(R.id.futureccviewzhiyingsunbutton);
			LinearLayout doptionbtnLayout = (LinearLayout) rowLayout.findViewById(R.id.futureccviewdooption);
			LinearLayout giveoptionbtnLayout = (LinearLayout) rowLayout.findViewById(R.id.futureccviewgiveupoption);
			LinearLayout changePriceLayout = (LinearLayout) rowLayout.findViewById(R.id.gaijia_ll);
			LinearLayout withdrawLayout = (LinearLayout) rowLayout.findViewById(R.id.withdraw_ll);

			new TradeSysConfig(context).init();

			// The cursor must point at this row before its fields are read; contract_code must be
			// non-null here because the blank-type branch reads its length.
			packet.setRowIndex(position);
			String contractCode = packet.getStringValue("contract_code");
			String futuProductType = packet.getStringValue("futu_product_type");// 品种(1：期货，2：商品期权)
			// A blank product type falls back to the code length. A code of up to 6 characters,
			// for example 6, gets the stop profit/loss layout and the backhand layout if enabled.
			// A longer code, for example 10 characters, hides both and may show the option
			// layouts.
			if (Tool.isBlank(futuProductType)) { // 期货
				if (contractCode.length() <= 6) { // 期货
					if (backhandEnabled) {
						fanshoubtnLayout.setVisibility(View.VISIBLE);
					} else {
						fanshoubtnLayout.setVisibility(View.GONE);
					}
					doptionbtnLayout.setVisibility(View.GONE);
					giveoptionbtnLayout.setVisibility(View.GONE);
					zhiyingsunbtnLayout.setVisibility(View.VISIBLE);
				} else { // 商品期权
					fanshoubtnLayout.setVisibility(View.GONE);
					zhiyingsunbtnLayout.setVisibility(View.GONE);
					// The exercise and give-up layouts appear only when entrust_bs equals this
					// literal; any other direction hides both.
					int optionVisibility = "买入".equals(packet.getStringValue("entrust_bs")) ? View.VISIBLE : View.GONE;
					doptionbtnLayout.setVisibility(optionVisibility);
					giveoptionbtnLayout.setVisibility(optionVisibility);
				}
			} else if ("1".equals(futuProductType)) { // 期货
				if (backhandEnabled) {
					fanshoubtnLayout.setVisibility(View.VISIBLE);
				} else {
					fanshoubtnLayout.setVisibility(View.GONE);
				}
				doptionbtnLayout.setVisibility(View.GONE);
				giveoptionbtnLayout.setVisibility(View.GONE);
				zhiyingsunbtnLayout.setVisibility(View.VISIBLE);
			} else if ("2".equals(futuProductType)) { // 商品期权
				fanshoubtnLayout.setVisibility(View.GONE);
				zhiyingsunbtnLayout.setVisibility(View.GONE);
				int optionVisibility = "买入".equals(packet.getStringValue("entrust_bs")) ? View.VISIBLE : View.GONE;
				doptionbtnLayout.setVisibility(optionVisibility);
				giveoptionbtnLayout.setVisibility(optionVisibility);
			}

			// Each listener goes on both the layout and its button so a tap on either reaches it;
			// a null entry leaves both without this handler.
			if (clickListeners.get(0) != null) {
				fanshoubtnLayout.setOnClickListener(clickListeners.get(0));
				backhandButton.setOnClickListener(clickListeners.get(0));
			}
			clickListeners.get(1);
			if (clickListeners.get(2) != null) {
				zhiyingsunbtnLayout.setOnClickListener(clickListeners.get(2));
				stopProfitButton.setOnClickListener(clickListeners.get(2));
			}
			if (clickListeners.get(3) != null) {
				doptionbtnLayout.setOnClickListener(clickListeners.get(3));
				doOptionButton.setOnClickListener(clickListeners.get(3));
			}
			if (clickListeners.get(4) != null) {
				giveoptionbtnLayout.setOnClickListener(clickListeners.get(4));
				giveUpButton.setOnClickListener(clickListeners.get(4));
			}
			if (clickListeners.get(5) != null) {
				changePriceLayout.setOnClickListener(clickListeners.get(5));
				changePriceButton.setOnClickListener(clickListeners.get(5));
			}
			if (clickListeners.get(6) != null) {
				withdrawLayout.setOnClickListener(clickListeners.get(6));
				withdrawButton.setOnClickListener(clickListeners.get(6));
			}

			// The row starts hidden. Since child 1 is rowLayout itself, the next step shows it
			// again only for the highlighted selected position.
			rowLayout.setTag(position);
			currentView.addView(rowLayout);
			rowLayout.setVisibility(View.GONE);
			if (selectedPosition == position && highlightSelected) {// 选中了,展开操作按钮行
				currentView.getChildAt(1).setVisibility(View.VISIBLE);
			} else {
				currentView.getChildAt(1).setVisibility(View.GONE);
			}

			Tool.isBlank(WinnerApplication.getInstance().getParamConfig().getConfig("condition_bill_url"));

			// On a fresh view, the stop profit/loss layout follows only whether
			// stop_profit_loss_url is set, overriding the product-type choice above in both
			// directions.
			if (Tool.isBlank(WinnerApplication.getInstance().getParamConfig().getConfig("stop_profit_loss_url"))) {
				zhiyingsunbtnLayout.setVisibility(View.GONE);
			} else {
				zhiyingsunbtnLayout.setVisibility(View.VISIBLE);
			}
			// FutureWithdrawSixInfoButtonViewNew rows keep only withdraw and, when
			// is_show_change_entrust_price is true, change price. Every other view type hides
			// those two.
			if (currentView instanceof FutureWithdrawSixInfoButtonViewNew) {
				fanshoubtnLayout.setVisibility(LinearLayout.GONE);
				zhiyingsunbtnLayout.setVisibility(LinearLayout.GONE);
				doptionbtnLayout.setVisibility(LinearLayout.GONE);
				giveoptionbtnLayout.setVisibility(LinearLayout.GONE);
				if (WinnerApplication.getInstance().getParamConfig().getBoolean("is_show_change_entrust_price")) {
					changePriceLayout.setVisibility(LinearLayout.VISIBLE);
				}
				withdrawLayout.setVisibility(LinearLayout.VISIBLE);
			} else {
				changePriceLayout.setVisibility(LinearLayout.GONE);
				withdrawLayout.setVisibility(LinearLayout.GONE);
			}
		} else {
			// A recycled view gets this position's tags, but its buttons are re-evaluated only when
			// it is the selected position. Otherwise its operation row is just collapsed.
			currentView = (T) convertView;
			currentView.getChildAt(1).setTag(position);
			currentView.getChildAt(1).findViewById(R.id.fanshoubutton).setTag(position);
			currentView.getChildAt(1).findViewById(R.id.zhiyingsunbutton).setTag(position);
			currentView.getChildAt(1).findViewById(R.id.dooptionbutton).setTag(position);
			currentView.getChildAt(1).findViewById(R.id.giveupoptionbutton).setTag(position);
			currentView.getChildAt(1).findViewById(R.id.gaijia_btn).setTag(position);
			currentView.getChildAt(1).findViewById(R.id.withdraw_btn).setTag(position);
			if (selectedPosition == position && highlightSelected) {// 选中了,设置背景并展开操作按钮行
				// Only the selected recycled row gets the highlight background set here.
				RelativeLayout futureRow = (RelativeLayout) currentView.getChildAt(1).findViewById(R.id.future_row);
				futureRow.setBackgroundColor(ColorUtils.getKlineBgColor());
				currentView.getChildAt(1).setVisibility(View.VISIBLE);
				LinearLayout fanshoubtnLayout = (LinearLayout) currentView.getChildAt(1)
						.findViewById(R.id.futureccviewfanshoubutton);
				LinearLayout zhiyingsunbtnLayout = (LinearLayout) currentView.getChildAt(1)
						.findViewById(R.id.futureccviewzhiyingsunbutton);
				LinearLayout doptionbtnLayout = (LinearLayout) currentView.getChildAt(1)
						.findViewById(R.id.futureccviewdooption);
				LinearLayout giveoptionbtnLayout = (LinearLayout) currentView.getChildAt(1)
						.findViewById(R.id.futureccviewgiveupoption);
				LinearLayout changePriceLayout = (LinearLayout) currentView.getChildAt(1)
						.findViewById(R.id.gaijia_ll);
				LinearLayout withdrawLayout = (LinearLayout) currentView.getChildAt(1)
						.findViewById(R.id.withdraw_ll);
				packet.setRowIndex(position);
				String contractCode = packet.getStringValue("contract_code");
				if (Tool.isBlank(packet.getStringValue("futu_product_type"))) {// 期货
					// On this path, an option row whose entrust_bs does not match the literal
					// hides future_row entirely. A FutureWithdrawSixInfoButtonViewNew shows it
					// whatever the direction, though the later check then hides its option
					// buttons.
					if (contractCode.length() <= 6) { // 期货
						futureRow.setVisibility(View.VISIBLE);
						if (backhandEnabled) {
							fanshoubtnLayout.setVisibility(LinearLayout.VISIBLE);
						} else {
							fanshoubtnLayout.setVisibility(LinearLayout.GONE);
						}
						doptionbtnLayout.setVisibility(LinearLayout.GONE);
						giveoptionbtnLayout.setVisibility(LinearLayout.GONE);
						zhiyingsunbtnLayout.setVisibility(LinearLayout.VISIBLE);
					} else if (contractCode.length() > 6) { // 商品期权
						if ("买入".equals(packet.getStringValue("entrust_bs"))
								|| currentView instanceof FutureWithdrawSixInfoButtonViewNew) {
							futureRow.setVisibility(View.VISIBLE);
							fanshoubtnLayout.setVisibility(LinearLayout.GONE);
							zhiyingsunbtnLayout.setVisibility(LinearLayout.GONE);
							doptionbtnLayout.setVisibility(LinearLayout.VISIBLE);
							giveoptionbtnLayout.setVisibility(LinearLayout.VISIBLE);
						} else {
							futureRow.setVisibility(View.GONE);
						}
					}
				} else if ("1".equals(packet.getStringValue("futu_product_type"))) {// 期货
					futureRow.setVisibility(View.VISIBLE);
					if (backhandEnabled) {
						fanshoubtnLayout.setVisibility(LinearLayout.VISIBLE);
					} else {
						fanshoubtnLayout.setVisibility(LinearLayout.GONE);
					}
					doptionbtnLayout.setVisibility(LinearLayout.GONE);
					giveoptionbtnLayout.setVisibility(LinearLayout.GONE);
					zhiyingsunbtnLayout.setVisibility(LinearLayout.VISIBLE);
				} else if ("2".equals(packet.getStringValue("futu_product_type"))) {// 商品期权
					if ("买入".equals(packet.getStringValue("entrust_bs"))) {
						futureRow.setVisibility(View.VISIBLE);
						fanshoubtnLayout.setVisibility(LinearLayout.GONE);
						zhiyingsunbtnLayout.setVisibility(LinearLayout.GONE);
						doptionbtnLayout.setVisibility(LinearLayout.VISIBLE);
						giveoptionbtnLayout.setVisibility(LinearLayout.VISIBLE);
					} else {
						futureRow.setVisibility(View.GONE);
					}
				}

				// Here a blank URL only hides the layout; a set URL keeps whatever the
				// product-type branch chose.
				if (Tool.isBlank(WinnerApplication.getInstance().getParamConfig().getConfig("stop_profit_loss_url"))) {
					zhiyingsunbtnLayout.setVisibility(LinearLayout.GONE);
				}

				if (currentView instanceof FutureWithdrawSixInfoButtonViewNew) {
					fanshoubtnLayout.setVisibility(LinearLayout.GONE);
					zhiyingsunbtnLayout.setVisibility(LinearLayout.GONE);
					doptionbtnLayout.setVisibility(LinearLayout.GONE);
					giveoptionbtnLayout.setVisibility(LinearLayout.GONE);
					if (WinnerApplication.getInstance().getParamConfig().getBoolean("is_show_change_entrust_price")) {
						changePriceLayout.setVisibility(LinearLayout.VISIBLE);
					}
					withdrawLayout.setVisibility(LinearLayout.VISIBLE);
				} else {
					changePriceLayout.setVisibility(LinearLayout.GONE);
					withdrawLayout.setVisibility(LinearLayout.GONE);
				}

			} else {
				// A non-selected recycled row only collapses; its buttons keep whatever visibility
				// its last selected binding gave them.
				currentView.getChildAt(1).setVisibility(View.GONE);
			}

		}
		// The recycled non-selected path never moved the cursor, so it is set here before any
		// binding reads the row.
		packet.setRowIndex(position);
		packet.getStringValue("contract_code").toUpperCase();
		// Only the first matching instanceof check binds the row, so the order of these checks
		// decides which bindButton runs for a view that matches several; a view matching none
		// falls through to setData.
		if (currentView instanceof SixTradeButtonFliterView) {
			((SixTradeButtonFliterView) currentView).bindButton(packet, position, extraParam,
					onClickListener);
		} else if (currentView instanceof NewThridmarketQuoteView) {
			((NewThridmarketQuoteView) currentView).bindButton(packet, position,
					extraParam, onClickListener);
		} else if (currentView instanceof ChicangSixTradeButtonView) {
			// The key joins the normalized upper-cased code with entrust_bs, so one contract held
			// in two directions has two entries. hasNonZeroAmount upper-cases the key again before
			// its own lookup.
			String productCode = Tool.normalizeCode(packet.getStringValue("contract_code").toUpperCase());
			String direction = packet.getStringValue("entrust_bs");
			// A missing amount still calls setHoldAmount with false and 0.0, so a reused view is
			// rebound rather than left with the previous row's amount.
			if (amountMap != null && amountMap.get(productCode + direction) != null) {
				double value = amountMap.get(productCode + direction);
				((ChicangSixTradeButtonView) currentView).setHoldAmount(
						hasNonZeroAmount(productCode + direction), value);
			} else {
				((ChicangSixTradeButtonView) currentView).setHoldAmount(false, 0.0);
			}
			((ChicangSixTradeButtonView) currentView).bindButton(packet, position, extraParam,
					onClickListener);
			
		} else if (currentView instanceof ChicangItemView) {
			String productCode = Tool.normalizeCode(packet.getStringValue("contract_code").toUpperCase());
			String direction = packet.getStringValue("entrust_bs");
			if (amountMap != null && amountMap.get(productCode + direction) != null) {
				double value = amountMap.get(productCode + direction);
				((ChicangItemView) currentView).setHoldAmount(
						hasNonZeroAmount(productCode + direction), value,highlightSelected, selectedPosition);
			} else {
				((ChicangItemView) currentView).setHoldAmount(false, 0.0,highlightSelected, selectedPosition);
			}
			((ChicangItemView) currentView).bindButton(packet, position, extraParam,
					onClickListener);

		} else if (currentView instanceof FutureWithdrawSixInfoButtonViewNew) {
			((FutureWithdrawSixInfoButtonViewNew) currentView).setSelection(
							highlightSelected, selectedPosition);
			((FutureWithdrawSixInfoButtonViewNew) currentView).bindButton(packet,
							position, extraParam, onClickListener);
			
			
		} else if (currentView instanceof WeituoSixTradeButtonView) {
			((SixTradeButtonView) currentView).bindButton(packet, position, extraParam,
					onClickListener);
		} else if (currentView instanceof SixTradeButtonView) {
			((SixTradeButtonView) currentView).bindButton(packet, position, extraParam,
					onClickListener);
		} else if (currentView instanceof SixTradeButtonViewNew) {
			((SixTradeButtonViewNew) currentView).bindButton(packet, position, extraParam,
					onClickListener);

		} else if (currentView instanceof SixTradeCheckView) {
			// A row with main_flag "1" hides its check box; if its money_type is also "0", its
			// position becomes lastCheckedPosition, which the check methods then refuse to change.
			boolean checkBoxVisible = !"1".equals(packet.getStringValue("main_flag"));
			if (!checkBoxVisible) {
				if (("0".equals(packet.getStringValue("money_type")))) {
					lastCheckedPosition = position;
				}
			}
			// Checked state comes from checkedPositions rather than the view, so it survives view
			// recycling.
			currentView.setCheckData(packet, position,
					checkedPositions.contains(Integer.valueOf(position)),
					onCheckedChangeListener, checkBoxVisible);

		} else {
			currentView.setData(packet, position);
		}

		// The item itself also carries its position as a tag, as its buttons do.
		currentView.setTag(position);
		if (holdItemClick != null) {
            // Returning true consumes every event, so this row's own click handlers never fire. A
            // click is reported on up when neither axis moved more than 100 px. For
            // example, down at y=10 and up at y=110 differs by 100 and clicks; up at y=111 does
            // not.
            currentView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // Kept in fields shared across rows until this gesture's up event
                            // compares against them.
                            touchDownX = (int) event.getX();
                            touchDownY = (int) event.getY();
                            break;
                        case MotionEvent.ACTION_UP:
                            // 与按下点相差超过100个像素视为滑动，不触发点击
                            if (!(Math.abs(event.getY() - touchDownY) > 100)
                                    && !(Math.abs(event.getX() - touchDownX) > 100)) {
                                holdItemClick.onItemClick(view, position);
                            }
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        default:
                            break;
                    }
                    return true;
                }
            });
        }
		return currentView;
	}

	/**
	 * Calls T's public constructor that takes a single Context; any reflection failure is printed
	 * and yields null, and getView then fails on its first call to the view.
	 */
	public T createItemView(Context context) {
		try {
			Constructor<T> constructor = viewClass.getConstructor(new Class[] { Context.class });
			T result = constructor.newInstance(new Object[] { context});
			return result;
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Replaces only the data; listeners, checks and selection stay as they were.
	 */
	public void setPacket(TablePacket hashMap) {
		packet = hashMap;
		this.notifyDataSetChanged();
	}

	public void setPacketWithHandler(TablePacket hashMap, Handler handler) {
		packet = hashMap;
		this.notifyDataSetChanged();
	}

	/**
	 * Supplies the listeners that fresh views read in getView, so it must be called before the
	 * first fresh view is built.
	 */
	public void setDataWithListeners(TablePacket hashMap, View.OnClickListener onClickListener,
			String extraParam, List<View.OnClickListener> onClickListeners) {
		this.packet = hashMap;
		this.onClickListener = onClickListener;
		this.extraParam = extraParam;
		this.clickListeners = onClickListeners;
		this.notifyDataSetChanged();
	}
	/**
	 * Clears the checks and lastCheckedPosition, because positions from the old packet mean
	 * nothing in the new one. The logging loop leaves the new packet's cursor on its last row, and
	 * getView moves it again before each read. hashMap must be non-null.
	 */
	public void setDataWithCheckListener(TablePacket hashMap,
			CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
		this.packet = hashMap;
		this.onCheckedChangeListener = onCheckedChangeListener;
		checkedPositions.clear();
		lastCheckedPosition = -1;
		HsLog.debug("cjhb", "FutureDataSetTableAdapter.setDatas");

		HsLog.debug("tradeData", "count===" + hashMap.getRowCount());
		for (int i = 0; i < hashMap.getRowCount(); i++) {
			hashMap.setRowIndex(i);
			HsLog.debug("tradeData", hashMap.getStringValue("contract_code") + "     position=" + i);
		}
		this.notifyDataSetChanged();
	}
	public void setDataWithClickListener(TablePacket hashMap,
			View.OnClickListener onClickListener) {
		this.packet = hashMap;
		this.onClickListener = onClickListener;
		this.notifyDataSetChanged();
	}

	public NavigationView getNavigationView() {
		return navigationView;
	}

	public Map<Integer, String> getLabelMap() {
		return labelMap;
	}

	public void setLabelMap(Map<Integer, String> hashMap) {
		labelMap = hashMap;
	}

	/**
	 * Only stores the values; rows expand or collapse the next time the list is redrawn.
	 */
	public void setSelection(int position, boolean needHighlight) {
		selectedPosition = position;
		highlightSelected = needHighlight;
	}
	
	/**
	 * Upper-cases the key before lookup and treats a missing key as 0, so the result is false when
	 * the key is absent or when Tool.isZero judges the stored value zero. For example, an entry of
	 * 5.0 gives true.
	 */
	public boolean hasNonZeroAmount(String currentCode) {
		if (amountMap == null || Tool.isBlank(currentCode)) {
			return false;
		}
		Map<String, Double> synchronizedMap = Collections.synchronizedMap(amountMap);
		double value = 0;
		if (synchronizedMap != null
				&& synchronizedMap.containsKey(currentCode.toUpperCase())) {
			value = synchronizedMap.get(currentCode.toUpperCase());
		}
		
		return !Tool.isZero(value);
	}
}
