// Stand-in for ShareSDK's Platform (cn.sharesdk; no registry serves that SDK): one share target.
// It reaches no social network: share() only logs what would have been shared.
package cn.sharesdk.framework;

import android.util.Log;

public abstract class Platform {

    public static class ShareParams {
        private int shareType;
        private String title;
        private String titleUrl;
        private String text;
        private String imageUrl;
        private String imagePath;
        private String url;
        private String site;
        private String siteUrl;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }

        @Override
        public String toString() {
            return "ShareParams[type=" + shareType + ", title=" + title + ", text=" + text + ", url=" + (url != null ? url : titleUrl)
                    + ", image=" + (imageUrl != null ? imageUrl : imagePath) + ", site=" + site + ", siteUrl=" + siteUrl + "]";
        }
    }

    public abstract String getName();

    /**
     * In this stub, share only logs the platform name and parameters. In ShareSDK, this call sends
     * the content to that platform.
     */
    public void share(ShareParams params) {
        Log.i("ShareSDK", "no " + getName() + " share channel on this machine; not shared: " + params);
    }
}
