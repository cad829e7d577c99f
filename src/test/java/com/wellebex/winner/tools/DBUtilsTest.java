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
        assertNull(db.getValue("user_password"));
        db.insert("user_password", "secret", "");
        assertEquals("secret", db.query("user_password"));
        db.setValue("user_password", "changed", null);
        assertEquals("changed", db.getValue("user_password"));
        db.removeValue("user_password");
        assertNull(db.getValue("user_password"));

        assertNull(db.queryFunction("1-21", 2, null));
        db.insertFunction("1-21", 2, "交易", null, "1", "0");
        assertEquals("交易", db.queryFunction("1-21", 2, null));
        db.updateFunction("1-21", 2, "期货交易", null, "1", "0");
        assertEquals("期货交易", db.queryFunction("1-21", 2, null));
    }
}
