/*
 * Binds call groups to rows and forwards each tap to the listener given by the screen; setList
 * swaps in a whole new list and redraws all rows. formatDate is also used by the other adapters
 * for dates stored as millisecond text.
 */
package com.elmeria.smsprint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elmeria.smsprint.databinding.ItemCallLogsBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.model.CallLogModel;
import listener.CallLogClickListener;

/**
 * The call groups: name (or number when unnamed) and number of each; a click hands the group on.
 */
public class CallAdapter extends RecyclerView.Adapter<CallAdapter.CallViewHolder> {
    public List<CallLogModel> mCallLogModels;
    public Context mContext;
    public CallLogClickListener listener;

    public CallAdapter(List<CallLogModel> callLogModels, Context context, CallLogClickListener listener) {
        this.mCallLogModels = callLogModels;
        this.mContext = context;
        this.listener = listener;
    }

    /** Formats a date kept as milliseconds text; other text is shown as it is. */
    public static String formatDate(String millis) {
        // Uses the default locale and time zone; "abc" comes back as "abc", null as an empty
        // string.
        try {
            return new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date(Long.parseLong(millis)));
        } catch (NumberFormatException e) {
            return millis == null ? "" : millis;
        }
    }

    public void setList(List<CallLogModel> callLogModels) {
        // Keeps the given list itself rather than a copy; SmsActivity passes a fresh list on each
        // filter.
        this.mCallLogModels = callLogModels;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return mCallLogModels == null ? 0 : mCallLogModels.size();
    }

    @NonNull
    @Override
    public CallViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CallViewHolder(ItemCallLogsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CallViewHolder holder, int position) {
        CallLogModel call = mCallLogModels.get(position);
        String name = call.getCallName();
        // An empty or missing name falls back to the number, so the number can appear on both
        // lines.
        holder.binding.tvName.setText(name == null || name.isEmpty() ? call.getCallNumber() : name);
        holder.binding.tvTelephone.setText(call.getCallNumber());
        // The position is read at tap time, since the position seen at bind can be out of date
        // after changes.
        holder.binding.getRoot().setOnClickListener(v -> listener.onClickCallLog(call, holder.getAdapterPosition()));
    }

    public static class CallViewHolder extends RecyclerView.ViewHolder {
        public ItemCallLogsBinding binding;

        public CallViewHolder(@NonNull ItemCallLogsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
