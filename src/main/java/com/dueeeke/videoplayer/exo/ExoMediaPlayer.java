/*
 * Adapts an ExoPlayer-based player to the player contract of its base class, turning each
 * base-class call into a call on the player field and passing the player's callbacks on to e.
 * Setup runs in a fixed order: a() builds the player and registers this object through both
 * callback interfaces it implements, a(String, Map) resolves a media source through
 * ExoMediaSourceHelper, and d() attaches that source and starts preparing. From d() until n(),
 * isPreparing holds back state-change events; after that, a change is passed on only when the play
 * flag or state differs from the last pair passed on. g() removes both callbacks, releases the
 * player on a new thread and resets the shared tracking fields.
 */
package com.dueeeke.videoplayer.exo;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.Handler;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ai;
import com.google.android.exoplayer2.an;
import com.google.android.exoplayer2.ap;
import com.google.android.exoplayer2.aq;
import com.google.android.exoplayer2.ax;
import com.google.android.exoplayer2.az;
import com.google.android.exoplayer2.ba;
import com.google.android.exoplayer2.d.e;
import com.google.android.exoplayer2.d.h;
import com.google.android.exoplayer2.d.j;
import com.google.android.exoplayer2.k;
import com.google.android.exoplayer2.source.al;
import com.google.android.exoplayer2.source.n;
import com.google.android.exoplayer2.source.o;
import com.google.android.exoplayer2.source.p;
import com.google.android.exoplayer2.upstream.l;
import com.google.android.exoplayer2.video.i;

import java.io.IOException;
import java.util.Map;

/**
 * Media player which wraps Google's ExoPlayer.
 */

public class ExoMediaPlayer extends com.dueeeke.videoplayer.b.a implements ap.a, i {

    protected Context appContext;
    /**
     * Null until a() builds it and again after g(); most methods check it and return early, or
     * return 0 or false, while it is null.
     */
    protected az player;
    /**
     * Set by a(String, Map) but used only when d() runs; g() does not clear it, so a later d() can
     * attach it to a player rebuilt by a().
     */
    protected n mediaSource;
    protected ExoMediaSourceHelper helper;

    /**
     * Holds the last speed from a(float); d() applies it to the player before preparing, and g()
     * clears it so l() falls back to 1.
     */
    private an playbackParameters;
    /**
     * This field and the two below are created on the first a() and reused by every later a(),
     * including after g() has released the player.
     */
    private ai loadControl;
    private ax renderersFactory;
    private j trackSelector;

    /**
     * True from d() until n(), e() or g(); while it is set, a(boolean, int) drops every state
     * change, and the source callback a(int, n.a) may call e.f().
     */
    private boolean isPreparing;
    /**
     * Records that code 701 was sent, so code 702 goes out only after a matching 701.
     */
    private boolean isBuffering;
    // 1: idle, 2: buffering, 3: ready, 4: ended
    private int playbackState = 1;
    /**
     * Together with playbackState, this is the last pair passed on by a(boolean, int); a repeated
     * pair is ignored.
     */
    private boolean playWhenReady = false;

    /**
     * Each source callback is passed to p's default handling, except a(int, n.a), which calls
     * e.f() only while preparing and only when e is non-null.
     */
    private o mediaSourceEventListener = new o() {
        @Override
        public void a(int windowIndex, n.a mediaPeriodId,
                      o.c mediaLoadData) {
            p.a(this, windowIndex, mediaPeriodId, mediaLoadData);
        }

        @Override
        public void b(int windowIndex, n.a mediaPeriodId,
                      o.c mediaLoadData) {
            p.b(this, windowIndex, mediaPeriodId, mediaLoadData);
        }

        @Override
        public void a(int windowIndex, n.a mediaPeriodId, o.b loadEventInfo,
                      o.c mediaLoadData) {
            p.a(this, windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
        }

        @Override
        public void b(int windowIndex, n.a mediaPeriodId, o.b loadEventInfo,
                      o.c mediaLoadData) {
            p.b(this, windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
        }

        @Override
        public void c(int windowIndex, n.a mediaPeriodId, o.b loadEventInfo,
                      o.c mediaLoadData) {
            p.c(this, windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
        }

        @Override
        public void a(final int windowIndex, final n.a mediaPeriodId,
                      final o.b loadEventInfo, final o.c mediaLoadData,
                      final IOException error, final boolean wasCanceled) {
            p.a(this, windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData, error, wasCanceled);
        }

        @Override
        public void a(int windowIndex, n.a mediaPeriodId) {
            if (e != null && isPreparing) {
                e.f();
            }
        }

        @Override
        public void b(int windowIndex, n.a mediaPeriodId) {
            p.a(this, windowIndex, mediaPeriodId);
        }

        @Override
        public void c(int windowIndex, n.a mediaPeriodId) {
            p.b(this, windowIndex, mediaPeriodId);
        }
    };

    public ExoMediaPlayer(Context context) {
        appContext = context.getApplicationContext();
        helper = ExoMediaSourceHelper.getInstance(context);
    }

    /**
     * Builds a new player on each call from the cached factory, selector and load control,
     * creating them only when their fields are still null.
     */
    @Override
    public void a() {
        ai loadControl;
        ax renderersFactory;
        j trackSelector;
        if (this.renderersFactory == null) {
            renderersFactory = new k(appContext);
            this.renderersFactory = renderersFactory;
        } else {
            renderersFactory = this.renderersFactory;
        }
        if (this.trackSelector == null) {
            trackSelector = new com.google.android.exoplayer2.d.c(appContext);
            this.trackSelector = trackSelector;
        } else {
            trackSelector = this.trackSelector;
        }
        if (this.loadControl == null) {
            loadControl = new com.google.android.exoplayer2.i();
            this.loadControl = loadControl;
        } else {
            loadControl = this.loadControl;
        }
        player = new az.a(appContext,
                renderersFactory,
                trackSelector,
                loadControl,
                l.a(appContext),
                com.google.android.exoplayer2.util.ai.a(),
                new com.google.android.exoplayer2.a.a(com.google.android.exoplayer2.util.c.a),
                true,
                com.google.android.exoplayer2.util.c.a)
                .a();
        setAudioFocus();
        // The util.j object tagged "ExoPlayer" is added only when the d flag of b.i.a() is set and
        // the selector is an instance of the imported e type.
        if (com.dueeeke.videoplayer.b.i.a().d) {
            if (trackSelector instanceof e) {
                player.a(new com.google.android.exoplayer2.util.j((e) trackSelector, "ExoPlayer"));
            }
        }
        player.a((ap.a) this);
        player.a((i) this);
    }

    @Override
    public void a(String path, Map<String, String> headers) {
        mediaSource = helper.getMediaSource(path, headers);
    }

    @Override
    public void a(AssetFileDescriptor fd) {

    }

    @Override
    public void b() {
        if (player == null) {
            return;
        }

        player.a(true);
    }

    @Override
    public void c() {
        if (player == null) {
            return;
        }

        player.a(false);
    }

    /**
     * Needs a() and a(String, Map) to have run first; if either is missing it returns without
     * doing anything. The saved speed is applied before preparing, and isPreparing is set before
     * the source is attached so that early state changes are already held back.
     */
    @Override
    public void d() {
        if (player == null)
            return;

        if (mediaSource == null) {
            return;
        }

        if (playbackParameters != null) {
            player.a(playbackParameters);
        }

        isPreparing = true;

        // new Handler() binds to the Looper of the calling thread, so d() must run on a thread
        // that has one; source events are delivered on that thread.
        mediaSource.a(new Handler(), mediaSourceEventListener);
        player.a(mediaSource);
    }

    /**
     * Besides clearing the surface, this resets the tracking fields to their start values, so the
     * first state change after a restart is passed on even if it matches the old pair.
     */
    @Override
    public void e() {
        if (player != null) {
            player.c(true);
            player.b((Surface) null);
            isPreparing = false;
            isBuffering = false;
            playbackState = 1;
            playWhenReady = false;
        }
    }

    /**
     * Returns player.l() only in states 2 and 3; idle, ended or no player gives false.
     */
    @Override
    public boolean f() {
        if (player == null)
            return false;

        int state = player.i();
        switch (state) {
            case 2:
            case 3:
                return player.l();
            default:
                return false;
        }
    }

    @Override
    public void a(long time) {
        if (player == null)
            return;

        player.a(time);
    }

    /**
     * The field is set to null before the release thread starts, so calls made in the meantime see
     * no player and return early. Both callbacks are removed first, so none arrives during
     * release. The state reset runs even when there was no player.
     */
    @Override
    public void g() {
        if (player != null) {
            player.b((ap.a) this);
            player.b((i) this);
            final az player = this.player;
            this.player = null;
            new Thread() {
                @Override
                public void run() {
                    // 在子线程中释放播放器
                    player.E();
                }
            }.start();
        }
        isPreparing = false;
        isBuffering = false;
        playbackState = 1;
        playWhenReady = false;
        playbackParameters = null;
    }

    /**
     * h(), i() and j() each return 0 while there is no player.
     */
    @Override
    public long h() {
        return player == null ? 0 : player.t();
    }

    @Override
    public long i() {
        return player == null ? 0 : player.s();
    }

    @Override
    public int j() {
        return player == null ? 0 : player.d();
    }

    /**
     * This player always reports 0 here.
     */
    @Override
    public long m() {
        return 0;
    }

    @Override
    public void a(Surface surface) {
        if (player != null)
            player.b(surface);
    }

    @Override
    public void a(float leftVolume, float rightVolume) {
        // The two channels are averaged into one volume; for example, left 0.2 and right 0.8 give
        // 0.5.
        if (player != null)
            player.a((leftVolume + rightVolume) / 2);
    }

    @Override
    public void a(boolean isLooping) {
        // true is passed to the player as mode 2 and false as 0.
        if (player != null)
            player.a(isLooping ? 2 : 0);
    }

    /**
     * Called from a() right after the player is built, so it relies on player being non-null.
     */
    public void setAudioFocus() {
        player.a(true);
    }

    /**
     * The speed is stored even when there is no player, so d() can apply it later; after a(1.5f),
     * l() returns 1.5 until g() resets it.
     */
    @Override
    public void a(float speed) {
        playbackParameters = new an(speed);
        if (player != null) {
            player.a(playbackParameters);
        }
    }

    @Override
    public float l() {
        return playbackParameters != null ? playbackParameters.b : 1f;
    }

    /**
     * Ends the preparing phase: e.a(3, 0) is sent once, and clearing isPreparing lets later state
     * changes through a(boolean, int).
     */
    @Override
    public void n() {
        if (e != null && isPreparing) {
            e.a(3, 0);
            isPreparing = false;
        }
    }

    @Override
    public void a(ba timeline, int reason) {
        aq.a(this, timeline, reason);
    }

    @Override
    public void a(ba timeline, Object manifest, int reason) {
        aq.a(this, timeline, manifest, reason);
    }

    @Override
    public void a(al trackGroups, h trackSelections) {
        aq.a(this, trackGroups, trackSelections);
    }

    /**
     * State changes reach e only after preparation has ended. For example, state 2 followed by
     * state 3 sends 701 and then 702, while a second state 3 with the same flag sends nothing.
     */
    @Override
    public void a(boolean playWhenReady, int playbackState) {
        if (e == null) {
            return;
        }

        if (isPreparing) {
            //准备过程中不触发事件
            return;
        }

        if (this.playWhenReady == playWhenReady && this.playbackState == playbackState) {
            //no operation
            return;
        }

        switch (playbackState) {
            case 2:
                e.a(701, j());
                isBuffering = true;
                break;
            case 3:
                if (isBuffering) {
                    e.a(702, j());
                }
                isBuffering = false;
                break;
            case 4:
                e.e();
                break;
        }

        // The pair is recorded for every change passed on, including states that have no case,
        // such as 1.
        this.playbackState = playbackState;
        this.playWhenReady = playWhenReady;
    }

    @Override
    public void o() {
        aq.a(this);
    }

    @Override
    public void b(int repeatMode) {
        aq.b(this, repeatMode);
    }

    @Override
    public void b(boolean shuffleModeEnabled) {
        aq.a(this, shuffleModeEnabled);
    }

    @Override
    public void d(boolean isLoading) {
        aq.c(this, isLoading);
    }

    @Override
    public void a(an playbackParameters) {
        aq.a(this, playbackParameters);
    }

    @Override
    public void a(ExoPlaybackException error) {
        if (e != null) {
            e.d();
        }
    }

    @Override
    public void c(int position) {
        aq.c(this, position);
    }

    @Override
    public void c(boolean isSeeking) {
        aq.b(this, isSeeking);
    }

    /**
     * Passes the size to e, and also code 10001 with the rotation when the rotation is positive; a
     * rotation of 0 sends no rotation code.
     */
    @Override
    public void a(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        if (e != null) {
            e.b(width, height);
            if (unappliedRotationDegrees > 0) {
                e.a(10001,
                        unappliedRotationDegrees);
            }
        }
    }

    @Override
    public void a(int repeatMode) {
        aq.a(this, repeatMode);
    }

    @Override
    public void a(int width, int height) {
        com.google.android.exoplayer2.video.j.a(this, width, height);
    }
}
