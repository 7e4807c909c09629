package com.quarolin.jianshuibao.push;

import cn.jpush.android.service.JCommonService;

/**
 * 自定义Service 继承自JCommonService
 */
public class PushService extends JCommonService {


}
