/*
 * Builds Hong Kong breaker VCM requests and parses the AnsHkBreakerVCM reply. The subscribe
 * methods add one ReqHkBreaker per code to the inherited sender. After unpack, getDataSize,
 * setCurrentIndex and getBreakerVcm read records by position from answer.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.hk.AnsHkBreakerVCM;
import com.wellebex.armo.quote.hk.HkBreadkerVcm;
import com.wellebex.armo.quote.hk.ReqHkBreaker;

import java.util.ArrayList;

public class HkBreakerVcmPacket  extends QuotePacket {
	
	public final static int FUNCTION_ID = 2066;
	private AnsHkBreakerVCM answer;
	private HkBreadkerVcm matchedBreakerVcm;
	
	public HkBreakerVcmPacket() {
		// The value 109 matches QuoteComboPacket's BIZ_TYPE, and the function id fills both
		// function-id arguments.
		super(109,FUNCTION_ID,FUNCTION_ID);	
	}
	
	public HkBreakerVcmPacket(int functionId) {
		super(109, functionId, functionId);	
	}
	
	public HkBreakerVcmPacket(byte [] data){
		super(data);
		this.setFunctionId(FUNCTION_ID);
		// Parses as soon as the packet is built, so the accessors can be used right away.
		unpack(data);
	}
	
	public HkBreakerVcmPacket(byte [] data, int functionId){
		super(data);
		this.setFunctionId(functionId);
		unpack(data);
	}

	@Override
	public int getDataSize()
	{
		// Request-side packets have no answer, so the size is 0.
		if ( answer == null )
			return 0;
		return answer.getCount();
	}

	@Override
	public void setCurrentIndex(int keyposition)
	{
		if ( answer == null )
			return ;
		
		// Positions outside 0 to getCount() minus 1 are ignored, and the earlier match is kept.
		if ( keyposition < 0 || keyposition >= answer.getCount() )
			return ;
		
		this.matchedBreakerVcm = answer.getBreakerVcm(keyposition);
	}

	@Override
	public boolean unpack(byte[] data) {
		
		if ( data == null ){ 
			return false;
		}
		
		try{
			// answerData and answer hold the same parsed reply object.
			answerData = new AnsHkBreakerVCM(data);
			answer = (AnsHkBreakerVCM)answerData;		
			
		}
		catch (Exception e) {
			setErrorInfo("HkBreaker error");
			return false;
		}
		return true;
		
	}

	public HkBreadkerVcm getMatchedBreakerVcm() {
		return matchedBreakerVcm;
	}
	
	public HkBreadkerVcm getBreakerVcm(int pos){
		return answer.getBreakerVcm(pos);
	}
	
	/**
	 * 为指定代码添加熔断数据请求
	 * @param codeinfo
	 */
	public void subscribeBreaker(CodeInfo codeinfo){
		
		// Only queues the request on the sender; it does not send it.
		ReqHkBreaker request = new ReqHkBreaker();
		request.setCodeInfo(codeinfo);
		this.sender.addRequest(request);
	}
	
	/**
	 * One request per list entry, in order; repeated codes are not removed.
	 */
	public void subscribeBreakers(ArrayList<CodeInfo> codelist){
		for(int i = 0; i < codelist.size(); i++){
			CodeInfo codeinfo = codelist.get(i);
			ReqHkBreaker request = new ReqHkBreaker();
			request.setCodeInfo(codeinfo);
			this.sender.addRequest(request);
		}
	}
}
