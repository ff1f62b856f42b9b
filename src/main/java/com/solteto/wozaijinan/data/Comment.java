/*
 * Adds no members, so it behaves exactly as CommentItem3 under another type name.
 */
package com.solteto.wozaijinan.data;

public class Comment extends CommentItem3 {

}
