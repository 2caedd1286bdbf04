// Stands in for the SDK's generic result callback (the SDK's one-letter name is kept).
package stark.common.base;

import androidx.annotation.Nullable;

public interface a<T> {
    void onResult(boolean success, String msg, @Nullable T data);
}
