/*
 * Builds requests for Hong Kong breaker CAS data and parses the AnsHkBreakerCAS reply.
 * subscribeBreaker or subscribeBreakers adds one ReqHkBreaker per code to the inherited sender.
 * Unpacking a reply sets answer, and getDataSize, setCurrentIndex and getBreakerCas read records
 * from it by position.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.hk.AnsHkBreakerCAS;
import com.wellebex.armo.quote.hk.HkBreadkerCas;
import com.wellebex.armo.quote.hk.ReqHkBreaker;

import java.util.ArrayList;

public class HkBreakerCasPacket  extends QuotePacket{
	
	public final static int FUNCTION_ID = 2068;
	private AnsHkBreakerCAS answer;
	private HkBreadkerCas matchedBreakerCas;
	
	public HkBreakerCasPacket() {
		// The business type 109 is the same value QuoteComboPacket uses as BIZ_TYPE, and the
		// function id is passed in both function-id arguments.
		super(109,FUNCTION_ID,FUNCTION_ID);	
	}
	
	public HkBreakerCasPacket(int functionId) {
		super(109, functionId, functionId);	
	}
	
	public HkBreakerCasPacket(byte [] data){
		super(data);
		this.setFunctionId(FUNCTION_ID);
		// unpack runs in the constructor, so a reply packet is filled as soon as it is built.
		unpack(data);
	}
	
	public HkBreakerCasPacket(byte [] data, int functionId){
		super(data);
		this.setFunctionId(functionId);
		unpack(data);
	}

	@Override
	public int getDataSize()
	{
		// Request packets built without bytes have no answer, so the size is 0.
		if ( answer == null )
			return 0;
		return answer.getCount();
	}

	@Override
	public void setCurrentIndex(int keyposition)
	{
		if ( answer == null )
			return ;
		
		// Out-of-range positions are ignored and the previously matched record is kept; valid
		// positions run from 0 to getCount() minus 1.
		if ( keyposition < 0 || keyposition >= answer.getCount() )
			return ;
		
		this.matchedBreakerCas = answer.getBreakerCas(keyposition);
	}

	@Override
	public boolean unpack(byte[] data) {
		
		if ( data == null ){ 
			return false;
		}
		
		try{
			// answerData and answer refer to the same parsed object; answer is the typed view used
			// by the accessors.
			answerData = new AnsHkBreakerCAS(data);
			answer = (AnsHkBreakerCAS)answerData;		
			
		}
		catch (Exception e) {
			setErrorInfo("HkBreaker error");
			return false;
		}
		return true;
		
	}

	public HkBreadkerCas getMatchedBreakerCas() {
		return matchedBreakerCas;
	}
	
	public HkBreadkerCas getBreakerCas(int pos){
		return answer.getBreakerCas(pos);
	}
	
	/**
	 * 为指定代码添加熔断数据请求
	 * @param codeinfo
	 */
	public void subscribeBreaker(CodeInfo codeinfo){
		
		// Each call adds one request for one code; nothing here sends it.
		ReqHkBreaker request = new ReqHkBreaker();
		request.setCodeInfo(codeinfo);
		this.sender.addRequest(request);
	}
	
	/**
	 * Adds requests in list order, one per entry, so duplicate codes produce duplicate requests.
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
