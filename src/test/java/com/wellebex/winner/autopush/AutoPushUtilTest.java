package com.wellebex.winner.autopush;

import static org.junit.Assert.assertEquals;

import com.wellebex.message.net.H5Application;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.search.Realtime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A pushed quote reaches the registered listeners that show its code, and no others. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
public class AutoPushUtilTest {
    static class Listener implements AutoPushListener {
        final CopyOnWriteArrayList<StockInfoNew> codes = new CopyOnWriteArrayList<StockInfoNew>();
        final List<Realtime> received = new ArrayList<Realtime>();

        Listener(String code) {
            codes.add(new StockInfoNew(code, (short) 0x1101));
        }

        @Override
        public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
            return codes;
        }

        @Override
        public void receiveAuto(Realtime realtime) {
            received.add(realtime);
        }
    }

    static Realtime quote(String code) {
        Realtime realtime = new Realtime();
        realtime.setCode(code, "1101");
        return realtime;
    }

    @Test
    public void pushGoesToTheListenersOfItsCode() {
        H5Application.getInstance().init(RuntimeEnvironment.getApplication());
        Listener pf = new Listener("600000");
        Listener pa = new Listener("000001");
        AutoPushUtil.registerAutoPush(pf);
        AutoPushUtil.addListener(pa);

        AutoPushUtil.dispatch(quote("600000"));
        assertEquals(1, pf.received.size());
        assertEquals(0, pa.received.size());

        AutoPushUtil.c(pf);
        AutoPushUtil.dispatch(quote("600000"));
        assertEquals(1, pf.received.size());
        AutoPushUtil.reset();
    }
}
