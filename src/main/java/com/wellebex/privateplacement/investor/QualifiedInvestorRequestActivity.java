/*
 * Shows a page where an investor applies to become a qualified investor, with wording that depends
 * on the "Apply_type" extra. The submit view stays unclickable until the confirm checkbox is
 * ticked. Submitting shows a waiting dialog and wraps the callback-based apply request in an
 * RxJava Observable. That Observable runs on the io scheduler and delivers on the main thread,
 * where a success or failure alert is shown, and every button of either alert closes the page. The
 * waiting dialog is one lazily created field, opened by showLoadingView and dropped by
 * closeLoadingView.
 */
package com.wellebex.privateplacement.investor;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.wellebex.privateplacement.R;
import com.wellebex.privateplacement.appropriateness.PrivatePlacementAlertDialog;
import com.wellebex.privateplacement.bankcard.IdentifyingDialog;
import com.wellebex.privateplacement.base.PrivatePlacementBaseActivity;
import com.wellebex.privateplacement.beans.CRMApply;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpCallback;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class QualifiedInvestorRequestActivity extends PrivatePlacementBaseActivity implements View.OnClickListener {

    /**
     * Submit view; its clickability and background follow the confirm checkbox, so a request can
     * only be sent while the box is ticked.
     */
    TextView post;
    private CheckBox confirm;
    private TextView context;
    /**
     * Shown only when "Apply_type" is exactly "A"; contextStrB covers every other value, including
     * a missing extra.
     */
    private String contextStrA = "尊敬的投资者，您在我司的金融资产及投资经历已满足A类合格投资者申请条件，您可以点击下方按钮进行自助申请。";
    private String contextStrB = "尊敬的投资者，您在我司的金融资产已满足B类合格投资者申请条件，您可以点击下方按钮进行自助申请。";

    /**
     * Built on demand by showLoadingView and set back to null by closeLoadingView, so a later
     * submit gets a fresh dialog.
     */
    private IdentifyingDialog mIdentifyingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qualified_investor_request);
        setTitle("合格投资者证明");
        confirm = findViewById(R.id.confirm);
        context = findViewById(R.id.context_str);
        post = findViewById(R.id.request);

        // Calling equals on the literal means a missing extra (null) selects the B text instead of
        // throwing.
        if ("A".equals(getIntent().getStringExtra("Apply_type"))) {
            context.setText(contextStrA);
        } else {
            context.setText(contextStrB);
        }
        confirm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking enables the submit view and gives it the active button background;
                // unticking disables it and restores the inactive look.
                if (isChecked) {
                    post.setClickable(true);
                    post.setBackgroundResource(R.drawable.shape_private_placement_button);
                } else {
                    post.setClickable(false);
                    post.setBackgroundResource(R.drawable.shape_private_placement_search_department_title_edit);
                }
            }
        });
        findViewById(R.id.book).setOnClickListener(this);
        post.setOnClickListener(this);
        // setOnClickListener made the button clickable: it stays off until the box is ticked
        post.setClickable(false);
    }

    @Override
    public void onClick(View v) {

        // Opens the commitment page, flagged so it knows it was reached from this request page. Its
        // agreement opens a new request page of the same type, which takes this one's place.
        if (v.getId() == R.id.book) {
            Intent intent = new Intent(this, QualifiedInvestorCommitmentActivity.class);
            intent.putExtra("Is_request_page", true);
            // The apply type is passed on so the commitment page keeps the same A/B context.
            intent.putExtra("Apply_type", getIntent().getStringExtra("Apply_type"));
            startActivity(intent);
            // Finishing here keeps this page from staying under the commitment page in the back
            // stack.
            finish();

        } else if (v.getId() == R.id.request) {
            // Opened before the request starts; onNext, onError and onComplete each close it, so
            // it goes away whatever the outcome.
            showLoadingView();
            // Turns the one-shot callback into a stream: success emits the bean and then
            // completes, failure ends with an error.
            Observable<CRMApply> observable = Observable.create(new ObservableOnSubscribe<CRMApply>() {
                @Override
                public void subscribe(@NonNull final ObservableEmitter<CRMApply> emitter) throws Throwable {

                    //申请合格投资者
                    PrivatePlacementOkHttpUtils.crmApply(getIntent().getStringExtra("Apply_type"), new PrivatePlacementOkHttpCallback<CRMApply>() {
                        @Override
                        public Class<CRMApply> getClassType() {
                            return CRMApply.class;
                        }

                        @Override
                        public void onSuccess(CRMApply bean) {
                            emitter.onNext(bean);
                            emitter.onComplete();
                        }

                        @Override
                        public void onFailure(String tips) {
                            // The server's tips become the Error message, which onError later
                            // shows as the alert text.
                            emitter.onError(new Error(tips));
                        }
                    });
                }
            });

            // subscribeOn makes the subscribe body, and so the crmApply call, start on an io
            // thread, while observeOn moves onNext/onError/onComplete to the main thread where
            // dialogs can be shown.
            observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CRMApply>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                }

                @Override
                public void onNext(@NonNull CRMApply bean) {
                    // onComplete follows and calls closeLoadingView again; because the field was
                    // just set to null, that second call does nothing.
                    closeLoadingView();
                    String tips;
                    // "B" gets the private fund message; any other value, including "A" or a
                    // missing extra, gets the asset management plan message.
                    if ("B".equals(getIntent().getStringExtra("Apply_type"))){
                        tips = "申请成功！现在您可以购买私募基金了";
                    }else {
                        tips = "申请成功！现在您可以购买私募资产管理计划了";
                    }
                    // The cancel button is hidden, and both listeners dismiss the dialog and
                    // finish the page, so after a successful application the user always leaves
                    // this screen.
                    new PrivatePlacementAlertDialog.Builder(QualifiedInvestorRequestActivity.this)
                            .setTitleDrawable(R.drawable.private_placement_alert_success)
                            .setMessage(tips).setCancelVisibility(false)
                            .seCancelClickListene(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    QualifiedInvestorRequestActivity.this.finish();
                                }
                            })
                            .setButtonText("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    QualifiedInvestorRequestActivity.this.finish();
                                }
                            })
                            .show();
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    closeLoadingView();
                    // Shows the message carried by the Error from onFailure; as on success, both
                    // buttons close the page, so a failed request is not retried from here.
                    new PrivatePlacementAlertDialog.Builder(QualifiedInvestorRequestActivity.this)
                            .setTitleDrawable(R.drawable.private_placement_alert_failed)
                            .setMessage(e.getMessage())
                            .seCancelClickListene(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    QualifiedInvestorRequestActivity.this.finish();
                                }
                            })
                            .setButtonText("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    QualifiedInvestorRequestActivity.this.finish();
                                }
                            })
                            .show();
                }

                @Override
                public void onComplete() {
                    // Usually a no-op, since onNext has already closed and cleared the dialog.
                    closeLoadingView();
                }
            });
        }
    }

    private void showLoadingView() {
        // Reuses the dialog while it is still referenced; after closeLoadingView has cleared it, a
        // new one is made.
        if (mIdentifyingDialog == null) {
            mIdentifyingDialog = new IdentifyingDialog(this);
        }
        mIdentifyingDialog.setTips("请等待");
        mIdentifyingDialog.show();
    }

    /**
     * The null check makes repeated calls harmless, and clearing the field means the next
     * showLoadingView creates a new dialog.
     */
    final void closeLoadingView() {
        if (mIdentifyingDialog != null) {
            mIdentifyingDialog.dismiss();
            mIdentifyingDialog = null;
        }
    }
}
