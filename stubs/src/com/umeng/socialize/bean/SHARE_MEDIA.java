// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: the members the
// app calls. A share goes to the platform's app through ACTION_SEND when that app is installed.
package com.umeng.socialize.bean;

/** The share targets, with the package of the app that takes each (null: any app). */
public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"), WEIXIN_CIRCLE("com.tencent.mm"), QQ("com.tencent.mobileqq"),
    QZONE("com.qzone"), SINA("com.sina.weibo"), SMS(null), EMAIL(null), MORE(null), FLICKR("com.yahoo.mobile.client.android.flickr"),
    FOURSQUARE("com.joelapenna.foursquared"), TUMBLR("com.tumblr"), POCKET("com.ideashower.readitlater.pro"),
    PINTEREST("com.pinterest"), LINKEDIN("com.linkedin.android"), INSTAGRAM("com.instagram.android"),
    GOOGLEPLUS("com.google.android.apps.plus"), YNOTE("com.youdao.note"), EVERNOTE("com.evernote");

    private final String mPackage;

    SHARE_MEDIA(String pkg) {
        mPackage = pkg;
    }

    public String getAppPackage() {
        return mPackage;
    }
}
