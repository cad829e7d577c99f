package com.wellebex.armo.t2sdk.common.share.event.field;

/**
 * 列定义：列名和类型字符（'S' 字符串，'I' 整数，'L' 长整数，'D' 浮点，'A' 字符串数组，'R' 字节，'C' 字符）。
 */
public class Field {

	private final String name;
	private char type;

	public Field(String name, char type) {
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public char getType() {
		return type;
	}

	public void setType(char type) {
		this.type = type;
	}
}
