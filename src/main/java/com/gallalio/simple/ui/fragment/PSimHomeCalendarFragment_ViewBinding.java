/*
 * Connects PSimHomeCalendarFragment's calendar and date text fields to views found in the inflated
 * layout, and routes clicks on the grey overlay view to the fragment's onClick through a
 * debouncing listener. The constructor does every lookup at once, each one required to exist with
 * the expected type, and unbind reverses it. The binding keeps its own reference to the clicked
 * view so unbind can still remove the listener after the fragment fields are cleared.
 */
package com.gallalio.simple.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calendar.PsimCalendarView;
import com.gallalio.simple.R;

public class PSimHomeCalendarFragment_ViewBinding implements Unbinder {
    private PSimHomeCalendarFragment target;

    /**
     * Held only so unbind can detach the click listener; the grey view has no matching field on
     * the fragment.
     */
    private View vGreyView;

    @UiThread
    public PSimHomeCalendarFragment_ViewBinding(final PSimHomeCalendarFragment fragment, View source) {
        this.target = fragment;

        fragment.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", PsimCalendarView.class);
        fragment.mTextCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_current_day, "field 'mTextCurrentDay'", TextView.class);
        fragment.mTextMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
        fragment.mTextYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTextYear'", TextView.class);
        fragment.mTextLunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'mTextLunar'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.v_grey, "method 'onClick'");
        vGreyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PSimHomeCalendarFragment target = this.target;
        // A second unbind call fails here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCalendarView = null;
        target.mTextCurrentDay = null;
        target.mTextMonthDay = null;
        target.mTextYear = null;
        target.mTextLunar = null;

        vGreyView.setOnClickListener(null);
        vGreyView = null;
    }
}
