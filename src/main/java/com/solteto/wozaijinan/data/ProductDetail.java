/*
 * Adds no members to SecondHandInfo, so a product detail reuses all of its fields and aliases.
 */
package com.solteto.wozaijinan.data;

public class ProductDetail extends SecondHandInfo {

}
