/*
 * Shows a list of orders fetched when the screen is created, and opens the details screen for a
 * tapped row. onCreate wires the list view, an empty header view and an adapter backed by mList,
 * then calls requestOrderList. The network callback replaces mList's contents on the UI thread and
 * notifies the adapter, so the adapter and the click handler read the same list.
 */
package com.wellebex.privateplacement.instruction;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.wellebex.privateplacement.R;
import com.wellebex.privateplacement.base.HandlerHelper;
import com.wellebex.privateplacement.base.PrivatePlacementBaseActivity;
import com.wellebex.privateplacement.beans.CrmOrderList;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpCallback;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核查询 - 指令列表
 */
public class InstructionAuditQueryActivity extends PrivatePlacementBaseActivity {

    private ListView mListView;
    List<CrmOrderList.DataBean> mList = new ArrayList<>();
    InstructionListAdapter mInstructionListAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_instruction_list);
        setTitle("审核查询");
        mListView = (ListView) findViewById(R.id.list_view);
        // The empty header takes list position 0, so each order row's position is one higher than
        // its index in mList.
        mListView.addHeaderView(new View(this));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtract one to undo the header offset; for example, tapping the first order
                // gives position 1, which maps to mList index 0.
                InstructionDetailsActivity.forward(parent.getContext(), mList.get(position -1));
            }
        });
        // The adapter is handed mList itself, so new rows appear by refilling that list in place
        // and calling notifyDataSetChanged.
        mInstructionListAdapter = new InstructionListAdapter(mList);
        mListView.setAdapter(mInstructionListAdapter);
        requestOrderList();
    }

    /**
     * 请求订单列表
     */
    private void requestOrderList() {
        PrivatePlacementOkHttpUtils.crmOrderList("", new PrivatePlacementOkHttpCallback<CrmOrderList>() {
            // 请求成功
            @Override
            public void onSuccess(CrmOrderList data) {
                // The list change and the adapter notification run together in one posted UI
                // block, so the adapter is never told about a list that another thread is still
                // changing.
                HandlerHelper.runOnUIThread(() -> {
                    // Clearing first makes a repeated response replace the rows instead of
                    // appending to them.
                    mList.clear();
                    mList.addAll(data.getData());
                    mInstructionListAdapter.notifyDataSetChanged();
                });
            }

            // 请求失败
            @Override
            public void onFailure(String errorMessage) {
                HandlerHelper.runOnUIThread(() -> Toast.makeText(InstructionAuditQueryActivity.this, errorMessage, Toast.LENGTH_SHORT).show());
            }

            @Override
            public Class<CrmOrderList> getClassType() {
                return CrmOrderList.class;
            }
        });
    }

}
