/*
 * Checks the static watch-list store MyStockTool, working through the application context that
 * appContext sets before each test. Each test first calls clearMyStocks, because groups persist
 * between calls and between tests. A code added with addMyStock lands in the group of its market,
 * picked by its type code, and in myStockGroup. The tests then check which removals drop it
 * everywhere and which leave it, and how group names containing commas are kept.
 */
package com.wellebex.winner.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wellebex.winner.application.items.StockInfoNew;

import com.wellebex.winner.application.base.WinnerApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The watch list: a code goes into its market group and the all-codes group, and is removed from all; taken out of
 * one of those, it leaves every group, taken out of a user's group it stays.
 */
@RunWith(RobolectricTestRunner.class)
public class MyStockToolTest {

    /**
     * Builds a code named after itself; only the type code varies, and it decides the market
     * group.
     */
    private static StockInfoNew code(String code, String type) {
        StockInfoNew s = new StockInfoNew(code, (short) 0x4100);
        s.setStockTypeCode(type);
        s.setStockName(code);
        return s;
    }

    @Before
    public void appContext() {
        WinnerApplication.setAppContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void addsToMarketGroupAndRemovesEverywhere() {
        MyStockTool.clearMyStocks();
        StockInfoNew rb = code("rb2105", "XSGE");
        StockInfoNew gc = code("GC", "COMEX.F");
        assertTrue(MyStockTool.addMyStock(rb));
        // A second add of the same code returns false and adds nothing, as the count of 2 below
        // shows.
        assertFalse("twice is refused", MyStockTool.addMyStock(rb));
        assertTrue(MyStockTool.addMyStock(gc));
        assertTrue(MyStockTool.containsStock("国内期货", rb));
        assertTrue(MyStockTool.containsStock("国外期货", gc));
        assertEquals(2, MyStockTool.getMyStocks().size());
        // The newest code comes first in the all-codes group: GC, added after rb2105, is at index
        // 0.
        assertEquals("GC", MyStockTool.loadStocks(MyStockTool.myStockGroup).get(0).getCode());
        // Removing from the watch list drops only that code; gc stays.
        assertTrue(MyStockTool.removeMyStock(rb));
        assertFalse(MyStockTool.isMyStock(rb));
        assertTrue(MyStockTool.isMyStock(gc));
    }

    @Test
    public void leavingAUserGroupKeepsTheCodeLeavingAFixedOneDropsIt() {
        MyStockTool.clearMyStocks();
        StockInfoNew rb = code("rb2105", "XSGE");
        MyStockTool.addGroup("自选1");
        MyStockTool.addMyStock(rb);
        MyStockTool.addToGroup("自选1", rb);
        // Saving the user group as empty takes the code out of it but leaves it in its market
        // group and in myStockGroup.
        MyStockTool.saveStocks("自选1", new ArrayList<StockInfoNew>());
        assertTrue(MyStockTool.containsStock("国内期货", rb));
        assertTrue(MyStockTool.containsStock(MyStockTool.myStockGroup, rb));
        MyStockTool.addToGroup("自选1", rb);
        // Saving myStockGroup as empty removes the code from every group, the user group included.
        MyStockTool.saveStocks(MyStockTool.myStockGroup, new ArrayList<StockInfoNew>());
        assertFalse(MyStockTool.isMyStock(rb));
    }

    /** A group named with a comma (its list entry is kept without it) keeps the codes put in it, also when renamed so. */
    @Test
    public void aGroupNamedWithACommaKeepsItsCodes() {
        MyStockTool.clearMyStocks();
        StockInfoNew rb = code("rb2105", "XSGE");
        MyStockTool.addMyStock(rb);
        MyStockTool.addGroup("a,b");
        MyStockTool.addToGroup("a,b", rb);
        ArrayList<String> groups = MyStockTool.getGroups();
        // The last entry of getGroups is the group just added, so its stored name is the one used
        // for the lookup.
        assertTrue(MyStockTool.containsStock(groups.get(groups.size() - 1), rb));

        MyStockTool.addGroup("自选1");
        MyStockTool.addToGroup("自选1", rb);
        // Renaming to a name with a comma keeps the codes already in the group.
        MyStockTool.renameGroup("自选1", "c,d");
        groups = MyStockTool.getGroups();
        assertTrue(MyStockTool.containsStock(groups.get(groups.size() - 1), rb));
    }
}
