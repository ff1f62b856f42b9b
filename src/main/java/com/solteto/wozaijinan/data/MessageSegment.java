package com.solteto.wozaijinan.data;

/**
 * A piece of a message's text, as ContentItem is of a post's.
 */
public class MessageSegment extends ContentItem {
}
