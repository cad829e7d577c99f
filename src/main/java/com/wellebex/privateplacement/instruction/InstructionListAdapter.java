/*
 * Binds a list of CrmOrderList.DataBean orders to rows of item_fragment_instruction_list. getView
 * reuses recycled rows through a ViewHolder kept in the row's tag. It then fills the fund name,
 * the status text and its colour, the instruction type, an amount or share figure chosen by
 * confirm type, the record number, and a cancel icon. The list reference is shared with whoever
 * passes it in, so changes made to that list appear after notifyDataSetChanged.
 */
package com.wellebex.privateplacement.instruction;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.privateplacement.R;
import com.wellebex.privateplacement.beans.CrmOrderList;

import java.util.List;

public class InstructionListAdapter extends BaseAdapter {
    /**
     * May be null; getCount then reports 0, so the list view has no rows to ask getItem for.
     */
    private List<CrmOrderList.DataBean> mList;

    @Override
    public int getCount() {
        return null == mList ? 0 : mList.size();
    }

    public InstructionListAdapter(List<CrmOrderList.DataBean> list) {
        mList = list;
    }

    @Override
    public CrmOrderList.DataBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so one is inflated and its child
        // views are cached in a ViewHolder stored as the tag; otherwise the tag already holds that
        // row's holder.
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_instruction_list, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mPrivatePlacementName = (TextView) convertView.findViewById(R.id.private_placement_name);
            viewHolder.mPrivatePlacementStatus = (TextView) convertView.findViewById(R.id.private_placement_status);
            viewHolder.mInstructionTypeTitle = (TextView) convertView.findViewById(R.id.instruction_type_title);
            viewHolder.mInstructionTypeText = (TextView) convertView.findViewById(R.id.instruction_type_text);
            viewHolder.mAmountTitle = (TextView) convertView.findViewById(R.id.amount_title);
            viewHolder.mAmountText = (TextView) convertView.findViewById(R.id.amount_text);
            viewHolder.mRecordNumberTitle = (TextView) convertView.findViewById(R.id.record_number_title);
            viewHolder.mRecordNumberText = (TextView) convertView.findViewById(R.id.record_number_text);
            viewHolder.mCancelOrder = (ImageView) convertView.findViewById(R.id.cancel_process);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CrmOrderList.DataBean bean = getItem(position);

        viewHolder.mPrivatePlacementName.setText(bean.getC_fundname());
        viewHolder.mPrivatePlacementStatus.setText(bean.getStatus_desc());
        viewHolder.mPrivatePlacementStatus.setTextColor(getStatusColor(parent.getContext(), bean));

        viewHolder.mInstructionTypeTitle.setText("指令类型");
        viewHolder.mInstructionTypeText.setText(bean.getConfirm_type_desc());

        // Confirm type "3" shows shares, "4" shows "--" under the shares title, and any other
        // value, null included, shows the balance; for example type "3" with a share value of 100
        // displays "100份".
        if ("3".equals(bean.getConfirm_type())) {
            viewHolder.mAmountTitle.setText("份额");
            viewHolder.mAmountText.setText(bean.getF_confirmshares() + "份");
        } else if ("4".equals(bean.getConfirm_type())) {
            viewHolder.mAmountTitle.setText("份额");
            viewHolder.mAmountText.setText("--");
        } else {
            viewHolder.mAmountTitle.setText("金额");
            viewHolder.mAmountText.setText(bean.getF_confirmbalance() + "元");
        }

        viewHolder.mRecordNumberTitle.setText("备案号");
        viewHolder.mRecordNumberText.setText(bean.getC_tafundcode());

        // Both branches set visibility because a recycled row keeps whatever visibility an earlier
        // item gave it.
        if ("1".equals(bean.getCancel_progress())) {
            viewHolder.mCancelOrder.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mCancelOrder.setVisibility(View.GONE);
        }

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
        private ImageView mCancelOrder;
    }

    /**
     * Replaces the reference only; the caller must call notifyDataSetChanged for the rows to
     * change.
     */
    public void setList(List<CrmOrderList.DataBean> list) {
        mList = list;
    }

    /**
     * Status "22" or "24" gets colour _FF6C54, and any other status, null included, gets _333333;
     * the colour is resolved through ContextCompat each time a row is bound.
     */
    private int getStatusColor(Context context, CrmOrderList.DataBean dataBean) {
        String status = dataBean.getStatus();
        if ("22".equals(status) || "24".equals(status)) {
            return ContextCompat.getColor(context, R.color._FF6C54);
        } else {
            return ContextCompat.getColor(context, R.color._333333);
        }
    }
}
