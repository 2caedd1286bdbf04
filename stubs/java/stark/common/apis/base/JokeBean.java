// Stands in for the SDK's joke entry, as read from the joke list JSON.
package stark.common.apis.base;

public class JokeBean {
    private int id;
    private String content;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
