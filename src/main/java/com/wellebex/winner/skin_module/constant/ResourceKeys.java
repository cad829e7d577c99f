/*
 * Holds the string keys used to look up skinned colors and drawables, grouped for the tab bar and
 * the market list. Each value is the same text as its constant name.
 */
package com.wellebex.winner.skin_module.constant;

public interface ResourceKeys {

    /**
     * Tab 字体
     */

    String tabViewDefaultTextColor = "tabViewDefaultTextColor";

    /**
     * These strings must match the keys stored in SkinManager's resourcePeers; an unmatched key
     * makes getColor fall back and getDrawable return null.
     */
    String tabViewFocusTextColor = "tabViewFocusTextColor";

    /**
     * 行情列表
     */

    String marketListViewBg = "marketListViewBg";

    String marketListViewDividerBg = "marketListViewDividerBg";

    String marketListViewStockNameColor = "marketListViewStockNameColor";

    String marketListViewColorNormal = "marketListViewColorNormal";

    String marketListViewColorRed = "marketListViewColorRed";

    String marketListViewColorGreen = "marketListViewColorGreen";

    String marketListClosedIcon = "marketListClosedIcon";

    String marketListExpandedIcon = "marketListExpandedIcon";

    String marketListViewStockCodeColor = "marketListViewStockCodeColor";

    String marketListViewTitleColor = "marketListViewTitleColor";

    String marketListDefaultOrderIcon = "marketListDefaultOrderIcon";

    String marketListUpOrderIcon = "marketListUpOrderIcon";

    String marketListDownOrderIcon = "marketListDownOrderIcon";

    String marketListViewSelectorPress = "marketListViewSelectorPress";

    String marketListViewDrawableSelectorPress = "marketListViewDrawableSelectorPress";


}
