/*
 * Shows a swipeable pager of images from a list of URLs, starting at a chosen page, with a
 * "current/total" label above it. startPreviewActivity packs the list and the start index into the
 * Intent, and initViews reads them back and fills a PreviewViewPager through ImageScaleAdapter. A
 * page-change listener and one explicit call after setCurrentItem keep mTvIndex in step with the
 * visible page. The activity uses no presenter and no event bus.
 */
package com.lorvorio.preview;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorvorio.base.BasePresenter;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.rxlibrary.R;

import java.util.ArrayList;

/**
 * 图片预览：左右滑动切换，双指缩放
 */
public class ImageScaleActivity extends MvpBaseActivity {

    /**
     * Intent extra keys shared by startPreviewActivity, which writes them, and initViews, which
     * reads them.
     */
    private static final String BUNDLE_KEY_URLS = "URLS";
    private static final String BUNDLE_KEY_INDEX = "INDEX";

    private TextView mTvIndex;

    /**
     * @param urls  image addresses, shown in list order
     * @param index the page shown first
     */
    public static void startPreviewActivity(Context context, ArrayList<String> urls, int index) {
        Intent intent = new Intent(context, ImageScaleActivity.class);
        intent.putStringArrayListExtra(BUNDLE_KEY_URLS, urls);
        intent.putExtra(BUNDLE_KEY_INDEX, index);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_image_scale;
    }

    @Override
    protected void initViews() {
        ArrayList<String> urls = getIntent().getStringArrayListExtra(BUNDLE_KEY_URLS);
        // A missing index extra falls back to the first page.
        int index = getIntent().getIntExtra(BUNDLE_KEY_INDEX, 0);

        PreviewViewPager viewPager = findViewById(R.id.vp_preview);
        mTvIndex = findViewById(R.id.tv_index);
        viewPager.setAdapter(new ImageScaleAdapter(mContext, urls));
        // The "current/total" text follows the page.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position, urls.size());
            }
        });
        // ViewPager clamps an out-of-range index into 0..count-1, so for example an index of 9
        // with 5 images opens the last page.
        viewPager.setCurrentItem(index);
        // Reading getCurrentItem rather than index makes the label show the clamped page. This
        // call is also needed for index 0: no page change happens then, so onPageSelected never
        // fires and the label would stay blank.
        showIndex(viewPager.getCurrentItem(), urls.size());
    }

    private void showIndex(int position, int total) {
        // The position is zero-based and the label is one-based, so position 0 of 5 reads "1/5".
        mTvIndex.setText((position + 1) + "/" + total);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter center) {

    }
}
