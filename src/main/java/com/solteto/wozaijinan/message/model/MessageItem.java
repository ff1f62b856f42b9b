package com.solteto.wozaijinan.message.model;

import com.solteto.wozaijinan.cache.model.NotifyDetail;

/**
 * One row of a demand's message list, shown like a NotifyDetail.
 */
public class MessageItem extends NotifyDetail {

}
