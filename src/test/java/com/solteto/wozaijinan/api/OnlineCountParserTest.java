/*
 * Checks that OnlineCountParser.parseTotalOnline turns a JSON answer into the online count as a
 * string. The count is returned only when retcode is "1" and count is present; otherwise the
 * result is "0".
 */
package com.solteto.wozaijinan.api;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnlineCountParserTest {

    @Test
    public void readsTheCountOfASuccessfulAnswer() throws Exception {
        assertEquals("128", OnlineCountParser.parseTotalOnline(new JSONObject("{\"retcode\":\"1\",\"count\":128}")));
    }

    @Test
    public void answersZeroForAFailedMissingOrIncompleteAnswer() throws Exception {
        assertEquals("0", OnlineCountParser.parseTotalOnline(new JSONObject("{\"retcode\":\"0\",\"count\":128}")));
        assertEquals("0", OnlineCountParser.parseTotalOnline(new JSONObject("{\"retcode\":\"1\"}")));
        // A null answer must also give "0" rather than throw.
        assertEquals("0", OnlineCountParser.parseTotalOnline(null));
    }
}
