/*
 * Shows the messages of one thread as cards and lets the user tick them. A tap flips the message's
 * own selected flag and adds it to or removes it from AppState.selectedMessages. getSelectedItem
 * reads the flags, while the select-all methods change flags alone and leave AppState and the
 * views as they were. The font and colour setters redraw every card, and colorOf is shared with
 * CallInfoAdapter.
 */
package com.elmeria.smsprint.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elmeria.smsprint.R;
import com.elmeria.smsprint.databinding.ItemSmsBinding;

import java.util.ArrayList;
import java.util.List;

import app.data.AppState;
import app.model.ChatMessage;

/**
 * The messages of one thread in the thread's font and colours. A click selects or unselects a
 * message; the selection is kept in AppState.selectedMessages.
 */
public class SmsCardAdapter extends RecyclerView.Adapter<SmsCardAdapter.CardViewHolder> {
    public List<ChatMessage> mMessages;
    public Context mContext;
    private Typeface font;
    private String colorKey;
    private int contentColorRes;

    public SmsCardAdapter(List<ChatMessage> messages, Context context) {
        this.mMessages = messages;
        this.mContext = context;
    }

    /** Colour of a "color_RRGGBB" key, or the given fallback for another key. */
    static int colorOf(String key, int fallback) {
        // Drops the six-character prefix and parses the rest as hex, so "color_FF0000" gives red.
        // A null key, one shorter than the prefix, or text that is not valid hex throws a
        // RuntimeException and returns the fallback.
        try {
            return Color.parseColor("#" + key.substring("color_".length()));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public void setList(List<ChatMessage> messages) {
        // Keeps the given list, not a copy.
        this.mMessages = messages;
        notifyDataSetChanged();
    }

    public void setFont(Typeface font) {
        this.font = font;
        notifyDataSetChanged();
    }

    public void setColor(String colorKey) {
        this.colorKey = colorKey;
        notifyDataSetChanged();
    }

    public void setContentColor(int contentColorRes) {
        this.contentColorRes = contentColorRes;
        notifyDataSetChanged();
    }

    public void setAllSmsSelected() {
        // Flags only; AppState.selectedMessages and the cards on screen are not updated.
        for (ChatMessage message : mMessages) {
            message.setSelected(true);
        }
    }

    public void setAllSmsUnSelected() {
        for (ChatMessage message : mMessages) {
            message.setSelected(false);
        }
    }

    public List<ChatMessage> getSelectedItem() {
        List<ChatMessage> selected = new ArrayList<>();
        for (ChatMessage message : mMessages) {
            if (message.isSelected()) {
                selected.add(message);
            }
        }
        return selected;
    }

    public List<ChatMessage> getMessageChatModelList() {
        // Returns the live list the adapter shows.
        return mMessages;
    }

    @Override
    public int getItemCount() {
        return mMessages == null ? 0 : mMessages.size();
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(ItemSmsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        ChatMessage message = mMessages.get(position);
        ItemSmsBinding binding = holder.binding;
        int textColor = ContextCompat.getColor(mContext, R.color.text_primary);
        int titleColor = colorOf(colorKey, textColor);
        int contentColor = contentColorRes == 0 ? textColor : ContextCompat.getColor(mContext, contentColorRes);
        // The layout is shared with SmsLogAdapter: here the address goes in the name slot and the
        // number slot is blanked.
        binding.senderName.setText(message.getAddress());
        binding.senderNumber.setText("");
        binding.senderTime.setText(CallAdapter.formatDate(message.getDate()));
        // Type 2 is the Telephony sent type; every other value reads as received.
        binding.snderType.setText(message.getType() == 2 ? "Sent" : "Received");
        binding.smsContent.setText(message.getMessage());
        // A check mark in tvProfile marks a selected message.
        binding.tvProfile.setText(message.isSelected() ? "\u2713" : "");
        // The title colour covers name and time, the content colour only the body.
        binding.senderName.setTextColor(titleColor);
        binding.senderTime.setTextColor(titleColor);
        binding.smsContent.setTextColor(contentColor);
        // Only name and body take the font.
        if (font != null) {
            binding.senderName.setTypeface(font);
            binding.smsContent.setTypeface(font);
        }
        binding.getRoot().setSelected(message.isSelected());
        binding.getRoot().setOnClickListener(v -> {
            // Toggles the flag and mirrors it in AppState.selectedMessages, then rebinds this card
            // so the check mark and the root's selected state change.
            message.setSelected(!message.isSelected());
            if (message.isSelected()) {
                AppState.selectedMessages.add(message);
            } else {
                AppState.selectedMessages.remove(message);
            }
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {
        public ItemSmsBinding binding;

        public CardViewHolder(@NonNull ItemSmsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
