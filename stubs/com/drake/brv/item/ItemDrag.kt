// Stand-in for BRV's ItemDrag (com.drake.brv.item), which no registry serves: the flag IconDto sets.
package com.drake.brv.item

/** A model that can be dragged, in the ItemTouchHelper directions of itemOrientationDrag. */
interface ItemDrag {
    var itemOrientationDrag: Int
}
