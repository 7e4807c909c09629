/*
 * Links WebActivity's annotated fields and click handler to views in its layout, and undoes that
 * link later. The constructor finds the web view, progress bar and button by id and routes button
 * clicks to WebActivity.onClick. unbind clears those fields and the listener, and may run only
 * once.
 */
package com.quarolin.jianshuibao.ui.web;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolin.jianshuibao.R;
import com.lorvorio.base.BaseWebView;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View btnAgreeView;

  public WebActivity_ViewBinding(WebActivity target) {
    // Without an explicit source view, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_ali, "field 'mWebView'", BaseWebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.actAgreementPb, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'mBtnBottom' and method 'onClick'");
    target.mBtnBottom = Utils.castView(view, R.id.btn_agree, "field 'mBtnBottom'", Button.class);
    btnAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mProgressBar = null;
    target.mBtnBottom = null;

    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
  }
}
