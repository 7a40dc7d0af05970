package com.welvarix.live.widget.ArraryListListener;

/**
 * Told by an ArrayListChange when its list changed.
 */
public interface ArrayListChangeListener {

    /**
     * The owner asked, through ArrayListChange.isDate(), whether the list holds data, and it does.
     */
    void isHaveDateChange();

    void onAddAllChange();

    void onAddChange();

    void onRemoveChange();
}
