/*
 * Screen where the user picks one of two kinds of qualification material and sees that option's
 * text. The next button opens QualifiedInvestorCertificateActivity with the choice. When that
 * screen returns RESULT_OK, this one finishes too.
 */
package com.wellebex.privateplacement.investor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.wellebex.privateplacement.R;
import com.wellebex.privateplacement.base.PrivatePlacementBaseActivity;

public class InvestorCertificationSelectActivity extends PrivatePlacementBaseActivity implements
        View.OnClickListener {
    private RadioGroup mMaterialTypeRadioGroup;
    private TextView mNextStep;
    private TextView typeText;

    private String typeA;
    private String typeB;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investor_certification_select);
        setTitle("合格投资者证明");
        // Both texts are built once here; the radio listener only swaps between them.
        typeA = "资管：\n"+getResources().getString(R.string.asset_management_message);
        typeB = "私募：\n"+getResources().getString(R.string.private_placement_message);
        mMaterialTypeRadioGroup = (RadioGroup) findViewById(R.id.material_type_radio_group);
        mMaterialTypeRadioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            // The id is -1 when the group is cleared, which disables the next button; any id other
            // than asset_management, including -1, shows typeB.
            mNextStep.setEnabled(i != -1);
            if (i == R.id.asset_management){
                typeText.setText(typeA);
            }  else {
                typeText.setText(typeB);
            }
        });
        mNextStep = (TextView) findViewById(R.id.next_step);
        mNextStep.setOnClickListener(this);

        typeText = (TextView) findViewById(R.id.type_string);
        // typeA is shown at start, whatever option the layout checks.
        typeText.setText(typeA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts, so an OK from the certificate screen closes this selection
        // screen as well.
        if (resultCode == Activity.RESULT_OK){
            this.finish();
        }
    }

    @Override
    public void onClick(View view) {
        // The "asset_management" extra carries "A" when that radio is checked and "B" otherwise,
        // including when nothing is checked.
        String type = "B";
        if (mMaterialTypeRadioGroup.getCheckedRadioButtonId() == R.id.asset_management){
            //具备资管资格
            type = "A";
        }
        Intent intent = new Intent(this,QualifiedInvestorCertificateActivity.class);
        intent.putExtra("asset_management",type);
        this.startActivityForResult(intent,0);
    }
}
