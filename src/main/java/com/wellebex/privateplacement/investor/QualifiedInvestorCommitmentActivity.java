/*
 * Shows a commitment page in a WebView with a checkbox that enables the agree button. Agreeing
 * opens either the request screen or the certificate screen, chosen by the Is_request_page extra,
 * and forwards the apply type. Cancel closes the screen.
 */
package com.wellebex.privateplacement.investor;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.wellebex.privateplacement.R;
import com.wellebex.privateplacement.base.PrivatePlacementBaseActivity;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpUtils;

public class QualifiedInvestorCommitmentActivity extends PrivatePlacementBaseActivity implements View.OnClickListener {

    private TextView mAgreeAgreement;
    private CheckedTextView mAboveAgreement;
    private WebView mwebview;
    /**
     * The default "A" is overwritten in onCreate by the Apply_type extra, which is null when that
     * extra is absent.
     */
    private String asset_management = "A";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 资管是 A
        Intent intent=getIntent();
        // Read before setContentView; it is only used later, when the certificate screen is
        // opened.
        asset_management=intent.getStringExtra("Apply_type");
        setContentView(R.layout.activity_private_placement_qualified_investor_commitment);
        setTitle("合格投资者证明");

        mwebview =findViewById(R.id.webView);
        mAboveAgreement = findViewById(R.id.private_placement_qualified_investor_commitment_above_agreement);
        mAboveAgreement.setOnClickListener(this);

        findViewById(R.id.private_placement_qualified_investor_commitment_cancel).setOnClickListener(this);

        mAgreeAgreement = findViewById(R.id.private_placement_qualified_investor_commitment_agree_agreement);
        mAgreeAgreement.setOnClickListener(this);

        // Runs after the views are looked up, since it uses mwebview.
        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings =mwebview.getSettings();
        // JavaScript, DOM storage and script-opened windows are turned on for the loaded page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDisplayZoomControls(false);//隐藏缩放按钮
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mwebview.loadUrl(PrivatePlacementOkHttpUtils.getCRMHtmlUrl());
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        mwebview.setWebViewClient(new WebViewClient() );
        mwebview.setWebChromeClient(new WebChromeClient());
    }
    @Override
    public void onClick(View view) {
        // CheckedTextView does not toggle on click by itself, so it is toggled here and the agree
        // button's enabled state follows it.
        if (R.id.private_placement_qualified_investor_commitment_above_agreement == view.getId()) {
            CheckedTextView button = (CheckedTextView) view;
            button.toggle();
            mAgreeAgreement.setEnabled(button.isChecked());
        } else if (R.id.private_placement_qualified_investor_commitment_cancel == view.getId()) {
            finish();
        } else if (R.id.private_placement_qualified_investor_commitment_agree_agreement == view.getId()) {
            // Checked again so a click does nothing unless the box is ticked, whatever the
            // button's initial enabled state.
            if (mAboveAgreement.isChecked()) {
                // Both branches finish this activity, so going back skips the commitment page; the
                // request screen gets the raw Apply_type extra, the certificate screen gets it
                // under the asset_management key.
                if(getIntent().getBooleanExtra("Is_request_page",false)){
                    Intent intent = new Intent(this, QualifiedInvestorRequestActivity.class);
                    intent.putExtra("Apply_type",getIntent().getStringExtra("Apply_type"));
                    startActivity(intent);
                    finish();
                }else {
                    Intent intent = new Intent(this, QualifiedInvestorCertificateActivity.class);
                    intent.putExtra("asset_management", asset_management);
                    startActivityForResult(intent, 0);
                    finish();
                }
            }
        }
    }

}
