/*
 * Base for client sessions that exchange template-encoded messages with a server over one network
 * connection; it also acts as the template factory for those messages. An outgoing message is
 * wrapped with a protocol header, added to a pending queue, and written on the thread that called
 * the five-argument sendMessage; the shorter overloads move to the thread pool first. Replies from
 * the connection are posted to a dispatcher thread that passes them to onMessageReceived, where
 * subclasses can pair them with requests through matchPending and deliver them with
 * handleResponse. A shared timer drives timeout checks and heartbeats while the session is
 * INITIATED, and a network broadcast receiver triggers reconnects.
 */
package com.wellebex.message.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.wellebex.message.HSMessageFoctory;
import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsProtoHeader;
import com.wellebex.message.HsSdkMessage;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.IH5SessionSettings;
import com.wellebex.message.interfaces.INetworkResponse;
import com.wellebex.message.interfaces.INetworkServerPush;
import com.wellebex.message.interfaces.IOnSessionEvent;
import com.wellebex.message.template.TemplateParser;
import com.wellebex.message.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

abstract class HsH5SessionBase extends HSMessageFoctory implements IH5Session,HsSessionTimer.ITimerCallback
{
    /**
     * Attempt count that the two shorter sendMessage overloads pass on.
     */
    protected static final int SEND_RETRY_COUNT = 3;
    protected static final String TEMPLATE_VERSION_PREFIX = "template_version_";
    protected static final String TEMPLATE_CRC_PREFIX = "template_crc_";

	/**
	 * Function ids carried in message headers. LOGIN is the only one sendToServer lets through
	 * while INITIATING or after the network went down, and KICK_OFF makes the connection callbacks
	 * raise USER_KICK_OFF.
	 */
	public static final int LOGIN_FUNC_ID = 1001;
	public static final int LOGOUT_FUNC_ID = 1002;
	public static final int HEARTBEAT_FUNC_ID = 1003;
	public static final int SERVER_NOTIFY_FUNC_ID = 1007;
	public static final int KICK_OFF_FUNC_ID = 1008;

	/**
	 * Header flag values: REQUEST_FLAG is passed as the template version when a heartbeat is
	 * built, and handleResponse sends replies whose flag equals PUSH_FLAG to the push callback
	 * instead of to the request's response.
	 */
	public static final int REQUEST_FLAG = 0;
	public static final int RESPONSE_FLAG = 1;
	public static final int PUSH_FLAG = 4;
	/**
	 * Base file name of the template file; buildTemplatePath puts the settings' template path in
	 * front of it and adds the server address after it.
	 */
	public static final String PROTOCOL_TEMPLATE_NAME = "h5_protocol_template";
	
	protected HsMessageThread senderThread;
	protected HsMessageThread dispatcherThread;

    protected String sessionId;
    protected byte[] sessionKey;
    
    /**
     * Callbacks from the connection. Each received message is handed to the dispatcher thread, and
     * its function id is remembered so that a close following a kick-off can be reported as one.
     */
    protected NetworkConnection.IConnectResponse connectResponse =  new NetworkConnection.IConnectResponse() {
    	
    	private int retryCount = 0;

        public void handleMessage(HsSdkMessage msg) {
        	// Read once into a local, because releaseThreads can set the field to null between the
        	// check and the post.
        	HsMessageThread dispatcher = dispatcherThread;
        	if (dispatcher == null)
        		return;
        	dispatcher.post(msg);
        	// Messages without a parsed HsCommMessage still reach the dispatcher, but they leave
        	// lastFuncId unchanged.
        	if(msg.getMessage() != null )
        	{
        		lastFuncId = msg.getMessage().getFuncId();
            	if(lastFuncId == KICK_OFF_FUNC_ID && sessionListener != null)
            	{
            		sessionListener.onEvent(SessionEvents.USER_KICK_OFF, (String)null, HsH5SessionBase.this);
            	}
        	}
        }

        public void handleTimeout(HsSdkMessage msg) {
        }
        
        public void handleConnectClosed()
        {
        	System.out.println(LogUtils.getInstance().getLogPrefix() + " HsH5Session handleConnectClosed "
        			+ " " + status);
        	// After destroy a close is not turned into a pause or a kick-off event.
        	if(status == SessionStatus.DESTROY)
        	{
        		return;
        	}
        	// While it is set, networkDown makes sendToServer drop every request except login.
        	networkDown = true;
        	pause();
        	// Reports a kick-off only if the last message received before the close was one.
        	if(lastFuncId == KICK_OFF_FUNC_ID && sessionListener != null)
        	{
        		sessionListener.onEvent(SessionEvents.USER_KICK_OFF, (String)null, HsH5SessionBase.this);
        	}
        }
        
        public void handleConnected()
        {
        	retryCount = 0;
        }
    };
    
	/**
	 * Registered with the application in the constructor and unregistered in destroy.
	 */
	private BroadcastReceiver netStateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			handNetStateChanged(context);
		}
	};
	protected IOnSessionEvent sessionListener;

	protected boolean networkDown;
    protected INetworkServerPush pushCallback;
    protected HsThreadPool threadPool;
    protected int lastFuncId;
    protected int serverAddrIndex;
    protected NetworkConnection connection;
    protected long lastHeartbeatTime =-1;
    protected SessionStatus status = SessionStatus.NEW;
    protected SessionSettings settings = new SessionSettings();

    /**
     * Pending requests waiting for a reply; sendMessage and matchPending lock it around add and
     * match.
     */
    protected final  HsSdkMessageQueue messageQueue = new HsSdkMessageQueue(this);

    /**
     * Handler for messages posted through postToSender. It writes only while connected; otherwise
     * the message is not sent.
     */
    private final HsMessageThread.Callback senderCallback = new HsMessageThread.Callback()
	{
		@Override
		public boolean handle(HsSdkMessage obj) {
			if(obj==null) return false;
			if(connection!=null && connection.isConnected())
			{
				sendToServer(obj);
			}
			return true;
		}
	};
	
	/**
	 * Passes each received message to onMessageReceived on the dispatcher thread, so subclass
	 * handling runs off the connection's thread.
	 */
	private final HsMessageThread.Callback dispatcherCallback = new HsMessageThread.Callback()
	{

		@Override
		public boolean handle(HsSdkMessage obj) {
			if(obj==null) return false;
			onMessageReceived(obj);
			return true;
		}
	};

    /**
     * Receiver registration, timer registration and the worker threads all start here, before
     * initiate; destroy releases them.
     */
    protected HsH5SessionBase()
    {
    	H5Application.getInstance().registerNetReceiver(netStateReceiver);
        HsSessionTimer.register(this);
        initThreads();
    }

    /**
     * Hook for subclasses; the base ignores received messages.
     */
    protected void onMessageReceived(HsSdkMessage obj){}
	
    public String timestamp()
    {
    	Date currentDate= new Date();
        // The pattern puts a non-breaking space between date and time; the returned string ends
        // with a space so it can prefix log text.
        SimpleDateFormat simpleDateFormat= new SimpleDateFormat("MM/dd\u00a0HH:mm:ss.SSS");
        String dateString=simpleDateFormat.format(currentDate);
        return dateString +" ";
    }
    
	@Override
	public void loadBizs() {
		// The file name includes the current server address, so a different serverAddrIndex reads
		// a different template file.
		bizMap = new TemplateParser(buildTemplatePath()).parse();
	}

	@Override
	public IH5SessionSettings getSessionSettings() {
		return settings;
	}

	@Override
    public void initiate(IOnSessionEvent externListener)
	{
		// In the base this only stores the listener; resume, sendMessage and handNetStateChanged
		// call it again whenever the connection is missing or down.
		this.sessionListener = externListener;
	}

	private void initThreads()
	{
		// The pool serves the asynchronous sendMessage overloads; the sender and dispatcher
		// threads start looping at once.
		threadPool = new HsThreadPool();
		senderThread = new HsMessageThread("sender", senderCallback);
		senderThread.startLoop();
		dispatcherThread = new HsMessageThread("Dispatcher", dispatcherCallback);
		dispatcherThread.startLoop();
	}
	
	/**
	 * Synchronized so that concurrent calls shut each worker down once. The fields are set to null
	 * so later sends through the pool or postToSender do nothing.
	 */
	protected synchronized void releaseThreads()
	{
		if(threadPool!=null)
		{
			threadPool.shutdown();
			threadPool = null;
		}
        if (senderThread != null)
        {
        	senderThread.quit();
        	senderThread = null;
        }
		if (dispatcherThread != null)
        {
			dispatcherThread.quit();
			dispatcherThread = null;
		}
	}
	
	@Override
	public SessionErrors pause()
	{
		return SessionErrors.SUCCESS;
	}

	/**
	 * Only the thread pool is recreated; sender and dispatcher threads and the network receiver
	 * released by destroy are not restarted.
	 */
	@Override
    public SessionErrors resume()
    {
    	// Going back to NEW means sendMessage stops queuing requests until something moves the
    	// status forward again.
    	status = SessionStatus.NEW;
    	if(threadPool==null)
    	{
    		threadPool = new HsThreadPool();
    	}
    	try {
			initiate(sessionListener);
		} catch (Exception e) {
			e.printStackTrace();
			return SessionErrors.CONNECT_FAILED;
		}
    	return SessionErrors.SUCCESS;
    }
    
	@Override
	public SessionErrors destroy()
	{		
		releaseThreads();
		
        if (connection != null)
        {
            connection.close();
            connection = null;
        }
        
        HsSessionTimer.unregister(this);
        H5Application.getInstance().unregisterNetReceiver(netStateReceiver);

        // Set after the connection is closed; handleConnectClosed returns early only once this is
        // DESTROY.
        status = SessionStatus.DESTROY;

        HsSessionManager.remove(sessionId);
		
		return SessionErrors.SUCCESS;
	}
	
    /**
     * The protocol header records the body length and a fixed protocol version of 1; body must not
     * be null.
     */
    protected HsProtoHeader buildHeader(byte flag, int funcId, byte[] body)
    {
		HsProtoHeader hd = new HsProtoHeader();
		hd.setFlag(flag);
		hd.setBodyLength(body.length);
		hd.setVersion((short)1);
		hd.setFuncId(funcId);	
		return hd;		
    }
    
    protected HsSdkMessage buildSdkMessage(byte[] body, HsProtoHeader h)
    {
    	HsSdkMessage ds = new HsSdkMessage(this);
        ds.setHeader(h);
    	ds.setBody(body);
    	return ds;
    }
    
    /**
     * msg.toBytes is called here only to size the header; the wrapper keeps the message object,
     * not those bytes.
     */
    protected HsSdkMessage wrapMessage(HsCommMessage msg)
    {
    	HsSdkMessage ds = new HsSdkMessage(this);
    	HsProtoHeader h = buildHeader(HsSdkMessage.COMM_FLAG, msg.getFuncId(), msg.toBytes() );
    	ds.setHeader(h);
    	ds.setMessage(msg);
    	return ds;
    }
    
    /**
     * Routes a reply by its header flag: PUSH_FLAG replies go to the push callback, all others go
     * to the matched request's response. A body that has any error number is reported as
     * MSG_PARSE_FAIL, and only a missing field gives MSG_SUCCESS. For example, a reply with flag 1
     * and error number 0 still counts as failed, because only Integer.MIN_VALUE means no error
     * field. Exceptions from the callbacks are caught and printed.
     */
    protected void handleResponse(HsSdkMessage obj, HsSdkMessage request)
    {
        try {
            HsCommMessage rspMsg = obj.getMessage();
            if (null == rspMsg) {
                return;
            }
            int flag = rspMsg.getFlag();
            long errorNo = rspMsg.getErrorNo();
            if (errorNo != Integer.MIN_VALUE)
            {
                String desc = String.format(" ErrorNo: %d  , ErrorInfo: %s",
                		errorNo, rspMsg.getErrorInfo());
    			System.out.println( LogUtils.getInstance().getLogPrefix() + desc );
                if (PUSH_FLAG == flag)
                {
                    if (pushCallback != null)
                    {
                        pushCallback.handleMessage(MessageErrors.MSG_PARSE_FAIL, rspMsg, this);
                    }
                }
                else
                {
                    if (request != null && request.response != null) {
                    	request.response.handleMessage(MessageErrors.MSG_PARSE_FAIL, rspMsg);
                    }
                }
            }
            else
            {
                if (PUSH_FLAG == flag) {
                    if (pushCallback != null) {
                    	pushCallback.handleMessage(MessageErrors.MSG_SUCCESS, rspMsg, this);
                    }
                }
                else {
                    if (request != null && request.response != null) {
                    	request.response.handleMessage(MessageErrors.MSG_SUCCESS, rspMsg);
                    }
                }
            }
        }catch (Exception e) 
        {
        	e.printStackTrace();
		}
    }

    /**
     * Returns the queued request that the reply matches, or the reply itself when nothing matches,
     * so a miss shows only as identity with the argument.
     */
    protected HsSdkMessage matchPending(HsSdkMessage msgDto)
    {
        if (null == msgDto) {
            return null;
        }
        HsSdkMessage recvMsg = null;
        synchronized (messageQueue) {
        	recvMsg = messageQueue.match(msgDto);
        	if (null == recvMsg ) {
                return msgDto;
            }
            return recvMsg;
        }
    }
    
	/**
	 * Runs the full send on the pool with the configured timeout and SEND_RETRY_COUNT. Once the
	 * pool has been released, the message is not sent and response is never called.
	 */
	@Override
	public void sendMessage(HsCommMessage msg, INetworkResponse response)
	{
		if(threadPool != null)
		{
			threadPool.getExecutor().execute(new Runnable() {				
				@Override
				public void run() {
					sendMessage(msg, response, null, settings.getTimeout(), SEND_RETRY_COUNT);					
				}
			});
		}
	}
	
	/**
	 * Same as the two-argument form, with the caller data kept on the wrapper.
	 */
	@Override
	public void sendMessage(HsCommMessage msg, INetworkResponse response,
			Object callerData)
	{
		if(threadPool != null)
		{
			threadPool.getExecutor().execute(new Runnable() {				
				@Override
				public void run() {
					sendMessage(msg, response, callerData, settings.getTimeout(), SEND_RETRY_COUNT);					
				}
			});
		}
	}
	
	@Override
	public void sendMessage(HsCommMessage msg, INetworkResponse response,
			Object callerData, int timeSeconds, int retryCount)
	{
		// header field 8 carries the session key
		msg.getHeader().setField(8, this.sessionKey);

		
		// Wrapped after the key is set, because wrapMessage serializes the message.
		HsSdkMessage sdkMsg = wrapMessage(msg);
        sdkMsg.callerData = callerData;
        sdkMsg.retryCount = retryCount;
        // Converts seconds to milliseconds; for example, the heartbeat's 60 becomes 60000.
        sdkMsg.timeout = timeSeconds * 1000;
        sdkMsg.response = response;
        sdkMsg.setSendTime(System.currentTimeMillis());
        // The reconnect attempt runs on this thread, before the message is queued and sent.
        if (null == connection || !connection.isConnected()) {
        	initiate(this.sessionListener);
        }
        
        // Queued before it is sent, so that an answer arriving at once still finds its request.
        synchronized (messageQueue) {
            // Requests made while NEW or DESTROY are not queued, so neither reply matching nor
            // timeout checks will find them; they are still written if the connection is up.
            if (status != SessionStatus.NEW
            	&& status != SessionStatus.DESTROY && null != messageQueue) {
            	messageQueue.add(sdkMsg);
            }
        }
        sendToServer(sdkMsg);
	}
	
    /**
     * Writes on the caller's thread and counts the attempt in sendCount; when disconnected, the
     * message is only logged as unsent.
     */
    private void sendToServer(HsSdkMessage obj )
    {
        if (connection != null && connection.isConnected()) {
            // only the login request may pass before the session is ready
            if ( obj.getMessage().getFuncId() != LOGIN_FUNC_ID
            		&& (status==SessionStatus.INITIATING || networkDown)) {
                System.out.println("not yet logined");
                return;
            }

            byte[] data = obj.toBytes();
            connection.send(data);
            obj.sendCount++;
        }else{
        	System.out.println("tcp unconnected");
        }
    }

    /**
     * Blocks the caller for up to timeout seconds waiting for the reply. The callback stores the
     * result and notifies from whichever thread delivers the response. If the wait ends with no
     * message stored, the result becomes MSG_TIMEOUT carrying the original request.
     */
    public HsSyncMessage sendMessageSync(HsCommMessage msg, Object callerData, int timeout, int attempts)
    {    	
    	final HsSyncMessage syncMessage = new HsSyncMessage();


    	sendMessage(msg, new INetworkResponse() {
    		public void handleMessage(MessageErrors errorCode,  HsCommMessage msg)
    		{
    			syncMessage.setError(errorCode);
    			syncMessage.setMessage(msg);
    			synchronized (syncMessage) {
    				syncMessage.notify();
				}

    		}
    	}, callerData, timeout, attempts);

    	
        try {
            synchronized (syncMessage) {
            	// timeout is in seconds; a value of 0 makes wait block with no limit.
            	syncMessage.wait(timeout * 1000);

            	if (syncMessage.getMessage() == null) {
            		syncMessage.setError(MessageErrors.MSG_TIMEOUT);
            		syncMessage.setMessage(msg);
                }
			}

        } catch (InterruptedException e) {
        	e.printStackTrace();
        	// Restores the interrupt flag for the caller after recording a timeout.
        	Thread.currentThread().interrupt();
        	synchronized (syncMessage) {
        		if (syncMessage.getMessage() == null) {
        			syncMessage.setError(MessageErrors.MSG_TIMEOUT);
        			syncMessage.setMessage(msg);
        		}
        	}
        }
        return syncMessage;
    }

    /**
     * Hands a message to the sender thread; after releaseThreads the message is dropped.
     */
    protected void postToSender(HsSdkMessage msg)
    {
    	if (senderThread != null)
        {
    		senderThread.post(msg);
    	}
    }
    
	@Override
	public SessionStatus getStatus() {
		return status;
	}
	
	@Override
	public boolean setPushCallback(INetworkServerPush pushCallback) {		
		// Always accepts, including null, which turns off push delivery in handleResponse.
		this.pushCallback = pushCallback;
		return true;
	}
	
	static class TempCls{
		public HsCommMessage message;
	}

	@Override
	public void onTimer()
	{
		// Timeouts and heartbeats run only in INITIATED; a timer tick in any other state does
		// nothing.
		if(status == SessionStatus.INITIATED )
		{
			messageQueue.checkTimeouts();
			sendHeartbeat(false);
		}
	}
	
	/**
	 * Called for a request that ran out of time: its response gets MSG_TIMEOUT with the original
	 * message, and the session is reported unavailable. networkDown is set only when a listener
	 * exists, and it then blocks non-login sends.
	 */
	void onSendTimeout(HsSdkMessage sent)
	{
		if(sent!=null && sent.response!=null)
		{
			sent.response.handleMessage(MessageErrors.MSG_TIMEOUT, sent.getMessage());
		}
		if(sessionListener != null){
			sessionListener.onEvent(SessionEvents.NETWORK_UNAVAILABLE, (String)null,this);
			networkDown = true;
		}
	}
	
	void compareElapsed(HsSdkMessage sent)
	{
		long elapsed = sent.getElapsed();
		long compare = 2;
		int result = elapsed < compare ? -1 : (elapsed == compare ? 0 : 1);
	}
	
	/**
	 * Host and port are joined with no separator; an index past the end of the list gives an empty
	 * string.
	 */
	protected String getServerAddress() {

		if (settings.getNetworkAddrList().size() > serverAddrIndex) {
			NetworkAddr addr = settings.getNetworkAddr(serverAddrIndex);
			return addr.getHost() + addr.getPort();
		}
		return "";
	}
	
	private String buildTemplatePath()
	{
		if(settings != null)
			return settings.getTemplatePath() + PROTOCOL_TEMPLATE_NAME + getServerAddress();
		else
			return null;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	
	public void sendHeartbeat(boolean isConnectTest) {
		
		if ( null == connection || !connection.isConnected()) {
			return;
		}
		long currentTime = System.currentTimeMillis();
		// With lastHeartbeatTime at -1, elapsed is the full clock value, which is why -1 is tested
		// on its own.
		long elapsed = currentTime - lastHeartbeatTime;
		// send when no heartbeat has been answered yet, when the interval is due, or on a connection test
		if (lastHeartbeatTime == -1 ||
				(settings != null && elapsed >= settings.getHeartbeatTime() && elapsed <= (60 *1000)) || isConnectTest)
		{
			// Uses message type 3 with REQUEST_FLAG as template version, a 60-second timeout and
			// one attempt. Any reply refreshes lastHeartbeatTime, and so does a timeout, because
			// onSendTimeout also calls the response.
			sendMessage(createMessage(3, HEARTBEAT_FUNC_ID, REQUEST_FLAG),
					new INetworkResponse() {
						@Override
						public void handleMessage(MessageErrors errorCode, HsCommMessage msg) {
							lastHeartbeatTime = System.currentTimeMillis();	
						}
					}, null, 60, 1);
		}
		else
		{
			// Example: with a heartbeat time of 20000 ms, an elapsed 25000 sends a heartbeat,
			// while an elapsed 70000 fails the 60000 ceiling and lands here, resetting the clock
			// and closing the connection.
			if (lastHeartbeatTime != -1 && elapsed > (60 *1000)) {
				System.out.println(LogUtils.getInstance().getLogPrefix() + " sendHeartbeatMessage,heart beat timeout!");
				lastHeartbeatTime = -1;
				connection.close();
			}
		}
	}
	
	@Override
    public void handNetStateChanged(Context context) {

        // Uses the active network only; when there is no network or it is unavailable, the
        // listener is told and nothing else happens.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = manager.getActiveNetworkInfo();
        if (mNetworkInfo == null || !mNetworkInfo.isAvailable())
        {
        	if (sessionListener != null)
        		sessionListener.onEvent(SessionEvents.NETWORK_UNAVAILABLE, (String)null,HsH5SessionBase.this);
        }
        else {
            if (null == connection || !connection.isConnected())
            {

            	// Nothing reconnects when no listener is set.
            	if (sessionListener != null) {
                    
					// initiate runs on a new thread, so RE_CONNECETED is raised right away, before
					// that attempt has finished.
					new Thread() {
						public void run() {
			            	initiate(sessionListener);
						}
					}.start();

            		sessionListener.onEvent(SessionEvents.RE_CONNECETED, (String)null, HsH5SessionBase.this);	
				}
            }
            
        }
    }
	
}
