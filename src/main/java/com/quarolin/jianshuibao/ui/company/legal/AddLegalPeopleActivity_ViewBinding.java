/*
 * Connects AddLegalPeopleActivity's annotated fields and its click handler to the layout. The
 * constructor finds each required view in the source view and assigns it to the activity's field.
 * It gives the five clickable views debouncing listeners, all forwarding to the single onClick.
 * Those views are also kept here so unbind can detach their listeners. unbind may run once; it
 * nulls the activity's fields and the listeners.
 */
package com.quarolin.jianshuibao.ui.company.legal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolin.jianshuibao.R;

public class AddLegalPeopleActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is null after unbind, which is how a second unbind is detected.
     */
    private AddLegalPeopleActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View view2131296592;
    private View view2131296606;
    private View view2131296366;
    private View view2131296520;
    private View view2131296519;

    @UiThread
    public AddLegalPeopleActivity_ViewBinding(AddLegalPeopleActivity target) {
        // The one-argument form binds against the window's decor view, so the lookups search the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddLegalPeopleActivity_ViewBinding(final AddLegalPeopleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is not found or the view has another type, and
        // the description string names the field in that message.
        target.mIvFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'mIvFace'", ImageView.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        // iv_left is both a field and a click target, so it is found untyped, cast for the field,
        // and kept for its listener.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onClick'");
        target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        view2131296592 = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a quick
        // double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onClick'");
        target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        view2131296606 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEtLegalName = Utils.findRequiredViewAsType(source, R.id.et_legal_name, "field 'mEtLegalName'", EditText.class);
        target.mEtLegalNumber = Utils.findRequiredViewAsType(source, R.id.et_legal_number, "field 'mEtLegalNumber'", EditText.class);
        target.mEtLegalPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mEtLegalPhoneNumber'", EditText.class);
        // The card frames are click targets only and have no field in the activity.
        view = Utils.findRequiredView(source, R.id.fl_card_face, "method 'onClick'");
        view2131296520 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_card_back, "method 'onClick'");
        view2131296519 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        AddLegalPeopleActivity target = this.target;
        // Copying target to a local lets the activity's fields be cleared after this.target is
        // nulled; a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvFace = null;
        target.mIvBack = null;
        target.mIvLeft = null;
        target.mIvRight = null;
        target.mEtLegalName = null;
        target.mEtLegalNumber = null;
        target.mEtLegalPhoneNumber = null;

        // Removing the listeners drops the anonymous classes, which hold the activity captured as
        // target.
        view2131296592.setOnClickListener(null);
        view2131296592 = null;
        view2131296606.setOnClickListener(null);
        view2131296606 = null;
        view2131296520.setOnClickListener(null);
        view2131296520 = null;
        view2131296519.setOnClickListener(null);
        view2131296519 = null;
        view2131296366.setOnClickListener(null);
        view2131296366 = null;
    }
}
