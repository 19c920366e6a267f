// Stand-in for the WeChat and Alipay payment services, which can't be had here: a payment answers
// unpaid. Only test code sets paid.
package com.tordatix.pay

object PayStandIn {
    var paid = false

    fun pay(success: () -> Unit, fail: () -> Unit) {
        if (paid) success() else fail()
    }
}
