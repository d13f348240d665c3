/*
 * Lists the users who voted on a topic. Each row shows the participant's avatar, nickname, country
 * flag, age and three icons chosen from numeric codes. Binding reads the nested participant object
 * and fills the row in four separate try blocks, so a failure in one group applies only that
 * group's fallback and leaves the others to run. Avatar URLs are the AppPreferences image host
 * plus the participant's relative avatar path. A divider is shown only under the last row.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.bean.network.ToyTopicDetailModel;

import java.util.List;

import app.config.AppPreferences;
import app.util.BitmapUtils;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.CommonUtils;

public class VoteUserAdapter extends RecyclerView.Adapter<VoteUserAdapter.VoteUserViewHolder> {
    public final LayoutInflater inflater;
    /**
     * Held by reference; getItemCount and the last-row check both read its current size.
     */
    public final List<ToyTopicDetailModel.DataBean.ToyTopicVoteUsersBean> voteUsers;
    public final AppPreferences urlProvider;
    public final Context context;

    public VoteUserAdapter(Context context, List<ToyTopicDetailModel.DataBean.ToyTopicVoteUsersBean> voteUsers, AppPreferences urlProvider) {
        this.inflater = LayoutInflater.from(context);
        this.voteUsers = voteUsers;
        this.urlProvider = urlProvider;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(VoteUserViewHolder holder, int position) {
        // The participant is not null-checked here. If it is null, each try block below throws and
        // falls back.
        ToyTopicDetailModel.DataBean.ToyTopicVoteUsersBean.VoteSmallUserBean participant = voteUsers.get(position).getVoteSmallUser();

        // Example: with 5 voters only position 4 shows the divider. Other rows are set to GONE so
        // a recycled divider does not carry over.
        if (position == voteUsers.size()-1)
            holder.dividerView.setVisibility(View.VISIBLE);
        else
            holder.dividerView.setVisibility(View.GONE);
        //头像加载
        try {
            // The user id, as a string, is passed to the loader together with the URL and the
            // view.
            String avatarUrl=urlProvider.getHttpImage() + participant.getAvatar();
            String imId=String.valueOf(participant.getUserId());
            ImageLoader.loadClickableImage(
                    context,
                    avatarUrl,
                    holder.avatarView,
                    imId
            );
            holder.nicknameView.setText(participant.getNickName());
        }catch (Exception e){
            LogUtil.logError("帖子 参与人 加载个人头像+昵称 错误："+e);
        }

        //国家国旗
        try {
            // A zero country code leaves the flag untouched. Each code is converted through its
            // decimal string to an int before lookup.
            if (participant.getCountry()!=0)
                BitmapUtils.setCollectionImage(context, Integer.parseInt(""+participant.getCountry()), holder.countryView);
        }catch (Exception e){
            // Code 86 is the fallback for any failure in the block, including a null participant.
            BitmapUtils.setCollectionImage(context, 86, holder.countryView);
        }

        //设置 性别   年龄
        try {


            // A zero sex code leaves the previous icon in place, but the age below is still
            // written.
            if (participant.getSex()!=0)
                holder.sexIcon.setImageDrawable(CommonUtils.getLevelIconOrDefault(context, Integer.parseInt(""+participant.getSex())));

            holder.ageView.setText(String.valueOf(participant.getAge()));

        }catch (Exception e){
            // On failure only the age is cleared; the sex icon keeps whatever it had.
            holder.ageView.setText("");
        }

        try {
            // Both icons share one try, so a failure in either lookup resets both to code 1, even
            // one that was just set from valid data.
            if (participant.getAttribute()!=0)
                holder.attributeIcon.setImageDrawable(CommonUtils.getCategoryIcon(context, Integer.parseInt(""+participant.getAttribute())));
            if (participant.getSexOrientation()!=0)
                holder.orientationIcon.setImageDrawable(CommonUtils.getBadgeIcon(context, Integer.parseInt(""+participant.getSexOrientation())));
        }catch (Exception e){
            holder.attributeIcon.setImageDrawable(CommonUtils.getCategoryIcon(context, 1));
            holder.orientationIcon.setImageDrawable(CommonUtils.getBadgeIcon(context, 1));
        }


    }

    @Override
    public VoteUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(2131558884, parent, false);
        return new VoteUserViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return voteUsers.size();
    }

    /**
     * Holds the row's views. The divider is a plain View that is only toggled by visibility.
     */
    public static class VoteUserViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView nicknameView;
        public TextView subtitleView;
        public ImageView countryView;
        public ImageView sexIcon;
        public TextView ageView;
        public ImageView attributeIcon;
        public ImageView orientationIcon;
        public View dividerView;

        public VoteUserViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(2131362885);
            nicknameView = (TextView) itemView.findViewById(2131363397);
            subtitleView = (TextView) itemView.findViewById(2131362030);
            countryView = (ImageView) itemView.findViewById(2131362451);
            sexIcon = (ImageView) itemView.findViewById(2131364684);
            ageView = (TextView) itemView.findViewById(2131364685);
            attributeIcon = (ImageView) itemView.findViewById(2131364681);
            orientationIcon = (ImageView) itemView.findViewById(2131364687);
            dividerView = itemView.findViewById(2131363046);
        }
    }
}
