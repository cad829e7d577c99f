/*
 * Shows CrmfundFielinfo entries by file name. Tapping a row's "open" view fetches a display link
 * for that file's storage id through an RxJava Observable. The Observable subscribes on the io
 * scheduler and delivers on the Android main thread. A waiting dialog appears when the
 * subscription starts. On success the dialog closes and a FileDisplayActivity, looked up by class
 * name, is started with the link and a title. On error the dialog closes and the error message is
 * shown as a toast. setData swaps in the list to show.
 */
package com.wellebex.privateplacement.filedownload.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.privateplacement.R;
import com.wellebex.privateplacement.bankcard.IdentifyingDialog;
import com.wellebex.privateplacement.beans.CrmfundFielinfo;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpCallback;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 附件列表适配器
 */

public class AttachmentListAdapter extends RecyclerView.Adapter<AttachmentListAdapter.AttachmentListViewHolder> {
    /**
     * Used to build the loading dialog and the launch intent, and to show toasts. It must
     * therefore be able to show dialogs and start activities.
     */
    Context context;
    public AttachmentListAdapter(Context context){
        this.context = context;
    }
    /**
     * setData replaces this reference outright and may set it to null, which getItemCount guards
     * against.
     */
    private List<CrmfundFielinfo> datas = new ArrayList<>();
    private String c_tafundcode = "";
    private IdentifyingDialog mIdentifyingDialog;



    @NonNull
    @Override
    public AttachmentListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_contract_list,parent,false);
        AttachmentListViewHolder viewHolder = new AttachmentListViewHolder(view);
        return viewHolder;
    }



    @Override
    public void onBindViewHolder(@NonNull AttachmentListViewHolder holder, int position) {
        // The listener captures this row's item, so each tap requests the file bound to the row at
        // bind time.
        CrmfundFielinfo fielinfo = datas.get(position);
        holder.contractName.setText(fielinfo.getC_filename());
        holder.open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network call starts on an io thread. The callback feeds the emitter: onNext
                // then onComplete on success, or onError on failure. observeOn moves those signals
                // back to the main thread for the Observer below.
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Throwable {
                        // String concatenation turns the storage id into the text form that
                        // crmFileDownloadurl takes.
                        PrivatePlacementOkHttpUtils.crmFileDownloadurl("" + fielinfo.getL_storageid(), new PrivatePlacementOkHttpCallback<String>() {
                            @Override
                            public void onSuccess(String response) {
                                emitter.onNext(response);
                                emitter.onComplete();
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                // The server message is wrapped in an Error, so onError can show
                                // it again through getMessage().
                                emitter.onError(new Error(errorMsg));
                            }

                            @Override
                            public Class<String> getClassType() {
                                return String.class;
                            }
                        });
                    }
                }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // onSubscribe runs on the thread that called subscribe, here the click
                        // handler on the main thread, so the dialog appears before the io work
                        // begins.
                        showLoadingView();
                    }

                    @Override
                    public void onNext(@NonNull String response) {
                        closeLoadingView();
                        Intent intent = new Intent();
                        // The viewer is resolved by name at run time. If the lookup fails, the
                        // stack trace is printed and startActivity is still called with the intent
                        // as built.
                        try {
                            intent.setClass(context, Class.forName("com.wellebex.winner.application.hybrid.FileDisplayActivity"));
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }

                        intent.putExtra("link",response);
                        intent.putExtra("title","附件详情");
                        context.startActivity(intent);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        closeLoadingView();
                        Toast.makeText(context,e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    // Nothing is left to do here, because onNext already closed the dialog and
                    // started the viewer.
                    @Override
                    public void onComplete() {

                    }
                });
            }
        });

    }

    @Override
    public int getItemCount() {
        // setData accepts null, so a null list reports zero rows instead of calling size() on it.
        if(datas == null){
            return 0;
        }
        return datas.size();
    }

    public void setData(List<CrmfundFielinfo> list){
        datas = list;
    }

    static class AttachmentListViewHolder extends RecyclerView.ViewHolder{
        private TextView contractName;
        private TextView open;
        public AttachmentListViewHolder(View itemView) {
            super(itemView);
            contractName = itemView.findViewById(R.id.contract_name);
            open = itemView.findViewById(R.id.open);
        }
    }
    /**
     * A dialog is created only when none is held. closeLoadingView drops the reference, so each
     * download normally builds a fresh dialog.
     */
    final void showLoadingView() {
            if (mIdentifyingDialog == null) {
                mIdentifyingDialog = new IdentifyingDialog(context);
            }
            mIdentifyingDialog.setTips("请等待");
            mIdentifyingDialog.show();
    }

    /**
     * Safe to call twice: after the first call the field is null and later calls do nothing.
     */
    final void closeLoadingView() {
            if (mIdentifyingDialog != null) {
                mIdentifyingDialog.dismiss();
                mIdentifyingDialog = null;
            }

    }


}
