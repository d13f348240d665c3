// Stand-in for ShareSDK's Twitter share target (cn.sharesdk; no registry serves that SDK).
package cn.sharesdk.twitter;

import cn.sharesdk.framework.Platform;

public class Twitter extends Platform {

    public static final String NAME = "Twitter";

    @Override
    public String getName() {
        return NAME;
    }
}
