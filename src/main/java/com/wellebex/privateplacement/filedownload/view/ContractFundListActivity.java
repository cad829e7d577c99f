/*
 * Sets up a titled list screen and asks the network helper for the fund list. When the reply
 * arrives, the list is shown only if the code is "0" and the data is present. Any other reply
 * reuses the failure callback, so server errors and network errors reach the user the same way, as
 * a short toast. Adapter changes and toasts are posted through HandlerHelper.runOnUIThread.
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
import com.wellebex.privateplacement.beans.CrmContractFundList;
import com.wellebex.privateplacement.filedownload.ListItemDecoration;
import com.wellebex.privateplacement.filedownload.adapter.ContractFundListAdapter;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpCallback;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpUtils;

/**
 * 文件下载: the funds the client has contracts for; a row opens that fund's contract list.
 */
public class ContractFundListActivity extends PrivatePlacementBaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_list);
        setTitle("文件下载");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ListItemDecoration());
        // The adapter is attached empty, so the screen shows no rows until the reply fills it.
        ContractFundListAdapter adapter = new ContractFundListAdapter(this);
        recyclerView.setAdapter(adapter);
        // Fired once per onCreate, so rotating the screen or recreating the activity sends the
        // request again.
        PrivatePlacementOkHttpUtils.crmContractFundList(new PrivatePlacementOkHttpCallback<CrmContractFundList>() {
            @Override
            public void onSuccess(CrmContractFundList data) {
                HandlerHelper.runOnUIThread(() -> {
                    // The literal comes first, so a null code goes to the error branch instead of
                    // throwing; a code of "0" with null data also goes there.
                    if ("0".equals(data.getCode()) && data.getData() != null) {
                        adapter.setData(data.getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        // Reuses the failure path, so for example code "2" with message "busy"
                        // toasts "[CRM]busy", and a null message toasts "[CRM]null".
                        onFailure("[CRM]" + data.getMessage());
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                // Posts its own toast, so it works whether it is called from the network callback
                // or from inside the success lambda.
                HandlerHelper.runOnUIThread(() -> Toast.makeText(ContractFundListActivity.this, message, Toast.LENGTH_SHORT).show());
            }

            @Override
            public Class<CrmContractFundList> getClassType() {
                // Hands over the concrete class, because the type argument of the generic callback
                // is erased at run time.
                return CrmContractFundList.class;
            }
        });
    }
}
