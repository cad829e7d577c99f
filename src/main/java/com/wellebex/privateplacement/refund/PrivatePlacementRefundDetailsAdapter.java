/*
 * Binds remittance detail beans to rows showing amount, account and state text. It reads the list
 * it was handed by reference, so rows the activity adds or clears appear after
 * notifyDataSetChanged.
 */
package com.wellebex.privateplacement.refund;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.privateplacement.R;
import com.wellebex.privateplacement.beans.FundQueryRemitDetailQuery;

import java.util.List;

public class PrivatePlacementRefundDetailsAdapter extends RecyclerView.Adapter<PrivatePlacementRefundDetailsAdapter.PrivatePlacementRefundDetailsViewHolder> {


    /**
     * The constructor stores the caller's list itself, so the caller owns it and may change its
     * contents.
     */
    private List<FundQueryRemitDetailQuery.RemitDetailQuerysBean> mRefundDetailsBeans;

    PrivatePlacementRefundDetailsAdapter(List<FundQueryRemitDetailQuery.RemitDetailQuerysBean> refundDetailsBeans) {
        mRefundDetailsBeans = refundDetailsBeans;
    }

    @NonNull @Override public PrivatePlacementRefundDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_refund_details, parent, false);
        return new PrivatePlacementRefundDetailsViewHolder(view);
    }

    @Override public void onBindViewHolder(@NonNull PrivatePlacementRefundDetailsViewHolder holder, int position) {

        final FundQueryRemitDetailQuery.RemitDetailQuerysBean refundDetailsBean = mRefundDetailsBeans.get(position);

        holder.mRefundAmountValue.setText(refundDetailsBean.getBalance());
        // Name and account number are joined with two spaces, so name A and account 123 give "A
        // 123".
        holder.mRefundAccountValue.setText(String.format("%s  %s", refundDetailsBean.getBank_account_name(), refundDetailsBean.getBank_account()));
        holder.mRefundState.setText(refundDetailsBean.getCapital_stateText());
        // Only rows whose state text equals this literal get the highlight colour. The else branch
        // resets the colour because ViewHolders are recycled, and a reused row would otherwise
        // keep the highlight from an earlier row.
        if ("未到账".equals(refundDetailsBean.getCapital_stateText())) {
            holder.mRefundState.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color._FF6C54));
        } else {
            holder.mRefundState.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color._333333));
        }
    }

    @Override public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return mRefundDetailsBeans == null ? 0 : mRefundDetailsBeans.size();
    }

    /**
     * Caches the three TextViews once per inflated row, so binding needs no repeated findViewById
     * lookups.
     */
    static class PrivatePlacementRefundDetailsViewHolder extends RecyclerView.ViewHolder {

        private TextView mRefundAmountValue;
        private TextView mRefundAccountValue;
        private TextView mRefundState;

        private PrivatePlacementRefundDetailsViewHolder(View view) {
            super(view);
            mRefundAmountValue = view.findViewById(R.id.refund_amount_value);
            mRefundAccountValue = view.findViewById(R.id.refund_account_value);
            mRefundState = view.findViewById(R.id.refund_state);
        }
    }
}
