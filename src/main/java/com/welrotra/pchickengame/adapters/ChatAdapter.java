package com.welrotra.pchickengame.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrotra.pchickengame.R;
import com.welrotra.pchickengame.helper.Chats;

import java.util.List;

/**
 * Each row shows one chat's message and, after a delay, its reply. Which avatar goes on which side
 * depends on the character passed in.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {

    private List<Chats> mData;
    private LayoutInflater mInflater;
    private ChatAdapter.ItemClickListener mClickListener;
    private String character;



    // data is passed into the constructor
    public ChatAdapter(Context context, List<Chats> data, String character) {
        this.character = character;
        this.mData = data;
        this.mInflater = LayoutInflater.from(context);
    }

    // inflates the row layout from xml when needed
    @Override
    public ChatAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_chat, parent, false);
        return new ChatAdapter.ViewHolder(view);
    }

    // binds the message now and shows the reply after a one second delay
    @Override
    public void onBindViewHolder(final ChatAdapter.ViewHolder holder, final int position) {

        // Only the exact string "darling" puts valentine on the message side and darling on the
        // reply side. Any other value gets the reverse. A null character throws
        // NullPointerException here.
        if (character.equals("darling")){

            holder.profilePic.setImageResource(R.drawable.char_valentine);
            holder.profilePicReply.setImageResource(R.drawable.char_darling);
        }
        else {

            holder.profilePic.setImageResource(R.drawable.char_darling);
            holder.profilePicReply.setImageResource(R.drawable.char_valentine);
        }

            holder.layout.setVisibility(View.VISIBLE);
            // A recycled holder may still show its previous row's reply.
            holder.layoutReply.setVisibility(View.GONE);

            String text = mData.get(position).getMessage();
            holder.msgTextView.setText(text);

            // This handler is created on the binding thread, so the runnable runs on the UI
            // thread. Each bind posts its own runnable.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    // The holder was bound to another row since this bind.
                    if (holder.getAdapterPosition() != position) return;
                    holder.layoutReply.setVisibility(View.VISIBLE);
                    // The reply is read from mData when the runnable fires, using the position
                    // captured at bind time.
                    String reply = mData.get(position).getReply();
                    holder.replyTextView.setText(reply);
                }
            }, 1000);

    }


    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RelativeLayout layout, layoutReply;
        ImageView profilePic, profilePicReply;
        TextView msgTextView, replyTextView;

        ViewHolder(View itemView) {
            super(itemView);
            msgTextView = itemView.findViewById(R.id.msg_txt);
            layout = itemView.findViewById(R.id.chat_main);
            profilePic = itemView.findViewById(R.id.profile_pic);

            replyTextView = itemView.findViewById(R.id.reply_txt);
            layoutReply = itemView.findViewById(R.id.chat_main_reply);
            profilePicReply = itemView.findViewById(R.id.profile_pic_reply);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener receives the adapter position, not the chat id. The position can be
            // RecyclerView.NO_POSITION while the row is being removed.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }


    }

    /**
     * Returns the id of the chat at this list position.
     */
    int getItem(int position) {
        return mData.get(position).getId();
    }

    // allows clicks events to be caught
    public void setClickListener(ChatAdapter.ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }



}
