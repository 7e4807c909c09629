/*
 * Connects ChooseLegalPeopleActivity to its layout: the constructor writes the state view and the
 * list into the activity's fields and routes clicks on btn_sure to the activity's onClick. unbind
 * undoes this, and the button is kept only so its listener can be removed there.
 */
package com.quarolin.jianshuibao.ui.company.legal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.quarolin.jianshuibao.R;

/**
 * Binds the list, its state view and the confirm button of ChooseLegalPeopleActivity. Every id
 * must be in the layout, or construction throws.
 */
public class ChooseLegalPeopleActivity_ViewBinding implements Unbinder {
    private ChooseLegalPeopleActivity target;

    private View viewBtnSure;

    @UiThread
    public ChooseLegalPeopleActivity_ViewBinding(ChooseLegalPeopleActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseLegalPeopleActivity_ViewBinding(final ChooseLegalPeopleActivity target, View source) {
        this.target = target;

        View view;
        target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
        target.mRvLegal = Utils.findRequiredViewAsType(source, R.id.rv_legal, "field 'mRvLegal'", RecyclerView.class);
        // The button is looked up only to attach the listener; no field of the activity receives
        // it.
        view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
        viewBtnSure = view;
        // The debouncing listener drops clicks that come right after an accepted one, so a quick
        // double tap on confirm calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseLegalPeopleActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target makes a second unbind throw.
        this.target = null;

        target.msv = null;
        target.mRvLegal = null;

        // Removing the listener means the button no longer holds the anonymous class, which holds
        // the activity.
        viewBtnSure.setOnClickListener(null);
        viewBtnSure = null;
    }
}
