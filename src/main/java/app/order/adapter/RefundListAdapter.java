/*
 * Shows a list of refund requests in a RecyclerView, with an optional footer row. The position
 * layout matches the pre-order list: header (1), item (2) or footer (3), taken from headerCount,
 * the list size and footerCount. onBindViewHolder fills the order number, status, image, name,
 * sku, currency, refund amount and requested quantity, each inside its own try/catch that logs
 * failures. It also wires three click targets. The left button goes to primaryListener, and the
 * container and right button go to secondaryListener; each passes the clicked View and the bound
 * position. The click handlers call the listeners without null checks, so both setters must run
 * before any row is tapped.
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

import taldedor.qiui.com.bean.network.shopp.order.RefundListModel;

import taldedor.qiui.com.R;

import java.util.List;

import app.config.AppPreferences;
import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.LogUtil;

public class RefundListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final LayoutInflater inflater;
    public List<RefundListModel.DataBean.ListBean> items;
    /**
     * Receives clicks on the left button only, through onPrimaryClick.
     */
    public OnItemClickListener primaryListener = null;
    /**
     * Shared by two targets, the row container and the right button, so a handler uses the passed
     * View to tell which one was tapped.
     */
    public OnItemClickListener secondaryListener = null;
    public final AppPreferences imageUrlProvider;
    public int headerCount = 0;
    public int footerCount = 0;
    public RefundListAdapter(Context context, List<RefundListModel.DataBean.ListBean> items, AppPreferences imageUrlProvider){
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.imageUrlProvider = imageUrlProvider;
    }

    @Override
    public int getItemViewType(int position) {
        // The header test comes before the footer test. Every other position is an item row.
        if (isHeaderPosition(position)) {
            return 1;   //头部
        } else if (isFooterPosition(position)) {
            return 3;   //底部
        }
        return 2;       //正常
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof RefundItemHolder) {
            final RefundListModel.DataBean.ListBean bean = items.get(i);
            try {
                String refundOrderNo = bean.getRefundOrderNo();
                ((RefundItemHolder) viewHolder).refundOrderNo.setText(refundOrderNo);
            } catch (Exception e) {
                LogUtil.logError("退款列表适配器 加载 退款订单号 错误："+e);
            }
            // Holders are recycled and keep their last text, so the status is cleared before
            // matching. Because each test checks equality on the same value, at most one branch
            // sets text.
            try {
                // Status codes 0 to 3 each set their own string. Any other value leaves the status
                // text empty.
                int status = bean.getRefundStatus();
                ((RefundItemHolder) viewHolder).refundStatus.setText("");
                if (status == 0) {
                    ((RefundItemHolder) viewHolder).refundStatus.setText(context.getString(2131953091));
                } if (status == 1) {
                    ((RefundItemHolder) viewHolder).refundStatus.setText(context.getString(2131953092));
                }
                if (status == 2) {
                    ((RefundItemHolder) viewHolder).refundStatus.setText(context.getString(2131953093));
                }
                if (status == 3) {
                    ((RefundItemHolder) viewHolder).refundStatus.setText(context.getString(2131953094));
                }
            } catch (Exception e) {
                LogUtil.logError("退款列表适配器 加载 订单状态 错误："+e);
            }
            try {
                // The image path from the bean is appended to the prefix from AppPreferences, and
                // the image is drawn with a corner radius of 20.
                String image = imageUrlProvider.getAccelerateUrl() + bean.getImage();
                ImageLoader.loadRoundedImageWithRadius(context, image, ((RefundItemHolder) viewHolder).productImage, 20);
            } catch (Exception e) {
                LogUtil.logError("退款列表适配器 加载 商品图片 错误："+e);
            }
            try {
                String productName = bean.getProductName();
                ((RefundItemHolder) viewHolder).productName.setText(productName);
            } catch (Exception e) {
                LogUtil.logError("退款列表适配器 加载 商品名称 错误："+e);
            }
            try {
                String sku = bean.getSku();
                ((RefundItemHolder) viewHolder).sku.setText(sku);
            } catch (Exception e) {
                LogUtil.logError("退款列表适配器 加载 sku 错误："+e);
            }
            try {
                String currencyCode = bean.getCurrencyCode();
                ((RefundItemHolder) viewHolder).currency.setText(CommonUtils.getCurrencySymbol(currencyCode));
            } catch (Exception e) {
                LogUtil.logError("退款列表适配器 加载 货币种类 错误："+e);
            }
            try {
                String price = bean.getRefundPrice();
                ((RefundItemHolder) viewHolder).refundPrice.setText(CommonUtils.buildPriceString(price), TextView.BufferType.SPANNABLE);
            } catch (Exception e) {
                LogUtil.logError("退款列表适配器 加载 退款金额 错误："+e);
            }
            try {
                String num = bean.getApplyRefundNum();
                // A label string, ": x" and the count are joined; for example, a count of "2"
                // gives the label followed by ": x2".
                String str = context.getString(2131953097)+": x"+num;
                ((RefundItemHolder) viewHolder).applyRefundNum.setText(str);
            } catch (Exception e) {
                LogUtil.logError("退款列表适配器 加载 申请退款数量 错误："+e);
            }
            // Each lambda captures i as it was at bind time, so the listener receives the position
            // this holder was last bound to.
            try {
                ((RefundItemHolder) viewHolder).leftButton.setOnClickListener(v -> onPrimaryClick(i, v));
                ((RefundItemHolder) viewHolder).container.setOnClickListener(v -> onContainerClick(i, v));
                ((RefundItemHolder) viewHolder).rightButton.setOnClickListener(v -> onActionClick(i, v));
            } catch (Exception e) {
                LogUtil.logError("退款列表适配器 加载 设置单击事件 错误："+e);
            }
        }  else if (viewHolder instanceof RefundFooterHolder) {
            ((RefundFooterHolder) viewHolder).footerText.setText(context.getString(2131953585));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (i){
            case 2:
                // Only types 2 and 3 get a holder; every other type returns null.
                return new RefundItemHolder(inflater.inflate(2131558906,viewGroup,false));
            case 3:
                return new RefundFooterHolder(inflater.inflate(2131558831,viewGroup,false));
            default:
                break;
        }
        return null;
    }

    /**
     * 获取内容元素的个数
     */ @Override
    public int getItemCount() {
        // Example: 0 headers, 4 refunds and 1 footer give 5 rows.
        return headerCount + getDataSize() + footerCount;
    }

    /**
     * 获取里面的数据
     */
    public final int getDataSize() {
        return items.size();
    }

    /**
     * 判断是底部View
     */
    public final boolean isFooterPosition(int position) {
        // With 0 headers and 4 refunds, position 4 and later count as footer when footerCount is
        // non-zero.
        return footerCount != 0 && (position >= (headerCount + getDataSize()));
    }

    /**
     * 判断是头部View
     */
    public final boolean isHeaderPosition(int position) {
        // A position is a header only when headerCount is non-zero and the position is below it.
        return headerCount != 0 && (position < headerCount);
    }

    /**
     * Finds every child view once, when the holder is created, so binding only sets text, images
     * and listeners.
     */
    public static class RefundItemHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView productImage;
        public TextView refundOrderNo, refundStatus, productName, sku, currency, refundPrice, applyRefundNum, leftButton, rightButton;

        public RefundItemHolder(View view) {
            super(view);
            container = view.findViewById(R.id.linear);
            refundOrderNo = view.findViewById(R.id.refundOrderNo);
            refundStatus = view.findViewById(R.id.status);
            productImage = view.findViewById(R.id.image);
            productName = view.findViewById(R.id.name);
            sku = view.findViewById(R.id.sku);
            refundPrice = view.findViewById(2131363840);
            applyRefundNum = view.findViewById(2131362075);
            currency = view.findViewById(R.id.currency);
            leftButton = view.findViewById(R.id.left);
            rightButton = view.findViewById(R.id.right);
        }
    }

    public static class RefundFooterHolder extends RecyclerView.ViewHolder{
        public TextView footerText;
        public RefundFooterHolder(View itemView) {
            super(itemView);
            footerText = itemView.findViewById(R.id.footerText);
        }
    }

    /**
     * Forwards the clicked View and the row position to primaryListener.
     */
    private void onPrimaryClick(int position, View v) {
        primaryListener.onItemClick(v, position);
    }

    /**
     * Sends container taps to the same listener as the right button.
     */
    private void onContainerClick(int position, View v) {
        secondaryListener.onItemClick(v, position);
    }
    private void onActionClick(int position, View v) {
        secondaryListener.onItemClick(v, position);
    }

    /**
     * Changes the value that getItemCount and isFooterPosition read; no notify call is made here,
     * so the list only shows the change once the adapter is refreshed.
     */
    public void setFooterCount(int count){
        this.footerCount = count;
    }
    /**
     * Callback for row clicks; it receives the clicked View and the adapter position captured at
     * bind time.
     */
    public interface OnItemClickListener {
        void onItemClick(View itemView, int pos);
    }

    /**
     * Sets the handler for left-button clicks; call it before rows can be tapped, since
     * onPrimaryClick uses it directly.
     */
    public void setPrimaryListener(OnItemClickListener listener) {
        this.primaryListener = listener;
    }

    /**
     * Sets the handler used by both the container and the right button.
     */
    public void setSecondaryListener(OnItemClickListener listener) {
        this.secondaryListener = listener;
    }
}
