package com.solteto.wozaijinan.message.model;

public class MessageItem {

}
