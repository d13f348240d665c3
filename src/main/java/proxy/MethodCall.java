/*
 * Holds a target, method and arguments so a reflective call can run now or later from a Handler
 * message. Any throwable is logged and becomes null, so null can mean either result or failure.
 */
package proxy;

import app.bluetooth3.BluetoothLog;

import java.lang.reflect.Method;

public class MethodCall
{
    public Object target;

    public Method method;

    public Object[] args;

    public MethodCall(Object target, Method method, Object[] args)
    {
        super();
        this.target = target;
        this.method = method;
        this.args = args;
    }

    public Object call()
    {
        try
        {
            return method.invoke(target, args);
        }
        catch (Throwable t)
        {
            BluetoothLog.logThrowable(t);
        }
        return null;
    }

    public static Object callOf(Object message)
    {
        return ((MethodCall) message).call();
    }
}
