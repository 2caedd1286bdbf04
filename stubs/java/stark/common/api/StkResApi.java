// Stands in for the SDK's resource API client (tagged image lists).
package stark.common.api;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stark.common.base.a;
import stark.common.bean.StkResBean;

public final class StkResApi {
    private StkResApi() {
    }

    /** Query parameters for one page; pages are 0-based. */
    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        return params;
    }

    /**
     * Fetches one page of a tag's images. {@code owner} and {@code cache} are ignored: no caller
     * needs the answer dropped or cached.
     */
    public static void getTagResourceList(@Nullable LifecycleOwner owner, String url,
            Map<String, String> params, boolean cache, a<? super List<StkResBean>> callback) {
        ApiCall.getList(url, params, StkResBean.class, callback);
    }
}
