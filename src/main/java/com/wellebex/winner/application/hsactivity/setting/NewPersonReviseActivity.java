/*
 * A password-change screen with three fields: the old password, the new one and a confirmation.
 * Each field has an eye button that switches it between masked and visible text. The submit
 * button's tag holds 0 or 1, and text watchers on all three fields keep that tag and the button
 * background in step. onClick reads the tag, checks the new password's length, then calls
 * onrevise. onrevise validates the input, encrypts the passwords when a config flag asks for it,
 * and posts them with a client id and an access token. On a "0" result it clears the stored login
 * state through reset, then forwards elsewhere and finishes.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.AES128CBCNoPaddingCrptUtil;
import com.wellebex.winner.tools.DBUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.userinfo.FailureCallback;
import com.wellebex.winner.userinfo.ServerAddr;
import com.wellebex.winner.userinfo.utils.ToastHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class NewPersonReviseActivity extends AbstractActivity implements View.OnClickListener {

    // 输入原密码
    EditText edit_password;
    // 输入新密码
    EditText edit_passwordn;
    // 确认新密码
    EditText edit_toopasswordn;
    // 切换密码显示
    private Button button_password;
    /**
     * Like button_password, each eye button keeps the String tag "true" while its field shows
     * plain text and "false" while it is masked; onClick flips that tag.
     */
    private Button button_passwordn;
    private Button button_toopasswordn;
    /**
     * Filled in onWellebexCreate by splitting the comma-separated config value
     * "future_level_operator". For example, "7,9" gives ["7", "9"], and an empty value leaves the
     * list empty.
     */
    private List<String> operatorlist;
    private String clientIdt = "";
    private String fund_account = "";
    /**
     * Its tag is the Integer 0 or 1. It is 1 only after a watcher has seen non-blank trimmed text
     * in all three password fields.
     */
    Button button_loginn;


    /**
     * The layout set in onWellebexCreate must contain R.id.search_button by the time super.onCreate
     * returns, or this lookup yields null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageButton imageButton = (ImageButton) findViewById(R.id.search_button);
        // Hides the search button inherited from the base layout, so this screen shows no search
        // action.
        imageButton.setVisibility(View.GONE);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {

        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.new_yarevisetoo_layout);
        edit_password = (EditText) findViewById(R.id.edit_password);
        edit_passwordn = (EditText) findViewById(R.id.edit_passwordn);
        edit_toopasswordn = (EditText) findViewById(R.id.edit_toopasswordn);
        button_password = (Button) findViewById(R.id.button_password);
        button_passwordn = (Button) findViewById(R.id.button_passwordn);
        button_toopasswordn = (Button) findViewById(R.id.button_toopasswordn);
        button_loginn = (Button) findViewById(R.id.button_loginn);
        // Starting at 0 means a click on submit does nothing until the watchers see all three
        // fields filled.
        button_loginn.setTag(0);
        button_loginn.setOnClickListener(this);
        //切换密码隐藏样式
        Drawable drawable = getResources().getDrawable(R.drawable.myinfo_eye_close);
        // setCompoundDrawables draws nothing unless bounds are set, so the bounds come from the
        // drawable's minimum size. This one drawable object is reused for all three buttons.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        button_password.setCompoundDrawables(null, null, drawable, null);
        // "false" marks the masked state, so the first click on this button shows the text.
        button_password.setTag("false");
        // Text class plus password variation masks each character as it is typed.
        edit_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        button_password.setOnClickListener(this);

        //切换密码隐藏样式
        button_passwordn.setCompoundDrawables(null, null, drawable, null);
        button_passwordn.setTag("false");
        edit_passwordn.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        button_passwordn.setOnClickListener(this);

        //切换密码隐藏样式
        button_toopasswordn.setCompoundDrawables(null, null, drawable, null);
        button_toopasswordn.setTag("false");
        edit_toopasswordn.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        button_toopasswordn.setOnClickListener(this);

        // The three watchers apply the same rule. Each checks its own Editable together with the
        // other two fields, so the most recent edit decides the button state. For example, with
        // old "a", new "abcdefgh" and confirm empty, the tag is 0; typing "x" into confirm sets it
        // to 1.
        edit_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes a field holding only spaces count as empty, which keeps the
                // button greyed out.
                if ("".equals(s.toString().trim()) || "".equals(edit_passwordn.getText().toString().trim()) || "".equals(edit_toopasswordn.getText().toString().trim())) {
                    button_loginn.setBackgroundResource(R.drawable.new_yalogin_button);
                    button_loginn.setTag(0);
                } else {
                    button_loginn.setBackgroundResource(R.drawable.binding_button);
                    button_loginn.setTag(1);
                }
            }
        });

        edit_passwordn.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if ("".equals(s.toString().trim()) || "".equals(edit_password.getText().toString().trim()) || "".equals(edit_toopasswordn.getText().toString().trim())) {
                    button_loginn.setBackgroundResource(R.drawable.new_yalogin_button);
                    button_loginn.setTag(0);
                } else {
                    button_loginn.setBackgroundResource(R.drawable.binding_button);
                    button_loginn.setTag(1);
                }
            }
        });

        edit_toopasswordn.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if ("".equals(s.toString().trim()) || "".equals(edit_password.getText().toString().trim()) || "".equals(edit_passwordn.getText().toString().trim())) {
                    button_loginn.setBackgroundResource(R.drawable.new_yalogin_button);
                    button_loginn.setTag(0);
                } else {
                    button_loginn.setBackgroundResource(R.drawable.binding_button);
                    button_loginn.setTag(1);
                }
            }
        });


        String operator_store_id = WinnerApplication.getInstance().getConfig().getValue("future_level_operator");

        operatorlist = new ArrayList<String>();
        // A blank config value would otherwise split into one empty entry, so the split only runs
        // for non-empty text.
        if (operator_store_id.length() > 0) {
            String[] operator_tostore_id = operator_store_id.split(",");
            for (String id : operator_tostore_id) {
                operatorlist.add(id);
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_password:
                // The tag is compared as a String, so only a tag holding "true" counts as the
                // visible state.
                if ("true".equals(button_password.getTag())) {
                    edit_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    Drawable drawable = getResources().getDrawable(R.drawable.myinfo_eye_close);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    button_password.setCompoundDrawables(null, null, drawable, null);
                    button_password.setTag("false");
                    // Changing the input type can move the caret, so it is put back after the last
                    // character.
                    edit_password.setSelection(edit_password.getText().toString().length());
                } else {
                    // The visible-password variation shows the characters as typed; the eye-open
                    // icon and the "true" tag record that state.
                    edit_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    Drawable drawable = getResources().getDrawable(R.drawable.myinfo_eye_open);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    button_password.setCompoundDrawables(null, null, drawable, null);
                    button_password.setTag("true");
                    edit_password.setSelection(edit_password.getText().toString().length());
                }
                break;
            case R.id.button_loginn:
                // A tag of 0 means some field is blank. The click is then ignored without any
                // message.
                if (Integer.parseInt(button_loginn.getTag().toString()) == 0) {

                    return;
                } else {
                    // The length is counted after trimming, matching the value onrevise sends.
                    if (edit_passwordn.getText().toString().trim().length() < 8) {
                        // For example, "abc 1234" is 8 characters after trimming and goes on to
                        // onrevise, while "abc123" only shows this toast.
                        Tool.showToast("请输入至少8位的密码!");
                    } else {
                        onrevise();
                    }

                }
                break;
            case R.id.button_passwordn:
                // Same toggle as button_password, applied to the new-password field.
                if ("true".equals(button_passwordn.getTag())) {
                    edit_passwordn.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    Drawable drawable = getResources().getDrawable(R.drawable.myinfo_eye_close);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    button_passwordn.setCompoundDrawables(null, null, drawable, null);
                    button_passwordn.setTag("false");
                    edit_passwordn.setSelection(edit_passwordn.getText().toString().length());
                } else {
                    edit_passwordn.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    Drawable drawable = getResources().getDrawable(R.drawable.myinfo_eye_open);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    button_passwordn.setCompoundDrawables(null, null, drawable, null);
                    button_passwordn.setTag("true");
                    edit_passwordn.setSelection(edit_passwordn.getText().toString().length());
                }
                break;
            case R.id.button_toopasswordn:
                // Same toggle again, applied to the confirmation field.
                if ("true".equals(button_toopasswordn.getTag())) {
                    edit_toopasswordn.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    Drawable drawable = getResources().getDrawable(R.drawable.myinfo_eye_close);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    button_toopasswordn.setCompoundDrawables(null, null, drawable, null);
                    button_toopasswordn.setTag("false");
                    edit_toopasswordn.setSelection(edit_toopasswordn.getText().toString().length());
                } else {
                    edit_toopasswordn.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    Drawable drawable = getResources().getDrawable(R.drawable.myinfo_eye_open);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    button_toopasswordn.setCompoundDrawables(null, null, drawable, null);
                    button_toopasswordn.setTag("true");
                    edit_toopasswordn.setSelection(edit_toopasswordn.getText().toString().length());
                }
                break;
        }
    }

    /**
     * 修改密码
     */
    private void onrevise() {
        // Checks run in this order: a blank old password gives an error toast; a blank new
        // password or a confirmation that differs gives showUnEqualsPassword; an old password
        // equal to the new one gives its own toast. Only input that passes all three is sent.
        String oldPwd = edit_password.getText().toString().trim();
        if (Tool.isEmpty(oldPwd)) {
            Tool.showToast("密码输入错误");
            return;
        }

        final String newPwd = edit_passwordn.getText().toString().trim();
        String confirm_passwordn = edit_toopasswordn.getText().toString().trim();
        // Both values are trimmed first, so "abcdefgh" and "abcdefgh " count as a match.
        if (!Tool.isEmpty(newPwd) && confirm_passwordn.equals(newPwd)) {

            if (oldPwd.equals(newPwd)) {
                Tool.showToast("新旧密码不能一致!");
                return;
            }

            // Read from the setting store key "client_id2" and sent as the client_id parameter. It
            // is final because the callback scope may need it.
            final String key = WinnerApplication.getInstance().getSettingStore().getValue("client_id2");//获取client_id
            String old_pwd_lsti = "";
            String new_pwd_lsti = "";
            String dupl_pwd_lsti = "";
            // Only the exact string "true" turns encryption on. Any other value, including null,
            // sends the trimmed passwords as they are.
            if ("true".equals(WinnerApplication.getInstance().getConfig().getValue("person_center_need_encryption"))) {
                // 加密失败时, 失败项及其后各项均置空
                try {
                    old_pwd_lsti = AES128CBCNoPaddingCrptUtil.encrypt(oldPwd);
                    new_pwd_lsti = AES128CBCNoPaddingCrptUtil.encrypt(newPwd);
                    dupl_pwd_lsti = AES128CBCNoPaddingCrptUtil.encrypt(confirm_passwordn);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                old_pwd_lsti = oldPwd;
                new_pwd_lsti = newPwd;
                dupl_pwd_lsti = confirm_passwordn;
            }
            // Parsed from fixed JSON text and sent back as text in op_station.
            JSONObject terminalInfo = JSONObject.parseObject("{\n" +
                    "    \"terminal_platform\": \"6.4.1.2\",\n" +
                    "    \"terminal_device\": \"Android\"\n" +
                    "}");

            Map<String, String> params = new HashMap<String, String>();
            // Each password is wrapped in a map of option "0" and passwd, then sent as the JSON
            // text of that object, e.g. {"option":"0","passwd":"…"}. A HashMap gives no fixed key
            // order.
            final HashMap<String, String> option_passwd_pair = new HashMap<String, String>();
            option_passwd_pair.put("option", "0");
            option_passwd_pair.put("passwd", old_pwd_lsti);

            final HashMap<String, String> option_new_passwd_pair = new HashMap<String, String>();
            option_new_passwd_pair.put("option", "0");
            option_new_passwd_pair.put("passwd", new_pwd_lsti);

            final HashMap<String, String> option_confrim_passwd_pair = new HashMap<String, String>();
            option_confrim_passwd_pair.put("option", "0");
            option_confrim_passwd_pair.put("passwd", dupl_pwd_lsti);

            params.put("passwd_lsti", JSONArray.toJSONString(option_passwd_pair));
            params.put("new_passwd_lsti", JSONArray.toJSONString(option_new_passwd_pair));
            params.put("dupl_passwd_lsti", JSONArray.toJSONString(option_confrim_passwd_pair));
            params.put("client_id", key);
            params.put("op_station", terminalInfo.toString());

            Map<String, String> headMap = new HashMap<>();
            // The token is read under the setting key spelled "access_tokrn" and sent as the
            // access_token header.
            headMap.put("access_token", WinnerApplication.getInstance().getSettingStore().getValue("access_tokrn"));

            // The answer comes back through FailureCallback. onFailure runs the superclass
            // handling before showing a retry toast.
            OkHttpUtils.post(ServerAddr.modifyPasswordServer, params, headMap, new FailureCallback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    super.onFailure(call, e);
                    Tool.showToast("请求失败，请稍后重试");
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    // HTTP success with result "0" starts the logout flow, HTTP success with
                    // another result shows a generic failure, and any other HTTP status shows the
                    // server's error_info when present.
                    if (response.isSuccessful()) {
                        // An OkHttp response body can be read as a string only once, so it is
                        // parsed straight away.
                        JSONObject responseJson = JSONObject.parseObject(response.body().string());
                        if ("0".equals(responseJson.getString("result"))) {
                            // The session, timer and pages below belong to the UI thread; this answer arrives on OkHttp's.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                            // Clears trade sessions, resets the splash login flag and counter, and
                            // turns off auto-login before reset wipes the stored credentials.
                            WinnerApplication.getInstance().getTradeInfoConfig().clearSessions();
                            SplashActivity.yOrn = false;
                            SplashActivity.setLoginNum(0);
                            WinnerApplication.getInstance().getSettingStore().putValue("user_auto_login", "false");
                            reset();
                            WinnerApplication.getInstance().setServerUrl("");
                            WinnerApplication.getInstance().setLaunchBitmap((Bitmap) null);
                            WinnerApplication.getInstance().setFocusBitmap((Bitmap) null);
                            WinnerApplication.getInstance().getSettingStore().putValue("user_head_image", "");
                            DBUtils dbUtils = DBUtils.getInstance(WinnerApplication.getAppContext());
                            // Inserts the "user_password" row if the query finds none, or updates
                            // it otherwise. Either way a row exists afterwards with empty
                            // contents.
                            if (dbUtils.query("user_password") == null) {
                                dbUtils.insert("user_password", "", "");
                            } else {
                                dbUtils.update("user_password", "", "");
                            }
                            WinnerApplication.getInstance().getSettingStore().putValue("is_registed", "false");
                            // Ends the personal-information screen through its static reference,
                            // so going back does not return to it after the password change.
                            NewPersonalInformationActivity.newPersonalInformationActivity.finish();
                            ForwardUtils.forwardTo(NewPersonReviseActivity.this, "1-50-4");
                            Tool.showToast("密码修改成功");
                            reset();
                            WinnerApplication.getInstance().getTradeInfoConfig().clearSessions();
                            SplashActivity.yOrn = false;
                            SplashActivity.setLoginNum(0);
                            WinnerApplication.getInstance().getSettingStore().putValue("user_auto_login", "false");
                            WinnerApplication.getInstance().setServerUrl("");
                            WinnerApplication.getInstance().getSettingStore().putValue("user_head_image", "");
                            WinnerApplication.getInstance().getSettingStore().putValue("is_registed", "false");
                            ForwardUtils.forwardTo(WinnerApplication.appContext, "1-50-4");
                            // Ends this screen once the forward has been started.
                            finish();
                                }
                            });
                        } else {
                            // The request reached the server, but the result field was not "0".
                            ToastHelper.showFailure();
                        }
                    } else {
                        JSONObject errJson = null;
                        // If the error body cannot be parsed, errJson stays null and the generic
                        // toast below is shown.
                        try {
                            errJson = JSONObject.parseObject(response.body().string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String error = errJson == null ? null : errJson.getString("error_info");//错误信息
                        // A missing or empty error_info falls back to the generic "request failed"
                        // text.
                        if (Tool.isEmpty(error)) {
                            Tool.showToast("请求失败!");
                        } else {
                            Tool.showToast(error);
                        }
                    }
                }
            });

        } else {
            ToastHelper.showUnEqualsPassword();
        }
    }

    /**
     * Expects each message's obj to be an INetworkEvent. A non-zero return code shows a failure
     * toast, and a zero code acts only for function id 719087; any other id with code 0 does
     * nothing.
     */
    Handler tyHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            INetworkEvent event = (INetworkEvent) msg.obj;

            if (event.getReturnCode() != 0) {
                Tool.showToast("统一认证修改密码失败！");
            } else {
                if (event.getFunctionId() == 719087) {
                    ToastHelper.showSuccess();
                    // Clears sessions and login flags the same way as the HTTP success path, then
                    // forwards away.
                    WinnerApplication.getInstance().getTradeInfoConfig().clearSessions();
                    SplashActivity.yOrn = false;
                    SplashActivity.setLoginNum(0);
                    WinnerApplication.getInstance().getSettingStore().putValue("user_auto_login", "false");


                    ForwardUtils.forwardTo(NewPersonReviseActivity.this, "1-50-4");
                    // Ends the main activity through its static reference as well as this one.
                    HsMainActivity.hsmainactivity.finish();
                    finish();
                }
            }
        }

    };

    /**
     * Clears the cached focus and launch bitmaps, the server URL, the stored head image and
     * password, the "user_password" row and the registered flag. It is also called from the HTTP
     * success path.
     */
    protected void reset() {
        getWinnerApplication().setFocusBitmap((Bitmap) null);
        getWinnerApplication().setLaunchBitmap((Bitmap) null);

        getWinnerApplication().setServerUrl("");

        WinnerApplication.getInstance().getSettingStore().putValue("user_head_image", "");
        WinnerApplication.getInstance().getSettingStore().putValue("user_password", "");

        DBUtils dbUtils = DBUtils.getInstance(WinnerApplication.getAppContext());
        if (dbUtils.query("user_password") == null) {
            dbUtils.insert("user_password", "", "");
        } else {
            dbUtils.update("user_password", "", "");
        }
        WinnerApplication.getInstance().getSettingStore().putValue("is_registed", "false");
        // Runs last so that the putValue writes above are saved together.
        WinnerApplication.getInstance().getSettingStore().saveConfig();
    }

    /**
     * Resets the setting store and the config to their default values, restores the content text
     * size, and upserts the "version" function rows for styles 3 and 4 with child style "0".
     */
    protected void resetData() {

        WinnerApplication.getInstance().getSettingStore().resetValues();
        WinnerApplication.getInstance().getConfig().resetConfig();

        // Loads the config again after the reset, so later getValue calls see fresh values.
        WinnerApplication.getInstance().getConfig().reloadConfig();
        resetContentInfoTextSize();
        DBUtils dbUtils = DBUtils.getInstance(getApplicationContext());
        updateFunction(dbUtils, "version", "",
                3, "", "", "0");

        updateFunction(dbUtils, "version", "",
                4, "", "", "0");

    }
    // 恢复content字体大小设置.

    private void resetContentInfoTextSize() {
        // Writes "16" to the default preferences. commit is synchronous and returns only once the
        // write is done.
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("pref_content_text_size_key", "16");
        editor.commit();
    }

    /**
     * Upsert keyed on table, style and company. A null from queryFunction leads to an insert, and
     * any existing row is updated with the same fields.
     */
    private void updateFunction(DBUtils dbUtils, String table, String name,
                                int style, String company, String other, String child_style) {
        if (dbUtils.queryFunction(table, style, company) == null) {
            dbUtils
                    .insertFunction(table, style, name, company, other, child_style);
        } else {
            dbUtils
                    .updateFunction(table, style, name, company, other, child_style);
        }
    }

    @Override
    protected boolean isNeedTopJiange() {
        // Returns true to the base activity's hook.
        return true;
    }

}
