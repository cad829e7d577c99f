/*
 * Drives TradeAccountUtils' static state in a Robolectric run: one read before any mark, two
 * marks, a save, then four reads that must match only the marked exchange and account pairs.
 */
package com.wellebex.winner.tools;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A signed risk-warning or delisting agreement holds per exchange and account. */
@RunWith(RobolectricTestRunner.class)
public class TradeAccountUtilsTest {

    @Test
    public void remembersSignedAgreementsPerExchangeAndAccount() {
        // Checked before any mark, so this pair must start out unsigned.
        assertFalse(TradeAccountUtils.isRiskWarningSigned("1", "A123"));
        TradeAccountUtils.markRiskWarningSigned("1", "A123");
        TradeAccountUtils.setDelistSigned("2", "0099");
        TradeAccountUtils.saveSignStatus();
        assertTrue(TradeAccountUtils.isRiskSigned("1", "A123"));
        // Same account on exchange 2 stays unsigned, so exchange is part of the key.
        assertFalse(TradeAccountUtils.isRiskSigned("2", "A123"));
        assertTrue(TradeAccountUtils.isDelistSigned("2", "0099"));
        assertFalse(TradeAccountUtils.isDelistSigned("1", "A123"));
    }
}
