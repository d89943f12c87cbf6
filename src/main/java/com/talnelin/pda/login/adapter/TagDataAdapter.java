/*
 * Shows a list of strings as tappable tags, and each tap is forwarded to an optional
 * ItemClickListener with the row's current adapter position.
 */
package com.talnelin.pda.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.pda.login.R;

import java.util.List;

public class TagDataAdapter extends RecyclerView.Adapter<TagDataAdapter.TestViewHolder> {

    private Context context;
    private List<String> dataList;
    private ItemClickListener itemClickListener;

    public TagDataAdapter(Context context, List<String> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public TestViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tag_query_history_pad, viewGroup, false);
        return new TestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TestViewHolder testViewHolder, int i) {
        // Reads the entry by the holder's adapter position, which during binding equals the
        // position passed in.
        testViewHolder.tagText.setText(dataList.get(testViewHolder.getAdapterPosition()));
        // The listener is set on every bind, so each recycled view reports its current row.
        testViewHolder.tagText.setOnClickListener(view -> {
            onItemClick(testViewHolder, view);
        });
    }

    /**
     * The position is read at click time, so it reflects moves since binding, and it may be
     * RecyclerView.NO_POSITION while the row has no valid position.
     */
    private void onItemClick(TestViewHolder testViewHolder, View view) {
        if(itemClickListener!=null){
            itemClickListener.onClick(testViewHolder.getAdapterPosition());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
    }

    public static class TestViewHolder extends RecyclerView.ViewHolder {
        TextView tagText;

        public TestViewHolder(@NonNull View itemView) {
            super(itemView);
            tagText = itemView.findViewById(R.id.tvTag);
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }


    /**
     * No-op default, so subclasses override onClick only if they need it.
     */
    abstract public static class ItemClickListener {
        public void onClick(int position) {
        }
    }

}
