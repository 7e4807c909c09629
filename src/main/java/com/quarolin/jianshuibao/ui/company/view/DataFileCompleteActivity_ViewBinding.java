/*
 * Connects a DataFileCompleteActivity to its layout with ButterKnife. The constructor looks up six
 * views by id and stores them in the activity's fields, then attaches click listeners to five more
 * views, each forwarding to the activity's onClick. The second constructor does the work; the
 * first only picks the lookup root. Each clickable view is kept in a field so that unbind can
 * remove its listener later. unbind nulls the target first, so a second call throws instead of
 * clearing twice.
 */
package com.quarolin.jianshuibao.ui.company.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolin.jianshuibao.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DataFileCompleteActivity_ViewBinding implements Unbinder {
    private DataFileCompleteActivity target;

    private View view7f09019d;
    private View view7f09019b;
    private View view7f09018e;
    private View view7f09018b;
    private View view7f090078;

    public DataFileCompleteActivity_ViewBinding(DataFileCompleteActivity target) {
        // The decor view covers the whole window, so the ids are found anywhere in the layout. The
        // content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public DataFileCompleteActivity_ViewBinding(final DataFileCompleteActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if an id is absent or its view has another class. The
        // quoted text names the field in that error.
        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flow_type, "field 'tagFlowLayout'", TagFlowLayout.class);
        target.mTvPolitical = Utils.findRequiredViewAsType(source, R.id.tv_face, "field 'mTvPolitical'", TextView.class);
        target.mTvBusinessRange = Utils.findRequiredViewAsType(source, R.id.tv_business_range, "field 'mTvBusinessRange'", TextView.class);
        target.mLlBusinessRangeReturn = Utils.findRequiredViewAsType(source, R.id.ll_business_return, "field 'mLlBusinessRangeReturn'", LinearLayout.class);
        target.mTvChapter = Utils.findRequiredViewAsType(source, R.id.tv_chapter, "field 'mTvChapter'", TextView.class);
        target.mTvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'mTvEducation'", TextView.class);
        // Both rows and the submit button feed one onClick, which tells them apart by the view
        // passed in. DebouncingOnClickListener drops rapid repeat clicks before they reach it.
        view = Utils.findRequiredView(source, R.id.ll_face, "method 'onClick'");
        view7f09019d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_education, "method 'onClick'");
        view7f09019b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_chapter, "method 'onClick'");
        view7f09018e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_business_range, "method 'onClick'");
        view7f09018b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sure_submit, "method 'onClick'");
        view7f090078 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy keeps the target usable below after the field is nulled.
        DataFileCompleteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagFlowLayout = null;
        target.mTvPolitical = null;
        target.mTvBusinessRange = null;
        target.mLlBusinessRangeReturn = null;
        target.mTvChapter = null;
        target.mTvEducation = null;

        // Each listener is removed before its reference is dropped, so the view can no longer call
        // into an activity that has been released.
        view7f09019d.setOnClickListener(null);
        view7f09019d = null;
        view7f09019b.setOnClickListener(null);
        view7f09019b = null;
        view7f09018e.setOnClickListener(null);
        view7f09018e = null;
        view7f09018b.setOnClickListener(null);
        view7f09018b = null;
        view7f090078.setOnClickListener(null);
        view7f090078 = null;
    }
}
