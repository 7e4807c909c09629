/*
 * Assigns the name text view of AddLegalPeopleFinishActivity from the layout and routes its button
 * through a debouncing listener to onClick. unbind clears the field and the listener, and throws
 * if called twice.
 */
package com.quarolin.jianshuibao.ui.company.legal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolin.jianshuibao.R;

public class AddLegalPeopleFinishActivity_ViewBinding implements Unbinder {
    private AddLegalPeopleFinishActivity target;

    /**
     * Kept only so unbind can remove its listener.
     */
    private View view2131296366;

    @UiThread
    public AddLegalPeopleFinishActivity_ViewBinding(AddLegalPeopleFinishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddLegalPeopleFinishActivity_ViewBinding(final AddLegalPeopleFinishActivity target, View source) {
        this.target = target;

        View view;
        // Must be assigned before initViews runs, because initViews writes the name into this
        // view.
        target.mTvLegalName = Utils.findRequiredViewAsType(source, R.id.tv_legal_name, "field 'mTvLegalName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
        view2131296366 = view;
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
        // The local copy lets the activity's field be cleared after target is nulled.
        AddLegalPeopleFinishActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvLegalName = null;

        view2131296366.setOnClickListener(null);
        view2131296366 = null;
    }
}
