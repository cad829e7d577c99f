/*
 * Builds a titled list screen and picks one of two modes from the "activity_type" extra. The
 * attachment mode loads a product's files through crmSelectFundinfofileForLc and shows whatever
 * list comes back. The contract mode first gives the adapter the fund code extra, then loads the
 * order's contracts. It shows them only when the code is "0" and data is present. Every failure
 * becomes a toast through showError.
 */
package com.wellebex.privateplacement.filedownload.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.wellebex.privateplacement.R;
import com.wellebex.privateplacement.base.HandlerHelper;
import com.wellebex.privateplacement.base.PrivatePlacementBaseActivity;
import com.wellebex.privateplacement.beans.ContractListBeans;
import com.wellebex.privateplacement.beans.CrmfundFielinfo;
import com.wellebex.privateplacement.filedownload.ListItemDecoration;
import com.wellebex.privateplacement.filedownload.adapter.AttachmentListAdapter;
import com.wellebex.privateplacement.filedownload.adapter.ContractListAdapter;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpCallback;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpUtils;

import java.util.List;

/**
 * The contracts of an order ("ttd_order_no"), or with activity_type "attachment_list" the files of
 * a product ("c_fundcode"); a row opens the file. The title comes in "title".
 */
public class ContractListActivity extends PrivatePlacementBaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_list);
        // A missing "title" extra gives null here.
        setTitle(getIntent().getStringExtra("title"));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ListItemDecoration());
        // A null-safe comparison: a missing or different activity_type falls through to the
        // contract list.
        if ("attachment_list".equals(getIntent().getStringExtra("activity_type"))) {
            AttachmentListAdapter adapter = new AttachmentListAdapter(this);
            recyclerView.setAdapter(adapter);
            // This callback does not override getClassType, unlike the contract branch, so how its
            // List result is parsed depends on the callback's default.
            PrivatePlacementOkHttpUtils.crmSelectFundinfofileForLc(getIntent().getStringExtra("c_fundcode"), new PrivatePlacementOkHttpCallback<List<CrmfundFielinfo>>() {
                @Override
                public void onSuccess(List<CrmfundFielinfo> data) {
                    HandlerHelper.runOnUIThread(() -> {
                        // No code or null check is done here, unlike the contract branch; the
                        // returned list goes to the adapter as it is.
                        adapter.setData(data);
                        adapter.notifyDataSetChanged();
                    });
                }

                @Override
                public void onFailure(String message) {
                    showError(message);
                }
            });
        } else {
            ContractListAdapter adapter = new ContractListAdapter(this);
            // Set before the adapter is attached and before any data arrives, so rows bound later
            // can already read the fund code.
            adapter.setC_tafundcode(getIntent().getStringExtra("c_tafundcode"));
            recyclerView.setAdapter(adapter);
            // A missing "ttd_order_no" extra sends null to the request helper.
            PrivatePlacementOkHttpUtils.crmContractList(getIntent().getStringExtra("ttd_order_no"), new PrivatePlacementOkHttpCallback<ContractListBeans>() {
                @Override
                public void onSuccess(ContractListBeans data) {
                    HandlerHelper.runOnUIThread(() -> {
                        // Same rule as the fund list: only code "0" with non-null data fills the
                        // list.
                        if ("0".equals(data.getCode()) && data.getData() != null) {
                            adapter.setData(data.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            // For example, code "1" with message "none" toasts "[CRM]none".
                            showError("[CRM]" + data.getMessage());
                        }
                    });
                }

                @Override
                public void onFailure(String message) {
                    showError(message);
                }

                @Override
                public Class<ContractListBeans> getClassType() {
                    return ContractListBeans.class;
                }
            });
        }
    }

    /**
     * The single toast path for both branches. It posts through HandlerHelper.runOnUIThread, so
     * callers on any thread can use it, and inside the lambda this still refers to the activity.
     */
    private void showError(String message) {
        HandlerHelper.runOnUIThread(() -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
    }
}
