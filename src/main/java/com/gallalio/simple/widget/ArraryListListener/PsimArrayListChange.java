/*
 * Wraps an ArrayList and tells one listener, set through setChangeListener, after each add and
 * after each remove that found its element; clear and get tell nothing, and with no listener set
 * every change happens silently.
 */
package com.gallalio.simple.widget.ArraryListListener;

import java.util.ArrayList;

public class PsimArrayListChange<T> {

    private ArrayList<T> list = new ArrayList<>();

    private PsimArrayListChangeListener listChangeListener;

    private void addAddChangeListener() {
        if (listChangeListener != null) {
            listChangeListener.onAddChange();
        }
    }

    private void addRemoveChangeListener() {
        if (listChangeListener != null) {
            listChangeListener.onRemoveChange();
        }
    }

    public void add(T t) {
        if (list.add(t)) {
            addAddChangeListener();
        }
    }

    private void addIsHaveDateListener() {
        if (listChangeListener != null) {
            listChangeListener.isHaveDateChange();
        }
    }

    /**
     * Empties the list without telling the listener, so a listener that counts adds and removes
     * falls out of step.
     */
    public void clear() {
        list.clear();
    }

    public T get(int index) {
        return list.get(index);
    }

    /**
     * Tells the listener, through isHaveDateChange, that the list holds data; an empty list
     * tells nothing.
     */
    public void isDate() {
        if (!list.isEmpty()) {
            addIsHaveDateListener();
        }
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    public void remove(T t) {
        // ArrayList.remove drops only the first equal element and returns false when none matches,
        // so a missing element raises no onRemoveChange.
        if (list.remove(t)) {
            addRemoveChangeListener();
        }
    }

    public void setChangeListener(PsimArrayListChangeListener changeListener) {
        listChangeListener = changeListener;
    }

    public int size() {
        return list.size();
    }

}
