/*
 * Shows a two-tab screen of instruction lists under a custom title bar. onCreate installs the
 * title view first, then binds a ViewPager whose adapter lazily creates one
 * InstructionListFragment per tab and keeps it in a field so later calls return the same instance.
 * TabLayout takes its tab labels from that adapter's page titles. The title bar's back button goes
 * back, and its other button opens InstructionAuditQueryActivity.
 */
package com.wellebex.privateplacement.instruction;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.wellebex.privateplacement.R;
import com.wellebex.privateplacement.base.PrivatePlacementBaseActivity;

public class InstructionListActivity extends PrivatePlacementBaseActivity {

    /**
     * Created on the first getItem call for tab 0 and returned again on later calls;
     * mDisposedFragment plays the same role for tab 1.
     */
    InstructionListFragment mPendingDisposalFragment;
    InstructionListFragment mDisposedFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction_list);
        initTitle();
        setTitle("指令列表");
        TabLayout tabLayout = (TabLayout) findViewById(R.id.instruction_list_tab_layout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.instruction_list_view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    if (mPendingDisposalFragment == null) {
                        // Only the pending tab is created with nextShowMenu set to true; the other
                        // tab uses the one-argument factory, which passes false.
                        mPendingDisposalFragment = InstructionListFragment.newInstance(InstructionListFragment.TYPE_PENDING_DISPOSAL, true);
                    }
                    return mPendingDisposalFragment;
                } else if (position == 1) {
                    if (mDisposedFragment == null) {
                        mDisposedFragment = InstructionListFragment.newInstance(InstructionListFragment.TYPE_DISPOSED);
                    }
                    return mDisposedFragment;
                }
                // getCount returns 2, so positions other than 0 and 1 are not requested.
                return null;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if (position == 0) {
                    return "待处理";
                } else if (position == 1) {
                    return "已处理";
                }
                return "";
            }
        });
        // Builds one tab per page and labels it with getPageTitle, so "待处理" and "已处理" become the
        // tab texts.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initTitle() {
        // Inflated without a parent, then handed to setCustomTitleView, which places it.
        View view = getLayoutInflater().inflate(R.layout.activity_instruction_list_title, null);
        view.findViewById(R.id.activity_instruction_list_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        view.findViewById(R.id.activity_instruction_list_title_audit_query).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(v.getContext(), InstructionAuditQueryActivity.class));
            }
        });
        setCustomTitleView(view);
    }
}
