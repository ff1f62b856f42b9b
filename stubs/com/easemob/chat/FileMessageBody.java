/*
 * Stand-in for the Easemob chat SDK (no chat server here): the local file that an image, voice,
 * video or file message carries.
 */
package com.easemob.chat;

import java.io.File;

public abstract class FileMessageBody extends MessageBody {

    private static final long serialVersionUID = 1L;

    private final File localFile;

    FileMessageBody(File localFile) {
        this.localFile = localFile;
    }

    public String getLocalUrl() {
        return localFile.getAbsolutePath();
    }

    public String getFileName() {
        return localFile.getName();
    }
}
