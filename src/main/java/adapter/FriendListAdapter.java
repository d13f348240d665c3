/*
 * Renders friends as rows of avatar and nickname, with one footer hint row at the end. Rows below
 * headerCount plus friends.size() are friend rows (type 2), and every other position is built and
 * bound as the footer. onBindViewHolder turns the adapter position into a list index by
 * subtracting headerCount. It loads the avatar from the session image prefix plus the friend's
 * avatar path, and wires a nickname tap to FriendItemClickListener with that list index.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppPreferences;
import app.util.ImageLoader;
import app.util.LogUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.MainListModel;

import java.util.List;

/**
 * 好友列表适配器（RecyclerView.Adapter）：
 * 1) 负责把好友数据渲染到好友列表中；
 * 2) 支持 Header/Item/Footer 三类视图布局；
 * 3) 对外暴露点击回调；
 * 4) 通过 `headerCount/footerCount` 在不拆分多列表的前提下插入额外视图类型。
 */
public class FriendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/** 列表渲染使用的数据源，来自主页接口的好友信息 */
	public final List<MainListModel.DataBean.FriendInfoBean> friends;
	public final LayoutInflater inflater;//inflater是加载布局文件的工具->对于RecyclerView必须要把布局加载出来
	/** 外部注入的点击监听 */
	public FriendItemClickListener itemClickListener = null;
	//偏移量
	public  int headerCount=0;
	/**
	 * One footer row after the friends: 4 friends give 5 rows, with the footer at position 4.
	 */
	public int footerCount =1;
	/**
	 * Provides the image URL prefix that is put before each friend's avatar path.
	 */
	public final AppPreferences session;
	public  final Context context;

    // 判断是否是Header
    public final boolean isHeader(int position){
        // False whenever headerCount is 0, so no position is typed 1 by default.
        return headerCount !=0 && position < headerCount;
    }
    //判断是否为Footer
    public final boolean isFooter(int position){
        // With an empty friends list, position 0 is the footer.
        return footerCount!=0 && position >= getDataCount() + headerCount;
    }


	// 构造：把上下文、数据源、配置一次性注入，避免每次 onBind 重复获取
	public FriendListAdapter(Context context, List<MainListModel.DataBean.FriendInfoBean> friends, AppPreferences session) {
		inflater=LayoutInflater.from(context);
		this.friends = friends;
		this.session=session;
		this.context=context;
	}

	/**
	 * 根据 position 决定 itemViewType。
	 * footerCount 默认为 1。
	 */
	@Override
	public int getItemViewType(int position) {
		if (isHeader(position)) {
			return 1;
		}else if(isFooter(position)){
			return 3;
		}
		else {
			return 2;
		}

	}

	/**
	 * 根据 viewType 实例化不同布局，并封装为对应的 ViewHolder。
	 */
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Every type other than 2 produces a footer holder, so onBindViewHolder can cast every
		// non-friend holder to FriendFooterViewHolder without checking.
		switch (viewType) {
			case 2:
				return new FriendViewHolder(inflater.inflate(2131558869,parent,false));
			default:
				return new FriendFooterViewHolder(inflater.inflate(2131558831,parent,false));
		}

	}

	/**
	 * 数据多少的获取
	 */
	public final int getDataCount(){
		return friends.size();
	}
	/**
	 * 所有数据项的获取包括头部和尾部
	 */
	@Override
	public int getItemCount() {
		// Never zero while footerCount is 1, so the hint row shows even with no friends.
		return headerCount + getDataCount() + footerCount;
	}

	/**
	 * 列表项绑定数据：
	 * 1) 数据类型：friends 列表中的好友信息；
	 * 2) 点击事件：通过 itemClickListener 回调；
	 * 3) 业务作用：把好友头像、昵称写入 UI。
	 */
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof FriendViewHolder) {
			 // With headerCount 0 this equals position; if headerCount were 1, adapter position 3
			 // would read friends.get(2).
			 int dataIndex=position - headerCount;
            // The avatar URL is session.getHttpImage() followed by bean.getAvatar(), and the user
            // id goes to the loader as text. Only the nickname, not the avatar or the whole row,
            // gets the tap handler, and only if a listener was set before this bind.
            try {
				//可能为空指针,然后出去
				MainListModel.DataBean.FriendInfoBean bean = friends.get(dataIndex);
				//利用工具类加载图片
				ImageLoader.loadClickableImage(context, session.getHttpImage()+bean.getAvatar(), ((FriendViewHolder) holder).avatar,String.valueOf(bean.getUserId()));//第二个参数是网址
				//把bean.getNickName()放入 ((FriendViewHolder) holder).nickname
				((FriendViewHolder) holder).nickname.setText(bean.getNickName());
				//单击监听
				if (itemClickListener != null) {
					((FriendViewHolder) holder).nickname.setOnClickListener((view) -> dispatchItemClick(holder, dataIndex, view));
				}
			}catch (Exception e){
				// Any exception in the block is only logged, and the remaining fields of the row
				// are left as they were.
				LogUtil.logError("好友列表适配器 错误:"+e);
			}
        }else{
            ((FriendFooterViewHolder)holder).hintText.setText(context.getString(2131953585));
        }
	}
	/**
	 * 点击事件的封装：
	 * - 数据类型：向列表层传递当前 holder（拿到真实控件引用）和 position；
	 * - 点击事件：直接调用 itemClickListener.onItemClick。
	 */
	private void dispatchItemClick(RecyclerView.ViewHolder holder,int position,View view) {
		// Passes the list index computed at bind time, not the raw adapter position.
		itemClickListener.onItemClick(((FriendViewHolder)holder).nickname, position);
	}
	// 以 position 作为 Id
	@Override
	public long getItemId(int position) {
		// Ids follow positions rather than particular friends, so the same friend gets a new id
		// when it moves.
		return position;
	}
	// ==================内部ViewHolder=================================================================
	/**
	 * 好友列表项 ViewHolder：
	 * 1) UI 结构：当前布局仅显示头像 + 昵称两个核心控件；
	 * 2) ViewHolder 作用：缓存 findViewById 结果，避免滚动时反复遍历视图树。
	 */
	public static class FriendViewHolder extends RecyclerView.ViewHolder {
		//RecyclerView使用ItemViewHolder来保存ItemView对象，在初始化时会调用super()方法传入一个ItemView实例
		public ImageView avatar;
		public TextView nickname;
		public FriendViewHolder(@NonNull View itemView) {
			super(itemView);
			avatar=itemView.findViewById(R.id.avatar);
			nickname=itemView.findViewById(R.id.nickname);
		}

	}

    //点击事件
   public interface FriendItemClickListener {
       void onItemClick(View view, int position);
   }

    public void setItemClickListener(FriendItemClickListener itemClickListener) {
	    // Must be set before the rows are bound for nickname taps to be wired.
	    this.itemClickListener = itemClickListener;
    }

	/**
	 * Footer holder; only its hint text is bound.
	 */
	public static class FriendFooterViewHolder extends RecyclerView.ViewHolder{
        public TextView hintText;
        public FriendFooterViewHolder(@NonNull View itemView) {
            super(itemView);
            hintText=itemView.findViewById(R.id.tv_hint);

        }
    }
}
