/*
 * Maps the stored skin setting and a theme-style flag to ARGB colour ints and Android resource IDs
 * for the app's views, and picks rise, fall or flat colours for quote numbers. Static
 * initialization reads the application Resources, the "app_theme_style" config value and the skin
 * type from default SharedPreferences into shared static fields. Almost every getter then switches
 * on the cached skinType with cases 0, 1 (SKIN_DAY) and 2 (SKIN_NIGHT). The comparison helpers
 * send zero and equal values to a flat colour and use the skin getters for up and down. skinType
 * is re-read only through refreshSkinType, so that call must follow any change to the stored
 * preference, and the trailing one-line methods forward chart and quote view names to the getters
 * above them.
 */
package com.wellebex.winner.tools;

import android.content.Context;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.trade.futures.MarginQueryActivity;

/**
 * Every member is static and the class keeps no per-instance state. The shared state is skinType,
 * themeStyle, appResources and the two colligate fields, which every caller sees and which other
 * code in the package can reassign, since none of them is final.
 */
public class ColorUtils {

	/**
	 * Public ARGB constants. Several names hold the same value: colorBlack, colorBlackAlt,
	 * colorBlackSolid and colorBlackDeep are equal, as are colorWhite, colorWhiteSoft,
	 * colorWhiteClear, colorWhiteBright and colorWhiteNight. Each is a separate constant, so
	 * editing one leaves its twins as they were. Because these are compile-time constants, javac
	 * copies their values into calling classes, and those callers only pick up a new value once
	 * they are recompiled.
	 */
	public static final int colorBlack = -16777216;
	public static final int colorSilver = -4276286;
	public static final int colorGrayMid = -10066330;
	public static final int colorGrayDark = -13421773;
	public static final int colorGrayLight = -2565928;
	public static final int colorWhiteMax = Integer.MAX_VALUE;
	public static final int colorOrangeRed = -1547520;
	public static final int colorPinkLight = -75831;
	public static final int colorYellowPale = -1193540;
	public static final int colorGrayPale = -1315861;
	public static final int colorGrayStrong = -7763575;
	public static final int colorGrayMidAlt = -10066330;
	public static final int colorNavyDeep = -15000018;
	public static final int colorSlateDark = -15658214;
	public static final int colorIvory = -723724;
	public static final int colorNightPanel = -15789040;
	public static final int colorNightDeep = -14671840;
	public static final int colorPeachPale = -460552;
	public static final int colorAmberSoft = -583913;
	public static final int colorTealDark = -14700251;
	public static final int colorLavender = -3848891;
	public static final int colorStoneLight = -1947624;
	public static final int colorWhiteTranslucent = 1962934272;
	public static final int colorBlackTranslucent = 654311423;
	public static final int colorYellowWarm = -13312;
	public static final int colorPeachLight = -148824;
	public static final int colorSteelBlue = -13158601;
	public static final int colorOverlayDim = -286331154;
	public static final int colorRoseLight = -539120;
	public static final int colorIndigoDark = -13619152;
	public static final int colorInkBlue = -14803170;
	public static final int colorMistGray = -2302756;
	public static final int colorBrickRed = -9744324;
	public static final int colorSaffron = -1481984;
	public static final int colorSilverDim = -4276546;
	public static final int colorSmoke = -5723992;
	public static final int colorCream = -986896;
	public static final int colorCharcoal = -12500671;
	public static final int colorOlive = -10198173;
	public static final int colorSnow = -1184275;
	public static final int colorGraphite = -14145496;
	/**
	 * Returned for skin 0 by most switch getters. Its value also appears as a bare literal in
	 * colorForFloatChangeFlag and colorForVolumeDelta for the rising case, so changing this
	 * constant does not change those helpers.
	 */
	public static final int colorPaper = -1363127;
	public static final int colorSlate = -12237499;
	public static final int colorPearlGray = -2697511;
	public static final int colorFog = -4605511;
	public static final int colorAshBlue = -10000535;
	public static final int colorRedPink = -65538;
	public static final int colorMidGray = -5592406;
	public static final int colorBlackAlt = -16777216;
	public static final int colorRoseDust = -3303785;
	public static final int colorBlackSolid = -16777216;
	public static final int colorAshBlueAlt = -10000535;
	public static final int colorDeepSea = -13988125;
	public static final int colorGrayWarm = -7763573;
	public static final int colorButter = -501161;
	public static final int colorPearlGrayAlt = -2697511;
	public static final int colorWhiteFaint = 1962934272;
	public static final int colorMoss = -15395557;
	/**
	 * Its value equals the -1 literal that colorForVolumeDelta, colorForChangeZeroWhite and
	 * colorForFloatChangeFlag return for their flat case. It is also the fixed text colour that
	 * getMarginAwareTextColor gives a MarginQueryActivity.
	 */
	public static final int colorWhite = -1;
	public static final int colorStoneLightAlt = -1947624;
	public static final int colorWhiteSoft = -1;
	public static final int colorWhiteClear = -1;
	public static final int colorGrayAsh = -5526613;
	public static final int colorShadow = -1157627904;
	public static final int colorGrayCool = -7232058;
	public static final int colorMossAlt = -15395557;
	public static final int colorWhiteBright = -1;
	public static final int colorBlackDeep = -16777216;
	public static final int colorGrayDarkAlt = -13421773;
	/**
	 * getEmptyColor returns this for each known skin, and 0 for an unknown one, so its result is 0
	 * in every case.
	 */
	public static final int colorTransparent = 0;
	public static final int colorUnsetA = -1;
	public static final int colorUnsetB = -1;
	public static final int colorUnsetC = -1;
	public static final int colorDeepRedBg = -1310720;
	public static final int colorRedBright = -16655615;
	public static final int colorPaperAlt = -1363127;
	/**
	 * Its value also appears as a bare literal in colorForFloatChangeFlag and colorForVolumeDelta
	 * for the falling case. getDownColorAccent, getAxisColor and getGridColor return it for every
	 * known skin.
	 */
	public static final int colorBlueDeep = -16601499;
	public static final int colorWhiteNight = -1;
	public static final int colorGrayWeak = -14276556;
	public static final int colorGrayFaint = -1118482;
	public static final int colorRedPure = -65536;
	public static final int colorPaperBright = -1363127;
	public static final int colorTealSoft = -13331978;
	public static final int colorTealMid = -14606047;
	public static final int colorSlateBlue = -15263191;
	public static final int colorMossGreen = -15394780;
	public static final int colorCharcoalAlt = -12500671;
	public static final int colorGrayStrongAlt = -7763575;
	public static final int colorGrayBlueSoft = -2894893;
	public static final int colorAmberDark = -859136;

	/**
	 * Private constants used only by the getters in this class. colorBlueGray backs the separator,
	 * overlay-text and placeholder colours for skins 0 and 1.
	 */
	private static final int colorBlueGray = -4013374;
	private static final int colorCreamAlt = -986896;

	private static final int colorGrayPaleInner = -1315861;
	/**
	 * The Alt twins repeat values: colorRiseDayAlt equals colorRiseDay, colorRiseNightAlt equals
	 * colorRiseNight, and colorFallDayAlt equals colorFallDay. As a result getSellAccentColorAlt
	 * and getUpColorSoft return the same colours, but either can be changed without affecting the
	 * other.
	 */
	private static final int colorRiseDay = -1420200;
	private static final int colorRiseNight = -1703936;
	private static final int colorFallDay = -15756445;
	/**
	 * Used only by getBuyAccentColor for skin 2. getDownColorSoft and getBuyAccentColorAlt use
	 * colorFallNight there, which is a different value.
	 */
	private static final int colorFallNightCyan = -16712452;
	private static final int colorRiseNightAlt = -1703936;
	private static final int colorRiseDayAlt = -1420200;
	private static final int colorFallNight = -16718590;
	private static final int colorFallDayAlt = -15756445;
	private static final int colorPlainWhite = -1;
	private static final int colorNightBlack = -15723504;

	private static final int colorDimGray = -6250336;
	private static final int colorDarkRed = -9699328;

	private static final int colorDimGrayAlt = -6250336;
	private static final int colorDarkRedAlt = -9699328;

	/**
	 * colorBuyBlue and colorLineBlue hold the same value, as do colorSellYellow and
	 * colorLineYellow. The trade getters read the first pair and getChartLineColor reads the
	 * second. colorBuyBlue also equals paletteDark[0], and colorSellYellow equals paletteLight[1].
	 */
	private static final int colorBuyBlue = -13607200;
	private static final int colorBuyNight = -986896;
	private static final int colorSellOrange = -1068692;
	private static final int colorSellYellow = -65792;
	private static final int colorLineBlue = -13607200;
	private static final int colorLineYellow = -65792;
	/**
	 * colorWarnGray and colorWarnRed back getUpColor and getTradeWarnColor. Through getUpColor
	 * they also back the rise, scale, volume and SAR aliases at the end of the class. colorWarnRed
	 * equals colorRiseNight.
	 */
	private static final int colorWarnGray = -8553091;
	private static final int colorWarnRed = -1703936;
	private static final int colorSoftOrange = -480250;
	private static final int colorSoftAmber = -999408;

	/**
	 * These are the values expected under skinTypeKey. The switch getters also have a case 0,
	 * which covers the field's initial value and a stored preference of 0.
	 */
	public static final int SKIN_DAY = 1;
	public static final int SKIN_NIGHT = 2;
	/**
	 * This key is read from default SharedPreferences by the static block and by refreshSkinType;
	 * nothing in this class writes it.
	 */
	public static final String skinTypeKey = "SKIN_TYPE";

	/**
	 * Read once during class initialization and never re-read in this class. getTitleTextColor,
	 * setStatusBarByTheme, getTitleBarBackgroundRes, getTitleBarTextRes and getTabIndicatorColor
	 * compare it with 1, so any other value takes their other branch. If
	 * WinnerApplication.getInstance() returned null at this point, the first use of ColorUtils
	 * would fail with an initialization error.
	 */
	public static int themeStyle = WinnerApplication.getInstance().getParamConfig().getInt("app_theme_style");
	/**
	 * The initial 0 is overwritten by the static block. The switch getters read this field each
	 * time they are called, so assigning it from outside changes their answers at once.
	 */
	public static int skinType = 0;
	/**
	 * final fixes only the array reference. Any caller can overwrite the entries, and every later
	 * reader sees the change.
	 */
	public static final int[] riseFallColors = new int[] { -1553589, -13980340 };
	public static int colligateDetailTextColor = -1947624;
	public static final int[] riseFallColorsAlt = new int[] { -1498334, -16664460 };
	public static int colligateDetailTextColorAlt = -1947624;
	/**
	 * paletteLight and paletteDark both hold eight entries. getPaletteColor checks the index
	 * against paletteLight's length but reads paletteDark for skins 0 and 1, so the two arrays
	 * must keep the same length or those skins could index past paletteDark's end.
	 */
	public static final int[] paletteLight = new int[] { -592138, -65792, -3407642, -16711936, -8882056, -131072,
			-98304, -8355840 };
	public static final int[] paletteDark = new int[] { -13607200, -130817, -13714816, -480250, -899528, -16726273,
			-8909612, -7236860 };
	/**
	 * Declared before the static block so that it is already assigned when the block calls
	 * getColor. Static initializers run in textual order, so moving this line below the block
	 * would leave the field null there.
	 */
	static Resources appResources = WinnerApplication.getInstance().getResources();

	static {
		// Both fields get the same colour resolved from resources, which replaces the literals
		// they were declared with. Resources.getColor throws Resources.NotFoundException if the ID
		// does not resolve.
		colligateDetailTextColor = colligateDetailTextColorAlt = appResources
				.getColor(com.wellebex.winner.R.color.colligate_detail_text_color);
		// A missing key yields SKIN_DAY, so a device with no stored choice starts on the day skin.
		// SharedPreferences.getInt throws ClassCastException if the key was stored with another
		// type.
		skinType = PreferenceManager.getDefaultSharedPreferences(WinnerApplication.getAppContext()).getInt(skinTypeKey,
				SKIN_DAY);
	}

	/**
	 * Reads the preference again, stores it in the shared field and returns it. Every switch
	 * getter except getRefreshedTextColor keeps using the cached value, so call this after the
	 * stored skin changes or they keep answering for the old skin.
	 */
	public static int refreshSkinType() {
		skinType = PreferenceManager.getDefaultSharedPreferences(WinnerApplication.getAppContext()).getInt(skinTypeKey,
				SKIN_DAY);
		return skinType;
	}

	/**
	 * This shows the pattern the switch getters share: case 1 is SKIN_DAY, case 2 is SKIN_NIGHT,
	 * and case 0 covers the initial or stored 0. Any other stored value, for example 3, falls to
	 * default, which here returns 0.
	 */
	public static int getTextColorPrimary() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return colorWhite;
		case 2:
			return colorSlateBlue;
		default:
			return 0;
		}
	}

	/**
	 * Depends only on themeStyle and never on skinType: 1 gives colorTealSoft and any other value
	 * gives colorPaper.
	 */
	public static int getTitleTextColor() {
		if (1 == themeStyle)
			return colorTealSoft;
		else
			return colorPaper;
	}

	/**
	 * 根据皮肤类型设置状态栏颜色
	 */
	public static void setStatusBarByTheme(Context context) {

		// The context is cast to HsMainActivity, so passing any other Context throws
		// ClassCastException. Skins 0 and 1 share the day branch, where themeStyle chooses between
		// two color resources. A skin value outside 0 to 2 matches no case, so no cast happens and
		// the status bar is left unchanged.
		switch (skinType) {
		case ColorUtils.SKIN_DAY:
		case 0:
			if (ColorUtils.themeStyle == 1) {
				((HsMainActivity) context).setStatusBarColor(com.wellebex.winner.R.color._3491f6);
			} else {
				((HsMainActivity) context).setStatusBarColor(com.wellebex.winner.R.color._EB3349);
			}
			break;
		case ColorUtils.SKIN_NIGHT:
			((HsMainActivity) context).setStatusBarColor(com.wellebex.winner.R.color._171A29);
			break;
		}
	}

	public static int getTextColorSecondary() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return colorWhite;
		case 2:
			return colorTealMid;
		default:
			return 0;
		}
	}

	public static int getTextColorTertiary() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return colorGrayFaint;
		case 2:
			// This bare literal is also returned for skin 2 by getBackgroundSecondary and
			// getTableAltRowColor. It is not tied to a named constant, so the three getters have
			// to be edited together to stay equal.
			return -15921388;
		default:
			return 0;
		}
	}

	public static int getDividerColor() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return colorGrayFaint;
		case 2:
			return colorNightPanel;
		default:
			return 0;
		}
	}

	public static int getBackgroundSecondary() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return colorGrayPale;
		case 2:
			return -15921388;
		default:
			return 0;
		}
	}

	/**
	 * Skins 0 and 1 both give colorGrayPale. getTitleChildBackgroundColor and barBackgroundColor
	 * forward here.
	 */
	public static int getBackgroundPanel() {
		switch (skinType) {
		case 0:
			return colorGrayPale;
		case 1:
			return colorGrayPale;
		case 2:
			return colorNightDeep;
		default:
			return 0;
		}
	}

	public static int getHintColor() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return colorGrayFaint;
		case 2:
			return colorSlateBlue;
		default:
			return 0;
		}
	}

	/**
	 * Returns the same three values as getTextColorSecondary and getBodyTextColor, but as its own
	 * switch, so list text can be recoloured without touching those two.
	 */
	public static int getListTextColor() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return colorWhite;
		case 2:
			return colorTealMid;
		default:
			return 0;
		}
	}

	/**
	 * colorForPercentText uses this as its colour for zero, null or unparsable text, so changing
	 * it changes that case as well.
	 */
	public static int getHighlightColor() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return colorMossGreen;
		case 2:
			return colorWhite;
		default:
			return 0;
		}
	}

	public static int getLinkColor() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return colorMossGreen;
		case 2:
			return colorRoseLight;
		default:
			return 0;
		}
	}

	public static int getIconTintColor() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return colorGrayStrong;
		case 2:
			return colorGrayPale;
		default:
			return 0;
		}
	}

	public static int getSubTextColor() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return colorGrayDark;
		case 2:
			return colorWhite;
		default:
			return 0;
		}
	}

	public static int getDisabledTextColor() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return colorGrayDark;
		case 2:
			return -2500135;
		default:
			// Unlike most getters, an unknown skin falls back to colorGrayDark rather than 0,
			// which is the same value skin 1 gets.
			return colorGrayDark;
		}
	}

	/**
	 * Skins 1 and 2 return drawable resource IDs. Callers pass these to setters that take a
	 * resource; they are not ARGB values.
	 */
	public static int getEditBackgroundRes() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return com.wellebex.winner.R.drawable.add_new_group_edit_bg;
		case 2:
			return com.wellebex.winner.R.drawable.add_new_group_edit_bg_night;
		default:
			return 0;
		}
	}

	public static int getInputTextColor() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return colorWhite;
		case 2:
			return colorMossGreen;
		default:
			return 0;
		}
	}

	public static int getCardBackgroundColor() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return colorGrayPale;
		case 2:
			return colorGrayDark;
		default:
			return 0;
		}
	}

	public static int getMutedTextColor() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return colorGrayStrong;
		case 2:
			return colorGrayStrong;
		default:
			return 0;
		}
	}

	/**
	 * getThemeColor forwards here: skins 0 and 1 give colorPaper and skin 2 gives colorWhite.
	 */
	public static int getAccentColor() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return colorPaper;
		case 2:
			return colorWhite;
		default:
			return 0;
		}
	}

	public static int getSubtleTextColor() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return colorWhite;
		case 2:
			return colorSlateDark;
		default:
			return 0;
		}
	}

	/**
	 * Skins 0 and 1 return a drawable that themeStyle selects, while skin 2 returns a color
	 * resource ID. The result therefore suits a setter that accepts either kind, such as
	 * View.setBackgroundResource.
	 */
	public static int getTitleBarBackgroundRes() {
		switch (skinType) {
		case 0:
			if (1 == themeStyle)
				return com.wellebex.winner.R.drawable.bg_title_three;
			else
				return com.wellebex.winner.R.drawable.bg_title_two;
		case 1:
			if (1 == themeStyle)
				return com.wellebex.winner.R.drawable.bg_title_three;
			else
				return com.wellebex.winner.R.drawable.bg_title_two;
		case 2:
			return com.wellebex.winner.R.color.C21;
		default:
			return 0;
		}
	}

	/**
	 * Skins 0 and 1 give the same drawables as getTitleBarBackgroundRes. Skin 2 returns a
	 * different color resource ID.
	 */
	public static int getTitleBarTextRes() {
		switch (skinType) {
		case 0:
			if (1 == themeStyle)
				return com.wellebex.winner.R.drawable.bg_title_three;
			else
				return com.wellebex.winner.R.drawable.bg_title_two;
		case 1:
			if (1 == themeStyle)
				return com.wellebex.winner.R.drawable.bg_title_three;
			else
				return com.wellebex.winner.R.drawable.bg_title_two;
		case 2:
			return com.wellebex.winner.R.color._1e1f1e;
		default:
			return 0;
		}
	}

	/**
	 * Returns color resource IDs, not ARGB values. Resolve them with getColorById before drawing.
	 */
	public static int getMainAccentRes() {
		switch (skinType) {
		case 0:
			return com.wellebex.winner.R.color._EB3349;
		case 1:
			return com.wellebex.winner.R.color._EB3349;
		case 2:
			return com.wellebex.winner.R.color._171A29;
		default:
			return 0;
		}
	}

	public static int getQuoteTextColor() {
		switch (skinType) {
		case 0:
			return colorBlueDeep;
		case 1:
			return colorBlueDeep;
		case 2:
			return colorBlueDeep;
		default:
			return 0;
		}
	}

	/**
	 * Gives the same values as getOnDarkTextColor, colorWhite for the day skins and colorCharcoal
	 * for skin 2, through a separate switch.
	 */
	public static int getButtonTextColor() {
		switch (skinType) {
		case 0:
			return colorWhite;
		case 1:
			return colorWhite;
		case 2:
			return colorCharcoal;
		default:
			return 0;
		}
	}

	public static int getSecondaryButtonTextColor() {
		switch (skinType) {
		case 0:
			return colorWhite;
		case 1:
			return colorWhite;
		case 2:
			return colorNightPanel;
		default:
			return 0;
		}
	}

	public static int getWarningColor() {
		switch (skinType) {
		case 0:
			return colorIvory;
		case 1:
			return colorIvory;
		case 2:
			return colorNavyDeep;
		default:
			return 0;
		}
	}

	public static int getNeutralTextColor() {
		switch (skinType) {
		case 0:
			return colorWhite;
		case 1:
			return colorGrayStrong;
		case 2:
			return colorGrayPale;
		default:
			return 0;
		}
	}

	/**
	 * An unknown skin gets colorGrayDark instead of 0, the same as skins 0 and 1.
	 */
	public static int getNoDataColor() {
		switch (skinType) {
		case 0:
			return colorGrayDark;
		case 1:
			return colorGrayDark;
		case 2:
			return colorGrayAsh;
		default:
			return colorGrayDark;
		}
	}

	public static int getTradeFieldColor() {
		switch (skinType) {
		case 0:
			return colorWhite;
		case 1:
			return colorGrayDark;
		case 2:
			return colorRoseLight;
		default:
			return 0;
		}
	}

	public static int getCaptionColor() {
		switch (skinType) {
		case 0:
			return colorWhite;
		case 1:
			return colorGrayStrong;
		case 2:
			return colorGrayPale;
		default:
			return 0;
		}
	}

	public static int getPanelTextColor() {
		switch (skinType) {
		case 0:
			return colorWhite;
		case 1:
			return colorWhite;
		case 2:
			return colorTealMid;
		default:
			return 0;
		}
	}

	/**
	 * Reads the preference again before switching, so this getter alone reflects a skin change
	 * without an earlier refreshSkinType call. Because that call writes the shared field, it also
	 * updates skinType for every other getter.
	 */
	public static int getRefreshedTextColor() {
		refreshSkinType();
		switch (skinType) {
		case 0:
			return colorWhite;
		case 1:
			return colorGrayDark;
		case 2:
			return colorGrayPale;
		default:
			return 0;
		}
	}

	public static int getBodyTextColor() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return colorWhite;
		case 2:
			return colorTealMid;
		default:
			return 0;
		}
	}

	public static int getPriceUpColor() {
		switch (skinType) {
		case 0:
			return colorWhite;
		case 1:
			return colorBlueDeep;
		case 2:
			return colorBlueDeep;
		default:
			return 0;
		}
	}

	public static int getPriceDownColor() {
		switch (skinType) {
		case 0:
			return colorWhite;
		case 1:
			return colorBlueDeep;
		case 2:
			return colorBlueDeep;
		default:
			return 0;
		}
	}

	/**
	 * getPositionAxisColor forwards here. getGridColor returns the same colorBlueDeep for each
	 * known skin and backs getFenshiGridColor.
	 */
	public static int getAxisColor() {
		switch (skinType) {
		case 0:
			return colorBlueDeep;
		case 1:
			return colorBlueDeep;
		case 2:
			return colorBlueDeep;
		default:
			return 0;
		}
	}

	public static int getGridColor() {
		switch (skinType) {
		case 0:
			return colorBlueDeep;
		case 1:
			return colorBlueDeep;
		case 2:
			return colorBlueDeep;
		default:
			return 0;
		}
	}

	public static int getEmptyColor() {
		switch (skinType) {
		case 0:
			return colorTransparent;
		case 1:
			return colorTransparent;
		case 2:
			return colorTransparent;
		default:
			return 0;
		}
	}

	public static int getTradeBuyColor() {
		switch (skinType) {
		case 0:
			return colorBuyBlue;
		case 1:
			return colorBuyBlue;
		case 2:
			return colorBuyNight;
		default:
			return 0;
		}
	}

	public static int getTradeSellColor() {
		switch (skinType) {
		case 0:
			return colorSellOrange;
		case 1:
			return colorSellOrange;
		case 2:
			return colorSellYellow;
		default:
			return 0;
		}
	}

	/**
	 * getPriceLineColor and getPositionColor forward here. Skins 0 and 1 give colorLineBlue and
	 * skin 2 gives colorLineYellow.
	 */
	public static int getChartLineColor() {
		switch (skinType) {
		case 0:
			return colorLineBlue;
		case 1:
			return colorLineBlue;
		case 2:
			return colorLineYellow;
		default:
			return 0;
		}
	}

	/**
	 * getRiseColor, getUpScaleColor, getVolumeUpColor and getSarRiseColor all forward here, so
	 * changing this getter recolours every one of them.
	 */
	public static int getUpColor() {
		switch (skinType) {
		case 0:
			return colorWarnGray;
		case 1:
			return colorWarnGray;
		case 2:
			return colorWarnRed;
		default:
			return 0;
		}
	}

	/**
	 * Gives colorPaper for every known skin. colorForChangeValue, colorForChangeZeroBlack and
	 * colorForChangeZeroWhite use it for values above base.
	 */
	public static int getUpColorAccent() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return colorPaper;
		case 2:
			return colorPaper;
		default:
			return 0;
		}
	}

	/**
	 * getFallColor, getDownScaleColor, getVolumeDownColor and getSarFallColor forward here. Skins
	 * 0 and 1 give colorPaper and skin 2 gives colorDeepRedBg.
	 */
	public static int getDownColor() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return colorPaper;
		case 2:
			return colorDeepRedBg;
		default:
			return 0;
		}
	}

	public static int getDownColorAccent() {
		switch (skinType) {
		case 0:
			return colorBlueDeep;
		case 1:
			return colorBlueDeep;
		case 2:
			return colorBlueDeep;
		default:
			return 0;
		}
	}

	public static int getFlatColor() {
		switch (skinType) {
		case 0:
			return colorBlueDeep;
		case 1:
			return colorBlueDeep;
		case 2:
			return colorRedBright;
		default:
			return 0;
		}
	}

	/**
	 * colorForChangeValueAlt and colorForChangeValueSecond use this for zero and equal values.
	 * Skin 0 gives colorWhite, and skins 1 and 2 give colorGrayStrong.
	 */
	public static int getFlatColorAlt() {
		switch (skinType) {
		case 0:
			return colorWhite;
		case 1:
			return colorGrayStrong;
		case 2:
			return colorGrayStrong;
		default:
			return 0;
		}
	}

	/**
	 * colorForChangeValue uses this for zero and equal values, and its three cases match
	 * getFlatColorAlt.
	 */
	public static int getUnchangedColor() {
		switch (skinType) {
		case 0:
			return colorWhite;
		case 1:
			return colorGrayStrong;
		case 2:
			return colorGrayStrong;
		default:
			return 0;
		}
	}

	/**
	 * Picks the rise, fall or flat colour of value against base from the skin getters. Rises use
	 * getUpColorAccent, falls use getDownColorAccent, and zero or equal values use
	 * getUnchangedColor.
	 */
	public static int colorForChangeValue(double value, double base) {
		int color;
		// Zero is tested before any comparison, so a value of 0 gets the flat colour whatever the
		// base is. For example, (0, -1) is flat and not up. Because -0.0 == 0.0 is true, a
		// negative zero also takes this branch.
		if (value == 0.0D) {
			color = getUnchangedColor();
		} else {
			// Double.compare decides the remaining cases: (2.5, 2.0) gives 1 and the up colour,
			// (2.0, 2.0) gives 0 and flat, and (1.5, 2.0) gives -1 and down. Double.compare ranks
			// NaN above every number, so a NaN value always gets the up colour.
			int compare = Double.compare(value, base);
			if (compare > 0) {
				color = getUpColorAccent();
			} else if (compare == 0) {
				color = getUnchangedColor();
			} else {
				color = getDownColorAccent();
			}
		}

		return color;
	}

	/**
	 * Makes the same decision as colorForChangeValue, but uses getFlatColorAlt for zero or equal
	 * values and the soft colours for up and down. For skin 2, for example, a rise gives
	 * colorRiseNight and a fall gives colorFallNight.
	 */
	public static int colorForChangeValueAlt(double value, double base) {
		int color;
		if (value == 0.0D) {
			color = getFlatColorAlt();
		} else {
			int compare = Double.compare(value, base);
			if (compare > 0) {
				color = getUpColorSoft();
			} else if (compare == 0) {
				color = getFlatColorAlt();
			} else {
				color = getDownColorSoft();
			}
		}

		return color;
	}

	/**
	 * Its body is the same as colorForChangeValueAlt, so callers of either get the same colour
	 * until one of the two is edited.
	 */
	public static int colorForChangeValueSecond(double value, double base) {
		int color;
		if (value == 0.0D) {
			color = getFlatColorAlt();
		} else {
			int compare = Double.compare(value, base);
			if (compare > 0) {
				color = getUpColorSoft();
			} else if (compare == 0) {
				color = getFlatColorAlt();
			} else {
				color = getDownColorSoft();
			}
		}

		return color;
	}

	/**
	 * Zero and equal values get a fixed literal equal to colorBlack in every skin. Rises and falls
	 * still follow getUpColorAccent and getDownColorAccent.
	 */
	public static int colorForChangeZeroBlack(double value, double base) {
		int color;
		if (value == 0.0D) {
			color = -16777216;
		} else {
			int compare = Double.compare(value, base);
			if (compare > 0) {
				color = getUpColorAccent();
			} else if (compare == 0) {
				color = -16777216;
			} else {
				color = getDownColorAccent();
			}
		}

		return color;
	}

	/**
	 * Works like colorForChangeZeroBlack, except that zero and equal values get -1, the value of
	 * colorWhite, in every skin.
	 */
	public static int colorForChangeZeroWhite(double value, double base) {
		int color;
		if (value == 0.0D) {
			color = -1;
		} else {
			int compare = Double.compare(value, base);
			if (compare > 0) {
				color = getUpColorAccent();
			} else if (compare == 0) {
				color = -1;
			} else {
				color = getDownColorAccent();
			}
		}

		return color;
	}

	/**
	 * Returns color resource IDs rather than ARGB values, so callers resolve the result with
	 * getColorById. Zero and equal values map to R.color.black, (1.5f, 1.0f) maps to
	 * R.color.color_red, and below-base values map to R.color._30b258. Float.compare ranks NaN
	 * above all values, so NaN maps to the above-base resource.
	 */
	public static int colorForFloatChange(float value, float base) {
		int colorRes;
		if (value == 0.0F) {
			colorRes = R.color.black;
		} else {
			int compare = Float.compare(value, base);
			if (compare > 0) {
				colorRes = R.color.color_red;
			} else if (compare == 0) {
				colorRes = R.color.black;
			} else {
				colorRes = R.color._30b258;
			}
		}

		return colorRes;
	}

	/**
	 * Follows the same zero, compare and NaN rules as colorForFloatChange, but with the
	 * gray_index, yh_shangzhang and yh_xiadie color resource IDs.
	 */
	public static int colorForFloatChangeIndex(float value, float base) {
		int colorRes;
		if (value == 0.0F) {
			colorRes = R.color.gray_index;
		} else {
			int compare = Float.compare(value, base);
			if (compare > 0) {
				colorRes = R.color.yh_shangzhang;
			} else if (compare == 0) {
				colorRes = R.color.gray_index;
			} else {
				colorRes = R.color.yh_xiadie;
			}
		}

		return colorRes;
	}

	/**
	 * Does not depend on the skin. The literals match colorPaper for above base and colorBlueDeep
	 * for below, and the flag chooses the colorWhite or colorBlack value for zero and equal. For
	 * example, (0f, 5f, true) returns the colorWhite value and (3f, 2f, false) returns the
	 * colorPaper value.
	 */
	public static int colorForFloatChangeFlag(float value, float base,
			boolean whiteWhenFlat) {
		if (value == 0.0F) {
			return whiteWhenFlat ? -1 : -16777216;
		} else {
			int compare = Float.compare(value, base);
			return compare > 0 ? -1363127 : (compare == 0 ? (whiteWhenFlat ? -1 : -16777216)
					: -16601499);
		}
	}

	public static int colorForPercentText(String text) {
		float value = 0.0F;
		// null text leaves value at 0 and so gets the flat colour.
		if (text != null) {
			// Only one trailing percent sign is removed: "1.2%%" becomes "1.2%", which fails to
			// parse and therefore counts as zero.
			if (text.endsWith("%")) {
				text = text.substring(0, text.length() - 1);
			}

			// Float.parseFloat trims surrounding whitespace and accepts a leading sign, so " -1.2"
			// parses to -1.2.
			try {
				value = Float.parseFloat(text);
			} catch (Exception e) {
				// unparsable text counts as zero
			}
		}

		// Zero gives getHighlightColor, a positive value gives getUpColorSoft, and anything else
		// gives getDownColorSoft. "-1.2%" yields -1.2 and the down colour. "NaN" parses to NaN,
		// which is neither zero nor positive, so it also gets the down colour.
		return value == 0.0F ? getHighlightColor() : (value > 0.0F ? getUpColorSoft() : getDownColorSoft());
	}

	/**
	 * Passes the five buy volumes followed by the five sell volumes. A null packet throws
	 * NullPointerException at the first getter call.
	 */
	public static int colorForQuotePacket(QuoteRealTimePacket packet) {
		return colorForVolumeDelta(packet.getBuyVolume1(), packet.getBuyVolume2(), packet.getBuyVolume3(),
				packet.getBuyVolume4(), packet.getBuyVolume5(), packet.getSellVolume1(), packet.getSellVolume2(),
				packet.getSellVolume3(), packet.getSellVolume4(), packet.getSellVolume5());

	}

	/**
	 * Same arguments as colorForQuotePacket, but colorForVolumeDeltaAlt picks from a different
	 * pair of rise and fall colours.
	 */
	public static int colorForQuotePacketAlt(QuoteRealTimePacket packet) {
		return colorForVolumeDeltaAlt(packet.getBuyVolume1(), packet.getBuyVolume2(), packet.getBuyVolume3(),
				packet.getBuyVolume4(), packet.getBuyVolume5(), packet.getSellVolume1(), packet.getSellVolume2(),
				packet.getSellVolume3(), packet.getSellVolume4(), packet.getSellVolume5());
	}

	/**
	 * Resolves a color resource ID through the application Resources stored at class
	 * initialization. An unknown ID throws Resources.NotFoundException.
	 */
	public static int getColorById(int resId) {
		return appResources.getColor(resId);
	}

	/**
	 * Skins 1 and 2 return the same drawable ID. moreIcon and getMoreIcon forward here.
	 */
	public static int getMoreImageRes() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return com.wellebex.winner.R.drawable.more_img;
		case 2:
			return com.wellebex.winner.R.drawable.more_img;
		default:
			return 0;
		}
	}

	public static int getNoSearchDataRes() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return com.wellebex.winner.R.drawable.no_search_data;
		case 2:
			return com.wellebex.winner.R.drawable.no_search_data_night;
		default:
			return 0;
		}
	}

	public static int getStockDetailMoreRes() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return com.wellebex.winner.R.drawable.stockdetail_more_bg_white;
		case 2:
			return com.wellebex.winner.R.drawable.stockdetail_more_bg_black;
		default:
			return 0;
		}
	}

	/**
	 * This is the only place where skin 1 splits on themeStyle. Skins 0 and 2 ignore themeStyle.
	 */
	public static int getTabIndicatorColor() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			if (1 == themeStyle) {
				return colorTealSoft;
			} else {
				return -3068351; // 红色
			}
		case 2:
			return colorTealMid;
		default:
			return 0;
		}
	}

	/**
	 * getTabDividerColor returns the same three values as this getter, through its own switch.
	 */
	public static int getTabSelectedColor() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return colorPeachPale;
		case 2:
			return colorNavyDeep;
		default:
			return 0;
		}
	}

	public static int getTabNormalColor() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return colorGrayFaint;
		case 2:
			return colorNavyDeep;
		default:
			return 0;
		}
	}

	public static int getTabDividerColor() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return colorPeachPale;
		case 2:
			return colorNavyDeep;
		default:
			return 0;
		}
	}

	public static int getSectionTitleColor() {
		switch (skinType) {
		case 0:
			return colorGrayMid;
		case 1:
			return colorGrayMid;
		case 2:
			return colorGrayPale;
		default:
			return 0;
		}
	}

	public static int getAddNavRes() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return com.wellebex.winner.R.drawable.nav_add_red;
		case 2:
			return com.wellebex.winner.R.drawable.nav_add_red;
		default:
			return 0;
		}
	}

	/**
	 * bottomTextColor forwards here.
	 */
	public static int getNavTextColor() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return colorGrayMid;
		case 2:
			return colorGrayStrong;
		default:
			return 0;
		}
	}

	public static int getRowHighlightColor() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return -526345;
		case 2:
			return colorNavyDeep;
		default:
			return 0;
		}
	}

	/**
	 * For skins 1 and 2, this getter and the next table getters return bare literals rather than
	 * named constants, so searching for a named colour will not find these uses.
	 */
	public static int getTableHeaderColor() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return -1029;
		case 2:
			return -14739162;
		default:
			return 0;
		}
	}

	public static int getTableRowColor() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return -525062;
		case 2:
			return -15458778;
		default:
			return 0;
		}
	}

	/**
	 * Skin 0 gets colorWhite here, while the other table getters give colorPaper for that skin.
	 */
	public static int getTableAltRowColor() {
		switch (skinType) {
		case 0:
			return colorWhite;
		case 1:
			return colorGrayFaint;
		case 2:
			return -15921388;
		default:
			return 0;
		}
	}

	public static int getTableTextColor() {
		switch (skinType) {
		case 0:
			return colorWhite;
		case 1:
			return colorWhite;
		case 2:
			return -14342613;
		default:
			return 0;
		}
	}

	/**
	 * Skins 1 and 2 return drawable resource IDs, not colours.
	 */
	public static int getPingCangBgRes() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return com.wellebex.winner.R.drawable.ping_cang_layout_bg;
		case 2:
			return com.wellebex.winner.R.drawable.ping_cang_layout_bg_night;
		default:
			return 0;
		}
	}

	public static int getPingCangTextColor() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return -855310;
		case 2:
			return -13152919;
		default:
			return 0;
		}
	}

	public static int getOptionFutureRes() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return com.wellebex.winner.R.drawable.option_future;
		case 2:
			return com.wellebex.winner.R.drawable.option_future;
		default:
			return 0;
		}
	}

	public static int getEditTextBgRes() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return com.wellebex.winner.R.drawable.edittext_background;
		case 2:
			return com.wellebex.winner.R.drawable.edittext_background_night;
		default:
			return 0;
		}
	}

	public static int getHintTextColor() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return colorGrayStrong;
		case 2:
			return colorGrayMid;
		default:
			return 0;
		}
	}

	public static int getButtonBgColor() {
		switch (skinType) {
		case 0:
			return colorWhite;
		case 1:
			return colorWhite;
		case 2:
			return colorSlateDark;
		default:
			return 0;
		}
	}

	public static int getSecondaryBgColor() {
		switch (skinType) {
		case 0:
			return colorGrayFaint;
		case 1:
			return colorGrayFaint;
		case 2:
			return colorIndigoDark;
		default:
			return 0;
		}
	}

	public static int getHighlightBgColor() {
		switch (skinType) {
		case 0:
			return colorPeachPale;
		case 1:
			return colorPeachPale;
		case 2:
			return colorInkBlue;
		default:
			return 0;
		}
	}

	public static int getBorderColor() {
		switch (skinType) {
		case 0:
			return colorMistGray;
		case 1:
			return colorMistGray;
		case 2:
			return colorIndigoDark;
		default:
			return 0;
		}
	}

	public static int getBorderColorAlt() {
		switch (skinType) {
		case 0:
			return colorWhite;
		case 1:
			return colorWhite;
		case 2:
			return colorIndigoDark;
		default:
			return 0;
		}
	}

	public static int getSeparatorColor() {
		switch (skinType) {
		case 0:
			return colorBlueGray;
		case 1:
			return colorBlueGray;
		case 2:
			return colorIndigoDark;
		default:
			return 0;
		}
	}

	public static int getSeparatorColorAlt() {
		switch (skinType) {
		case 0:
			return colorBlueGray;
		case 1:
			return colorBlueGray;
		case 2:
			return colorIndigoDark;
		default:
			return 0;
		}
	}

	public static int getOverlayTextColor() {
		switch (skinType) {
		case 0:
			return colorBlueGray;
		case 1:
			return colorBlueGray;
		case 2:
			return colorGraphite;
		default:
			return 0;
		}
	}

	public static int getOverlayTextColorAlt() {
		switch (skinType) {
		case 0:
			return colorWhite;
		case 1:
			return colorWhite;
		case 2:
			return colorGraphite;
		default:
			return 0;
		}
	}

	public static int getProgressColor() {
		switch (skinType) {
		case 0:
			return colorCream;
		case 1:
			return colorCream;
		case 2:
			return colorOlive;
		default:
			return 0;
		}
	}

	public static int getSuccessColor() {
		switch (skinType) {
		case 0:
			return colorAshBlue;
		case 1:
			return colorAshBlue;
		case 2:
			return colorIndigoDark;
		default:
			return 0;
		}
	}

	public static int getSuccessColorAlt() {
		switch (skinType) {
		case 0:
			return colorAshBlue;
		case 1:
			return colorAshBlue;
		case 2:
			return colorSnow;
		default:
			return 0;
		}
	}

	public static int getInfoColor() {
		switch (skinType) {
		case 0:
			return colorCream;
		case 1:
			return colorCream;
		case 2:
			return colorIndigoDark;
		default:
			return 0;
		}
	}

	public static int getLightPanelColor() {
		switch (skinType) {
		case 0:
			return colorGrayPale;
		case 1:
			return colorGrayPale;
		case 2:
			return colorInkBlue;
		default:
			return 0;
		}
	}

	public static int getOnDarkTextColor() {
		switch (skinType) {
		case 0:
			return colorWhite;
		case 1:
			return colorWhite;
		case 2:
			return colorCharcoal;
		default:
			return 0;
		}
	}

	public static int getPlaceholderColor() {
		switch (skinType) {
		case 0:
			return colorBlueGray;
		case 1:
			return colorBlueGray;
		case 2:
			return colorGraphite;
		default:
			return 0;
		}
	}

	public static int getTimeLabelColor() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return colorPaper;
		case 2:
			return colorMistGray;
		default:
			return 0;
		}
	}

	public static int getVolumeColor() {
		switch (skinType) {
		case 0:
			return colorSlate;
		case 1:
			return colorSlate;
		case 2:
			return colorMistGray;
		default:
			return 0;
		}
	}

	public static int getAmountColor() {
		switch (skinType) {
		case 0:
			return colorPearlGray;
		case 1:
			return colorPearlGray;
		case 2:
			return colorBrickRed;
		default:
			return 0;
		}
	}

	public static int getTurnoverColor() {
		switch (skinType) {
		case 0:
			return colorPaper;
		case 1:
			return colorPaper;
		case 2:
			return colorSaffron;
		default:
			return 0;
		}
	}

	public static int getMaCurveColor() {
		switch (skinType) {
		case 0:
			return colorGrayFaint;
		case 1:
			return colorGrayFaint;
		case 2:
			return colorCharcoal;
		default:
			return 0;
		}
	}

	public static int getBollCurveColor() {
		switch (skinType) {
		case 0:
			return colorSlate;
		case 1:
			return colorSlate;
		case 2:
			return colorSilverDim;
		default:
			return 0;
		}
	}

	public static int getKlineBgColor() {
		switch (skinType) {
		case 0:
			return colorCream;
		case 1:
			return colorCream;
		case 2:
			return colorIndigoDark;
		default:
			return 0;
		}
	}

	public static int getCrosshairColor() {
		switch (skinType) {
		case 0:
			return colorRedPink;
		case 1:
			return colorRedPink;
		case 2:
			return colorSilverDim;
		default:
			return 0;
		}
	}

	/**
	 * getPositionLabelBgColor and getDataBoxBgColor forward here.
	 */
	public static int getTooltipColor() {
		switch (skinType) {
		case 0:
			return colorSlate;
		case 1:
			return colorSlate;
		case 2:
			return colorCream;
		default:
			return 0;
		}
	}

	public static int getTooltipTextColor() {
		switch (skinType) {
		case 0:
			return colorWhite;
		case 1:
			return colorWhite;
		case 2:
			return colorCream;
		default:
			return 0;
		}
	}

	/**
	 * getAverageLineColor and getAveragePriceColor forward here.
	 */
	public static int getMarkerColor() {
		switch (skinType) {
		case 0:
			return colorFog;
		case 1:
			return colorFog;
		case 2:
			return colorSmoke;
		default:
			return 0;
		}
	}

	public static int getMarkerAltColor() {
		switch (skinType) {
		case 0:
			return colorOlive;
		case 1:
			return colorOlive;
		case 2:
			return colorSmoke;
		default:
			return 0;
		}
	}

	/**
	 * Returns the same drawable for each known skin, and 0 only for an unknown one.
	 */
	public static int getMoreImageWhiteRes() {
		switch (skinType) {
		case 0:
			return com.wellebex.winner.R.drawable.more_img_white;
		case 1:
			return com.wellebex.winner.R.drawable.more_img_white;
		case 2:
			return com.wellebex.winner.R.drawable.more_img_white;
		default:
			return 0;
		}
	}

	/**
	 * getMoreNormalIcon forwards here. It differs from getMoreImageRes in that skin 2 gets the
	 * white variant and skin 0 gets a drawable.
	 */
	public static int getMoreImageRes2() {
		switch (skinType) {
		case 0:
			return com.wellebex.winner.R.drawable.more_img;
		case 1:
			return com.wellebex.winner.R.drawable.more_img;
		case 2:
			return com.wellebex.winner.R.drawable.more_img_white;
		default:
			return 0;
		}
	}

	public static int getFastBuyRes() {
		switch (skinType) {
		case 0:
			return com.wellebex.winner.R.drawable.fastbuy_day;
		case 1:
			return com.wellebex.winner.R.drawable.fastbuy_day;
		case 2:
			return com.wellebex.winner.R.drawable.fastbuy_night;
		default:
			return 0;
		}
	}

	public static int getFastBuyPressRes() {
		switch (skinType) {
		case 0:
			return com.wellebex.winner.R.drawable.fastbuy_press_day;
		case 1:
			return com.wellebex.winner.R.drawable.fastbuy_press_day;
		case 2:
			return com.wellebex.winner.R.drawable.fastbuy_press_night;
		default:
			return 0;
		}
	}

	/**
	 * drawLineIcon and getDrawLineIcon forward here.
	 */
	public static int getHuaxianBtnRes() {
		switch (skinType) {
		case 0:
			return com.wellebex.winner.R.drawable.huaxian_btn_day;
		case 1:
			return com.wellebex.winner.R.drawable.huaxian_btn_day;
		case 2:
			return com.wellebex.winner.R.drawable.huaxian_btn;
		default:
			return 0;
		}
	}

	public static int getKlineTimeRes() {
		switch (skinType) {
		case 0:
			return com.wellebex.winner.R.drawable.klinetime_day;
		case 1:
			return com.wellebex.winner.R.drawable.klinetime_day;
		case 2:
			return com.wellebex.winner.R.drawable.klinetime;
		default:
			return 0;
		}
	}

	public static int getLoadingTextColor() {
		switch (skinType) {
		case 0:
			return colorMidGray;
		case 1:
			return colorMidGray;
		case 2:
			return colorCharcoal;
		default:
			return 0;
		}
	}

	public static int getLeftRadioBgRes() {
		switch (skinType) {
		case 0:
			return com.wellebex.winner.R.drawable.textview_bg_leftradio;
		case 1:
			return com.wellebex.winner.R.drawable.textview_bg_leftradio;
		case 2:
			return com.wellebex.winner.R.drawable.textview_bg_leftradio_gray;
		default:
			return 0;
		}
	}

	public static int getTradeEditBgRes() {
		switch (skinType) {
		case 0:
			return com.wellebex.winner.R.drawable.trade_edittext_bg_day;
		case 1:
			return com.wellebex.winner.R.drawable.trade_edittext_bg_day;
		case 2:
			return com.wellebex.winner.R.drawable.trade_edittext_bg_gray;
		default:
			return 0;
		}
	}

	/**
	 * Skin 2 also gets the day drawable here, unlike getTradeEditBgRes.
	 */
	public static int getTradeEditBgAltRes() {
		switch (skinType) {
		case 0:
			return com.wellebex.winner.R.drawable.trade_edittext_bg_day;
		case 1:
			return com.wellebex.winner.R.drawable.trade_edittext_bg_day;
		case 2:
			return com.wellebex.winner.R.drawable.trade_edittext_bg_day;
		default:
			return 0;
		}
	}

	public static int getRedButtonRes() {
		switch (skinType) {
		case 0:
			return com.wellebex.winner.R.drawable.future_trade_middle_button_red;
		case 1:
			return com.wellebex.winner.R.drawable.future_trade_middle_button_red;
		case 2:
			return com.wellebex.winner.R.drawable.future_trade_middle_button_red_gray;
		default:
			return 0;
		}
	}

	public static int getGreenButtonRes() {
		switch (skinType) {
		case 0:
			return com.wellebex.winner.R.drawable.future_trade_middle_button_green;
		case 1:
			return com.wellebex.winner.R.drawable.future_trade_middle_button_green;
		case 2:
			return com.wellebex.winner.R.drawable.future_trade_middle_button_green_gray;
		default:
			return 0;
		}
	}

	public static int getGrayButtonRes() {
		switch (skinType) {
		case 0:
			return com.wellebex.winner.R.drawable.future_trade_middle_button_gray;
		case 1:
			return com.wellebex.winner.R.drawable.future_trade_middle_button_gray;
		case 2:
			return com.wellebex.winner.R.drawable.future_trade_middle_button_gray_gray;
		default:
			return 0;
		}
	}

	public static int getWhiteTextColor() {
		switch (skinType) {
		case 0:
			return colorWhite;
		case 1:
			return colorWhite;
		case 2:
			return colorGrayDark;
		default:
			return 0;
		}

	}

	public static int getMarginTextColor() {
		switch (skinType) {
		case 0:
			return colorGrayFaint;
		case 1:
			return colorWhite;
		case 2:
			return colorIndigoDark;
		default:
			return 0;
		}
	}

	/**
	 * A MarginQueryActivity always gets colorWhite whatever the skin. Any other context, including
	 * null, because instanceof is false for null, gets getMarginTextColor.
	 */
	public static int getMarginAwareTextColor(Context context) {
		int ret = 0;
		if (context instanceof MarginQueryActivity) {
			ret = colorWhite;
		} else {
			ret = getMarginTextColor();
		}
		return ret;
	}

	public static int getMarginBgColor() {
		switch (skinType) {
		case 0:
			return colorGrayFaint;
		case 1:
			return colorGrayFaint;
		case 2:
			return colorSlateDark;
		default:
			return 0;
		}

	}

	/**
	 * A MarginQueryActivity always gets colorGrayFaint. Other contexts follow getMarginBgColor,
	 * whose skin 2 value is colorSlateDark.
	 */
	public static int getMarginAwareBgColor(Context context) {
		int ret = 0;
		if (context instanceof MarginQueryActivity) {
			ret = colorGrayFaint;
		} else {
			ret = getMarginBgColor();
		}
		return ret;
	}

	/**
	 * Returns color resource IDs, not colours; pageBackgroundColor resolves them into ARGB values.
	 */
	public static int getWindowBgColor() {
		switch (skinType) {
		case 0:
			return R.color._eeeeee;
		case 1:
			return R.color._eeeeee;
		case 2:
			return R.color._11131A;
		default:
			return 0;
		}
	}

	public static int getWhiteBgRes() {
		switch (skinType) {
		case 0:
			return R.drawable.color_white_bg;
		case 1:
			return R.drawable.color_white_bg;
		case 2:
			return R.drawable.color_gray_bg;
		default:
			return 0;
		}
	}

	public static int getPaperTextColor() {
		switch (skinType) {
		case 0:
			return colorSlate;
		case 1:
			return colorSlate;
		case 2:
			return colorWhite;
		default:
			return 0;
		}
	}

	/**
	 * A MarginQueryActivity always gets colorSlate, which getPaperTextColor also returns for the
	 * day skins.
	 */
	public static int getMarginAwarePaperColor(Context context) {
		int ret = 0;
		if (context instanceof MarginQueryActivity) {
			ret = colorSlate;
		} else {
			ret = getPaperTextColor();
		}
		return ret;
	}

	public static int getWarnTextColor() {
		switch (skinType) {
		case 0:
			return colorPinkLight;
		case 1:
			return colorPinkLight;
		case 2:
			return colorOrangeRed;
		default:
			return 0;
		}
	}

	public static int getErrorTextColor() {
		switch (skinType) {
		case 0:
			return colorYellowPale;
		case 1:
			return colorYellowPale;
		case 2:
			return colorBrickRed;
		default:
			return 0;
		}
	}

	/**
	 * Returns the same drawable for each known skin, and getRefreshDayRes returns that drawable
	 * without a switch.
	 */
	public static int getRefreshRes() {
		switch (skinType) {
		case 0:
			return com.wellebex.winner.R.drawable.refresh_day;
		case 1:
			return com.wellebex.winner.R.drawable.refresh_day;
		case 2:
			return com.wellebex.winner.R.drawable.refresh_day;
		default:
			return 0;
		}
	}

	public static int getRefreshImgRes() {
		switch (skinType) {
		case 0:
			return com.wellebex.winner.R.drawable.refresh_img;
		case 1:
			return com.wellebex.winner.R.drawable.refresh_img;
		case 2:
			return com.wellebex.winner.R.drawable.refresh_day;
		default:
			return 0;
		}
	}

	public static int getTradeDisconnectedRes() {
		switch (skinType) {
		case 0:
			return com.wellebex.winner.R.drawable.trade_not_connection;
		case 1:
			return com.wellebex.winner.R.drawable.trade_not_connection;
		case 2:
			return com.wellebex.winner.R.drawable.night_trade_not_connection;
		default:
			return 0;
		}
	}

	public static int getTradeConnectedRes() {
		switch (skinType) {
		case 0:
			return com.wellebex.winner.R.drawable.trade_connection;
		case 1:
			return com.wellebex.winner.R.drawable.trade_connection;
		case 2:
			return com.wellebex.winner.R.drawable.night_trade_connection;
		default:
			return 0;
		}
	}

	public static int getTransferButtonRes() {
		switch (skinType) {
		case 0:
			return com.wellebex.winner.R.drawable.transfer_button;
		case 1:
			return com.wellebex.winner.R.drawable.transfer_button;
		case 2:
			return com.wellebex.winner.R.drawable.transfer_button_night;
		default:
			return 0;
		}
	}

	/**
	 * An unknown skin falls back to colorWhite rather than 0, matching the day skins.
	 */
	public static int getLightTextColor() {
		switch (skinType) {
		case 0:
			return colorWhite;
		case 1:
			return colorWhite;
		case 2:
			return colorCream;
		default:
			return colorWhite;
		}
	}

	public static int getLightTextColorAlt() {
		switch (skinType) {
		case 0:
			return colorWhite;
		case 1:
			return colorWhite;
		case 2:
			return colorSlate;
		default:
			return colorWhite;
		}
	}

	public static int getLeftRadioNightRes() {
		switch (skinType) {
		case 0:
			return com.wellebex.winner.R.drawable.textview_bg_leftradio;
		case 1:
			return com.wellebex.winner.R.drawable.textview_bg_leftradio;
		case 2:
			return com.wellebex.winner.R.drawable.textview_bg_leftradio_night;
		default:
			return 0;
		}
	}

	public static int getRadioBgRes() {
		switch (skinType) {
		case 0:
			return com.wellebex.winner.R.drawable.textview_bg_radio;
		case 1:
			return com.wellebex.winner.R.drawable.textview_bg_radio;
		case 2:
			return com.wellebex.winner.R.drawable.textview_bg_radio_night;
		default:
			return 0;
		}
	}

	public static int getRightRadioBgRes() {
		switch (skinType) {
		case 0:
			return com.wellebex.winner.R.drawable.textview_bg_radioright;
		case 1:
			return com.wellebex.winner.R.drawable.textview_bg_radioright;
		case 2:
			return com.wellebex.winner.R.drawable.textview_bg_radioright_night;
		default:
			return 0;
		}
	}

	public static int getTraditionSellRes() {
		switch (skinType) {
		case 0:
			return com.wellebex.winner.R.drawable.trade_tradition_sell_day;
		case 1:
			return com.wellebex.winner.R.drawable.trade_tradition_sell_day;
		case 2:
			return com.wellebex.winner.R.drawable.trade_tradition_sell_night;
		default:
			return 0;
		}
	}

	public static int getMutedGrayColor() {
		switch (skinType) {
		case 0:
			return com.wellebex.winner.R.color._aaaaaa;
		case 1:
			return com.wellebex.winner.R.color._aaaaaa;
		case 2:
			return com.wellebex.winner.R.color._414141;
		default:
			return 0;
		}
	}

	public static int getTraditionBuyRes() {
		switch (skinType) {
		case 0:
			return com.wellebex.winner.R.drawable.trade_tradition_buy_day;
		case 1:
			return com.wellebex.winner.R.drawable.trade_tradition_buy_day;
		case 2:
			return com.wellebex.winner.R.drawable.trade_tradition_buy_night;
		default:
			return 0;
		}
	}

	public static int getPriceBgRes() {
		switch (skinType) {
		case 0:
			return com.wellebex.winner.R.drawable.tradition_price_bg_day;
		case 1:
			return com.wellebex.winner.R.drawable.tradition_price_bg_day;
		case 2:
			return com.wellebex.winner.R.drawable.tradition_price_bg_night;
		default:
			return 0;
		}
	}

	/**
	 * Returns the same values as getChartLineColor, colorBuyBlue for the day skins and
	 * colorSellYellow for skin 2, through different constants.
	 */
	public static int getTradeRedColor() {
		switch (skinType) {
		case 0:
			return colorBuyBlue;
		case 1:
			return colorBuyBlue;
		case 2:
			return colorSellYellow;
		default:
			return 0;
		}
	}

	/**
	 * The skin 2 literal equals paletteLight[0].
	 */
	public static int getTradeRedColorAlt() {
		switch (skinType) {
		case 0:
			return colorBuyBlue;
		case 1:
			return colorBuyBlue;
		case 2:
			return -592138;
		default:
			return 0;
		}
	}

	/**
	 * Gives the same values as getUpColor, from the same constants.
	 */
	public static int getTradeWarnColor() {
		switch (skinType) {
		case 0:
			return colorWarnGray;
		case 1:
			return colorWarnGray;
		case 2:
			return colorWarnRed;
		default:
			return 0;
		}
	}

	/**
	 * Example: index 3 with skin 1 returns paletteDark[3], which equals colorSoftOrange. An index
	 * of 8 or more returns 0, as does an unknown skin. A negative index is not checked and throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static int getPaletteColor(int index) {
		if (index >= paletteLight.length) {
			return 0;
		} else {
			switch (skinType) {
			case 0:
				return paletteDark[index];
			case 1:
				return paletteDark[index];
			case 2:
				return paletteLight[index];
			default:
				return 0;
			}
		}
	}

	public static int getSellAccentColor() {
		switch (skinType) {
		case 0:
			return colorRiseDay;
		case 1:
			return colorRiseDay;
		case 2:
			return colorRiseNight;
		default:
			return 0;
		}
	}

	/**
	 * For skin 2 this uses colorFallNightCyan, while getDownColorSoft and getBuyAccentColorAlt use
	 * colorFallNight.
	 */
	public static int getBuyAccentColor() {
		switch (skinType) {
		case 0:
			return colorFallDay;
		case 1:
			return colorFallDay;
		case 2:
			return colorFallNightCyan;
		default:
			return 0;
		}
	}

	public static int getSellAccentColorAlt() {
		switch (skinType) {
		case 0:
			return colorRiseDayAlt;
		case 1:
			return colorRiseDayAlt;
		case 2:
			return colorRiseNightAlt;
		default:
			return 0;
		}
	}

	public static int getBuyAccentColorAlt() {
		switch (skinType) {
		case 0:
			return colorFallDayAlt;
		case 1:
			return colorFallDayAlt;
		case 2:
			return colorFallNight;
		default:
			return 0;
		}
	}

	/**
	 * colorForChangeValueAlt, colorForChangeValueSecond and colorForPercentText use this for
	 * rising values.
	 */
	public static int getUpColorSoft() {
		switch (skinType) {
		case 0:
			return colorRiseDay;
		case 1:
			return colorRiseDay;
		case 2:
			return colorRiseNight;
		default:
			return 0;
		}
	}

	public static int getDownColorSoft() {
		switch (skinType) {
		case 0:
			return colorFallDay;
		case 1:
			return colorFallDay;
		case 2:
			return colorFallNight;
		default:
			return 0;
		}
	}

	/**
	 * colorPlainWhite has the same value as colorWhite. colorNightBlack is also what
	 * getFillTextColor returns for skin 2.
	 */
	public static int getOnDarkTextColorAlt() {
		switch (skinType) {
		case 0:
			return colorPlainWhite;
		case 1:
			return colorPlainWhite;
		case 2:
			return colorNightBlack;
		default:
			return 0;
		}
	}

	public static int getSubduedColor() {
		switch (skinType) {
		case 0:
			return colorDimGray;
		case 1:
			return colorDimGray;
		case 2:
			return colorDarkRed;
		default:
			return 0;
		}
	}

	/**
	 * Returns the same values as getSubduedColor, but through separate private constants.
	 */
	public static int getSubduedColorAlt() {
		switch (skinType) {
		case 0:
			return colorDimGrayAlt;
		case 1:
			return colorDimGrayAlt;
		case 2:
			return colorDarkRedAlt;
		default:
			return 0;
		}
	}

	/**
	 * Skins 0 and 1 take index 0 of paletteDark, but skin 2 takes index 1 of paletteLight. This
	 * getter therefore matches getPaletteColor(0) only for the day skins.
	 */
	public static int getPaletteFirstColor() {
		switch (skinType) {
		case 0:
			return paletteDark[0];
		case 1:
			return paletteDark[0];
		case 2:
			return paletteLight[1];
		default:
			return 0;
		}
	}

	/**
	 * colorSoftOrange equals paletteDark[3], so this getter and getPaletteColor(3) agree for the
	 * day skins.
	 */
	public static int getFlatSoftColor() {
		switch (skinType) {
		case 0:
			return colorSoftOrange;
		case 1:
			return colorSoftOrange;
		case 2:
			return colorSoftAmber;
		default:
			return 0;
		}
	}

	public static int getFifthCloseRes() {
		switch (skinType) {
		case 0:
			return com.wellebex.winner.R.drawable.fifthclose_image_day;
		case 1:
			return com.wellebex.winner.R.drawable.fifthclose_image_day;
		case 2:
			return com.wellebex.winner.R.drawable.fifthclose_image_night;
		default:
			return 0;
		}
	}

	public static int getFifthImageRes() {
		switch (skinType) {
		case 0:
			return com.wellebex.winner.R.drawable.fifth_imge_day;
		case 1:
			return com.wellebex.winner.R.drawable.fifth_imge_day;
		case 2:
			return com.wellebex.winner.R.drawable.fifith_image_night;
		default:
			return 0;
		}
	}

	public static int getMarkerSoftColor() {
		switch (skinType) {
		case 0:
			return colorWarnGray;
		case 1:
			return colorWarnGray;
		case 2:
			return colorSilverDim;
		default:
			return 0;
		}
	}

	public static int getMarkerBoldColor() {
		switch (skinType) {
		case 0:
			return colorCharcoal;
		case 1:
			return colorCharcoal;
		case 2:
			return colorSilverDim;
		default:
			return 0;
		}
	}

	public static int getMarkerWhiteColor() {
		switch (skinType) {
		case 0:
			return colorCharcoal;
		case 1:
			return colorCharcoal;
		case 2:
			return colorWhite;
		default:
			return 0;
		}
	}

	public static int getNeutralMarkerColor() {
		switch (skinType) {
		case 0:
			return colorMidGray;
		case 1:
			return colorIndigoDark;
		case 2:
			return colorMidGray;
		default:
			return 0;
		}
	}

	/**
	 * Skins 0 and 1 reuse colorRiseDay, while skin 2 returns a bare literal that is not
	 * colorRiseNight.
	 */
	public static int getRiseFillColor() {
		switch (skinType) {
		case 0:
			return colorRiseDay;
		case 1:
			return colorRiseDay;
		case 2:
			return -2476489;
		default:
			return 0;
		}
	}

	/**
	 * Skins 0 and 1 reuse colorFallDay, while skin 2 returns a bare literal that is not
	 * colorFallNight.
	 */
	public static int getFallFillColor() {
		switch (skinType) {
		case 0:
			return colorFallDay;
		case 1:
			return colorFallDay;
		case 2:
			return -12732827;
		default:
			return 0;
		}
	}

	public static int getFillTextColor() {
		switch (skinType) {
		case 0:
			return colorWhite;
		case 1:
			return colorWhite;
		case 2:
			return colorNightBlack;
		default:
			return 0;
		}
	}

	// compares the sum of the first five volumes with the sum of the last five
	public static int colorForVolumeDelta(long buy1, long buy2, long buy3,
			long buy4, long buy5, long sell1, long sell2, long sell3,
			long sell4, long sell5) {
		// The sums are long and wrap silently on overflow without any exception. For example, buys
		// 100, 50, 0, 0, 0 and sells 120, 0, 0, 0, 0 give 150 - 120 = 30, which is positive.
		long delta = buy1 + buy2 + buy3 + buy4 + buy5 - (sell1 + sell2 + sell3
				+ sell4 + sell5);
		// Does not depend on the skin: a zero delta gives -1 (the colorWhite value), a positive
		// delta the colorPaper value, and a negative delta the colorBlueDeep value.
		return delta == 0L ? -1 : (delta > 0L ? -1363127 : -16601499);
	}

	public static int getMoreImageWhiteResAlt() {
		return R.drawable.more_img_white;
	}

	public static int getChoiceWhiteRes() {
		return R.drawable.choise_white;
	}

	public static int colorForVolumeDeltaAlt(long buy1, long buy2, long buy3,
			long buy4, long buy5, long sell1, long sell2, long sell3,
			long sell4, long sell5) {
		// Computes the same wrapping long sum as colorForVolumeDelta, so only the colours differ.
		long delta = buy1 + buy2 + buy3 + buy4 + buy5 - (sell1 + sell2 + sell3
				+ sell4 + sell5);
		// A zero delta still gives the colorWhite value, a positive delta gives the colorAmberSoft
		// value, and a negative delta gives the colorTealDark value.
		return delta == 0L ? -1 : (delta > 0L ? -583913 : -14700251);
	}

	public static int getRefreshDayRes() {
		return R.drawable.refresh_day;
	}

	public static int getDefaultTextColor() {
		return colorPaper;
	}


	// ---------------------------------------------------------------- names the chart and quote views use

	/** Rise, fall (two entries): up/down colours of the current skin. */
	public static final int[] upDownColors = new int[] { 0xFFE8473E, 0xFF21B35A };
	/** Volume bars: falling, rising. */
	public static final int[] volumeColors = new int[] { 0xFF21B35A, 0xFFE8473E };
	/** Top and bottom of the trend area's gradient. */
	public static final int[] gradientColorsB = new int[] { 0x553A7BD5, 0x003A7BD5 };
	/** MACD bars: rising, falling. */
	public static final int[] macdBarColors = new int[] { 0xFFE8473E, 0xFF21B35A };
	/**
	 * This is a compile-time constant that calling classes copy in, and unlike the getters it does
	 * not follow the skin.
	 */
	public static final int axisLineColor = 0xFF999999;
	/**
	 * Public and not final, so a change made by any caller applies to every caller.
	 */
	public static int colorTitleDefault = 0xFF333333;

	/**
	 * These alias getters use getUpColor and getDownColor, while the comparison helpers use
	 * getUpColorAccent and getDownColorAccent. As a result, a rising bar and a rising price text
	 * can differ in colour.
	 */
	public static int getRiseColor() {
		return getUpColor();
	}

	public static int getFallColor() {
		return getDownColor();
	}

	public static int getUpScaleColor() {
		return getUpColor();
	}

	public static int getDownScaleColor() {
		return getDownColor();
	}

	public static int getVolumeUpColor() {
		return getUpColor();
	}

	public static int getVolumeDownColor() {
		return getDownColor();
	}

	public static int getSarRiseColor() {
		return getUpColor();
	}

	public static int getSarFallColor() {
		return getDownColor();
	}

	/** Rise, fall or flat colour of value against base. */
	public static int getCompareColor(double value, double base) {
		return colorForChangeValue(value, base);
	}

	/**
	 * A float price widens to double exactly, so 1.1f becomes 1.100000023841858. Against a double
	 * base of 1.1 it counts as a rise, not as flat.
	 */
	public static int getPriceColor(float price, double base) {
		return colorForChangeValue(price, base);
	}

	public static int getPriceColor(double price, double base) {
		return colorForChangeValue(price, base);
	}

	/**
	 * Both floats widen the same way, so equal floats stay equal and take the flat branch.
	 */
	public static int getPriceColor(float price, float base) {
		return colorForChangeValue(price, base);
	}

	/** Colour of a signed number text ("-1.2%" falls). */
	public static int colorForValue(String text) {
		return colorForPercentText(text);
	}

	/**
	 * getQuoteColor, getRatioColor and getRealTimeColor all give the order-book volume colour from
	 * colorForQuotePacket, not a price-change colour.
	 */
	public static int getQuoteColor(QuoteRealTimePacket packet) {
		return colorForQuotePacket(packet);
	}

	public static int getRatioColor(QuoteRealTimePacket packet) {
		return colorForQuotePacket(packet);
	}

	public static int getRealTimeColor(QuoteRealTimePacket packet) {
		return colorForQuotePacket(packet);
	}

	/** Colour number index of the palette (index lines, MA lines). */
	public static int getIndexColor(int index) {
		return getPaletteColor(index);
	}

	/**
	 * getIndexLineColor, getMaColor and getLineColor all share getPaletteColor's bounds, so an
	 * index of 8 or more gives 0.
	 */
	public static int getIndexLineColor(int index) {
		return getPaletteColor(index);
	}

	public static int getMaColor(int index) {
		return getPaletteColor(index);
	}

	public static int getLineColor(int index) {
		return getPaletteColor(index);
	}

	/**
	 * Color.parseColor accepts #RRGGBB, #AARRGGBB and a set of colour names. It throws
	 * IllegalArgumentException for text it cannot parse.
	 */
	public static int getColor(String hex) {
		return android.graphics.Color.parseColor(hex);
	}

	/** "#AARRGGBB" of a colour. */
	public static String ToHexEncoding(int color) {
		// %08X prints the int as unsigned 32-bit hex padded to eight digits, so -1 gives
		// "#FFFFFFFF" and 0 gives "#00000000".
		return String.format("#%08X", color);
	}

	public static int getTextColor() {
		return getTextColorPrimary();
	}

	/**
	 * getAxisTextColor and getScaleTextColor follow getTextColorTertiary, while the index, volume
	 * and order-book label getters below follow getTextColorSecondary.
	 */
	public static int getAxisTextColor() {
		return getTextColorTertiary();
	}

	public static int getScaleTextColor() {
		return getTextColorTertiary();
	}

	public static int getIndexTitleColor() {
		return getTextColorSecondary();
	}

	public static int getVolumeTitleColor() {
		return getTextColorSecondary();
	}

	public static int getOrderBookLabelColor() {
		return getTextColorSecondary();
	}

	public static int getOrderBookFirstLabelColor() {
		return getTextColorSecondary();
	}

	public static int getOrderBookValueColor() {
		return getTextColorPrimary();
	}

	/**
	 * Average lines and average prices share getMarkerColor, so recolouring one recolours both.
	 */
	public static int getAverageLineColor() {
		return getMarkerColor();
	}

	public static int getAveragePriceColor() {
		return getMarkerColor();
	}

	public static int getPriceLineColor() {
		return getChartLineColor();
	}

	public static int getPositionColor() {
		return getChartLineColor();
	}

	public static int getPositionAxisColor() {
		return getAxisColor();
	}

	public static int getPositionLabelBgColor() {
		return getTooltipColor();
	}

	public static int getDataBoxBgColor() {
		return getTooltipColor();
	}

	/** Dark in every skin: FenshiView draws its price labels and 0.00% line in white. */
	public static int getFenshiBgColor() {
		return colorIndigoDark;
	}

	public static int getFenshiGridColor() {
		return getGridColor();
	}

	/**
	 * Follows getAccentColor, not getTitleTextColor, so it ignores themeStyle.
	 */
	public static int getThemeColor() {
		return getAccentColor();
	}

	/**
	 * Title backgrounds follow getBackgroundSecondary, while child titles and bars follow
	 * getBackgroundPanel.
	 */
	public static int getTitleBackgroundColor() {
		return getBackgroundSecondary();
	}

	public static int getTitleChildBackgroundColor() {
		return getBackgroundPanel();
	}

	public static int barBackgroundColor() {
		return getBackgroundPanel();
	}

	/**
	 * Unlike its neighbours, this resolves an ID: getWindowBgColor yields a color resource ID and
	 * getColorById turns it into ARGB. For an unknown skin that ID is 0, which is not a resource,
	 * and the lookup throws Resources.NotFoundException.
	 */
	public static int pageBackgroundColor() {
		return getColorById(getWindowBgColor());
	}

	public static int bottomTextColor() {
		return getNavTextColor();
	}

	/**
	 * Depends on themeStyle alone, like getTitleTextColor.
	 */
	public static int titleTextColor() {
		return getTitleTextColor();
	}

	/**
	 * These icon aliases return drawable resource IDs chosen by the skin.
	 */
	public static int drawLineIcon() {
		return getHuaxianBtnRes();
	}

	public static int getDrawLineIcon() {
		return getHuaxianBtnRes();
	}

	public static int fastBuyIcon() {
		return getFastBuyRes();
	}

	public static int getFastBuyIcon() {
		return getFastBuyRes();
	}

	public static int fastBuyPressedIcon() {
		return getFastBuyPressRes();
	}

	public static int klineTimeIcon() {
		return getKlineTimeRes();
	}

	public static int getKlineTimeIcon() {
		return getKlineTimeRes();
	}

	/**
	 * moreIcon and getMoreIcon follow getMoreImageRes, while getMoreNormalIcon follows
	 * getMoreImageRes2, and the two differ for skins 0 and 2.
	 */
	public static int moreIcon() {
		return getMoreImageRes();
	}

	public static int getMoreIcon() {
		return getMoreImageRes();
	}

	public static int getMoreNormalIcon() {
		return getMoreImageRes2();
	}

	/**
	 * Follows getRefreshRes, which gives the same drawable for every known skin.
	 */
	public static int refreshIcon() {
		return getRefreshRes();
	}

	public static int getTransferIcon() {
		return getTransferButtonRes();
	}

	public static int getOrderBookImageRes() {
		return getFifthImageRes();
	}

	/**
	 * Follows getStockDetailMoreRes, whose skins 1 and 2 return drawable resource IDs.
	 */
	public static int getPopupBackground() {
		return getStockDetailMoreRes();
	}
}
