/*
 * Adds nothing to NotifyRecord; with its implicit public constructor it can serve as
 * parseMessages' recordType.
 */
package com.solteto.wozaijinan.chat.bean;

import com.solteto.wozaijinan.cache.model.NotifyRecord;

public class RawMessage extends NotifyRecord {

}
