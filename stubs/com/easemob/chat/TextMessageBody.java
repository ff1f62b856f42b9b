/*
 * Stand-in for the Easemob chat SDK (no chat server here): a text message's content.
 */
package com.easemob.chat;

public class TextMessageBody extends MessageBody {

    private static final long serialVersionUID = 1L;

    private final String message;

    public TextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
