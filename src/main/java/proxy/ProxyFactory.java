/*
 * Builds java.lang.reflect.Proxy instances backed by InterceptingHandler, defined in the target's
 * class loader. The result is cast unchecked to whatever T the caller assigns it to.
 */
package proxy;

import java.lang.reflect.Proxy;

public class ProxyFactory
{
    public static <T> T createWithFlags(Object target, Class<?> proxyInterface, Interceptor2 interceptor,
        boolean useWeakReference, boolean asyncDispatch)
    {
        return newProxy(target, new Class<?>[] { proxyInterface }, interceptor, useWeakReference, asyncDispatch);
    }

    public static <T> T create(Object target, Class<?> proxyInterface, Interceptor2 interceptor)
    {
        // Uses a strong reference and synchronous dispatch, so return values reach the caller.
        return createWithFlags(target, proxyInterface, interceptor, false, false);
    }

    public static <T> T newProxy(Object target, Class<?>[] interfaces, Interceptor2 interceptor,
        boolean useWeakReference, boolean asyncDispatch)
    {
        @SuppressWarnings(value = "unchecked")
        T t = (T) Proxy.newProxyInstance(
            target.getClass().getClassLoader(),
            interfaces,
            new InterceptingHandler(target, interceptor, useWeakReference, asyncDispatch));
        return t;
    }

    public static  <T> T createFromInterfaces(Object target)
    {
        // getInterfaces lists only interfaces the target's own class declares, not those of its
        // superclasses. Dispatch is asynchronous, so every call returns null or zero at once and
        // runs later on the main thread.
        return createWithInterfaces(target, target.getClass().getInterfaces(), null);
    }

    public static <T> T createWithInterfaces(Object target,
        Class<?>[] interfaces, Interceptor2 interceptor)
    {
        return newProxy(target, interfaces, interceptor, false, true);
    }

}
