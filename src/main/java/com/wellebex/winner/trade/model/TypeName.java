package com.wellebex.winner.trade.model;

/**
 * A type code with its display name: a trade menu entry (page id, caption) or a reply (error no,
 * message).
 */
public class TypeName {
	private String type;
	private String name;

	public TypeName(String type, String name) {
		this.type = type;
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public String getName() {
		return name;
	}
}
