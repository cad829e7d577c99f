// Stand-in for the AnyChat SDK's upload listener.
package com.soltetra.anychat.transfer;

import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.util.json.JSONObject;

public interface AnyChatFileUploadEvent {
    void onFileUploadDone(AnyChatResult result, JSONObject jsonObject);

    void OnTaskStatusChanged(JSONObject jsonObject);
}
