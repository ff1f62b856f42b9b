/*
 * Stand-in for the Easemob chat SDK (no chat server here): a file message's file.
 */
package com.easemob.chat;

import java.io.File;

public class NormalFileMessageBody extends FileMessageBody {

    private static final long serialVersionUID = 1L;

    public NormalFileMessageBody(File file) {
        super(file);
    }
}
