/*
 * Builds a share link from the ShareBean passed in intent extra "data". ShareDispatcher is exposed
 * to the layout through data binding, and its methods post the link to a chosen platform, copy it,
 * or close the screen. onCreate installs the binding and then calls init, which sets shareUrl and
 * shareBean. Because both steps run synchronously in onCreate, shareUrl is set before any
 * dispatcher method can be used.
 */
package taldedor.qiui.com.activity.transparent;

import app.config.AppConfig;
import android.os.Bundle;

import app.binding.ActivityShareBinding;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.local.intent.ShareBean;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import app.util.CommonUtils;
import app.util.LogUtil;
import app.util.ToastUtil;

import app.base2.ToyActivityBase;

import androidx.databinding.DataBindingUtil;

public class ShareActivity extends ToyActivityBase {
    public ShareBean shareBean;
    public String shareUrl = "";
    public ActivityShareBinding shareBinding;

    public void init()
    {
        // shareType picks the link form: "0" uses uid, uidUserID and AppConfig's suffix, "1" uses
        // pid, "2" uses uid and uidUserID, and "4" is a fixed download link. Any other type leaves
        // shareUrl empty. A missing bean or type throws inside the try and is toasted.
        ShareBean bean = shareBean = (ShareBean) getIntent().getSerializableExtra("data");
        try {
            if (bean.getShareType().equals("0")) {//生成社区链接
                shareUrl = "http://spread.toyshop.example/community/" + shareBean.getUid() + "/" + shareBean.getUidUserID() + "/" + AppConfig.getShareSuffix();
            }
            if (shareBean.getShareType().equals("1")) {//生成商品链接
                shareUrl = "http://spread.toyshop.example/commodity/" + shareBean.getPid();
            }
            if (shareBean.getShareType().equals("2")) {//生成玩具链接
                shareUrl = "http://spread.toyshop.example/communityToys/" + shareBean.getUid() + "/" + shareBean.getUidUserID();
            }
            if (shareBean.getShareType().equals("4")) {//下载地址
                shareUrl = "http://spread.toyshop.example/download";
            }
        } catch (Exception e) {
            ToastUtil.showToastCenter("分享链接生成错误：" + e);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareBinding = DataBindingUtil.setContentView(this, R.layout.activity_share);
        shareBinding.setViewModel(new ShareDispatcher());
        init();
        onShareReady();
    }


    public class ShareDispatcher
    {
        /**
         * type selects the target. Cases 0, 1 and 3 send shareParams, which carries title, text,
         * image and link. Cases 2 and 4 send SinaParams, whose text is "#" plus the content, then
         * a newline, then the link. Values outside 0 to 5 do nothing, and errors are only logged.
         */
        public void shareToPlatform(int type){
            try{
                Platform.ShareParams shareParams=new Platform.ShareParams();
                shareParams.setShareType(4);

                // 分享的标题
                shareParams.setTitle(shareBean.getTitle());
                // 分享的文本
                shareParams.setText(shareBean.getContent());
                // 分享的图片
                shareParams.setImageUrl(shareBean.getImageUrl());
                // 分享的链接地址
                shareParams.setUrl(shareUrl);


                Platform.ShareParams SinaParams=new Platform.ShareParams();
                SinaParams.setShareType(4);
                SinaParams.setText("#"+shareBean.getContent()+" \n"+shareUrl);
                SinaParams.setImageUrl(shareBean.getImageUrl());


                switch(type)
                {
                    case 0://WeChat
                        ShareSDK.getPlatform(Wechat.NAME).share(shareParams);
                        break;
                    case 1://WeChat moments

                        ShareSDK.getPlatform(WechatMoments.NAME).share(shareParams);
                        break;
                    case 2://Twitter
                        ShareSDK.getPlatform(Twitter.NAME).share(SinaParams);
                        break;
                    case 3://qq
                        ShareSDK.getPlatform(QQ.NAME).share(shareParams);
                        break;
                    case 4://sina
                        ShareSDK.getPlatform(SinaWeibo.NAME).share(SinaParams);
                        break;
                    case 5://qzone
                        // For QZone, SinaParams is extended with title, title and site links, and
                        // an image path; its text is overwritten with the plain content, dropping
                        // the "#" and link.
                        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
                        // 设置分享参数
                        SinaParams.setTitle(shareBean.getTitle());
                        SinaParams.setTitleUrl(shareUrl);
                        SinaParams.setText(shareBean.getContent());
                        SinaParams.setImagePath(shareBean.getImageUrl());
                        SinaParams.setSite(shareBean.getContent());
                        SinaParams.setSiteUrl(shareUrl);

                        // 开始分享
                        qzone.share(SinaParams);
                        break;
                }
            }
            catch(Exception e)
            {
                LogUtil.logError("ShareActivity 分享错误："+e);
            }
        }

        /**
         * Bound to the layout so it can close the share screen.
         */
        public void closeShare()
        {
            ShareActivity.this.finish();
        }

        /**
         * Copies the link built in init; for unrecognized share types this is the empty string.
         */
        public void copyShareUrl()
        {
            CommonUtils.copyToClipboard(ShareActivity.this,shareUrl);
        }
    }

    /**
     * Empty hook, called at the end of onCreate after init has built the link.
     */
    public void onShareReady()
    {
    }

}
