/*
 * Lists saved accounts in a RecyclerView, followed by one row that opens the login screen. The row
 * count is headerCount plus the accounts plus footerCount. getItemViewType turns each position
 * into a type, onCreateViewHolder inflates an account row or the footer row for that type, and
 * onBindViewHolder fills the row. An account row gets its avatar, nickname, ID and the
 * current-account mark, using the image prefix and uid from the session preferences. Two optional
 * listeners, set before binding, receive taps on the row and on its switch button, with the
 * position the row was bound at.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AppPreferences;
import app.util.ImageLoader;
import app.util.LogUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.register.LoginActivity01;
import taldedor.qiui.com.database.switch_account.SwitchAccountBean;

import java.util.List;

/**
 * 切换账号适配器
 */
public class SwitchAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final LayoutInflater inflater;
    /**
     * While this is null, rows bound at that time get no root-layout click handler. Setting it
     * later only affects rows bound afterwards.
     */
    public OnItemClickListener primaryClickListener = null;// 第一个点击监听
    public OnItemClickListener secondaryClickListener = null;// 第二个点击监听

    /**
     * The constructor keeps the caller's own list, not a copy. After the caller changes it, the
     * adapter must be notified so the counts and rows refresh.
     */
    public final List<SwitchAccountBean> accounts;
    public final Context context;
    /**
     * Supplies the image URL prefix for avatars and the uid that marks which listed account is
     * signed in.
     */
    public final AppPreferences serSession;
    public int headerCount = 0;//头部View个数
    /**
     * Defaults to 1, so one login row follows the accounts. Setting it to 0 drops that row from
     * the count.
     */
    public int footerCount = 1; //底部View个数

    // 获取数据条数

    public final int getAccountCount() {
        return accounts.size();
    }

    //获取总的item数量

    @Override
    public int getItemCount() {
        // With 3 accounts and the default counts, this gives 0 + 3 + 1 = 4 rows, at positions 0 to
        // 3.
        return headerCount + getAccountCount() + footerCount;
    }

    //判断当前位置是否属于底部View
    public final boolean isFooterPosition(int position) {
        // Every position at or after the last account counts as footer. With 3 accounts and no
        // header, position 3 is the footer. This is false everywhere when footerCount is 0.
        return footerCount != 0 && position >= (headerCount + getAccountCount());
    }

    //判断当前位置是否属于头部View
    public final boolean isHeaderPosition(int position) {
        // False for every position while headerCount keeps its default of 0.
        return headerCount != 0 && position < headerCount;
    }


    public SwitchAccountAdapter(Context context, List<SwitchAccountBean> accounts, AppPreferences serSession) {
        inflater = LayoutInflater.from(context);
        this.accounts = accounts;
        this.context = context;
        this.serSession = serSession;
    }

    @Override
    public int getItemViewType(int pos) {
        // The header is tested before the footer, and whatever is left is an account row. With 3
        // accounts, positions 0 to 2 give type 2 and position 3 gives type 3.
        if (isHeaderPosition(pos))
            return 1;
        if (isFooterPosition(pos))
            return 3;
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AccountViewHolder) {
            // The adapter position is used as the list index directly. This matches the accounts
            // because no header row comes before them while headerCount is 0.
            SwitchAccountBean accountBean = accounts.get(position);

            try {
                // The avatar URL is the session image prefix followed by the account's avatar
                // path. Any exception here is only logged, so the name, ID and mark below still
                // bind.
                String image = serSession.getHttpImage() + accountBean.getAvatar();
                ImageLoader.loadImageNoClick(context, image, ((AccountViewHolder) holder).avatarView);
            } catch (Exception e) {
                LogUtil.logError("\u5207\u6362\u8d26\u53f7\u9002\u914d\u5668 \u52a0\u8f7d\u5934\u50cf\u9519\u8bef:" + e);
            }

            // Each field is set in its own try block, so a failure in one leaves the others bound.
            // On failure the text is cleared so a recycled row does not keep another account's
            // name.
            try {
                String nickName = accountBean.getUserName();
                ((AccountViewHolder) holder).nameView.setText(nickName);
            } catch (Exception e) {
                ((AccountViewHolder) holder).nameView.setText("");
            }
            try {
                String id = "ID:" + accountBean.getUserID();
                ((AccountViewHolder) holder).idView.setText(id);
            } catch (Exception e) {
                ((AccountViewHolder) holder).idView.setText("");
            }
            // The mark shows only when this account's ID equals the session uid. If the comparison
            // throws, the mark keeps the visibility it had from its last bind.
            try {
                // 判断非当前账号隐藏当前登录
                if (accountBean.getUserID().equals(serSession.getUid())) {
                    ((AccountViewHolder) holder).currentMarkView.setVisibility(View.VISIBLE);
                } else {
                    ((AccountViewHolder) holder).currentMarkView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                LogUtil.logError("\u5224\u65ad\u5f53\u524d\u767b\u5f55\u8d26\u53f7 \u9519\u8bef:" + e);
            }

            // 注册第一个点击监听
            if (primaryClickListener != null) {
                ((AccountViewHolder) holder).rootLayout.setOnClickListener(v -> dispatchPrimaryClick(holder, position, v));
            }
            // 注册第二个点击监听
            if (secondaryClickListener != null) {
                ((AccountViewHolder) holder).switchButton.setOnClickListener(v -> dispatchSecondaryClick(holder, position, v));
            }

        } else if (holder instanceof LoginFooterViewHolder) {
            // 跳转到登录页面
            ((LoginFooterViewHolder) holder).loginHintView.setOnClickListener(this::startLoginActivity);
        }
    }

    /**
     * Bound to the footer's hint text on every footer bind. It starts the login screen from the
     * adapter's context and passes the extra "type" as the string "0".
     */
    private void startLoginActivity(View v) {
        Intent intent = new Intent(context, LoginActivity01.class);
        intent.putExtra("type", "0");
        context.startActivity(intent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 gets an account row. Every other type, including header type 1, gets the login
        // footer row.
        switch (viewType) {
            case 2:
                return new AccountViewHolder(inflater.inflate(R.layout.item_switch_account, parent, false));
            default:
                return new LoginFooterViewHolder(inflater.inflate(R.layout.item_switch_footer, parent, false));
        }
    }

    public static class AccountViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rootLayout;// 根布局
        public ImageView avatarView;    // 头像
        public TextView currentMarkView;//当前登录账号标志
        public TextView nameView;      // 用户昵称
        public TextView idView;      // ID
        public TextView switchButton;     // 切换 按钮

        public AccountViewHolder(View itemView) {
            super(itemView);
            // Each child view is looked up once here, so binding a recycled row reuses these
            // references.
            rootLayout = itemView.findViewById(R.id.linear);
            avatarView = itemView.findViewById(R.id.userHeadImage);
            nameView = itemView.findViewById(R.id.userName);
            currentMarkView = itemView.findViewById(R.id.text);
            idView = itemView.findViewById(R.id.userID);
            switchButton = itemView.findViewById(R.id.action);
        }
    }

    public static class LoginFooterViewHolder extends RecyclerView.ViewHolder {
        public TextView loginHintView;   //登录按钮


        public LoginFooterViewHolder(View itemView) {
            super(itemView);
            loginHintView = itemView.findViewById(R.id.tipLogin);

        }
    }


    /**
     * 条目点击监听
     */
    public interface OnItemClickListener {
        /**
         * In this adapter, position is the one captured when the row was last bound, not one
         * looked up at click time.
         */
        void onItemClick(View view, int position);
    }

    /**
     * 第一个点击事件
     */
    public void setPrimaryClickListener(OnItemClickListener listener) {
        this.primaryClickListener = listener;
    }


    /**
     * 第二个点击事件
     */
    public void setSecondaryClickListener(OnItemClickListener listener) {
        this.secondaryClickListener = listener;
    }


    /**
     * 第一个点击监听
     */
    private void dispatchPrimaryClick(RecyclerView.ViewHolder holder, int position, View v) {
        // Gives the listener the row's root layout, which is the view the click came from. The
        // lambda's own view argument is not used.
        primaryClickListener.onItemClick(((AccountViewHolder) holder).rootLayout, position);
    }

    /**
     * 第二个点击监听
     */
    private void dispatchSecondaryClick(RecyclerView.ViewHolder holder, int position, View v) {
        // Gives the listener the switch button and the bound position. The clicked view passed in
        // is not used.
        secondaryClickListener.onItemClick(((AccountViewHolder) holder).switchButton, position);
    }

}
