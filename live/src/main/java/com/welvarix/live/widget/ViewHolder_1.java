/*
 * Adds hook methods to ViewHolder_1's subclasses, all no-ops by default. The constructors only
 * forward to ViewHolder_0.
 */
package com.welvarix.live.widget;

import android.content.Context;
import android.view.ViewGroup;

import com.welvarix.live.contract.MainAppBarLayoutListener;
import com.nasinet.nasinet.interfaces.LifeCycleListener;

import java.util.List;

public abstract class ViewHolder_1 extends ViewHolder_0 {
    public ViewHolder_1(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    public ViewHolder_1(Context context, ViewGroup viewGroup, Object pendingTeam) {
        super(context, viewGroup, pendingTeam);
    }

    public ViewHolder_1(Context context, ViewGroup viewGroup, Object pendingTeam, Object data) {
        super(context, viewGroup, pendingTeam,data);
    }

    public void setAppBarLayoutListener(MainAppBarLayoutListener openListener) {
    }

    public void loadData() {
    }

    public void setShowed(boolean showed) {

    }

    /**
     * Returns null unless overridden, so callers must handle a null list.
     */
    public List<LifeCycleListener> getLifeCycleListenerList() {
        return null;
    }
}
