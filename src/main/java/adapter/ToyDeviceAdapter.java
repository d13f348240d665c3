/*
 * Displays the user's bound toys as cards with a type icon and a name, followed by one footer hint
 * row. getItemViewType marks positions below toys.size() as cards (type 2) and the rest as the
 * footer (type 3). onBindViewHolder styles each card: backgroundMode picks a base background, a
 * hardcore mode of 3 replaces it, and the type id together with that mode picks the icon. setToys
 * swaps in a new list and redraws every row, and card taps go to ToyItemClickListener with the
 * card's position.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.UserBindingToyDevicesBean;

import java.util.List;

/**
 * 玩具设备网格适配器：
 * 1) 视图类型：固定 Footer+Item 布局，Header 数量为 0；
 * 2) 数据来源：`UserBindingToyDevicesBean.DataBean` 玩具列表；
 * 3) 点击事件：`ToyItemClickListener` 将玩具点击事件交给外部处理；
 * 4) 背景模式：通过 backgroundMode 切换卡片背景，并结合 hardcoreMode 动态覆盖，展示不同状态。
 */
public class ToyDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public final LayoutInflater inflater;
	/**
	 * Not final so setToys can replace it; indexed directly by adapter position in
	 * onBindViewHolder.
	 */
	public List<UserBindingToyDevicesBean.DataBean> toys;
	public ToyItemClickListener itemClickListener = null;
	//偏移量
	public  int headerCount=0;
	/**
	 * 3 toys give 4 rows, with the footer at position 3.
	 */
	public int footerCount =1;
	public  final Context context;
    /**
     * Only "0" and "1" change the card background; any other value leaves whatever background the
     * view already has, unless hardcore mode overrides it.
     */
    public final String backgroundMode;



    // 构造：注入 Context、玩具列表以及背景样式配置
	public ToyDeviceAdapter(Context context, List<UserBindingToyDevicesBean.DataBean> toys,String  backgroundMode) {
		inflater=LayoutInflater.from(context);
		this.toys = toys;
		this.context=context;
        this.backgroundMode=backgroundMode;
	}

    // 判断是否是Header
    public final boolean isHeader(int position){
        return headerCount !=0 && position < headerCount;
    }
    //判断是否为Footer
    public final boolean isFooter(int position){
        // With an empty toys list, position 0 is the footer.
        return footerCount!=0 && position >= getDataCount() + headerCount;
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

	// 提供刷新入口：外部重新获取列表后调用
	public void setToys(List<UserBindingToyDevicesBean.DataBean> toys) {
		this.toys = toys;
		// Rebinds every row, including the footer, whose position moves with the list size.
		notifyDataSetChanged();
	}

    /**
     * 根据 viewType 实例化不同布局，并封装为对应的 ViewHolder。
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2:
                // 创建并返回 ToyViewHolder，持有 UI 控件引用
                return new ToyViewHolder(inflater.inflate(2131558870,parent,false));
            case 3:
                return new ToyFooterViewHolder(inflater.inflate(2131558831,parent,false));
        }
        return null;
    }

	/**
	 * 数据多少的获取
	 */
	public final int getDataCount(){
		return toys.size();
	}
	/**
	 * 所有数据项的获取包括头部和尾部
	 */
	@Override
	public int getItemCount() {
		return headerCount + getDataCount() + footerCount;
	}

    /**
     * 绑定玩具卡片数据：
     * 1) 数据源：`toys` 中对应的玩具实体；
     * 2) 控件映射：类型图标、名称；
     * 3) 背景逻辑：根据 `backgroundMode` 及硬核模式设置背景；
     * 4) 点击事件：依赖 itemClickListener.onItemClick 将点击交给外部处理。
     */
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof ToyViewHolder) {

		// Only card holders reach this branch, so position is always below toys.size().
		UserBindingToyDevicesBean.DataBean toy = toys.get(position);
        // A switch on a String calls hashCode on it, so a null backgroundMode throws here.
        switch (backgroundMode){
            case "0":
                ((ToyViewHolder) holder).itemLayout.setBackgroundResource(2131231084);
                break;
            case "1":
                ((ToyViewHolder) holder).itemLayout.setBackgroundResource(2131231120);
                break;
        }
        // Runs after the mode switch and so wins: with backgroundMode "1" and hardcore mode 3, the
        // card ends with the background set in this branch.
        if (toy.getHardcoreMode()==3){

            ((ToyViewHolder) holder).itemLayout.setBackgroundResource(2131231040);  //硬核模式
        }

        // Types 1, 2, 4, 6, 7 and 10 have a separate icon when hardcore mode is 3; types 3, 5 and
        // 9 use one icon either way; any other id, such as 8, gets the default icon.
        switch (toy.getTypeId()){
            case 2:

                ((ToyViewHolder) holder).typeIcon.setImageDrawable(ContextCompat.getDrawable(context,(toy.getHardcoreMode() == 3)?2131755459:2131755458));

                break;
            case 3:
                ((ToyViewHolder) holder).typeIcon.setImageDrawable(ContextCompat.getDrawable(context,2131755451));
                break;
            case 4:
                ((ToyViewHolder) holder).typeIcon.setImageDrawable(ContextCompat.getDrawable(context,(toy.getHardcoreMode() == 3)?2131755434:2131755433));
                break;
            case 5:
                ((ToyViewHolder) holder).typeIcon.setImageDrawable(ContextCompat.getDrawable(context,2131755470));
                break;
            case 6:
                ((ToyViewHolder) holder).typeIcon.setImageDrawable(ContextCompat.getDrawable(context,(toy.getHardcoreMode() == 3)?2131755450:2131755449));
                break;
            case 7:
                ((ToyViewHolder) holder).typeIcon.setImageDrawable(ContextCompat.getDrawable(context,(toy.getHardcoreMode() == 3)?2131755436:2131755435));

                break;
            case 9:
                ((ToyViewHolder) holder).typeIcon.setImageDrawable(ContextCompat.getDrawable(context,2131755428));
                break;
            case 10:
                ((ToyViewHolder) holder).typeIcon.setImageDrawable(ContextCompat.getDrawable(context,(toy.getHardcoreMode() == 3)?2131755438:2131755437));
                break;

            // default sits before case 1 but only runs for ids that match no case; where it
            // appears in the switch does not change which case matches.
            default:
                ((ToyViewHolder) holder).typeIcon.setImageDrawable(ContextCompat.getDrawable(context,2131755354));
                break;
            case 1:
                ((ToyViewHolder) holder).typeIcon.setImageDrawable(ContextCompat.getDrawable(context,(toy.getHardcoreMode() == 3)?2131755432:2131755431));
                break;
        }
		((ToyViewHolder) holder).toyName.setText(toy.getToyName());
		//点击事件的绑定
		if (itemClickListener != null) {
			((ToyViewHolder) holder).itemLayout.setOnClickListener((view) -> dispatchItemClick(holder, position, view));
		}
		}else if (holder instanceof ToyFooterViewHolder) {
		    ((ToyFooterViewHolder) holder).hintText.setText(context.getString(2131953585));
		}
	}

	private void dispatchItemClick(RecyclerView.ViewHolder holder,int position,View view) {
		// Passes the card layout and the adapter position, which equals the index in toys while
		// headerCount is 0.
		itemClickListener.onItemClick(((ToyViewHolder)holder).itemLayout, position);
	}
    // ==================内部ViewHolder=================================================================
    public static class ToyViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout itemLayout;
            public ImageView typeIcon;
            public TextView toyName;
    /**
     * 玩具卡片 ViewHolder：
     * 1) 控件列表：布局根布局 `itemLayout`、类型图标 `typeIcon`、玩具名称 `toyName`；
     * 2) 作用：缓存 View 引用，避免 RecyclerView 每次滚动时都执行 findViewById。
     */
	public ToyViewHolder(@NonNull View itemView) {
		super(itemView);
		itemLayout=itemView.findViewById(R.id.item_layout);
		typeIcon =itemView.findViewById(R.id.image);
		toyName=itemView.findViewById(R.id.text);
	}
    }

    /**
     * 玩具点击事件
     */
	public interface ToyItemClickListener {
		void onItemClick(View view, int position);
	}


	/**
	 * Call this before the cards are bound; onBindViewHolder attaches the tap handler only when
	 * this field is already set.
	 */
	public void setItemClickListener(ToyItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
    /**
     * Footer holder; only its hint text is bound.
     */
    public static class ToyFooterViewHolder extends RecyclerView.ViewHolder{
        public TextView hintText;
        public ToyFooterViewHolder(@NonNull View itemView) {
            super(itemView);
            hintText=itemView.findViewById(R.id.tv_hint);

        }
    }
}
