/*
 * Adds nothing to MessagePage, so it has the same untyped list and result accessors.
 */
package com.solteto.wozaijinan.data;

public class MessageListResult extends MessagePage {

}
