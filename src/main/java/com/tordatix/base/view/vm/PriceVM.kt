package com.tordatix.base.view.vm

import androidx.lifecycle.viewModelScope
import com.tordatix.base.utils.addCommonHeaders
import com.tordatix.base.view.dto.PriceDTO
import com.tordatix.base.view.response.BaseResponse
import com.tordatix.http.HttpUtils
import com.tordatix.log.KLog
import com.tordatix.viewmodel.SingleRecyclerViewModel
import kotlinx.coroutines.launch

/**
 * The memberships on sale, loaded from the backend; the first is selected until a row is clicked.
 * appMemberId is the id of the selected one.
 */
abstract class PriceVM : SingleRecyclerViewModel<PriceDTO>() {
    var appMemberId = ""

    abstract fun setLayoutId(): Int

    abstract fun setVariableId(): Int

    override fun layoutId() = setLayoutId()

    override fun variableId() = setVariableId()

    /** Gets the loaded list first; returning false leaves showing it to PriceVM. */
    open fun onCustomDiffUpdate(list: ArrayList<PriceDTO>): Boolean = false

    override fun diffItemHolder(oldItem: PriceDTO, newItem: PriceDTO) = oldItem.id == newItem.id

    override val itemClick: (PriceDTO, Int) -> Unit = { item, _ -> select(data.value.orEmpty(), item.id) }

    private fun select(list: List<PriceDTO>, id: String) {
        appMemberId = id
        val selected = ArrayList(list.map { it.copy(isSelect = it.id == id) })
        if (!onCustomDiffUpdate(selected)) {
            diffUpdateData(selected)
        }
    }

    init {
        viewModelScope.launch {
            runCatching {
                HttpUtils.get("pay/app/member/list").addCommonHeaders().asResponse<BaseResponse<List<PriceDTO>>>()
            }.onSuccess {
                val list = it.result.orEmpty()
                select(list, list.firstOrNull()?.id ?: "")
            }.onFailure {
                KLog.e("获取价格失败:$it")
            }
        }
    }
}
