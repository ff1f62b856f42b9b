/*
 * Adds no members, so it behaves as CommentList2 under another type name.
 */
package com.solteto.wozaijinan.data;

public class CommentList extends CommentList2 {

}
