package com.welvarix.live.interfaces;

/**
 * Told which face of the face panel was pressed, or that its delete key was.
 */
public interface OnFaceClickListener {

    void onFaceClick(String tag, int position);

    void onFaceDeleteClick();
}
