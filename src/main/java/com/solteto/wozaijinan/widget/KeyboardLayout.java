package com.solteto.wozaijinan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Layout that tells when the soft keyboard opens or closes, from its own height changes.
 */
public class KeyboardLayout extends RelativeLayout {
	public static final int KEYBOARD_STATE_INIT = -1;
	public static final int KEYBOARD_STATE_HIDE = -2;
	public static final int KEYBOARD_STATE_SHOW = -3;

	/** Listener for the keyboard state, given one of the KEYBOARD_STATE_ values. */
	public interface KeyboardListener {
		void onKeyboardStateChanged(int state);
	}

	/** The same listener under the name other screens use. */
	public interface onKybdsChangeListener {
		void onKeyBoardStateChange(int state);
	}

	private boolean hasInit;
	private boolean hasKeyboard;
	private int fullHeight;
	private KeyboardListener keyboardListener;
	private onKybdsChangeListener changeListener;

	public KeyboardLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnkbdStateListener(KeyboardListener listener) {
		keyboardListener = listener;
	}

	public void setOnkbdStateListener(onKybdsChangeListener listener) {
		changeListener = listener;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (!hasInit) {
			hasInit = true;
			fullHeight = b;
			notifyState(KEYBOARD_STATE_INIT);
		} else {
			fullHeight = fullHeight < b ? b : fullHeight;
		}
		// the keyboard shrinks the window; the layout grows back when it closes.
		if (hasInit && fullHeight > b) {
			hasKeyboard = true;
			notifyState(KEYBOARD_STATE_SHOW);
		}
		if (hasInit && hasKeyboard && fullHeight == b) {
			hasKeyboard = false;
			notifyState(KEYBOARD_STATE_HIDE);
		}
	}

	private void notifyState(int state) {
		if (keyboardListener != null) {
			keyboardListener.onKeyboardStateChanged(state);
		}
		if (changeListener != null) {
			changeListener.onKeyBoardStateChange(state);
		}
	}
}
