/*
 * Connects CompanyFragment's annotated view fields and its onClick handler to the inflated layout,
 * and undoes both in unbind. The constructor looks up each id in the source view, casts it to the
 * field's type and stores it on the fragment; a missing view fails with a message naming the
 * field. The create row and the add button both forward clicks to target.onClick, wrapped in a
 * listener that ignores rapid repeated taps. unbind nulls every field it set, which is why the
 * fragment checks views for null before touching them in event handlers.
 */
package com.quarolin.jianshuibao.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quarolin.jianshuibao.R;

public class CompanyFragment_ViewBinding implements Unbinder {
  private CompanyFragment target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View viewLlCreateCom;

  private View viewTvAddCom;

  public CompanyFragment_ViewBinding(final CompanyFragment target, View source) {
    this.target = target;

    target.mIvHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'mIvHeadImg'", ImageView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mLlNoCompanyStatus = Utils.findRequiredViewAsType(source, R.id.ll_no_com_status, "field 'mLlNoCompanyStatus'", LinearLayout.class);
    target.mLlHasCompanyStatus = Utils.findRequiredViewAsType(source, R.id.ll_has_company, "field 'mLlHasCompanyStatus'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRyCompanyList = Utils.findRequiredViewAsType(source, R.id.ry_com_list, "field 'mRyCompanyList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_create_com, "method 'onClick'");
    viewLlCreateCom = view;
    // Both listeners pass the clicked view on, so CompanyFragment.onClick can tell the two sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_com, "method 'onClick'");
    viewTvAddCom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyFragment target = this.target;
    // A second unbind is an error, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeadImg = null;
    target.mTvPhone = null;
    target.mLlNoCompanyStatus = null;
    target.mLlHasCompanyStatus = null;
    target.smartRefreshLayout = null;
    target.mRyCompanyList = null;
    target.swipeRefreshLayout = null;

    // Removing the listeners drops their reference to the fragment held through target.
    viewLlCreateCom.setOnClickListener(null);
    viewLlCreateCom = null;
    viewTvAddCom.setOnClickListener(null);
    viewTvAddCom = null;
  }
}
