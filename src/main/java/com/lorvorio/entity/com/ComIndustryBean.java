package com.lorvorio.entity.com;

import com.lorvorio.entity.common.CommonLabelBean;

/**
 * 行业：label 行业名称，value 行业id
 */
public class ComIndustryBean extends CommonLabelBean {
}
