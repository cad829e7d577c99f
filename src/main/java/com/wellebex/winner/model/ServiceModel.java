/*
 * Holds one service entry of the client's configuration. It is built empty and filled through
 * setters. Only name, params and the three environment addresses have getters, and the caller
 * picks one of urlRelease, urlBeta or urlDebug for the running environment.
 */
package com.wellebex.winner.model;

/**
 * 一项服务（客户端信息配置）：名称、参数和各环境的地址。
 */
public class ServiceModel {
	private String name;
	private String comment;
	private String source;
	private String params;
	/**
	 * Three separate addresses, one for each build environment; nothing here chooses between them.
	 */
	private String urlRelease;
	private String urlBeta;
	private String urlDebug;
	/**
	 * A Boolean object, so it stays null until setNoTitle is given a value.
	 */
	private Boolean noTitle;

	public ServiceModel() {
	}

	public String getName() {
		return name;
	}

	public String getParams() {
		return params;
	}

	public String getUrlRelease() {
		return urlRelease;
	}

	public String getUrlBeta() {
		return urlBeta;
	}

	public String getUrlDebug() {
		return urlDebug;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setParams(String params) {
		this.params = params;
	}

	public void setUrlRelease(String urlRelease) {
		this.urlRelease = urlRelease;
	}

	public void setUrlBeta(String urlBeta) {
		this.urlBeta = urlBeta;
	}

	public void setUrlDebug(String urlDebug) {
		this.urlDebug = urlDebug;
	}

	public void setNoTitle(Boolean noTitle) {
		this.noTitle = noTitle;
	}
}
