/*
 * Stand-in for the Letv http library's data-bean type (com.letv.http.bean.LetvBaseBean): every bean
 * a LetvMainParser returns is one. It is the SDK's BaseType, so the SDK's own parser base serves it.
 */
package com.letv.http.bean;

import com.letv.android.sdk.utils.BaseType;

public interface LetvBaseBean extends BaseType {
}
