// Stand-in for the AnyChat SDK's AI task listener: a task is prepared, gives results, then finishes or fails.
package com.soltetra.anychat.ai;

import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.util.json.JSONObject;

public interface AnyChatAIAbilityEvent {
    void onAIPrepare(String taskId);

    void onAIResult(String taskId, JSONObject result);

    void onAIFinish(String taskId);

    void onAIError(String taskId, AnyChatResult result);
}
