/*
 * Connects CreateComTypeActivity's annotated fields and its click handler to the layout. The
 * constructor looks up the list, the description text and the create button by id, then routes
 * clicks on the button to the activity's onClick through a debouncing listener. unbind reverses
 * this by clearing those fields and the listener, and it may run only once.
 */
package com.quarolin.jianshuibao.ui.company;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolin.jianshuibao.R;

/**
 * CreateComTypeActivity Activity View Binding
 */
public class CreateComTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private CreateComTypeActivity target;

  /**
   * Kept so that unbind can still remove the click listener after the activity's field has been
   * cleared.
   */
  private View mBtnCreateView;

  public CreateComTypeActivity_ViewBinding(CreateComTypeActivity activity) {
    // Uses the window's decor view as the root in which the ids are searched.
    this(activity, activity.getWindow().getDecorView());
  }

  public CreateComTypeActivity_ViewBinding(final CreateComTypeActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is missing from the layout.
    target.mRyCompanyType = Utils.findRequiredViewAsType(source, R.id.ry_com_type, "field 'mRyCompanyType'", RecyclerView.class);
    target.mTvBottomDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvBottomDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'mBtnBottomCreate' and method 'onClick'");
    target.mBtnBottomCreate = Utils.castView(view, R.id.btn_create, "field 'mBtnBottomCreate'", Button.class);
    mBtnCreateView = view;
    // ButterKnife's debouncing listener drops clicks that repeat in quick succession before
    // onClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateComTypeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRyCompanyType = null;
    target.mTvBottomDescription = null;
    target.mBtnBottomCreate = null;

    mBtnCreateView.setOnClickListener(null);
    mBtnCreateView = null;
  }
}
