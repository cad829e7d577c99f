// Stand-in for the AnyChat SDK's queue-change listener.
package com.soltetra.anychat.queue;

import com.soltetra.anychat.util.json.JSONObject;

public interface AnyChatQueueChangeEvent {
    void onAreaChanged(JSONObject jsonObject);

    void onAgentStatusChanged(JSONObject jsonObject);

    void onAgentServiceInfoNotify(JSONObject jsonObject);

    void onServiceNotify(JSONObject jsonObject);
}
