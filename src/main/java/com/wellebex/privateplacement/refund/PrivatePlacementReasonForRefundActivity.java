/*
 * Lists the refund reasons from a string array resource on a screen titled "退款原因". Tapping one
 * returns it to the caller as the "Reason" extra with RESULT_OK and closes the screen. Leaving
 * without a tap sets no result here.
 */
package com.wellebex.privateplacement.refund;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.wellebex.privateplacement.R;
import com.wellebex.privateplacement.base.PrivatePlacementBaseActivity;

/**
 * 退款原因: the reason picked goes back as the "Reason" extra.
 */
public class PrivatePlacementReasonForRefundActivity extends PrivatePlacementBaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_placement_reason_for_refund);
        setTitle("退款原因");
        String[] reasons = getResources().getStringArray(R.array.private_placement_refund_reasons);
        ListView listView = findViewById(R.id.list_view);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, reasons));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes reasons directly, because the adapter shows the same array in the
            // same order with no header rows.
            setResult(RESULT_OK, new Intent().putExtra("Reason", reasons[position]));
            finish();
        });
    }
}
