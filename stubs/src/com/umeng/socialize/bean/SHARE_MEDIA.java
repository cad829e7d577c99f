// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: the members the
// app calls. A share goes to the platform's app through ACTION_SEND when that app is installed.
package com.umeng.socialize.bean;

/** The share targets, with the package of the app that takes each (null: any app) and the name the board shows. */
public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm", "微信"), WEIXIN_CIRCLE("com.tencent.mm", "朋友圈"), QQ("com.tencent.mobileqq", "QQ"),
    QZONE("com.qzone", "QQ空间"), SINA("com.sina.weibo", "新浪微博"), SMS(null, "短信"), EMAIL(null, "邮件"), MORE(null, "更多"),
    FLICKR("com.yahoo.mobile.client.android.flickr", "Flickr"), FOURSQUARE("com.joelapenna.foursquared", "Foursquare"),
    TUMBLR("com.tumblr", "Tumblr"), POCKET("com.ideashower.readitlater.pro", "Pocket"), PINTEREST("com.pinterest", "Pinterest"),
    LINKEDIN("com.linkedin.android", "LinkedIn"), INSTAGRAM("com.instagram.android", "Instagram"),
    GOOGLEPLUS("com.google.android.apps.plus", "Google+"), YNOTE("com.youdao.note", "有道云笔记"), EVERNOTE("com.evernote", "印象笔记");

    private final String mPackage;
    private final String mName;

    SHARE_MEDIA(String pkg, String name) {
        mPackage = pkg;
        mName = name;
    }

    /** The platform's name on the share board. */
    public String getName() {
        return mName;
    }

    public String getAppPackage() {
        return mPackage;
    }
}
