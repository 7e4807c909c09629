/*
 * Connects MineFragment's two view fields and its onClick method to the inflated layout. The
 * constructor looks each view up in source and writes the two fields into the target. It also
 * gives each of the seven clickable views a listener that forwards to target.onClick, and keeps
 * those views so the listeners can be removed later. unbind undoes all of this, and target being
 * null marks that it has already run.
 */
package com.quarolin.jianshuibao.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolin.jianshuibao.R;

/**
 * Views and click listeners are bound in the constructor and released in unbind. unbind may run
 * only once.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind relies on it being null to detect a
   * second call.
   */
  private MineFragment target;

  /**
   * Each of the seven view fields keeps one clicked view, so unbind can remove its listener
   * without looking it up again.
   */
  private View viewLlMineInfo;

  private View viewLlMineOrder;

  private View viewLlMineBill;

  private View viewLlMineAddress;

  private View viewLlMineFeedback;

  private View viewLlMineService;

  private View viewTvLogOut;

  /**
   * source must be the inflated root of fragment_mine. A lookup that fails throws partway through,
   * leaving the later listeners unset.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or has another type.
    target.mIvHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'mIvHeadImg'", ImageView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // The same local is reused for each of the seven lookups; the fields below keep each result.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_mine_info, "method 'onClick'");
    viewLlMineInfo = view;
    // The debouncing listener filters rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The view passed in is the clicked one, so onClick can tell the seven rows apart by its
        // id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_order, "method 'onClick'");
    viewLlMineOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_bill, "method 'onClick'");
    viewLlMineBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_address, "method 'onClick'");
    viewLlMineAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_feedback, "method 'onClick'");
    viewLlMineFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_service, "method 'onClick'");
    viewLlMineService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_log_out, "method 'onClick'");
    viewTvLogOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared through it after this.target has been set to null.
    MineFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point a showUserInfo call would throw NullPointerException on these fields.
    target.mIvHeadImg = null;
    target.mTvPhone = null;

    // Listeners are removed so the views no longer reference the fragment.
    viewLlMineInfo.setOnClickListener(null);
    viewLlMineInfo = null;
    viewLlMineOrder.setOnClickListener(null);
    viewLlMineOrder = null;
    viewLlMineBill.setOnClickListener(null);
    viewLlMineBill = null;
    viewLlMineAddress.setOnClickListener(null);
    viewLlMineAddress = null;
    viewLlMineFeedback.setOnClickListener(null);
    viewLlMineFeedback = null;
    viewLlMineService.setOnClickListener(null);
    viewLlMineService = null;
    viewTvLogOut.setOnClickListener(null);
    viewTvLogOut = null;
  }
}
