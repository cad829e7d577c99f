/*
 * Displays a risk-matching document filled from parameter config text and the current trade
 * session's user info, ticks one of five risk-level boxes, and stamps today's date. The intent
 * extra "is_showname" switches on signed mode when it equals "T": the stored signature image
 * qn.png is shown with a second date, and each pause schedules a screenshot of the whole window
 * saved under path. Every pause also checks whether the scroll view reached its bottom. It records
 * the result in a static flag on RiskConfirmActivity, second_isread2 in signed mode and isread2
 * otherwise, so the read state reflects the scroll position at the last pause. The signature
 * bitmap is recycled in onDestroy.
 */
package com.wellebex.winner.application.hsactivity.appropriateness;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RiskMatchingBookActivity extends AbstractActivity {
    /**
     * The five boxes map to risk levels "1" to "5"; setValue checks at most one of them and clears
     * the rest.
     */
    private CheckBox checkBox1;

    //风险程度
    private CheckBox checkBox2;
    private CheckBox checkBox3;
    private CheckBox checkBox4;
    private CheckBox checkBox5;
    private ImageView name_img2;

    private ImageView name_img1;
    private TextView client_name;  //客户姓名
    private TextView cor_name;   //公司名称
    private TextView risk_investor_text;
    private TextView warning_book;  //风险声明书
    private TextView id_no;   //身份证号
    private TextView time1;
    private TextView time2;
    /**
     * Kept as a field so onDestroy can recycle the signature bitmap that getImage decodes; it
     * stays null when signed mode is off or the file could not be decoded.
     */
    Bitmap bitmap;
    ScrollView scrollView;

    /**
     * The app-specific external files root, set in onWellebexCreate and handed to Tool.saveBitmap
     * when the window screenshot is taken on pause.
     */
    String path;   //存放签名图片的路径。
    private String is_showName = "";  //判断是否用签名图。T 表示调用签名图片。
    private String name = "";
    private String no = "";
    private String level = "";
    private String corporate_name = "";
    private String warning_book_text = "";

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // The content view must be set before the findViewById calls below, and setValue must run
        // last because it writes into the views found here.
        setContentView(R.layout.risk_matching_book);
        path = getExternalFilesDir(null).getPath();
        scrollView = (ScrollView) findViewById(R.id.scorllView);
        // This is null when the caller put no such extra; only the exact value "T" enables signed
        // mode, both here and in onPause.
        is_showName = getIntent().getStringExtra("is_showname");  //接收传来的参数。
        name_img1 = (ImageView) findViewById(R.id.autograph);   //第一个签字图片。
        name_img2 = (ImageView) findViewById(R.id.autograph2);   //第二个显示的是qn.png签字图片。
        client_name = (TextView) findViewById(R.id.client_name);
        cor_name = (TextView) findViewById(R.id.corporate_name);
        warning_book = (TextView) findViewById(R.id.risk_warning_bbook_text);
        risk_investor_text = (TextView) findViewById(R.id.risk_investor_test);
        checkBox1 = (CheckBox) findViewById(R.id.risk1);
        checkBox2 = (CheckBox) findViewById(R.id.risk2);
        checkBox3 = (CheckBox) findViewById(R.id.risk3);
        checkBox4 = (CheckBox) findViewById(R.id.risk4);
        checkBox5 = (CheckBox) findViewById(R.id.risk5);
        id_no = (TextView) findViewById(R.id.id_no);
        time1 = (TextView) findViewById(R.id.time);
        time2 = (TextView) findViewById(R.id.time2);
        setValue();
    }

    private void setValue() {
        //获取风险揭示书内容
        warning_book_text = WinnerApplication.getInstance().getParamConfig().getString2("risk_warning_book_text");
        warning_book.setText("\t\t\t\t" + warning_book_text);
        String risk_investor_desc = WinnerApplication.getInstance().getParamConfig().getString2("risk_investor_confirm_text");
        risk_investor_text.setText("\t\t\t\t" + risk_investor_desc);
        corporate_name = WinnerApplication.getInstance().getParamConfig().getString2("corporate_name");
        Object clientName = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getUserInfo().get("client_name");
        // A missing entry becomes an empty string, so the label below reads "（姓名：，" instead of
        // showing "null".
        name = clientName == null ? "" : (String) clientName;   //名字
        Object idNo = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getUserInfo().get("id_no");
        no = idNo == null ? "" : (String) idNo;     //身份证
        // Concatenating with "" turns a missing level into the text "null", which matches no case
        // and falls to the default branch, leaving all five boxes unchecked; a level of "3" checks
        // only checkBox3.
        level = "" + (String) WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getUserInfo().get("corp_risk_level"); //风险等级
        switch (level) {
            case "1":
                checkBox1.setChecked(true);
                checkBox2.setChecked(false);
                checkBox3.setChecked(false);
                checkBox4.setChecked(false);
                checkBox5.setChecked(false);
                break;
            case "2":
                checkBox1.setChecked(false);
                checkBox2.setChecked(true);
                checkBox3.setChecked(false);
                checkBox4.setChecked(false);
                checkBox5.setChecked(false);
                break;
            case "3":
                checkBox1.setChecked(false);
                checkBox2.setChecked(false);
                checkBox3.setChecked(true);
                checkBox4.setChecked(false);
                checkBox5.setChecked(false);
                break;
            case "4":
                checkBox1.setChecked(false);
                checkBox2.setChecked(false);
                checkBox3.setChecked(false);
                checkBox4.setChecked(true);
                checkBox5.setChecked(false);
                break;
            case "5":
                checkBox1.setChecked(false);
                checkBox2.setChecked(false);
                checkBox3.setChecked(false);
                checkBox4.setChecked(false);
                checkBox5.setChecked(true);
                break;
            default:
                checkBox1.setChecked(false);
                checkBox2.setChecked(false);
                checkBox3.setChecked(false);
                checkBox4.setChecked(false);
                checkBox5.setChecked(false);
                break;
        }
        cor_name.setText(corporate_name + "(签字、盖章)");
        client_name.setText("\t\t\t\t（姓名：" + name + "，");
        id_no.setText("\t\t\t\t身份证明文件号码：" + no + "）");
        String desc = "签署日期：";
        //当前日期格式化为yyyy年MM月dd日的方式。
        String time = new SimpleDateFormat("yyyy年MM月dd日").format(new Date());
        desc += time;
        time1.setText(desc);
        if (!Tool.isEmpty(is_showName)) {
            if (is_showName.equals("T")) {
                getImage();   //获取签名图片到页面

                time2.setText("日期：" + time);
            }
        }
    }

    private void getImage() {
        // This reads from the DCIM folder inside the app's external files directory; decodeFile
        // returns null for a missing or unreadable file, and in that case the second signature
        // view keeps its layout content.
        bitmap = BitmapFactory.decodeFile(getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath() + "/qn.png");
        if (bitmap != null) {
            name_img2.setImageBitmap(bitmap);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title view is looked up again on every resume and set to the risk assessment title.
        TextView textView = (TextView) findViewById(R.id.title_text);
        textView.setText("风险测评");
    }

    @Override
    protected void onPause() {
        super.onPause();
        if ("T".equals(is_showName)) {
            // The Handler binds to the main thread's looper, so the capture runs at least 50 ms
            // later, after onPause has returned, and it includes the signature and dates set by
            // setValue.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //获取截屏图片
                    Tool.saveBitmap(Tool.getBitmapFromView(getWindow().getDecorView(), true), path);   //存放签名图片的路径。
                }
            }, 50);
        }


        //判断是否滑动到底部了。
        int scrollY = scrollView.getScrollY();
        int height = 0;
        // The content height is the sum of the scroll view's child heights, which is compared
        // below against the visible bottom edge.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        Rect outRect = new Rect();
        // 获取状态栏高度
        getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        // 获得状态栏高度
        int statusBarHeight = outRect.top;
        // Gives the bottom of the visible area in content coordinates. For example, scrollY 1200 +
        // scroll view height 1800 = 3000, which counts as read when the content height
        // is 3000.
        int moveLC = scrollY + scrollView.getHeight();  //移动距离加上滚动视图高度
        HsLog.debug("滑动距离=" + moveLC + "_____scrollview高度=" + height);
        // Content shorter than the viewport counts as read without scrolling: scrollY 0 plus a
        // height of 1800 against content of 1500 gives 1800 ≥ 1500. The flag is overwritten on
        // every pause, so scrolling back up before leaving resets it to false.
        if (moveLC >= height) {
            HsLog.debug("已经滑动到最底部");
            // Signed and unsigned viewings keep separate flags, so reading the document in one
            // mode does not mark it as read in the other.
            if ("T".equals(is_showName)) {
                RiskConfirmActivity.second_isread2 = true;
            } else {
                RiskConfirmActivity.isread2 = true;
            }
        } else {
            HsLog.debug("没有滑动到最底部");
            if ("T".equals(is_showName)) {
                RiskConfirmActivity.second_isread2 = false;
            } else {
                RiskConfirmActivity.isread2 = false;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the pixel memory of the bitmap decoded in getImage; the isRecycled check skips a
        // bitmap that has already been released.
        if (bitmap != null && !bitmap.isRecycled()) {// 如果未被回收则回收
            bitmap.recycle();
        }
    }
}
