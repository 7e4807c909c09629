/*
 * Pages through a list of image URLs, building one zoomable ImageViewTouch per page that fits the
 * image to the screen and loads it through ImageLoader. The page view itself is the key object
 * returned to the ViewPager. That is why isViewFromObject compares by identity and destroyItem
 * removes that same view.
 */
package com.lorvorio.preview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.lorvorio.util.ImageLoader;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.util.ArrayList;

public class ImageScaleAdapter extends PagerAdapter {

    private ArrayList<String> urlList;

    private Context mContext;

    public ImageScaleAdapter(Context context, ArrayList<String> urlList) {
        this.mContext = context;
        this.urlList = urlList;
    }

    @Override
    public int getCount() {
        // The list is held by reference, so a null list throws here, and any change to the list
        // needs notifyDataSetChanged before the pager sees the new size.
        return urlList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageViewTouch imageViewTouch = new ImageViewTouch(mContext);
        imageViewTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        String url = urlList.get(position);
        // Empty or null URLs skip loading but still add a blank page, which keeps page positions
        // aligned with list indexes.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.load(mContext,url,imageViewTouch);

        }
        container.addView(imageViewTouch);
        return imageViewTouch;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
