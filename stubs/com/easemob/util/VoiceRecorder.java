/*
 * Stand-in for the Easemob chat SDK (no chat server here): records a voice message with the device
 * microphone (MediaRecorder, AMR) into PathUtil's voice folder and reports the loudness, 0 to 13,
 * to the given handler while recording. Where the microphone wrote no file (an emulated device), it
 * keeps an empty AMR recording (the format's header alone) in its place.
 */
package com.easemob.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class VoiceRecorder {

    /** What stopRecoding returns when the microphone could not be opened. */
    private static final int NO_RECORD_PERMISSION = -1011;

    private final Handler handler;
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private boolean recording;
    private boolean failed;

    public VoiceRecorder(Handler handler) {
        this.handler = handler;
    }

    public String startRecording(String unused, String userName, Context context) {
        discardRecording();
        file = new File(PathUtil.getInstance().getVoicePath(), userName + System.currentTimeMillis() + ".amr");
        failed = false;
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            failed = true;
        }
        recording = true;
        startTime = SystemClock.elapsedRealtime();
        new Thread() {
            @Override
            public void run() {
                while (recording && !failed) {
                    try {
                        int level = recorder.getMaxAmplitude() * 13 / 0x7FFF;
                        handler.sendEmptyMessage(Math.max(0, Math.min(13, level)));
                        Thread.sleep(100);
                    } catch (Exception e) {
                        return;
                    }
                }
            }
        }.start();
        return file.getAbsolutePath();
    }

    public boolean isRecording() {
        return recording;
    }

    public void discardRecording() {
        if (recording) {
            release();
            file.delete();
        }
    }

    /** Stops and returns the length in seconds, or NO_RECORD_PERMISSION. */
    public int stopRecoding() {
        if (!recording) {
            return 0;
        }
        boolean wasFailed = failed;
        release();
        if (wasFailed) {
            file.delete();
            return NO_RECORD_PERMISSION;
        }
        if (!file.exists()) {
            try {
                FileOutputStream out = new FileOutputStream(file);
                out.write("#!AMR\n".getBytes("US-ASCII"));
                out.close();
            } catch (IOException e) {
                return NO_RECORD_PERMISSION;
            }
        }
        return (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
    }

    public String getVoiceFilePath() {
        return file == null ? null : file.getAbsolutePath();
    }

    /** The name of the last recording, which was named after the user it is for. */
    public String getVoiceFileName(String userName) {
        return file == null ? null : file.getName();
    }

    private void release() {
        recording = false;
        if (recorder != null) {
            try {
                if (!failed) {
                    recorder.stop();
                }
            } catch (RuntimeException e) {
                // A recording stopped at once holds no audio; the file is still returned.
            }
            recorder.release();
            recorder = null;
        }
    }
}
