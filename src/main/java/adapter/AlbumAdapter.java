/*
 * Lays out a vertical list of photo groups followed by one footer row. Each group row shows a
 * month-day label, a year label and a nested three-column grid of that group's photos.
 * getItemViewType sorts positions into group rows (type 2) and the footer (type 3) using
 * headerCount and footerCount, onCreateViewHolder builds the matching holder, and onBindViewHolder
 * fills it. Taps on a nested grid photo and on the footer's add button both go through
 * AlbumPhotoClickListener, kept in two separate fields. setFooterState changes the footer hint
 * flag and then rebinds only the last row.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.PhotoGridAdapter;
import app.config.AppPreferences;
import app.util.DateUtils2;
import app.util.LogUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.QueryUserPhotoDetailsModel;

import java.util.List;

/**
 * 相册列表适配器：
 * 1) 视图类型：照片分组 Item，列表末尾追加 Footer（提示文本 + 添加照片按钮）；
 * 2) 数据来源：`QueryUserPhotoDetailsModel.DataBean.ListBean`（每组照片及时间）；
 * 3) 点击事件：
 *    - 单张照片：`AlbumPhotoClickListener.onPhotoClick`；
 *    - 添加按钮：`AlbumHeaderViewHolder` 上的点击回调；
 * 4) 图片展示：使用 `PhotoGridAdapter` 在二级 RecyclerView 内渲染照片网格。
 */
public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public final LayoutInflater inflater;
	/**
	 * Group rows index this list directly by adapter position, which lines up with the data only
	 * while headerCount stays 0.
	 */
	public final List<QueryUserPhotoDetailsModel.DataBean.ListBean> groups;
	public final Context context;
	/**
	 * Supplies getUid for the owner check when the footer binds, and is handed to every nested
	 * PhotoGridAdapter.
	 */
	public final AppPreferences session;

	// 外部注入的点击监听：照片点击、添加按钮点击
	public AlbumPhotoClickListener photoClickListener = null;
	/**
	 * Shares the AlbumPhotoClickListener type with photo taps, but is called with a null group and
	 * innerPosition 0.
	 */
	public AlbumPhotoClickListener addClickListener = null;
	//偏移量
	public int headerCount = 0;
	/**
	 * With headerCount 0 and footerCount 1, a list of 5 groups gives 6 rows: positions 0 to 4 are
	 * groups and position 5 is the footer.
	 */
	public int footerCount = 1;
	/**
	 * Compared with session.getUid() each time the footer binds; only a match shows the add
	 * button.
	 */
	public final String ownerId;

	// 为 0 时隐藏 Footer 中的提示文本
	public int headerVisibility = 0;

	// 0：还有下一页，隐藏提示文本；1：已到末尾，显示提示文本
	public void setFooterState(int state) {
		headerVisibility = state;
		// The footer is always the last row, so getItemCount() - 1 targets it and only that row is
		// rebound with the new hint visibility.
		notifyItemChanged(getItemCount() - 1);
	}

	// 构造：注入上下文、相册数据、Session 以及当前相册所属用户
	public AlbumAdapter(Context context, List<QueryUserPhotoDetailsModel.DataBean.ListBean> groups, AppPreferences session, String ownerId) {
		this.ownerId = ownerId;
		inflater = LayoutInflater.from(context);
		this.groups = groups;
		this.context = context;
		this.session = session;
	}

	// 判断是否是Header
	public final boolean isHeader(int position) {
		// Always false while headerCount is 0, so view type 1 is not produced by default.
		return headerCount != 0 && position < headerCount;
	}

	//判断是否为Footer
	public final boolean isFooter(int position) {
		// Every position at or past the end of the groups counts as footer, so with an empty
		// groups list position 0 is the footer.
		return footerCount != 0 && position >= getDataCount() + headerCount;
	}

	/**
	 * 根据 position 决定 itemViewType。
	 */
	@Override
	public int getItemViewType(int position) {
		if (isHeader(position)) {
			return 1;
		} else if (isFooter(position)) {
			return 3;
		} else {
			return 2;
		}

	}

	/**
	 * 根据 viewType 实例化不同布局，并封装为对应的 ViewHolder。
	 */
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Group rows get AlbumPhotoGroupViewHolder and the footer row is built as an
		// AlbumHeaderViewHolder.
		switch (viewType) {

			case 2:
				return new AlbumPhotoGroupViewHolder(inflater.inflate(2131558873, parent, false));
			case 3:
				return new AlbumHeaderViewHolder(inflater.inflate(2131558874, parent, false));
		}
		return null;
	}

	/**
	 * 数据多少的获取
	 */
	public final int getDataCount() {
		return groups.size();
	}

	/**
	 * 所有数据项的获取包括头部和尾部
	 */
	@Override
	public int getItemCount() {
		// The footer is counted even when groups is empty, so the list shows at least one row
		// while footerCount is 1.
		return headerCount + getDataCount() + footerCount;
	}

	/**
	 * 列表项绑定数据：
	 * 1) 照片分组 Item：展示日期/年份文本，并在内部二级 RecyclerView 点击照片触发回调；
	 * 2) Footer Item：提示文本与“添加照片”按钮，按钮仅在自己相册时可见；
	 * 3) 点击事件：通过 photoClickListener / addClickListener 回传。
	 */
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof AlbumPhotoGroupViewHolder) {
			// Only type 2 rows get this holder, so position here is always below groups.size().
			QueryUserPhotoDetailsModel.DataBean.ListBean photoGroup = groups.get(position);

			// 日在上、年在下
			((AlbumPhotoGroupViewHolder) holder).dayText.setText(DateUtils2.formatTimestamp(photoGroup.getCreateTime(), "MM月dd日"));
			((AlbumPhotoGroupViewHolder) holder).yearText.setText(DateUtils2.formatTimestamp(photoGroup.getCreateTime(), "yyyy年"));

			//照片的显示:三列网格
			RecyclerView rv = ((AlbumPhotoGroupViewHolder) holder).photoList;

			// A new layout manager and grid adapter are created on every bind, replacing what the
			// recycled holder showed before. Vertical scrolling is off, so the grid never scrolls
			// by itself and the outer list carries the scrolling.
			rv.setLayoutManager(new GridLayoutManager(context, 3) {
				@Override
				public boolean canScrollVertically() {
					return false;
				}
			}); //必须带布局管理器
			rv.setOverScrollMode(View.OVER_SCROLL_NEVER); //禁用越界滚动效果
			// 网格布局管理器：三列，禁止内部滚动

			//适配器的使用
			PhotoGridAdapter adapter = new PhotoGridAdapter(context, photoGroup.getPhotoImagesUrl(), session);
			// The click lambda set next captures this bind's group and position.
			// photoClickListener is read only when a photo is tapped, so setPhotoClickListener may
			// be called before or after binding.
			rv.setAdapter(adapter);

			// 点击照片后通过接口把事件回传
			adapter.setClickListener((view, pos) -> dispatchPhotoClick(holder, photoGroup, position, view, pos));
		} else if (holder instanceof AlbumHeaderViewHolder) {
			((AlbumHeaderViewHolder) holder).titleText.setText(context.getString(2131953585));
			((AlbumHeaderViewHolder) holder).titleText.setVisibility(headerVisibility == 0 ? View.GONE : View.VISIBLE);

			try {
				// equals is called on the session uid, so a null uid throws. The catch below only
				// logs it and leaves the button as the recycled footer had it.
				if (session.getUid().equals(ownerId)) {
					((AlbumHeaderViewHolder) holder).addPhotoButton.setVisibility(View.VISIBLE);
					((AlbumHeaderViewHolder) holder).addPhotoButton.setOnClickListener((view) -> dispatchAddClick(holder, position, view));
				} else {
					((AlbumHeaderViewHolder) holder).addPhotoButton.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				LogUtil.logError("判断是否为自己的相册 错误：" + e);
			}

		}
	}

	//点击事件的处理
	private void dispatchPhotoClick(RecyclerView.ViewHolder holder, QueryUserPhotoDetailsModel.DataBean.ListBean value, int position, View view, int innerPosition) {
		if (photoClickListener != null) {
			// Reports the nested grid view, the tapped group, the outer row position and the photo
			// index inside the grid.
			photoClickListener.onPhotoClick(((AlbumPhotoGroupViewHolder) holder).photoList, value, position, innerPosition);
		}
	}

	private void dispatchAddClick(RecyclerView.ViewHolder holder, int position, View view) {
		if (addClickListener != null) {
			// The button is reported as the view, with a null group and innerPosition 0, so a
			// listener can tell an add tap from a photo tap by the null value.
			addClickListener.onPhotoClick(((AlbumHeaderViewHolder) holder).addPhotoButton, null, position, 0);
		}
	}
	// ==================内部ViewHolder=================================================================

	/**
	 * 照片分组 ViewHolder：日期、年份文本与照片网格。
	 */
	public static class AlbumPhotoGroupViewHolder extends RecyclerView.ViewHolder {
		public TextView dayText;
		public TextView yearText;
		public RecyclerView photoList;

		// 布局绑定：保存列表项中的各个控件引用
		public AlbumPhotoGroupViewHolder(@NonNull View itemView) {
			super(itemView);
			photoList = itemView.findViewById(R.id.list_photo_grid);
			dayText = itemView.findViewById(R.id.album_date);
			yearText = itemView.findViewById(R.id.album_year);

		}
	}

	/**
	 * 列表末尾的 Footer：提示文本与添加照片按钮
	 */
	public static class AlbumHeaderViewHolder extends RecyclerView.ViewHolder {
		public TextView titleText;
		public TextView addPhotoButton;

		// 布局绑定：提示文本与“添加照片”按钮
		public AlbumHeaderViewHolder(@NonNull View itemView) {
			super(itemView);
			titleText = itemView.findViewById(2131362800);
			addPhotoButton = itemView.findViewById(R.id.add_photo_album);
		}
	}

	/**
	 * 照片点击回调：
	 * 1) holder：被点击的控件（照片网格或添加按钮）；
	 * 2) value：对应相册组的数据实体，添加按钮回调时为 null；
	 * 3) position：列表中的位置；
	 * 4) innerPosition：照片在网格中的索引。
	 */
	public interface AlbumPhotoClickListener {

		/**
		 * Interface definition for a callback to be invoked when a view is clicked.
		 */
		void onPhotoClick(View holder, QueryUserPhotoDetailsModel.DataBean.ListBean value, int position, int innerPosition);

	}

	public void setHeaderVisibility(int headerVisibility) {
		// Sets the field without notifying, so the footer shows the new value only when it is next
		// bound. setFooterState does both steps.
		this.headerVisibility = headerVisibility;
	}


	/**
	 * Setting the global sub-item click event listener
	 */
	public void setPhotoClickListener(AlbumPhotoClickListener listener) {
		// Read at tap time by dispatchPhotoClick rather than at bind time.
		this.photoClickListener = listener;
	}

	/**
	 * Footer 中"添加照片按钮" 点击回调：
	 * 1) 回调中 value 参数为空，仅传递按钮引用与位置。
	 */
	public void setAddClickListener(AlbumPhotoClickListener listener) {
		this.addClickListener = listener;
	}
}
