/*
 * Drives a two-page form that binds a phone-registered user to a trading account through a state
 * machine of unsubmitted, submitting, failed and succeeded. A verification-code request goes out
 * first and its reply starts a countdown on the code button. On submit the fields are validated
 * and the code is checked over HTTP, then a login is posted, then the packet chain 719902 → 869901
 * → 719002 → 719088 → 869902 runs, each reply in mHandler sending the next request. The chain ends
 * in onrevise, which posts the account data over HTTP and shows success or failure. The shared
 * fields idNo, telNo, nameNo, PassWord, clientId and fundAccount carry values from one step to the
 * next.
 */
package com.wellebex.winner.application.hsactivity.register;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsRegOrActivePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.UnifiedAccountView;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.items.BottomDialog;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.network.http.Fc2RequestCallback;
import com.wellebex.winner.network.http.FormRequestCallback;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.DBUtils;
import com.wellebex.winner.tools.Des3Filter;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.IDCardUtil;
import com.wellebex.winner.tools.PhoneStateHelper;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.userinfo.FailureCallback;
import com.wellebex.winner.userinfo.ServerAddr;
import com.wellebex.winner.userinfo.TimeCount;
import com.wellebex.winner.userinfo.utils.ToastHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The activity is its own click listener for the code button, the submit button, the id-type
 * picker and the help text, so every click is routed through onClick by view id.
 */
public class BindingActivity extends AbstractActivity implements
        OnClickListener {

    /**
     * The inputs for the identity number, phone number, name, verification code and password; the
     * phone field is filled from runtime config and disabled in onWellebexCreate.
     */
    private EditText etIdNo;
    private EditText etTelNo;
    private EditText etName;
    private EditText etSafety;
    EditText etPassWord;
    /**
     * The status line under the code field; it reports that a code was sent or whether the code
     * check passed.
     */
    TextView teSafety;
    private ImageView imageView;

    /**
     * The header and pages that changeState swaps: page1 holds the input table and page2 the
     * result view with imageView and info3.
     */
    private LinearLayout mainView, middleContainer, title;
    private TableLayout page1;
    private LinearLayout page2;
    private TextView info1, info2, info3;
    private Button submit;

    /**
     * The values of currentState; changeState sets them, and onClick, onKeyDown and
     * handleLeftHomeButton read them to decide what the submit and back actions do.
     */
    public static final int STATE_SUBMITING = 0; // 提交中
    public static final int STATE_SUCCESS = 1; // 成功
    public static final int STATE_FAILED = 2; // 失败
    public static final int STATE_UNSUBMIT = 3; // 未提交
    /**
     * A snapshot of the verification-code field taken on submit; it is checked for emptiness,
     * while postregister reads the field again itself.
     */
    private String SafetyNo;
    private TextView doubt_text;
    /**
     * Holds the soft keyboards made by Tool.createSoftKeyBoards.
     */
    List<Object> list;
    /**
     * The screen opens in STATE_UNSUBMIT, so the first submit press runs validation rather than
     * finishing.
     */
    private int currentState = STATE_UNSUBMIT;
    /**
     * The app user id from the 719902 reply; it is sent with 869901, 869902 and onrevise and saved
     * as client_id.
     */
    String clientId = "";
    /**
     * Keeps "-" unless an asset row with asset_prop "9" supplies a fund account, and in that case
     * the last such row wins.
     */
    String fundAccount = "-";
    CheckBox confirmRisk;
    private TextView confirm_risk_text;
    private TextView warnText;
    private BottomDialog bottomDialogzj;
    /**
     * strlist holds the display names of the allowed id kinds, and operatorlist the comma-split
     * operator config, whose first three entries are used as operator number, operator password
     * and branch.
     */
    List<String> strlist;
    List<String> operatorlist;
    /**
     * The values read from the form on submit; later steps of the binding chain use them rather
     * than reading the fields again.
     */
    String idNo, telNo, nameNo, PassWord;
    /**
     * Flipped only by the clickable span in setCheckListener, and it only switches the checkbox
     * drawable; submit checks confirmRisk.isChecked() instead.
     */
    boolean isCheckbox;
    TextView id_type;
    Button postSafety;

    /**
     * Hides the inherited search button each time the screen becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        searchBtn.setVisibility(View.GONE);
    }

    /**
     * Wires the views and reads three kinds of config. The id-kind list feeds the picker dialog,
     * the operator list feeds every request packet, and the risk-term URL decides whether the risk
     * checkbox and warning are shown.
     */
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.binding_activity);

        mainView = (LinearLayout) findViewById(R.id.main_view);
        middleContainer = (LinearLayout) findViewById(R.id.middle_container);
        title = (LinearLayout) findViewById(R.id.binding_title);
        info1 = (TextView) findViewById(R.id.info1);
        info2 = (TextView) findViewById(R.id.info2);
        info3 = (TextView) findViewById(R.id.info3);

        page1 = (TableLayout) findViewById(R.id.page1);
        page2 = (LinearLayout) findViewById(R.id.page2);

        etIdNo = (EditText) findViewById(R.id.id_no);

        etTelNo = (EditText) findViewById(R.id.phone_number);
        etName = (EditText) findViewById(R.id.phone_name);
        etSafety = (EditText) findViewById(R.id.safety_number);
        etPassWord = (EditText) findViewById(R.id.id_password);
        teSafety = (TextView) findViewById(R.id.safety_text);
        id_type = (TextView) findViewById(R.id.id_type);
        // 证件类型
        String id_typestr = WinnerApplication.getInstance().getParamConfig().getConfig("future_bind_certificate_type");
        // Each character of the config other than a comma is taken as a one-character id-kind code
        // and mapped to its display name. For example "0,1" yields the names for codes "0" and
        // "1".
        strlist = new ArrayList<>();
        if (id_typestr.length() > 0) {
            for (int i = 0; id_typestr.length() > i; i++) {
                char id_typestr2 = id_typestr.charAt(i);
                if (id_typestr2 != ',') {
                    // A code that Tool.getIdKindNames does not map makes get return null, and
                    // toString then throws during creation.
                    strlist.add(Tool.getIdKindNames().get(String.valueOf(id_typestr2)).toString());
                }
            }
        }


        // A plain comma split, so "a,b,c" gives three entries. The packet builders read indices 0,
        // 1 and 2, so the config needs at least three entries before any request is sent.
        String op_list = WinnerApplication.getInstance().getParamConfig().getConfig("future_level_operator");
        operatorlist = new ArrayList<>();
        if (op_list.length() > 0) {
            for (String op_listr : op_list.split(",")) {
                operatorlist.add(op_listr);
            }
        }

        // One picker dialog holds the id-kind names; the callback set on each id_type click copies
        // the chosen name to the label.
        bottomDialogzj = new BottomDialog(BindingActivity.this, false);
        bottomDialogzj.setItems(strlist);
        // The first configured kind is the default. Its display name goes into both text and tag,
        // because later code maps the tag back to a code with Tool.getIdKindCodes. An empty list
        // makes get(0) throw here.
        id_type.setText(strlist.get(0));
        id_type.setTag(strlist.get(0));
        postSafety = (Button) findViewById(R.id.postSafety);
        postSafety.setOnClickListener(this);
        doubt_text = (TextView) findViewById(R.id.doubt_text);
        doubt_text.setOnClickListener(this);
        submit = (Button) findViewById(R.id.submit);
        imageView = (ImageView) findViewById(R.id.image);

        // The phone number comes from the logged-in runtime config and cannot be edited, so the
        // code request and binding always use the session's mobile number.
        etTelNo.setText(WinnerApplication.getInstance().getRuntimeConfig()
                .getMobileTel());
        etTelNo.setEnabled(false);
        page2.setVisibility(View.GONE);

        submit.setOnClickListener((OnClickListener) this);

        // The arguments 0.8 and 0.2 are passed through to Tool.createSoftKeyBoards; the showing
        // state of mSoftKeyBoard and mSoftKeyBoardForEditText is checked before clicks and the
        // back key.
        list = Tool.createSoftKeyBoards(this, 0.8, 0.2);

        setSoftInputListener();

        confirmRisk = (CheckBox) findViewById(R.id.confirm_risk);
        confirm_risk_text = (TextView) findViewById(R.id.confirm_risk_text);
        // Tapping the risk-term label opens the page registered as "2-7-6" through ForwardUtils,
        // with no extras.
        confirm_risk_text.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ForwardUtils.forward(BindingActivity.this, "2-7-6", (Intent) null);
            }
        });
        warnText = (TextView) findViewById(R.id.warn_text);
        // A non-empty binding_risk_term_url turns the risk confirmation on. The same test in
        // onClick then requires the checkbox to be ticked before binding.
        if (WinnerApplication.getInstance().getParamConfig()
                .getConfig("binding_risk_term_url").length() > 0) {
            confirmRisk.setVisibility(View.VISIBLE);
            warnText.setVisibility(View.VISIBLE);
            confirm_risk_text.setVisibility(View.VISIBLE);
            setListener(warnText);
        }
        // When the runtime flag danger_name is "true", the name and id-number fields are filled
        // from the stored client name and user id.
        if ("true".equals(WinnerApplication.getInstance().getRuntimeConfig()
                .getValue("danger_name"))) {
            etName.setText(WinnerApplication.getInstance().getRuntimeConfig()
                    .getValue("client_name"));
            etIdNo.setText(WinnerApplication.getInstance().getRuntimeConfig()
                    .getValue("user_id"));
        }
    }


    /**
     * Makes the whole checkbox label a clickable span that toggles isCheckbox and the checkbox
     * drawable. Only the change to checked opens the "2-7-6" page.
     */
    private void setCheckListener() {
        SpannableString spannableString = new SpannableString("确认电子交易风险");
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                if (isCheckbox) {
                    isCheckbox = false;
                    confirmRisk.setButtonDrawable(R.drawable.login_not_checked);
                } else {
                    isCheckbox = true;
                    confirmRisk.setButtonDrawable(R.drawable.login_checked);
                    ForwardUtils.forward(BindingActivity.this, "2-7-6", (Intent) null);
                }
            }
        };
        spannableString.setSpan(clickableSpan, 0, "确认电子交易风险".length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        confirmRisk.setText(spannableString);
        confirmRisk.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Builds the warning text and places a clickable span over the document-title segment.
     */
    private void setListener(TextView warn_content) {
        String warn_text = "注意： 您对“电子交易风险”的确认表明您已经理解并将遵守"
                + "《电子交易风险揭示书》" + "的各项条款进行交易操作，同时承担相应的风险并根据相应的服务内容承担对应的收费标准。";
        SpannableString span = new SpannableString(warn_text);
        ClickableSpan innerCodeOnClick = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
            }
        };
        // The span starts where the leading sentence ends and covers exactly the length of the
        // title in brackets, so changing either literal shifts the clickable range.
        span.setSpan(innerCodeOnClick, "注意： 您对“电子交易风险”的确认表明您已经理解并将遵守"
                .length(), "注意： 您对“电子交易风险”的确认表明您已经理解并将遵守"
                .length() + "《电子交易风险揭示书》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        warn_content.setText(span);
        warn_content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Any open custom keyboard is closed first, so a tap on a button also dismisses input. The
     * view id then selects among sending a code, submitting, picking an id kind and showing help.
     */
    @Override
    public void onClick(final View v) {
        if ((mSoftKeyBoard != null && mSoftKeyBoard.isShowing())
                || (mSoftKeyBoardForEditText != null && mSoftKeyBoardForEditText
                .isShowing())) {
            closeMySoftKeyBoard();
        }
        switch (v.getId()) {
            case R.id.postSafety:
                telNo = etTelNo.getText().toString();
                // Only the length is checked: exactly 11 characters, with no digit test.
                if (telNo.length() != 11) {
                    FutureTradeDialog.getInstance().setContent(this, 0,
                            "手机号输入有误，请重新输入");
                    FutureTradeDialog.getInstance().show();
                    break;
                }
                // telNos keeps the number the code was sent to; the 710001 reply shows its last
                // four characters via substring(7).
                telNos = telNo;
                postSafety.setTag("bindactivity");
                Map<String, String> paramMap = new HashMap<>(5);
                paramMap.put("business_type", "0");
                paramMap.put("mobile_tel", telNo);
                paramMap.put("channel", Tool.getChannel());
                paramMap.put("channel_name", getResources().getString(R.string.app_name));
                // The reply arrives in mHandler as function 710001, which updates teSafety and
                // starts the countdown.
                RequestAPI.sendVerifyCode(paramMap, mHandler);
                break;
            case R.id.submit:

                // After a failure, submit becomes "bind again". It restores the risk controls and
                // returns to the input page without clearing the fields.
                if (currentState == STATE_FAILED) {
                    if (WinnerApplication.getInstance().getParamConfig()
                            .getConfig("binding_risk_term_url").length() > 0) {
                        confirmRisk.setVisibility(View.VISIBLE);
                    }
                    confirm_risk_text.setVisibility(View.VISIBLE);
                    changeState(STATE_UNSUBMIT);
                } else {
                    // In the success state submit acts as "enter". It resets
                    // UnifiedAccountView.accountState to 0 and closes, while in the submitting
                    // state neither branch runs, so the press is ignored.
                    if (currentState == STATE_SUCCESS) {
                        UnifiedAccountView.accountState = 0;
                        finish();
                    }
                    if (currentState == STATE_UNSUBMIT) {
                        idNo = etIdNo.getText().toString();
                        telNo = etTelNo.getText().toString();
                        nameNo = etName.getText().toString();
                        SafetyNo = etSafety.getText().toString();
                        PassWord = etPassWord.getText().toString();
                        // The checks run in a fixed order (name, id number, password, id format,
                        // phone, code, risk) and stop at the first failure. Each failure shows a
                        // one-button dialog and breaks out of the switch.
                        if ("".equals(nameNo)) {
                            // 名称
                            FutureTradeDialog.getInstance().setContent(BindingActivity.this, 0,
                                    "请输入名称");
                            FutureTradeDialog.getInstance().show();
                            break;
                        } else if (idNo.length() == 0) {
                            // 身份证号码
                            FutureTradeDialog.getInstance().setContent(BindingActivity.this, 0,
                                    "请输入身份证号码");
                            FutureTradeDialog.getInstance().show();
                            break;
                        } else if (PassWord.length() == 0) {
                            // 密码
                            FutureTradeDialog.getInstance().setContent(BindingActivity.this, 0,
                                    "请输入密码");
                            FutureTradeDialog.getInstance().show();
                            break;
                        }
                        // Format checks apply only when the chosen kind maps to code "0". A length
                        // of 18 or 15 must pass IDCardUtil.isValid, and any other length, for
                        // example 17, is rejected. Other kinds skip these checks.
                        if (Tool.getIdKindCodes().get(id_type.getTag().toString())
                                .toString().equals("0")
                                && idNo.length() == 18
                                && !IDCardUtil.isValid(idNo)) {
                            // 身份证号验证
                            FutureTradeDialog.getInstance().setContent(BindingActivity.this, 0,
                                    "错误身份证号");
                            FutureTradeDialog.getInstance().show();
                            break;
                        } else if (Tool.getIdKindCodes().get(id_type.getTag().toString())
                                .toString().equals("0")
                                && idNo.length() == 15
                                && !IDCardUtil.isValid(idNo)) {
                            // 身份证号验证
                            FutureTradeDialog.getInstance().setContent(BindingActivity.this, 0,
                                    "错误身份证号");
                            FutureTradeDialog.getInstance().show();
                            break;
                        } else if (Tool.getIdKindCodes().get(id_type.getTag().toString())
                                .toString().equals("0")
                                && idNo.length() != 18
                                && idNo.length() != 15) {
                            // 身份证号验证
                            FutureTradeDialog.getInstance().setContent(BindingActivity.this, 0,
                                    "错误身份证号");
                            FutureTradeDialog.getInstance().show();
                            break;
                        } else if (telNo.length() != 11) {
                            FutureTradeDialog.getInstance().setContent(this, 0,
                                    "手机号输入有误，请重新输入");
                            FutureTradeDialog.getInstance().show();
                            break;
                        } else if ("".equals(SafetyNo)) {
                            FutureTradeDialog.getInstance().setContent(BindingActivity.this, 0,
                                    "请输入验证码");
                            FutureTradeDialog.getInstance().show();
                            break;
                        }

                        // The risk checkbox is required only when the risk-term URL is configured,
                        // matching its visibility set at creation.
                        if (WinnerApplication.getInstance().getParamConfig()
                                .getConfig("binding_risk_term_url").length() > 0) {
                            if (!confirmRisk.isChecked()) {
                                FutureTradeDialog.getInstance().setContent(this, 0,
                                        getResources().getString(
                                                R.string.trade_risk_term_check));
                                FutureTradeDialog.getInstance().show();
                                break;
                            }
                        }
                        // The shared dialog asks for confirmation, and its confirm button is
                        // rebound each time so that it dismisses and starts postregister.
                        FutureTradeDialog.getInstance().setContent(BindingActivity.this, 0, "是否绑定");
                        FutureTradeDialog.getInstance().show();
                        FutureTradeDialog.getInstance().getConfirmButton()
                                .setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        FutureTradeDialog.getInstance().dismiss();
                                        postregister();
                                    }
                                });
                    }
                }
                break;
            // Opens the picker, and the chosen index sets both label and tag; the tag is what
            // doBinding, the 719902 handler and onrevise map to an id-kind code.
            case R.id.id_type:
                BottomDialog.Dialogcallback dig = new BottomDialog.Dialogcallback() {
                    @Override
                    public void dialogdo(int arg) {
                        id_type.setText(strlist.get(arg));
                        id_type.setTag(strlist.get(arg));
                    }
                };
                bottomDialogzj.setCallback(dig);
                bottomDialogzj.show();
                break;

            // Shows the help text with the service phone number taken from the sercices_telephone
            // config key.
            case R.id.doubt_text:
                FutureTradeDialog.getInstance().setContent(BindingActivity.this, 0,
                        "请携带本人有效证件至开户营业部或联系客户经理办理变更手续。如有疑问请拨打客服热线" + WinnerApplication.getInstance().getParamConfig().getConfig("sercices_telephone") + "。");
                FutureTradeDialog.getInstance().show();
                break;
        }
    }

    String telNos;

    /**
     * Sends function 719902 with the phone as login account, the id kind and number, the name and
     * the three operator entries. The reply in mHandler starts the rest of the chain.
     */
    final void doBinding() {
        TablePacket packet = new TablePacket(5027, 719902);
        packet.putString("login_account", telNo);
        packet.putString("login_way", "5");
        packet.putString("app_system_id", "1");
        packet.putString("terminal_way", "1000");
        packet.putString("id_kind", Tool.getIdKindCodes().get(id_type.getTag().toString()).toString());
        packet.putString("id_no", idNo);
        packet.putString("client_name", nameNo);
        // Indices 0 to 2 of operatorlist map in order to operator number, operator password and
        // branch, and the same mapping repeats in every packet below.
        packet.putString("operator_no", operatorlist.get(0));
        packet.putString("op_password", operatorlist.get(1));
        packet.putString("op_branch_no", operatorlist.get(2));
        packet.putString("op_station", WinnerApplication.getInstance().getParamConfig().getConfig("future_level_mac"));
        MacsNetManager.sendPacket(packet, mHandler);
        // Posted to the UI thread because doBinding is reached from the HTTP login callback in
        // postregister, and changeState touches views.
        runOnUiThread(new Runnable() {
            public void run() {
                changeState(STATE_SUBMITING);
            }
        });
    }

    /**
     * Stores the state, then restyles the header and switches pages. SUBMITING, FAILED and SUCCESS
     * show page2 with different image, text and button labels, while UNSUBMIT shows page1 again.
     * An unknown value only updates currentState.
     */
    final void changeState(int state) {
        currentState = state;
        switch (state) {
            // While waiting, the status image is hidden and info3 shows a progress message; submit
            // presses do nothing in this state.
            case STATE_SUBMITING:
                info1.setTextColor(getResources().getColor(R.color.black));
                info2.setTextColor(getResources().getColor(R.color.white));
                title.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.binding_background22));
                page1.setVisibility(View.GONE);
                page2.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                info3.setText("正在验证中，请耐心等待...");
                info3.setTextColor(Color.parseColor("#89898B"));
                submit.setText("进   入");
                submit.setBackgroundResource(R.drawable.binding_button1);
                mainView.postInvalidate();
                break;
            // The failure view shows the failed icon and a red message, and the button label
            // becomes "再次绑定", which onClick treats as a return to input.
            case STATE_FAILED:
                info1.setTextColor(getResources().getColor(R.color.black));
                info2.setTextColor(getResources().getColor(R.color.white));
                title.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.binding_background22));
                page1.setVisibility(View.GONE);
                page2.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageDrawable(getResources().getDrawable(
                        R.drawable.state_failed));
                info3.setTextColor(Color.parseColor("#e84b4b"));
                ColorStateList blue = ColorStateList.valueOf(0xFFF24957);
                // The colour span covers indices 20 to 33 of this literal: the 20 characters
                // before it are the two sentences, the newline and the "contact" text, and 33 is
                // the full length. Any edit to the text needs new indices.
                SpannableStringBuilder failedtext = new SpannableStringBuilder(
                        "抱歉！您的信息核对有误！\n请联系客服电话 400-555-0100");

                // 客服电话部分标蓝
                failedtext.setSpan(new ForegroundColorSpan(Color
                                .parseColor("#1252d4")), 20, 33,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                info3.setText(failedtext);
                submit.setText("再次绑定");
                submit.setBackgroundResource(R.drawable.binding_button);
                mainView.postInvalidate();
                break;
            // The success view also hides the help text and the risk controls.
            case STATE_SUCCESS:
                info1.setTextColor(getResources().getColor(R.color.black));
                info2.setTextColor(getResources().getColor(R.color.white));
                title.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.binding_background22));
                page1.setVisibility(View.GONE);
                page2.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                doubt_text.setVisibility(View.GONE);
                confirmRisk.setVisibility(View.GONE);
                confirm_risk_text.setVisibility(View.GONE);
                imageView.setImageDrawable(getResources().getDrawable(
                        R.drawable.state_success));
                info3.setText("恭喜您，绑定成功！");
                info3.setTextColor(Color.parseColor("#454545"));
                submit.setText("进   入");
                submit.setBackgroundResource(R.drawable.binding_button);
                mainView.postInvalidate();
                break;
            // Returns to the input page with the bind label.
            case STATE_UNSUBMIT:
                info1.setTextColor(getResources().getColor(R.color.white));
                info2.setTextColor(getResources().getColor(R.color.black));
                title.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.binding_background11));
                page1.setVisibility(View.VISIBLE);
                page2.setVisibility(View.GONE);
                submit.setText("绑     定");
                mainView.postInvalidate();
                break;
            default:
                break;
        }
    }

    /**
     * Closing from the success state resets UnifiedAccountView.accountState to 0; in every state
     * the screen is closed.
     */
    @Override
    public void handleLeftHomeButton() {
        if (currentState == STATE_SUCCESS) {
            UnifiedAccountView.accountState = 0;
        }
        finish();
    }

    /**
     * Back first closes any open custom keyboard and stays on the screen; a second back then
     * closes it. Both paths consume the event, and keys other than back return false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if ((mSoftKeyBoard != null && mSoftKeyBoard.isShowing())
                        || (mSoftKeyBoardForEditText != null && mSoftKeyBoardForEditText
                        .isShowing())) {
                    closeMySoftKeyBoard();
                } else {
                    // This matches handleLeftHomeButton for the success state.
                    if (currentState == STATE_SUCCESS) {
                        UnifiedAccountView.accountState = 0;
                        finish();
                    } else {
                        handleLeftHomeButton();
                    }
                    return true;
                }
                return true;
        }
        return false;
    }

    /**
     * Handles every packet reply of the binding chain and dispatches on function id. Each
     * successful reply sends the next request or finishes the flow.
     */
    HsHandler mHandler = new HsHandler() {

        @Override
        public void hsHandleMessage(Message msg) {
            // Replies that arrive while the activity is finishing are dropped.
            if (isFinishing())
                return;
            INetworkEvent event = (INetworkEvent) msg.obj;
            // A non-zero error number or a negative return code at any step switches to the
            // failure view.
            if ("0".equals(event.getErrorNo())) {
                if (event.getReturnCode() < 0) {
                    changeState(STATE_FAILED);
                } else {
                    switch (event.getFunctionId()) {
                        // The reply to isuser carries auth_id. It is sent back with the typed
                        // password as function 719088, with password_type "2".
                        case 719002: {
                            TablePacket dataSet = new TablePacket(event.getMessageBody());
                            String password = etPassWord.getText().toString().trim();
                            TablePacket packet = new TablePacket(5027, 719088);
                            packet.putString("auth_id", dataSet.getStringValue("auth_id"));
                            packet.putString("password", password);
                            packet.putString("password_type", "2");
                            packet.putString("app_system_id", "1");
                            packet.putString("terminal_way", "1000");
                            packet.putString("op_station", WinnerApplication.getInstance()
                                    .getParamConfig()
                                    .getConfig("future_level_mac"));
                            packet.putString("operator_no", operatorlist.get(0));
                            packet.putString("op_password", operatorlist.get(1));
                            packet.putString("op_branch_no", operatorlist.get(2));
                            MacsNetManager.sendPacket(packet, mHandler);
                            break;
                        }
                        // After 719088 succeeds, the asset query 869902 is sent.
                        case 719088:
                            assetsQuery();
                            break;
                        // The first reply of the chain stores the app user id and the client name.
                        // It saves the chosen id-kind code as client_type, then sends the phone
                        // confirmation 869901.
                        case 719902: {
                            teSafety.setVisibility(View.GONE);
                            TablePacket dataSet = new TablePacket(event.getMessageBody());
                            clientId = dataSet.getStringValue("app_user_id");
                            WinnerApplication.saveRuntimeConfig("client_name", dataSet.getStringValue("client_name"));
                            WinnerApplication.saveRuntimeConfig("client_type", Tool.getIdKindCodes().get(id_type.getTag().toString()).toString());
                            telephoneConfirm();
                            break;
                        }
                        case 730913:
                            assetsQuery();
                            break;
                        // Collects the asset rows as 869902 does, but ends with the success view
                        // and dialog directly instead of calling onrevise.
                        case 730914: {
                            String asset_prop = "";
                            TablePacket dataSet = new TablePacket(event.getMessageBody());
                            dataSet.rewind();
                            // Every row's asset_prop is appended without separators, so rows "1"
                            // and "9" give "19". The fund account comes from the last row whose
                            // property is "9".
                            while (dataSet.moveNext()) {
                                String propTmp = dataSet.getStringValue("asset_prop");
                                if ("9".equals(propTmp)) {
                                    fundAccount = dataSet.getStringValue("fund_account");
                                }
                                asset_prop += propTmp;
                            }
                            // The collected account data is written to runtime config; idNo is
                            // saved as user_id.
                            WinnerApplication.getInstance().getRuntimeConfig().setValue("fund_account", fundAccount);
                            WinnerApplication.getInstance().getRuntimeConfig().setValue("user_id", idNo);
                            WinnerApplication.getInstance().getRuntimeConfig().setValue("client_id", clientId);
                            WinnerApplication.getInstance().getRuntimeConfig().setValue("asset_prop", asset_prop);
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    changeState(STATE_SUCCESS);
                                    FutureTradeDialog.getInstance().setContent(BindingActivity.this, 1, "恭喜您，绑定成功！");
                                    FutureTradeDialog.getInstance().show();
                                    FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            FutureTradeDialog.getInstance().dismiss();
                                            finish();
                                        }
                                    });
                                }
                            });
                            break;
                        }
                        // After the phone is confirmed, isuser looks up the login account.
                        case 869901:
                            isuser();
                            break;
                        // The last packet step: it gathers the asset properties and fund account,
                        // saves them like 730914, then hands off to the HTTP step in onrevise.
                        case 869902: {
                            String asset_prop = "";
                            TablePacket dataSet = new TablePacket(event.getMessageBody());
                            dataSet.rewind();
                            while (dataSet.moveNext()) {
                                String propTmp = dataSet.getStringValue("asset_prop");
                                if ("9".equals(propTmp)) {
                                    fundAccount = dataSet.getStringValue("fund_account");
                                }
                                asset_prop += propTmp;
                            }
                            WinnerApplication.getInstance().getRuntimeConfig().setValue("fund_account", fundAccount);
                            WinnerApplication.getInstance().getRuntimeConfig().setValue("user_id", idNo);
                            WinnerApplication.getInstance().getRuntimeConfig().setValue("client_id", clientId);
                            WinnerApplication.getInstance().getRuntimeConfig().setValue("asset_prop", asset_prop);
                            onrevise();
                            break;
                        }
                        // The verification-code reply: the UI update goes through mHandlersafety,
                        // and a toast confirms the code was sent.
                        case 710001:
                            mHandlersafety.post(new Runnable() {
                                @Override
                                public void run() {
                                    teSafety.setVisibility(View.VISIBLE);
                                    // For an 11-digit number, substring(7) leaves the last four
                                    // digits, which the message shows.
                                    teSafety.setText("* 验证码已发送至您尾号" + telNos.substring(7) + "的手机，请注意查收");
                                    // mTimeCountnum marks whether a code was sent before. The
                                    // first countdown restores the button to "获取验证码" and later
                                    // ones to "重新获取", and each send starts a new TimeCount on
                                    // postSafety.
                                    if (mTimeCountnum == 0) {
                                        mTimeCount = new TimeCount();
                                        mTimeCount.setTextView(postSafety, "获取验证码");
                                        mTimeCount.execute();
                                    } else {
                                        mTimeCount = new TimeCount();
                                        mTimeCount.setTextView(postSafety, "重新获取");
                                        mTimeCount.execute();
                                    }
                                    mTimeCountnum = 1;
                                }
                            });
                            // 发送验证码成功
                            ToastHelper.showGetVerifyNum();
                            break;
                    }
                }
            } else {
                changeState(STATE_FAILED);
            }
        }

        // The transport-level failure path switches to the failure view and shows a "binding
        // failed" dialog.
        @Override
        public void errorResult() {
            changeState(STATE_FAILED);
            FutureTradeDialog.getInstance().setContent(BindingActivity.this, 0, "绑定失败");
            FutureTradeDialog.getInstance().show();
        }

    };

    /**
     * The message codes read by mProtectHandler.
     */
    final int ACTION_LOCK = 0x1;
    final int ACTION_UNLOCK = 0x2;
    final int ACTION_TEXT = 0x3;
    /**
     * Locks the code button, or unlocks it with the label "验证码", or sets its label from msg.obj,
     * according to msg.what.
     */
    private Handler mProtectHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ACTION_LOCK:
                    postSafety.setEnabled(false);
                    break;
                case ACTION_UNLOCK:
                    postSafety.setText("验证码");
                    postSafety.setEnabled(true);
                    break;
                //这里我们通过obj来传参数
                case ACTION_TEXT:
                    String text = msg.obj.toString();
                    postSafety.setText(text);
            }
        }
    };

    /**
     * mTimeCount is the current countdown on the code button, mHandlersafety is used for the
     * status-line updates, and mTimeCountnum is 0 until the first code reply.
     */
    TimeCount mTimeCount;
    Handler mHandlersafety = new Handler();
    int mTimeCountnum = 0;
    // 判断用户是否存在
    final void isuser() {
        // Builds function 719002 with the phone number trimmed from the field; its reply carries
        // the auth_id used for 719088.
        TablePacket packet = new TablePacket(5027, 719002);
        packet.putString("login_account", etTelNo.getText().toString().trim());
        packet.putString("login_way", "5");
        packet.putString("app_system_id", "1");
        packet.putString("terminal_way", "1000");
        packet.putString("operator_no", operatorlist.get(0));
        packet.putString("op_password", operatorlist.get(1));
        packet.putString("op_branch_no", operatorlist.get(2));
        packet.putString("op_station", WinnerApplication.getInstance().getParamConfig().getConfig("future_level_mac"));
        MacsNetManager.sendPacket(packet, mHandler);
    }

    // 查询资产账户信息
    final void assetsQuery() {
        // Queries the account's assets by clientId; the reply 869902 feeds fundAccount and
        // asset_prop.
        TablePacket packet = new TablePacket(27, 869902);
        packet.putString("client_id", clientId);
        packet.putString("op_station", WinnerApplication.getInstance().getParamConfig().getConfig("future_level_mac"));
        packet.putString("operator_no", operatorlist.get(0));
        packet.putString("op_password", operatorlist.get(1));
        packet.putString("op_branch_no", operatorlist.get(2));
        MacsNetManager.sendPacket(packet, mHandler);
    }


    // 手机号码确认
    final void telephoneConfirm() {
        // Sends clientId with the phone number captured on submit; the 869901 reply moves on to
        // isuser.
        TablePacket packet = new TablePacket(27, 869901);
        packet.putString("client_id", clientId);
        packet.putString("mobile_tel", telNo);
        packet.putString("op_station", WinnerApplication.getInstance().getParamConfig().getConfig("future_level_mac"));
        packet.putString("operator_no", operatorlist.get(0));
        packet.putString("op_password", operatorlist.get(1));
        packet.putString("op_branch_no", operatorlist.get(2));
        MacsNetManager.sendPacket(packet, mHandler);
    }

    /**
     * Clearing mHandler drops the reference from the activity field.
     */
    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            mHandler = null;
        }
        super.onDestroy();
    }

    /**
     * Stores the typed password locally, then posts the account data to the save-client service.
     * The HTTP reply decides between the success and failure views.
     */
    final void onrevise() {
        // The server-side id comes from the runtime key client_id2. This local variable shadows
        // the field, so the app user id is read as BindingActivity.this.clientId below.
        final String clientId = WinnerApplication.getInstance().getRuntimeConfig().getValue("client_id2");
        DBUtils dbUtils = DBUtils.getInstance(WinnerApplication.getAppContext());
        // The runtime copy of the password is blanked, while the password database row is inserted
        // when none exists and updated otherwise.
        WinnerApplication.getInstance().getRuntimeConfig().setValue("user_password", "");
        if (dbUtils.query("user_password") == null) {

            dbUtils.insert("user_password", PassWord, "");
        } else {

            dbUtils.update("user_password", PassWord, "");
        }
        // The double-brace initialiser is an anonymous HashMap subclass that captures the
        // activity; the id kind is mapped from the picker tag as in doBinding.
        HashMap<String, String> params = new HashMap<String, String>(10) {{
            put("client_id", clientId);
            put("app_client_id", BindingActivity.this.clientId);
            put("fund_account", fundAccount);
            put("app_type", "115");
            put("client_name", nameNo);
            put("id_no", idNo);
            put("id_kind", Tool.getIdKindCodes().get(id_type.getTag().toString()).toString());
        }};

        // The callback reads user_token and user_item from the "response" object into runtime
        // config. A missing key throws JSONException, and then a failure dialog is shown on the UI
        // thread.
        FormRequestCallback callback = new Fc2RequestCallback() {
            @Override
            public void onResponseNo96(JSONObject response, String encryptResponse) {

                try {
                    JSONObject body = response.getJSONObject("response");
                    String userToken = body.getString("user_token");
                    String user_tokenItem = body.getString("user_item");

                    WinnerApplication.getInstance().getRuntimeConfig().setValue("user_token", userToken);
                    WinnerApplication.getInstance().getRuntimeConfig().setValue("user_token_item", user_tokenItem);
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            FutureTradeDialog.getInstance().setContent(BindingActivity.this, 0, "绑定失败");
                            FutureTradeDialog.getInstance().show();
                        }
                    });
                }
            }

            @Override
            protected void onResponseFailed(final String errorNo, final String errorMessage, boolean isOnUiThread, final int nextFunctionId) {

            }
        };

        // The outcome is decided in the FailureCallback: a transport failure only shows a toast
        // and leaves the view unchanged.
        OkHttpUtils.postFormWithHeaders(ServerAddr.postdoSaveClientTransServier, params, callback, new FailureCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                super.onFailure(call, e);
                Tool.showToast("请求失败，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The user centre refuses with HTTP 200 and an error_no other than "0".
                    String errorNo = "";
                    try {
                        errorNo = new JSONObject(response.body().string()).optString("error_no");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A missing field or an unparseable body leaves errorNo empty, which counts as
                    // success. For example, error_no "-1" gives the failure view, while "0" or no
                    // field gives success.
                    final boolean refused = !"".equals(errorNo) && !"0".equals(errorNo);
                    // 成功
                    runOnUiThread(new Runnable() {
                        public void run() {
                            if (refused) {
                                changeState(STATE_FAILED);
                                FutureTradeDialog.getInstance().setContent(BindingActivity.this, 0, "绑定失败");
                                FutureTradeDialog.getInstance().show();
                                return;
                            }
                            changeState(STATE_SUCCESS);
                            FutureTradeDialog.getInstance().setContent(BindingActivity.this, 1, "恭喜您，绑定成功！");
                            FutureTradeDialog.getInstance().show();
                            FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    FutureTradeDialog.getInstance().dismiss();
                                    finish();
                                }
                            });
                        }
                    });
                } else {
                    Tool.showToast("请求失败");
                }
                // The parent onResponse runs after the result is handled, whether the status was
                // successful or not.
                super.onResponse(call, response);
            }
        });
    }

    /**
     * Checks the typed code against the code service with business_type "0". Success leads to a
     * login post with phone and password, and a successful login leads to doBinding.
     */
    final void postregister() {

        Map<String,String> paramMap = new HashMap<>(5);
        paramMap.put("mobile_tel",etTelNo.getText().toString().trim());
        paramMap.put("business_type","0");
        paramMap.put("auth_check_code",etSafety.getText().toString().trim());
        paramMap.put("channel",Tool.getChannel());
        // A non-2xx status marks the code as not passed; an I/O failure only shows a toast and
        // changes nothing else.
        OkHttpUtils.getWithParams(ServerAddr.postSafetyServier, paramMap, new FailureCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                super.onFailure(call, e);
                Tool.showToast("请求失败，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    mHandlersafety.post(new Runnable() {
                        @Override
                        public void run() {
                            teSafety.setVisibility(View.VISIBLE);
                            teSafety.setText("* 验证码验证通过");
                        }
                    });

                    //验证码校验通过，先登录
                    Map<String,String> paramsMap = new HashMap<>(5);
                    // The login uses the values captured on submit; op_station is set to the phone
                    // number.
                    paramsMap.put("mobile_tel",telNo);
                    paramsMap.put("password",PassWord);
                    paramsMap.put("op_station",telNo);
                    OkHttpUtils.postForm(ServerAddr.loginServer, paramsMap, new FailureCallback(){
                        @Override
                        public void onFailure(Call call, IOException e) {
                            super.onFailure(call, e);
                            Tool.showToast("请求失败，请稍后重试");
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // Only a successful login status starts the packet chain; any other
                            // status stops silently apart from the parent's handling.
                            if (response.isSuccessful()) {
                                doBinding();
                            }
                            super.onResponse(call, response);
                        }
                    });


                }else {
                    mHandlersafety.post(new Runnable() {
                        @Override
                        public void run() {
                            teSafety.setVisibility(View.VISIBLE);
                            teSafety.setText("* 验证码验证未通过");
                        }
                    });
                }


                super.onResponse(call, response);
            }
        });
    }
    int mLastSenderId;
    int BLastSenderId;
    /**
     * Sends a register-or-activate packet with action 2 and the device ids from PhoneStateHelper.
     * Its event id goes in BLastSenderId so that SyHandler can match the reply.
     */
    protected void sendActiveRequest(String pwd) {
        MacsRegOrActivePacket packet = new MacsRegOrActivePacket();
        packet.setActionIn(2L);
        // With a password, the packet also carries it and sets customer to "0"; with null both are
        // left unset.
        if (pwd != null) {
            packet.setPwd(pwd);
            packet.setCustomer("0");
        }
        String imei = PhoneStateHelper.getDeviceId2(this);
        String imsi = PhoneStateHelper.getSubscriberId2(this);
        packet.setImei(imei);
        packet.setImsi(imsi);
        String platFullName = WinnerApplication
                .getInstance().getParamConfig()
                .getConfig("platfrom_full_name");
        // Without a configured platform name, the fixed name "Aph" is sent as the client version.
        if (TextUtils.isEmpty(platFullName)) {
            platFullName = "Aph";
        }
        packet.setClientVersion(platFullName);
        packet.setVersion("6.4.1.2");
        // When encrypt_for_tel is "1", the phone number is encrypted with Des3Filter and sent with
        // the extra "wt"/"true" arguments; otherwise it is sent in plain text.
        if ("1".equals(WinnerApplication.getInstance().getParamConfig()
                .getConfig("encrypt_for_tel"))) {
            packet.setMobileTel(Des3Filter.instance.encrypt(telNo));
            BLastSenderId = MacsNetManager.sendPacketWithReserved(packet,
                    SyHandler, "wt", "true");
        } else {
            packet.setMobileTel(telNo);
            BLastSenderId = MacsNetManager.sendPacket(packet, SyHandler);
        }
    }

    /**
     * Handles replies to the 210 register packets by matching the event id to tell a code-send
     * reply from a verification reply.
     */
    private Handler SyHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            INetworkEvent event = (INetworkEvent) msg.obj;
            // A success requires error number "0" and a non-negative return code; only a failed
            // reply with function 210 shows an error dialog.
            if ("0".equals(event.getErrorNo()) && event.getReturnCode() >= 0) {
                switch (event.getFunctionId()) {
                    case 210:
                        byte[] bytes = event.getMessageBody();
                        MacsRegOrActivePacket rPacket = new MacsRegOrActivePacket(bytes);
                        // A non-empty certificate in the reply for BLastSenderId counts as a
                        // passed check and starts doBinding; an empty one reports a failed check.
                        if (event.getEventId() == mLastSenderId) {
                            teSafety.setVisibility(View.VISIBLE);
                            teSafety.setText("* 验证码已发送至您尾号" + telNos.substring(7)
                                    + "的手机，请注意查收");
                        } else if (event.getEventId() == BLastSenderId) {
                            if (!TextUtils.isEmpty(rPacket.getCertificate())) {
                                teSafety.setVisibility(View.VISIBLE);
                                teSafety.setText("* 验证码验证通过");
                                doBinding();
                            } else {
                                teSafety.setVisibility(View.VISIBLE);
                                teSafety.setText("* 验证码验证未通过");
                            }
                        }
                        break;
                    // A 719902 reply on this handler is parsed and then not used.
                    case 719902:
                        TablePacket packet = new TablePacket(event.getMessageBody());
                        break;

                }
            } else if (event.getFunctionId() == 210) {
                // The failure dialog names the step from the event id: a failed code request for
                // mLastSenderId, or a wrong code for BLastSenderId.
                if (event.getEventId() == mLastSenderId) {
                    FutureTradeDialog.getInstance().setContent(BindingActivity.this, 0, "验证码获取失败");
                    FutureTradeDialog.getInstance().show();
                } else if (event.getEventId() == BLastSenderId) {
                    FutureTradeDialog.getInstance().setContent(BindingActivity.this, 0, "验证码错误");
                    FutureTradeDialog.getInstance().show();
                }
            }
        }
    };

    private void setSoftInputListener() {
    }
}
