/*
 * Shows the risk warning document with today's signing date and, when the intent extra
 * "is_showname" equals "T", the signature image qn.png read from the app's external files root.
 * Each pause checks whether the scroll view was scrolled to its bottom and stores the answer in
 * RiskConfirmActivity.isread3. Only when the bottom was reached and signed mode is on does it
 * schedule a delayed screenshot of the window saved under path, so an unread document is not
 * captured on that pause.
 */
package com.wellebex.winner.application.hsactivity.appropriateness;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RiskWarningBook extends AbstractActivity {
    private TextView date;
    private ImageView name_sign;
    ScrollView scrollView;
    String path;   //存放签名图片的路径。
    private String is_showName = "";  //判断是否用签名图。T 表示调用签名图片。

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.risk_warning_book);
        path = getExternalFilesDir(null).getPath();
        is_showName = getIntent().getStringExtra("is_showname");  //接收传来的参数。

        date = (TextView) findViewById(R.id.time2);
        name_sign = (ImageView) findViewById(R.id.autograph2);
        scrollView = (ScrollView) findViewById(R.id.scollr);
        // The date uses the device's default time zone, with month and day zero-padded to two
        // digits.
        String time = new SimpleDateFormat("yyyy年MM月dd日").format(new Date());
        date.setText("签署日期：" + time);
        if (!Tool.isEmpty(is_showName)) {
            if (is_showName.equals("T")) {
                // decodeFile returns null for a missing or unreadable file, which leaves the
                // signature view as laid out; the decoded bitmap is held only by the view.
                Bitmap bitmap = BitmapFactory.decodeFile(getExternalFilesDir(null).getPath() + "/qn.png");

                if (bitmap != null) {
                    name_sign.setImageBitmap(bitmap);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //判断是否滑动到底部了。
        int scrollY = scrollView.getScrollY();
        int height = 0;
        // The content height is the sum of the children's heights, compared below with the visible
        // bottom edge.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        Rect outRect = new Rect();
        // 获取状态栏高度
        getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        // 获得状态栏高度
        int statusBarHeight = outRect.top;
        // Scroll offset plus scroll view height, compared with the summed child height. The
        // result is rewritten on every pause.
        int moveLC = scrollY + scrollView.getHeight();  //移动距离加上滚动视图高度
        HsLog.debug("滑动距离=" + moveLC + "_____scrollview高度=" + height);
        // A scrollY of 400 plus a view height of 1800 gives 2200, short of content of 3000, so
        // isread3 is set to false; the flag is rewritten on every pause.
        if (moveLC >= height) {
            HsLog.debug("已经滑动到最底部");
            RiskConfirmActivity.isread3 = true;
            //判断是否需要签字。
            if ("T".equals(is_showName)) {
                // The Handler binds to the main looper, so the capture runs at least 50 ms later,
                // after onPause has returned.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //获取截屏图片
                        Tool.saveBitmap(Tool.getBitmapFromView(getWindow().getDecorView(), true), path);   //存放签名图片的路径。
                    }
                }, 50);
            }
        } else {
            HsLog.debug("没有滑动到最底部");
            RiskConfirmActivity.isread3 = false;

        }
    }

}
