package taldedor.qiui.com.bean.local;

/**
 * A chat message that carries a file: its shown name, size in bytes and an extra text (a thumbnail
 * address for video).
 */
public class FileMsgBody extends MsgBody {

    private String displayName;
    private long size;
    private String extra;
    private String localPath;
    private String remoteUrl;

    public String getDisplayName() {
        return displayName;
    }

    public long getSize() {
        return size;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }
}
