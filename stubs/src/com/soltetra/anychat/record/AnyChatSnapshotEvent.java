// Stand-in for the AnyChat SDK's snapshot listener.
package com.soltetra.anychat.record;

import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.util.json.JSONObject;

public interface AnyChatSnapshotEvent {
    void onSnapshotDone(AnyChatResult result, JSONObject jsonObject);
}
