/*
 * Shows the calls of one group and lets the user tick them. Each call's own selected flag drives
 * its box and getSelectedItem, while a tap also adds the call to or removes it from
 * AppState.selectedCalls to keep both in step. The font and colour setters redraw every item. The
 * select-all and unselect-all methods change flags only, touch neither AppState nor the views, and
 * show only after a later refresh.
 */
package com.elmeria.smsprint.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elmeria.smsprint.R;
import com.elmeria.smsprint.databinding.ItemDetailsCallBinding;

import java.util.ArrayList;
import java.util.List;

import app.data.AppState;
import app.model.CallInfoModel;
import export.ExportCallback;

/**
 * The calls of one group as tickets in the group's font and colours. A click on a ticket selects
 * or unselects that call; the selection is kept in AppState.selectedCalls.
 */
public class CallInfoAdapter extends RecyclerView.Adapter<CallInfoAdapter.CallInfoViewHolder> {
    public ArrayList<CallInfoModel> mCallInfoModels;
    public Context mContext;
    public ExportCallback listener;
    /** Whether the tickets show their selection box. */
    public boolean selectable;
    /**
     * Null keeps each TextView's own typeface.
     */
    private Typeface font;
    /**
     * A "color_RRGGBB" key for the name; null or other keys fall back to text_primary.
     */
    private String colorKey;
    /**
     * Colour resource for number, date and duration; 0 means text_primary.
     */
    private int contentColorRes;

    public CallInfoAdapter(ArrayList<CallInfoModel> callInfoModels, Context context, ExportCallback listener, boolean selectable) {
        this.mCallInfoModels = callInfoModels;
        this.mContext = context;
        this.listener = listener;
        this.selectable = selectable;
    }

    /** Seconds as m:ss. */
    static String formatDuration(String seconds) {
        // 125 seconds gives "2:05"; non-numeric text is shown unchanged and null as empty.
        try {
            long s = Long.parseLong(seconds);
            return String.format("%d:%02d", s / 60, s % 60);
        } catch (NumberFormatException e) {
            return seconds == null ? "" : seconds;
        }
    }

    /** Icon of a CallLog.Calls.TYPE value: 1 incoming, 2 outgoing, any other missed. */
    static int typeIcon(String type) {
        // The literal comes first, so a null type falls through to missed instead of throwing.
        if ("1".equals(type)) {
            return R.drawable.ic_incoming_call;
        } else if ("2".equals(type)) {
            return R.drawable.ic_outgoing_call;
        }
        return R.drawable.ic_missed_call;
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

    public void setAllCallInfoSelected() {
        // Flags only: AppState.selectedCalls and the boxes on screen are left as they were.
        for (CallInfoModel call : mCallInfoModels) {
            call.setSelected(true);
        }
    }

    public void setAllCallInfoUnselected() {
        for (CallInfoModel call : mCallInfoModels) {
            call.setSelected(false);
        }
    }

    public List<CallInfoModel> getSelectedItem() {
        List<CallInfoModel> selected = new ArrayList<>();
        // Reads the flags, so the result follows list order and includes calls ticked by the
        // select-all method, which does not add them to AppState.selectedCalls.
        for (CallInfoModel call : mCallInfoModels) {
            if (call.isSelected()) {
                selected.add(call);
            }
        }
        return selected;
    }

    public ArrayList<CallInfoModel> getCallInfoModel() {
        // Hands out the adapter's own list, not a copy.
        return mCallInfoModels;
    }

    @Override
    public int getItemCount() {
        return mCallInfoModels == null ? 0 : mCallInfoModels.size();
    }

    @NonNull
    @Override
    public CallInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CallInfoViewHolder(ItemDetailsCallBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CallInfoViewHolder holder, int position) {
        CallInfoModel call = mCallInfoModels.get(position);
        ItemDetailsCallBinding binding = holder.binding;
        // Colours are worked out on every bind, so a setter call and its refresh restyle all
        // items.
        int textColor = ContextCompat.getColor(mContext, R.color.text_primary);
        int titleColor = SmsCardAdapter.colorOf(colorKey, textColor);
        int contentColor = contentColorRes == 0 ? textColor : ContextCompat.getColor(mContext, contentColorRes);
        // Only a null name falls back to the number; an empty name stays blank.
        binding.tvName.setText(call.getName() == null ? call.getNumber() : call.getName());
        binding.tvNumber.setText(call.getNumber());
        binding.tvDateCall.setText(CallAdapter.formatDate(call.getDate()));
        binding.tvDuration.setText(formatDuration(call.getDuration()));
        binding.imgStyle.setImageResource(typeIcon(call.getType()));
        // The box is shown only when selectable is true; its image follows the call's flag.
        binding.imgSelect.setVisibility(selectable ? View.VISIBLE : View.GONE);
        binding.imgSelect.setImageResource(call.isSelected() ? R.drawable.ic_select_box : R.drawable.ic_unselect_box);
        binding.tvName.setTextColor(titleColor);
        binding.tvNumber.setTextColor(contentColor);
        binding.tvDateCall.setTextColor(contentColor);
        binding.tvDuration.setTextColor(contentColor);
        if (font != null) {
            binding.tvName.setTypeface(font);
            binding.tvNumber.setTypeface(font);
            binding.tvDateCall.setTypeface(font);
            binding.tvDuration.setTypeface(font);
        }
        // Toggles the flag and mirrors it in AppState.selectedCalls; notifyItemChanged then
        // rebinds just this ticket so its box updates.
        binding.ticketSelect.setOnClickListener(v -> {
            call.setSelected(!call.isSelected());
            if (call.isSelected()) {
                AppState.selectedCalls.add(call);
            } else {
                AppState.selectedCalls.remove(call);
            }
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    public static class CallInfoViewHolder extends RecyclerView.ViewHolder {
        public ItemDetailsCallBinding binding;

        public CallInfoViewHolder(@NonNull ItemDetailsCallBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
