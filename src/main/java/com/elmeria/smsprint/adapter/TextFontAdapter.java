/*
 * Lists font choices, each name drawn in its own typeface. A tap goes through the view holder's
 * onItemClick, which does three things in order: it reports the font to the FontClickListener,
 * marks the font selected, and then calls handlerCheck. handlerCheck clears every item with a
 * different name and redraws the list. Each bind reads isSelected again to pick the row's text
 * color.
 */
package com.elmeria.smsprint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elmeria.smsprint.databinding.ItemTextFontBinding;

import java.util.List;

import model.TextFontItem;

/**
 * Shows each TextFontItem in its own typeface and tints the selected one. Selection state lives
 * in the TextFontItem objects, not in the adapter.
 */
public class TextFontAdapter extends RecyclerView.Adapter<TextFontAdapter.FontViewHolder> {
    public List<TextFontItem> mTextFont;
    public Context mContext;
    public FontClickListener fontSelected;

    // Clears the selection of every font other than the given one.
    public void handlerCheck(TextFontItem textFont) {
        for (int i = 0; i < mTextFont.size(); i++) {
            if (!textFont.getName().equals(mTextFont.get(i).getName())) {
                mTextFont.get(i).setSelected(false);
                notifyDataSetChanged();
            }
        }
    }

    public interface FontClickListener {
        void fontClick(TextFontItem font);
    }

    public TextFontAdapter(List<TextFontItem> mTextFont, Context context, FontClickListener fontSelected) {
        this.mTextFont = mTextFont;
        this.fontSelected = fontSelected;
        this.mContext = context;
    }

    @NonNull
    @Override
    public FontViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FontViewHolder(ItemTextFontBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false));
    }

    @Override
    public void onBindViewHolder(@NonNull FontViewHolder holder, int position) {
        holder.bindData(mTextFont.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return mTextFont != null ? mTextFont.size() : 0;
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {
        public ItemTextFontBinding binding;

        public FontViewHolder(@NonNull ItemTextFontBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The listener runs before setSelected, so it sees the font's earlier selection state.
         * handlerCheck has to come after setSelected(true), so the tapped item is left selected
         * when the others are cleared.
         */
        private void onItemClick(TextFontItem font,View view) {
            fontSelected.fontClick(font);
            font.setSelected(true);
            handlerCheck(font);
        }

        public void bindData(TextFontItem font) {
            binding.tvTextFont.setText(font.getName());
            binding.tvTextFont.setTypeface(font.getTypeface());
            // The click listener is attached again on every bind because a recycled holder may now
            // show a different font.
            binding.tvTextFont.setOnClickListener(v -> onItemClick(font,v));
            if (font.isSelected()) {
                // Selected and unselected rows differ only in which color resource is applied.
                binding.tvTextFont.setTextColor(ContextCompat.getColor(mContext, 2131099874));
            } else {
                binding.tvTextFont.setTextColor(ContextCompat.getColor(mContext, 2131099698));
            }
        }
    }
}
