/*
 * Activity whose screen is a fixed frame of two containers, one for the title bar and one for page
 * content. The overridden setContentView puts layouts into the content container. setTitle keeps
 * the text, so a title view swapped in later shows it.
 */
package com.wellebex.privateplacement.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wellebex.privateplacement.R;

/**
 * Base of this module's screens: a title bar (back button and title, or a custom view set with
 * setCustomTitleView) above the content set with setContentView.
 */
public class PrivatePlacementBaseActivity extends AppCompatActivity {
    protected TextView mTitleTextView;
    protected CharSequence mTitleText;
    private FrameLayout mTitleContainer;
    private FrameLayout mContentContainer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass directly, since the overridden setContentView expects the
        // containers this layout provides.
        super.setContentView(R.layout.activity_private_placement_base);
        mTitleContainer = findViewById(R.id.activity_private_placement_base_title_container);
        mContentContainer = findViewById(R.id.activity_private_placement_base_content);
        // Must follow the two lookups above, because it adds the default title view into
        // mTitleContainer.
        setCustomTitleView(R.layout.activity_private_placement_title);
        View back = findViewById(R.id.activity_private_placement_base_title_back);
        back.setOnClickListener(v -> {
            if (!onBackClick()) {
                onBackPressed();
            }
        });
    }

    /** The title bar's back button; true when handled here. */
    public boolean onBackClick() {
        return false;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Cleared first, so a second call replaces the page instead of stacking it.
        mContentContainer.removeAllViews();
        LayoutInflater.from(this).inflate(layoutResID, mContentContainer, true);
        // a page whose layout brings its own title bar (the contract's: back, name, share) shows that one alone
        mTitleContainer.setVisibility(mContentContainer.findViewById(R.id.activity_back) == null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setContentView(View view) {
        // Unlike the layout overload, this one leaves the title bar's visibility as it was.
        mContentContainer.removeAllViews();
        mContentContainer.addView(view);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Kept so that a title view set later gets this text too.
        mTitleText = title;
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
    }

    public View setCustomTitleView(int layoutResID) {
        // Inflated against the container for its layout params but not attached; the next call
        // adds it.
        View view = LayoutInflater.from(this).inflate(layoutResID, mTitleContainer, false);
        setCustomTitleView(view);
        return view;
    }

    public void setCustomTitleView(View view) {
        mTitleContainer.removeAllViews();
        mTitleContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = view.findViewById(R.id.activity_private_placement_base_title);
        // A view without this id leaves the previous mTitleTextView reference in place.
        if (title != null) {
            mTitleTextView = title;
            if (mTitleText != null) {
                title.setText(mTitleText);
            }
        }
    }
}
