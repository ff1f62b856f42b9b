package com.solteto.wozaijinan.widget;

/**
 * Price field watcher: the decimal rules of DecimalTextWatcher (no leading zeros, one digit after
 * the point), under the name the publish screens use.
 */
public class PriceTextWatcher extends DecimalTextWatcher {
}
