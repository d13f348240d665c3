/*
 * Backs a dynamic proxy. Each call on the proxy goes through an optional interceptor and is then
 * forwarded to the real target, either at once or posted as a MethodCall to the main thread's
 * looper. The target can be held through a WeakReference so the proxy does not keep it alive.
 * Skipped, posted or failed calls make the proxy return null or a primitive zero.
 */
package proxy;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import app.bluetooth3.BluetoothLog;

public class InterceptingHandler implements InvocationHandler, Interceptor2, Handler.Callback
{
    public Object target;

    public Interceptor2 interceptor;

    public boolean useWeakReference;

    public boolean asyncDispatch;

    public Handler handler;

    /**
     * useWeakReference is assigned before wrapTarget runs, because wrapTarget reads it to decide
     * whether to wrap.
     */
    public InterceptingHandler(Object target, Interceptor2 interceptor, boolean useWeakReference,
        boolean asyncDispatch)
    {
        this.useWeakReference = useWeakReference;
        this.interceptor = interceptor;
        this.asyncDispatch = asyncDispatch;
        this.target = wrapTarget(target);
        this.handler = new Handler(Looper.getMainLooper(), this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
    {
        // With a weak reference this is null once the target has been collected. The reflective
        // call then fails inside MethodCall, is logged, and the proxy returns the default value.
        Object real = getTarget();
        // The interceptor receives the real target, not the proxy. Returning true skips the call,
        // and the proxy returns null, or zero/false for a primitive return type.
        if (!intercept(real, method, args))
        {
            MethodCall call = new MethodCall(real, method, args);
            Object result = asyncDispatch ? postCall(call) : callDirect(call);
            return result != null ? result : defaultFor(method.getReturnType());
        }
        return defaultFor(method.getReturnType());
    }

    /**
     * Proxy code cannot unbox null for a primitive return type, so each primitive gets its zero.
     * For example, a skipped call to a method returning int yields 0, while void and object types
     * yield null.
     */
    private static Object defaultFor(Class<?> type)
    {
        if (type == boolean.class) return false;
        if (type == char.class) return '\0';
        if (type == byte.class) return (byte) 0;
        if (type == short.class) return (short) 0;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        return null;
    }

    /**
     * An exception thrown by the interceptor is logged and counts as false, so the call still goes
     * to the target.
     */
    @Override
    public boolean intercept(Object proxy, Method method, Object[] args)
    {
        if (interceptor != null)
        {
            try
            {
                return interceptor.intercept(proxy, method, args);
            }
            catch (Exception e)
            {
                BluetoothLog.logThrowable(e);
            }
        }
        return false;
    }

    public final Object wrapTarget(Object target)
    {
        return useWeakReference ? new WeakReference<Object>(target) : target;
    }

    public final Object postCall(MethodCall call)
    {
        // The call runs later on the main thread, so no return value is available here
        handler.obtainMessage(0, call).sendToTarget();
        return null;
    }

    public final Object getTarget()
    {
        return useWeakReference ? ((WeakReference<?>) target).get() : target;
    }

    public final Object callDirect(MethodCall call)
    {
        try
        {
            return call.call();
        }
        catch (Throwable t)
        {
        }
        return null;
    }

    /**
     * Runs the posted call on the main looper. Its result is dropped, and returning true marks the
     * message as handled.
     */
    @Override
    public boolean handleMessage(Message msg)
    {
        MethodCall.callOf(msg.obj);
        return true;
    }

}
