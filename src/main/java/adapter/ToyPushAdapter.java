/*
 * Shows toy push messages as rows, followed by one footer row with a tip text. For each message,
 * onBindViewHolder first fills the sender's avatar, name and flag, then switches on the push code
 * to set the content text. For request codes it checks whether the session user sent the message
 * and what the status is, then picks the pending, accept/reject or finished layout through the
 * show helpers. Notification codes only set a text and reveal the action view. Up to four optional
 * listeners, set before rows are bound, get clicks on accept, reject, action and status, along
 * with the holder's adapter position at click time.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AppPreferences;
import app.util.BitmapUtils;
import app.util.ImageLoader;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.GetReceiveToysSocketMessage;

import java.util.List;

public class ToyPushAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final LayoutInflater inflater;
    /**
     * The four listener fields stay null until their setters run. Rows bound while a field is null
     * get no handler on that view.
     */
    public OnItemClickListener primaryClickListener = null;// 第一个点击监听-同意
    public OnItemClickListener tertiaryClickListener = null; //第三个点击监听-查看
    public OnItemClickListener secondaryClickListener = null;// 第二个点击监听-拒绝
    public OnItemClickListener quaternaryClickListener = null;// 第四个点击监听-等待状态

    /**
     * The caller's own list is kept, not a copy. The caller changes it and notifies the adapter
     * for the rows to update.
     */
    public final List<GetReceiveToysSocketMessage.DataBean.ListBean.ToySocketDetailsBean> messages;
    public final Context context;
    /**
     * Provides the avatar URL prefix and the uid compared with each sender's ID to tell whether
     * the user is the sender or the receiver of a request.
     */
    public final AppPreferences userSession;
    /**
     * Inserted between string resources in the receiver-side texts for the control, video,
     * relationship, label and screen requests.
     */
    public final String toyName;
    public int headerCount = 0;//头部View个数
    /**
     * One footer row by default; it shows the bottom tip text.
     */
    public int footerCount = 1; //底部View个数

    // 获取数据条数

    public final int getDataCount() {
        return messages.size();
    }

    //获取总的item数量

    @Override
    public int getItemCount() {
        // With 5 messages and the default counts, the list has 6 rows, and the footer sits at
        // position 5.
        return headerCount + getDataCount() + footerCount;
    }

    //判断当前位置是否属于底部View
    public final boolean isFooterPosition(int position) {
        // Every position from headerCount plus the message count upward is footer. This is always
        // false when footerCount is 0.
        return footerCount != 0 && position >= (headerCount + getDataCount());
    }

    //判断当前位置是否属于头部View
    public final boolean isHeaderPosition(int position) {
        return headerCount != 0 && position < headerCount;
    }


    public ToyPushAdapter(Context context, List<GetReceiveToysSocketMessage.DataBean.ListBean.ToySocketDetailsBean> messages, AppPreferences userSession, String toyName) {
        inflater = LayoutInflater.from(context);
        this.messages = messages;
        this.context = context;
        this.userSession = userSession;
        this.toyName = toyName;
    }

    @Override
    public int getItemViewType(int pos) {
        // The header is tested before the footer. Positions that are neither are message rows of
        // type 2.
        if (isHeaderPosition(pos))
            return 1;
        if (isFooterPosition(pos))
            return 3;
        return 2;
    }

    /**
     * Accept, reject and status are hidden at the start of each bind. The action view keeps
     * whatever visibility it was last given, and each branch below sets only the views it names.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MessageViewHolder) {
            // The position indexes messages directly, which matches while no header row comes
            // before them.
            GetReceiveToysSocketMessage.DataBean.ListBean.ToySocketDetailsBean toyPushBean = messages.get(position);

            // Avatar, name and flag come from the sender and are cleared when the message has none.
            if (toyPushBean.getSendUser() != null) {
                // The avatar URL is the session image prefix joined to the sender's avatar path.
                String image = userSession.getHttpImage() + toyPushBean.getSendUser().getAvatar();
                ImageLoader.loadImageNoClick(context, image, ((MessageViewHolder) holder).avatarView);
                ((MessageViewHolder) holder).nameView.setText(toyPushBean.getSendUser().getNickName());
                BitmapUtils.setCollectionImage(context, toyPushBean.getSendUser().getCountry(), ((MessageViewHolder) holder).countryView);
            } else {
                ((MessageViewHolder) holder).avatarView.setImageDrawable(null);
                ((MessageViewHolder) holder).nameView.setText(null);
                ((MessageViewHolder) holder).countryView.setImageDrawable(null);
            }

            ((MessageViewHolder) holder).acceptView.setVisibility(View.GONE);
            ((MessageViewHolder) holder).rejectView.setVisibility(View.GONE);
            ((MessageViewHolder) holder).statusView.setVisibility(View.GONE);

            // Java compares String switch labels with equals. A null push code throws
            // NullPointerException here. A code with no case leaves the content text the recycled
            // row last had.
            switch (toyPushBean.getPushCode()) {
                case "toy_push_100018"://玩具生命示警
                // Falls through with 100018, so both codes get the same text and the action view.
                case "toy_push_100029":
                    ((MessageViewHolder) holder).contentView.setText(context.getString(R.string.toy_lifei));
                    // 显示查看
                    ((MessageViewHolder) holder).actionView.setVisibility(View.VISIBLE);
                    break;
                case "app_push_100019"://玩具连接提示
                    ((MessageViewHolder) holder).contentView.setText(context.getString(R.string.toy_connect));
                    // 显示查看
                    ((MessageViewHolder) holder).actionView.setVisibility(View.VISIBLE);
                    break;
                case "toy_push_100001"://可视化面板锁
                    ((MessageViewHolder) holder).contentView.setText(context.getString(R.string.lock_no_buy_msg));
                    // 显示查看
                    ((MessageViewHolder) holder).actionView.setVisibility(View.VISIBLE);
                    break;
                case "toy_push_100002"://隐密模式
                    ((MessageViewHolder) holder).contentView.setText(context.getString(R.string.lock_hidden_no_buy_msg));
                    // 显示查看
                    ((MessageViewHolder) holder).actionView.setVisibility(View.VISIBLE);
                    break;
                case "toy_push_100003"://申请控制玩具
                // The older and newer control-request codes share this branch through
                // fall-through.
                case "toy_push_100032"://新-申请控制玩具
                    // The sender's ID is turned into a string and compared by value with the
                    // session uid. A match means the user made the request and sees the waiting
                    // text with the pending layout. Otherwise the user is the receiver and gets a
                    // text built from the sender's nickname and toyName.
                    if (String.valueOf(toyPushBean.getSendUser().getUserId()).equals(userSession.getUid())) {
                        ((MessageViewHolder) holder).contentView.setText(context.getString(R.string.apply_control_s) + "," + context.getString(R.string.wait_for_main));
                        // 显示等待状态
                        showPendingStatus((MessageViewHolder) holder);
                    } else {
                        // 主端提示信息
                        ((MessageViewHolder) holder).contentView.setText(toyPushBean.getSendUser().getNickName() + context.getString(R.string.apply_control_m) + toyName + context.getString(R.string.apply_control_e));
                        // The receiver sees accept and reject only while status is 0 or 1. Any
                        // other status leaves the buttons hidden.
                        if (toyPushBean.getStatus() == 0 || toyPushBean.getStatus() == 1) {
                            showAcceptRejectButtons((MessageViewHolder) holder);
                        }
                    }
                    // This runs after both branches, so status 2 or -2 overrides pending or
                    // accept/reject. For example, a sender's request with status 2 first shows
                    // pending, then ends with status hidden and action visible.
                    if (toyPushBean.getStatus() == 2 || toyPushBean.getStatus() == -2) {
                        showFinishedStatus((MessageViewHolder) holder);
                    }
                    break;
                case "toy_push_100004"://申请下载课程
                case "toy_push_100034"://新-申请下载课程
                    // Same sender/receiver split as the control request, using the download texts.
                    // In the receiver's text, the sender's nickname sits between two string
                    // resources.
                    if (String.valueOf(toyPushBean.getSendUser().getUserId()).equals(userSession.getUid())) {
                        ((MessageViewHolder) holder).contentView.setText(context.getString(R.string.apply_download_s) + "," + context.getString(R.string.wait_for_main));
                        // 显示等待状态
                        showPendingStatus((MessageViewHolder) holder);
                    } else {
                        ((MessageViewHolder) holder).contentView.setText(context.getString(R.string.apply_download_m) + toyPushBean.getSendUser().getNickName() + context.getString(R.string.apply_download_e));
                        // For a receiver, status 1 gives accept and reject. Status 2 skips them
                        // here, and the check below then shows the action view.
                        if (toyPushBean.getStatus() == 0 || toyPushBean.getStatus() == 1) {
                            showAcceptRejectButtons((MessageViewHolder) holder);
                        }
                    }
                    if (toyPushBean.getStatus() == 2 || toyPushBean.getStatus() == -2) {
                        showFinishedStatus((MessageViewHolder) holder);
                    }
                    break;
                case "toy_push_100005"://申请链接玩具
                    // The link request uses fixed texts on both sides, without the nickname or
                    // toyName.
                    if (String.valueOf(toyPushBean.getSendUser().getUserId()).equals(userSession.getUid())) {
                        ((MessageViewHolder) holder).contentView.setText(context.getString(R.string.apply_link_s));
                        // 显示等待状态
                        showPendingStatus((MessageViewHolder) holder);
                    } else {
                        // 主端提示信息
                        ((MessageViewHolder) holder).contentView.setText(context.getString(R.string.apply_link_m));
                        if (toyPushBean.getStatus() == 0 || toyPushBean.getStatus() == 1) {
                            showAcceptRejectButtons((MessageViewHolder) holder);
                        }
                    }
                    if (toyPushBean.getStatus() == 2 || toyPushBean.getStatus() == -2) {
                        showFinishedStatus((MessageViewHolder) holder);
                    }
                    break;
                // Like the other notification codes, this sets a fixed message and reveals the
                // action view. Accept, reject and status stay hidden from the reset above.
                case "toy_push_100006"://操作帮助=隐私模式限制
                    ((MessageViewHolder) holder).contentView.setText(context.getString(R.string.lock_private_no_buy_msg));
                    // 显示查看
                    ((MessageViewHolder) holder).actionView.setVisibility(View.VISIBLE);
                    break;
                case "toy_push_100010"://视频上传大于200M
                    ((MessageViewHolder) holder).contentView.setText(context.getString(R.string.video_size_no_buy_msg));
                    // 显示查看
                    ((MessageViewHolder) holder).actionView.setVisibility(View.VISIBLE);
                    break;
                case "toy_push_100011"://视频上传
                    ((MessageViewHolder) holder).contentView.setText(context.getString(R.string.video_count_no_buy_msg));
                    // 显示查看
                    ((MessageViewHolder) holder).actionView.setVisibility(View.VISIBLE);
                    break;
                case "toy_push_100012"://可视化面板
                    ((MessageViewHolder) holder).contentView.setText(context.getString(R.string.attribute_panel_no_buy_msg));
                    // 显示查看
                    ((MessageViewHolder) holder).actionView.setVisibility(View.VISIBLE);
                    break;
                case "toy_push_100013"://文件读取权限
                    ((MessageViewHolder) holder).contentView.setText(context.getString(R.string.file_read_permission_msg));
                    // 显示查看
                    ((MessageViewHolder) holder).actionView.setVisibility(View.VISIBLE);
                    break;
                case "toy_push_100014"://申请实时视频
                    // The receiver's video-request text is the sender's nickname, then
                    // real_time_video_m, then toyName, then real_time_video_e.
                    if (String.valueOf(toyPushBean.getSendUser().getUserId()).equals(userSession.getUid())) {
                        ((MessageViewHolder) holder).contentView.setText(context.getString(R.string.real_time_video_s));
                        // 显示等待状态
                        showPendingStatus((MessageViewHolder) holder);
                    } else {
                        ((MessageViewHolder) holder).contentView.setText(toyPushBean.getSendUser().getNickName() + context.getString(R.string.real_time_video_m) + toyName + context.getString(R.string.real_time_video_e));
                        if (toyPushBean.getStatus() == 0 || toyPushBean.getStatus() == 1) {
                            showAcceptRejectButtons((MessageViewHolder) holder);
                        }
                    }
                    if (toyPushBean.getStatus() == 2 || toyPushBean.getStatus() == -2) {
                        showFinishedStatus((MessageViewHolder) holder);
                    }
                    break;
                case "toy_push_100015"://实时视频
                    // The sender text uses real_time_video_e__s, and the receiver's text ends with
                    // real_time_video_m_s instead of real_time_video_e. Otherwise it matches the
                    // 100014 video request.
                    if (String.valueOf(toyPushBean.getSendUser().getUserId()).equals(userSession.getUid())) {
                        ((MessageViewHolder) holder).contentView.setText(context.getString(R.string.real_time_video_e__s));
                        // 显示等待状态
                        showPendingStatus((MessageViewHolder) holder);
                    } else {
                        ((MessageViewHolder) holder).contentView.setText(toyPushBean.getSendUser().getNickName() + context.getString(R.string.real_time_video_m) + toyName + context.getString(R.string.real_time_video_m_s));
                        if (toyPushBean.getStatus() == 0 || toyPushBean.getStatus() == 1) {
                            showAcceptRejectButtons((MessageViewHolder) holder);
                        }
                    }
                    if (toyPushBean.getStatus() == 2 || toyPushBean.getStatus() == -2) {
                        showFinishedStatus((MessageViewHolder) holder);
                    }
                    break;
                case "toy_push_100016"://用户等级限制打开玩具
                    ((MessageViewHolder) holder).contentView.setText(context.getString(R.string.open_hidden_no_buy_msg));
                    // 显示查看
                    ((MessageViewHolder) holder).actionView.setVisibility(View.VISIBLE);
                    break;
                case "toy_push_100017"://导出关系链
                    // Unlike the request codes above, the sender's side shows the finished layout
                    // at once instead of pending, whatever the status.
                    if (String.valueOf(toyPushBean.getSendUser().getUserId()).equals(userSession.getUid())) {
                        ((MessageViewHolder) holder).contentView.setText(context.getString(R.string.connect_s));
                        // 显示完成状态
                        showFinishedStatus((MessageViewHolder) holder);
                    } else {
                        ((MessageViewHolder) holder).contentView.setText(context.getString(R.string.connect_m));
                        if (toyPushBean.getStatus() == 0 || toyPushBean.getStatus() == 1) {
                            showAcceptRejectButtons((MessageViewHolder) holder);
                        }
                    }
                    // For a sender this applies the same finished layout again and changes
                    // nothing. For a receiver it replaces accept and reject.
                    if (toyPushBean.getStatus() == 2 || toyPushBean.getStatus() == -2) {
                        // 显示完成状态
                        showFinishedStatus((MessageViewHolder) holder);
                    }
                    break;
                case "toy_push_100020"://需要购买打开玩具
                    ((MessageViewHolder) holder).contentView.setText(context.getString(R.string.shutdown_no_buy_msg));
                    // 显示查看
                    ((MessageViewHolder) holder).actionView.setVisibility(View.VISIBLE);
                    break;
                case "toy_push_100021"://需要购买视频动作
                    ((MessageViewHolder) holder).contentView.setText(context.getString(R.string.action_no_buy_msg));
                    // 显示查看
                    ((MessageViewHolder) holder).actionView.setVisibility(View.VISIBLE);
                    break;
                case "toy_push_100022"://付费视频
                    ((MessageViewHolder) holder).contentView.setText(context.getString(R.string.video_no_buy_msg));
                    // 显示查看
                    ((MessageViewHolder) holder).actionView.setVisibility(View.VISIBLE);
                    break;
                case "toy_push_100023"://付费玩具
                    ((MessageViewHolder) holder).contentView.setText(context.getString(R.string.toy_no_buy_msg));
                    // 显示查看
                    ((MessageViewHolder) holder).actionView.setVisibility(View.VISIBLE);
                    break;
                case "toy_push_100025"://触发提示
                    ((MessageViewHolder) holder).contentView.setText(context.getString(R.string.trigger_msg));
                    // 显示查看
                    ((MessageViewHolder) holder).actionView.setVisibility(View.VISIBLE);
                    break;
                case "toy_push_100026"://伴侣群权限
                    ((MessageViewHolder) holder).contentView.setText(context.getString(R.string.connect_group_msg));
                    // 显示查看
                    ((MessageViewHolder) holder).actionView.setVisibility(View.VISIBLE);
                    break;
                case "toy_push_100027"://发送礼物
                    ((MessageViewHolder) holder).contentView.setText(context.getString(R.string.send_gift_msg));
                    // 显示查看
                    ((MessageViewHolder) holder).actionView.setVisibility(View.VISIBLE);
                    break;
                case "toy_push_100028"://充值
                    ((MessageViewHolder) holder).contentView.setText(context.getString(R.string.recharge_no_buy_msg));
                    // 显示查看
                    ((MessageViewHolder) holder).actionView.setVisibility(View.VISIBLE);
                    break;
                case "toy_push_100030"://申请关系伴侣
                    // The sender's side goes straight to the finished layout, as with 100017.
                    if (String.valueOf(toyPushBean.getSendUser().getUserId()).equals(userSession.getUid())) {
                        ((MessageViewHolder) holder).contentView.setText(context.getString(R.string.set_attribute_s));
                        // 显示完成状态
                        showFinishedStatus((MessageViewHolder) holder);
                    } else {
                        ((MessageViewHolder) holder).contentView.setText(toyPushBean.getSendUser().getNickName() + context.getString(R.string.set_attribute_m) + toyName + context.getString(R.string.set_attribute_e));
                        if (toyPushBean.getStatus() == 0 || toyPushBean.getStatus() == 1) {
                            showAcceptRejectButtons((MessageViewHolder) holder);
                        }
                    }
                    if (toyPushBean.getStatus() == 2 || toyPushBean.getStatus() == -2) {
                        showFinishedStatus((MessageViewHolder) holder);
                    }
                    break;
                case "toy_push_100031"://申请关系群
                    // Uses the sender text of 100017 and the receiver text resources of 100030.
                    if (String.valueOf(toyPushBean.getSendUser().getUserId()).equals(userSession.getUid())) {
                        ((MessageViewHolder) holder).contentView.setText(context.getString(R.string.connect_s));
                        // 显示完成状态
                        showFinishedStatus((MessageViewHolder) holder);
                    } else {
                        ((MessageViewHolder) holder).contentView.setText(toyPushBean.getSendUser().getNickName() + context.getString(R.string.set_attribute_m) + toyName + context.getString(R.string.set_attribute_e));
                        if (toyPushBean.getStatus() == 0 || toyPushBean.getStatus() == 1) {
                            showAcceptRejectButtons((MessageViewHolder) holder);
                        }
                    }
                    if (toyPushBean.getStatus() == 2 || toyPushBean.getStatus() == -2) {
                        showFinishedStatus((MessageViewHolder) holder);
                    }
                    break;
                case "toy_push_100033"://申请填写标签
                case "toy_push_100036":
                    // 100033 and 100036 share this branch, and the sender waits with the pending
                    // layout.
                    if (String.valueOf(toyPushBean.getSendUser().getUserId()).equals(userSession.getUid())) {
                        ((MessageViewHolder) holder).contentView.setText(context.getString(R.string.set_label_s) + "," + context.getString(R.string.wait_for_main));
                        // 显示等待状态
                        showPendingStatus((MessageViewHolder) holder);
                    } else {
                        ((MessageViewHolder) holder).contentView.setText(toyPushBean.getSendUser().getNickName() + context.getString(R.string.set_label_m) + toyName + context.getString(R.string.set_label_e));
                        if (toyPushBean.getStatus() == 0 || toyPushBean.getStatus() == 1) {
                            showAcceptRejectButtons((MessageViewHolder) holder);
                        }
                    }
                    if (toyPushBean.getStatus() == 2 || toyPushBean.getStatus() == -2) {
                        showFinishedStatus((MessageViewHolder) holder);
                    }
                    break;
                case "toy_push_100035"://申请填写标签
                case "toy_push_100037":
                    // 100035 and 100037 share this branch. It differs from the 100033 group only
                    // in the resources its texts use.
                    if (String.valueOf(toyPushBean.getSendUser().getUserId()).equals(userSession.getUid())) {
                        ((MessageViewHolder) holder).contentView.setText(context.getString(R.string.set_label_s_s) + "," + context.getString(R.string.wait_for_main));
                        // 显示等待状态
                        showPendingStatus((MessageViewHolder) holder);
                    } else {
                        ((MessageViewHolder) holder).contentView.setText(context.getString(R.string.apply_download_m) + toyPushBean.getSendUser().getNickName() + context.getString(R.string.set_label_s_e));
                        if (toyPushBean.getStatus() == 0 || toyPushBean.getStatus() == 1) {
                            showAcceptRejectButtons((MessageViewHolder) holder);
                        }
                    }
                    if (toyPushBean.getStatus() == 2 || toyPushBean.getStatus() == -2) {
                        showFinishedStatus((MessageViewHolder) holder);
                    }
                    break;
                case "toy_push_100044"://申请查看手机屏幕
                    // The sender's side shows the finished layout at once, like 100017.
                    if (String.valueOf(toyPushBean.getSendUser().getUserId()).equals(userSession.getUid())) {
                        ((MessageViewHolder) holder).contentView.setText(context.getString(R.string.bet_stime_s));
                        // 显示完成状态
                        showFinishedStatus((MessageViewHolder) holder);
                    } else {
                        ((MessageViewHolder) holder).contentView.setText(toyPushBean.getSendUser().getNickName() + context.getString(R.string.bet_stime_m) + toyName + context.getString(R.string.bet_stime_e));
                        if (toyPushBean.getStatus() == 0 || toyPushBean.getStatus() == 1) {
                            showAcceptRejectButtons((MessageViewHolder) holder);
                        }
                    }
                    if (toyPushBean.getStatus() == 2 || toyPushBean.getStatus() == -2) {
                        showFinishedStatus((MessageViewHolder) holder);
                    }
                    break;
                case "toy_push_100045"://申请勿扰模式
                    // The receiver's text reuses bet_stime_m from 100044 and ends with get_shot_e.
                    if (String.valueOf(toyPushBean.getSendUser().getUserId()).equals(userSession.getUid())) {
                        ((MessageViewHolder) holder).contentView.setText(context.getString(R.string.get_shot_s));
                        // 显示完成状态
                        showFinishedStatus((MessageViewHolder) holder);
                    } else {
                        ((MessageViewHolder) holder).contentView.setText(toyPushBean.getSendUser().getNickName() + context.getString(R.string.bet_stime_m) + toyName + context.getString(R.string.get_shot_e));
                        if (toyPushBean.getStatus() == 0 || toyPushBean.getStatus() == 1) {
                            showAcceptRejectButtons((MessageViewHolder) holder);
                        }
                    }
                    if (toyPushBean.getStatus() == 2 || toyPushBean.getStatus() == -2) {
                        showFinishedStatus((MessageViewHolder) holder);
                    }
                    break;
                case "toy_push_100046"://每日题目提醒
                    // 问题卡片-隐藏
                    setTextAndShow(((MessageViewHolder) holder).contentView, ((MessageViewHolder) holder).actionView, context.getString(R.string.question_card_card_hidden));
                    break;
                case "toy_push_100047"://今日题目超过
                    setTextAndShow(((MessageViewHolder) holder).contentView, ((MessageViewHolder) holder).actionView, context.getString(R.string.question_card_card_over));
                    break;
                case "toy_push_100048"://购买题目次数
                    setTextAndShow(((MessageViewHolder) holder).contentView, ((MessageViewHolder) holder).actionView, context.getString(R.string.question_card_card_buy));
                    break;
                case "toy_push_100049"://不允许下载
                    setTextAndShow(((MessageViewHolder) holder).contentView, ((MessageViewHolder) holder).actionView, context.getString(R.string.question_card_card_forbidden));
                    break;

            }

            // 注册第一个点击监听-同意
            if (primaryClickListener != null) {
                ((MessageViewHolder) holder).acceptView.setOnClickListener(v -> dispatchFirstClick(holder, holder.getAdapterPosition(), v));
            }
            // 注册第二个点击监听-拒绝
            if (secondaryClickListener != null) {
                ((MessageViewHolder) holder).rejectView.setOnClickListener(v -> dispatchSecondClick(holder, holder.getAdapterPosition(), v));
            }
            // 注册第三个点击监听-查看
            if (tertiaryClickListener != null) {
                ((MessageViewHolder) holder).actionView.setOnClickListener(v -> dispatchThirdClick(holder, holder.getAdapterPosition(), v));
            }
            // 注册第四个点击监听-等待状态
            if (quaternaryClickListener != null) {
                ((MessageViewHolder) holder).statusView.setOnClickListener(v -> dispatchFourthClick(holder, holder.getAdapterPosition(), v));
            }


        } else if (holder instanceof FooterViewHolder) {
            // 设置底部提示文本
            ((FooterViewHolder) holder).tipText.setText(context.getString(R.string.msg_bottom_tip));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 gets a message row and type 3 gets the footer row.
        switch (viewType) {
            case 2:
                return new MessageViewHolder(inflater.inflate(R.layout.item_toy_push, parent, false));
            case 3:
                return new FooterViewHolder(inflater.inflate(R.layout.item_msg_footer, parent, false));
        }
        return null;
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;    // 头像
        public TextView nameView;      // 用户名
        public ImageView countryView;        // 国旗
        public TextView contentView;    // 消息内容
        public TextView acceptView;     // 同意请求按钮
        public TextView rejectView;     // 拒绝请求按钮
        public TextView statusView;     // 等待状态
        public TextView actionView;     // 请求操作

        /**
         * Each child view is found once, so binding a recycled row reuses these references.
         */
        public MessageViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.userHeadImage);
            nameView = itemView.findViewById(R.id.tvUserName);
            countryView = itemView.findViewById(R.id.userCountryImage);
            contentView = itemView.findViewById(R.id.content);
            acceptView = itemView.findViewById(R.id.accept);
            rejectView = itemView.findViewById(R.id.reject);
            statusView = itemView.findViewById(R.id.status);
            actionView = itemView.findViewById(R.id.action);

        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView tipText;

        public FooterViewHolder(View itemView) {
            super(itemView);
            tipText = itemView.findViewById(R.id.tipText);
        }
    }

    /**
     * 条目点击监听
     */
    public interface OnItemClickListener {
        /**
         * position is the holder's current adapter position at the time of the click.
         */
        void onItemClick(View view, int position);
    }

    /**
     * 第一个点击事件
     */
    public void setPrimaryClickListener(OnItemClickListener listener) {
        // Only rows bound after this call get the handler, because the listeners are attached in
        // onBindViewHolder.
        this.primaryClickListener = listener;
    }

    /**
     * 第二个点击监听-拒绝
     */
    public void setSecondaryClickListener(OnItemClickListener listener) {
        this.secondaryClickListener = listener;
    }

    /**
     * 第三个点击事件
     */
    public void setTertiaryClickListener(OnItemClickListener listener) {
        this.tertiaryClickListener = listener;
    }

    /**
     * 第四个点击事件
     */
    public void setQuaternaryClickListener(OnItemClickListener listener) {
        // Attached to the status view, which is visible only in the pending layout.
        this.quaternaryClickListener = listener;
    }

    /**
     * 第一个点击监听
     */
    private void dispatchFirstClick(RecyclerView.ViewHolder holder, int position, View v) {
        // Passes the accept button the click came from. The position is read at click time, and
        // RecyclerView reports NO_POSITION (-1) for a holder that is being removed.
        primaryClickListener.onItemClick(((MessageViewHolder) holder).acceptView, position);
    }

    /**
     * 第二个点击监听
     */
    private void dispatchSecondClick(RecyclerView.ViewHolder holder, int position, View v) {
        // The listener gets the reject button, which is visible only in the accept/reject layout.
        secondaryClickListener.onItemClick(((MessageViewHolder) holder).rejectView, position);
    }

    /**
     * 第三个点击监听
     */
    private void dispatchThirdClick(RecyclerView.ViewHolder holder, int position, View v) {
        // The action view shows in the finished layout and for notification codes, so this fires
        // for both kinds of row.
        tertiaryClickListener.onItemClick(((MessageViewHolder) holder).actionView, position);
    }

    /**
     * 第四个点击监听
     */
    private void dispatchFourthClick(RecyclerView.ViewHolder holder, int position, View v) {
        // Gives the listener the status view of a pending row, with the click-time position.
        quaternaryClickListener.onItemClick(((MessageViewHolder) holder).statusView, position);
    }

    /**
     * 设置内容文本并显示查看按钮
     */
    public void setTextAndShow(TextView contentView, TextView actionView, String text) {
        // Leaves accept, reject and status as they are. onBindViewHolder sets them to gone before
        // the switch.
        contentView.setText(text);
        actionView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示接受和拒绝按钮
     */
    public void showAcceptRejectButtons(MessageViewHolder holder) {
        // Hides action and status so that only the two buttons show. It is called for receivers
        // while the status is 0 or 1.
        holder.actionView.setVisibility(View.GONE);
        holder.statusView.setVisibility(View.GONE);
        holder.acceptView.setVisibility(View.VISIBLE);
        holder.rejectView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示操作完成状态
     */
    public void showFinishedStatus(MessageViewHolder holder) {
        // Leaves only the action view visible. The request-code branches use it for status 2 or
        // -2, and some use it for the sender's side.
        holder.actionView.setVisibility(View.VISIBLE);
        holder.statusView.setVisibility(View.GONE);
        holder.acceptView.setVisibility(View.GONE);
        holder.rejectView.setVisibility(View.GONE);
    }

    /**
     * 显示操作等待状态
     */
    public void showPendingStatus(MessageViewHolder holder) {
        // Leaves only the status view visible, marking a request the sender is still waiting on.
        holder.actionView.setVisibility(View.GONE);
        holder.statusView.setVisibility(View.VISIBLE);
        holder.acceptView.setVisibility(View.GONE);
        holder.rejectView.setVisibility(View.GONE);
    }
}
