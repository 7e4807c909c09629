/*
 * Looks up the activity's five view fields by id and routes clicks on the delete-count button, the
 * select-all row and the right title text to the activity's onClick. Each click goes through a
 * debouncing listener. unbind reverses this work once, nulling the fields and detaching the
 * listeners.
 */
package com.quarolin.jianshuibao.ui.bill.add;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolin.jianshuibao.R;

public class UploadInvoiceImgActivity_ViewBinding implements Unbinder {
  private UploadInvoiceImgActivity target;

  private View btnBottomDeleteCountView;
  private View llAllChooseView;
  private View tvRightTextView;

  public UploadInvoiceImgActivity_ViewBinding(UploadInvoiceImgActivity target) {
    // Uses the window's decor view as the root, so it must run after the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  public UploadInvoiceImgActivity_ViewBinding(final UploadInvoiceImgActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type, and the message
    // names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ry_img_grid, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_bottom_delete_count, "field 'mBtnBottomCountDelete' and method 'onClick'");
    target.mBtnBottomCountDelete = Utils.castView(view, R.id.btn_bottom_delete_count, "field 'mBtnBottomCountDelete'", Button.class);
    // The clicked views are kept so unbind can remove their listeners later.
    btnBottomDeleteCountView = view;
    // The debouncing listener drops clicks that follow too closely, so a quick double tap on
    // upload calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlCancelLayout = Utils.findRequiredViewAsType(source, R.id.ll_cancel_layout, "field 'mLlCancelLayout'", LinearLayout.class);
    target.mIvAllChoose = Utils.findRequiredViewAsType(source, R.id.iv_all_choose, "field 'mIvAllChoose'", ImageView.class);
    target.mTvAllChoose = Utils.findRequiredViewAsType(source, R.id.tv_all_choose, "field 'mTvAllChoose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_all_choose, "method 'onClick'");
    llAllChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_text, "method 'onClick'");
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UploadInvoiceImgActivity target = this.target;
    // A second unbind throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBtnBottomCountDelete = null;
    target.mLlCancelLayout = null;
    target.mIvAllChoose = null;
    target.mTvAllChoose = null;

    // Clearing the listeners means the views no longer hold a reference to the activity after
    // unbind.
    btnBottomDeleteCountView.setOnClickListener(null);
    btnBottomDeleteCountView = null;
    llAllChooseView.setOnClickListener(null);
    llAllChooseView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
  }
}
