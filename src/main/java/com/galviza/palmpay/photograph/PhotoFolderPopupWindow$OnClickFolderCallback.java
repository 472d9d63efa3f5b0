/*
 * Single-method callback that is handed a FolderInfo when invoked.
 */
package com.galviza.palmpay.photograph;

import photo.picker.FolderInfo;

public interface PhotoFolderPopupWindow$OnClickFolderCallback {
    void onClick(FolderInfo folderInfo);
}
