package com.wellebex.armo.sdk.common.net;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.interfaces.net.NetworkManager;

public class NetworkFactory {
	private static NetworkManager instance;
	
	private NetworkFactory() {
		instance = new NetworkService();
        instance.setNetworkAddrList(DtkConfig.getInstance().getNetworkAddrList());
	}
	
	/**
	 * Lazily creates one shared service, given DtkConfig's address list; a terminated one, which
	 * refuses to connect again, is replaced.
	 */
	public static synchronized NetworkManager getInstance() {
		if (instance == null || !((NetworkService) instance).canConnect()) {
			instance = new NetworkService();
	        instance.setNetworkAddrList(DtkConfig.getInstance().getNetworkAddrList());
		}
        return instance;
	}
	
	/**
	 * Returns a new service on every call, separate from the shared one, with no address list set
	 * here.
	 */
	public static NetworkManager createNetworkService() {
		return new NetworkService();
	}
}
