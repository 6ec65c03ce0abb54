package com.prireria.food.base;

/**
 *  付款需要的数据
 */

public class AlipayConfig {

    // 合作身份者id
    public static final String PARTNER = "";
    // 商户的私钥
    public static final String RSA_PRIVATE = "";
    // 收款支付宝账号
    public static final String SELLER = "";
    //支付宝公钥
    public static final String RSA_PUBLIC = "";
}
