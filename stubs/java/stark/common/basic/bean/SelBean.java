package stark.common.basic.bean;

/** Stand-in for the in-house SDK's selectable bean: a selected flag that Gson stores. */
public class SelBean {

    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
