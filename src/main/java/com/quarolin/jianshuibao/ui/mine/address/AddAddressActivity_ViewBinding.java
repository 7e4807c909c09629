/*
 * Connects the three input fields of AddAddressActivity to their views in the layout and clears
 * them again on unbind.
 */
package com.quarolin.jianshuibao.ui.mine.address;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarolin.jianshuibao.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
    private AddAddressActivity target;

    public AddAddressActivity_ViewBinding(AddAddressActivity target) {
        // Without an explicit source the activity's decor view is searched, so the content view
        // must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AddAddressActivity_ViewBinding(AddAddressActivity target, View source) {
        this.target = target;

        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    }

    @Override
    public void unbind() {
        AddAddressActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtName = null;
        target.mEtPhone = null;
        target.mEtAddress = null;
    }
}
