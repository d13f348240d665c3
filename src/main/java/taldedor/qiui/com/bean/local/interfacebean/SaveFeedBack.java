/*
 * Serializable holder for feedback text and a list of image URL strings; the setter keeps the
 * caller's list reference, and both fields are null until set.
 */
package taldedor.qiui.com.bean.local.interfacebean;

import java.io.Serializable;
import java.util.List;

public class SaveFeedBack implements Serializable{
    private String content;
    private List<String> photoImagesUrl;

    public String getContent() {
        return content;
    }

    public List<String> getPhotoImagesUrl() {
        return photoImagesUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPhotoImagesUrl(List<String> photoImagesUrl) {
        this.photoImagesUrl = photoImagesUrl;
    }
}
