/*
 * Combines several quote requests into one combo packet and splits the combo reply back into the
 * individual reply buffers. The no-argument constructor creates askData, addPacket appends each
 * QuotePacket's request data to it, and pack serializes it. The byte-array constructor instead
 * parses a reply into answerData, which getComboCount and getComboData then read by index.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CompAnsData;
import com.wellebex.armo.quote.CompAskData;
import com.wellebex.armo.sdk.common.busi.CommonBizPacket;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 批量数据业务包
 * 1、实现请求主推数据的批量操作。
 * 2、提供的方法可进行请求添加和应答数据获取。
 * 3、功能号为36862，业务分类号为109。
 */
public class QuoteComboPacket extends CommonBizPacket{

	protected static final int BIZ_TYPE = 109;
	public final static int FUNCTION_ID = 36862;
	

	protected CompAskData askData;
	protected CompAnsData answerData;
	
	
	public QuoteComboPacket() {
		super(BIZ_TYPE, FUNCTION_ID);
		// Only this constructor creates askData, so addPacket and pack work only on packets built
		// this way.
		askData = new CompAskData();
	}

	
	public QuoteComboPacket(byte[] bytes) {
		super(bytes);
		this.setFunctionId(FUNCTION_ID);
		// askData stays null on this path, so pack returns null and addPacket does nothing.
		unpack(bytes);
	}
	
	/**
	 * 打包，失败时返回null
	 */
	@Override
	public final byte[] pack() {
		byte[] bOutBuff = null;
		try
		{
			// Any exception, including a null askData, is swallowed here, and the method returns
			// null.
			bOutBuff = this.askData.toBytes();
		}
		catch(Exception e)
		{		
		}

		return bOutBuff;
	}

	/**
	 * 解包，只接受功能号36862的数据
	 */
	@Override
	public boolean unpack(byte[] data) {
		try{
			// The first 4 bytes must hold this class's function id; any other value returns false
			// without setting error text.
			int functionId = ByteArrayUtil.byteArrayToInt(data, 0);
			if( functionId == FUNCTION_ID ){
				answerData = new CompAnsData(data);
			}else
				return false;
		}catch(Exception e){
			setErrorInfo("组合包解包失败！");
			e.printStackTrace();
			return false;
		}
		
		return true;
	}
	
	/**
	 * 逐条添加请求包
	 */
	public void addPacket(QuotePacket packet){
		if(packet==null || askData==null)
			return;
		
		// Requests are added in call order; getComboData later addresses the replies by index.
		askData.addRequest(packet.getRequestData());
	}
	
	/**
	 * 获取回答包数量
	 */
	public int getComboCount() {
		return answerData.getCount();
	}
	
	/**
	 * 根据批量请求的索引返回原应答包数据
	 * @param index int
	 * @return 原应答包字节数据，失败时返回null
	 */
	public byte[] getComboData(final int index) {

		try {
			// An invalid index or any other failure yields null rather than an exception.
			return answerData.getData(index);
		}
		catch (Exception ex) {
			return null;
		}
	}

	/**
	 * Alias for getComboData.
	 */
	public byte[] getPacketData(int index) {
		return getComboData(index);
	}

	/**
	 * 获得回答数据包对象
	 * @return Object
	 */
	public Object getAnswerData(){
		return answerData;
	}


	/**
	 * Alias for getComboCount.
	 */
	public int getPacketCount() {
		return getComboCount();
	}
}
