/*
 * Stand-in for the Easemob chat SDK (no chat server here): a command message's action, which shows
 * no text.
 */
package com.easemob.chat;

public class CmdMessageBody extends MessageBody {

    private static final long serialVersionUID = 1L;

    public String action;

    public CmdMessageBody(String action) {
        this.action = action;
    }
}
