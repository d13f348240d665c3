/*
 * Extends FileMsgBody with a video's local path, remote URL, thumbnail, duration and size; each
 * stays unset until its setter runs.
 */
package taldedor.qiui.com.bean.local;

public class VideoMsgBody extends FileMsgBody
{

    private String localPath;

    private long duration;
    private String thumbnail;
    private int height;
    private String remoteUrl;

    private int width;

    public long getDuration()
    {
        return duration;
    }

    public int getHeight()
    {
        return height;
    }

    /**
     * Overrides the FileMsgBody accessors to use fields declared in this class, so calls through a
     * FileMsgBody reference read and write this class's localPath and remoteUrl.
     */
    @Override
    public String getLocalPath()
    {
        return localPath;
    }

    @Override
    public String getRemoteUrl()
    {
        return remoteUrl;
    }

    public String getThumbnail()
    {
        return thumbnail;
    }

    public int getWidth()
    {
        return width;
    }

    public void setDuration(long duration)
    {
        this.duration = duration;
    }

    public void setHeight(int height)
    {
        this.height = height;
    }

    @Override
    public void setLocalPath(String localPath)
    {
        this.localPath = localPath;
    }

    @Override
    public void setRemoteUrl(String remoteUrl)
    {
        this.remoteUrl = remoteUrl;
    }

    public void setThumbnail(String thumbnail)
    {
        this.thumbnail = thumbnail;
    }

    public void setWidth(int width)
    {
        this.width = width;
    }

    /**
     * Only localPath, thumbnail and remoteUrl appear, each inside quotes; duration, width and
     * height are left out, and an unset field prints as "null".
     */
    @Override
    public String toString()
    {
        return "{\"localPath\":\"" + localPath + "\",\"thumbnail\":\"" + thumbnail + "\",\"remoteUrl\":\"" + remoteUrl
                + "\"}";
    }
}
