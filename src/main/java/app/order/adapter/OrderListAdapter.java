/*
 * Binds a list of order summaries to rows followed by one footer row. Each order row shows its
 * status label, order number, currency symbol, price, merchant, a nested product list, a logistics
 * image, the latest logistics status and the track text. The status decides which of ten action
 * buttons and the logistics block are visible, and each visible button forwards taps to its own
 * OnItemClickListener with the bound position. Listeners are stored through setters and attached
 * only during binding, so they need to be set before rows bind. Tapping the logistics block packs
 * the order's shipping fields into JSON and opens the logistics screen through NavigationUtil.
 */
package app.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.bean.local.shopp.LogisticsBean;
import taldedor.qiui.com.bean.network.shopp.order.SearchOrderByOrderNoModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;

import com.google.gson.Gson;
import taldedor.qiui.com.R;

import java.util.List;

import app.config.AppPreferences;
import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.LogUtil;
import util.NavigationUtil;

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final LayoutInflater inflater;
    /**
     * The caller's list is read by adapter position. Its size plus headerCount and footerCount
     * gives the item count.
     */
    public final List<SearchOrderByOrderNoModel.DataBean> orders;
    public OnItemClickListener itemClickListener = null;
    /**
     * Each action field pairs with the button of the same ordinal in OrderViewHolder and receives
     * that button view and the bound row position.
     */
    public OnItemClickListener actionOneListener;
    public OnItemClickListener actionTwoListener;
    public OnItemClickListener actionThreeListener;
    public OnItemClickListener actionFourListener;
    public OnItemClickListener actionFiveListener;
    public OnItemClickListener actionSixListener;
    public OnItemClickListener actionSevenListener;
    public OnItemClickListener actionEightListener;
    public OnItemClickListener actionNineListener;
    public OnItemClickListener actionTenListener;
    public Context context;
    /**
     * Supplies the accelerate URL prefix for logistics images and is passed on to every nested
     * product adapter.
     */
    public AppPreferences urlConfig;
    /**
     * Called when a product in a row's nested list is tapped. It has to be set before such taps,
     * because the dispatch calls it directly.
     */
    public OrderNoClickListener orderNoListener = null;

    /**
     * At 0, view type 1 is never produced, and onCreateViewHolder has no layout for that type.
     */
    public int headerCount = 0;
    /**
     * At 1, one footer row follows the orders, so an empty order list still shows a single footer
     * row.
     */
    public int footerCount = 1;

    public OrderListAdapter(Context context, List<SearchOrderByOrderNoModel.DataBean> orders, AppPreferences urlConfig) {
        this.inflater = LayoutInflater.from(context);
        this.orders = orders;
        this.context = context;
        this.urlConfig = urlConfig;
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView footerText;

        public FooterViewHolder(View itemView) {
            super(itemView);
            footerText = itemView.findViewById(2131362801);
        }
    }

    /**
     * A zero count short-circuits to false. With headerCount 2, positions 0 and 1 would be
     * headers.
     */
    public final boolean isHeaderPosition(int position){
        return headerCount != 0 && position < headerCount;
    }

    /**
     * Every position at or past the last order is a footer: with 3 orders and no header, position
     * 3 is the footer.
     */
    public final boolean isFooterPosition(int position){
        return footerCount != 0 && position >= (getOrderCount() + headerCount);
    }

    /**
     * The codes are 1 for header, 3 for footer and 2 for order, and onCreateViewHolder switches on
     * the same codes.
     */
    @Override
    public int getItemViewType(int position) {
        if(isHeaderPosition(position)){
            return 1;
        }else if(isFooterPosition(position)){
            return 3;
        }else{
            return 2;
        }
    }

    /**
     * Order rows index orders directly with the adapter position. This matches the list because
     * headerCount is 0; any header rows would shift every position by headerCount relative to the
     * list.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof OrderViewHolder) {

            SearchOrderByOrderNoModel.DataBean order = orders.get(position);

            try {
                //设置各种状态
                final int status = order.getStatus();
                // Recycled holders keep the previous order's visibility, so every button and the
                // logistics block are hidden first, and the switch reveals only what this status
                // needs.
                hideAllActionButtons(holder);

                // The status picks the label and the visible actions. 1 and 2 share a label and
                // buttons, 5 and 6 share buttons but not the label, 3 sets a label only, and any
                // other status clears the label and keeps every action hidden.
                switch (status){
                    // Status 0 shows buttons one, three and four, without the logistics block.
                    case 0:

                        ((OrderViewHolder) holder).statusText.setText(context.getString(2131953037));
                        ((OrderViewHolder) holder).actionButtonOne.setVisibility(View.VISIBLE);
                        ((OrderViewHolder) holder).actionButtonThree.setVisibility(View.VISIBLE);
                        ((OrderViewHolder) holder).actionButtonFour.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                    case 2:

                        ((OrderViewHolder) holder).statusText.setText(context.getString(2131953038));
                        ((OrderViewHolder) holder).actionButtonTwo.setVisibility(View.VISIBLE);
                        ((OrderViewHolder) holder).actionButtonThree.setVisibility(View.VISIBLE);
                        break;
                    case 3:

                        ((OrderViewHolder) holder).statusText.setText("待核销");
                        break;
                    // Status 4 reveals the logistics block and buttons five to seven.
                    case 4:

                        ((OrderViewHolder) holder).statusText.setText(context.getString(2131953039));
                        ((OrderViewHolder) holder).logisticsContainer.setVisibility(View.VISIBLE);
                        ((OrderViewHolder) holder).actionButtonFive.setVisibility(View.VISIBLE);
                        ((OrderViewHolder) holder).actionButtonSix.setVisibility(View.VISIBLE);
                        ((OrderViewHolder) holder).actionButtonSeven.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                    case 6:

                        if(status==5)((OrderViewHolder) holder).statusText.setText(context.getString(2131953217));
                        if(status==6)((OrderViewHolder) holder).statusText.setText(context.getString(2131952241));
                        ((OrderViewHolder) holder).logisticsContainer.setVisibility(View.VISIBLE);
                        ((OrderViewHolder) holder).actionButtonEight.setVisibility(View.VISIBLE);
                        ((OrderViewHolder) holder).actionButtonNine.setVisibility(View.VISIBLE);
                        ((OrderViewHolder) holder).actionButtonTen.setVisibility(View.VISIBLE);
                        break;
                    // Status 9 shows only button eight, with no logistics block.
                    case 9:

                        ((OrderViewHolder) holder).statusText.setText(context.getString(2131953207));
                        ((OrderViewHolder) holder).actionButtonEight.setVisibility(View.VISIBLE);
                        break;
                    default:
                        ((OrderViewHolder) holder).statusText.setText("");
                        break;
                }

            } catch (Exception e) {
                // Each field below is set in its own try block, so a failing getter or view only
                // logs its message and the rest of the row still binds.
                LogUtil.logError("订单适配器 订单状态 错误：" + e);
            }

            try {
                //设置订单编号
                final String orderNumber = order.getOrderNo();
                ((OrderViewHolder) holder).orderNoText.setText(orderNumber);
            } catch (Exception e) {
                LogUtil.logError("订单适配器 订单编号设置 错误：" + e);
            }

            try {
                //设置货币种类
                final String currencyCode = order.getCurrencyCode();
                ((OrderViewHolder) holder).currencyText.setText(CommonUtils.getCurrencySymbol(currencyCode));
            } catch (Exception e) {
                LogUtil.logError("订单适配器 货币种类 错误：" + e);
            }

            try {
                //设置支付金额
                final String payPrice = order.getPayPrice();

                // The price text is set with BufferType.SPANNABLE, so the TextView stores it as a
                // Spannable and keeps any spans in the returned text.
                final CharSequence finalPricestring = CommonUtils.buildPriceString(payPrice);
                ((OrderViewHolder) holder).payAmountText.setText(finalPricestring, TextView.BufferType.SPANNABLE);
            } catch (Exception e) {
                LogUtil.logError("订单适配器 支付金额 错误：" + e);
            }

            try {
                //设置店铺名称
                final String merName = order.getMerName();
                ((OrderViewHolder) holder).merchantNameText.setText(merName);
            } catch (Exception e) {
                LogUtil.logError("订单适配器 店铺名称 错误：" + e);
            }

            try {
                //加载商品信息列表
                List<SearchOrderByOrderNoModel.DataBean.OrderInfoListBean> orderProductList = order.getOrderInfoList();

                // A null or empty product list clears the nested adapter. Otherwise a
                // fresh adapter and layout manager are created on every bind.
                if (orderProductList != null && orderProductList.size() > 0) {
                    // Each product adapter gets the same urlConfig. Its item taps report the outer
                    // row's order number together with the inner item index.
                    SearchOrderProductAdapter productAdapter = new SearchOrderProductAdapter(context, orderProductList, urlConfig);
                    ((OrderViewHolder) holder).goodsList.setLayoutManager(new MyLinearLayoutManager(context));
                    ((OrderViewHolder) holder).goodsList.setAdapter(productAdapter);

                    //商品列表项目的点击
                    productAdapter.setOnItemClickListener((view, position1) -> dispatchOrderNoClick(position,view,position1));
                } else {
                    ((OrderViewHolder) holder).goodsList.setAdapter(null);
                }
            } catch (Exception e) {
                LogUtil.logError("订单适配器 加载商品信息列表 错误：" + e);
            }

            try {
                //加载物流图片
                if (order.getImg() != null && order.getImg().length() > 0) {

                    ((OrderViewHolder) holder).logisticsImage.setVisibility(View.VISIBLE);

                    // The stored path is joined to the prefix by plain concatenation, so the
                    // separator between them has to come from one of the two values. The image is
                    // then drawn with a corner radius of 20.
                    final String accURL = urlConfig.getAccelerateUrl() + order.getImg();

                    ImageLoader.loadRoundedImageWithRadius(context, accURL, ((OrderViewHolder) holder).logisticsImage, 20);

                } else {

                    ((OrderViewHolder) holder).logisticsImage.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                LogUtil.logError("订单适配器 物流图片 错误：" + e);
            }

            try {
                //加载物流状态
                final String latestStatus = order.getLatestStatus();

                // A null latest status clears the status text.
                if (latestStatus != null) {
                    CommonUtils.setLogisticsStatus(context, ((OrderViewHolder) holder).latestStatusText, latestStatus);
                } else {
                    ((OrderViewHolder) holder).latestStatusText.setText("");
                }

            } catch (Exception e) {
                LogUtil.logError("订单适配器 物流状态 错误：" + e);
            }

            try {
                //设置快递公司名称和最新物流数据
                ((OrderViewHolder) holder).expressNameText.setText(order.getExpressName());

                // A null or empty track description falls back to a fixed resource string, so the
                // line never shows blank.
                if (order.getTrackInfoDesc() != null && order.getTrackInfoDesc().length() > 0) {

                    ((OrderViewHolder) holder).trackDescText.setText(order.getTrackInfoDesc());
                } else {
                    ((OrderViewHolder) holder).trackDescText.setText(context.getString(2131953158));
                }
            } catch (Exception e) {
                LogUtil.logError("订单适配器 快递公司+最新物流数据 错误：" + e);
            }

            //进入物流信息的点击
            ((OrderViewHolder) holder).logisticsContainer.setOnClickListener(v -> openLogisticsDetail(order, v));

            //设置单击事件
            if (itemClickListener != null) {
                ((OrderViewHolder) holder).constraintLayout.setOnClickListener(v -> dispatchConstraintClick(holder, position, v));
            }

            // Each click lambda captures this bind's position, so a tap reports the position the
            // row had when it was bound. A listener registered after a row binds reaches that row
            // only on its next bind.
            try {

                //设置单击事件
                if (this.itemClickListener != null) ((OrderViewHolder) holder).constraintLayout.setOnClickListener(v -> dispatchConstraintTap(holder, position, v));

                //设置订单操作按钮1
                if (actionOneListener != null) ((OrderViewHolder) holder).actionButtonOne.setOnClickListener(v -> dispatchActionOneClick(holder, position, v));

                //设置订单操作按钮2
                if (actionTwoListener != null) ((OrderViewHolder) holder).actionButtonTwo.setOnClickListener(v -> dispatchActionTwoClick(holder, position, v));

                //设置订单操作按钮3
                if (actionThreeListener != null)
                    ((OrderViewHolder) holder).actionButtonThree.setOnClickListener(v -> dispatchActionThreeClick(holder, position, v));

                //设置订单操作按钮4
                if (actionFourListener != null) ((OrderViewHolder) holder).actionButtonFour.setOnClickListener(v -> dispatchActionFourClick(holder, position, v));

                //设置订单操作按钮5
                if (actionFiveListener != null) ((OrderViewHolder) holder).actionButtonFive.setOnClickListener(v -> dispatchActionFiveClick(holder, position, v));

                //设置订单操作按钮6
                if (actionSixListener != null) ((OrderViewHolder) holder).actionButtonSix.setOnClickListener(v -> dispatchActionSixClick(holder, position, v));

                //设置订单操作按钮7
                if (actionSevenListener != null) ((OrderViewHolder) holder).actionButtonSeven.setOnClickListener(v -> dispatchActionSevenClick(holder, position, v));

                //设置订单操作按钮8
                if (actionEightListener != null) ((OrderViewHolder) holder).actionButtonEight.setOnClickListener(v -> dispatchActionEightClick(holder, position, v));

                //设置订单操作按钮9
                if (actionNineListener != null) ((OrderViewHolder) holder).actionButtonNine.setOnClickListener(v -> dispatchActionNineClick(holder, position, v));

                //设置订单操作按钮10
                if (actionTenListener != null) ((OrderViewHolder) holder).actionButtonTen.setOnClickListener(v -> dispatchActionTenClick(holder, position, v));

            } catch (Exception e) {
                LogUtil.logError("订单适配器 设置单击事件 错误：" + e);
            }
        } else if (holder instanceof FooterViewHolder){
            ((FooterViewHolder) holder).footerText.setText(context.getString(2131953585));
        }
    }

    /**
     * Only view types 3 and 2 get a layout, and any other type, including header type 1, returns
     * null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case 3:
                return new FooterViewHolder(inflater.inflate(2131558831, parent, false));
            case 2:
                return new OrderViewHolder(inflater.inflate(2131558911, parent, false));
            default:
                return null;
        }
    }

    //隐藏所有操作按钮
    public void hideAllActionButtons(RecyclerView.ViewHolder holder) {
        ((OrderViewHolder) holder).logisticsContainer.setVisibility(View.GONE);
        ((OrderViewHolder) holder).actionButtonOne.setVisibility(View.GONE);
        ((OrderViewHolder) holder).actionButtonTwo.setVisibility(View.GONE);
        ((OrderViewHolder) holder).actionButtonThree.setVisibility(View.GONE);
        ((OrderViewHolder) holder).actionButtonFour.setVisibility(View.GONE);
        ((OrderViewHolder) holder).actionButtonFive.setVisibility(View.GONE);
        ((OrderViewHolder) holder).actionButtonSix.setVisibility(View.GONE);
        ((OrderViewHolder) holder).actionButtonSeven.setVisibility(View.GONE);
        ((OrderViewHolder) holder).actionButtonEight.setVisibility(View.GONE);
        ((OrderViewHolder) holder).actionButtonNine.setVisibility(View.GONE);
        ((OrderViewHolder) holder).actionButtonTen.setVisibility(View.GONE);
    }

    /**
     * Shared by the whole-row click and all ten action buttons, each of which passes its own view.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Forwards the row's constraintLayout rather than the clicked view, together with the position
     * captured at bind time.
     */
    private void dispatchConstraintClick(RecyclerView.ViewHolder holder, int position, View v) {
        itemClickListener.onItemClick(((OrderViewHolder) holder).constraintLayout, position);
    }

    private void dispatchConstraintTap(RecyclerView.ViewHolder holder, int position, View v) {
        itemClickListener.onItemClick(((OrderViewHolder) holder).constraintLayout, position);
    }

    /**
     * Like the other action dispatchers, it passes the matching button and the bound position. The
     * listener field is read when the tap happens, so the latest listener set is the one called.
     */
    private void dispatchActionOneClick(RecyclerView.ViewHolder holder, int position, View v) {
        actionOneListener.onItemClick(((OrderViewHolder) holder).actionButtonOne, position);
    }

    private void dispatchActionTwoClick(RecyclerView.ViewHolder holder, int position, View v) {
        actionTwoListener.onItemClick(((OrderViewHolder) holder).actionButtonTwo, position);
    }

    private void dispatchActionThreeClick(RecyclerView.ViewHolder holder, int position, View v) {
        actionThreeListener.onItemClick(((OrderViewHolder) holder).actionButtonThree, position);
    }

    private void dispatchActionFourClick(RecyclerView.ViewHolder holder, int position, View v) {
        actionFourListener.onItemClick(((OrderViewHolder) holder).actionButtonFour, position);
    }

    private void dispatchActionFiveClick(RecyclerView.ViewHolder holder, int position, View v) {
        actionFiveListener.onItemClick(((OrderViewHolder) holder).actionButtonFive, position);
    }

    private void dispatchActionSixClick(RecyclerView.ViewHolder holder, int position, View v) {
        actionSixListener.onItemClick(((OrderViewHolder) holder).actionButtonSix, position);
    }

    private void dispatchActionSevenClick(RecyclerView.ViewHolder holder, int position, View v) {
        actionSevenListener.onItemClick(((OrderViewHolder) holder).actionButtonSeven, position);
    }

    private void dispatchActionEightClick(RecyclerView.ViewHolder holder, int position, View v) {
        actionEightListener.onItemClick(((OrderViewHolder) holder).actionButtonEight, position);
    }

    private void dispatchActionNineClick(RecyclerView.ViewHolder holder, int position, View v) {
        actionNineListener.onItemClick(((OrderViewHolder) holder).actionButtonNine, position);
    }

    private void dispatchActionTenClick(RecyclerView.ViewHolder holder, int position, View v) {
        actionTenListener.onItemClick(((OrderViewHolder) holder).actionButtonTen, position);
    }

    /**
     * Receives the tapped product view, the product's index in the nested list and the outer
     * order's number.
     */
    public interface OrderNoClickListener {
        void onOrderNoClick(View view, int pos, String orderNo);
    }

    /**
     * Finds every child view once at creation. The ten action buttons are TextViews, and only
     * their visibility and click listeners change per bind.
     */
    public static class OrderViewHolder extends RecyclerView.ViewHolder {

        public TextView orderNoText,trackDescText,expressNameText,payAmountText;
        public TextView merchantNameText, statusText, latestStatusText;
        public TextView actionButtonOne, actionButtonTwo, actionButtonThree, actionButtonFour,currencyText;
        public TextView actionButtonFive, actionButtonSix, actionButtonSeven, actionButtonEight;
        public TextView actionButtonNine, actionButtonTen;
        public ImageView logisticsImage, orderIcon;
        public RecyclerView goodsList;
        public LinearLayout constraintLayout,logisticsContainer;

        public OrderViewHolder(View view) {
            super(view);

            logisticsContainer = view.findViewById(2131363182);
            constraintLayout = view.findViewById(R.id.constraint);
            goodsList = view.findViewById(2131363825);
            orderIcon = view.findViewById(2131364136);
            payAmountText = view.findViewById(2131363543);
            merchantNameText = view.findViewById(2131363255);
            statusText = view.findViewById(2131363479);
            orderNoText = view.findViewById(2131363256);

            latestStatusText = view.findViewById(2131363185);
            trackDescText = view.findViewById(2131363181);
            expressNameText = view.findViewById(2131363179);
            logisticsImage = view.findViewById(2131363180);
            currencyText = view.findViewById(2131362506);

            actionButtonOne = view.findViewById(2131362243);
            actionButtonTwo = view.findViewById(2131363863);
            actionButtonThree = view.findViewById(2131363281);
            actionButtonFour = view.findViewById(2131363549);

            actionButtonFive = view.findViewById(2131362765);
            actionButtonSix = view.findViewById(2131364643);
            actionButtonSeven = view.findViewById(2131362368);

            actionButtonEight = view.findViewById(2131362562);
            actionButtonNine = view.findViewById(2131362230);
            actionButtonTen = view.findViewById(2131363645);
        }
    }

    //设置各种操作按钮的单击事件
    public void setActionOneListener(OnItemClickListener actionOneListener) {
        this.actionOneListener = actionOneListener;
    }

    public void setActionTwoListener(OnItemClickListener actionTwoListener) {
        this.actionTwoListener = actionTwoListener;
    }

    public void setActionThreeListener(OnItemClickListener actionThreeListener) {
        this.actionThreeListener = actionThreeListener;
    }

    public void setActionFourListener(OnItemClickListener actionFourListener) {
        this.actionFourListener = actionFourListener;
    }

    public void setActionFiveListener(OnItemClickListener actionFiveListener) {
        this.actionFiveListener = actionFiveListener;
    }

    public void setActionSixListener(OnItemClickListener actionSixListener) {
        this.actionSixListener = actionSixListener;
    }

    public void setActionSevenListener(OnItemClickListener actionSevenListener) {
        this.actionSevenListener = actionSevenListener;
    }

    public void setActionEightListener(OnItemClickListener actionEightListener) {
        this.actionEightListener = actionEightListener;
    }

    public void setActionNineListener(OnItemClickListener actionNineListener) {
        this.actionNineListener = actionNineListener;
    }

    public void setActionTenListener(OnItemClickListener actionTenListener) {
        this.actionTenListener = actionTenListener;
    }

    /**
     * Copies the express name, carrier code, image, tel, latest status and tracking number into a
     * LogisticsBean, turns it into JSON, and hands the string to NavigationUtil.openLogisticsInfo.
     * Any exception is logged instead of propagating out of the click.
     */
    private void openLogisticsDetail(SearchOrderByOrderNoModel.DataBean order, View v) {
        try {
            //生成快递信息实体类
            LogisticsBean logisticsBean = new LogisticsBean();
            logisticsBean.setExpressName(order.getExpressName());
            logisticsBean.setCarrierCode(order.getCarrierCode());
            logisticsBean.setImg(order.getImg());
            logisticsBean.setTel(order.getTel());
            logisticsBean.setLatestStatus(order.getLatestStatus());
            logisticsBean.setTrackingNumber(order.getTrackingNumber());

            //转为json
            String logisticsInfo = new Gson().toJson(logisticsBean);

            NavigationUtil.openLogisticsInfo(context, logisticsInfo);

        } catch (Exception e) {
            LogUtil.logError("订单适配器 进入快递详情 错误：" + e);
        }
    }

    /**
     * Reads the order number when the tap happens, using the outer position captured at bind time.
     * Tapping the second product of row 4 reports index 1 with row 4's order number.
     */
    private void dispatchOrderNoClick(int position, View v, int position1) {
        final String orderNo = orders.get(position).getOrderNo();
        orderNoListener.onOrderNoClick(v, position1, orderNo);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOrderNoListener(OrderNoClickListener orderNoListener) {
        this.orderNoListener = orderNoListener;
    }

    public final int getOrderCount(){
        return orders.size();
    }

    /**
     * With 5 orders this gives 0 + 5 + 1 = 6 rows, the last being the footer.
     */
    @Override
    public int getItemCount() {
        return headerCount + getOrderCount() + footerCount;
    }
}
