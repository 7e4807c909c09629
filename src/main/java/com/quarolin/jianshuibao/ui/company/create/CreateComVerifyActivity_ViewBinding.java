/*
 * Binds CreateComVerifyActivity by storing six views in its fields and attaching debouncing
 * listeners that forward tv_get_code and btn_next clicks to onClick. tv_get_code is both a field
 * and a click target, so it is found once and then cast instead of being looked up twice. unbind
 * nulls every field it set and detaches both listeners. After target is cleared, a further call
 * throws.
 */
package com.quarolin.jianshuibao.ui.company.create;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolin.jianshuibao.R;

public class CreateComVerifyActivity_ViewBinding implements Unbinder {
  private CreateComVerifyActivity target;

  private View tvGetCodeView;

  private View btnNextView;

  /**
   * Searches from the window's decor view, so the layout must already be set on the window.
   */
  public CreateComVerifyActivity_ViewBinding(CreateComVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateComVerifyActivity_ViewBinding(final CreateComVerifyActivity target, View source) {
    this.target = target;

    View view;
    target.mTvLegalName = Utils.findRequiredViewAsType(source, R.id.tv_legal_name, "field 'mTvLegalName'", TextView.class);
    target.mTvLegalIdCard = Utils.findRequiredViewAsType(source, R.id.tv_legal_id_card, "field 'mTvLegalIdCard'", TextView.class);
    // The description names both the field and the method, so an error for a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onClick'");
    // castView checks that the view already found is a TextView before storing it in mTvGetCode.
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtLegalEmail = Utils.findRequiredViewAsType(source, R.id.et_legal_email, "field 'mEtLegalEmail'", EditText.class);
    target.mTvLegalPhone = Utils.findRequiredViewAsType(source, R.id.tv_legal_phone, "field 'mTvLegalPhone'", TextView.class);
    // btn_next has no field on the activity; the view is kept only so unbind can remove its
    // listener.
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
    CreateComVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLegalName = null;
    target.mTvLegalIdCard = null;
    target.mTvGetCode = null;
    target.mEtCode = null;
    target.mEtLegalEmail = null;
    target.mTvLegalPhone = null;

    // The listeners are removed as well as the fields cleared, because each anonymous listener
    // holds the activity through target.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
