/*
 * Collects extra company data before submitting it: whether a seal is needed, education, political
 * affiliation and business range. initData fetches the label lists for the two pickers. The
 * business range is chosen in BusinessRangeActivity, which reports back through event 1023 into
 * childrenBeans and extra. Submitting validates all four choices, joins the selected range ids,
 * posts everything as JSON, then broadcasts event 1024 and closes. The click handlers, the picker
 * and sheet callbacks and the event handler all work on the same fields, and the submit branch
 * only reads them.
 */
package com.quarolin.jianshuibao.ui.company.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ObjectUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.adapter.com.BusinessRangeTagAdapter;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.com.BusinessRangeListBean;
import com.lorvorio.entity.com.DateCompleteInfoBean;
import com.lorvorio.entity.common.CommonLabelBean;
import com.lorvorio.retrofit.RetrofitHelper;
import com.lorvorio.rxlibrary.HttpResultSubscriber;
import com.lorvorio.rxlibrary.RxManager;
import com.lorvorio.util.LogUtil;
import com.lorvorio.widgets.ProgressDialogUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.RequestBody;

/**
 * 资料补全
 */
public class DataFileCompleteActivity extends MvpBaseActivity {

  private static final String TAG = DataFileCompleteActivity.class.getSimpleName();
  private static final String BUNDLE_KEY_COMPANY_ID = "COMPANY_ID";
  private static final String BUNDLE_KEY_COMPANY_TYPE = "COMPANY_TYPE_ID";
  /**
   * Sent as the type argument of commonLabel to fetch the education labels. TYPE_POLITICAL does
   * the same for political affiliation.
   */
  public static final String TYPE_EDUCATION = "education";
  public static final String TYPE_POLITICAL = "political_affiliation";
  @BindView(R.id.tv_chapter)
  TextView mTvChapter;
  @BindView(R.id.tv_education)
  TextView mTvEducation;
  @BindView(R.id.tv_face)
  TextView mTvPolitical;
  @BindView(R.id.tv_business_range)
  TextView mTvBusinessRange;
  @BindView(R.id.id_flow_type)
  TagFlowLayout tagFlowLayout;

  @BindView(R.id.ll_business_return)
  LinearLayout mLlBusinessRangeReturn;

  /**
   * Tells getCommonLabelList and showPickView which list pair to fill or read.
   */
  private static final int SELECTED_TYPE_EDUCATION = 1;//学历
  private static final int SELECTED_TYPE_POLITICAL = 2;//政治面貌

  /**
   * Each bean list is index-aligned with its name list: educationNameList[i] is the label of
   * educationList[i]. The picker shows names, and its index is used to read the value from the
   * bean list.
   */
  private List<CommonLabelBean> educationList = new ArrayList<>();
  private List<String> educationNameList = new ArrayList<>();
  private List<CommonLabelBean> politicalList = new ArrayList<>();
  private List<String> politicalNameList = new ArrayList<>();

  private String companyId;
  private String companyTypeId;
  private String extra;
  /**
   * "1" for yes and "2" for no, set from the bottom sheet. It stays null until one is picked, and
   * submit is blocked until then.
   */
  private String sealFlag;//是否需要印章

  private String mCurrentEducation;
  private String mPoliticalAffiliation;
  private ArrayList<BusinessRangeListBean.BusinessBean> businessBeans = new ArrayList<>();
  private ArrayList<BusinessRangeListBean.BusinessBean.ChildrenBean> childrenBeans = new ArrayList<>();
  /**
   * Rebuilt on every submit as ids joined with commas plus a trailing comma. completeData strips
   * the last character.
   */
  private String businessId = "";

  public static void start(Context context, String companyId, String companyTypeId) {
    Intent intent = new Intent(context, DataFileCompleteActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString(BUNDLE_KEY_COMPANY_ID, companyId);
    bundle.putString(BUNDLE_KEY_COMPANY_TYPE, companyTypeId);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }


  @Override
  protected boolean isBindEventBusHere() {
    // Must be true so that event 1023 from BusinessRangeActivity reaches onEventComing.
    return true;
  }

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_data_file_complete;
  }

  @Override
  protected void initViews() {
    setUpTitleBar(false, getString(R.string.hint_com_data_flag_complete_file));
    registerBackClickEvent();

    if (getIntent().getExtras() != null) {
      companyId = getIntent().getExtras().getString(BUNDLE_KEY_COMPANY_ID);
      companyTypeId = getIntent().getExtras().getString(BUNDLE_KEY_COMPANY_TYPE);
      LogUtil.d(TAG, "[公司id] companyId=" + companyId + ",公司类型=" + companyTypeId);
    }
  }

  @Override
  protected void initData() {
    // The two requests run independently, and each one fills only its own list pair.
    getCommonLabelList(SELECTED_TYPE_EDUCATION, TYPE_EDUCATION);
    getCommonLabelList(SELECTED_TYPE_POLITICAL, TYPE_POLITICAL);
  }

  @Override
  protected void onEventComing(EventCenter eventCenter) {
    if (eventCenter.getEventCode() == 1023) {
      businessRangeReturnList(eventCenter);
    }
  }

  @Override
  protected BasePresenter createPresenter() {
    return null;
  }

  @OnClick({R.id.ll_chapter, R.id.ll_education, R.id.ll_face, R.id.ll_business_range, R.id.btn_sure_submit})

  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ll_chapter://公章
        showSimpleBottomSheetList();
        break;
      case R.id.ll_education:
        showPickView(SELECTED_TYPE_EDUCATION, educationNameList);
        break;
      case R.id.ll_face:
        showPickView(SELECTED_TYPE_POLITICAL, politicalNameList);
        break;
      case R.id.ll_business_range:
        // Without a company type the range screen cannot load options, so the tap is ignored.
        if (!ObjectUtils.isEmpty(companyTypeId)) {
          BusinessRangeActivity.start(mContext, companyTypeId);
        }
        break;
      case R.id.btn_sure_submit://完成资料填补
        // Checks run in a fixed order: range, seal, education, then political. The first failure
        // shows a toast and returns before the progress dialog appears.
        if (childrenBeans.size() == 0) {
          showToast(R.string.hint_add_business_range);
          return;
        }
        if (ObjectUtils.isEmpty(sealFlag)) {
          showToast(R.string.please_choose_true_false_contract);
          return;
        }
        if (ObjectUtils.isEmpty(mCurrentEducation)) {
          showToast(R.string.please_choose_at_one_education);
          return;
        }
        if (ObjectUtils.isEmpty(mPoliticalAffiliation)) {
          showToast(R.string.please_choose_your_face);
          return;
        }
        ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);
        // Reset on each submit, so a retry after a failed request does not repeat ids.
        businessId = "";
        // Skips the other tag and entries without an id. For example, ids 12 and 15 plus an other
        // tag give "12,15,", which is sent as "12,15". With only the other tag, businessId stays
        // "" and the text goes in extra.
        for (int i = 0; i < childrenBeans.size(); i++) {
          BusinessRangeListBean.BusinessBean.ChildrenBean childrenBean = childrenBeans.get(i);
          if (!ObjectUtils.isEmpty(childrenBean.getId()) && !childrenBean.isOther()) {
            businessId += childrenBeans.get(i).getId() + ",";
          }
        }
        completeData();
        break;
      default:
        break;
    }
  }

  /**
   * 获取通用标签列表
   */
  private void getCommonLabelList(int selectedType, String type) {
    addCompositeDisposable(RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().getApiService().commonLabel(type),
      new HttpResultSubscriber<List<CommonLabelBean>>() {
        @Override
        protected void _onNext(List<CommonLabelBean> commonLabelList) {
          // A null list is ignored, leaving that pair as it was.
          if (commonLabelList == null) {
            return;
          }
          switch (selectedType) {
            case SELECTED_TYPE_EDUCATION:
              educationList.clear();
              educationList.addAll(commonLabelList);
              educationNameList.clear();
              for (CommonLabelBean commonLabel : educationList) {
                educationNameList.add(commonLabel.getLabel());
              }
              break;
            case SELECTED_TYPE_POLITICAL:
              politicalList.clear();
              politicalList.addAll(commonLabelList);
              politicalNameList.clear();
              for (CommonLabelBean commonLabel : politicalList) {
                politicalNameList.add(commonLabel.getLabel());
              }
              break;
            default:
              break;
          }
        }

        // A failure is shown and leaves that picker's lists unchanged.
        @Override
        protected void _onError(String message) {
          showToast(message);
        }
      }));
  }

  /**
   * 提交完户所提交的数据
   */
  private void completeData() {
    // extra is null unless an other text came back from the range screen, and null is put in the
    // map as it stands.
    HashMap<String, Object> map = new HashMap<>(6);
    map.put("companyId", companyId);
    map.put("businessId", businessId.isEmpty() ? businessId : businessId.substring(0, businessId.length() - 1));
    map.put("extra", extra);
    map.put("sealFlag", sealFlag);
    map.put("education", mCurrentEducation);
    map.put("politicalAffiliation", mPoliticalAffiliation);

    RequestBody requestBody = getRequestBody2Json(map);

    addCompositeDisposable(RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().getApiService().comCompleteData(requestBody),
      new HttpResultSubscriber<String>() {
        @Override
        protected void _onNext(String response) {
          // On success the screen closes after sending event 1024. On error it stays open with its
          // selections intact, so the user can submit again.
          ProgressDialogUtil.getInstance().closeProgressDialog();
          showToast(R.string.toast_complete_data_success);
          sentEventByEventBus(1024);//发送提交资料成功通知
          finish();
        }

        @Override
        protected void _onError(String message) {
          ProgressDialogUtil.getInstance().closeProgressDialog();
          showToast(message);
        }
      }));
  }

  /**
   * 弹出选择框
   */
  private void showPickView(int selectedType, List<String> list) {
    // No picker until the labels have come back, so a row is always there to pick.
    if (list.isEmpty()) {
      return;
    }
    // title stays null for any other type and is shown as an empty string.
    String title = null;
    if (selectedType == SELECTED_TYPE_EDUCATION) {
      title = getString(R.string.title_choose_education);
    } else if (selectedType == SELECTED_TYPE_POLITICAL) {
      title = getString(R.string.title_choose_political);
    }
    // options1 is the picked row index. It indexes the name list and the matching bean list,
    // because both were filled in the same order.
    OptionsPickerView pickerView = new OptionsPickerBuilder(mContext, (options1, option2, options3, optional) -> {
      switch (selectedType) {
        case SELECTED_TYPE_EDUCATION:
          String education = educationList.get(options1).getValue();
          // A null value keeps the previous choice and text unchanged.
          if (education != null) {
            mCurrentEducation = education;
            LogUtil.d(TAG, "[选择的学历键值] education = " + mCurrentEducation);
            mTvEducation.setText(list.get(options1));
          }
          break;
        case SELECTED_TYPE_POLITICAL:
          String political = politicalList.get(options1).getValue();
          if (political != null) {
            mPoliticalAffiliation = political;
            LogUtil.d(TAG, "[政治面貌键值] political = " + mPoliticalAffiliation);
            mTvPolitical.setText(politicalNameList.get(options1));
          }
          break;
        default:
          break;
      }
    })
      .setCancelColor(ContextCompat.getColor(mContext, R.color.base_gray))
      .setSubmitColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
      .setTitleText(title == null ? "" : title)
      .setLineSpacingMultiplier(2.0f)
      .setContentTextSize(16)
      .build();
    pickerView.setPicker(list);
    pickerView.show();
  }

  /**
   * 底部弹出是否包含印章
   */
  private void showSimpleBottomSheetList() {
    // The item order sets the positions: "是" is 0 (sealFlag "1") and "否" is 1 (sealFlag "2"). Any
    // other position leaves sealFlag unchanged.
    QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(mContext);
    builder.setGravityCenter(true)
      .setAddCancelBtn(true)//是否添加取消按钮
      .setAllowDrag(false)//是否可以下拉
      .setNeedRightMark(false)
      .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
        dialog.dismiss();
        switch (position) {
          case 0:
            sealFlag = "1";
            mTvChapter.setText("是");
            break;
          case 1:
            sealFlag = "2";
            mTvChapter.setText("否");
            break;
          default:
            break;
        }
      })
      .addItem("是")
      .addItem("否")
      .build()
      .show();
  }

  /**
   * 获取补全资料填补的信息
   */
  private void getDataCompleteInfo() {
    // The response is only logged; none of the screen's fields are filled from it.
    ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);
    addCompositeDisposable(RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().getApiService().dataComplete(companyId),
      new HttpResultSubscriber<DateCompleteInfoBean>() {
        @Override
        protected void _onNext(DateCompleteInfoBean dateCompleteInfoBean) {
          ProgressDialogUtil.getInstance().closeProgressDialog();
          if (dateCompleteInfoBean == null) {
            return;
          }
          LogUtil.d(TAG, "[补全资料信息] = " + dateCompleteInfoBean.toString());
        }

        @Override
        protected void _onError(String message) {
          ProgressDialogUtil.getInstance().closeProgressDialog();
          showToast(message);
        }
      }));
  }

  /**
   * 经营范围返回
   */
  private void businessRangeReturnList(EventCenter eventCenter) {
    // Unchecked cast of the list that BusinessRangeActivity.save() posts under code 1023.
    ArrayList<BusinessRangeListBean.BusinessBean> beans = (ArrayList<BusinessRangeListBean.BusinessBean>) eventCenter.getData();
    businessBeans.clear();
    businessBeans.addAll(beans);
    // childrenBeans (and extra) is rebuilt from scratch on each return. A separate tag deletion
    // done earlier does not survive a new return.
    childrenBeans.clear();
    extra = null;
    LogUtil.d(TAG, "[选择的经营范围返回] = " + businessBeans.toString());
    for (int i = 0; i < businessBeans.size(); i++) {
      BusinessRangeListBean.BusinessBean businessBean = businessBeans.get(i);
      // The other bean adds a tag only when its extra text is non-empty. That text also becomes
      // the submitted extra, and a later other bean would overwrite it.
      if (businessBean.isOther()) {
        if (!ObjectUtils.isEmpty(businessBean.getExtra())) {
          extra = businessBean.getExtra();
          BusinessRangeListBean.BusinessBean.ChildrenBean childrenBean = new BusinessRangeListBean.BusinessBean.ChildrenBean();
          childrenBean.setName(businessBean.getExtra());
          childrenBean.setOther(true);
          childrenBeans.add(childrenBean);
        }
      } else {
        // Each chosen position indexes that bean's children. For example, positions {0, 2} add
        // children 0 and 2 as tags.
        Set<Integer> choosePositionList = businessBean.getChoosePositionList();
        if (choosePositionList != null) {
          for (int choosePos : choosePositionList) {
            childrenBeans.add(businessBean.getChildren().get(choosePos));
          }
        }
      }
    }
    // With nothing selected, the section is emptied and hidden.
    if (childrenBeans.size() > 0) {
      mLlBusinessRangeReturn.setVisibility(View.VISIBLE);
      // Holds every index from 0 to size-1, so all tags start out selected.
      Set<Integer> selectedList = new HashSet<>();
      for (int i = 0; i < childrenBeans.size(); i++) {
        selectedList.add(i);
      }
      LogUtil.d(TAG, "[已选的] = " + childrenBeans.toString());
      // The count shown is the number of tags, including the other tag.
      mTvBusinessRange.setText(String.format(getString(R.string.hint_choose_business_range), childrenBeans.size()));
      BusinessRangeTagAdapter businessRangeTagAdapter = new BusinessRangeTagAdapter(childrenBeans, mContext);
      businessRangeTagAdapter.setWithClose(true);
      businessRangeTagAdapter.setSelectedList(selectedList);
      tagFlowLayout.setAdapter(businessRangeTagAdapter);
      // Tapping a tag removes that range from childrenBeans (the "other" tag also clears extra).
      // The count text is refreshed, and the section is hidden once the list is empty.
      tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
        if (childrenBeans.remove(position).isOther()) {
          extra = null;
        }
        businessRangeTagAdapter.notifyDataChanged();
        mTvBusinessRange.setText(String.format(getString(R.string.hint_choose_business_range), childrenBeans.size()));
        if (childrenBeans.size() == 0) {
          mTvBusinessRange.setText("");
          mLlBusinessRangeReturn.setVisibility(View.GONE);
        }
        return false;
      });
    } else {
      mTvBusinessRange.setText("");
      mLlBusinessRangeReturn.setVisibility(View.GONE);
    }
  }
}
