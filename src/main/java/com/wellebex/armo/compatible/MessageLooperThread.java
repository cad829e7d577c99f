/*
 * Runs as a daemon, so it does not keep the JVM alive; an interrupt while waiting ends the loop,
 * and a RuntimeException from one message is printed so later messages still run.
 */
package com.wellebex.armo.compatible;

/**
 * 依次取出共用队列的消息：有目标 Handler 的交给它分发，否则直接运行其 Runnable。
 */
public class MessageLooperThread extends Thread {

	public MessageLooperThread() {
		super("armo-looper");
		setDaemon(true);
	}

	@Override
	public void run() {
		while (true) {
			Message message;
			try {
				message = Handler.queue.next();
			} catch (InterruptedException e) {
				return;
			}
			try {
				if (message.getTarget() != null) {
					message.getTarget().dispatchMessage(message);
				} else if (message.callback != null) {
					message.callback.run();
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}
}
