/*
 * Checks MySoftKeyBoard without a real screen: a plain activity hosts one EditText, the board is
 * bound to it, and inputText is called directly in place of key taps. Digits and the point append
 * to the field, while a price-type key replaces the whole field and a second one replaces the
 * first. getShortcutList is static and maps typed digits to code prefixes.
 */
package com.wellebex.winner.application.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The trade keyboard types into the field it is bound to; a price key puts its price type in place of the field. */
@RunWith(RobolectricTestRunner.class)
public class MySoftKeyBoardTest {

    @Test
    public void typesDigitsAndPriceTypesIntoTheBoundField() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText price = new EditText(activity);
        LinearLayout root = new LinearLayout(activity);
        root.addView(price);
        activity.setContentView(root);

        MySoftKeyBoard board = new MySoftKeyBoard(activity, MySoftKeyBoard.TYPE_TRADE);
        board.bindEditText(price);
        // The field is focused after binding, before any key is typed.
        price.requestFocus();

        board.inputText("3");
        board.inputText("6");
        board.inputText(".");
        board.inputText("5");
        assertEquals("36.5", price.getText().toString());

        // The price type replaces the 36.5 typed so far rather than appending to it.
        board.inputText("对手价");
        assertEquals("对手价", price.getText().toString());
        board.inputText("排队价");
        assertEquals("排队价", price.getText().toString());
    }

    @Test
    public void offersCodePrefixesForTypedDigits() {
        assertEquals(Arrays.asList("600"), MySoftKeyBoard.getShortcutList("6"));
        assertEquals(Arrays.asList("000", "002"), MySoftKeyBoard.getShortcutList("0"));
        // For 600, itself a full prefix, the list is empty.
        assertTrue(MySoftKeyBoard.getShortcutList("600").isEmpty());
    }
}
