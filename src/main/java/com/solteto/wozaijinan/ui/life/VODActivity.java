/*
 * Screen with no members of its own; all its behavior comes from BaseActivity.
 */
package com.solteto.wozaijinan.ui.life;

import com.solteto.wozaijinan.BaseActivity;

public class VODActivity extends BaseActivity {
}
