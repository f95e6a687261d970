/*
 * Timer task that pollProgress schedules every 200 ms. Each tick posts a NotifyProgressRunnable,
 * then cancels itself once stored progress is 100, so that final value has already been posted.
 */
package com.fenvirix.appunion.sdk.newapi;

import java.util.TimerTask;

class ProgressPollTask extends TimerTask {

    final NativeDownloader owner;
    final NativeDownloader.ProgressListener listener;
    final String url;

    ProgressPollTask(NativeDownloader owner, NativeDownloader.ProgressListener listener, String url) {
        this.owner = owner;
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void run() {
        owner.mainHandler.post(new NotifyProgressRunnable(this));
        if (owner.getTaskByUrl(url).getProgress() == 100) {
            cancel();
        }
    }
}
