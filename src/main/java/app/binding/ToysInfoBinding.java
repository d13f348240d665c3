package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.activity.community.ToysInfoActivity;
import taldedor.qiui.com.view.TitlebarView;

public abstract class ToysInfoBinding extends ViewDataBinding {

  /**
   * Arguments arrive in one fixed positional order and are copied one-to-one into the fields of
   * the same name. Many neighbouring parameters share the TextView or ImageView type. A caller
   * that passes two of them in the wrong order still compiles, but the wrong view ends up behind a
   * field. Keep the parameter list and the assignments below in the same order when adding or
   * removing a view.
   */
  public ToysInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView allCoins, ImageView allReturn,
      ImageView allNews, LinearLayout tabs, ProgressBar loadingPage,
      TextView addressName, TextView addressPhone, LinearLayout addressLayout,
      RecyclerView rvManager, TextView shopNameTv, TextView shopTimeTv,
      TextView shopInTv, TextView shopZonTv, TextView shopFansTv,
      TextView shopNumTv, ImageView shopagent, TextView shopRenlTv,
      ImageView zlimg, ImageView qunliao, ImageView fangxiang,
      ImageView haoping, ImageView huodong, ImageView weikong,
      EditText editInputSearch, TextView backShopnewest, TextView shopFolTv,
      TextView addressFolls, TextView addressText, TextView addressNum,
      TextView shopAllSeen, TextView shopAllInt, TextView shopAllFans,
      TextView hotNewsTime, TextView hotNewsTitleMc, TextView shopNumTvMc,
      TextView shopRenlTvMc, ImageView shopAllSeenMc, ImageView shopFansNumMc,
      ImageView hotCls, ImageView backShijia, ImageView backSearch,
      ImageView shopContact, LinearLayout indexShopLayout, ImageView addressP,
      ImageView shopXz, ImageView weiquan, ImageView kzhi, ImageView koujiao,
      ImageView faxian, ImageView peibian, ImageView gongyu, ImageView hangban,
      ImageView laba, TextView haopinglay, TextView dianpuguzi,
      LinearLayout upShop, LinearLayout shelfIn, TextView shopGuanzhu,
      TextView newSeen, TextView numNewsSeen, TextView topLay,
      TextView addTitlek, TextView shopGuan, TextView meiyueFoll,
      ImageView meiyueSeen, TextView meiyueDealD, LinearLayout myfollYeji,
      ImageView myfollDshangjia, ImageView sTv, ImageView myfollization,
      TextView myshelfIm, RelativeLayout myfollFd, RelativeLayout myfollFoll,
      RelativeLayout myguanShen, RelativeLayout myguanXin, RelativeLayout myshopIn,
      RelativeLayout myshopShen, NestedScrollView allScroll, ImageView hotImg,
      TextView hotName, TextView hotTime, ImageView backwhite,
      TitlebarView titlebar, TextView shopGuanKong, TextView shopGuanKong2,
      ImageView allSeen, RelativeLayout bottomLayout, ImageView shoppingImg,
      ImageView starImg, ImageView shareImg, ImageView zjgmzkhImg,
      ImageView zjgmcplbImg, ImageView zjgmkftzImg, TextView zjgmzkhTv,
      TextView zjgmcplbTv, TextView zjgmkftzTv, TextView zhoujigouAll) {
    // The local field count tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.allCoins = allCoins;
    this.allReturn = allReturn;
    this.allNews = allNews;
    this.tabs = tabs;
    this.loadingPage = loadingPage;
    this.addressName = addressName;
    this.addressPhone = addressPhone;
    this.addressLayout = addressLayout;
    this.rvManager = rvManager;
    this.shopNameTv = shopNameTv;
    this.shopTimeTv = shopTimeTv;
    this.shopInTv = shopInTv;
    this.shopZonTv = shopZonTv;
    this.shopFansTv = shopFansTv;
    this.shopNumTv = shopNumTv;
    this.shopagent = shopagent;
    this.shopRenlTv = shopRenlTv;
    this.zlimg = zlimg;
    this.qunliao = qunliao;
    this.fangxiang = fangxiang;
    this.haoping = haoping;
    this.huodong = huodong;
    this.weikong = weikong;
    this.editInputSearch = editInputSearch;
    this.backShopnewest = backShopnewest;
    this.shopFolTv = shopFolTv;
    this.addressFolls = addressFolls;
    this.addressText = addressText;
    this.addressNum = addressNum;
    this.shopAllSeen = shopAllSeen;
    this.shopAllInt = shopAllInt;
    this.shopAllFans = shopAllFans;
    this.hotNewsTime = hotNewsTime;
    this.hotNewsTitleMc = hotNewsTitleMc;
    this.shopNumTvMc = shopNumTvMc;
    this.shopRenlTvMc = shopRenlTvMc;
    this.shopAllSeenMc = shopAllSeenMc;
    this.shopFansNumMc = shopFansNumMc;
    this.hotCls = hotCls;
    this.backShijia = backShijia;
    this.backSearch = backSearch;
    this.shopContact = shopContact;
    this.indexShopLayout = indexShopLayout;
    this.addressP = addressP;
    this.shopXz = shopXz;
    this.weiquan = weiquan;
    this.kzhi = kzhi;
    this.koujiao = koujiao;
    this.faxian = faxian;
    this.peibian = peibian;
    this.gongyu = gongyu;
    this.hangban = hangban;
    this.laba = laba;
    this.haopinglay = haopinglay;
    this.dianpuguzi = dianpuguzi;
    this.upShop = upShop;
    this.shelfIn = shelfIn;
    this.shopGuanzhu = shopGuanzhu;
    this.newSeen = newSeen;
    this.numNewsSeen = numNewsSeen;
    this.topLay = topLay;
    this.addTitlek = addTitlek;
    this.shopGuan = shopGuan;
    this.meiyueFoll = meiyueFoll;
    this.meiyueSeen = meiyueSeen;
    this.meiyueDealD = meiyueDealD;
    this.myfollYeji = myfollYeji;
    this.myfollDshangjia = myfollDshangjia;
    this.sTv = sTv;
    this.myfollization = myfollization;
    this.myshelfIm = myshelfIm;
    this.myfollFd = myfollFd;
    this.myfollFoll = myfollFoll;
    this.myguanShen = myguanShen;
    this.myguanXin = myguanXin;
    this.myshopIn = myshopIn;
    this.myshopShen = myshopShen;
    this.allScroll = allScroll;
    this.hotImg = hotImg;
    this.hotName = hotName;
    this.hotTime = hotTime;
    this.backwhite = backwhite;
    this.titlebar = titlebar;
    this.shopGuanKong = shopGuanKong;
    this.shopGuanKong2 = shopGuanKong2;
    this.allSeen = allSeen;
    this.bottomLayout = bottomLayout;
    this.shoppingImg = shoppingImg;
    this.starImg = starImg;
    this.shareImg = shareImg;
    this.zjgmzkhImg = zjgmzkhImg;
    this.zjgmcplbImg = zjgmcplbImg;
    this.zjgmkftzImg = zjgmkftzImg;
    this.zjgmzkhTv = zjgmzkhTv;
    this.zjgmcplbTv = zjgmcplbTv;
    this.zjgmkftzTv = zjgmkftzTv;
    this.zhoujigouAll = zhoujigouAll;
  }

  /**
   * Takes an ActionHandler, and null is allowed.
   */
  public abstract void setPresenter(
      @Nullable ToysInfoActivity.onClickListener presenter);

  @Nullable
  public final TextView allCoins;

  @Nullable
  public final ImageView allReturn;

  @Nullable
  public final ImageView allNews;

  @Nullable
  public final LinearLayout tabs;

  @Nullable
  public final ProgressBar loadingPage;

  @Nullable
  public final TextView addressName;

  @Nullable
  public final TextView addressPhone;

  @Nullable
  public final LinearLayout addressLayout;

  @Nullable
  public final RecyclerView rvManager;

  @Nullable
  public final TextView shopNameTv;

  @Nullable
  public final TextView shopTimeTv;

  @Nullable
  public final TextView shopInTv;

  @Nullable
  public final TextView shopZonTv;

  @Nullable
  public final TextView shopFansTv;

  @Nullable
  public final TextView shopNumTv;

  @Nullable
  public final ImageView shopagent;

  @Nullable
  public final TextView shopRenlTv;

  @Nullable
  public final ImageView zlimg;

  @Nullable
  public final ImageView qunliao;

  @Nullable
  public final ImageView fangxiang;

  @Nullable
  public final ImageView haoping;

  @Nullable
  public final ImageView huodong;

  @Nullable
  public final ImageView weikong;

  @Nullable
  public final EditText editInputSearch;

  @Nullable
  public final TextView backShopnewest;

  @Nullable
  public final TextView shopFolTv;

  @Nullable
  public final TextView addressFolls;

  @Nullable
  public final TextView addressText;

  @Nullable
  public final TextView addressNum;

  @Nullable
  public final TextView shopAllSeen;

  @Nullable
  public final TextView shopAllInt;

  @Nullable
  public final TextView shopAllFans;

  @Nullable
  public final TextView hotNewsTime;

  @Nullable
  public final TextView hotNewsTitleMc;

  @Nullable
  public final TextView shopNumTvMc;

  @Nullable
  public final TextView shopRenlTvMc;

  @Nullable
  public final ImageView shopAllSeenMc;

  @Nullable
  public final ImageView shopFansNumMc;

  @Nullable
  public final ImageView hotCls;

  @Nullable
  public final ImageView backShijia;

  @Nullable
  public final ImageView backSearch;

  @Nullable
  public final ImageView shopContact;

  @Nullable
  public final LinearLayout indexShopLayout;

  @Nullable
  public final ImageView addressP;

  @Nullable
  public final ImageView shopXz;

  @Nullable
  public final ImageView weiquan;

  @Nullable
  public final ImageView kzhi;

  @Nullable
  public final ImageView koujiao;

  @Nullable
  public final ImageView faxian;

  @Nullable
  public final ImageView peibian;

  @Nullable
  public final ImageView gongyu;

  @Nullable
  public final ImageView hangban;

  @Nullable
  public final ImageView laba;

  @Nullable
  public final TextView haopinglay;

  @Nullable
  public final TextView dianpuguzi;

  @Nullable
  public final LinearLayout upShop;

  @Nullable
  public final LinearLayout shelfIn;

  @Nullable
  public final TextView shopGuanzhu;

  @Nullable
  public final TextView newSeen;

  @Nullable
  public final TextView numNewsSeen;

  @Nullable
  public final TextView topLay;

  @Nullable
  public final TextView addTitlek;

  @Nullable
  public final TextView shopGuan;

  @Nullable
  public final TextView meiyueFoll;

  @Nullable
  public final ImageView meiyueSeen;

  @Nullable
  public final TextView meiyueDealD;

  @Nullable
  public final LinearLayout myfollYeji;

  @Nullable
  public final ImageView myfollDshangjia;

  @Nullable
  public final ImageView sTv;

  @Nullable
  public final ImageView myfollization;

  @Nullable
  public final TextView myshelfIm;

  @Nullable
  public final RelativeLayout myfollFd;

  @Nullable
  public final RelativeLayout myfollFoll;

  @Nullable
  public final RelativeLayout myguanShen;

  @Nullable
  public final RelativeLayout myguanXin;

  @Nullable
  public final RelativeLayout myshopIn;

  @Nullable
  public final RelativeLayout myshopShen;

  @Nullable
  public final NestedScrollView allScroll;

  @Nullable
  public final ImageView hotImg;

  @Nullable
  public final TextView hotName;

  @Nullable
  public final TextView hotTime;

  @Nullable
  public final ImageView backwhite;

  @Nullable
  public final TitlebarView titlebar;

  @Nullable
  public final TextView shopGuanKong;

  @Nullable
  public final TextView shopGuanKong2;

  @Nullable
  public final ImageView allSeen;

  @Nullable
  public final RelativeLayout bottomLayout;

  @Nullable
  public final ImageView shoppingImg;

  @Nullable
  public final ImageView starImg;

  @Nullable
  public final ImageView shareImg;

  @Nullable
  public final ImageView zjgmzkhImg;

  @Nullable
  public final ImageView zjgmcplbImg;

  @Nullable
  public final ImageView zjgmkftzImg;

  @Nullable
  public final TextView zjgmzkhTv;

  @Nullable
  public final TextView zjgmcplbTv;

  @Nullable
  public final TextView zjgmkftzTv;

  @Nullable
  public final TextView zhoujigouAll;

  /**
   * Public and not final, so it can be read or overwritten directly. Writing it directly bypasses
   * setPresenter.
   */
  @Nullable
  public ToysInfoActivity.onClickListener presenter;

}
