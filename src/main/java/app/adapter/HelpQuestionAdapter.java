/*
 * Shows a list of question beans as text rows in a RecyclerView and, on a tap, starts
 * HelpFeedBackInfoActivity carrying that row's question and answer. RecyclerView calls
 * onCreateViewHolder to inflate a row and look up its two views, then onBindViewHolder to set the
 * text and the click handler, while getItemCount reads the same list kept from the constructor.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.activity.personal.set.HelpFeedBackInfoActivity;
import taldedor.qiui.com.bean.network.personal.QueryHotQuestionModel;

import taldedor.qiui.com.R;

import java.util.List;

import app.util.LogUtil;

public class HelpQuestionAdapter extends RecyclerView.Adapter<HelpQuestionAdapter.QuestionHolder> {

    public final LayoutInflater inflater;
    public final List<QueryHotQuestionModel.DataBean> items;
    public final Context context;

    public HelpQuestionAdapter(Context context, List<QueryHotQuestionModel.DataBean> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(QuestionHolder holder, int position) {
        QueryHotQuestionModel.DataBean item = items.get(position);
        try {
            // If reading or setting the question throws, the error is logged and the row keeps
            // whatever text the recycled holder showed before.
            holder.contentText.setText(item.getQuestion());
        } catch (Exception e) {
            LogUtil.logError("设置标题错误：" + e.toString());
        }

        // The listener is replaced on every bind and captures this row's bean, so a recycled row
        // opens the bean it now shows.
        holder.container.setOnClickListener(v -> openQuestionDetail(item,v));
    }

    private void openQuestionDetail(QueryHotQuestionModel.DataBean dataBean, View v) {
        try {
            // Any failure while building or starting the intent is logged rather than thrown, so
            // the tap then does nothing visible.
            Intent i = new Intent(context, HelpFeedBackInfoActivity.class);
            i.putExtra("question",dataBean.getQuestion());
            i.putExtra("answer", dataBean.getAnswer());
            context.startActivity(i);
        }catch (Exception e){
            LogUtil.logError("跳转到问题详情错误：" + e.toString());
        }
    }

    @Override
    public QuestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View itemView = inflater.inflate(2131558856, parent, false);
        return new QuestionHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class QuestionHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView contentText;

        public QuestionHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.linear);
            contentText = itemView.findViewById(R.id.content);
        }
    }
}
