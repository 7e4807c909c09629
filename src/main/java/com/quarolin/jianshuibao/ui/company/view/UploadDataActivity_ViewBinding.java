/*
 * Binds UploadDataActivity's RecyclerView field and routes submit-button clicks to its onClick
 * through a debouncing listener. unbind clears the field and detaches the listener. A second
 * unbind call throws IllegalStateException because the target is nulled on the first.
 */
package com.quarolin.jianshuibao.ui.company.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolin.jianshuibao.R;

public class UploadDataActivity_ViewBinding implements Unbinder {
    private UploadDataActivity target;

    private View view7f090078;

    public UploadDataActivity_ViewBinding(UploadDataActivity target) {
        // The window's decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public UploadDataActivity_ViewBinding(final UploadDataActivity target, View source) {
        this.target = target;

        View view;
        target.mRyList = Utils.findRequiredViewAsType(source, R.id.ry, "field 'mRyList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_sure_submit, "method 'onClick'");
        view7f090078 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UploadDataActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRyList = null;

        // The listener is removed before the view reference is dropped, so clicks stop reaching
        // the activity.
        view7f090078.setOnClickListener(null);
        view7f090078 = null;
    }
}
