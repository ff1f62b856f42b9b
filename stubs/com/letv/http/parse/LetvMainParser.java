/*
 * Stand-in for the Letv http library's parser base (com.letv.http.parse.LetvMainParser): a small
 * working replacement. A body is checked (canParse), cut to the data the parser reads (getData)
 * and turned into the bean (parse). The JSON getters come from the SDK's own parser base.
 */
package com.letv.http.parse;

import com.letv.http.bean.LetvBaseBean;

public abstract class LetvMainParser<T extends LetvBaseBean, D> extends com.letv.android.sdk.parser.LetvMainParser<T> {

    public LetvMainParser() {
    }

    public LetvMainParser(int from) {
        super(from);
    }

    protected abstract boolean canParse(String plainText);

    protected abstract D getData(String plainText) throws Exception;

    public abstract T parse(D data) throws Exception;

    /**
     * Returns null when canParse refuses the text; a failure inside getData or parse is thrown.
     */
    public T initialParse(String plainText) throws Exception {
        if (!canParse(plainText)) {
            return null;
        }
        return parse(getData(plainText));
    }
}
