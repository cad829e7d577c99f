// Stand-in for the AnyChat SDK's enter-queue listener.
package com.soltetra.anychat.queue;

import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.util.json.JSONObject;

public interface AnyChatEnterQueueEvent {
    void onEnqueueDone(AnyChatResult result, JSONObject jsonObject);

    void onProcessChanged(JSONObject jsonObject);
}
