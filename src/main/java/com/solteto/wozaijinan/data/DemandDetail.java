/*
 * Adds no members, so it behaves as Notice under another type name.
 */
package com.solteto.wozaijinan.data;

public class DemandDetail extends Notice {

}
