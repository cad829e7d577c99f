/*
 * Shows the about and contact screen: contact values are read from ParamConfig, each row whose
 * value is empty is hidden, and click handlers open a mail app, the dialer or in-app pages reached
 * by forward codes. A QR code is encoded from wechat_url at 200 pixels for the list and again at
 * 1000 pixels for a tap-to-open dialog; a long press on that dialog writes the current bitmap as a
 * JPEG into the DCIM folder. The upgrade button's visibility and checkUpdateInfo both compare the
 * built-in version string against the forced and suggested versions from config. The qrcode and
 * dialog fields are shared between the click handlers, getView and saveBitmap.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.application.widget.dialog.HsAlertDialog;
import com.wellebex.winner.data.key.IntentTools;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AboutActivity extends AbstractActivity {

    private TextView appName;
    private TextView versionNumber;
    private LinearLayout websiteTotal;
    private RelativeLayout eMailTotal;
    private RelativeLayout addressTotal;
    private RelativeLayout serviceNumberTotal;
    private LinearLayout wechatFigureTotal;

    private LinearLayout copyright;
    private ImageView wechatFigure;
    private TextView website;
    private TextView eMel;
    private TextView address;
    private TextView serviceNumber;
    private TextView pubilc;
    private LinearLayout disclaimerTotal;
    private Button softwareUpgrade;

    /**
     * Filled by initCustomerCenterConfig; showListView hides the matching row when a value is
     * empty.
     */
    String websiteValue;
    private String eMelValue;
    private String addressValue;
    String serviceNumberValue;
    private String pubilcValue;
    private String wechat_url;
    /**
     * The last generated bitmap: showListView stores the 200-pixel code and getView replaces it
     * with the 1000-pixel one, so saveBitmap writes whichever was made last.
     */
    Bitmap qrcode;

    /**
     * Recreated on each tap of the small QR image; the dialog's tap handler and the close icon in
     * getView both dismiss this field.
     */
    AlertDialog dialog;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_about);
        appName = (TextView) findViewById(R.id.app_name);
        versionNumber = (TextView) findViewById(R.id.version_number);
        websiteTotal = (LinearLayout) findViewById(R.id.website_total);
        website = (TextView) findViewById(R.id.website);
        eMailTotal = (RelativeLayout) findViewById(R.id.e_mail_total);
        eMel = (TextView) findViewById(R.id.e_mail);
        addressTotal = (RelativeLayout) findViewById(R.id.address_total);
        address = (TextView) findViewById(R.id.address);
        serviceNumberTotal = (RelativeLayout) findViewById(R.id.service_number_total);
        serviceNumber = (TextView) findViewById(R.id.service_number);
        wechatFigureTotal = (LinearLayout) findViewById(R.id.wechat_figure_total);
        wechatFigure = (ImageView) findViewById(R.id.wechat_figure);
        wechatFigure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The dialog is assigned before getView runs, so the close listener that getView
                // installs dismisses this new dialog.
                dialog = new AlertDialog.Builder(AboutActivity.this, R.style.AlertDialogStyle).create();
                FrameLayout view = getView();
                dialog.setView(view);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                // A tap anywhere on the dialog content dismisses it, in addition to a tap outside.
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        if (dialog.isShowing())
                        {
                            dialog.dismiss();
                        }
                    }
                });
                // Returns false, so the long press is not reported as consumed after the save.
                view.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v)
                    {
                        saveBitmap();
                        return false;
                    }
                });
            }
        });
        pubilc = (TextView) findViewById(R.id.pubilc);
        disclaimerTotal = (LinearLayout) findViewById(R.id.disclaimer_total);
        copyright = (LinearLayout) findViewById(R.id.copyright);
        softwareUpgrade = (Button) findViewById(R.id.software_upgrade);
        // Theme style "1" swaps in the blue button background; any other value keeps the layout's
        // background.
        if ("1".equals(WinnerApplication.getInstance().getParamConfig().getString2("app_theme_style")))
        {
            softwareUpgrade.setBackgroundResource(R.drawable.submit_shape_blue);
        }
        WinnerApplication mApp = (WinnerApplication) getApplication();
        String suggestVersion = mApp.getParamConfig().getString2("c_update_sug_ver");

        // The button is hidden only when both comparisons return non-negative; for example, if the
        // forced comparison gives 0 and the suggested one gives -1, the button stays visible.
        if (Tool.compareVersion("6.4.1.2",
                mApp.getParamConfig().getString2("c_update_force_ver")) >= 0
                && Tool.compareVersion("6.4.1.2", suggestVersion) >= 0)
        {
            softwareUpgrade.setVisibility(View.GONE);
        }
        appName.setText(R.string.app_name);

        // Order matters: showListView reads the fields that initCustomerCenterConfig fills.
        initCustomerCenterConfig();
        showListView();

        eMailTotal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // A mailto URI with ACTION_SENDTO targets mail apps; subject and body are passed
                // as explicit null extras.
                Intent data = new Intent(Intent.ACTION_SENDTO);
                data.setData(Uri.parse("mailto:" + eMelValue));
                data.putExtra(Intent.EXTRA_SUBJECT, (CharSequence) null);
                data.putExtra(Intent.EXTRA_TEXT, (CharSequence) null);

                try
                {
                    ForwardUtils.startIntent(AboutActivity.this, data);
                } catch (ActivityNotFoundException e)
                {
                    Toast.makeText(AboutActivity.this, "设备中没有电子邮件应用程序", Toast.LENGTH_LONG).show();
                }
            }
        });
        websiteTotal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent();
                intent.putExtra("key_url", websiteValue);
                intent.putExtra("activity_title_key", "官网");
                // The target page receives the URL and title through these two extras.
                ForwardUtils.forward(AboutActivity.this, "1-90", intent);
            }
        });
        // The row is shown only when a disclaimer is configured; its click handler reads the value
        // again at click time instead of caching it.
        if (Tool.isEmpty(WinnerApplication.getInstance().getParamConfig().getString2("disclaimer")))
        {
            disclaimerTotal.setVisibility(View.GONE);
        }
        else
        {
            disclaimerTotal.setVisibility(View.VISIBLE);
        }
        disclaimerTotal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent();
                intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getString2(
                        "disclaimer"));
                intent.putExtra("activity_title_key", "网上交易风险揭示书和免责声明");
                ForwardUtils.forward(AboutActivity.this, "1-90", intent);
            }
        });
        copyright.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v)
            {
                ForwardUtils.forward(AboutActivity.this, "1-114");
            }
        });
        softwareUpgrade.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v)
            {
                checkUpdateInfo();
            }
        });
        serviceNumber.setOnClickListener(v -> {
            String phone=serviceNumberValue;
            HsLog.debug("电话号码",phone);
            // An empty number stops here with a toast, so no dial intent is built.
            if (TextUtils.isEmpty(phone)) {
                Tool.showToast("号码为空");
                return;
            }
            // ACTION_DIAL only opens the dialer with the number filled in; any exception from
            // starting it is swallowed.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                ForwardUtils.startIntent(AboutActivity.this, intent);
            } catch (Exception e) {

            }
        });
    }



    /**
     * Produces a square bitmap, 200 pixels when isSampleSize is true and 1000 otherwise.
     */
    private Bitmap generateQRCode(String url, boolean isSampleSize) {
        int size = 1000;
        if (isSampleSize) {
            size = 200;
        }
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        QRCodeWriter writer = new QRCodeWriter();
        try {
            BitMatrix bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE, size, size);
            return bitMatrix2Bitmap(bitMatrix);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Returns null when the url is empty or encoding fails. Callers hand the result straight
        // to setImageBitmap.
        return null;
    }

    /**
     * 讲BitMatrix对象转换为bitmap对象
     */
    private Bitmap bitMatrix2Bitmap(BitMatrix matrix) {
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        // Row-major layout: the pixel at column i and row j goes to index i + j*w; for w = 200,
        // column 3 of row 2 lands at index 403, which matches the stride w passed to setPixels.
        int[] rawData = new int[w * h];
        for (int i = 0; i < w; i++) {
            for (int j = 0; j < h; j++) {
                int color;
                if (matrix.get(i, j)) {
                    color = Color.BLACK;
                } else {
                    color = Color.WHITE;
                }
                rawData[i + (j * w)] = color;
            }
        }
        // RGB_565 holds the two opaque colours used here with no alpha channel.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        bitmap.setPixels(rawData, 0, w, 0, 0, w, h);
        return bitmap;
    }

    @Override
    protected void createTitleView() {
        super.createTitleView();
        // Runs after the base title view is built, so the search button exists when it is hidden.
        getSearchBtn().setVisibility(View.GONE);
    }

    /**
     * Each value may come back empty; showListView checks every one with Tool.isEmpty before using
     * it.
     */
    private void initCustomerCenterConfig() {
        websiteValue = WinnerApplication.getInstance().getParamConfig().getString2("official_website");
        eMelValue = WinnerApplication.getInstance().getParamConfig().getString2("email");
        addressValue = WinnerApplication.getInstance().getParamConfig().getString2("united_address");
        serviceNumberValue = WinnerApplication.getInstance().getParamConfig().getString2("sercices_telephone");
        pubilcValue = WinnerApplication.getInstance().getParamConfig().getString2("wechat_number");
        wechat_url = WinnerApplication.getInstance().getParamConfig().getString2("wechat_url");
    }


    /**
     * 显示联系方式，未配置的项隐藏。
     */
    protected void showListView() {
        // The displayed version is the same literal that the upgrade checks compare against.
        versionNumber.setText("6.4.1.2");
        if (Tool.isEmpty(websiteValue))
            websiteTotal.setVisibility(View.GONE);
        else
            website.setText(websiteValue);

        if (Tool.isEmpty(eMelValue))
            eMailTotal.setVisibility(View.GONE);
        else
            eMel.setText(eMelValue);

        if (Tool.isEmpty(addressValue))
            addressTotal.setVisibility(View.GONE);
        else
            address.setText(addressValue);

        if (Tool.isEmpty(serviceNumberValue))
            serviceNumberTotal.setVisibility(View.GONE);
        else
            serviceNumber.setText(serviceNumberValue);

        // Visibility of the QR row depends only on wechat_number, while the image itself is
        // encoded from wechat_url.
        if (Tool.isEmpty(pubilcValue)) {
            wechatFigureTotal.setVisibility(View.GONE);
        } else {
            pubilc.setText(pubilcValue);
            qrcode = generateQRCode(wechat_url,true);
            wechatFigure.setImageBitmap(qrcode);
        }
    }

    /**
     * Three outcomes: below the forced version, the connection is dropped and an update dialog is
     * shown; at or above it but below the suggested version, an update dialog with cancel is
     * shown; otherwise a "latest version" toast appears.
     */
    protected void checkUpdateInfo() {
        WinnerApplication mApp = (WinnerApplication) getApplication();
        String suggestVersion = mApp.getParamConfig().getString2("c_update_sug_ver");
        if (Tool.compareVersion("6.4.1.2",
                mApp.getParamConfig().getString2("c_update_force_ver")) >= 0) {
            if (Tool.compareVersion("6.4.1.2",
                    suggestVersion) < 0) {
                // The dialog is a shared instance, so it is initialised before its buttons are
                // fetched, its listeners replace any earlier ones, and show comes last.
                FutureTradeDialog.getInstance().init(this, 1, "有版本更新");

                FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FutureTradeDialog.getInstance().dismiss();
                        Intent intent = new Intent();
                        intent.putExtra("key_url",
                                ((WinnerApplication) AboutActivity.this.getApplication())
                                        .getParamConfig().getString2("c_update_url"));
                        intent.putExtra("activity_title_key", "软件升级");
                        ForwardUtils.forward(AboutActivity.this, "1-72", intent);
                    }
                });
                FutureTradeDialog.getInstance().getCancelButton().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FutureTradeDialog.getInstance().dismiss();
                    }
                });
                FutureTradeDialog.getInstance().show();
            } else {
                Toast.makeText(getApplicationContext(), "已是最新版本.",
                        Toast.LENGTH_LONG).show();
            }
        } else {
            // In the forced branch only the OK button gets a listener here, and the connection is
            // closed before the dialog appears.
            MacsNetManager.disconnectPlain();
            FutureTradeDialog.getInstance().init(this, 1, "有版本更新");

            FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    FutureTradeDialog.getInstance().dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("key_url",
                            ((WinnerApplication) AboutActivity.this.getApplication())
                                    .getParamConfig().getString2("c_update_url"));
                    intent.putExtra("activity_title_key", "软件升级");
                    ForwardUtils.forward(AboutActivity.this, "1-72", intent);
                }
            });
            FutureTradeDialog.getInstance().show();
        }
    }

    final FrameLayout getView() {
        // The layout's root is cast to FrameLayout on return, so about_code must keep a
        // FrameLayout at its top.
        View mBottomLayout = LayoutInflater.from(this).inflate(R.layout.about_code, null);
        ImageView close = mBottomLayout.findViewById(R.id.about_close);
        ImageView code = mBottomLayout.findViewById(R.id.about_code);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Re-encodes at full size on every open and overwrites qrcode, so a later long press saves
        // the large image.
        qrcode = generateQRCode(wechat_url,false);
        code.setImageBitmap(qrcode);
        return (FrameLayout) mBottomLayout;
    }

    public void saveBitmap() {
//       小于6.0，不会出现系统弹框，6.0以上可能出现系统弹框需要进行手动判断
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Without the write permission nothing is saved; the dialog only offers to open the
            // app settings.
            new HsAlertDialog.Builder(this)
                    .setTitle("开启文件读写权限后才可保存二维码")
                    .setMessage2("您已关闭文件读写权限，若需要进行该业务，需要开启文件读写权限")
                    .setNegativeButton("取消")
                    .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            IntentTools.openAppSettings(AboutActivity.this);
                            dialog.dismiss();
                        }
                    }).show();
        } else {
            String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    + File.separator;
            // A null qrcode, for example when wechat_url is empty, ends here with a failure toast.
            if (qrcode == null || TextUtils.isEmpty(dirPath)) {
                Tool.showToast("图片保存失败");
                return;
            }
            // Names have one-second resolution, so two saves in the same second share a name and
            // the older file is deleted first.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss",
                    Locale.getDefault());
            String fileName = sdf.format(new Date(System.currentTimeMillis()))
                    + ".jpg";
            File file = new File(dirPath, fileName);
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                if (!parentFile.mkdirs()) {
                    Tool.showToast("图片保存失败");
                    return;
                }
            }
            if (file.exists()) {
                file.delete();
            }
            // The stream is closed by try-with-resources; the JPEG is written at quality 90, and
            // the success toast does not depend on compress's return value.
            try (FileOutputStream out = new FileOutputStream(file)) {
                qrcode.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                Tool.showToast("图片保存成功");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Tool.showToast("图片保存失败");
            } catch (IOException e) {
                e.printStackTrace();
                Tool.showToast("图片保存失败");
            }
            // The scan broadcast follows the try block, so it is sent whether or not the write
            // succeeded.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
            sendBroadcast(intent);
        }
    }
}
