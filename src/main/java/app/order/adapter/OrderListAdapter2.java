/*
 * Shows a list of orders in a RecyclerView, with a configurable number of header and footer slots
 * around the order rows. The counts headerCount (0) and footerCount (1) drive getItemCount,
 * getItemViewType and the isHeaderPosition/isFooterPosition checks. For each order row,
 * onBindViewHolder first hides all action buttons through resetItemViews, then shows the status
 * text and the buttons that the status code requires. It also fills the order number, price,
 * merchant, logistics fields and a nested goods list backed by OrderGoodsAdapter. Click listeners
 * are public fields with setters and are read at bind time, so they must be set before rows bind.
 * Goods clicks are forwarded through orderNoClickListener together with the order number.
 */
package app.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.bean.network.shopp.order.OrderListModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;

import taldedor.qiui.com.R;

import java.util.List;

import app.config.AppPreferences;
import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.LogUtil;

/**
 * 订单列表适配器：订单项，另可带 header/footer（按数量计）
 */
public class OrderListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LayoutInflater inflater;
    public final Context context;
    /**
     * Stored by reference; getOrderCount and onBindViewHolder read this list directly.
     */
    public final List<OrderListModel.DataBean.ListBean> orders;
    public final AppPreferences configProvider;
    /**
     * Number of slots before the first order. Nothing in this class changes it from 0.
     */
    public int headerCount = 0;
    /**
     * Starts at 1, so one footer row follows the orders unless setFooterCount changes it.
     */
    public int footerCount = 1;

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int headerType = 1;
    private static final int normalType = 2;
    private static final int footType = 3;

    public OrderListAdapter2(Context context, List<OrderListModel.DataBean.ListBean> orders, AppPreferences configProvider) {
        this.inflater = LayoutInflater.from(context);
        this.orders = orders;
        this.context = context;
        this.configProvider = configProvider;
    }

    /**
     * The header check runs first, then the footer check. For example, with 0 headers, 3 orders
     * and 1 footer, positions 0 to 2 are normalType and position 3 is footType.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return  headerType;
        } else if (isFooterPosition(position)) {
            return footType;
        } else {
            return normalType;
        }
    }

    @Override
    public int getItemCount() {
        // Example: 0 headers + 3 orders + 1 footer gives 4 items. With an empty order list and the
        // default footer, the count is 1, so only the footer shows.
        return headerCount + getOrderCount() + footerCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = null;
        switch (viewType) {
            case footType:
                // The footer layout is inflated with attachToRoot false, and its text view is
                // looked up in FooterViewHolder.
                itemView = inflater.inflate(2131558831, parent, false);
                return new FooterViewHolder(itemView);
            case normalType:
                /**
                 * 加载订单列表项布局
                 */
                itemView = inflater.inflate(2131558930, parent, false);
                // The order row layout holds the nested goods RecyclerView that onBindViewHolder
                // fills.
                return new OrderViewHolder(itemView);
        }
        return null;
    }

    /**
     * Caches every child view of an order row once per inflated layout, so binding does no
     * lookups.
     */
    public static class OrderViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout actionLayout;
        public TextView merchantNameText;
        public LinearLayout constraintLayout;
        public RecyclerView goodsList;
        public ImageView iconView;
        public TextView payPriceText;
        public TextView statusText;
        public TextView orderNoText;
        public TextView expressNameText;
        public TextView trackInfoText;
        public TextView logisticsStatusText;
        public ImageView logisticsImage;
        public TextView applyRefundButton;
        public TextView contactButton;
        public TextView viewLogisticsButton;
        public TextView buyAgainButton;
        public TextView refundButton;
        public TextView deleteButton;
        public TextView remindButton;
        public TextView rateButton;
        public TextView confirmButton;
        public TextView cancelButton;
        public TextView currencyText;

        public OrderViewHolder(View itemView) {
            super(itemView);

            actionLayout = itemView.findViewById(R.id.action);
            constraintLayout = itemView.findViewById(R.id.constraint);
            goodsList = itemView.findViewById(R.id.goodsList);
            iconView = itemView.findViewById(R.id.icon);
            payPriceText = itemView.findViewById(R.id.payPrice);
            merchantNameText = itemView.findViewById(R.id.merchantName);
            statusText = itemView.findViewById(R.id.status);
            orderNoText = itemView.findViewById(R.id.orderNo);
            logisticsStatusText = itemView.findViewById(R.id.logisticsStatus);
            trackInfoText = itemView.findViewById(R.id.trackInfo);
            expressNameText = itemView.findViewById(R.id.expressName);
            logisticsImage = itemView.findViewById(R.id.logisticsImage);
            currencyText = itemView.findViewById(R.id.currency);
            cancelButton = itemView.findViewById(R.id.cancel);
            confirmButton = itemView.findViewById(R.id.confirm);
            rateButton = itemView.findViewById(R.id.rate);
            remindButton = itemView.findViewById(R.id.remind);
            deleteButton = itemView.findViewById(R.id.delete);
            refundButton = itemView.findViewById(R.id.refund);
            buyAgainButton = itemView.findViewById(R.id.buyAgain);
            viewLogisticsButton = itemView.findViewById(R.id.viewLogistics);
            contactButton = itemView.findViewById(R.id.contact);
            applyRefundButton = itemView.findViewById(R.id.applyRefund);


        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView footerText;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            // The footer text view is found by a numeric id rather than through R.id.
            footerText = itemView.findViewById(2131362801);
        }
    }

    /**
     * Hides the action area and all ten action buttons, so a recycled row does not keep the
     * buttons of the order it showed before. The cast assumes an OrderViewHolder.
     */
    public void resetItemViews(RecyclerView.ViewHolder holder) {
        OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
        orderViewHolder.actionLayout.setVisibility(View.GONE);
        orderViewHolder.cancelButton.setVisibility(View.GONE);
        orderViewHolder.confirmButton.setVisibility(View.GONE);
        orderViewHolder.rateButton.setVisibility(View.GONE);
        orderViewHolder.remindButton.setVisibility(View.GONE);
        orderViewHolder.deleteButton.setVisibility(View.GONE);
        orderViewHolder.refundButton.setVisibility(View.GONE);
        orderViewHolder.buyAgainButton.setVisibility(View.GONE);
        orderViewHolder.viewLogisticsButton.setVisibility(View.GONE);
        orderViewHolder.contactButton.setVisibility(View.GONE);
        orderViewHolder.applyRefundButton.setVisibility(View.GONE);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderViewHolder) {
            /**
             * 加载订单列表项中的数据
             */
            OrderListModel.DataBean.ListBean listBean = orders.get(position);
            try {
                int status = listBean.getStatus();
                // The reset must come before the switch, because each case only turns views on and
                // never hides them.
                resetItemViews(holder);
                // 按订单状态设置状态文案和可见的操作按钮
                switch (status) {
                    // Status 0 shows the cancel and remind buttons but leaves actionLayout as
                    // reset.
                    case 0:
                        ((OrderViewHolder) holder).statusText.setText(context.getString(2131953037));
                        ((OrderViewHolder) holder).cancelButton.setVisibility(View.VISIBLE);
                        ((OrderViewHolder) holder).remindButton.setVisibility(View.VISIBLE);
                        break;
                    // Statuses 1 and 2 share one status text, and no buttons are shown for them.
                    case 1:
                    case 2:
                        ((OrderViewHolder) holder).statusText.setText(context.getString(2131953038));
                        break;
                    // This case uses a literal string instead of a string resource.
                    case 3: // 待核销
                        ((OrderViewHolder) holder).statusText.setText("待核销");
                        break;
                    // Status 4 shows actionLayout together with the delete, refund and buy-again
                    // buttons.
                    case 4:
                        ((OrderViewHolder) holder).statusText.setText(context.getString(2131953039));
                        ((OrderViewHolder) holder).actionLayout.setVisibility(View.VISIBLE);
                        ((OrderViewHolder) holder).deleteButton.setVisibility(View.VISIBLE);
                        ((OrderViewHolder) holder).refundButton.setVisibility(View.VISIBLE);
                        ((OrderViewHolder) holder).buyAgainButton.setVisibility(View.VISIBLE);
                        break;
                    // Statuses 5 and 6 show the same four views and differ only in their status
                    // text.
                    case 5:
                    case 6:
                        if (status == 5) {
                            ((OrderViewHolder) holder).statusText.setText(context.getString(2131953217));
                        }
                        if (status == 6) {
                            ((OrderViewHolder) holder).statusText.setText(context.getString(2131952241));
                        }
                        ((OrderViewHolder) holder).actionLayout.setVisibility(View.VISIBLE);
                        ((OrderViewHolder) holder).viewLogisticsButton.setVisibility(View.VISIBLE);
                        ((OrderViewHolder) holder).contactButton.setVisibility(View.VISIBLE);
                        ((OrderViewHolder) holder).applyRefundButton.setVisibility(View.VISIBLE);
                        break;
                    // Status 9 shows the view-logistics button while actionLayout stays hidden.
                    case 9:
                        ((OrderViewHolder) holder).statusText.setText(context.getString(2131953207));
                        ((OrderViewHolder) holder).viewLogisticsButton.setVisibility(View.VISIBLE);
                        break;
                    // Any other status clears the text, and every button stays hidden from the
                    // reset.
                    default:
                        ((OrderViewHolder) holder).statusText.setText("");
                        break;
                }
            } catch (Exception e) {
                // A throw here only skips the rest of the status handling; the later blocks still
                // run.
                LogUtil.logError("订单适配器 订单状态 错误：" + e);
            }

            try {
                String orderNo = listBean.getOrderNo();
                ((OrderViewHolder) holder).orderNoText.setText(orderNo);
            } catch (Exception e) {
                LogUtil.logError("订单适配器 订单编号设置 错误：" + e);
            }
            try {
                String currencyCode = listBean.getCurrencyCode();
                ((OrderViewHolder) holder).currencyText.setText(CommonUtils.getCurrencySymbol(currencyCode));
            } catch (Exception e) {
                LogUtil.logError("订单适配器 货币种类 错误：" + e);
            }

            try {
                String payPrice = listBean.getPayPrice();
                ((OrderViewHolder) holder).payPriceText.setText(CommonUtils.buildPriceString(payPrice), TextView.BufferType.SPANNABLE);
            } catch (Exception e) {
                LogUtil.logError("订单适配器 支付金额 错误：" + e);
            }
            try {
                String merName = listBean.getMerName();
                ((OrderViewHolder) holder).merchantNameText.setText(merName);
            } catch (Exception e) {
                LogUtil.logError("订单适配器 店铺名称 错误：" + e);
            }

            // A new goods adapter and layout manager are built on every bind. When the list is
            // null or empty, the nested list's adapter is cleared.
            try {
                List<OrderListModel.DataBean.ListBean.OrderInfoListBean> orderInfoList = listBean.getOrderInfoList();
                if (orderInfoList != null && orderInfoList.size() > 0) {
                    // The same configProvider is passed in, so goods images use the same URL
                    // prefix as this adapter.
                    OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter(context, orderInfoList, configProvider);
                    ((OrderViewHolder) holder).goodsList.setLayoutManager(new MyLinearLayoutManager((context)));
                    ((OrderViewHolder) holder).goodsList.setAdapter(orderGoodsAdapter);
                    // The outer order position is captured here, so a goods click reports which
                    // order it belongs to along with the goods index.
                    orderGoodsAdapter.setItemClickListener((view, i) -> {
                        dispatchOrderClick(position, view, i);
                    });
                } else {
                    ((OrderViewHolder) holder).goodsList.setAdapter(null);
                }
            } catch (Exception e) {
                LogUtil.logError("订单适配器 加载商品信息列表 错误：" + e);
            }
            try {
                // A null or empty image path hides the logistics image. Otherwise the URL is
                // prefix plus path, with the same concatenation and radius 20 used for goods
                // images.
                if (listBean.getImg() != null && listBean.getImg().length() > 0) {
                    ((OrderViewHolder) holder).logisticsImage.setVisibility(View.VISIBLE);
                    String accelUrl = configProvider.getAccelerateUrl();
                    String finalUrl = accelUrl + listBean.getImg();
                    ImageLoader.loadRoundedImageWithRadius(context, finalUrl, ((OrderViewHolder) holder).logisticsImage, 20);
                } else {
                    ((OrderViewHolder) holder).logisticsImage.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                LogUtil.logError("订单适配器 物流图片 错误：" + e);
            }

            try {
                String latestStatus = listBean.getLatestStatus();
                // A null latest status clears the logistics status text.
                if (latestStatus != null) {
                    // CommonUtils.setLogisticsStatus writes into the given text view instead of
                    // returning a value.
                    CommonUtils.setLogisticsStatus(context, ((OrderViewHolder) holder).logisticsStatusText, latestStatus);
                } else {
                    ((OrderViewHolder) holder).logisticsStatusText.setText("");
                }
            } catch (Exception e) {
                LogUtil.logError("订单适配器 物流状态 错误：" + e);
            }
            try {
                ((OrderViewHolder) holder).expressNameText.setText(listBean.getExpressName());
                // When the track description is null or empty, a string resource is shown instead.
                if (listBean.getTrackInfoDesc() != null && listBean.getTrackInfoDesc().length() > 0) {
                    ((OrderViewHolder) holder).trackInfoText.setText(listBean.getTrackInfoDesc());
                } else {
                    ((OrderViewHolder) holder).trackInfoText.setText(context.getString(2131953158));
                }
            } catch (Exception e) {
                LogUtil.logError("订单适配器 快递公司+最新物流数据 错误：" + e);
            }
            try {
                // Each handler below is attached only if its listener is non-null at bind time,
                // and each lambda captures the bound position.
                if (rowClickListener != null)
                {
                    ((OrderViewHolder) holder).constraintLayout.setOnClickListener(v -> {
                        onRowClick(holder, position, v);
                    });
                }
                if (cancelListener != null) {
                    ((OrderViewHolder) holder).cancelButton.setOnClickListener(v -> {
                        onCancelClick(holder, position, v);
                    });
                }
                if (confirmListener != null) {
                    ((OrderViewHolder) holder).confirmButton.setOnClickListener(v -> {
                        onConfirmClick(holder, position, v);
                    });
                }
                if (rateListener != null) {
                    ((OrderViewHolder) holder).rateButton.setOnClickListener(v -> {
                        onRateClick(holder, position, v);
                    });
                }
                if (remindListener != null) {
                    ((OrderViewHolder) holder).remindButton.setOnClickListener(v -> {
                        onRemindClick(holder, position, v);
                    });
                }
                if (deleteListener != null) {
                    ((OrderViewHolder) holder).deleteButton.setOnClickListener(v -> {
                        onDeleteClick(holder, position, v);
                    });
                }
                if (refundListener != null) {
                    ((OrderViewHolder) holder).refundButton.setOnClickListener(v -> {
                        onRefundClick(holder, position, v);
                    });
                    // 操作区域的点击也交给同一个监听器
                    ((OrderViewHolder) holder).actionLayout.setOnClickListener(v -> {
                        onViewDetailClick(holder, position, v);
                    });
                }
                if (buyAgainListener != null) {
                    ((OrderViewHolder) holder).buyAgainButton.setOnClickListener(v -> {
                        onBuyAgainClick(holder, position, v);
                    });
                }
                if (viewLogisticsListener != null) {
                    ((OrderViewHolder) holder).viewLogisticsButton.setOnClickListener(v -> {
                        onViewLogisticsClick(holder, position, v);
                    });
                }
                if (contactListener != null) {
                    ((OrderViewHolder) holder).contactButton.setOnClickListener(v -> {
                        onContactClick(holder, position, v);
                    });
                }
                if (applyRefundListener != null) {
                    ((OrderViewHolder) holder).applyRefundButton.setOnClickListener(v -> {
                        onApplyRefundClick(holder, position, v);
                    });
                }
            } catch (Exception e) {
                LogUtil.logError("订单适配器 设置单击事件 错误：" + e);
            }

        } else if (holder instanceof FooterViewHolder) {
            // 底部视图
            ((FooterViewHolder) holder).footerText.setText(context.getString(2131953585));

        }
    }

    /**
     * dispatchOrderClick calls this without a null check, so it must be set before any goods row
     * is clicked.
     */
    public OrderNoClickListener orderNoClickListener = null;

    public void setOrderNoClickListener(OrderNoClickListener listener) {
        orderNoClickListener = listener;
    }

    /**
     * Looks up the order number from the outer position and passes the goods index as the
     * position. For example, a click on goods 1 of order 2 reports 1 with the order number of
     * orders.get(2).
     */
    private void dispatchOrderClick(int orderPosition, View view, int goodsPosition) {
        String orderNo = orders.get(orderPosition).getOrderNo();
        orderNoClickListener.onOrderNoClick(view, goodsPosition, orderNo);
    }

    public interface OrderNoClickListener {
        void onOrderNoClick(View view, int position, String orderNo);
    }

    /**
     * One callback shape shared by every order-row action, including the row itself.
     */
    public interface OrderClickListener {
        void onItemClick(View view, int position);
    }

    public OrderClickListener contactListener;

    public OrderClickListener deleteListener;

    public OrderClickListener remindListener;

    public OrderClickListener confirmListener;

    public OrderClickListener rateListener;

    public OrderClickListener refundListener;

    public OrderClickListener cancelListener;

    public OrderClickListener applyRefundListener;

    public OrderClickListener viewLogisticsListener;

    public OrderClickListener buyAgainListener;

    public OrderClickListener rowClickListener = null;

    /**
     * Each onXxxClick handler passes the holder's specific view rather than v, so the listener can
     * identify which control fired.
     */
    private void onRemindClick(RecyclerView.ViewHolder holder, int position, View v) {
        remindListener.onItemClick(((OrderViewHolder) holder).remindButton, position);
    }

    private void onRowClick(RecyclerView.ViewHolder holder, int position, View v) {
        rowClickListener.onItemClick(((OrderViewHolder) holder).constraintLayout, position);
    }

    private void onConfirmClick(RecyclerView.ViewHolder holder, int position, View v) {
        confirmListener.onItemClick(((OrderViewHolder) holder).confirmButton, position);
    }

    private void onRateClick(RecyclerView.ViewHolder holder, int position, View v) {
        rateListener.onItemClick(((OrderViewHolder) holder).rateButton, position);
    }

    private void onDeleteClick(RecyclerView.ViewHolder holder, int position, View v) {
        deleteListener.onItemClick(((OrderViewHolder) holder).deleteButton, position);
    }

    private void onRefundClick(RecyclerView.ViewHolder holder, int position, View v) {
        refundListener.onItemClick(((OrderViewHolder) holder).refundButton, position);
    }

    /**
     * Clicks on actionLayout go to refundListener with actionLayout as the view, which is the only
     * way that listener can tell them apart from refund-button clicks.
     */
    private void onViewDetailClick(RecyclerView.ViewHolder holder, int position, View v) {
        refundListener.onItemClick(((OrderViewHolder) holder).actionLayout, position);
    }

    private void onCancelClick(RecyclerView.ViewHolder holder, int position, View v) {
        cancelListener.onItemClick(((OrderViewHolder) holder).cancelButton, position);
    }

    private void onApplyRefundClick(RecyclerView.ViewHolder holder, int position, View v) {
        applyRefundListener.onItemClick(((OrderViewHolder) holder).applyRefundButton, position);
    }

    private void onViewLogisticsClick(RecyclerView.ViewHolder holder, int position, View v) {
        viewLogisticsListener.onItemClick(((OrderViewHolder) holder).viewLogisticsButton, position);
    }

    private void onBuyAgainClick(RecyclerView.ViewHolder holder, int position, View v) {
        buyAgainListener.onItemClick(((OrderViewHolder) holder).buyAgainButton, position);
    }

    private void onContactClick(RecyclerView.ViewHolder holder, int position, View v) {
        contactListener.onItemClick(((OrderViewHolder) holder).contactButton, position);
    }

    public void setContactListener(OrderClickListener contactListener) {
        this.contactListener = contactListener;
    }

    public void setCancelListener(OrderClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setBuyAgainListener(OrderClickListener buyAgainListener) {
        this.buyAgainListener = buyAgainListener;
    }

    public void setViewLogisticsListener(OrderClickListener viewLogisticsListener) {
        this.viewLogisticsListener = viewLogisticsListener;
    }

    public void setDeleteListener(OrderClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * getItemCount and isFooterPosition read this count; 0 removes the footer. Nothing here
     * notifies the RecyclerView, so the caller has to do that.
     */
    public void setFooterCount(int newCount) {
        footerCount = newCount;
    }

    public void setRateListener(OrderClickListener rateListener) {
        this.rateListener = rateListener;
    }

    public void setRowClickListener(OrderClickListener rowClickListener) {
        this.rowClickListener = rowClickListener;
    }

    public void setRemindListener(OrderClickListener remindListener) {
        this.remindListener = remindListener;
    }


    public void setApplyRefundListener(OrderClickListener applyRefundListener) {
        this.applyRefundListener = applyRefundListener;
    }

    public void setConfirmListener(OrderClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setRefundListener(OrderClickListener refundListener) {
        this.refundListener = refundListener;
    }


    public final int getOrderCount() {
        return orders.size();
    }

    //region Footer
    public final boolean isFooterPosition(int position) {
        // With 0 headers and 3 orders, positions 3 and above are footer positions. A footerCount
        // of 0 makes this false for every position.
        return footerCount != 0 && position >= getOrderCount() + headerCount;
    }
    //endregion

    //region Header
    public final boolean isHeaderPosition(int position) {
        // With headerCount 2, positions 0 and 1 are header positions. At 0, no position is a
        // header.
        return headerCount != 0 && position < headerCount;
    }
    //endregion
}
