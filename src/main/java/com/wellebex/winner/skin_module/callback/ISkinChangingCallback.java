/*
 * Declares start, error and completion hooks around a skin change, plus a shared no-op
 * implementation in DEFAULT_SKIN_CHANGING_CALLBACK for callers that do not need to react.
 */
package com.wellebex.winner.skin_module.callback;

public interface ISkinChangingCallback {

	/**
	 * just empty callback
	 */
	public static DefaultSkinChangingCallback DEFAULT_SKIN_CHANGING_CALLBACK = new DefaultSkinChangingCallback();

	/**
	 * 更换皮肤开始
	 */
	void onStart();

	/**
	 * 更换皮肤错误
	 */
	void onError(Exception e);

	/**
	 * 更换皮肤结束
	 */
	void onComplete();

	class DefaultSkinChangingCallback implements ISkinChangingCallback {

		@Override
		public void onStart() {

		}

		@Override
		public void onError(Exception e) {

		}

		@Override
		public void onComplete() {

		}

	}

}
