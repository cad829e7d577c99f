// Stand-in for the AnyChat SDK's transparent-channel receive listener.
package com.soltetra.anychat.transfer;

import com.soltetra.anychat.util.json.JSONObject;

public interface AnyChatReceiveBufferEvent {
    void onReceiveBuffer(JSONObject buffer);
}
