/*
 * Formats debug text for a network event or for a table packet's dataset, writes it to the Android
 * debug log with an empty tag, calls DtkLog.flush, and returns the same text. Both methods return
 * an empty string instead of logging when there is nothing to show.
 */
package com.wellebex.armo.sdk.utils;

import android.util.Log;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDataset;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * 工具类
 *
 */
public class Tool {
	
	/**
	 * 生成事件的基本说明（该方法主要用于快速取出事件中基本属性信息）
	 * @param prefix
	 * @param evt
	 * @return
	 */
	public static String buildEventLog(String prefix, INetworkEvent evt){
		if(evt == null){
			return "";
		}
		
		StringBuffer logtext = new StringBuffer();
		logtext.append(prefix+": *******" + evt.getSubSystemNo() + "-" + evt.getFunctionId() + "******\r\n");
		// A fresh formatter on each call avoids sharing SimpleDateFormat, which is not
		// thread-safe.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		logtext.append(formatter.format(Calendar.getInstance().getTime()) + "\r\n");
		logtext.append("error:"+evt.getErrorNo() + "\r\n");
		logtext.append("errorinfo:"+evt.getErrorInfo() + "\r\n");
		logtext.append("return code:"+evt.getReturnCode() + "\r\n");
		logtext.append("event id:" + evt.getEventId() + "\r\n");
		Log.d("", logtext.toString());
		DtkLog.flush();
		 return logtext.toString();
	}
	
	/**
	 * 作用：取出数据集结果
	 * 参数说明:
	 * @param prefix
	 * @param tablePkg
	 * @param isDetail
	 * 			false   先输出数据条数，再输出全部行
	 * 			true 	先输出功能号和时间，再输出全部行
	 * @return
	 */
	public static String buildDatasetLog(String prefix, TablePacket tablePkg,boolean isDetail){
		if(tablePkg == null || tablePkg.getDataset() == null){
			return "";
		}
		IDataset dataset = tablePkg.getDataset();
		StringBuffer logStr = new StringBuffer();
		// Detail mode opens with a subsystem-function banner, a timestamp and a separator; summary
		// mode opens with the row count and closes with a separator.
		if(true == isDetail){
			logStr.append(prefix+":  *******" + tablePkg.getSubSystemNo() + "-" + tablePkg.getFunctionId() + "******\r\n");
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
			logStr.append(formatter.format(Calendar.getInstance().getTime()) + "\r\n");
			logStr.append("------------------------\r\n");
		}
		if(!isDetail){
			logStr.append("数据条数:" + tablePkg.getRowCount()+ "\r\n");
		}
		ArrayList<String> headerList = new ArrayList<String>();
		// Dataset columns are 1-based, so the loop runs from 1 to getColumnCount() inclusive.
		for(int i = 1; i < dataset.getColumnCount() + 1; i++){
			headerList.add(dataset.getColumnName(i));
		}
		// Rewinds before reading so every row prints wherever the caller left the cursor, and
		// rewinds again afterwards; the caller's position is not restored.
		dataset.beforeFirst();
		while(dataset.hasNext()){
			dataset.next();
			ArrayList<String> dataList = new ArrayList<String>();
			for(int i = 1; i < dataset.getColumnCount() + 1; i++){
				dataList.add(dataset.getString(i));
			}
			// getIndex is zero-based, so adding one prints row numbers starting at 1.
			logStr.append("*****第" + (dataset.getIndex()+1) +"行******\r\n");
			if(headerList.size() > 0 && dataList.size() > 0){
				for(int i = 0; i < dataset.getColumnCount(); i++){
					logStr.append(headerList.get(i) + " = " + dataList.get(i) +"\r\n");
				}
			}
		}
		dataset.beforeFirst();
		if(!isDetail){
			logStr.append("------------------------\r\n");
		}
		Log.d("", logStr.toString());
		DtkLog.flush();
		return logStr.toString();
	}

}
