/*
 * Connects LoginActivity's annotated fields and its click handler to the views of its layout. The
 * constructor finds each required view by id, casts it where a typed field needs one and assigns
 * the field. For each clickable view it installs a debouncing listener that forwards to
 * target.onClick. The register and login views have no field and are kept here only so that unbind
 * can reach them. unbind is the reverse step and may run once: it clears every target field,
 * detaches each listener and drops the stored views.
 */
package com.quarolin.jianshuibao.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolin.jianshuibao.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private LoginActivity target;

  /**
   * This and the following view fields keep each clickable view so unbind can remove its listener.
   */
  private View viewUserAgreement;

  private View viewPrivacy;

  private View viewChooseLoginCode;

  private View viewChooseLoginAccount;

  private View viewGetCodePsd;

  private View viewEyes;

  private View viewRegister;

  private View viewLogin;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // viewChangeHost is bound only as a field; no listener is attached to it here.
    target.viewChangeHost = Utils.findRequiredView(source, R.id.view_change_host, "field 'viewChangeHost'");
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'mTvUserAgreement' and method 'onClick'");
    target.mTvUserAgreement = Utils.castView(view, R.id.tv_agreement, "field 'mTvUserAgreement'", TextView.class);
    viewUserAgreement = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap does not run
    // onClick twice, for example starting two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'mTvPrivacy' and method 'onClick'");
    target.mTvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'mTvPrivacy'", TextView.class);
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_login_code, "field 'mTvChooseLoginCode' and method 'onClick'");
    target.mTvChooseLoginCode = Utils.castView(view, R.id.tv_choose_login_code, "field 'mTvChooseLoginCode'", TextView.class);
    viewChooseLoginCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_login_account, "field 'mTvChooseLoginAccount' and method 'onClick'");
    target.mTvChooseLoginAccount = Utils.castView(view, R.id.tv_choose_login_account, "field 'mTvChooseLoginAccount'", TextView.class);
    viewChooseLoginAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit texts have no click handler, so one call finds and casts each of them.
    target.mEtTop = Utils.findRequiredViewAsType(source, R.id.et_top, "field 'mEtTop'", EditText.class);
    target.mEtBottom = Utils.findRequiredViewAsType(source, R.id.et_bottom, "field 'mEtBottom'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code_psd, "field 'mTvGetCodeAndPsd' and method 'onClick'");
    target.mTvGetCodeAndPsd = Utils.castView(view, R.id.tv_get_code_psd, "field 'mTvGetCodeAndPsd'", TextView.class);
    viewGetCodePsd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eyes, "field 'mIvEyes' and method 'onClick'");
    target.mIvEyes = Utils.castView(view, R.id.iv_eyes, "field 'mIvEyes'", ImageView.class);
    viewEyes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Register and login exist only as click sources; they have no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference listeners already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewChangeHost = null;
    target.mTvUserAgreement = null;
    target.mTvPrivacy = null;
    target.mTvChooseLoginCode = null;
    target.mTvChooseLoginAccount = null;
    target.mEtTop = null;
    target.mEtBottom = null;
    target.mTvGetCodeAndPsd = null;
    target.mIvEyes = null;

    // Removing each listener releases the anonymous classes' reference to the activity.
    viewUserAgreement.setOnClickListener(null);
    viewUserAgreement = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewChooseLoginCode.setOnClickListener(null);
    viewChooseLoginCode = null;
    viewChooseLoginAccount.setOnClickListener(null);
    viewChooseLoginAccount = null;
    viewGetCodePsd.setOnClickListener(null);
    viewGetCodePsd = null;
    viewEyes.setOnClickListener(null);
    viewEyes = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
