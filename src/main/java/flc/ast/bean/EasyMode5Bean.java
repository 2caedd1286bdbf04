/*
 * A SelBean that carries one text label, contName, set at construction and replaceable through its
 * setter.
 */
package flc.ast.bean;

import stark.common.basic.bean.SelBean;

public class EasyMode5Bean extends SelBean {
    private String contName;

    public EasyMode5Bean(String text) {
        this.contName = text;
    }

    public String getContName() {
        return contName;
    }

    public void setContName(String contName) {
        this.contName = contName;
    }
}
