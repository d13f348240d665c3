/*
 * Lists the user's orders, each row showing a status text, the order number and a nested list of
 * its products, with a "no more" footer after the last order. getItemViewType sorts positions into
 * header (1), order (2) and footer (3) from headerCount and footerCount, and onCreateViewHolder
 * builds an OrderViewHolder or a FooterViewHolder from that type. Binding an order row creates a
 * fresh OrderInfoAdapter for its products; taps on those products, on the row and on its action
 * text go to three separately set listeners.
 */
package order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppPreferences;
import app.util.LogUtil;

import taldedor.qiui.com.bean.network.shopp.order.OrderListModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;

import taldedor.qiui.com.R;

import java.util.List;

/**
 * 我的订单Adapter
 */
public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Kept as the same reference passed in; order positions index into it with no header offset.
     */
    public final List<OrderListModel.DataBean.ListBean> orders; //订单列表
    public final LayoutInflater inflater;
    public AppPreferences settings;

    //点击监听
    public OnItemClickListener itemClickListener = null; //子项点击事件
    /**
     * Fires for taps on a row's action text, reported with that text view and the row position.
     */
    public OnItemClickListener buttonClickListener = null; //子项按钮事件
    /**
     * Receives taps on products inside an order: the view, the product's row index passed as
     * action, and the order number.
     */
    public OnOrderActionListener orderActionListener = null; //订单按钮事件接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public interface OnOrderActionListener {
        void onOrderAction(View view, int action, String orderNo);
    }

    public int headerCount = 0;
    public int footerCount = 1;

    /**
     * 构造方法
     */
    public OrderListAdapter(Context context, List<OrderListModel.DataBean.ListBean> orders, AppPreferences settings) {
        this.inflater = LayoutInflater.from(context);
        this.orders = orders;
        this.context = context;
        this.settings = settings;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return 1;
        } else if (isFooterPosition(position)) {
            return 3;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder instanceof OrderViewHolder) {
            // Uses the adapter position directly as the order index, which lines up only while
            // headerCount is 0.
            OrderListModel.DataBean.ListBean orderData = orders.get(position);

            // 判断订单状态
            try {
                // Statuses 1 and 2 share one text, and 5 and 6 share a case that picks the text
                // inside it. 7, 8 and any other value clear statusText.
                switch (orderData.getStatus()) {
                    case 0:
                        ((OrderViewHolder) viewHolder).statusText.setText(context.getString(R.string.order_status_none));
                        break;
                    case 1:
                    case 2:
                        ((OrderViewHolder) viewHolder).statusText.setText(context.getString(R.string.order_status_wait_ship));
                        break;
                    case 3:
                        ((OrderViewHolder) viewHolder).statusText.setText("待核销");
                        break;
                    case 4:
                        ((OrderViewHolder) viewHolder).statusText.setText(context.getString(R.string.order_status_delivered));
                        break;
                    case 5:
                    case 6:
                        if (orderData.getStatus() == 5) {
                            ((OrderViewHolder) viewHolder).statusText.setText(context.getString(R.string.order_cancel_ing));
                        }
                        if (orderData.getStatus() == 6) {
                            ((OrderViewHolder) viewHolder).statusText.setText(context.getString(R.string.order_cancel));
                        }
                        break;
                    case 9:
                        ((OrderViewHolder) viewHolder).statusText.setText(context.getString(R.string.personal_complete_sign));
                        break;
                    default:
                        ((OrderViewHolder) viewHolder).statusText.setText("");
                        break;
                }
            } catch (Exception ex) {
                LogUtil.logError("商城聊天 选择订单适配器 订单状态 错误：" + ex);
            }

            try {
                // Joins the localized label and the order number with a colon.
                String status = context.getString(R.string.order_text_number) + ":" + orderData.getOrderNo();
                ((OrderViewHolder) viewHolder).orderNoText.setText(status);
            } catch (Exception ex) {
                LogUtil.logError("商城聊天 选择订单适配器 订单编号设置 错误：" + ex);
            }

            try {
                List<OrderListModel.DataBean.ListBean.OrderInfoListBean> productList = orderData.getOrderInfoList();
                if(productList !=null && productList.size() > 0) {
                    // A new inner adapter and layout manager are made on every bind. Rows with a
                    // null or empty product list clear the inner adapter.
                    OrderInfoAdapter orderInfoAdapter = new OrderInfoAdapter(context, productList, settings);

                    ((OrderViewHolder) viewHolder).productList.setLayoutManager(new MyLinearLayoutManager(context));
                    ((OrderViewHolder) viewHolder).productList.setAdapter(orderInfoAdapter);

                    // The outer position is captured at bind time and passed along with the
                    // product index to onOrderButtonClicked.
                    orderInfoAdapter.setItemClickListener((view, itemIndex) -> {
                        onOrderButtonClicked(position, view, itemIndex);
                    });
                } else {
                    ((OrderViewHolder) viewHolder).productList.setAdapter(null);
                }
            } catch (Exception ex) {
                LogUtil.logError("订单适配器 加载商品信息列表 错误：" + ex);
            }

            // Row and action-text handlers are attached only when their listeners were set before
            // this bind.
            if (itemClickListener != null) {
                ((OrderViewHolder) viewHolder).container.setOnClickListener(view -> onItemClicked(viewHolder, position, view));
            }

            if (buttonClickListener!= null) {
                ((OrderViewHolder) viewHolder).actionText.setOnClickListener(view -> onButtonClicked(viewHolder, position, view));
            }
        } else if (viewHolder instanceof FooterViewHolder) {
            //底部
            ((FooterViewHolder)viewHolder).label.setText(context.getString(R.string.public_no_more));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent , int viewType) {
        View view;
        // Type 2 inflates item_order and type 3 item_order_footer; the footer text is set later in
        // onBindViewHolder.
        switch (viewType){
            case 2:
                //普通项
                view = inflater.inflate(R.layout.item_order, parent , false);
                return new OrderViewHolder(view);
            case 3:
                //底部
                view = inflater.inflate(R.layout.item_order_footer, parent , false);
                return new FooterViewHolder(view);
            default:
                return null;
        }
    }

    private void onOrderButtonClicked(int index, View view, int clickIndex) {
        // Looks the order up by the captured position at click time, so the number comes from the
        // list as it stands then; orderActionListener is expected to be set before any product is
        // tapped.
        String orderSn = orders.get(index).getOrderNo();
        orderActionListener.onOrderAction(view, clickIndex, orderSn);
    }

    private void onItemClicked(RecyclerView.ViewHolder holder, int position, View v) {
        // Reports the row container, not v, as the clicked view.
        itemClickListener.onItemClick(((OrderViewHolder) holder).container, position);
    }

    private void onButtonClicked(RecyclerView.ViewHolder holder, int position, View v) {
        // Reports the action text view and the row position to buttonClickListener.
        buttonClickListener.onItemClick(((OrderViewHolder) holder).actionText, position);
    }

    //获取总订单数量
    public final int getOrderCount(){
        return orders.size();
    }

    //此位置是否为底部位置
    public final boolean isFooterPosition(int position){
        // False whenever footerCount is 0; otherwise every position at or past the last order is
        // the footer, e.g. 3 orders with no header make position 3 the footer.
        return footerCount !=0 && position >= headerCount + getOrderCount();
    }

    @Override
    public int getItemCount() {
        // With headerCount 0 and footerCount 1, 3 orders give 4 items; an empty list still gives 1
        // item, the footer.
        return headerCount + getOrderCount() + footerCount;
    }

    //设置底部数量
    public void setFooterCount(int count){
        // Only stores the count; the list shows the change after the adapter is refreshed, e.g. 0
        // removes the footer from getItemCount and isFooterPosition.
        this.footerCount = count;
    }

    //判断是否为头部位置
    public final boolean isHeaderPosition(int position){
        // False whenever headerCount is 0, so by default no position is a header.
        return headerCount != 0 && position < headerCount;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOrderActionListener(OnOrderActionListener orderActionListener) {
        this.orderActionListener = orderActionListener;
    }

    /**
     * Sets the listener for action-text taps, reusing the row click interface.
     */
    public void setButtonClickListener(OnItemClickListener itemClickListener) {
        this.buttonClickListener = itemClickListener;
    }

    /**
     * ViewHolder
     */
    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView statusText;
        public TextView orderNoText;
        public TextView actionText;
        public RecyclerView productList;

        public OrderViewHolder(View itemView) {
            super(itemView);

            // Ids map as linear to the container, order_status to the status, order_number to the
            // number, order_operation to the action text and recycler to the product list.
            container = itemView.findViewById(R.id.linear);
            statusText = itemView.findViewById(R.id.order_status);
            orderNoText = itemView.findViewById(R.id.order_number);
            actionText = itemView.findViewById(R.id.order_operation);
            productList = itemView.findViewById(R.id.recycler);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView label ;

        public FooterViewHolder(View itemView) {
            super(itemView);
            // The footer's single text view, set to the no-more string on every bind.
            label = itemView.findViewById(R.id.text);
        }
    }
}
