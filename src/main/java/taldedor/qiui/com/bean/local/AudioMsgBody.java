package taldedor.qiui.com.bean.local;

/**
 * A voice chat message: the address it is fetched from, the local file once downloaded, and its
 * length in seconds.
 */
public class AudioMsgBody extends FileMsgBody {

    private String remoteUrl;
    private String localPath;
    private long duration;

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public long getDuration() {
        return duration;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
