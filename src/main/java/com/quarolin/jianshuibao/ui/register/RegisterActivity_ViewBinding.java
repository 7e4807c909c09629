/*
 * Connects RegisterActivity's annotated fields and its onClick handler to views in the layout. The
 * constructor looks up each view by id and assigns the five fields on the target. It also attaches
 * a debouncing click listener that forwards to target.onClick on four of the views, and keeps
 * those four views so unbind can detach them. unbind clears the fields and the listeners, and it
 * can succeed only once.
 */
package com.quarolin.jianshuibao.ui.register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolin.jianshuibao.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View tvGetCodePsdView;
  private View tvPrivacyView;
  private View tvAgreementView;
  private View btnRegisterView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // All lookups use the window's decor view as their root, so the activity's content view must
    // already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type. The quoted text
    // names the field in that error.
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code_psd, "field 'mTvGetSmsCode' and method 'onClick'");
    target.mTvGetSmsCode = Utils.castView(view, R.id.tv_get_code_psd, "field 'mTvGetSmsCode'", TextView.class);
    tvGetCodePsdView = view;
    // DebouncingOnClickListener drops rapid repeat clicks and then calls doClick. doClick passes
    // the clicked view along, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtSmsCode = Utils.findRequiredViewAsType(source, R.id.et_get_code, "field 'mEtSmsCode'", EditText.class);
    target.mEtPsd = Utils.findRequiredViewAsType(source, R.id.et_new_psd, "field 'mEtPsd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // On a second call target is already null, so the method throws instead of clearing the
    // bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUserName = null;
    target.mEtPhone = null;
    target.mTvGetSmsCode = null;
    target.mEtSmsCode = null;
    target.mEtPsd = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the activity
    // through the final target.
    tvGetCodePsdView.setOnClickListener(null);
    tvGetCodePsdView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
