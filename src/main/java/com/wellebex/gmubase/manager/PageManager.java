package com.wellebex.gmubase.manager;

import android.app.Activity;
import android.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open light pages, in order: the activities that host them and the page objects (fragments)
 * shown in them. The last added is the current one.
 */
public class PageManager {
    private final List<Activity> activities = new ArrayList<Activity>();
    private final List<Object> pages = new ArrayList<Object>();

    public synchronized void addActivity(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public synchronized Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public synchronized void addPage(Object page) {
        pages.remove(page);
        pages.add(page);
    }

    public synchronized void removePage(Object page) {
        pages.remove(page);
    }

    public synchronized Object getCurrentPage() {
        return pages.isEmpty() ? null : pages.get(pages.size() - 1);
    }

    /** Closes the current page's activity. */
    public void back() {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            removeActivity(activity);
            activity.finish();
        }
    }

    /** Closes every light page. */
    public void clearAllPages() {
        List<Activity> open;
        synchronized (this) {
            open = new ArrayList<Activity>(activities);
            activities.clear();
            pages.clear();
        }
        for (Activity activity : open) {
            activity.finish();
        }
    }

    public synchronized int getPageCount() {
        return pages.size();
    }

    public synchronized Object getPageAt(int index) {
        return index >= 0 && index < pages.size() ? pages.get(index) : null;
    }

    /** The activity that shows a page: the page itself when it is one, else the fragment's activity. */
    public FragmentActivity getContainerActivity(Object page) {
        Object activity = page instanceof Fragment ? ((Fragment) page).getActivity() : page;
        return activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    }
}
