/*
 * Shows a company-setup timeline of five stages, from submitting the application to tax
 * verification. The constructor inflates the node layout into this LinearLayout and keeps one dot
 * image and one time text per stage, plus one hint line. showComSetUpProgress turns the bean's
 * progress code "1" to "5" into a stage index from 0 to 4. It then marks that stage and every
 * earlier one as selected, fills their time texts from the bean, and sets the upload hint for the
 * later stages. Calls here only select dots; none deselect them.
 */
package com.quarolin.jianshuibao.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.quarolin.jianshuibao.R;
import com.lorvorio.entity.com.CompanyDetailBean;

/**
 * 公司设立状态展示组合
 */
public class ComSettingStatusView extends LinearLayout {

    /**
     * 提交申请
     */
    public static final String COM_SET_PROGRESS_SUBMIT = "1";
    /**
     * 名称核准中
     */
    public static final String COM_SET_PROGRESS_NAME_CHECKING = "2";
    /**
     * 工商注册
     */
    public static final String COM_SET_PROGRESS_BUSINESS_REGISTER = "3";
    /**
     * 银行预开户
     */
    public static final String COM_SET_PROGRESS_ACCOUNT_PREPARE = "4";
    /**
     * 核定税种
     */
    public static final String COM_SET_PROGRESS_TAX_CERTIFICATION = "5";

    //Text 控件
    private TextView mTvTaxTime;
    private TextView mTvPrepareTime;
    private TextView mTvBusinessRegisterTime;
    private TextView mTvNameCheckTime;
    private TextView mTvSubmitTime;

    //Image 控件
    private ImageView mIvTaxCertificationLeft;
    private ImageView mIvPrepareLeft;
    private ImageView mIvBusinessRegisterLeft;
    private ImageView mIvNameCheckLeft;
    private ImageView mIvSubmitLeft;

    //附加提示
    private TextView mTvHasUploadFile;

    /**
     * Both shorter constructors delegate down to the three-argument one, so inflation and view
     * lookup run once, whichever constructor is used.
     */
    public ComSettingStatusView(Context context) {
        this(context, null);
    }

    public ComSettingStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComSettingStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With this view as root, the layout's children are attached here and the call returns
        // this view, so the lookups below search inside it. An id missing from
        // layout_com_setting_status_node leaves its field null, and later calls on that field
        // throw.
        View rootView = View.inflate(context, R.layout.layout_com_setting_status_node, this);
        mIvSubmitLeft = rootView.findViewById(R.id.iv_submit_left);
        mTvSubmitTime = rootView.findViewById(R.id.tv_submit_apply_time);

        mIvNameCheckLeft = rootView.findViewById(R.id.iv_name_check);
        mTvNameCheckTime = rootView.findViewById(R.id.tv_name_check_time);

        mIvBusinessRegisterLeft = rootView.findViewById(R.id.iv_business_register_left);
        mTvBusinessRegisterTime = rootView.findViewById(R.id.tv_business_register_time);

        mIvPrepareLeft = rootView.findViewById(R.id.iv_account_prepare_left);
        mTvPrepareTime = rootView.findViewById(R.id.tv_prepare_time);

        mIvTaxCertificationLeft = rootView.findViewById(R.id.iv_tax_left);
        mTvTaxTime = rootView.findViewById(R.id.tv_tax_certification_time);

        mTvHasUploadFile = rootView.findViewById(R.id.tv_has_file);
    }

    /**
     * 设置成立状态
     */
    public void showComSetUpProgress(CompanyDetailBean companyDetailBean) {

        // Stays -1 for any code other than "1" to "5". In that case no case in the second switch
        // runs, and the view stays as it was.
        int selectedViewIndex = -1;

        // The bean and its progress must both be non-null, because a switch on a null String
        // throws NullPointerException. Codes are compared with equals, so values such as "01" or "
        // 1" count as unknown.
        switch (companyDetailBean.getProgress()) {
            case COM_SET_PROGRESS_SUBMIT:
                selectedViewIndex = 0;
                break;
            case COM_SET_PROGRESS_NAME_CHECKING:
                selectedViewIndex = 1;
                break;
            case COM_SET_PROGRESS_BUSINESS_REGISTER:
                selectedViewIndex = 2;
                break;
            case COM_SET_PROGRESS_ACCOUNT_PREPARE:
                selectedViewIndex = 3;
                break;
            case COM_SET_PROGRESS_TAX_CERTIFICATION:
                selectedViewIndex = 4;
                break;
            default:
                break;
        }

        // The cases are cumulative, written out by hand: index n selects dots 0 to n and fills the
        // times of those n + 1 stages. Example: progress "3" gives index 2, which lights submit,
        // name check and business register and shows their three times.
        switch (selectedViewIndex) {
            case 4:
                //核定税种阶段，所有阶段点都点亮
                mIvSubmitLeft.setSelected(true);
                mIvNameCheckLeft.setSelected(true);
                mIvBusinessRegisterLeft.setSelected(true);
                mIvPrepareLeft.setSelected(true);
                mIvTaxCertificationLeft.setSelected(true);

                //时间的改变
                if (!ObjectUtils.isEmpty(companyDetailBean.getSubmitEstablishTime())) {//提交申请时间
                    mTvSubmitTime.setText(companyDetailBean.getSubmitEstablishTime());
                }
                if (!ObjectUtils.isEmpty(companyDetailBean.getNameAuditTime())) {//名称核准时间
                    mTvNameCheckTime.setText(companyDetailBean.getNameAuditTime());
                }
                if (!ObjectUtils.isEmpty(companyDetailBean.getRegisterTime())) {
                    mTvBusinessRegisterTime.setText(companyDetailBean.getRegisterTime());
                }
                if (!ObjectUtils.isEmpty(companyDetailBean.getAccountTime())) {
                    mTvPrepareTime.setText(companyDetailBean.getAccountTime());
                }
                if (!ObjectUtils.isEmpty(companyDetailBean.getTaxTime())) {
                    mTvTaxTime.setText(companyDetailBean.getTaxTime());
                }
                //提示，已上传文件
                mTvHasUploadFile.setText(R.string.hint_com_press_already_upload_file);
                break;
            case 3:
                //银行预开户，有4个点被点亮
                mIvSubmitLeft.setSelected(true);
                mIvNameCheckLeft.setSelected(true);
                mIvBusinessRegisterLeft.setSelected(true);
                mIvPrepareLeft.setSelected(true);

                //时间的改变
                if (!ObjectUtils.isEmpty(companyDetailBean.getSubmitEstablishTime())) {//提交申请时间
                    mTvSubmitTime.setText(companyDetailBean.getSubmitEstablishTime());
                }
                if (!ObjectUtils.isEmpty(companyDetailBean.getNameAuditTime())) {//名称核准时间
                    mTvNameCheckTime.setText(companyDetailBean.getNameAuditTime());
                }
                if (!ObjectUtils.isEmpty(companyDetailBean.getRegisterTime())) {
                    mTvBusinessRegisterTime.setText(companyDetailBean.getRegisterTime());
                }
                if (!ObjectUtils.isEmpty(companyDetailBean.getAccountTime())) {
                    mTvPrepareTime.setText(companyDetailBean.getAccountTime());
                }
                //提示，已上传文件
                mTvHasUploadFile.setText(R.string.hint_com_press_already_upload_file);

                break;
            // Index 2 asks for files to be uploaded, while indices 3 and 4 say the files are
            // already uploaded. Indices 0 and 1 leave the hint text untouched.
            case 2:
                //工商注册，有3个点被点亮
                mIvSubmitLeft.setSelected(true);
                mIvNameCheckLeft.setSelected(true);
                mIvBusinessRegisterLeft.setSelected(true);

                //时间的改变
                if (!ObjectUtils.isEmpty(companyDetailBean.getSubmitEstablishTime())) {//提交申请时间
                    mTvSubmitTime.setText(companyDetailBean.getSubmitEstablishTime());
                }
                if (!ObjectUtils.isEmpty(companyDetailBean.getNameAuditTime())) {//名称核准时间
                    mTvNameCheckTime.setText(companyDetailBean.getNameAuditTime());
                }
                if (!ObjectUtils.isEmpty(companyDetailBean.getRegisterTime())) {
                    mTvBusinessRegisterTime.setText(companyDetailBean.getRegisterTime());
                }
                //提示，请尽快上传文件
                mTvHasUploadFile.setText(R.string.please_quick_upload_com_set_file);
                break;
            case 1:
                //名称核准中，有2个点被点亮
                mIvSubmitLeft.setSelected(true);
                mIvNameCheckLeft.setSelected(true);
                //时间的改变
                if (!ObjectUtils.isEmpty(companyDetailBean.getSubmitEstablishTime())) {//提交申请时间
                    mTvSubmitTime.setText(companyDetailBean.getSubmitEstablishTime());
                }
                if (!ObjectUtils.isEmpty(companyDetailBean.getNameAuditTime())) {//名称核准时间
                    mTvNameCheckTime.setText(companyDetailBean.getNameAuditTime());
                }
                break;
            // Changes only the first stage's dot and time.
            case 0:
                //提交申请，有1个点被点亮
                mIvSubmitLeft.setSelected(true);
                //时间的改变
                if (!ObjectUtils.isEmpty(companyDetailBean.getSubmitEstablishTime())) {//提交申请时间
                    mTvSubmitTime.setText(companyDetailBean.getSubmitEstablishTime());
                }
                break;
        }
    }
}
