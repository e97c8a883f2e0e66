/*
 * Contract for transforming a value, optionally with an ApplicationInfo context.
 */
package app.savedstate;

public interface ValueInterceptor {

    Object intercept(Object value);

    Object interceptWith(ApplicationInfo ctx, Object value);
}
