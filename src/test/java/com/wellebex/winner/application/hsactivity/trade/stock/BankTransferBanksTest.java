package com.wellebex.winner.application.hsactivity.trade.stock;

import static org.junit.Assert.assertEquals;

import com.wellebex.winner.model.BankBody;

import java.util.Arrays;

import org.junit.Test;

/**
 * Bank transfer (D5): the bank spinner lists the session's banks in the order of its bank rows,
 * because the transfer screens index the rows by spinner position.
 */
public class BankTransferBanksTest {

    private static BankBody bank(String no, String name) {
        BankBody body = new BankBody();
        body.setBankNo(no);
        body.setBankName(name);
        return body;
    }

    @Test
    public void spinnerNamesFollowBankRows() {
        BankBody[] banks = { bank("1", "工商银行"), bank("3", "建设银行") };
        assertEquals(Arrays.asList("工商银行", "建设银行"), BankPostBalanceActivity.bankNames(banks));
    }

    @Test
    public void noBanksGiveAnEmptyList() {
        assertEquals(0, BankPostBalanceActivity.bankNames(null).size());
    }
}
