/*
 * Connects ModifyAddressActivity's three input fields and routes clicks on the modify and delete
 * buttons to its single onClick, which tells them apart by view id. The two button fields are kept
 * only so unbind can remove their listeners.
 */
package com.quarolin.jianshuibao.ui.mine.address;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolin.jianshuibao.R;

public class ModifyAddressActivity_ViewBinding implements Unbinder {
    private ModifyAddressActivity target;

    /**
     * Holds the modify button so its listener can be removed on unbind.
     */
    private View view7f09006d;
    /**
     * Holds the delete button for the same reason.
     */
    private View view7f090066;

    public ModifyAddressActivity_ViewBinding(ModifyAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyAddressActivity_ViewBinding(ModifyAddressActivity target, View source) {
        this.target = target;

        View view;
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mEtPhoneNumber'", EditText.class);
        target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_modify, "method 'onClick'");
        view7f09006d = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap does not send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClick'");
        view7f090066 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtName = null;
        target.mEtPhoneNumber = null;
        target.mEtAddress = null;

        // Removing the listeners stops a late click from calling onClick on an activity whose
        // fields are already null.
        view7f09006d.setOnClickListener(null);
        view7f09006d = null;
        view7f090066.setOnClickListener(null);
        view7f090066 = null;
    }
}
