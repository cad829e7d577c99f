/*
 * Builds skin objects that bundle the colors, drawables, resource ids and text size used by the
 * home screen. createSkin maps a type number to Skin1 or Skin2, and any other number to plain
 * SkinBase defaults; getSkin just delegates to it. The skins are inner classes, so each reads
 * resources from the Activity given to the factory. SkinBase's field initializers run first for
 * every skin, and a subclass constructor then overwrites the fields it sets, so any field it
 * leaves alone keeps the base value.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.wellebex.winner.R;

public class SkinFactory {
	Activity activity ;
	public SkinFactory(Activity activity) {
		this.activity = activity;
	}
	/**
	 * These are the values createSkin matches on.
	 */
	public static final int SKIN_TYPE_1 = 1;	//默认皮肤
	public static final int SKIN_TYPE_2 = 2;	//皮肤2
	
	/**
	 * For example, createSkin(2) returns Skin2, while createSkin(0) or createSkin(3) falls to the
	 * default branch and returns SkinBase.
	 */
	public SkinBase createSkin(int i){
		switch (i) {
		case SKIN_TYPE_1:
			return new Skin1();
		case SKIN_TYPE_2:
			return new Skin2();
		default:
			return new SkinBase();
		}
	}
	
	
	//默认的皮肤
	public class SkinBase{
		/**
		 * Both helpers resolve a resource id through the factory's activity, so that activity must
		 * be non-null when a skin is built.
		 */
		protected int getColor2(int res){
			return activity.getResources().getColor(res);
		}
		protected Drawable getDrawable2(int res){
			return activity.getResources().getDrawable(res);
		}
			
		/**
		 * The hex literals are ARGB ints, and the leading ff means fully opaque.
		 */
		public int zsNameColor=0xff060606;
		public int zsMoneyColor=0xff4a4848;
		public int backgroundRes;
		public int zsFlagRes=R.drawable.skin2zsflag;
		/**
		 * This initializer and the getColor2 calls below run during construction of every skin,
		 * including Skin1 and Skin2.
		 */
		public Drawable dividerDrawable=activity.getResources().getDrawable(R.drawable.xuxian);
		public int titleTextColor=getColor2(R.color.home_text_color);
		public int listTextColor=0xff0042ff;
		public int itemBgColor=getColor2(R.color.background_gray);
		public int buttonBgRes=R.drawable.widget_btn_backgound_states;
		public int functionTextColor=0x373737;
		public int textSize=12;
		public int listBgColor=0xffffffff;
		public int myStockNameColor=0xff000000;
		public int myStockCodeColor=0xff000000;
		public int myStockPriceColor=0xff000000;
		public int myStockUpDownColor=0xffffffff;
		public int noticeTextColor=0xff000000;
	}
	
	//默认的皮肤
	public class Skin1 extends SkinBase{
		//默认的皮肤
		public Skin1(){
			zsNameColor = activity.
					getResources()
					.getColor(R.color.skin1_home_zs_name_color);
			zsMoneyColor = getColor2(R.color.skin1_home_zs_money_color);
			// Skin1 uses the same background and flag drawables as Skin2.
			backgroundRes = R.drawable.s_skin2background;
			zsFlagRes = R.drawable.skin2zsflag;
			dividerDrawable = getDrawable2(R.drawable.xuxian);
			titleTextColor = getColor2(R.color.skin1_home_new_titletext_color);
			listTextColor = getColor2(R.color.skin1_home_new_listtext_color);
			itemBgColor = getColor2(R.color.skin1_home_new_bg_color);
			buttonBgRes = R.drawable.widget_btn_backgound_states;
			functionTextColor = getColor2(R.color.skin1_home_function_text_color);
			textSize = 12;
			// This copies the item background assigned a few lines above, so the two assignments
			// must stay in this order.
			listBgColor = itemBgColor;
			myStockNameColor = getColor2(R.color.skin1_home_mystock_name_color);
			myStockCodeColor = getColor2(R.color.skin1_home_mystock_code_color);
			myStockPriceColor = getColor2(R.color.skin1_home_mystock_price_color);
			// Skin1 never sets myStockUpDownColor, so it keeps the SkinBase value 0xffffffff.
			noticeTextColor = getColor2(R.color.skin1_home_notice_text_color);
			
			
		}
	}
	
	//皮肤2
	public class Skin2 extends SkinBase{
		/**
		 * Skin2 never sets titleTextColor, so it keeps the SkinBase home_text_color.
		 */
		public Skin2(){
			zsNameColor = getColor2(R.color.skin2_home_zs_name_color);
			zsMoneyColor = getColor2(R.color.skin2_home_zs_money_color);
			backgroundRes = R.drawable.s_skin2background;
			zsFlagRes = R.drawable.skin2zsflag;
			dividerDrawable = getDrawable2(R.drawable.xuxian);
			listTextColor = getColor2(R.color.skin2_home_new_listtext_color);
			itemBgColor = getColor2(R.color.skin2_home_new_bg_color);
			buttonBgRes = R.drawable.skin2functionbtnbg;
			functionTextColor = getColor2(R.color.skin2_home_function_text_color);
			textSize = 12;
			listBgColor = itemBgColor;
			myStockNameColor = getColor2(R.color.skin2_home_mystock_name_color);
			myStockCodeColor = getColor2(R.color.skin2_home_mystock_code_color);
			myStockPriceColor = getColor2(R.color.skin2_home_mystock_price_color);
			myStockUpDownColor = getColor2(R.color.skin2_home_mystock_updownpercent_color);
			noticeTextColor = getColor2(R.color.skin2_home_notice_text_color);
		}
	}

	/** Same as createSkin. */
	public SkinBase getSkin(int i) {
		return createSkin(i);
	}
}
