// Stand-in for the AnyChat SDK's file-transfer listener.
package com.soltetra.anychat.transfer;

import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.util.json.JSONObject;

public interface AnyChatFileTransferEvent {
    void onFileTransferDone(AnyChatResult result, JSONObject jsonObject);

    void OnTaskStatusChanged(JSONObject jsonObject);
}
