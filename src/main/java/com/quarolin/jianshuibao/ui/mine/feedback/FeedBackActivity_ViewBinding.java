/*
 * Connects FeedBackActivity's fields and handlers to views under a root view. It finds the edit
 * text and the counter, adds a TextWatcher that forwards onTextChanged, and adds a debounced click
 * listener on the submit button that calls onClick. The one-argument constructor uses the
 * activity's decor view as the root. unbind undoes all of this and nulls every reference, and a
 * second call throws.
 */
package com.quarolin.jianshuibao.ui.mine.feedback;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolin.jianshuibao.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View view7f090075;

  private View view7f0900df;

  /**
   * The watcher instance is kept so that unbind can remove the same object it added.
   */
  private TextWatcher view7f0900dfTextWatcher;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.et_feed_back, "field 'mEtFeedBack' and method 'onTextChanged'");
    target.mEtFeedBack = Utils.castView(view, R.id.et_feed_back, "field 'mEtFeedBack'", EditText.class);
    view7f0900df = view;
    // Only onTextChanged is forwarded, and the before and after callbacks do nothing.
    view7f0900dfTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0900dfTextWatcher);
    target.mTvTextCount = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'mTvTextCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view7f090075 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap starts one submission,
    // not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call hits the check above and throws.
    this.target = null;

    target.mEtFeedBack = null;
    target.mTvTextCount = null;

    ((TextView) view7f0900df).removeTextChangedListener(view7f0900dfTextWatcher);
    view7f0900dfTextWatcher = null;
    view7f0900df = null;

    // Removing the click listener stops taps from reaching an activity that is no longer bound.
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
  }
}
