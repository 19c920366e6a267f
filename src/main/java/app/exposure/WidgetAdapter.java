/*
 * Adapts a list of ItemData to the list view. Each view type maps to a template that
 * WidgetRenderer inflates into a widget tree. On bind, the item's JSON is applied to every node,
 * and leaf properties are resolved through TemplateEngine. Holders implement Holder so
 * ExposureHelper can activate and deactivate them, which forwards to the ExposureListener. Binds
 * with a payload that matches the stored payload go to the ItemUpdater instead of rebinding.
 */
package app.exposure;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.g.OooO00o_2;
import com.bytedance.adsdk.ugeno.g.OooO0OO_2;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.template.TemplateEngine;

import app.widget.EventSink;
import app.widget.RootWidget;
import app.widget.Templates;
import app.widget.WidgetBinder;
import app.widget.WidgetRenderer;

import org.json.JSONObject;

public class WidgetAdapter extends RecyclerView.b<RecyclerView.xc> {
    public List<ItemData> items;
    public Map<Integer, Templates.Template> templates;
    public Context context;
    public ItemUpdater updater;
    public Payload payloadListener;
    public Object payload;
    public ExposureListener listener;
    public EventSink holderListener;
    public RootWidget parentWidget;
    public WidgetBinder tracker;

    /**
     * Makes binding report onActive for position 0 only on the first bind of that position by this
     * adapter.
     */
    public boolean firstBind = true;

    public WidgetAdapter(Context context) {
        this.context = context;

    }

    public void setParentWidget(RootWidget widget) {
        this.parentWidget = widget;
    }

    /**
     * Walks the widget tree depth first. An OooO00o_2 node, which exposes a child list, receives
     * parentWidget and tracker, is refreshed with im(), and then has its children visited. Every
     * other node has each property value resolved against the item JSON and set back on it; each
     * resolved value is also handed to the parent's callback when one exists.
     */
    public void fillWidget(Context context, JSONObject json, OooO0OO_2 widget) {
        if (widget == null) {
            return;
        }
        if (widget instanceof OooO00o_2) {
            widget.b(parentWidget);
            widget.b(tracker);
            widget.c(true);
            widget.im();
            List<OooO0OO_2> children = ((OooO00o_2) widget).c();
            if (children != null && children.size() > 0) {
                for (OooO0OO_2 child : children) {
                    fillWidget(context, json, child);
                }
            }
        } else {
            JSONObject props = widget.t();
            Iterator<String> iterator = props.keys();
            OooO00o_2 parent = widget.uw();
            OooO00o_2.OooO00o_3 callback = null;
            if (parent != null) {
                callback = parent.b();
            }
            // parentWidget and tracker are passed again for each key, so a leaf with no properties
            // gets neither.
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = TemplateEngine.resolve(props.optString(key), json);
                widget.b(key, value);
                widget.b(parentWidget);
                widget.b(tracker);
                if (callback != null) {
                    callback.b(context, key, value);
                }

            }
            widget.c(true);
            widget.im();
        }
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public void setTemplates(Map<Integer, Templates.Template> templates) {
        this.templates = templates;
    }

    public void setUpdater(ItemUpdater updater) {
        this.updater = updater;
    }

    public void setPayloadListener(Payload listener) {
        this.payloadListener = listener;
    }

    public void setListener(ExposureListener listener) {
        this.listener = listener;
    }

    public void setHolderListener(EventSink listener) {
        this.holderListener = listener;
    }


    public void setTracker(WidgetBinder binder) {
        this.tracker = binder;
    }

    /**
     * Passes the whole item JSON to every node, parents before their children.
     */
    public void applyJson(JSONObject json, OooO0OO_2 widget) {
        if (widget == null) {
            return;
        }
        if (widget instanceof OooO00o_2) {
            widget.b(json);
            List<OooO0OO_2> children = ((OooO00o_2) widget).c();
            if (children != null && children.size() > 0) {
                for (OooO0OO_2 child : children) {
                    applyJson(json, child);
                }
            }
        } else {
            widget.b(json);
        }
    }

    /**
     * Appends without any change notification from this method; a null list is created on first
     * use.
     */
    public void addItems(List<ItemData> itemData) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(itemData);
    }

    @Override
    public RecyclerView.xc b(ViewGroup viewGroup, int viewType) {
        // A viewType with no template passes null to inflate. When inflate yields null, an
        // EmptyHolder with a blank view is returned, and binding skips it.
        Templates.Template template = templates.get(viewType);
        WidgetRenderer delegate = new WidgetRenderer(context);
        OooO0OO_2<View> widget = delegate.inflate(template);
        delegate.setRoot(widget);
        if (widget != null) {
            widget.b(new ViewGroup.LayoutParams(widget.rm(),widget.xz()));
            View view = widget.rl();
            WidgetHolder holder = new WidgetHolder(view);
            holder.setWidget(widget);
            holder.setDelegate(delegate);
            return holder;
        } else {
            return new EmptyHolder(new View(context));
        }

    }

    @Override
    public int b(int position) {
        // Each item's type is used as the view type, so it must be a key in templates.
        return (items.get(position)).getType();
    }

    @Override
    public void b(RecyclerView.xc viewHolder, int position, List<Object> payloads) {
        // Without payloads this is a full bind. With payloads, each one whose string form equals
        // the stored payload's calls the updater once, so duplicates call it more than once and
        // payloads that don't match do nothing.
        if (payloads == null || payloads.isEmpty()) {
            b(viewHolder, position);
        } else {
            for (Object payload : payloads) {
                if (payload == null || this.payload == null) {
                    continue;
                }
                if (TextUtils.equals(payload.toString(), this.payload.toString())) {
                    if (updater != null)
                        updater.update(viewHolder,position);
                }
            }
        }
    }

    @Override
    public void b(RecyclerView.xc viewHolder, int position) {
        if (viewHolder == null) {
            return;
        }
        ItemData data = items.get(position);
        if (data != null) {
            if (viewHolder instanceof WidgetHolder) {
                JSONObject json = data.getJson();
                ((WidgetHolder)viewHolder).widget.b(new ViewGroup.LayoutParams(((WidgetHolder)viewHolder).widget.rm(),
                        ((WidgetHolder)viewHolder).widget.xz()));
                // applyJson runs before fillWidget, so every node holds the item JSON before its
                // properties are resolved and refreshed.
                applyJson(json, ((WidgetHolder)viewHolder).getWidget());
                fillWidget(context, json, ((WidgetHolder)viewHolder).getWidget());
                // Position 0 reports onActive directly on its first bind, before any settled
                // scroll makes ExposureHelper choose an item.
                if (position == 0 && listener != null) {
                    if (firstBind) {
                        firstBind = false;
                        listener.onActive(((WidgetHolder)viewHolder).widget);
                    }
                }

            } 
        }
    }

    @Override
    public int b() {
        // A null items list counts as empty, so the list can attach before addItems is called.
        return items == null ? 0 : items.size();
    }


    public interface Payload {
    }

    public interface ItemUpdater {
        void update(RecyclerView.xc holder, int position);
    }

    public class EmptyHolder extends RecyclerView.xc {

        public EmptyHolder(View view) {
            super(view);
        }

    }

    /**
     * ExposureHelper measures the view from getView for visibility and centre distance.
     */
    public interface Holder {
        void deactivate();
        void activate();
        View getView();
    }
    public class WidgetHolder extends RecyclerView.xc implements Holder{

        public OooO0OO_2 widget;
        public WidgetRenderer delegate;

        public WidgetHolder(View view) {
            super(view);

        }

        public void setWidget(OooO0OO_2 widget) {
            this.widget = widget;
        }

        public void setDelegate(WidgetRenderer delegate) {
            this.delegate = delegate;
        }

        public OooO0OO_2 getWidget() {
            return widget;
        }

        /**
         * ExposureHelper calls activate on the chosen item and deactivate on the item it
         * replaces.
         */
        @Override
        public void deactivate() {
            if (getListener(WidgetAdapter.this) != null) {
                getListener(WidgetAdapter.this).onInactive(widget);
            }
        }

        @Override
        public void activate() {
            if (getListener(WidgetAdapter.this) != null) {
                getListener(WidgetAdapter.this).onActive(widget);
            }
        }

        @Override
        public View getView() {
            return widget.rl();
        }

    }

    /**
     * Static accessor that the inner holder uses for the adapter's listener; it may be null, so
     * callers check it first.
     */
    public static ExposureListener getListener(WidgetAdapter adapter) {
        return adapter.listener;
    }
}
