/*
 * Feeds a ListView one row per supplementary agreement bean, reusing the instruction list's row
 * layout. The type and record-number captions are filled with fixed agreement texts. The list is
 * held by reference, so after setListBeans or any change to it, callers need to call
 * notifyDataSetChanged for the view to redraw.
 */
package com.wellebex.privateplacement.supplementary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.privateplacement.R;
import com.wellebex.privateplacement.beans.SupplementAgrementListBeans;

import java.util.List;

/**
 * Rows of supplementary agreements: fund name, signing state ("1" is still to sign) and record
 * number, in the order rows of the instruction list.
 */
public class SupplementaryAgreementAdapter extends BaseAdapter {
    private List<SupplementAgrementListBeans.DataBean> mList;

    public SupplementaryAgreementAdapter(List<SupplementAgrementListBeans.DataBean> list) {
        mList = list;
    }

    public void setListBeans(List<SupplementAgrementListBeans.DataBean> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows.
        return null == mList ? 0 : mList.size();
    }

    @Override
    public SupplementAgrementListBeans.DataBean getItem(int position) {
        // Expects a non-null list and a position below getCount.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            // Inflates against parent without attaching, so the row gets the parent's layout
            // params and the ListView adds it itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_instruction_list, parent, false);
        }
        // Every text is set on each call because a recycled row still shows the previous bean's
        // values.
        SupplementAgrementListBeans.DataBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.private_placement_name)).setText(bean.getC_fundname());
        ((TextView) convertView.findViewById(R.id.private_placement_status)).setText("1".equals(bean.getSign_status()) ? "待签署" : "已签署");
        ((TextView) convertView.findViewById(R.id.instruction_type_title)).setText("协议类型");
        ((TextView) convertView.findViewById(R.id.instruction_type_text)).setText("补充协议");
        ((TextView) convertView.findViewById(R.id.record_number_title)).setText("备案号");
        ((TextView) convertView.findViewById(R.id.record_number_text)).setText(bean.getC_tafundcode());
        return convertView;
    }
}
