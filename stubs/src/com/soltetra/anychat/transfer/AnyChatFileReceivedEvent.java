// Stand-in for the AnyChat SDK's file-received listener.
package com.soltetra.anychat.transfer;

import com.soltetra.anychat.util.json.JSONObject;

public interface AnyChatFileReceivedEvent {
    void onFileReceived(JSONObject jsonObject);
}
