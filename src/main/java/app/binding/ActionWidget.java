/*
 * An action that, when executed, asks its widget for a binder and, only if one is returned, hands
 * it the widget, action type and options.
 */
package app.binding;

import com.bytedance.adsdk.ugeno.g.OooO0OO_2;

import app.spec.ViewSpec;

import app.widget.WidgetBinder;

public class ActionWidget extends BaseAction {


    public WidgetBinder binder;

    public ActionWidget(OooO0OO_2 widget, String s, ViewSpec.SpecOptions options) {
        super(widget, s, options);
    }

    @Override
    public void execute() {
        binder = widget.l();
        if (binder != null) {
            binder.bind(widget,actionType,options);
        }

    }

}
