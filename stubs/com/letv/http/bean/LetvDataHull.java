/*
 * Stand-in for the Letv http library's result holder (com.letv.http.bean.LetvDataHull): a small
 * working replacement that carries the parsed bean.
 */
package com.letv.http.bean;

public class LetvDataHull<T extends LetvBaseBean> {

    private T dataEntity;

    /** The parsed bean; null when the request or the parse failed. */
    public T getDataEntity() {
        return dataEntity;
    }

    public void setDataEntity(T dataEntity) {
        this.dataEntity = dataEntity;
    }
}
