package com.letv.android.sdk.utils;

import java.io.Serializable;

/**
 * What a parser returns: any of the SDK's data beans.
 */
public interface BaseType extends Serializable {
}
