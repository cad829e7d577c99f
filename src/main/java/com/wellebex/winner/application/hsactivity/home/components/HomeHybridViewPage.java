/*
 * Builds one HybridView for each home page url at construction and pages through them with an
 * adapter over that fixed list. homeUrls first collects the .html files in the app's files
 * directory under HOME_DIR, with index.html first and the rest in sorted order. Only when none are
 * found does it fall back to a comma-separated config value. The views are created once and kept
 * in listViews, so the adapter only attaches and detaches them.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.hybrid.HybridView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.Tool;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The pages of the hybrid home: one HybridView for each page of the home package that the server
 * sent (unzipped by the splash screen into files/cpsc_home; index.html first), or else for each
 * url of ParamConfig "home_hybrid_url" (comma-separated).
 */
public class HomeHybridViewPage extends ViewPager {

    public static final String HOME_DIR = "cpsc_home";

    private final List<View> listViews = new ArrayList<View>();

    public HomeHybridViewPage(Context context) {
        super(context);
        init();
    }

    public HomeHybridViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /** The home pages to show, as urls. */
    public static List<String> homeUrls(Context context) {
        List<String> urls = new ArrayList<String>();
        File dir = new File(context.getFilesDir(), HOME_DIR);
        File[] files = dir.listFiles();
        if (files != null) {
            // Sorting by path fixes the order of the other pages, so a.html comes before b.html.
            Arrays.sort(files);
            for (File f : files) {
                if (f.isFile() && f.getName().endsWith(".html")) {
                    // index.html goes to position 0 wherever it sorted.
                    if ("index.html".equals(f.getName())) {
                        urls.add(0, "file://" + f.getAbsolutePath());
                    } else {
                        urls.add("file://" + f.getAbsolutePath());
                    }
                }
            }
        }
        // Local pages win. The config is read only when no html file was found, which includes a
        // missing directory, where listFiles returns null.
        if (urls.isEmpty()) {
            String conf = null;
            // A runtime failure while reading the config is ignored, which leaves the pager empty.
            try {
                conf = WinnerApplication.getInstance().getParamConfig().getConfig("home_hybrid_url");
            } catch (RuntimeException ignored) {
            }
            if (!Tool.isTrimEmpty(conf)) {
                // Blank pieces are skipped and the others trimmed, so "a, ,b" yields a and b.
                for (String u : conf.split(",")) {
                    if (!Tool.isTrimEmpty(u)) {
                        urls.add(u.trim());
                    }
                }
            }
        }
        return urls;
    }

    private void init() {
        for (String url : homeUrls(getContext())) {
            HybridView view = new HybridView(getContext());
            view.loadUrl(url);
            listViews.add(view);
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return listViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View v = listViews.get(position);
                // A view that is already attached is not added again, because a view can have only
                // one parent.
                if (v.getParent() == null) {
                    container.addView(v);
                }
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    /** The HybridViews of the pages. */
    public List<View> getListViews() {
        return listViews;
    }
}
