/*
 * A view model that adds no state or behaviour to BaseViewModel.
 */
package com.tordatix.coin.vm

import com.tordatix.base.BaseViewModel

class MainVM : BaseViewModel()
