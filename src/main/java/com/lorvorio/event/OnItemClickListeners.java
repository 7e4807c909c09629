package com.lorvorio.event;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemClickListeners<T> {
     /**
      * holder, item and pos all describe the same clicked row.
      */
     void onItemClick(RecyclerView.ViewHolder holder, T item, int pos);
}
