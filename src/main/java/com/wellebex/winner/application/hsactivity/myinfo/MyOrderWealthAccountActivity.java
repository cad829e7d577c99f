/*
 * Lets a logged-in user book a wealth account opening by entering a name, requesting an SMS code
 * for the session's mobile number, and submitting that code. Tapping the get-code view posts a
 * code request and, on an HTTP success, starts a countdown on that view. Tapping the bind button
 * in the unsubmitted state checks the inputs, verifies the code with a GET request, and on success
 * posts the booking as JSON to a configured CRM address. Network callbacks hand UI work back
 * through the shared handler, whose message 22 shows the result dialog; that dialog's
 * purchase-success callback closes the screen.
 */
package com.wellebex.winner.application.hsactivity.myinfo;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.UnifiedAccountView;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.application.widget.DialogView;
import com.wellebex.winner.model.BindAccountModel;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.userinfo.FailureCallback;
import com.wellebex.winner.userinfo.ServerAddr;
import com.wellebex.winner.userinfo.TimeCount;
import com.wellebex.winner.userinfo.utils.ToastHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MyOrderWealthAccountActivity extends AbstractActivity implements
        View.OnClickListener {

    /**
     * Values for currentState, which the bind button checks to choose between retrying, closing or
     * submitting.
     */
    public static final int STATE_SUBMITING = 0;
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_UNSUBMIT = 3;
    AlertDialog dialog;
    private Button bindBtn;
    private EditText nameEdit;
    private EditText idEdit;
    private EditText codeEdit;
    private String idStr;
    String name;
    private String code;
    DialogView dialogView;
    private String fundAccount;
    TimeCount mTimeCount;

    /**
     * Zero until the first code request succeeds, then 1, so later countdowns get a different
     * label.
     */
    int mTimeCountnum = 0;
    /**
     * 登录所用的手机号码
     */
    private String teltephontStr;
    private int currentState = STATE_UNSUBMIT;
    TextView getCodeTv;
    /**
     * Built as a field, so it runs on the thread that creates the activity. Network callbacks send
     * message 22 here after a successful booking to show dialogView; any other message is ignored.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // 预约成功
                case 22:
                    dialogView.show();
                    break;
                default:
                    break;
            }
        };

    };

    /**
     * Binds the views and fills the second field with the session's mobile number rather than an
     * ID. Of all the dialog callbacks, only orderBuySuccess has an effect: it finishes the
     * activity.
     */
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.my_order_wealth_open_account);

        teltephontStr = WinnerApplication.getInstance().getUserInfo().getMobileTel();
        nameEdit = (EditText) findViewById(R.id.myinfo_bind_name_edit);
        idEdit = (EditText) findViewById(R.id.myinfo_bind_id_edit);
        codeEdit = (EditText) findViewById(R.id.myinfo_bind_code_edit);
        getCodeTv = (TextView) findViewById(R.id.myinfo_bind_get_code);
        bindBtn = (Button) findViewById(R.id.myinfo_bind_btn);
        getCodeTv.setOnClickListener(this);
        bindBtn.setOnClickListener(this);
        idEdit.setText(teltephontStr);
        dialogView = new DialogView(MyOrderWealthAccountActivity.this, "3");
        // When an account is already bound, the name comes from the first entry of the
        // bound-account list and focus moves to the second field.
        if (Tool.hasBindAccount()) {
            BindAccountModel data = WinnerApplication.bindAccountList.get(0);
            nameEdit.setText(data.getClientName());
            idEdit.requestFocus();
        }
        dialogView.setClickCallBack(new DialogView.DialogClickCallBack() {

            @Override
            public void selectedAssistant() {

            }

            @Override
            public void cancleUpdateEmail() {

            }

            @Override
            public void bindAccount() {
            }

            @Override
            public void forwardUpdateEmail() {
            }

            @Override
            public void makeProperties() {
            }

            @Override
            public void orderBuy() {
            }

            @Override
            public void orderBuySuccess() {
                finish();
            }

        });
    }

    @Override
    protected void onResume() {

        super.onResume();

    }

    /**
     * Handles the get-code and bind views, which are the only views registered with this listener.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // 获取验证码
            case R.id.myinfo_bind_get_code:
                name = nameEdit.getText().toString();
                idStr = idEdit.getText().toString();
                // Only checks that the field is not empty. The request below sends teltephontStr,
                // not the text of this field.
                if (idStr.length() == 0) {
                    FutureTradeDialog.getInstance().createDialog(MyOrderWealthAccountActivity.this, 8, "请输入身份证号码");
                    FutureTradeDialog.getInstance().show();
                    return;
                }
                if ("".equals(name)) {
                    FutureTradeDialog.getInstance().createDialog(MyOrderWealthAccountActivity.this, 8, "请输入名称");
                    FutureTradeDialog.getInstance().show();
                    return;
                }
                // business_type "0" matches the value that checkSafetyNum sends, so the code is
                // requested and checked under the same business type.
                HashMap<String, String> params = new HashMap<>(5);
                params.put("business_type", "0");
                params.put("mobile_tel", teltephontStr);
                params.put("channel", Tool.getChannel());
                params.put("channel_name",getResources().getString(R.string.app_name));
                OkHttpUtils.postForm(ServerAddr.verifyNumServer, params, new FailureCallback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        super.onFailure(call, e);
                        Tool.showToast("请求失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The countdown starts only on an HTTP success. It is posted to the
                        // handler because this callback does not run on the thread that created
                        // the views.
                        if (response.isSuccessful()) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The first successful request passes one label to TimeCount
                                    // and every later one passes another. A new TimeCount is
                                    // created each time, replacing the field.
                                    if (mTimeCountnum == 0) {
                                        mTimeCount = new TimeCount();
                                        mTimeCount.setTextView(getCodeTv, "获取验证码");
                                        mTimeCount.execute();
                                    } else {
                                        mTimeCount = new TimeCount();
                                        mTimeCount.setTextView(getCodeTv, "重新获取");
                                        mTimeCount.execute();
                                    }
                                    mTimeCountnum = 1;
                                }
                            });
                            ToastHelper.showGetVerifyNum();
                        }
                        // Called for both successful and failed responses.
                        super.onResponse(call, response);
                    }
                });
                break;
            // 绑定按钮
            case R.id.myinfo_bind_btn:

                // FAILED goes back to UNSUBMIT, so the next tap submits again. SUCCESS resets
                // UnifiedAccountView.accountState to 0 and closes the screen. Only UNSUBMIT reads
                // the inputs and sends anything.
                if(currentState == STATE_FAILED){
                    changeState(STATE_UNSUBMIT);
                }else if(currentState==STATE_SUCCESS){
                    UnifiedAccountView.accountState = 0;
                    finish();
                }else if(currentState==STATE_UNSUBMIT){
                    idStr = idEdit.getText().toString();
                    name = nameEdit.getText().toString();
                    code = codeEdit.getText().toString();

                    // Each failed check shows a dialog and breaks out of the switch, so nothing is
                    // sent. The checks run in order: name, session mobile number, code.
                    if ("".equals(name)) {
                        FutureTradeDialog.getInstance().createDialog(MyOrderWealthAccountActivity.this, 8, "姓名不能为空");
                        FutureTradeDialog.getInstance().show();
                        break;
                    }

                    if (Tool.isEmpty(teltephontStr)) {
                        FutureTradeDialog.getInstance().createDialog(MyOrderWealthAccountActivity.this, 8, "请获取验证码");
                        FutureTradeDialog.getInstance().show();
                        break;
                    }

                    if ("".equals(code)) {
                        FutureTradeDialog.getInstance().createDialog(MyOrderWealthAccountActivity.this, 8, "请输入验证码");
                        FutureTradeDialog.getInstance().show();
                        break;
                    }

                    // Verifies the code first. The booking itself is sent only from the success
                    // branch of checkSafetyNum.
                    checkSafetyNum(code);

                }
        }
    }

    /**
     * Sends the mobile number, the code and the same business type and channel as the code request
     * as a GET with a form content-type header. Any HTTP success counts as a valid code and leads
     * to binding with the name field read at click time. Any other status shows an error toast.
     */
    private void checkSafetyNum(String code){
        HashMap<String, String> params = new HashMap<String, String>();
        HashMap<String, String> headers = new HashMap<String, String>();
        params.put("mobile_tel", teltephontStr);
        params.put("auth_check_code", code);
        params.put("business_type", "0");
        params.put("channel", Tool.getChannel());
        headers.put("content_type", "application/x-www-form-urlencoded");
        OkHttpUtils.getWithHeaders(ServerAddr.checkVerifyNumServer, params, headers, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Tool.showToast("请求失败，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if(response.isSuccessful()){
                    //预约
                    binding(name);
                }else {
                    Tool.showToast("验证码校验错误!");
                }
                // Closes the response on both branches, because this path never reads the body.
                response.close();
            }
        });


    }


    /**
     * Posts {c_name, c_type "1"} to the CRM address stored under the config key
     * yalc_crm_http_address, with the session mobile number passed through Tool.encode as a
     * header. The query map stays empty.
     */
    final void binding(String name) {
        HashMap<String, String> params = new HashMap<String, String>();
        HashMap<String, String> headers = new HashMap<String, String>();
        String address = WinnerApplication.getInstance().getParamConfig()
                .getConfig("yalc_crm_http_address");
        headers.put("mobile_tel", Tool.encode(WinnerApplication.getInstance().getUserInfo().getMobileTel()));
        JSONObject body = new JSONObject();
        body.put("c_name",name);
        body.put("c_type","1");
        OkHttpUtils.postJson(address + "/CustomerInfoController/saveCustomerOrderedForApp", params, headers, body, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Tool.showToast("请求失败，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()){
                    // The body is read and parsed only for HTTP successes. A null parse result
                    // ends the callback without any feedback.
                    JSONObject result = JSON.parseObject(response.body().string());
                    if(result == null){
                        return;
                    }
                    String c_status = result.getString("c_status");
                    // An error return_code takes priority over c_status: its error_info is shown
                    // even though c_status was already read.
                    if ("errorCode".equals(result.getString("return_code"))) {
                        Tool.showToast(result.getString("error_info"));
                        return;
                    }
                    if ("true".equals(c_status)){
                        // "true" shows the success dialog through the handler. "false" means the
                        // booking already exists. Any other value produces no feedback.
                        handler.sendEmptyMessage(22);
                    }else if("false".equals(c_status)){
                        Tool.showToast("您已预约过开户");
                    }
                } else {
                    response.close();
                }
            }
        });
    }

    /**
     * Records the new state. The switch takes no action for any state, so only currentState
     * changes.
     */
    private void changeState(int state) {
        currentState = state;

        switch (state) {
            case STATE_UNSUBMIT:
                break;
        }

    }

    /**
     * The dialog field is assigned before getView runs, so the button listener built there can
     * dismiss it. A tap outside the dialog also cancels it.
     */
    private void showBindDialog(int state) {
        dialog = new AlertDialog.Builder(this, R.style.AlertDialogStyle).create();

        LinearLayout view = getView(state);

        dialog.setView(view, 0, 0, 0, 0);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * STATE_SUCCESS gets the success icon and text, and every other state gets the failure ones.
     * The button in either case resets UnifiedAccountView.accountState to 0, dismisses the dialog
     * and finishes the activity.
     */
    private LinearLayout getView(int state) {
        LinearLayout singleLayout = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.myinfo_bind_result_success, null);
        // 图标
        ImageView icon = (ImageView) singleLayout.findViewById(R.id.bind_icon);
        // 提示信息
        TextView text = (TextView) singleLayout
                .findViewById(R.id.bind_result_text);

        // 按钮
        Button btn = (Button) singleLayout.findViewById(R.id.bind_btn);
        if (state == STATE_SUCCESS) {
            icon.setImageResource(R.drawable.myinfo_bind_success);
            text.setText("恭喜您,绑定成功");
        } else {
            icon.setImageResource(R.drawable.myinfo_bind_fail);
            text.setText("绑定失败,请重试");
        }

        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                UnifiedAccountView.accountState = 0;
                dialog.dismiss();
                finish();
            }
        });
        return singleLayout;
    }

    /**
     * Supplies the screen title shown by the base activity.
     */
    @Override
    public CharSequence getCustomeTitle() {

        return "财富预约开户";
    }

}
