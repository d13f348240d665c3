/*
 * Lists records as rows with a user's avatar and nickname, with optional header and footer slots
 * counted around the data. getItemViewType splits positions into header, item and footer from
 * headerCount, the list size and footerCount. onCreateViewHolder turns those types into
 * RecordHolder or FooterHolder, and onBindViewHolder fills them. A tap on a row's subtitle reaches
 * the OnItemClickListener through dispatchItemClick, and only if a listener was set before that
 * row was bound. footerCount starts at 0 here, so there is no footer until setFooterCount is
 * called.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.GetInvisibleRecordModel;

import java.util.List;

import app.config.AppPreferences;
import app.util.ImageLoader;
import app.util.LogUtil;

public class InvisibleRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stays null until setOnItemClickListener is called, and rows bound while it is null get no
     * subtitle click handler until they are bound again.
     */
    public OnItemClickListener listener = null;

    //列表项目类型
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_FOOTER = 3;
    private static final int TYPE_HEADER = 1;

    public final LayoutInflater inflater;
    public final AppPreferences config;
    public List<GetInvisibleRecordModel.DataBean.ListBean> items;
    public final Context context;

    /**
     * Both counts are public and only footerCount has a setter, so header positions exist only if
     * headerCount is assigned directly.
     */
    public int headerCount = 0;
    public int footerCount = 0;

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    public InvisibleRecordAdapter(Context context, List<GetInvisibleRecordModel.DataBean.ListBean> list, AppPreferences config) {
        this.inflater = LayoutInflater.from(context);
        this.items = list;
        this.context = context;
        this.config = config;
    }

    /**
     * 判断该位置的列表项类型
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // Example: with 4 records, headerCount 0 and footerCount 1, getItemCount is 5, positions 0
        // to 3 are items and position 4 is the footer.
        if (isHeaderPosition(position))
            return TYPE_HEADER;

        if (isFooterPosition(position))
            return TYPE_FOOTER;

        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecordHolder) {

            // The adapter position is used directly as the list index, which lines up with the
            // data while headerCount is 0.
            GetInvisibleRecordModel.DataBean.ListBean item = items.get(position);

            try {
                // The avatar URL is the image base from config plus the avatar path. If the user
                // info object or a view is missing, the exception is logged and the rest of the
                // row is left as it was.
                String userId = String.valueOf(item.getInvisbleUserInfo().getUserId());
                ImageLoader.loadClickableImage(context, config.getHttpImage() + item.getInvisbleUserInfo().getAvatar(), ((RecordHolder) holder).avatar, userId);
                ((RecordHolder)holder).nicknameText.setText(item.getInvisbleUserInfo().getNickName());

                // The lambda captures this bind's position, so the listener gets the position the
                // row had when it was bound.
                if (listener != null) {
                    ((RecordHolder)holder).subtitleText.setOnClickListener(v-> dispatchItemClick(holder, position, v));
                }
            } catch (Exception e) {
                LogUtil.logError("设置头像 昵称 错误：" + e.toString());
            }
        } else if (holder instanceof FooterHolder) {
            ((FooterHolder) holder).label.setText(context.getString(2131953585));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return null;
            case TYPE_ITEM:
                return new RecordHolder(inflater.inflate(2131558864, parent, false));
            case TYPE_FOOTER:
                return new FooterHolder(inflater.inflate(2131558831, parent, false));
            default:
                return null;
        }
    }

    /**
     * 点击列表项时回调监听器
     * @param view
     * @param holder
     * @param position
     */
    private void dispatchItemClick(RecyclerView.ViewHolder holder, int position, View view) {
        // The view reported is always the holder's subtitleText; the clicked view passed in is not
        // used.
        listener.onItemClick(((RecordHolder)holder).subtitleText,position);
    }

    /**
     * 数据总数
     * @return
     */
    public final int getDataCount() {
        return items.size();
    }

    /**
     * 判断列表位置是头部还是尾部
     * @param position
     * @return
     */
    public final boolean isHeaderPosition(int position) {
        return headerCount != 0 && position < headerCount;
    }

    public final boolean isFooterPosition(int position) {
        // Every position at or past the data block counts as footer, e.g. 3 records with
        // headerCount 0 make positions 3 and up footer positions.
        return footerCount != 0 && position >= (getDataCount()+headerCount);
    }

    @Override
    public int getItemCount() {
        // Example: 0 headers + 3 records + 1 footer gives 4 rows.
        return headerCount+getDataCount()+footerCount;
    }

    //设置底部数量
    public void setFooterCount(int footerCount) {this.footerCount = footerCount;}

    /**
     * dispatchItemClick reads this field at click time, so a new listener also gets clicks from
     * rows that already had a handler attached.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class RecordHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public TextView nicknameText,subtitleText;

        public RecordHolder(View itemView) {
            super(itemView);

            avatar = itemView.findViewById(R.id.avatar);
            nicknameText = itemView.findViewById(R.id.nickname);
            subtitleText = itemView.findViewById(R.id.subtitle);
        }
    }

    public static class FooterHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public FooterHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.label_load_more);
        }
    }
}
