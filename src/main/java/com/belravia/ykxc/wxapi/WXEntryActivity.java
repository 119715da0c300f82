package com.belravia.ykxc.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 相当于类创建了一个别名
 */
public class WXEntryActivity extends WXCallbackActivity {
}
