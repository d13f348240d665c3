/*
 * Collects the parts of an SDK ErrorCode (its Code, a message, a detail and solutions) through
 * chained setters, then builds the ErrorCode in one step.
 */
package app.errors;

import com.alibaba.sdk.android.error.Code;
import com.alibaba.sdk.android.error.ErrorCode;

import java.util.ArrayList;

public class ErrorCodeBuilder {
    public Code code = null;
    public String msg = null;
    public String detail = null;
    public ArrayList<String> solutions = new ArrayList<>();

    public ErrorCodeBuilder(Code code)
    {
        this.code = code;
    }

    public static ErrorCodeBuilder create(Code code)
    {
        return new ErrorCodeBuilder(code);
    }

    public ErrorCode build()
    {
        ErrorCode error = new ErrorCode(code);
        // msg and detail are copied only when non-null and solutions only when non-empty, so unset
        // parts keep what the new ErrorCode starts with.
        if(msg != null){
            error.setMsg(msg);
        }

        if(detail != null){
            error.setDetail(detail);
        }

        if(solutions.size() > 0){
            error.setSolutions(solutions.toArray(new String[0]));
        }
        return error;
    }

    public ErrorCodeBuilder setDetail(String detail)
    {
        this.detail = detail;
        return this;
    }

    public ErrorCodeBuilder setMsg(String msg)
    {
        this.msg = msg;
        return this;
    }

    public ErrorCodeBuilder addSolution(String solution)
    {
        this.solutions.add(solution);
        return this;
    }

    public ErrorCodeBuilder setSolutions(String[] solutions)
    {
        this.solutions.clear();
        for(String sol : solutions){
            this.solutions.add(sol);
        }
        return this;
    }
}
