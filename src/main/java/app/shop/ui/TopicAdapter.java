/*
 * Binds a list of community topic records to a RecyclerView: each topic row shows a relative post
 * time, its text, and an image grid chosen by how many images the topic has, with up to nine
 * images. Positions run as leading header slots, then one slot per topic, then trailing footer
 * slots, and getItemViewType, getItemCount and the two position checks all share the headerCount
 * and footerCount fields for that split. onCreateViewHolder builds a holder per view type, and
 * onBindViewHolder fills topic rows through loadImage, which prefixes each image path with the URL
 * from AppPreferences. TopicViewHolder looks up every grid view once, so binding only toggles
 * visibility and swaps images.
 */
package app.shop.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppPreferences;
import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.LogUtil;

import taldedor.qiui.com.bean.network.AllCommunityTopicsModel;

import taldedor.qiui.com.R;

import java.util.List;

/**
 * Adapter whose row kinds are chosen from the position alone, so no per-item type data is stored.
 */
public class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; only their
     * being distinct matters.
     */
    private static final int VIEWTYPE_HEADER = 1;
    private static final int VIEWTYPE_TOPIC = 2;
    private static final int VIEWTYPE_FOOTER = 3;

    /**
     * Prefix put in front of every error this adapter logs, with a short label for the bind step
     * that failed.
     */
    public final String logTag = "店铺动态适配器 ";
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Source of the base URL that each relative image path is appended to in loadImage.
     */
    public final AppPreferences imageUrlProvider;

    /**
     * Topic records shown in order; its size alone sets how many topic slots sit between the
     * header and footer slots.
     */
    public List<AllCommunityTopicsModel.DataBean.ListBean> topics;
    /**
     * Number of header slots at the start; it starts at 0 and nothing in this class changes it, so
     * isHeaderPosition is false while it stays 0.
     */
    public int headerCount = 0;
    /**
     * Number of footer slots after the last topic, set through setFooterCount; 0 means no footer
     * rows are counted.
     */
    public int footerCount = 0;


    /**
     * Keeps the caller's list object itself rather than a copy, so changes made to that list show
     * up on the next bind or count.
     */
    public TopicAdapter(Context context, List<AllCommunityTopicsModel.DataBean.ListBean> topics, AppPreferences mImageUrl) {
        inflater = LayoutInflater.from(context);
        this.topics = topics;
        this.context = context;
        this.imageUrlProvider = mImageUrl;
    }


    /**
     * Builds the full address by joining the accelerate base URL and the path, loads it as a
     * rounded image with radius 20, then tags the view with the unjoined path.
     */
    public void loadImage(String url, ImageView image) {
        ImageLoader.loadRoundedImageWithRadius(context, imageUrlProvider.getAccelerateUrl() + url, image, 20);
        image.setTag(url);
    }


    /**
     * Header is checked before footer, so a slot that would match both is treated as a header;
     * everything else is a topic row.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return VIEWTYPE_HEADER;
        } else if (isFooterPosition(position)) {
            return VIEWTYPE_FOOTER;
        }
        return VIEWTYPE_TOPIC;
    }

    /**
     * Fills topic rows from the record at the same position and gives footer rows their fixed
     * text; other holder kinds are left as they are.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopicViewHolder) {
            final AllCommunityTopicsModel.DataBean.ListBean topic = topics.get(position);

            // Each of the three bind steps has its own try block, so an error in one, such as a
            // missing time, is logged and the text and images are still bound.
            try {
                long postTime = topic.getCreateTime();
                String displayTime = DateUtils2.getShortRelativeTime(context, postTime);
                ((TopicViewHolder) holder).time.setText(displayTime);
            } catch (Exception e) {
                LogUtil.logError(logTag + "时间" + " 错误:" + e);
            }

            try {
                String title = topic.getTopicContent();
                ((TopicViewHolder) holder).content.setText(title);
            } catch (Exception e) {
                LogUtil.logError(logTag + "标题" + " 错误:" + e);
            }

            // Every grid layout is hidden first because holders are reused; without this a row
            // that last showed four images would keep that grid visible under its new topic.
            try {
                ((TopicViewHolder) holder).rowTwoLayout.setVisibility(View.GONE);
                ((TopicViewHolder) holder).rowThreeLayout.setVisibility(View.GONE);
                ((TopicViewHolder) holder).rowFourLayout.setVisibility(View.GONE);
                ((TopicViewHolder) holder).rowFiveLayout.setVisibility(View.GONE);
                ((TopicViewHolder) holder).rowSixToNineLayout.setVisibility(View.GONE);
                ((TopicViewHolder) holder).rowExtraLayout.setVisibility(View.GONE);

                // A null or empty image list leaves all grids hidden, so the row shows only time
                // and text.
                if (topic.getTopicImages() != null && topic.getTopicImages().size() > 0) {
                    List<AllCommunityTopicsModel.DataBean.ListBean.TopicImagesBean> urls = topic.getTopicImages();
                    int length = urls.size();
                    // The image count picks exactly one grid layout; counts 1–2, 3, 4, 5 and 6–9
                    // each map to their own layout.
                    switch (length) {
                        // One and two images share the two-slot layout; with one image the second
                        // slot is cleared so a reused view does not show a previous topic's
                        // picture.
                        case 1:
                        case 2:
                            ((TopicViewHolder) holder).rowTwoLayout.setVisibility(View.VISIBLE);

                            String urlR2_1 = urls.get(0).getTopicImgUrl();
                            loadImage(urlR2_1, ((TopicViewHolder) holder).rowTwoImage1);

                            if (length >= 2) {
                                String urlR2_2 = urls.get(1).getTopicImgUrl();
                                loadImage(urlR2_2, ((TopicViewHolder) holder).rowTwoImage2);
                            } else {
                                ((TopicViewHolder) holder).rowTwoImage2.setImageDrawable(null);
                            }
                            break;
                        // Each of the 3, 4 and 5 cases fills every slot of its own layout, so none
                        // of them needs clearing.
                        case 3:
                            ((TopicViewHolder) holder).rowThreeLayout.setVisibility(View.VISIBLE);

                            String urlR3_1 = urls.get(0).getTopicImgUrl();
                            loadImage(urlR3_1, ((TopicViewHolder) holder).rowThreeImage1);

                            String urlR3_2 = urls.get(1).getTopicImgUrl();
                            loadImage(urlR3_2, ((TopicViewHolder) holder).rowThreeImage2);

                            String urlR3_3 = urls.get(2).getTopicImgUrl();
                            loadImage(urlR3_3, ((TopicViewHolder) holder).rowThreeImage3);
                            break;
                        case 4:
                            ((TopicViewHolder) holder).rowFourLayout.setVisibility(View.VISIBLE);

                            String urlR4_1 = urls.get(0).getTopicImgUrl();
                            loadImage(urlR4_1, ((TopicViewHolder) holder).rowFourImage1);

                            String urlR4_2 = urls.get(1).getTopicImgUrl();
                            loadImage(urlR4_2, ((TopicViewHolder) holder).rowFourImage2);

                            String urlR4_3 = urls.get(2).getTopicImgUrl();
                            loadImage(urlR4_3, ((TopicViewHolder) holder).rowFourImage3);

                            String urlR4_4 = urls.get(3).getTopicImgUrl();
                            loadImage(urlR4_4, ((TopicViewHolder) holder).rowFourImage4);
                            break;
                        case 5:
                            ((TopicViewHolder) holder).rowFiveLayout.setVisibility(View.VISIBLE);

                            String urlR5_1 = urls.get(0).getTopicImgUrl();
                            loadImage(urlR5_1, ((TopicViewHolder) holder).rowFiveImage1);

                            String urlR5_2 = urls.get(1).getTopicImgUrl();
                            loadImage(urlR5_2, ((TopicViewHolder) holder).rowFiveImage2);

                            String urlR5_3 = urls.get(2).getTopicImgUrl();
                            loadImage(urlR5_3, ((TopicViewHolder) holder).rowFiveImage3);

                            String urlR5_4 = urls.get(3).getTopicImgUrl();
                            loadImage(urlR5_4, ((TopicViewHolder) holder).rowFiveImage4);

                            String urlR5_5 = urls.get(4).getTopicImgUrl();
                            loadImage(urlR5_5, ((TopicViewHolder) holder).rowFiveImage5);
                            break;
                        // Counts 6 to 9 always fill the six-slot block and then add images 7, 8
                        // and 9 to the extra row as far as the list reaches.
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                            ((TopicViewHolder) holder).rowSixToNineLayout.setVisibility(View.VISIBLE);
                            ((TopicViewHolder) holder).rowExtraLayout.setVisibility(View.GONE);


                            String urlR6_1 = urls.get(0).getTopicImgUrl();
                            loadImage(urlR6_1, ((TopicViewHolder) holder).rowSixImage1);

                            String urlR6_2 = urls.get(1).getTopicImgUrl();
                            loadImage(urlR6_2, ((TopicViewHolder) holder).rowSixImage2);

                            String urlR6_3 = urls.get(2).getTopicImgUrl();
                            loadImage(urlR6_3, ((TopicViewHolder) holder).rowSixImage3);

                            String urlR6_4 = urls.get(3).getTopicImgUrl();
                            loadImage(urlR6_4, ((TopicViewHolder) holder).rowSixImage4);

                            String urlR6_5 = urls.get(4).getTopicImgUrl();
                            loadImage(urlR6_5, ((TopicViewHolder) holder).rowSixImage5);

                            String urlR6_6 = urls.get(5).getTopicImgUrl();
                            loadImage(urlR6_6, ((TopicViewHolder) holder).rowSixImage6);

                            // The extra row is shown only from 7 images on. For example, with 7
                            // images the seventh fills rowSevenImage and the eighth and ninth
                            // slots are cleared below.
                            if (urls.size() >= 7) {
                                ((TopicViewHolder) holder).rowExtraLayout.setVisibility(View.VISIBLE);

                                String urlR7 = urls.get(6).getTopicImgUrl();
                                loadImage(urlR7, ((TopicViewHolder) holder).rowSevenImage);
                            }

                            // Slots 8 and 9 are cleared when the list is shorter, so a reused
                            // holder does not keep images from a longer topic.
                            if (urls.size() >= 8) {
                                String urlR8 = urls.get(7).getTopicImgUrl();
                                loadImage(urlR8, ((TopicViewHolder) holder).rowEightImage);
                            } else {
                                ((TopicViewHolder) holder).rowEightImage.setImageDrawable(null);
                            }

                            if (urls.size() >= 9) {
                                String urlR9 = urls.get(8).getTopicImgUrl();
                                loadImage(urlR9, ((TopicViewHolder) holder).rowNineImage);
                            } else {
                                ((TopicViewHolder) holder).rowNineImage.setImageDrawable(null);
                            }
                            break;
                        // More than nine images matches no case, and since every layout was hidden
                        // above, no images are shown for such a topic.
                        default:
                            break;
                    }
                }
            } catch (Exception e) {
                LogUtil.logError(logTag + "图片" + " 错误:" + e);
            }
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).text.setText(context.getString(2131953585));
        }
    }


    /**
     * Inflates the topic layout or the footer layout without attaching it to the parent, as
     * RecyclerView requires.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // header view type has no holder
        if (viewType == VIEWTYPE_TOPIC) {
            return new TopicViewHolder(inflater.inflate(2131558932, parent, false));
        } else if (viewType == VIEWTYPE_FOOTER) {
            return new FooterViewHolder(inflater.inflate(2131558831, parent, false));
        }
        return null;
    }

    /**
     * Changes only the count; the adapter is not notified, so the caller must refresh the list for
     * the new footer to appear.
     */
    public void setFooterCount(int footerCount) {
        this.footerCount = footerCount;
    }

    /**
     * Counts topics straight from the shared list, so item counts follow any change to that list.
     */
    public final int getTopicCount() {
        return topics.size();
    }

    /**
     * True for positions 0 to headerCount − 1, and always false when headerCount is 0.
     */
    public final boolean isHeaderPosition(int position) {
        int totalPosition = position;
        return headerCount != 0 && totalPosition < headerCount;
    }

    /**
     * With 0 headers, 10 topics and 1 footer, position 10 is the first index past the topics and
     * returns true, while positions 0–9 return false.
     */
    public final boolean isFooterPosition(int position) {
        return footerCount != 0 && position >= (headerCount + getTopicCount());
    }

    /**
     * Total slots are headers plus topics plus footers; for example 0 + 10 + 1 gives 11 rows.
     */
    @Override
    public int getItemCount() {
        return headerCount + getTopicCount() + footerCount;
    }

    /**
     * Holds the single text view of a footer row, looked up once when the holder is created.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
        }
    }

    /**
     * Caches the time and text views and every grid layout and image slot, so binding can switch
     * layouts without searching the view tree again.
     */
    public static class TopicViewHolder extends RecyclerView.ViewHolder {
        public TextView time, content;


        /**
         * Layouts for the image-count cases; rowExtraLayout holds the seventh to ninth images and
         * is shown inside the six-to-nine case.
         */
        public LinearLayout rowTwoLayout, rowThreeLayout, rowFourLayout, rowFiveLayout, rowSixToNineLayout, rowExtraLayout;
        public ImageView rowTwoImage1, rowTwoImage2;
        public ImageView rowThreeImage1, rowThreeImage2, rowThreeImage3;
        public ImageView rowFourImage1, rowFourImage2, rowFourImage3, rowFourImage4;
        public ImageView rowFiveImage1, rowFiveImage2, rowFiveImage3, rowFiveImage4, rowFiveImage5;
        public ImageView rowSixImage1, rowSixImage2, rowSixImage3, rowSixImage4, rowSixImage5, rowSixImage6;
        public ImageView rowSevenImage, rowEightImage, rowNineImage;

        /**
         * Each lookup expects the inflated topic layout to contain the matching id.
         */
        public TopicViewHolder(@NonNull View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.time);
            content = itemView.findViewById(R.id.tv_content);

            rowTwoLayout = itemView.findViewById(R.id.rowTwo_layout);
            rowTwoImage1 = itemView.findViewById(R.id.rowTwoImage1);
            rowTwoImage2 = itemView.findViewById(R.id.rowTwoImage2);

            rowThreeLayout = itemView.findViewById(R.id.rowThree_layout);
            rowThreeImage1 = itemView.findViewById(R.id.rowThreeImage1);
            rowThreeImage2 = itemView.findViewById(R.id.rowThreeImage2);
            rowThreeImage3 = itemView.findViewById(R.id.rowThreeImage3);

            rowFourLayout = itemView.findViewById(R.id.rowFour_layout);
            rowFourImage1 = itemView.findViewById(R.id.rowFourImage1);
            rowFourImage2 = itemView.findViewById(R.id.rowFourImage2);
            rowFourImage3 = itemView.findViewById(R.id.rowFourImage3);
            rowFourImage4 = itemView.findViewById(R.id.rowFourImage4);

            rowFiveLayout = itemView.findViewById(R.id.rowFive_layout);
            rowFiveImage1 = itemView.findViewById(R.id.rowFiveImage1);
            rowFiveImage2 = itemView.findViewById(R.id.rowFiveImage2);
            rowFiveImage3 = itemView.findViewById(R.id.rowFiveImage3);
            rowFiveImage4 = itemView.findViewById(R.id.rowFiveImage4);
            rowFiveImage5 = itemView.findViewById(R.id.rowFiveImage5);

            rowSixToNineLayout = itemView.findViewById(R.id.rowSixToNine_layout);
            rowExtraLayout = itemView.findViewById(R.id.rowExtra_layout);

            rowSixImage1 = itemView.findViewById(R.id.rowSixImage1);
            rowSixImage2 = itemView.findViewById(R.id.rowSixImage2);
            rowSixImage3 = itemView.findViewById(R.id.rowSixImage3);
            rowSixImage4 = itemView.findViewById(R.id.rowSixImage4);
            rowSixImage5 = itemView.findViewById(R.id.rowSixImage5);
            rowSixImage6 = itemView.findViewById(R.id.rowSixImage6);

            rowSevenImage = itemView.findViewById(R.id.rowSevenImage);
            rowEightImage = itemView.findViewById(R.id.rowEightImage);
            rowNineImage = itemView.findViewById(R.id.rowNineImage);
        }
    }
}
