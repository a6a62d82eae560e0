/*
 * Every text field defaults to an empty string and sex to 0, so no field is ever null.
 */
package com.garrilix.common.bean.tx

/** A WeChat user's profile. */
class WechatBean {
    var openid: String = ""
    var unionid: String = ""
    var nickname: String = ""
    var headimgurl: String = ""
    var province: String = ""
    var city: String = ""
    var sex: Int = 0
}
