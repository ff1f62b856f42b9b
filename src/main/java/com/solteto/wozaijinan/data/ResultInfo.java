/*
 * Declares nothing of its own; it is an ApiResult2 under this name.
 */
package com.solteto.wozaijinan.data;

public class ResultInfo extends ApiResult2 {

}
