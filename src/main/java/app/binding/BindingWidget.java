/*
 * Copies this action's parameters onto a widget, then calls im() on that widget. With no id
 * parameter, the target is the action's own widget. Otherwise the target is found by that id on
 * the widget returned from widget.c(widget).
 */
package app.binding;

import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.g.OooO0OO_2;

import app.spec.ViewSpec;

/**
 *  绑定其他widget的属性
 */
public class BindingWidget extends BaseAction {
    public BindingWidget(OooO0OO_2 widget, String s, ViewSpec.SpecOptions options) {
        super(widget, s, options);
    }

    @Override
    public void execute() {
        // A missing or empty parameter map copies nothing and touches no widget.
        if (params == null || params.size() <= 0) {
            return;
        }
        String id = params.get("id");
        if (TextUtils.isEmpty(id)) {
           copyParams(widget);
        } else {
            OooO0OO_2 parentWidget = widget.c(widget);
            if (parentWidget == null) {
                return;
            }
            OooO0OO_2 binding = parentWidget.g(id);
            copyParams(binding);
        }
    }

    public final void copyParams(OooO0OO_2 binding) {
        if (binding == null) {
            return;
        }
        for (String key : params.keySet()) {
            // The id key only selects the target, so it is never copied; empty keys are skipped as
            // well.
            if (TextUtils.isEmpty(key)||TextUtils.equals(key,"id")) {
                continue;
            }
            binding.b(key, params.get(key));
        }
        // im() runs once after all keys are set, even when every key was skipped.
        binding.im();
    }

}
