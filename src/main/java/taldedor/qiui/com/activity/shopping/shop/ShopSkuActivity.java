/*
 * Shows one product's variants so the user can pick a SKU and a quantity, then either add it to
 * the cart or start a buy-now pre-order. onCreate binds the layout, reads the product bean and
 * entry type from the Intent, and builds one of two pickers: a card for each SKU, or, when there
 * are ten or more SKUs, a row of selectable values for each attribute whose choices are matched
 * back to a SKU. Both pickers write the chosen SKU into attrValueId, productId and stockAmount,
 * which the quantity buttons and both request builders read. The shipping address comes either
 * from the ShopViewModel's default-address LiveData or from the address screen's result. The
 * pre-order result arrives through a second LiveData, which opens the confirmation screen.
 */
package taldedor.qiui.com.activity.shopping.shop;

import app.util.DialogUtil;
import app.config.AppConfig;
import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;
import androidx.databinding.DataBindingUtil;
import app.binding.ActivityShopSkuBinding;

import app.shop.ShopViewModel;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.local.shopp.CartAdd;
import taldedor.qiui.com.bean.local.shopp.PreOrderBean;
import taldedor.qiui.com.bean.network.shopp.CurrencyModelShopp;
import taldedor.qiui.com.bean.network.shopp.ProductDetailModel;
import taldedor.qiui.com.bean.network.shopp.address.DefaultAddressModel;
import taldedor.qiui.com.bean.network.shopp.order.OrderCreateModel;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.util.view.TextViewFlowLayout;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.ImageLoader;
import app.util.CommonUtils;
import app.util.LogUtil;
import util.NavigationUtil;
import app.util.ToastUtil;

import listener.SkuClickListener;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import scroll.ScrollHelper;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

/**
 * 点击商品进入的 选择规格 Sku界面
 */
public class ShopSkuActivity extends ToyActivityBase {
    public final String TAG = "ShopSkuActivity";

    public ProductDetailModel.DataBean productData;
    /**
     * Starts as "2", and loadProductInfo switches it to "1" only when the product has ten or more
     * SKUs; nothing else in this class changes it.
     */
    public String skuStyle = "2";//1=规格数量较多时使用属性选择框，其他使用Sku列表

    public ImageView productImage, defaultImage;//商品图标
    public TextView priceText;//售价
    public TextView stockText;//库存数量
    public TextView skuTitleText, numberText;//选择、数量面板
    public TextView addressText, nameText, phoneText;//收货人信息 地址、姓名、电话
    /**
     * Kept as text because it is copied straight from the SKU's stock; countCommodityNumber parses
     * it as the upper bound for the quantity, and a value that does not parse leaves the quantity
     * unchanged.
     */
    public String stockAmount = "0";//当前商品库存
    /**
     * -1 means no SKU is resolved: both action buttons refuse to go on while attrValueId is -1,
     * and refreshSkuText resets it to -1 when the selected values match no SKU.
     */
    public int attrValueId = -1, productId = -1;//当前选择商品 属性、商品ID
    public NestedScrollView skuScrollView, attrScrollView; //sku规格滚动视图   选择后属性滚动视图
    public TextViewFlowLayout skuFlowLayout, attrFlowLayout;//Sku规格、信息
    public TextView selectedText; //已选择的属性
    /**
     * Used only by the card-list mode: parallel arrays indexed like productValueList, so
     * updateValueState can restyle card i through skuLayouts[i] and compare its label in
     * skuTexts[i].
     */
    public LinearLayout[] skuLayouts;//选择的Sku布局
    public TextView[] skuTexts;//选择的属性值
    /**
     * Used only by the attribute-matrix mode: one slot for each attribute, in productAttr order;
     * refreshSkuText joins selectedValues with commas to rebuild a SKU string and labels each part
     * with the attrNames entry at the same index.
     */
    public String[] attrNames, selectedValues;//Sku属性名、选中的sku属性名
    public ActivityShopSkuBinding binding;
    public ShopViewModel viewModel;
    /**
     * -1 means no shipping address is known; onResume fetches the default address while it stays
     * -1, and buy-now is blocked until it changes.
     */
    public int addressId = -1;

    /**
     * 选择地址
     *
     * @param v
     */
    private void onSelectAddressClick(View v) {
        // Bound to the address row only when the server returns no default address, so this
        // handler opens the add-address screen rather than the selection list.
        NavigationUtil.openAddAddress(ShopSkuActivity.this, "0", "-1");
    }

    /**
     * 编辑地址
     *
     * @param v
     */
    private void onEditAddressClick(View v) {
        // Bound when a default address is shown; passes the address, name and phone currently on
        // screen to the selection screen, whose result comes back through onActivityResult.
        NavigationUtil.openAddressSelect(this, addressText.getText().toString(),
                        nameText.getText().toString(), phoneText.getText().toString());
    }

    private void onPlusClick(View v) {
        // countCommodityNumber treats 1 as plus and 0 as minus.
        countCommodityNumber(1);
    }

    private void onMinusClick(View v) {
        countCommodityNumber(0);
    }

    private void onImageClick(String imageUrl, View v) {
        NavigationUtil.openImageViewer(this, imageUrl);
    }

    /**
     * Static entry point into the private selectAttrValue, taking the same arguments in the same
     * order, so code outside this class can forward a value tap.
     */
    public static void handleSkuValueClick(ShopSkuActivity activity, TextView[] valueViews, int valueIndex, int attrIndex,
            TextView clickedView, List<ProductDetailModel.DataBean.ProductValueBean> productValueList, View view) {
        activity.selectAttrValue(valueViews, valueIndex, attrIndex, clickedView, productValueList, view);
    }

    /**
     * Read by ActionHandler to test the -1 sentinels before any request is built.
     */
    public static int getSelectedAttrId(ShopSkuActivity activity) {
        return activity.attrValueId;
    }

    public static int getAddressId(ShopSkuActivity activity) {
        return activity.addressId;
    }

    /**
     * Set as the data-binding listener in onCreate, so the layout's buttons call these methods.
     * Each action checks the selection before building a request, so a missing SKU or address only
     * produces a toast.
     */
    public class ActionHandler {
        public void onAddToCartClick() {
            if (getSelectedAttrId(ShopSkuActivity.this) == -1) { //认为商品规格没有选择
                ToastUtil.showToastCenter(getString(R.string.shopping_cart_5));
                return;
            }
            addToCart();
        }

        public void onBuyNowClick() {
            if (getSelectedAttrId(ShopSkuActivity.this) == -1) { //认为商品规格没有选择
                ToastUtil.showToastCenter(getString(R.string.shopping_cart_5));
                return;
            }
            // Add-to-cart skips this check; only buy-now needs an address, because the pre-order
            // carries userAddressId.
            if (getAddressId(ShopSkuActivity.this) == -1) { //认为收货地址没有设置
                ToastUtil.showToastCenter(getString(R.string.shopping_cart_29));
                return;
            }
            buyNow();
        }

        public void onBackClick() {
            ShopSkuActivity.this.closeActivity();
        }
    }

    public void closeActivity() {
        finish();
    }

    //    加入购物车
    public void addToCart() {
        try {
            // The dialog is created here but shown in onBefore and dismissed in onAfter or
            // onError, so it is visible only around the request.
            AlertDialog loadingDialog = DialogUtil.createLoadingDialog(this, getString(R.string.shopping_cart_12) + "...");
            String url = AppConfig.getBaseUrl() + "/api/front/cart/add";
            CartAdd cartAdd = new CartAdd();
            // The quantity is read back from the on-screen counter, which countCommodityNumber
            // only moves between 1 and the stock; a non-numeric value throws, and the outer catch
            // only logs it, so nothing is sent.
            cartAdd.setCartNum(Integer.parseInt(numberText.getText().toString())); //购买数量
            cartAdd.setProductAttrUnique(attrValueId);   //商品属性 ID

            cartAdd.setProductId(productId); //商品ID
            cartAdd.setLangType(productData.getProductInfo().getLangType());
            //对象转换为json字符串
            Gson gson = new Gson();
            // The body sent is the encrypted form of this JSON, not the JSON itself, and the
            // response is decrypted with the same type before it is parsed.
            String json = gson.toJson(cartAdd);
            LogUtil.logError("添加购物车:" + json);
            //json加密
            String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);
            //自定义请求类型
            MediaType type = MediaType.parse("application/json; charset=utf-8");
            //发起请求
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", AppConfig.getToken())//请求头
                    .content(encryptKey) //请求体
                    .mediaType(type)
                    .tag(this)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception exception, int id) { //发生异常
                            // Posted to the UI thread before the dialog and toast are touched; a
                            // failure while doing so is logged together with the original request
                            // exception.
                            runOnUiThread(() -> {
                                try {
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                    ToastUtil.showToastCenter(exception.toString()); //error toast
                                } catch (Exception e) {
                                    LogUtil.logError("添加购物车" + "onError：" + exception);
                                }
                            });
                        }

                        @Override
                        public void onAfter(int id) {
                            try {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                            } catch (Exception e) {
                                LogUtil.logError("添加购物车" + "onAfter：" + e);
                            }
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            try {
                                if (loadingDialog != null) {
                                    loadingDialog.show();
                                }
                            } catch (Exception e) {
                                LogUtil.logError("添加购物车" + "onBefore：" + e);
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);//解密json字符串
                                // A response that does not decrypt is dropped with no toast.
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("添加购物车" + "decryptKey：" + decryptKey);
                                Gson gson = new Gson();
                                CurrencyModelShopp currencyModelShopp = gson.fromJson(decryptKey, CurrencyModelShopp.class);
                                // Code 200 shows the success toast and closes this screen. Any
                                // other code shows the server's error message.
                                if (currencyModelShopp.getCode() == 200) {
                                    // Success finishes the activity, so the user returns to
                                    // whichever screen opened the picker.
                                    ToastUtil.showToastCenter(getString(R.string.shopping_orders_9) + "!");//显示 Toast 消息
                                    ShopSkuActivity.this.finish();
                                } else {
                                    ToastUtil.showErrorCodeToast(currencyModelShopp.getCode() ,currencyModelShopp.getMessage());//显示 Toast 消息
                                }
                            } catch (Exception e) {
                                LogUtil.logError("添加购物车" + "onResponse：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("添加购物车网络异常信息：" + e);
        }
    }

    // 立即购买
    public void buyNow() {
        try {
            // Unlike addToCart, this method only builds the request; ShopViewModel.createPreOrder
            // receives the URL, JSON and dialog, and its result reaches onOrderCreated through the
            // order LiveData observed in observeViewModel.
            AlertDialog loadingDialog = DialogUtil.createLoadingDialog(this, getString(R.string.shopping_fragment_9) + "...");
            String url = AppConfig.getBaseUrl() + "/api/front/order/pre/order";
            // 创建 PreOrderBean
            PreOrderBean preOrder = new PreOrderBean();
            // 创建 PreOrderBean.OrderDetailsBean
            List<PreOrderBean.OrderDetailsBean> orderDetails = new ArrayList<>();
            // A buy-now pre-order holds exactly one line: the resolved SKU, its product and the
            // counter's quantity.
            PreOrderBean.OrderDetailsBean orderDetail = new PreOrderBean.OrderDetailsBean();
            orderDetail.setAttrValueId(attrValueId);
            orderDetail.setProductId(productId);
            orderDetail.setProductNum(Integer.parseInt(numberText.getText().toString()));
            orderDetail.setLangType(productData.getProductInfo().getLangType());
            orderDetails.add(orderDetail);
            preOrder.setOrderDetails(orderDetails);
            // Together with userAddressId, this is why onBuyNowClick requires an address first.
            preOrder.setPreOrderType("buyNow");
            preOrder.setUserAddressId(addressId);
            //对象转换为json字符串
            Gson gson = new Gson();
            String json = gson.toJson(preOrder);
            viewModel.createPreOrder(this, url, json, loadingDialog);
        } catch (Exception e) {
            LogUtil.logError("创建预下单网络异常信息：" + e);
        }
    }

    /*
     * 选择商品数量
     * type：0-》减号，1-》加号
     * */
    public void countCommodityNumber(int type) {
        try {
            // Example with stockAmount "3": plus at 3 stays 3, plus at 2 gives 3, and minus at 1
            // stays 1. When stockAmount is not a number, parseInt throws before the counter is
            // touched, so the quantity stays as it was.
            int count = Integer.parseInt(stockAmount);//库存限制
            int number = Integer.parseInt(numberText.getText().toString());
            if (type == 0) {//减号
                if (number > 1) {//限制数量最小为1
                    number -= 1;
                }
            } else {//加号
                if (number < count) {//不能超过库存量
                    number += 1;
                }
            }
            numberText.setText(String.valueOf(number));
        } catch (Exception e) {
            LogUtil.logError(TAG + "countCommodityNumber 错误：" + e);
        }
    }

    /**
     * 初始化LayoutView
     */
    public void initViews()  {
        //顶部商品Sku InFo
        productImage = findViewById(R.id.img);//图片
        defaultImage = findViewById(R.id.img_default);//图片
        priceText = findViewById(R.id.price);//价格
        skuTitleText = findViewById(R.id.sku_text);//选择信息
        skuScrollView = findViewById(R.id.sku_text_view);
        skuFlowLayout = findViewById(R.id.flow_layout); //TextViewFlowLayout
        stockText = findViewById(R.id.stock);//库存

        numberText = findViewById(R.id.number);//购买数量

        addressText = findViewById(R.id.address);   //详细地址
        nameText = findViewById(R.id.user_name);   //用户名
        // 选择规格部分
        attrScrollView = findViewById(R.id.layout);
        attrFlowLayout = findViewById(R.id.flow_layout_info);//选择相关信息
        selectedText = findViewById(R.id.select);    //已选
        phoneText = findViewById(R.id.mobile);   //手机号

        // Only the quantity buttons get listeners here; the address row gets its listener in
        // showDefaultAddress once the server says whether a default exists, and the product image
        // gets one in showProductInfo.
        findViewById(R.id.id_tv_minus).setOnClickListener(this::onMinusClick);
        findViewById(R.id.id_tv_plus).setOnClickListener(this::onPlusClick);
    }

    /**
     * 属性值点击后更新选中状态并刷新sku
     */
    private void selectAttrValue(TextView[] valueViews, int valueIndex, int attrIndex, TextView clickedView,
            List<ProductDetailModel.DataBean.ProductValueBean> productValueList, View view) {
        // Highlights only the tapped value among its attribute's views, records its text as that
        // attribute's choice, then lets refreshSkuText look up the SKU for the new combination.
        // Example: tapping "L" under the second attribute while "Red" is chosen for the first
        // rebuilds "Red,L".
        int j = 0;
        try {
            for (; j < valueViews.length; j++) {
                valueViews[j].setBackgroundResource(valueIndex == j ? R.drawable.corner_border_zhuiji : R.drawable.corner_border);
                selectedValues[attrIndex] = clickedView.getText().toString();
            }
            refreshSkuText(productValueList);
        } catch (Exception e) {
            LogUtil.logError(TAG + "动态 设置商品信息 错误：" + e);
        }
    }

    /**
     * 根据选中的sku更新对应项的选中状态
     */
    public void updateValueState(String sku, List<ProductDetailModel.DataBean.ProductValueBean> productValueList, List<ProductDetailModel.DataBean.ProductAttrBean> productAttr, int i){
        // Called once for each card index i with the tapped card's SKU string; the card whose
        // label equals it is highlighted and becomes the selection, and every other card is reset
        // to the unselected style.
        if (sku.equals(skuTexts[i].getText().toString())) {
            skuTexts[i].setTextColor(getResources().getColor(R.color.zhuji_color));
            skuLayouts[i].setBackgroundResource(R.drawable.corner_border_zhuiji);
            try {
                StringBuilder text = new StringBuilder();
                StringBuilder addText = new StringBuilder();
                // Builds two strings in productAttr order. With attributes Color and Size and SKU
                // "Red,L", text becomes "Color/Size" and addText becomes "Color(Red) Size(L) ". A
                // SKU with fewer comma parts than there are attributes throws on sku1[j], and the
                // catch below logs it.
                for (int j = 0; j < productAttr.size(); j++) {
                    text.append(productAttr.get(j).getAttrName());
                    if (j < productAttr.size() - 1) {
                        text.append("/");
                    }
                    String[] sku1 = productValueList.get(i).getSku().split(",");
                    addText.append(productAttr.get(j).getAttrName()).append("(").append(sku1[j]).append(")").append(" ");
                }
                skuTitleText.setText(getString(R.string.shopping_cart_46) + "(" + productAttr.size() + "): " + text);
               //Update sKu property information（Pictures, prices, inventory）
                ProductDetailModel.DataBean.ProductValueBean productValueBean = productValueList.get(i);

                // The assignment inside the call stores the SKU's stock in stockAmount, which
                // becomes the new ceiling for the plus button.
                showProductInfo(AppConfig.getImageBaseUrl() + productValueBean.getImage(), productValueBean.getPrice(), stockAmount = productValueBean.getStock());
                // Store data information
                attrValueId = productValueBean.getId(); //Property ID
                productId = productValueBean.getProductId(); //Product ID

                selectedText.setText(addText);//显示出来
            } catch (Exception e) {
                LogUtil.logError(TAG + "动态 设置商品信息 错误：" + e);
            }
        } else {
            skuTexts[i].setTextColor(getResources().getColor(R.color.weixuan_color));
            skuLayouts[i].setBackgroundResource(R.drawable.corner_border);
        }
    }


    /**
     * 加载数据
     */
    public void loadProductInfo() {
        // The first SKU is shown before any choice is made; an empty value list throws on get(0),
        // and the outer catch then skips building either picker.
        try {
            //加载前端显示数据
            ProductDetailModel.DataBean.ProductValueBean productValueBean = productData.getProductValueList().get(0);

            //设置信息
            try {
                showProductInfo(AppConfig.getImageBaseUrl() + productValueBean.getImage(), productValueBean.getPrice(), stockAmount = productValueBean.getStock());
            } catch (Exception e) {
                LogUtil.logError(TAG + "设置商品信息 错误：" + e);
            }

            //加载字符单位
            try {
                String type = productData.getProductInfo().getCurrencyCode();
                binding.textView1.setText(CommonUtils.getCurrencySymbol(type));
            } catch (Exception e) {
                LogUtil.logError(TAG + "价格类型 错误：" + e);
            }

            List<ProductDetailModel.DataBean.ProductAttrBean> productAttr = productData.getProductAttr();//获取 规格属性列表
            List<ProductDetailModel.DataBean.ProductValueBean> productValueList = productData.getProductValueList();//获取 规格属性参数列表

            // Example: with 12 SKUs the attribute matrix is built; with 9 the card list is built.
            if (productValueList.size()>=10) {
                skuStyle = "1";
            }//规格数量不少于10时使用选择框样式

            if (skuStyle.equals("1")) {
                attrScrollView.setVisibility(View.VISIBLE);
                // build sku matrix
                // 动态添加控件
                try {
                    // 默认选中第一个sku
                    String sku = productValueList.get(0).getSku();//数据源
                    // Both arrays are sized to the attribute count, so their indexes line up with
                    // productAttr and with the comma-separated parts of each SKU string.
                    attrNames = new String[productAttr.size()];
                    // refreshSkuText is called after each attribute row is added, so rows not yet
                    // built leave null slots; only the call after the last row can match a SKU.
                    selectedValues = new String[productAttr.size()];
                    for (int i = 0; i < productAttr.size(); i++) {
                        // 加载布局文件
                        LinearLayout ll = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_specifications_info, attrFlowLayout, false);
                        TextView attr = ll.findViewById(R.id.specification_title);
                        attr.setText(productAttr.get(i).getAttrName());
                        //传递到选中数据的地方
                        attrNames[i] = productAttr.get(i).getAttrName(); //传递属性值

                        // 添加规格个数统计
                        String[] values = productAttr.get(i).getAttrValues().split(",");
                        // The count label is set only when the attribute has more than one value;
                        // a single value leaves the layout's own text.
                        if (values.length > 1) {
                            TextView textView = ll.findViewById(R.id.specification_size);
                            String stat = "(" + values.length + ")";
                            textView.setText(stat);
                        }

                        TextViewFlowLayout inner = ll.findViewById(R.id.flow_layout);

                        final TextView[] itemViews = new TextView[values.length];
                        // 循环获取规格属性
                        for (int j = 0; j < values.length; j++) {
                            TextView itemView = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_specifications_info_press, inner, false);
                            itemView.setText(values[j]);
                            itemViews[j] = itemView;

                            inner.addView(itemView);
                            //根据默认sku是否包含该属性值进行判定（商品信息的初始化）
                            if (Arrays.asList(sku.split(",")).contains(values[j])) {
                                // A value starts selected when the first SKU's comma-split parts
                                // contain it, which seeds selectedValues with the default
                                // combination.
                                selectedValues[i] = itemView.getText().toString();//设置默认值
                                itemView.setBackgroundResource(R.drawable.corner_border_zhuiji); // 设置选中背景
                            }

                            // The listener receives this row's value views plus the indexes of the
                            // value and the attribute, the same arguments handleSkuValueClick
                            // takes.
                            itemView.setOnClickListener(new SkuClickListener(this, itemViews,j,i, itemView,productValueList));
                        }
                        // 添加到现在的Layout中
                        attrFlowLayout.addView(ll);

                        // Initialize price, stock, and image (default information）
                        refreshSkuText(productValueList); //Data initialization and sending (to get the SKU number）
                    }
                    // 数据加载完成后滚动视图
                    ScrollHelper.scrollTo(this, attrScrollView, 300);
                } catch (Exception e) {
                    LogUtil.logError(TAG + "淘宝+TextViewFlowLayout 形式展示 Sku加载 错误：" + e);
                }
            } else {
                skuTitleText.setVisibility(View.VISIBLE);
                skuScrollView.setVisibility(View.VISIBLE);
                try {
                    // Card-list mode: one card for each SKU, stored at the same index in
                    // skuLayouts and skuTexts, so updateValueState can reach them by index.
                    skuLayouts = new LinearLayout[productValueList.size()];
                    skuTexts = new TextView[productValueList.size()];
                    for (int i = 0; i < productValueList.size(); i++) {
                        //LayoutInflater为加载布局文件到内存中
                        LinearLayout sku = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_shop_sku, skuFlowLayout, false);

                        ImageView img = sku.findViewById(com.luck.picture.lib.R.id.image);
                        ImageLoader.loadRoundedImage(this, AppConfig.getImageBaseUrl() + productValueList.get(i).getImage(), img, 10);

                        //Product additional attributes
                        TextView cuntain = sku.findViewById(R.id.sku_cuntain);
                        cuntain.setText(productValueList.get(i).getSku());
                        skuLayouts[i] = sku;
                        skuTexts[i] = cuntain;

                        // Copied into a final local so each click lambda keeps its own card's
                        // index.
                        final int skuIndex = i;
                        sku.setOnClickListener(view -> {
                            //The product details page sets the disaggregation method（Choose matrix)
                            for (int j = 0; j < productValueList.size(); j++) {
                                updateValueState(productValueList.get(skuIndex).getSku(), productValueList, productAttr, j);
                            }
                        });
                        //添加控件
                        skuFlowLayout.addView(sku);
                    }
                    // 数据加载完成后滚动视图
                    ScrollHelper.scrollTo(this, skuScrollView, 200);
                    //最初一个被选中
                    updateValueState(productValueList.get(0).getSku(), productValueList, productAttr, 0);
                } catch (Exception e) {
                    LogUtil.logError(TAG + "Sku加载 错误：" + e);
                }
            }
        } catch (Exception e) {
            LogUtil.logError(TAG + "商品信息加载 错误：" + e);
        }

    }

    /**
     * 加载图片、价格、库存
     *
     * @param url
     * @param sellPrice
     * @param stock
     */
    public void showProductInfo(String url, String sellPrice, String stock) {
        // The image click listener is replaced on every call, so the image viewer always opens the
        // URL of the SKU currently shown.
        try {
            ImageLoader.loadRoundedImage(this, url, productImage, 20);
            productImage.setOnClickListener(view -> onImageClick(url, view));
            priceText.setText(CommonUtils.buildPriceString(sellPrice), TextView.BufferType.SPANNABLE); //设置商品标准价钱
            stockText.setText(getString(R.string.shopping_cart_47) + ":" + stock + "");
        } catch (Exception e) {
            LogUtil.logError(TAG + "图标加载 错误：" + e);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择地址后的返回
        if (requestCode == 1259) {
            // Missing data means nothing was chosen, so the current address and addressId are
            // kept.
            if (data == null) return;
            try {
                if (data.getStringExtra("respond") != null && data.getStringExtra("respond").equals("finish")) {
                    if (data.getStringExtra("address") != null) {
                        addressText.setText(data.getStringExtra("address"));
                    }
                    if (data.getStringExtra("name") != null) {
                        nameText.setText(data.getStringExtra("name"));
                    }
                    if (data.getStringExtra("phone") != null) {
                        phoneText.setText(data.getStringExtra("phone"));
                    }
                    // addressId falls back to -1 when the extra is absent, which makes onResume
                    // fetch the default address again. onActivityResult runs before onResume, so a
                    // returned ID is already set when onResume checks it.
                    addressId = data.getIntExtra("addressID", -1); //收件人地址ID
                }
            } catch (Exception e) {
                LogUtil.logError("选择地址后的返回 错误：" + e);
            }
        }
    }

    /**
     * 初始化
     */
    public void init() {
        try {
            // productData is read before the switch, so it is set even when the type extra is
            // missing; a null type makes the String switch throw, and the catch logs it, leaving
            // both buttons as laid out.
            productData = (ProductDetailModel.DataBean) getIntent().getSerializableExtra("bean");
            //保存具体跳转的状态
            String scene = getIntent().getStringExtra("type");
            // Type "1" keeps only the add-to-cart button and styles it; "2" keeps only buy-now;
            // any other value changes neither button.
            switch (scene) {
                case "1":
                    binding.addToCartView.setBackgroundResource(R.drawable.corner_shape_3);//为变量设置背景
                    binding.addToCartView.setTextColor(getResources().getColor(R.color.white)); //为变量改变字体颜色
                    binding.buyNowView.setVisibility(View.GONE);
                    break;
                case "2":
                    binding.addToCartView.setVisibility(View.GONE);
                    binding.buyNowView.setBackgroundResource(R.drawable.corner_shape_3);//为变量设置背景
                    binding.buyNowView.setTextColor(getResources().getColor(R.color.white)); //为变量改变字体颜色
                    break;
            }
        } catch (Exception e) {
            LogUtil.logError(TAG + "数据初始化 错误：" + e);
        }
    }

    /**
     * 刷新sku与价格
     * @param productValueList
     */
    public void refreshSkuText(List<ProductDetailModel.DataBean.ProductValueBean> productValueList) {
        try {
            //是否找到匹配的sku
            boolean haveData = false;
            //Get the value of the selected property
            StringBuilder substring = new StringBuilder();
            // Example: selectedValues ["Red","L"] gives "Red,L,", and the trailing comma is cut to
            // leave "Red,L", matching the comma-separated SKU strings. An empty array makes
            // substring throw, so only the catch runs.
            for (String value : selectedValues) {
                substring.append(value).append(",");
            }
            substring = new StringBuilder(substring.substring(0, substring.length() - 1));
            LogUtil.logError( "substring:" + substring);

            // A match shows the SKU's own image and stores its IDs and stock. With no match, the
            // placeholder image is shown, attrValueId goes back to -1 so both buttons refuse, and
            // the price and stock display are zeroed.
            for (int j = 0; j < productValueList.size(); j++) {
                if (productValueList.get(j).getSku().equals(String.valueOf(substring))) {
                    productImage.setVisibility(View.VISIBLE);
                    defaultImage.setVisibility(View.GONE);
                    selectedText.setVisibility(View.VISIBLE);
                    //相等的Sku值
                    LogUtil.logError( "ID:" + productValueList.get(j).getId());
                    attrValueId = productValueList.get(j).getId();//ProductValueID
                    productId = productValueList.get(j).getProductId(); //商品ID
                    showProductInfo(AppConfig.getImageBaseUrl() + productValueList.get(j).getImage(), productValueList.get(j).getPrice(), stockAmount = productValueList.get(j).getStock());
                    haveData = true;
                }
            }
            if (!haveData) {
                //没有匹配的sku
                attrValueId = -1;
                productImage.setVisibility(View.GONE);
                defaultImage.setVisibility(View.VISIBLE);
                selectedText.setVisibility(View.GONE);
                priceText.setText("0");
                stockAmount = getString(R.string.shopping_cart_47) + "：" + "0";
                stockText.setText(stockAmount);
            }

            //Display information that has been selected
            StringBuilder addText = new StringBuilder();
            // The selected summary is built even when no SKU matched, labelling each part with the
            // attrNames entry at the same index.
            String[] sku = substring.toString().split(",");
            for (int j = 0; j < sku.length; j++) {
                addText.append(attrNames[j]).append("(").append(sku[j]).append(")").append("  ");
            }
            selectedText.setText(addText.toString());
        } catch (Exception e) {
            LogUtil.logError(TAG + "setHaveData 错误：" + e);
        }
    }


    /**
     * 创建时
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_sku);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(ShopViewModel.class);
        binding.setListener(new ActionHandler());
        // initViews must run before init and loadProductInfo, which write to the views it looks
        // up, and init must set productData before loadProductInfo reads it.
        initViews();
        init();
        loadProductInfo();
        // Observers are registered here, before onResume first calls requestDefaultAddress.
        observeViewModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume while no address is known, so coming back from the add-address
        // screen reloads the default; once an address is set, it is not overwritten.
        if (addressId == -1)
            requestDefaultAddress();
    }

    /**
     *  请求默认地址
     */
    public void requestDefaultAddress() {
        AlertDialog loadingDialog = DialogUtil.createLoadingDialog(this); // load动画
        // The result is not returned here; it arrives through getDefaultAddressLive and is handled
        // by showDefaultAddress.
        viewModel.loadDefaultAddress(this, AppConfig.getBaseUrl() + "/api/front/address/get/default", loadingDialog);
    }


    /**
     * 监听ViewModel数据
     */
    public void observeViewModel() {
        viewModel.getDefaultAddressLive().observe(this, this::showDefaultAddress);//收货地址加载
        viewModel.getOrderCreateLive().observe(this, this::onOrderCreated);//订单创建
    }

    private void showDefaultAddress(DefaultAddressModel defaultAddressModel) {
        try {
            // When handleUnauthorized reports true for the response code, the address area is left
            // untouched.
            if (handleUnauthorized(defaultAddressModel.getCode()))
                return;
            //有默认地址
            if (defaultAddressModel.getData() != null) {//加载数据
                DefaultAddressModel.DataBean data = defaultAddressModel.getData();
                // The parts are joined with no separator, from country down to detail.
                String address = data.getCountry() + data.getProvince() + data.getCity() + data.getDistrict() + data.getStreet() + data.getDetail();
                addressText.setText(address);
                nameText.setText(data.getRealName());
                phoneText.setText(data.getPhone());
                addressId = data.getId(); //收件人地址ID
                //初始化的时候加载
                binding.linearLayout1.setVisibility(View.VISIBLE);
                // The row's click target depends on the result: with a default it opens the
                // selection screen, and without one it opens the add-address screen.
                findViewById(R.id.sku_address).setOnClickListener(this::onEditAddressClick);
            } else {
                binding.linearLayout1.setVisibility(View.GONE);
                //初始化的时候加载
                addressText.setText(getString(R.string.shopping_cart_29));
                findViewById(R.id.sku_address).setOnClickListener(this::onSelectAddressClick);
            }
        } catch (Exception e) {
            LogUtil.logError("设置地址数据 错误：" + e);
        }
    }

    //    展示订单信息
    private void onOrderCreated(OrderCreateModel list) {
        try {
            if (handleUnauthorized(list.getCode()))
                return;
            //订单创建成功
            if (list.getData() != null) {
                //跳转订单确认页面
                NavigationUtil.openPreOrder(this, list.getData().getOrderNo(), addressText.getText().toString(),
                        nameText.getText().toString(), phoneText.getText().toString(), addressId);
                // The confirmation screen receives the order number, the address shown here and
                // addressId, and this screen then closes.
                finish();

            } else {
                ToastUtil.showToastCenter(getString(R.string.shopping_cart_80)); //创建订单失败
            }
        } catch (Exception e) {
            LogUtil.logError("加载购物车列表数据 错误：" + e);
        }
    }
}
