/*
 * Holds one row of tick-by-tick deal detail: a time string, price, amount, two int codes (buyNo,
 * sellNo), a note, a timestamp and a selection flag. The constructors build the hh:mm:ss time from
 * one of two integer encodings, via formatTime or setTimeFromInt. The colour and type getters read
 * back buyNo, sellNo and note.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import java.text.DecimalFormat;

public class MingxiItem {
    public MingxiItem(int timeinteger, int second, String price, String amount, int buyno, int sellno){
        formatTime(timeinteger, second);
        setPrice(price);
        setAmount(amount);
        setBuyNo(buyno);
        setSellNo(sellno);
    }

    /**
     * When second is 0, timeinteger is read as hhmmss scaled by 1000 and goes through
     * setTimeFromInt. Otherwise it counts minutes of the day, with the second given separately,
     * and goes through formatTime.
     */
    public MingxiItem(int timeinteger, int second, String price, String amount, int buyno, int sellno
                        ,String note, long date){
        if (second==0){
            setTimeFromInt(timeinteger, second);
        }else{
            formatTime(timeinteger, second);
        }
        setPrice(price);
        setAmount(amount);
        setBuyNo(buyno);
        setSellNo(sellno);
        setNote(note);
        setTimestamp(date);
    }

    /**
     * Copies only time, price and amount. The new item keeps buyNo and sellNo at -1, dealType 0,
     * note null, timestamp 0 and selected false.
     */
    public MingxiItem(MingxiItem item){
        this.time = item.time;
        this.price = item.price;
        this.amount = item.amount;
    }

    private int dealType = 0;
    private boolean selected;
    private String time;    //时间，数据格式为：hh:mm:ss
    private String price;   //价格
    private String amount;
    /**
     * Stays -1 until a constructor or setter supplies a value, and the colour getters return it as
     * it is.
     */
    private int buyNo=-1;
    private int sellNo=-1;
    private String note;
    private long timestamp;
    
    /** The row colours as the tick adapters give them: buyNo the side colour, sellNo the price one. */
    public int getPriceColor(){ return sellNo; }
    public int getAmountColor(){ return buyNo; }
    public int getTypeColor(){ return buyNo; }
    /** The deal type (开多, 平空...) is kept as the note. */
    public String getTypeName(){ return note; }

    public void setNote(String str){
    	note = str;
    }
    
    public String getNote(){
    	return note;
    }
    
    public void setTimestamp(long date){
    	timestamp = date;
    }
    
    public long getTimestamp(){
    	return timestamp;
    }
	
    /**
     * hhmm counts minutes since midnight, so 570 with ss 5 gives 09:30:05. The formatter pads
     * hours and minutes to two digits and keeps only their last two integer digits. Seconds below
     * 10 get a leading zero.
     */
    public void formatTime(int hhmm, int ss){
    	DecimalFormat formatter = new DecimalFormat("00");
    	formatter.setMaximumIntegerDigits(2);
        String hh=formatter.format((short)(hhmm/60));
        String mm=formatter.format((short)(hhmm%60));
        String ss2=ss+"";
        if(ss<10){
        	ss2 = "0"+ss;
        }
        time= hh+":"+mm+":"+ss2;
        
    }
    
    public void setTimeFromInt(int hhmmss, int ss)
    {
    	// The last three digits are dropped first, then the rest is split by place value. For
    	// example, 93005000 becomes 93005, so hh is 9, mm 30 and ss 5, giving 09:30:05.
    	hhmmss=hhmmss/1000;
        int hh = hhmmss/10000;
        hhmmss=hhmmss-hh*10000;
        int mm = hhmmss/100;
        hhmmss=hhmmss-mm*100;
        int ss2 = hhmmss;
        if (hh<10)
        	time="0"+hh+":";
        else
        	time=hh+":";
        		
        if (mm<10)
        	time+="0"+mm+":";
        else
        	time+=mm+":";
        
        if (ss2<10)
        	time+="0"+ss2;
        else
        	time+=ss2;
    }
    public String getTime(){return time;}
  
    public void setPrice(String price){this.price= price;}
    public String getPrice(){return price;}
    
    public void setAmount(String amount){this.amount= amount;}
    public String getAmount(){return amount;}
    
    public void setDealType(int type){ dealType = type;}
    public int getDealType(){ return dealType;}
  
    public void setBuyNo(int buyno){ this.buyNo = buyno;}
    public int getBuyNo(){ return this.buyNo;} 
    
    public void setSellNo(int sellno){ this.sellNo = sellno;}
    public int getSellNo(){ return this.sellNo;} 
    
    public boolean isSelected() {
    	return selected;
    }
    public void setSelected(boolean selected){
    	this.selected = selected;
    }
}
