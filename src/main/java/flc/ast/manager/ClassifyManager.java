/*
 * Persists a list of ClassifyBean through BaseCollectManager, under the store name and key
 * returned here. A Gson TypeToken describes the element type for reading the list back.
 */
package flc.ast.manager;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import flc.ast.bean.ClassifyBean;

import java.lang.reflect.Type;
import java.util.List;

import stark.common.basic.collect.BaseCollectManager;

public class ClassifyManager extends BaseCollectManager<ClassifyBean> {
    public static ClassifyManager instance;

    public static ClassifyManager getInstance(){
        if (instance==null){
            instance=new ClassifyManager();
        }
        return instance;
    }


    @Override
    public String getSpName() {
        return "classify";
    }

    @NonNull
    @Override
    public String getKey() {
        return "bean";
    }

    @NonNull
    @Override
    public Type getListType() {
        // The anonymous TypeToken subclass keeps the full generic type List<ClassifyBean>, which
        // List.class alone would lose.
        return new TypeToken<List<ClassifyBean>>(){}.getType();
    }
}
