/*
 * Stand-in for the Easemob chat SDK (no chat server here): a video message's file.
 */
package com.easemob.chat;

import java.io.File;

public class VideoMessageBody extends FileMessageBody {

    private static final long serialVersionUID = 1L;

    public VideoMessageBody(File videoFile, String localThumb, int length, long fileLength) {
        super(videoFile);
    }
}
