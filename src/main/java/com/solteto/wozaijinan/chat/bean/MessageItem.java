package com.solteto.wozaijinan.chat.bean;

public class MessageItem {

}
