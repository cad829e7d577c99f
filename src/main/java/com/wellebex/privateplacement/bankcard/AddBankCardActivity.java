/*
 * Collects a bank card for the signed-in user and submits it to the account system. The bank
 * number (bankNo) comes from one of two places: the bank picked in SelectBankActivity (request
 * code 10020), or a camera photo sent to a recognition service, which also fills in the bank name
 * and card number. The province and city come from a two-level picker whose lists initJsonData
 * builds once in onCreate. On submit, addPreofaccobank checks the fields and, outside debug mode,
 * has the card number verified by fundOnLineAuthBankInfo before the four-argument overload posts
 * it. Network callbacks post their view updates and the closing of the loading dialog through
 * HandlerHelper.runOnUIThread.
 */
package com.wellebex.privateplacement.bankcard;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.wellebex.permissions.GoToSettingsPermissionCallback;
import com.wellebex.permissions.PermissionUtils;
import com.wellebex.privateplacement.PrivatePlacement;
import com.wellebex.privateplacement.R;
import com.wellebex.privateplacement.appropriateness.PrivatePlacementAlertDialog;
import com.wellebex.privateplacement.base.HandlerHelper;
import com.wellebex.privateplacement.base.PrivatePlacementBaseActivity;
import com.wellebex.privateplacement.beans.FundOnLineAddPreofccoBank;
import com.wellebex.privateplacement.beans.FundOnLineAuthBankInfo;
import com.wellebex.privateplacement.beans.FundOnLineGetAllBanks;
import com.wellebex.privateplacement.beans.FundOnLineIdRecognize;
import com.wellebex.privateplacement.investor.CameraCallback;
import com.wellebex.privateplacement.investor.CameraHelper;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpCallback;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpUtils;
import com.wellebex.privateplacement.optionsPickerView.GetJsonDataUtil;
import com.wellebex.privateplacement.optionsPickerView.JsonBean;
import com.wellebex.privateplacement.optionsPickerView.pickerview.builder.OptionsPickerBuilder;
import com.wellebex.privateplacement.optionsPickerView.pickerview.listener.OnOptionsSelectListener;
import com.wellebex.privateplacement.optionsPickerView.pickerview.view.OptionsPickerView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AddBankCardActivity extends PrivatePlacementBaseActivity implements View.OnClickListener {

    /**
     * mBankName shows the chosen or scanned bank, mBankPlace the picked province and city,
     * mBankAccount the opening-branch text the user types, and mBankCardNumber the card number.
     */
    TextView mBankName, mBankPlace;
    EditText mBankAccount, mBankCardNumber;
    /**
     * Set either from the SelectBankActivity result or, after a scan, by a bank search that
     * returns exactly one match.
     */
    FundOnLineGetAllBanks.DataBean mDataBean;
    /**
     * Province name plus city name from the picker; while it is still empty, submitting is
     * refused.
     */
    String place = "";

    private TextView mUserName;
    /**
     * Created on first use and set to null on close, so the next showLoadingView builds a fresh
     * dialog.
     */
    private IdentifyingDialog mIdentifyingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card);
        setTitle("银行卡添加");
        TextView customerNumber = findViewById(R.id.customer_number);
        mUserName = findViewById(R.id.user_name);
        mBankName = findViewById(R.id.bank_name);
        mBankPlace = findViewById(R.id.bank_place);
        mBankCardNumber = findViewById(R.id.bank_card_number);
        mBankAccount = findViewById(R.id.bank_account);

        // The user name shown here is read back from the view at submit time and sent as the
        // account holder.
        customerNumber.setText(PrivatePlacement.getAppClientId());
        mUserName.setText(PrivatePlacement.getUserName());
        mBankName.setOnClickListener(this);
        mBankPlace.setOnClickListener(this);
        findViewById(R.id.camera_bank_card).setOnClickListener(this);
        findViewById(R.id.add_to).setOnClickListener(this);
        // The picker lists must be filled before the first bank_place tap, because showPickerView
        // only reads them.
        initJsonData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10020 matches the request code that onClick uses for SelectBankActivity; cancelled or
        // other results are ignored.
        if (requestCode == 10020 && resultCode == Activity.RESULT_OK) {
            mDataBean = data.getParcelableExtra("Bank");
            // A bank picked here replaces any bankNo set by an earlier scan; whichever source ran
            // last wins at submit.
            bankNo = mDataBean.getBank_no();
            if (mDataBean != null) {
                mBankName.setText(mDataBean.getBank_name());
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bank_name) {
            startActivityForResult(new Intent(this, SelectBankActivity.class), 10020);
        } else if (id == R.id.camera_bank_card) {
            openCamera();
        } else if (id == R.id.add_to) {
            addPreofaccobank();
        } else if (id == R.id.bank_place) {
            showPickerView();
        }
    }

    /**
     * The same "识别中" tip appears both during card recognition and during submission.
     */
    private void showLoadingView() {
        if (mIdentifyingDialog == null) {
            mIdentifyingDialog = new IdentifyingDialog(this);
        }
        mIdentifyingDialog.setTips("识别中");
        mIdentifyingDialog.show();
    }

    /**
     * Does nothing when no dialog exists, so the several failure paths may call it more than once.
     */
    final void closeLoadingView() {
        if (mIdentifyingDialog != null) {
            mIdentifyingDialog.dismiss();
            mIdentifyingDialog = null;
        }
    }

    private void openCamera() {
        // The denied and goToSettings callbacks are empty, so the camera opens only when the
        // permission is granted.
        PermissionUtils.requestPermissionsWithSettings(this, new String[]{Manifest.permission.CAMERA}, new GoToSettingsPermissionCallback() {
            @Override
            public void granted() {
                realOpenCamera();
            }

            @Override
            public void denied() {
            }

            @Override
            public void goToSettings() {
            }
        });
    }

    /**
     * A captured photo goes straight on to recognition; failures with code 0 are silent, and any
     * other code shows its error text.
     */
    final void realOpenCamera() {
        CameraHelper.openCamera(this, new CameraCallback() {
            @Override
            public void onSuccess(File outMediaFile) {
                checkBankCard(outMediaFile);
            }

            @Override
            public void onFailure(int c, CharSequence error) {
                if (c != 0) {
                    Toast.makeText(AddBankCardActivity.this, error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shows the loading dialog, then uploads the photo; every outcome below either fills the form
     * and closes the dialog, or ends in onFailure, which also closes it.
     */
    final void checkBankCard(File bankCard) {
        showLoadingView();
        PrivatePlacementOkHttpUtils.fundOnLineIdRecognize(bankCard, new PrivatePlacementOkHttpCallback<FundOnLineIdRecognize>() {
            @Override
            public void onSuccess(FundOnLineIdRecognize fundOnLineIdRecognize) {
                // Both a 200 code and a result type of "bank_card" are required; any other type
                // string becomes the toast message, and any other code shows the server message.
                if (fundOnLineIdRecognize.getCode() == 200) {
                    String type = fundOnLineIdRecognize.getResult().getType();
                    if ("bank_card".equals(type)) {
                        List<FundOnLineIdRecognize.ResultBean.ItemListBean> item_list = fundOnLineIdRecognize.getResult().getItem_list();
                        String bankName = null;
                        String creditBankCard = null;
                        String scannedBankNo = null;
                        // Items are key/value pairs; the loop stops early once issuer, card_number
                        // and issuer_id are all non-empty, so with duplicate keys a later value
                        // can overwrite an earlier one only until all three are known.
                        for (FundOnLineIdRecognize.ResultBean.ItemListBean itemListBean : item_list) {
                            String key = itemListBean.getKey();
                            switch (key) {
                                case "issuer":
                                    bankName = itemListBean.getValue();
                                    break;
                                case "card_number":
                                    creditBankCard = itemListBean.getValue();
                                    break;
                                case "issuer_id":
                                    // Kept locally; the bankNo field is only replaced, along with
                                    // any bank chosen earlier, once the scan is usable.
                                    scannedBankNo = itemListBean.getValue();
                                    break;
                            }
                            if (!TextUtils.isEmpty(bankName) && !TextUtils.isEmpty(creditBankCard) && !TextUtils.isEmpty(scannedBankNo)) {
                                break;
                            }
                        }
                        // Any of the three missing means the scan cannot be used; the empty
                        // message makes onFailure show its generic retry text.
                        if (TextUtils.isEmpty(bankName) || TextUtils.isEmpty(creditBankCard) || TextUtils.isEmpty(scannedBankNo)) {
                            onFailure("");
                            return;
                        }

                        bankNo = scannedBankNo;
                        final String finalBankName = bankName;
                        final String finalCreditBankCard = creditBankCard;
                        HandlerHelper.runOnUIThread(() -> {
                            mBankName.setText(finalBankName);
                            // Spaces from the recognized number are stripped, e.g. "6222 0000
                            // 1111" becomes "622200001111", and the cursor moves to the end.
                            mBankCardNumber.setText(finalCreditBankCard.replace(" ", ""));
                            mBankCardNumber.setSelection(mBankCardNumber.getText().length());
                            // The branch text is cleared because it described whatever card was on
                            // the form before.
                            mBankAccount.setText("");
                            closeLoadingView();
                        });
                        // Looks up the recognized issuer name; exactly one match sets mDataBean,
                        // while zero or several matches report "不支持的银行卡". The form has already
                        // been filled at this point, and the message-only failure callback does
                        // nothing.
                        SearchBankHelper.getInstance().searchBank(finalBankName, new SearchBankHelper.Callback() {
                            @Override
                            public void onSuccess(List<FundOnLineGetAllBanks.DataBean> dataBeans) {
                                if (dataBeans.size() == 1) {
                                    mDataBean = dataBeans.get(0);
                                } else {
                                    onFailure();
                                }
                            }

                            @Override
                            public void onFailure() {
                                AddBankCardActivity.this.onFailure("不支持的银行卡");
                            }

                            @Override
                            public void onFailure(String message) {

                            }
                        });
                    } else {
                        onFailure(type);
                    }
                } else {
                    onFailure(fundOnLineIdRecognize.getMessage());
                }
            }

            // Transport or parse failures of the recognition call reach the activity-level
            // onFailure, so an empty message still gets the fallback text.
            @Override
            public void onFailure(String message) {
                AddBankCardActivity.this.onFailure(message);
            }

            @Override
            public Class<FundOnLineIdRecognize> getClassType() {
                return FundOnLineIdRecognize.class;
            }
        });
    }

    /**
     * Safe to call from any thread: it hops to the UI thread, closes the dialog and shows the
     * message, or the retry hint when the message is null or empty.
     */
    public void onFailure(String errorMsg) {
        HandlerHelper.runOnUIThread(() -> {
            closeLoadingView();
            Toast.makeText(this, TextUtils.isEmpty(errorMsg) ? "识别失败，请重试或手动输入！" : errorMsg, Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Shared between onActivityResult, checkBankCard and addPreofaccobank; it stays null until a
     * bank is picked or a scan succeeds, and submitting is refused while it is empty.
     */
    String bankNo = null;

    /**
     * The submitted bank name joins three fields with nothing between them: bank "A", place "BC"
     * and branch "D" give "ABCD". The card number is sent as bankAccount.
     */
    private void addPreofaccobank() {
        String bankNo = AddBankCardActivity.this.bankNo;
        String userName = mUserName.getText().toString();
        String bankName = mBankName.getText().toString() + place + mBankAccount.getText().toString();
        String bankAccount = mBankCardNumber.getText().toString();
        // Checks run in the order bank, place, branch, card number; only the first failing one is
        // reported, and nothing is sent.
        if (TextUtils.isEmpty(bankNo)) {
            Toast.makeText(this, "请选择银行", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(place)) {
            Toast.makeText(this, "请选择省市！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mBankAccount.getText().toString())) {
            Toast.makeText(this, "请输入开户行！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(bankAccount)) {
            Toast.makeText(this, "请输入银行卡号！", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoadingView();
        // In debug mode the card number goes straight to submission without being verified.
        if (PrivatePlacement.getParams().isDebug) {
            addPreofaccobank(bankNo, bankName, bankAccount, userName);
        } else {
            PrivatePlacementOkHttpUtils.fundOnLineAuthBankInfo(bankAccount, new PrivatePlacementOkHttpCallback<FundOnLineAuthBankInfo>() {
                @Override
                public void onSuccess(FundOnLineAuthBankInfo fundOnLineAuthBankInfo) {
                    // Verification passes only when the response succeeds and its data code is
                    // "0"; otherwise the desc or errorMsg is shown through onFailure.
                    if (fundOnLineAuthBankInfo.isSuccess()) {
                        FundOnLineAuthBankInfo.DataBean data = fundOnLineAuthBankInfo.getData();
                        if ("0".equals(data.getCode())) {
                            addPreofaccobank(bankNo, bankName, bankAccount, userName);
                        } else {
                            onFailure(data.getDesc());
                        }
                    } else {
                        onFailure(fundOnLineAuthBankInfo.getErrorMsg());
                    }
                }

                @Override
                public void onFailure(String message) {
                    // Unlike onFailure, this path shows the message as it is, with no fallback
                    // text when it is empty.
                    HandlerHelper.runOnUIThread(() -> {
                        closeLoadingView();
                        Toast.makeText(AddBankCardActivity.this, message, Toast.LENGTH_SHORT).show();
                    });
                }

                @Override
                public Class<FundOnLineAuthBankInfo> getClassType() {
                    return FundOnLineAuthBankInfo.class;
                }
            });
        }
    }

    /**
     * Posts the values already checked; an error_no of "0" means success, and any other value
     * shows error_info with a "[账户系统]" prefix. Both outcomes run on the UI thread.
     */
    final void addPreofaccobank(String bankNo, String bankName, String bankAccount, String userName) {
        PrivatePlacementOkHttpUtils.addPreofaccobank(bankNo, bankName, bankAccount, userName, new PrivatePlacementOkHttpCallback<FundOnLineAddPreofccoBank>() {
            @Override
            public void onSuccess(FundOnLineAddPreofccoBank fundOnLineAddPreofccoBank) {
                if ("0".equals(fundOnLineAddPreofccoBank.getError_no())) {
                    HandlerHelper.runOnUIThread(() -> showSuccess());
                } else {
                    HandlerHelper.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            showError("[账户系统]" + fundOnLineAddPreofccoBank.getError_info());
                        }
                    });
                }
            }

            @Override
            public void onFailure(String message) {
                HandlerHelper.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        AddBankCardActivity.this.showError(message);
                    }
                });
            }

            @Override
            public Class<FundOnLineAddPreofccoBank> getClassType() {
                return FundOnLineAddPreofccoBank.class;
            }
        });

    }

    /**
     * Confirming the dialog returns RESULT_OK to the caller and closes this screen; there is no
     * other way out of the success state here.
     */
    final void showSuccess() {
        closeLoadingView();
        new PrivatePlacementAlertDialog.Builder(this)
                .setDialogType(2)
                .setTitleDrawable(R.drawable.private_placement_icon_dialog_success)
                .setMessage("添加成功")
                .setButtonText("确认", (dialog, which) -> {
                    setResult(Activity.RESULT_OK);
                    finish();
                })
                .show();
    }

    /**
     * Closes the loading dialog first, so an error never leaves the dialog covering the form.
     */
    final void showError(String errorMsg) {
        closeLoadingView();
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads the whole file into an array sized by available() with a single read, then
     * Base64-encodes it; any exception while opening or reading gives null.
     */
    private static String imageToBase64(File file) {
        InputStream in = null;
        byte[] data = null;
        //读取图片字节数组
        try {
            in = new FileInputStream(file);
            data = new byte[in.available()];
            in.read(data);
            return Base64.encodeToString(data, Base64.NO_CLOSE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Starts at JPEG quality 100 and, while the result is over 2048 KB (measured with integer
     * division by 1024), re-encodes 10 points lower each time. This means at most ten retries: 90,
     * 80 and so on down to 0, where the loop stops whatever the size.
     */
    private static ByteArrayOutputStream compress(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩至100

        int c = baos.toByteArray().length / 1024;
        int obj = 100;
        while ((c > 1024 * 2) && (obj > 0)) {//压缩到2M内
            // 清空baos
            baos.reset();
            /** 每次都减少10 */
            // 这里压缩obj%，把压缩后的数据存放到baos中
            obj -= 10;
            int q = Math.max(0, obj);
            bitmap.compress(Bitmap.CompressFormat.JPEG, q, baos);
            c = baos.toByteArray().length / 1024;
            if (q == 0) {
                break;
            }
        }
        return baos;
    }

    /**
     * Builds lists that share an index: options2Items.get(i) holds the city names of province i,
     * and options3Items.get(i).get(c) holds the areas of city c in that province.
     */
    private void initJsonData() {

        //  获取json数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Each array element is mapped to a JsonBean through Gson; a parse error keeps only the
     * entries read before it, so bad data can give an empty picker rather than a crash.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Filled only by initJsonData; options1Items supplies the first picker column and
     * options2Items the second.
     */
    List<JsonBean> options1Items = new ArrayList<>();
    ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * A new picker is built on each tap, and only two levels are given to it, so options3Items is
     * never shown. Empty lists are guarded, so a picker with no data sets place to "" and
     * submitting stays blocked.
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx_province = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";

                // Checks that the selected province has at least one city before indexing by
                // option2.
                String tx_city = (options2Items.size() > 0 && options2Items.get(options1).size() > 0)
                        ? options2Items.get(options1).get(option2) : "";
                place = tx_province + tx_city;
                mBankPlace.setText(place);
            }
        })
                .setTitleText("请选择省市")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

}
