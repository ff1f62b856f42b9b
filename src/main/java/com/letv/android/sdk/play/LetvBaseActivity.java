package com.letv.android.sdk.play;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the SDK's screens; a FragmentActivity, as the play screen holds its player in a
 * fragment.
 */
public class LetvBaseActivity extends FragmentActivity {
}
