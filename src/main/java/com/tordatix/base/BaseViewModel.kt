package com.tordatix.base

import androidx.lifecycle.ViewModel

/** The view models of the app's screens. */
open class BaseViewModel : ViewModel()
