/*
 * Adds nothing to OrderItem, so it carries the same goods-line fields and accessors.
 */
package com.solteto.wozaijinan.data;

public class OrderGoods extends OrderItem {

}
