package com.welrotra.pchickengame.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrotra.pchickengame.R;
import com.welrotra.pchickengame.helper.Chats;

import java.util.List;

/**
 * Lists chats by message text only. Tapping a row reports its id and removes the row.
 */
public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.ViewHolder> {

    private List<Chats> mData;
    private LayoutInflater mInflater;
    private MessagesAdapter.ItemClickListener mClickListener;

    // data is passed into the constructor
    public MessagesAdapter(Context context, List<Chats> data) {
        // The list is kept by reference, so the removals in onClick also shrink the caller's list.
        this.mData = data;
        this.mInflater = LayoutInflater.from(context);
    }

    // inflates the row layout from xml when needed
    @Override
    public MessagesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_messages, parent, false);
        return new MessagesAdapter.ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(MessagesAdapter.ViewHolder holder, int position) {

            String text = mData.get(position).getMessage();
            holder.myTextView.setText(text);
    }


    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView myTextView;

        ViewHolder(View itemView) {
            super(itemView);
            myTextView = itemView.findViewById(R.id.msg_txt);
            itemView.setOnClickListener(this);
        }

        // reports the clicked chat's id, then removes it from the list
        @Override
        public void onClick(View view) {

            // When no listener is set, taps do nothing and no row is removed.
            if (mClickListener != null) {
                // read once: after notifyItemRemoved the holder no longer has a valid position,
                // so a second tap on a row that is being removed does nothing
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                // Unlike ChatAdapter, the listener gets the chat's id rather than its position.
                mClickListener.onItemClick(view, mData.get(position).getId());
                mData.remove(position);
                notifyItemRemoved(position);
                // Later rows shift up by one, so they are rebound from the removed position
                // onward.
                notifyItemRangeChanged(position, mData.size());


            }
        }


    }

    /**
     * Returns the id of the chat at this list position.
     */
    int getItem(int position) {
        return mData.get(position).getId();
    }

    // allows clicks events to be caught
    public void setClickListener(MessagesAdapter.ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int id);
    }



}
