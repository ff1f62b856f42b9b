/*
 * Adds nothing to OrderItem2, so it carries every Order field and accessor unchanged.
 */
package com.solteto.wozaijinan.data;

public class LogicOrder extends OrderItem2 {

}
