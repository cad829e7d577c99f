/*
 * Registers itself as a global layout listener on construction and, on each layout pass, compares
 * the root view's height with the window's visible frame. A flag holds the last reported state, so
 * listeners hear once per change and not on every layout.
 */
package com.wellebex.jsnative;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners when the soft keyboard opens or closes, from how much of the watched view
 * the window leaves visible (more than a quarter hidden counts as the keyboard).
 */
public class SoftKeyboardStateWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> listeners = new ArrayList<SoftKeyboardStateListener>();
    private final View rootView;
    private boolean opened;

    public SoftKeyboardStateWatcher(View rootView, Context context) {
        this.rootView = rootView;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        // Every root-view pixel outside the visible frame counts: a 2000 px root with 1200 px
        // visible gives 800.
        int hidden = rootView.getRootView().getHeight() - (visible.bottom - visible.top);
        // The keyboard counts as open above a quarter of the height (500 of 2000) and closed below
        // it; exactly a quarter changes nothing.
        if (!opened && hidden > rootView.getRootView().getHeight() / 4) {
            opened = true;
            // Iterates over a copy, so a listener may add or remove listeners from inside its
            // callback.
            for (SoftKeyboardStateListener listener : new ArrayList<SoftKeyboardStateListener>(listeners)) {
                listener.onSoftKeyboardOpened(hidden);
            }
        } else if (opened && hidden < rootView.getRootView().getHeight() / 4) {
            opened = false;
            for (SoftKeyboardStateListener listener : new ArrayList<SoftKeyboardStateListener>(listeners)) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    public void removeSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.remove(listener);
    }
}
