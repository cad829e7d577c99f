/*
 * Copies WinnerApplication.bindAccountList into a list. A tap forwards to 1-21-1 with every extra
 * this activity was opened with plus the chosen fund_account, then finishes. The add button
 * forwards to 1-49-1 and leaves this screen open.
 */
package com.wellebex.winner.application.hsactivity.myinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.model.BindAccountModel;
import com.wellebex.winner.tools.ForwardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The accounts bound to the user, shown from the trade login: picking one goes back to the trade login with
 * that fund account (and the stock and direction the login was opened with); with none bound, the button
 * opens account binding (1-49-1).
 */
public class MyBindAccountActivity extends AbstractActivity {

    /**
     * Filled once in onWellebexCreate; the adapter and the click listener both read this list, so
     * their positions match.
     */
    private final List<BindAccountModel> accounts = new ArrayList<BindAccountModel>();

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.myinfo_bind_account_layout);
        ListView listView = (ListView) findViewById(R.id.bind_account_list);
        TextView emptyView = (TextView) findViewById(R.id.bind_account_empty);
        // A null global list leaves this list empty, and the empty view then shows in place of the
        // list.
        if (WinnerApplication.bindAccountList != null) {
            accounts.addAll(WinnerApplication.bindAccountList);
        }
        listView.setEmptyView(emptyView);
        // getView is overridden because ArrayAdapter would otherwise show each model's toString;
        // the text is the fund account, two spaces, then the client name.
        listView.setAdapter(new ArrayAdapter<BindAccountModel>(this, R.layout.myinfo_bind_account_item, R.id.bind_account_item_text, accounts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                BindAccountModel account = getItem(position);
                ((TextView) view.findViewById(R.id.bind_account_item_text)).setText(account.getFundAccount() + "  " + account.getClientName());
                return view;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Copies all incoming extras first so the stock and direction reach the next page;
                // fund_account is put afterwards, so it replaces any fund_account already among
                // them.
                intent.putExtras(getIntent());
                intent.putExtra("fund_account", accounts.get(position).getFundAccount());
                ForwardUtils.forward(MyBindAccountActivity.this, "1-21-1", intent);
                // finish removes this screen, so going back from the next page does not return
                // here.
                finish();
            }
        });
        findViewById(R.id.bind_account_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForwardUtils.forward(MyBindAccountActivity.this, "1-49-1", new Intent());
            }
        });
    }
}
