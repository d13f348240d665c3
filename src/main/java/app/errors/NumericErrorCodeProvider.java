/*
 * Numbers error codes by parsing detail as an integer and gives no name; a non-numeric detail
 * throws NumberFormatException.
 */
package app.errors;

public class NumericErrorCodeProvider extends ErrorCodeProvider {
    @Override
    public Integer getErrorNumber(String prefix, String module, String detail)
    {
        return Integer.parseInt(detail);
    }

    @Override
    public String getErrorName(String prefix, String module, String detail)
    {
        return null;
    }
}
