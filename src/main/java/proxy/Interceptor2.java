/*
 * Decides per proxied call whether to skip it; true skips.
 */
package proxy;

import java.lang.reflect.Method;

public interface Interceptor2
{
    boolean intercept(Object proxy, Method method, Object[] args);
}
