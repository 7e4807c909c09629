/*
 * Hooks the complete button of CreateComFinishActivity to its onClick with a debouncing listener.
 * It keeps the button view so unbind can remove the listener. unbind clears target first, so a
 * second call throws IllegalStateException instead of touching views again.
 */
package com.quarolin.jianshuibao.ui.company.create;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolin.jianshuibao.R;

public class CreateComFinishActivity_ViewBinding implements Unbinder {
  private CreateComFinishActivity target;

  private View btnCompleteView;

  /**
   * Searches from the window's decor view, which holds the layout only after it has been set on
   * the window.
   */
  public CreateComFinishActivity_ViewBinding(CreateComFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateComFinishActivity_ViewBinding(final CreateComFinishActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onClick'");
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateComFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
