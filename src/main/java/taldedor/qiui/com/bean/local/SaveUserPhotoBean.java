/*
 * Wraps a list of photo URL Strings; the list is stored and returned by reference, and serializing
 * needs a serializable list implementation.
 */
package taldedor.qiui.com.bean.local;

import java.io.Serializable;
import java.util.List;

public class SaveUserPhotoBean implements Serializable
{
    private List<String> photoImagesUrl;

    public List<String> getPhotoImagesUrl()
    {
        return photoImagesUrl;
    }

    public void setPhotoImagesUrl(List<String> photoImagesUrl)
    {
        this.photoImagesUrl = photoImagesUrl;
    }
}
