/*
 * Checks DecimalTextWatcher: typed keys keep one digit after the dot, and a leading dot or a
 * leading zero followed by a digit is dropped, while a pasted value keeps one decimal.
 */
package com.solteto.wozaijinan.widget;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DecimalTextWatcherTest {

    /**
     * Each key is appended separately, so the watcher reacts after every key; a single longer
     * string acts as a paste.
     */
    private String typed(String... keys) {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        edit.addTextChangedListener(new DecimalTextWatcher());
        for (String key : keys) {
            edit.append(key);
        }
        return edit.getText().toString();
    }

    @Test
    public void keepsOneDigitAfterTheDot() {
        // The "7" typed after "12.5" is refused, leaving one decimal.
        assertEquals("12.5", typed("1", "2", ".", "5", "7"));
    }

    @Test
    public void dropsALeadingDotAndALeadingZerosFollower() {
        assertEquals("", typed("."));
        // "0" then "7" keeps "0"; only a dot may follow a leading zero.
        assertEquals("0", typed("0", "7"));
        assertEquals("0.3", typed("0", ".", "3"));
    }

    @Test
    public void aPastedValueWithALeadingDotOrZerosKeepsOneDecimal() {
        // A pasted ".25" loses its dot and becomes "25"; "00.25" is cut to "0.2".
        assertEquals("25", typed(".25"));
        assertEquals("0.2", typed("00.25"));
    }
}
