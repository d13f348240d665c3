/*
 * Lists a toy's electric shock records: one row per record, then a footer row that shows the
 * no-more-items string. Each row shows the unlock user's avatar, nickname and three icons, a
 * localized post time, an optional location, and for each of the crawl, confinement and free modes
 * a shock count and a formatted duration. getItemViewType picks the view type, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder fills it by holder class, reading dataList at
 * the raw adapter position.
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
import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.QueryToyElectricShockRecords;

import java.util.List;

public class ElectricShockRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter keeps this reference, not a copy. Callers that change it must notify the adapter
     * so counts and binds see the change.
     */
    public final List<QueryToyElectricShockRecords.DataBean.ListBean> dataList;
    public final LayoutInflater inflater;
    public final Context context;
    public final AppPreferences appConfig;
    /**
     * Starts at 0. Data rows are read at the raw adapter position, so they match list entries only
     * while this stays 0.
     */
    public int headerCount = 0;
    /**
     * One footer row by default. With 6 records, getItemCount is 7 and position 6 is the footer.
     */
    public int footerCount=1;
    /**
     * The crawl fields are bound to the climb_* layout ids, so crawl values appear in the climb
     * views. All lookups happen once, when the holder is created.
     */
    public static class ElectricShockRecordViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView nickname;
        public TextView location;
        public TextView time;

        public ImageView sex;
        public ImageView attribute;
        public ImageView sexOrientation;
        public TextView crawlElectricNumber;
        public TextView confinementElectricNumber;
        public TextView freeElectricNumber;
        public TextView crawlModeTime;
        public TextView confinementModeTime;
        public TextView freeModeTime;
        public ElectricShockRecordViewHolder(View itemView) {
            super(itemView);
            avatar=itemView.findViewById(R.id.avatar_image_view);
            nickname=itemView.findViewById(R.id.nickname_text);
            sex=itemView.findViewById(R.id.sex_image);
            attribute=itemView.findViewById(R.id.attribute_image);
            sexOrientation=itemView.findViewById(R.id.sex_orientation_image);
            location=itemView.findViewById(R.id.location_text);
            time=itemView.findViewById(R.id.time_text);
            crawlElectricNumber=itemView.findViewById(R.id.climb_number_text);
            confinementElectricNumber=itemView.findViewById(R.id.confinement_number_text);
            freeElectricNumber=itemView.findViewById(R.id.free_number_text);
            crawlModeTime=itemView.findViewById(R.id.climb_time_text);
            confinementModeTime=itemView.findViewById(R.id.confinement_time_text);
            freeModeTime=itemView.findViewById(R.id.free_time_text);
        }
    }
    /**
     * Holder for the footer row; its text is set to the no-more-items string.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public FooterViewHolder(View itemView) {
            super(itemView);
            text=itemView.findViewById(R.id.loading_text);
        }
    }
    /**
     * Creates the inflater from the given context once. The context is also kept for icon lookups,
     * date localizing and strings.
     */
    public ElectricShockRecordAdapter(Context context,@NonNull List<QueryToyElectricShockRecords.DataBean.ListBean> dataList, AppPreferences appConfig) {
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.context=context;
        this.appConfig=appConfig;
    }
    // 1: header, 2: data item, 3: footer
    @Override
    public int getItemViewType(int position) {
        // The header check runs before the footer check. With no header and 3 records, positions 0
        // to 2 return 2 and position 3 returns 3.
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
        // Rows are told apart by holder class, not by view type.
        if(viewHolder instanceof ElectricShockRecordViewHolder){
            // Durations for the three modes go through DateUtils2.formatDuration. The shock counts
            // are shown as plain numbers through String.valueOf, and the post time goes through
            // localizeDateUnit with this context.
            QueryToyElectricShockRecords.DataBean.ListBean bean=dataList.get(position);
            try {
                // The URL is the configured image base followed by the unlock user's avatar path.
                ImageLoader.loadImageNoClick(context,appConfig.getHttpImage() + bean.getUnlockUser().getAvatar(),((ElectricShockRecordViewHolder)viewHolder).avatar);
            } catch (Exception e) {
                // An avatar failure shows a centered toast and does not stop the binding; the
                // nickname and the fields after it are still set.
                ToastUtil.showToastCenter("头像数据错误");
            }
            ((ElectricShockRecordViewHolder)viewHolder).nickname.setText(bean.getUnlockUser().getNickName());
            ((ElectricShockRecordViewHolder)viewHolder).time.setText(CommonUtils.localizeDateUnit(context, bean.getPostTime()));
            // A null location clears the text the recycled row last showed. A non-null
            // location replaces it.
            if(bean.getLocationName()!=null){
                ((ElectricShockRecordViewHolder)viewHolder).location.setText(bean.getLocationName());
            }else{
                ((ElectricShockRecordViewHolder)viewHolder).location.setText("");
            }
            ((ElectricShockRecordViewHolder)viewHolder).sex.setImageDrawable(CommonUtils.getLevelIcon(context, bean.getUnlockUser().getSex()));
            ((ElectricShockRecordViewHolder)viewHolder).attribute.setImageDrawable(CommonUtils.getCategoryIcon(context, bean.getUnlockUser().getAttribute()));
            ((ElectricShockRecordViewHolder)viewHolder).sexOrientation.setImageDrawable(CommonUtils.getBadgeIcon(context, bean.getUnlockUser().getSexOrientation()));
            ((ElectricShockRecordViewHolder)viewHolder).crawlModeTime.setText(DateUtils2.formatDuration(bean.getCrawlModeTime()));
            ((ElectricShockRecordViewHolder)viewHolder).confinementModeTime.setText(DateUtils2.formatDuration(bean.getConfinementModeTime()));
            ((ElectricShockRecordViewHolder)viewHolder).freeModeTime.setText(DateUtils2.formatDuration(bean.getFreeModeTime()));
            ((ElectricShockRecordViewHolder)viewHolder).crawlElectricNumber.setText(String.valueOf(bean.getCrawlElectricNumber()));
            ((ElectricShockRecordViewHolder)viewHolder).confinementElectricNumber.setText(String.valueOf(bean.getConfinementElectricNumber()));
            ((ElectricShockRecordViewHolder)viewHolder).freeElectricNumber.setText(String.valueOf(bean.getFreeElectricNumber()));
        }else if(viewHolder instanceof FooterViewHolder){
            ((FooterViewHolder)viewHolder).text.setText(context.getString(R.string.list_no_more));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Case 2 inflates the record row and 3 the shared footer layout. Type 1 and any other
        // value return null.
        switch (viewType) {
            case 1:
                return null;
            case 2:
                return new ElectricShockRecordViewHolder(inflater.inflate(R.layout.recycler_view_item_electric_shock_record,viewGroup,false));
            case 3:
                return new FooterViewHolder(inflater.inflate(R.layout.recycler_view_footer,viewGroup,false));
            default:
                return null;
        }
    }

    /**
     * Counts only records, without header or footer rows.
     */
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
