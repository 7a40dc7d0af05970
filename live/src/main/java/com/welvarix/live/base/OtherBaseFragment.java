package com.welvarix.live.base;

import android.support.v4.app.Fragment;

/**
 * Base of the plain (non-MVP) fragments that build their own view in onCreateView and send their
 * requests through HttpUtils themselves.
 */
public abstract class OtherBaseFragment extends Fragment {
    protected String TAG = this.getClass().getSimpleName();
}
