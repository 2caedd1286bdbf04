// Stands in for the SDK's image resource entry, as read from the resource list JSON.
package stark.common.bean;

public class StkResBean {
    private String id;
    private String name;
    private String url;
    private String thumbUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
