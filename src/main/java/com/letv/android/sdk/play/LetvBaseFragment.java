package com.letv.android.sdk.play;

import android.support.v4.app.Fragment;

/**
 * Base of the SDK's fragments.
 */
public class LetvBaseFragment extends Fragment {
}
