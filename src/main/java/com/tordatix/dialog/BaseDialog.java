/*
 * Builds and shows a plain Dialog from a stored configuration. The setters only record values.
 * show inflates the layout, creates a new Dialog, applies the cancel flags and clips the root to
 * the corner radius. It then hands the binding and the dialog to the action, styles the window,
 * shows the dialog and sets its width. Each show creates a fresh dialog and binding, and dismiss
 * acts on the last one shown.
 */
package com.tordatix.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.tordatix.databinding.view.ViewBindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A dialog over a data-binding layout, set up by bindDialog { } or bottomDialog { }; the action
 * receives the layout's binding and the dialog once it is built.
 */
public class BaseDialog<B extends ViewDataBinding> {
    private boolean canceledOnBackPressed = true;
    private boolean canceledOnTouchOutside = true;
    /**
     * The fraction of the screen width the dialog takes; 1 fills the width.
     */
    private float widthScale = 0.8f;
    /**
     * In dp, scaled by the screen density when clipping; 0 leaves the corners square.
     */
    private float radius = 0f;
    private float dimAmount = 0.5f;
    private int gravity = Gravity.CENTER;
    /**
     * The layout resource id that show inflates; it must be set before show.
     */
    private int layout;
    private Function2<B, Dialog, Unit> action;
    private Dialog dialog;

    public boolean getCanceledOnBackPressed() {
        return canceledOnBackPressed;
    }

    public void setCanceledOnBackPressed(boolean canceledOnBackPressed) {
        this.canceledOnBackPressed = canceledOnBackPressed;
    }

    public boolean getCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public float getWidthScale() {
        return widthScale;
    }

    public void setWidthScale(float widthScale) {
        this.widthScale = widthScale;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getDimAmount() {
        return dimAmount;
    }

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public Function2<B, Dialog, Unit> getAction() {
        return action;
    }

    public void setAction(Function2<B, Dialog, Unit> action) {
        this.action = action;
    }

    public Dialog show(FragmentActivity activity) {
        B binding = DataBindingUtil.inflate(activity.getLayoutInflater(), layout, null, false);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(canceledOnBackPressed);
        // The framework's setCanceledOnTouchOutside(true) also makes the dialog cancelable, so
        // back is blocked only when both flags are false.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        ViewBindingAdapter.radius(binding.getRoot(), radius);
        // The action runs before the window is styled and before the dialog is shown, so it can
        // set texts and listeners; the dialog it receives is not on screen yet.
        if (action != null) {
            action.invoke(binding, dialog);
        }
        Window window = dialog.getWindow();
        // A transparent window background lets the layout's own shape and the corner clipping show
        // instead of the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setDimAmount(dimAmount);
        window.setGravity(gravity);
        dialog.show();
        // For example, widthScale 0.8 on a screen 1080 px wide gives 864 px; the height follows
        // the content.
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * widthScale);
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Does nothing before the first show.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
