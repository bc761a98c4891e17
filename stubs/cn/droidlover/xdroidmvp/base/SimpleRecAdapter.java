package cn.droidlover.xdroidmvp.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Small working replacement for XDroidMvp's SimpleRecAdapter: keeps the rows in data, inflates
 * getLayoutId() for each holder and lets the subclass wrap it with newViewHolder.
 */
public abstract class SimpleRecAdapter<T, F extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<F> {
    protected List<T> data = new ArrayList<>();
    protected Context context;

    public SimpleRecAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the rows and redraws the list. */
    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public F onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        return newViewHolder(view);
    }

    public abstract F newViewHolder(View view);

    public abstract int getLayoutId();
}
