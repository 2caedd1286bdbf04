package stark.common.basic.collect;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the in-house SDK's collection store: a list kept as Gson JSON in
 * SharedPreferences (file getSpName(), key getKey()), loaded once and written back on every
 * change.
 */
public abstract class BaseCollectManager<T> {

    private final Gson mGson = new Gson();
    private List<T> mList;

    public abstract String getSpName();

    public abstract String getKey();

    public abstract Type getListType();

    /** Returns a new list holding the stored items. */
    public List<T> getCollectList() {
        return new ArrayList<>(getList());
    }

    public void add(T item) {
        getList().add(item);
        save();
    }

    public void del(T item) {
        getList().remove(item);
        save();
    }

    public void delAll() {
        getList().clear();
        save();
    }

    private List<T> getList() {
        if (mList == null) {
            String json = getSp().getString(getKey(), null);
            mList = json == null ? new ArrayList<>() : mGson.fromJson(json, getListType());
        }
        return mList;
    }

    private void save() {
        getSp().edit().putString(getKey(), mGson.toJson(mList, getListType())).apply();
    }

    private SharedPreferences getSp() {
        return Utils.getApp().getSharedPreferences(getSpName(), Context.MODE_PRIVATE);
    }
}
