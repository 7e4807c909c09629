/*
 * Wires a CreateComDockActivity to its layout. The constructor looks up five EditText views by id
 * and stores them in the activity's fields. It then hooks the next button to the activity's
 * onClick through a debouncing listener. unbind reverses this by nulling those fields and
 * detaching the listener, and it works once per binding.
 */
package com.quarolin.jianshuibao.ui.company.create;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolin.jianshuibao.R;

public class CreateComDockActivity_ViewBinding implements Unbinder {
  private CreateComDockActivity target;

  private View btnNextView;

  /**
   * Searches from the activity window's decor view, so the layout must already be set on the
   * window when this runs.
   */
  public CreateComDockActivity_ViewBinding(CreateComDockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateComDockActivity_ViewBinding(final CreateComDockActivity target, View source) {
    this.target = target;

    View view;
    target.mEtDockName = Utils.findRequiredViewAsType(source, R.id.et_dock_name, "field 'mEtDockName'", EditText.class);
    target.mEtDockIdCard = Utils.findRequiredViewAsType(source, R.id.et_dock_id_card, "field 'mEtDockIdCard'", EditText.class);
    target.mEtDockPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_dock_phone, "field 'mEtDockPhoneNumber'", EditText.class);
    target.mEtDockEmail = Utils.findRequiredViewAsType(source, R.id.et_dock_email, "field 'mEtDockEmail'", EditText.class);
    target.mEtDockPostAddress = Utils.findRequiredViewAsType(source, R.id.et_dock_post_address, "field 'mEtDockPostAddress'", EditText.class);
    // btn_next needs only a listener and has no field, so the view is kept in btnNextView just to
    // detach it in unbind.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateComDockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtDockName = null;
    target.mEtDockIdCard = null;
    target.mEtDockPhoneNumber = null;
    target.mEtDockEmail = null;
    target.mEtDockPostAddress = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
