/*
 * Wraps an ArrayList and tells at most one listener about changes. add, addAll and remove notify
 * only when the list actually changed. clear does not notify. isDate fires isHaveDateChange only
 * while the list holds elements.
 */
package com.welvarix.live.widget.ArraryListListener;

import java.util.ArrayList;
import java.util.List;

public class ArrayListChange<T> {

    private ArrayList<T> list = new ArrayList<>();

    /**
     * Optional, and only one at a time; every notify method checks it for null first.
     */
    private ArrayListChangeListener listChangeListener;

    private void addAddAllChangeListener() {
        if (listChangeListener != null) {
            listChangeListener.onAddAllChange();
        }
    }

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

    /**
     * Adding an empty list leaves the list unchanged, so no callback fires.
     */
    public void addAll(List<T> list) {
        if (this.list.addAll(list)) {
            addAddAllChangeListener();
        }
    }

    public void addIsHaveDateListener() {
        if (listChangeListener != null) {
            listChangeListener.isHaveDateChange();
        }
    }

    public void clear() {
        list.clear();
    }

    public T get(int index) {
        return list.get(index);
    }

    public void isDate() {
        if (!list.isEmpty() && list.size() != 0)
            addIsHaveDateListener();
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    /**
     * Removes only the first element equal to t; if there is no match, nothing is notified.
     */
    public void remove(T t) {
        if (list.remove(t)) {
            addRemoveChangeListener();
        }
    }

    public void setChangeListener(ArrayListChangeListener changeListener) {
        listChangeListener = changeListener;
    }

    public int size() {
        return list.size();
    }

}
