/*
 * Takes all its fields and behaviour from NotifyRecord, adding nothing.
 */
package com.solteto.wozaijinan.message.model;

import com.solteto.wozaijinan.cache.model.NotifyRecord;

public class MessageRecord extends NotifyRecord {

}
