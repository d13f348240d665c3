package taldedor.qiui.com.bean.local;

/**
 * A chat message that carries a file: its shown name, size in bytes and an extra text (a thumbnail
 * address for video).
 */
public class FileMsgBody extends MsgBody {

    private String displayName;
    private long size;
    private String extra;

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
}
