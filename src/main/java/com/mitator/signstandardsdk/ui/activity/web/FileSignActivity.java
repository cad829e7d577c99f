/*
 * Shows one file in the preview web view and signs it with a hand-drawn signature. Intent extras
 * supply a FileInfo (URL and type name) and a SignFileParam (signer details). getIntentExtras must
 * run before setToolbarTitle and initView, because both read these fields. The bottom button opens
 * ContractWebviewPanelActivity with the tag "file_sign". The signature comes back as a
 * HasSignPicEvent on that tag and is sent to the presenter with the signer fields. On
 * saveFileSuccess the host callback receives the saved FileInfo, and a FinishAcitivtyEvent closes
 * each screen subscribed to it, this one included.
 */
package com.mitator.signstandardsdk.ui.activity.web;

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
import com.mitator.signstandardsdk.ui.activity.ContractWebviewPanelActivity;
import com.mitator.signstandardsdk.ui.contract.FileSignContract;
import com.mitator.signstandardsdk.ui.presenter.FileSignPersenter;
import com.mitator.signstandardsdk.utils.ActivityUtil;

public class FileSignActivity extends BaseContractPreviewActivity<FileSignContract.IView, FileSignContract.IPresenter>
         implements FileSignContract.IView {
    /**
     * Holds the latest signature picture from the panel, as returned by getPicbase64.
     */
    private String mHandSignImagePath;
    //文件信息对象
    private FileInfo mFileInfo;
    @Override
    public void getIntentExtras() {
        super.getIntentExtras();
        Bundle bundle = getIntent().getExtras();
        // Both extras are cast without a check; a missing key leaves the field null, which
        // initView treats as bad order data.
        mFileInfo = (FileInfo)bundle.getSerializable("fileInfo");
        mSignFileParam =(SignFileParam)bundle.getSerializable("signFileParam");
    }

    private SignFileParam mSignFileParam;

    @Override
    protected String setToolbarTitle() {
        String title = "文件签署";
        if(mFileInfo!=null&&mFileInfo.getTypeName()!=null){
            title = mFileInfo.getTypeName();
        }
        return title;
    }

    @Override
    public void initView() {
        super.initView();
        // Both objects are needed: FileInfo gives the URL to load and SignFileParam the signer
        // data used when signing. If either is missing, the host gets an error and the finish
        // event closes the screen.
        if (null!=mFileInfo&& null!=mSignFileParam){
            OssRemoteFile file = new OssRemoteFile();
            file.setUrl(mFileInfo.getUrl());
            initWebview(file);
        }else {
            Base.callBackListener.onError(2,"订单数据异常");
            RxBus.get().post(new FinishAcitivtyEvent());
        }
        setMybackListener("文件");
    }

    @Override
    public void backClick() {
        // The toolbar back and the system back both open the confirmation dialog instead of
        // leaving at once.
        showBackDialog("");

    }

    @Override
    public void onBackPressedSupport() {
        showBackDialog("");
    }

    @Override
    public void setFootTips() {

    }

    @Override
    public void setButtonIsVisible( boolean btnTxtVisible) {
        super.setButtonIsVisible( btnTxtVisible);

    }

    @Override
    public FileSignContract.IPresenter initPresenter() {
        return new FileSignPersenter();
    }

    /**
     * Runs for every FinishAcitivtyEvent on the bus, including the ones this class posts itself,
     * so any screen in the flow can close this one.
     */
    @Subscribe
    public void finishActivity(FinishAcitivtyEvent event) {
        this.finish();
    }

    @Subscribe(tags = {@Tag("file_sign")})
    public void onHasSignPicEvent(HasSignPicEvent hasSignPicEvent) {
        mHandSignImagePath = hasSignPicEvent.getPicbase64();
       // Passes the signature picture together with the file id, sign type and signer identity
       // from SignFileParam; the trailing argument is an empty string.
       mPresenter.signFile(mSignFileParam.getFileId(), mSignFileParam.getSignType(),
                mHandSignImagePath, mSignFileParam.getUserNo(), mSignFileParam.getName(), mSignFileParam.getIdCard(), mSignFileParam.getMobile(), "");

    }

    @Override
    public void onClickBottomBtnEvent() {
        toPanelActivity();
    }

    private void toPanelActivity(){
        Bundle bundle =new Bundle();
        // This tag must equal the @Tag on onHasSignPicEvent, or the returned signature never
        // reaches this screen.
        bundle.putString("rxbug_tag","file_sign");
        bundle.putString("title","文件签署");
        bundle.putString("content",getString(R.string.contract_webview_panel_dialog_content,"文件"));
        ActivityUtil.next(this, ContractWebviewPanelActivity.class,bundle,false);
    }

    @Override
    public void saveFileSuccess(FileInfo fileInfo) {
        Base.callBackListener.signFileSuccess(fileInfo);
        RxBus.get().post(new FinishAcitivtyEvent());
    }

    @Override
    public String setBtnTxt() {
        return "签约文件";
    }

    @Override
    protected boolean rxBusRegist() {
        return true;
    }

}
