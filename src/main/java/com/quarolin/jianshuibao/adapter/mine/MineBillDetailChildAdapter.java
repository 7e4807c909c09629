/*
 * Builds the rows of one bill section for a ListView. Each account entry shows a payment-method
 * icon, the company type, the amount with a minus sign, the package, the payment method name and
 * the pay time, and tapping the row opens BillDetailActivity for its order.
 * MineBillDetailListAdapter creates one of these for each section and gives it that section's
 * account list through setData.
 */
package com.quarolin.jianshuibao.adapter.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ObjectUtils;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.ui.mine.bill.BillDetailActivity;
import com.lorvorio.base.BaseViewHolder;
import com.lorvorio.base.MyBaseAdapter;
import com.lorvorio.entity.mine.MineBillListBean;

public class MineBillDetailChildAdapter extends MyBaseAdapter {

    public MineBillDetailChildAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new view on every call and ignores convertView, so no row state carries over
        // between positions.
        View view = View.inflate(context, R.layout.item_bill_detail_child, null);

        // The data set through setData must hold AccountListBean entries, or this cast fails.
        MineBillListBean.RowsBean.AccountListBean accountBean = (MineBillListBean.RowsBean.AccountListBean) data.get(position);

        ImageView ivPayWay = BaseViewHolder.get(view, R.id.iv_pay_way);
        TextView tvComTypeName = BaseViewHolder.get(view, R.id.tv_com_type_name);
        TextView tvRightPay = BaseViewHolder.get(view, R.id.tv_right_pay);
        TextView tvPackageName = BaseViewHolder.get(view, R.id.tv_package_name);
        TextView tvPayWayName = BaseViewHolder.get(view, R.id.tv_pay_way_name);
        TextView tvBottomTime = BaseViewHolder.get(view, R.id.tv_bottom_time);

        // Pay types "1" and "2" choose the icons; any other value leaves the freshly inflated
        // view's default image, and a null pay type throws NullPointerException here.
        if (accountBean.getPayType().equals("1")) {
            ivPayWay.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_ali_choose));
        } else if (accountBean.getPayType().equals("2")) {
            ivPayWay.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_offline_choose));
        }

        tvComTypeName.setText(accountBean.getCompanyTypeName() == null ? "" : accountBean.getCompanyTypeName());
        // The amount is shown with a leading minus, e.g. an amount of 25 shows as "-25"; a null
        // amount shows an empty string.
        tvRightPay.setText(accountBean.getAmount() == null ? "" : "-" + accountBean.getAmount());
        tvPackageName.setText(accountBean.getPackageName() == null ? "" : accountBean.getPackageName());
        tvPayWayName.setText(accountBean.getPayTypeName() == null ? "" : accountBean.getPayTypeName());
        tvBottomTime.setText(accountBean.getPayTime() == null ? "" : accountBean.getPayTime());

        view.setOnClickListener(v -> {
            // A row without an order id ignores taps.
            if (!ObjectUtils.isEmpty(accountBean.getOrderId())) {
                BillDetailActivity.start(context, accountBean.getOrderId());
            }
        });
        return view;
    }
}
