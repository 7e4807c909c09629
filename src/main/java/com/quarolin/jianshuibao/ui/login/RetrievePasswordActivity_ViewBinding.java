/*
 * Connects the password-retrieval screen's phone, SMS-code and two new-password fields to the
 * activity, and sends clicks on the get-code text and the modify button to the activity's onClick.
 * The constructor looks up each view by id and throws if a required view is missing or has the
 * wrong type. It keeps the two clickable views so that unbind can detach their listeners. unbind
 * may run only once: it clears the activity's fields and drops both listeners.
 */
package com.quarolin.jianshuibao.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolin.jianshuibao.R;

public class RetrievePasswordActivity_ViewBinding implements Unbinder {
  private RetrievePasswordActivity target;

  private View tvGetCodeView;

  private View btnModifyView;

  public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target) {
    // The window's decor view is used as the search root, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RetrievePasswordActivity_ViewBinding(final RetrievePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtSmsCode = Utils.findRequiredViewAsType(source, R.id.et_get_code, "field 'mEtSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code_psd, "field 'mTvGetCode' and method 'onClick'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code_psd, "field 'mTvGetCode'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap on get-code
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtPsd = Utils.findRequiredViewAsType(source, R.id.et_new_psd, "field 'mEtPsd'", EditText.class);
    target.mEtPsdAgain = Utils.findRequiredViewAsType(source, R.id.et_new_psd_again, "field 'mEtPsdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_modify, "method 'onClick'");
    btnModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RetrievePasswordActivity target = this.target;
    // A second unbind call fails here, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtSmsCode = null;
    target.mTvGetCode = null;
    target.mEtPsd = null;
    target.mEtPsdAgain = null;

    // The anonymous listeners capture target, so they are removed to stop these views from keeping
    // the activity reachable.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnModifyView.setOnClickListener(null);
    btnModifyView = null;
  }
}
