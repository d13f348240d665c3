/*
 * Shows unlocking records as RecyclerView rows, one user each: avatar, nickname, device location,
 * a localized post time, and sex, attribute and orientation icons. footerCount starts at 0, so no
 * loading-more row appears until setFooterCount turns one on. getItemViewType sorts positions,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder copies one record into a
 * row. No click or long-click handling is attached to any row.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.QueryToyUnLockingRecordsModel;

import java.util.List;

import app.config.AppPreferences;
import app.util.CommonUtils;
import app.util.ImageLoader;

//  用于显示玩具设备的解锁记录
public class ToyUnlockingRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final LayoutInflater inflater;
    /**
     * Held by reference; the caller changes this list and then notifies the adapter.
     */
    public final List<QueryToyUnLockingRecordsModel.DataBean.ListBean> items;
    /**
     * Supplies the image host prefix placed in front of each avatar path.
     */
    public AppPreferences provider;
    public Context context;  //上下文
    public int headerCount = 0;  // 头部view的个数
    /**
     * Starts at 0, so by default every position is a data row and the footer holder is never
     * created.
     */
    public int footerCount = 0; // 尾部view的个数

    /**
     * Nothing is read from items here, so the list is only used once rows are counted and bound.
     */
    public ToyUnlockingRecordAdapter(Context context, List<QueryToyUnLockingRecordsModel.DataBean.ListBean> items, AppPreferences provider) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.provider = provider;
    }

    /**
     * Example with 4 items: while footerCount is 0, positions 0 to 3 are TYPE_NORMAL; after
     * setFooterCount(1), position 4 becomes TYPE_FOOTER.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return TYPE_HEADER;
        }

        if (isFooterPosition(position)) {
            return TYPE_FOOTER;
        }

        return TYPE_NORMAL;
    }

    /**
     * position indexes items directly, which matches the default headerCount of 0.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // 正常操作
        if (holder instanceof ToyUnlockingItemHolder) {
            // All seven displayed fields are set on every bind, so a recycled row carries nothing
            // over from its previous record.
            final QueryToyUnLockingRecordsModel.DataBean.ListBean dataBean = items.get(position);
            // Sex, attribute and orientation codes below go straight to the icon lookups, with no
            // zero check.
            ImageLoader.loadImageNoClick(context, provider.getHttpImage() + dataBean.getAvatar(), ((ToyUnlockingItemHolder) holder).avatar);   // 用户的头像
            ((ToyUnlockingItemHolder) holder).nickName.setText(dataBean.getNickName());   // 用户昵称
            ((ToyUnlockingItemHolder) holder).locationText.setText(dataBean.getLocationName());   // 玩具设备位置
            ((ToyUnlockingItemHolder) holder).postTimeText.setText(CommonUtils.localizeDateUnit(context, dataBean.getPostTime()));   // 设备解锁时间
            ((ToyUnlockingItemHolder) holder).sexIcon.setImageDrawable(CommonUtils.getLevelIcon(context, dataBean.getSex()));   // 性别图标
            ((ToyUnlockingItemHolder) holder).attributeIcon.setImageDrawable(CommonUtils.getAttributeIcon(context, dataBean.getAttribute()));   // 用户属性的图标
            ((ToyUnlockingItemHolder) holder).orientationIcon.setImageDrawable(CommonUtils.getBadgeIcon(context, dataBean.getSexOrientation()));   // 性别取向的图标
        } else if (holder instanceof ToyUnlockingFooterHolder) {
            ((ToyUnlockingFooterHolder) holder).footerText.setText(context.getString(R.string.loading_text_loading_more));
        }
    }

    /**
     * TYPE_HEADER has no case, so ret would stay null for it; while headerCount is 0, that type
     * never arises.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder ret = null;
        switch (viewType) {
            case TYPE_NORMAL:
                ret = new ToyUnlockingItemHolder(inflater.inflate(R.layout.item_toy_unlocking_record_info, parent, false));
                break;

            case TYPE_FOOTER:
                ret = new ToyUnlockingFooterHolder(inflater.inflate(R.layout.footer_toy_device_log, parent, false));
                break;
        }
        return ret;
    }

    public final int getDataSize() {
        return items.size();
    }

    /**
     * While footerCount is 0 this is always false, so getItemViewType never reports a footer.
     */
    public final boolean isFooterPosition(int position) {
        return footerCount != 0 && (position >= (getDataSize() + headerCount));
    }

    /**
     * Always false while headerCount keeps its default of 0.
     */
    public final boolean isHeaderPosition(int position) {
        return headerCount != 0 && position < headerCount;
    }

    /**
     * 设置是否需要上拉加载
     */
    public void setFooterCount(int footerCount) {
        // The count changes with this call, so the caller must notify the adapter for the footer
        // row to appear or go away.
        this.footerCount = footerCount;
    }

    /**
     * Example: 0 headers, 4 items and 0 footers give 4 rows.
     */
    @Override
    public int getItemCount() {
        return headerCount + getDataSize() + footerCount;
    }

    /**
     * Views are looked up once at creation; an id absent from item_toy_unlocking_record_info
     * leaves its field null.
     */
    public static class ToyUnlockingItemHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;   // 用户的头像
        public TextView nickName;   // 用户昵称
        public ImageView sexIcon;   // 性别
        public ImageView attributeIcon;   // 用户属性
        public ImageView orientationIcon;   // 性别取向
        public TextView locationText;   // 玩具设备位置
        public TextView postTimeText;   // 玩具设备解锁时间
        public View contentView;

        public ToyUnlockingItemHolder(final View itemView) {
            super(itemView);

            avatar = itemView.findViewById(R.id.image_apply_master_detail_avatar);
            nickName = itemView.findViewById(R.id.text_send_device_log_name);
            sexIcon = itemView.findViewById(R.id.image_toy_device_record_sex);
            attributeIcon = itemView.findViewById(R.id.image_toy_device_record_attribute);
            orientationIcon = itemView.findViewById(R.id.image_toy_device_record_orientation);
            locationText = itemView.findViewById(R.id.text_toy_unlocking_record_location);
            postTimeText = itemView.findViewById(R.id.text_toy_unlocking_record_time);
            contentView = itemView.findViewById(R.id.layout_toy_device_log);
        }

    }

    /**
     * Created only when footerCount is non-zero; its text is the loading-more string.
     */
    public static class ToyUnlockingFooterHolder extends RecyclerView.ViewHolder {

        public TextView footerText;   // footer文字

        public ToyUnlockingFooterHolder(View itemView) {
            super(itemView);

            footerText = itemView.findViewById(R.id.text_manual_footer);
        }

    }

    /**
     * The values only need to differ from one another; getItemViewType and onCreateViewHolder both
     * rely on them.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_NORMAL = 2;
    private static final int TYPE_FOOTER = 3;

}
