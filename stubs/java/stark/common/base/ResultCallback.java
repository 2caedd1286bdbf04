// Stands in for the SDK's untyped result callback; callers cast the data to the list they expect.
package stark.common.base;

public interface ResultCallback extends a<Object> {
}
