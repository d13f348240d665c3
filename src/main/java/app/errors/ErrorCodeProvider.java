/*
 * Default error naming: joins prefix, module and detail with underscores and supplies no number.
 */
package app.errors;

public class ErrorCodeProvider {
    public Integer getErrorNumber(String prefix, String module, String detail)
    {
        return null;
    }

    public String getErrorName(String prefix, String module, String detail)
    {
        return prefix + "_" + module + "_" + detail;
    }
}
