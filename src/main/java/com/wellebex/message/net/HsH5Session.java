/*
 * Runs the client side of a session. initiate loads a properties file holding the stored template
 * crc and version, and a daemon thread then tries the configured addresses in turn; once connected
 * it sends that crc and version to the server. An incoming message with function id 1 is treated
 * as the template answer: its packet is unpacked into a template file and new crc and version,
 * after which the session logs in again after a network drop, or otherwise reports template sync.
 * Login, registration and user-info updates each build a JSON object, encrypt it with a Blowfish
 * cipher keyed by the app secret, and decrypt the answer the same way. Status, the connection and
 * the login answer are guarded by the class-level lock, which destroy also takes.
 */
package com.wellebex.message.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.HsProtoHeader;
import com.wellebex.message.HsSdkMessage;
import com.wellebex.message.ZlibUtils;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.fields.HsNoneItem;
import com.wellebex.message.interfaces.IH5Session.MessageErrors;
import com.wellebex.message.interfaces.IH5Session.SessionStatus;
import com.wellebex.message.interfaces.INetworkResponse;
import com.wellebex.message.interfaces.IOnSessionEvent;
import com.wellebex.message.interfaces.IUserOperationCallback;
import com.wellebex.message.utils.ByteUtils;
import com.wellebex.message.utils.HSBlowfish;
import com.wellebex.message.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.Character.UnicodeBlock;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Properties;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HsH5Session extends HsH5SessionBase {


	/**
	 * Record and header field ids read and written by the request builders and answer handlers
	 * below.
	 */
	public static final int VERSION_FIELD_ID = 20005;
	public static final int SEQUENCE_FIELD_ID = 30065;
	public static final String CLIENT_TYPE_PC = "pc";
	public static final String CLIENT_TYPE_MOBILE = "mobile";
	public static final String CLIENT_TYPE_PAD = "pad";
	public static final String CLIENT_TYPE_WATCH = "watch";
	public static final String CLASS_NAME = "com.wellebex.message.net.HsH5Session";

	/**
	 * Sent as a long under VERSION_FIELD_ID with every login, update and register request.
	 */
	protected static final int PROTOCOL_VERSION = 100005000;

	protected static final int REGISTER_FUNCTION_ID = 1005;

	/**
	 * Keys of the JSON user-info object that is encrypted into ENCRYPTED_INFO_FIELD_ID.
	 */
	public static final String REQUEST_KEY = "request";
	public static final String RESPONSE_KEY = "response";
	public static final String USER_NAME_KEY = "user_name";
	public static final String AUTH_ID_KEY = "auth_id";
	public static final String PASSWORD_KEY = "password";
	public static final String RESULT_KEY = "result";
	public static final String ERROR_KEY = "error";
	public static final String UUID_KEY = "uuid";
	public static final String EMAIL_KEY = "email";
	public static final String IMEI_KEY = "imei";
	public static final String TEL_KEY = "tel";

	public static final String USERINFO_ERROR_KEY = "userinfo_error";

	protected static final String CLIENT_TYPE_KEY = "client_type";
	protected static final String TOKEN_KEY = "token";
	protected static final String APP_KEY_KEY = "app_key";
	protected static final String OS_TYPE_KEY = "os_type";

	/**
	 * The server sends this in seconds; the login handler multiplies it by 1000 before storing it
	 * in settings.
	 */
	public static final int TIMEOUT_FIELD_ID = 108;
	public static final int SESSION_ID_FIELD_ID = 8;
	public static final int SESSION_ID_ITEM_FIELD_ID = 20018;
	public static final int ENCRYPTED_INFO_FIELD_ID = 20123;
	public static final int APP_KEY_FIELD_ID = 20124;
	/**
	 * Null until the first initiate. While null, every stored-value getter returns its default and
	 * every put is dropped.
	 */
	Properties sessionProperties;

	/**
	 * Set by loadSessionProperties; until then putPreference drops its writes.
	 */
	SharedPreferences preferences;
	/**
	 * Start time of the last initiate; another initiate is ignored for 10 seconds while status is
	 * still INITIATING.
	 */
	private long lastInitiateTime;
	/**
	 * Created on the first login or register by initBlowfish, and also used by updateUserInfo and
	 * decodeUserInfo.
	 */
	private HSBlowfish cipher;
	/**
	 * Kept so sendToServer can log in again with the same credentials after a network drop; a
	 * successful register answer overwrites them.
	 */
	String userName;
	String password;
	private String lastTemplateKey;
	private String deviceUuid;

	protected HsH5Session() {
		super();
	}

	/**
	 * Does nothing for an index with no configured address, or when the connection already targets
	 * an equal address.
	 */
	protected void switchNetworkAddr(int index) {
		NetworkAddr addr = settings.getNetworkAddr(index);
		if (addr == null) {
			return;
		}
		InetSocketAddress autoAddr = new InetSocketAddress(addr.getHost(), addr.getPort());
		if (connection.getAddress() != null && connection.getAddress().equals(autoAddr)) {
			return;
		}
		connection.setAddress(new InetSocketAddress(addr.getHost(), addr.getPort()));
	}

	/**
	 * Sends the stored template crc and version, four bytes each, as the body of a header built
	 * with the value 1. Both are 0 when nothing has been stored. The template is reloaded through
	 * loadBizs only when both are non-zero. The body is sent only when it is non-empty and under
	 * the size bound, so a failure before the first write sends nothing.
	 */
	void ensureLoaded() {

		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		try {
			// A stored value that is not a decimal int throws NumberFormatException here, which
			// the catch below only prints.
			int storedCrc = getStoredInt("template_crc_" + sessionId, 0);
			int storedVersion = getStoredInt("template_version_" + sessionId, 0);
			if (0 != storedCrc && 0 != storedVersion) {
				loadBizs();
			}
			buffer.write(ByteUtils.intToBytes(storedCrc));
			buffer.write(ByteUtils.intToBytes(storedVersion));
		} catch (Exception e) {
			e.printStackTrace();
		}
		byte[] bodyBytes = buffer.toByteArray();
		HsProtoHeader header = buildHeader(HsSdkMessage.MESSAGE_TYPE, 1, bodyBytes);

		int length = bodyBytes.length;
		if (length > 0 && length < 1677216) {
			HsSdkMessage sdkMsg = buildSdkMessage(bodyBytes, header);
			if (connection != null && sdkMsg != null) {
				connection.send(sdkMsg.toByteArray());
			}
		}
	}

	/** Under the lock that a login answer takes, so that the answer finds the session either live or destroyed. */
	@Override
	public SessionErrors destroy() {
		synchronized (HsH5Session.class) {
			return super.destroy();
		}
	}

	/**
	 * Returns at once for a destroyed session, or for an initiated one on a live network. The same
	 * check is repeated under the lock, so two concurrent callers cannot both start an init
	 * thread. Properties are loaded before super.initiate runs. Connecting then happens on a
	 * daemon thread, so the caller is never blocked by socket attempts.
	 */
	@Override
	public void initiate(IOnSessionEvent listener) {
		if (status == SessionStatus.DESTROY) {
			System.out.println(LogUtils.getInstance().getPrefix() + " Session has destroed! initiate ignore!");
			return;
		}

		if (status == SessionStatus.INITIATED && !networkDown) {
			return;
		}
		synchronized (HsH5Session.class) {
			if (status == SessionStatus.INITIATED && !networkDown) {
				return;
			}
			long currentTime = System.currentTimeMillis();
			// An INITIATING session is left alone for 10 seconds after its last start unless the
			// network is down; after that, a new attempt replaces it.
			if (status == SessionStatus.INITIATING && currentTime - lastInitiateTime < 10 * 1000
					&& !networkDown) {
				return;
			}
			status = SessionStatus.INITIATING;

			loadSessionProperties();
			lastInitiateTime = System.currentTimeMillis();

			super.initiate(listener);

			Thread initThread = new Thread(initRunnable, "InitThread");
			initThread.setDaemon(true);
			initThread.start();

		}
	}

	/**
	 * Its body runs only once, because a later call finds sessionProperties set and returns.
	 * preferences is assigned before the template path is checked, so it is set even when there is
	 * no path. A missing file is created holding only the header comment; an existing one is
	 * loaded. I/O failures are printed and leave the properties with whatever had been read.
	 */
	private void loadSessionProperties() {
		if (null == sessionProperties) {
			sessionProperties = new Properties();
		}
		else {
			return;
		}
		File propertyFile;
		preferences = H5Application.getInstance().getContext()
				.getSharedPreferences("h5quote_date", Context.MODE_PRIVATE);

		try {
			if (buildTemplatePath() == null) {
				return;
			}
			propertyFile = new File(buildTemplatePath());
			if (!propertyFile.exists()) {
				propertyFile.createNewFile();
				FileOutputStream fos = new FileOutputStream(propertyFile);
				sessionProperties.store(fos, "init");
				fos.close();
			}
			else {
				FileInputStream fis = new FileInputStream(propertyFile);
				sessionProperties.load(fis);
				fis.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Goes through the string form, so the default is passed as its decimal text and parsed back.
	 */
	protected int getStoredInt(String key, int dft) {
		return Integer.parseInt(getStoredString(key, "" + dft));
	}

	protected String getStoredString(String key, String dft) {
		if (sessionProperties != null && sessionProperties.containsKey(key)) {
			return sessionProperties.getProperty(key);
		}
		return dft;
	}

	protected void putStoredInt(String key, int value) {
		putStoredString(key, "" + value);
	}

	/**
	 * Appends the suffix directly with no separator, e.g. a template path "/data/t/" gives
	 * "/data/t/_session.properties".
	 */
	protected String buildTemplatePath() {
		if (settings.getTemplatePath() == null) {
			return null;
		}
		return settings.getTemplatePath() + "_session.properties";
	}

	/**
	 * Rewrites the whole file on every put. Blank keys and values are ignored. Any write failure,
	 * including a missing template path, is swallowed, so the value then lives only in memory
	 * until the next successful store.
	 */
	protected void putStoredString(String key, String value) {
		if (sessionProperties == null || isBlank(key) || isBlank(value)) {
			return;
		}
		sessionProperties.put(key, value);
		try {
			File propertyFile = new File(buildTemplatePath());
			FileOutputStream fos = new FileOutputStream(propertyFile);
			sessionProperties.store(fos, "save properties");
			fos.close();
		} catch (Exception e) {
		}
	}

	/**
	 * commit writes synchronously, so the value is on disk before this returns.
	 */
	protected void putPreference(String key, String value) {
		if (preferences == null || isBlank(key) || isBlank(value)) {
			return;
		}
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * Opens the same preference file as loadSessionProperties but fetches it itself, so it works
	 * before initiate. It returns null, not dft, when there is no application instance.
	 */
	protected String getPreference(String key, String dft) {
		String result;
		if (H5Application.getInstance() != null) {
			result = dft.getClass().getSimpleName();
			SharedPreferences preferences = H5Application.getInstance().getContext()
					.getSharedPreferences("h5quote_date", Context.MODE_PRIVATE);
			result = preferences.getString(key, dft);
			return result;
		}

		return null;
	}

	/**
	 * Whitespace-only strings count as non-blank.
	 */
	static boolean isBlank(String value) {
		return value == null || value.isEmpty();
	}

	/**
	 * Creates the TCP connection lazily, with a locked re-check so only one is made. If not
	 * already connected, it walks the address list from the default index and wraps round; e.g.
	 * three addresses with default 2 are tried in the order 2, 0, 1. On the first success it sends
	 * the template check through ensureLoaded.
	 */
	Runnable initRunnable = new Runnable() {

		@Override
		public void run() {
			if (status == SessionStatus.DESTROY) {
				return;
			}

			if (connection == null) {
				synchronized (HsH5Session.class) {
					if (connection == null) {
						connection = new TcpConnection(HsH5Session.this);
						connection.setResponse(connectResponse);
					}
				}
			}

			// The unlocked check skips the lock in the common connected case; the same check is
			// repeated under the lock because another thread may have connected meanwhile.
			if (connection.isConnected()) {
				return;
			}

			synchronized (HsH5Session.class) {
				if (connection.isConnected()) {
					return;
				}

				// Resets the heartbeat timer before a fresh connection.
				lastHeartbeatTime = -1;

				int i = 0;
				serverAddrIndex = settings.getDefaultNetworkAddr();
				int networkAddrListSize = settings.getNetworkAddrList().size();
				// try every configured address, three connect attempts each
				while (i < networkAddrListSize) {
					switchNetworkAddr(serverAddrIndex);
					sessionListener.onEvent(SessionEvents.CONNECETING, null, HsH5Session.this);
					boolean result = connection.connect();
					if (!result) {
						result = connection.connect();
					}
					if (!result) {
						result = connection.connect();
					}
					if (result) {
						ensureLoaded();
						break;
					}

					// Puts status back to NEW so that a later initiate is not held off by the
					// INITIATING window.
					status = SessionStatus.NEW;
					i = i + 1;
					serverAddrIndex = (serverAddrIndex + 1) % networkAddrListSize;
				}

				// i reaches the list size only when no address connected, because success leaves
				// the loop through break.
				if (i >= networkAddrListSize) {
					if (sessionListener != null) {
						sessionListener.onEvent(SessionEvents.CONNECTED_FAIL,
								"Init connection fail!", HsH5Session.this);
					}
				}

			}
		}
	};

	@Override
	protected void onMessageReceived(HsSdkMessage hsh5msg) {
		// Function id 1 carries the template answer; every other message is paired with its
		// pending request.
		if (hsh5msg.getHeader().getFunctionId() == 1) {
			sendToServer(hsh5msg);
		} else {
			handleResponse(hsh5msg, matchPending(hsh5msg));
		}
	}
	/**
	 * The name is appended to the template path without a separator, and any existing file is
	 * replaced. Write errors are only printed.
	 */
	protected void saveTemplateFile(String templateName, byte[] content) {
		File templateFile = new File(settings.getTemplatePath() + templateName);
		try {
			if (templateFile.exists()) {
				templateFile.delete();
			}
			OutputStream out = new FileOutputStream(templateFile);
			out.write(content);
			out.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// packet layout: crc, version, length, then the zlib-compressed template
	private void parseTemplatePacket(byte[] dataBuff, int hsh5headerSize) {
		// Needs at least 12 bytes after the offset for the three ints.
		if (dataBuff == null || hsh5headerSize < 0 || dataBuff.length - hsh5headerSize < 12) {
			return;
		}
		int crc = ByteUtils.bytesToInt(dataBuff, hsh5headerSize);
		hsh5headerSize += 4;
		int version = ByteUtils.bytesToInt(dataBuff, hsh5headerSize);
		hsh5headerSize += 4;
		int length = ByteUtils.bytesToInt(dataBuff, hsh5headerSize);
		hsh5headerSize += 4;

		// The declared length must fit in what remains. E.g. a 20-byte buffer with offset 1 leaves
		// 7 bytes after the three ints, so a length of 7 is accepted and 8 is rejected.
		if (length < 0 || length > dataBuff.length - hsh5headerSize) {
			return;
		}
		byte[] bizBuff = new byte[length];
		System.arraycopy(dataBuff, hsh5headerSize, bizBuff, 0, length);
		// Including the server address in the file name gives each server its own template file.
		String key = getServerAddress();
		byte[] templateContent = ZlibUtils.decompress(bizBuff);
		saveTemplateFile("h5_protocol_template"+key, templateContent);
		// crc and version are stored even if the file save failed, since saveTemplateFile swallows
		// its errors; the next ensureLoaded reports these values.
		putStoredInt("template_crc_" + sessionId, crc);
		putStoredInt("template_version_" + sessionId, version);
		loadBizs();
	}

	@Override
	public void printSessionId() {

		// A null key prints "null". Otherwise each byte is appended as a signed decimal with no
		// separator, e.g. {1, -2} prints "1-2".
		if (sessionKey == null){
			System.out.println(LogUtils.getInstance().getPrefix() + " ServerSessionId:" + sessionKey);
		}
		else {
			StringBuilder sb = new StringBuilder(30);
			sb.append("ServerSessionId:");
			for (int i = 0; i < sessionKey.length; i++) {
				sb.append(sessionKey[i]);
			}
			System.out.println(LogUtils.getInstance().getPrefix() + " " + sb.toString());
		}
	}


	/**
	 * Null ids and tokens are sent as empty strings.
	 */
	@Override
	public void loginByAuthId(String authId, String token,
			final IUserOperationCallback callback) {
		initBlowfish();
		JsonObject json = buildUserInfoJson(null);

		json.addProperty(REQUEST_KEY, "login");
		authId = authId == null ? "" : authId;
		token = token == null ? "" : token;
		json.addProperty(AUTH_ID_KEY, authId);
		json.addProperty(TOKEN_KEY, token);
		sendLoginMessage(callback, json);
	}

	/**
	 * A null or empty user name logs in as guest with password guest.
	 */
	@Override
	public void loginByUser(String username, String password,
			final IUserOperationCallback callback) {
		initBlowfish();
		if (username == null || username.isEmpty()) {
			username = "guest";
			password = "guest";
		}
		this.userName = username;
		this.password = password;

		JsonObject json = buildUserInfoJson(null);

		json.addProperty(REQUEST_KEY, "login");
		// A null password is sent as "", but the stored field keeps null for later re-logins.
		password = password == null ? "" : password;
		username = username == null ? "" : username;

		json.addProperty(USER_NAME_KEY, username);
		json.addProperty(PASSWORD_KEY, password);
		sendLoginMessage(callback, json);

	}

	private void initBlowfish() {
		if (cipher == null) {
			cipher = new HSBlowfish(settings.getAppSecret());
		}
	}

	/**
	 * Encrypts the JSON and attaches the protocol version and app key before sending. A null
	 * encryption result, or any exception such as a null app key, reports LOGIN_FAILED and sends
	 * nothing. The answer handler runs under the class lock, so it cannot interleave with destroy
	 * or initiate.
	 */
	private void sendLoginMessage(final IUserOperationCallback callback,
			JsonObject json) {
		HsCommMessage msg = createMessage(3, 1001,
				0);
		HsCommRecord record = msg.getRecord();

		try {
			byte[] byEncryptArr = cipher.encrypt(json.toString().getBytes());
			if (byEncryptArr == null) {
				System.out.println(LogUtils.getInstance().getPrefix() + " 加密登录信息失败，拒绝执行登录操作(Refuse to do login)");
				if (sessionListener != null) {
					sessionListener.onEvent(SessionEvents.LOGIN_FAILED, "加密登录信息失败，拒绝执行登录操作(Refuse to do login)", this);
				}
				return;
			}
			record.putBytes(ENCRYPTED_INFO_FIELD_ID, byEncryptArr);
			record.putLong(VERSION_FIELD_ID, PROTOCOL_VERSION);


            record.putBytes(APP_KEY_FIELD_ID, settings.getAppKey().getBytes());
		} catch (Exception e1) {
			e1.printStackTrace();
			if (sessionListener != null) {
				sessionListener.onEvent(SessionEvents.LOGIN_FAILED, "登录设置异常", this);
			}
			return;
		}

		sendMessage(msg, new INetworkResponse() {

			@Override
			public void handleMessage(MessageErrors errors, HsCommMessage msg) {

				synchronized (HsH5Session.class) {
					// an answer handled after destroy leaves the session destroyed: its owner makes a new one
					if (status == SessionStatus.DESTROY) {
						return;
					}

					// User info and joined session ids are decoded before success is checked, so
					// the callback receives them even when login failed.
					JsonObject userInfoJsonObj = decodeUserInfo(msg);
					String result = extractSessionIdString(msg);

					HashMap<String, String> resultMap = null;
					if (userInfoJsonObj != null) {
						Gson gson = new Gson();
						resultMap = gson.fromJson(userInfoJsonObj,
								HashMap.class);
					}

					// The "access" entry is added only when both the map and a non-empty id string
					// exist.
					if (resultMap != null && result != null&&!result.equals("")) {
						resultMap.put("access", result);
					}

					// Besides MSG_SUCCESS, an error text containing "scu" is also treated as
					// success.
					if (MessageErrors.MSG_SUCCESS == errors 
							|| ( msg.getErrorInfo() != null && msg.getErrorInfo().contains("scu"))) {

						sessionKey  = msg.getHeader().getBytes(SESSION_ID_FIELD_ID);
						// A non-positive timeout keeps the current setting; e.g. 30 becomes 30000.
						int timeout = msg.getRecord().getInt(TIMEOUT_FIELD_ID);
						if (timeout > 0) {
							settings.setTimeout(timeout * 1000);
						}

						status = SessionStatus.INITIATED;
						if (networkDown) {
							System.out.println(LogUtils.getInstance().getPrefix() + " HsH5Session handleReConnected");
						} else {
							System.out.println(LogUtils.getInstance().getPrefix() + " HsH5Session handleConnected");
						}
						// Clearing networkDown lets initiate's early return apply to this session
						// again.
						networkDown = false;
						if (sessionListener != null) {
							if (sessionKey != null) {
								sessionListener.onEvent(SessionEvents.LOGIN_SUCCESS,
										null, HsH5Session.this);
							} else {
								sessionListener.onEvent(SessionEvents.LOGIN_FAILED,
										"Server session id is null!", HsH5Session.this);
							}
						} else {
							System.out
									.println(LogUtils.getInstance().getPrefix() + " dologin,mSessionReadyListener is null!");
						}
					} else {
						if (sessionListener != null) {
							sessionListener.onEvent(SessionEvents.LOGIN_FAILED,
									msg.getErrorNo() + ";" + msg.getErrorInfo(),
									HsH5Session.this);
						}
					}

					// The callback always gets a map, either the decoded user info or a single
					// USERINFO_ERROR_KEY entry.
					if (callback != null) {
						if (resultMap == null) {
							HashMap<String, String> error = new HashMap<String, String>();
							error.put(USERINFO_ERROR_KEY, "未获取到用户信息");
							callback.onResponse(error, HsH5Session.this);
						} else {
							callback.onResponse(resultMap, HsH5Session.this);
						}
					}

					// resend the messages queued while logging in
					synchronized (messageQueue) {
						if (messageQueue != null ) {
							// The size is read once and each message is removed from the front, so
							// the loop sends exactly the messages queued before it started.
							int length=messageQueue.size();
							for (int i = 0; i <length; i++) {
								HsSdkMessage cacheMsg = messageQueue.remove(0);
								sendMessage(cacheMsg.getContent(), cacheMsg.response, cacheMsg.sendFlag, settings.getTimeout(), 3);
							}
						}
					}



				}
			}

		});
	}


	/**
	 * Uses the cipher made by an earlier login or register. Encryption failures and exceptions are
	 * reported through the callback as USERINFO_ERROR_KEY maps, and nothing is sent.
	 */
	@Override
	public void updateUserInfo(HashMap<String, String> userInfo,
			final IUserOperationCallback callback) {
		JsonObject userInfoJson = buildUserInfoJson(userInfo);

		userInfoJson.addProperty(REQUEST_KEY, "update");
		HsCommMessage msg = createMessage(3, 1007,
				0);
		HsCommRecord record = msg.getRecord();

		try {
			byte[] byEncryptArr = cipher
					.encrypt(userInfoJson.toString().getBytes());
			if (byEncryptArr == null) {
				System.out.println(LogUtils.getInstance().getPrefix() + " 加密用户信息失败，拒绝执行更新用户信息！");
				if (callback != null) {
					HashMap<String, String> errorMap = new HashMap<String, String>();
					errorMap.put(HsH5Session.USERINFO_ERROR_KEY,
							"加密用户信息失败，拒绝执行更新用户信息！");
					callback.onResponse(errorMap, this);
				}
				return;
			}
			record.putBytes(ENCRYPTED_INFO_FIELD_ID, byEncryptArr);
			record.putLong(VERSION_FIELD_ID, PROTOCOL_VERSION);
            record.putBytes(APP_KEY_FIELD_ID, settings.getAppKey().getBytes());
		} catch (Exception e1) {
			e1.printStackTrace();
			if (callback != null) {
				HashMap<String, String> errorMap = new HashMap<String, String>();
				errorMap.put(HsH5Session.USERINFO_ERROR_KEY, "本地未知错误");
				callback.onResponse(errorMap, this);
			}
			return;
		}

		sendMessage(msg, new INetworkResponse() {

			// The status is not checked: the callback gets the decoded info when it decrypts and
			// parses, or an error map otherwise.
			@Override
			public void handleMessage(MessageErrors status, HsCommMessage msg) {
				JsonObject userInfoJsonObj = decodeUserInfo(msg);
				HashMap<String, String> result = null;
				if (userInfoJsonObj != null) {
					Gson gson = new Gson();
					result = gson.fromJson(userInfoJsonObj, HashMap.class);
				}

				if (callback != null) {
					if (result == null) {
						HashMap<String, String> error = new HashMap<String, String>();
						error.put(USERINFO_ERROR_KEY, "未获取到用户信息");
						callback.onResponse(error, HsH5Session.this);
					} else {
						callback.onResponse(result, HsH5Session.this);
					}
				}
			}

		});
	}

	/**
	 * Returns null when the field is absent, when decryption returns null, when both keys give
	 * messy text, or when parsing fails or the JSON is not an object. Bytes become a String in the
	 * platform default charset, the same charset used by getBytes when encrypting.
	 */
	private JsonObject decodeUserInfo(HsCommMessage msg) {
		JsonObject userInfoJsonObj;
		try {
			byte[] byUserInfo = msg.getRecord()
					.getBytes(ENCRYPTED_INFO_FIELD_ID);
			if (byUserInfo == null) {
				return null;
			}
			byte[] bySrcUserInfo;
			bySrcUserInfo = cipher.decrypt(byUserInfo);
			if (bySrcUserInfo == null) {
				return null;
			}
			String userInfoStr = new String(bySrcUserInfo);
			// fall back to the fixed key when the app secret gives garbage
			if (isMessyText(userInfoStr)) {
				bySrcUserInfo = HSBlowfish.decryptWithKey(byUserInfo, "FALLBACK_KEY_PLACEHOLDER".getBytes());
				userInfoStr = new String(bySrcUserInfo);
				if (isMessyText(userInfoStr)) {
					System.out.println(LogUtils.getInstance().getPrefix() + " UserInfo is messy code！");
					return null;
				}
			}
			JsonParser parser = new JsonParser();
			userInfoJsonObj = parser.parse(userInfoStr).getAsJsonObject();
			return userInfoJsonObj;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Adds the user name and password to the caller's own map, or to a new one when null. No login
	 * follows the registration.
	 */
	@Override
	public void registerUser(String username, String password,
			HashMap<String, String> userInfo,
			final IUserOperationCallback callback) {
		if (userInfo == null) {
			userInfo = new HashMap<String, String>();
		}
		userInfo.put(USER_NAME_KEY, username);
		userInfo.put(PASSWORD_KEY, password);

		sendRegisterMessage(userInfo, callback, false);
	}


	/**
	 * With doLogin set, a successful answer that carries a user name triggers loginByUser, and the
	 * callback is left to that login. Encryption failures are reported as error maps and nothing
	 * is sent.
	 */
	private void sendRegisterMessage(HashMap<String, String> userInfo,
			final IUserOperationCallback callback, final boolean doLogin) {
		JsonObject userInfoJson = buildUserInfoJson(userInfo);

		userInfoJson.addProperty(REQUEST_KEY, "register");
		HsCommMessage msg = createMessage(3, REGISTER_FUNCTION_ID, 0);
		HsCommRecord record = msg.getRecord();

		try {
			initBlowfish();
			if (userInfoJson != null) {
				byte[] byEncryptArr = cipher.encrypt(userInfoJson.toString().getBytes());
				if (byEncryptArr == null) {
					System.out.println(LogUtils.getInstance().getPrefix() + " 加密注册用户信息失败，拒绝执行注册操作！");
					if (callback != null) {
						HashMap<String, String> errorMap = new HashMap<String, String>();
						errorMap.put(HsH5Session.USERINFO_ERROR_KEY,
								"加密注册用户信息失败，拒绝执行注册操作！");
						callback.onResponse(errorMap, this);
					}
					return;
				}
				record.putBytes(ENCRYPTED_INFO_FIELD_ID, byEncryptArr);
			}
			record.putLong(VERSION_FIELD_ID, PROTOCOL_VERSION);
            record.putBytes(APP_KEY_FIELD_ID, settings.getAppKey().getBytes());
		} catch (Exception e1) {
			e1.printStackTrace();
			if (callback != null) {
				HashMap<String, String> errorMap = new HashMap<String, String>();
				errorMap.put(HsH5Session.USERINFO_ERROR_KEY, "本地未知错误");
				callback.onResponse(errorMap, this);
			}
			return;
		}

		sendMessage(msg, new INetworkResponse() {

			@Override
			public void handleMessage(MessageErrors status, HsCommMessage msg) {
				// A failed status only reports the error; the success branch below is skipped.
				if (MessageErrors.MSG_SUCCESS != status && callback != null) {
					HashMap<String, String> error = new HashMap<String, String>();
					error.put(USERINFO_ERROR_KEY, "注册失败: " + status);
					callback.onResponse(error, HsH5Session.this);
				}
				if (MessageErrors.MSG_SUCCESS == status) {
					try {

						JsonObject userInfoJsonObj = decodeUserInfo(msg);
						extractSessionIdString(msg);
						HashMap<String, String> resultMap = null;
						// Only result 0 counts as registered. A missing result, user name or
						// password key throws, which the catch turns into an error map.
						if (userInfoJsonObj != null
								&& userInfoJsonObj.get(RESULT_KEY).getAsInt() == 0) {
							userName = userInfoJsonObj.get(HsH5Session.USER_NAME_KEY).getAsString();
							password = userInfoJsonObj.get(HsH5Session.PASSWORD_KEY).getAsString();
							Gson gson = new Gson();
							resultMap = gson.fromJson(userInfoJsonObj,
									HashMap.class);
						}

						// userName is the field, so it can still hold credentials from an earlier
						// login when this answer carried none.
						if (doLogin && userName != null && !userName.isEmpty()) {
							loginByUser(userName, password, callback);
						} else if (callback != null) {
							if (resultMap == null) {
								HashMap<String, String> error = new HashMap<String, String>();
								error.put(USERINFO_ERROR_KEY, "未获取到用户信息");
								callback.onResponse(error, HsH5Session.this);
							} else {
								callback.onResponse(resultMap, HsH5Session.this);
							}
						}

					}
					catch (Exception e) {
						e.printStackTrace();
						if (callback != null) {
							HashMap<String, String> error = new HashMap<String, String>();
							error.put(USERINFO_ERROR_KEY, "未获取到用户信息");
							callback.onResponse(error, HsH5Session.this);
						}
					}
					

				}
			}

		});
	}

	/**
	 * Joins field SESSION_ID_ITEM_FIELD_ID of each record in the sequence with commas, e.g. "a"
	 * and "b" give "a,b". It returns "" when the message, record or sequence is absent, or on any
	 * exception.
	 */
	public String extractSessionIdString(HsCommMessage msg) {
		String result = "";
		try{
		if (null == msg || null == msg.getRecord()) {
			return result;
		}
		
		if (msg.getRecord().getItem(SEQUENCE_FIELD_ID) instanceof HsNoneItem) {
			return result;
		}
		HsCommSequenceItem loginSequenceFieldInfo = (HsCommSequenceItem) msg.getRecord().getItem(SEQUENCE_FIELD_ID);
		
		
		int iCount = loginSequenceFieldInfo.getCount();
		for (int i = 0; i < iCount; i++) {
			String name = loginSequenceFieldInfo.getRecord(i).getString(SESSION_ID_ITEM_FIELD_ID);
			result = result +name;
			if(i!=iCount-1){
				result = result + ","; 
			}
		}
		msg.getRecord().getBytes(SEQUENCE_FIELD_ID);
		}catch(Exception e){
			e.printStackTrace();
			return "";
		}
		return result;
	}

	/**
	 * Copies the map into JSON, adds the device uuid unless the map already has one, then sets
	 * client_type and app_key. Those two replace any same-named entries from the map, and null
	 * settings are sent as "".
	 */
	private JsonObject buildUserInfoJson(HashMap<String, String> userInfo) {
		JsonObject userInfoJson = new JsonObject();
		if (userInfo != null) {
			Gson gson = new Gson();
			userInfoJson = gson.toJsonTree(userInfo).getAsJsonObject();
		}

		if (userInfo == null || !userInfo.containsKey(UUID_KEY)) {
			deviceUuid = getOrCreateUuid();
			if (deviceUuid == null) {
				deviceUuid = "";
			}
			userInfoJson.addProperty(UUID_KEY, deviceUuid);
		}

		String clientType = settings.getClientType();
		clientType = clientType == null ? "" : clientType;
		userInfoJson.addProperty(CLIENT_TYPE_KEY, clientType);

		String appKey = settings.getAppKey();
		appKey = appKey == null ? "" : appKey;
		userInfoJson.addProperty(APP_KEY_KEY, appKey);

		return userInfoJson;
	}


	/**
	 * A body whose first byte is 0x01 holds a template packet, and offset 1 skips that marker.
	 * After any template answer, a dropped network causes a re-login with the stored credentials
	 * and no callback; otherwise TEMPLATE_SYNC_SUCCESS is reported.
	 */
	private void sendToServer(HsSdkMessage message) {
		byte[] dataBuff = message.getBody();

		int headerlength = 1;
		if (dataBuff != null && dataBuff.length > 0 && 0x01 == dataBuff[0]) {
			parseTemplatePacket(dataBuff, headerlength);
		}

		if (networkDown) {
			loginByUser(userName, password, null);
		} else if (sessionListener != null) {
			sessionListener.onEvent(SessionEvents.TEMPLATE_SYNC_SUCCESS, null, HsH5Session.this);
		}
	}



	/**
	 * The first call generates a random UUID and saves it, and later calls reuse it. Before
	 * initiate sets preferences the save is dropped, so each such call makes a new one.
	 */
	private String getOrCreateUuid() {
		String result = getPreference(UUID_KEY, "");
		if (result == null || result.length() <= 0) {
			result = UUID.randomUUID().toString();
			putPreference(UUID_KEY, result);
		}
		return result;
	}


    /**
     * Accepts CJK ideographs, general and CJK punctuation, and halfwidth/fullwidth forms.
     */
    private boolean isChineseOrPunctuation(char c) {
        UnicodeBlock ub = UnicodeBlock.of(c);
        return ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub == UnicodeBlock.GENERAL_PUNCTUATION
                || ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    // true when more than 40% of the non-blank, non-punctuation chars are unreadable
    private boolean isMessyText(String text) {
        // Removes whitespace runs; the later alternatives only repeat characters that \s already
        // covers.
        Pattern p = Pattern.compile("\\s*|\t*|\r*|\n*");
        Matcher m = p.matcher(text);
        String after = m.replaceAll("");
        // Strips Unicode punctuation, so punctuation never counts toward the ratio.
        String temp = after.replaceAll("\\p{P}", "");
        char[] ch = temp.trim().toCharArray();
        float chLength = ch.length;
        float count = 0;
        for (int i = 0; i < ch.length; i++) {
            char c = ch[i];
            // A character counts as unreadable only if it is neither a letter or digit nor in the
            // accepted blocks.
            if (!Character.isLetterOrDigit(c)) {
                if (!isChineseOrPunctuation(c)) {
                    count++;
                }
            }
        }

        // E.g. 5 unreadable chars out of 10 gives 0.5, which is messy, while 4 out of 10 gives
        // 0.4, which is not. Empty text gives 0/0 = NaN, which compares false, so it is not messy.
        float result = count / chLength;
        if (result > 0.4) {
            return true;
        }

        return false;
    }

	/**
	 * Push callbacks are not registered here; this always reports false.
	 */
	@Override
	public boolean setPushCallback(INetworkResponse response) {
		return false;
	}
}
