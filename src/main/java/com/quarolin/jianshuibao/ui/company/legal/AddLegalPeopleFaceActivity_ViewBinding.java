/*
 * Wires the two click targets of AddLegalPeopleFaceActivity, the button and the image, to its
 * onClick through debouncing listeners. Both views are kept so unbind can detach them; no activity
 * fields are assigned.
 */
package com.quarolin.jianshuibao.ui.company.legal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolin.jianshuibao.R;

public class AddLegalPeopleFaceActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a second unbind throws.
     */
    private AddLegalPeopleFaceActivity target;

    private View view2131296377;
    private View view2131296581;

    @UiThread
    public AddLegalPeopleFaceActivity_ViewBinding(AddLegalPeopleFaceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddLegalPeopleFaceActivity_ViewBinding(final AddLegalPeopleFaceActivity target, View source) {
        this.target = target;

        View view;
        // Both ids go to the same handler, which treats them alike, so either tap requests the
        // token.
        view = Utils.findRequiredView(source, R.id.btn_to_face, "method 'onClick'");
        view2131296377 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_click, "method 'onClick'");
        view2131296581 = view;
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
        // There are no activity fields to clear, so target is nulled directly without a local
        // copy.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        view2131296377.setOnClickListener(null);
        view2131296377 = null;
        view2131296581.setOnClickListener(null);
        view2131296581 = null;
    }
}
