// Stands in for the SDK's joke entry, as read from the joke list JSON.
package stark.common.apis.base;

public class JokeBean {
    private String content;

    public String getContent() {
        return content;
    }
}
