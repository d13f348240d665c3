/*
 * Shows the user's shop chat sessions, one row each, plus an optional footer row after the last
 * session. The footer is counted by footerCount, which drives getItemCount, isFooter and the view
 * type, so setFooterState changes all three at once; the caller must then notify the adapter.
 * Session rows mark pinned sessions through the selected state and route row, delete and pin taps
 * through dispatch, which reads the listener and position at tap time. The footer only shows the
 * no-more text.
 */
package chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppPreferences;
import app.util.LogUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.shopp.chat.GetUserSessionRecords01Model;

import java.util.List;

/**
 * 商城客服会话列表（分页）：每行一个商户会话，显示置顶状态（topFlag "1"）；没有下一页时末尾显示“没有更多”
 * （setFooterState(1)）。点击行回调 itemClickListener，删除按钮回调 deleteClickListener，置顶按钮回调 topClickListener。
 */
public class SessionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Kept by reference and read on every count and bind; must not be null.
     */
    public final List<GetUserSessionRecords01Model.DataBean.ListBean> sessions;
    public final AppPreferences session;
    /**
     * Added straight onto the session count: 0 gives no footer, 1 one footer row. A larger value
     * adds that many rows, all of which isFooter treats as footers.
     */
    public int footerCount = 0;

    public OnItemClickListener itemClickListener = null;
    public OnItemClickListener deleteClickListener = null;
    public OnItemClickListener topClickListener = null;

    public SessionAdapter(Context context, List<GetUserSessionRecords01Model.DataBean.ListBean> sessions, AppPreferences session) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.sessions = sessions;
        this.session = session;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnDeleteClickListener(OnItemClickListener listener) {
        this.deleteClickListener = listener;
    }

    public void setOnTopClickListener(OnItemClickListener listener) {
        this.topClickListener = listener;
    }

    /** 0 hides the footer, 1 shows it; the caller notifies. */
    public void setFooterState(int footerCount) {
        // Does not call notify: the caller must, or the list keeps its old row count.
        this.footerCount = footerCount;
    }

    public final boolean isFooter(int position) {
        // With 5 sessions and footerCount 1, position 5 is the footer and positions 0 to 4 are
        // sessions.
        return footerCount != 0 && position >= sessions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 3 is the footer type and 2 a session row; onCreateViewHolder checks for 3 only, so any
        // other type gets a session row.
        return isFooter(position) ? 3 : 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 3) {
            return new FooterViewHolder(inflater.inflate(R.layout.recycler_view_footer, parent, false));
        }
        return new SessionViewHolder(inflater.inflate(R.layout.item_session_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SessionViewHolder) {
            SessionViewHolder row = (SessionViewHolder) holder;
            try {
                GetUserSessionRecords01Model.DataBean.ListBean item = sessions.get(position);
                // The flag is compared as the string "1"; null or any other value counts as not
                // pinned.
                boolean pinned = "1".equals(item.getTopFlag());
                // Pinning is shown by the selected state of both the row and the pin button, so
                // their backgrounds or selectors carry the visual difference.
                row.itemView.setSelected(pinned);
                row.topButton.setSelected(pinned);
                row.name.setText(item.getMerName());
            } catch (Exception e) {
                LogUtil.logError("商城客服会话适配器 错误：" + e);
            }
            // Wired outside the try, so taps still reach the listeners even when the row could not
            // be filled.
            row.itemView.setOnClickListener(view -> dispatch(itemClickListener, view, holder));
            row.deleteButton.setOnClickListener(view -> dispatch(deleteClickListener, view, holder));
            row.topButton.setOnClickListener(view -> dispatch(topClickListener, view, holder));
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).text.setText(context.getString(R.string.list_no_more));
        }
    }

    /**
     * Reads the listener and position when the tap happens; a holder with no adapter position,
     * e.g. one being removed, is ignored.
     */
    private void dispatch(OnItemClickListener listener, View view, RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onItemClick(view, position);
        }
    }

    @Override
    public int getItemCount() {
        // The footer row is counted on top of the sessions, so positions at or past
        // sessions.size() are footers.
        return sessions.size() + footerCount;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class SessionViewHolder extends RecyclerView.ViewHolder {
        public TextView deleteButton, topButton, name;

        public SessionViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            deleteButton = itemView.findViewById(R.id.delete_text);
            topButton = itemView.findViewById(R.id.top);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.loading_text);
        }
    }
}
