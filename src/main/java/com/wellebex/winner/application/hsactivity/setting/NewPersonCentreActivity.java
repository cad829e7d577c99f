/*
 * Shows a personal-centre screen. onWellebexCreate wires the header avatar, nickname and menu rows
 * to one click handler, and onResume refreshes row visibility, avatar, header background and
 * nickname from WinnerApplication's runtime and param config every time the screen comes back.
 * When the stored avatar address differs from the one last seen, a background thread loads it
 * through OkHttpUtils. The callback passes the bitmap through the static bitMap field and sends
 * message 111 or 222 to the handler, which updates the views on the thread that created it. Menu
 * rows go to page ids through ForwardUtils, and unbinding and logout act only from the confirm
 * button of the shared FutureTradeDialog.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.NEWCameraHtml;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.UnifiedAccountView;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.DBUtils;
import com.wellebex.winner.tools.FastBlurUtil;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.userinfo.bean.UserInfoBean;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;

public class NewPersonCentreActivity extends AbstractActivity implements View.OnClickListener {

    private LinearLayout infolayout, removeBindingLayout, riskeValuationLayout, pwdlayout, friendlayout, infotablayout, setlayout, aboutlayout, exitlayout;
    private TextView nametext;
    ImageView topimage;
    ImageView topImageBgView;
    /**
     * Last avatar address that onResume sent for loading. It starts null, so on the first resume
     * equals(url) is false and any non-placeholder address starts a load; after that, a reload
     * happens only when the stored address changes.
     */
    String url;
    /**
     * Set to true only by the risk-evaluation row, when accountState is 1 but user_id or
     * client_name is empty, just before forwarding to 1-50-1; this class never sets it back to
     * false.
     */
    public static boolean IS_RISK_BLOOEM = false;


    public static NewPersonCentreActivity instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**隐藏title Search Button*/
        ImageButton mSearchButton=findViewById(R.id.search_button);
        // The search button is looked up after super.onCreate, so it must exist in the view tree
        // by then, or setVisibility throws a NullPointerException.
        mSearchButton.setVisibility(View.GONE);
    }

    @Override
    public void onWellebexCreate(Bundle bundle) {
        setContentView(R.layout.new_personcentre_layout);
        // Holds the most recently created instance for getInstance; each onWellebexCreate replaces
        // it and this class never clears it.
        instance = this;
        topImageBgView = findViewById(R.id.top_image_bg);
        topimage = findViewById(R.id.topimage);
        nametext = findViewById(R.id.nametext);
        infolayout = findViewById(R.id.infolayout);
        removeBindingLayout = findViewById(R.id.removebindinglayout);
        riskeValuationLayout = findViewById(R.id.riskevaluation);
        pwdlayout = findViewById(R.id.pwdlayout);
        friendlayout = findViewById(R.id.friendlayout);
        infotablayout = findViewById(R.id.infotablayout);
        setlayout = findViewById(R.id.setlayout);
        aboutlayout = findViewById(R.id.aboutlayout);
        exitlayout = findViewById(R.id.exitlayout);
        topimage.setOnClickListener(this);
        nametext.setOnClickListener(this);
        infolayout.setOnClickListener(this);
        removeBindingLayout.setOnClickListener(this);
        riskeValuationLayout.setOnClickListener(this);
        pwdlayout.setOnClickListener(this);
        friendlayout.setOnClickListener(this);
        infotablayout.setOnClickListener(this);
        setlayout.setOnClickListener(this);
        aboutlayout.setOnClickListener(this);
        exitlayout.setOnClickListener(this);

        // The asset_view flag only ever switches these two rows to VISIBLE, so when it is false
        // their visibility comes from the layout.
        if (WinnerApplication.getInstance().getParamConfig().getBoolean("asset_view")) {
            removeBindingLayout.setVisibility(View.VISIBLE);
            riskeValuationLayout.setVisibility(View.VISIBLE);
        }

    }


    /**
     * static Activity get the instance
     */
    public static NewPersonCentreActivity getInstance() {
        return instance;
    }


    @Override
    protected void onResume() {
        super.onResume();

        // These checks run on every resume rather than once at creation, so coming back after
        // logging in or out, or after the param flags change, shows or hides the exit, feedback
        // and invite rows to match.
        if (WinnerApplication.getInstance().getRuntimeConfig().isLogin()) {
            exitlayout.setVisibility(View.VISIBLE);
        } else {
            exitlayout.setVisibility(View.GONE);
        }

        if (WinnerApplication.getInstance().getParamConfig().getBoolean("isshow_feedback")) {
            //yes
            infotablayout.setVisibility(View.VISIBLE);
        } else {
            //no
            infotablayout.setVisibility(View.GONE);
        }
        if (WinnerApplication.getInstance().getParamConfig().getBoolean("isshow_extension")) {
            friendlayout.setVisibility(View.VISIBLE);
        } else {
            friendlayout.setVisibility(View.GONE);
        }
        // There are three avatar cases. A cached head bitmap is shown rounded right away and
        // reloaded only if the address changed. An empty or placeholder address shows the theme's
        // default icon. Any other new address starts a load. A known address with no cached bitmap
        // changes nothing.
        if (WinnerApplication.getInstance().getHeadBitmap() != null) {
            topimage.setImageBitmap(toRoundBitmap(WinnerApplication.getInstance().getHeadBitmap()));
            if (!WinnerApplication.getInstance().getRuntimeConfig().getConfig("user_head_image").equals(url)) {
                url = WinnerApplication.getInstance().getRuntimeConfig().getConfig("user_head_image");
                new Thread(networkTask).start();
            }
        } else if (Tool.isEmpty(WinnerApplication.getInstance().getRuntimeConfig().getConfig("user_head_image"))
                || WinnerApplication.getInstance().getRuntimeConfig().getConfig("user_head_image").equals("默认头像地址")) {
            //设置默认的图片
            if ("1".equals(WinnerApplication.getInstance().getParamConfig().getString("app_theme_style"))) {
                //这里需要模糊后的蓝色
                Bitmap bitMap1 = BitmapFactory.decodeResource(getResources(),
                        R.drawable.am_grzx_icon_03_blue);
                // The default icon is blurred at radius 2 for the header background, while the
                // avatar view gets the sharp drawable.
                Bitmap filterBitmap = FastBlurUtil.doBlur(bitMap1, 2);

                topimage.setImageResource(R.drawable.am_grzx_icon_03_blue);
                topImageBgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                topImageBgView.setImageBitmap(filterBitmap);

            } else {
                //这里需要模糊后的
                Bitmap bitMap1 = BitmapFactory.decodeResource(getResources(),
                        R.drawable.am_grzx_icon_03);
                Bitmap filterBitmap = FastBlurUtil.doBlur(bitMap1, 2);

                topimage.setImageResource(R.drawable.am_grzx_icon_03);
                topImageBgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                topImageBgView.setImageBitmap(filterBitmap);

            }
        } else if (!WinnerApplication.getInstance().getRuntimeConfig().getConfig("user_head_image").equals(url)) {
            //设置服务器的图片
            url = WinnerApplication.getInstance().getRuntimeConfig().getConfig("user_head_image");
            new Thread(networkTask).start();
        }

        // This block runs after the avatar branches and always replaces topImageBgView's content,
        // so the blurred default set above is overwritten either by getBackgroundBitmap() blurred at radius 8 or by
        // an empty image on a future_red background.
        if (WinnerApplication.getInstance().getBackgroundBitmap() != null) {

            Bitmap filterBitmap = FastBlurUtil.doBlur(WinnerApplication.getInstance().getBackgroundBitmap(), 8);

            topImageBgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            topImageBgView.setImageBitmap(filterBitmap);
        } else {
            topImageBgView.setImageBitmap(null);
            topImageBgView.setBackgroundColor(ContextCompat.getColor(this, R.color.future_red));
        }

        // An empty nickname shows the placeholder text in background_gray; a set nickname is
        // written with whatever text color the view already has.
        if (Tool.isEmpty(WinnerApplication.getInstance().getNickName())) {
            nametext.setText("昵称");
            nametext.setTextColor(ContextCompat.getColor(this, R.color.background_gray));
        } else {
            nametext.setText(WinnerApplication.getInstance().getNickName());
        }
    }

    @Override
    public void onClick(View arg) {
        // This intent is used only for the login redirects, where next_activity_id tells the login
        // page which page the user asked for.
        Intent intent = new Intent();
        switch (arg.getId()) {
            case R.id.topimage:
            case R.id.infolayout:
            case R.id.nametext:
                //个人信息
                intent.putExtra("next_activity_id", "1-50-6-3");
                // When isLogin() is false the click goes to 1-50-4 instead, with the target id in the
                // next_activity_id extra.
                if (WinnerApplication.getInstance().getRuntimeConfig().isLogin()) {
                    ForwardUtils.forwardTo(NewPersonCentreActivity.this, "1-50-6-3");
                } else {
                    ForwardUtils.forward(NewPersonCentreActivity.this, "1-50-4", intent);
                }
                break;

            case R.id.removebindinglayout://解除绑定
                // The dialog is a shared instance. setup must come before show, and the confirm
                // listener is attached after show. Confirming runs removeBinding, whose result
                // comes back later on the HTTP callback, and dismisses the dialog straight away.
                FutureTradeDialog.getInstance().setup(this, 1, "是否解除绑定");
                FutureTradeDialog.getInstance().show();
                FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                removeBinding();
                                FutureTradeDialog.getInstance().dismiss();
                            }
                        });


                break;
            case R.id.riskevaluation://风险测评
                // Only values 0 and 1 of UnifiedAccountView.accountState are handled; any other value leaves
                // the click without effect.
                if (UnifiedAccountView.accountState == 0) {
                    // Forwards go from the application context here, unlike the other rows, which
                    // pass this activity.
                    ForwardUtils.forwardTo(WinnerApplication.context, "1-50-3");
                } else if (UnifiedAccountView.accountState == 1) {
                    if (!Tool.isEmpty(WinnerApplication.getInstance().getRuntimeConfig().getConfig("user_id"))
                            && !Tool.isEmpty(WinnerApplication.getInstance().getRuntimeConfig().getConfig("client_name"))) {
                        ForwardUtils.forwardTo(WinnerApplication.context, "1-50-3");
                    } else {
                        IS_RISK_BLOOEM = true;
                        ForwardUtils.forward(WinnerApplication.context, "1-50-1", new Intent());
                    }
                }
                break;
            case R.id.pwdlayout:
                //修改登录密码
                intent.putExtra("next_activity_id", "1-50-6-3");
                if (WinnerApplication.getInstance().getRuntimeConfig().isLogin()) {
                    ForwardUtils.forwardTo(NewPersonCentreActivity.this, "1-50-5");
                } else {
                    ForwardUtils.forward(NewPersonCentreActivity.this, "1-50-4", intent);
                }

                break;
            case R.id.friendlayout:
                //邀请好友
                intent.putExtra("next_activity_id", "1-28");
                if (WinnerApplication.getInstance().getRuntimeConfig().isLogin()) {
                    ForwardUtils.forwardTo(NewPersonCentreActivity.this, "1-28");
                } else {
                    ForwardUtils.forward(NewPersonCentreActivity.this, "1-50-4", intent);
                }
                break;
            case R.id.infotablayout:
                //意见反馈

                intent.putExtra("next_activity_id", "1-21-31-41");
                // This row is laid out the other way round from the others: when logged in, it
                // forwards with the intent carrying the extra, and when logged out it goes to
                // 1-50-4 with no extra.
                if (WinnerApplication.getInstance().getRuntimeConfig().isLogin()) {
                    ForwardUtils.forward(NewPersonCentreActivity.this, "1-21-31-41", intent);
                } else {
                    ForwardUtils.forwardTo(NewPersonCentreActivity.this, "1-50-4");
                }
                break;
            case R.id.setlayout:
                //设置
                ForwardUtils.forwardTo(NewPersonCentreActivity.this, "1-20");
                break;
            case R.id.aboutlayout:
                //关于
                ForwardUtils.forwardTo(NewPersonCentreActivity.this, "1-20-4");

                break;
            case R.id.exitlayout:
                FutureTradeDialog.getInstance().setup(this, 1, "是否退出登录");
                FutureTradeDialog.getInstance().show();
                FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Logout order: resetData first clears the cached bitmaps,
                                // nickname, avatar address and stored password and saves the
                                // config. Then the trade session is logged out, the splash flags
                                // and login count are reset, and auto-login is turned off. The
                                // nickname, avatar address and is_registed are cleared a second
                                // time, and the page is forwarded to 1-4.
                                resetData();
                                WinnerApplication.getInstance().getTradeInfoConfig().logout();
                                SplashActivity.yOrn = false;
                                SplashActivity.setLoginNum(0);
                                //自动登录标志位
                                WinnerApplication.getInstance().getRuntimeConfig().setConfig("user_auto_login", "false");//手动退出就需要手动登录
                                WinnerApplication.getInstance().setNickName("");
                                WinnerApplication.getInstance().getRuntimeConfig().setConfig("user_head_image", "");//清空头像地址


                                WinnerApplication.getInstance().getRuntimeConfig().setConfig("is_registed", "false");
                                // With asset_view set, page 1-4 is also opened through UiManager
                                // after the forward; otherwise only the forward runs.
                                if (WinnerApplication.getInstance().getParamConfig().getBoolean("asset_view")) {
                                    ForwardUtils.forwardTo(NewPersonCentreActivity.this, "1-4");
                                    UiManager.getInstance().openPage("1-4", null);
                                } else {
                                    ForwardUtils.forwardTo(NewPersonCentreActivity.this, "1-4");
                                }
                                FutureTradeDialog.getInstance().dismiss();
                            }
                        });

                break;
            default:
                break;
        }
    }

    /**
     * Clears the cached user state in memory, in the runtime config and in the DBUtils store.
     * saveConfig comes after all the setConfig calls so the cleared values are written together.
     */
    protected void resetData() {//清空相关数据
        getWinnerApplication().setHeadBitmap(null);
        getWinnerApplication().setBackgroundBitmap(null);
        getWinnerApplication().setNickName("");
        WinnerApplication.getInstance().getRuntimeConfig().setConfig("user_head_image", "");//清空头像地址
        WinnerApplication.getInstance().getRuntimeConfig().setConfig("user_password", "");//清空密码
        // Both branches store an empty password; whether insert() or update() writes it depends on whether
        // getValue("user_password") returns an entry.
        DBUtils dbUtils = DBUtils.getInstance(WinnerApplication.getInstance());
        if (dbUtils.getValue("user_password") == null) {
            dbUtils.insert("user_password", "", "");//清空密码
        } else {
            dbUtils.update("user_password", "", "");//清空密码
        }
        WinnerApplication.getInstance().getRuntimeConfig().setConfig("is_registed", "false");
        WinnerApplication.getInstance().getRuntimeConfig().saveConfig();
        //设置清理缓存标志
        NEWCameraHtml.isClearCache = true;
    }


    /**
     * A Handler built without a Looper binds to the thread that constructs this activity, so
     * messages sent from the OkHttp callback are handled on that thread, where views may be
     * touched.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 111) {
                // Message 111 reads the static bitMap set by getHttpBitmap. It blurs the image at
                // radius 8 for the header and rounds it for the avatar. The blurred copy is stored
                // as the head bitmap and the original as the background bitmap, so the next
                // onResume rounds the blurred copy and blurs the original again.
                if (NewPersonCentreActivity.this.bitMap != null) {
                    Bitmap filterBitmap = FastBlurUtil.doBlur(NewPersonCentreActivity.this.bitMap, 8);
                    topImageBgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    topImageBgView.setImageBitmap(filterBitmap);
                    topimage.setImageBitmap(toRoundBitmap(NewPersonCentreActivity.this.bitMap));
                    WinnerApplication.getInstance().setHeadBitmap(filterBitmap);
                    WinnerApplication.getInstance().setBackgroundBitmap(NewPersonCentreActivity.this.bitMap);
                }
            } else if (msg.what == 222) {
                //设置默认的图片
                Bitmap bitMap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.am_grzx_icon_03);

                // Message 222 only resets the avatar to the theme's default icon; the header
                // background keeps whatever onResume set.
                if ("1".equals(WinnerApplication.getInstance().getParamConfig().getString("app_theme_style"))) {
                    topimage.setImageResource(R.drawable.am_grzx_icon_03_blue);
                } else {
                    topimage.setImageResource(R.drawable.am_grzx_icon_03);
                }

            }

        }
    };

    /**
     * 获取网络图片
     */
    public void getHttpBitmap(final String url1) {
        // Failure, or a null bitmap in the bitmap overload, sends 222. A bitmap is first stored in
        // the static bitMap and then announced with 111, so the handler reads it after it is set.
        // Because the field is static, every instance shares the last loaded image.
        OkHttpUtils.loadBitmap(url1, new BitmapCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(222);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

            }

            @Override
            public void onResponse(Call call, Bitmap bitmap) throws IOException {
                if (bitmap != null) {
                    NewPersonCentreActivity.this.bitMap = bitmap;
                    handler.sendEmptyMessage(111);
                } else {
                    handler.sendEmptyMessage(222);
                }
            }
        });
    }

    /**
     * Extends the OkHttp Callback with an overload that takes a decoded Bitmap. getHttpBitmap
     * takes its result from that overload and leaves the Response overload empty.
     */
    public interface BitmapCallBack extends Callback {
        @Override
        public void onFailure(Call call, IOException e);

        public void onResponse(Call call, Bitmap bitmap) throws IOException;
    }


    static Bitmap bitMap;

    /**
     * Cuts a square from the image and masks it to a rounded shape. A tall or square image keeps
     * its top square (top 0, bottom width). A wide one keeps its horizontal centre: for 200x100,
     * clip is 50, so src is (50,0,150,100), the output is 100x100 and roundPx is 100/2-5 = 45. The
     * null input returns null.
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        float roundPx = 0;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float left, top, right, bottom, dst_left, dst_top, dst_right, dst_bottom;

        if (width <= height) {
            // width / 2 is integer division before the float conversion, so a width of 101 also
            // gives 50 - 5 = 45.
            roundPx = width / 2 - 5;
            left = 0;
            top = 0;
            right = width;
            bottom = width;
            height = width;
            dst_left = 0;
            dst_top = 0;
            dst_right = width;
            dst_bottom = width;
        } else {
            roundPx = height / 2 - 5;
            float clip = (width - height) / 2.0F;
            left = clip;
            right = width - clip;
            top = 0;
            bottom = height;
            width = height;
            dst_left = 0;
            dst_top = 0;
            dst_right = height;
            dst_bottom = height;
        }

        // The output side is the shorter dimension, because the branches above set both width and
        // height to it.
        Bitmap output = Bitmap.createBitmap(width, width , Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
        final Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right, (int) dst_bottom);
        // The mask rectangle is inset 15 pixels at the left and top and 20 at the right and
        // bottom. For a 100-pixel output that is (15,15,80,80), 65 pixels across.
        final RectF rectF = new RectF(15,15, width-20,width-20);

        paint.setAntiAlias(true);

        // Clearing to transparent means every pixel outside the mask stays transparent in the
        // result.
        canvas.drawARGB(0, 0, 0, 0);

        paint.setColor(0xff424242);

        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps the bitmap's pixels only where the mask was drawn. The grey color matters
        // only for its full alpha, not for its hue.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, src, dst, paint);

        return output;
    }

    @Override
    public void onBackPressed() {
        // Back always forwards to page 1-4 and finishes this screen, rather than returning to the
        // previous activity.
        ForwardUtils.forwardTo(this, "1-4");
        finish();
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "个人中心";
    }

    Runnable networkTask = new Runnable() {

        @Override
        public void run() {
            // Runs on the plain thread started in onResume and reads the avatar address again at
            // run time instead of using the url field.
            getHttpBitmap(WinnerApplication.getInstance().getRuntimeConfig().getConfig("user_head_image"));
        }
    };

    /**
     * Posts a form to uc_server_url plus the unbind path. The client_id parameter is read from the
     * client_id2 key, null name or id values are sent as empty strings, and id_kind is always "0".
     */
    final void removeBinding() {
        String url = WinnerApplication.getInstance().getParamConfig().getString("uc_server_url");
        url += "/clienttrans/doUnBindYALC";
        Map<String, String> param = new HashMap<String, String>();
        param.put("client_id", WinnerApplication.getInstance().getRuntimeConfig().getConfig("client_id2"));
        if (WinnerApplication.getInstance().getRuntimeConfig().getConfig("client_name") == null) {
            param.put("client_name", "");
        } else {
            param.put("client_name", WinnerApplication.getInstance().getRuntimeConfig().getConfig("client_name"));
        }
        if (WinnerApplication.getInstance().getRuntimeConfig().getConfig("user_id") == null) {
            param.put("id_no", "");
        } else {
            param.put("id_no", WinnerApplication.getInstance().getRuntimeConfig().getConfig("user_id"));
        }
        param.put("id_kind", "0");
        OkHttpUtils.postForm(url, param, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Tool.showToast("解绑失败!");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // On a 2xx status, client_id and asset_prop are cleared and success is shown
                // whatever the body holds; a body that is not a JSON array only prints a stack
                // trace.
                if (response.isSuccessful()) {
                    String strMsg = response.body().string();
                    JSONArray arr = null;
                    try {
                        arr = new JSONArray(strMsg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WinnerApplication.getInstance().getRuntimeConfig().setConfig("client_id", null);
                    WinnerApplication.getInstance().getRuntimeConfig().setConfig("asset_prop", null);
                    Tool.showToast("解绑成功");
                } else {
                    Gson gs = new Gson();
                    UserInfoBean.Error errorBean = null;
                    try {
                        errorBean = gs.fromJson(response.body().string(), UserInfoBean.Error.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    // On a non-2xx status, a parsable body with a non-empty error_info still
                    // clears client_id and asset_prop and shows that message. An unparsable body,
                    // or an empty error_info, shows the generic failure text and keeps both
                    // values.
                    if (errorBean == null || Tool.isEmpty(errorBean.error_info)) {
                        Tool.showToast("解绑失败!");
                    } else {
                        WinnerApplication.getInstance().getRuntimeConfig().setConfig("client_id", null);
                        WinnerApplication.getInstance().getRuntimeConfig().setConfig("asset_prop", null);
                        Tool.showToast(errorBean.error_info);
                    }
                }
                // The response is closed after its body has been read in either branch.
                response.close();
            }
        });

    }


}
