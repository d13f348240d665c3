/*
 * Shows application records as RecyclerView rows, each with the applicant's avatar and nickname
 * and, depending on a status code, either accept and reject buttons or a status text with a delete
 * button. One loading-more footer row follows the data rows by default. getItemViewType sorts
 * positions by headerCount, the item count and footerCount, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder fills it from items. Button taps go to three optional
 * OnApplyItemClickListener fields along with the adapter position. These listeners should be set
 * before rows are bound, because binding attaches a click handler only for a listener that is
 * non-null at that moment.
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
import taldedor.qiui.com.bean.network.QueryApplyMasterDetailRecords;

import java.util.List;

import app.config.AppPreferences;
import app.util.ImageLoader;
import app.util.LogUtil;

// 申请玩具设备主人详情
public class ApplyMasterDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public final LayoutInflater inflater;
    /**
     * Held by reference, so getItemCount and binding read the caller's list as it is now; the
     * caller changes it and then notifies the adapter.
     */
    public final List<QueryApplyMasterDetailRecords.DataBean.ListBean> items;
    /**
     * Receives taps on the accept button of a row.
     */
    public OnApplyItemClickListener itemClickListener = null;
    public OnApplyItemClickListener firstActionListener = null;  // 第一个动作的监听器：拒绝
    public OnApplyItemClickListener secondActionListener = null;  // 第二个按钮：删除
    /**
     * No setter exists, so this stays 0 and no header rows are produced.
     */
    public int headerCount = 0;  // 头部view的个数
    /**
     * With the default 1, one footer row always follows the data rows, even when items is empty;
     * setFooterCount(0) removes it.
     */
    public int footerCount = 1; // 尾部view的个数
    public final Context context;
    /**
     * Supplies the image host prefix that is joined to each applicant's avatar path.
     */
    public final AppPreferences provider;

    public ApplyMasterDetailAdapter(Context context, List<QueryApplyMasterDetailRecords.DataBean.ListBean> items, AppPreferences provider) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.provider = provider;
    }

    /**
     * Example with headerCount 0, footerCount 1 and 3 items: positions 0 to 2 are TYPE_NORMAL and
     * position 3 is TYPE_FOOTER, because 3 >= 3 + 0.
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
     * position is used directly as the index into items, which lines up with the default
     * headerCount of 0. Click handlers capture the position at bind time. When a listener is null,
     * no handler is attached in this bind, so a recycled holder keeps any handler set on an
     * earlier bind.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // 正常操作
        if (holder instanceof ApplyMasterItemHolder) {
            final QueryApplyMasterDetailRecords.DataBean.ListBean dataBean = items.get(position);

            // Failures while loading the avatar or setting the nickname are only logged, so the
            // status and button setup below still runs for this row.
            try {
               // When there is no applicant user, the avatar and nickname keep whatever this
               // recycled holder showed for its previous record.
               if(dataBean.getApplyUser() != null){
                   int userId = dataBean.getApplyUser().getUserId();

                   // The URL is the provider's host prefix followed by the avatar path; the user
                   // id goes along as a string.
                   ImageLoader.loadAvatarWithUser(context,
                           provider.getHttpImage() + dataBean.getApplyUser().getAvatar(),
                           ((ApplyMasterItemHolder) holder).avatar,
                           String.valueOf(userId),
                           provider);

                   ((ApplyMasterItemHolder) holder).nickName.setText(dataBean.getApplyUser().getNickName());   // 申请人的昵称
               }
            }catch (Exception e){
                LogUtil.logError("设备 申请记录 头像设置错误：" + e);
            }

            // 根据不同的申请状态，显示不同的界面
            switch (dataBean.getStatus()){
                // Status 0 shows only the two decision buttons. Statuses 1 and 2 hide them and
                // show a status text and the delete button. Any other value matches no case, so
                // the visibilities from the holder's previous bind stay in place.
                case 0:  // 申请中
                    ((ApplyMasterItemHolder) holder).statusText.setVisibility(View.GONE);
                    ((ApplyMasterItemHolder) holder).rejectButton.setVisibility(View.VISIBLE);
                    ((ApplyMasterItemHolder) holder).acceptButton.setVisibility(View.VISIBLE);
                    ((ApplyMasterItemHolder) holder).deleteButton.setVisibility(View.GONE);
                    break;

                case 1:  // 已拒绝
                    ((ApplyMasterItemHolder) holder).statusText.setText(context.getString(R.string.status_rejected));   // 申请状态
                    ((ApplyMasterItemHolder) holder).statusText.setVisibility(View.VISIBLE);
                    ((ApplyMasterItemHolder) holder).rejectButton.setVisibility(View.GONE);
                    ((ApplyMasterItemHolder) holder).acceptButton.setVisibility(View.GONE);
                    ((ApplyMasterItemHolder) holder).deleteButton.setVisibility(View.VISIBLE);
                    break;

                case 2:  // 已同意
                    ((ApplyMasterItemHolder) holder).statusText.setText(context.getString(R.string.status_accepted));   // 申请状态
                    ((ApplyMasterItemHolder) holder).statusText.setVisibility(View.VISIBLE);
                    ((ApplyMasterItemHolder) holder).rejectButton.setVisibility(View.GONE);
                    ((ApplyMasterItemHolder) holder).acceptButton.setVisibility(View.GONE);
                    ((ApplyMasterItemHolder) holder).deleteButton.setVisibility(View.VISIBLE);
                    break;
            }

            // item的点击事件：同意
            if (itemClickListener != null) {
                ((ApplyMasterItemHolder) holder).acceptButton.setOnClickListener(v -> onItemClicked(holder, position, v));
            }

            // 第一个动作：拒绝
            if(firstActionListener != null){
                ((ApplyMasterItemHolder) holder).rejectButton.setOnClickListener(v -> onFirstActionClicked(holder, position, v));
            }

            // 第二个动作：删除记录
            if(secondActionListener != null){
                ((ApplyMasterItemHolder) holder).deleteButton.setOnClickListener(v -> onSecondActionClicked(holder, position, v));
            }

        } else if (holder instanceof ApplyMasterFooterHolder) {
            ((ApplyMasterFooterHolder) holder).footerText.setText(context.getString(R.string.loading_text_loading_more));
        }

    }

    /**
     * Only TYPE_NORMAL gets the item layout; every other view type, the footer included, falls to
     * default.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder ret = null;
        switch (viewType) {
            case TYPE_NORMAL:
                ret = new ApplyMasterItemHolder(inflater.inflate(R.layout.item_apply_master_detail_info, parent, false));
                break;

            // A header type would also get the footer layout here.
            default:
                ret = new ApplyMasterFooterHolder(inflater.inflate(R.layout.footer_toy_device_log, parent, false));
                break;
        }
        return ret;
    }

    /**
     * Passes the accept button rather than the tapped view v, and the position captured when the
     * row was bound.
     */
    private void onItemClicked(final RecyclerView.ViewHolder holder, final int position, View v) {
        itemClickListener.onItemClick(((ApplyMasterItemHolder) holder).acceptButton, position);
    }

    // 第一个动作：拒绝按钮
    private void onFirstActionClicked(final RecyclerView.ViewHolder holder, final int position, View v) {
        // Passes the reject button and the bind-time position to firstActionListener.
        firstActionListener.onItemClick(((ApplyMasterItemHolder) holder).rejectButton, position);
    }

    // 第二个动作：删除记录
    private void onSecondActionClicked(final RecyclerView.ViewHolder holder, final int position, View v) {
        // Passes the delete button and the bind-time position to secondActionListener.
        secondActionListener.onItemClick(((ApplyMasterItemHolder) holder).deleteButton, position);
    }

    public final int getDataSize() {
        return items.size();
    }

    /**
     * Every position from the end of the header and data rows onward counts as footer, so the
     * check is true only while footerCount is non-zero.
     */
    public final boolean isFooterPosition(int position) {
        return footerCount != 0 && (position >= (getDataSize() + headerCount));
    }

    public final boolean isHeaderPosition(int position) {
        return headerCount != 0 && position < headerCount;
    }

    /**
     * Example: 0 headers, 5 items and 1 footer give 6 rows.
     */
    @Override
    public int getItemCount() {
        return headerCount + getDataSize() + footerCount;
    }

    /**
     * 设置是否需要上拉加载
     */
    public void setFooterCount(int footerCount) {
        // This changes getItemCount, so the caller must notify the adapter for the list to add or
        // drop the footer row.
        this.footerCount = footerCount;
    }

    /**
     * Receives the button view and the adapter position of the row it belongs to.
     */
    public interface OnApplyItemClickListener {
        void onItemClick(final View v, final int position);
    }

    /**
     * Takes effect for rows bound after this call, not for rows already on screen.
     */
    public void setFirstActionListener(OnApplyItemClickListener listener) {
        firstActionListener = listener;
    }

    public void setItemClickListener(OnApplyItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setSecondActionListener(OnApplyItemClickListener listener) {
        secondActionListener = listener;
    }

    /**
     * Looks up every view once when the holder is created, so binds only set content; findViewById
     * returns null for an id that the inflated layout lacks.
     */
    public static class ApplyMasterItemHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;   // 头像
        public TextView nickName;   // 昵称
        public TextView statusText;   // 状态
        public ImageView acceptButton;   // 同意按钮
        public ImageView rejectButton;   // 拒绝按钮
        public ImageView deleteButton;


        public ApplyMasterItemHolder(final View itemView) {
            super(itemView);

            avatar = itemView.findViewById(R.id.image_apply_master_detail_avatar);
            nickName = itemView.findViewById(R.id.text_apply_master_detail_name);
            statusText = itemView.findViewById(R.id.text_apply_master_detail_status);
            acceptButton = itemView.findViewById(R.id.image_apply_master_detail_accept);
            rejectButton = itemView.findViewById(R.id.image_apply_master_detail_reject);
            deleteButton = itemView.findViewById(R.id.image_apply_master_delete_record);
        }

    }

    /**
     * Holder for the footer row; its text is set to the loading-more string on every bind.
     */
    public static class ApplyMasterFooterHolder extends RecyclerView.ViewHolder {

        public TextView footerText;   // footer文字

        public ApplyMasterFooterHolder(View itemView) {
            super(itemView);

            footerText = itemView.findViewById(R.id.text_manual_footer);
        }

    }

    /**
     * TYPE_HEADER is returned by getItemViewType only when headerCount is non-zero.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_NORMAL = 2;
    private static final int TYPE_FOOTER = 3;

}
