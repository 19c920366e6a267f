package com.tordatix.base.view.dto

/** A membership on sale: realPrice in cents, angleInfo the corner label. */
data class PriceDTO(
    val id: String = "",
    val memberName: String = "",
    val realPrice: Int = 0,
    val angleInfo: String = "",
    val isSelect: Boolean = false,
)
