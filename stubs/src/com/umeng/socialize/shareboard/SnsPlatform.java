// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: the members the
// app calls. A share goes to the platform's app through ACTION_SEND when that app is installed.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** A target shown on the share board. */
public class SnsPlatform {
    public final SHARE_MEDIA mPlatform;
    public final String mShowWord;

    public SnsPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        mShowWord = platform.name();
    }
}
