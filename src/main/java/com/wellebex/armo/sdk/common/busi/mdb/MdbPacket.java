/*
 * Fixes subsystem 200 for every MDB packet, including ones parsed from raw bytes; subclasses
 * supply the function number.
 */
package com.wellebex.armo.sdk.common.busi.mdb;

import com.wellebex.armo.sdk.common.busi.TablePacket;

public class MdbPacket extends TablePacket
{
	public static final int SUBSYSTEM_NO=200;

	public MdbPacket(byte[] data)
	{
		super(data);
		setSubSystemNo(SUBSYSTEM_NO);
		
	}
	public MdbPacket(int functionNo)
	{
		super(SUBSYSTEM_NO,functionNo);
	}
}
