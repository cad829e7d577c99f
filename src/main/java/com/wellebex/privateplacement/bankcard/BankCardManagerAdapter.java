/*
 * Feeds a RecyclerView three kinds of rows built over a card list that it does not copy: a title
 * with the card count, one row per card, and a trailing add-card row. getItemCount and
 * getItemViewType derive this layout from the list size. onCreateViewHolder inflates the matching
 * layout for each type, and onBindViewHolder fills it, reading card rows at position minus one.
 * Clicks go to the single OnAddBankCardClickListener if one has been set.
 */
package com.wellebex.privateplacement.bankcard;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.privateplacement.R;
import com.wellebex.privateplacement.beans.FundOnLineBankAccountData;

import java.util.List;

public class BankCardManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types for the two non-card rows. Card rows use the base adapter's default type 0, which
     * reaches the default branch in onCreateViewHolder.
     */
    private static final int ITEM_VIEW_TYPE_BANK_CARD_TITLE = 1002;
    private static final int ITEM_VIEW_TYPE_ADD_BANK_CARD = 1003;
    /**
     * This is the caller's instance, which the adapter only reads. The caller must notify the
     * adapter after changing it.
     */
    private List<FundOnLineBankAccountData> mBankCardList;

    OnAddBankCardClickListener mOnAddBankCardClickListener;

    public BankCardManagerAdapter(final List<FundOnLineBankAccountData> bankCardList) {
        mBankCardList = bankCardList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // Any type other than the two constants inflates a card row; in practice that is type 0
        // from getItemViewType.
        switch (viewType) {
            case ITEM_VIEW_TYPE_BANK_CARD_TITLE: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_bank_card_title, parent, false);
                return new BankCardTitleViewHolder(view);
            }
            case ITEM_VIEW_TYPE_ADD_BANK_CARD: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_add_bank_card, parent, false);
                return new AddBankCardViewHolder(view);
            }
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_bank_card, parent, false);
                return new BankCardViewHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        if (ITEM_VIEW_TYPE_ADD_BANK_CARD == viewType) {
            // The listener field is read at click time, so a listener set after binding still
            // receives the tap.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if (null != mOnAddBankCardClickListener) {
                        mOnAddBankCardClickListener.addBankCardClick(view);
                    }
                }
            });
        } else if (ITEM_VIEW_TYPE_BANK_CARD_TITLE == viewType) {
            ((BankCardTitleViewHolder) holder).mMyBankCardNumber.setText(String.format("共%s张", mBankCardList.size()));
        } else {
            // Card rows: positions 1 to n for n cards.
            final Context context = holder.itemView.getContext();
            // Skips the title row: position 1 reads the first card.
            FundOnLineBankAccountData data = mBankCardList.get(position - 1);
            BankCardViewHolder bankCardViewHolder = (BankCardViewHolder) holder;
            bankCardViewHolder.mBankName.setText(data.getBank_no_value());
            // Every card gets the same fixed card-type label.
            bankCardViewHolder.mBankCardType.setText("储蓄卡");
            String bankAccount = data.getBank_account();
            int length = bankAccount.length();
            // Shows only the last four characters, e.g. an account ending in 1234 appears as ****
            // 1234. The account needs at least four characters, since substring throws on a
            // negative start.
            String section = bankAccount.substring(length - 4, length);
            bankCardViewHolder.mBankCardNumber.setText(String.format("**** %s", section));
            int bankCardBg = BankCardManagerActivity.getBankCardBg(data);
            bankCardViewHolder.itemView.setBackground(context.getResources().getDrawable(bankCardBg));
            // Stores the chosen drawable on the data object itself, so that same object, later put
            // into the intent by the activity's bankCardClick, carries the card colour.
            data.setBankCardBg(bankCardBg);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if (null != mOnAddBankCardClickListener) {
                        // Passes the holder's adapter position at click time rather than the bound
                        // position, so it stays current if rows move. The activity subtracts one
                        // to reach the list index.
                        mOnAddBankCardClickListener.bankCardClick(view, holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Three cards give 5 rows (title, three cards, add). A null or empty list gives a single
        // add row and no title.
        if (null != mBankCardList && !mBankCardList.isEmpty()) {
            return mBankCardList.size() + 2;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // This is checked first so that an empty list maps position 0 to the add row instead of
        // the title. With n cards, the add row sits at position n + 1.
        if (null == mBankCardList || mBankCardList.isEmpty() || position == mBankCardList.size() + 1) {
            return ITEM_VIEW_TYPE_ADD_BANK_CARD;
        } else if (position == 0) {
            return ITEM_VIEW_TYPE_BANK_CARD_TITLE;
        } else {
            return super.getItemViewType(position);

        }
    }

    public OnAddBankCardClickListener getOnAddBankCardClickListener() {
        return mOnAddBankCardClickListener;
    }

    public void setOnAddBankCardClickListener(final OnAddBankCardClickListener onAddBankCardClickListener) {
        mOnAddBankCardClickListener = onAddBankCardClickListener;
    }

    /**
     * Despite its name, it receives both kinds of tap: addBankCardClick from the add row and
     * bankCardClick, with the adapter position, from a card row.
     */
    public interface OnAddBankCardClickListener {
        void addBankCardClick(View view);

        void bankCardClick(View view, int position);
    }

    /**
     * Holds a card row's three text views. The row's background is set on each bind from the bank
     * number.
     */
    private static class BankCardViewHolder extends RecyclerView.ViewHolder {

        private TextView mBankName;
        private TextView mBankCardType;
        private TextView mBankCardNumber;

        private BankCardViewHolder(@NonNull final View view) {
            super(view);
            mBankName = view.findViewById(R.id.bank_name);
            mBankCardType = view.findViewById(R.id.bank_card_type);
            mBankCardNumber = view.findViewById(R.id.bank_card_number);
        }
    }

    /**
     * The add row has no child views to hold; its click is wired in onBindViewHolder.
     */
    private static class AddBankCardViewHolder extends RecyclerView.ViewHolder {

        private AddBankCardViewHolder(@NonNull final View view) {
            super(view);
        }
    }

    /**
     * Title row whose text is formatted from the list size on each bind.
     */
    private static class BankCardTitleViewHolder extends RecyclerView.ViewHolder {
        private TextView mMyBankCardNumber;

        private BankCardTitleViewHolder(@NonNull final View view) {
            super(view);
            mMyBankCardNumber = view.findViewById(R.id.my_bank_card_number);
        }
    }
}
