/*
 * Shows supplementary agreement signing tasks in two tabs, pending and signed, each backed by a
 * SupplementaryListFragment that is created on first request, and runs the signing flow when a
 * started activity returns. On RESULT_OK, onActivityResult chains a face verification request and
 * a sign-file lookup through RxJava, passes the lookup data to SignHelper.sign, and on sign
 * success calls submitSignUrl to report the result to CRM. Network work is subscribed on the IO
 * scheduler and results are observed on the main thread. showDialog and dissmissDialog wrap the
 * verification and lookup in a waiting dialog. The task number is read from the signed-tab
 * fragment and the pending-tab fragment is refreshed after a submit completes, so both fragment
 * fields must already be set by the pager when a result arrives.
 */
package com.wellebex.privateplacement.supplementary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.privateplacement.PrivatePlacement;
import com.wellebex.privateplacement.R;
import com.wellebex.privateplacement.base.HandlerHelper;
import com.wellebex.privateplacement.base.PrivatePlacementBaseActivity;
import com.wellebex.privateplacement.beans.FundOnLineIdEntityIdNumberVerificationStateless;
import com.wellebex.privateplacement.beans.SearchSignFileBean;
import com.wellebex.privateplacement.beans.SubmitSignUrlBean;
import com.wellebex.privateplacement.investor.UploadingDialog;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpCallback;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpUtils;
import com.wellebex.privateplacement.sign.SignHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 本文件用来以列表的形式展示补充协议签署的相关信息
 */
public class SupplementaryAgreementListActivity extends PrivatePlacementBaseActivity {

    /**
     * Waiting dialog shown while verification and file lookup run; each showDialog call replaces
     * it with a new instance, so dissmissDialog only closes the most recent one.
     */
    private UploadingDialog dialog;
    /**
     * Signed-tab fragment (pager position 1); onActivityResult reads from it the task number to
     * sign.
     */
    SupplementaryListFragment mDisposedFragment;
    /**
     * Pending-tab fragment (pager position 0); refreshed after a submitted signature completes.
     */
    SupplementaryListFragment mPendingDisposalFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplementary_agreement_list);

        TextView title = findViewById(R.id.title_name);
        title.setText("补充协议签署");
        // 左上角返回按钮的点击事件
        findViewById(R.id.activity_instruction_list_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // setupWithViewPager at the end builds one tab per pager page and labels each with
        // getPageTitle.
        TabLayout tabLayout = findViewById(R.id.instruction_list_tab_layout);
        ViewPager viewPager = findViewById(R.id.instruction_list_view_pager);
        // Fragments are built on demand and kept in the fields so the rest of the activity can
        // reach them; FragmentPagerAdapter only asks getItem for a position the fragment manager
        // holds no fragment for yet.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the pending list, created with newInstance(1, true); position 1 is
                // the signed list, created with newInstance(2).
                if (position == 0) {
                    if (mPendingDisposalFragment == null) {
                        // 创建一个未处理的列表
                        mPendingDisposalFragment =
                                SupplementaryListFragment.newInstance(1, true);
                    }
                    return mPendingDisposalFragment;
                } else if (position == 1) {
                    if (mDisposedFragment == null) {
                        // 已处理列表
                        mDisposedFragment = SupplementaryListFragment.newInstance(2);
                    }
                    return mDisposedFragment;
                }
                // Not reached while getCount returns 2.
                return null;
            }

            @Override
            public int getCount() {
                // Fixed two pages; getItem and getPageTitle cover positions 0 and 1.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Position 0 is titled to-sign, position 1 signed, any other position gets an
                // empty title.
                if (position == 0) {
                    return "待签署";
                } else {
                    if (position == 1) {
                        return "已签署";
                    } else {
                        return "";
                    }
                }
            }

        });
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    /**
     * requestCode is not checked; any result with RESULT_OK starts the verify, look up, sign and
     * submit chain.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Read before the result code check, so mDisposedFragment is dereferenced on every result,
        // cancelled ones included.
        final String private_task_no = mDisposedFragment.getPrivate_task_no();
        if (resultCode == Activity.RESULT_OK) {
            // 0. 人脸识别验证
            // 1. 查询签署文件，获取ttd_user_no、totodi_code和order_status
            // 2. 使用查询结果进行签署
            Observable<FundOnLineIdEntityIdNumberVerificationStateless> observable = Observable
                    .create(new ObservableOnSubscribe<FundOnLineIdEntityIdNumberVerificationStateless>() {
                        @Override
                        public void subscribe(@NonNull ObservableEmitter<FundOnLineIdEntityIdNumberVerificationStateless> emitter) throws Throwable {
                            // Sends the bytes stored under extra_result_data1 in the returned
                            // intent. A code of 1000 with a score at or above
                            // PrivatePlacement.getParams().verificationScore emits the bean;
                            // anything else becomes an error. Example: with a threshold of 80,
                            // code 1000 and score 79 fails, while score 80 passes.
                            PrivatePlacementOkHttpUtils.fundOnLineIdEntityIdNumberVerificationStateless(
                                    intent.getByteArrayExtra("extra_result_data1"),
                                    new PrivatePlacementOkHttpCallback<FundOnLineIdEntityIdNumberVerificationStateless>() {
                                        @Override
                                        public void onSuccess(FundOnLineIdEntityIdNumberVerificationStateless bean) {
                                            if (1000 == bean.getCode()) {
                                                if (bean.getVerification_score() >= PrivatePlacement.getParams().verificationScore) {
                                                    emitter.onNext(bean);
                                                } else {
                                                    // Rejections go through onFailure so they reach the
                                                    // emitter as an Error whose message ends with the
                                                    // returned code.
                                                    onFailure("[账户系统]人脸识别未通过，请重试!" + bean.getCode());
                                                }
                                            } else {
                                                onFailure("[账户系统]人脸识别未通过，请重试!" + bean.getCode());
                                            }
                                        }

                                        @Override
                                        public void onFailure(String message) {
                                            emitter.onError(new Error(message));
                                        }

                                        @Override
                                        public Class<FundOnLineIdEntityIdNumberVerificationStateless> getClassType() {
                                            return FundOnLineIdEntityIdNumberVerificationStateless.class;
                                        }
                                    }
                            );
                        }
                    });
            // Runs only for a bean that passed verification. It looks up the sign file for
            // private_task_no and either emits one SearchSignFileBean and completes, or errors
            // with the lookup message.
            observable.flatMap(new Function<FundOnLineIdEntityIdNumberVerificationStateless, ObservableSource<SearchSignFileBean>>() {
                        @Override
                        public ObservableSource<SearchSignFileBean> apply(FundOnLineIdEntityIdNumberVerificationStateless
                                                                                  fundOnLineIdEntityIdNumberVerificationStateless) throws Throwable {
                            return new Observable<SearchSignFileBean>() {
                                @Override
                                protected void subscribeActual(@NonNull Observer<? super SearchSignFileBean> observer) {
                                    PrivatePlacementOkHttpUtils.crmSearchSignfile(private_task_no, new PrivatePlacementOkHttpCallback<SearchSignFileBean>() {
                                        @Override
                                        public void onSuccess(SearchSignFileBean bean) {
                                            observer.onNext(bean);
                                            observer.onComplete();
                                        }

                                        @Override
                                        public void onFailure(String message) {
                                            observer.onError(new Error(message));
                                        }

                                        @Override
                                        public Class<SearchSignFileBean> getClassType() {
                                            return SearchSignFileBean.class;
                                        }
                                    });
                                }
                            };
                        }
                    }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SearchSignFileBean>() {
                        // Runs on the subscribing thread, here the one that called
                        // onActivityResult; showDialog posts to the UI thread in any case.
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            showDialog();
                        }

                        @Override
                        public void onNext(@NonNull SearchSignFileBean searchSignFileBean) {
                            // The dialog closes before SignHelper.sign takes over. The literal
                            // -10000 is passed as given; the user number, code and order status
                            // come from the lookup data.
                            dissmissDialog();
                            SignHelper.sign(SupplementaryAgreementListActivity.this, "-10000",
                                    searchSignFileBean.getData().getTtd_user_no(),
                                    searchSignFileBean.getData().getTotodi_code(),
                                    searchSignFileBean.getData().getOrder_status(),
                                    new SignHelper.SignCallback() {
                                        @Override
                                        public void signSuccess(int requestCode, int orderStatus, String signResult) {
                                            // The order status is sent to CRM as its decimal
                                            // string, together with signResult, for the task
                                            // number read at the start of onActivityResult.
                                            submitSignUrl(private_task_no, String.valueOf(orderStatus), signResult);
                                        }

                                        @Override
                                        public void onError(int code, String errorInfo) {
                                            // A signing error only shows a toast; nothing is
                                            // reported to CRM.
                                            Toast.makeText(SupplementaryAgreementListActivity.this, "签约报错：" + errorInfo, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                            );
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Errors from either verification or lookup end here: the dialog
                            // closes and the Error message is shown.
                            dissmissDialog();
                            Toast.makeText(SupplementaryAgreementListActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {
                            // Also closes the dialog when the chain completes without an error.
                            dissmissDialog();
                        }
                    });
        }
    }

    /**
     * Builds a fresh UploadingDialog on the UI thread and stores it in dialog; because the
     * instance is new, the isShowing check passes on every call, and the tips are set after show.
     */
    final void showDialog() {
        HandlerHelper.runOnUIThread(() -> {
            dialog = new UploadingDialog(this, false);
            if (!dialog.isShowing()) {
                dialog.show();
                dialog.setTips("请等待");
            }
        });
    }

    /**
     * Posts to the UI thread; does nothing if no dialog was ever created.
     */
    final void dissmissDialog() {
        HandlerHelper.runOnUIThread(() -> {
            if (dialog != null) dialog.dismiss();
        });
    }

    /**
     * Reports the sign result for private_task_no to CRM, with the request subscribed on IO and
     * results observed on the main thread. No waiting dialog is shown for this call.
     */
    final void submitSignUrl(final String private_task_no, final String orderStatus, final String url) {
        Observable.create(new ObservableOnSubscribe<SubmitSignUrlBean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<SubmitSignUrlBean> emitter) throws Throwable {
                // 通知crm签署，是否成功
                PrivatePlacementOkHttpUtils.crmSubmitSignUrl(private_task_no, orderStatus, url, new
                        PrivatePlacementOkHttpCallback<SubmitSignUrlBean>() {
                            @Override
                            public void onSuccess(SubmitSignUrlBean bean) {
                                // 成功
                                emitter.onNext(bean);
                                // Completing after onNext is what lets onComplete refresh the
                                // pending list; the failure path errors instead and skips the
                                // refresh.
                                emitter.onComplete();
                            }

                            @Override
                            public void onFailure(String message) {
                                emitter.onError(new Error(message));
                            }

                            @Override
                            public Class<SubmitSignUrlBean> getClassType() {
                                return SubmitSignUrlBean.class;
                            }
                        });
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<SubmitSignUrlBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull SubmitSignUrlBean submitSignUrlBean) {
                        // A response with isSuccess false still goes on to onComplete, so the
                        // pending list refreshes even after the CRM error toast.
                        if (!submitSignUrlBean.isSuccess()) {
                            Toast.makeText(SupplementaryAgreementListActivity.this, "CRM错误" + submitSignUrlBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed request only shows a toast; the pending list is not refreshed.
                        Toast.makeText(SupplementaryAgreementListActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    // Runs on the main thread through observeOn and needs mPendingDisposalFragment
                    // to have been created by the pager.
                    @Override
                    public void onComplete() {
                        // 刷新视图
                        mPendingDisposalFragment.refreshData();
                    }
                });
    }

}
