// Stand-in for the AnyChat SDK's download-task listener.
package com.soltetra.anychat.transfer;

import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.util.json.JSONObject;

public interface AnyChatTaskStatusChangedEvent {
    void onDownloadDone(AnyChatResult result, JSONObject jsonObject);

    void OnTaskStatusChanged(JSONObject jsonObject);
}
