package androidx.constraintlayout.helper.widget;

import com.bitmovin.player.core.downloads.AbstractOfflineDownloader;

/**
 * A shared runnable that dispatches on a case number. Case 3 (AbstractOfflineDownloader): prepares the
 * downloader's DownloadHelper with its callback on the downloader's IO thread.
 */
public final class a_2 implements Runnable {
    public final int J;
    public final Object K;

    public a_2(Object target, int which) {
        this.K = target;
        this.J = which;
    }

    @Override
    public final void run() {
        switch (this.J) {
            case 3: {
                AbstractOfflineDownloader downloader = (AbstractOfflineDownloader) this.K;
                downloader.downloadHelper.e(downloader.helperCallback);
                return;
            }
            default:
                throw new IllegalStateException("Unknown case " + this.J);
        }
    }
}
