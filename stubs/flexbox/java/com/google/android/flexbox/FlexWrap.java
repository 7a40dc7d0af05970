// Stand-in for flexbox in the support flavour (com.google.android.flexbox): single or wrapped lines.
package com.google.android.flexbox;

public final class FlexWrap {

    public static final int NOWRAP = 0;
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
