package com.solteto.wozaijinan.chat.bean;

import com.solteto.wozaijinan.cache.model.NotifyDetail;

/**
 * One row of a workroom's message list, shown like a NotifyDetail.
 */
public class MessageItem extends NotifyDetail {

}
