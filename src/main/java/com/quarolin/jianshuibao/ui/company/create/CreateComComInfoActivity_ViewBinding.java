/*
 * Connects CreateComComInfoActivity's capital input and industry field to the layout. Clicks on
 * the industry field and on the submit button both go to the activity's onClick through debouncing
 * listeners. The submit button has no field, so only its view is kept, for removing its listener
 * later. unbind clears both fields and both listeners and throws if it runs a second time.
 */
package com.quarolin.jianshuibao.ui.company.create;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolin.jianshuibao.R;

/**
 * CreateComComInfoActivity Activity View Binding
 */
public class CreateComComInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated call is detected.
   */
  private CreateComComInfoActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View mTvChooseTypeView;

  /**
   * The submit button is held only here, since the activity has no field for it.
   */
  private View mBtnSubmitView;

  public CreateComComInfoActivity_ViewBinding(CreateComComInfoActivity activity) {
    // Uses the window's decor view as the root in which the ids are searched.
    this(activity, activity.getWindow().getDecorView());
  }

  public CreateComComInfoActivity_ViewBinding(final CreateComComInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mEtRegisterCapital = Utils.findRequiredViewAsType(source, R.id.et_register_capital, "field 'mEtRegisterCapital'", EditText.class);
    // This one view is used both as the mTvChooseType field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_choose_type, "field 'mTvChooseType' and method 'onClick'");
    target.mTvChooseType = Utils.castView(view, R.id.tv_choose_type, "field 'mTvChooseType'", TextView.class);
    mTvChooseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up only for its click; the quoted text names the handler in the error raised if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    mBtnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateComComInfoActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtRegisterCapital = null;
    target.mTvChooseType = null;

    mTvChooseTypeView.setOnClickListener(null);
    mTvChooseTypeView = null;
    mBtnSubmitView.setOnClickListener(null);
    mBtnSubmitView = null;
  }
}
