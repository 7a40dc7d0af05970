package com.gallalio.simple.interfaces;

/**
 * Shows or hides the floating bar under the score lists.
 */
public interface PsimFlexButtomCallback {

    void setVisibility(boolean visibility);
}
