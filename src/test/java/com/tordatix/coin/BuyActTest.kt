/*
 * Drives BuyAct against the started backend. It checks the price list the backend fills into its
 * RecyclerView, and the selection colour and member id that follow a clicked row. It also checks
 * the two pay-type switches and the agreement link. When nobody is signed in, the buy button first
 * leads through LoginAct; once a user is signed in, it goes to the payment, whose result follows
 * PayStandIn.paid. Helpers reach the price rows through data binding and compare colours and image
 * resources through Robolectric shadows.
 */
package com.tordatix.coin

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.tordatix.backend.BackendStub
import com.tordatix.base.utils.LoginUtil
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.coin.databinding.ActBuyBindingImpl
import com.tordatix.coin.databinding.ItemPriceBinding
import com.tordatix.coin.ui.act.BuyAct
import com.tordatix.login.LoginAct
import com.tordatix.pay.PayStandIn
import com.tordatix.utils.WebAct
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** BuyAct's price list, pay type, buy (login first, then the payment) and member agreement. */
@RunWith(RobolectricTestRunner::class)
class BuyActTest {
    /**
     * app is a getter, so each use reads the application Robolectric made for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestSupport.reset()
        TestSupport.startBackend()
    }

    /** Opens BuyAct and waits for the backend's prices to show. */
    private fun openBuy(): BuyAct {
        val act = Robolectric.buildActivity(BuyAct::class.java).setup().get()
        // The prices arrive asynchronously, so the first laid-out row marks the point where the
        // list can be checked.
        TestSupport.waitFor { act.binding.priceRecyclerView.childCount > 0 }
        return act
    }

    /**
     * buyButton and agreementText are read through the generated ActBuyBindingImpl, while the
     * other views are read through binding directly.
     */
    private fun BuyAct.views() = binding as ActBuyBindingImpl

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so this helper
     * needs the row on screen; all three rows are on screen in these tests.
     */
    private fun BuyAct.row(position: Int): ItemPriceBinding =
        DataBindingUtil.getBinding(binding.priceRecyclerView.findViewHolderForAdapterPosition(position)!!.itemView)!!

    /**
     * This reads the default colour of the row background's GradientDrawable, and that colour is
     * what marks the selected row.
     */
    private fun ItemPriceBinding.stroke() = (root.background as GradientDrawable).color!!.defaultColor

    /**
     * createdFromResId gives the resource a drawable was loaded from, so icons are compared by
     * resource id.
     */
    private fun ImageView.resId() = shadowOf(drawable).createdFromResId

    private fun click(view: View) {
        view.performClick()
        // Idling 100 ms lets the work the click posted run before the test checks anything.
        TestSupport.idle(100)
    }

    @Test
    fun loggedOutBuyerLogsInThenPays() {
        val act = openBuy()
        // With no user signed in, the first buy click opens LoginAct instead of paying.
        click(act.views().buyButton)
        val login = shadowOf(app).nextStartedActivity
        assertEquals(LoginAct::class.java.name, login.component!!.className)
        val account = "wx_buyer"
        // The VIP type is set before sign-in, so the user info fetched after the purchase reports
        // type 1.
        BackendStub.setVip(account, 1, "2099-12-31")
        val loginAct = Robolectric.buildActivity(LoginAct::class.java, login).setup().get()
        val form = loginAct.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (form.getChildAt(0) as EditText).setText(account)
        form.getChildAt(1).performClick()
        TestSupport.waitFor { loginAct.isFinishing }
        // exit clears vipType, so the 1 asserted at the end can only come from the fetch the
        // purchase makes.
        CommonUserVM.exit() // the purchase has to fetch the user info again

        // With paid set, the payment succeeds, BuyAct finishes and the success toast shows.
        PayStandIn.paid = true
        click(act.views().buyButton)
        TestSupport.waitFor { act.isFinishing }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        assertEquals(1, CommonUserVM.vipType.value)
    }

    @Test
    fun pricesShowAndTheClickedOneIsSelected() {
        val act = openBuy()
        assertEquals(3, act.binding.priceRecyclerView.adapter!!.itemCount)
        // The rows follow the backend's order, and each price is shown as a decimal number, such
        // as "68.0".
        assertEquals(listOf("68.0", "38.0", "12.0"), (0..2).map { act.row(it).valueText.text.toString() })
        // "限时特惠" shows; "" and " " hide the title.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), (0..2).map { act.row(it).titleText.visibility })
        val selected = Color.parseColor("#202025")
        val plain = Color.parseColor("#28282E")
        // Only the first row starts selected, and clicking a row moves the selected colour to it.
        assertEquals(listOf(selected, plain, plain), (0..2).map { act.row(it).stroke() })
        // The member id follows the selected row: row 0 gives "1", and row 1 gives "2" after the
        // click.
        assertEquals("1", act.binding.ryPriceVM!!.appMemberId)

        click(act.row(1).root)
        assertEquals(listOf(plain, selected, plain), (0..2).map { act.row(it).stroke() })
        assertEquals("2", act.binding.ryPriceVM!!.appMemberId)
    }

    @Test
    fun payTypeSwitchesAndAnUnpaidPaymentFails() {
        val checked = R.mipmap.svg_rect_check_icon
        val unchecked = R.mipmap.shape_rect_checked_icon
        val act = openBuy()
        // Pay type 0 starts active: the first icon shows the checked resource and the second the
        // unchecked one.
        assertEquals(listOf(checked, unchecked), listOf(act.binding.checkIconView.resId(), act.binding.rectCheckIconView.resId()))
        click(act.binding.typeTwoLayout)
        // Tapping the second layout sets buyType to 1 and swaps the two icons.
        assertEquals(1, act.viewModel.buyType.value)
        assertEquals(listOf(unchecked, checked), listOf(act.binding.checkIconView.resId(), act.binding.rectCheckIconView.resId()))

        // This signs in directly through LoginUtil.active and skips LoginAct, so the buy click
        // goes straight to payment.
        MainScope().launch { LoginUtil.active("wx_unpaid") }
        TestSupport.waitFor { CommonUserVM.userId.value!!.isNotEmpty() }
        click(act.views().buyButton)
        // Here PayStandIn.paid is left unset, so the payment fails, a failure toast shows and
        // BuyAct stays open.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        assertFalse(act.isFinishing)

        click(act.binding.typeOneLayout)
        assertEquals(listOf(checked, unchecked), listOf(act.binding.checkIconView.resId(), act.binding.rectCheckIconView.resId()))
    }

    @Test
    fun memberAgreementOpensTheWebScreen() {
        val act = openBuy()
        click(act.views().agreementText)
        val web = shadowOf(app).nextStartedActivity
        assertEquals(WebAct::class.java.name, web.component!!.className)
        // The agreement address reaches WebAct as the string extra under WebAct.KEY_URL.
        assertEquals("http://app-web.example/web/app/member.html", web.getStringExtra(WebAct.KEY_URL))
    }
}
