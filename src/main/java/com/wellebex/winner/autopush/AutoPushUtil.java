/*
 * Keeps the listeners of pushed quotes and the set of stocks the quote session is currently asked
 * to push. Each register or unregister rebuilds that set: it gathers the distinct codes of all
 * listeners, stops the old set, then asks for the new one. Pushed lists arrive on pushListener,
 * move to the main thread and pass through dispatch. Every listener whose codes include a quote's
 * code receives that quote.
 */
package com.wellebex.winner.autopush;

import android.os.Handler;
import android.os.Looper;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.search.H5DataCenter;
import com.wellebex.winner.search.Realtime;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the listeners of pushed quotes. Registering a listener asks the H5 quote session to push the
 * codes of every listener; each pushed Realtime goes, on the main thread, to the listeners that show
 * its code. The callers use several names for registering and unregistering; all of them
 * lead to registerAutoPush and unregisterAutoPush.
 */
public class AutoPushUtil {
    /**
     * The list is copy-on-write, so dispatch and restartPush loop over a snapshot. A listener that
     * registers or unregisters during a dispatch does not break the loop.
     */
    private static final CopyOnWriteArrayList<AutoPushListener> listeners = new CopyOnWriteArrayList<AutoPushListener>();
    /**
     * The stocks last requested from the session. It is touched only inside the synchronized
     * restartPush, which needs it to stop the previous request.
     */
    private static final ArrayList<Stock> pushed = new ArrayList<Stock>();

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Told each list of quotes that the session pushes. */
    public interface onAutoNetWorkListener {
        void onNetResponse(ArrayList<Realtime> list);
    }

    private static final onAutoNetWorkListener pushListener = new onAutoNetWorkListener() {
        @Override
        public void onNetResponse(final ArrayList<Realtime> list) {
            // The session can report from any thread; posting moves each quote to the main thread
            // before any listener sees it.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (Realtime realtime : list) {
                        dispatch(realtime);
                    }
                }
            });
        }
    };

    /** Hands one pushed quote to every listener that shows its code. */
    public static void dispatch(Realtime realtime) {
        if (realtime == null || realtime.getCode() == null) {
            return;
        }
        for (AutoPushListener listener : listeners) {
            List<StockInfoNew> infos = listener.getCodeInfos();
            if (infos == null) {
                continue;
            }
            for (StockInfoNew info : infos) {
                // Only the code string is compared, not the code type. The break means a listener
                // gets each quote once, even if its list repeats the code.
                if (info != null && realtime.getCode().equals(info.getCode())) {
                    listener.receiveAuto(realtime);
                    break;
                }
            }
        }
    }

    public static void registerAutoPush(AutoPushListener listener) {
        // A null or already-registered listener is not added, but the push is still rebuilt.
        // Calling this again after a listener changes its codes therefore re-requests them, which
        // is why the refresh and update names also lead here.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        restartPush();
    }

    public static void unregisterAutoPush(AutoPushListener listener) {
        // Removing an absent listener changes nothing but still rebuilds the push.
        listeners.remove(listener);
        restartPush();
    }

    /** Asks the session again for the codes of all listeners (after a change or a new login). */
    public static synchronized void restartPush() {
        ArrayList<Stock> stocks = new ArrayList<Stock>();
        ArrayList<String> codes = new ArrayList<String>();
        for (AutoPushListener listener : listeners) {
            List<StockInfoNew> infos = listener.getCodeInfos();
            if (infos == null) {
                continue;
            }
            for (StockInfoNew info : infos) {
                if (info == null) {
                    continue;
                }
                // Codes are deduplicated across listeners. If A shows 600036 and 000001 and B
                // shows 600036, two stocks are requested.
                if (info.getCode() != null && !codes.contains(info.getCode())) {
                    Stock stock = new Stock((CodeInfo) info);
                    stock.setmCodeInfoNew(info);
                    codes.add(info.getCode());
                    stocks.add(stock);
                }
            }
        }
        H5DataCenter center = H5DataCenter.getInstance();
        // Without a session instance this returns before touching pushed, so the earlier request
        // stays recorded.
        if (center == null) {
            return;
        }
        if (!pushed.isEmpty()) {
            // The previous set is stopped before the new one is asked for. A copy is passed
            // because pushed is cleared right after.
            center.loadListRealtimeAotoPushStop(new ArrayList<Stock>(pushed), null, "");
            pushed.clear();
        }
        // When no listener shows a code, nothing new is requested, so the push stays stopped.
        if (!stocks.isEmpty()) {
            pushed.addAll(stocks);
            center.loadListRealtimeAotoPush(stocks, pushListener);
        }
    }

    /** Drops every listener and stops the push. */
    public static void reset() {
        listeners.clear();
        restartPush();
    }

    public static void addListener(AutoPushListener listener) {
        registerAutoPush(listener);
    }

    public static void register(AutoPushListener listener) {
        registerAutoPush(listener);
    }

    public static void registerListener(AutoPushListener listener) {
        registerAutoPush(listener);
    }

    public static void registerPush(AutoPushListener listener) {
        registerAutoPush(listener);
    }

    public static void startPush(AutoPushListener listener) {
        registerAutoPush(listener);
    }

    public static void requestAutoPush(AutoPushListener listener) {
        registerAutoPush(listener);
    }

    public static void requestPush(AutoPushListener listener) {
        registerAutoPush(listener);
    }

    public static void refreshListener(AutoPushListener listener) {
        registerAutoPush(listener);
    }

    public static void updateAutoPush(AutoPushListener listener) {
        registerAutoPush(listener);
    }

    public static void updateListener(AutoPushListener listener) {
        registerAutoPush(listener);
    }

    public static void removeListener(AutoPushListener listener) {
        unregisterAutoPush(listener);
    }

    public static void unregister(AutoPushListener listener) {
        unregisterAutoPush(listener);
    }

    public static void unregisterListener(AutoPushListener listener) {
        unregisterAutoPush(listener);
    }

    public static void unRegisterAutoPush(AutoPushListener listener) {
        unregisterAutoPush(listener);
    }
}
