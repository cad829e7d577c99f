/*
 * Shows a search box over a list of department names. Each text change asks a
 * PrivatePlacementSearchDepartmentModel to search, and showBranch or showEmpty then refresh the
 * list. mBranches keeps the full records in the same order as the displayed names, so a tapped
 * position maps straight to its record, which is returned as the result.
 */
package com.wellebex.privateplacement.openaccount;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.privateplacement.R;
import com.wellebex.privateplacement.base.PrivatePlacementBaseActivity;
import com.wellebex.privateplacement.beans.CrmGetAllBranchNos;

import java.util.ArrayList;
import java.util.List;

/**
 * 营业部: searches the sales departments by name or pinyin (all of them for an empty search); the
 * one picked goes back as the "Department" extra.
 */
public class PrivatePlacementSearchDepartmentActivity extends PrivatePlacementBaseActivity {
    /**
     * Parallel to mAdapter's rows: index i here is the record for the name at row i. Both lists
     * must always change together.
     */
    private final List<CrmGetAllBranchNos.DataBean> mBranches = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private TextView mEmpty;
    /**
     * Created once in onCreate, before the first search is requested.
     */
    private PrivatePlacementSearchDepartmentModel mModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_placement_search_list);
        setTitle("选择营业部");
        EditText search = findViewById(R.id.search_edit);
        ListView listView = findViewById(R.id.list_view);
        mEmpty = findViewById(R.id.list_view_empty);
        // Built over an empty list and filled by showBranch, which adds names one at a time.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Indexes mBranches with the adapter position, which is correct only while the two
            // lists stay in step. putExtra compiles only if DataBean is Serializable or
            // Parcelable.
            setResult(RESULT_OK, new Intent().putExtra("Department", mBranches.get(position)));
            finish();
        });
        mModel = new PrivatePlacementSearchDepartmentModel(this);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches on every edit, so typing "abc" sends three searches: "a", "ab" and
                // "abc".
                mModel.searchBranch(s.toString());
            }
        });
        // The first search runs with an empty string so the list is filled before the user types.
        mModel.searchBranch("");
    }

    /**
     * Clears the records as well as the names, so a stale tap cannot return a branch that is no
     * longer shown. Nothing in this class calls it.
     */
    void showEmpty() {
        mBranches.clear();
        mAdapter.clear();
        mEmpty.setVisibility(TextView.VISIBLE);
    }

    /**
     * Replaces both lists in the same order, which keeps the position mapping used by the click
     * listener intact; for example, three branches give rows 0 to 2, each matching
     * mBranches.get(row).
     */
    void showBranch(List<CrmGetAllBranchNos.DataBean> branches) {
        mBranches.clear();
        mBranches.addAll(branches);
        mAdapter.clear();
        for (CrmGetAllBranchNos.DataBean branch : branches) {
            mAdapter.add(branch.getDepart_name());
        }
        // Hides the empty message that showEmpty made visible.
        mEmpty.setVisibility(TextView.GONE);
    }
}
