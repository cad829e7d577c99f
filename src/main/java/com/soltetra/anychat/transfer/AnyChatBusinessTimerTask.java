/*
 * A single background thread resolves queued requests, either when a success is reported for them
 * or when their timeout runs out. Callers enqueue Nodes with addNode, and notifyResult records
 * each outcome under its flag in a map shared with the worker. Once a second the worker looks only
 * at the queue head. If the head's result is true, or its timeout has passed, the worker calls the
 * head's ResultEvent with that result, or false if none was recorded, and drops both the node and
 * its map entry. startup must run for anything to resolve. After shutdown an instance cannot run
 * again, because its executor and queue are nulled.
 */
package com.soltetra.anychat.transfer;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public class AnyChatBusinessTimerTask {


	private String mflag;
	private Boolean mIsSuccess;

	/**
	 * May be called from any thread; the map lock pairs this write with the worker's reads. A
	 * stored true ends the wait early, but a stored false is only delivered when the timeout
	 * expires.
	 */
	public void notifyResult(String flag , Boolean isSuccess){
		mIsSuccess=isSuccess;
		mflag=flag;
		synchronized (mHashMap) {
			mHashMap.put(flag, isSuccess);
		}
	}

	/**
	 * Volatile, so the worker loop sees the false written by shutdown.
	 */
	volatile boolean isWorking=false;
	private ExecutorService executorService = Executors.newSingleThreadExecutor(); //单线程池
	LinkedBlockingQueue<Node> msgQueue=new LinkedBlockingQueue<>();
	long nowTime;
	/**
	 * Results keyed by flag, always accessed while synchronized on the map itself.
	 */
	HashMap<String, Boolean> mHashMap=new HashMap<>();
	public void addNode(Node aChatTimer){
		msgQueue.add(aChatTimer);
	}

	public interface ResultEvent{
		public void handlerMethod(Boolean issuccess);
	}
	/**
	 * timeStamp is the timeout in seconds and sendTime is the enqueue time in epoch milliseconds.
	 */
	public static class Node{
		String flag;
		int timeStamp;
		long sendTime;
		HashMap<String, BusinessTransferCallBack> event;
		ResultEvent onResultEvent;
	}

	public void startup(){
		if(!isWorking){
			isWorking = true;
			executorService.submit(new Runnable() {
				@Override
				public void run() {
					while(isWorking){
						try{
							// The one-second sleep sets the resolution, so a result or timeout can
							// be reported up to about a second late.
							Thread.sleep(1000);

							// Only the head is examined, so a later node is handled only after
							// every node before it has resolved.
							Node node =msgQueue.peek();
							nowTime=System.currentTimeMillis();
							// Stays false when no result was recorded. For example, with timeStamp
							// 10 and sendTime 1000, the node times out once nowTime reaches 11000
							// and reports false.
							boolean bol=false;
							//监听对象不等于空
							if(node!=null){
								synchronized (mHashMap) {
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
									// Removing the entry keeps a later request that reuses the
									// same flag from inheriting this result.
									synchronized (mHashMap) {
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
										synchronized (mHashMap) {
											mHashMap.remove(node.flag);
										}
									}
								}
							}
						}catch(Exception e){
							// Any exception, including one thrown by a callback, is printed and
							// the loop continues on the next tick.
							e.printStackTrace();
						}
					}
				}
			});

		}
	}

	public void shutdown(){
		// Cleared first so the running loop exits on its next check; executor shutdown does not
		// interrupt the running task.
		isWorking = false;
		if (executorService != null){
			executorService.shutdown();
			executorService = null;
		}
		if (msgQueue != null){
			msgQueue.clear();
			msgQueue = null;
		}
	}




}
