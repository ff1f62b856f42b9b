/*
 * Declares no members, so it carries only what it inherits from BaseResult.
 */
package com.solteto.wozaijinan.data;

public class CommodityResult extends BaseResult {
}
