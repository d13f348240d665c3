/*
 * Shows toys found by Bluetooth address as rows with an icon, a name and a serial number, followed
 * by one footer row with a hint text. Positions below the data count become toy rows (type 2) and
 * the position after them the footer (type 3). onCreateViewHolder builds BluetoothToyViewHolder or
 * BluetoothFooterViewHolder to match, and onBindViewHolder fills each one. A tap on a toy row's
 * root layout goes to BluetoothItemClickListener with the row's position, which equals the index
 * in toys because headerCount is 0.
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

import app.util.CommonUtils;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.ToyInfoByBluetoothAddressModel;

import java.util.List;

/**
 * 蓝牙玩具列表适配器：
 * 1) 视图类型：包含 Header/Item/Footer 三态布局；
 * 2) 数据来源：`ToyInfoByBluetoothAddressModel.DataBean`（按蓝牙地址查询到的玩具信息）；
 * 3) 点击事件：`BluetoothItemClickListener` 将单击结果交给外部处理；
 * 4) 视图绑定：ViewHolder 保存图标、名称与序列号控件。
 */
public class BluetoothToyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public final LayoutInflater inflater;
	/**
	 * Indexed directly by adapter position in onBindViewHolder.
	 */
	public  final List<ToyInfoByBluetoothAddressModel.DataBean> toys;
	public BluetoothItemClickListener itemClickListener = null;
    //偏移量
    public  int headerCount=0;
    /**
     * Adds one footer row after the toys: 3 toys give 4 rows, with the footer at position 3.
     */
    public int footerCount =1;
    public Context context;

	// 构造：注入上下文与玩具列表
	public BluetoothToyAdapter(Context context, List<ToyInfoByBluetoothAddressModel.DataBean> toys) {
		inflater=LayoutInflater.from(context);
		this.toys = toys;
        this.context=context;
	}


    // 判断是否是Header
    public final boolean isHeader(int position){
        // False whenever headerCount is 0, so no row is typed 1 by default.
        return headerCount !=0 && position < headerCount;
    }
    //判断是否为Footer
    public final boolean isFooter(int position){
        // With an empty toys list, position 0 is already the footer, so the hint still shows.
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

	/**
	 * 根据 viewType 实例化不同布局，并封装为对应的 ViewHolder。
	 */
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		switch (viewType) {
			case 2:
				return new BluetoothToyViewHolder(inflater.inflate(2131558813,parent,false));
			case 3:
				return new BluetoothFooterViewHolder(inflater.inflate(2131558831,parent,false));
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
        // Never less than footerCount, so an empty result still leaves the hint row on screen.
        return headerCount + getDataCount() + footerCount;
    }

    /**
     * 绑定蓝牙设备数据：
     * 1) 名称/序列号：取值出错时置空字符串；
     * 2) 图标：根据 `typeId` 调用 `CommonUtils.getTypeIcon` 动态切换样式；
     * 3) 点击事件：调用 itemClickListener.onItemClick。
     */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof BluetoothToyViewHolder) {
			// Only toy rows get a BluetoothToyViewHolder, so position is always below toys.size()
			// here.
			ToyInfoByBluetoothAddressModel.DataBean toy = toys.get(position);
			// Any exception while reading or setting the name leaves an empty label instead of
			// failing the whole bind.
			try {
				((BluetoothToyViewHolder) holder).toyName.setText(toy.getToyName());
			}catch (Exception e){
				((BluetoothToyViewHolder) holder).toyName.setText("");

			}
			// The serial number gets the same fallback to an empty label, independent of whether
			// the name succeeded.
			try {
				((BluetoothToyViewHolder) holder).serialNumber.setText(toy.getSerialNumber());

			}catch (Exception e){
				((BluetoothToyViewHolder) holder).serialNumber.setText("");

			}
			((BluetoothToyViewHolder) holder).icon.setImageDrawable(CommonUtils.getTypeIcon(context,toy.getTypeId()));
			// The listener field is checked at bind time, so rows bound before
			// setItemClickListener runs get no tap handler until they are bound again.
			if (itemClickListener != null) {
				((BluetoothToyViewHolder) holder).itemLayout.setOnClickListener((view) -> dispatchItemClick(holder, position, view));
			}
		}else if (holder instanceof BluetoothFooterViewHolder) {
			((BluetoothFooterViewHolder) holder).hintText.setText(context.getString(2131953585));
		}
	}


	private void dispatchItemClick(RecyclerView.ViewHolder holder,int position,View view) {
		// Hands over the row's root layout and the adapter position, which is also the index into
		// toys.
		itemClickListener.onItemClick(((BluetoothToyViewHolder)holder).itemLayout, position);
	}
    // ==================内部ViewHolder=================================================================
	/**
	 * 蓝牙玩具列表项 ViewHolder：
	 * 1) 控件组成：`itemLayout`(根布局)、`icon`(设备类型图标)、`toyName`(名称)、`serialNumber`(序列号)；
	 * 2) 作用：根布局用于设置点击监听。
	 */
	public static class BluetoothToyViewHolder extends RecyclerView.ViewHolder {
		 //RecyclerView使用ItemViewHolder来保存ItemView对象，在初始化时会调用super()方法传入一个ItemView实例

		public LinearLayout itemLayout;
		public ImageView icon;
		public TextView toyName;
		public TextView serialNumber;

		public BluetoothToyViewHolder(@NonNull View itemView) {
			super(itemView);
			itemLayout=itemView.findViewById(R.id.item_layout);
			icon=itemView.findViewById(R.id.image);
			toyName=itemView.findViewById(R.id.text);
			serialNumber=itemView.findViewById(R.id.serial_number);

		}


	}
    /**
     * Holder for the single footer row; only its hint text is bound.
     */
    public static class BluetoothFooterViewHolder extends RecyclerView.ViewHolder{
        public TextView hintText;
        public BluetoothFooterViewHolder(@NonNull View itemView) {
            super(itemView);
            hintText=itemView.findViewById(R.id.tv_hint);

        }
    }

	/**
	 * 蓝牙列表点击回调：
	 * 1) 参数 view：被点击条目的根布局；
	 * 2) 参数 position：玩具在 `toys` 列表中的索引。
	 */
	public interface BluetoothItemClickListener {
		//同步传视图和点击的位置
		void onItemClick(View view, int position);
	}



    /**
     * Call this before the rows are bound, because onBindViewHolder attaches the tap handler only
     * when this field is already set.
     */
    public void setItemClickListener(BluetoothItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
