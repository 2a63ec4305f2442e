/*
 * Binds SMS threads to rows of the message card layout and forwards each tap to the listener.
 * SmsActivity swaps in filtered lists through setList, which redraws every row.
 */
package com.elmeria.smsprint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elmeria.smsprint.databinding.ItemSmsBinding;

import java.util.List;

import app.model.ChatMessage;
import app.model.SmsModel;
import listener.SmsClickListener;

/**
 * The SMS threads: name, date and the first message of each; a click hands the thread on.
 */
public class SmsLogAdapter extends RecyclerView.Adapter<SmsLogAdapter.SmsViewHolder> {
    public List<SmsModel> mSmsModels;
    public Context mContext;
    public SmsClickListener listener;

    public SmsLogAdapter(List<SmsModel> smsModels, Context context, SmsClickListener listener) {
        this.mSmsModels = smsModels;
        this.mContext = context;
        this.listener = listener;
    }

    public void setList(List<SmsModel> smsModels) {
        // Keeps the given list itself; a null list shows as empty.
        this.mSmsModels = smsModels;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mSmsModels == null ? 0 : mSmsModels.size();
    }

    @NonNull
    @Override
    public SmsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SmsViewHolder(ItemSmsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SmsViewHolder holder, int position) {
        SmsModel sms = mSmsModels.get(position);
        ItemSmsBinding binding = holder.binding;
        // A null name shows as blank and leaves the initial empty; "anna" gives the initial "A".
        String name = sms.getName() == null ? "" : sms.getName();
        binding.tvProfile.setText(name.isEmpty() ? "" : name.substring(0, 1).toUpperCase());
        binding.senderName.setText(name);
        // The thread's own date, formatted as in CallAdapter.
        binding.senderTime.setText(CallAdapter.formatDate(sms.getDate()));
        List<ChatMessage> messages = sms.getMessages();
        // Previews the first message of the list, in whatever order the thread keeps its messages.
        binding.smsContent.setText(messages == null || messages.isEmpty() ? "" : messages.get(0).getMessage());
        // The number slot holds the message count: three messages give "3 messages", an empty list
        // "0 messages", a null list nothing.
        binding.senderNumber.setText(messages == null ? "" : messages.size() + " messages");
        // The type slot is unused here and left blank.
        binding.snderType.setText("");
        binding.getRoot().setOnClickListener(v -> listener.onSmsClick(sms, holder.getAdapterPosition()));
    }

    public static class SmsViewHolder extends RecyclerView.ViewHolder {
        public ItemSmsBinding binding;

        public SmsViewHolder(@NonNull ItemSmsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
