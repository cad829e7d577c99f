/*
 * Shows two qualified-investor status rows, one driven by the asset flag and one by the fund flag,
 * and sends taps on each row's button to QualifiedInvestorCommitmentActivity with apply type "A"
 * or "B". Each resume fires two requests. queryInvestor fills the labels and validity dates under
 * a loading dialog. initData stores the per-type entries in dataBeanA and dataBeanB without any
 * dialog. onClick reads both results: a label equal to the pending text opens an alert instead,
 * and an entry that allows applying adds Is_request_page and finishes this screen.
 */
package com.wellebex.privateplacement.investor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.privateplacement.R;
import com.wellebex.privateplacement.appropriateness.PrivatePlacementAlertDialog;
import com.wellebex.privateplacement.bankcard.IdentifyingDialog;
import com.wellebex.privateplacement.base.HandlerHelper;
import com.wellebex.privateplacement.base.PrivatePlacementBaseActivity;
import com.wellebex.privateplacement.beans.CRMSelectApplyType;
import com.wellebex.privateplacement.beans.UicCheckQualifiedInvestor;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpCallback;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * 合格投资者认定
 */
public class QualifiedInvestorActivity extends PrivatePlacementBaseActivity implements View.OnClickListener {

    /**
     * Label and date for the row driven by the asset flag; both are rewritten only when that flag
     * is "0", "1" or "2", and any other value leaves them as they were.
     */
    TextView investor_tv_a;
    TextView date_tv_a;

    /**
     * The same pair for the row driven by the fund flag, under the same rule.
     */
    TextView investor_tv_b;
    TextView date_tv_b;

    /**
     * Created on demand by showLoadingView and set back to null by closeLoadingView, so each load
     * gets a new dialog and a repeat close does nothing.
     */
    private IdentifyingDialog mIdentifyingDialog;

    /**
     * Entries for apply types A and B from the last successful initData. They stay null until one
     * arrives, and a later response with an empty list clears neither, so older values remain.
     */
    CRMSelectApplyType.DataBean dataBeanA;
    CRMSelectApplyType.DataBean dataBeanB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qualified_investor);

        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests start again on every resume and can finish in either order, and neither
        // waits for the other or for taps.
        queryInvestor();
        initData();
    }

    private void initView() {

        investor_tv_a = findViewById(R.id.tv_certification_a);
        date_tv_a = findViewById(R.id.date_a);

        investor_tv_b = findViewById(R.id.tv_certification_b);
        date_tv_b = findViewById(R.id.date_b);

        findViewById(R.id.left_back).setOnClickListener(this);
        findViewById(R.id.investor_btn_a).setOnClickListener(this);
        findViewById(R.id.investor_btn_b).setOnClickListener(this);

    }

    /**
     * Runs on every onResume, so the two status rows refresh each time the user comes back from
     * the commitment screen. The loading dialog is opened in onSubscribe and closed in onNext,
     * onError or onComplete.
     */
    private void queryInvestor() {
        // No subscribeOn is applied, so the request method is called on the subscribing thread,
        // here the main thread from onResume. The final observeOn(mainThread) decides where the
        // observer runs, which is what lets onNext touch the views.
        Observable.create((ObservableEmitter<UicCheckQualifiedInvestor> emitter) -> PrivatePlacementOkHttpUtils.fundOnLineCheckQualifiedInvestor(new PrivatePlacementOkHttpCallback<UicCheckQualifiedInvestor>() {
                    @Override
                    public void onSuccess(UicCheckQualifiedInvestor uicQueryInvestor) {
                        // A null body only completes, so the status rows stay as they were.
                        if (uicQueryInvestor != null) {
                            emitter.onNext(uicQueryInvestor);
                        }
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(String errorInfo) {
                        // The failure text becomes the Error message, which onError below shows in
                        // a Toast.
                        emitter.onError(new Error(errorInfo));
                    }

                    @Override
                    public Class<UicCheckQualifiedInvestor> getClassType() {
                        return UicCheckQualifiedInvestor.class;
                    }
                })
        ).observeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UicCheckQualifiedInvestor>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        showLoadingView();
                    }

                    @Override
                    public void onNext(@NonNull UicCheckQualifiedInvestor FundOnLineCheckQualifiedInvestor) {

                        //合格投资者认定_资产状况
                        if ("1".equals(FundOnLineCheckQualifiedInvestor.getQualified_investor_asset_flag())) {

                            investor_tv_a.setText("\u5df2\u8ba4\u5b9a");
                            // Flags "1" and "2" set the colour to _333333 but "0" sets none, so
                            // after an earlier "1" or "2" on this screen the unconfirmed label
                            // keeps that colour.
                            investor_tv_a.setTextColor(getResources().getColor(R.color._333333));
                            // The date from the response is appended as returned, with no
                            // formatting; the other two states append "--" to the same prefix.
                            date_tv_a.setText(" | \u6709\u6548\u671f\uff1a" + FundOnLineCheckQualifiedInvestor.getQualified_investor_asset_date());

                        } else if ("2".equals(FundOnLineCheckQualifiedInvestor.getQualified_investor_asset_flag())) {
                            investor_tv_a.setText("\u5ba1\u6838\u4e2d");
                            investor_tv_a.setTextColor(getResources().getColor(R.color._333333));
                            date_tv_a.setText(" | \u6709\u6548\u671f\uff1a--");
                        } else if ("0".equals(FundOnLineCheckQualifiedInvestor.getQualified_investor_asset_flag())) {
                            investor_tv_a.setText("\u672a\u8ba4\u5b9a");
                            date_tv_a.setText(" | \u6709\u6548\u671f\uff1a--");
                        }

                        //合格投资者认定_fund 状况
                        if ("1".equals(FundOnLineCheckQualifiedInvestor.getQualified_investor_fund_flag())) {

                            investor_tv_b.setText("\u5df2\u8ba4\u5b9a");
                            investor_tv_b.setTextColor(getResources().getColor(R.color._333333));
                            date_tv_b.setText(" | \u6709\u6548\u671f\uff1a" + FundOnLineCheckQualifiedInvestor.getQualified_investor_fund_date());

                        } else if ("2".equals(FundOnLineCheckQualifiedInvestor.getQualified_investor_fund_flag())) {
                            investor_tv_b.setText("\u5ba1\u6838\u4e2d");
                            investor_tv_b.setTextColor(getResources().getColor(R.color._333333));
                            date_tv_b.setText(" | \u6709\u6548\u671f\uff1a--");
                        } else if ("0".equals(FundOnLineCheckQualifiedInvestor.getQualified_investor_fund_flag())) {
                            investor_tv_b.setText("\u672a\u8ba4\u5b9a");
                            date_tv_b.setText(" | \u6709\u6548\u671f\uff1a--");
                        }

                        // Closing here and again in onComplete is harmless because
                        // closeLoadingView nulls the dialog after the first dismiss.
                        closeLoadingView();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        closeLoadingView();
                        Toast.makeText(QualifiedInvestorActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        closeLoadingView();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.left_back) {
            finish();
        } else if (view.getId() == R.id.investor_btn_a) {
            //合格投资者认定_资产状况

            if ("\u5ba1\u6838\u4e2d".equals(investor_tv_a.getText().toString())) {  //正在审核中
                // Reached when the label equals the text written for flag "2". The check reads the
                // view, so before queryInvestor answers it compares against the layout's initial
                // text.
                showauditing();
                return;
            }

            // With an entry for type A that allows applying, the commitment screen gets
            // Is_request_page=true and this screen finishes. Otherwise, including while dataBeanA
            // is still null, it opens without that extra and this screen stays underneath,
            // refreshing through onResume when the user returns.
            if (dataBeanA != null && dataBeanA.getIs_enable_apply()) {
                Intent intent = new Intent(this, QualifiedInvestorCommitmentActivity.class);
                intent.putExtra("Is_request_page", true);
                intent.putExtra("Apply_type", "A");
                startActivity(intent);
                finish();
            } else {
                //请求不成功,默认进入合格投资者页面
                Intent intent = new Intent(this, QualifiedInvestorCommitmentActivity.class);
                intent.putExtra("Apply_type", "A");
                startActivity(intent);
            }

        } else if (view.getId() == R.id.investor_btn_b) {

            if ("\u5ba1\u6838\u4e2d".equals(investor_tv_b.getText().toString())) {  //正在审核中
                showauditing();
                return;
            }

            // Same rule for type B, using dataBeanB and the fund-flag row.
            if (dataBeanB != null && dataBeanB.getIs_enable_apply()) {
                Intent intent = new Intent(this, QualifiedInvestorCommitmentActivity.class);
                intent.putExtra("Is_request_page", true);
                intent.putExtra("Apply_type", "B");
                startActivity(intent);
                finish();
            } else {
                //请求不成功,默认进入合格投资者页面
                Intent intent = new Intent(this, QualifiedInvestorCommitmentActivity.class);
                intent.putExtra("Apply_type", "B");
                startActivity(intent);
            }

        }
    }

    /**
     * Opened instead of the commitment screen while a row is pending review; no buttons or
     * callbacks are set on the builder here.
     */
    private void showauditing() {
        HandlerHelper.runOnUIThread(() ->
                new PrivatePlacementAlertDialog.Builder(this)
                        .setTitleDrawable(R.drawable.private_placement_suitability_review)
                        .setMessage("\u60a8\u7684\u5408\u683c\u6295\u8d44\u8005\u8ba4\u5b9a\u6b63\u5728\u5ba1\u6838\u4e2d\uff0c\u8bf7\u7b49\u5f85...")
                        .show()
        );
    }

    private void initData() {
        // Runs alongside queryInvestor without a loading dialog; its onSubscribe and onComplete do
        // nothing, so only onNext and onError have effects.
        Observable.create((ObservableEmitter<CRMSelectApplyType> emitter) -> PrivatePlacementOkHttpUtils.crmSelectApplyType(new PrivatePlacementOkHttpCallback<CRMSelectApplyType>() {

                    @Override
                    public void onSuccess(CRMSelectApplyType crmSelectApplyType) {
                        // RxJava's create emitter turns a null value into a NullPointerException
                        // sent to onError, so a null body shows a Toast rather than reaching
                        // onNext.
                        emitter.onNext(crmSelectApplyType);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(String errorInfo) {
                        emitter.onError(new Error(errorInfo));
                    }

                    @Override
                    public Class<CRMSelectApplyType> getClassType() {
                        return CRMSelectApplyType.class;
                    }
                })
        ).observeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CRMSelectApplyType>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull CRMSelectApplyType crmSelectApplyType) {

                        // A response whose isSuccess is false is routed into this observer's own
                        // onError, which shows the server message after a fixed prefix in a Toast;
                        // the stored entries are left as they were.
                        if (crmSelectApplyType != null && crmSelectApplyType.isSuccess()) {
                            // The list normally holds two entries, one per apply type; a missing
                            // entry leaves its type null.
                            List<CRMSelectApplyType.DataBean> data = crmSelectApplyType.getData();
                            CRMSelectApplyType.DataBean dataBean = data.isEmpty() ? null : data.get(0);
                            CRMSelectApplyType.DataBean second = data.size() > 1 ? data.get(1) : null;

                            // The first entry decides the mapping. If its type is "A", it goes to
                            // A and the second goes to B; any other type sends it to B and the
                            // second to A. For example, [type B, type A] gives dataBeanB = first
                            // and dataBeanA = second, and a one-entry list of type B sets
                            // dataBeanA to null.
                            if (dataBean != null && dataBean.getApply_type().equals("A")) {
                                dataBeanA = dataBean;
                                dataBeanB = second;
                            } else if (dataBean != null) {
                                dataBeanA = second;
                                dataBeanB = dataBean;
                            }

                        } else if (crmSelectApplyType != null && !crmSelectApplyType.isSuccess()) {
                            // 查询失败
                            this.onError(new Error("[CRM\u67e5\u8be2\u5ba2\u6237\u53ef\u4ee5\u7533\u8bf7\u7684\u5408\u683c\u6295\u8d44\u8005\u7c7b\u578b\u63a5\u53e3\u62a5\u9519\uff1a]" + crmSelectApplyType.getMessage()));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Failures only show a Toast. dataBeanA and dataBeanB keep their earlier
                        // values, and while they are null, taps open the commitment screen without
                        // Is_request_page.
                        Toast.makeText(QualifiedInvestorActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Reuses the held dialog if there is one and resets its tips on every call.
     */
    final void showLoadingView() {
        if (mIdentifyingDialog == null) {
            mIdentifyingDialog = new IdentifyingDialog(this);
        }
        mIdentifyingDialog.setTips("\u8bf7\u7b49\u5f85");
        mIdentifyingDialog.show();
    }

    final void closeLoadingView() {
        if (mIdentifyingDialog != null) {
            mIdentifyingDialog.dismiss();
            mIdentifyingDialog = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No request code is handled here; every launch in this class uses startActivity, so none
        // of them returns a result to this method.
        super.onActivityResult(requestCode, resultCode, data);

    }
}
