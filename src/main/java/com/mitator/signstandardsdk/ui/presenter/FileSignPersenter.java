/*
 * Sends one file's signature with the signer's details and gives the view the signed file the
 * service returns. When no ip is given, the device's own IPv4 address is sent.
 */
package com.mitator.signstandardsdk.ui.presenter;

import com.mitator.signstandardsdk.base.presenter.BasePresenter;
import com.mitator.signstandardsdk.http.bean.FileInfo;
import com.mitator.signstandardsdk.ui.contract.FileSignContract;
import com.mitator.signstandardsdk.utils.DeviceUtils;

/**
 * Sends a file's signature; the service answers with the signed file.
 */
public class FileSignPersenter extends BasePresenter<FileSignContract.IView> implements FileSignContract.IPresenter {
    @Override
    public void signFile(String fileId, String signType, String signPictureBase64, String userNo, String name,
                         String idCard, String mobile, String ip) {
        String address = ip == null || ip.isEmpty() ? DeviceUtils.getIPAddress() : ip;
        // The third request argument is always an empty string.
        request(service -> service.signFile(fileId, signType, "", signPictureBase64, userNo, name, idCard, mobile, address),
                data -> mView.saveFileSuccess(parse(data, FileInfo.class)));
    }
}
