/*
 * Shows one list of CRM orders with pull-to-refresh; the "type" argument chooses between the
 * pending list and a processed list. The view setup shares mList with an InstructionListAdapter.
 * requestOrderList fetches orders for a status filter derived from the type, replaces mList's
 * contents on the UI thread and notifies the adapter. A fetch runs on each onResumeReal and on
 * each pull to refresh, and tapping a row opens InstructionDetailsActivity for that order.
 */
package com.wellebex.privateplacement.instruction;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.wellebex.privateplacement.R;
import com.wellebex.privateplacement.base.BasePagerFragment;
import com.wellebex.privateplacement.base.HandlerHelper;
import com.wellebex.privateplacement.beans.CrmOrderList;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpCallback;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class InstructionListFragment extends BasePagerFragment {

    public static final int TYPE_PENDING_DISPOSAL = 0;//待处理
    public static final int TYPE_DISPOSED = 1;//已处理
    public static final int TYPE_AUDIT_QUERY = 2;//审核查询

    InstructionListAdapter mInstructionListAdapter;
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place rather than
     * replaced.
     */
    List<CrmOrderList.DataBean> mList = new ArrayList<>();

    SwipeRefreshLayout refreshLayout;

    public static InstructionListFragment newInstance(int type) {
        return newInstance(type, false);
    }

    /**
     * The type and flag go into the arguments Bundle under "type" and "nextShowMenu", which
     * survives re-creation of the fragment; requestOrderList reads "type" back from it.
     */
    public static InstructionListFragment newInstance(int type, boolean nextShowMenu) {
        Bundle args = new Bundle();
        args.putBoolean("nextShowMenu", nextShowMenu);
        args.putInt("type", type);
        InstructionListFragment fragment = new InstructionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View onCreateViewReal(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_instruction_list, container, false);
        ListView listView = (ListView) view.findViewById(R.id.list_view);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        listView.setEmptyView(view.findViewById(R.id.list_view_empty));
        // This empty header view shifts every row's position by one in the click listener: tapping
        // the first order gives position 1, which maps to mList index 0.
        View headerView = new View(inflater.getContext());
        listView.addHeaderView(headerView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                InstructionDetailsActivity.forward(parent.getContext(), mList.get(position - 1));
            }
        });
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color._FF785F));
        // Pull-to-refresh runs the same request as resuming; the spinner is turned off in both the
        // success and failure callbacks.
        refreshLayout.setOnRefreshListener(() -> {
            requestOrderList();
        });
        mInstructionListAdapter = new InstructionListAdapter(mList);
        listView.setAdapter(mInstructionListAdapter);
        return view;
    }

    @Override
    protected void onResumeReal() {
        super.onResumeReal();
        requestOrderList();
    }

    @Override
    protected void onPauseReal() {
        super.onPauseReal();
    }

    private void requestOrderList() {
        Bundle args = getArguments();
        // Missing arguments or a missing key fall back to 0, the pending type.
        int type = args != null ? args.getInt("type", 0) : 0;
        // Type 0 asks for status "22"; every other type, including TYPE_DISPOSED (1) and
        // TYPE_AUDIT_QUERY (2), asks for the comma-separated list "24,26,28,50,60,70".
        String orderStatus = type == 0 ? "22" : "24,26,28,50,60,70";
        PrivatePlacementOkHttpUtils.crmOrderList(orderStatus, new PrivatePlacementOkHttpCallback<CrmOrderList>() {
            @Override
            public void onSuccess(CrmOrderList crmOrderList) {
                refreshLayout.setRefreshing(false);
                // Only code "0" counts as success; any other code is routed to onFailure with the
                // response's error_info, which shows it as a toast.
                if ("0".equals(crmOrderList.getCode())) {
                    HandlerHelper.runOnUIThread(() -> {
                        mList.clear();
                        List<CrmOrderList.DataBean> list = crmOrderList.getData();
                        // A null data list leaves mList empty, so the list's empty view is shown.
                        if (list != null) mList.addAll(list);
                        mInstructionListAdapter.notifyDataSetChanged();
                    });
                } else {
                    onFailure(crmOrderList.getError_info());
                }
            }

            @Override
            public void onFailure(String error_info) {
                refreshLayout.setRefreshing(false);
                HandlerHelper.runOnUIThread(() -> Toast.makeText(getContext(), error_info, Toast.LENGTH_SHORT).show());
            }

            @Override
            public Class<CrmOrderList> getClassType() {
                return CrmOrderList.class;
            }
        });
    }
}
