/*
 * Keeps the item list and builds rows through two lookups: getItemViewType asks the resolver for
 * an item's type, and onCreateViewHolder inflates the layout the registry holds for that type.
 * Register the resolver and item types before the first rows are created. Without a resolver every
 * item is type 0, and a type with no layout gets an empty View. onBindViewHolder points each
 * holder back at this adapter before convert runs, which lets child clicks reach
 * dispatchChildClick.
 */
package app.base;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.multitype.MessageTypeResolver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Multi-type list adapter base: a {@link MessageTypeResolver} maps each item to a type, the
 * {@link TypeRegistry} maps each type to a layout, and subclasses fill rows in {@link #convert}.
 * Clicks on child ids that a row registers with {@link BaseViewHolder#addOnClickListener} go to the
 * OnItemChildClickListener.
 */
public abstract class BaseMessageAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public final List<T> data;
    /** The list's context, known once the first row is created. */
    public Context adapterContext;
    private MessageTypeResolver<T> typeResolver;
    private final TypeRegistry typeRegistry = new TypeRegistry();
    private OnItemChildClickListener childClickListener;

    public BaseMessageAdapter(List<T> data) {
        // A null argument becomes an empty list; otherwise the caller's list is kept and changed
        // in place by insertData and appendData.
        this.data = data == null ? new ArrayList<>() : data;
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseMessageAdapter adapter, View view, int position);
    }

    /** Layouts by item type. */
    public static class TypeRegistry {
        private final SparseIntArray layouts = new SparseIntArray();

        public TypeRegistry addItemType(int type, int layoutResId) {
            layouts.put(type, layoutResId);
            return this;
        }

        public int getLayoutId(int type) {
            // 0 means no layout was registered for the type.
            return layouts.get(type, 0);
        }
    }

    public void registerTypeResolver(MessageTypeResolver<T> resolver) {
        this.typeResolver = resolver;
    }

    public TypeRegistry getTypeRegistry() {
        return typeRegistry;
    }

    public abstract void convert(K holder, T item);

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        // Out-of-range positions give null; with 3 items, positions -1 and 3 both do.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void insertData(int position, Collection<? extends T> items) {
        data.addAll(position, items);
        // Uses items.size() after the add, so inserting 2 items at position 1 announces a range
        // that starts at 1 and has length 2.
        notifyItemRangeInserted(position, items.size());
    }

    public void appendData(Collection<? extends T> items) {
        // Taken before adding: with 5 items, appending 3 announces positions 5 to 7.
        int start = data.size();
        data.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.childClickListener = listener;
    }

    void dispatchChildClick(View view, int position) {
        // With no listener set, child clicks are dropped.
        if (childClickListener != null) {
            childClickListener.onItemChildClick(this, view, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return typeResolver == null ? 0 : typeResolver.resolveType(data.get(position));
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        adapterContext = parent.getContext();
        int layoutId = typeRegistry.getLayoutId(viewType);
        // Layout id 0 yields a bare View, so convert finds no child views in that row.
        View view = layoutId != 0
                ? LayoutInflater.from(adapterContext).inflate(layoutId, parent, false)
                : new View(adapterContext);
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        holder.adapter = this;
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
