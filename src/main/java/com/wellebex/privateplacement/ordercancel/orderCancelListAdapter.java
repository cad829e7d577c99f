/*
 * Fills a ListView with cancel-order rows: each DataBean becomes one recycled row of eight
 * TextViews showing fund name, status, instruction type, an amount or share figure and the record
 * number. The list reference is held, not copied, so the owner's changes show up once it calls
 * notifyDataSetChanged.
 */
package com.wellebex.privateplacement.ordercancel;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.privateplacement.R;
import com.wellebex.privateplacement.beans.CrmCancelOrderList;

import java.util.List;

public class orderCancelListAdapter extends BaseAdapter {

    private List<CrmCancelOrderList.DataBean> mList;

    public orderCancelListAdapter(List<CrmCancelOrderList.DataBean> mList) {
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the view asks for none.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public CrmCancelOrderList.DataBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they are not stable across reloads.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when there is no recycled view; its TextViews are looked up
        // once and stored in a ViewHolder tag so recycled rows skip the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                                        .inflate(R.layout.item_fragment_instruction_list, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mPrivatePlacementName = (TextView) convertView.findViewById(R.id.private_placement_name);
            viewHolder.mPrivatePlacementStatus = (TextView) convertView.findViewById(R.id.private_placement_status);
            viewHolder.mInstructionTypeTitle = (TextView) convertView.findViewById(R.id.instruction_type_title);
            viewHolder.mInstructionTypeText = (TextView) convertView.findViewById(R.id.instruction_type_text);
            viewHolder.mAmountTitle = (TextView) convertView.findViewById(R.id.amount_title);
            viewHolder.mAmountText = (TextView) convertView.findViewById(R.id.amount_text);
            viewHolder.mRecordNumberTitle = (TextView) convertView.findViewById(R.id.record_number_title);
            viewHolder.mRecordNumberText = (TextView) convertView.findViewById(R.id.record_number_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CrmCancelOrderList.DataBean dataBean = getItem(position);

        viewHolder.mPrivatePlacementName.setText(dataBean.getC_fundname());

        viewHolder.mPrivatePlacementStatus.setText(dataBean.getCancel_status_desc());
        // The status colour depends on the cancel status code, see getStatusColor.
        viewHolder.mPrivatePlacementStatus.setTextColor(getStatusColor(parent.getContext(), dataBean));

        viewHolder.mInstructionTypeTitle.setText("指令类型");
        viewHolder.mInstructionTypeText.setText(dataBean.getConfirm_type_desc());


        // Confirm type "3" shows shares with a 份 suffix, "4" shows the share label with a "--"
        // placeholder, and any other type, null included, shows the balance with a 元 suffix, e.g.
        // a balance of 500 prints as 500元.
        if("3".equals(dataBean.getConfirm_type())){
            viewHolder.mAmountTitle.setText("份额");
            viewHolder.mAmountText.setText(dataBean.getF_confirmshares() + "份");
        }else if("4".equals(dataBean.getConfirm_type())){
            viewHolder.mAmountTitle.setText("份额");
            viewHolder.mAmountText.setText("--");
        }else{
            viewHolder.mAmountTitle.setText("金额");
            viewHolder.mAmountText.setText(dataBean.getF_confirmbalance() + "元");
        }

        viewHolder.mRecordNumberTitle.setText("备案号");
        viewHolder.mRecordNumberText.setText(dataBean.getC_tafundcode());

        return convertView;
    }

    private static class ViewHolder {
        private TextView mPrivatePlacementName;
        private TextView mPrivatePlacementStatus;
        private TextView mInstructionTypeTitle;
        private TextView mInstructionTypeText;
        private TextView mAmountTitle;
        private TextView mAmountText;
        private TextView mRecordNumberTitle;
        private TextView mRecordNumberText;
    }

    /**
     * Replaces the held list without notifying, so the caller must call notifyDataSetChanged for
     * the rows to redraw.
     */
    public void setList(List<CrmCancelOrderList.DataBean> mList) {
        this.mList = mList;
    }

    /**
     * Status code "10" gets the _FF6C54 colour resource; every other code, null included, gets
     * _333333.
     */
    private int getStatusColor(Context mContext, CrmCancelOrderList.DataBean mDataBean) {
        // 待处理
        if("10".equals(mDataBean.getCancel_status())){
            return ContextCompat.getColor(mContext, R.color._FF6C54);
        }else{
            return ContextCompat.getColor(mContext, R.color._333333);
        }
    }
}
