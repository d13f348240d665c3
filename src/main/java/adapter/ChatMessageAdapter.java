/*
 * Shows the messages of one friend-application conversation as text rows, then one load-more
 * footer row. For each row the message's user id is compared with the uid stored in
 * AppPreferences. A match shows the self text view, prefixed with the stored user name; otherwise
 * the other text view is shown, prefixed with otherUserName, and the unused view is hidden. Taps
 * on the footer text go to an optional OnItemClickListener.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppPreferences;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.ApplyFriendsByUserModel;

import java.util.List;

public class ChatMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<ApplyFriendsByUserModel.DataBean.ApplyUserMessageListBean> dataList;
    public final LayoutInflater inflater;
    public AppPreferences appConfig;
    public Context context;
    /**
     * Shown before every message whose user id differs from the stored uid.
     */
    public String otherUserName;
    public int headerCount = 0;
    /**
     * One footer row by default; this class has no setter for it.
     */
    public int footerCount=1;
    public ChatMessageAdapter(Context context,@NonNull List<ApplyFriendsByUserModel.DataBean.ApplyUserMessageListBean> dataList, AppPreferences appConfig, String otherUserName) {
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.appConfig=appConfig;
        this.context=context;
        this.otherUserName=otherUserName;
    }
    // 1: header, 2: data item, 3: footer
    @Override
    public int getItemViewType(int position) {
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
        if (viewHolder instanceof MessageViewHolder) {
            // Any exception during binding, such as a null entry, shows a centered toast and skips
            // the rest of the binding, so the app doesn't crash.
            try {
                //判断是否是自己私聊消息
                if (String.valueOf(dataList.get(position).getUserId()).equals(appConfig.getUid())) {
                    // Example: user name "A" and content "hi" give "A：hi", with a full-width
                    // colon.
                    String messageHint = appConfig.getUserName() + "：" + dataList.get(position).getContent();
                    ((MessageViewHolder) viewHolder).selfMessage.setText(messageHint);
                    ((MessageViewHolder) viewHolder).selfMessage.setVisibility(View.VISIBLE);
                    ((MessageViewHolder) viewHolder).otherMessage.setVisibility(View.GONE);
                } else {
                    ((MessageViewHolder) viewHolder).selfMessage.setVisibility(View.GONE);
                    ((MessageViewHolder) viewHolder).otherMessage.setVisibility(View.VISIBLE);
                    // Both branches set the visibility of both views, so a recycled row always
                    // shows exactly one of them.
                    String messageHint = otherUserName + "：" + dataList.get(position).getContent();
                    ((MessageViewHolder) viewHolder).otherMessage.setText(messageHint);
                }
            } catch (Exception e) {
                ToastUtil.showToastCenter("聊天数据错误");
            }
        } else if (viewHolder instanceof FooterViewHolder) {
            // The click handler is attached only if a listener exists at bind time. The listener
            // gets the footer text view and the footer's position.
            if(listener!=null){
                ((FooterViewHolder)viewHolder).text.setOnClickListener(v->{
                    notifyItemClick(viewHolder,position,v);
                });
            }
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Cases match getItemViewType: 2 inflates the message row and 3 the load-more footer
        // layout. Type 1 and any other value return null.
        switch (viewType) {
            case 1:
                return null;
            case 2:
                return new MessageViewHolder(inflater.inflate(R.layout.recycler_view_item_message,viewGroup,false));
            case 3:
                return new FooterViewHolder(inflater.inflate(R.layout.recycler_view_footer_load_more,viewGroup,false));
            default:
                return null;
        }
    }
    @Override
    public int getItemCount() {
        // With no messages this is 1, so only the footer shows.
        return headerCount + getDataCount() + footerCount;
    }
    public interface OnItemClickListener{
        void onItemClick(View itemView,int position);
    }
    /**
     * Must be set before the footer is bound, or that footer's taps reach no listener.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    public OnItemClickListener listener = null;
    private void notifyItemClick(@NonNull RecyclerView.ViewHolder viewHolder, int position, View v) {
        listener.onItemClick(((FooterViewHolder)viewHolder).text,position);
    }
    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        public TextView selfMessage;
        public TextView otherMessage;
        public MessageViewHolder(View itemView) {
            super(itemView);
            selfMessage=itemView.findViewById(R.id.self_message_text);
            otherMessage=itemView.findViewById(R.id.other_message_text);
        }
    }
    //脚部视图
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public FooterViewHolder(View itemView) {
            super(itemView);
            text=itemView.findViewById(R.id.load_more_text);
        }
    }
    public final int getDataCount() { //获取数据数量
        return dataList.size();
    }
    public final boolean isHeader(int position) { //判断当前item是否是头部
        return headerCount != 0 && position < headerCount;
    }
    public final boolean isFooter(int position) { //判断当前item是否是:脚部
        // Positions from data count plus header count onward are footer. With 5 messages and no
        // header, that is position 5.
        return footerCount != 0 && position >= getDataCount()+headerCount;
    }
}
