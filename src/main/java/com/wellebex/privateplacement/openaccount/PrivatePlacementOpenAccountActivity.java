/*
 * Collects the data for opening an account (name, ID number, ID validity dates, sales department
 * and email) and submits it in two chained network calls. Fields can be typed in, prefilled from
 * intent extras on each resume, or filled from results returned to onActivityResult by the
 * department search screen and an ID scanning screen. The scanning screen is started only once
 * camera and storage permissions are granted. A shared date picker writes into either date field,
 * depending on the type field set by the click that opened it. A loading dialog and a disabled
 * submit button cover the request chain until one of its callbacks re-enables the button and
 * dismisses the dialog.
 */
package com.wellebex.privateplacement.openaccount;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.privateplacement.PrivatePlacement;
import com.wellebex.privateplacement.R;
import com.wellebex.privateplacement.bankcard.IdentifyingDialog;
import com.wellebex.privateplacement.base.HandlerHelper;
import com.wellebex.privateplacement.base.PrivatePlacementBaseActivity;
import com.wellebex.privateplacement.beans.CrmGetAllBranchNos;
import com.wellebex.privateplacement.beans.FundOnLineGetClientId;
import com.wellebex.privateplacement.beans.UicDoBindYALC;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpCallback;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpUtils;
import com.wellebex.privateplacement.optionsPickerView.pickerview.builder.TimePickerBuilder;
import com.wellebex.privateplacement.optionsPickerView.pickerview.listener.OnTimeSelectChangeListener;
import com.wellebex.privateplacement.optionsPickerView.pickerview.listener.OnTimeSelectListener;
import com.wellebex.privateplacement.optionsPickerView.pickerview.view.TimePickerView;
import com.wellebex.privateplacement.tools.Tool;
import com.wellebex.privateplacement.widget.FloatRemarkWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrivatePlacementOpenAccountActivity extends PrivatePlacementBaseActivity implements View.OnClickListener {

    private TextView mUserName;
    private TextView mIdNumber;
    private TextView mSalesDepartment;
    private TextView mMailAddress;
    /**
     * Holds the end of the ID validity period as an eight-digit yyyyMMdd string, set by the picker
     * or the scan result.
     */
    TextView private_end_date;//有效期
    TextView private_begin_date;//身份证有效期
    /**
     * Selected department. Stays null until the department screen returns one, and submission is
     * blocked while it is null.
     */
    private CrmGetAllBranchNos.DataBean mDepartment;
    private TextView getImage;
    private IdentifyingDialog mIdentifyingDialog;
    private FloatRemarkWindow floatRemarkWindow;
    private DisplayMetrics metrics;
    /**
     * Pixel gap between the remark window and the image button. It is computed once in onCreate.
     */
    private int floatRemarkWindowSpace;
    private TimePickerView pvTime;
    /**
     * Tells the shared picker callback which field to fill: 1 writes the begin date and 2 writes
     * the end date.
     */
    int type = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_placement_open_accound);
        setTitle("账户开户");
        mUserName = ((TextView) findViewById(R.id.private_placement_open_account_user_name));
        mIdNumber = (TextView) findViewById(R.id.private_placement_open_account_id_number);
        mSalesDepartment = (TextView) findViewById(R.id.private_placement_open_account_sales_department);
        mMailAddress = (TextView) findViewById(R.id.private_placement_open_account_mail);
        private_end_date = (TextView) findViewById(R.id.private_end_date);
        private_begin_date = (TextView) findViewById(R.id.private_begin_date);
        private_end_date.setOnClickListener(this);
        private_begin_date.setOnClickListener(this);
        getImage = (TextView) findViewById(R.id.get_image);
        getImage.setOnClickListener(this);
        findViewById(R.id.private_placement_open_account_submit).setOnClickListener(this);
        mSalesDepartment.setOnClickListener(this);
        metrics = getResources().getDisplayMetrics();
        // Converts 2dp to pixels with integer math. For example, densityDpi 480 gives 960 / 160 =
        // 6 px, and any fraction is truncated.
        int dp2 = metrics.densityDpi * 2;
        floatRemarkWindowSpace = dp2 / DisplayMetrics.DENSITY_DEFAULT;
        // The picker must be built here, because onClick calls pvTime.show on it directly.
        initTimePicker();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the intent values overwrite the name and ID fields each time
        // the screen comes back to the front.
        if (!Tool.isEmpty(getIntent().getStringExtra("idStr"))) {
            mIdNumber.setText(getIntent().getStringExtra("idStr"));
        }
        if (!Tool.isEmpty(getIntent().getStringExtra("name"))) {
            mUserName.setText(getIntent().getStringExtra("name"));
        }
        // Waits one second so the anchor view has been laid out before the remark window is placed
        // relative to it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // show the remark only once
                if (initBoo) {
                    showRemark();
                    initBoo = false;
                }
            }
        }, 1000);
    }

    /**
     * Flag checked by the delayed runnable so the remark appears only on the first resume, not on
     * later ones.
     */
    boolean initBoo = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the department screen (request 10010) and the scanner (request 2) return here, and
        // the branches below test resultCode rather than requestCode. The department extra is
        // therefore applied whenever it is present in any OK result.
        if (resultCode == RESULT_OK) {
            CrmGetAllBranchNos.DataBean department = data.getParcelableExtra("Department");
            if (department != null) {
                mDepartment = department;
                mSalesDepartment.setText(mDepartment.getDepart_name());
            }
        }
        switch (resultCode) {
            case RESULT_OK:

                if (data.getStringExtra("extra_name") != null) {
                    mUserName.setText(data.getStringExtra("extra_name"));
                }
                if (data.getStringExtra("extra_number") != null) {
                    mIdNumber.setText(data.getStringExtra("extra_number"));
                }
                // A scan validity range is split on '-'. For example, "20150101-20350101" gives
                // begin "20150101" and end "20350101". If the second part contains the long-term
                // marker, a fixed end date is used instead.
                if (data.getStringExtra("extra_timelimit") != null && data.getStringExtra("extra_timelimit").contains("-")) {
                    String[] split = data.getStringExtra("extra_timelimit").split("-");
                    private_begin_date.setText(split[0]);
                    if (split[1].contains("长期")) {
                        private_end_date.setText("20991231");
                    } else {
                        private_end_date.setText(split[1]);
                    }
                }
                break;
            case RESULT_CANCELED:
                // Request 10010 is the department search, so backing out of it shows no
                // cancel-scan toast. Any other cancelled request does show it.
                if (10010 != requestCode) {
                    Toast.makeText(this, "取消扫描", Toast.LENGTH_LONG).show();
                }
                break;
            // Result codes 2 to 23 are error codes from the scanning screen. Each one listed here
            // is shown as a long toast, and unlisted codes are ignored.
            case 2:
            case 3:
                Toast.makeText(this, "相机或读写SD卡授权失败，请在设置中打开相机和读写SD卡权限", Toast.LENGTH_LONG).show();
                break;
            case 4:
                Toast.makeText(this, "授权文件不存在", Toast.LENGTH_LONG).show();
                break;
            case 5:
                Toast.makeText(this, "错误的方法状态调用", Toast.LENGTH_LONG).show();
                break;
            case 6:
                Toast.makeText(this, "授权文件过期", Toast.LENGTH_LONG).show();
                break;
            case 7:
                Toast.makeText(this, "绑定包名错误", Toast.LENGTH_LONG).show();
                break;
            case 8:
                Toast.makeText(this, "授权文件不合法", Toast.LENGTH_LONG).show();
                break;
            case 9:
                Toast.makeText(this, "扫描超时，请重试一次", Toast.LENGTH_LONG).show();
                break;
            case 10:
                Toast.makeText(this, "模型文件错误", Toast.LENGTH_LONG).show();
                break;
            case 11:
                Toast.makeText(this, "模型文件不存在", Toast.LENGTH_LONG).show();
                break;
            case 12:
                Toast.makeText(this, "API账户信息错误，请检查网络以及API_KEY和API_SECRET", Toast.LENGTH_LONG).show();
                break;
            case 13:
                Toast.makeText(this, "模型文件过期", Toast.LENGTH_LONG).show();
                break;
            case 14:
                Toast.makeText(this, "服务器访问错误", Toast.LENGTH_LONG).show();
                break;
            case 15:
                Toast.makeText(this, "检测失败", Toast.LENGTH_LONG).show();
                break;
            case 20:
                Toast.makeText(this, "网络请求超时,请稍后重试", Toast.LENGTH_LONG).show();
                break;
            case 21:
                Toast.makeText(this, "参数设置不合法", Toast.LENGTH_LONG).show();
                break;
            case 22:
                Toast.makeText(this, "授权文件能力不支持", Toast.LENGTH_LONG).show();
                break;
            case 23:
                Toast.makeText(this, "云端识别错误", Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Opens the department search for a result. The department it returns comes back through
        // onActivityResult.
        if (v.getId() == R.id.private_placement_open_account_sales_department) {//营业部
            Intent intent = new Intent(this, PrivatePlacementSearchDepartmentActivity.class);
            startActivityForResult(intent, 10010);
        } else if (v.getId() == R.id.private_placement_open_account_submit) {//提交按钮
            // Checks run in a fixed order: name, ID number, both dates, department, email
            // presence, then email format. The first failure shows a toast and stops the
            // submission.
            String name = mUserName.getText().toString();
            if (TextUtils.isEmpty(name)) {
                Toast.makeText(this, "请输入用户姓名", Toast.LENGTH_SHORT).show();
                return;
            }
            String idNumber = mIdNumber.getText().toString();
            if (TextUtils.isEmpty(idNumber)) {
                Toast.makeText(this, "请输入身份证号", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(private_begin_date.getText()) || TextUtils.isEmpty(private_end_date.getText())) {
                Toast.makeText(this, "请输入身份证有效期", Toast.LENGTH_SHORT).show();
                return;
            }
            if (mDepartment == null) {
                Toast.makeText(this, "请选择营业部", Toast.LENGTH_SHORT).show();
                return;
            }
            String email = mMailAddress.getText().toString();
            if (TextUtils.isEmpty(email)) {
                Toast.makeText(this, "请输入邮箱地址", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!checkEmail(email)) {
                Toast.makeText(this, "邮箱格式不符合要求", Toast.LENGTH_SHORT).show();
                return;
            }
            getClientId(name, idNumber, mDepartment.getC_branchno(), email, private_begin_date.getText().toString(), private_end_date.getText().toString());
        } else if (v.getId() == R.id.get_image) {
            //校验权限
            checkPermissionToDetect(2);
        } else if (v.getId() == R.id.private_begin_date) {
            // The picker only reports a date after the user confirms, so setting type right after
            // show still routes the result to the clicked field.
            pvTime.show(v);
            type = 1;
        } else if (v.getId() == R.id.private_end_date) {
            pvTime.show(v);
            type = 2;
        }
    }

    /**
     * Step one requests a client id, and only an error_no of "0" leads to step two, the UIC bind
     * on the UI thread. Each failing branch re-enables submit and closes the loading view. The
     * inner bind failures also finish the activity, but an outer failure leaves the form open for
     * a retry.
     */
    private void getClientId(final String clientName, final String idNo, String branchNo, String email, String idstartdate, String idvaliddate) {
        // Blocks repeated taps while the request chain is running. Every success or failure
        // callback turns it back on.
        findViewById(R.id.private_placement_open_account_submit).setClickable(false);
        showLoadingView();
        PrivatePlacementOkHttpUtils.fundOnLineGetClientId(clientName, idNo, branchNo, email, idstartdate, idvaliddate, new PrivatePlacementOkHttpCallback<FundOnLineGetClientId>() {
            @Override
            public void onSuccess(final FundOnLineGetClientId result) {
                if ("0".equals(result.getError_no())) {
                    HandlerHelper.runOnUIThread(() -> {
                        PrivatePlacementOkHttpCallback<List<UicDoBindYALC>> callback = new PrivatePlacementOkHttpCallback<List<UicDoBindYALC>>() {

                            @Override
                            public void onSuccess(final List<UicDoBindYALC> result) {
                                if (result == null || result.isEmpty()) {
                                    // An empty bind result counts as a failure. onFailure posts
                                    // its UI work, which includes a finish, and the activity is
                                    // also finished right away here.
                                    onFailure("[UIC]绑定失败！");
                                    finish();
                                } else {
                                    HandlerHelper.runOnUIThread(() -> {
                                        closeLoadingView();
                                        findViewById(R.id.private_placement_open_account_submit).setClickable(true);
                                        Toast.makeText(PrivatePlacementOpenAccountActivity.this, "账户开户成功", Toast.LENGTH_SHORT).show();
                                        // Forwarding happens before setResult(0) and finish, so
                                        // the next step is launched while this screen closes.
                                        PrivatePlacement.forwardToAppropriateness();
                                        setResult(0);
                                        finish();
                                    });
                                }
                            }

                            @Override
                            public void onFailure(final String errorInfo) {
                                HandlerHelper.runOnUIThread(() -> {
                                    closeLoadingView();
                                    findViewById(R.id.private_placement_open_account_submit).setClickable(true);
                                    Toast.makeText(PrivatePlacementOpenAccountActivity.this, errorInfo, Toast.LENGTH_SHORT).show();
                                    finish();
                                });
                            }

                            @Override
                            public Class<List<UicDoBindYALC>> getClassType() {
                                return null;
                            }

                        };
                        PrivatePlacementOkHttpUtils.uicDoBindYALC2(clientName, idNo, callback);
                    });
                } else {
                    // A non-zero error_no is sent through the same failure path, with the server
                    // message prefixed by the account-system tag.
                    onFailure("[账户系统]" + result.getError_info());
                }
            }

            @Override
            public void onFailure(final String errorInfo) {
                HandlerHelper.runOnUIThread(() -> {
                    closeLoadingView();
                    findViewById(R.id.private_placement_open_account_submit).setClickable(true);
                    Toast.makeText(PrivatePlacementOpenAccountActivity.this, errorInfo, Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public Class<FundOnLineGetClientId> getClassType() {
                // Unlike the inner bind callback, which returns null here, this callback supplies
                // the bean class for the client-id response.
                return FundOnLineGetClientId.class;
            }
        });
    }

    /**
     * Returns false for null or empty input without compiling the pattern.
     */
    private boolean checkEmail(String email) {
        boolean flag = false;

        if (email != null && !"".equals(email)) {
            String check = "^([a-z0-9A-Z_+]+[-|\\.]?)+[a-z0-9A-Z_]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
            Pattern pattern = Pattern.compile(check);
            Matcher matcher = pattern.matcher(email);
            flag = matcher.matches();
        }
        return flag;
    }

    private void initTimePicker() { //时间选择器
        // The single picker instance is shared by both date fields. The selected date is formatted
        // with getTime and written into whichever field the type field names.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
            chooseDate = getTime(date);

            switch (type) {
                case 1:
                    private_begin_date.setText(chooseDate);
                    break;
                case 2:
                    private_end_date.setText(chooseDate);
                    break;
            }
        }
    })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();
        // In dialog mode the picker content is pinned full-width to the bottom with a slide
        // animation and a light dim. If the dialog or its window is null, this styling is skipped.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Last formatted date from the picker. It is used only as an intermediate value before being
     * written into a field.
     */
    String chooseDate;

    final String getTime(Date date) {
        // A new formatter is created on every call and uses the default locale and time zone. It
        // yields an eight-digit string in the same format as the scan dates.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        return format.format(date);
    }

    /**
     * 浮窗提醒
     */
    final void showRemark() {
        // Created lazily on first use and then reused. The text and size are reapplied on every
        // call.
        if (floatRemarkWindow == null) {
            floatRemarkWindow = new FloatRemarkWindow(this, R.layout.openaccount_remark);
        }
        floatRemarkWindow.setRemark("上传身份证正反面，可以直接获取身份信息");
        floatRemarkWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        floatRemarkWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        floatRemarkWindow.showTopCenterHorizontal(getImage, floatRemarkWindowSpace);
    }

    private void checkPermissionToDetect(int requestCode) {
        // Below Android M, runtime permissions do not apply, so scanning starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = null;
            // Only the missing permissions are requested. A null list means both are already
            // granted and scanning can start at once.
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions = new ArrayList<>();
                permissions.add(Manifest.permission.CAMERA);
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (permissions == null) {
                    permissions = new ArrayList<>();
                }
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (permissions != null) {
                String[] permissionArray = new String[permissions.size()];
                permissions.toArray(permissionArray);
                // The answer arrives in onRequestPermissionsResult with this same request code,
                // which callers pass as 2.
                requestPermissions(permissionArray, requestCode);
            } else {
                // all permissions granted, start detection
                startDetectActivity();
            }
        } else {
            startDetectActivity();
        }
    }

    private void startDetectActivity() {
        Intent scanFacesIntent = new Intent(this, PortraitScanActivity.class);
        scanFacesIntent.putExtra("extra_scan_side", 0);
        scanFacesIntent.putExtra("extra_scan_mode", 2);
        // Request code 2 matches the permission flow. The scan results are read in
        // onActivityResult by their result code.
        startActivityForResult(scanFacesIntent, 2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ignores other request codes and an empty result. An empty result can come back when the
        // permission request is interrupted.
        if (requestCode != 2 || grantResults == null || grantResults.length == 0) {
            return;
        }
        // Every requested permission must be granted. A single denial returns silently, with no
        // message and no scan.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        startDetectActivity();
    }

    private void showLoadingView() {
        // The dialog is created lazily. Because closeLoadingView clears the reference, each load
        // after a close builds a new dialog.
        if (mIdentifyingDialog == null) {
            mIdentifyingDialog = new IdentifyingDialog(this);
        }
        mIdentifyingDialog.setTips("请等待");
        mIdentifyingDialog.show();
    }

    final void closeLoadingView() {
        if (mIdentifyingDialog != null) {
            // Dismisses the dialog and clears the reference, so a second call, as the bind
            // callbacks can make, does nothing.
            mIdentifyingDialog.dismiss();
            mIdentifyingDialog = null;
        }
    }
}
