/*
 * Posted by ProgressPollTask on each tick. On the handler thread it looks the task up by URL and
 * passes its stored progress to the poll listener.
 */
package com.fenvirix.appunion.sdk.newapi;

class NotifyProgressRunnable implements Runnable {
    final ProgressPollTask poll;

    NotifyProgressRunnable(ProgressPollTask poll) {
        this.poll = poll;
    }

    @Override
    public void run() {
        if (poll.listener != null) {
            DownloadInfo info = poll.owner.getTaskByUrl(poll.url);
            poll.listener.onProgress(info.getProgress());
        }
    }
}
