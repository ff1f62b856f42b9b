/*
 * Plays a voice message's local file with MediaPlayer when its view is clicked, with static fields
 * recording the one instance playing and its message id. A click while something plays first stops
 * that player; if it was the same message the click ends there, otherwise the new file starts.
 * Completion or a failed start runs stopPlayVoice, which releases the player, restores the view's
 * alpha and clears the static state.
 */
package com.solteto.wozaijinan.hxchat.util;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import com.easemob.chat.EMMessage;
import com.easemob.chat.VoiceMessageBody;

import java.io.File;

/**
 * Plays a voice message when its bubble is tapped; a tap on the one playing stops it. Only one
 * plays at a time: currentPlayer is the one playing while isPlaying.
 */
public class VoicePlaybackUtil implements View.OnClickListener {
	public static boolean isPlaying = false;
	public static VoicePlaybackUtil currentPlayer;
	private static String playingMsgId;

	private final EMMessage message;
	private MediaPlayer mediaPlayer;
	private View voiceView;

	public VoicePlaybackUtil(EMMessage message) {
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		voiceView = v;
		if (isPlaying) {
			// Read before stopping, because stopPlayVoice clears playingMsgId.
			boolean same = message.getMsgId().equals(playingMsgId);
			if (currentPlayer != null) {
				currentPlayer.stopPlayVoice();
			}
			if (same) {
				return;
			}
		}
		String path = ((VoiceMessageBody) message.getBody()).getLocalUrl();
		if (path == null || !new File(path).exists()) {
			Toast.makeText(v.getContext(), "语音文件不存在", Toast.LENGTH_SHORT).show();
			return;
		}
		playVoice(path);
	}

	public void playVoice(String path) {
		mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.setDataSource(path);
			mediaPlayer.prepare();
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					stopPlayVoice();
				}
			});
			isPlaying = true;
			currentPlayer = this;
			playingMsgId = message.getMsgId();
			if (voiceView != null) {
				// Half alpha marks the playing bubble; stopPlayVoice sets it back to 1.
				voiceView.setAlpha(0.5f);
			}
			mediaPlayer.start();
		} catch (Exception e) {
			stopPlayVoice();
		}
	}

	public void stopPlayVoice() {
		if (mediaPlayer != null) {
			try {
				mediaPlayer.stop();
			} catch (IllegalStateException ignored) {
			}
			mediaPlayer.release();
			mediaPlayer = null;
		}
		if (voiceView != null) {
			voiceView.setAlpha(1f);
		}
		isPlaying = false;
		currentPlayer = null;
		playingMsgId = null;
	}
}
