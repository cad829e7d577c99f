/*
 * Shows the order-cancel screen as two swipeable tabs, pending orders and processed orders, each
 * an orderCancelListFragment, with the TabLayout taking its tabs and titles from the pager
 * adapter.
 */
package com.wellebex.privateplacement.ordercancel;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.wellebex.privateplacement.R;
import com.wellebex.privateplacement.base.PrivatePlacementBaseActivity;

public class orderCancelActivity extends PrivatePlacementBaseActivity {

    /**
     * Each tab's fragment is made once, on first request, and kept in these fields, so later
     * getItem calls return the same instance.
     */
    orderCancelListFragment mPendingDisposalFragment;
    orderCancelListFragment mDisposedFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction_list);
        setTitle("订单撤单");
        TabLayout tabLayout = findViewById(R.id.instruction_list_tab_layout);
        ViewPager viewPager = findViewById(R.id.instruction_list_view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    if(mPendingDisposalFragment == null){
                        // Only the pending tab is created with the second newInstance argument set
                        // to true.
                        mPendingDisposalFragment = orderCancelListFragment.newInstance(orderCancelListFragment.TYPE_PENDING_DISPOSAL, true);
                    }
                    return mPendingDisposalFragment;
                }else if(position == 1){
                    if(mDisposedFragment == null){
                        mDisposedFragment = orderCancelListFragment.newInstance(orderCancelListFragment.TYPE_DISPOSED);
                    }
                    return mDisposedFragment;
                }
                // Positions outside 0 and 1 are not requested, since getCount reports two pages.
                return null;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "待处理订单" : position == 1 ? "已处理订单" : "";
            }
        });
        // Runs after setAdapter so the tabs are built from getCount and getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }
}
