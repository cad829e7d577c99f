/*
 * Turns the comma-separated bottom_menu_function parameter into an ordered list of predefined
 * Menus entries. Several ids have variants: one broker code selects the special entry, otherwise
 * theme style 1 selects the themed entry, and otherwise the plain entry is used. The list is built
 * once, when the instance is first requested.
 */
package com.wellebex.winner.tools;

import com.wellebex.winner.application.activitycontrol.Menus;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.MenuItem;

import java.util.ArrayList;

public class BottomMenuUtils {
    private static BottomMenuUtils instance;
    /**
     * Static, and stays null when Tool.isEmpty reports the config empty, so getMenuItems can
     * return null.
     */
    private static ArrayList<MenuItem> menuItems;

    /**
     * The config is read only on the first call. Later calls reuse that result.
     */
    public static BottomMenuUtils getInstance() {
        if (instance == null)
            instance = new BottomMenuUtils();
        return instance;
    }

    private BottomMenuUtils() {
        String menuConfig = WinnerApplication.getInstance().getParamConfig().getString("bottom_menu_function");
        if (!Tool.isEmpty(menuConfig)) {
            menuItems = new ArrayList<MenuItem>();

            String[] menuStrings = menuConfig.split(",");

            for (String menuStr : menuStrings) {
                // Unknown ids add null entries instead of being skipped, so the list has one
                // element per comma part.
                menuItems.add(resolveMenuItem(menuStr));
            }
        }
    }

    public ArrayList<MenuItem> getMenuItems() {
        return menuItems;
    }

    /**
     * The broker check runs before the theme check, so that broker gets the special item even
     * under theme 1. Any id not listed returns null.
     */
    private MenuItem resolveMenuItem(String stringID) {
        if (stringID.equals("1-4")) {
            if ("tzyjjxqh".equals(Tool
                    .getBrokerCode())) {
                return Menus.MENU_1_4_SPECIAL;
            }
            if ("1".equals(WinnerApplication.getInstance().getParamConfig()
                    .getString("app_theme_style"))) {
                return Menus.MENU_1_4_THEME;
            }

            return Menus.MENU_1_4;
        } else if (stringID.equals("1-7")) {
            return Menus.MENU_1_7;
        } else if (stringID.equals("1-21-31")) {
            if ("tzyjjxqh".equals(Tool
                    .getBrokerCode())) {
                return Menus.MENU_1_21_31_SPECIAL;
            }
            if ("1".equals(WinnerApplication.getInstance().getParamConfig()
                    .getString("app_theme_style"))) {
                return Menus.MENU_1_21_31_THEME;
            }

            return Menus.MENU_1_21_31;
        } else if (stringID.equals("1-21")) {
            if ("tzyjjxqh".equals(Tool
                    .getBrokerCode())) {
                return Menus.MENU_1_21_SPECIAL;
            }
            // The title of the shared MENU_1_21 object is changed in place, so every holder of it
            // sees the new title. The themed entry is not retitled.
            Boolean isStockView = WinnerApplication
                    .getInstance().getParamConfig().getBoolean(
                            "asset_view");
            if (isStockView) {
                Menus.MENU_1_21.setTitle("我");
            } else {
                Menus.MENU_1_21.setTitle("交易");
            }
            if ("1".equals(WinnerApplication.getInstance().getParamConfig()
                    .getString("app_theme_style"))) {
                return Menus.MENU_1_21_THEME;
            }
            return Menus.MENU_1_21;
        } else if (stringID.equals("1-18")) {
            if ("tzyjjxqh".equals(Tool
                    .getBrokerCode())) {
                return Menus.MENU_1_18_SPECIAL;
            }
            if ("1".equals(WinnerApplication.getInstance().getParamConfig()
                    .getString("app_theme_style"))) {
                return Menus.MENU_1_18_THEME;
            }
            return Menus.MENU_1_18;
        } else if (stringID.equals("2-50")) {
            return Menus.MENU_2_50;
        } else if (stringID.equals("1-52")) {
            return Menus.MENU_1_52;
        } else if (stringID.equals("2-20")) {
            return Menus.MENU_2_20;
        } else if (stringID.equals("2-22")) {
            return Menus.MENU_2_22;
        } else if (stringID.equals("1-22")) {
            return Menus.MENU_1_22;
        } else if (stringID.equals("2-30")) {
            if ("tzyjjxqh".equals(Tool
                    .getBrokerCode())) {
                return Menus.MENU_2_30_SPECIAL;
            }
            if ("1".equals(WinnerApplication.getInstance().getParamConfig()
                    .getString("app_theme_style"))) {
                return Menus.MENU_2_30_THEME;
            }
            return Menus.MENU_2_30;
        } else if (stringID.equals("2-30-1")) {
            if ("tzyjjxqh".equals(Tool
                    .getBrokerCode())) {
                return Menus.MENU_2_30_SPECIAL;
            }
            return Menus.MENU_2_30;
        } else if (stringID.equals("1-38")) {
            return Menus.MENU_1_38;
        }

        return null;
    }
}
