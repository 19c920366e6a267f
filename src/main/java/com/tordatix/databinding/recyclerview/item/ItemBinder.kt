package com.tordatix.databinding.recyclerview.item

/** Which data-binding layout a list's rows use, and the variable id the row's item is set under. */
class ItemBinder(val layoutId: Int, val variableId: Int)
