/*
 * Stand-in for the Easemob chat SDK (no chat server here): the content of a message; serializable
 * so that a message can travel in an intent.
 */
package com.easemob.chat;

import java.io.Serializable;

public abstract class MessageBody implements Serializable {

    private static final long serialVersionUID = 1L;
}
