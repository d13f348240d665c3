/*
 * Maps layout resource ids to data binding classes, and maps view tags and binding-property ids
 * back to names. A getDataBinder call turns an R.layout id into a small internal id through
 * INTERNAL_LAYOUT_ID_LOOKUP and requires the root view to carry a tag. It then hands off to one of
 * five block methods, chosen by (internalId - 1) / 50. Each block method compares the tag with the
 * single string its layout expects, then either constructs the matching binding or throws.
 * getLayoutId and convertBrIdToString read the static tables in the two nested classes, and
 * collectDependencies adds the library's base-adapters mapper.
 */
package taldedor.qiui.com;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ActivityAboutUsBindingImpl;
import app.binding.ActivityDeviceNewsBindingImpl;
import app.binding.ActivityGen2LockConditionBindingImpl;
import app.binding.ActivityGetLocationAmapH5BindingImpl;
import app.binding.ActivityKeyboxAgreementBindingImpl;
import app.binding.ActivityMyInformationBindingImpl;
import app.binding.ActivityPostInfoBinding;
import app.binding.ActivityPostInfoBindingImpl;
import app.binding.ActivityRegisterNew01BindingImpl;
import app.binding.ActivitySelectMusicBindingImpl;
import app.binding.ActivityShopSkuBindingImpl;
import app.binding.ActivitySwitchAccounBindingImpl;
import app.binding.FgGen3Time03BindingImpl;
import app.binding.FgShop01BindingImpl;
import app.binding.FragmentGen2LockTiming04BindingImpl;
import app.binding.FragmentSelectMusic01BindingImpl;
import app.binding.ActivityChat01BindingImpl;
import app.binding.ActivityEquipmentAfterSaleBindingImpl;
import app.binding.ActivityGen2LockMenuBindingImpl;
import app.binding.ActivityGetLocationGoogleMapBindingImpl;
import app.binding.ActivityKeyboxSetBindingImpl;
import app.binding.ActivityMyToysBindingImpl;
import app.binding.ActivityPostInfoCommentBindingImpl;
import app.binding.ActivityRegisterNew02BindingImpl;
import app.binding.ActivitySelectTemplateBindingImpl;
import app.binding.ActivityShoppBindPhoneBindingImpl;
import app.binding.ActivityAccountSecurity01BindingImpl;
import app.binding.ActivitySwitchLanguage02BindingImpl;
import app.binding.FgGen3Time04BindingImpl;
import app.binding.FgShop02BindingImpl;
import app.binding.FragmentKeyboxTiming01BindingImpl;
import app.binding.FragmentStrikePad01BindingImpl;
import app.binding.ActivityChatSelectProductBindingImpl;
import app.binding.ActivityEquipmentRecordsBindingImpl;
import app.binding.ActivityGen2LockTimedElectricShockBindingImpl;
import app.binding.ActivityGiftGeneralListBindingImpl;
import app.binding.ActivityKeyboxTimingLockBindingImpl;
import app.binding.ActivityMyToysInfoBindingImpl;
import app.binding.ActivityPostRankingBindingImpl;
import app.binding.ActivityRegisterNew03BindingImpl;
import app.binding.ActivitySetPrivacyBindingImpl;
import app.binding.ActivityShoppingCartBindingImpl;
import app.binding.ActivityAddAddressBindingImpl;
import app.binding.ActivitySystemNewsBindingImpl;
import app.binding.FgGiftGeneralListBindingImpl;
import app.binding.FgShoppingBindingImpl;
import app.binding.FragmentKeyboxTiming02BindingImpl;
import app.binding.FragmentStrikePad02BindingImpl;
import app.binding.ActivityCollectShopBindingImpl;
import app.binding.ActivityEvaluationBindingImpl;
import app.binding.ActivityGen2LockTimingLockBindingImpl;
import app.binding.ActivityGiftListBindingImpl;
import app.binding.ActivityLogin01BindingImpl;
import app.binding.ActivityNewsNoticeBindingImpl;
import app.binding.ActivityPreOrderBindingImpl;
import app.binding.ActivityRegisterNew04BindingImpl;
import app.binding.ActivitySetUp01BindingImpl;
import app.binding.ActivitySignPaymentFailBindingImpl;
import app.binding.ActivityAddfriendsBindingImpl;
import app.binding.ActivityTaobaowebBindingImpl;
import app.binding.FgLongRange01BindingImpl;
import app.binding.FgShoppingOrder01BindingImpl;
import app.binding.FragmentKeyboxTiming03BindingImpl;
import app.binding.FgAddressSelectBindingImpl;
import app.binding.ActivityCommentBindingImpl;
import app.binding.ActivityForgetPasswordBindingImpl;
import app.binding.ActivityGen2LockUnlockRecordBindingImpl;
import app.binding.ActivityGoogleMapBindingImpl;
import app.binding.ActivityLogisticsInfoBindingImpl;
import app.binding.ActivityNotesAndFeedbackBindingImpl;
import app.binding.ActivityProductBindingImpl;
import app.binding.ActivityRegisterNew05BindingImpl;
import app.binding.ActivitySetUpPrivacyBindingImpl;
import app.binding.ActivitySpGameModeBindingImpl;
import app.binding.ActivityAddressManagementBindingImpl;
import app.binding.ActivityToysInfo02BindingImpl;
import app.binding.FgLongRange02BindingImpl;
import app.binding.FragmentDevil01BindingImpl;
import app.binding.FragmentMain01BindingImpl;
import app.binding.PLoadSwipeRefreshListBindingImpl;
import app.binding.ActivityCommodityEvaluationBindingImpl;
import app.binding.ActivityForgetPasswordTowBindingImpl;
import app.binding.ActivityGen3ElectricBindingImpl;
import app.binding.ActivityGooglePayLocalOrderBindingImpl;
import app.binding.ActivityMainBindingImpl;
import app.binding.ActivityNotice01BindingImpl;
import app.binding.ActivityPublishPostBindingImpl;
import app.binding.ActivityRegisterNew06BindingImpl;
import app.binding.ActivityShareBindingImpl;
import app.binding.ActivitySplashBindingImpl;
import app.binding.ProductControlBinding;
import app.binding.ActivityGen1TimeElectricBinding;
import app.binding.ActivityGetLocationAmapBinding;
import app.binding.ActivityGaudmapBinding;
import app.binding.FragmentUserTopicsBinding;
import app.binding.ActivityAddressSelectBindingImpl;
import app.binding.ActivityUseStatementBindingImpl;
import app.binding.FgLongRangeBindingImpl;
import app.binding.FragmentDevil02BindingImpl;
import app.binding.FragmentMain02BindingImpl;
import app.binding.PLoadSwipeRefreshListTopBindingImpl;
import app.binding.ActivityCommodityInfoBindingImpl;
import app.binding.ActivityFriendsListBindingImpl;
import app.binding.ActivityGen3LockBindingImpl;
import app.binding.ActivityHardcoreModeBindingImpl;
import app.binding.ActivityMakeFriendScreenBindingImpl;
import app.binding.ActivityNotice02BindingImpl;
import app.binding.ActivityPurchaseFailedBindingImpl;
import app.binding.ActivityReplacePhoneBindingImpl;
import app.binding.ActivityShopBindingImpl;
import app.binding.ActivitySpotMeBindingImpl;
import app.binding.ActivityAfterSalesBindingImpl;
import app.binding.ActivityVipUnreceivedBindingImpl;
import app.binding.FgMailListBindingImpl;
import app.binding.FragmentDevil03BindingImpl;
import app.binding.FragmentMain0401BindingImpl;
import app.binding.PTitleLinearSwipeSmartBindingImpl;
import app.binding.ActivityConnSuccessBindingImpl;
import app.binding.ActivityGameEstablishBindingImpl;
import app.binding.ActivityGen3LockMenuBindingImpl;
import app.binding.ActivityHelpFeedBackBindingImpl;
import app.binding.ActivityMeetBindingImpl;
import app.binding.ActivityOpenFriendsVipBindingImpl;
import app.binding.ActivityPurchaseSucceededBindingImpl;
import app.binding.ActivityResetStatementBindingImpl;
import app.binding.ActivityShopChat01BindingImpl;
import app.binding.ActivityStartGameBindingImpl;
import app.binding.ActivityAnalPlugBindingImpl;
import app.binding.FragmentStrikePad03BindingImpl;
import app.binding.FgMain03BindingImpl;
import app.binding.FragmentGen2Lock01BindingImpl;
import app.binding.FragmentProduct01BindingImpl;
import app.binding.ActivityConversationBindingImpl;
import app.binding.ActivityGaudMapH5BindingImpl;
import app.binding.ActivityGen3NetworkBindingImpl;
import app.binding.ActivityHelpFeedBackInfoBindingImpl;
import app.binding.ActivityMerchantCenterBindingImpl;
import app.binding.ActivityOpenVipBindingImpl;
import app.binding.ActivityRankingListBindingImpl;
import app.binding.ActivitySearchEquipmentBindingImpl;
import app.binding.ActivityShopChatBindingImpl;
import app.binding.ActivityStrikePadBindingImpl;
import app.binding.ActivityAnalPlugSetUpBindingImpl;
import app.binding.FgAnalPlug01BindingImpl;
import app.binding.FgMain0402BindingImpl;
import app.binding.FragmentGen2Lock02BindingImpl;
import app.binding.FragmentProduct02BindingImpl;
import app.binding.ActivityCraftsmanBindingImpl;
import app.binding.ActivityGen1lockAgreementBindingImpl;
import app.binding.ActivityGen3TimeElectricAddBinding;
import app.binding.ActivityGen3TimeElectricAddBindingImpl;
import app.binding.ActivityImageBindingImpl;
import app.binding.ActivityModifyNameBindingImpl;
import app.binding.ActivityOrderBindingImpl;
import app.binding.ActivityRechargeDetailsInfoBindingImpl;
import app.binding.ActivitySearchOrdersBindingImpl;
import app.binding.ActivityShopCustomerService01BindingImpl;
import app.binding.ActivityStrikePadRecordDetailsBindingImpl;
import app.binding.ActivityAppealBindingImpl;
import app.binding.FgAnalPlug02BindingImpl;
import app.binding.FgNewsList01BindingImpl;
import app.binding.FragmentGen2Lock03BindingImpl;
import app.binding.FragmentProduct03BindingImpl;
import app.binding.ActivityCustomerServiceBindingImpl;
import app.binding.ActivityGen2LockAgreementBindingImpl;
import app.binding.ActivityGen3TimeElectricBindingImpl;
import app.binding.ActivityIntimacyBindingImpl;
import app.binding.ActivityMyAlbumsBindingImpl;
import app.binding.ActivityOrderEvaluationBindingImpl;
import app.binding.ActivityRechargeDetailsInfoDoubtBindingImpl;
import app.binding.ActivitySearchRecordsBindingImpl;
import app.binding.ActivityShopCustomerServiceBindingImpl;
import app.binding.ActivityStripeBindingImpl;
import app.binding.ActivityBillDetailsBindingImpl;
import app.binding.FgDeviceMessageBindingImpl;
import app.binding.FgOperationBindingImpl;
import app.binding.FragmentGen2LockTiming01BindingImpl;
import app.binding.FragmentProductDevil02BindingImpl;
import app.binding.ActivityDeviceMessageBindingImpl;
import app.binding.ActivityGen3TimeLockBindingImpl;
import app.binding.ActivityKeyBoxBindingImpl;
import app.binding.ActivityMyGiftWallBindingImpl;
import app.binding.ActivityPersonalCenterBindingImpl;
import app.binding.ActivityRefundBindingImpl;
import app.binding.ActivitySearchResultBindingImpl;
import app.binding.ActivityShopCustomerServiceSetUpBindingImpl;
import app.binding.ActivityStripePaymentFailBindingImpl;
import app.binding.ActivityBlackHouseBindingImpl;
import app.binding.FgGen3Time01BindingImpl;
import app.binding.FgPersonal02BindingImpl;
import app.binding.FragmentGen2LockTiming02BindingImpl;
import app.binding.FragmentProductDevil03BindingImpl;
import app.binding.ActivityGen2LockBindingBindingImpl;
import app.binding.ActivityDeviceNews02BindingImpl;
import app.binding.ActivityGen2LockBindingImpl;
import app.binding.ActivityGen3TimeLockSetBindingImpl;
import app.binding.ActivityKeyBoxTaskBindingImpl;
import app.binding.ActivityMyGoldCoinBindingImpl;
import app.binding.ActivityPokeMeBindingImpl;
import app.binding.ActivityRefundInfoBindingImpl;
import app.binding.ActivitySelectEvaluationBindingImpl;
import app.binding.ActivityShopSearchBindingImpl;
import app.binding.ActivityStripePaymentSuccessBindingImpl;
import app.binding.ActivityBluetoothDeviceListBindingImpl;
import app.binding.FgGen3Time02BindingImpl;
import app.binding.FgShockBindingImpl;
import app.binding.FragmentGen2LockTiming03BindingImpl;
import app.binding.FragmentProductDevilBindingImpl;
import app.binding.ActivityBrandStoreBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup state lives in static tables that are filled once, when the class is initialised, and
 * no method here changes them later. Every instance therefore shares the same data, and an
 * instance has no fields of its own. Three lookups must agree for a layout to work.
 * INTERNAL_LAYOUT_ID_LOOKUP gives it an internal id. The block method whose range holds that id
 * needs a case for it. InnerLayoutIdLookup needs its tag string so that getLayoutId can resolve
 * it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a layout id it does not hold,
   * and getDataBinder treats 0 as unknown. A layout given the value 0 would look exactly like an
   * unmapped one and would never get a binding. Ids 1 to 202 follow the alphabetical order of the
   * layout names, with activity_ names first, then fg_, then fragment_, then p_.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTSECURITY01 = 2;

  private static final int LAYOUT_ACTIVITYADDADDRESS = 3;

  private static final int LAYOUT_ACTIVITYADDFRIENDS = 4;

  private static final int LAYOUT_ACTIVITYADDRESSMANAGEMENT = 5;

  private static final int LAYOUT_ACTIVITYADDRESSSELECT = 6;

  private static final int LAYOUT_ACTIVITYAFTERSALES = 7;

  private static final int LAYOUT_ACTIVITYANALPLUG = 8;

  private static final int LAYOUT_ACTIVITYANALPLUGSETUP = 9;

  private static final int LAYOUT_ACTIVITYAPPEAL = 10;

  private static final int LAYOUT_ACTIVITYBILLDETAILS = 11;

  private static final int LAYOUT_ACTIVITYBLACKHOUSE = 12;

  private static final int LAYOUT_ACTIVITYBLUETOOTHDEVICELIST = 13;

  private static final int LAYOUT_ACTIVITYBRANDSTORE = 14;

  /**
   * Internal id 15. A digit sorts before an underscore, so activity_chat01 comes before
   * activity_chat_select_product at 16. The same rule explains where every name that ends in
   * digits sits among its neighbours in this list.
   */
  private static final int LAYOUT_ACTIVITYCHAT01 = 15;

  private static final int LAYOUT_ACTIVITYCHATSELECTPRODUCT = 16;

  private static final int LAYOUT_ACTIVITYCOLLECTSHOP = 17;

  private static final int LAYOUT_ACTIVITYCOMMENT = 18;

  private static final int LAYOUT_ACTIVITYCOMMODITYEVALUATION = 19;

  private static final int LAYOUT_ACTIVITYCOMMODITYINFO = 20;

  private static final int LAYOUT_ACTIVITYCONNSUCCESS = 21;

  private static final int LAYOUT_ACTIVITYCONVERSATION = 22;

  private static final int LAYOUT_ACTIVITYCRAFTSMAN = 23;

  private static final int LAYOUT_ACTIVITYCUSTOMERSERVICE = 24;

  private static final int LAYOUT_ACTIVITYDEVICEMESSAGE = 25;

  private static final int LAYOUT_ACTIVITYDEVICENEWS = 26;

  private static final int LAYOUT_ACTIVITYDEVICENEWS02 = 27;

  private static final int LAYOUT_ACTIVITYEQUIPMENTAFTERSALE = 28;

  private static final int LAYOUT_ACTIVITYEQUIPMENTRECORDS = 29;

  private static final int LAYOUT_ACTIVITYEVALUATION = 30;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 31;

  /**
   * Internal id 32. activity_forget_password_tow sits right after activity_forget_password (31)
   * because a name sorts before any longer name it is a prefix of. Both layouts have separate
   * cases, binding classes and tags.
   */
  private static final int LAYOUT_ACTIVITYFORGETPASSWORDTOW = 32;

  private static final int LAYOUT_ACTIVITYFRIENDSLIST = 33;

  private static final int LAYOUT_ACTIVITYGAMEESTABLISH = 34;

  private static final int LAYOUT_ACTIVITYGAUDMAPH5 = 35;

  private static final int LAYOUT_ACTIVITYGEN1LOCKAGREEMENT = 36;

  /**
   * Internal id 37, for activity_gen2_lock, whose case builds ActivityGen2LockBindingImpl. Id 39
   * belongs to activity_gen2_lock_binding, whose class is ActivityGen2LockBindingBindingImpl. The
   * two class names differ only by the doubled Binding, so check which one a case constructs
   * before editing it.
   */
  private static final int LAYOUT_ACTIVITYGEN2LOCK = 37;

  private static final int LAYOUT_ACTIVITYGEN2LOCKAGREEMENT = 38;

  /**
   * Internal id 39. (39 - 1) / 50 = 0, so getDataBinderForLayouts1To50 builds this layout's
   * binding, and that method's case 39 is the one that must name the doubled-Binding class.
   */
  private static final int LAYOUT_ACTIVITYGEN2LOCKBINDING = 39;

  private static final int LAYOUT_ACTIVITYGEN2LOCKCONDITION = 40;

  private static final int LAYOUT_ACTIVITYGEN2LOCKMENU = 41;

  /**
   * Internal id 42. "timed" sorts before "timing" because e comes before i, which places this
   * layout ahead of the timing-lock layout at 43.
   */
  private static final int LAYOUT_ACTIVITYGEN2LOCKTIMEDELECTRICSHOCK = 42;

  private static final int LAYOUT_ACTIVITYGEN2LOCKTIMINGLOCK = 43;

  private static final int LAYOUT_ACTIVITYGEN2LOCKUNLOCKRECORD = 44;

  private static final int LAYOUT_ACTIVITYGEN3ELECTRIC = 45;

  private static final int LAYOUT_ACTIVITYGEN3LOCK = 46;

  private static final int LAYOUT_ACTIVITYGEN3LOCKMENU = 47;

  private static final int LAYOUT_ACTIVITYGEN3NETWORK = 48;

  private static final int LAYOUT_ACTIVITYGEN3TIMEELECTRIC = 49;

  /**
   * Internal id 50 closes block 0: (50 - 1) / 50 = 0, so getDataBinderForLayouts1To50 serves it,
   * while 51 gives (51 - 1) / 50 = 1. Moving an id across a multiple of 50 means moving its case
   * into the neighbouring block method. Otherwise getDataBinder reaches a switch with no matching
   * case and returns null.
   */
  private static final int LAYOUT_ACTIVITYGEN3TIMEELECTRICADD = 50;

  /**
   * First id of block 1. getDataBinderForLayouts51To100 has cases for 51 to 100 and no others, so
   * the numeric value of each constant, not its name, decides which method must hold its case.
   */
  private static final int LAYOUT_ACTIVITYGEN3TIMELOCK = 51;

  private static final int LAYOUT_ACTIVITYGEN3TIMELOCKSET = 52;

  private static final int LAYOUT_ACTIVITYGETLOCATIONAMAPH5 = 53;

  private static final int LAYOUT_ACTIVITYGETLOCATIONGOOGLEMAP = 54;

  private static final int LAYOUT_ACTIVITYGIFTGENERALLIST = 55;

  private static final int LAYOUT_ACTIVITYGIFTLIST = 56;

  private static final int LAYOUT_ACTIVITYGOOGLEMAP = 57;

  private static final int LAYOUT_ACTIVITYGOOGLEPAYLOCALORDER = 58;

  private static final int LAYOUT_ACTIVITYHARDCOREMODE = 59;

  private static final int LAYOUT_ACTIVITYHELPFEEDBACK = 60;

  private static final int LAYOUT_ACTIVITYHELPFEEDBACKINFO = 61;

  private static final int LAYOUT_ACTIVITYIMAGE = 62;

  private static final int LAYOUT_ACTIVITYINTIMACY = 63;

  /**
   * activity_key_box (64) and activity_keybox_agreement (66) are separate layouts whose names
   * differ by one underscore. An underscore sorts before letters, so key_box and key_box_task take
   * 64 and 65, ahead of the three keybox layouts at 66 to 68.
   */
  private static final int LAYOUT_ACTIVITYKEYBOX = 64;

  private static final int LAYOUT_ACTIVITYKEYBOXTASK = 65;

  private static final int LAYOUT_ACTIVITYKEYBOXAGREEMENT = 66;

  private static final int LAYOUT_ACTIVITYKEYBOXSET = 67;

  private static final int LAYOUT_ACTIVITYKEYBOXTIMINGLOCK = 68;

  /**
   * Internal id 69. "login01" sorts before "logistics_info" (70) because n comes before s, even
   * though both names begin with "logi".
   */
  private static final int LAYOUT_ACTIVITYLOGIN01 = 69;

  private static final int LAYOUT_ACTIVITYLOGISTICSINFO = 70;

  /**
   * Internal id 71. This is the id used in the worked example in the static block below: (71 - 1)
   * / 50 = 1, so its binding comes from getDataBinderForLayouts51To100.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 71;

  private static final int LAYOUT_ACTIVITYMAKEFRIENDSCREEN = 72;

  private static final int LAYOUT_ACTIVITYMEET = 73;

  private static final int LAYOUT_ACTIVITYMERCHANTCENTER = 74;

  private static final int LAYOUT_ACTIVITYMODIFYNAME = 75;

  private static final int LAYOUT_ACTIVITYMYALBUMS = 76;

  private static final int LAYOUT_ACTIVITYMYGIFTWALL = 77;

  private static final int LAYOUT_ACTIVITYMYGOLDCOIN = 78;

  private static final int LAYOUT_ACTIVITYMYINFORMATION = 79;

  private static final int LAYOUT_ACTIVITYMYTOYS = 80;

  private static final int LAYOUT_ACTIVITYMYTOYSINFO = 81;

  private static final int LAYOUT_ACTIVITYNEWSNOTICE = 82;

  private static final int LAYOUT_ACTIVITYNOTESANDFEEDBACK = 83;

  private static final int LAYOUT_ACTIVITYNOTICE01 = 84;

  private static final int LAYOUT_ACTIVITYNOTICE02 = 85;

  private static final int LAYOUT_ACTIVITYOPENFRIENDSVIP = 86;

  private static final int LAYOUT_ACTIVITYOPENVIP = 87;

  private static final int LAYOUT_ACTIVITYORDER = 88;

  private static final int LAYOUT_ACTIVITYORDEREVALUATION = 89;

  private static final int LAYOUT_ACTIVITYPERSONALCENTER = 90;

  private static final int LAYOUT_ACTIVITYPOKEME = 91;

  private static final int LAYOUT_ACTIVITYPOSTINFO = 92;

  private static final int LAYOUT_ACTIVITYPOSTINFOCOMMENT = 93;

  private static final int LAYOUT_ACTIVITYPOSTRANKING = 94;

  private static final int LAYOUT_ACTIVITYPREORDER = 95;

  private static final int LAYOUT_ACTIVITYPRODUCT = 96;

  private static final int LAYOUT_ACTIVITYPUBLISHPOST = 97;

  private static final int LAYOUT_ACTIVITYPURCHASEFAILED = 98;

  private static final int LAYOUT_ACTIVITYPURCHASESUCCEEDED = 99;

  /**
   * Internal id 100. (100 - 1) / 50 = 1, so it is the last case of getDataBinderForLayouts51To100,
   * not the first of the next block.
   */
  private static final int LAYOUT_ACTIVITYRANKINGLIST = 100;

  /**
   * Id 101 starts block 2: (101 - 1) / 50 = 2, which getDataBinder sends to
   * getDataBinderForLayouts101To150.
   */
  private static final int LAYOUT_ACTIVITYRECHARGEDETAILSINFO = 101;

  private static final int LAYOUT_ACTIVITYRECHARGEDETAILSINFODOUBT = 102;

  private static final int LAYOUT_ACTIVITYREFUND = 103;

  private static final int LAYOUT_ACTIVITYREFUNDINFO = 104;

  /**
   * Ids 105 to 110 are six numbered layouts. Each has its own case, tag and binding class, and any
   * of them can be inflated without the others.
   */
  private static final int LAYOUT_ACTIVITYREGISTERNEW01 = 105;

  private static final int LAYOUT_ACTIVITYREGISTERNEW02 = 106;

  private static final int LAYOUT_ACTIVITYREGISTERNEW03 = 107;

  private static final int LAYOUT_ACTIVITYREGISTERNEW04 = 108;

  private static final int LAYOUT_ACTIVITYREGISTERNEW05 = 109;

  private static final int LAYOUT_ACTIVITYREGISTERNEW06 = 110;

  private static final int LAYOUT_ACTIVITYREPLACEPHONE = 111;

  private static final int LAYOUT_ACTIVITYRESETSTATEMENT = 112;

  private static final int LAYOUT_ACTIVITYSEARCHEQUIPMENT = 113;

  private static final int LAYOUT_ACTIVITYSEARCHORDERS = 114;

  private static final int LAYOUT_ACTIVITYSEARCHRECORDS = 115;

  private static final int LAYOUT_ACTIVITYSEARCHRESULT = 116;

  private static final int LAYOUT_ACTIVITYSELECTEVALUATION = 117;

  private static final int LAYOUT_ACTIVITYSELECTMUSIC = 118;

  private static final int LAYOUT_ACTIVITYSELECTTEMPLATE = 119;

  private static final int LAYOUT_ACTIVITYSETPRIVACY = 120;

  private static final int LAYOUT_ACTIVITYSETUP01 = 121;

  private static final int LAYOUT_ACTIVITYSETUPPRIVACY = 122;

  private static final int LAYOUT_ACTIVITYSHARE = 123;

  private static final int LAYOUT_ACTIVITYSHOP = 124;

  private static final int LAYOUT_ACTIVITYSHOPCHAT = 125;

  private static final int LAYOUT_ACTIVITYSHOPCHAT01 = 126;

  private static final int LAYOUT_ACTIVITYSHOPCUSTOMERSERVICE = 127;

  private static final int LAYOUT_ACTIVITYSHOPCUSTOMERSERVICE01 = 128;

  private static final int LAYOUT_ACTIVITYSHOPCUSTOMERSERVICESETUP = 129;

  private static final int LAYOUT_ACTIVITYSHOPSEARCH = 130;

  /**
   * activity_shop_sku (131) comes before activity_shopp_bind_phone (132) because the underscore
   * after "shop" sorts before the second p. The two are unrelated layouts with distinct tags.
   */
  private static final int LAYOUT_ACTIVITYSHOPSKU = 131;

  private static final int LAYOUT_ACTIVITYSHOPPBINDPHONE = 132;

  private static final int LAYOUT_ACTIVITYSHOPPINGCART = 133;

  private static final int LAYOUT_ACTIVITYSIGNPAYMENTFAIL = 134;

  private static final int LAYOUT_ACTIVITYSPGAMEMODE = 135;

  private static final int LAYOUT_ACTIVITYSPLASH = 136;

  private static final int LAYOUT_ACTIVITYSPOTME = 137;

  private static final int LAYOUT_ACTIVITYSTARTGAME = 138;

  private static final int LAYOUT_ACTIVITYSTRIKEPAD = 139;

  private static final int LAYOUT_ACTIVITYSTRIKEPADRECORDDETAILS = 140;

  private static final int LAYOUT_ACTIVITYSTRIPE = 141;

  private static final int LAYOUT_ACTIVITYSTRIPEPAYMENTFAIL = 142;

  private static final int LAYOUT_ACTIVITYSTRIPEPAYMENTSUCCESS = 143;

  /**
   * Internal id 144. The layout name is spelled switch_accoun, and the same spelling must be used
   * in the tag string "layout/activity_switch_accoun_0" and in the InnerLayoutIdLookup key. Any
   * difference would make the tag check throw, or make getLayoutId return 0.
   */
  private static final int LAYOUT_ACTIVITYSWITCHACCOUN = 144;

  private static final int LAYOUT_ACTIVITYSWITCHLANGUAGE02 = 145;

  private static final int LAYOUT_ACTIVITYSYSTEMNEWS = 146;

  private static final int LAYOUT_ACTIVITYTAOBAOWEB = 147;

  private static final int LAYOUT_ACTIVITYTOYSINFO02 = 148;

  private static final int LAYOUT_ACTIVITYUSESTATEMENT = 149;

  /**
   * Internal id 150, the last activity_ layout and the last id of block 2, since (150 - 1) / 50 =
   * 2.
   */
  private static final int LAYOUT_ACTIVITYVIPUNRECEIVED = 150;

  /**
   * Layouts with the fg_ prefix start at 151, the first id of block 3, which
   * getDataBinderForLayouts151To200 serves.
   */
  private static final int LAYOUT_FGADDRESSSELECT = 151;

  private static final int LAYOUT_FGANALPLUG01 = 152;

  private static final int LAYOUT_FGANALPLUG02 = 153;

  private static final int LAYOUT_FGDEVICEMESSAGE = 154;

  /**
   * Internal id 155. This layout name already ends in _01, so its tag is
   * "layout/fg_gen3_time_01_0". The trailing _0 is always added after the full name, whatever
   * digits the name ends with.
   */
  private static final int LAYOUT_FGGEN3TIME01 = 155;

  private static final int LAYOUT_FGGEN3TIME02 = 156;

  private static final int LAYOUT_FGGEN3TIME03 = 157;

  private static final int LAYOUT_FGGEN3TIME04 = 158;

  private static final int LAYOUT_FGGIFTGENERALLIST = 159;

  /**
   * fg_long_range (160) comes before fg_long_range01 and fg_long_range02 because a name that is a
   * prefix of another sorts first. Each of the three maps to its own binding class.
   */
  private static final int LAYOUT_FGLONGRANGE = 160;

  private static final int LAYOUT_FGLONGRANGE01 = 161;

  private static final int LAYOUT_FGLONGRANGE02 = 162;

  private static final int LAYOUT_FGMAILLIST = 163;

  private static final int LAYOUT_FGMAIN03 = 164;

  private static final int LAYOUT_FGMAIN0402 = 165;

  private static final int LAYOUT_FGNEWSLIST01 = 166;

  private static final int LAYOUT_FGOPERATION = 167;

  /**
   * Internal id 168. The layout name contains _02, unlike fg_shop02 at 171, so the expected tags
   * differ in the underscore ("fg_personal_02_0" against "fg_shop02_0").
   */
  private static final int LAYOUT_FGPERSONAL02 = 168;

  private static final int LAYOUT_FGSHOCK = 169;

  private static final int LAYOUT_FGSHOP01 = 170;

  private static final int LAYOUT_FGSHOP02 = 171;

  private static final int LAYOUT_FGSHOPPING = 172;

  private static final int LAYOUT_FGSHOPPINGORDER01 = 173;

  /**
   * fragment_ layouts start at 174. fg_ sorts before fragment_ because g comes before r, which is
   * why all the fg_ ids come first.
   */
  private static final int LAYOUT_FRAGMENTDEVIL01 = 174;

  private static final int LAYOUT_FRAGMENTDEVIL02 = 175;

  private static final int LAYOUT_FRAGMENTDEVIL03 = 176;

  private static final int LAYOUT_FRAGMENTGEN2LOCK01 = 177;

  private static final int LAYOUT_FRAGMENTGEN2LOCK02 = 178;

  private static final int LAYOUT_FRAGMENTGEN2LOCK03 = 179;

  private static final int LAYOUT_FRAGMENTGEN2LOCKTIMING01 = 180;

  private static final int LAYOUT_FRAGMENTGEN2LOCKTIMING02 = 181;

  private static final int LAYOUT_FRAGMENTGEN2LOCKTIMING03 = 182;

  private static final int LAYOUT_FRAGMENTGEN2LOCKTIMING04 = 183;

  private static final int LAYOUT_FRAGMENTKEYBOXTIMING01 = 184;

  private static final int LAYOUT_FRAGMENTKEYBOXTIMING02 = 185;

  private static final int LAYOUT_FRAGMENTKEYBOXTIMING03 = 186;

  private static final int LAYOUT_FRAGMENTMAIN01 = 187;

  private static final int LAYOUT_FRAGMENTMAIN02 = 188;

  /**
   * Internal id 189. The name fragment_main04_01 has an inner underscore, while fg_main0402 at 165
   * has none. Each tag repeats its own layout name exactly.
   */
  private static final int LAYOUT_FRAGMENTMAIN0401 = 189;

  private static final int LAYOUT_FRAGMENTPRODUCT01 = 190;

  private static final int LAYOUT_FRAGMENTPRODUCT02 = 191;

  private static final int LAYOUT_FRAGMENTPRODUCT03 = 192;

  /**
   * Internal id 193. fragment_product_devil comes after fragment_product01 to 03 because a digit
   * sorts before an underscore. fragment_product_devil02 and 03 follow at 194 and 195.
   */
  private static final int LAYOUT_FRAGMENTPRODUCTDEVIL = 193;

  private static final int LAYOUT_FRAGMENTPRODUCTDEVIL02 = 194;

  private static final int LAYOUT_FRAGMENTPRODUCTDEVIL03 = 195;

  private static final int LAYOUT_FRAGMENTSELECTMUSIC01 = 196;

  private static final int LAYOUT_FRAGMENTSTRIKEPAD01 = 197;

  private static final int LAYOUT_FRAGMENTSTRIKEPAD02 = 198;

  private static final int LAYOUT_FRAGMENTSTRIKEPAD03 = 199;

  /**
   * Id 200 is the last case that getDataBinderForLayouts151To200 handles: (200 - 1) / 50 = 3.
   */
  private static final int LAYOUT_PLOADSWIPEREFRESHLIST = 200;

  /**
   * Id 201 is the first in block 4: (201 - 1) / 50 = 4. That sends it to
   * getDataBinderForLayouts201To202, although p_load_swipe_refresh_list, its neighbour at 200,
   * sits in the previous block.
   */
  private static final int LAYOUT_PLOADSWIPEREFRESHLISTTOP = 201;

  /**
   * The last of the first 202 internal ids. Ids 203 to 207 follow; they lie past the initial
   * capacities of INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup, which grow, and fall in
   * block 4, which ends at 250.
   */
  private static final int LAYOUT_PTITLELINEARSWIPESMART = 202;

  /**
   * First of the five ids that come after the alphabetical run. They keep ascending numbers but
   * not name order. Their cases build ProductControlBinding and the other classes named without an
   * Impl suffix, each constructed directly with the component and view.
   */
  private static final int LAYOUT_PRODUCTCONTROL = 203;

  /**
   * Internal id 204. activity_gen1_time_electric is a different layout from
   * activity_gen1lock_agreement at 36, and it has its own tag. (204 - 1) / 50 = 4, so
   * getDataBinderForLayouts201To202 handles it.
   */
  private static final int LAYOUT_ACTIVITYGEN1TIMEELECTRIC = 204;

  /**
   * Internal id 205. This name is a prefix of the layout at 53, which ends in _h5. The two have
   * different tags and binding classes and are handled by different block methods: (205 - 1) / 50
   * = 4 and (53 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ACTIVITYGETLOCATIONAMAP = 205;

  /**
   * Internal id 206. This layout's name has no underscore inside the map part, while the layout at
   * 35 has one and ends in _h5. Their tags differ in both ways, and neither tag is accepted in the
   * other's case.
   */
  private static final int LAYOUT_ACTIVITYGAUDMAP = 206;

  /**
   * Highest internal id. An id of 251 would give (251 - 1) / 50 = 5, which getDataBinder has no
   * branch for, so a layout numbered that high would get null instead of a binding.
   */
  private static final int LAYOUT_FRAGMENTUSERTOPICS = 207;

  /**
   * Keys are R.layout resource ids, and values are the internal ids declared above.
   * SparseIntArray.get yields 0 for a missing key, and getDataBinder reads that as "not handled
   * here". Each layout is put once. A second put with the same resource id would replace the
   * earlier internal id rather than add one.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(202);

  static {
    // Puts run in internal-id order while the class initialises, so the table is complete before
    // any method of this class can read it. The keys are build-time R.layout values, not the
    // numbers 1 to 207; only the values are small and contiguous.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_security01, LAYOUT_ACTIVITYACCOUNTSECURITY01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_address, LAYOUT_ACTIVITYADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_addfriends, LAYOUT_ACTIVITYADDFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_management, LAYOUT_ACTIVITYADDRESSMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_select, LAYOUT_ACTIVITYADDRESSSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_after_sales, LAYOUT_ACTIVITYAFTERSALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_anal_plug, LAYOUT_ACTIVITYANALPLUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_anal_plug_set_up, LAYOUT_ACTIVITYANALPLUGSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appeal, LAYOUT_ACTIVITYAPPEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill_details, LAYOUT_ACTIVITYBILLDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_black_house, LAYOUT_ACTIVITYBLACKHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bluetooth_device_list, LAYOUT_ACTIVITYBLUETOOTHDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_brand_store, LAYOUT_ACTIVITYBRANDSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat01, LAYOUT_ACTIVITYCHAT01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_select_product, LAYOUT_ACTIVITYCHATSELECTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect_shop, LAYOUT_ACTIVITYCOLLECTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment, LAYOUT_ACTIVITYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commodity_evaluation, LAYOUT_ACTIVITYCOMMODITYEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commodity_info, LAYOUT_ACTIVITYCOMMODITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conn_success, LAYOUT_ACTIVITYCONNSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conversation, LAYOUT_ACTIVITYCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_craftsman, LAYOUT_ACTIVITYCRAFTSMAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_service, LAYOUT_ACTIVITYCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_message, LAYOUT_ACTIVITYDEVICEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_news, LAYOUT_ACTIVITYDEVICENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_news02, LAYOUT_ACTIVITYDEVICENEWS02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_equipment_after_sale, LAYOUT_ACTIVITYEQUIPMENTAFTERSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_equipment_records, LAYOUT_ACTIVITYEQUIPMENTRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_evaluation, LAYOUT_ACTIVITYEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password_tow, LAYOUT_ACTIVITYFORGETPASSWORDTOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friends_list, LAYOUT_ACTIVITYFRIENDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_establish, LAYOUT_ACTIVITYGAMEESTABLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gaud_map_h5, LAYOUT_ACTIVITYGAUDMAPH5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gen1lock_agreement, LAYOUT_ACTIVITYGEN1LOCKAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gen2_lock, LAYOUT_ACTIVITYGEN2LOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gen2_lock_agreement, LAYOUT_ACTIVITYGEN2LOCKAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gen2_lock_binding, LAYOUT_ACTIVITYGEN2LOCKBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gen2_lock_condition, LAYOUT_ACTIVITYGEN2LOCKCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gen2_lock_menu, LAYOUT_ACTIVITYGEN2LOCKMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gen2_lock_timed_electric_shock, LAYOUT_ACTIVITYGEN2LOCKTIMEDELECTRICSHOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gen2_lock_timing_lock, LAYOUT_ACTIVITYGEN2LOCKTIMINGLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gen2_lock_unlock_record, LAYOUT_ACTIVITYGEN2LOCKUNLOCKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gen3_electric, LAYOUT_ACTIVITYGEN3ELECTRIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gen3_lock, LAYOUT_ACTIVITYGEN3LOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gen3_lock_menu, LAYOUT_ACTIVITYGEN3LOCKMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gen3_network, LAYOUT_ACTIVITYGEN3NETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gen3_time_electric, LAYOUT_ACTIVITYGEN3TIMEELECTRIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gen3_time_electric_add, LAYOUT_ACTIVITYGEN3TIMEELECTRICADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gen3_time_lock, LAYOUT_ACTIVITYGEN3TIMELOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gen3_time_lock_set, LAYOUT_ACTIVITYGEN3TIMELOCKSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_location_amap_h5, LAYOUT_ACTIVITYGETLOCATIONAMAPH5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_location_google_map, LAYOUT_ACTIVITYGETLOCATIONGOOGLEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gift_general_list, LAYOUT_ACTIVITYGIFTGENERALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gift_list, LAYOUT_ACTIVITYGIFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_google_map, LAYOUT_ACTIVITYGOOGLEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_google_pay_local_order, LAYOUT_ACTIVITYGOOGLEPAYLOCALORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hardcore_mode, LAYOUT_ACTIVITYHARDCOREMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_feed_back, LAYOUT_ACTIVITYHELPFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_feed_back_info, LAYOUT_ACTIVITYHELPFEEDBACKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image, LAYOUT_ACTIVITYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intimacy, LAYOUT_ACTIVITYINTIMACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_key_box, LAYOUT_ACTIVITYKEYBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_key_box_task, LAYOUT_ACTIVITYKEYBOXTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_keybox_agreement, LAYOUT_ACTIVITYKEYBOXAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_keybox_set, LAYOUT_ACTIVITYKEYBOXSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_keybox_timing_lock, LAYOUT_ACTIVITYKEYBOXTIMINGLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login01, LAYOUT_ACTIVITYLOGIN01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logistics_info, LAYOUT_ACTIVITYLOGISTICSINFO);
    // Example: R.layout.activity_main maps to 71. getDataBinder then computes (71 - 1) / 50 = 1
    // and calls getDataBinderForLayouts51To100, whose case 71 accepts only the tag
    // "layout/activity_main_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_make_friend_screen, LAYOUT_ACTIVITYMAKEFRIENDSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meet, LAYOUT_ACTIVITYMEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merchant_center, LAYOUT_ACTIVITYMERCHANTCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_name, LAYOUT_ACTIVITYMODIFYNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_albums, LAYOUT_ACTIVITYMYALBUMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_gift_wall, LAYOUT_ACTIVITYMYGIFTWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_gold_coin, LAYOUT_ACTIVITYMYGOLDCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_information, LAYOUT_ACTIVITYMYINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_toys, LAYOUT_ACTIVITYMYTOYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_toys_info, LAYOUT_ACTIVITYMYTOYSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_notice, LAYOUT_ACTIVITYNEWSNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notes_and_feedback, LAYOUT_ACTIVITYNOTESANDFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice01, LAYOUT_ACTIVITYNOTICE01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice02, LAYOUT_ACTIVITYNOTICE02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_friends_vip, LAYOUT_ACTIVITYOPENFRIENDSVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_vip, LAYOUT_ACTIVITYOPENVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_evaluation, LAYOUT_ACTIVITYORDEREVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_center, LAYOUT_ACTIVITYPERSONALCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poke_me, LAYOUT_ACTIVITYPOKEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_info, LAYOUT_ACTIVITYPOSTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_info_comment, LAYOUT_ACTIVITYPOSTINFOCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_ranking, LAYOUT_ACTIVITYPOSTRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pre_order, LAYOUT_ACTIVITYPREORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product, LAYOUT_ACTIVITYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_post, LAYOUT_ACTIVITYPUBLISHPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_failed, LAYOUT_ACTIVITYPURCHASEFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_succeeded, LAYOUT_ACTIVITYPURCHASESUCCEEDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ranking_list, LAYOUT_ACTIVITYRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_details_info, LAYOUT_ACTIVITYRECHARGEDETAILSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_details_info_doubt, LAYOUT_ACTIVITYRECHARGEDETAILSINFODOUBT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refund, LAYOUT_ACTIVITYREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refund_info, LAYOUT_ACTIVITYREFUNDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_new01, LAYOUT_ACTIVITYREGISTERNEW01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_new02, LAYOUT_ACTIVITYREGISTERNEW02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_new03, LAYOUT_ACTIVITYREGISTERNEW03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_new04, LAYOUT_ACTIVITYREGISTERNEW04);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_new05, LAYOUT_ACTIVITYREGISTERNEW05);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_new06, LAYOUT_ACTIVITYREGISTERNEW06);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_replace_phone, LAYOUT_ACTIVITYREPLACEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_statement, LAYOUT_ACTIVITYRESETSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_equipment, LAYOUT_ACTIVITYSEARCHEQUIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_orders, LAYOUT_ACTIVITYSEARCHORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_records, LAYOUT_ACTIVITYSEARCHRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_result, LAYOUT_ACTIVITYSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_evaluation, LAYOUT_ACTIVITYSELECTEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_music, LAYOUT_ACTIVITYSELECTMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_template, LAYOUT_ACTIVITYSELECTTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_privacy, LAYOUT_ACTIVITYSETPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_up01, LAYOUT_ACTIVITYSETUP01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_up_privacy, LAYOUT_ACTIVITYSETUPPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop, LAYOUT_ACTIVITYSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_chat, LAYOUT_ACTIVITYSHOPCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_chat01, LAYOUT_ACTIVITYSHOPCHAT01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_customer_service, LAYOUT_ACTIVITYSHOPCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_customer_service01, LAYOUT_ACTIVITYSHOPCUSTOMERSERVICE01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_customer_service_set_up, LAYOUT_ACTIVITYSHOPCUSTOMERSERVICESETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_search, LAYOUT_ACTIVITYSHOPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_sku, LAYOUT_ACTIVITYSHOPSKU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopp_bind_phone, LAYOUT_ACTIVITYSHOPPBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_cart, LAYOUT_ACTIVITYSHOPPINGCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_payment_fail, LAYOUT_ACTIVITYSIGNPAYMENTFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sp_game_mode, LAYOUT_ACTIVITYSPGAMEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spot_me, LAYOUT_ACTIVITYSPOTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_game, LAYOUT_ACTIVITYSTARTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_strike_pad, LAYOUT_ACTIVITYSTRIKEPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_strike_pad_record_details, LAYOUT_ACTIVITYSTRIKEPADRECORDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stripe, LAYOUT_ACTIVITYSTRIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stripe_payment_fail, LAYOUT_ACTIVITYSTRIPEPAYMENTFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stripe_payment_success, LAYOUT_ACTIVITYSTRIPEPAYMENTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_accoun, LAYOUT_ACTIVITYSWITCHACCOUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_language02, LAYOUT_ACTIVITYSWITCHLANGUAGE02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_news, LAYOUT_ACTIVITYSYSTEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_taobaoweb, LAYOUT_ACTIVITYTAOBAOWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_toys_info02, LAYOUT_ACTIVITYTOYSINFO02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_use_statement, LAYOUT_ACTIVITYUSESTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_unreceived, LAYOUT_ACTIVITYVIPUNRECEIVED);
    // First fg_ entry, internal id 151. From here, the values handed to getDataBinder belong to
    // block 3 until id 200.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_address_select, LAYOUT_FGADDRESSSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_anal_plug01, LAYOUT_FGANALPLUG01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_anal_plug02, LAYOUT_FGANALPLUG02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_device_message, LAYOUT_FGDEVICEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_gen3_time_01, LAYOUT_FGGEN3TIME01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_gen3_time_02, LAYOUT_FGGEN3TIME02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_gen3_time_03, LAYOUT_FGGEN3TIME03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_gen3_time_04, LAYOUT_FGGEN3TIME04);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_gift_general_list, LAYOUT_FGGIFTGENERALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_long_range, LAYOUT_FGLONGRANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_long_range01, LAYOUT_FGLONGRANGE01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_long_range02, LAYOUT_FGLONGRANGE02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_mail_list, LAYOUT_FGMAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_main03, LAYOUT_FGMAIN03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_main0402, LAYOUT_FGMAIN0402);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_news_list01, LAYOUT_FGNEWSLIST01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_operation, LAYOUT_FGOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_personal_02, LAYOUT_FGPERSONAL02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_shock, LAYOUT_FGSHOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_shop01, LAYOUT_FGSHOP01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_shop02, LAYOUT_FGSHOP02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_shopping, LAYOUT_FGSHOPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_shopping_order01, LAYOUT_FGSHOPPINGORDER01);
    // First fragment_ entry, 174. In getDataBinder, (174 - 1) / 50 = 3, so it is still routed to
    // getDataBinderForLayouts151To200.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_devil01, LAYOUT_FRAGMENTDEVIL01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_devil02, LAYOUT_FRAGMENTDEVIL02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_devil03, LAYOUT_FRAGMENTDEVIL03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gen2_lock01, LAYOUT_FRAGMENTGEN2LOCK01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gen2_lock02, LAYOUT_FRAGMENTGEN2LOCK02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gen2_lock03, LAYOUT_FRAGMENTGEN2LOCK03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gen2_lock_timing01, LAYOUT_FRAGMENTGEN2LOCKTIMING01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gen2_lock_timing02, LAYOUT_FRAGMENTGEN2LOCKTIMING02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gen2_lock_timing03, LAYOUT_FRAGMENTGEN2LOCKTIMING03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gen2_lock_timing04, LAYOUT_FRAGMENTGEN2LOCKTIMING04);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_keybox_timing01, LAYOUT_FRAGMENTKEYBOXTIMING01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_keybox_timing02, LAYOUT_FRAGMENTKEYBOXTIMING02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_keybox_timing03, LAYOUT_FRAGMENTKEYBOXTIMING03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main01, LAYOUT_FRAGMENTMAIN01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main02, LAYOUT_FRAGMENTMAIN02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main04_01, LAYOUT_FRAGMENTMAIN0401);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product01, LAYOUT_FRAGMENTPRODUCT01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product02, LAYOUT_FRAGMENTPRODUCT02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product03, LAYOUT_FRAGMENTPRODUCT03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_devil, LAYOUT_FRAGMENTPRODUCTDEVIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_devil02, LAYOUT_FRAGMENTPRODUCTDEVIL02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_devil03, LAYOUT_FRAGMENTPRODUCTDEVIL03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_music01, LAYOUT_FRAGMENTSELECTMUSIC01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_strike_pad01, LAYOUT_FRAGMENTSTRIKEPAD01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_strike_pad02, LAYOUT_FRAGMENTSTRIKEPAD02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_strike_pad03, LAYOUT_FRAGMENTSTRIKEPAD03);
    // Internal id 200, the last value in block 3. The next put, at 201, is the first value to
    // reach block 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.p_load_swipe_refresh_list, LAYOUT_PLOADSWIPEREFRESHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.p_load_swipe_refresh_list_top, LAYOUT_PLOADSWIPEREFRESHLISTTOP);
    // Last alphabetical entry, internal id 202. It shares block 4 with id 201 and the five ids
    // after it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.p_title_linear_swipe_smart, LAYOUT_PTITLELINEARSWIPESMART);
    // Layouts the app inflates through DataBindingUtil beyond the first 202.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_control, LAYOUT_PRODUCTCONTROL);
    // Internal id 204. Like the other appended entries, it is matched in
    // getDataBinderForLayouts201To202 by a case that builds a class without an Impl suffix.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gen1_time_electric, LAYOUT_ACTIVITYGEN1TIMEELECTRIC);
    // Internal id 205, a layout distinct from the one at 53 despite the shared name prefix.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_location_amap, LAYOUT_ACTIVITYGETLOCATIONAMAP);
    // Internal id 206, routed to block 4 by (206 - 1) / 50 = 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gaudmap, LAYOUT_ACTIVITYGAUDMAP);
    // Last put. The table now holds 207 entries, one for each internal id from 1 to 207 with no
    // gaps, which is what lets getDataBinder choose a block from the id alone.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_topics, LAYOUT_FRAGMENTUSERTOPICS);
  }

  /**
   * Returns a new list on each call, holding one freshly constructed base-adapters mapper from the
   * androidx data binding library. The runtime consults that mapper alongside this one for layouts
   * and binding ids this class does not list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Referenced by its full name because this class has the same simple name,
    // DataBinderMapperImpl; an import would clash with the class being declared.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts exactly one tag, the layout
   * name written as "layout/<name>_0", and passes component and view unchanged to the binding
   * constructor. Any other non-null tag ends in an IllegalArgumentException that names the
   * expected layout and quotes the tag it received. An id with no case leaves the switch and
   * returns null.
   */
  public final ViewDataBinding getDataBinderForLayouts1To50(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case ends in a return or a throw, so control never falls through into the next case
    // even though there are no break statements.
    switch(internalId) {
      case  LAYOUT_ACTIVITYABOUTUS: {
        // Calling equals on the constant string means a tag of any type can be compared safely. A
        // tag that is not a String, such as an Integer, simply fails the check and reaches the
        // throw.
        if ("layout/activity_about_us_0".equals(tag)) {
          return new ActivityAboutUsBindingImpl(component, view);
        }
        // Builds the message by concatenating the tag, which calls its toString. The exception
        // then reports what was actually set on the view, next to the layout that was expected.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTSECURITY01: {
        if ("layout/activity_account_security01_0".equals(tag)) {
          return new ActivityAccountSecurity01BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_security01 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDADDRESS: {
        if ("layout/activity_add_address_0".equals(tag)) {
          return new ActivityAddAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDFRIENDS: {
        if ("layout/activity_addfriends_0".equals(tag)) {
          return new ActivityAddfriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_addfriends is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDRESSMANAGEMENT: {
        if ("layout/activity_address_management_0".equals(tag)) {
          return new ActivityAddressManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_management is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDRESSSELECT: {
        if ("layout/activity_address_select_0".equals(tag)) {
          return new ActivityAddressSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAFTERSALES: {
        if ("layout/activity_after_sales_0".equals(tag)) {
          return new ActivityAfterSalesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_after_sales is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYANALPLUG: {
        if ("layout/activity_anal_plug_0".equals(tag)) {
          return new ActivityAnalPlugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_anal_plug is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYANALPLUGSETUP: {
        if ("layout/activity_anal_plug_set_up_0".equals(tag)) {
          return new ActivityAnalPlugSetUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_anal_plug_set_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPEAL: {
        if ("layout/activity_appeal_0".equals(tag)) {
          return new ActivityAppealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_appeal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBILLDETAILS: {
        if ("layout/activity_bill_details_0".equals(tag)) {
          return new ActivityBillDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bill_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLACKHOUSE: {
        if ("layout/activity_black_house_0".equals(tag)) {
          return new ActivityBlackHouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_black_house is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLUETOOTHDEVICELIST: {
        if ("layout/activity_bluetooth_device_list_0".equals(tag)) {
          return new ActivityBluetoothDeviceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bluetooth_device_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBRANDSTORE: {
        if ("layout/activity_brand_store_0".equals(tag)) {
          return new ActivityBrandStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_brand_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHAT01: {
        if ("layout/activity_chat01_0".equals(tag)) {
          return new ActivityChat01BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat01 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATSELECTPRODUCT: {
        if ("layout/activity_chat_select_product_0".equals(tag)) {
          return new ActivityChatSelectProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_select_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOLLECTSHOP: {
        if ("layout/activity_collect_shop_0".equals(tag)) {
          return new ActivityCollectShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_collect_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMENT: {
        if ("layout/activity_comment_0".equals(tag)) {
          return new ActivityCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMODITYEVALUATION: {
        if ("layout/activity_commodity_evaluation_0".equals(tag)) {
          return new ActivityCommodityEvaluationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_commodity_evaluation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMODITYINFO: {
        if ("layout/activity_commodity_info_0".equals(tag)) {
          return new ActivityCommodityInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_commodity_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONNSUCCESS: {
        if ("layout/activity_conn_success_0".equals(tag)) {
          return new ActivityConnSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_conn_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONVERSATION: {
        if ("layout/activity_conversation_0".equals(tag)) {
          return new ActivityConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCRAFTSMAN: {
        if ("layout/activity_craftsman_0".equals(tag)) {
          return new ActivityCraftsmanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_craftsman is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMERSERVICE: {
        if ("layout/activity_customer_service_0".equals(tag)) {
          return new ActivityCustomerServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEMESSAGE: {
        if ("layout/activity_device_message_0".equals(tag)) {
          return new ActivityDeviceMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICENEWS: {
        if ("layout/activity_device_news_0".equals(tag)) {
          return new ActivityDeviceNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICENEWS02: {
        if ("layout/activity_device_news02_0".equals(tag)) {
          return new ActivityDeviceNews02BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_news02 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEQUIPMENTAFTERSALE: {
        if ("layout/activity_equipment_after_sale_0".equals(tag)) {
          return new ActivityEquipmentAfterSaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_equipment_after_sale is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEQUIPMENTRECORDS: {
        if ("layout/activity_equipment_records_0".equals(tag)) {
          return new ActivityEquipmentRecordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_equipment_records is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEVALUATION: {
        if ("layout/activity_evaluation_0".equals(tag)) {
          return new ActivityEvaluationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_evaluation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGETPASSWORD: {
        if ("layout/activity_forget_password_0".equals(tag)) {
          return new ActivityForgetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGETPASSWORDTOW: {
        if ("layout/activity_forget_password_tow_0".equals(tag)) {
          return new ActivityForgetPasswordTowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_password_tow is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDSLIST: {
        if ("layout/activity_friends_list_0".equals(tag)) {
          return new ActivityFriendsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friends_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMEESTABLISH: {
        if ("layout/activity_game_establish_0".equals(tag)) {
          return new ActivityGameEstablishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_establish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAUDMAPH5: {
        if ("layout/activity_gaud_map_h5_0".equals(tag)) {
          return new ActivityGaudMapH5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gaud_map_h5 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGEN1LOCKAGREEMENT: {
        if ("layout/activity_gen1lock_agreement_0".equals(tag)) {
          return new ActivityGen1lockAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gen1lock_agreement is invalid. Received: " + tag);
      }
      // Case 37. Only "layout/activity_gen2_lock_0" is accepted here. The tag
      // "layout/activity_gen2_lock_binding_0" belongs to case 39 and throws if it shows up under
      // this id.
      case  LAYOUT_ACTIVITYGEN2LOCK: {
        if ("layout/activity_gen2_lock_0".equals(tag)) {
          return new ActivityGen2LockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gen2_lock is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGEN2LOCKAGREEMENT: {
        if ("layout/activity_gen2_lock_agreement_0".equals(tag)) {
          return new ActivityGen2LockAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gen2_lock_agreement is invalid. Received: " + tag);
      }
      // Case 39 builds ActivityGen2LockBindingBindingImpl. Keep it distinct from
      // ActivityGen2LockBindingImpl in case 37, because swapping them would compile but attach the
      // wrong binding to the view.
      case  LAYOUT_ACTIVITYGEN2LOCKBINDING: {
        if ("layout/activity_gen2_lock_binding_0".equals(tag)) {
          return new ActivityGen2LockBindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gen2_lock_binding is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGEN2LOCKCONDITION: {
        if ("layout/activity_gen2_lock_condition_0".equals(tag)) {
          return new ActivityGen2LockConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gen2_lock_condition is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGEN2LOCKMENU: {
        if ("layout/activity_gen2_lock_menu_0".equals(tag)) {
          return new ActivityGen2LockMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gen2_lock_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGEN2LOCKTIMEDELECTRICSHOCK: {
        if ("layout/activity_gen2_lock_timed_electric_shock_0".equals(tag)) {
          return new ActivityGen2LockTimedElectricShockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gen2_lock_timed_electric_shock is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGEN2LOCKTIMINGLOCK: {
        if ("layout/activity_gen2_lock_timing_lock_0".equals(tag)) {
          return new ActivityGen2LockTimingLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gen2_lock_timing_lock is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGEN2LOCKUNLOCKRECORD: {
        if ("layout/activity_gen2_lock_unlock_record_0".equals(tag)) {
          return new ActivityGen2LockUnlockRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gen2_lock_unlock_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGEN3ELECTRIC: {
        if ("layout/activity_gen3_electric_0".equals(tag)) {
          return new ActivityGen3ElectricBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gen3_electric is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGEN3LOCK: {
        if ("layout/activity_gen3_lock_0".equals(tag)) {
          return new ActivityGen3LockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gen3_lock is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGEN3LOCKMENU: {
        if ("layout/activity_gen3_lock_menu_0".equals(tag)) {
          return new ActivityGen3LockMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gen3_lock_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGEN3NETWORK: {
        if ("layout/activity_gen3_network_0".equals(tag)) {
          return new ActivityGen3NetworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gen3_network is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGEN3TIMEELECTRIC: {
        if ("layout/activity_gen3_time_electric_0".equals(tag)) {
          return new ActivityGen3TimeElectricBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gen3_time_electric is invalid. Received: " + tag);
      }
      // Id 50, the last case of this block. Ids 51 and above are answered by the next method, so a
      // case placed here for them could never be reached.
      case  LAYOUT_ACTIVITYGEN3TIMEELECTRICADD: {
        if ("layout/activity_gen3_time_electric_add_0".equals(tag)) {
          return new ActivityGen3TimeElectricAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gen3_time_electric_add is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case here. getDataBinder passes only ids 1 to 50, all of
    // which have cases, so through that path this line is not hit.
    return null;
  }

  /**
   * Same structure as the first block, covering internal ids 51 to 100 with one case per id.
   * getDataBinder calls it only when (id - 1) / 50 equals 1.
   */
  public final ViewDataBinding getDataBinderForLayouts51To100(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 51, the first case in this method. Its tag follows the same "layout/<name>_0" form as
      // every case in this class.
      case  LAYOUT_ACTIVITYGEN3TIMELOCK: {
        if ("layout/activity_gen3_time_lock_0".equals(tag)) {
          return new ActivityGen3TimeLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gen3_time_lock is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGEN3TIMELOCKSET: {
        if ("layout/activity_gen3_time_lock_set_0".equals(tag)) {
          return new ActivityGen3TimeLockSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gen3_time_lock_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGETLOCATIONAMAPH5: {
        if ("layout/activity_get_location_amap_h5_0".equals(tag)) {
          return new ActivityGetLocationAmapH5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_get_location_amap_h5 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGETLOCATIONGOOGLEMAP: {
        if ("layout/activity_get_location_google_map_0".equals(tag)) {
          return new ActivityGetLocationGoogleMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_get_location_google_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGIFTGENERALLIST: {
        if ("layout/activity_gift_general_list_0".equals(tag)) {
          return new ActivityGiftGeneralListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gift_general_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGIFTLIST: {
        if ("layout/activity_gift_list_0".equals(tag)) {
          return new ActivityGiftListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gift_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOOGLEMAP: {
        if ("layout/activity_google_map_0".equals(tag)) {
          return new ActivityGoogleMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_google_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOOGLEPAYLOCALORDER: {
        if ("layout/activity_google_pay_local_order_0".equals(tag)) {
          return new ActivityGooglePayLocalOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_google_pay_local_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHARDCOREMODE: {
        if ("layout/activity_hardcore_mode_0".equals(tag)) {
          return new ActivityHardcoreModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hardcore_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELPFEEDBACK: {
        if ("layout/activity_help_feed_back_0".equals(tag)) {
          return new ActivityHelpFeedBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_feed_back is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELPFEEDBACKINFO: {
        if ("layout/activity_help_feed_back_info_0".equals(tag)) {
          return new ActivityHelpFeedBackInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_feed_back_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGE: {
        if ("layout/activity_image_0".equals(tag)) {
          return new ActivityImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTIMACY: {
        if ("layout/activity_intimacy_0".equals(tag)) {
          return new ActivityIntimacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intimacy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKEYBOX: {
        if ("layout/activity_key_box_0".equals(tag)) {
          return new ActivityKeyBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_key_box is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKEYBOXTASK: {
        if ("layout/activity_key_box_task_0".equals(tag)) {
          return new ActivityKeyBoxTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_key_box_task is invalid. Received: " + tag);
      }
      // Case 66 expects "layout/activity_keybox_agreement_0", with no underscore between key and
      // box. The tag "layout/activity_key_box_0" belongs to case 64 instead.
      case  LAYOUT_ACTIVITYKEYBOXAGREEMENT: {
        if ("layout/activity_keybox_agreement_0".equals(tag)) {
          return new ActivityKeyboxAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_keybox_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKEYBOXSET: {
        if ("layout/activity_keybox_set_0".equals(tag)) {
          return new ActivityKeyboxSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_keybox_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKEYBOXTIMINGLOCK: {
        if ("layout/activity_keybox_timing_lock_0".equals(tag)) {
          return new ActivityKeyboxTimingLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_keybox_timing_lock is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN01: {
        if ("layout/activity_login01_0".equals(tag)) {
          return new ActivityLogin01BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login01 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGISTICSINFO: {
        if ("layout/activity_logistics_info_0".equals(tag)) {
          return new ActivityLogisticsInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logistics_info is invalid. Received: " + tag);
      }
      // Internal id 71. A root view tagged for some other layout, for example
      // "layout/activity_meet_0", is rejected here with a message that names activity_main and
      // quotes the tag actually received.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAKEFRIENDSCREEN: {
        if ("layout/activity_make_friend_screen_0".equals(tag)) {
          return new ActivityMakeFriendScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_make_friend_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEET: {
        if ("layout/activity_meet_0".equals(tag)) {
          return new ActivityMeetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_meet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMERCHANTCENTER: {
        if ("layout/activity_merchant_center_0".equals(tag)) {
          return new ActivityMerchantCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_merchant_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYNAME: {
        if ("layout/activity_modify_name_0".equals(tag)) {
          return new ActivityModifyNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYALBUMS: {
        if ("layout/activity_my_albums_0".equals(tag)) {
          return new ActivityMyAlbumsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_albums is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYGIFTWALL: {
        if ("layout/activity_my_gift_wall_0".equals(tag)) {
          return new ActivityMyGiftWallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_gift_wall is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYGOLDCOIN: {
        if ("layout/activity_my_gold_coin_0".equals(tag)) {
          return new ActivityMyGoldCoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_gold_coin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYINFORMATION: {
        if ("layout/activity_my_information_0".equals(tag)) {
          return new ActivityMyInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_information is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYTOYS: {
        if ("layout/activity_my_toys_0".equals(tag)) {
          return new ActivityMyToysBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_toys is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYTOYSINFO: {
        if ("layout/activity_my_toys_info_0".equals(tag)) {
          return new ActivityMyToysInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_toys_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSNOTICE: {
        if ("layout/activity_news_notice_0".equals(tag)) {
          return new ActivityNewsNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTESANDFEEDBACK: {
        if ("layout/activity_notes_and_feedback_0".equals(tag)) {
          return new ActivityNotesAndFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notes_and_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTICE01: {
        if ("layout/activity_notice01_0".equals(tag)) {
          return new ActivityNotice01BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notice01 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTICE02: {
        if ("layout/activity_notice02_0".equals(tag)) {
          return new ActivityNotice02BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notice02 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPENFRIENDSVIP: {
        if ("layout/activity_open_friends_vip_0".equals(tag)) {
          return new ActivityOpenFriendsVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_friends_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPENVIP: {
        if ("layout/activity_open_vip_0".equals(tag)) {
          return new ActivityOpenVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDER: {
        if ("layout/activity_order_0".equals(tag)) {
          return new ActivityOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDEREVALUATION: {
        if ("layout/activity_order_evaluation_0".equals(tag)) {
          return new ActivityOrderEvaluationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_evaluation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALCENTER: {
        if ("layout/activity_personal_center_0".equals(tag)) {
          return new ActivityPersonalCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOKEME: {
        if ("layout/activity_poke_me_0".equals(tag)) {
          return new ActivityPokeMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_poke_me is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTINFO: {
        if ("layout/activity_post_info_0".equals(tag)) {
          return new ActivityPostInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTINFOCOMMENT: {
        if ("layout/activity_post_info_comment_0".equals(tag)) {
          return new ActivityPostInfoCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_info_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTRANKING: {
        if ("layout/activity_post_ranking_0".equals(tag)) {
          return new ActivityPostRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREORDER: {
        if ("layout/activity_pre_order_0".equals(tag)) {
          return new ActivityPreOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pre_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCT: {
        if ("layout/activity_product_0".equals(tag)) {
          return new ActivityProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUBLISHPOST: {
        if ("layout/activity_publish_post_0".equals(tag)) {
          return new ActivityPublishPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_post is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPURCHASEFAILED: {
        if ("layout/activity_purchase_failed_0".equals(tag)) {
          return new ActivityPurchaseFailedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purchase_failed is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPURCHASESUCCEEDED: {
        if ("layout/activity_purchase_succeeded_0".equals(tag)) {
          return new ActivityPurchaseSucceededBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purchase_succeeded is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRANKINGLIST: {
        if ("layout/activity_ranking_list_0".equals(tag)) {
          return new ActivityRankingListBindingImpl(component, view);
        }
        // Id 100, the last case of block 1. (100 - 1) / 50 = 1 confirms it belongs here and not in
        // the next method.
        throw new IllegalArgumentException("The tag for activity_ranking_list is invalid. Received: " + tag);
      }
    }
    // As in the other block methods, null here only means the id was outside 51 to 100.
    return null;
  }

  /**
   * Covers ids 101 to 150, the rest of the activity_ layouts. getDataBinder routes an id here when
   * (id - 1) / 50 is 2; for example, 124 gives 123 / 50 = 2.
   */
  public final ViewDataBinding getDataBinderForLayouts101To150(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 101, the first case here. Tag checking and the exception message work the same way as
      // in the earlier blocks.
      case  LAYOUT_ACTIVITYRECHARGEDETAILSINFO: {
        if ("layout/activity_recharge_details_info_0".equals(tag)) {
          return new ActivityRechargeDetailsInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_details_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECHARGEDETAILSINFODOUBT: {
        if ("layout/activity_recharge_details_info_doubt_0".equals(tag)) {
          return new ActivityRechargeDetailsInfoDoubtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_details_info_doubt is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFUND: {
        if ("layout/activity_refund_0".equals(tag)) {
          return new ActivityRefundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_refund is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFUNDINFO: {
        if ("layout/activity_refund_info_0".equals(tag)) {
          return new ActivityRefundInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_refund_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERNEW01: {
        if ("layout/activity_register_new01_0".equals(tag)) {
          return new ActivityRegisterNew01BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_new01 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERNEW02: {
        if ("layout/activity_register_new02_0".equals(tag)) {
          return new ActivityRegisterNew02BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_new02 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERNEW03: {
        if ("layout/activity_register_new03_0".equals(tag)) {
          return new ActivityRegisterNew03BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_new03 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERNEW04: {
        if ("layout/activity_register_new04_0".equals(tag)) {
          return new ActivityRegisterNew04BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_new04 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERNEW05: {
        if ("layout/activity_register_new05_0".equals(tag)) {
          return new ActivityRegisterNew05BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_new05 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERNEW06: {
        if ("layout/activity_register_new06_0".equals(tag)) {
          return new ActivityRegisterNew06BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_new06 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPLACEPHONE: {
        if ("layout/activity_replace_phone_0".equals(tag)) {
          return new ActivityReplacePhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_replace_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETSTATEMENT: {
        if ("layout/activity_reset_statement_0".equals(tag)) {
          return new ActivityResetStatementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_statement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHEQUIPMENT: {
        if ("layout/activity_search_equipment_0".equals(tag)) {
          return new ActivitySearchEquipmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_equipment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHORDERS: {
        if ("layout/activity_search_orders_0".equals(tag)) {
          return new ActivitySearchOrdersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHRECORDS: {
        if ("layout/activity_search_records_0".equals(tag)) {
          return new ActivitySearchRecordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_records is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHRESULT: {
        if ("layout/activity_search_result_0".equals(tag)) {
          return new ActivitySearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTEVALUATION: {
        if ("layout/activity_select_evaluation_0".equals(tag)) {
          return new ActivitySelectEvaluationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_evaluation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTMUSIC: {
        if ("layout/activity_select_music_0".equals(tag)) {
          return new ActivitySelectMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_music is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTTEMPLATE: {
        if ("layout/activity_select_template_0".equals(tag)) {
          return new ActivitySelectTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_template is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETPRIVACY: {
        if ("layout/activity_set_privacy_0".equals(tag)) {
          return new ActivitySetPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETUP01: {
        if ("layout/activity_set_up01_0".equals(tag)) {
          return new ActivitySetUp01BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_up01 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETUPPRIVACY: {
        if ("layout/activity_set_up_privacy_0".equals(tag)) {
          return new ActivitySetUpPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_up_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHARE: {
        if ("layout/activity_share_0".equals(tag)) {
          return new ActivityShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOP: {
        if ("layout/activity_shop_0".equals(tag)) {
          return new ActivityShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOPCHAT: {
        if ("layout/activity_shop_chat_0".equals(tag)) {
          return new ActivityShopChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOPCHAT01: {
        if ("layout/activity_shop_chat01_0".equals(tag)) {
          return new ActivityShopChat01BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_chat01 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOPCUSTOMERSERVICE: {
        if ("layout/activity_shop_customer_service_0".equals(tag)) {
          return new ActivityShopCustomerServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_customer_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOPCUSTOMERSERVICE01: {
        if ("layout/activity_shop_customer_service01_0".equals(tag)) {
          return new ActivityShopCustomerService01BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_customer_service01 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOPCUSTOMERSERVICESETUP: {
        if ("layout/activity_shop_customer_service_set_up_0".equals(tag)) {
          return new ActivityShopCustomerServiceSetUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_customer_service_set_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOPSEARCH: {
        if ("layout/activity_shop_search_0".equals(tag)) {
          return new ActivityShopSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOPSKU: {
        if ("layout/activity_shop_sku_0".equals(tag)) {
          return new ActivityShopSkuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_sku is invalid. Received: " + tag);
      }
      // Case 132 expects "layout/activity_shopp_bind_phone_0" with a double p. The tag for case
      // 131 is "layout/activity_shop_sku_0", so the two cannot be confused by the check.
      case  LAYOUT_ACTIVITYSHOPPBINDPHONE: {
        if ("layout/activity_shopp_bind_phone_0".equals(tag)) {
          return new ActivityShoppBindPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shopp_bind_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOPPINGCART: {
        if ("layout/activity_shopping_cart_0".equals(tag)) {
          return new ActivityShoppingCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shopping_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNPAYMENTFAIL: {
        if ("layout/activity_sign_payment_fail_0".equals(tag)) {
          return new ActivitySignPaymentFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_payment_fail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPGAMEMODE: {
        if ("layout/activity_sp_game_mode_0".equals(tag)) {
          return new ActivitySpGameModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sp_game_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPOTME: {
        if ("layout/activity_spot_me_0".equals(tag)) {
          return new ActivitySpotMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_spot_me is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTARTGAME: {
        if ("layout/activity_start_game_0".equals(tag)) {
          return new ActivityStartGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_start_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTRIKEPAD: {
        if ("layout/activity_strike_pad_0".equals(tag)) {
          return new ActivityStrikePadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_strike_pad is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTRIKEPADRECORDDETAILS: {
        if ("layout/activity_strike_pad_record_details_0".equals(tag)) {
          return new ActivityStrikePadRecordDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_strike_pad_record_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTRIPE: {
        if ("layout/activity_stripe_0".equals(tag)) {
          return new ActivityStripeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stripe is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTRIPEPAYMENTFAIL: {
        if ("layout/activity_stripe_payment_fail_0".equals(tag)) {
          return new ActivityStripePaymentFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stripe_payment_fail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTRIPEPAYMENTSUCCESS: {
        if ("layout/activity_stripe_payment_success_0".equals(tag)) {
          return new ActivityStripePaymentSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stripe_payment_success is invalid. Received: " + tag);
      }
      // Case 144 compares against a tag spelled switch_accoun. The class name
      // ActivitySwitchAccounBindingImpl uses the same spelling.
      case  LAYOUT_ACTIVITYSWITCHACCOUN: {
        if ("layout/activity_switch_accoun_0".equals(tag)) {
          return new ActivitySwitchAccounBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_switch_accoun is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSWITCHLANGUAGE02: {
        if ("layout/activity_switch_language02_0".equals(tag)) {
          return new ActivitySwitchLanguage02BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_switch_language02 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTEMNEWS: {
        if ("layout/activity_system_news_0".equals(tag)) {
          return new ActivitySystemNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTAOBAOWEB: {
        if ("layout/activity_taobaoweb_0".equals(tag)) {
          return new ActivityTaobaowebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_taobaoweb is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOYSINFO02: {
        if ("layout/activity_toys_info02_0".equals(tag)) {
          return new ActivityToysInfo02BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_toys_info02 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSESTATEMENT: {
        if ("layout/activity_use_statement_0".equals(tag)) {
          return new ActivityUseStatementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_use_statement is invalid. Received: " + tag);
      }
      // Id 150, the last activity layout and the last case of block 2.
      case  LAYOUT_ACTIVITYVIPUNRECEIVED: {
        if ("layout/activity_vip_unreceived_0".equals(tag)) {
          return new ActivityVipUnreceivedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_unreceived is invalid. Received: " + tag);
      }
    }
    // Returned only for ids outside 101 to 150, which getDataBinder never sends to this method.
    return null;
  }

  /**
   * Covers ids 151 to 200: all fg_ and fragment_ layouts plus p_load_swipe_refresh_list. (151 - 1)
   * / 50 and (200 - 1) / 50 both give 3.
   */
  public final ViewDataBinding getDataBinderForLayouts151To200(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_FGADDRESSSELECT: {
        if ("layout/fg_address_select_0".equals(tag)) {
          return new FgAddressSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_address_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FGANALPLUG01: {
        if ("layout/fg_anal_plug01_0".equals(tag)) {
          return new FgAnalPlug01BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_anal_plug01 is invalid. Received: " + tag);
      }
      case  LAYOUT_FGANALPLUG02: {
        if ("layout/fg_anal_plug02_0".equals(tag)) {
          return new FgAnalPlug02BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_anal_plug02 is invalid. Received: " + tag);
      }
      case  LAYOUT_FGDEVICEMESSAGE: {
        if ("layout/fg_device_message_0".equals(tag)) {
          return new FgDeviceMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_device_message is invalid. Received: " + tag);
      }
      // Case 155. The tag is the full layout name fg_gen3_time_01 followed by _0, giving
      // "layout/fg_gen3_time_01_0". The name's own _01 is not replaced.
      case  LAYOUT_FGGEN3TIME01: {
        if ("layout/fg_gen3_time_01_0".equals(tag)) {
          return new FgGen3Time01BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_gen3_time_01 is invalid. Received: " + tag);
      }
      case  LAYOUT_FGGEN3TIME02: {
        if ("layout/fg_gen3_time_02_0".equals(tag)) {
          return new FgGen3Time02BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_gen3_time_02 is invalid. Received: " + tag);
      }
      case  LAYOUT_FGGEN3TIME03: {
        if ("layout/fg_gen3_time_03_0".equals(tag)) {
          return new FgGen3Time03BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_gen3_time_03 is invalid. Received: " + tag);
      }
      case  LAYOUT_FGGEN3TIME04: {
        if ("layout/fg_gen3_time_04_0".equals(tag)) {
          return new FgGen3Time04BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_gen3_time_04 is invalid. Received: " + tag);
      }
      case  LAYOUT_FGGIFTGENERALLIST: {
        if ("layout/fg_gift_general_list_0".equals(tag)) {
          return new FgGiftGeneralListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_gift_general_list is invalid. Received: " + tag);
      }
      // Case 160 accepts only "layout/fg_long_range_0". The numbered variants at 161 and 162 have
      // tags that also begin with "layout/fg_long_range", so only an exact match with equals can
      // tell them apart.
      case  LAYOUT_FGLONGRANGE: {
        if ("layout/fg_long_range_0".equals(tag)) {
          return new FgLongRangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_long_range is invalid. Received: " + tag);
      }
      case  LAYOUT_FGLONGRANGE01: {
        if ("layout/fg_long_range01_0".equals(tag)) {
          return new FgLongRange01BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_long_range01 is invalid. Received: " + tag);
      }
      case  LAYOUT_FGLONGRANGE02: {
        if ("layout/fg_long_range02_0".equals(tag)) {
          return new FgLongRange02BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_long_range02 is invalid. Received: " + tag);
      }
      case  LAYOUT_FGMAILLIST: {
        if ("layout/fg_mail_list_0".equals(tag)) {
          return new FgMailListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_mail_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FGMAIN03: {
        if ("layout/fg_main03_0".equals(tag)) {
          return new FgMain03BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_main03 is invalid. Received: " + tag);
      }
      case  LAYOUT_FGMAIN0402: {
        if ("layout/fg_main0402_0".equals(tag)) {
          return new FgMain0402BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_main0402 is invalid. Received: " + tag);
      }
      case  LAYOUT_FGNEWSLIST01: {
        if ("layout/fg_news_list01_0".equals(tag)) {
          return new FgNewsList01BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_news_list01 is invalid. Received: " + tag);
      }
      case  LAYOUT_FGOPERATION: {
        if ("layout/fg_operation_0".equals(tag)) {
          return new FgOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_operation is invalid. Received: " + tag);
      }
      // Case 168 expects "layout/fg_personal_02_0", keeping the underscore before 02 that the
      // layout name contains.
      case  LAYOUT_FGPERSONAL02: {
        if ("layout/fg_personal_02_0".equals(tag)) {
          return new FgPersonal02BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_personal_02 is invalid. Received: " + tag);
      }
      case  LAYOUT_FGSHOCK: {
        if ("layout/fg_shock_0".equals(tag)) {
          return new FgShockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_shock is invalid. Received: " + tag);
      }
      case  LAYOUT_FGSHOP01: {
        if ("layout/fg_shop01_0".equals(tag)) {
          return new FgShop01BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_shop01 is invalid. Received: " + tag);
      }
      case  LAYOUT_FGSHOP02: {
        if ("layout/fg_shop02_0".equals(tag)) {
          return new FgShop02BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_shop02 is invalid. Received: " + tag);
      }
      case  LAYOUT_FGSHOPPING: {
        if ("layout/fg_shopping_0".equals(tag)) {
          return new FgShoppingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_shopping is invalid. Received: " + tag);
      }
      case  LAYOUT_FGSHOPPINGORDER01: {
        if ("layout/fg_shopping_order01_0".equals(tag)) {
          return new FgShoppingOrder01BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_shopping_order01 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVIL01: {
        if ("layout/fragment_devil01_0".equals(tag)) {
          return new FragmentDevil01BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_devil01 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVIL02: {
        if ("layout/fragment_devil02_0".equals(tag)) {
          return new FragmentDevil02BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_devil02 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVIL03: {
        if ("layout/fragment_devil03_0".equals(tag)) {
          return new FragmentDevil03BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_devil03 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGEN2LOCK01: {
        if ("layout/fragment_gen2_lock01_0".equals(tag)) {
          return new FragmentGen2Lock01BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gen2_lock01 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGEN2LOCK02: {
        if ("layout/fragment_gen2_lock02_0".equals(tag)) {
          return new FragmentGen2Lock02BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gen2_lock02 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGEN2LOCK03: {
        if ("layout/fragment_gen2_lock03_0".equals(tag)) {
          return new FragmentGen2Lock03BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gen2_lock03 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGEN2LOCKTIMING01: {
        if ("layout/fragment_gen2_lock_timing01_0".equals(tag)) {
          return new FragmentGen2LockTiming01BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gen2_lock_timing01 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGEN2LOCKTIMING02: {
        if ("layout/fragment_gen2_lock_timing02_0".equals(tag)) {
          return new FragmentGen2LockTiming02BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gen2_lock_timing02 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGEN2LOCKTIMING03: {
        if ("layout/fragment_gen2_lock_timing03_0".equals(tag)) {
          return new FragmentGen2LockTiming03BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gen2_lock_timing03 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGEN2LOCKTIMING04: {
        if ("layout/fragment_gen2_lock_timing04_0".equals(tag)) {
          return new FragmentGen2LockTiming04BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gen2_lock_timing04 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKEYBOXTIMING01: {
        if ("layout/fragment_keybox_timing01_0".equals(tag)) {
          return new FragmentKeyboxTiming01BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_keybox_timing01 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKEYBOXTIMING02: {
        if ("layout/fragment_keybox_timing02_0".equals(tag)) {
          return new FragmentKeyboxTiming02BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_keybox_timing02 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKEYBOXTIMING03: {
        if ("layout/fragment_keybox_timing03_0".equals(tag)) {
          return new FragmentKeyboxTiming03BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_keybox_timing03 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAIN01: {
        if ("layout/fragment_main01_0".equals(tag)) {
          return new FragmentMain01BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main01 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAIN02: {
        if ("layout/fragment_main02_0".equals(tag)) {
          return new FragmentMain02BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main02 is invalid. Received: " + tag);
      }
      // Case 189 expects "layout/fragment_main04_01_0", the layout name with both of its
      // underscores followed by _0.
      case  LAYOUT_FRAGMENTMAIN0401: {
        if ("layout/fragment_main04_01_0".equals(tag)) {
          return new FragmentMain0401BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main04_01 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCT01: {
        if ("layout/fragment_product01_0".equals(tag)) {
          return new FragmentProduct01BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product01 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCT02: {
        if ("layout/fragment_product02_0".equals(tag)) {
          return new FragmentProduct02BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product02 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCT03: {
        if ("layout/fragment_product03_0".equals(tag)) {
          return new FragmentProduct03BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product03 is invalid. Received: " + tag);
      }
      // Case 193 builds FragmentProductDevilBindingImpl. Cases 194 and 195 build the numbered
      // variants, each with its own tag.
      case  LAYOUT_FRAGMENTPRODUCTDEVIL: {
        if ("layout/fragment_product_devil_0".equals(tag)) {
          return new FragmentProductDevilBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_devil is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTDEVIL02: {
        if ("layout/fragment_product_devil02_0".equals(tag)) {
          return new FragmentProductDevil02BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_devil02 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTDEVIL03: {
        if ("layout/fragment_product_devil03_0".equals(tag)) {
          return new FragmentProductDevil03BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_devil03 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTMUSIC01: {
        if ("layout/fragment_select_music01_0".equals(tag)) {
          return new FragmentSelectMusic01BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_music01 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTRIKEPAD01: {
        if ("layout/fragment_strike_pad01_0".equals(tag)) {
          return new FragmentStrikePad01BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_strike_pad01 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTRIKEPAD02: {
        if ("layout/fragment_strike_pad02_0".equals(tag)) {
          return new FragmentStrikePad02BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_strike_pad02 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTRIKEPAD03: {
        if ("layout/fragment_strike_pad03_0".equals(tag)) {
          return new FragmentStrikePad03BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_strike_pad03 is invalid. Received: " + tag);
      }
      // Id 200 is handled here, although its sibling p_load_swipe_refresh_list_top (201) lives in
      // the next method. The split follows the numbers, not the names.
      case  LAYOUT_PLOADSWIPEREFRESHLIST: {
        if ("layout/p_load_swipe_refresh_list_0".equals(tag)) {
          return new PLoadSwipeRefreshListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for p_load_swipe_refresh_list is invalid. Received: " + tag);
      }
    }
    // Returned only for ids outside 151 to 200.
    return null;
  }

  /**
   * Handles only internal ids 201 to 207, under the same tag rules. Any other id returns null.
   */
  public final ViewDataBinding getDataBinderForLayouts201To202(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The seven cases here, 201 to 207, are every id that (id - 1) / 50 = 4 can select among the
    // current constants.
    switch(internalId) {
      // Id 201. Cases 201 and 202 build Impl classes, while cases 203 to 207 build classes named
      // without Impl.
      case  LAYOUT_PLOADSWIPEREFRESHLISTTOP: {
        if ("layout/p_load_swipe_refresh_list_top_0".equals(tag)) {
          return new PLoadSwipeRefreshListTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for p_load_swipe_refresh_list_top is invalid. Received: " + tag);
      }
      // Id 202, the last layout in alphabetical order, and the last case whose class ends in Impl.
      case  LAYOUT_PTITLELINEARSWIPESMART: {
        if ("layout/p_title_linear_swipe_smart_0".equals(tag)) {
          return new PTitleLinearSwipeSmartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for p_title_linear_swipe_smart is invalid. Received: " + tag);
      }
      // From here on, the class being constructed has no Impl suffix. It still receives the same
      // component and view, and the tag check works as in every other case.
      case  LAYOUT_PRODUCTCONTROL: {
        if ("layout/product_control_0".equals(tag)) {
          return new ProductControlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_control is invalid. Received: " + tag);
      }
      // Case 204 builds ActivityGen1TimeElectricBinding directly. Its tag,
      // "layout/activity_gen1_time_electric_0", differs from case 36's tag
      // "layout/activity_gen1lock_agreement_0".
      case  LAYOUT_ACTIVITYGEN1TIMEELECTRIC: {
        if ("layout/activity_gen1_time_electric_0".equals(tag)) {
          return new ActivityGen1TimeElectricBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gen1_time_electric is invalid. Received: " + tag);
      }
      // Case 205 builds ActivityGetLocationAmapBinding, a different class from the Impl built by
      // case 53, whose tag ends in _h5_0.
      case  LAYOUT_ACTIVITYGETLOCATIONAMAP: {
        if ("layout/activity_get_location_amap_0".equals(tag)) {
          return new ActivityGetLocationAmapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_get_location_amap is invalid. Received: " + tag);
      }
      // Case 206 builds ActivityGaudmapBinding. The map layout handled by case 35 is a separate
      // layout with its own Impl class.
      case  LAYOUT_ACTIVITYGAUDMAP: {
        if ("layout/activity_gaudmap_0".equals(tag)) {
          return new ActivityGaudmapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gaudmap is invalid. Received: " + tag);
      }
      // Case 207, the highest id handled anywhere in this class. It builds
      // FragmentUserTopicsBinding when the tag is "layout/fragment_user_topics_0".
      case  LAYOUT_FRAGMENTUSERTOPICS: {
        if ("layout/fragment_user_topics_0".equals(tag)) {
          return new FragmentUserTopicsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_topics is invalid. Received: " + tag);
      }
    }
    // Only reached for an id other than 201 to 207.
    return null;
  }

  /**
   * Entry point for a single root view. Given R.layout.fg_shop01, the lookup yields 170; (170 - 1)
   * / 50 = 3, so getDataBinderForLayouts151To200 builds FgShop01BindingImpl if the view's tag is
   * "layout/fg_shop01_0". A layout missing from the table returns null without reading the view. A
   * known layout whose view has no tag throws before any block method runs.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown resource id, and the next check uses that 0 to
    // mean the layout is not mapped here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Stored values run from 1 to 207, so a positive result always means the layout belongs to
    // this mapper; no stored value is zero or negative.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. Child views are not inspected here.
      final Object tag = view.getTag();
      // A missing tag throws a plain RuntimeException. A tag that is present but wrong throws an
      // IllegalArgumentException inside the block methods instead, so the two failures have
      // different exception types.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // internal ids are handled in blocks of 50
      int groupIndex = (localizedLayoutId - 1) / 50;
      // The branches are tested in order. Because ids stop at 207, the largest groupIndex is (207
      // - 1) / 50 = 4, so for any mapped layout one of the five branches always matches and
      // returns.
      if (groupIndex == 0) {
        return getDataBinderForLayouts1To50(component, view, localizedLayoutId, tag);
      }
      // groupIndex 1 covers internal ids 51 to 100; for example, (71 - 1) / 50 = 1.
      if (groupIndex == 1) {
        return getDataBinderForLayouts51To100(component, view, localizedLayoutId, tag);
      }
      if (groupIndex == 2) {
        return getDataBinderForLayouts101To150(component, view, localizedLayoutId, tag);
      }
      // groupIndex 3 covers 151 to 200, which includes every fg_ and fragment_ layout.
      if (groupIndex == 3) {
        return getDataBinderForLayouts151To200(component, view, localizedLayoutId, tag);
      }
      // Ids 201 to 207 give groupIndex 4. Any id from 208 to 250 would also land here, find no
      // case and get null.
      if (groupIndex == 4) {
        return getDataBinderForLayouts201To202(component, view, localizedLayoutId, tag);
      }
    }
    // Reached only for a layout id missing from INTERNAL_LAYOUT_ID_LOOKUP, because every
    // groupIndex from 0 to 4 returns above.
    return null;
  }

  /**
   * Variant that takes an array of views. A null or empty array returns null straight away. For a
   * mapped layout it reads only the first view's tag and throws if that tag is null. In every
   * other case it returns null, because no branch in this method constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before the lookup, so the code never reads the first element of a null or empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method, with 0 again meaning the layout is unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are never inspected.
      final Object tag = views[0].getTag();
      // A missing tag on the first view throws the same RuntimeException message as in the
      // single-view method.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for mapped layouts whose first view has a tag.
    return null;
  }

  /**
   * Reverse lookup from a view tag string to its R.layout resource id, not to an internal id. A
   * null tag and an unknown tag both give 0. For example, "layout/fg_shock_0" yields
   * R.layout.fg_shock, which INTERNAL_LAYOUT_ID_LOOKUP would then map to internal id 169.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns early on a null tag, so the HashMap is never queried with a null key.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key. Checking for null before the value is unboxed to
    // int avoids the NullPointerException that unboxing null would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // 0 is the "not found" result here too, matching the convention getDataBinder uses for unknown
    // layouts.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-property id into its name through InnerBrLookup: 6 gives "data", 0 gives
   * "_all", and any id outside 0 to 17 gives null, because SparseArray.get returns null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The result is returned as is, so callers receive null for an unknown id rather than an
    // exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds 18 property names under the keys 0 to 17, with no gaps. Keys 1 to 17 follow the ASCII
   * order of the names, so the capitalised entries come before the lowercase ones; key 0 holds
   * "_all".
   */
  public static class InnerBrLookup {
    /**
     * Capacity 18 matches the 18 puts below exactly, so the array does not need to grow while the
     * class initialises.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Key 0 maps to "_all". It is not placed by the ASCII order the other keys follow, since an
      // underscore sorts after capital letters.
      sKeys.put(0, "_all");
      // Keys 1 to 4 are the names starting with a capital letter. "ProductDevil03" comes before
      // "ProductDevil_Onclick" because a digit sorts before an underscore.
      sKeys.put(1, "Product03");
      sKeys.put(2, "ProductDevil03");
      sKeys.put(3, "ProductDevil_Onclick");
      sKeys.put(4, "Product_Onclick");
      sKeys.put(5, "conn_success_onclick");
      sKeys.put(6, "data");
      sKeys.put(7, "devil01_Onclick");
      sKeys.put(8, "gen2lock");
      sKeys.put(9, "login_onclick");
      sKeys.put(10, "myOnclick");
      sKeys.put(11, "onclick");
      sKeys.put(12, "product_onclick");
      sKeys.put(13, "publish_post");
      sKeys.put(14, "search_equipment_onclick");
      sKeys.put(15, "set_privacy_Onclick");
      sKeys.put(16, "strike");
      sKeys.put(17, "system_news");
    }
  }

  /**
   * Maps each expected view tag to its R.layout resource id, for getLayoutId. Its 207 keys are the
   * same strings the block methods compare against, one per layout. A layout added to
   * INTERNAL_LAYOUT_ID_LOOKUP and to a block method also needs its tag here, or getLayoutId
   * returns 0 for it.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, a capacity of 202 rounds up to 256 buckets with a
     * resize threshold of 192. Inserting the 207 entries therefore doubles the table once, to 512,
     * while the static block runs.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(202);

    static {
      // Values are R.layout ids, not internal ids. Getting from a tag to a block method takes two
      // steps: this table gives the resource id, and INTERNAL_LAYOUT_ID_LOOKUP turns it into the
      // internal id.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_account_security01_0", R.layout.activity_account_security01);
      sKeys.put("layout/activity_add_address_0", R.layout.activity_add_address);
      sKeys.put("layout/activity_addfriends_0", R.layout.activity_addfriends);
      sKeys.put("layout/activity_address_management_0", R.layout.activity_address_management);
      sKeys.put("layout/activity_address_select_0", R.layout.activity_address_select);
      sKeys.put("layout/activity_after_sales_0", R.layout.activity_after_sales);
      sKeys.put("layout/activity_anal_plug_0", R.layout.activity_anal_plug);
      sKeys.put("layout/activity_anal_plug_set_up_0", R.layout.activity_anal_plug_set_up);
      sKeys.put("layout/activity_appeal_0", R.layout.activity_appeal);
      sKeys.put("layout/activity_bill_details_0", R.layout.activity_bill_details);
      sKeys.put("layout/activity_black_house_0", R.layout.activity_black_house);
      sKeys.put("layout/activity_bluetooth_device_list_0", R.layout.activity_bluetooth_device_list);
      sKeys.put("layout/activity_brand_store_0", R.layout.activity_brand_store);
      sKeys.put("layout/activity_chat01_0", R.layout.activity_chat01);
      sKeys.put("layout/activity_chat_select_product_0", R.layout.activity_chat_select_product);
      sKeys.put("layout/activity_collect_shop_0", R.layout.activity_collect_shop);
      sKeys.put("layout/activity_comment_0", R.layout.activity_comment);
      sKeys.put("layout/activity_commodity_evaluation_0", R.layout.activity_commodity_evaluation);
      sKeys.put("layout/activity_commodity_info_0", R.layout.activity_commodity_info);
      sKeys.put("layout/activity_conn_success_0", R.layout.activity_conn_success);
      sKeys.put("layout/activity_conversation_0", R.layout.activity_conversation);
      sKeys.put("layout/activity_craftsman_0", R.layout.activity_craftsman);
      sKeys.put("layout/activity_customer_service_0", R.layout.activity_customer_service);
      sKeys.put("layout/activity_device_message_0", R.layout.activity_device_message);
      sKeys.put("layout/activity_device_news_0", R.layout.activity_device_news);
      sKeys.put("layout/activity_device_news02_0", R.layout.activity_device_news02);
      sKeys.put("layout/activity_equipment_after_sale_0", R.layout.activity_equipment_after_sale);
      sKeys.put("layout/activity_equipment_records_0", R.layout.activity_equipment_records);
      sKeys.put("layout/activity_evaluation_0", R.layout.activity_evaluation);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_forget_password_tow_0", R.layout.activity_forget_password_tow);
      sKeys.put("layout/activity_friends_list_0", R.layout.activity_friends_list);
      sKeys.put("layout/activity_game_establish_0", R.layout.activity_game_establish);
      sKeys.put("layout/activity_gaud_map_h5_0", R.layout.activity_gaud_map_h5);
      sKeys.put("layout/activity_gen1lock_agreement_0", R.layout.activity_gen1lock_agreement);
      sKeys.put("layout/activity_gen2_lock_0", R.layout.activity_gen2_lock);
      sKeys.put("layout/activity_gen2_lock_agreement_0", R.layout.activity_gen2_lock_agreement);
      sKeys.put("layout/activity_gen2_lock_binding_0", R.layout.activity_gen2_lock_binding);
      sKeys.put("layout/activity_gen2_lock_condition_0", R.layout.activity_gen2_lock_condition);
      sKeys.put("layout/activity_gen2_lock_menu_0", R.layout.activity_gen2_lock_menu);
      sKeys.put("layout/activity_gen2_lock_timed_electric_shock_0", R.layout.activity_gen2_lock_timed_electric_shock);
      sKeys.put("layout/activity_gen2_lock_timing_lock_0", R.layout.activity_gen2_lock_timing_lock);
      sKeys.put("layout/activity_gen2_lock_unlock_record_0", R.layout.activity_gen2_lock_unlock_record);
      sKeys.put("layout/activity_gen3_electric_0", R.layout.activity_gen3_electric);
      sKeys.put("layout/activity_gen3_lock_0", R.layout.activity_gen3_lock);
      sKeys.put("layout/activity_gen3_lock_menu_0", R.layout.activity_gen3_lock_menu);
      sKeys.put("layout/activity_gen3_network_0", R.layout.activity_gen3_network);
      sKeys.put("layout/activity_gen3_time_electric_0", R.layout.activity_gen3_time_electric);
      sKeys.put("layout/activity_gen3_time_electric_add_0", R.layout.activity_gen3_time_electric_add);
      sKeys.put("layout/activity_gen3_time_lock_0", R.layout.activity_gen3_time_lock);
      sKeys.put("layout/activity_gen3_time_lock_set_0", R.layout.activity_gen3_time_lock_set);
      sKeys.put("layout/activity_get_location_amap_h5_0", R.layout.activity_get_location_amap_h5);
      sKeys.put("layout/activity_get_location_google_map_0", R.layout.activity_get_location_google_map);
      sKeys.put("layout/activity_gift_general_list_0", R.layout.activity_gift_general_list);
      sKeys.put("layout/activity_gift_list_0", R.layout.activity_gift_list);
      sKeys.put("layout/activity_google_map_0", R.layout.activity_google_map);
      sKeys.put("layout/activity_google_pay_local_order_0", R.layout.activity_google_pay_local_order);
      sKeys.put("layout/activity_hardcore_mode_0", R.layout.activity_hardcore_mode);
      sKeys.put("layout/activity_help_feed_back_0", R.layout.activity_help_feed_back);
      sKeys.put("layout/activity_help_feed_back_info_0", R.layout.activity_help_feed_back_info);
      sKeys.put("layout/activity_image_0", R.layout.activity_image);
      sKeys.put("layout/activity_intimacy_0", R.layout.activity_intimacy);
      sKeys.put("layout/activity_key_box_0", R.layout.activity_key_box);
      sKeys.put("layout/activity_key_box_task_0", R.layout.activity_key_box_task);
      sKeys.put("layout/activity_keybox_agreement_0", R.layout.activity_keybox_agreement);
      sKeys.put("layout/activity_keybox_set_0", R.layout.activity_keybox_set);
      sKeys.put("layout/activity_keybox_timing_lock_0", R.layout.activity_keybox_timing_lock);
      sKeys.put("layout/activity_login01_0", R.layout.activity_login01);
      sKeys.put("layout/activity_logistics_info_0", R.layout.activity_logistics_info);
      // "layout/activity_main_0" maps to R.layout.activity_main, which INTERNAL_LAYOUT_ID_LOOKUP
      // turns into 71, completing the round trip shown in the earlier example.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_make_friend_screen_0", R.layout.activity_make_friend_screen);
      sKeys.put("layout/activity_meet_0", R.layout.activity_meet);
      sKeys.put("layout/activity_merchant_center_0", R.layout.activity_merchant_center);
      sKeys.put("layout/activity_modify_name_0", R.layout.activity_modify_name);
      sKeys.put("layout/activity_my_albums_0", R.layout.activity_my_albums);
      sKeys.put("layout/activity_my_gift_wall_0", R.layout.activity_my_gift_wall);
      sKeys.put("layout/activity_my_gold_coin_0", R.layout.activity_my_gold_coin);
      sKeys.put("layout/activity_my_information_0", R.layout.activity_my_information);
      sKeys.put("layout/activity_my_toys_0", R.layout.activity_my_toys);
      sKeys.put("layout/activity_my_toys_info_0", R.layout.activity_my_toys_info);
      sKeys.put("layout/activity_news_notice_0", R.layout.activity_news_notice);
      sKeys.put("layout/activity_notes_and_feedback_0", R.layout.activity_notes_and_feedback);
      sKeys.put("layout/activity_notice01_0", R.layout.activity_notice01);
      sKeys.put("layout/activity_notice02_0", R.layout.activity_notice02);
      sKeys.put("layout/activity_open_friends_vip_0", R.layout.activity_open_friends_vip);
      sKeys.put("layout/activity_open_vip_0", R.layout.activity_open_vip);
      sKeys.put("layout/activity_order_0", R.layout.activity_order);
      sKeys.put("layout/activity_order_evaluation_0", R.layout.activity_order_evaluation);
      sKeys.put("layout/activity_personal_center_0", R.layout.activity_personal_center);
      sKeys.put("layout/activity_poke_me_0", R.layout.activity_poke_me);
      sKeys.put("layout/activity_post_info_0", R.layout.activity_post_info);
      sKeys.put("layout/activity_post_info_comment_0", R.layout.activity_post_info_comment);
      sKeys.put("layout/activity_post_ranking_0", R.layout.activity_post_ranking);
      sKeys.put("layout/activity_pre_order_0", R.layout.activity_pre_order);
      sKeys.put("layout/activity_product_0", R.layout.activity_product);
      sKeys.put("layout/activity_publish_post_0", R.layout.activity_publish_post);
      sKeys.put("layout/activity_purchase_failed_0", R.layout.activity_purchase_failed);
      sKeys.put("layout/activity_purchase_succeeded_0", R.layout.activity_purchase_succeeded);
      sKeys.put("layout/activity_ranking_list_0", R.layout.activity_ranking_list);
      sKeys.put("layout/activity_recharge_details_info_0", R.layout.activity_recharge_details_info);
      sKeys.put("layout/activity_recharge_details_info_doubt_0", R.layout.activity_recharge_details_info_doubt);
      sKeys.put("layout/activity_refund_0", R.layout.activity_refund);
      sKeys.put("layout/activity_refund_info_0", R.layout.activity_refund_info);
      sKeys.put("layout/activity_register_new01_0", R.layout.activity_register_new01);
      sKeys.put("layout/activity_register_new02_0", R.layout.activity_register_new02);
      sKeys.put("layout/activity_register_new03_0", R.layout.activity_register_new03);
      sKeys.put("layout/activity_register_new04_0", R.layout.activity_register_new04);
      sKeys.put("layout/activity_register_new05_0", R.layout.activity_register_new05);
      sKeys.put("layout/activity_register_new06_0", R.layout.activity_register_new06);
      sKeys.put("layout/activity_replace_phone_0", R.layout.activity_replace_phone);
      sKeys.put("layout/activity_reset_statement_0", R.layout.activity_reset_statement);
      sKeys.put("layout/activity_search_equipment_0", R.layout.activity_search_equipment);
      sKeys.put("layout/activity_search_orders_0", R.layout.activity_search_orders);
      sKeys.put("layout/activity_search_records_0", R.layout.activity_search_records);
      sKeys.put("layout/activity_search_result_0", R.layout.activity_search_result);
      sKeys.put("layout/activity_select_evaluation_0", R.layout.activity_select_evaluation);
      sKeys.put("layout/activity_select_music_0", R.layout.activity_select_music);
      sKeys.put("layout/activity_select_template_0", R.layout.activity_select_template);
      sKeys.put("layout/activity_set_privacy_0", R.layout.activity_set_privacy);
      sKeys.put("layout/activity_set_up01_0", R.layout.activity_set_up01);
      sKeys.put("layout/activity_set_up_privacy_0", R.layout.activity_set_up_privacy);
      sKeys.put("layout/activity_share_0", R.layout.activity_share);
      sKeys.put("layout/activity_shop_0", R.layout.activity_shop);
      sKeys.put("layout/activity_shop_chat_0", R.layout.activity_shop_chat);
      sKeys.put("layout/activity_shop_chat01_0", R.layout.activity_shop_chat01);
      sKeys.put("layout/activity_shop_customer_service_0", R.layout.activity_shop_customer_service);
      sKeys.put("layout/activity_shop_customer_service01_0", R.layout.activity_shop_customer_service01);
      sKeys.put("layout/activity_shop_customer_service_set_up_0", R.layout.activity_shop_customer_service_set_up);
      sKeys.put("layout/activity_shop_search_0", R.layout.activity_shop_search);
      sKeys.put("layout/activity_shop_sku_0", R.layout.activity_shop_sku);
      sKeys.put("layout/activity_shopp_bind_phone_0", R.layout.activity_shopp_bind_phone);
      sKeys.put("layout/activity_shopping_cart_0", R.layout.activity_shopping_cart);
      sKeys.put("layout/activity_sign_payment_fail_0", R.layout.activity_sign_payment_fail);
      sKeys.put("layout/activity_sp_game_mode_0", R.layout.activity_sp_game_mode);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_spot_me_0", R.layout.activity_spot_me);
      sKeys.put("layout/activity_start_game_0", R.layout.activity_start_game);
      sKeys.put("layout/activity_strike_pad_0", R.layout.activity_strike_pad);
      sKeys.put("layout/activity_strike_pad_record_details_0", R.layout.activity_strike_pad_record_details);
      sKeys.put("layout/activity_stripe_0", R.layout.activity_stripe);
      sKeys.put("layout/activity_stripe_payment_fail_0", R.layout.activity_stripe_payment_fail);
      sKeys.put("layout/activity_stripe_payment_success_0", R.layout.activity_stripe_payment_success);
      sKeys.put("layout/activity_switch_accoun_0", R.layout.activity_switch_accoun);
      sKeys.put("layout/activity_switch_language02_0", R.layout.activity_switch_language02);
      sKeys.put("layout/activity_system_news_0", R.layout.activity_system_news);
      sKeys.put("layout/activity_taobaoweb_0", R.layout.activity_taobaoweb);
      sKeys.put("layout/activity_toys_info02_0", R.layout.activity_toys_info02);
      sKeys.put("layout/activity_use_statement_0", R.layout.activity_use_statement);
      sKeys.put("layout/activity_vip_unreceived_0", R.layout.activity_vip_unreceived);
      sKeys.put("layout/fg_address_select_0", R.layout.fg_address_select);
      sKeys.put("layout/fg_anal_plug01_0", R.layout.fg_anal_plug01);
      sKeys.put("layout/fg_anal_plug02_0", R.layout.fg_anal_plug02);
      sKeys.put("layout/fg_device_message_0", R.layout.fg_device_message);
      sKeys.put("layout/fg_gen3_time_01_0", R.layout.fg_gen3_time_01);
      sKeys.put("layout/fg_gen3_time_02_0", R.layout.fg_gen3_time_02);
      sKeys.put("layout/fg_gen3_time_03_0", R.layout.fg_gen3_time_03);
      sKeys.put("layout/fg_gen3_time_04_0", R.layout.fg_gen3_time_04);
      sKeys.put("layout/fg_gift_general_list_0", R.layout.fg_gift_general_list);
      sKeys.put("layout/fg_long_range_0", R.layout.fg_long_range);
      sKeys.put("layout/fg_long_range01_0", R.layout.fg_long_range01);
      sKeys.put("layout/fg_long_range02_0", R.layout.fg_long_range02);
      sKeys.put("layout/fg_mail_list_0", R.layout.fg_mail_list);
      sKeys.put("layout/fg_main03_0", R.layout.fg_main03);
      sKeys.put("layout/fg_main0402_0", R.layout.fg_main0402);
      sKeys.put("layout/fg_news_list01_0", R.layout.fg_news_list01);
      sKeys.put("layout/fg_operation_0", R.layout.fg_operation);
      // The key keeps the underscore in fg_personal_02. A tag written without it would miss here
      // and return 0 from getLayoutId.
      sKeys.put("layout/fg_personal_02_0", R.layout.fg_personal_02);
      sKeys.put("layout/fg_shock_0", R.layout.fg_shock);
      sKeys.put("layout/fg_shop01_0", R.layout.fg_shop01);
      sKeys.put("layout/fg_shop02_0", R.layout.fg_shop02);
      sKeys.put("layout/fg_shopping_0", R.layout.fg_shopping);
      sKeys.put("layout/fg_shopping_order01_0", R.layout.fg_shopping_order01);
      sKeys.put("layout/fragment_devil01_0", R.layout.fragment_devil01);
      sKeys.put("layout/fragment_devil02_0", R.layout.fragment_devil02);
      sKeys.put("layout/fragment_devil03_0", R.layout.fragment_devil03);
      sKeys.put("layout/fragment_gen2_lock01_0", R.layout.fragment_gen2_lock01);
      sKeys.put("layout/fragment_gen2_lock02_0", R.layout.fragment_gen2_lock02);
      sKeys.put("layout/fragment_gen2_lock03_0", R.layout.fragment_gen2_lock03);
      sKeys.put("layout/fragment_gen2_lock_timing01_0", R.layout.fragment_gen2_lock_timing01);
      sKeys.put("layout/fragment_gen2_lock_timing02_0", R.layout.fragment_gen2_lock_timing02);
      sKeys.put("layout/fragment_gen2_lock_timing03_0", R.layout.fragment_gen2_lock_timing03);
      sKeys.put("layout/fragment_gen2_lock_timing04_0", R.layout.fragment_gen2_lock_timing04);
      sKeys.put("layout/fragment_keybox_timing01_0", R.layout.fragment_keybox_timing01);
      sKeys.put("layout/fragment_keybox_timing02_0", R.layout.fragment_keybox_timing02);
      sKeys.put("layout/fragment_keybox_timing03_0", R.layout.fragment_keybox_timing03);
      sKeys.put("layout/fragment_main01_0", R.layout.fragment_main01);
      sKeys.put("layout/fragment_main02_0", R.layout.fragment_main02);
      sKeys.put("layout/fragment_main04_01_0", R.layout.fragment_main04_01);
      sKeys.put("layout/fragment_product01_0", R.layout.fragment_product01);
      sKeys.put("layout/fragment_product02_0", R.layout.fragment_product02);
      sKeys.put("layout/fragment_product03_0", R.layout.fragment_product03);
      sKeys.put("layout/fragment_product_devil_0", R.layout.fragment_product_devil);
      sKeys.put("layout/fragment_product_devil02_0", R.layout.fragment_product_devil02);
      sKeys.put("layout/fragment_product_devil03_0", R.layout.fragment_product_devil03);
      sKeys.put("layout/fragment_select_music01_0", R.layout.fragment_select_music01);
      sKeys.put("layout/fragment_strike_pad01_0", R.layout.fragment_strike_pad01);
      sKeys.put("layout/fragment_strike_pad02_0", R.layout.fragment_strike_pad02);
      sKeys.put("layout/fragment_strike_pad03_0", R.layout.fragment_strike_pad03);
      sKeys.put("layout/p_load_swipe_refresh_list_0", R.layout.p_load_swipe_refresh_list);
      sKeys.put("layout/p_load_swipe_refresh_list_top_0", R.layout.p_load_swipe_refresh_list_top);
      sKeys.put("layout/p_title_linear_swipe_smart_0", R.layout.p_title_linear_swipe_smart);
      // The five entries from here on match ids 203 to 207, in the same order as their internal
      // ids.
      sKeys.put("layout/product_control_0", R.layout.product_control);
      sKeys.put("layout/activity_gen1_time_electric_0", R.layout.activity_gen1_time_electric);
      sKeys.put("layout/activity_get_location_amap_0", R.layout.activity_get_location_amap);
      sKeys.put("layout/activity_gaudmap_0", R.layout.activity_gaudmap);
      // Last entry, making 207 keys in total, the same count as INTERNAL_LAYOUT_ID_LOOKUP, so
      // every internal id has a tag that resolves back to its resource id.
      sKeys.put("layout/fragment_user_topics_0", R.layout.fragment_user_topics);
    }
  }
}
