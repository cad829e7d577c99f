/*
 * Feeds a list of Stock rows into a list view, where each row shows a name, a price, a change
 * figure and one extra column. getView inflates or recycles a row and keeps its four text views in
 * a ListItemView set as the row's tag. It then fills the row from the shared stocks list: the mode
 * field picks the change figure (1 for the raw up-down amount, 2 for a percentage) and the
 * columnType field (1 to 4) picks the extra column. bindView and bindItem refresh a row that is
 * already built, taking packetid and column as arguments instead of the fields, so they need a row
 * whose tag getView has already set. applyTheme resets a row's colors, and setStocks, setMode and
 * setColumnType replace the shared state.
 */
package com.wellebex.winner.application.hsactivity.newmarket;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.search.H5DataCenter;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.Tool;

import java.text.DecimalFormat;
import java.util.List;

public class MarketZhuLiListViewAdapter extends BaseAdapter {

	/**
	 * Used both to inflate rows and to resolve color resources through ContextCompat.
	 */
	private Context context;
	/**
	 * Shared by getView and bindItem; each position indexes straight into this list, and getCount
	 * reports its size.
	 */
	private List<Stock> stocks;
	/**
	 * Selects the extra column: 1 holding, 2 amount, 3 daily increase, 4 daily holding change as a
	 * percentage. Any other value leaves that column's text as it was.
	 */
	private int columnType;

	/**
	 * 1 shows the up-down amount and 2 shows a percentage in the change column; any other value
	 * leaves both the change text and its color at the defaults set earlier in getView.
	 */
	private int mode;
	
	public MarketZhuLiListViewAdapter(Context context, List<Stock> stocks, int mode,int columnType) {
		this.mode = mode;
		this.columnType = columnType;
		this.context = context;
		this.stocks = stocks;
	}
	/**
	 * Replaces the list reference and asks the list view to redraw, so every visible row is
	 * rebuilt through getView.
	 */
	public void setStocks(List<Stock> stocks) {
		this.stocks = stocks;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return stocks.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Uses the view-holder pattern: a new row gets its four TextViews found once and stored as
		// the tag, and a recycled row reads them back from the tag.
		ListItemView listItemView = null;
		View v = convertView;
		if (convertView == null) {

			listItemView = new ListItemView();

			LayoutInflater li = LayoutInflater.from(context);
			v = li.inflate(R.layout.nativa_all_market_item, null);

			listItemView.nameView = (TextView) v.findViewById(R.id.zhuli_name);


			listItemView.priceView = (TextView) v
					.findViewById(R.id.zhuli_news);
			listItemView.changeView = (TextView) v
					.findViewById(R.id.zhuli_zhangdie);
			listItemView.holdingView = (TextView)v.findViewById(R.id.zhuli_chichang);
			
			v.setTag(listItemView);
		} else {
			listItemView = (ListItemView) v.getTag();
		}
		// Keeps the recycled view unchanged when the position is past the end of the current list,
		// for example after a shorter list was set.
		if (position >= stocks.size() ) {
			return v;
		}

		Stock stock = stocks.get(position);
		
		String price = "0.0";
			if (stock != null) {
				price = stock.getNewPriceStr();
			}
			
			String name;
			// Code-named types show the stock code. Other types prefer the name from
			// getmCodeInfoNew and fall back to getStockName when that is null or missing.
			if(!Tool.isCodeNamedType(stock.getStockTypeCode())){
	            if(stock.getmCodeInfoNew() != null){
	                String nameNew = stock.getmCodeInfoNew().getStockName();
	                name = (nameNew == null ? stock.getStockName() : nameNew);
	            }else{
	                name = stock.getStockName();
	            }
	        }else{
	            name = stock.getCode();
	        }

			int p;
			// The number of decimals p comes from H5DataCenter for the type code of
			// getmCodeInfoNew; without that info it defaults to 2.
			if (stock != null && stock.getmCodeInfoNew() != null) {
				p = H5DataCenter.getInstance().getPriceDecimals(
						stock.getmCodeInfoNew().getStockTypeCode());
			} else {
				p = 2;
			}
		// Maps a null name to "" so the equals check below can run, and setText is skipped when
		// the shown text already matches.
		if (name == null) {
			name = "";
		}

		if (!name.equals(listItemView.nameView.getText().toString())) {
			listItemView.nameView.setText(name);
		}
		
        // Resets the background and all text colors before the mode branches, so a recycled row
        // never keeps the up, down or limit colors of the stock it showed before.
        v.setBackgroundColor(ColorUtils.getSecondaryButtonTextColor());
        listItemView.nameView.setTextColor(ColorUtils.getTradeFieldColor());
        listItemView.holdingView.setTextColor(ColorUtils.getNoDataColor());
        listItemView.priceView.setTextColor(ContextCompat.getColor(context, R.color.text_self_information));
        listItemView.changeView.setTextColor(ContextCompat.getColor(context, R.color.text_self_information));
        if (!Tool.isEmpty(price)) {
				if (Tool.isPositive(price)) {
					listItemView.priceView.setText(Tool.formatNumber(p, price));
				}else{
					listItemView.priceView.setText(Tool.formatNumber(p, price));
				}
			} else {
				listItemView.priceView.setText(Tool.formatDecimal(0.0, p));
			}

			// Prices whose formatted text is longer than 6 characters, such as "1234.567", switch
			// to a 16dip font.
			if (listItemView.priceView.getText().toString().length() > 6) {
				listItemView.priceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
			}
				
				float current_value = 0;
				// A non-numeric price is replaced by "0", so current_value becomes 0 and the mode
				// 1 branch later shows "--".
				if (price != null && Tool.isNumber(price)) {
					current_value = Float.parseFloat(price);
				}else{
					price = "0";
					current_value = Float.parseFloat(price);
				}
				
				float changeNum=0;
			    // changeNum drives the mode 1 coloring. It stays 0, which gives the neutral color,
			    // when getUpDownNum is not a number.
			    if (Tool.isNumber(stock.getUpDownNum())) {
					changeNum= Float.parseFloat(stock.getUpDownNum());
				}
			    if(mode==1){
			    	// Computed-change types format getUpDownNum directly. Foreign types use
			    	// px_change from getOtherForienStock once that has arrived and show "--" until
			    	// then. The two remaining branches format the same value with the same p.
			    	if (stock.getmCodeInfoNew()!=null&&Tool.isComputedChangeType(stock.getmCodeInfoNew().getStockTypeCode())) {
			    		listItemView.changeView.setText(Tool.formatNumber(p, stock.getUpDownNum()));
					}else if (stock.getmCodeInfoNew()!=null&&Tool.isForeignStockType(stock.getmCodeInfoNew().getStockTypeCode())) {
						if (stock.getOtherForienStock()!=null) {
							changeNum = stock.getOtherForienStock().getPx_change();
							listItemView.changeView.setText(Tool.formatNumber(p, changeNum+""));
						}else {
							listItemView.changeView.setText("--");
							listItemView.priceView.setText("--");
						}
			    	}else if (Tool.isPositive(stock.getUpDownNum())) {
			    		if (stock.getmCodeInfoNew()!=null&&Tool.isCodeNamedType(stock.getmCodeInfoNew().getStockTypeCode())) {
			    			listItemView.changeView.setText(Tool.formatNumber(p, stock.getUpDownNum()));
						}else {
							listItemView.changeView.setText(Tool.formatNumber(p,stock.getUpDownNum()));
						}
					}else{
						listItemView.changeView.setText(Tool.formatNumber(p,stock.getUpDownNum()+""));
					}
			    	
						// Up, down and neutral colors are applied to both the change and price
						// texts; exactly one of the three tests matches any given changeNum.
						if(changeNum>0){
							listItemView.changeView.setTextColor(ColorUtils.getUpColorAccent());
							listItemView.priceView.setTextColor(ColorUtils.getUpColorAccent());
						}
						if(changeNum==0){
							listItemView.changeView.setTextColor(ContextCompat.getColor(context, R.color.choutitextcolor));
							listItemView.priceView.setTextColor(ContextCompat.getColor(context, R.color.choutitextcolor));
						}
						if(changeNum<0){
							listItemView.changeView.setTextColor(ColorUtils.getDownColorAccent());
							listItemView.priceView.setTextColor(ColorUtils.getDownColorAccent());
						}
						
						// A zero price overrides whatever text was set above with "--" in both
						// columns.
						if(current_value==0){
							listItemView.changeView.setText("--");
							listItemView.priceView.setText("--");
						}
			    }
				
			    if(mode==2){
			    	// a holds the rate used only for coloring; the text is formatted separately
			    	// with 2 decimals.
			    	double a = 0;
			    	if (stock.getmCodeInfoNew()!=null&&Tool.isComputedChangeType(stock.getmCodeInfoNew().getStockTypeCode())) {
			    		if (Tool.isZero(stock.getNewPrice())) {
			    			listItemView.changeView.setText("--");
						}else if(stock.getNewPrice() != 0) {
			    			// Rate from the previous close: a price of 10.5 against a close of 10
			    			// gives a = 0.05, and the text is (0.5 / 10) * 100, about 5, formatted
			    			// with 2 decimals.
			    			a = (stock.getNewPrice()-stock.getPrevClosePrice()) / stock.getPrevClosePrice();
			    			listItemView.changeView.setText(Tool.formatNumber(2, (stock.getNewPrice() - stock.getPrevClosePrice()) / stock.getPrevClosePrice()*100 + ""));
			    		} else {
			    			listItemView.changeView.setText("--");
			    		}
					}else if (stock.getmCodeInfoNew()!=null&&Tool.isForeignStockType(stock.getmCodeInfoNew().getStockTypeCode())) {
						
						if (stock.getOtherForienStock()!=null) {
							// Foreign rates arrive as fractions, so the text multiplies by 100
							// while a keeps the fraction for the color test.
							a = stock.getOtherForienStock().getPx_change_rate();
							listItemView.changeView.setText(Tool.formatNumber(2, stock.getOtherForienStock().getPx_change_rate()*100+""));
							
						}
			    	}else {
			    		// Other types take the rate for coloring from getUpDownFloatNumNew, but
			    		// the text from getAnyPersent.
			    		a=stock.getUpDownFloatNumNew();
						listItemView.changeView.setText(Tool.formatNumber(2, stock.getAnyPersent()));
					}
			    	
						if(a>0){
							listItemView.changeView.setTextColor(ColorUtils.getUpColorAccent());
							listItemView.priceView.setTextColor(ColorUtils.getUpColorAccent());
						}
						if(a==0){
							listItemView.changeView.setTextColor(ContextCompat.getColor(context, R.color.choutitextcolor));
							listItemView.priceView.setTextColor(ContextCompat.getColor(context, R.color.choutitextcolor));
						}
						if(a<0){
							listItemView.changeView.setTextColor(ColorUtils.getDownColorAccent());
							listItemView.priceView.setTextColor(ColorUtils.getDownColorAccent());
						}
						
						// Runs after the coloring, so a non-numeric price or a zero new price
						// shows "--" in both columns whatever rate was computed.
						if (!Tool.isNumber(price)||(stock.getNewPrice() == 0)){
							listItemView.changeView.setText("--");
							listItemView.priceView.setText("--");
						}
			    }
			    
			    // The holding is a number turned into text, then parsed back with
			    // Double.parseDouble for formatAmount.
			    String mChiCangStr = stock.getChiCang() + "";
			
			    if (columnType==1) {
			    	if (Tool.isEmpty(mChiCangStr)||mChiCangStr.endsWith("--")){
						listItemView.holdingView.setText("--");
					}else{
						listItemView.holdingView.setText(Tool.formatAmount(Double.parseDouble(mChiCangStr), 2));
						
						// Formatted texts longer than 6 characters use the font_smaller size and
						// shorter ones font_small. Both sizes are read in pixels, which is why
						// COMPLEX_UNIT_PX is used.
						if (Tool.formatAmount(Double.parseDouble(mChiCangStr), 2).length()>6) {
							listItemView.holdingView.setTextSize(TypedValue.COMPLEX_UNIT_PX, WinnerApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.font_smaller));
						}else {
							listItemView.holdingView.setTextSize(TypedValue.COMPLEX_UNIT_PX, WinnerApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.font_small));
						}
					}
				}
			    
			    String mAmountStr = stock.getAmount() + "";
			    
			    if (columnType==2) {//成交额
			    	// Foreign types read business_amount from getOtherForienStock and show "--"
			    	// when it is missing, "0" or "--". Other types show "0" when getAmount is "0"
			    	// or "--".
			    	if (stock.getmCodeInfoNew()!=null&&Tool.isForeignStockType(stock.getmCodeInfoNew().getStockTypeCode())) {
			    		if (stock.getOtherForienStock()==null) {
			    			listItemView.holdingView.setText("--");
						}else if("0".equals(stock.getOtherForienStock().getBusiness_amount())||"--".equals(stock.getOtherForienStock().getBusiness_amount())){
			    			listItemView.holdingView.setText("--");
			    		}else{
			    			listItemView.holdingView.setText(Tool.formatAmount(Double.parseDouble(stock.getOtherForienStock().getBusiness_amount()+""), 2));
			    			
			    			if (Tool.formatAmount(Double.parseDouble(stock.getOtherForienStock().getBusiness_amount()+""), 2).length()>6) {
			    				listItemView.holdingView.setTextSize(TypedValue.COMPLEX_UNIT_PX, WinnerApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.font_smaller));
			    			}else {
			    				listItemView.holdingView.setTextSize(TypedValue.COMPLEX_UNIT_PX, WinnerApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.font_small));
			    			}
			    		}
						
					}else{
				    	// Any other text reaches Double.parseDouble as it is.
				    	if("0".equals(stocks.get(position).getAmount())||"--".equals(stocks.get(position).getAmount())){
				    		listItemView.holdingView.setText("0");
				    	}else{
				    		listItemView.holdingView.setText(Tool.formatAmount(Double.parseDouble(stocks.get(position).getAmount()), 2));
				    		
				    		if (Tool.formatAmount(Double.parseDouble(stocks.get(position).getAmount()), 2).length()>6) {
				    			listItemView.holdingView.setTextSize(TypedValue.COMPLEX_UNIT_PX, WinnerApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.font_smaller));
				    		}else {
				    			listItemView.holdingView.setTextSize(TypedValue.COMPLEX_UNIT_PX, WinnerApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.font_small));
				    		}
				    	}
				    	
					}
				}
			    //日增仓
			    String mRiZeng = stock.getRiZeng();
			    
			    if (columnType==3) {
			    	// Empty or "--" values show "--"; anything else is parsed as a double and
			    	// formatted with 2 decimals.
			    	if (Tool.isEmpty(mRiZeng)||mRiZeng.endsWith("--")){
			    		listItemView.holdingView.setText("--");
			    	}else{
			    		listItemView.holdingView.setText(Tool.formatAmount(Double.parseDouble(mRiZeng), 2)+"");
			    	}
			    }
				
				if (columnType==4) {//日变仓
					// A zero current or previous holding shows "--" rather than dividing. For
					// example, 1200 now against 1000 before gives (200 / 1000.0) * 100 = 20,
					// formatted as a ratio with 2 decimals.
					if (stocks.get(position).getChiCang()==0||stocks.get(position).getZuoChiCangLiang()==0) {
						listItemView.holdingView.setText("--");
					}else {
						listItemView.holdingView.setText(Tool.formatRatio(((stocks.get(position).getChiCang()-stocks.get(position).getZuoChiCangLiang())/(double)stocks.get(position).getZuoChiCangLiang())*100, 2));
					}
					
				}
				
				// The price and the high or low limit are compared as texts formatted with the
				// same p, not as raw floats. On a match the price gets the rise or fall fill with
				// white text; otherwise only the background is reset, and the mode colors stay.
				if (current_value != 0 && Tool.formatNumber(p, price).equals(
						Tool.formatNumber(p, stocks.get(position)
								.getM_highLimmitPirce() + ""))) {
					listItemView.priceView.setBackgroundColor(ColorUtils.getRiseFillColor());
					listItemView.priceView.setTextColor(Color.WHITE);
				} else if (current_value != 0 && Tool.formatNumber(p, price).equals(
						Tool.formatNumber(p, stocks.get(position).getM_LowLimmitPirce()
								+ ""))) {
					listItemView.priceView.setBackgroundColor(ColorUtils.getFallFillColor());
					listItemView.priceView
							.setTextColor(Color.WHITE);
				}else{
					listItemView.priceView.setBackgroundColor(ColorUtils.getFillTextColor());
				}
		return v;

	}

	/**
	 * Refreshes a row that is already on screen without inflating it. The view's tag must be the
	 * ListItemView set by getView, because nameView is taken from it and not looked up again. A
	 * null view is ignored.
	 */
	public void bindView(View convertView, int position, int packetid,
			int column) {
		if (convertView == null) {
			return;
		}
		// The other three text views are found again and stored back into the tag before bindItem
		// writes to them.
		ListItemView listItemView = (ListItemView) convertView.getTag();
		

		listItemView.priceView = (TextView) convertView.findViewById(R.id.zhuli_news);
		listItemView.changeView = (TextView) convertView
				.findViewById(R.id.zhuli_zhangdie);
		listItemView.holdingView = (TextView)convertView.findViewById(R.id.zhuli_chichang);
		this.bindItem(listItemView, position, packetid, column);
		return;
	}
	
	/**
	 * Reapplies only the colors to an existing row, with getButtonTextColor as the background
	 * where getView uses getSecondaryButtonTextColor. The texts are left untouched, and a null
	 * view is ignored.
	 */
	public void applyTheme(View v){
		ListItemView listItemView = null;
        if (v == null) {
            return;
        }
        listItemView = (ListItemView) v.getTag();
        listItemView.priceView = (TextView) v
                .findViewById(R.id.zhuli_news);
        listItemView.changeView = (TextView) v
                .findViewById(R.id.zhuli_zhangdie);
        listItemView.holdingView = (TextView)v.findViewById(R.id.zhuli_chichang);
        
        v.setBackgroundColor(ColorUtils.getButtonTextColor());
        listItemView.nameView.setTextColor(ColorUtils.getTradeFieldColor());
        listItemView.holdingView.setTextColor(ColorUtils.getNoDataColor());
        listItemView.priceView.setTextColor(ContextCompat.getColor(context, R.color.text_self_information));
        listItemView.changeView.setTextColor(ContextCompat.getColor(context, R.color.text_self_information));
        listItemView.holdingView.setTextColor(ColorUtils.getNoDataColor());
	}

    /**
     * Fills a row from stocks using packetid in place of mode and column in place of columnType.
     * Unlike getView, it sets the name every time and takes the price from the numeric getNewPrice
     * instead of getNewPriceStr.
     */
    private void bindItem(ListItemView listItemView, int position, int packetid, int column) {

        if (position >= stocks.size()) {
            return;
        }

        Stock stock = stocks.get(position);
        
        String name;
		if(!Tool.isCodeNamedType(stock.getStockTypeCode())){
            if(stock.getmCodeInfoNew() != null){
                String nameNew = stock.getmCodeInfoNew().getStockName();
                name = (nameNew == null ? stock.getStockName() : nameNew);
            }else{
                name = stock.getStockName();
            }
        }else{
            name = stock.getCode();
        }

        listItemView.nameView.setText(name);

        int p;
        if (stock.getmCodeInfoNew() != null ) {
            p = H5DataCenter.getInstance().getPriceDecimals(
                    stock.getmCodeInfoNew().getStockTypeCode());
        } else {
            p = 2;
        }
        float current_value = 0;
        // current_value here is the up-down amount, not the price. "--" and empty text map to 0;
        // any other text goes to parseFloat.
        if ("--".equals(stock.getUpDownNum())||Tool.isEmpty(stock.getUpDownNum())) {
    		current_value =0;
		}else {
			current_value = Float.parseFloat(stock.getUpDownNum());
		}

        listItemView.priceView.setText(Tool.formatNumber(p,stock.getNewPrice() + ""));

        if (listItemView.priceView.getText().toString().length() > 6) {
            listItemView.priceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);

        }
    	
    	// f is the raw new price. A value of 0 means there is no price, and several columns below
    	// show "--" or "0" for it.
    	double f = stock.getNewPrice();
    	float f1=0;
    	// "--" and empty text are skipped here. Any other text is passed to parseFloat as it is.
    	if ("--".equals(stock.getAnyPersent())||Tool.isEmpty(stock.getAnyPersent())) {
    		f1 =0;
		}else {
			f1 = Float.parseFloat(stock.getAnyPersent());
		}
    	
    	// Foreign types replace both the amount and the rate with the values from
    	// getOtherForienStock once it has arrived.
    	if (stock.getmCodeInfoNew()!=null&&Tool.isForeignStockType(stock.getmCodeInfoNew().getStockTypeCode())&&stock.getOtherForienStock()!=null) {
			
			current_value = stock.getOtherForienStock().getPx_change();
			f1 = stock.getOtherForienStock().getPx_change_rate();
		}
    	   
        // The foreign test is repeated here so the text is built from px_change; other types
        // format getUpDownNum as it is.
        if(packetid==1){//涨跌
        	if (stock.getmCodeInfoNew()!=null&&Tool.isForeignStockType(stock.getmCodeInfoNew().getStockTypeCode())&&stock.getOtherForienStock()!=null) {
    			current_value = stock.getOtherForienStock().getPx_change();
    			f1 = stock.getOtherForienStock().getPx_change_rate();
    			listItemView.changeView.setText(Tool.formatNumber(p, current_value+""));
    		}else {
    			listItemView.changeView.setText(Tool.formatNumber(p, stock.getUpDownNum()));
    		}
            
			if(current_value>0){
				listItemView.changeView.setTextColor(ColorUtils.getUpColorAccent());
				listItemView.priceView.setTextColor(ColorUtils.getUpColorAccent());
			}
			if(current_value==0){
				listItemView.changeView.setTextColor(ContextCompat.getColor(context, R.color.choutitextcolor));
				listItemView.priceView.setTextColor(ContextCompat.getColor(context, R.color.choutitextcolor));
			}
			if(current_value<0){
				listItemView.changeView.setTextColor(ColorUtils.getDownColorAccent());
				listItemView.priceView.setTextColor(ColorUtils.getDownColorAccent());
			}
			
			// A zero price replaces both texts with "--" after coloring, so the neutral or signed
			// color stays on the dashes.
			if(Tool.isZero(f)){
				listItemView.priceView.setText("--");
				listItemView.changeView.setText("--");
			}
        }
        if(packetid==2){//涨幅
        	// Rounds the rate to two decimals before the percent formatting; for example, 3.456
        	// becomes "3.46" and -1.2 becomes "-1.20".
        	DecimalFormat parser = new DecimalFormat("##0.00");
        	String jf = parser.format(f1) ;
        	// A rate that is not a number shows "--" instead.
        	if (Float.isNaN(f1)) {
        		listItemView.changeView.setText("--");
			}else {
				// Code-named types go through formatCodeTypePercent and the others through
				// formatPercent, both with 2 decimals.
				if (stock.getmCodeInfoNew()!=null&&Tool.isCodeNamedType(stock.getmCodeInfoNew().getStockTypeCode())) {
			          listItemView.changeView.setText(Tool.formatCodeTypePercent(jf,2));
				}else {
					listItemView.changeView.setText(Tool.formatPercent(jf,2));
				}
			}
            
			// The three color tests run in order, so the last one that matches wins. For example,
			// with f1 = 1.5 and current_value = 0, the up color is set first and then replaced by
			// the neutral color.
			if(f1>0||current_value>0){
				listItemView.changeView.setTextColor(ColorUtils.getUpColorAccent());
				listItemView.priceView.setTextColor(ColorUtils.getUpColorAccent());
			}
			if(f1==0||current_value==0){
				listItemView.changeView.setTextColor(ContextCompat.getColor(context, R.color.choutitextcolor));
				listItemView.priceView.setTextColor(ContextCompat.getColor(context, R.color.choutitextcolor));
			}
			if(f1<0||current_value<0){
				listItemView.changeView.setTextColor(ColorUtils.getDownColorAccent());
				listItemView.priceView.setTextColor(ColorUtils.getDownColorAccent());
			}
			// Unlike the packetid 1 branch, this test compares f with exact equality instead of
			// calling Tool.isZero.
			if (f==0) {
				listItemView.priceView.setText("--");
				listItemView.changeView.setText("--");
			}
        }

	    if (column==1) {
	    	// Without a price the holding shows "--". Otherwise it is formatted with 2 decimals
	    	// and the font shrinks beyond 6 characters.
	    	if (f==0){
				listItemView.holdingView.setText("--");
			}else{
				listItemView.holdingView.setText(Tool.formatAmount(stock.getChiCang(), 2));
				
				if (Tool.formatAmount(stock.getChiCang(), 2).length()>6) {
					listItemView.holdingView.setTextSize(TypedValue.COMPLEX_UNIT_PX, WinnerApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.font_smaller));
				}else {
					listItemView.holdingView.setTextSize(TypedValue.COMPLEX_UNIT_PX, WinnerApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.font_small));
				}
			}
		}

       if (column==3) {//日增仓
            // The daily increase is shown as the raw text from getRiZeng, with no formatting.
            listItemView.holdingView.setText(stock.getRiZeng());
        }
        
        if (column==2) {//成交量
            // Amount shows "0" when there is no price, and then the small font is used.
            if(f==0){
                listItemView.holdingView.setText("0");
            }else{
                listItemView.holdingView.setText(Tool.formatAmount(Double.parseDouble(stock.getAmount()), 2));
            }
            
            if (f!=0&&Tool.formatAmount(Double.parseDouble(stock.getAmount()), 2).length()>6) {
                listItemView.holdingView.setTextSize(TypedValue.COMPLEX_UNIT_PX, WinnerApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.font_smaller));
            }else {
                listItemView.holdingView.setTextSize(TypedValue.COMPLEX_UNIT_PX, WinnerApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.font_small));
            }
        }
        
        if (column==4) {//日变仓
			// Needs a nonzero price and a nonzero previous holding. The change is (current -
			// previous) / previous * 100; for example, 900 against 1000 gives -10.
			if (!Tool.isZero(f)&&!Tool.isFloatZero((float) stock.getZuoChiCangLiang())) {
				listItemView.holdingView.setText(Tool.formatRatio(((stock.getChiCang()-stock.getZuoChiCangLiang())/(double)stock.getZuoChiCangLiang())*100, 2));
			}else {
				listItemView.holdingView.setText("--");
			}
			
		}
                
                
        // Same limit-price test as in getView, but on the numeric price f turned into text.
        if (f != 0 && Tool.formatNumber(p, f+"").equals(
                Tool.formatNumber(p, stock.getM_highLimmitPirce() + ""))) {

            listItemView.priceView.setBackgroundColor(ColorUtils.getRiseFillColor());
            listItemView.priceView.setTextColor(Color.WHITE);
        } else if (f != 0 && Tool.formatNumber(p, f+"").equals(
                Tool.formatNumber(p, stock.getM_LowLimmitPirce()
                        + ""))) {
            listItemView.priceView.setBackgroundColor(ColorUtils.getFallFillColor());
            listItemView.priceView
                    .setTextColor(Color.WHITE);
        }else{
            listItemView.priceView.setBackgroundColor(ColorUtils.getFillTextColor());
        }

    }
	/**
	 * Only stores the value. Rows change at the next getView call, for example after setStocks
	 * calls notifyDataSetChanged.
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}
	/**
	 * Stores the extra-column selector. Like setMode, it does not redraw by itself.
	 */
	public void setColumnType(int mode) {
		this.columnType = mode;
	}
	/**
	 * Holder kept as each row's tag, so the text views are found once per inflated row. nameView
	 * is filled only in getView.
	 */
	static class ListItemView { // 自定义控件集合
		public TextView nameView;
		public TextView priceView;
		public TextView changeView;
		public TextView holdingView;
	}


}
