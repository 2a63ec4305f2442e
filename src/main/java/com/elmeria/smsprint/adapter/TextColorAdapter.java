/*
 * Shows a list of color swatches in a RecyclerView, each with a check mark, and keeps one of them
 * selected. Tapping a swatch marks its item checked, unchecks every item with a different key,
 * redraws the list and passes the item and its position to the listener. The check flags live on
 * the list's items, so the list the caller passed in is changed in place.
 */
package com.elmeria.smsprint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elmeria.smsprint.databinding.ItemColorBinding;

import java.util.List;

import model.TextColorItem;

public class TextColorAdapter extends RecyclerView.Adapter<TextColorAdapter.ColorViewHolder> {
    /**
     * Held by reference and not copied, so the checked flags set here show up in the caller's list
     * too.
     */
    public List<TextColorItem> mTextColor;
    public Context mContext;
    public ColorSelectListener colorSelected;
    public interface ColorSelectListener{
        void colorClick(TextColorItem textColorItem, int position);
    }
    public TextColorAdapter(Context context, List<TextColorItem> textColorItems, ColorSelectListener listener){
        this.mTextColor = textColorItems;
        this.colorSelected = listener;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of failing.
        if(mTextColor != null)
            return mTextColor.size();
        else
            return 0;
    }

    // Unchecks every color other than the selected one.
    public void handlerCheck(TextColorItem selected){
        // Matches items by key using equals. For keys A, B and C with B selected, A and C are set
        // unchecked and B is left as it is.
        for(int i=0; i< mTextColor.size(); i++){
            if(selected.getKey().equals(mTextColor.get(i).getKey()))
                continue;
            else{
                mTextColor.get(i).setChecked(false);
                // Rebinds every row so the check marks reflect the new flags.
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
        holder.bind(mTextColor.get(position), position);
    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes false for attaching because RecyclerView adds the row to the parent itself.
        ItemColorBinding binding = ItemColorBinding.inflate(LayoutInflater.from(parent.getContext()),parent, false);
        return new ColorViewHolder(binding);
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public ItemColorBinding binding;
        public ColorViewHolder(@NonNull ItemColorBinding mBinding) {
            super(mBinding.getRoot());
            binding = mBinding;
        }
        private void handleClick(TextColorItem textColorItem, int pos, View view){
            // The tapped item is checked first so the listener gets the final state.
            textColorItem.setChecked(true);
            handlerCheck(textColorItem);
            colorSelected.colorClick(textColorItem, pos);
        }
        public void bind(TextColorItem item, int pos){
            if(item == null){
                // Fallback color resource for a missing item
                this.binding.btnColor.setBackgroundColor(ContextCompat.getColor(mContext, 2131099698));
            }
            else{
                this.binding.btnColor.setBackgroundColor(ContextCompat.getColor(mContext, item.getColorRes()));
            }
            if(item != null && item.isChecked()){
                this.binding.imgCheck.setVisibility(View.VISIBLE);
            }
            else{
                // Recycled rows reuse views, so the mark is hidden explicitly or a stale one would
                // stay visible.
                this.binding.imgCheck.setVisibility(View.GONE);
            }
            // The lambda keeps the item and position from this bind call.
            this.binding.btnColor.setOnClickListener( (view -> handleClick(item, pos, view)));
        }
    }
}
