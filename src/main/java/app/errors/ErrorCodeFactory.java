/*
 * Turns a prefix, a module and a detail into a Code through an ErrorCodeProvider and wraps it in
 * an ErrorCodeBuilder. androidError, sdkError and serverError fix the module to ANDROID, SDK or
 * SERVER, while moduleError takes any module. With the default provider, prefix APP and
 * androidError("TIMEOUT") yield the name APP_ANDROID_TIMEOUT and a null number.
 */
package app.errors;

import com.alibaba.sdk.android.error.Code;

public class ErrorCodeFactory {
    public String prefix;
    public ErrorCodeProvider provider;

    public ErrorCodeFactory(String prefix)
    {
        this.prefix = prefix;
        provider = new ErrorCodeProvider();
    }

    public ErrorCodeFactory(String prefix, ErrorCodeProvider provider)
    {
        this.prefix = prefix;
        this.provider = provider;
    }

    public static Code buildCode(ErrorCodeProvider provider, String prefix, String module, String detail){
        // The provider decides both the name and the number, and either may be null depending on
        // which provider is used.
        String name = provider.getErrorName(prefix, module, detail);
        Integer num = provider.getErrorNumber(prefix, module, detail);
        return new Code(name, num);
    }

    public ErrorCodeBuilder androidError(String detail)
    {
        String module = "ANDROID";
        return ErrorCodeBuilder.create(buildCode(provider, prefix, module, detail));
    }

    public ErrorCodeBuilder moduleError(String module, String detail)
    {
        return ErrorCodeBuilder.create(buildCode(provider, prefix, module, detail));
    }

    public ErrorCodeBuilder sdkError(String detail)
    {
        String module = "SDK";
        return ErrorCodeBuilder.create(buildCode(provider, prefix, module, detail));
    }

    public ErrorCodeBuilder serverError(String detail)
    {
        String module = "SERVER";
        return ErrorCodeBuilder.create(buildCode(provider, prefix, module, detail));
    }


}
