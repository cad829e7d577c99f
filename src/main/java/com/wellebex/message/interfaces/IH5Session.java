/*
 * Declares the operations a client session offers: starting it with an event listener, sending
 * template-based messages with optional caller data, timeout and attempt count, building messages,
 * pausing, resuming and destroying, user login and registration, and routing server pushes and
 * network changes. The nested enums hold the lifecycle states and the result codes of
 * session-level and per-message operations.
 */
package com.wellebex.message.interfaces;

import android.content.Context;

import com.wellebex.message.HsCommMessage;

import java.util.HashMap;

public interface IH5Session {

    /**
     * In the base session, a request is queued for reply matching only when the status is neither
     * NEW nor DESTROY, and timer work runs only in INITIATED.
     */
    enum SessionStatus{
    	NEW,
        INITIATING,
        INITIATED,
        DESTROY
    }

    enum SessionErrors {
        SUCCESS,
        CONNECT_FAILED, 
        NETWORK_UNAVAILABLE,
        FILE_PERMISSION_DENIED, 
        NET_PERMISSION_DENIED,
        TEMPLATE_SYNC_FAILED,
        LOGIN_FAILED
    }
    
    enum MessageErrors{
    	MSG_SUCCESS,
    	MSG_TIMEOUT, 
    	MSG_SERIALIZE_FAIL,
    	MSG_PARSE_FAIL,
    	MSG_TOO_LONG, 
    	MSG_QUEUE_FULL
    }

    void initiate(IOnSessionEvent externListener);
      
    void printSessionId();
    
    IH5SessionSettings getSessionSettings();
    
    void sendMessage(HsCommMessage msg, INetworkResponse response);  
    
	void sendMessage(HsCommMessage msg, INetworkResponse response, Object callerData);
	
    void sendMessage(HsCommMessage msg, INetworkResponse response, Object callerData, int timeout, int attempts);
	
    HsCommMessage createMessage(int msgType, int funcId, int version);
    
    SessionErrors destroy();
	
    SessionErrors pause();
    
    SessionErrors resume();
    
    SessionStatus getStatus();
    
    void loginByAuthId(String authId, String authPwd, IUserOperationCallback callback);
    
    void loginByUser(String user, String userPwd, IUserOperationCallback callback);

    void registerUser(String authId, String authPwd, HashMap<String,String> userInfo, IUserOperationCallback callback);


    void updateUserInfo(HashMap<String,String> userInfo, IUserOperationCallback callback);
        
    boolean setPushCallback(INetworkResponse pushCallback);
    
    boolean setPushCallback(INetworkServerPush pushCallback);
    
    void handNetStateChanged(Context context);
}
