/*
 * Connects CreateComFaceActivity's btn_to_face and iv_img_click views to its single onClick
 * through debouncing listeners. It keeps both views so unbind can detach them, and it sets no
 * activity fields. unbind clears target first, so a second call throws.
 */
package com.quarolin.jianshuibao.ui.company.create;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolin.jianshuibao.R;

public class CreateComFaceActivity_ViewBinding implements Unbinder {
  private CreateComFaceActivity target;

  private View btnToFaceView;

  private View ivImgClickView;

  public CreateComFaceActivity_ViewBinding(CreateComFaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateComFaceActivity_ViewBinding(final CreateComFaceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_to_face, "method 'onClick'");
    btnToFaceView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap cannot start two token
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view variable is reused; ivImgClickView keeps its own reference for unbind.
    view = Utils.findRequiredView(source, R.id.iv_img_click, "method 'onClick'");
    ivImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateComFaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnToFaceView.setOnClickListener(null);
    btnToFaceView = null;
    ivImgClickView.setOnClickListener(null);
    ivImgClickView = null;
  }
}
