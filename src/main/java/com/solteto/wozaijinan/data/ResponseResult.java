/*
 * Declares nothing of its own; a response is a BaseResult under this name.
 */
package com.solteto.wozaijinan.data;

public class ResponseResult extends BaseResult {
}
