/*
 * Binds the dropDownMenu field of a BillFragment to the view with that id in the source view, and
 * fails if the view is missing or of another type. unbind clears the field, and a second call
 * throws IllegalStateException.
 */
package com.quarolin.jianshuibao.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarolin.jianshuibao.R;
import com.yyydjk.library.DropDownMenu;

public class BillFragment_ViewBinding implements Unbinder {
  private BillFragment target;

  public BillFragment_ViewBinding(BillFragment target, View source) {
    this.target = target;

    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    BillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
  }
}
