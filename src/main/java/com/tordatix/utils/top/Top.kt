@file:JvmName("Top")

package com.tordatix.utils.top

import android.content.res.Resources
import com.tordatix.utils.Utils

/** The application's resources, for code that has no context at hand. */
val resources: Resources
    @JvmName("resources") get() = Utils.app.resources

fun getResources(): Resources = Utils.app.resources
