/*
 * Stand-in for the Easemob chat SDK (no chat server here): an image message's picture file.
 */
package com.easemob.chat;

import java.io.File;

public class ImageMessageBody extends FileMessageBody {

    private static final long serialVersionUID = 1L;

    public ImageMessageBody(File imageFile) {
        super(imageFile);
    }
}
