/*
 * Shows the account's open futures orders as a list and lets the user cancel an order or change
 * its price. Query replies arrive on handler7 in handleNetworkMessage, which keeps only rows in a
 * pending status, stores a second, unfiltered copy in the session, maps the columns with
 * buildColumns and renders with showHoldItems. Cancels send a FutsEntrustCancelPacket and delete
 * the row locally before the reply comes back. A price change first fills curPacket and sets
 * pendingReorder, then cancels; when the cancel reply (1005) succeeds, submitPriceChange sends a
 * new order built from curPacket. selectedPosition, query, pendingReorder, entrustSubmitted and
 * curPacket are the state these paths share.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Future;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.margin.MarginCancelEntrustPacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustCancelPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.armo.sdk.common.busi.trade.stock.CancelEntrustPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.TradeListView;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.application.hsactivity.trade.items.FutureWithdrawSixInfoButtonViewNew;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.CodeMessage;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Row type is FutureWithdrawSixInfoButtonViewNew; also acts as the HoldItemClick callback passed
 * to showHoldItems.
 */
public class FutureWithdrawView extends TradeListView<FutureWithdrawSixInfoButtonViewNew> implements HoldItemClick{
    /**
     * Second-row values read by buildColumns, padded with EMPTY_MARK until there is one per entry
     * of COLUMN_TITLES.
     */
    private ArrayList<String> columnValues = new ArrayList<String>();
    private static final int NONE =-1;
    private static final String EMPTY_MARK = "empty";
    /**
     * Titles searched for, in this order, by buildColumns: name, time, price, quantity, buy/sell,
     * open/close.
     */
    private static final String[] COLUMN_TITLES = {"名称","时间","价格","数量","买卖","开平"};
    /**
     * Static, so it is shared by every instance; buildColumns writes one field index per title
     * into it, or -1 when no column carries that title.
     */
    private static ArrayList<Integer> columnIndexes =new ArrayList<Integer>();
    FutureTradeView tradeView;
    /**
     * Set true after an order or cancel reply; from then on each list reply also calls
     * tradeView.scheduleRefresh. Nothing in this class sets it back to false.
     */
    private boolean entrustSubmitted = false;
    protected MySoftKeyBoard softKeyBoard;
    EditText priceEdit;
    int accountType;
    /**
     * The change button opens the price dialog for selectedPosition, then drops focus and hides
     * the order panels' keyboards.
     */
    private View.OnClickListener changeClickListener =  new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			showChangePriceDialog(v);
			clearFocusAndHideKeyboard();
		}
	};
	private OnClickListener moreClickListener;
    /**
     * init() runs from here, so the layout and listeners exist as soon as construction ends.
     */
    public  FutureWithdrawView(Context context, String stringConfig, Bundle bundle) {
        super(context, stringConfig, bundle);
        init();
    }
    public void setTradeView(FutureTradeView tradeView){
    	this.tradeView =tradeView;
    }
    
    @Override
    public void init(){
    	// rootView is set before super.init() runs, so the base init works with this layout.
    	rootView = (ViewGroup) inflater.inflate(R.layout.future_trade_withdraw_view_new, null);
    	super.init();
    	// Same value as the list query function id handled in handleNetworkMessage.
    	currentIndex = 401;
    	
    	// With no session, accountType stays 0, and none of the branches in getConfirmListener (1,
    	// 2, 3) match.
    	if(WinnerApplication.getInstance().getTradeInfoConfig().getSession()!=null)
    		accountType = WinnerApplication.getInstance().getTradeInfoConfig().getSession().getTradeType().getTypeId(); 
    	// Only the last two button slots get listeners: price change and cancel.
    	setButtonListeners(null, null, null, null, null, changeClickListener, withdrawClickListener);
    	this.showOperateButtons =true;
    	// context is cast to Activity, so this view must be built with an Activity context or a
    	// ClassCastException is thrown.
    	softKeyBoard = new MySoftKeyBoard((Activity) context, 3);
    }
    /**
     * Applies the theme colors to the list, header and the five header labels; the divider is 1 px
     * high.
     */
    public void ensureListView(){
    	rootView.setBackgroundColor(ColorUtils.getBorderColorAlt());
    	getListView().setBackgroundColor(ColorUtils.getBorderColorAlt());
    	findView(R.id.withdraw_title).setBackgroundColor(ColorUtils.getSeparatorColorAlt());
    	((TextView)findView(R.id.tv0)).setBackgroundColor(ColorUtils.getProgressColor());
    	((TextView)findView(R.id.tv1)).setBackgroundColor(ColorUtils.getProgressColor());
    	((TextView)findView(R.id.tv2)).setBackgroundColor(ColorUtils.getProgressColor());
    	((TextView)findView(R.id.tv3)).setBackgroundColor(ColorUtils.getProgressColor());
    	((TextView)findView(R.id.tv4)).setBackgroundColor(ColorUtils.getProgressColor());
    	((TextView)findView(R.id.tv0)).setTextColor(ColorUtils.getSuccessColor());
    	((TextView)findView(R.id.tv1)).setTextColor(ColorUtils.getSuccessColor());
    	((TextView)findView(R.id.tv2)).setTextColor(ColorUtils.getSuccessColor());
    	((TextView)findView(R.id.tv3)).setTextColor(ColorUtils.getSuccessColor());
    	((TextView)findView(R.id.tv4)).setTextColor(ColorUtils.getSuccessColor());
    	getListView().setDivider(new ColorDrawable(ColorUtils.getPlaceholderColor()));
    	getListView().setDividerHeight(1);
    }
    /**
     * Does nothing until setTradeView has been called; once it has, both middle views returned by
     * tradeView must be non-null, since each is used without a check.
     */
    final void clearFocusAndHideKeyboard(){
    	if(tradeView!=null){
    		FutureTradeMiddleView futureTradeMiddleView=tradeView.getMiddleView();
			TraditionFutureTradeMiddleView traditionFutureTradeMiddleView=tradeView.getTraditionMiddleView();
    		MySoftKeyBoard softKeyboard=futureTradeMiddleView.getMySoftKeyBoard();
			MySoftKeyBoard softKeyboard2=traditionFutureTradeMiddleView.getMySoftKeyBoard();
    		if(softKeyboard!=null&&softKeyboard.isShowing()){
    			softKeyboard.hide();
    		}
			if(futureTradeMiddleView.getFocusedChild()!=null){
				futureTradeMiddleView.getFocusedChild().clearFocus();
			}
			if(traditionFutureTradeMiddleView.getFocusedChild()!=null){
				traditionFutureTradeMiddleView.getFocusedChild().clearFocus();
			}
    		if(softKeyboard2!=null&&softKeyboard2.isShowing()){
    			softKeyboard2.hide();
    		}
    	}
    }
    /**
     * Maps a buy/sell label to a code: null or blank gives "1", any text containing "买" (buy)
     * gives "1", any other text gives "2", e.g. "卖出" gives "2".
     */
    public String toEntrustBs(String entrustBs){
    	String bs = "1";
    	if(entrustBs!=null&&entrustBs.trim().length()>0){
    		if(entrustBs.contains("买")){
    			bs = "1";
    		}else{
    			bs = "2";
    		}
    	}
    	return bs;
    }
    /**
     * Maps an open/close label to a code: null or blank gives "1", "开仓" gives "1", "平仓" gives "2",
     * "平今仓" or "平今" gives "4", any other text gives "". "平今仓" does not contain "平仓" as a
     * substring, so it reaches the third test.
     */
    public String toOffsetFlag(String offsetFlag){
			String flag = "1";
			if(offsetFlag!=null&&offsetFlag.trim().length()>0){
				if(offsetFlag.contains("开仓")){
					flag = "1";
				}else if(offsetFlag.contains("平仓")){
					flag = "2";
				}else if(offsetFlag.contains("平今仓")||offsetFlag.contains("平今")){
					flag = "4";
				}else{
					flag = "";
				}
			}
			return flag;
    }
    /**
     * Builds a two-character label from exact matches, e.g. ("卖出","平今仓") gives "卖平", ("买入","平今")
     * gives only "买", and any other bs gives "". bs must be non-null, and flag must be non-null
     * when bs matches.
     */
    private String buildDirection(String bs,String flag){
    	String direction = "";
		if(bs.equals("买入")){
			direction = "买";
			if(flag.equals("开仓")){
				direction+="开";
			}else if(flag.equals("平仓")||flag.equals("平今仓")){
				direction+="平";
			}
		}else if(bs.equals("卖出")){
			direction = "卖";
			if(flag.equals("开仓")){
				direction+="开";
			}else if(flag.equals("平仓")||flag.equals("平今仓")){
				direction+="平";
			}
		}
		return direction;
    }
    /**
     * "卖" is tested after "买", so text containing both ends up with the second color; blank text
     * leaves the view unchanged.
     */
    private void setDirectionColor(String direction,TextView view){
    	if(!Tool.isEmptyText(direction)){
			if(direction.contains("买")){
	    		view.setBackgroundColor(0xFFC54545);
			}
			if(direction.contains("卖")){
				view.setBackgroundColor(0xFF1FB125);
			}
		}
    }
    /**
     * Works on the row at selectedPosition; the clicked view is only checked for null.
     */
    private void showChangePriceDialog(View view) {
    	if(view == null){
    		return;
    	}
    	int position = selectedPosition;
    	// Moves the query cursor, so every getStringValue below reads this row.
    	query.setRowIndex(position);
    	AlertDialog dialog = new AlertDialog.Builder(context).create();
        View dialogView=View.inflate(context, R.layout.change_price_layout, null);
        dialog.setView(dialogView, 0, 0, 0, 0);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window mWindow = dialog.getWindow();
        // The keyboard stays hidden when the dialog opens, and the window resizes once it shows.
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
        mWindow.setBackgroundDrawable(WinnerApplication.getAppContext().getResources().getDrawable(R.drawable.dialog_bg));
        mLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // Pins the dialog 300 px below the top edge, centered horizontally.
        mLayoutParams.y = 300;
        String contractName = Tool.formatContractCode(query.getStringValue("contract_code"));
		String remainAmount = query.getStringValue("entrust_amount");
		String businessAmount = query.getStringValue("business_amount");
		
        TextView handNumView=(TextView)dialogView.findViewById(R.id.hand_num_tv);
        TextView directionView = (TextView) dialogView.findViewById(R.id.direction_tv);
        priceEdit=(EditText)dialogView.findViewById(R.id.price_et);
        TextView cancelView = (TextView) dialogView.findViewById(R.id.cancel_tv);
        TextView changeView = (TextView) dialogView.findViewById(R.id.change_tv);
        
		// Lot count from Tool.calcHandCount over entrust_amount and business_amount; it is shown
		// here and becomes the amount of the replacement order.
		final String handCount=Tool.calcHandCount(remainAmount, businessAmount, 0);
		handNumView.setText(contractName+"，"+handCount+"手");
		final String entrustBs=query.getStringValue("entrust_bs");
		final String offsetFlag = query.getStringValue("futures_direction");
		String entrustPrice=query.getStringValue("futu_entrust_price");
		final String contractCode=query.getStringValue("contract_code");
		final String entrustSeatNo = query.getStringValue("seat_no");
		final String timeCondition = query.getStringValue("time_condition");
		final String entrustProp = query.getStringValue("entrust_prop");
		final String exchType = query.getStringValue("futu_exch_type");
		final String hedgeType = query.getStringValue("hedge_type");
		CodeMessage codeMessage=Tool.getCodeMessage(contractCode);
		// With no CodeMessage the code is "", and the decimal count comes from that empty code.
		String code=codeMessage==null?"":Tool.normalizeCode(""+codeMessage.getCode());
		int priceDigitCount=Tool.getPriceDecimals(code);
        // Reformats the stored price to the contract's decimals; Double.parseDouble throws on a
        // non-numeric value.
        if(!Tool.isEmptyText(entrustPrice)){
            entrustPrice=Tool.formatPrice(Double.parseDouble(entrustPrice), priceDigitCount);
        }
		priceEdit.setText(entrustPrice);
		// Puts the caret after the price; entrustPrice must be non-null here.
		priceEdit.setSelection(entrustPrice.length());
		
		String direction=buildDirection(entrustBs,offsetFlag);
		
		//设置背景颜色，买：红色；卖：绿色
		directionView.setText(direction);
		// Colored from entrust_bs rather than the built label, so "买入" gives the buy color even
		// when the label is empty.
		setDirectionColor(entrustBs, directionView);

		// When this is 0, the change button only dismisses the dialog.
		final double priceAmount=Tool.calcPriceAmount(remainAmount, businessAmount);
		// Cancel just closes the dialog and hides the soft input if it is up; nothing is sent.
		cancelView.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
	    		dialog.dismiss();
	    		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (Tool.isSoftInputShown())
					imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, InputMethodManager.HIDE_IMPLICIT_ONLY);
			}
		});
		// Order matters: fill curPacket, check the account, set pendingReorder, then cancel. The
		// new order is sent only from the 1005 reply, never from here.
		changeView.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
	    		dialog.dismiss();
	    		String price = priceEdit.getText().toString();
	    		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (Tool.isSoftInputShown())
					imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
				// No lot count or a zero amount: nothing is cancelled and nothing is sent.
				if(Tool.isEmptyText(handCount)||priceAmount==0){
					return;
				}
				curPacket.setContractCode(contractCode);
				curPacket.setOffsetFlag(toOffsetFlag(offsetFlag));
				curPacket.setAmount(handCount);
				curPacket.setEntrustBs(toEntrustBs(entrustBs));
				curPacket.setPrice(priceEdit.getText().toString());
				
				curPacket.setTimeCondition(timeCondition);
				curPacket.setEntrustProp(entrustProp);
				curPacket.setExchangeType(exchType);
				curPacket.setEntrustSeatNo(entrustSeatNo);
				curPacket.setHedgeType(hedgeType);
				
				// Accounts are looked up by exchange type, and the first one becomes the account
				// of the replacement order.
				List<String> list = new ArrayList<String>();
				if(WinnerApplication.getInstance().getTradeInfoConfig().getSession().getFuturesAccounts()!=null){
					list = WinnerApplication.getInstance().getTradeInfoConfig().getSession().getFuturesAccounts().get(exchType);
				}
				// No account for this exchange: an error dialog is shown and the original order is
				// left in place.
				if (list == null || list.isEmpty()) {
					FutureTradeDialog.getInstance().setContent(context, 8, "获取账户信息失败!");
					FutureTradeDialog.getInstance().show();
					return;
				}
				curPacket.setSeatNo(list.get(0));
				
				// An empty or zero price means cancel only. A non-numeric price leaves
				// pendingReorder at its previous value; withdrawClickListener is the path that
				// resets it to false.
				if(Tool.isEmptyText(price)){
					pendingReorder = false;
				}else if(Tool.isNumeric(price)){
					if(Double.parseDouble(price)==0){
						pendingReorder = false;
					}else{
						pendingReorder = true;
					}
				}
				// Uses selectedPosition again, which is the same row the dialog read.
				cancelEntrust(selectedPosition);
			}
		});
    	if(dialog!=null&&!dialog.isShowing()){
    		if(context!=null)
    		dialog.show();
    	}
    	// Focus is requested 100 ms after show(), once the dialog window exists.
    	handler7.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				priceEdit.setFocusable(true);
				priceEdit.setFocusableInTouchMode(true);
				priceEdit.requestFocus();
				priceEdit.requestFocusFromTouch();
			}
		}, 100);
    	
	}
    /**
     * Cancels without confirmation. The entrust_no is also stored in the field so later code can
     * read it.
     */
    private void cancelEntrust(int position){
    	query.setRowIndex(position);
        entrustNo = query.getStringValue("entrust_no");
        String entrustNo=query.getStringValue("entrust_no");
        String exchTpe=query.getStringValue("futu_exch_type");
        String seatNo=query.getStringValue("seat_no");
        String entrustSeatNo = query.getStringValue("entrust_seat_no");
        if (entrustNo != null && entrustNo.trim().length() > 0) {
            FutsEntrustCancelPacket packet = new FutsEntrustCancelPacket();
            packet.setEntrustNo(entrustNo);
            packet.setFutuExchType(exchTpe);// 交易所类型
            packet.setSeatNo(seatNo);//委托席位号
            packet.putString("entrust_seat_no", entrustSeatNo);
            // The row is removed and the list redrawn before the request goes out. If the reply
            // fails, the 1005 branch restores the list from the session's unfiltered query.
            query.deleteRow(position);
            showHoldItems(query, true, this);
            RequestAPI.sendRequest(packet, handler7);
        } else {
            Tool.showToast("委托编号为空！");
        }
    }
    String entrustNo="";
    /**
     * trade_confirm is parsed with Boolean.valueOf, so only "true" (any case) brings up the
     * confirmation dialog; null or any other text cancels at once.
     */
    private void cancelEntrustWithConfirm(int position){
	   query.setRowIndex(position);
       entrustNo = query.getStringValue("entrust_no");
       boolean isConfirm;
       String isSelect;
       isSelect = WinnerApplication.getInstance().getRuntimeConfig().getStringConfig("trade_confirm");
       isConfirm = Boolean.valueOf(isSelect);
       if(!isConfirm){
       String entrustNo=query.getStringValue("entrust_no");
       String exchTpe=query.getStringValue("futu_exch_type");
       String seatNo=query.getStringValue("seat_no");
       String entrustSeatNo = query.getStringValue("entrust_seat_no");
       if (entrustNo != null && entrustNo.trim().length() > 0) {
           FutsEntrustCancelPacket packet = new FutsEntrustCancelPacket();
           packet.setEntrustNo(entrustNo);
           packet.setFutuExchType(exchTpe);// 交易所类型
           packet.setSeatNo(seatNo);//委托席位号
           packet.putString("entrust_seat_no", entrustSeatNo);
            query.deleteRow(position);
            showHoldItems(query, true, this);
           RequestAPI.sendRequest(packet, handler7);

       } else {
           Tool.showToast("委托编号为空！");
       }
       }
     else{
        	   // The confirm text shows the entrust number; with no number, only a toast is shown
        	   // and no dialog.
        	   if (entrustNo != null && entrustNo.trim().length() > 0) {
        		   FutureTradeDialog.getInstance().setMessage(context,8, "撤单结果:是否撤单? 委托号：" + entrustNo);
            	   FutureTradeDialog.getInstance().show();
	            } else {
	               Tool.showToast("委托编号为空！");
	               return;
	            }
        	   // The dialog is a shared singleton, so its confirm listener is replaced each time.
        	   // The row is read again from selectedPosition when the button is pressed.
        	   FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new OnClickListener() {
	    			
	    			@Override
	    			public void onClick(View v) {
	    				cancelSelectedEntrust();
	    			}
	    		});
        	   FutureTradeDialog.getInstance().show();
          }
    }
    /**
     * Same cancel as cancelEntrust, but the row comes from selectedPosition at call time and a
     * missing number gives a data-error toast.
     */
    final void cancelSelectedEntrust() {
        int position = selectedPosition;
        query.setRowIndex(position);
        entrustNo = query.getStringValue("entrust_no");
        if (entrustNo != null && entrustNo.trim().length() > 0) {
            String entrustNo=query.getStringValue("entrust_no");
            String exchTpe=query.getStringValue("futu_exch_type");
            String seatNo=query.getStringValue("seat_no");
            String entrustSeatNo = query.getStringValue("entrust_seat_no");
            if (entrustNo != null && entrustNo.trim().length() > 0) {
                FutsEntrustCancelPacket packet = new FutsEntrustCancelPacket();
                packet.setEntrustNo(entrustNo);
                packet.setFutuExchType(exchTpe);// 交易所类型
                packet.setSeatNo(seatNo);//委托席位号
                packet.putString("entrust_seat_no", entrustSeatNo);
                query.deleteRow(position);
                showHoldItems(query, true, this);
                RequestAPI.sendRequest(packet, handler7);
            } else {
                Tool.showToast("委托编号为空！");
            }
        } else {
            Tool.showToast("数据错误！缺少委托号");
        }
    }

	@Override
	protected boolean reloadData(){
		queryEntrusts();
		return true;
	}
	public void queryEntrusts(){
		RequestAPI.queryEntrustList(handler7);
	}
	private int clickedPosition;
    @Override
    protected void onItemClick2(ListView l, final View v, final int position, long id) {

        final DataSetTableView view = (DataSetTableView)v;
        // Once non-empty, the array is read at indexes 0 to 2, so it needs at least three entries.
        final int[] index = ((TradeQuery)view.getDataSet()).getFilledColumnsRow1();
        clickedPosition=position;
        if(index==null||index.length==0){
        	return;
        }
        if(index[0] < query.getColumnCount() && index[1] < query.getColumnCount() && index[2] < query.getColumnCount()){
        	// If the column check fails, contractCode keeps the value from the previous click.
        	contractCode = query.getFieldValue(index[0]);
        }
        if(view.getChildCount()>1&&view.getChildAt(1)!=null){
            selected = view.getChildAt(1).getVisibility()==View.VISIBLE;
		}
        selected =!selected;
        updateItem(position, selected);
        selectedIndex = position;
        if (selected) {
            FutureTradeMiddleView.contractFilter =contractCode.toUpperCase();
        } else {
        	FutureTradeMiddleView.contractFilter = "";
        }
        // After 200 ms, scrolls so the row's bottom edge is visible. For example, a bottom at 900
        // in an 800 px list scrolls by 100 over 100 ms. The listView field is used, so the null
        // list passed from onItemClick does no harm.
        this.listView.postDelayed(new Runnable(){

            @Override
            public void run() {
            	// Turns the adapter position into a child index; an off-screen row has no child
            	// and is skipped.
            	int targetItemShowPosition = position - listView.getFirstVisiblePosition();
	        	if (listView.getChildAt(targetItemShowPosition) == null) {
					return;
				}                    
                int outOffScreen = listView.getChildAt(targetItemShowPosition).getBottom()-listView.getHeight();
                
                if(outOffScreen>0){
                    listView.smoothScrollBy(outOffScreen, 100);
                }
            }
        }, 200);
	}
	@Override
	protected void bindTitles(TradeQuery query) {
	}
	@Override
	protected void showErrorInfo(INetworkEvent msg) {
	        super.showErrorInfo(msg);
	        updateItem(selectedIndex, false);
	        if (msg.getFunctionId() == 1005) {
	    		queryEntrusts();
	    	}
	  }
	@Override
	public String getFilterKey() {
	    return "撤单";
	}

	@Override
	protected void handleNetworkMessage(Message msg) {

        INetworkEvent event = (INetworkEvent) msg.obj;
        updateItem(selectedIndex, false);
        if (event.getReturnCode() != 0) {
            Tool.showToast(event.getErrorInfo()+"WITH+Handler");
            return;
        }
        int functionId = event.getFunctionId();
        byte[] data = event.getMessageBody();
        if (data == null){
            return;
        }
        switch (functionId) {
        case 401:
        case 1504:
        case 13005: {
        	boolean autoRefresh =  entrustSubmitted;
            if(autoRefresh){
            	tradeView.scheduleRefresh();
            }
        	 // Two parsers over the same bytes. query is filtered for display, while secondQuery
        	 // stays whole in the session so a failed cancel can restore from it. Each reply
        	 // stores a new single-entry map keyed by the current account key.
        	 query = new TradeQuery(data);
        	 query.rewind();
        	 
        	 TradeQuery secondQuery = new TradeQuery(data);
	           WinnerApplication.getInstance().getTradeInfoConfig().getSession().setEntrustQuery(secondQuery);
	           
	           HashMap<String, TradeQuery> hashMap1 = new HashMap<String, TradeQuery>();
	           Session session=WinnerApplication.getInstance().getTradeInfoConfig().getSession();
	           String key = session.getAccountKey();
	           hashMap1.put(key, query);
	           WinnerApplication.getInstance().getTradeInfoConfig().getSession().setWithdrawQueryMap(hashMap1);
	            HashMap<String, TradeQuery> hashMap = new HashMap<String, TradeQuery>();
	            hashMap.put(key, secondQuery);
	            WinnerApplication.getInstance().getTradeInfoConfig().getSession().setEntrustQueryMap(hashMap);
	            if(query!=null){
	            	if(query.getDatasetObject() != null){
	         	       // After deleteRow the next row shifts into slot i, so i-- makes it get
	         	       // checked. For example, with rows 0 to 2 and row 1 deleted, old row 2 is
	         	       // read as row 1.
	         	       for (int i = 0; i < query.getRowCount(); i++) {
	         	    	   query.setRowIndex(i);
	         	    	   String statusName = query.getStringValue("status_name");
	                       // status_name is used when present, with entrust_status as the
	                       // fallback.
	                       if(statusName ==null || statusName.trim().length() <=0){
	                           statusName = query.getStringValue("entrust_status");
	                       }
	                       if(statusName !=null && statusName.trim().length() >0){
                           // When entrust_filter is "1", rows are kept by status code ("0", "2",
                           // "7"). Otherwise they are kept by name: not reported, reported, partly
                           // filled.
                           if("1".equals(WinnerApplication.getInstance().getTradeInfoConfig().getSession().getValue("entrust_filter"))){
                            String status = query.getStringValue("entrust_status");
                            if(!"0".equals(status) && !"2".equals(status) && !"7".equals(status)){
                                query.deleteRow(i);
                                i--;
                            }
                        }else{
	                           if(!"未报".equals(statusName) && !"已报".equals(statusName) && !"部成".equals(statusName)){
                                query.deleteRow(i);
                                i--;
	                           }
                    }
                }else{
                    // A row with neither status field ends the handling here: query stays partly
                    // filtered and the list is not redrawn.
                    return;
                }
	    	   	         		 }
	         	       buildColumns(query);
	         	       showHoldItems(query, true, this);
	            	}
	            }
	        	break;
        }
	    case 1004: {
	    	// Reply to an order sent by submitPriceChange. An error number that is neither "0" nor
	    	// empty gives a failure toast; otherwise a success toast shows the new entrust number.
	    	// The list is re-queried either way.
	    	FutsEntrustConfirmPacket entrustPacket = new FutsEntrustConfirmPacket(data);
	    	if(entrustPacket.getDatasetObject()!=null){
	    		 String code = entrustPacket.getErrorNo();
	             String msg1 = entrustPacket.getErrorInfo();
	             if(!"0".equals(code)&&!Tool.isEmptyText(code)){
	            	 msg1 = "委托失败"+"\n"+entrustPacket.getErrorInfo();
	                 Tool.showToast(msg1);
	             }else{
	            	 msg1 = "委托成功"+"\n"+"委托编号："+entrustPacket.getEntrustNo();
	            	 Tool.showToast(msg1);
	             }
	             entrustSubmitted = true;
	             RequestAPI.queryEntrustList(handler7);
	    	}
	    	break;
	    }
	    case 1005: {
	    	// Reply to a cancel. On failure, the session's unfiltered query is filtered into view
	    	// again, undoing the local delete, and an error dialog and a re-query follow.
	    	FutsEntrustCancelPacket cancelPacket = new FutsEntrustCancelPacket(data);
            String errorNo2 = cancelPacket.getErrorNo();
            if (!"0".equals(errorNo2) && !"".equals(errorNo2)) {
            	Session session = WinnerApplication.getInstance().getTradeInfoConfig().getSession();
            	refreshQuery(session.getEntrustQuery(session.getAccountKey()));
            	String errorInfo=cancelPacket.getErrorInfo();
            	FutureTradeDialog.getInstance().setMessage(context,8, "撤单失败："+errorInfo);
            	FutureTradeDialog.getInstance().show();
            	RequestAPI.queryEntrustList(handler7);
                break;
            }
            // A price change is in progress: the flag is cleared first so a later cancel cannot
            // reorder. The replacement order is sent and no cancel-success dialog is shown.
            if(pendingReorder){
            	pendingReorder = false;
            	submitPriceChange();
            	entrustSubmitted = true;
            	RequestAPI.queryEntrustList(handler7);
            	return;
            }
            String cancelResult2;
            String entrustNo = cancelPacket.getEntrustNo();
            if(!Tool.isEmptyText(entrustNo)){
            	cancelResult2 ="撤单成功！\n 委托编号："+entrustNo;
            }else{
            	cancelResult2 = "撤单成功！";
            }
            entrustSubmitted = true;
            RequestAPI.queryEntrustList(handler7);
            FutureTradeDialog.getInstance().setMessage(context,8, cancelResult2);
        FutureTradeDialog.getInstance().show();
        // The shared dialog's confirm button is rebound to just dismiss, replacing any cancel
        // listener set earlier.
        FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FutureTradeDialog.getInstance().dismiss();
			}
		});
        FutureTradeDialog.getInstance().showResult();
	    	break;
	    }
        default:
            break;
        }
    
	}
	/**
	 * Clears pendingReorder so a plain cancel never places the order saved by an earlier price
	 * change.
	 */
	private OnClickListener withdrawClickListener =new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			pendingReorder  =false;
			cancelEntrustWithConfirm(selectedPosition);
		}
	};
	// 改价撤单成功后重新下单所用的委托参数
	CurPacket curPacket =new CurPacket();
	/**
	 * Plain holder filled by the price dialog. seatNo holds the first futures account for the
	 * exchange and entrustSeatNo holds the order's seat_no. submitPriceChange sends them as the
	 * futures account and the seat number.
	 */
	class CurPacket{
		String contractCode;
		String entrustBs;
		String offsetFlag;
		String hedgeType;
		String amount;
		String price;
		String timeCondition;
		String entrustProp;
		String exchangeType;
		String seatNo;
		String entrustSeatNo;
		
		public String getEntrustProp() {
			return entrustProp;
		}
		public void setEntrustProp(String entrustProp) {
			this.entrustProp = entrustProp;
		}
		public String getTimeCondition() {
			return timeCondition;
		}
		public void setTimeCondition(String timeCondition) {
			this.timeCondition = timeCondition;
		}
		public String getContractCode() {
			return contractCode;
		}
		public void setContractCode(String contractCode) {
			this.contractCode = contractCode;
		}
		public String getEntrustBs() {
			return entrustBs;
		}
		public void setEntrustBs(String entrustBs) {
			this.entrustBs = entrustBs;
		}
		public String getOffsetFlag() {
			return offsetFlag;
		}
		public void setOffsetFlag(String offsetFlag) {
			this.offsetFlag = offsetFlag;
		}
		public String getHedgeType() {
			return hedgeType;
		}
		public void setHedgeType(String hedgeType) {
			this.hedgeType = hedgeType;
		}
		public String getAmount() {
			return amount;
		}
		public void setAmount(String amount) {
			this.amount = amount;
		}
		public String getPrice() {
			return price;
		}
		public void setPrice(String price) {
			this.price = price;
		}
		public String getExchangeType() {
			return exchangeType;
		}
		public void setExchangeType(String exchangeType) {
			this.exchangeType = exchangeType;
		}
		public String getSeatNo() {
			return seatNo;
		}
		public void setSeatNo(String seatNo) {
			this.seatNo = seatNo;
		}
		public String getEntrustSeatNo() {
			return entrustSeatNo;
		}
		public void setEntrustSeatNo(String entrustSeatNo) {
			this.entrustSeatNo = entrustSeatNo;
		}

	}
	 /**
	  * Contract code of the last clicked row, used for contractFilter.
	  */
	 private String contractCode = "";
	/**
	 * Row closed again on each reply or error; -1 until a row is clicked.
	 */
	public int selectedIndex = -1;
	/**
	 * True between a price-change cancel and its 1005 reply, when that reply should place the new
	 * order.
	 */
	boolean pendingReorder =false;
	
	public  boolean selected=false;
	/**
	 * Set by the row's operate button and by onItemClick; the change and cancel actions read it.
	 */
	int selectedPosition;
	/**
	 * Checks the saved price: empty, negative, non-numeric or rejected by Tool.isPriceInvalid each
	 * show a toast and return. At that point the original order has already been cancelled and
	 * nothing replaces it.
	 */
	private void submitPriceChange() {
		FutsEntrustConfirmPacket futureChangePrivilegePacket = new FutsEntrustConfirmPacket();
		String pricestr = curPacket.getPrice();
		if(TextUtils.isEmpty(pricestr)){
			Tool.showToast(R.string.priceisnull);
			return;
		}
		if (TextUtils.isEmpty(pricestr)) {
			Tool.showToast(R.string.priceisnull);
			return;
		}
		try {
			if(Double.parseDouble(pricestr)<0){
				Tool.showToast("委托价格输入错误！");
				return;
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
			Tool.showToast(R.string.priceiserror);
			return;
		}
		if(Tool.isPriceInvalid(pricestr)){
			Tool.showToast(R.string.priceiserror);
			return;
		}
		futureChangePrivilegePacket.putString("opposite_flag","0");
		
		futureChangePrivilegePacket.setContractCode(curPacket.getContractCode());
		futureChangePrivilegePacket.putString("time_condition",curPacket.getTimeCondition());
		futureChangePrivilegePacket.putString("entrust_prop",curPacket.getEntrustProp());
		futureChangePrivilegePacket.setEntrustBs(curPacket.getEntrustBs());
		futureChangePrivilegePacket.setFuturesDirection(curPacket.getOffsetFlag());
		futureChangePrivilegePacket.setHedgeType(curPacket.getHedgeType());
		futureChangePrivilegePacket.setEntrustAmount(curPacket.getAmount());
		futureChangePrivilegePacket.setFutuEntrustPrice(pricestr);
		// The account number fills the futures account field, and the order's seat_no fills the
		// seat field.
		futureChangePrivilegePacket.setFuturesAccount(curPacket.getSeatNo());
		futureChangePrivilegePacket.setSeatNo(curPacket.getEntrustSeatNo());
		
		// gaijia_delay_time is in milliseconds, as postDelayed expects. Any exception while
		// reading it leaves 0 and an immediate send; for example, 500 sends the order half a
		// second after the cancel reply.
		int delayTime = 0;
		try {
			delayTime = WinnerApplication.getInstance().getParamConfig().getIntConfig("gaijia_delay_time");
		} catch (Exception e) {
			
		}
		if(delayTime==0){
			RequestAPI.sendRequest(futureChangePrivilegePacket, handler7);
		}else{
			handler7.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					RequestAPI.sendRequest(futureChangePrivilegePacket, handler7);
				}
			}, delayTime);
		}
	}
    
	/**
	 * Acts only on the positive button and uses whatever row query currently points to.
	 * accountType 1 sends a stock cancel, 3 a margin cancel and 2 a futures cancel; any other type
	 * does nothing. Unlike the other cancel paths, no row is deleted locally.
	 */
	public DialogInterface.OnClickListener getConfirmListener(){
		return new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {

                    String entrustNo = query.getStringValue("entrust_no");
                    if (entrustNo != null && entrustNo.trim().length() > 0) {
                        if (accountType == 1) {
                            CancelEntrustPacket packet = new CancelEntrustPacket();
                            String exchangeType = query.getStringValue("exchange_type");
                            packet.setStockAccount(query.getStringValue("stock_account"));
                            packet.setExchangeType(exchangeType);
                            packet.setEntrustNo(entrustNo);
                            RequestAPI.sendRequest(packet, handler7);

                        } else if (accountType == 3 ) {
                            MarginCancelEntrustPacket packet = new MarginCancelEntrustPacket();
                            String exchangeType = query.getStringValue("exchange_type");
                            packet.setStockAccount(query.getStringValue("stock_account"));
                            packet.setExchangeType(exchangeType);
                            packet.setEntrustNo(entrustNo);
                            RequestAPI.sendRequest(packet, handler7);
                        } else if (accountType == 2) {
                            String entrustNo1=query.getStringValue("entrust_no");
                            String exchTpe=query.getStringValue("futu_exch_type");
                            String seatNo=query.getStringValue("seat_no");
                            String entrustSeatNo = query.getStringValue("entrust_seat_no");
                            if (entrustNo1 != null && entrustNo1.trim().length() > 0) {
                                FutsEntrustCancelPacket packet = new FutsEntrustCancelPacket();
                                packet.setEntrustNo(entrustNo1);
                                packet.setFutuExchType(exchTpe);// 交易所类型
                                packet.setSeatNo(seatNo);//委托席位号
                                packet.putString("entrust_seat_no", entrustSeatNo);
                                RequestAPI.sendRequest(packet, handler7);
                            } else {
                                Tool.showToast("委托编号为空！");
                            }
                        }
                    } else {
                        Tool.showToast("数据错误！缺少委托号");
                    }
                }
            }
        };
	}
	/**
	 * Dismiss needs no work; the listener exists only so callers have one to attach.
	 */
	public DialogInterface.OnClickListener getDismissListener(){
	    return new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        };
	}
	@Override
	public OnClickListener getOperateListener() {
		if(moreClickListener==null){
			moreClickListener = new OnClickListener() {
				
				@Override
				public void onClick(View view) {
					DataSetTableView itemView = (DataSetTableView) view.getTag();
		            try {
		                int position = listView.getPositionForView(itemView);
		                selectedPosition = position;
		                onItemClick2(listView, itemView, position, 0);
		            } catch (RuntimeException ex) {
		                
		            }
				}
			};  
		}
		return moreClickListener;
	}
	/**
	 * Maps each title to a field index. For example, second-row values [名称, 价格, 数量] with indexes
	 * [5, 8, 9] are padded to six with "empty", giving [5, -1, 8, 9, -1, -1].
	 */
	public void buildColumns(TradeQuery query) {
    	columnIndexes.clear();
    	columnValues.clear();
		String value;
		// The second-row values are read with the cursor on row 1.
		query.setRowIndex(1);
    	int[] array2 = query.getFilledColumnsRow2();
    	for(int i:array2){
    		value = query.getSecondRowValue(i);
    		columnValues.add(value);
    	}
    	
		int j=columnValues.size();
		while(j<COLUMN_TITLES.length){
			columnValues.add(EMPTY_MARK);
			j++;
		}
		for(String title:COLUMN_TITLES){
			for(int i=0;i<columnValues.size();i++){
    			
    			value = columnValues.get(i);
    			
    			if(title.equals(value)){
    				// 填充的占位列没有对应的字段下标
    				try {
        				columnIndexes.add(array2[i]);
        			} catch (Exception e) {
        			}
        			break;
	    		}else if(i<columnValues.size()-1){
	    			continue;
	    		}else{
	    			columnIndexes.add(-1);
	    		}
    		}
		}
	}
    
	
	/**
	 * Ignores null. Otherwise it filters the given query in place, so the session's stored copy
	 * loses rows too. The kept statuses are wider here than in handleNetworkMessage, adding those
	 * for waiting to cancel, being reported, waiting to send, reported and partly filled.
	 */
	public void refreshQuery(TradeQuery pQuery){
		if(pQuery == null){
			return;
		}else{
			query = pQuery;
		}
		query.rewind();
        if(query.getDatasetObject() != null){
       	 for (int i = 0; i < query.getRowCount(); i++) {
       		 query.setRowIndex(i);
            String statusName = query.getStringValue("status_name");
            if(statusName ==null || statusName.trim().length() <=0){
                statusName = query.getStringValue("entrust_status");
            }
            if(statusName !=null && statusName.trim().length() >0){
        if( !"未报".equals(statusName) && !"已报".equals(statusName)&& !"部成".equals(statusName)
            &&!"等待撤除".equals(statusName)&&!"正在申报".equals(statusName)&&!"等待发出".equals(statusName)&&!"正在申报".equals(statusName)
            &&!"已经报入".equals(statusName)&&!"部分成交".equals(statusName)
            )
        {
            query.deleteRow(i);
            i--;
        }
    }else{
        // A row with neither status field stops the refresh before anything is redrawn.
        return;
    }
       	 }
       	buildColumns(query);
       	showHoldItems(query, true, this);
       	// Redraws the list after showHoldItems has rebound the filtered rows.
       	getListView().postInvalidate();
        }
	}
	/**
	 * Returns the shared static list itself, which the next buildColumns call rewrites.
	 */
	public static ArrayList<Integer> getColumnIndexes() {
		return columnIndexes;
	}
	
	
    @Override
    public void onItemClick(View view, int index) {
       selectedPosition = index;
       onItemClick2(null, view, index, 0);
    }
}
