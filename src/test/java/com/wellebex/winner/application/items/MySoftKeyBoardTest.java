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

/** The trade keyboard types into the field it is bound to; its price keys put in the given prices. */
@RunWith(RobolectricTestRunner.class)
public class MySoftKeyBoardTest {

    @Test
    public void typesDigitsAndPricesIntoTheBoundField() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText price = new EditText(activity);
        LinearLayout root = new LinearLayout(activity);
        root.addView(price);
        activity.setContentView(root);

        MySoftKeyBoard board = new MySoftKeyBoard(activity, MySoftKeyBoard.TYPE_TRADE);
        board.bindEditText(price);
        price.requestFocus();

        board.inputText("3");
        board.inputText("6");
        board.inputText(".");
        board.inputText("5");
        assertEquals("36.5", price.getText().toString());

        board.setPriceData("1", new String[]{"3650", "3648"}, 1f, 3649, 3650, 10);
        board.inputText("对手价");
        assertEquals("3650", price.getText().toString());
        board.inputText("最新价");
        assertEquals("3648", price.getText().toString());
        board.inputText("市价");
        assertEquals("a price without a value types its name", "市价", price.getText().toString());
    }

    @Test
    public void offersCodePrefixesForTypedDigits() {
        assertEquals(Arrays.asList("600"), MySoftKeyBoard.getShortcutList("6"));
        assertEquals(Arrays.asList("000", "002"), MySoftKeyBoard.getShortcutList("0"));
        assertTrue(MySoftKeyBoard.getShortcutList("600").isEmpty());
    }
}
