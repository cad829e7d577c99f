/*
 * Shows a swipe-to-refresh list of supplementary agreement records for one type and lets the user
 * start signing a record whose sign status is "1". Each network call is callback-based and is
 * wrapped in an RxJava Observable, so the request runs on the io scheduler and its result comes
 * back on the main thread. The list is reloaded on every resume, on a swipe, and after the user
 * confirms the alert for code "100012". Tapping an eligible row stores its task number in a static
 * field, and supplementAgrement then reads it to check the sign file. When that check returns code
 * "0", the motion liveness screen is opened for a result.
 */
package com.wellebex.privateplacement.supplementary;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;
import android.content.DialogInterface;

import com.wellebex.anychat.widget.PrivateChaAlertDialog;
import com.wellebex.liveness.MotionLivenessHelper;
import com.wellebex.privateplacement.R;
import com.wellebex.privateplacement.bankcard.IdentifyingDialog;
import com.wellebex.privateplacement.base.BasePagerFragment;
import com.wellebex.privateplacement.beans.SearchSignFileBean;
import com.wellebex.privateplacement.beans.SupplementAgrementListBeans;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpCallback;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class SupplementaryListFragment extends BasePagerFragment {
    public static final int REQUEST_SUPPMELENT_CODE = 30001;
    /**
     * This field is static, so every instance of this fragment shares it and it outlives any one
     * of them. It starts empty and holds the task number of the last tapped row whose sign status
     * is "1".
     */
    static String private_task_no = "";
    public static final int TYPE_DISPOSED = 1;
    public static final int TYPE_AUDIT_QUERY = 2;
    /**
     * This is null until the first successful list response, and each response replaces it as a
     * whole rather than appending to it.
     */
    List<SupplementAgrementListBeans.DataBean> mList;
    SupplementaryAgreementAdapter mListAdapter;
    SwipeRefreshLayout refreshLayout;
    private final CompositeDisposable mListDisposables = new CompositeDisposable();

    public static SupplementaryListFragment newInstance(int type) {
        return newInstance(type, false);
    }

    public static SupplementaryListFragment newInstance(int type, boolean nextShowMenu) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("nextShowMenu", nextShowMenu);
        // The type is stored as a string because requestList reads it with getString and sends it
        // as is; for example, TYPE_AUDIT_QUERY becomes "2".
        bundle.putString("type", type + "");
        SupplementaryListFragment fragment = new SupplementaryListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The dialog is created lazily by showLoadingView and set back to null by closeLoadingView, so
     * each sign-file check builds a fresh dialog.
     */
    private IdentifyingDialog mIdentifyingDialog;

    @Override
    protected View onCreateViewReal(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.supplementary_agrement_list, container, false);
        ListView listView = view.findViewById(R.id.list_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        listView.setEmptyView(view.findViewById(R.id.list_view_empty));
        // The blank header takes list position 0, which shifts every data row down by one, and the
        // click handler below undoes that shift.
        listView.addHeaderView(new View(inflater.getContext()));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtract one because of the header: tapping the first record gives position 1,
                // which maps to mList.get(0).
                SupplementAgrementListBeans.DataBean bean = mList.get(position - 1);
                // Only rows whose sign status is "1" start the signing flow; taps on any other row
                // do nothing.
                if (bean.getSign_status().equals("1")) {
                    private_task_no = bean.getPrivate_task_no();
                    supplementAgrement();
                }
            }
        });
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color._FF785F));
        // A swipe sends a fresh request, and the spinner is stopped in either onComplete or
        // onError of that request.
        refreshLayout.setOnRefreshListener(() -> requestList());
        mListAdapter = new SupplementaryAgreementAdapter(mList);
        listView.setAdapter(mListAdapter);
        return view;
    }

    /**
     * Requests the list for this fragment's type argument and replaces the adapter's data with the
     * response. Each subscription is added to mListDisposables so that onDestroy can cancel it.
     */
    final void requestList() {
        Observable.create(new ObservableOnSubscribe<SupplementAgrementListBeans>() {
                    @Override
                    public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<SupplementAgrementListBeans> emitter) throws Throwable {
                        PrivatePlacementOkHttpUtils.crmSupplementList(getArguments().getString("type"), new PrivatePlacementOkHttpCallback<SupplementAgrementListBeans>() {
                            @Override
                            public void onSuccess(SupplementAgrementListBeans beans) {
                                emitter.onNext(beans);
                                emitter.onComplete();
                            }

                            @Override
                            public void onFailure(String message) {
                                // tryOnError does not forward the error to the global RxJava error
                                // handler when the subscriber has already been disposed, for
                                // example after onDestroy.
                                emitter.tryOnError(new Error(message));
                            }

                            @Override
                            public Class<SupplementAgrementListBeans> getClassType() {
                                return SupplementAgrementListBeans.class;
                            }
                        });
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Observer<SupplementAgrementListBeans>() {
                            @Override
                            public void onNext(@io.reactivex.rxjava3.annotations.NonNull SupplementAgrementListBeans beans) {
                                mList = beans.getData();
                                // The adapter receives the new list reference and must then be
                                // told to redraw, because mList was reassigned rather than changed
                                // in place.
                                mListAdapter.setListBeans(mList);
                                mListAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                // The spinner is stopped on the error path as well, otherwise a
                                // failed swipe would leave it spinning.
                                refreshLayout.setRefreshing(false);
                            }

                            @Override
                            public void onComplete() {
                                refreshLayout.setRefreshing(false);
                            }

                            @Override
                            public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                                // Keeping the disposable lets onDestroy cancel a list request that
                                // is still running, so its callbacks do not touch views that are
                                // gone.
                                mListDisposables.add(d);
                            }
                        }
                );
    }

    @Override
    protected void onResumeReal() {
        super.onResumeReal();
        // Reloads on every resume, which also refreshes the list after returning from the liveness
        // screen.
        requestList();
    }

    @Override
    public void onDestroy() {
        // clear disposes every tracked subscription but leaves the container usable.
        mListDisposables.clear();
        super.onDestroy();
    }

    /**
     * Checks the sign file for the task number stored by the last row tap, with a loading dialog
     * shown while the request runs. The result code then decides between opening liveness, showing
     * an alert, or showing a toast.
     */
    public void supplementAgrement() {
        Observable.create(new ObservableOnSubscribe<SearchSignFileBean>() {
                    @Override
                    public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<SearchSignFileBean> emitter) throws Throwable {
                        PrivatePlacementOkHttpUtils.crmSearchSignfile(private_task_no, new PrivatePlacementOkHttpCallback<SearchSignFileBean>() {
                            @Override
                            public void onSuccess(SearchSignFileBean bean) {
                                emitter.onNext(bean);
                                emitter.onComplete();
                            }

                            @Override
                            public void onFailure(String message) {
                                // The failure message becomes the Error's message, which onError
                                // below shows in a toast.
                                emitter.onError(new Error(message));
                            }

                            @Override
                            public Class<SearchSignFileBean> getClassType() {
                                return SearchSignFileBean.class;
                            }
                        });
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Observer<SearchSignFileBean>() {
                            @Override
                            public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                                // The dialog appears as soon as the subscription starts, before
                                // the request is sent on the io thread.
                                showLoadingView();
                            }

                            @Override
                            public void onNext(@io.reactivex.rxjava3.annotations.NonNull SearchSignFileBean bean) {
                                closeLoadingView();
                                // Code "0" opens liveness, code "100012" shows a single-button
                                // alert, and any other code shows a toast with the message and the
                                // code.
                                if (bean.getCode().equals("0")) {
                                    // The liveness result comes back to the activity under request
                                    // code 30001.
                                    MotionLivenessHelper.forwardForResult(getActivity(), REQUEST_SUPPMELENT_CODE);
                                } else if (bean.getCode().equals("100012")) {
                                    // The cancel button is hidden, so the confirm button is the
                                    // only way the alert offers to proceed.
                                    new PrivateChaAlertDialog.Builder(getContext())
                                            .setTitle("[CRM]" + bean.getMessage())
                                            .setGoneCancle(true)
                                            .setAllow("确认", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface di, int i) {
                                                    di.dismiss();
                                                    // After confirming, the list is reloaded so it shows
                                                    // the records' current state.
                                                    requestList();
                                                }
                                            }).show();
                                } else {
                                    Toast.makeText(getContext(), "[CRM]" + bean.getMessage() + ",错误码：" + bean.getCode(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                                // The dialog is closed on the error path too; onNext closes it on
                                // success, and onComplete has nothing left to do.
                                closeLoadingView();
                                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onComplete() {

                            }
                        }
                );
    }

    final void showLoadingView() {
        if (mIdentifyingDialog == null) {
            mIdentifyingDialog = new IdentifyingDialog(getContext());
        }
        // The tip text is set on every call, including when a dialog already exists.
        mIdentifyingDialog.setTips("请等待");
        mIdentifyingDialog.show();
    }

    final void closeLoadingView() {
        if (mIdentifyingDialog != null) {
            mIdentifyingDialog.dismiss();
            // Clearing the reference means the next showLoadingView builds a new dialog instead of
            // reusing this dismissed one.
            mIdentifyingDialog = null;
        }
    }

    /**
     * Returns the shared static value, which may have been set by a tap in another instance of
     * this fragment.
     */
    public String getPrivate_task_no() {
        return private_task_no;
    }

    /**
     * A public entry point for reloading the list from outside; it runs the same request as a
     * swipe or a resume.
     */
    public void refreshData() {
        requestList();
    }
}
