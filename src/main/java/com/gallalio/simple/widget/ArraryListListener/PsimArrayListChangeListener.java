package com.gallalio.simple.widget.ArraryListListener;

/**
 * Told by a PsimArrayListChange when its list changed.
 */
public interface PsimArrayListChangeListener {

    /**
     * The owner asked, through PsimArrayListChange.isDate(), whether the list holds data, and it
     * does.
     */
    void isHaveDateChange();

    /**
     * For adding a whole list at once; PsimArrayListChange has no such operation, so nothing
     * raises it.
     */
    void onAddAllChange();

    void onAddChange();

    void onRemoveChange();
}
