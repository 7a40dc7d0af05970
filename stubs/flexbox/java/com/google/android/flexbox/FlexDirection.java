// Stand-in for flexbox in the support flavour (com.google.android.flexbox): the main axis.
package com.google.android.flexbox;

public final class FlexDirection {

    /** Items run left to right, rows top to bottom. */
    public static final int ROW = 0;

    private FlexDirection() {
    }
}
