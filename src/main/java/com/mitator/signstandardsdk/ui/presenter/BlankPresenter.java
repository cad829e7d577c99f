/*
 * Fetches the order, the sale service agreement, the file to sign or a preview address for the
 * entry screen. Each fetch goes through BasePresenter.request, parses the data and hands the
 * result to the view. A null order or file and any failed request end in the view's onError, which
 * closes the screen as the contract says.
 */
package com.mitator.signstandardsdk.ui.presenter;

import android.os.Bundle;

import com.mitator.signstandardsdk.base.presenter.BasePresenter;
import com.mitator.signstandardsdk.http.bean.FileInfo;
import com.mitator.signstandardsdk.http.bean.OrderInfo;
import com.mitator.signstandardsdk.http.bean.PreviewFileParam;
import com.mitator.signstandardsdk.http.bean.SaleServiceAgreement;
import com.mitator.signstandardsdk.http.bean.SignFileParam;
import com.mitator.signstandardsdk.ui.contract.BlankContract;

/**
 * Loads what the entry screen needs; any failure closes it through onError.
 */
public class BlankPresenter extends BasePresenter<BlankContract.IView> implements BlankContract.IPresenter {
    @Override
    public void getOrderInfo(String orderNo) {
        // The first and third request arguments are sent as empty strings, and only the order
        // number varies.
        request(service -> service.getOrderInfo("", orderNo, ""), data -> {
            OrderInfo orderInfo = parse(data, OrderInfo.class);
            if (orderInfo == null) {
                // A reply that parses to null is treated as a missing order.
                mView.onError("订单不存在");
            } else {
                mView.getOrderInfo(orderInfo);
            }
        });
    }

    @Override
    public void getSaleServiceAgreement(String orderNo, Bundle bundle) {
        // The parsed agreement goes to the view without a null check. The Bundle passes through
        // unchanged.
        request(service -> service.getSaleServiceAgreement(orderNo),
                data -> mView.getSaleServiceAgreement(bundle, parse(data, SaleServiceAgreement.class)));
    }

    @Override
    public void selectFile(SignFileParam signFileParam) {
        // The file id and sign type come from the param, which is then handed to the view with the
        // file.
        request(service -> service.selectFile(signFileParam.getFileId(), signFileParam.getSignType()), data -> {
            FileInfo fileInfo = parse(data, FileInfo.class);
            if (fileInfo == null) {
                mView.onError("文件不存在");
            } else {
                mView.selectFile(fileInfo, signFileParam);
            }
        });
    }

    @Override
    public void getPrivewFileUrl(PreviewFileParam param) {
        // The reply is turned into text with String.valueOf and passed on with the param's button
        // text and title.
        request(service -> service.getPreviewUrl(param.getBucketName(), param.getObjectKey()),
                data -> mView.getPrivewFileUrlSuccess(String.valueOf(data), param.getBtnText(), param.getTitle()));
    }

    @Override
    protected void onFailure(String msg) {
        // The view may already be detached when a request fails, so it is checked before use.
        if (mView != null) {
            mView.onError(msg);
        }
    }
}
