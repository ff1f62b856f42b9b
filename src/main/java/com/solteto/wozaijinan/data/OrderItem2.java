/*
 * Adds nothing to Order, so it has every Order field and accessor as they are.
 */
package com.solteto.wozaijinan.data;

public class OrderItem2 extends Order {

}
