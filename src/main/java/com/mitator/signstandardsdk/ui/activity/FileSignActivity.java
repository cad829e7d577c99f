/*
 * Shows a remote file for preview and drives its signing. The bottom button opens the signature
 * pad with the tag "file_sign". When the pad posts the signature image under that tag, it is sent
 * together with the stored SignFileParam fields to the presenter's signFile. On success the file
 * is reported through Base.callBackListener, and a FinishAcitivtyEvent closes the subscribed
 * screens.
 */
package com.mitator.signstandardsdk.ui.activity;

import android.os.Bundle;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.mitator.signstandardsdk.Base;
import com.mitator.signstandardsdk.R;
import com.mitator.signstandardsdk.event.FinishAcitivtyEvent;
import com.mitator.signstandardsdk.event.HasSignPicEvent;
import com.mitator.signstandardsdk.http.bean.FileInfo;
import com.mitator.signstandardsdk.http.bean.OssRemoteFile;
import com.mitator.signstandardsdk.http.bean.SignFileParam;
import com.mitator.signstandardsdk.ui.contract.FileSignContract;
import com.mitator.signstandardsdk.ui.presenter.FileSignPersenter;
import com.mitator.signstandardsdk.utils.ActivityUtil;
import com.mitator.signstandardsdk.utils.StringUtils;

public class FileSignActivity extends BaseContractPreviewActivity<FileSignContract.IView, FileSignContract.IPresenter> implements FileSignContract.IView {
    /**
     * 文件信息
     */
    private FileInfo mFileInfo;
    /**
     * 文件上传信息
     */
    private SignFileParam mSignFileParam;
    /**
     * 个人签名图片（base64）
     */
    private String mHandSignImagePath;

    @Override
    public void getIntentExtras() {
        super.getIntentExtras();
        // The starting intent must carry extras holding "fileInfo" and "signFileParam" as
        // Serializable values; getExtras returns null when none were added.
        Bundle bundle = getIntent().getExtras();
        mFileInfo = (FileInfo) bundle.getSerializable("fileInfo");
        mSignFileParam = (SignFileParam) bundle.getSerializable("signFileParam");
    }

    @Override
    protected String setToolbarTitle() {
        String title = "文件签署";
        // Falls back to the fixed title when there is no file info or its type name is null.
        if (mFileInfo != null && mFileInfo.getTypeName() != null) {
            title = mFileInfo.getTypeName();
        }
        return title;
    }


    @Override
    public void initView() {
        super.initView();
        // Both objects are needed: FileInfo locates the file to preview, and SignFileParam
        // supplies the fields that signFile sends.
        if (mFileInfo != null && mSignFileParam != null) {
            initViewPaper(new OssRemoteFile(mFileInfo.getBacketName(), mFileInfo.getObjectKey(),
                    StringUtils.stringToInt(this, mFileInfo.getPdfPage())));
        } else {
            // With either one missing, error code 2 is reported to the host callback, and the
            // finish event closes this screen and any other subscriber.
            Base.callBackListener.onError(2, "订单数据异常");
            RxBus.get().post(new FinishAcitivtyEvent());
        }
        setMybackListener("文件");
    }

    @Override
    public void backClick() {
        // The toolbar back button and the system back key both open the same confirmation dialog
        // instead of closing at once.
        showBackDialog("");
    }

    @Override
    public void onBackPressedSupport() {
        showBackDialog("");
    }


    @Override
    public void setButtonIsVisible(boolean visible) {
        super.setButtonIsVisible(visible);
    }

    @Override
    public FileSignContract.IPresenter initPresenter() {
        return new FileSignPersenter();
    }

    @Override
    public void setFootTips() {

    }


    /**
     * 关闭activity
     */
    @Subscribe
    public void finishActivity(FinishAcitivtyEvent event) {
        finish();
    }

    @Override
    protected boolean rxBusRegist() {
        // Returns true, matching the @Subscribe handlers in this class that listen for
        // FinishAcitivtyEvent and the tagged signature event.
        return true;
    }

    @Subscribe(
            tags = {
                    @Tag("file_sign")
            }
    )
    public void onHasSignPicEvent(HasSignPicEvent event) {
        // Receives only events posted with the "file_sign" tag, which toPanelActivity passes to
        // the pad as its "rxbug_tag".
        mHandSignImagePath = event.getPicbase64();
        mPresenter.signFile(mSignFileParam.getFileId(), mSignFileParam.getSignType(), mHandSignImagePath, mSignFileParam.getUserNo(), mSignFileParam.getName(), mSignFileParam.getIdCard(), mSignFileParam.getMobile(), "");
    }

    @Override
    public void onClickBottomBtnEvent() {
        toPanelActivity();
    }

    private void toPanelActivity() {
        Bundle bundle = new Bundle();
        // These keys match the ones ContractWebviewPanelActivity reads; the title and content set
        // its confirmation dialog text.
        bundle.putString("rxbug_tag", "file_sign");
        bundle.putString("title", "文件签署");
        String tips = getString(R.string.contract_webview_panel_dialog_content, "文件");
        bundle.putString("content", tips);
        ActivityUtil.next(this, ContractWebviewPanelActivity.class, bundle, false);
    }

    @Override
    public String setBtnTxt() {
        return "签约文件";
    }

    @Override
    public void saveFileSuccess(FileInfo fileInfo) {
        // The host is told first, and then the finish event closes this screen and the other
        // subscribers.
        Base.callBackListener.signFileSuccess(fileInfo);
        RxBus.get().post(new FinishAcitivtyEvent());
    }
}
