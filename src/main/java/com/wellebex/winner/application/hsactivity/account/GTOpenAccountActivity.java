/*
 * Shows an account-opening invitation screen with a close image and an underlined share link.
 * Tapping the link opens a share board listing five platforms. The board callback shares one
 * prebuilt web card (link, app icon thumbnail, title and description) through the chosen platform
 * and reports the outcome through umShareListener. onActivityResult forwards results to UMShareAPI
 * so the share SDK can receive replies from the platform apps.
 */
package com.wellebex.winner.application.hsactivity.account;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class GTOpenAccountActivity extends AbstractActivity {
    private ImageView open;
    private TextView share_open;
    @Override
    public void onWellebexCreate(Bundle bundle) {
        setContentView(R.layout.gtja_openaccount);
        open = (ImageView) findViewById(R.id.open);
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        share_open = (TextView) findViewById(R.id.share_open);
        // Underlines the text so it reads as a link. setFlags replaces the paint's existing flags
        // rather than adding to them.
        share_open.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );

        // The share card is built once at creation and reused by every share started from the
        // board.
        UMImage thumb = new UMImage(WinnerApplication.appContext, R.drawable.app_icon);
        final UMWeb web = new UMWeb("http://open.example/account.html?from=singlemessage"
        );
        web.setThumb(thumb);
        web.setTitle("示例公司");
        web.setDescription("示例公司邀您体验快速期货开户，共享财富人生。");

        share_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(GTOpenAccountActivity.this).setDisplayList(
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE,
                        SHARE_MEDIA.SINA)
                        .setShareboardclickCallback(new ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                // QQ, QZone and Weibo take the same path, but Weibo first checks
                                // that its app is installed. WeChat targets have no install check
                                // here and rely on onError to report a missing app.
                                if (share_media == SHARE_MEDIA.SINA || share_media == SHARE_MEDIA.QQ || share_media == SHARE_MEDIA.QZONE) {
                                    if (share_media == SHARE_MEDIA.SINA && !Tool.isWeiboInstalled(GTOpenAccountActivity.this)) {
                                        Tool.showToast("您未安装微博");
                                        return;
                                    }
                                    new ShareAction(GTOpenAccountActivity.this).withMedia(web)
                                            .setPlatform(share_media)
                                            .setCallback(umShareListener)
                                            .share();
                                } else if (share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                    new ShareAction(GTOpenAccountActivity.this).withMedia(web)
                                            .setPlatform(share_media)
                                            .setCallback(umShareListener)
                                            .share();
                                }
                            }
                        }).open();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding is how the share SDK receives results returned from platform apps to this
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Turns share outcomes into toasts. Errors are logged, and the exact message "weixin not
     * install" gets its own WeChat-missing toast.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(GTOpenAccountActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t != null) {
                HsLog.debug("throw","throw:"+t.getMessage());
            }
            if (t != null && "weixin not install".equals(t.getMessage())) {
                Toast.makeText(GTOpenAccountActivity.this, "微信未安装", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(GTOpenAccountActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(GTOpenAccountActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }

        // Starting a share needs no feedback.
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
    };
}
