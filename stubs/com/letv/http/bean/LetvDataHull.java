/*
 * Stand-in for the Letv http library's result holder (com.letv.http.bean.LetvDataHull): a small
 * working replacement that carries the parsed bean and the status of the request.
 */
package com.letv.http.bean;

public class LetvDataHull<T extends LetvBaseBean> {

    /** The body was fetched and parsed. */
    public static final int DATA_IS_INTEGRITY = 0;
    /** The server could not be reached or answered with an HTTP error. */
    public static final int DATA_REQUEST_FAILED = 1;
    /** The parser refused the body. */
    public static final int DATA_CAN_NOT_PARSE = 2;
    /** The parser failed on the body. */
    public static final int DATA_PARSE_EXCEPTION = 3;

    private int requestCode;
    private int dataType = DATA_REQUEST_FAILED;
    private String sourceData;
    private T dataEntity;

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setSourceData(String sourceData) {
        this.sourceData = sourceData;
    }

    /** The parsed bean; null unless getDataType() is DATA_IS_INTEGRITY. */
    public T getDataEntity() {
        return dataEntity;
    }

    public void setDataEntity(T dataEntity) {
        this.dataEntity = dataEntity;
    }
}
