/*
 * Renders a one-line text footer below a paged RecyclerView list. Paging asks
 * displayLoadStateAsItem whether the footer should exist for the current append state. When it
 * should, the adapter creates the holder from a fixed layout and binds the same string whatever
 * the state is.
 */
package footer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import taldedor.qiui.com.R

class FooterLoadStateAdapter(val context: Context) : LoadStateAdapter<FooterLoadStateAdapter.FooterViewHolder>() {
    override fun onBindViewHolder(holder: FooterViewHolder, loadState: LoadState) {
        holder.footText.setText(context.getString(2131953585))
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): FooterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558831, parent, false)
        return FooterViewHolder(view)
    }

    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val footText = itemView.findViewById<TextView>(R.id.foot_text)
    }

    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        // The footer shows while loading, on error, or once the last page is reached; NotLoading
        // with more pages still to come hides it.
        return loadState is LoadState.Loading || loadState is LoadState.Error ||loadState is LoadState.NotLoading && loadState.endOfPaginationReached;
    }

}
