/*
 * Splits the configured functions into two lists by one saved set of cold page ids:
 * getFavoriteList keeps those not in the set and getColdList those in it, each rereading the
 * configuration and the preferences on every call and keeping the configuration's order.
 * saveColdList is the only writer of that set, and once it has run, even with an empty list, the
 * seven-function default no longer applies. The shared instance holds only the application
 * context.
 */
package com.wellebex.winner.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.NineCaseModel;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The shortcut grid of the home page: every function of ParamConfig "desktop_function"
 * ("pageId:name[:icon]", comma-separated) is either a favourite (on the grid) or in the "more"
 * list (cold). The user's choice of cold functions is kept in preferences; before any choice the
 * first seven are favourites.
 */
public final class NineCaseHelper {

    private static final String PREFS = "nine_case";
    /**
     * Holds forward page ids joined by commas, as saveColdList writes them.
     */
    private static final String KEY_COLD = "cold_pages";
    /**
     * Used only while nothing is saved: with ten configured functions, the first seven are
     * favourites and the last three cold.
     */
    private static final int DEFAULT_FAVORITES = 7;

    private static NineCaseHelper instance;
    private final Context context;

    private NineCaseHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The context of the first call builds the instance; contexts passed later are ignored.
     */
    public static synchronized NineCaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NineCaseHelper(context);
        }
        return instance;
    }

    /** All functions of the configuration, in its order. */
    private List<NineCaseModel> allFunctions() {
        List<NineCaseModel> list = new ArrayList<NineCaseModel>();
        String conf = null;
        try {
            // A runtime failure while reading the configuration is treated like an empty
            // configuration, so both lists come out empty.
            conf = WinnerApplication.getInstance().getParamConfig().getConfig("desktop_function");
        } catch (RuntimeException ignored) {
        }
        if (Tool.isTrimEmpty(conf)) {
            return list;
        }
        for (String entry : conf.split(",")) {
            // "p1:Quotes:q.png" gives page "p1", name "Quotes" and icon "q.png"; parts past the
            // third are ignored.
            String[] f = entry.trim().split(":");
            // "p1:" is skipped too, because split drops the trailing empty part and leaves one
            // element.
            if (f.length < 2 || f[0].isEmpty()) {
                continue;
            }
            NineCaseModel m = new NineCaseModel();
            m.setForwardPage(f[0]);
            m.setMenuName(f[1]);
            if (f.length > 2) {
                m.setIcon(f[2]);
            }
            list.add(m);
        }
        return list;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private List<String> coldPages() {
        String s = prefs().getString(KEY_COLD, null);
        List<String> pages = new ArrayList<String>();
        // Null means no choice was ever saved; a saved empty string instead gives no cold pages,
        // so every function is a favourite.
        if (s == null) {
            List<NineCaseModel> all = allFunctions();
            for (int i = DEFAULT_FAVORITES; i < all.size(); i++) {
                pages.add(all.get(i).getForwardPage());
            }
        } else {
            // Empty pieces are dropped, so an empty saved string yields an empty list.
            for (String p : s.split(",")) {
                if (!p.isEmpty()) {
                    pages.add(p);
                }
            }
        }
        return pages;
    }

    public List<NineCaseModel> getFavoriteList() {
        List<String> cold = coldPages();
        List<NineCaseModel> list = new ArrayList<NineCaseModel>();
        for (NineCaseModel m : allFunctions()) {
            // Matching is by forward page only, so two configured functions with the same page id
            // always land in the same list.
            if (!cold.contains(m.getForwardPage())) {
                list.add(m);
            }
        }
        return list;
    }

    public List<NineCaseModel> getColdList() {
        List<String> cold = coldPages();
        List<NineCaseModel> list = new ArrayList<NineCaseModel>();
        for (NineCaseModel m : allFunctions()) {
            if (cold.contains(m.getForwardPage())) {
                list.add(m);
            }
        }
        return list;
    }

    /** The functions on the home grid. */
    public List<NineCaseModel> getNineCaseList() {
        return getFavoriteList();
    }

    public void saveColdList(List<NineCaseModel> coldList) {
        StringBuilder b = new StringBuilder();
        // A null list saves an empty string, which makes every function a favourite on the next
        // read.
        if (coldList != null) {
            for (NineCaseModel m : coldList) {
                if (b.length() > 0) {
                    b.append(',');
                }
                b.append(m.getForwardPage());
            }
        }
        // With apply, the value is written to disk in the background, but reads through the same
        // preferences see it at once.
        prefs().edit().putString(KEY_COLD, b.toString()).apply();
    }

    /** A function's icon from the assets folder "ninecase", or null. */
    public Bitmap getIconBitmap(String icon) {
        // A blank icon name returns null without touching the assets.
        if (Tool.isTrimEmpty(icon)) {
            return null;
        }
        InputStream in = null;
        try {
            in = context.getAssets().open("ninecase/" + icon);
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            // A missing asset or any other failure gives null; data that cannot be decoded also
            // gives null from decodeStream.
            return null;
        } finally {
            // The stream is closed on every path, including after a failed decode.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
