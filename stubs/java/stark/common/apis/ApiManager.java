// Stands in for the SDK's entry point to its web APIs; only the joke API is used by the app.
package stark.common.apis;

public final class ApiManager {
    private static final JokeApi JOKE_API = new JokeApi();

    private ApiManager() {
    }

    public static JokeApi jokeApi() {
        return JOKE_API;
    }
}
