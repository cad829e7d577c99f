/*
 * Lists what the entry screen and its presenter exchange: order loading, the sale service
 * agreement, the file to sign and the preview address. Each load in the presenter ends in one of
 * the view's results or in onError.
 */
package com.mitator.signstandardsdk.ui.contract;

import com.mitator.signstandardsdk.base.presenter.IBasePresenter;
import com.mitator.signstandardsdk.base.view.IBaseLoadingDialogView;
import android.os.Bundle;

import com.mitator.signstandardsdk.http.bean.FileInfo;
import com.mitator.signstandardsdk.http.bean.OrderInfo;
import com.mitator.signstandardsdk.http.bean.PreviewFileParam;
import com.mitator.signstandardsdk.http.bean.SaleServiceAgreement;
import com.mitator.signstandardsdk.http.bean.SignFileParam;

/**
 * The entry screen: loads the order (or the file to sign, or the file to preview) and picks the next screen.
 */
public interface BlankContract {
    interface IView extends IBaseLoadingDialogView {
        void getOrderInfo(OrderInfo orderInfo);

        void onError(String info);

        /**
         * The Bundle is the one given to the presenter, handed back unchanged.
         */
        void getSaleServiceAgreement(Bundle bundle, SaleServiceAgreement saleServiceAgreement);

        void selectFile(FileInfo fileInfo, SignFileParam signFileParam);

        /**
         * info is the preview address as text, passed on with the button text and title from the
         * request.
         */
        void getPrivewFileUrlSuccess(String info, String btnText, String title);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getOrderInfo(String orderNo);

        void getSaleServiceAgreement(String orderNo, Bundle bundle);

        void selectFile(SignFileParam signFileParam);

        void getPrivewFileUrl(PreviewFileParam param);
    }
}
