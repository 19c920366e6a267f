package com.tordatix.base.view.dto

/** A feedback type: its text and its code. */
data class FeedDto(val desc: String, val type: Int)
