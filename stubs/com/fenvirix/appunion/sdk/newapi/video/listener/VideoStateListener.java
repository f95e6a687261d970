// Stand-in for the self-served ad SDK's video state callback (com.fenvirix app union): its two called members.
package com.fenvirix.appunion.sdk.newapi.video.listener;

public interface VideoStateListener {
    void onVideoPause();

    void onVideoStart();
}
