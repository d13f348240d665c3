/*
 * Shows device event records as RecyclerView rows, followed by one loading-more footer row. Each
 * row shows the acting user's avatar, nickname, country flag and creation date, and the record's
 * type code picks a label. For some types a detail area is also shown, with a type icon and the
 * profiles of both the acting user and the receiving user: avatar, flag, name, age, and sex,
 * attribute and orientation icons. The switch that shows the detail area and the later block that
 * fills it use the same set of types, so the two must change together. Long presses go to an
 * optional OnRecordLongClickListener, whose return value decides whether the press is consumed.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.GetToyDeviceRecords;

import java.util.List;

import androidx.core.content.ContextCompat;
import app.config.AppPreferences;
import app.util.BitmapUtils;
import app.util.CommonUtils;
import app.util.DateUtils2;
import app.util.ImageLoader;

/**
 * 用于显示玩具设备的记录
 */
public class ToyDeviceRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Built from the constructor's context and used by onCreateViewHolder to inflate the row and
     * footer layouts.
     */
    public final LayoutInflater inflater;
    public final List<GetToyDeviceRecords.DataBean.ListBean> items;
    /**
     * Attached only to rows bound while it is non-null.
     */
    public OnRecordLongClickListener longClickListener = null;
    /**
     * Source of the image host prefix added in front of every avatar path in onBindViewHolder.
     */
    public AppPreferences provider;
    public final Context context;
    public int headerCount = 0;  // 头部view的个数
    /**
     * The default of 1 appends one footer row after the data rows; setFooterCount(0) removes it.
     */
    public int footerCount = 1;  // 尾部view的个数

    /**
     * items is kept by reference, so the caller adds pages to that list and then notifies the
     * adapter.
     */
    public ToyDeviceRecordAdapter(Context context, List<GetToyDeviceRecords.DataBean.ListBean> items, AppPreferences provider) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.provider = provider;
    }

    /**
     * Example with 10 items, headerCount 0 and footerCount 1: positions 0 to 9 are TYPE_NORMAL and
     * position 10 is TYPE_FOOTER.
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
     * position indexes items directly, which matches the default headerCount of 0. Every view that
     * a type does not set keeps the value from this holder's previous bind.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // 正常操作
        if (holder instanceof ToyDeviceRecordItemHolder) {
            // Each field below is read from this one record; the header part uses getSmallUser()
            // whatever the type.
            final GetToyDeviceRecords.DataBean.ListBean dataBean = items.get(position);

            // The avatar URL is the provider's host prefix followed by the user's avatar path.
            ImageLoader.loadImageNoClick(context, provider.getHttpImage() + dataBean.getSmallUser().getAvatar(), ((ToyDeviceRecordItemHolder) holder).senderAvatar);   // 主帖人的头像
            ((ToyDeviceRecordItemHolder) holder).senderName.setText(dataBean.getSmallUser().getNickName());   // 主帖人的昵称
            // setCollectionImage gets the country value and the target view and sets the flag
            // image itself.
            BitmapUtils.setCollectionImage(context, dataBean.getSmallUser().getCountry(), ((ToyDeviceRecordItemHolder) holder).senderCountryFlag);
            ((ToyDeviceRecordItemHolder) holder).createTimeText.setText(DateUtils2.formatTimestamp(dataBean.getCreateTime(), "yyyy-MM-dd"));   // 创建时间

            // 根据不同类型，设置不同的显示
            switch (dataBean.getType()) {
                // Types 0 and 1 hide the detail area and set only the label; typeIcon is left as
                // it was.
                case 0:   // 设备解锁
                    ((ToyDeviceRecordItemHolder) holder).detailLayout.setVisibility(View.GONE);   // 影藏下面布局
                    ((ToyDeviceRecordItemHolder) holder).typeText.setText(context.getString(R.string.log_device_unlock));   // 控制类型
                    break;

                case 1:   // 设备加锁
                    ((ToyDeviceRecordItemHolder) holder).detailLayout.setVisibility(View.GONE);   // 影藏下面布局
                    ((ToyDeviceRecordItemHolder) holder).typeText.setText(context.getString(R.string.log_device_locking));   // 控制类型
                    break;

                // Types 2, 4, 9 and 10 use the same icon resource, and type 3 uses a different
                // one.
                case 2:   // 加入偷窥队列
                    ((ToyDeviceRecordItemHolder) holder).detailLayout.setVisibility(View.VISIBLE);   // 显示下面布局
                    ((ToyDeviceRecordItemHolder) holder).typeText.setText(context.getString(R.string.event_sneak_into_device));   // 控制类型
                    ((ToyDeviceRecordItemHolder) holder).typeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.event_sneak_icon));   // 设置图标
                    break;

                case 3:   // 使用设备
                    ((ToyDeviceRecordItemHolder) holder).detailLayout.setVisibility(View.VISIBLE);   // 显示下面布局
                    ((ToyDeviceRecordItemHolder) holder).typeText.setText(context.getString(R.string.event_use_device));   // 控制类型
                    ((ToyDeviceRecordItemHolder) holder).typeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.event_sharing_icon));   // 设置图标
                    break;

                case 4:   // 离开设备
                    ((ToyDeviceRecordItemHolder) holder).detailLayout.setVisibility(View.VISIBLE);   // 显示下面布局
                    ((ToyDeviceRecordItemHolder) holder).typeText.setText(context.getString(R.string.event_leave_device));   // 控制类型
                    ((ToyDeviceRecordItemHolder) holder).typeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.event_sneak_icon));   // 设置图标
                    break;

                // Types 5 through 8 hide the detail area and set only the label, so the detail
                // block below skips them.
                case 5:   // 变身玩具
                    ((ToyDeviceRecordItemHolder) holder).detailLayout.setVisibility(View.GONE);   // 影藏下面布局
                    ((ToyDeviceRecordItemHolder) holder).typeText.setText(context.getString(R.string.event_transfor_into_toy));   // 控制类型
                    break;

                case 6:   // 变回用户
                    ((ToyDeviceRecordItemHolder) holder).detailLayout.setVisibility(View.GONE);   // 影藏下面布局
                    ((ToyDeviceRecordItemHolder) holder).typeText.setText(context.getString(R.string.event_transfor_back_to_user));   // 控制类型
                    break;

                case 7:   // 强制变身
                    ((ToyDeviceRecordItemHolder) holder).detailLayout.setVisibility(View.GONE);   // 影藏下面布局
                    ((ToyDeviceRecordItemHolder) holder).typeText.setText(context.getString(R.string.event_forcibly_transform_toy));   // 控制类型
                    break;

                case 8:   // 主动请求偷窥权限
                    ((ToyDeviceRecordItemHolder) holder).detailLayout.setVisibility(View.GONE);   // 影藏下面布局
                    ((ToyDeviceRecordItemHolder) holder).typeText.setText(context.getString(R.string.event_apply_sneak));   // 控制类型
                    break;

                case 9:   // 设备设置为偷窥模式
                    ((ToyDeviceRecordItemHolder) holder).detailLayout.setVisibility(View.VISIBLE);   // 显示下面布局
                    ((ToyDeviceRecordItemHolder) holder).typeText.setText(context.getString(R.string.event_set_sneak_mode));   // 控制类型
                    ((ToyDeviceRecordItemHolder) holder).typeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.event_sneak_icon));   // 设置图标
                    break;

                case 10:   // 被关进笼子
                    ((ToyDeviceRecordItemHolder) holder).detailLayout.setVisibility(View.VISIBLE);   // 显示下面布局
                    ((ToyDeviceRecordItemHolder) holder).typeText.setText(context.getString(R.string.event_bedjailed));   // 控制类型
                    ((ToyDeviceRecordItemHolder) holder).typeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.event_sneak_icon));   // 设置图标
                    break;

                // Type 11 has no icon of its own, so typeIcon is cleared.
                case 11:
                    ((ToyDeviceRecordItemHolder) holder).detailLayout.setVisibility(View.VISIBLE);   // 显示下面布局
                    ((ToyDeviceRecordItemHolder) holder).typeText.setText(context.getString(R.string.log_queue_sneak));   // 控制类型
                    ((ToyDeviceRecordItemHolder) holder).typeIcon.setImageDrawable(null);
                    break;

                // Unlisted types change neither the label nor the detail visibility, so a recycled
                // holder keeps what its previous record set.
                default:
                    break;
            }
            // Lists the same types, 2, 3, 4, 9, 10 and 11, that make detailLayout visible in the
            // switch. A type added to only one of the two lists would show the area with a
            // previous record's data, or fill an area that stays hidden.
            if (dataBean.getType() == 2 || dataBean.getType() == 3 || dataBean.getType() == 4 || dataBean.getType() == 9
                    || dataBean.getType() == 10 || dataBean.getType() == 11) {
                // senderPhoto gets the same acting-user avatar URL as senderAvatar in the header.
                ImageLoader.loadImageNoClick(context, provider.getHttpImage() + dataBean.getSmallUser().getAvatar(), ((ToyDeviceRecordItemHolder) holder).senderPhoto);   // 偷窥发起人的头像
                // The detail flag is set separately from the header flag, even though both come
                // from the same country value.
                BitmapUtils.setCollectionImage(context, dataBean.getSmallUser().getCountry(), ((ToyDeviceRecordItemHolder) holder).senderDetailCountryFlag);
                ((ToyDeviceRecordItemHolder) holder).senderDetailName.setText(dataBean.getSmallUser().getNickName());   // 偷窥发起人昵称
                // If the sex lookup or the age read throws, the age text is blanked. When the sex
                // lookup is what failed, the sex icon keeps the drawable from the holder's
                // previous bind.
                try{
                    ((ToyDeviceRecordItemHolder) holder).senderSexIcon.setImageDrawable(CommonUtils.getLevelIconOrDefault(context, dataBean.getSmallUser().getSex()));
                    ((ToyDeviceRecordItemHolder) holder).senderAge.setText(String.valueOf(dataBean.getSmallUser().getAge()));   // 主帖人的年龄
                }catch (Exception e){
                    ((ToyDeviceRecordItemHolder) holder).senderAge.setText("");
                }
                // 设置自定义属性
                if(dataBean.getSmallUser().getAttribute() != 0){
                    ((ToyDeviceRecordItemHolder) holder).senderAttributeIcon.setImageDrawable(CommonUtils.getAttributeIcon(context, dataBean.getSmallUser().getAttribute()));
                } else {
                    ((ToyDeviceRecordItemHolder) holder).senderAttributeIcon.setImageDrawable(null);
                }
                // A value of 0 clears the icon's current drawable. The attribute check above works
                // the same way.
                if(dataBean.getSmallUser().getSexOrientation() != 0){
                    ((ToyDeviceRecordItemHolder) holder).senderOrientationIcon.setImageDrawable(CommonUtils.getBadgeIcon(context, dataBean.getSmallUser().getSexOrientation()));
                } else {
                    ((ToyDeviceRecordItemHolder) holder).senderOrientationIcon.setImageDrawable(null);
                }

                // The receiver part fills its views in the same order and with the same rules as
                // the acting-user part, but reads getReceiveUser().
                ImageLoader.loadImageNoClick(context, provider.getHttpImage() + dataBean.getReceiveUser().getAvatar(), ((ToyDeviceRecordItemHolder) holder).receiverAvatar);   // 配对人的头像
                // Sets the receiving user's flag the same way as the acting user's flag above.
                BitmapUtils.setCollectionImage(context, dataBean.getReceiveUser().getCountry(), ((ToyDeviceRecordItemHolder) holder).receiverCountryFlag);
                ((ToyDeviceRecordItemHolder) holder).receiverDetailName.setText(dataBean.getReceiveUser().getNickName());   // 配对人昵称
                // Same fallback as for the acting user: any exception here leaves the receiver's
                // age text empty.
                try{
                    ((ToyDeviceRecordItemHolder) holder).receiverSexIcon.setImageDrawable(CommonUtils.getLevelIconOrDefault(context, dataBean.getReceiveUser().getSex()));
                    ((ToyDeviceRecordItemHolder) holder).receiverAge.setText(String.valueOf(dataBean.getReceiveUser().getAge()));   // 配对人的年龄
                }catch (Exception e){
                    ((ToyDeviceRecordItemHolder) holder).receiverAge.setText("");
                }
                // 设置自定义属性
                if(dataBean.getReceiveUser().getAttribute() != 0){
                    ((ToyDeviceRecordItemHolder) holder).receiverAttributeIcon.setImageDrawable(CommonUtils.getAttributeIcon(context, dataBean.getReceiveUser().getAttribute()));
                } else {
                    ((ToyDeviceRecordItemHolder) holder).receiverAttributeIcon.setImageDrawable(null);
                }
                if(dataBean.getReceiveUser().getSexOrientation() != 0){
                    ((ToyDeviceRecordItemHolder) holder).receiverOrientationIcon.setImageDrawable(CommonUtils.getBadgeIcon(context, dataBean.getReceiveUser().getSexOrientation()));
                } else {
                    ((ToyDeviceRecordItemHolder) holder).receiverOrientationIcon.setImageDrawable(null);
                }
            }
            // 长按事件
            if (longClickListener != null) {
                ((ToyDeviceRecordItemHolder) holder).rootLayout.setOnLongClickListener(v -> onItemLongClicked(holder, position, v));
            }
        } else if (holder instanceof ToyDeviceRecordFooterHolder) {
            ((ToyDeviceRecordFooterHolder) holder).footerText.setText(context.getString(R.string.loading_text_loading_more));
        }
    }

    /**
     * TYPE_HEADER has no case, so ret would stay null for it; while headerCount is 0, that type is
     * never requested.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // ret is set by one of the two cases and returned unchanged.
        RecyclerView.ViewHolder ret = null;
        switch (viewType) {
            case TYPE_NORMAL:
                ret = new ToyDeviceRecordItemHolder(inflater.inflate(R.layout.item_toy_device_record_info, parent, false));
                break;

            case TYPE_FOOTER:
                ret = new ToyDeviceRecordFooterHolder(inflater.inflate(R.layout.footer_toy_device_log, parent, false));
                break;
        }
        return ret;
    }

    /**
     * Forwards rootLayout rather than v, plus the position captured at bind time. Returning true
     * consumes the long press, as View.OnLongClickListener defines.
     */
    private boolean onItemLongClicked(final RecyclerView.ViewHolder holder, final int position, View v) {
        return longClickListener.onItemLongClick(((ToyDeviceRecordItemHolder) holder).rootLayout, position);
    }

    public final int getDataSize() {
        return items.size();
    }

    /**
     * Example with 10 items and footerCount 1: position 10 is the footer; with footerCount 0 this
     * is never true.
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
     * Example: 0 headers, 10 items and 1 footer give 11 rows.
     */
    @Override
    public int getItemCount() {
        return headerCount + getDataSize() + footerCount;
    }

    /**
     * 设置是否需要上拉加载
     */
    public void setFooterCount(int footerCount) {
        // This changes getItemCount, so the caller must notify the adapter for the footer row to
        // appear or go away.
        this.footerCount = footerCount;
    }

    /**
     * Takes effect for rows bound after this call.
     */
    public void setOnItemLongClickListener(OnRecordLongClickListener listener) {
        longClickListener = listener;
    }

    /**
     * Return true when the long press was handled, so no further long-click handling follows.
     */
    public interface OnRecordLongClickListener {
        boolean onItemLongClick(final View v, final int position);
    }

    /**
     * Looks up every view once, when the holder is created, so each bind only sets content.
     * findViewById returns null for an id that the inflated layout lacks, so each id must exist in
     * item_toy_device_record_info.
     */
    public static class ToyDeviceRecordItemHolder extends RecyclerView.ViewHolder {

        /**
         * The view that receives long presses.
         */
        public LinearLayout rootLayout;   // 根布局
        public ImageView senderAvatar;   // 发起人的头像
        public TextView senderName;   // 发起人昵称
        public TextView typeText;   // 类型
        public TextView createTimeText;   // 时间
        /**
         * Shown for types 2, 3, 4, 9, 10 and 11 and hidden for types 0, 1 and 5 to 8.
         */
        public LinearLayout detailLayout;   // 详情

        // 详情
        public ImageView senderCountryFlag;   // 主帖人的国家Icon
        public TextView senderAge;   // 主帖人的年龄
        public ImageView senderSexIcon;   // 主帖人的性别
        public ImageView senderAttributeIcon;   // 主帖人的自定义属性
        public ImageView senderOrientationIcon;   // 主帖人的性别取向
        public ImageView senderDetailCountryFlag;   // 主贴人的国家Icon
        public TextView senderDetailName;   // 主帖人昵称
        /**
         * Detail-area copy of the acting user's avatar, loaded with the same URL as senderAvatar.
         */
        public ImageView senderPhoto;   // 主帖人的照片
        /**
         * Set per type in the switch; type 11 clears it.
         */
        public ImageView typeIcon;   // 类型图标

        public ImageView receiverCountryFlag;   // 配对人的国家Icon
        public TextView receiverAge;   // 配对人的年龄
        public ImageView receiverSexIcon;   // 配对人的性别
        public ImageView receiverAttributeIcon;   // 配对人的自定义属性
        public ImageView receiverOrientationIcon;   // 配对人的性别取向
        public TextView receiverDetailName;   // 配对人昵称
        /**
         * Loaded from getReceiveUser() only for types whose detail area is visible.
         */
        public ImageView receiverAvatar;   // 配对人的头像

        public ToyDeviceRecordItemHolder(final View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(R.id.layout_send_device_log_root);
            senderAvatar = itemView.findViewById(R.id.image_send_device_log_avatar);
            senderPhoto = itemView.findViewById(R.id.image_toy_device_log_avatar);
            senderName = itemView.findViewById(R.id.text_send_device_log_name);
            createTimeText = itemView.findViewById(R.id.text_send_device_log_create_time);
            typeText = itemView.findViewById(R.id.text);
            detailLayout = itemView.findViewById(R.id.layout_device_log_detail);
            senderCountryFlag = itemView.findViewById(R.id.image_send_sm_country);
            senderDetailCountryFlag = itemView.findViewById(R.id.image_sneak_sender_country);
            senderDetailName = itemView.findViewById(R.id.text_sneak_sender_name);
            senderAge = itemView.findViewById(R.id.text_sneak_sender_age);
            senderSexIcon = itemView.findViewById(R.id.image_sneak_sender_sex);
            senderAttributeIcon = itemView.findViewById(R.id.image_sneak_sender_attribute);
            senderOrientationIcon = itemView.findViewById(R.id.image_sneak_sender_orientation);
            typeIcon = itemView.findViewById(R.id.image_device_log_icon);

            receiverAvatar = itemView.findViewById(R.id.image_toy_device_log_delayer_avatar);
            receiverCountryFlag = itemView.findViewById(R.id.image_matched_country);
            receiverDetailName = itemView.findViewById(R.id.text_matched_name);
            receiverAge = itemView.findViewById(R.id.text_matched_age);
            receiverSexIcon = itemView.findViewById(R.id.image_matched_sex);
            receiverAttributeIcon = itemView.findViewById(R.id.image_matched_attribute);
            receiverOrientationIcon = itemView.findViewById(R.id.image_matched_orientation);
        }

    }

    /**
     * Footer row holder; its text is set to the loading-more string on each bind.
     */
    public static class ToyDeviceRecordFooterHolder extends RecyclerView.ViewHolder {

        public TextView footerText;   // footer文字

        public ToyDeviceRecordFooterHolder(View itemView) {
            super(itemView);

            footerText = itemView.findViewById(R.id.text_manual_footer);
        }

    }

    /**
     * Only TYPE_NORMAL and TYPE_FOOTER reach onCreateViewHolder while headerCount is 0.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_NORMAL = 2;
    private static final int TYPE_FOOTER = 3;

}
