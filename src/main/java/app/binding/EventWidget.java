/*
 * An action that reads the name parameter and passes it to every registered ChangeListener, in
 * list order.
 */
package app.binding;

import com.bytedance.adsdk.ugeno.g.OooO0OO_2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.spec.ViewSpec;

import app.listener.ChangeListener;

public class EventWidget extends BaseAction {

    public EventWidget(OooO0OO_2 widget, String s, ViewSpec.SpecOptions options) {
        super(widget, s, options);
    }

    /**
     * The copy-on-write list lets listeners be added or removed while dispatchName iterates,
     * without a ConcurrentModificationException.
     */
    public List<ChangeListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void execute() {
        // A missing or empty parameter map dispatches nothing.
        if (params == null || params.size() <= 0) {
            return;
        }
        dispatchName(params.get("name"));
    }


    public void dispatchName(String name) {
        for (ChangeListener listener : listeners) {
            listener.onChange(name);
        }
    }

}
