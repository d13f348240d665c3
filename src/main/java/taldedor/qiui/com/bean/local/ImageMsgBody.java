/*
 * Extends FileMsgBody with a thumbnail path and URL, image size and a compress flag; instances
 * come from the no-argument constructor plus setters, or from the three-argument constructor or
 * obtain.
 */
package taldedor.qiui.com.bean.local;

public class ImageMsgBody extends FileMsgBody
{

    private String thumbPath;
    private String thumbUrl;
    private int width;
    private int height;
    private boolean compress;

    public ImageMsgBody()
    {
    }

    public ImageMsgBody(String mThumbPath, String mThumbUrl, boolean mCompress)
    {
        super();
        this.thumbPath = mThumbPath;
        this.thumbUrl = mThumbUrl;
        this.compress = mCompress;
    }

    /**
     * Calling toString on a String returns that same String, so a null path or URL throws
     * NullPointerException here although the constructor would accept it; width and height stay 0
     * until set.
     */
    public static ImageMsgBody obtain(String mThumbPath, String mThumbUrl, boolean mCompress)
    {

        return new ImageMsgBody(mThumbPath.toString(), mThumbUrl.toString(), mCompress);
    }

    public int getHeight()
    {
        return height;
    }

    public String getThumbPath()
    {
        return thumbPath;
    }

    public String getThumbUrl()
    {
        return thumbUrl;
    }

    public int getWidth()
    {
        return width;
    }

    public boolean isCompress()
    {
        return compress;
    }

    public void setCompress(boolean compress)
    {
        this.compress = compress;
    }

    public void setHeight(int height)
    {
        this.height = height;
    }

    public void setThumbPath(String thumbPath)
    {
        this.thumbPath = thumbPath;
    }

    public void setThumbUrl(String thumbUrl)
    {
        this.thumbUrl = thumbUrl;
    }

    public void setWidth(int width)
    {
        this.width = width;
    }

    /**
     * Only thumbPath is written, so path a.jpg gives {"thumbPath":"a.jpg"}, an object that
     * Message.toString inserts unquoted as its body.
     */
    @Override
    public String toString()
    {
        return "{\"thumbPath\":\"" + thumbPath + "\"}";
    }
}
