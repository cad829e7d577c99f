// Stand-in for the AnyChat SDK's generic callback (room entry).
package com.soltetra.anychat.main;

import com.soltetra.anychat.util.json.JSONObject;

public interface AnyChatCallbackEvent {
    void onCallbackEvent(AnyChatResult result, JSONObject jsonObject);
}
