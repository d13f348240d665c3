/*
 * Lists visit records as rows with avatar, nickname, a formatted time, a visit count and a status
 * label, followed by a footer row. Positions are split into header, item and footer from
 * headerCount, the list size and footerCount, which starts at 1. Each part of a row is filled in
 * its own try block, so a missing user object or view is logged for that part while the others
 * still fill. A tap on the status label reaches the OnItemClickListener through dispatchItemClick,
 * and only when a listener was set before the row was bound.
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
import taldedor.qiui.com.bean.network.vip.QueryAllVisitRecordModel;

import java.util.List;

import app.config.AppPreferences;
import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.LogUtil;

public class VisitRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * dispatchItemClick reads this field at click time, so replacing it affects rows that already
     * had a handler attached.
     */
    public OnItemClickListener listener = null;

    //列表项目类型
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_FOOTER = 3;
    private static final int TYPE_HEADER = 1;

    public final LayoutInflater inflater;
    public final AppPreferences config;
    /**
     * The reference is final, but the list itself is the caller's list and can still change in
     * size.
     */
    public final List<QueryAllVisitRecordModel.DataBean.ListBean> items;
    public final Context context;

    public int headerCount = 0;
    public int footerCount = 1;

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    public VisitRecordAdapter(Context context, List<QueryAllVisitRecordModel.DataBean.ListBean> items, AppPreferences config) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.items = items;
        this.config = config;
    }

    /**
     * 判断该位置的列表项类型
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position))
            return TYPE_HEADER;

        if (isFooterPosition(position))
            return TYPE_FOOTER;

        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VisitHolder) {

            // The adapter position indexes the list directly, which lines up with the data while
            // headerCount is 0.
            QueryAllVisitRecordModel.DataBean.ListBean item = items.get(position);

            //设置头像
            try {
                // The avatar URL is the config image base plus the user's avatar path. On failure
                // the image and click handler are cleared, so a recycled holder does not keep the
                // previous user's avatar.
                String sNetImageUrl = config.getHttpImage() + item.getSmallUser().getAvatar();
                String userId = String.valueOf(item.getSmallUser().getUserId());
                ImageLoader.loadClickableImage(context, sNetImageUrl, ((VisitHolder) holder).avatar, userId);
            } catch (Exception e) {
                ((VisitHolder) holder).avatar.setImageDrawable(null);
                ((VisitHolder) holder).avatar.setOnClickListener(null);
                LogUtil.logError("我看过谁适配器 加载头像错误：" + e);
            }

            ((VisitHolder) holder).nicknameText.setText("");
            ((VisitHolder) holder).timeText.setText("");
            // Both texts are emptied first, so if getSmallUser() throws they stay blank instead of
            // showing the previous row's values.
            try {
                ((VisitHolder) holder).nicknameText.setText(item.getSmallUser().getNickName());
                // The label is a string resource, a full-width colon and the user object's
                // getCreateTime() formatted by DateUtils2 with an empty second argument.
                String timeText = context.getString(2131952537)+"\uff1a"+DateUtils2.formatTimestamp(item.getSmallUser().getCreateTime(), "");
                ((VisitHolder) holder).timeText.setText(timeText);
            } catch (Exception e) {
                LogUtil.logError("我看过谁适配器 显示信息错误："+e);
            }

            try {
                // The count text is not cleared before this block, so on failure the holder keeps
                // its previous count.
                String visitTimes = String.valueOf(item.getComeTimes());
                ((VisitHolder) holder).visitCountText.setText(visitTimes);
            } catch (Exception e) {
                LogUtil.logError("我看过谁适配器 访问次数错误："+e);
            }
            try {
                // getInvisible() above 0 picks one string resource, and 0 or below picks the
                // other.
                String status = item.getInvisible() > 0 ? context.getString(2131952838) : context.getString(2131952536);
                ((VisitHolder) holder).statusText.setText(status);

                // The handler is attached only if a listener exists at bind time, and the lambda
                // captures this bind's position.
                if (listener != null) {
                    ((VisitHolder)holder).statusText.setOnClickListener(v->dispatchItemClick(holder, position, v));
                }
            } catch (Exception e) {
                LogUtil.logError("对AT隐身 显示+操作 错误：" + e);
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
                return new VisitHolder(inflater.inflate(2131558871, parent, false));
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
        // The view reported is always the holder's statusText; the clicked view passed in is not
        // used.
        listener.onItemClick(((VisitHolder)holder).statusText,position);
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
        // Every position at or past the data block is a footer position while footerCount is not
        // 0.
        return footerCount != 0 && position >= (getDataCount()+headerCount);
    }

    @Override
    public int getItemCount() {
        // Example: 0 headers + 6 records + 1 footer gives 7 rows, with the footer at position 6.
        return headerCount+getDataCount()+footerCount;
    }

    //设置底部数量
    public void setFooterCount(int footerCount) {this.footerCount = footerCount;}

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * statusText is the view with id action, and it carries both the status label and the click
     * handler.
     */
    public static class VisitHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public TextView nicknameText,timeText,visitCountText,statusText;
        public VisitHolder(View itemView) {
            super(itemView);

            avatar = itemView.findViewById(R.id.avatar);
            nicknameText = itemView.findViewById(R.id.nickname);
            timeText = itemView.findViewById(R.id.time);
            visitCountText = itemView.findViewById(R.id.visit_times);
            statusText = itemView.findViewById(R.id.action);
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
