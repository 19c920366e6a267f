/*
 * Holds one list entry: the JSON used to fill its widget template, and the type that WidgetAdapter
 * uses as the view type to pick that template.
 */
package app.exposure;

import org.json.JSONObject;

/**
 * 列表的Item数据模型
 */
public class ItemData {
    public JSONObject json;
    public int type;

    public ItemData() {}

    public JSONObject getJson() {
        return json;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }

    public int getType() {
        return type;
    }

    public ItemData(JSONObject json, int type) {
        this.json = json;
        this.type = type;
    }
}
