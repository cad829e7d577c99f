// Stand-in for the AnyChat SDK's login listener.
package com.soltetra.anychat.login;

import com.soltetra.anychat.main.AnyChatResult;

public interface AnyChatLoginEvent {
    void onLogin(int userId);

    void onDisconnect(AnyChatResult result);
}
