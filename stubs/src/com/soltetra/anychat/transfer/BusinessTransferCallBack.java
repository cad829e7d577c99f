// Stand-in for the AnyChat SDK's business-request callback.
package com.soltetra.anychat.transfer;

import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.util.json.JSONObject;

public interface BusinessTransferCallBack {
    void onSuccess(JSONObject jsonObject);

    void onFailure(AnyChatResult result);
}
