// Stand-in for PictureSelector 2.x (com.luck.picture.lib): PictureConfig.
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** Selection modes. */
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    /** The request code forResult is usually given. */
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
