/*
 * Shows the user's bank cards as a stacked, overlapping list and reloads it from the account
 * service. onCreate builds a RecyclerView whose adapter holds the same list instance as
 * mFundOnLineBankAccountDataList. It adds a decoration that pulls later cards upward so they
 * overlap, then calls start to fetch. start parses the returned JSON into that shared list on the
 * UI thread, or empties it on any error. Tapping the add row or a card opens another screen for a
 * result, and any RESULT_OK return runs start again.
 */
package com.wellebex.privateplacement.bankcard;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.wellebex.privateplacement.R;
import com.wellebex.privateplacement.base.HandlerHelper;
import com.wellebex.privateplacement.base.PrivatePlacementBaseActivity;
import com.wellebex.privateplacement.beans.FundOnLineBankAccountData;
import com.wellebex.privateplacement.beans.FundOnLineQueryPreofaccobank;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpCallback;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class BankCardManagerActivity extends PrivatePlacementBaseActivity {

    /**
     * 我的银行卡
     */
    List<FundOnLineBankAccountData> mFundOnLineBankAccountDataList;
    BankCardManagerAdapter mAdapter;
    /**
     * Overlap between stacked cards in pixels: 70dp scaled by screen density, e.g. 140px at
     * density 2.0, set in onCreate before the decoration first uses it.
     */
    int mOutPadding;

    /**
     * Picks the card background drawable for the bank number of the given account.
     */
    public static int getBankCardBg(FundOnLineBankAccountData data) {
        // Groups bank numbers into four colour drawables. Any number not listed falls back to the
        // red card, the same as the first group. The adapter calls this for every card it binds.
        switch (data.getBank_no()) {
            case "002":
            case "004":
            case "007":
            case "920":
            case "932":
            case "915":
            case "012":
            case "904":
            case "922":
            {
                return R.drawable.bank_card_red;
            }
            case "005":
            case "006":
            case "011":
            case "010":
            case "911":
            case "017":
            {
                return R.drawable.bank_card_blue;
            }
            case "003":
            case "934":
            case "014":
            case "033":
            {
                return R.drawable.bank_card_green;
            }
            case "009":
            case "921":
            {
                return R.drawable.bank_card_yellow;
            }
            default:
                return R.drawable.bank_card_red;
        }
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_manager);

        setTitle("银行卡管理");

        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        mFundOnLineBankAccountDataList = new ArrayList<>();
        mAdapter = new BankCardManagerAdapter(mFundOnLineBankAccountDataList);
        mAdapter.setOnAddBankCardClickListener(new BankCardManagerAdapter.OnAddBankCardClickListener() {
            @Override
            public void addBankCardClick(View view) {
                Intent intent = new Intent(BankCardManagerActivity.this, AddBankCardActivity.class);
                startActivityForResult(intent, 0);
            }

            @Override
            public void bankCardClick(final View view, final int position) {
                // Adapter position 0 is the title row, so a card at position n is list index n -
                // 1, e.g. a tap on position 1 reads index 0.
                FundOnLineBankAccountData data = mFundOnLineBankAccountDataList.get(position - 1);
                Intent intent = new Intent(BankCardManagerActivity.this, SingleBankCardManagerActivity.class);
                intent.putExtra("BankCard", data);
                // The request code is not checked on return; onActivityResult reloads for any
                // request that ends with RESULT_OK.
                BankCardManagerActivity.this.startActivityForResult(intent, 10080);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mOutPadding = (int) (70 * getResources().getDisplayMetrics().density);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Position 0 (the title, or the lone add row when there are no cards), position 1
                // (the first card) and the last position (the add row) keep zero offset. Every
                // other card gets a negative top offset and slides up over the card before it,
                // e.g. with three cards, positions 2 and 3 overlap.
                int position = parent.getChildAdapterPosition(view);
                if (position == 0
                        || position == 1
                        || position == (parent.getAdapter().getItemCount() - 1)) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, -mOutPadding, 0, 0);
                }
            }
        });

        // Loads at once; until the callback arrives, the empty list makes the adapter show only
        // the add row.
        start();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns from the add screen (request 0) and the single-card screen (10080) are treated
        // alike: any success reloads the whole list from the server.
        if (RESULT_OK == resultCode) {
            start();
        }
    }

    private void start() {
        PrivatePlacementOkHttpUtils.queryPreofaccobank(new PrivatePlacementOkHttpCallback<FundOnLineQueryPreofaccobank>() {
            @Override
            public Class<FundOnLineQueryPreofaccobank> getClassType() {
                return FundOnLineQueryPreofaccobank.class;
            }

            @Override
            public void onSuccess(final FundOnLineQueryPreofaccobank preofaccobank) {
                // Only error_no "0" counts as success. The accounts arrive as a JSON string inside
                // the response and are parsed with the shared Gson into a typed list.
                if ("0".equals(preofaccobank.getError_no())) {
                    String bankAccountData = preofaccobank.getBank_account_data();
                    List<FundOnLineBankAccountData> list = PrivatePlacementOkHttpUtils.getGson().fromJson(bankAccountData, new TypeToken<List<FundOnLineBankAccountData>>() {
                    }.getType());
                    // A null or empty parsed list goes to onFailure, which clears the display just
                    // as a server error does.
                    if (null != list && !list.isEmpty()) {
                        // Changes to the list shared with the adapter are posted to the UI thread
                        // through HandlerHelper, as onFailure also does.
                        HandlerHelper.runOnUIThread(() -> {
                            showNoBankCardView(list);
                        });
                    } else {
                        onFailure(preofaccobank.getError_info());
                    }
                } else {
                    onFailure("[账户系统]" + preofaccobank.getError_info());
                }
            }

            @Override
            public void onFailure(final String errorInfo) {
                HandlerHelper.runOnUIThread(() -> {
                    // Clears the cards rather than keeping stale ones, so a failed reload leaves
                    // only the add row.
                    mFundOnLineBankAccountDataList.clear();
                    mAdapter.notifyDataSetChanged();
                });
            }
        });
    }

    /**
     * Replaces the shared list's contents in place and notifies the adapter, which then recomputes
     * its rows as the cards plus a title row and an add row.
     */
    final void showNoBankCardView(List<FundOnLineBankAccountData> list) {
        mFundOnLineBankAccountDataList.clear();
        mFundOnLineBankAccountDataList.addAll(list);
        mAdapter.notifyDataSetChanged();

    }
}
