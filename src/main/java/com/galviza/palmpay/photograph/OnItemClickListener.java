package com.galviza.palmpay.photograph;

/**
 * A tap on a row of the photo picker: the item is the photo's Uri or the FolderInfo tapped.
 */
public interface OnItemClickListener {
    void onItemClick(Object item);
}
