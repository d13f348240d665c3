/*
 * Lists unlock records: one row per record, then a footer row built from its own unlock-record
 * footer layout and set to the no-more-items string. Each row shows the user's avatar, nickname,
 * three icons, location and localized post time, all read directly from the list entry. A divider
 * view is shown only on the last data row. getItemViewType picks the view type, onCreateViewHolder
 * inflates the holder, and onBindViewHolder fills it by holder class.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppPreferences;
import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.LogUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.QueryToyUnLockingRecordsModel;

import java.util.List;

public class UnlockRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter keeps this reference, not a copy. Callers that change it must notify the adapter
     * so counts and the last-row divider update.
     */
    public final List<QueryToyUnLockingRecordsModel.DataBean.ListBean> dataList;
    public final LayoutInflater inflater;
    /**
     * Starts at 0. Data rows are read at the raw adapter position, so they match list entries only
     * while this stays 0.
     */
    public int headerCount = 0;
    /**
     * One footer row by default. With 4 records, getItemCount is 5.
     */
    public int footerCount=1;
    public Context context;
    public AppPreferences appConfig;
    /**
     * Looks up every row view once when the holder is created, including the divider used to mark
     * the last record.
     */
    public static class UnlockRecordViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView nickname;
        public ImageView sex;
        public ImageView attribute;
        public ImageView sexOrientation;
        public TextView location;
        public TextView time;
        public View divider;
        public UnlockRecordViewHolder(View itemView) {
            super(itemView);
            avatar=itemView.findViewById(R.id.avatar_image_view);
            nickname=itemView.findViewById(R.id.nickname_text);
            sex=itemView.findViewById(R.id.sex_image);
            attribute=itemView.findViewById(R.id.attribute_image);
            sexOrientation=itemView.findViewById(R.id.sex_orientation_image);
            location=itemView.findViewById(R.id.location_text);
            time=itemView.findViewById(R.id.time_text);
            divider=itemView.findViewById(R.id.divider);
        }
    }
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public FooterViewHolder(View itemView) {
            super(itemView);
            text=itemView.findViewById(R.id.loading_text);
        }
    }
    /**
     * Creates the inflater from the given context once. The context is also kept for icon lookups
     * and date localizing.
     */
    public UnlockRecordAdapter(Context context,@NonNull List<QueryToyUnLockingRecordsModel.DataBean.ListBean> dataList, AppPreferences appConfig) {
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.context=context;
        this.appConfig=appConfig;
    }
    // 1: header, 2: data item, 3: footer
    @Override
    public int getItemViewType(int position) {
        // The header check runs before the footer check. With no header and 2 records, positions 0
        // and 1 return 2 and position 2 returns 3.
        if (isHeader(position)) {
            return 1;
        }
        if (isFooter(position)) {
            return 3;
        }
        return 2;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder instanceof UnlockRecordViewHolder){
            // Visibility is set both ways because recycled holders keep their last state. With 4
            // records only position 3 shows the divider; position 4 is the footer holder and never
            // reaches this branch.
            if (position == dataList.size() - 1) {
                ((UnlockRecordViewHolder)viewHolder).divider.setVisibility(View.VISIBLE);
            }else{
                ((UnlockRecordViewHolder)viewHolder).divider.setVisibility(View.GONE);
            }
            // Only the avatar load is inside the try; the text and icon fields after it are set
            // outside the guard.
            QueryToyUnLockingRecordsModel.DataBean.ListBean bean=dataList.get(position);
            try {
                // The URL is the configured image base followed by the record's avatar path. A
                // failure is only logged, and binding continues.
                ImageLoader.loadImageNoClick(context,appConfig.getHttpImage() + bean.getAvatar(),((UnlockRecordViewHolder)viewHolder).avatar);
            } catch (Exception e) {
                LogUtil.logError("开锁记录头像出错："+e.toString());
            }
            ((UnlockRecordViewHolder)viewHolder).nickname.setText(bean.getNickName());
            ((UnlockRecordViewHolder)viewHolder).location.setText(bean.getLocationName());
            ((UnlockRecordViewHolder)viewHolder).time.setText(CommonUtils.localizeDateUnit(context, bean.getPostTime()));
            ((UnlockRecordViewHolder)viewHolder).sex.setImageDrawable(CommonUtils.getLevelIcon(context, bean.getSex()));
            ((UnlockRecordViewHolder)viewHolder).attribute.setImageDrawable(CommonUtils.getCategoryIcon(context, bean.getAttribute()));
            ((UnlockRecordViewHolder)viewHolder).sexOrientation.setImageDrawable(CommonUtils.getBadgeIcon(context, bean.getSexOrientation()));
        }else if(viewHolder instanceof FooterViewHolder){
            ((FooterViewHolder)viewHolder).text.setText(context.getString(R.string.list_no_more));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Case 2 inflates the record row and 3 this adapter's own footer layout. Type 1 and any
        // other value return null.
        switch (viewType) {
            case 1:
                return null;
            case 2:
                return new UnlockRecordViewHolder(inflater.inflate(R.layout.recycler_view_item_unlock_record,viewGroup,false));
            case 3:
                return new FooterViewHolder(inflater.inflate(R.layout.recycler_view_footer_unlock_record,viewGroup,false));
            default:
                return null;
        }
    }

    public final int getDataCount() {
        return dataList.size();
    }
    public final boolean isFooter(int position) {
        // Every position at or past data count plus header count is footer. A footerCount of 0
        // makes this false everywhere.
        return footerCount != 0 && position >= getDataCount()+headerCount;
    }
    public final boolean isHeader(int position) {
        // False for every position while headerCount is 0.
        return headerCount != 0 && position < headerCount;
    }
    public void setFooterCount(int footerCount) {
        // Only stores the value; the caller must notify the adapter so the row count is read
        // again.
        this.footerCount = footerCount;
    }
    @Override
    public int getItemCount() {
        // With no records and the default footer this is 1, so only the footer row shows.
        return headerCount + getDataCount() + footerCount;
    }
}
