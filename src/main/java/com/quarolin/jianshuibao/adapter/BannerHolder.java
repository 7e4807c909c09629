package com.quarolin.jianshuibao.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.quarolin.jianshuibao.R;
import com.lorvorio.entity.home.BannerListData;
import com.lorvorio.util.ImageLoader;

/**
 * 作用：首页轮播图单页，显示 BannerListData 的图片
 */
public class BannerHolder extends Holder<BannerListData> {

    /**
     * Set by initView, which the Holder constructor calls; it has no initializer, so the value
     * survives the end of the super constructor.
     */
    private ImageView mIvBanner;

    public BannerHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initView(View itemView) {
        mIvBanner = itemView.findViewById(R.id.iv_banner);
    }

    @Override
    public void updateUI(BannerListData data) {
        ImageLoader.load(mIvBanner.getContext(), data.getImgUrl(), mIvBanner);
    }
}
