/*
 * Connects HomeFragment to its inflated layout. The constructor fills six fields (head image,
 * phone text, refresh layout, banner, and the invoice and order counts) and attaches a listener to
 * eight clickable views, each passing the clicked view on to the fragment's single onClick. unbind
 * clears those six fields and detaches the eight listeners.
 */
package com.quarolin.jianshuibao.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quarolin.jianshuibao.R;

/**
 * Views and click listeners are bound in the constructor and released in unbind. unbind may run
 * only once.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set back to null in unbind; the null check there relies on it.
   */
  private HomeFragment target;

  /**
   * This field and the seven after it keep the clickable views only so unbind can remove their
   * listeners; the fragment never receives them.
   */
  private View viewLlMimeInvoice;

  private View viewLlMimeOrder;

  private View viewIvService;

  private View viewLlMimeService;

  private View viewLlSetCom;

  private View viewLlServiceNode;

  private View viewLlBusiness;

  private View viewLlServiceAgreement;

  /**
   * source must be the root of the fragment's layout, and the fragment's bound fields and onClick
   * must be visible from this package, since they are assigned and called directly.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or has another type.
    target.mIvHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'mIvHeadImg'", ImageView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'mBanner'", ConvenientBanner.class);
    target.mTvInvoiceCount = Utils.findRequiredViewAsType(source, R.id.tv_mime_invoice_count, "field 'mTvInvoiceCount'", TextView.class);
    target.mTvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_mime_order_count, "field 'mTvOrderCount'", TextView.class);
    // One local is reused for each click view, and each is copied to its own field before the next
    // lookup overwrites it.
    View view;
    // The description string only names the target in the exception message if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.ll_mime_invoice, "method 'onClick'");
    viewLlMimeInvoice = view;
    // The debouncing listener filters rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mime_order, "method 'onClick'");
    viewLlMimeOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Looked up as a plain View with no type check, since only setOnClickListener is needed.
    view = Utils.findRequiredView(source, R.id.iv_service, "method 'onClick'");
    viewIvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mime_service, "method 'onClick'");
    viewLlMimeService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_com, "method 'onClick'");
    viewLlSetCom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_node, "method 'onClick'");
    viewLlServiceNode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_business, "method 'onClick'");
    viewLlBusiness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The last of the eight; adding a clickable id needs a new field here and a matching release
    // in unbind.
    view = Utils.findRequiredView(source, R.id.ll_service_agreement, "method 'onClick'");
    viewLlServiceAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so unbind cannot run a second time even if a later line throws.
    this.target = null;

    // Dropping the view fields lets the views be collected while the fragment outlives its view.
    target.mIvHeadImg = null;
    target.mTvPhone = null;
    target.smartRefreshLayout = null;
    target.mBanner = null;
    target.mTvInvoiceCount = null;
    target.mTvOrderCount = null;

    // Listeners are removed so the views no longer reference the fragment.
    viewLlMimeInvoice.setOnClickListener(null);
    // Each field is nulled after its listener is removed, so this object no longer references the
    // view.
    viewLlMimeInvoice = null;
    viewLlMimeOrder.setOnClickListener(null);
    viewLlMimeOrder = null;
    viewIvService.setOnClickListener(null);
    viewIvService = null;
    viewLlMimeService.setOnClickListener(null);
    viewLlMimeService = null;
    viewLlSetCom.setOnClickListener(null);
    viewLlSetCom = null;
    viewLlServiceNode.setOnClickListener(null);
    viewLlServiceNode = null;
    viewLlBusiness.setOnClickListener(null);
    viewLlBusiness = null;
    viewLlServiceAgreement.setOnClickListener(null);
    viewLlServiceAgreement = null;
  }
}
