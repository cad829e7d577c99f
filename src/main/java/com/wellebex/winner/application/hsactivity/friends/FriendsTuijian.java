/*
 * Shows a referral screen: it fetches the user's invite code and link from a configured server,
 * draws the link as a QR image, lists up to five registered invitees, and lets the user share the
 * QR image through the share SDK. onWellebexCreate reads the phone number, base URL and channel
 * and signs the first request. init then posts getAgent, and its success chains into requestlist,
 * which posts getInviteList with a page size equal to the invite count. Both network callbacks run
 * off the UI thread, so they store results in fields and post messages to the two handlers, which
 * make all view updates; sharing works only after the first response has built the QR image.
 */
package com.wellebex.winner.application.hsactivity.friends;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.LogUtils;
import com.wellebex.winner.tools.Tool;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

//用户推荐界面
public class FriendsTuijian extends AbstractActivity {
    /**
     * Also the threshold mHandler uses: more kept rows than this makes the "more" link visible.
     */
    private final int MAX_LENGTH = 5; //最大展示条目数
    /**
     * Appended last to every string signed by Tool.getMacCode, but never put into a request form
     * itself.
     */
    private final String mackey = "YOUR_MAC_KEY";
    private FriendListView listView;
    private TextView friends_wenan;
    ImageView imgecode;
    TextView textcode, more;
    Bitmap bitmap;
    LinearLayout noDataLayout;
    /**
     * Invite count reported by getAgent; reused as the pageSize of getInviteList so one page can
     * hold every invite, and passed on by the "more" link.
     */
    int invitenumber = 0;
    String invitecode;
    private String telephone;
    private String url = "";
    /**
     * Sent as the macCode form field; set for getAgent in onWellebexCreate, then overwritten by
     * requestlist with the signature for getInviteList.
     */
    private String macCode;
    String channel;
    /**
     * Rows bound by the adapter, each map holding index, masked phone and date; requestlist
     * replaces it as a whole and leaves at most MAX_LENGTH rows.
     */
    List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.yaoqinhaoyou_layout);
        noDataLayout = (LinearLayout) findViewById(R.id.tuijian_no_data_layout);
        imgecode = (ImageView) findViewById(R.id.yqhy_codeimg);
        textcode = (TextView) findViewById(R.id.yqhycode_text);
        more = (TextView) findViewById(R.id.more_yqhy_data);
        listView = (FriendListView) findViewById(R.id.yqhy_list);
        friends_wenan = (TextView) findViewById(R.id.friends_wenan);

        // These fields must be set before init runs, because init's form and signature read them.
        telephone = WinnerApplication.getInstance().getUserInfo().getMobileTel();
        url = WinnerApplication.getInstance().getParamConfig().getConfig("friends_recommended_url");
        channel = Tool.getChannel();
        // The signed string carries the same values init posts, in the order telephone, channel,
        // then the key.
        macCode = Tool.getMacCode("telephone=" + telephone + "&channel=" + channel + "&mackey=" + mackey);
        friends_wenan.setText(WinnerApplication.getInstance().getParamConfig().getConfig("barcode_show_language"));
        init();
    }

    /**
     * Per-row scratch arrays rebuilt to the server's row count in requestlist; slots for rows
     * skipped there stay null.
     */
    public String[] phones = new String[1];
    public String[] invitetimes = new String[1];
    public String[] indexes = new String[1];
    /**
     * Stays null until getAgent succeeds; the share button checks it before opening the share
     * board.
     */
    public UMImage imagelocal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // titleTv, titleWidget, mytitlelayout and homeBtn are inherited from AbstractActivity;
        // this only restyles them.
        titleTv.setText("用户推荐");
        titleTv.setTextColor(getResources().getColor(R.color.white));
        this.titleWidget.setBackgroundDrawable(getResources().getDrawable(R.drawable.two_dimension_code_shape_bg));
        this.mytitlelayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.two_dimension_code_shape_bg));
        homeBtn.setImageResource(R.drawable.licai_product_back);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume; any value other than "true", including null, hides the share
        // button.
        if ("true".equals(WinnerApplication.getInstance().getParamConfig().getConfig("isneed_infomation_share"))) {
            fenxiang.setVisibility(View.VISIBLE);
        } else {
            fenxiang.setVisibility(View.GONE);
        }
        // Set again on every resume, replacing the previous listener.
        fenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imagelocal != null) {
                    new ShareAction(FriendsTuijian.this).setDisplayList(Tool.getSharePlatforms()).withMedia(imagelocal).setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                            // For that one channel these three platforms are refused with a toast
                            // before any install check.
                            if ("tzyjqhysb".equals(channel) && (share_media == SHARE_MEDIA.SINA ||
                                    share_media == SHARE_MEDIA.QQ || share_media == SHARE_MEDIA.QZONE)) {
                                Tool.showToast("暂未开通此功能");
                            } else {
                                // Each case stops the share when the target app is missing;
                                // WEIXIN_CIRCLE checks the WEIXIN install and QZONE the QQ
                                // install, and other platforms go through with no check.
                                switch (share_media) {
                                    case SINA:
                                        if (!Tool.isSinaInstalled(FriendsTuijian.this)) {
                                            Tool.showToast("您未安装微博");
                                            return;
                                        }
                                        break;
                                    case WEIXIN:
                                    case WEIXIN_CIRCLE:
                                        if (!UMShareAPI.get(getApplicationContext()).isInstall(FriendsTuijian.this, SHARE_MEDIA.WEIXIN)) {
                                            Tool.showToast("您未安装微信");
                                            return;
                                        }
                                        break;
                                    case QQ:
                                    case QZONE:
                                        if (!UMShareAPI.get(getApplicationContext()).isInstall(FriendsTuijian.this, SHARE_MEDIA.QQ)) {
                                            Tool.showToast("您未安装QQ");
                                            return;
                                        }
                                        break;
                                }
                                // A second ShareAction sends the image straight to the chosen
                                // platform, and umShareListener reports the outcome.
                                new ShareAction(FriendsTuijian.this).withMedia(imagelocal).setPlatform(share_media).setCallback(umShareListener).share();
                            }
                        }
                    }).open();
                } else {
                    HsLog.d("分享", "没有图片");
                }
            }
        });
    }


    public void init() {
        // The configured base URL must end so that appending the method name forms the path, e.g.
        // base ".../api/" gives ".../api/getAgent".
        String path = url + "getAgent";
        Map<String, String> idata = new HashMap<String, String>(3);
        idata.put("telephone", telephone);
        idata.put("channel", channel);
        idata.put("macCode", macCode);
        HsLog.d("test", "path--" + path);
        // The callback runs on an OkHttp worker thread, so view changes go through mhandler.
        OkHttpUtils.postForm(path, idata, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    try {
                        JSONObject obj = JSONObject.parseObject(result);
                        // success is compared as a string, so both a boolean true and the text
                        // "true" pass.
                        if ("true".equals(obj.getString("success"))) {
                            JSONObject data = JSONObject.parseObject(obj.getString("data"));
                            invitecode = data.getString("invitecode");
                            String url = data.getString("inviteurl");
                            invitenumber = data.getIntValue("invitenumber");
                            // QR content is the invite URL with the code as a query parameter,
                            // e.g. inviteurl ".../reg" and code "AB12" encode
                            // ".../reg?invitecode=AB12".
                            bitmap = generateQRCode(url + "?invitecode=" + invitecode);
                            imagelocal = new UMImage(getBaseContext(), bitmap);
                            // Message 1 shows the bitmap and code; requestlist is called only
                            // after a successful parse, so invitecode and invitenumber are set
                            // before it signs.
                            mhandler.sendEmptyMessage(1);
                            requestlist();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                response.close();
            }
        });
    }

    /**
     * Count of kept rows (registertype "1") from the last getInviteList reply; mHandler picks the
     * empty, short or long layout from it. It can differ from invitenumber, which counts every
     * invite the server reports.
     */
    int invitenum = 0;

    final void requestlist() {
        String path = url + "getInviteList";
        // Signs invitecode, pageNo, pageSize and the key in that order; with invitenumber 12 the
        // string contains "pageSize=12".
        macCode = Tool.getMacCode("invitecode=" + invitecode + "&pageNo=1&pageSize=" + invitenumber + "&mackey=" + mackey);
        Map<String, String> idata = new HashMap<String, String>(5);
        idata.put("invitecode", invitecode);
        idata.put("pageNo", "1");
        idata.put("pageSize", invitenumber + "");
        idata.put("macCode", macCode);
        OkHttpUtils.postForm(path, idata, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    try {
                        JSONObject object = JSONObject.parseObject(result);
                        // data and rows are each re-parsed from their string form, so both nested
                        // JSON and string-encoded JSON payloads are accepted.
                        JSONObject jsonObject = JSONObject.parseObject(object.getString("data"));
                        String rows = jsonObject.getString("rows");
                        JSONArray array = JSONArray.parseArray(rows);
                        LogUtils.d(rows);
                        List<Map<String, Object>> mlist = new ArrayList<Map<String, Object>>();
                        int len = array.size();
                        phones = new String[len];
                        invitetimes = new String[len];
                        indexes = new String[len];
                        int index = 1;
                        for (int i = 0; i < len; i++) {
                            // Only rows whose registertype is "1" are kept; index counts kept
                            // rows, so with types 1, 2, 1 the kept rows get 1 and 2.
                            if (array.getJSONObject(i).getString("registertype").equals("1")) {
                                phones[i] = array.getJSONObject(i).getString("usertel");
                                invitetimes[i] = array.getJSONObject(i).getString("invitetime");
                                indexes[i] = String.valueOf(index);
                                Map<String, Object> map = new HashMap<String, Object>();
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                // invitetime is epoch milliseconds, formatted in the device's
                                // default time zone; 0 becomes 1970-01-01 in UTC.
                                String d = sdf.format(new Date(Long.parseLong(invitetimes[i])));
                                // Masks the middle four of eleven digits: 13812345678 becomes
                                // 138****5678; a value without eleven consecutive digits is shown
                                // unchanged.
                                map.put("phone", phones[i].replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                                map.put("date", d);
                                map.put("index", indexes[i]);
                                mlist.add(map);
                                index++;
                            }
                        }
                        // Renumbers with Integer values 1 to n; SimpleAdapter binds them to
                        // TextViews through their string form, so the display matches the String
                        // index.
                        for (int i = 0; i < mlist.size(); i++) {
                            mlist.get(i).put("index", i + 1);
                        }
                        invitenum = mlist.size();
                        // With 7 kept rows invitenum is 7, list is a view of the first five, and
                        // message 333 leads to message 3.
                        if (invitenum > MAX_LENGTH) {
                            list = mlist.subList(0, MAX_LENGTH); // 默认展示上限定为5
                        } else {
                            list = mlist;
                        }
                        // Posted even when no row is kept, so the empty layout still appears.
                        mHandler.sendEmptyMessage(333);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                response.close();
            }
        });
    }

    /**
     * Created with the activity on the main thread; after rebuilding the adapter it maps invitenum
     * to an mhandler message: 0 gives 2, 1 to MAX_LENGTH gives 4, more gives 3.
     */
    Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            if (msg.what == 333) {
                showlistView();
                if (invitenum == 0) {
                    mhandler.sendEmptyMessage(2);
                } else if (invitenum <= MAX_LENGTH) {//条数不超过规定的条数
                    mhandler.sendEmptyMessage(4);
                } else {
                    mhandler.sendEmptyMessage(3);
                }
            }
        }
    };

    /**
     * Also bound to the main thread; message 1 shows the QR image and the invite code, 2 to 4 set
     * the empty-layout and "more" visibility.
     */
    Handler mhandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://生成二维码
                    imgecode.setImageBitmap(bitmap);
                    textcode.setText(invitecode);
                    break;
                case 2://邀请好友 没有记录
                    noDataLayout.setVisibility(View.VISIBLE);//显示提示没有数据布局
                    more.setVisibility(View.GONE);
                    // Hidden and unclickable, so the "more" link cannot open the next screen with
                    // no records.
                    more.setClickable(false);
                    break;
                case 3://邀请好友记录大于5
                    noDataLayout.setVisibility(View.GONE);
                    more.setVisibility(View.VISIBLE);
                    // The listener is attached only here, so "more" does nothing until the list
                    // exceeds MAX_LENGTH; it passes the code and the server's invite count to the
                    // screen registered as "more".
                    more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            Intent intent = new Intent();
                            intent.putExtra("invitecode", invitecode);
                            intent.putExtra("invitenumber", invitenumber);
                            ForwardUtils.forward(FriendsTuijian.this, "more", intent);
                        }
                    });
                    break;
                case 4://邀请好友 有记录
                    more.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    public void showlistView() {
        // A fresh adapter is built on each call from getdata, binding the keys index, phone and
        // date to the three row views in that order.
        SimpleAdapter adapter = new SimpleAdapter(FriendsTuijian.this, getdata(), R.layout.yqhy_list_layout, new String[]{"index", "phone", "date"},
                new int[]{R.id.yqhy_index, R.id.yqhy_phone, R.id.yqhy_date});
        listView.setAdapter(adapter);
        Tool.setListViewHeight(listView);//ListView中的条目显示全部
    }

    /**
     * Encodes content as a 200 by 200 UTF-8 QR matrix with no quiet zone; returns null when the
     * writer throws.
     */
    final Bitmap generateQRCode(String content) {
        int width = 200;
        int height = 200;
        Bitmap barcode = null;
        try {
            // 生成二维码
            QRCodeWriter writer = new QRCodeWriter();
            Map<EncodeHintType, Object> hint = new HashMap<EncodeHintType, Object>(5);
            hint.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hint.put(EncodeHintType.MARGIN, 0);
            // 重点:长度不超过二维码自身承载能力，否则二维码生成不出来。
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hint);
            barcode = bitMatrix2Bitmap(matrix);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return barcode;
    }

    /**
     * Row-major copy: module (x, y) goes to pixels[y * w + x], so on a 200-wide matrix (3, 2)
     * lands at 403; set modules become opaque black, the rest opaque white.
     */
    private Bitmap bitMatrix2Bitmap(BitMatrix matrix) {
        // 得到二维码宽度
        int w = matrix.getWidth();
        // 得到二维码高度
        int h = matrix.getHeight();
        int []pixels = new int [w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (matrix.get(x, y)) {
                    pixels[y * w + x] = 0xff000000;
                } else {
                    pixels[y * w + x] = 0xffffffff;
                }
            }
        }
        // pixels--这是生成 0xff000000 ，0xffffffff 颜色二进制码图片的像素，传入完毕，创建图片
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        bmp.setPixels(pixels, 0, w, 0, 0, w, h);
        return bmp;
    }

    /**
     * 这里主要是拿listview所需数据
     */
    public List<? extends Map<String, ?>> getdata() { //这里是拿到listview的data数据，需要的时候调用
        // Feeds showlistView; with at most five rows, as requestlist leaves them, the list is
        // returned as is.
        if (list.size() > 5) {//listview 数据映射
            return list.subList(0, 4);
        } else {
            return list;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands activity results to the share SDK, which needs them to complete a share flow.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    UMShareListener umShareListener = new UMShareListener() {//友盟第三方sdk实现分享所需的回调
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(FriendsTuijian.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (throwable != null) {
                HsLog.e("throw", "throw:" + throwable.getMessage());
            }
            // Only the exact message "weixin not install" gets its own toast; any other error, or
            // a null one, shows the generic failure toast.
            if (throwable != null && "weixin not install".equals(throwable.getMessage())) //判断是否安装微信
            {
                Toast.makeText(FriendsTuijian.this, "微信未安装", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(FriendsTuijian.this, "分享失败", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            // Cancelling from the platform app reports with its own toast, distinct from success
            // and failure.
            Toast.makeText(FriendsTuijian.this, "分享取消", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    @Override
    public boolean showSearch() {// 控制是否显示搜索图标
        return false;
    }
}
