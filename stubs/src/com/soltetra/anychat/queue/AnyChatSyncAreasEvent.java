// Stand-in for the AnyChat SDK's area-list listener.
package com.soltetra.anychat.queue;

import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.util.json.JSONObject;

public interface AnyChatSyncAreasEvent {
    void onSyncAreasDone(AnyChatResult result, JSONObject jsonObject);
}
