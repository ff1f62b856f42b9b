/*
 * Stand-in for the Easemob chat SDK (no chat server here): the folders where chat images and voice
 * recordings are kept, under the app's own files folder (the application context comes from
 * EMChat.init).
 */
package com.easemob.util;

import com.easemob.chat.EMChat;

import java.io.File;

public class PathUtil {

    private static final PathUtil INSTANCE = new PathUtil();

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    public File getImagePath() {
        return folder("image");
    }

    public File getVoicePath() {
        return folder("voice");
    }

    private File folder(String name) {
        File folder = new File(EMChat.getInstance().getAppContext().getFilesDir(), "chat/" + name);
        folder.mkdirs();
        return folder;
    }
}
