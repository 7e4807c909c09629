/*
 * Connects the profile screen's head-image view and five edit fields to MineUserInfoActivity, and
 * sends clicks on the choose-head layout to its onClick. Each lookup throws if its view is missing
 * or has the wrong type. The clickable view is kept so that unbind can detach its listener. unbind
 * clears the activity's fields and may run only once.
 */
package com.quarolin.jianshuibao.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolin.jianshuibao.R;

public class MineUserInfoActivity_ViewBinding implements Unbinder {
  private MineUserInfoActivity target;

  private View llChooseHeadView;

  public MineUserInfoActivity_ViewBinding(MineUserInfoActivity target) {
    // The decor view is the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MineUserInfoActivity_ViewBinding(final MineUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mIvHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'mIvHeadImg'", ImageView.class);
    target.mEtNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'mEtNickName'", EditText.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    target.mEtWeChatId = Utils.findRequiredViewAsType(source, R.id.et_wx_chat_id, "field 'mEtWeChatId'", EditText.class);
    target.mEtContactAddress = Utils.findRequiredViewAsType(source, R.id.et_contact_address, "field 'mEtContactAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_head, "method 'onClick'");
    llChooseHeadView = view;
    // Debouncing keeps a quick double tap from opening the image-source sheet twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineUserInfoActivity target = this.target;
    // Calling unbind a second time fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeadImg = null;
    target.mEtNickName = null;
    target.mEtUserName = null;
    target.mEtEmail = null;
    target.mEtWeChatId = null;
    target.mEtContactAddress = null;

    // The listener captures target, so it is removed to stop the layout from keeping the activity
    // reachable.
    llChooseHeadView.setOnClickListener(null);
    llChooseHeadView = null;
  }
}
