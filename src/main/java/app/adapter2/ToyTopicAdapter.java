/*
 * Renders topic rows. Each row shows the poster's avatar and nickname, a sex-based icon, the
 * content, a time or ended label, a toy-type icon, a type icon, and up to three voter avatars with
 * a participant count. Image URLs are built by putting AppPreferences.getHttpImage in front of the
 * paths in each record. Both the item id and the view type equal the position, so each position
 * has its own view type, and a recycled holder only ever goes back to the position it was made
 * for. Row and avatar taps go to optional listeners that are wired at bind time.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.bean.network.QueryAllToyTopicsModel;

import taldedor.qiui.com.R;

import java.util.List;

import androidx.core.content.ContextCompat;
import app.config.AppPreferences;
import app.util.CommonUtils;
import app.util.ImageLoader;

public class ToyTopicAdapter extends RecyclerView.Adapter<ToyTopicAdapter.ToyTopicViewHolder> {

    public final LayoutInflater inflater;
    public final List<QueryAllToyTopicsModel.DataBean.ListBean> topics;
    /**
     * Set through setOnRowClickListener and reported with the row container.
     */
    public OnItemClickListener rowClickListener = null;
    public Context context;
    public AppPreferences userRepo;
    /**
     * Has no setter here, so it is assigned directly through the public field before binding.
     */
    public OnItemClickListener avatarClickListener = null;

    public ToyTopicAdapter(Context context, List<QueryAllToyTopicsModel.DataBean.ListBean> topics, AppPreferences userRepo) {
        this.inflater = LayoutInflater.from(context);
        this.topics = topics;
        this.context = context;
        this.userRepo = userRepo;
    }

    @Override
    public long getItemId(int position) {
        // The id follows the position, so it identifies a slot in the list rather than a
        // particular topic.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Because the view type is unique per position, onCreateViewHolder runs for each new
        // position, even though it ignores viewType and always inflates the same layout.
        return position;
    }

    @Override
    public ToyTopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_topic_toy, parent, false);
        return new ToyTopicViewHolder(view);
    }

    private void onAvatarClick(ToyTopicViewHolder holder, int position, View view) {
        avatarClickListener.onItemClick(holder.avatarView, position);
    }

    private void onRowClick(ToyTopicViewHolder holder, int position, View view) {
        rowClickListener.onItemClick(holder.container, position);
    }

    @Override
    public void onBindViewHolder(ToyTopicViewHolder holder, final int position) {
        QueryAllToyTopicsModel.DataBean.ListBean topic = topics.get(position);

        // A topic without user detail returns before any view is set or any listener is attached,
        // so the holder keeps its earlier content.
        if (topic.getUserDetail() == null) {
            return;
        }

        // The host and the avatar path are joined directly, with no separator added.
        ImageLoader.loadImageNoClick(context,
                userRepo.getHttpImage() + topic.getUserDetail().getAvatar(),
                holder.avatarView);
        holder.nicknameText.setText(topic.getUserDetail().getNickName());
        holder.genderIcon.setImageDrawable(CommonUtils.getLevelIcon(context, topic.getUserDetail().getSex()));
        holder.contentText.setText(topic.getTopicContent());

        // Status 2 shows the ended label. Any exception while localizing the post time leaves the
        // time text empty.
        try {
            if (topic.getStatus() == 2) {
                holder.timeText.setText(context.getString(R.string.text_has_ended));
            } else {
                holder.timeText.setText(CommonUtils.localizeDateUnit(context, topic.getPostTime()));
            }
        } catch (Exception e) {
            holder.timeText.setText("");
        }

        holder.toyIcon.setImageDrawable(CommonUtils.getTypeIcon(context, topic.getToyType()));

        // Type 0 gets the masked icon, and every other value gets the open-type icon.
        if (topic.getType() == 0) {
            holder.typeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_masked));
        } else {
            holder.typeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_open_type));
        }

        // 处理投票显示
        if (topic.getToyTopicVoteRecord() != null && topic.getToyTopicVoteRecord().size() > 0) {
            if (topic.getToyTopicVoteRecord().size() >= 1) {
                holder.voteAvatar1.setVisibility(View.VISIBLE);
                ImageLoader.loadImageNoClick(context,
                        userRepo.getHttpImage() + topic.getToyTopicVoteRecord().get(0).getVoteSmallUser().getAvatar(),
                        holder.voteAvatar1);
            } else {
                holder.voteAvatar1.setVisibility(View.GONE);
            }

            if (topic.getToyTopicVoteRecord().size() >= 2) {
                holder.voteAvatar2.setVisibility(View.VISIBLE);
                ImageLoader.loadImageNoClick(context,
                        userRepo.getHttpImage() + topic.getToyTopicVoteRecord().get(1).getVoteSmallUser().getAvatar(),
                        holder.voteAvatar2);
            } else {
                holder.voteAvatar2.setVisibility(View.GONE);
            }

            if (topic.getToyTopicVoteRecord().size() >= 3) {
                holder.voteAvatar3.setVisibility(View.VISIBLE);
                ImageLoader.loadImageNoClick(context,
                        userRepo.getHttpImage() + topic.getToyTopicVoteRecord().get(2).getVoteSmallUser().getAvatar(),
                        holder.voteAvatar3);
            } else {
                holder.voteAvatar3.setVisibility(View.GONE);
            }

            holder.voteCountText.setText(context.getString(R.string.text_participate) +
                    " " + topic.getToyTopicVoteRecord().size() + " " +
                    context.getString(R.string.text_ren) + " >>");
        } else {
            // A null or empty vote list hides all three avatars and prints a count of 0.
            holder.voteAvatar1.setVisibility(View.GONE);
            holder.voteAvatar2.setVisibility(View.GONE);
            holder.voteAvatar3.setVisibility(View.GONE);

            holder.voteCountText.setText(context.getString(R.string.text_participate) +
                    " 0 " + context.getString(R.string.text_ren) + " >>");
        }

        if (avatarClickListener != null) {
            // Both lambdas capture the bind-time position and report the holder's view, not the
            // view that received the tap.
            holder.avatarView.setOnClickListener(view -> onAvatarClick(holder, position, view));
        }

        if (rowClickListener != null) {
            holder.container.setOnClickListener(view -> onRowClick(holder, position, view));
        }
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    public void setOnRowClickListener(OnItemClickListener listener) {
        rowClickListener = listener;
    }

    // Item 点击监听接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    // ViewHolder 实现
    public static class ToyTopicViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView avatarView;
        public TextView timeText;
        public TextView nicknameText;
        public TextView contentText;
        public ImageView genderIcon;
        public ImageView toyIcon;
        public ImageView typeIcon;
        public ImageView voteAvatar1;
        public ImageView voteAvatar2;
        public ImageView voteAvatar3;
        public TextView voteCountText;

        public ToyTopicViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.lin_item_topic);
            avatarView = itemView.findViewById(R.id.head_icon);
            timeText = itemView.findViewById(2131362477);
            nicknameText = itemView.findViewById(R.id.nick_name);
            contentText = itemView.findViewById(R.id.topic_content);
            genderIcon = itemView.findViewById(R.id.gender);
            toyIcon = itemView.findViewById(R.id.icon_toy);
            typeIcon = itemView.findViewById(R.id.topic_type);
            voteAvatar1 = itemView.findViewById(R.id.user_1);
            voteAvatar2 = itemView.findViewById(R.id.user_2);
            voteAvatar3 = itemView.findViewById(R.id.user_3);
            voteCountText = itemView.findViewById(R.id.text_vote_people);
        }
    }
}
