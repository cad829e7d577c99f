/*
 * Shows one row per CrmContractFundList.DataBean, labelled with its fund name. Tapping anywhere on
 * a row starts ContractListActivity. It passes the fund name as the title, plus the row's
 * ttd_order_no and c_tafundcode as extras. setData only swaps the list reference, so callers must
 * notify the adapter of the change themselves.
 */
package com.wellebex.privateplacement.filedownload.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.privateplacement.R;
import com.wellebex.privateplacement.beans.CrmContractFundList;
import com.wellebex.privateplacement.filedownload.view.ContractListActivity;

import java.util.ArrayList;
import java.util.List;

public class ContractFundListAdapter extends RecyclerView.Adapter<ContractFundListAdapter.ViewHolder>{
    private List<CrmContractFundList.DataBean> dataBeans=new ArrayList<>();
    Context context;
    public ContractFundListAdapter(Context context){
        this.context = context;
    }
    /**
     * The list is stored as given, not copied. It must not be null, because getItemCount calls
     * size() on it without a check.
     */
    public void setData(List<CrmContractFundList.DataBean> dataBeans){
        this.dataBeans = dataBeans;
    }

    @NonNull
    @Override
    public ContractFundListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        View item= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_file_list,parent,false);
        ViewHolder viewHolder=new ViewHolder(item);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ContractFundListAdapter.ViewHolder holder, int position){
         // The clicked row's bean is captured here, so the extras reflect the data bound to that
         // row.
         CrmContractFundList.DataBean dataBean = dataBeans.get(position);

         holder.name.setText(dataBean.getC_fundname());

         holder.layout.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // ContractListActivity reads these three extras by key, so the key names here and
                 // there must stay the same.
                 Intent intent = new Intent(context, ContractListActivity.class);
                 intent.putExtra("title",dataBean.getC_fundname());
                 intent.putExtra("ttd_order_no",dataBean.getTtd_order_no());
                 // the folder the contract detail keeps its PDF in
                 intent.putExtra("c_tafundcode",dataBean.getC_tafundcode());
                 context.startActivity(intent);
             }
         });
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    /**
     * layout holds the whole item view, which makes the entire row the tap target in
     * onBindViewHolder.
     */
    static class   ViewHolder extends RecyclerView.ViewHolder{
        private View layout;
        private TextView name;
        private TextView text;
        private ImageView img;
        public ViewHolder(View itemView){
            super(itemView);
            name = itemView.findViewById(R.id.fund_name);
            layout  =itemView;
            text = itemView.findViewById(R.id.text_open);
            img = itemView.findViewById(R.id.img);

        }
    }
    private View.OnClickListener clickListener;
    public void setItemClickListener(View.OnClickListener clickListener){
        this.clickListener = clickListener;
    }
}
