/*
 * Checks the DBUtils singleton's two kinds of entries. Plain key/value entries are set, read,
 * changed and removed; function entries are looked up by an id and a number. Each step's effect is
 * asserted before the next step runs.
 */
package com.wellebex.winner.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local store of remembered values and home functions. */
@RunWith(RobolectricTestRunner.class)
public class DBUtilsTest {

    @Test
    public void keepsValuesAndFunctionsByKey() {
        DBUtils db = DBUtils.getInstance(RuntimeEnvironment.getApplication());
        assertNull(db.getValue("dbutils_test_value"));
        // insert and setValue write the same entries that query and getValue read.
        db.insert("dbutils_test_value", "secret", "");
        assertEquals("secret", db.query("dbutils_test_value"));
        db.setValue("dbutils_test_value", "changed", null);
        assertEquals("changed", db.getValue("dbutils_test_value"));
        db.removeValue("dbutils_test_value");
        assertNull(db.getValue("dbutils_test_value"));

        // A function missing for that id and number gives null, not an empty string.
        assertNull(db.queryFunction("9-99-9", 2, null));
        db.insertFunction("9-99-9", 2, "交易", null, "1", "0");
        assertEquals("交易", db.queryFunction("9-99-9", 2, null));
        db.updateFunction("9-99-9", 2, "期货交易", null, "1", "0");
        assertEquals("期货交易", db.queryFunction("9-99-9", 2, null));
    }
}
