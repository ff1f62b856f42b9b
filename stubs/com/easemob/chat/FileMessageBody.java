/*
 * Stand-in for the Easemob chat SDK (no chat server here): the local file that an image, voice,
 * video or file message carries, and the server address of a received one.
 */
package com.easemob.chat;

import java.io.File;

public abstract class FileMessageBody extends MessageBody {

    private static final long serialVersionUID = 1L;

    private final File localFile;
    private String remoteUrl;

    FileMessageBody(File localFile) {
        this.localFile = localFile;
    }

    public String getLocalUrl() {
        return localFile.getAbsolutePath();
    }

    public String getFileName() {
        return localFile.getName();
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }
}
