/*
 * Pairs a named setting icon's two resource ids, normal and high, with a VIP flag.
 */
package com.tordatix.coin.dto

data class SettingIconDto(
    var normal: Int,
    var high: Int,
    var name: String,
    var isVip: Boolean,
)
