/*
 * Builds one slider page: it inflates an image view, loads the product's flat picture into it and
 * opens that product's detail page by its pid when tapped.
 */
package product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.base2.ToyFragmentBase;
import app.util.ImageLoader;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.shopp.MerchantInfoModel;

import util.NavigationUtil;

/**
 * One page of the shop's product slider: the product's flat picture, which opens the product's
 * detail page when tapped.
 */
public class SliderProductFragment extends ToyFragmentBase {
    /**
     * Null when the no-argument constructor is used; then the image stays empty and has no click
     * action.
     */
    public MerchantInfoModel.DataBean.SliderProductsBean product;

    public SliderProductFragment() {
    }

    public SliderProductFragment(MerchantInfoModel.DataBean.SliderProductsBean product) {
        this.product = product;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fg_shop_home_page_image, container, false);
        ImageView imageView = rootView.findViewById(R.id.image);
        if (product != null && imageView != null) {
            ImageLoader.loadRoundedImage(getContext(), product.getFlatPattern(), imageView, 0);
            // The pid is read at tap time from the same product that supplied the picture.
            imageView.setOnClickListener(v -> NavigationUtil.openCommodityInfo(getContext(), product.getPid()));
        }
        return rootView;
    }
}
