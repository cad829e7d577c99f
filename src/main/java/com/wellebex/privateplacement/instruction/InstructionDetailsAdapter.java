/*
 * Turns a list of label/value rows into the two-text item layout used by the details list. Holder
 * carries each row's label, its value, and the color resource for the value text, which defaults
 * to R.color._333333. The adapter keeps the caller's list reference, so callers change rows by
 * editing that list and calling notifyDataSetChanged. getView reuses recycled item views through a
 * view holder stored as the view's tag.
 */
package com.wellebex.privateplacement.instruction;

import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.privateplacement.R;

import java.util.List;

/**
 * 指令详情适配器
 */
public class InstructionDetailsAdapter extends BaseAdapter {

    static class Holder {
        public Holder(CharSequence name, CharSequence value) {
            // The two-argument form uses the default value color; callers switch a row to red
            // afterwards through the setter.
            this(name, value, R.color._333333);
        }

        public Holder(CharSequence instructionDetailsItemName, CharSequence instructionDetailsItemValue, @ColorRes int instructionDetailsItemValueColor) {
            mInstructionDetailsItemName = instructionDetailsItemName;
            mInstructionDetailsItemValue = instructionDetailsItemValue;
            mInstructionDetailsItemValueColor = instructionDetailsItemValueColor;
        }

        private CharSequence mInstructionDetailsItemName;
        private CharSequence mInstructionDetailsItemValue;
        /**
         * This stores a color resource id, not a color value; getView resolves it through
         * ContextCompat.getColor.
         */
        @ColorRes
        private int mInstructionDetailsItemValueColor;

        public CharSequence getInstructionDetailsItemName() {
            return mInstructionDetailsItemName;
        }

        public void setInstructionDetailsItemName(CharSequence instructionDetailsItemName) {
            mInstructionDetailsItemName = instructionDetailsItemName;
        }

        public CharSequence getInstructionDetailsItemValue() {
            return mInstructionDetailsItemValue;
        }

        public void setInstructionDetailsItemValue(CharSequence instructionDetailsItemValue) {
            mInstructionDetailsItemValue = instructionDetailsItemValue;
        }

        public int getInstructionDetailsItemValueColor() {
            return mInstructionDetailsItemValueColor;
        }

        public void setInstructionDetailsItemValueColor(int instructionDetailsItemValueColor) {
            this.mInstructionDetailsItemValueColor = instructionDetailsItemValueColor;
        }
    }

    private List<Holder> mHolderList;

    public InstructionDetailsAdapter(List<Holder> holderList) {
        this.mHolderList = holderList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem is never asked for a row in that case.
        return mHolderList == null ? 0 : mHolderList.size();
    }

    @Override
    public Holder getItem(int position) {
        return mHolderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids follow positions and do not survive a rebuild
        // of the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoler viewHoler;
        // Inflation and view lookup happen only when no recycled view is offered; a recycled view
        // already carries its ViewHoler in its tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_instruction_details, parent, false);
            viewHoler = new ViewHoler();
            viewHoler.mInstructionDetailsItemName = (TextView) convertView.findViewById(R.id.instruction_details_item_name);
            viewHoler.mInstructionDetailsItemValue = (TextView) convertView.findViewById(R.id.instruction_details_item_value);
            convertView.setTag(viewHoler);
        } else {
            viewHoler = (ViewHoler) convertView.getTag();
        }

        InstructionDetailsAdapter.Holder item = getItem(position);
        viewHoler.mInstructionDetailsItemName.setText(item.mInstructionDetailsItemName);
        viewHoler.mInstructionDetailsItemValue.setText(item.mInstructionDetailsItemValue);
        // The color is set on every bind, so a recycled view that last showed a red value is reset
        // to this row's color.
        viewHoler.mInstructionDetailsItemValue.setTextColor(ContextCompat.getColor(parent.getContext(), item.mInstructionDetailsItemValueColor));
        return convertView;
    }

    /**
     * Caches the two text views so findViewById runs once per inflated row, not on every bind.
     */
    private static class ViewHoler {
        private TextView mInstructionDetailsItemName;
        private TextView mInstructionDetailsItemValue;
    }

}
