/*
 * Screen that lists banks for a search string and returns the tapped one to its caller. Each edit
 * of the search box asks SearchBankHelper for matches. The callback refills mBanks and the adapter
 * together, so a row's position indexes both. A failure empties the list and shows the empty view.
 */
package com.wellebex.privateplacement.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.privateplacement.R;
import com.wellebex.privateplacement.base.PrivatePlacementBaseActivity;
import com.wellebex.privateplacement.beans.FundOnLineGetAllBanks;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择银行: searches the banks by name or pinyin (all of them for an empty search); the one picked
 * goes back as the "Bank" extra.
 */
public class SelectBankActivity extends PrivatePlacementBaseActivity {
    /**
     * The bank objects behind the rows, kept in the same order as the names in mAdapter.
     */
    private final List<FundOnLineGetAllBanks.DataBean> mBanks = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private TextView mEmpty;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_placement_search_list);
        setTitle("选择银行");
        EditText search = findViewById(R.id.search_edit);
        ListView listView = findViewById(R.id.list_view);
        mEmpty = findViewById(R.id.list_view_empty);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // DataBean is Parcelable, so the whole bean travels in the result intent, and the
            // caller reads it back under the same key.
            setResult(RESULT_OK, new Intent().putExtra("Bank", mBanks.get(position)));
            finish();
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change to the text starts a new search, and each answer replaces the whole
                // list.
                search(s.toString());
            }
        });
        // Fills the list before the user types anything.
        search("");
    }

    private void search(String key) {
        SearchBankHelper.getInstance().searchBank(key, new SearchBankHelper.Callback() {
            @Override
            public void onSuccess(List<FundOnLineGetAllBanks.DataBean> list) {
                // Both lists are cleared and refilled in one pass, so position i in the adapter
                // keeps pointing at mBanks.get(i).
                mBanks.clear();
                mBanks.addAll(list);
                mAdapter.clear();
                for (FundOnLineGetAllBanks.DataBean bank : list) {
                    mAdapter.add(bank.getBank_name());
                }
                mEmpty.setVisibility(TextView.GONE);
            }

            @Override
            public void onFailure() {
                mBanks.clear();
                mAdapter.clear();
                mEmpty.setVisibility(TextView.VISIBLE);
            }

            @Override
            public void onFailure(String msg) {
                // Unlike the other callbacks, this one moves to the UI thread before it touches
                // views and shows msg as a toast.
                runOnUiThread(() -> {
                    onFailure();
                    Toast.makeText(SelectBankActivity.this, msg, Toast.LENGTH_SHORT).show();
                });
            }
        });
    }
}
