/*
 * Keeps a FIFO list guarded by the monitor of Handler.lock: enqueue appends a message and wakes
 * one waiting reader, and next blocks until a message is there.
 */
package com.wellebex.armo.compatible;

import java.util.LinkedList;

/**
 * 所有 Handler 共用的先进先出消息队列，读写都在 Handler.lock 上同步。
 */
public class MessageQueue {

	private final LinkedList<Message> messages = new LinkedList<Message>();

	public void enqueue(Message message) {
		synchronized (Handler.lock) {
			messages.addLast(message);
			// One notify is enough for one new message; next's while loop checks for emptiness
			// again after every wake-up.
			Handler.lock.notify();
		}
	}

	/**
	 * 排入一个只运行 r 的消息。
	 */
	public void post(Runnable r) {
		Message message = new Message();
		message.callback = r;
		enqueue(message);
	}

	/**
	 * 取下一条消息，队列空时等待。
	 */
	Message next() throws InterruptedException {
		synchronized (Handler.lock) {
			while (messages.isEmpty()) {
				Handler.lock.wait();
			}
			return messages.removeFirst();
		}
	}

	/**
	 * 没有取消机制，总是 false。
	 */
	public boolean isCancelled(Runnable r) {
		return false;
	}
}
