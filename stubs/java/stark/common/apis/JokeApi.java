// Stands in for the SDK's joke API client.
package stark.common.apis;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import stark.common.api.ApiCall;
import stark.common.api.StkResApi;
import stark.common.apis.base.JokeBean;
import stark.common.base.a;

public class JokeApi {
    /**
     * Made-up default; it does not resolve here. When the stk.api.base property is set,
     * ApiCall swaps this host for that base, giving {@code <stk.api.base>/api/joke/getNewestJoke}.
     */
    private static final String NEWEST_JOKE_URL = "http://joke.example/api/joke/getNewestJoke";

    JokeApi() {
    }

    /** {@code owner} is ignored: no caller needs the answer dropped once it is destroyed. */
    public void getNewestJoke(@Nullable LifecycleOwner owner, int page, int pageSize,
            a<? super List<JokeBean>> callback) {
        ApiCall.getList(NEWEST_JOKE_URL, StkResApi.createParamMap(page, pageSize),
                JokeBean.class, callback);
    }
}
