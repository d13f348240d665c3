// Stand-in for ShareSDK's QZone share target (cn.sharesdk; no registry serves that SDK).
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {

    public static final String NAME = "QZone";

    @Override
    public String getName() {
        return NAME;
    }
}
