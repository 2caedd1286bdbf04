package flc.ast.bean;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.SelBean;

/**
 * A named category of entries for the wheel games; the selected one is what the wheel shows.
 * ClassifyManager stores it as JSON.
 */
public class ClassifyBean extends SelBean {
    private String classifyName;
    private List<String> classifyList;

    public ClassifyBean(String classifyName, List<String> classifyList) {
        this.classifyName = classifyName;
        // Its own copy: the dialogs refill one shared list for every save.
        this.classifyList = new ArrayList<>(classifyList);
    }

    public String getClassifyName() {
        return classifyName;
    }

    public List<String> getClassifyList() {
        return classifyList;
    }
}
