/*
 * Shows one row per contract entry with its description text and an open button; tapping the
 * button starts ContractDetialActivity with that entry's storage keys, file URL and description,
 * plus the fund code set through setC_tafundcode. The adapter holds both the list and the fund
 * code, so set them before rows are bound.
 */
package com.wellebex.privateplacement.filedownload.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.privateplacement.R;
import com.wellebex.privateplacement.beans.ContractListBeans;
import com.wellebex.privateplacement.filedownload.view.ContractDetialActivity;

import java.util.ArrayList;
import java.util.List;

public class ContractListAdapter extends RecyclerView.Adapter<ContractListAdapter.ContractListViewHolder> {

     private List<ContractListBeans.DataBean> datas = new ArrayList<>();
     Context context;

     /**
      * Fund code added to every row's intent. The detail screen uses it as the folder name for its
      * cached PDF, so set it before rows are bound.
      */
     String c_tafundcode = "";

    public ContractListAdapter(Context context) {
        this.context = context;
    }

    public void setC_tafundcode(String c_tafundcode) {
        this.c_tafundcode = c_tafundcode;
    }

    @NonNull
    @Override
    public ContractListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item_contract_list, viewGroup, false);
        ContractListViewHolder viewHolder = new ContractListViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ContractListViewHolder contractListViewHolder, int i) {
        // bean is final, so the click listener below captures the entry for this position at bind
        // time.
        final ContractListBeans.DataBean bean = datas.get(i);
        contractListViewHolder.contractName.setText(bean.getTypeDesc());

        contractListViewHolder.open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra keys must match the names ContractDetialActivity reads from its
                // intent.
                Intent intent = new Intent(context, ContractDetialActivity.class);
                intent.putExtra("objectKey", bean.getObjectKey());
                intent.putExtra("bucketName", bean.getBucketName());
                intent.putExtra("ContractName", bean.getTypeDesc());
                intent.putExtra("fileUrl", bean.getFileUrl());
                intent.putExtra("c_tafundcode", c_tafundcode);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Maps a type code to a display label. Any type not listed gets the same label as "contract".
     */
    private CharSequence getContractName(String type) {
        switch (type) {
            case "contract":
                return "合同";
            case "supplements":
                return "补充协议";
            case "risk":
                return "风险揭示书";
            default:
                return "合同";
        }
    }

    @Override
    public int getItemCount() {
        // setData can store null. A null list counts as zero rows, so onBindViewHolder is then
        // never called.
        if (datas == null) {
            return 0;
        }
        return datas.size();
    }

    /**
     * Keeps the caller's list reference and makes no notify call, so the rows change only after
     * the adapter is notified.
     */
    public void setData(List<ContractListBeans.DataBean> datas) {
        this.datas = datas;
    }

    static class ContractListViewHolder extends RecyclerView.ViewHolder {

        private TextView contractName, open;

        public ContractListViewHolder(View itemView) {
            super(itemView);
            contractName = itemView.findViewById(R.id.contract_name);
            open = itemView.findViewById(R.id.open);
        }

    }
}
