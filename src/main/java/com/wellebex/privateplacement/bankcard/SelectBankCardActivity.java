/*
 * Lets the user pick, or be assigned, the bank card for a fund order and then submits that order.
 * onCreate reads the order from the intent's "Data" JSON, and onResume reloads the user's bank
 * cards on every return. The reload either locks the card whose trade account matches the order or
 * leaves the user to choose one in a picker dialog. Confirm is gated by a face-recognition time
 * window and an 800 ms debounce, re-reads the order status, then calls confirm(), which submits
 * straight through FundSubmitHelper or first opens an account with product matching. The shared
 * state is the chosen card, the card list, the order bean and the lazily created loading dialog
 * and helper.
 */
package com.wellebex.privateplacement.bankcard;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.wellebex.privateplacement.PrivatePlacement;
import com.wellebex.privateplacement.R;
import com.wellebex.privateplacement.appropriateness.PrivatePlacementAlertDialog;
import com.wellebex.privateplacement.base.HandlerHelper;
import com.wellebex.privateplacement.base.PrivatePlacementBaseActivity;
import com.wellebex.privateplacement.beans.CrmOrderDetail;
import com.wellebex.privateplacement.beans.FundOnLineBankAccountData;
import com.wellebex.privateplacement.beans.FundOnLineOpenAccountAndProductMatch;
import com.wellebex.privateplacement.beans.FundOnLineQueryPreofaccobank;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpCallback;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpUtils;
import com.wellebex.privateplacement.tools.PrivatePlacementTools;
import com.wellebex.privateplacement.widget.PrivatePlacementSelectDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 选择银行卡   ------------------》基金下单
 */

public class SelectBankCardActivity extends PrivatePlacementBaseActivity implements View.OnClickListener {

    /**
     * Order being placed, parsed in onCreate; its order number, trade account, bank account, fund
     * codes and share fields feed every later step.
     */
    CrmOrderDetail.DataBean mDataBean;

    TextView mBankCard;
    TextView mConfirm;
    /**
     * Cards from the latest query, replaced on each onResume and null until the first answer
     * arrives.
     */
    List<FundOnLineBankAccountData> fundOnLineBankAccountDataList;

    /**
     * Set by the picker, by the locked-card match or by the label check; confirm() goes no further
     * while it is null.
     */
    FundOnLineBankAccountData mFundOnLineBankAccountData;//当前选择的银行卡

    /**
     * Always empty; handed to the picker when no cards are loaded.
     */
    private List<FundOnLineBankAccountData> emptyList = new ArrayList<>();
    private IdentifyingDialog mIdentifyingDialog;//提示加载框
    private FundSubmitHelper mFundSubmitHelper;
    /**
     * Uptime of the last accepted Confirm tap, used for the 800 ms debounce.
     */
    private long lastClickTime = 0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bank_card);
        setTitle("选择银行卡");
        String mData = getIntent().getStringExtra("Data");
        // Gson returns null for a null string, so a missing extra leaves the bean null.
        mDataBean = PrivatePlacementOkHttpUtils.getGson().fromJson(mData, CrmOrderDetail.DataBean.class);

        mBankCard  = (TextView) findViewById(R.id.bank_card);
        mConfirm  = (TextView) findViewById(R.id.confirm);

        mConfirm.setClickable(false);

        mBankCard.setOnClickListener(this);
        findViewById(R.id.no_bank_card_go_add).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bank_card) {//显示银行卡
                showSelectBankCardDialog();
        } else if (id == R.id.no_bank_card_go_add) {//添加到
                // Opens the SMS-authentication screen; when the user comes back, onResume reloads
                // the card list.
                startActivity(new Intent(this, SMSAuthenticationActivity.class));
        } else if (id == R.id.confirm) {//确定

                // Goes on only when a face check is stored and lies within face_time seconds, e.g.
                // face_time "300" allows 300000 ms. A stored time of 0 counts as no check and
                // shows the timeout dialog.
                if(PrivatePlacement.getParams() != null && 0 != PrivatePlacementTools.Getlast_face_recognition() && (System.currentTimeMillis() - PrivatePlacementTools.Getlast_face_recognition() <= Long.valueOf(PrivatePlacement.getParams().face_time) * 1000)){

                long currentclickTime = SystemClock.uptimeMillis() ;
                // Taps within 800 ms of the last accepted one are dropped, so one press cannot
                // send two status reads and two submissions.
                if(currentclickTime - lastClickTime > 800){
                    lastClickTime = currentclickTime ;
                    // Re-reads the order so its current status decides whether to submit at all.
                    PrivatePlacementOkHttpUtils.crmOrderDetail(mDataBean.getOrder_no(), new PrivatePlacementOkHttpCallback<CrmOrderDetail>() {
                        @Override
                        public Class<CrmOrderDetail> getClassType() {
                            return CrmOrderDetail.class;
                        }

                        @Override
                        public void onSuccess(CrmOrderDetail crmOrderDetail) {
                            // Any of these six status codes closes the screen without submitting;
                            // every other status goes on to confirm().
                            if("24".equals(crmOrderDetail.getData().getStatus()) || "26".equals(crmOrderDetail.getData().getStatus()) || "28".equals(crmOrderDetail.getData().getStatus()) || "50".equals(crmOrderDetail.getData().getStatus()) || "60".equals(crmOrderDetail.getData().getStatus()) || "70".equals(crmOrderDetail.getData().getStatus())) {
                                HandlerHelper.runOnUIThread(() -> {
                                    finish();
                                });
                            } else {
                                HandlerHelper.runOnUIThread(() -> confirm());
                            }
                        }

                        @Override
                        public void onFailure(String error) {

                            // A failed status read still goes on to confirm(), so a network error
                            // here does not block the order.
                            HandlerHelper.runOnUIThread(SelectBankCardActivity.this::confirm);
                        }
                    });
                }

                }else {//超时提示，确定后关闭页面

                    // The dialog cannot be cancelled and its one button closes the screen, so the
                    // user has to leave and redo face recognition.
                    final AlertDialog.Builder normalDialog =
                            new AlertDialog.Builder(this);
                    normalDialog.setPositiveButton(  "确定",
                            (dialog, which) -> {

                                finish();

                            });
                     AlertDialog dialog = normalDialog.create();

                    TextView titleView = new TextView(this);

                    titleView.setText("提示");
                    titleView.setPadding(10, 30, 10, 10);
                    titleView.setGravity(Gravity.CENTER);
                    titleView.setTextSize(18);
                    titleView.setTextColor(Color.BLACK);

                    dialog.setCustomTitle(titleView);
                    dialog.setMessage("系统检测到您操作较长时间,为了保证是您本人操作,如需继续后续操作需要退出后重新进行人脸识别后再继续操作。");
                    dialog.setCancelable(false);
                    dialog.show();
                    // AlertDialog creates its buttons only in show(), so this resizing has to come
                    // after it; it shrinks the button to its text and centres it.
                    LinearLayout.LayoutParams btnParm =  (LinearLayout.LayoutParams) dialog.getButton(DialogInterface.BUTTON_POSITIVE).getLayoutParams();
                    btnParm.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    btnParm.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    btnParm.gravity = Gravity.CENTER;

                }
        }

    }

    //查询银行卡信息
    private void queryBankCard() {

        PrivatePlacementOkHttpUtils.queryPreofaccobank(new PrivatePlacementOkHttpCallback<FundOnLineQueryPreofaccobank>() {
            @Override
            public Class<FundOnLineQueryPreofaccobank> getClassType() {
                return FundOnLineQueryPreofaccobank.class;
            }

            @Override
            public void onSuccess(FundOnLineQueryPreofaccobank fundOnLineQueryPreofaccobank) {
                // Only error_no "0" goes on to parse cards; any other value is toasted through
                // onFailure with error_info behind the prefix.
                if ("0".equals(fundOnLineQueryPreofaccobank.getError_no())){
                    String bankAccountData = fundOnLineQueryPreofaccobank.getBank_account_data();//银行卡信息
                    // bank_account_data is itself a JSON array string, so it is parsed a second
                    // time into the card list.
                    fundOnLineBankAccountDataList = PrivatePlacementOkHttpUtils.getGson().fromJson(bankAccountData, new TypeToken<List<FundOnLineBankAccountData>>(){}.getType());

                    // If the order names no bank account, the user picks a card. Otherwise the
                    // card is matched by trade account and locked.
                    // the card label and the confirm button are the main thread's (this answer comes on OkHttp's)
                    HandlerHelper.runOnUIThread(() -> {
                    if(mDataBean.getVc_bankacco() == null || mDataBean.getVc_bankacco().isEmpty()){

                        // A label with text is checked against the refreshed list. The prompt text
                        // also has length, so once reset, every later refresh takes this path,
                        // matches no card and resets again.
                        if(mBankCard.getText().toString().length() > 0){

                            /**
                             * 校验
                             */
                            boolean isAdd = true;

                            // Builds each card's label in the picker's "number（account）" format
                            // and stops at the first one equal to the shown text.
                            for (FundOnLineBankAccountData bankAccountData1 : fundOnLineBankAccountDataList) {
                                String bankName = bankAccountData1.getBank_account();

                                mFundOnLineBankAccountData = bankAccountData1;

                                String bankText = String.format("%s（%s）", bankAccountData1.getBank_no_value(), bankName);
                                if(mBankCard.getText().toString().equals(bankText)){
                                    isAdd = false;
                                    break;
                                }

                            }
                            // No card matches the shown label, so the label returns to the prompt
                            // and Confirm is disabled until a new pick.
                            if(isAdd){

                                mBankCard.setText("请选择银行卡");
                                mBankCard.setTextColor(getResources().getColor(R.color._333333));
                                mBankCard.setClickable(true);
                                mConfirm.setClickable(false);
                                mConfirm.setBackground(getResources().getDrawable(R.drawable.shape_private_placement_search_department_title_edit));
                            }

                        }else {

                            mBankCard.setText("请选择银行卡");
                            mBankCard.setTextColor(getResources().getColor(R.color._333333));
                            mBankCard.setClickable(true);
                            mConfirm.setClickable(false);
                            mConfirm.setBackground(getResources().getDrawable(R.drawable.shape_private_placement_search_department_title_edit));
                        }
                    }else {
                        // Here isAdd records whether any card matched the order's trade account.
                        boolean isAdd = false;

                        for (FundOnLineBankAccountData bankAccountData1 : fundOnLineBankAccountDataList) {

                            // Cards with a null trade account are skipped; the first whose trade
                            // account equals the order's c_tradeacco is locked in with a grey,
                            // unclickable label and an enabled Confirm.
                            if(bankAccountData1.getTrade_account() != null && bankAccountData1.getTrade_account().equals(mDataBean.getC_tradeacco())){

                                FundOnLineBankAccountData finalBankAccountData1 = bankAccountData1;
                                HandlerHelper.runOnUIThread(() -> {
                                    String bankName = finalBankAccountData1.getBank_account();

                                    mFundOnLineBankAccountData = finalBankAccountData1;

                                    mBankCard.setText(String.format("%s（%s）", finalBankAccountData1.getBank_no_value(), bankName));
                                    mBankCard.setTextColor(getResources().getColor(R.color._BEBEBE));
                                    mBankCard.setClickable(false);
                                    mConfirm.setClickable(true);
                                    mConfirm.setBackground(getResources().getDrawable(R.drawable.shape_private_placement_button));

                                });

                                isAdd = true;
                                break;

                            }

                        }
                        // No card carries the order's trade account: the error is toasted and the
                        // label reopens for a manual pick.
                        if(!isAdd){

                            HandlerHelper.runOnUIThread(() -> onFailure("[账户系统]未查询到CRM返回的银行卡号"));
                            mBankCard.setText("请选择银行卡");
                            mBankCard.setTextColor(getResources().getColor(R.color._333333));
                            mBankCard.setClickable(true);
                            mConfirm.setClickable(false);
                            mConfirm.setBackground(getResources().getDrawable(R.drawable.shape_private_placement_search_department_title_edit));
                        }
                    }
                    });

                } else {
                    HandlerHelper.runOnUIThread(() -> onFailure("[账户系统]" + fundOnLineQueryPreofaccobank.getError_info()));
                }
            }

            @Override
            public void onFailure(String message) {
                // Network and parse failures, and the error paths above, all end as a short toast.
                HandlerHelper.runOnUIThread(() -> Toast.makeText(SelectBankCardActivity.this, message, Toast.LENGTH_SHORT).show());
            }
        });

    }

    /**
     * 选择银行卡对话框
     */
    private void showSelectBankCardDialog() {
        // With no list yet, or an empty one, the picker opens with no entries.
        if(fundOnLineBankAccountDataList == null || fundOnLineBankAccountDataList.isEmpty()){
            HandlerHelper.runOnUIThread(this::showNoBankCardView);
        }else {
            HandlerHelper.runOnUIThread(() -> showBankCard(fundOnLineBankAccountDataList));
        }
    }

    private void showBankCard(List<FundOnLineBankAccountData> dataList){

        List<String> bankCardTexts = new ArrayList<>();

        for(FundOnLineBankAccountData accountData : dataList){
            bankCardTexts.add(String.format("%s（%s）", accountData.getBank_no_value(), accountData.getBank_account()));
        }

        // Preselects the entry equal to the label's text; the index is -1 when the label shows the
        // prompt or text for no loaded card.
        int index = bankCardTexts.indexOf(mBankCard.getText());

        new PrivatePlacementSelectDialog.Builder(SelectBankCardActivity.this)
                .setTitle("选择银行卡")
                .setArray(bankCardTexts)
                .setSelect(index)
                .setOnItemSelectListener(((dialog, which)-> {

                    // which indexes dataList and bankCardTexts alike, since both were filled in
                    // the same order.
                    mFundOnLineBankAccountData = dataList.get(which);

                    mBankCard.setText(bankCardTexts.get(which));

                    mConfirm.setClickable(true);
                    mConfirm.setBackground(getResources().getDrawable(R.drawable.shape_private_placement_button));
                    dialog.dismiss();
                }))
                .show();
    }

    /**
     * 没有绑定银行卡，选择银行卡
     */
    private void showNoBankCardView() {
        showBankCard(emptyList);
    }

    /**
     * 1.开户
     * 2.下订单
     */
    final void confirm(){

        if(mFundOnLineBankAccountData == null){
            Toast.makeText(SelectBankCardActivity.this, "请选择银行卡", Toast.LENGTH_SHORT).show();
            return;
        }
        String tradeAccount = mFundOnLineBankAccountData.getTrade_account();

        // A non-empty trade account not starting with "*" is used as it is. An empty one, or one
        // like "*1234", goes through account opening first, which supplies the trade account for
        // the order.
        if (!TextUtils.isEmpty(tradeAccount) && !tradeAccount.startsWith("*")) {

            fundSubmit(tradeAccount, mDataBean);

        }else {
            // The loading dialog stays up until account opening succeeds or fails.
            showLoadingView();
            fundOnLineOpenAccountAndProductMatch (mDataBean, mFundOnLineBankAccountData);
        }

    }

    private void showLoadingView() {

        if (mIdentifyingDialog == null) {

            mIdentifyingDialog = new IdentifyingDialog(SelectBankCardActivity.this, false);

        }

        // The tip is set before the showing check, so a dialog already on screen gets the same
        // text.
        mIdentifyingDialog.setTips("请等待");

        if (mIdentifyingDialog.isShowing()) {
            return;
        }

        mIdentifyingDialog.show();

    }

    /**
     * Dismisses and drops the dialog, so the next showLoadingView builds a new one; a second call
     * finds null and does nothing.
     */
    final void closemLoadingView(){
        if (mIdentifyingDialog != null) {
            mIdentifyingDialog.dismiss();
            mIdentifyingDialog = null;
        }
    }

    /**
     * 下单
     * @param tradeAccount 交易账号
     * @param mDataBean 后台返回的CRM信息
     */
    final void fundSubmit(String tradeAccount, CrmOrderDetail.DataBean mDataBean){

        // The helper is built once and reused for later submissions from this screen.
        createHelper();
        mFundSubmitHelper.fundQuoteQuery(tradeAccount, mDataBean);

    }



    /**
     * 开户并产品匹配
     * @param mDataBean 后台返回的CRM信息
     * @param mFundOnLineBankAccountData 当前选择的银行卡
     */
    private void fundOnLineOpenAccountAndProductMatch (CrmOrderDetail.DataBean mDataBean, FundOnLineBankAccountData mFundOnLineBankAccountData){

        String tacode = mDataBean.getC_tacode();
        String fundcode = mDataBean.getC_tafundcode();
        String bankno = mFundOnLineBankAccountData.getBank_no();
        String bankname = mFundOnLineBankAccountData.getBank_name();
        String bankacco = mFundOnLineBankAccountData.getBank_account();
        // holding is always sent empty.
        String holding = "";

        float f_realshares = 0;

        // f_frozenshares holds the order's f_realshares text.
        String f_frozenshares = mDataBean.getF_realshares();
        try {
            // A null or non-numeric value throws and is ignored, leaving 0.
            f_realshares = Float.parseFloat(f_frozenshares);
        } catch (Exception ignored) {

        }

        // e.g. "100.5" gives flag "1"; "0", "-3", "abc" or null give "0".
        String flowFlag = f_realshares > 0 ? "1" : "0";

        String confirm_type = mDataBean.getConfirm_type();

        PrivatePlacementOkHttpUtils.fundOnLineOpenAccountAndProductMatch(tacode, fundcode, bankno, bankname, bankacco, holding, flowFlag, confirm_type, new PrivatePlacementOkHttpCallback<FundOnLineOpenAccountAndProductMatch>() {
            @Override
            public Class<FundOnLineOpenAccountAndProductMatch> getClassType() {
                return FundOnLineOpenAccountAndProductMatch.class;
            }

            @Override
            public void onSuccess(FundOnLineOpenAccountAndProductMatch match) {
                if ("0".equals(match.getError_no())) {

                    String tradeAccount = match.getTradeAccount();
                    // A success code without a trade account counts as failure; onFailure closes
                    // the loading dialog and toasts on the UI thread.
                    if(TextUtils.isEmpty(tradeAccount)){

                        onFailure("[账户系统]开户失败！请稍后再试");

                    }else {

                        // The loading dialog is closed before the order step starts its own flow; both
                        // touch dialogs, so they run on the UI thread (this answer arrives on OkHttp's).
                        HandlerHelper.runOnUIThread(() -> {
                            closemLoadingView();
                            fundSubmit(tradeAccount, mDataBean);
                        });

                    }

                }else {

                    // A non-zero error_no takes the same failure path with the server's
                    // error_info.
                    onFailure("[账户系统]"+match.getError_info());
                }
            }

            @Override
            public void onFailure(String error) {

                HandlerHelper.runOnUIThread(() ->{
                    closemLoadingView();
                    Toast.makeText(SelectBankCardActivity.this, error, Toast.LENGTH_SHORT).show();
                });
            }
        });

    }


    void showSubmitFailureDialog(){
        new PrivatePlacementAlertDialog.Builder(this)
                .setTitleDrawable(R.drawable.private_placement_icon_dialog_failure)
                .setMessage("信息提交失败，请稍后再试")
                .setButtonText("确认", null)
                .setCancelVisibility(false)
                .show();
    }


    void showSubmitSuccessDialog() {
        new PrivatePlacementAlertDialog.Builder(this)
                .setTitleDrawable(R.drawable.private_placement_icon_dialog_binding_success)
                .setMessage("信息提交成功，请留意审核进度")
                .setButtonText("确认", (d, w) -> {
                    d.dismiss();
                    // Hands result code 20005 back to the caller before the screen closes.
                    setResult(20005);

                    finish();
                })
                .setCancelVisibility(false)
                .show();
    }

    private void createHelper(){

        if(mFundSubmitHelper == null){
            mFundSubmitHelper =  new FundSubmitHelper(this);
        }

    }

    /**
     * Returns the card currently chosen, or null if none is set.
     */
    public FundOnLineBankAccountData getmFundOnLineBankAccountData() {
        return mFundOnLineBankAccountData;
    }

    public CrmOrderDetail.DataBean getmDataBean() {
        return mDataBean;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so cards added on another
        // screen show up here.
        queryBankCard();
    }
}
