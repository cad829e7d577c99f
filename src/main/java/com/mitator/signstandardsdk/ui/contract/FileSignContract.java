/*
 * Pairs the single-file signing screen with its presenter, which returns the signed file.
 */
package com.mitator.signstandardsdk.ui.contract;

import com.mitator.signstandardsdk.base.presenter.IBasePresenter;
import com.mitator.signstandardsdk.base.view.IBaseLoadingDialogView;
import com.mitator.signstandardsdk.http.bean.FileInfo;

/**
 * Signing a single file.
 */
public interface FileSignContract {
    interface IView extends IBaseLoadingDialogView {
        void saveFileSuccess(FileInfo fileInfo);
    }

    interface IPresenter extends IBasePresenter<IView> {
        /**
         * An empty or null ip is replaced by the device's IPv4 address in FileSignPersenter.
         */
        void signFile(String fileId, String signType, String signPictureBase64, String userNo, String name,
                      String idCard, String mobile, String ip);
    }
}
