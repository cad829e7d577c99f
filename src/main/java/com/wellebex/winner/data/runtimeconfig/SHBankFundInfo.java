/*
 * Keeps a bank fund list as an XML file in the app's private files directory and answers queries
 * from its parsed DOM. requestFundList either downloads a new copy when the runtime parameter
 * url_qyh_shbank_fund is set, or parses the file already saved. saveFundFile writes a downloaded
 * packet's content to that file, clears the parameter and parses again. Every getter reads the one
 * cached rootElement, which stays null until a parse succeeds, so before then they return null or
 * false.
 */
package com.wellebex.winner.data.runtimeconfig;

import android.os.Handler;
import android.text.TextUtils;

import com.wellebex.armo.sdk.common.busi.macs.MacsFileDownPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.DBUtils;
import com.wellebex.winner.tools.HsLog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class SHBankFundInfo {
	
	private static SHBankFundInfo instance;
	public static final String FILE_NAME = "shBankFund.xml";
	
	public static final String FUND_NAME = "fund_name";
	public static final String FUND_CODE = "fund_code";
	public static final String STATUS_NAME = "status_name";
	public static final String NAV = "nav";
	public static final String TOTAL_NAV = "total_nav";
	public static final String FUND_RISK_LEVEL = "fund_risklevel";
	public static final String FUND_RISK_LEVEL_NAME = "fund_risklevel_name";
	
	public static final String FUND_COMPANY = "fund_company";
	public static final String COMPANY_NAME = "company_name";
	public static final String COMPANY_CODE = "company_code";
	public static final String FUND_COUNT = "fund_count";
	
	private static final String ROOT_TAG = "Root";
	private static final String FUND_TAG = "fund";
	
	private File file = null;
	private Element rootElement = null;
	
	public static SHBankFundInfo getInstance() {
		
		if (instance == null) {
			instance = new SHBankFundInfo();
		}
		
		return instance;
	}
	
	/**
	 * With no URL, message 1 goes to the handler only after the local file was parsed; if no file
	 * exists nothing is sent. With a URL, the handler is passed on to the download request.
	 */
	public void requestFundList(Handler handler) {
		
		String url = WinnerApplication.getInstance().getParamConfig().getString2(
				"url_qyh_shbank_fund");
		if(TextUtils.isEmpty(url))
		{
			//没有下载地址时解析本地已保存的文件
			File qyhFile = getFundFile();
			if(qyhFile.exists())
			{
				parseFundFile();
				handler.sendEmptyMessage(1);
			}
		}	
		else
		{
			//请求下载基金列表文件
			RequestAPI.downloadFile(url, handler);
		}
	
	}
	
	public void parseFundFile() {
		
		// Parses at most once; saveFundFile resets rootElement to null before calling this so that
		// new content is read.
		if (rootElement != null)
			return;
		
		File file = getFundFile();
		if (!file.exists())
			return;
		
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// External entity expansion is turned off when the parser allows it; a parser that rejects
		// these features still parses with its defaults.
		try {
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (Exception e) {
			// 解析器不支持这些特性时忽略
		}
		try
		{
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(file);
			// On any parse failure rootElement stays null, so the getters keep answering as if no
			// list exists.
			rootElement = doc.getDocumentElement();
		} catch (Exception e) {

			e.printStackTrace();
		}
	}
	
	public void saveFundFile(INetworkEvent event){
		
		// Events with any other function id are not file downloads for this list and are ignored,
		// as is empty content.
		if (event.getFunctionId() != 303)
			return;
		
		MacsFileDownPacket packet = new MacsFileDownPacket(event.getMessageBody());
		String content = packet.getFileContent();
		if (TextUtils.isEmpty(content))
			return;
		
		File fundFile = getFundFile();
		if (!fundFile.exists()) {
			
			try {
				
				fundFile.createNewFile();
			} catch (IOException e) {
				
				fundFile = null;
			}
		}
		
		if (fundFile == null)
			return;
		
		FileWriter fw = null;
		
		try {
			
			fw = new FileWriter(fundFile);
			fw.write(content);
			fw.flush();
			fw.close();
		} catch (Exception e) {

			HsLog.error(FILE_NAME, "save failed");
			return;
		} finally {
			if (fw != null) {
				try {
					fw.close();
				} catch (IOException e) {
				}
			}
		}
		
		//清空下载地址
		WinnerApplication
				.getInstance()
				.getParamConfig()
				.setValue("url_qyh_shbank_fund",
						null);
		DBUtils.getInstance(WinnerApplication.getInstance()).remove("url_qyh_shbank_fund");
		
		rootElement = null;
		
		//保存完成，解析
		parseFundFile();
	}
	
	private File getFundFile(){
		
		// The path is looked up once and cached; if the lookup throws, null is returned.
		if (file == null) {
			try {
				
				file = WinnerApplication.getInstance().getFileStreamPath(FILE_NAME);
			} catch (Exception e) {

			}
		}
		
		return file;
	}
	
	public Map<String, String> getCompanyInfo(){
		
		if (rootElement == null)
			return null;
		
		Map<String, String> info = new HashMap<String, String>(20);
		
		info.put(COMPANY_NAME, rootElement.getAttribute(COMPANY_NAME));
		// The code read from the company_code attribute is stored under the fund_company key.
		info.put(FUND_COMPANY, rootElement.getAttribute(COMPANY_CODE));
		// Counts fund elements at any depth below the root, as a decimal string; three fund
		// elements give "3".
		info.put(FUND_COUNT, "" + rootElement.getElementsByTagName(FUND_TAG).getLength());
		
		return info;
	}
	
	public String getCompanyCode() {
		
		if (rootElement == null)
			return null;
		
		return rootElement.getAttribute(COMPANY_CODE);
	}
	
	public List<Map<String, String>> getFundList(){
		
		if (rootElement == null)
			return null;
		
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		
		NodeList nodes = rootElement.getElementsByTagName(FUND_TAG);
		
		// Builds one map per fund element in document order; an absent attribute becomes an empty
		// string, and no fund elements give an empty list.
		for (int i = 0; i < nodes.getLength(); ++i) {
			
			Element e = (Element) nodes.item(i);
			
			Map<String, String> map = new HashMap<String, String>(20);
			
			map.put(FUND_NAME, e.getAttribute(FUND_NAME));
			map.put(FUND_CODE, e.getAttribute(FUND_CODE));
			map.put(STATUS_NAME, e.getAttribute(STATUS_NAME));
			map.put(NAV, e.getAttribute(NAV));
			map.put(TOTAL_NAV, e.getAttribute(TOTAL_NAV));
			map.put(FUND_RISK_LEVEL, e.getAttribute(FUND_RISK_LEVEL));
			map.put(FUND_RISK_LEVEL_NAME, e.getAttribute(FUND_RISK_LEVEL_NAME));
			
			list.add(map);
		}
		
		return list;
	}
	
	public boolean isSameCompany(String company) {
		
		if (rootElement == null || company == null)
			return false;
		
		return company.equals(rootElement.getAttribute(FUND_COMPANY));
	}
	
	public boolean hasFundCode(String code) {
		
		if (rootElement == null)
			return false;
		
		// Searches the descendants of the document element for an element named Root and uses only
		// the first one found; with none, every code is reported absent.
		Element theRoot = (Element) rootElement.getElementsByTagName(ROOT_TAG).item(0);
		if (theRoot == null)
			return false;
		
		NodeList nodes = theRoot.getElementsByTagName(FUND_TAG);
		for (int i = 0; i < nodes.getLength(); ++i) {
			
			Element e = (Element) nodes.item(i);
			if (e.getAttribute(FUND_CODE).equals(code))
				return true;
		}
		
		return false;
	}
}
