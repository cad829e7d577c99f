// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: the members the
// app calls. A share goes to the platform's app through ACTION_SEND when that app is installed.
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media);
}
