package app.shop;

import taldedor.qiui.com.bean.local.chat.ShopImSendMessage;
import taldedor.qiui.com.bean.network.AllCommunityTopicsModel;
import taldedor.qiui.com.bean.network.shopp.AlipayOrderStr;
import taldedor.qiui.com.bean.network.shopp.AlipayOrderStr1;
import taldedor.qiui.com.bean.network.shopp.CollectMerchantListModel;
import taldedor.qiui.com.bean.network.shopp.CollectProductListModel;
import taldedor.qiui.com.bean.network.shopp.CurrencyDataModelShopp;
import taldedor.qiui.com.bean.network.shopp.CurrencyModelShopp;
import taldedor.qiui.com.bean.network.shopp.HomeProductListModel;
import taldedor.qiui.com.bean.network.shopp.MerchantDetailModel;
import taldedor.qiui.com.bean.network.shopp.MerchantInfoModel;
import taldedor.qiui.com.bean.network.shopp.ProductDetailModel;
import taldedor.qiui.com.bean.network.shopp.ProductListModel;
import taldedor.qiui.com.bean.network.shopp.ReplyListModel;
import taldedor.qiui.com.bean.network.shopp.StripeClientSecretModel;
import taldedor.qiui.com.bean.network.shopp.address.AddressAddModel;
import taldedor.qiui.com.bean.network.shopp.address.AddressListModel;
import taldedor.qiui.com.bean.network.shopp.cart.CartCountModel;
import taldedor.qiui.com.bean.network.shopp.cart.CartListModel;
import taldedor.qiui.com.bean.network.shopp.cart.GetUserChatImMessageList;
import taldedor.qiui.com.bean.network.shopp.chat.GetUserSessionRecords01Model;
import taldedor.qiui.com.bean.network.shopp.chat.GetUserSessionRecordsModel;
import taldedor.qiui.com.bean.network.shopp.order.CacheTreeModel;
import taldedor.qiui.com.bean.network.shopp.order.LoadPreOrderModel;
import taldedor.qiui.com.bean.network.shopp.order.LogisticsInfoModel;
import taldedor.qiui.com.bean.network.shopp.order.OrderCreateModel;
import taldedor.qiui.com.bean.network.shopp.order.OrderListModel;
import taldedor.qiui.com.bean.network.shopp.order.OrderStatusCategoryCountsModel;
import taldedor.qiui.com.bean.network.shopp.order.RefundDetailModel;
import taldedor.qiui.com.bean.network.shopp.order.RefundListModel;
import taldedor.qiui.com.bean.network.shopp.order.SearchOrderByOrderNoModel;
import taldedor.qiui.com.bean.network.shopp.search.SearchKeywordModel;
import taldedor.qiui.com.bean.network.shopp.search.SearchListModel;

import o4.b0_2;
import o4.s_2;

/**
 * Holds one result slot pair per shop request: a public s_2 holder typed to the response model,
 * plus a plain public field of the same model type. This class never copies between the two, so
 * storing a plain field leaves its holder as it was, and the reverse. No field has an initializer
 * and no constructor is declared, so every field starts as null until some caller assigns it.
 */
public class ShopViewModel extends b0_2 {
    /**
     * Naming rule for the pairs: the holder ends in "Live" and the plain field drops that suffix.
     * The declaration order mixes the pairs freely and carries no meaning.
     */
    public s_2<LogisticsInfoModel> logisticsInfoLive;
    public LogisticsInfoModel logisticsInfo;
    public s_2<SearchOrderByOrderNoModel> searchOrderByOrderNoLive;
    public SearchOrderByOrderNoModel searchOrderByOrderNo;
    public s_2<AllCommunityTopicsModel> allCommunityTopicsLive;
    /**
     * This field belongs with currencyDataThirdLive, which is declared much further down.
     */
    public CurrencyDataModelShopp currencyDataThird;
    public AllCommunityTopicsModel allCommunityTopics;
    public s_2<AlipayOrderStr> alipayOrderStrLive;
    public AlipayOrderStr alipayOrderStr;
    public s_2<LoadPreOrderModel> loadPreOrderLive;
    public s_2<AlipayOrderStr1> alipayOrderStr1Live;
    public LoadPreOrderModel loadPreOrder;
    public AlipayOrderStr1 alipayOrderStr1;
    public s_2<OrderCreateModel> orderCreateLive;
    public OrderCreateModel orderCreate;
    public s_2<OrderListModel> orderListLive;
    public OrderListModel orderList;
    public s_2<OrderStatusCategoryCountsModel> orderStatusCountsLive;
    public OrderStatusCategoryCountsModel orderStatusCounts;
    public s_2<CartCountModel> cartCountLive;
    /**
     * This holder shares its type with productListLive, but only one plain ProductListModel field
     * exists. A value read from productList may therefore have come from either request.
     */
    public s_2<ProductListModel> productListSecondLive;
    public CartCountModel cartCount;
    /**
     * CurrencyDataModelShopp backs many slots: currencyData, Second through Seventh,
     * balanceCurrencyData and cancelOrderData. The compiler cannot tell them apart, so wiring a
     * result to the wrong slot still builds. Pick a slot only by its name.
     */
    public s_2<CurrencyDataModelShopp> currencyDataLive;
    public s_2<CurrencyDataModelShopp> currencyDataFourthLive;
    public CurrencyDataModelShopp currencyData;
    public CurrencyDataModelShopp currencyDataFourth;
    public s_2<CurrencyDataModelShopp> currencyDataSecondLive;
    public s_2<SearchListModel> searchListLive;
    public s_2<GetUserSessionRecords01Model> sessionRecords01Live;
    public CurrencyDataModelShopp currencyDataSecond;
    public SearchListModel searchList;
    public s_2<CartListModel> cartListLive;
    /**
     * CurrencyModelShopp likewise backs currencyModel and Second through Seventh. Swapping two of
     * them compiles without complaint.
     */
    public s_2<CurrencyModelShopp> currencyModelSecondLive;
    public s_2<CurrencyModelShopp> currencyModelSixthLive;
    public CartListModel cartList;
    public CurrencyModelShopp currencyModelSecond;
    public CurrencyModelShopp currencyModelSixth;
    public s_2<StripeClientSecretModel> stripeClientSecretLive;
    public s_2<CurrencyDataModelShopp> currencyDataFifthLive;
    public s_2<CurrencyDataModelShopp> balanceCurrencyDataLive;
    public StripeClientSecretModel stripeClientSecret;
    public CurrencyDataModelShopp currencyDataFifth;
    public CurrencyDataModelShopp balanceCurrencyData;
    public s_2<CurrencyModelShopp> currencyModelLive;
    public s_2<CacheTreeModel> cacheTreeLive;
    public s_2<CurrencyModelShopp> currencyModelSeventhLive;
    public CurrencyModelShopp currencyModel;
    public s_2<CurrencyDataModelShopp> currencyDataThirdLive;
    public CacheTreeModel cacheTree;
    public CurrencyModelShopp currencyModelSeventh;
    public s_2<HomeProductListModel> homeProductListLive;
    public s_2<CurrencyDataModelShopp> cancelOrderLive;
    public s_2<GetUserChatImMessageList> chatMessageListSecondLive;
    public HomeProductListModel homeProductList;
    public CurrencyDataModelShopp cancelOrderData;
    public GetUserChatImMessageList chatMessageListSecond;
    public s_2<SearchKeywordModel> searchKeywordLive;
    public s_2<RefundListModel> refundListLive;
    /**
     * imSendMessageLive and imRecallLive both carry ShopImSendMessage. An observer on one never
     * sees values posted to the other.
     */
    public s_2<ShopImSendMessage> imSendMessageLive;
    public SearchKeywordModel searchKeyword;
    public RefundListModel refundList;
    public ShopImSendMessage imSendMessage;
    public s_2<AddressListModel> addressListLive;
    public s_2<RefundDetailModel> refundDetailLive;
    public s_2<CurrencyDataModelShopp> currencyDataSeventhLive;
    public AddressListModel addressList;
    public RefundDetailModel refundDetail;
    public CurrencyDataModelShopp currencyDataSeventh;
    /**
     * Four slots share AddressAddModel: addressAdd and Second through Fourth. Each is independent,
     * and the type gives no hint which request filled it.
     */
    public s_2<AddressAddModel> addressAddLive;
    public s_2<CollectProductListModel> collectProductListLive;
    public AddressAddModel addressAdd;
    public CollectProductListModel collectProductList;
    public s_2<AddressAddModel> addressAddSecondLive;
    public s_2<CollectMerchantListModel> collectMerchantListLive;
    public AddressAddModel addressAddSecond;
    public CollectMerchantListModel collectMerchantList;
    public s_2<AddressAddModel> addressAddThirdLive;
    public s_2<CurrencyModelShopp> currencyModelThirdLive;
    public AddressAddModel addressAddThird;
    public CurrencyModelShopp currencyModelThird;
    public s_2<AddressAddModel> addressAddFourthLive;
    public s_2<GetUserSessionRecordsModel> sessionRecordsLive;
    public AddressAddModel addressAddFourth;
    public GetUserSessionRecordsModel sessionRecords;
    // 获取商品详情
    public s_2<ProductDetailModel> productDetailLive;
    public s_2<CurrencyModelShopp> currencyModelFourthLive;
    public ProductDetailModel productDetail;
    public CurrencyModelShopp currencyModelFourth;
    // 商品评论列表
    public s_2<ReplyListModel> replyListLive;
    public s_2<CurrencyModelShopp> currencyModelFifthLive;
    public ReplyListModel replyList;
    public CurrencyModelShopp currencyModelFifth;
    public s_2<ProductListModel> productListLive;
    public s_2<GetUserChatImMessageList> chatMessageListLive;
    public ProductListModel productList;
    public GetUserChatImMessageList chatMessageList;
    public s_2<MerchantDetailModel> merchantDetailLive;
    public s_2<ShopImSendMessage> imRecallLive;
    public MerchantDetailModel merchantDetail;
    public ShopImSendMessage imRecall;
    public s_2<MerchantInfoModel> merchantInfoLive;
    public s_2<CurrencyDataModelShopp> currencyDataSixthLive;
    public MerchantInfoModel merchantInfo;
    public CurrencyDataModelShopp currencyDataSixth;

    /**
     * Every static holder getter returns the raw s_2 type, so the model type parameter is lost.
     * Callers must cast. Because of erasure, a wrong cast does not fail here; it fails later,
     * where the value is used as the model type. All these accessors dereference viewModel, so a
     * null instance throws NullPointerException.
     */
    public static s_2 getProductListSecondLive(ShopViewModel viewModel) {
        return viewModel.productListSecondLive;
    }

    /**
     * Returns the recall holder, not imSendMessageLive, even though both hold the same type.
     */
    public static s_2 getImRecallLive(ShopViewModel viewModel) {
        return viewModel.imRecallLive;
    }

    /**
     * Static setters store the argument and return that same reference, so a caller can assign and
     * use the value in one expression. A null argument is stored as is and erases the previous
     * value. The matching holder is not touched.
     */
    public static CurrencyModelShopp setCurrencyModelSixth(ShopViewModel viewModel, CurrencyModelShopp currencyModel) {
        viewModel.currencyModelSixth = currencyModel;
        return currencyModel;
    }

    /**
     * Only the plain loadPreOrder field changes. Anything observing loadPreOrderLive gets no
     * notice of this value.
     */
    public static LoadPreOrderModel setLoadPreOrder(ShopViewModel viewModel, LoadPreOrderModel loadPreOrder) {
        viewModel.loadPreOrder = loadPreOrder;
        return loadPreOrder;
    }

    /**
     * Plain-field getters return whatever was stored last. That is null before any assignment, and
     * also after a setter was given null, so callers must check before use.
     */
    public static CurrencyDataModelShopp getCurrencyDataFourth(ShopViewModel viewModel) {
        return viewModel.currencyDataFourth;
    }

    public static s_2 getCurrencyModelSixthLive(ShopViewModel viewModel) {
        return viewModel.currencyModelSixthLive;
    }

    public static s_2 getLoadPreOrderLive(ShopViewModel viewModel) {
        return viewModel.loadPreOrderLive;
    }

    /**
     * The parameter is named currencyData, but only currencyDataFourth is written. The
     * currencyData field stays unchanged.
     */
    public static CurrencyDataModelShopp setCurrencyDataFourth(ShopViewModel viewModel, CurrencyDataModelShopp currencyData) {
        viewModel.currencyDataFourth = currencyData;
        return currencyData;
    }

    /**
     * balanceCurrencyData has the same type as currencyData but is a separate slot. Reading one
     * never reflects a write to the other.
     */
    public static CurrencyDataModelShopp getBalanceCurrencyData(ShopViewModel viewModel) {
        return viewModel.balanceCurrencyData;
    }

    /**
     * Returns the value last passed to setOrderCreate or assigned directly. That need not match
     * the value most recently held by orderCreateLive.
     */
    public static OrderCreateModel getOrderCreate(ShopViewModel viewModel) {
        return viewModel.orderCreate;
    }

    public static s_2 getCurrencyDataFourthLive(ShopViewModel viewModel) {
        return viewModel.currencyDataFourthLive;
    }

    /**
     * Writes only balanceCurrencyData. The parameter name does not pick the field.
     */
    public static CurrencyDataModelShopp setBalanceCurrencyData(ShopViewModel viewModel, CurrencyDataModelShopp currencyData) {
        viewModel.balanceCurrencyData = currencyData;
        return currencyData;
    }

    /**
     * Replaces any earlier order result. Only one OrderCreateModel is kept per instance.
     */
    public static OrderCreateModel setOrderCreate(ShopViewModel viewModel, OrderCreateModel orderCreate) {
        viewModel.orderCreate = orderCreate;
        return orderCreate;
    }

    public static s_2 getAddressListLive(ShopViewModel viewModel) {
        return viewModel.addressListLive;
    }

    public static s_2 getBalanceCurrencyDataLive(ShopViewModel viewModel) {
        return viewModel.balanceCurrencyDataLive;
    }

    /**
     * Raw s_2, as with all holder getters. Cast to the OrderCreateModel element type before use.
     */
    public static s_2 getOrderCreateLive(ShopViewModel viewModel) {
        return viewModel.orderCreateLive;
    }

    public static SearchListModel getSearchList(ShopViewModel viewModel) {
        return viewModel.searchList;
    }

    public static CurrencyModelShopp getCurrencyModelSeventh(ShopViewModel viewModel) {
        return viewModel.currencyModelSeventh;
    }

    public static OrderListModel getOrderList(ShopViewModel viewModel) {
        return viewModel.orderList;
    }

    /**
     * Overwrites the single searchList slot. A later search result replaces the earlier one rather
     * than adding to it.
     */
    public static SearchListModel setSearchList(ShopViewModel viewModel, SearchListModel searchList) {
        viewModel.searchList = searchList;
        return searchList;
    }

    public static CurrencyModelShopp getCurrencyModel(ShopViewModel viewModel) {
        return viewModel.currencyModel;
    }

    public static CurrencyModelShopp setCurrencyModelSeventh(ShopViewModel viewModel, CurrencyModelShopp currencyModel) {
        viewModel.currencyModelSeventh = currencyModel;
        return currencyModel;
    }

    /**
     * Only the latest OrderListModel is kept. Any earlier list is dropped on each call.
     */
    public static OrderListModel setOrderList(ShopViewModel viewModel, OrderListModel orderList) {
        viewModel.orderList = orderList;
        return orderList;
    }

    public static s_2 getSearchListLive(ShopViewModel viewModel) {
        return viewModel.searchListLive;
    }

    /**
     * Writes the unnumbered currencyModel slot, distinct from currencyModelSecond through Seventh.
     */
    public static CurrencyModelShopp setCurrencyModel(ShopViewModel viewModel, CurrencyModelShopp currencyModel) {
        viewModel.currencyModel = currencyModel;
        return currencyModel;
    }

    public static s_2 getCurrencyModelSeventhLive(ShopViewModel viewModel) {
        return viewModel.currencyModelSeventhLive;
    }

    public static s_2 getOrderListLive(ShopViewModel viewModel) {
        return viewModel.orderListLive;
    }

    public static CurrencyModelShopp getCurrencyModelSecond(ShopViewModel viewModel) {
        return viewModel.currencyModelSecond;
    }

    public static s_2 getCurrencyModelLive(ShopViewModel viewModel) {
        return viewModel.currencyModelLive;
    }

    public static s_2 getAddressAddThirdLive(ShopViewModel viewModel) {
        return viewModel.addressAddThirdLive;
    }

    public static SearchKeywordModel getSearchKeyword(ShopViewModel viewModel) {
        return viewModel.searchKeyword;
    }

    public static CurrencyModelShopp setCurrencyModelSecond(ShopViewModel viewModel, CurrencyModelShopp currencyModel) {
        viewModel.currencyModelSecond = currencyModel;
        return currencyModel;
    }

    public static AddressAddModel getAddressAddSecond(ShopViewModel viewModel) {
        return viewModel.addressAddSecond;
    }

    public static GetUserChatImMessageList getChatMessageListSecond(ShopViewModel viewModel) {
        return viewModel.chatMessageListSecond;
    }

    public static OrderStatusCategoryCountsModel getOrderStatusCounts(ShopViewModel viewModel) {
        return viewModel.orderStatusCounts;
    }

    public static s_2 getCurrencyModelSecondLive(ShopViewModel viewModel) {
        return viewModel.currencyModelSecondLive;
    }

    public static CurrencyDataModelShopp getCurrencyDataSixth(ShopViewModel viewModel) {
        return viewModel.currencyDataSixth;
    }

    /**
     * Writes chatMessageListSecond only. The chatMessageList field is a separate slot with the
     * same type.
     */
    public static GetUserChatImMessageList setChatMessageListSecond(ShopViewModel viewModel, GetUserChatImMessageList chatMessageList) {
        viewModel.chatMessageListSecond = chatMessageList;
        return chatMessageList;
    }

    public static OrderStatusCategoryCountsModel setOrderStatusCounts(ShopViewModel viewModel, OrderStatusCategoryCountsModel orderStatusCounts) {
        viewModel.orderStatusCounts = orderStatusCounts;
        return orderStatusCounts;
    }

    public static CurrencyDataModelShopp getCurrencyDataFifth(ShopViewModel viewModel) {
        return viewModel.currencyDataFifth;
    }

    /**
     * The parameter is named currencyData, but only currencyDataSixth is written.
     */
    public static CurrencyDataModelShopp setCurrencyDataSixth(ShopViewModel viewModel, CurrencyDataModelShopp currencyData) {
        viewModel.currencyDataSixth = currencyData;
        return currencyData;
    }

    public static s_2 getChatMessageListSecondLive(ShopViewModel viewModel) {
        return viewModel.chatMessageListSecondLive;
    }

    public static SearchKeywordModel setSearchKeyword(ShopViewModel viewModel, SearchKeywordModel searchKeyword) {
        viewModel.searchKeyword = searchKeyword;
        return searchKeyword;
    }

    /**
     * The parameter is named currencyData, but only currencyDataFifth is written.
     */
    public static CurrencyDataModelShopp setCurrencyDataFifth(ShopViewModel viewModel, CurrencyDataModelShopp currencyData) {
        viewModel.currencyDataFifth = currencyData;
        return currencyData;
    }

    /**
     * Writes addressAddSecond only. The other three AddressAddModel slots keep their values.
     */
    public static AddressAddModel setAddressAddSecond(ShopViewModel viewModel, AddressAddModel addressAdd) {
        viewModel.addressAddSecond = addressAdd;
        return addressAdd;
    }

    public static ShopImSendMessage getImSendMessage(ShopViewModel viewModel) {
        return viewModel.imSendMessage;
    }

    public static s_2 getOrderStatusCountsLive(ShopViewModel viewModel) {
        return viewModel.orderStatusCountsLive;
    }

    public static s_2 getCurrencyDataFifthLive(ShopViewModel viewModel) {
        return viewModel.currencyDataFifthLive;
    }

    public static s_2 getCurrencyDataSixthLive(ShopViewModel viewModel) {
        return viewModel.currencyDataSixthLive;
    }

    /**
     * Writes imSendMessage only. imRecall is a separate slot of the same type and is left as is.
     */
    public static ShopImSendMessage setImSendMessage(ShopViewModel viewModel, ShopImSendMessage sendMessage) {
        viewModel.imSendMessage = sendMessage;
        return sendMessage;
    }

    public static CartCountModel getCartCount(ShopViewModel viewModel) {
        return viewModel.cartCount;
    }

    public static CacheTreeModel getCacheTree(ShopViewModel viewModel) {
        return viewModel.cacheTree;
    }

    public static LogisticsInfoModel getLogisticsInfo(ShopViewModel viewModel) {
        return viewModel.logisticsInfo;
    }

    public static s_2 getImSendMessageLive(ShopViewModel viewModel) {
        return viewModel.imSendMessageLive;
    }

    public static CartCountModel setCartCount(ShopViewModel viewModel, CartCountModel cartCount) {
        viewModel.cartCount = cartCount;
        return cartCount;
    }

    public static CacheTreeModel setCacheTree(ShopViewModel viewModel, CacheTreeModel cacheTree) {
        viewModel.cacheTree = cacheTree;
        return cacheTree;
    }

    public static LogisticsInfoModel setLogisticsInfo(ShopViewModel viewModel, LogisticsInfoModel logisticsInfo) {
        viewModel.logisticsInfo = logisticsInfo;
        return logisticsInfo;
    }

    public static CurrencyDataModelShopp getCurrencyDataSeventh(ShopViewModel viewModel) {
        return viewModel.currencyDataSeventh;
    }

    public static s_2 getCartCountLive(ShopViewModel viewModel) {
        return viewModel.cartCountLive;
    }

    public static s_2 getCacheTreeLive(ShopViewModel viewModel) {
        return viewModel.cacheTreeLive;
    }

    public static s_2 getLogisticsInfoLive(ShopViewModel viewModel) {
        return viewModel.logisticsInfoLive;
    }

    /**
     * The parameter is named currencyData, but only currencyDataSeventh is written.
     */
    public static CurrencyDataModelShopp setCurrencyDataSeventh(ShopViewModel viewModel, CurrencyDataModelShopp currencyData) {
        viewModel.currencyDataSeventh = currencyData;
        return currencyData;
    }

    public static CurrencyDataModelShopp getCurrencyData(ShopViewModel viewModel) {
        return viewModel.currencyData;
    }

    public static CurrencyDataModelShopp getCancelOrderData(ShopViewModel viewModel) {
        return viewModel.cancelOrderData;
    }

    public static SearchOrderByOrderNoModel getSearchOrderByOrderNo(ShopViewModel viewModel) {
        return viewModel.searchOrderByOrderNo;
    }

    public static s_2 getCurrencyDataSeventhLive(ShopViewModel viewModel) {
        return viewModel.currencyDataSeventhLive;
    }

    /**
     * Writes the unnumbered currencyData slot. The numbered, balance and cancel-order slots are
     * unaffected.
     */
    public static CurrencyDataModelShopp setCurrencyData(ShopViewModel viewModel, CurrencyDataModelShopp currencyData) {
        viewModel.currencyData = currencyData;
        return currencyData;
    }

    /**
     * Despite the parameter name, this writes cancelOrderData and leaves currencyData as it was.
     */
    public static CurrencyDataModelShopp setCancelOrderData(ShopViewModel viewModel, CurrencyDataModelShopp currencyData) {
        viewModel.cancelOrderData = currencyData;
        return currencyData;
    }

    public static SearchOrderByOrderNoModel setSearchOrderByOrderNo(ShopViewModel viewModel, SearchOrderByOrderNoModel searchOrder) {
        viewModel.searchOrderByOrderNo = searchOrder;
        return searchOrder;
    }

    public static AddressAddModel getAddressAddFourth(ShopViewModel viewModel) {
        return viewModel.addressAddFourth;
    }

    public static s_2 getCurrencyDataLive(ShopViewModel viewModel) {
        return viewModel.currencyDataLive;
    }

    /**
     * The cancel-order holder carries CurrencyDataModelShopp like several others. Observe this one
     * by name, not by type.
     */
    public static s_2 getCancelOrderLive(ShopViewModel viewModel) {
        return viewModel.cancelOrderLive;
    }

    public static s_2 getSearchOrderByOrderNoLive(ShopViewModel viewModel) {
        return viewModel.searchOrderByOrderNoLive;
    }

    /**
     * Writes addressAddFourth only.
     */
    public static AddressAddModel setAddressAddFourth(ShopViewModel viewModel, AddressAddModel addressAdd) {
        viewModel.addressAddFourth = addressAdd;
        return addressAdd;
    }

    public static CurrencyDataModelShopp getCurrencyDataSecond(ShopViewModel viewModel) {
        return viewModel.currencyDataSecond;
    }

    public static AddressAddModel getAddressAdd(ShopViewModel viewModel) {
        return viewModel.addressAdd;
    }

    public static AllCommunityTopicsModel getAllCommunityTopics(ShopViewModel viewModel) {
        return viewModel.allCommunityTopics;
    }

    public static s_2 getAddressAddFourthLive(ShopViewModel viewModel) {
        return viewModel.addressAddFourthLive;
    }

    /**
     * The parameter is named currencyData, but only currencyDataSecond is written.
     */
    public static CurrencyDataModelShopp setCurrencyDataSecond(ShopViewModel viewModel, CurrencyDataModelShopp currencyData) {
        viewModel.currencyDataSecond = currencyData;
        return currencyData;
    }

    public static RefundListModel getRefundList(ShopViewModel viewModel) {
        return viewModel.refundList;
    }

    public static AllCommunityTopicsModel setAllCommunityTopics(ShopViewModel viewModel, AllCommunityTopicsModel allCommunityTopics) {
        viewModel.allCommunityTopics = allCommunityTopics;
        return allCommunityTopics;
    }

    public static ProductDetailModel getProductDetail(ShopViewModel viewModel) {
        return viewModel.productDetail;
    }

    public static s_2 getCurrencyDataSecondLive(ShopViewModel viewModel) {
        return viewModel.currencyDataSecondLive;
    }

    public static RefundListModel setRefundList(ShopViewModel viewModel, RefundListModel refundList) {
        viewModel.refundList = refundList;
        return refundList;
    }

    public static s_2 getAllCommunityTopicsLive(ShopViewModel viewModel) {
        return viewModel.allCommunityTopicsLive;
    }

    public static ProductDetailModel setProductDetail(ShopViewModel viewModel, ProductDetailModel productDetail) {
        viewModel.productDetail = productDetail;
        return productDetail;
    }

    public static CartListModel getCartList(ShopViewModel viewModel) {
        return viewModel.cartList;
    }

    /**
     * Writes the unnumbered addressAdd slot only.
     */
    public static AddressAddModel setAddressAdd(ShopViewModel viewModel, AddressAddModel addressAdd) {
        viewModel.addressAdd = addressAdd;
        return addressAdd;
    }

    /**
     * AlipayOrderStr and AlipayOrderStr1 are distinct types held in separate slots. Reading one
     * never returns a value stored in the other.
     */
    public static AlipayOrderStr getAlipayOrderStr(ShopViewModel viewModel) {
        return viewModel.alipayOrderStr;
    }

    public static s_2 getProductDetailLive(ShopViewModel viewModel) {
        return viewModel.productDetailLive;
    }

    public static CartListModel setCartList(ShopViewModel viewModel, CartListModel cartList) {
        viewModel.cartList = cartList;
        return cartList;
    }

    public static s_2 getRefundListLive(ShopViewModel viewModel) {
        return viewModel.refundListLive;
    }

    public static ReplyListModel getReplyList(ShopViewModel viewModel) {
        return viewModel.replyList;
    }

    public static s_2 getCartListLive(ShopViewModel viewModel) {
        return viewModel.cartListLive;
    }

    public static RefundDetailModel getRefundDetail(ShopViewModel viewModel) {
        return viewModel.refundDetail;
    }

    /**
     * Replaces the previous AlipayOrderStr. Only the latest one is kept.
     */
    public static AlipayOrderStr setAlipayOrderStr(ShopViewModel viewModel, AlipayOrderStr alipayOrderStr) {
        viewModel.alipayOrderStr = alipayOrderStr;
        return alipayOrderStr;
    }

    public static ReplyListModel setReplyList(ShopViewModel viewModel, ReplyListModel replyList) {
        viewModel.replyList = replyList;
        return replyList;
    }

    public static s_2 getSearchKeywordLive(ShopViewModel viewModel) {
        return viewModel.searchKeywordLive;
    }

    public static RefundDetailModel setRefundDetail(ShopViewModel viewModel, RefundDetailModel refundDetail) {
        viewModel.refundDetail = refundDetail;
        return refundDetail;
    }

    public static s_2 getAlipayOrderStrLive(ShopViewModel viewModel) {
        return viewModel.alipayOrderStrLive;
    }

    public static s_2 getReplyListLive(ShopViewModel viewModel) {
        return viewModel.replyListLive;
    }

    public static StripeClientSecretModel getStripeClientSecret(ShopViewModel viewModel) {
        return viewModel.stripeClientSecret;
    }

    public static s_2 getRefundDetailLive(ShopViewModel viewModel) {
        return viewModel.refundDetailLive;
    }

    public static s_2 getAddressAddSecondLive(ShopViewModel viewModel) {
        return viewModel.addressAddSecondLive;
    }

    public static HomeProductListModel getHomeProductList(ShopViewModel viewModel) {
        return viewModel.homeProductList;
    }

    /**
     * Keeps the given StripeClientSecretModel on this instance until it is overwritten or the
     * instance is dropped. A null argument clears it.
     */
    public static StripeClientSecretModel setStripeClientSecret(ShopViewModel viewModel, StripeClientSecretModel stripeClientSecret) {
        viewModel.stripeClientSecret = stripeClientSecret;
        return stripeClientSecret;
    }

    public static CollectProductListModel getCollectProductList(ShopViewModel viewModel) {
        return viewModel.collectProductList;
    }

    /**
     * Reads the AlipayOrderStr1 slot, which is filled only through setAlipayOrderStr1 or direct
     * assignment.
     */
    public static AlipayOrderStr1 getAlipayOrderStr1(ShopViewModel viewModel) {
        return viewModel.alipayOrderStr1;
    }

    public static ProductListModel getProductList(ShopViewModel viewModel) {
        return viewModel.productList;
    }

    public static s_2 getStripeClientSecretLive(ShopViewModel viewModel) {
        return viewModel.stripeClientSecretLive;
    }

    public static CollectProductListModel setCollectProductList(ShopViewModel viewModel, CollectProductListModel collectProductList) {
        viewModel.collectProductList = collectProductList;
        return collectProductList;
    }

    /**
     * Writes alipayOrderStr1 only. The alipayOrderStr slot and both holders are untouched.
     */
    public static AlipayOrderStr1 setAlipayOrderStr1(ShopViewModel viewModel, AlipayOrderStr1 alipayOrderStr1) {
        viewModel.alipayOrderStr1 = alipayOrderStr1;
        return alipayOrderStr1;
    }

    /**
     * Sets the single ProductListModel field, which results tied to either product-list holder
     * would share.
     */
    public static ProductListModel setProductList(ShopViewModel viewModel, ProductListModel productList) {
        viewModel.productList = productList;
        return productList;
    }

    public static CurrencyDataModelShopp getCurrencyDataThird(ShopViewModel viewModel) {
        return viewModel.currencyDataThird;
    }

    public static s_2 getCollectProductListLive(ShopViewModel viewModel) {
        return viewModel.collectProductListLive;
    }

    public static s_2 getAlipayOrderStr1Live(ShopViewModel viewModel) {
        return viewModel.alipayOrderStr1Live;
    }

    public static HomeProductListModel setHomeProductList(ShopViewModel viewModel, HomeProductListModel homeProductList) {
        viewModel.homeProductList = homeProductList;
        return homeProductList;
    }

    /**
     * The parameter is named currencyData, but only currencyDataThird is written.
     */
    public static CurrencyDataModelShopp setCurrencyDataThird(ShopViewModel viewModel, CurrencyDataModelShopp currencyData) {
        viewModel.currencyDataThird = currencyData;
        return currencyData;
    }

    /**
     * Returns collectMerchantList, which stays null unless some caller assigns the public field
     * directly.
     */
    public static CollectMerchantListModel getCollectMerchantList(ShopViewModel viewModel) {
        return viewModel.collectMerchantList;
    }
}
