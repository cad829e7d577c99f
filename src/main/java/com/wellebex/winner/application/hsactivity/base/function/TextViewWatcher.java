/*
 * Filters edits of an editable text by length and character class. beforeTextChanged copies the
 * text, onTextChanged marks pure insertions and moves focus to nextFocusView when a newline is
 * typed, and afterTextChanged truncates, validates and reports. selfChanging stops the watcher
 * from reacting to its own clear and append.
 */
package com.wellebex.winner.application.hsactivity.base.function;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.wellebex.winner.application.hsactivity.base.hsinterface.TextCodeListener;
import com.wellebex.winner.application.hsactivity.base.hsinterface.TextSizeListener;

/**
 * 输入框的自动验证过滤
 *
 */
public class TextViewWatcher implements TextWatcher {
	final public static int TYPE_INTEGER = 1;
	final public static int TYPE_LETTER = 2;
	final public static int TYPE_ALPHANUMERIC = 3;
	final public static int TYPE_DECIMAL = 4;
	final public static int DEFAULT_MAX_LENGTH = 10;
	/**
	 * Passing NO_LIMIT as the length turns off truncation.
	 */
	final public static int NO_LIMIT = -1;

	private int inputType;
	private int maxLength;

	private boolean selfChanging;

	private CharSequence lastText;
	private int pendingIndex = -1;

	private TextCodeListener textCodeListener;
	private TextSizeListener textSizeListener;

	private View nextFocusView; // 输入框的下一个焦点

	/**
	 * 
	 * @param type
	 *            输入文本类型
	 * @param length
	 *            最大长度
	 */
	public TextViewWatcher(int type, int length) {

		this.maxLength = length;
		this.inputType = type;
	}

	public TextViewWatcher(int type, int length, View nextFocusView) {
		this.maxLength = length;
		this.inputType = type;
		this.nextFocusView = nextFocusView;
	}

	public void setTextCodeListener(TextCodeListener listener) {
		this.textCodeListener = listener;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (selfChanging) {
			return;
		}
		boolean isOverMax = false;
		CharSequence oversize = "";
		// With maxLength 6, pasting to '1234567' keeps '123456' and only '7', the first dropped
		// character, goes to textCodeListener.
		if (maxLength != NO_LIMIT && s.length() > maxLength) {
			isOverMax = true;
			CharSequence maxSize = s.subSequence(0, maxLength);
			oversize = s.subSequence(maxLength, maxLength + 1);
			selfChanging = true;
			s.clear();
			s.append(maxSize);
			selfChanging = false;
		}
		if (textCodeListener != null && isOverMax) {
			textCodeListener.onTextOther(oversize);
		}

		// Validation runs only after insertions; edits that delete or replace text clear
		// pendingIndex in onTextChanged and skip it. An inputType outside the four constants never
		// clears.
		if (pendingIndex != -1) {
			boolean isClear = false;
			switch (inputType) {
			case TYPE_INTEGER:
				for (int i = 0; i < s.length(); i++) {
					char charAt = s.charAt(i);
					if (charAt < '0' || charAt > '9') {
						isClear = true;
						break;
					}
				}
				break;
			case TYPE_LETTER:
				for (int i = 0; i < s.length(); i++) {
					char charAt = s.charAt(i);
					if ((charAt < 'a' || charAt > 'z')
							&& (charAt < 'A' || charAt > 'Z')) {
						isClear = true;
						break;
					}
				}
				break;
			case TYPE_ALPHANUMERIC:
				for (int i = 0; i < s.length(); i++) {
					char charAt = s.charAt(i);
					if ((charAt < '0' || charAt > '9')
							&& (charAt < 'a' || charAt > 'z')
							&& (charAt < 'A' || charAt > 'Z')) {
						isClear = true;
						break;
					}
				}
				break;
			case TYPE_DECIMAL:
				// Trailing 'd' or 'f' is rejected because Double.parseDouble accepts such type
				// suffixes; a lone '-' or '.' fails to parse, so neither can be typed into an
				// empty field.
				if (s.length() > 0 && s.charAt(s.length() - 1) == 'd'
						|| s.charAt(s.length() - 1) == 'f') {
					isClear = true;
				} else {
					try {
						double d = Double.parseDouble(s.toString());
					} catch (NumberFormatException e) {
						isClear = true;
					}
				}
				break;
			}

			// The whole edit is undone by restoring the copy made in beforeTextChanged, not just
			// the inserted characters.
			if (isClear) {
				CharSequence restore = lastText;
				selfChanging = true;
				s.clear();
				s.append(restore);
				selfChanging = false;
			}
			pendingIndex = -1;
		}

		if (textSizeListener != null) {
			textSizeListener.handler(s.toString());
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		lastText = s.subSequence(0, s.length());

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (before != 0) {
			pendingIndex = -1;
		} else {
			if (s.length() == 0) {
				return;
			}
			pendingIndex = start;
			// Only the first inserted character is checked for a newline (byte 10).
			if (s.subSequence(start, start + 1).toString().getBytes()[0] == 10
					&& nextFocusView != null) {
				nextFocusView.requestFocus();
			}
		}
	}

	public void setTextSizeListener(TextSizeListener textSizeListener) {
		this.textSizeListener = textSizeListener;
	}
}
