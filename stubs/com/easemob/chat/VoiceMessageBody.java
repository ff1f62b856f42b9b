/*
 * Stand-in for the Easemob chat SDK (no chat server here): a voice message's recording and its
 * length in seconds.
 */
package com.easemob.chat;

import java.io.File;

public class VoiceMessageBody extends FileMessageBody {

    private static final long serialVersionUID = 1L;

    private final int length;

    public VoiceMessageBody(File voiceFile, int length) {
        super(voiceFile);
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
