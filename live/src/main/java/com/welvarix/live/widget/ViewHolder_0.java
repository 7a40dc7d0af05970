/*
 * Base class for holders that inflate a layout into a container. Each constructor stores its
 * arguments, then inflates getLayoutId() without attaching it, then runs initViews() and init() in
 * that order. Subclass field initializers have not yet run when these abstract methods are called.
 * Attaching and detaching are done later through addToParent and removeFromParent.
 */
package com.welvarix.live.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.nasinet.nasinet.interfaces.LifeCycleListener;

public abstract class ViewHolder_0 {

    protected ViewGroup container;
    protected View contentView;

    protected Object data;
    protected Object extra;

    protected LifeCycleListener lifeCycleListener;

    /**
     * Does nothing if either the container or the inflated view is null.
     */
    public void addToParent() {
        if (container != null && contentView != null) {
            container.addView(contentView);
        }
    }

    public View getContentView() {
        return contentView;
    }

    public LifeCycleListener getLifeCycleListener() {
        return lifeCycleListener;
    }

    /**
     * contentView must not be null here. Removing a view that has no parent does nothing.
     */
    public void removeFromParent() {
        ViewParent parent = contentView.getParent();
        if (parent != null) {
            ViewGroup viewGroup = (ViewGroup) parent;
            viewGroup.removeView(contentView);
        }
    }

    /**
     * Default no-op; runs before inflation so an override can read the arguments before
     * getLayoutId().
     */
    protected void setArguments(Object... agrs) {
    }

    /**
     * Overload resolution prefers the fixed-arity constructors. This one is chosen only for three
     * or more extra arguments; a single Object[] goes to the data constructor.
     */
    public ViewHolder_0(Context context, ViewGroup container, Object... args) {
        setArguments(args);
        this.container = container;
        this.contentView = LayoutInflater.from(context).inflate(getLayoutId(), this.container, false);
        initViews();
        init();
    }

    public ViewHolder_0(Context context, ViewGroup viewGroup) {
        this.container = viewGroup;
        this.contentView = LayoutInflater.from(context).inflate(getLayoutId(), this.container, false);
        initViews();
        init();
    }

    public ViewHolder_0(Context context, ViewGroup viewGroup, Object data) {
        this.container = viewGroup;
        this.data = data;
        this.contentView = LayoutInflater.from(context).inflate(getLayoutId(), this.container, false);
        initViews();
        init();
    }

    /**
     * The first object becomes data and the second becomes extra, whatever the parameter names
     * say.
     */
    public ViewHolder_0(Context context, ViewGroup viewGroup, Object pendingTeam, Object data) {
        this.container = viewGroup;
        this.data = pendingTeam;
        this.extra=data;
        this.contentView = LayoutInflater.from(context).inflate(getLayoutId(), this.container, false);
        initViews();
        init();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    public abstract void init();
}
