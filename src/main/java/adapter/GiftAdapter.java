/*
 * Shows gifts in a grid where tapping one makes it the single chosen gift, tracked by an index
 * into the gifts list. Binding builds the image URL, picks the Chinese or English name from the
 * stored user number, and highlights the cell whose position matches selectedPosition. selectGift
 * redraws only the old and new cells, while setGifts resets the choice and redraws everything. The
 * getSelected* accessors all go through getSelectedGift, so they share one bounds check.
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

import app.config.AppPreferences;
import app.util.ImageLoader;
import app.util.LogUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.community.QueryAllGiftsModel;

import java.util.List;

/**
 * 送礼物页的礼物网格：显示礼物图片、名称和价格，单选。
 * The chosen gift is read back through the getSelected* methods; -1 means none is chosen.
 */
public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.GiftViewHolder> {

    public final Context context;
    public final LayoutInflater inflater;
    public final AppPreferences session;
    public List<QueryAllGiftsModel.DataBean> gifts;
    /** Index into gifts of the chosen gift, -1 when none is chosen. */
    public int selectedPosition = -1;

    public GiftAdapter(Context context, List<QueryAllGiftsModel.DataBean> gifts, AppPreferences session) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.gifts = gifts;
        this.session = session;
    }

    /** Replaces the list and clears the choice, since old positions no longer apply. */
    public void setGifts(List<QueryAllGiftsModel.DataBean> gifts) {
        this.gifts = gifts;
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public final QueryAllGiftsModel.DataBean getSelectedGift() {
        // The range check also covers an index left over after the list shrank without setGifts,
        // returning null rather than throwing.
        if (selectedPosition < 0 || selectedPosition >= gifts.size()) {
            return null;
        }
        return gifts.get(selectedPosition);
    }

    public int getSelectedGiftId() {
        QueryAllGiftsModel.DataBean gift = getSelectedGift();
        return gift == null ? -1 : gift.getGiftId();
    }

    public String getSelectedGiftImg() {
        QueryAllGiftsModel.DataBean gift = getSelectedGift();
        return gift == null ? "" : gift.getGiftImg();
    }

    public String getSelectedGiftNameCh() {
        QueryAllGiftsModel.DataBean gift = getSelectedGift();
        return gift == null ? "" : gift.getGiftName_ch();
    }

    public String getSelectedGiftNameEn() {
        QueryAllGiftsModel.DataBean gift = getSelectedGift();
        return gift == null ? "" : gift.getGiftName_en();
    }

    @NonNull
    @Override
    public GiftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_give_gift, parent, false);
        return new GiftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GiftViewHolder holder, int position) {
        try {
            QueryAllGiftsModel.DataBean gift = gifts.get(position);
            String url = gift.getGiftImg();
            if (url != null && !url.contains("http") && !url.contains("HTTP")) {
                url = session.getHttpImage() + url;
            }
            ImageLoader.loadImage(context, url, holder.giftImage);
            // The Chinese name is used only when the stored user number equals "86"; every other
            // value gets the English name.
            holder.giftName.setText(session.getUserNumber().equals("86") ? gift.getGiftName_ch() : gift.getGiftName_en());
            holder.giftPrice.setText(String.valueOf(gift.getGiftPriceNow()));
            // setSelected drives the cell's selected-state drawing and is set on every bind, so a
            // recycled cell never keeps another gift's highlight.
            holder.giftLayout.setSelected(position == selectedPosition);
            // The position is read when tapped, not captured here, so it stays correct after the
            // list changes.
            holder.giftLayout.setOnClickListener(view -> selectGift(holder.getAdapterPosition()));
        } catch (Exception e) {
            LogUtil.logError("送礼物适配器 错误：" + e);
        }
    }

    /** A second tap on the chosen gift keeps it chosen. */
    private void selectGift(int position) {
        // NO_POSITION comes from a holder tapped while detached or mid-update; skipping it keeps
        // selectedPosition either a valid index or -1.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int old = selectedPosition;
        selectedPosition = position;
        // Only the previous and new cells are rebound. Moving from 2 to 5 redraws cells 2 and 5;
        // on the first choice old is -1, so only the new cell is redrawn.
        if (old != -1) {
            notifyItemChanged(old);
        }
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives no cells instead of throwing.
        return gifts == null ? 0 : gifts.size();
    }

    public static class GiftViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout giftLayout;
        public ImageView giftImage;
        public TextView giftName;
        public TextView giftPrice;

        public GiftViewHolder(@NonNull View itemView) {
            super(itemView);
            giftLayout = itemView.findViewById(R.id.gift_layout);
            giftImage = itemView.findViewById(R.id.gift_icon);
            giftName = itemView.findViewById(R.id.giftText);
            giftPrice = itemView.findViewById(R.id.gift_count_text);
        }
    }
}
