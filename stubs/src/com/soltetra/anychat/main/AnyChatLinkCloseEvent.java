// Stand-in for the AnyChat SDK's link-close listener.
package com.soltetra.anychat.main;

public interface AnyChatLinkCloseEvent {
    void onLinkCloseStatus(int errCode, String errMsg);
}
