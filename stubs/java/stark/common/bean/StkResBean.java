// Stands in for the SDK's image resource entry, as read from the resource list JSON.
package stark.common.bean;

public class StkResBean {
    private String thumbUrl;

    public String getThumbUrl() {
        return thumbUrl;
    }
}
