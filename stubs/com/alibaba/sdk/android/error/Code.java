// Stand-in for the Alibaba SDK error library's Code (com.alibaba.sdk.android.error; no registry
// serves it): an error's name and number.
package com.alibaba.sdk.android.error;

public class Code {

    private final String name;
    private final int num;

    public Code(String name, int num) {
        this.name = name;
        this.num = num;
    }

    @Override
    public String toString() {
        return name + "(" + num + ")";
    }
}
