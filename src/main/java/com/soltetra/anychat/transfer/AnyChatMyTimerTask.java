/*
 * A single background thread settles queued Nodes, each either on a recorded true result or when
 * its timeout runs out. notifyResult stores results by flag in a map the worker reads under its
 * lock. Every second the worker checks only the head of the queue. On true or on expiry it calls
 * the node's ResultEvent with the result, which is false if none was recorded, then removes the
 * node and the flag's entry. startup must run for nodes to settle, and after shutdown nulls the
 * executor and queue the instance cannot be restarted.
 */
package com.soltetra.anychat.transfer;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 多功能的定时器
 */


public class AnyChatMyTimerTask {


	private String mflag;
	private Boolean misSuccess;

	public void notifyResult(String flag , Boolean isSuccess){
		misSuccess=isSuccess;
		mflag=flag;
		synchronized(mHashMap){
			mHashMap.put(flag, isSuccess);
		}
	}

	/**
	 * Volatile, so the worker sees the false written by shutdown.
	 */
	volatile boolean isWorking=false;
	private ExecutorService executorService = Executors.newSingleThreadExecutor(); //单线程池
	LinkedBlockingQueue<Node> msgQueue=new LinkedBlockingQueue<Node>();
	long nowTime;
	/**
	 * Results by flag, always accessed under a lock on this map.
	 */
	HashMap<String, Boolean> mHashMap=new HashMap<String, Boolean>();
	public void addNode(Node aChatTimer){
		msgQueue.add(aChatTimer);
	}

	public interface ResultEvent{
		public void handlerMethod(Boolean issuccess);
	}
	public static class Node{
		String flag;
		/**
		 * Timeout in seconds, measured from sendTime in epoch milliseconds.
		 */
		int timeStamp;
		long sendTime;
		Object object;
		ResultEvent onResultEvent;
		AnyChatTransBufferReceivedEvent event;
	}

	public void startup(){
		if(!isWorking){
			isWorking=true;
			executorService.submit(new Runnable() {
				@Override
				public void run() {
					while(isWorking){
						try{
							Thread.sleep(1000);
							
							// Only the head is examined, so nodes resolve strictly in queue order.
							Node node =msgQueue.peek();
							nowTime=System.currentTimeMillis();
							// Stays false without a recorded result; with timeStamp 5, sendTime
							// 2000 and no result, the node reports false once nowTime reaches
							// 7000.
							boolean bol=false;
							//监听对象不等于空
							if(node!=null){
								synchronized(mHashMap){
									if(mHashMap.containsKey(node.flag)){
										bol=mHashMap.get(node.flag);
									}
								}
								//是否时间到
								if(nowTime-node.sendTime>=node.timeStamp*1000){
									//超时，回调当前结果
									node.onResultEvent.handlerMethod(bol);
									//把这个对象取出来
									msgQueue.remove(node);
									// Removing the entry keeps a reused flag from inheriting an
									// old result.
									synchronized(mHashMap){
										mHashMap.remove(node.flag);
									}

								}
								else{
									//返回值是true的时候，就不走这个时间了
									if(bol){
										//诺得到就直接remove
										node.onResultEvent.handlerMethod(bol);
										//把这个对象取出来
										msgQueue.remove(node);
										synchronized(mHashMap){
											mHashMap.remove(node.flag);
										}
									}
								}
							}
						}catch(Exception e){
							// Exceptions, including those from callbacks, are printed and the loop
							// keeps running.
							e.printStackTrace();
						}
					}
				}
			});

		}
	}

	public void shutdown(){
		isWorking=false;
		if (executorService!=null){
			executorService.shutdown();
			executorService=null;
		}
		if (msgQueue!=null){
			msgQueue.clear();
			msgQueue=null;
		}
	}
	
	

	
}
