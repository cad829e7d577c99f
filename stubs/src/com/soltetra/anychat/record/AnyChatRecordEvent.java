// Stand-in for the AnyChat SDK's recording listener.
package com.soltetra.anychat.record;

import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.util.json.JSONObject;

public interface AnyChatRecordEvent {
    void onRecordDone(AnyChatResult result, JSONObject jsonObject);
}
