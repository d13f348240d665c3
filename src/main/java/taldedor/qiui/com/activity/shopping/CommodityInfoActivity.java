/*
 * Loads a product's detail by the id extra and fills the name, price, sales, stock, unit, intro
 * and shop views from it. Presenter methods, bound to the layout, scroll to sections, share the
 * name, open the cart, reviews, shop or shop chat, add the product to favourites, or open
 * ShopSkuActivity with the whole product and a type string. Actions that need the product do
 * nothing until a response with product info has arrived.
 */
package taldedor.qiui.com.activity.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import org.json.JSONObject;

import app.base2.ToyActivityBase;
import app.binding.ActivityCommodityInfoBinding;
import app.shop.ShopViewModel;
import app.util.DialogUtil;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.ToastUtil;
import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.shopping.shop.ShopSkuActivity;
import taldedor.qiui.com.bean.network.shopp.ProductDetailModel;
import util.NavigationUtil;

/**
 * Product detail, opened with the product id as extra "id": shows the product and its shop, and
 * leads to spec choice, cart, purchase, reviews, the shop and its customer service.
 */
public class CommodityInfoActivity extends ToyActivityBase {
    public ActivityCommodityInfoBinding binding;
    public ShopViewModel viewModel;
    /**
     * Never null: a missing extra leaves it empty, and then no detail is requested.
     */
    public String id = "";
    /**
     * Null until a detail response arrives, and set back to null by a response without data.
     */
    public ProductDetailModel.DataBean product;

    /**
     * Layout clicks (see CommodityInfoBinding2 for which view calls which method).
     */
    public class Presenter {
        public void onBackClick() {
            finish();
        }

        public void onHeaderClick() {
            ToastUtil.showToastCenter(getString(R.string.opeartionSoon));
        }

        public void onShareClick() {
            // Shares the product name as plain text through the system chooser, which is titled
            // with the same name.
            if (product == null || product.getProductInfo() == null) return;
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, product.getProductInfo().getName());
            startActivity(Intent.createChooser(intent, product.getProductInfo().getName()));
        }

        // 购物车
        public void onIconClick() {
            NavigationUtil.openShoppingCart(CommodityInfoActivity.this);
        }

        /**
         * Tabs 0 to 3 scroll to the product, its reviews, its details and the recommendations.
         */
        public void onTabClick(int tab) {
            View target;
            // Example: tab 2 scrolls to the top of detailLayout; 0 or any unknown tab scrolls back
            // to 0.
            switch (tab) {
                case 1:
                    target = binding.commentLayout;
                    break;
                case 2:
                    target = binding.detailLayout;
                    break;
                case 3:
                    target = binding.recommendRecyclerView;
                    break;
                default:
                    target = null;
                    break;
            }
            // getTop is measured from the target's parent, so the offset is right only while that
            // parent is the scroll view's content.
            binding.scrollView.smoothScrollTo(0, target == null ? 0 : target.getTop());
        }

        /**
         * 0 chooses the spec, 1 adds to the cart, 2 buys now; ShopSkuActivity does each.
         */
        public void onOptionClick(int option) {
            // The number is passed on as the type string, so onFooterClick's openSku("0") does the
            // same as option 0.
            openSku(String.valueOf(option));
        }

        // 收藏商品
        public void onActionClick() {
            try {
                JSONObject json = new JSONObject();
                // The request body is {"productId": id}, sent as a JSON string to the favourites
                // endpoint.
                json.put("productId", id);
                viewModel.addFavoriteProduct(CommodityInfoActivity.this, prefs.getShopApiUrl() + "/api/front/collect/add", json.toString(), DialogUtil.createLoadingDialog(CommodityInfoActivity.this));
            } catch (Exception e) {
                LogUtil.logError("收藏商品 错误：" + e);
            }
        }

        // 联系商家客服
        public void onMoreClick() {
            if (product == null || product.getProductInfo() == null) return;
            NavigationUtil.openShopChat(CommodityInfoActivity.this, product.getProductInfo().getMerId(), "");
        }

        // 商品评价
        public void onDetailClick(int type) {
            NavigationUtil.openEvaluation(CommodityInfoActivity.this, id);
        }

        // 规格
        public void onFooterClick() {
            openSku("0");
        }

        // 店铺
        public void onBottomClick() {
            if (product == null || product.getProductInfo() == null) return;
            NavigationUtil.openShop(CommodityInfoActivity.this, product.getProductInfo().getMerId(), 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_commodity_info);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(ShopViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setPresenter(new Presenter());
        hideSystemUi(0);
        id = getIntent().getStringExtra("id");
        if (id == null) id = "";
        // The observer is attached before the request, so the first response reaches showProduct.
        viewModel.getProductDetailLiveData().observe(this, this::showProduct);
        loadProduct();
    }

    public void loadProduct() {
        if (id.isEmpty()) return;
        viewModel.loadProductDetail(this, prefs.getShopApiUrl() + "/api/front/product/detail/" + id, DialogUtil.createLoadingDialog(this));
    }

    private void showProduct(ProductDetailModel model) {
        try {
            if (handleUnauthorized(model.getCode())) return;
            // Stored before the checks, so a response without product info still replaces the
            // previous product.
            product = model.getData();
            if (product == null || product.getProductInfo() == null) return;
            ProductDetailModel.DataBean.ProductInfoBean info = product.getProductInfo();
            binding.nameText.setText(info.getName());
            binding.priceText.setText(info.getPrice());
            binding.originalPriceText.setText(info.getOtPrice());
            // Numbers go through String.valueOf because setText with an int would be read as a
            // string resource id.
            binding.salesText.setText(String.valueOf(info.getSales()));
            binding.inventoryText.setText(String.valueOf(info.getStock()));
            binding.unitText.setText(info.getUnitName());
            binding.descriptionText.setText(info.getIntro());
            // Shop name and avatar are set only when merchant info is present; otherwise the
            // earlier values stay.
            if (product.getMerchantInfo() != null) {
                binding.shopNameText.setText(product.getMerchantInfo().getName());
                ImageLoader.loadImage(this, product.getMerchantInfo().getAvatar(), binding.shopImage);
            }
        } catch (Exception e) {
            LogUtil.logError("商品详情 显示 错误：" + e);
        }
    }

    public void openSku(String type) {
        if (product == null) return;
        Intent intent = new Intent(this, ShopSkuActivity.class);
        intent.putExtra("bean", product);
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
