/*
 * Shows a list of remittance detail records for a date range picked in a DateSelectView. onCreate
 * hands one shared list to both the adapter and the item decoration, then fires the date listener
 * once so the first load uses the view's default dates. Each search calls requestData, whose
 * callback refills the shared list and refreshes the adapter. A non-success response or an empty
 * result clears the list and shows a toast instead.
 */
package com.wellebex.privateplacement.refund;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.wellebex.privateplacement.R;
import com.wellebex.privateplacement.base.HandlerHelper;
import com.wellebex.privateplacement.base.PrivatePlacementBaseActivity;
import com.wellebex.privateplacement.beans.FundQueryRemitDetailQuery;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpCallback;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpUtils;
import com.wellebex.privateplacement.widget.DateSelectView;

import java.util.ArrayList;
import java.util.List;

public class PrivatePlacementRefundDetailsActivity extends PrivatePlacementBaseActivity {

    PrivatePlacementRefundDetailsAdapter mAdapter;
    /**
     * This single list is shared by reference with the adapter and the decoration callback; it is
     * only cleared and refilled, never reassigned, so both always read the current data.
     */
    List<FundQueryRemitDetailQuery.RemitDetailQuerysBean> mDetailQuerysBeans = new ArrayList<>();

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_placement_refund_details);
        setTitle("明细");
        DateSelectView dateSelectView = findViewById(R.id.date_select_view);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new PrivatePlacementReasonForRefundItemDecoration(this,
            new PrivatePlacementReasonForRefundItemDecoration.Callback() {
                @Override public String getTime(int pos) {
                    // Reads the shared list at the given position, so it lines up with the rows
                    // only because the adapter shows this same list in the same order.
                    return mDetailQuerysBeans.get(pos).getApply_date();
                }
            }));

        mAdapter = new PrivatePlacementRefundDetailsAdapter(mDetailQuerysBeans);
        recyclerView.setAdapter(mAdapter);

        DateSelectView.OnDateSearchListener listener = new DateSelectView.OnDateSearchListener() {
            @Override public void onDateSearch(String start, String end) {
                requestData(start, end);
            }
        };
        dateSelectView.setOnDateSearchListener(listener);
        // Calling the listener directly runs the first query without waiting for the user to
        // search.
        listener.onDateSearch(dateSelectView.getStartDate(), dateSelectView.getEndDate());
    }

    /**
     * Every dot is stripped from both dates before the request, so a dotted date from the view
     * reaches the server as plain digits.
     */
    final void requestData(String start, String end) {
        PrivatePlacementOkHttpUtils.fundQueryRemitDetailQuery(
            start.replace(".", ""),
            end.replace(".", ""),
            new PrivatePlacementOkHttpCallback<FundQueryRemitDetailQuery>() {
                @Override public void onSuccess(FundQueryRemitDetailQuery bean) {
                    // Only this exact code counts as success; any other code, null included, goes
                    // to onFailure with the server message.
                    if ("ETS-5BP0000".equals(bean.getCode())) {
                        List<FundQueryRemitDetailQuery.RemitDetailQuerysBean> remitDetailQuerys = bean.getRemitDetailQuerys();
                        if (remitDetailQuerys == null || remitDetailQuerys.isEmpty()) {
                            // A missing or empty list goes through onFailure, so the old rows are
                            // cleared as well and a toast explains the empty result.
                            onFailure(
                                "[基金直销]" +
                                    "未查询到数据，请稍后再试！");
                        } else {
                            // The list and notifyDataSetChanged change together inside the
                            // UI-thread block, so the adapter never sees the list change without
                            // being notified.
                            HandlerHelper.runOnUIThread(() -> {
                                mDetailQuerysBeans.clear();
                                mDetailQuerysBeans.addAll(remitDetailQuerys);
                                mAdapter.notifyDataSetChanged();
                            });
                        }
                    } else {
                        onFailure("[基金直销]" + bean.getMessage());
                    }
                }

                @Override public void onFailure(String errorMsg) {
                    HandlerHelper.runOnUIThread(() -> {
                        mDetailQuerysBeans.clear();
                        mAdapter.notifyDataSetChanged();
                        Toast.makeText(PrivatePlacementRefundDetailsActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    });
                }

                @Override public Class<FundQueryRemitDetailQuery> getClassType() {
                    return FundQueryRemitDetailQuery.class;
                }
            });
    }
}
