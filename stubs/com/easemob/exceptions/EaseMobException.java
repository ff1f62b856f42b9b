/*
 * Stand-in for the Easemob chat SDK (no chat server here): thrown when a message attribute is
 * missing.
 */
package com.easemob.exceptions;

public class EaseMobException extends Exception {

    private static final long serialVersionUID = 1L;

    public EaseMobException(String message) {
        super(message);
    }
}
