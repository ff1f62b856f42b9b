package com.solteto.wozaijinan.data;

public abstract class BaseResult {

    public abstract String getRetcode();
    public abstract String getRetmsg();
}
