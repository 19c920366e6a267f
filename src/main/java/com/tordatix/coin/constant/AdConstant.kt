/*
 * Holds one compile-time string constant, read without an instance.
 */
package com.tordatix.coin.constant

/**
 * 广告加载参数
 */
class AdConstant {
    /**
     * Reached as AdConstant.AD_INSERT; const inlines the value.
     */
    companion object {
        /*插屏广告*/
        const val AD_INSERT = "ad_insert"
    }
}
