/*
 * Binds a list of @-mention records into a RecyclerView: one row per record, then one footer row
 * that shows the no-more-items string. getItemViewType uses headerCount and footerCount to pick a
 * view type, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it after
 * checking its class. In each data row, every @-name found in the post text becomes a clickable
 * span that opens a personal center page. Taps on the reply area go to an optional
 * ItemClickListener, and taps on the rest of the row open the post detail screen for the record's
 * topic id.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppPreferences;
import app.util.BitmapUtils;
import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.LogUtil;
import util.NavigationUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.community.PostInfoActivity01;
import taldedor.qiui.com.bean.network.UserAtComments;

import java.util.List;

public class AtCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter keeps this reference as given, not a copy. getItemCount and every bind read its
     * current size and entries, so callers that change the list must notify the adapter.
     */
    public final List<UserAtComments.DataBean.ListBean> dataList;

    public final LayoutInflater inflater;
    public final AppPreferences appConfig;
    public final Context context;
    /**
     * Starts at 0. onBindViewHolder indexes dataList with the raw adapter position, so data rows
     * match list entries only while this stays 0.
     */
    public int headerCount = 0;
    /**
     * Number of footer rows placed after the data, 1 by default. With 3 records and the default,
     * getItemCount is 0 + 3 + 1 = 4, and position 3 is the footer.
     */
    public int footerCount=1;
    /**
     * Looks up every view of one data row once, when onCreateViewHolder inflates the item layout,
     * so later binds don't repeat findViewById.
     */
    public static class AtCommentViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView avatar;
        public ImageView country;
        public LinearLayout replyContainer;
        public TextView nickname;
        public ImageView sex;
        public ImageView attribute;
        public ImageView sexOrientation;

        public TextView content;

        public AtCommentViewHolder(View itemView) {
            super(itemView);
            container=itemView.findViewById(R.id.container_linear_layout);
            avatar=itemView.findViewById(R.id.avatar_image_view);
            nickname=itemView.findViewById(R.id.nickname_text);
            content=itemView.findViewById(R.id.content_text);
            country=itemView.findViewById(R.id.country_image_view);
            replyContainer=itemView.findViewById(R.id.reply_container_linear_layout);

            sex=itemView.findViewById(R.id.sex_image_view);
            attribute=itemView.findViewById(R.id.attribute_image_view);
            sexOrientation=itemView.findViewById(R.id.sex_orientation_image_view);
        }
    }
    /**
     * Holder for the footer row; its only bound view is this text, which gets the no-more-items
     * string.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public FooterViewHolder(View itemView) {
            super(itemView);
            text=itemView.findViewById(R.id.loading_text);
        }
    }
    /**
     * Receives the reply container view of the tapped row and the adapter position captured when
     * that row was bound.
     */
    public interface ItemClickListener {
        void onItemClick(View itemView, int position);
    }
    /**
     * Only rows bound after this call are affected, because onBindViewHolder attaches the reply
     * click handler only when listener is non-null at bind time.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
    public ItemClickListener listener = null;


    /**
     * Builds the inflater from the given context once. The same context is used later for image
     * loading, icon lookups and starting activities.
     */
    public AtCommentAdapter(Context context,@NonNull List<UserAtComments.DataBean.ListBean> dataList, AppPreferences appConfig) {
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.appConfig=appConfig;
        this.context=context;
    }
    // 1: header, 2: data item, 3: footer
    @Override
    public int getItemViewType(int position) {
        // The header check runs first, so with headers on, low positions never reach the footer or
        // data cases. Example with no header, 2 records and one footer: positions 0 and 1 return
        // 2, and position 2 returns 3.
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
        // Rows are told apart by holder class, not by view type; a footer holder skips all data
        // binding.
        if (viewHolder instanceof AtCommentViewHolder) {
            UserAtComments.DataBean.ListBean bean=dataList.get(position);
            // An avatar failure is only logged. The catch does not reset the image, and binding
            // goes on with the nickname and icons.
            try {
                ImageLoader.loadImageNoClick(context,appConfig.getHttpImage() + bean.getTopicUser().getAvatar(),((AtCommentViewHolder) viewHolder).avatar);
            } catch (Exception e) {
                LogUtil.logError("@我头像出错："+e.toString());
            }
            ((AtCommentViewHolder) viewHolder).nickname.setText(bean.getTopicUser().getNickName());
            BitmapUtils.setCollectionImage(context,bean.getTopicUser().getCountry(),((AtCommentViewHolder) viewHolder).country);
            ((AtCommentViewHolder)viewHolder).sex.setImageDrawable(CommonUtils.getLevelIcon(context,bean.getTopicUser().getSex()));
            ((AtCommentViewHolder)viewHolder).attribute.setImageDrawable(CommonUtils.getCategoryIcon(context,bean.getTopicUser().getAttribute()));
            ((AtCommentViewHolder)viewHolder).sexOrientation.setImageDrawable(CommonUtils.getBadgeIcon(context,bean.getTopicUser().getSexOrientation()));
            // The post text is read once and used twice: as the text that carries the spans, and
            // as the text searched for each @-name.
            String content = bean.getTopicDetail().getTopicContent();
            // A null or empty at-user list takes the plain-text branch, so such rows get no
            // movement method and no spans.
            if(bean.getTopicAtUsers()!=null && bean.getTopicAtUsers().size()>0){
                //设置文字可以链接
                ((AtCommentViewHolder)viewHolder).content.setMovementMethod(LinkMovementMethod.getInstance());
                // Spans are added to this copy, which is set on the TextView only after every
                // at-user has been handled.
                SpannableString spannableString = new SpannableString(content);
                for (int i = 0; i < bean.getTopicAtUsers().size(); i++) {
                    // At-user i is matched to the first place its @-name occurs in the text.
                    String nickname="@"+ bean.getTopicAtUsers().get(i).getNickname();
                    // The span position comes from where the name was found; absent names are skipped.
                    int start = content.indexOf(nickname);
                    if(start >= 0){
                        // The anonymous class needs a final copy of i. The tap looks the user up
                        // again by this index and only sends the id, as a string, to
                        // NavigationUtil.
                        int atIndex = i;
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                String uid=String.valueOf(bean.getTopicAtUsers().get(atIndex).getAtUserId());
                                NavigationUtil.openPersonalCenter(context,uid);
                            }
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                // super applies the default link styling first. The two calls
                                // after it then set a fixed color and remove the underline.
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor("#ff3c2a"));   //设置文字颜色
                                ds.setUnderlineText(false);      //去掉下划线
                            }
                        };
                        // The span covers nickname.length() characters, starting at the found
                        // index. For example, a start of 5 with "@amy" (4 characters) spans 5 to 9.
                        spannableString.setSpan(clickableSpan, start, start + nickname.length(), 0);
                    }
                }
                ((AtCommentViewHolder)viewHolder).content.setText(spannableString);
            }else{
                ((AtCommentViewHolder)viewHolder).content.setText(content);
            }
            // Both lambdas capture the position given to this bind call, so they act on that
            // position until the row is bound again.
            if(listener!=null){
                ((AtCommentViewHolder)viewHolder).replyContainer.setOnClickListener(v->{
                    notifyListener(viewHolder,position,v);
                });
            }
            ((AtCommentViewHolder)viewHolder).container.setOnClickListener(v->{
                openPostInfo(position,v);
            });
        } else if (viewHolder instanceof FooterViewHolder) {
            ((FooterViewHolder)viewHolder).text.setText(context.getString(R.string.list_no_more));
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Cases match getItemViewType: 2 inflates the @-comment row and 3 the shared footer
        // layout. Type 1 and any other value return null.
        switch (viewType) {
            case 1:
                return null;
            case 2:
                return new AtCommentViewHolder(inflater.inflate(R.layout.recycler_view_item_at_comment,viewGroup,false));
            case 3:
                return new FooterViewHolder(inflater.inflate(R.layout.recycler_view_footer,viewGroup,false));
            default:
                return null;
        }
    }
    @Override
    public int getItemCount() {
        // With an empty list and the default footer this is 1, so only the footer row shows.
        return headerCount + getDataCount() + footerCount;
    }
    /**
     * Starts the post detail activity and passes the record's topic id as a string under the key
     * "uid".
     */
    private void openPostInfo(int position,View v) {//页面跳转
        Intent intent = new Intent(context, PostInfoActivity01.class);
        intent.putExtra("uid", String.valueOf(dataList.get(position).getTopicId()));
        context.startActivity(intent);
    }
    private void notifyListener(@NonNull RecyclerView.ViewHolder viewHolder, int position, View v) {
        // Hands the listener the reply container rather than the clicked view, together with the
        // position captured at bind time.
        listener.onItemClick(((AtCommentViewHolder)viewHolder).replyContainer,position);
    }
    public final int getDataCount() {
        return dataList.size();
    }
    public final boolean isHeader(int position) {
        // False for every position while headerCount is 0.
        return headerCount != 0 && position < headerCount;
    }
    public final boolean isFooter(int position) {
        // Every position at or past header count plus data count is footer. With 3 records and no
        // header, that is positions 3 and up. A footerCount of 0 makes this false everywhere.
        return footerCount != 0 && position >= getDataCount()+headerCount;
    }

    /**
     * Only stores the value; the caller must notify the adapter so the row count is read again.
     */
    public void setFooterCount(int footerCount) {
        this.footerCount = footerCount;
    }
}
