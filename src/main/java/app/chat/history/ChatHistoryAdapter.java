/*
 * Binds a chat history list of device messages into RecyclerView rows. Each row's layout holds
 * both a current-user side and a friend side, and binding shows one of them: the side is chosen by
 * whether the item's user ID equals the session UID. The message type then picks which text views
 * appear, and the operate status picks result text, a revoke button or answer buttons. A time
 * label is shown by comparing each item's creation time with the item before it. Three click
 * listeners, set through setters, are attached to the buttons only if they are already set when a
 * row is bound.
 */
package app.chat.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.bean.Im_HuanXin.GetToyMessageListModel;
import taldedor.qiui.com.bean.network.MainListModel;

import taldedor.qiui.com.R;

import java.util.List;

import app.config.AppPreferences;
import app.util.CommonUtils;
import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.MessageResolver;

public class ChatHistoryAdapter extends RecyclerView.Adapter<ChatHistoryAdapter.HistoryViewHolder> {
    /**
     * Prefix added to most log messages from the binding steps; some messages also put the row
     * position in front of it.
     */
    public final String logTag = "设备消息 历史记录适配器 ";
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * The constructor stores the caller's list reference, so getItemCount and every bind read
     * whatever that list holds at the time.
     */
    public final List<GetToyMessageListModel.DataBean> dataList;
    /**
     * Supplies the current user's UID for the side check, the image host prefix, and the user's
     * own avatar, VIP and crown values.
     */
    public final AppPreferences session;
    /**
     * Holds the other party's avatar, user ID, VIP flag and gift rank, which are used for every
     * row not sent by the current user; if it is null, the header step throws, the error is
     * logged, and the rest of the row still binds.
     */
    public final MainListModel.DataBean.FriendInfoBean friendInfo;

    /**
     * The inflater is created once here from the given context and reused for every row.
     */
    public ChatHistoryAdapter(Context context, List<GetToyMessageListModel.DataBean> dataList, AppPreferences session, MainListModel.DataBean.FriendInfoBean friendInfo) {
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.context = context;
        this.session = session;
        this.friendInfo = friendInfo;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the same layout for every row, since the adapter does not override
        // getItemViewType and viewType is ignored; the binding step decides which half of the
        // layout is visible.
        View view = inflater.inflate(2131558834, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        // This outer try logs any exception the inner blocks do not catch, such as an index error
        // from dataList.get or a null session UID, so one bad item does not break the whole list.
        try {
            GetToyMessageListModel.DataBean item = dataList.get(position);
            // These defaults stay in place for any value not yet read if extraction fails part
            // way. With fromId left at "", the row falls to the friend side unless the session UID
            // is also empty.
            String fromId = "";
            int muteUser = 0;
            int type = 0;
            int typeId = 0;
            int operateStatus = 0;
            boolean isHardcore = false;
            String toyName = "";
            try {
                fromId = String.valueOf(item.getUserId());
                muteUser = item.getRevokeUserId();

                type = item.getType();

                // With no toy info, typeId stays 0, isHardcore stays false and toyName stays "",
                // and these defaults are then passed on to the icon and text helpers.
                if (item.getToyInfoRes() != null) {
                    typeId = item.getToyInfoRes().getTypeId();
                    // Only a hardcore mode of exactly 3 sets the flag; every other value gives
                    // false.
                    isHardcore = item.getToyInfoRes().getHardcoreMode() == 3;
                    toyName = item.getToyInfoRes().getToyName();
                }
                // A missing content object gives an operate status of 0, which the branches below
                // treat the same as "no result yet".
                operateStatus = item.getToyMessageContentRes() == null ? 0 : item.getToyMessageContentRes().getOperateStatus();

            }catch (Exception e){
                LogUtil.logError(position+logTag+"初始化值 错误："+e);
            }

            // 处理时间
            try {
                // nowTime is passed as the second argument to DateUtils2.getTimeSpanText together
                // with createTime, both here and in setCommonData, so each label is formed from
                // this pair.
                long sendTime = item.getNowTime();
                long thisTime = item.getCreateTime();
                if (position > 0) {
                    // The gap is measured against whatever item sits just before this one in the
                    // list. A negative difference, for example an item older than the one before
                    // it, never passes the threshold.
                    long lastSendTime = dataList.get(position - 1).getCreateTime();
                    // A label shows when this item was created more than 10 minutes (600,000 ms)
                    // after the previous one, e.g. 1,000,000 then 1,700,000 is a 700,000 gap and
                    // shows. A gap of exactly 600,000 stays hidden. The last item always shows
                    // one.
                    if (thisTime - lastSendTime > 10 * 60 * 1000 || position == dataList.size() - 1) {
                        // Once set to 0, nothing in this class sets it back to -1. The last-item
                        // rule does not read it, so it does not depend on the order in which rows
                        // were bound.
                        lastTimeIndex = 0;
                        holder.timeLabel.setText(DateUtils2.getTimeSpanText(context, thisTime, sendTime));
                        holder.timeLabel.setVisibility(View.VISIBLE);
                    } else {
                        holder.timeLabel.setVisibility(View.GONE);
                    }
                } else {
                    // The first item always gets a label, because nothing comes before it to
                    // compare against.
                    holder.timeLabel.setText(DateUtils2.getTimeSpanText(context, thisTime, sendTime));
                    holder.timeLabel.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // Hiding the label on failure keeps a recycled holder from showing the previous
                // row's time.
                holder.timeLabel.setVisibility(View.GONE);
                LogUtil.logError(position+logTag+"加载时间 错误："+e);
            }

            // 设备消息 内容
            if (session.getUid().equals(fromId)) {
                // Holders are recycled, so every content view on this side is hidden first. Each
                // type case below then turns on only the views it needs, and types with no case
                // stay blank apart from the avatar area.
                holder.selfRow.setVisibility(View.VISIBLE);
                holder.recipientRow.setVisibility(View.GONE);
                // 默认隐藏 所有布局
                holder.selfActionRow.setVisibility(View.GONE);
                holder.selfMessageText.setVisibility(View.GONE);
                holder.selfSystemText.setVisibility(View.GONE);
                holder.selfActionText.setVisibility(View.GONE);
                holder.selfRevokeButton.setVisibility(View.GONE);
                try {
                    // 加载 用户头像、VIP图标和皇冠图标
                    ImageLoader.loadImageNoClick(context, session.getHttpImage() + session.getMyHeadImage(), holder.selfAvatar);
                    ImageLoader.showVipBadge(context, holder.selfVipIcon, session.getUserVip(), "1");
                    ImageLoader.showCrownBadge(context, holder.selfCrown, session.getUserCrownIcon(), holder.selfRankText, "1");
                } catch (Exception e) {
                    LogUtil.logError(logTag+"加载发送者头像+VIP图标+皇冠图标 错误："+e);
                }
                // 判断消息类型
                switch (type) {
                    case 1:
                    case 4:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 24:
                    case 25:
                    case 26:
                    case 27:
                    case 28:
                    case 29:
                        try {
                            // 自己发送的指令操作消息
                            holder.selfActionRow.setVisibility(View.VISIBLE);
                            holder.selfMessageText.setVisibility(View.VISIBLE);
                            // 设置玩具数据
                            setCommonData(holder.selfToyIcon, typeId, isHardcore, holder.selfTimeText, item.getCreateTime(), item.getNowTime());
                            // The third argument is true here and false on the friend side, so the
                            // resolver gets the side as well as the type code and toy name.
                            holder.selfMessageText.setText(MessageResolver.resolveCodeText(String.valueOf(type), context, true, toyName));
                            // Only statuses 1 and 2 have cases; any other nonzero status shows
                            // neither result text nor the revoke button.
                            if (operateStatus != 0) {
                                switch (operateStatus) {
                                    case 1:
                                        holder.selfActionText.setVisibility(View.VISIBLE);
                                        // Two resource strings joined by a space; type 19 replaces
                                        // the whole text with a single resource string.
                                        String otherMsg = context.getString(2131952167) + " " + context.getString(2131952169);
                                        if (type == 19) {
                                            otherMsg = context.getString(2131953521);
                                        }
                                        holder.selfActionText.setText(otherMsg);
                                        break;
                                    case 2:
                                        holder.selfActionText.setVisibility(View.VISIBLE);
                                        // msg starts empty, so action types with no branch here,
                                        // such as 7–13, show a visible but empty result text.
                                        String msg = "";
                                        if (type == 1) {
                                            msg = context.getText(2131952167) + " " + context.getString(2131953676) + "!";
                                        }
                                        if (type == 4) {
                                            msg = context.getText(2131952167) + " " + context.getString(2131953677) + "!";
                                        }
                                        if (type == 14) {
                                            msg = context.getText(2131952167) + " " + context.getString(2131952094) + "!";
                                        }
                                        if (type == 19) {
                                            msg = context.getString(2131953522) + "!";
                                        }
                                        // Types 24 and 25 share one literal text rather than a
                                        // resource string.
                                        if (type == 24
                                                || type == 25) {
                                            msg = "拒绝了您的申请!";
                                        }
                                        holder.selfActionText.setText(msg);

                                        break;
                                }
                            } else {
                                //无结果进行撤回
                                if (type == 1
                                        || type == 4
                                        || type == 14
                                        || type == 19
                                        || type == 24
                                        || type == 25) {
                                    // A revoke user ID of 0 gives the resource label; any nonzero
                                    // ID gives the literal text. The button is made visible in
                                    // both cases.
                                    if (muteUser == 0) {
                                        holder.selfRevokeButton.setText(context.getString(2131952971));
                                    } else {
                                        holder.selfRevokeButton.setText("已撤回");
                                    }

                                    holder.selfRevokeButton.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) {
                            LogUtil.logError(logTag+"处理发送的消息类型 错误："+e);
                        }
                        break;
                    case 2:
                        try {
                            holder.selfSystemText.setVisibility(View.VISIBLE);
                            holder.selfSystemText.setText(context.getString(2131951814) + " " + context.getString(2131951940));
                        } catch (Exception e) {
                            LogUtil.logError(logTag+"处理发送的消息类型 错误："+e);
                        }
                        break;
                    case 3:
                        try {
                            holder.selfSystemText.setVisibility(View.VISIBLE);
                            holder.selfSystemText.setText(context.getString(2131953676));
                        } catch (Exception e) {
                            LogUtil.logError(logTag+"处理发送的消息类型 错误："+e);
                        }
                        break;
                    case 5:
                        try {
                            holder.selfSystemText.setVisibility(View.VISIBLE);
                            holder.selfSystemText.setText(context.getString(2131951814) + " " + context.getString(2131951939));
                        } catch (Exception e) {
                            LogUtil.logError(logTag+"处理发送的消息类型 错误："+e);
                        }
                        break;
                    case 6:
                        try {
                            holder.selfSystemText.setVisibility(View.VISIBLE);
                            holder.selfSystemText.setText(context.getString(2131953677));
                        } catch (Exception e) {
                            LogUtil.logError(logTag+"处理发送的消息类型 错误："+e);
                        }
                        break;
                    case 20:
                        try {
                            holder.selfSystemText.setVisibility(View.VISIBLE);
                            holder.selfSystemText.setText(context.getString(2131951814));
                        } catch (Exception e) {
                            LogUtil.logError(logTag+"处理发送的消息类型 错误："+e);
                        }
                        break;
                    case 21:
                        try {
                            holder.selfSystemText.setVisibility(View.VISIBLE);
                            holder.selfSystemText.setText(context.getString(2131952054));
                        } catch (Exception e) {
                            LogUtil.logError(logTag+"处理发送的消息类型 错误："+e);
                        }
                        break;
                    case 22:
                        try {
                            holder.selfSystemText.setVisibility(View.VISIBLE);
                            // The toy name is joined with no space after the first string, and
                            // with a space before the second.
                            holder.selfSystemText.setText(context.getString(2131951814) + toyName + " " + context.getString(2131952446));
                        } catch (Exception e) {
                            LogUtil.logError(logTag+"处理发送的消息类型 错误："+e);
                        }
                        break;
                    case 23:
                        try {
                            holder.selfSystemText.setVisibility(View.VISIBLE);
                            holder.selfSystemText.setText(context.getString(2131952116));
                        } catch (Exception e) {
                            LogUtil.logError(logTag+"处理发送的消息类型 错误："+e);
                        }
                        break;
                    case 30:
                    case 31:
                        try {
                            holder.selfSystemText.setVisibility(View.VISIBLE);
                            holder.selfSystemText.setText(context.getString(2131953719));
                        } catch (Exception e) {
                            LogUtil.logError(logTag+"处理发送的消息类型 错误："+e);
                        }
                        break;
                    case 32:
                    case 33:
                        try {
                            holder.selfSystemText.setVisibility(View.VISIBLE);
                            holder.selfSystemText.setText(context.getString(2131952169));
                        } catch (Exception e) {
                            LogUtil.logError(logTag+"处理发送的消息类型 错误："+e);
                        }
                        break;
                }
                // The click handler passes the position captured at bind time. If thirdListener is
                // still null when the row binds, no handler is attached in this bind.
                if (thirdListener != null) {
                    holder.selfRevokeButton.setOnClickListener(v -> onThirdClick(holder, position, v));
                }
            } else {
                // 显示 接收者 布局
                holder.recipientRow.setVisibility(View.VISIBLE);
                // Mirrors the current-user branch: hide the other side, then hide all friend
                // content views, because the holder may carry state from another row.
                holder.selfRow.setVisibility(View.GONE);
                // 默认隐藏 所有布局
                holder.recipientTextRow.setVisibility(View.GONE);
                holder.recipientMessageText.setVisibility(View.GONE);
                holder.recipientActionRow.setVisibility(View.GONE);
                holder.recipientSystemText.setVisibility(View.GONE);
                try {
                    // The friend's avatar URL uses the same host prefix as the current user's, and
                    // the image loader is also given the friend's user ID.
                    String icon = friendInfo.getAvatar(); // 获取好友头像
                    String userId = friendInfo.getUserId(); // 获取好友userId
                    ImageLoader.loadClickableImage(context, session.getHttpImage() + icon, holder.recipientAvatar, userId);
                    // The VIP flag and the gift rank are turned into strings before being passed
                    // to the same badge helpers used on the current-user side.
                    String vip = String.valueOf(friendInfo.getIsVip());
                    // 加载 VIP图标和皇冠图标
                    ImageLoader.showVipBadge(context, holder.recipientVipIcon, vip, "1");
                    String rank = String.valueOf(friendInfo.getGiftRank());
                    ImageLoader.showCrownBadge(context, holder.recipientRank, rank, holder.recipientRankText, "1");
                } catch (Exception e) {
                    LogUtil.logError(logTag+"加载接收者头像+VIP图标+皇冠图标 错误："+e);
                }
                // A revoked friend message hides the whole friend row and shows only the hint. The
                // type switch below still fills views inside the hidden row.
                if (muteUser != 0) {
                    holder.recipientRow.setVisibility(View.GONE);
                    //  已收回
                    holder.revokeHint.setVisibility(View.VISIBLE);
                    holder.revokeHint.setText(context.getString(2131952974));
                }else {
                    // Clearing the hint here matters because a recycled holder may have shown it
                    // for an earlier revoked item.
                    holder.revokeHint.setVisibility(View.GONE);
                }
                switch (type) {
                    case 1:
                    case 4:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 24:
                    case 25:
                    case 26:
                    case 27:
                    case 28:
                    case 29:
                        try {
                            // 接收者的指令操作消息
                            holder.recipientTextRow.setVisibility(View.VISIBLE);
                            holder.recipientMessageText.setVisibility(View.VISIBLE);
                            // 设置玩具数据
                            setCommonData(holder.recipientToyIcon, typeId, isHardcore, holder.recipientTimeText, item.getCreateTime(), item.getNowTime());
                            holder.recipientMessageText.setText(MessageResolver.resolveCodeText(String.valueOf(type), context, false, toyName));
                            // Status 1 shows only the right button with one text, and status 2
                            // only the left button with another. The divider is hidden in both,
                            // since a single button needs no separator.
                            if (operateStatus != 0) {
                                switch (operateStatus) {
                                    case 1:
                                        holder.recipientActionRow.setVisibility(View.VISIBLE);
                                        holder.recipientActionDivider.setVisibility(View.GONE);
                                        holder.recipientRightButton.setVisibility(View.VISIBLE);
                                        holder.recipientLeftButton.setVisibility(View.GONE);
                                        holder.recipientRightButton.setText(context.getString(2131952169));
                                        break;
                                    case 2:
                                        holder.recipientActionRow.setVisibility(View.VISIBLE);
                                        holder.recipientActionDivider.setVisibility(View.GONE);
                                        holder.recipientRightButton.setVisibility(View.GONE);
                                        holder.recipientLeftButton.setVisibility(View.VISIBLE);
                                        holder.recipientLeftButton.setText(context.getString(2131953719));
                                        break;
                                }
                            } else {
                                // With no result yet, the same six types as the revoke rule show
                                // both buttons with the divider between them; other action types
                                // show only the message.
                                if (type == 1
                                        || type == 4
                                        || type == 14
                                        || type == 19
                                        || type == 24
                                        || type == 25) {
                                    holder.recipientActionRow.setVisibility(View.VISIBLE);
                                    holder.recipientActionDivider.setVisibility(View.VISIBLE);
                                    holder.recipientRightButton.setVisibility(View.VISIBLE);
                                    holder.recipientLeftButton.setVisibility(View.VISIBLE);
                                    holder.recipientRightButton.setText(context.getString(2131951814));
                                    holder.recipientLeftButton.setText(context.getString(2131953436));
                                }
                            }
                        } catch (Exception e) {
                            LogUtil.logError(logTag+"处理接收的消息类型 错误："+e);
                        }
                        break;
                    // These five types all show one shared resource string on the friend side,
                    // while the current-user side gives them different texts.
                    case 2:
                    case 5:
                    case 20:
                    case 32:
                    case 33:
                        try {
                            holder.recipientSystemText.setVisibility(View.VISIBLE);
                            holder.recipientSystemText.setText(context.getString(2131951814));
                        } catch (Exception e) {
                            LogUtil.logError(logTag+"处理接收的消息类型 错误："+e);
                        }
                        break;
                    case 3:
                        try {
                            holder.recipientSystemText.setVisibility(View.VISIBLE);
                            holder.recipientSystemText.setText(context.getString(2131953676));
                        } catch (Exception e) {
                            LogUtil.logError(logTag+"处理接收的消息类型 错误："+e);
                        }
                        break;
                    case 6:
                        try {
                            holder.recipientSystemText.setVisibility(View.VISIBLE);
                            holder.recipientSystemText.setText(context.getString(2131953677));
                        } catch (Exception e) {
                            LogUtil.logError(logTag+"处理接收的消息类型 错误："+e);
                        }
                        break;
                    case 21:
                        try {
                            holder.recipientSystemText.setVisibility(View.VISIBLE);
                            holder.recipientSystemText.setText(context.getString(2131952054));
                        } catch (Exception e) {
                            LogUtil.logError(logTag+"处理接收的消息类型 错误："+e);
                        }
                        break;
                    case 22:
                        try {
                            holder.recipientSystemText.setVisibility(View.VISIBLE);
                            holder.recipientSystemText.setText(context.getString(2131951814) + toyName + " " + context.getString(2131952446));
                        } catch (Exception e) {
                            LogUtil.logError(logTag+"处理接收的消息类型 错误："+e);
                        }
                        break;
                    case 23:
                        try {
                            holder.recipientSystemText.setVisibility(View.VISIBLE);
                            holder.recipientSystemText.setText(context.getString(2131952116));
                        } catch (Exception e) {
                            LogUtil.logError(logTag+"处理接收的消息类型 错误："+e);
                        }
                        break;
                    case 30:
                    case 31:
                        try {
                            holder.recipientSystemText.setVisibility(View.VISIBLE);
                            // Types 30 and 31 use a different string here than on the current-user
                            // side.
                            holder.recipientSystemText.setText(context.getString(2131953436));
                        } catch (Exception e) {
                            LogUtil.logError(logTag+"处理接收的消息类型 错误："+e);
                        }
                        break;
                }
                // The right and left buttons are wired separately, each only if its listener is
                // set at bind time, and each passes the bound position.
                if (firstListener != null) {
                    holder.recipientRightButton.setOnClickListener(v -> onFirstClick(holder, position, v));
                }
                if (secondListener != null) {
                    holder.recipientLeftButton.setOnClickListener(v -> onSecondClick(holder, position, v));
                }
            }
        } catch (Exception e) {
            LogUtil.logError("ChatAdapter Item 错误：" + e);
        }
    }

    /**
     * Shared by both sides to fill a toy icon from the type ID and hardcore flag, and a time text
     * from the two timestamps. Its own try means a failure here is logged without skipping the
     * caller's later steps.
     */
    public void setCommonData(ImageView toyIcon, int typeID, boolean hardcoreMode, TextView time, long createTime, long nowTime) {
        try {
            // 加载玩具图标
            toyIcon.setImageDrawable(CommonUtils.getTypeIconWithState(context, typeID, hardcoreMode));
            // 设置时间显示
            time.setText(DateUtils2.getTimeSpanText(context, createTime, nowTime));
        } catch (Exception e) {
            LogUtil.logError(logTag+"设置公共的数据 错误："+e);
        }
    }

    /**
     * Starts at -1, and becomes 0 the first time a row after position 0 gets a time label.
     */
    public int lastTimeIndex = -1;

    /**
     * Reads thirdListener when the click happens, not at bind time, and hands over the holder's
     * revoke button rather than the clicked view argument.
     */
    private void onThirdClick(HistoryViewHolder holder, int position, View v) {
        thirdListener.onItemClick(holder.selfRevokeButton, position);
    }

    /**
     * Forwards a click on the friend's right button to firstListener, with the position that was
     * captured when the row was bound.
     */
    private void onFirstClick(HistoryViewHolder holder, int position, View v) {
        firstListener.onItemClick(holder.recipientRightButton, position);
    }

    /**
     * Forwards a click on the friend's left button to secondListener, in the same way as the
     * right-button handler.
     */
    private void onSecondClick(HistoryViewHolder holder, int position, View v) {
        secondListener.onItemClick(holder.recipientLeftButton, position);
    }

    @Override
    public int getItemCount() {
        // Reads the size of the list passed to the constructor, so changes to that list change the
        // row count.
        return dataList.size();
    }

    /**
     * Looks up every view once when the holder is created; one holder carries both the
     * current-user and friend views, which the binding step switches between.
     */
    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        // 接收者列跟容器
        public LinearLayout recipientRow;
        public LinearLayout recipientTextRow;
        public LinearLayout recipientActionRow;
        public TextView recipientTimeText;
        public TextView recipientMessageText;
        public TextView recipientSystemText;
        public ImageView recipientAvatar;
        public ImageView recipientVipIcon;
        public ImageView recipientRank;
        public TextView recipientRankText;
        public ImageView recipientToyIcon;

        public TextView recipientLeftButton;
        public TextView recipientActionDivider;
        public TextView recipientRightButton;

        // 发送者列容器
        public LinearLayout selfRow;
        public TextView selfTimeText;
        public TextView selfMessageText;
        public TextView selfSystemText;
        public LinearLayout selfActionRow;
        public TextView selfActionText;
        public ImageView selfVipIcon;
        public TextView selfRankText;
        public ImageView selfCrown;
        public ImageView selfToyIcon;
        public ImageView selfAvatar;
        public TextView selfRevokeButton; // 没有结果撤回的按钮

        public TextView timeLabel;
        public TextView revokeHint;


        public HistoryViewHolder(View itemView) {
            super(itemView);

            // 接收者隐藏布局
            recipientRow = itemView.findViewById(2131363799);
            recipientRank = itemView.findViewById(2131363788); // 接收者 皇冠图标
            recipientAvatar = itemView.findViewById(2131363797); // 接收者 头像
            recipientVipIcon = itemView.findViewById(2131363809); // 接收者 VIP图标
            recipientRankText = itemView.findViewById(2131363796); // 接收者
            recipientTextRow = itemView.findViewById(2131363800); // 接收者
            recipientToyIcon = itemView.findViewById(2131363789); // 接收者 玩具图标
            recipientTimeText = itemView.findViewById(2131363790); // 接收者
            recipientMessageText = itemView.findViewById(2131363787); // 接收者
            recipientActionRow = itemView.findViewById(2131363801); // 接收者
            recipientLeftButton = itemView.findViewById(2131363851); // 接收者
            recipientRightButton = itemView.findViewById(2131362031); // 接收者
            recipientSystemText = itemView.findViewById(2131363806); // 接收者
            recipientActionDivider = itemView.findViewById(2131364645); // 接收者

            // 发送者隐藏布局
            selfRow = itemView.findViewById(2131364035); // 发送者 主要布局
            selfCrown = itemView.findViewById(2131364025); // 皇冠图标
            selfAvatar = itemView.findViewById(2131364033); // 设置头像
            selfVipIcon = itemView.findViewById(2131364047); // 设置VIP图标
            selfRankText = itemView.findViewById(2131364032);
            selfSystemText = itemView.findViewById(2131364044); // 系统消息
            selfToyIcon = itemView.findViewById(2131364026); // 玩具图标
            selfTimeText = itemView.findViewById(2131364027);
            selfMessageText = itemView.findViewById(2131364023);
            selfActionRow = itemView.findViewById(2131364036);
            selfActionText = itemView.findViewById(2131364024);
            selfRevokeButton = itemView.findViewById(2131364050);


            // The time label is the only view here found through a named R.id constant; the revoke
            // hint is looked up by a numeric ID.
            timeLabel = itemView.findViewById(R.id.time);
            revokeHint = itemView.findViewById(2131364722);
        }
    }

    /**
     * All three start as null. The first is for the friend's right button, the second for the
     * friend's left button and the third for the current user's revoke button.
     */
    public OnItemClickListener firstListener = null, secondListener = null, thirdListener = null;

    /**
     * Just replaces the field. Rows bound earlier only get a handler after they are bound again.
     */
    public void setFirstListener(final OnItemClickListener listener) {
        this.firstListener = listener;
    }
    /**
     * Same as setFirstListener, but for the friend's left button.
     */
    public void setSecondListener(final OnItemClickListener listener) {
        this.secondListener = listener;
    }
    /**
     * Same as setFirstListener, but for the current user's revoke button.
     */
    public void setThirdListener(final OnItemClickListener listener) {
        this.thirdListener = listener;
    }

    /**
     * Receives the button that was clicked and the adapter position captured when its row was
     * bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
