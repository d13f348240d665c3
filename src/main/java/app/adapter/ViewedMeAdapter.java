/*
 * Shows a list of visitors followed by a footer row, and fills each visitor row in one of two ways
 * depending on whether the record carries a user object. When getSmallUser() is null, the avatar
 * is cleared, the nickname hidden and the action button shown, and the summary text, the red
 * number and the button style are chosen from the last two digits of the record's user ID.
 * Otherwise the avatar, nickname, getComeTimes() and a relative visit time are shown and the
 * button is hidden. Every action button opens OpenVipActivity. footerCount starts at 1, so the
 * footer row is there until setFooterCount(0).
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.vip.OpenVipActivity;
import taldedor.qiui.com.bean.network.vip.QueryAllFromRecordsModel;

import java.util.List;

import app.config.AppPreferences;
import app.util.ImageLoader;
import app.util.LogUtil;

public class ViewedMeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //上下文
    public final Context context;
    //列表项目类型
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_FOOTER = 3;
    private static final int TYPE_HEADER = 1;
    //视图布局填充对象
    public final LayoutInflater inflater;
    //配置信息
    public final AppPreferences config;
    //列表项目集合
    public List<QueryAllFromRecordsModel.DataBean.ListBean> items;
    //头部
    public int headerCount = 0;
    //尾部数量
    public int footerCount = 1;

    public ViewedMeAdapter(Context context, List<QueryAllFromRecordsModel.DataBean.ListBean> items, AppPreferences config) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.items = items;
        this.config = config;
    }

    /**
     * 判断该位置的列表项类型
     * @param position 列表项目位置
     * @return 返回项目类型
     */
    @Override
    public int getItemViewType(int position) {
        // Example: with 10 records, headerCount 0 and footerCount 1, positions 0 to 9 are items
        // and position 10 is the footer.
        if (isHeaderPosition(position))
            return TYPE_HEADER;

        if (isFooterPosition(position))
            return TYPE_FOOTER;

        return TYPE_ITEM;
    }

    /**
     * 绑定数据
     * @param holder 视图部件
     * @param position 项目对应位置
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewerHolder) {

            // The adapter position indexes the list directly, which lines up with the data while
            // headerCount is 0.
            QueryAllFromRecordsModel.DataBean.ListBean item = items.get(position);

            try {
                //匿名访问状态
                if (item.getSmallUser() == null) {
                    ((ViewerHolder) holder).avatar.setImageDrawable(null);
                    ((ViewerHolder) holder).avatar.setOnClickListener(null);
                    // In this branch the last digit becomes the number shown in red, and the
                    // second-to-last digit selects the switch branch below.
                    int userIdLastBit;
                    int userIdLastTwoBit;

                    // Examples: ID 37 gives last digit 7 and second-to-last digit 3, which selects
                    // the 3/9/8 branch. ID 5 is padded to "50", giving last digit 0 (raised to 1)
                    // and second-to-last digit 5. ID 105 gives 5 and 0 (raised to 1).
                    try {
                        //利用用户ID尾部数字判断展示样式类型
                        String userId = String.valueOf(item.getUserId());
                        //注意：有些用户ID只有一位数字（没有加0） 这里就加0
                        if(userId.length() < 2)userId += "0";
                        //用户ID尾部数字
                        userIdLastBit = Integer.parseInt(userId.substring(userId.length() - 1));
                        //用户ID倒数第二位数字
                        userIdLastTwoBit = Integer.parseInt(userId.substring(userId.length() - 2, userId.length() - 1));

                        //针对数字=0 这里转换为1
                        if (userIdLastBit == 0) userIdLastBit = 1;
                        // A zero in either digit is raised to 1, so the red number is never 0 and
                        // a second-to-last 0 is handled by the 7/5/1 branch.
                        if(userIdLastTwoBit == 0)userIdLastTwoBit = 1;

                    } catch (Exception e) {
                        // Any character that is not a digit in the last two places, such as a
                        // minus sign, makes parseInt throw and leads here.
                        LogUtil.logError("谁看过我 截取字符串字符 错误："+e);

                        //模拟userID尾部数字
                        userIdLastBit = (int) (1 + (Math.random() * ((20 - 1) + 1)));
                        // Math.random() is in [0,1), so the last digit becomes 1 to 20 and the
                        // second-to-last becomes 1 to 3, reaching all three branches. These values
                        // are drawn again on each bind, so the same row can change between binds.
                        userIdLastTwoBit = (int) (1 + (Math.random() * 3));
                    }

                    // Digits 1, 5 and 7, then 3, 8 and 9, then 0, 2, 4 and 6 share a branch. All
                    // three branches set the same timeText, built around the last digit.
                    switch (userIdLastTwoBit) {
                        case 7:
                        case 5:
                        case 1:
                            ((ViewerHolder) holder).visitSummaryText.setText(Html.fromHtml("TA" + context.getString(2131952697) + "<font color='red'>"+userIdLastBit +"</font>" + context.getString(2131952535)));
                            ((ViewerHolder) holder).timeText.setText(Html.fromHtml(context.getString(2131952876)+context.getString(2131952697)+"<font color='red'>"+userIdLastBit+"</font>"+context.getString(2131952535)));
                            ((ViewerHolder) holder).actionButton.setText(context.getString(2131952534));
                            ((ViewerHolder) holder).actionButton.setTextColor(context.getResources().getColor(2131101091));
                            ((ViewerHolder) holder).actionButton.setBackgroundResource(2131231066);
                            break;
                        // Unlike the other two branches, the red part of the summary here is a
                        // string resource rather than the last digit.
                        case 3:
                        case 9:
                        case 8:
                            ((ViewerHolder) holder).visitSummaryText.setText(Html.fromHtml("TA" + context.getString(2131952880) + "<font color='red'>" + context.getString(2131952956) + "</font>" + context.getString(2131952535)));
                            ((ViewerHolder) holder).timeText.setText(Html.fromHtml(context.getString(2131952876)+context.getString(2131952697)+"<font color='red'>"+userIdLastBit+"</font>"+context.getString(2131952535)));
                            ((ViewerHolder) holder).actionButton.setText(context.getString(2131952881));
                            ((ViewerHolder) holder).actionButton.setTextColor(context.getResources().getColor(2131099799));
                            ((ViewerHolder) holder).actionButton.setBackgroundResource(2131231067);
                            break;
                        // The summary here puts the last digit first and then adds a second red
                        // string resource. The button text differs from the 3/9/8 branch, but it
                        // uses the same colour and background.
                        case 0:
                        case 2:
                        case 4:
                        case 6:
                            ((ViewerHolder) holder).visitSummaryText.setText(Html.fromHtml("TA<font color='red'>"+userIdLastBit +"</font>" + context.getString(2131952535) + context.getString(2131952877)+ "<font color='red'>" + context.getString(2131952878) + "</font>" + context.getString(2131952879)));
                            ((ViewerHolder) holder).timeText.setText(Html.fromHtml(context.getString(2131952876)+context.getString(2131952697)+"<font color='red'>"+userIdLastBit+"</font>"+context.getString(2131952535)));
                            ((ViewerHolder) holder).actionButton.setText(context.getString(2131952957));
                            ((ViewerHolder) holder).actionButton.setTextColor(context.getResources().getColor(2131099799));
                            ((ViewerHolder) holder).actionButton.setBackgroundResource(2131231067);
                            break;
                        default:
                            break;
                    }
                } else {
                    // The avatar and nickname are set in their own try block, so a failure there
                    // does not stop the summary and time text below.
                    try {
                        String userId = String.valueOf(item.getUserId());
                        ImageLoader.loadClickableImage(context, config.getHttpImage() + item.getSmallUser().getAvatar(), ((ViewerHolder) holder).avatar, userId);
                        ((ViewerHolder) holder).nicknameText.setText(item.getSmallUser().getNickName());
                    } catch (Exception e) {
                        LogUtil.logError("谁看过我 会员信息设置 错误：" + e);
                    }

                    try {
                        //用户昵称访问时间summary
                        String timeSummary = "24" + context.getString(2131953782);
                        // The fallback label is "24" plus a string resource, and it is kept if the
                        // call throws or returns null. getRelativeTimeSpanString(long) reads
                        // getCreateTime() as epoch milliseconds and measures from the current
                        // time.
                        try {
                            CharSequence timeTag = DateUtils.getRelativeTimeSpanString(item.getCreateTime());

                            if (timeTag != null) {
                                timeSummary = timeTag.toString();
                            }
                        } catch (Exception e) {
                            LogUtil.logError("谁看过我 会员信息设置 时间转换 错误：" + e);
                        }

                        ((ViewerHolder) holder).visitSummaryText.setText(Html.fromHtml("TA" + context.getString(2131952697) + "<font color='red'>" + item.getComeTimes() + "</font>"+ context.getString(2131952535)));
                        ((ViewerHolder) holder).timeText.setText(Html.fromHtml(context.getString(2131952537)+ "<font color='red'>" + timeSummary + "</font> " + context.getString(2131952908)+context.getString(2131952697)+"<font color='red'>" + item.getComeTimes() + "</font>" + context.getString(2131952535)));
                        ((ViewerHolder) holder).actionButton.setText(context.getString(2131952534));
                        ((ViewerHolder) holder).actionButton.setTextColor(context.getResources().getColor(2131101091));
                        ((ViewerHolder) holder).actionButton.setBackgroundResource(2131231066);
                    } catch (Exception e) {
                        LogUtil.logError("谁看过我 来访信息设置 错误：" + e);
                    }
                }

                ((ViewerHolder) holder).nicknameText.setVisibility(item.getSmallUser() == null ? View.GONE : View.VISIBLE);
                ((ViewerHolder) holder).actionButton.setVisibility(item.getSmallUser() == null ? View.VISIBLE : View.GONE);
            } catch (Exception e) {
                // This catch also covers the two visibility calls. The action button listener is
                // set after it, so the button still opens the VIP screen when binding fails
                // partway.
                LogUtil.logError("遇见了谁 设置信息错误："+e);
            }

            ((ViewerHolder) holder).actionButton.setOnClickListener(this::openVip);
        } else if (holder instanceof FooterHolder) {
            ((FooterHolder) holder).label.setText(context.getString(2131953585));
        }
    }

    /**
     * 打开开通VIP页面
     * @param view 传进来的控件
     */
    private void openVip(View view) {

        // The intent carries no extras, and the clicked view is not used.
        Intent intent = new Intent(context, OpenVipActivity.class);
        context.startActivity(intent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return null;
            case TYPE_ITEM:
                return new ViewerHolder(inflater.inflate(2131558872, parent, false));
            case TYPE_FOOTER:
                return new FooterHolder(inflater.inflate(2131558831, parent, false));
            default:
                return null;
        }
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
        return footerCount != 0 && position >= (getDataCount()+headerCount);
    }

    @Override
    public int getItemCount() {
        // Because footerCount starts at 1, an empty list still reports one row (0 + 0 + 1), which
        // is the footer.
        return headerCount+getDataCount()+footerCount;
    }

    //设置底部数量
    public void setFooterCount(int footerCount) {this.footerCount = footerCount;}


    public static class ViewerHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public TextView nicknameText, visitSummaryText, timeText, actionButton, extraText;

        public ViewerHolder(View itemView) {
            super(itemView);

            avatar = itemView.findViewById(R.id.avatar);
            nicknameText = itemView.findViewById(2131364340);
            visitSummaryText = itemView.findViewById(R.id.visit_info);
            timeText = itemView.findViewById(R.id.time);
            actionButton = itemView.findViewById(R.id.action);
            extraText = itemView.findViewById(R.id.tips);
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
