// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: the members the
// app calls. A share goes to the platform's app through ACTION_SEND when that app is installed.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * Shares a web page or an image to a platform: open() shows the board of the display list, share()
 * sends to the set platform and tells the callback the result.
 */
public class ShareAction {
    private final Activity mActivity;
    private SHARE_MEDIA[] mDisplayList = new SHARE_MEDIA[0];
    private SHARE_MEDIA mPlatform;
    private UMWeb mWeb;
    private UMImage mImage;
    private UMShareListener mListener;
    private ShareBoardlistener mBoardListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        mDisplayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        mBoardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mImage = image;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    /** Shows the share board; a pick goes to the board callback, or is shared at once. */
    public void open() {
        String[] names = new String[mDisplayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = mDisplayList[i].getName();
        }
        // The board here is a plain list dialog showing the display list's names, where the Umeng
        // SDK shows its own share board panel.
        new AlertDialog.Builder(mActivity).setItems(names, (dialog, which) -> {
            SHARE_MEDIA media = mDisplayList[which];
            if (mBoardListener != null) {
                mBoardListener.onclick(new SnsPlatform(media), media);
            } else {
                setPlatform(media).share();
            }
        }).show();
    }

    public void share() {
        if (mListener != null) {
            mListener.onStart(mPlatform);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        StringBuilder text = new StringBuilder();
        if (mWeb != null) {
            append(text, mWeb.getTitle());
            append(text, mWeb.getDescription());
            append(text, mWeb.getUrl());
        }
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        if (mWeb == null && mImage != null && mImage.asBitmap() != null) {
            String uri = MediaStore.Images.Media.insertImage(mActivity.getContentResolver(), mImage.asBitmap(), "share", null);
            if (uri != null) {
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
            }
        }
        if (mPlatform == SHARE_MEDIA.SMS) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", text.toString());
        } else if (mPlatform != null && mPlatform.getAppPackage() != null) {
            intent.setPackage(mPlatform.getAppPackage());
        }
        try {
            // In this stub, onResult fires as soon as the target app's screen starts, before the
            // user has shared anything, and onCancel is never called; the Umeng SDK instead
            // reports the result that comes back from the platform.
            mActivity.startActivity(intent);
            if (mListener != null) {
                mListener.onResult(mPlatform);
            }
        } catch (ActivityNotFoundException e) {
            if (mListener != null) {
                mListener.onError(mPlatform, new IllegalStateException("没有安装应用"));
            }
        }
    }

    private static void append(StringBuilder sb, String part) {
        if (part != null && !part.isEmpty()) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(part);
        }
    }
}
