package com.solteto.wozaijinan.data;

/**
 * A post of a venture category's list, read by PostApi.
 */
public class PostInfo extends PostItem {
}
