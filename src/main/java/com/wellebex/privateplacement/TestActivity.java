/*
 * A manual test screen whose buttons each start one private-placement flow: the test login, the
 * binding query, the appropriateness check, the instruction list and details, bank card selection,
 * refund and a recording test. onCreate sends the clicks of every button it registers to this
 * activity, and onClick branches on the view id to pick the flow. The binding query and the
 * appropriateness check both pass the shared PrivatePlacement.sPrivatePlacementHelper, so they
 * work with whatever state the login screen left in PrivatePlacement.
 */
package com.wellebex.privateplacement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.wellebex.anychat.RecordHelper;
import com.wellebex.privateplacement.bankcard.SelectBankCardActivity;
import com.wellebex.privateplacement.base.PrivatePlacementBaseActivity;
import com.wellebex.privateplacement.instruction.InstructionDetailsActivity;
import com.wellebex.privateplacement.instruction.InstructionListActivity;
import com.wellebex.privateplacement.refund.PrivatePlacementRefundActivity;

public class TestActivity extends PrivatePlacementBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_placement_test);
        // Every button shares this activity as its listener, so a new button needs both a
        // registration here and a matching id branch in onClick.
        findViewById(R.id.first).setOnClickListener(this);
        findViewById(R.id.login).setOnClickListener(this);
        findViewById(R.id.to_binding).setOnClickListener(this);
        findViewById(R.id.show_dialog_1).setOnClickListener(this);
        findViewById(R.id.show_dialog_2).setOnClickListener(this);
        findViewById(R.id.show_dialog_3).setOnClickListener(this);
        findViewById(R.id.show_dialog_4).setOnClickListener(this);
        findViewById(R.id.show_dialog_5).setOnClickListener(this);
        findViewById(R.id.bank_card).setOnClickListener(this);
        findViewById(R.id.any_chat).setOnClickListener(this);
        findViewById(R.id.bank_refund).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.login) {
            startActivity(new Intent(this, TestLoginActivity.class));
        } else if (v.getId() == R.id.to_binding) {
            // The static helper is read at click time, so this sees any value assigned to it after
            // this screen opened.
            PrivatePlacement.queryBinding(this, PrivatePlacement.sPrivatePlacementHelper);
        } else if (v.getId() == R.id.show_dialog_1) {
            PrivatePlacement.checkAppropriateness(v.getContext(), PrivatePlacement.sPrivatePlacementHelper);
        } else if (v.getId() == R.id.show_dialog_2) {
            // no action
        } else if (v.getId() == R.id.show_dialog_3) {
            startActivity(new Intent(this, InstructionListActivity.class));
        } else if (v.getId() == R.id.show_dialog_4) {
            startActivity(new Intent(this, InstructionDetailsActivity.class));
        } else if (v.getId() == R.id.bank_card) {
            startActivity(new Intent(this, SelectBankCardActivity.class));
        } else if (v.getId() == R.id.bank_refund) {
            startActivity(new Intent(this, PrivatePlacementRefundActivity.class));
        } else if (v.getId() == R.id.any_chat) {
            RecordHelper.forwardTest(this, true);
        }
    }
}
