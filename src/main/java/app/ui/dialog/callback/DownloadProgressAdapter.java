/*
 * Converts byte-level download progress into a whole-number percentage and hands it to the
 * dialog's download task.
 */
package app.ui.dialog.callback;

import com.galviza.palmpay.core.service.UpdateUtils;
import com.galviza.palmpay.ui.dialog.DownloadApkDialogFragment;

public class DownloadProgressAdapter implements UpdateUtils.DownloadProgressListener {

    public final DownloadApkDialogFragment.DownloadTask dialogCallback;

    public DownloadProgressAdapter(DownloadApkDialogFragment.DownloadTask task) {
        dialogCallback = task;
    }


    @Override
    public void onProgressUpdate(long progress, long total) {
        // Multiplying by 100 before dividing keeps precision in long math: 512 of 2048 gives 25.
        dialogCallback.dispatchProgress(dialogCallback, new Integer[]{(int)(progress * 100L / total)});

    }

}
