package com.wellebex.armo.compatible;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Every instance shares one static queue and one looper thread, which starts when the class loads.
 */
public class Handler {

	public static byte[] lock = new byte[0];
	public Handler(){

	}
	public Handler(Callback callback){
		this.callback = callback;
	}
	Callback callback;
	private static Thread looperThread;
	static MessageQueue queue;
	static {
		if (queue == null) {
			queue = new MessageQueue();
		}

		if (looperThread == null) {
			looperThread = new MessageLooperThread();
			looperThread.start();
		}
	}

	public void dispatchMessage(Message msg) {

		// the queue may veto running this callback
		if (queue.isCancelled(msg.callback)) {
			return;
		}

		// A message with a Runnable runs only that Runnable. Otherwise a Callback returning true
		// skips handleMessage2.
		if (msg.callback != null) {
			msg.callback.run();
		} else {
			if (callback != null && callback.handleMessage(msg)) {
				return;
			}
			handleMessage2(msg);
		}
	}
	public void handleMessage2(Message msg) {

	}

	/**
	 * Callback interface you can use when instantiating a Handler to avoid
	 * having to implement your own subclass of Handler.
	 *
	 */
	public interface Callback {
		/**
		 * @param msg
		 *            the message to handle
		 * @return True if no further handling is desired
		 */
		public boolean handleMessage(Message msg);
	}
	public void enqueueMessage(Message message) {

		if (message == null) {
			return;
		}

		// A target that is already set is kept.
		if (message.getTarget() == null) {
			message.setTarget(this);
		}
		// notify must be called while holding lock's monitor. It wakes one thread waiting on lock.
		synchronized (lock) {
			queue.enqueue(message);
			lock.notify();
		}

	}

	public void post(Runnable r) {
		queue.post(r);
	}
	/**
	 * Each call starts its own Timer thread. The Runnable runs on that thread, not through the
	 * queue.
	 */
	public void postDelayed(final Runnable r, long delayInMs) {
		final Timer t = new Timer();
		t.schedule(new RunnableTask(new Runnable() {
			@Override
			public void run() {
				try {
					r.run();
				} finally {
					t.cancel();
				}
			}
		}), delayInMs);
	}

	private final class RunnableTask extends TimerTask {

		private Runnable runnable;

		public RunnableTask(Runnable runnable) {
			this.runnable = runnable;
		}

		@Override
		public final void run() {
			runnable.run();
		}
	}
	public Message obtainMessage() {
		Message message = new Message();
		message.setTarget(this);
		return message;
	}
}
