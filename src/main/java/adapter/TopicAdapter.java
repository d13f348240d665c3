/*
 * Shows topic cards, each with its text and up to three images, and opens a full-screen image
 * viewer when an image is tapped. onBindViewHolder sets the text and, when the topic has an image
 * list, loads the first three paths through loadImage. loadImage adds the session.getHttpImage()
 * prefix and runs the result through encodeUrl. Each of the three image views forwards its tap
 * with a fixed index of 0, 1 or 2 to openImageViewer, which puts every image path of that topic
 * into the Intent. getItemViewType returns the position itself, so every row has its own view
 * type.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppPreferences;
import androidx.core.content.ContextCompat;
import app.util.ImageLoader;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.AllBlackHouseTopicsModel;
import taldedor.qiui.com.view.control.smartview.ImageActivity;

import java.util.List;

/**
 * 黑屋话题列表适配器：
 * 1) 视图类型：仅包含 Item 布局，用于展示话题文本及最多三张配图；
 * 2) 数据来源：`AllBlackHouseTopicsModel.DataBean.ListBean`；
 * 3) 点击事件：图片点击触发 `openImageViewer` 打开 `ImageActivity` 预览。
 */
public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicViewHolder> {

	public final LayoutInflater inflater;
    /**
     * Indexed by position both when binding and in openImageViewer; getItemCount treats a null
     * list as empty.
     */
    public final List<AllBlackHouseTopicsModel.DataBean.ListBean> topics;
	public final Context context;
    /**
     * Provides the prefix added before every image path, both for loading and for the viewer
     * extras.
     */
    public final AppPreferences session;

    // 构造：注入上下文、话题列表与会话配置
	public TopicAdapter(Context context, List<AllBlackHouseTopicsModel.DataBean.ListBean> topics, AppPreferences session) {
		inflater=LayoutInflater.from(context);
		this.topics = topics;
		this.context=context;
        this.session=session;
	}





    // 加载单张配图；地址含 "undefined" 时显示默认图
    public void loadImage(ImageView imageView, String url) {
        // The tag records the last path given to this view.
        imageView.setTag(url);
        if (imageView.getTag() == null) {
            return;
        }
            // A path that contains the text "undefined" anywhere gets the local fallback drawable
            // instead of a network load.
            if (!url.contains("undefined")) {
                // The loaded URL is the prefix plus the path, with spaces encoded and tabs and
                // newlines removed.
                ImageLoader.loadImage(context, encodeUrl(session.getHttpImage() + url), imageView);
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(context,2131755328));
            }
    }

    /**
     * 绑定话题卡片：
     * 1) 文本内容：设置 `contentText`；
     * 2) 图片布局：根据 `imagesUrl` 显示或隐藏 `imagesLayout`，同时将前三张图片映射到 `firstImage/secondImage/thirdImage`；
     * 3) 点击事件：为三张图片设置点击监听，通过 `openImageViewer(position, index)` 打开预览页；
     * 4) 业务联动：`ImageActivity` 需要的图片列表由 session 构造完整 URL 传递。
     */
	@Override
	public void onBindViewHolder(TopicViewHolder holder, int position) {
            AllBlackHouseTopicsModel.DataBean.ListBean topic = topics.get(position);
            holder.contentText.setText(topic.getContent());
        // Only a null list hides the image row; an empty list keeps it visible with nothing
        // loaded.
        if (topic.getImagesUrl() != null) {
            holder.imagesLayout.setVisibility(View.VISIBLE);
            // Paths past the third are ignored: five paths load indexes 0, 1 and 2 only.
            for (int i = 0; i < topic.getImagesUrl().size(); i++) {
                if (i == 0) {
                    loadImage(holder.firstImage, topic.getImagesUrl().get(i));
                }
                if (i == 1) {
                    loadImage(holder.secondImage, topic.getImagesUrl().get(i));
                }
                if (i == 2) {
                    loadImage(holder.thirdImage, topic.getImagesUrl().get(i));
                }
            }
            // All three views get a listener no matter how many paths exist, and each one captures
            // this bind's position.
            holder.firstImage.setOnClickListener(v -> onFirstImageClick(position, v));
            holder.secondImage.setOnClickListener(v -> onSecondImageClick(position, v));
            holder.thirdImage.setOnClickListener(v -> onThirdImageClick(position, v));

        }
        else{
            holder.imagesLayout.setVisibility(View.GONE);
        }

	}
	/**
	 * 实例化 Item 布局，并封装为 ViewHolder。
	 */
	@NonNull
	@Override
	public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

				// Every view type uses the same layout, so the type per position only limits which
				// holders can be reused, not what is inflated.
				return new TopicViewHolder(inflater.inflate(2131558811,parent,false));


	}

    private void onFirstImageClick(int position, View view) {
        openImageViewer(position, 0);

    }

    private void onSecondImageClick(int position, View view) {
        openImageViewer(position, 1);
    }

    private void onThirdImageClick(int position, View view) {
        openImageViewer(position, 2);
    }

    // 打开大图预览，传入全部图片地址及点击的序号
    public void openImageViewer(int position, int index) {
        Intent intent = new Intent(context, ImageActivity.class);
        // Extras are numbered from zero: three images give path0, path1 and path2, each the
        // session prefix plus the stored path.
        for (int i = 0; i < topics.get(position).getImagesUrl().size(); i++) {
            intent.putExtra("path" + i, session.getHttpImage() + topics.get(position).getImagesUrl().get(i));
        }
        // The tapped index is sent as a String, not an int.
        intent.putExtra("position", String.valueOf(index));
        context.startActivity(intent);
    }

    // 将 URL 中的空格替换为 %20，并去掉制表符和换行
    public String encodeUrl(String url) {
        // For "my pic.jpg" followed by a newline, the result is "my%20pic.jpg".
        return url.replaceAll(" ", "%20").replaceAll("\t", "").replaceAll("\n", "");
    }

	@Override
	public int getItemCount() {
		// A null topic list gives zero rows instead of a NullPointerException.
		return topics == null ? 0 : topics.size();
	}

	// 以 position 作为 Id
	@Override
	public long getItemId(int position) {
		// Ids equal positions, so they track places in the list, not particular topics.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Each position becomes its own view type, so a recycled holder is only reused for the
		// same position.
		return position;

	}

	// ==================内部ViewHolder=================================================================
    public static class TopicViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout root;
        // 三张配图
        public ImageView firstImage;
        public ImageView secondImage;
        public ImageView thirdImage;
        public TextView contentText;
        /**
         * Shown or hidden as a whole, depending on whether the topic has an image list.
         */
        public LinearLayout imagesLayout;
        public TopicViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            contentText = itemView.findViewById(R.id.content);
            imagesLayout = itemView.findViewById(R.id.item_layout);
            firstImage = itemView.findViewById(R.id.first_image);
            secondImage = itemView.findViewById(R.id.second_image);
            thirdImage = itemView.findViewById(R.id.third_image);
        }

    }
}
