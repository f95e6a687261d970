/*
 * Shows a fragment inside a dialog-style window whose size, gravity, padding, dimming and
 * animations come from values held by the shared IntentHelper instance. onCreate reads these
 * values into fields, using a default when a value is missing or has the wrong type. Later,
 * layoutUpdater on each resume, the back-key handler and finishWithAnim read those fields. An
 * empty intent payload or a missing fragment ends the activity before any window change. Tracking
 * calls carry the page key and send an extra report when it equals the full-track id. onDestroy
 * removes the launch record named by the intent.
 */
package app.host.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dn.vi.app.base.core.BaseActivity;
import com.dn.vi.app.base.util.BaseRunnable;
import com.dn.vi.app.cm.log.Logger;
import com.qq.e.base.IOutApp;
import com.tz.gg.appproxy.EventStat;
import com.tz.gg.kits.intent.IntentHelper;
import com.tz.gg.kits.kl.KHReceiver;
import com.tz.gg.kits.kl.KlManager;

import core.host.out.page.launch.PageExtras;
import core.host.out.page.launch.PageIds;
import core.host.out.page.launch.PageShownEvent;
import core.host.out.page.task.record.LaunchRecorder;
import core.host.out.page.ui.helper.ActivityHelper;
import core.host.out.page.view.fragment.HostFragment;
import core.page.api.HostPage;
import core.stats.track.event.page.PageEvents;
import core.text.codec.string.decode.StringDecoder;
import core.text.codec.string.decode.TextDecoder;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hosts a fragment handed over through {@link ObjectCarrier}, with window size,
 * gravity, padding and animations taken from the passed extras.
 */
public class FragmentHostActivity extends BaseActivity implements KHReceiver.Callback, HostPage, IOutApp {

    /**
     * Built on the first getReceiver call. onCreate makes that call only after both early exits,
     * so a page that closes early never creates the receiver.
     */
    private final kotlin.Lazy<KHReceiver> receiverLazy = kotlin.LazyKt.lazy(new ReceiverInitializer());

    /**
     * Stays empty when no string value is supplied; buildTrackParams swaps in a default value for
     * an empty key.
     */
    private String pageKey = "";

    private Fragment fragment;

    private boolean showWhenLocked;

    private boolean closeOnBack;

    /**
     * Defaults to true, unlike the other flags, so the background is dimmed unless the value is
     * explicitly false.
     */
    private boolean dimBackground = true;

    private int enterAnim;

    private int exitAnim;

    /**
     * 17 is Gravity.CENTER, which is also the fallback onCreate uses when no gravity is given.
     */
    private int gravity = 17;

    private int paddingLeft;

    private int paddingRight;

    private int paddingTop;

    private int paddingBottom;

    /**
     * Chooses a full-height window over a wrap-content one in layoutUpdater.
     */
    private boolean fullScreen;

    /** Applies size, gravity and padding to the window; run on every resume. */
    private final Runnable layoutUpdater = new BaseRunnable() {
        @Override
        public void doRun() {
            // Width is always -1 (MATCH_PARENT). Height is -2 (WRAP_CONTENT) unless fullScreen, in
            // which case it is -1 too. The window may be null before it is attached, so the whole
            // update is skipped then.
            Window window = FragmentHostActivity.this.getWindow();
            if (window != null) {
                if (!FragmentHostActivity.this.fullScreen) {
                    window.setLayout(-1, -2);
                } else {
                    window.setLayout(-1, -1);
                }
                window.setGravity(FragmentHostActivity.this.gravity);
                // View.setPadding takes left, top, right, bottom, which differs from the order the
                // fields are declared in.
                window.getDecorView().setPadding(FragmentHostActivity.this.paddingLeft, FragmentHostActivity.this.paddingTop, FragmentHostActivity.this.paddingRight, FragmentHostActivity.this.paddingBottom);
            }
        }
    };
    /**
     * Starts true. It is read and written only through isCancelable and setCancelable.
     */
    private final AtomicBoolean cancelable = new AtomicBoolean(true);

    private final KHReceiver getReceiver() {
        return (KHReceiver) this.receiverLazy.getValue();
    }

    private final class ReceiverInitializer extends kotlin.jvm.internal.Lambda<KHReceiver> implements kotlin.jvm.functions.Function0<KHReceiver> {
        ReceiverInitializer() {
            super(0);
        }

        @Override
        public final KHReceiver invoke() {
            // The receiver is given this activity as its callback, so receiver failures arrive in
            // onFailure.
            return new KHReceiver(StringDecoder.decode(new byte[]{}, 36), FragmentHostActivity.this);
        }
    }

    @Override
    public int getLaunchMode() {
        return 2;
    }

    @Override
    public boolean isCancelable() {
        return this.cancelable.get();
    }

    @Override
    protected void onDismissed() {
    }

    @Override
    protected void postShowEvent() {
        super.postShowEvent();
        // A fragment is set only when onCreate passed both early exits, so pages that closed early
        // post no PageShownEvent.
        if (this.fragment != null) {
            EventBus.getDefault().post(new PageShownEvent());
        }
    }

    @Override
    public void setCancelable(boolean cancelable) {
        this.cancelable.set(cancelable);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Started before the payload check, so it runs even when the activity finishes at once.
        KlManager.Companion.getInstance().start();
        PageEvents events = PageEvents.INSTANCE;
        Logger.log(events.eventCreated());
        Intent intent = getIntent();
        IntentHelper intentHelper = IntentHelper.INSTANCE;
        // An empty payload finishes the page with no animation and no tracking, since the
        // animation fields have not been read yet.
        if (intentHelper.getPayload(intent).length() == 0) {
            Logger.log(events.eventEmptyPayload());
            finish();
            return;
        }
        com.dn.vi.app.base.helper.IntentHelper.Companion carrier = com.dn.vi.app.base.helper.IntentHelper.Companion;
        carrier.getInstance();
        PageExtras extras = PageExtras.INSTANCE;
        Object pageKeyValue = carrier.getInstance().get(extras.keyPage());
        // Each value follows the same pattern: a value of the wrong type counts as absent, and
        // absent gives the default. For example, a Long gravity fails the Integer check and
        // gravity becomes 17.
        if (!(pageKeyValue instanceof String)) {
            pageKeyValue = null;
        }
        String pageKeyString = (String) pageKeyValue;
        if (pageKeyString == null) {
            pageKeyString = "";
        }
        this.pageKey = pageKeyString;
        Object fragmentValue = carrier.getInstance().get(extras.keyFragment());
        if (!(fragmentValue instanceof Fragment)) {
            fragmentValue = null;
        }
        Fragment newFragment = (Fragment) fragmentValue;
        Object showWhenLockedValue = carrier.getInstance().get(extras.keyShowWhenLocked());
        if (!(showWhenLockedValue instanceof Boolean)) {
            showWhenLockedValue = null;
        }
        Boolean showWhenLockedFlag = (Boolean) showWhenLockedValue;
        this.showWhenLocked = showWhenLockedFlag != null ? showWhenLockedFlag.booleanValue() : false;
        Object closeOnBackValue = carrier.getInstance().get(extras.keyCloseOnBack());
        if (!(closeOnBackValue instanceof Boolean)) {
            closeOnBackValue = null;
        }
        Boolean closeOnBackFlag = (Boolean) closeOnBackValue;
        this.closeOnBack = closeOnBackFlag != null ? closeOnBackFlag.booleanValue() : false;
        Object dimBackgroundValue = carrier.getInstance().get(extras.keyDimBackground());
        if (!(dimBackgroundValue instanceof Boolean)) {
            dimBackgroundValue = null;
        }
        Boolean dimBackgroundFlag = (Boolean) dimBackgroundValue;
        this.dimBackground = dimBackgroundFlag != null ? dimBackgroundFlag.booleanValue() : true;
        Object enterAnimValue = carrier.getInstance().get(extras.keyEnterAnim());
        if (!(enterAnimValue instanceof Integer)) {
            enterAnimValue = null;
        }
        Integer enterAnimId = (Integer) enterAnimValue;
        this.enterAnim = enterAnimId != null ? enterAnimId.intValue() : 0;
        Object exitAnimValue = carrier.getInstance().get(extras.keyExitAnim());
        if (!(exitAnimValue instanceof Integer)) {
            exitAnimValue = null;
        }
        Integer exitAnimId = (Integer) exitAnimValue;
        this.exitAnim = exitAnimId != null ? exitAnimId.intValue() : 0;
        Object gravityValue = carrier.getInstance().get(extras.keyGravity());
        if (!(gravityValue instanceof Integer)) {
            gravityValue = null;
        }
        Integer gravityFlags = (Integer) gravityValue;
        this.gravity = gravityFlags != null ? gravityFlags.intValue() : 17;
        Object paddingLeftValue = carrier.getInstance().get(extras.keyPaddingLeft());
        if (!(paddingLeftValue instanceof Integer)) {
            paddingLeftValue = null;
        }
        Integer left = (Integer) paddingLeftValue;
        this.paddingLeft = left != null ? left.intValue() : 0;
        Object paddingRightValue = carrier.getInstance().get(extras.keyPaddingRight());
        if (!(paddingRightValue instanceof Integer)) {
            paddingRightValue = null;
        }
        Integer right = (Integer) paddingRightValue;
        this.paddingRight = right != null ? right.intValue() : 0;
        Object paddingTopValue = carrier.getInstance().get(extras.keyPaddingTop());
        if (!(paddingTopValue instanceof Integer)) {
            paddingTopValue = null;
        }
        Integer top = (Integer) paddingTopValue;
        this.paddingTop = top != null ? top.intValue() : 0;
        Object paddingBottomValue = carrier.getInstance().get(extras.keyPaddingBottom());
        if (!(paddingBottomValue instanceof Integer)) {
            paddingBottomValue = null;
        }
        Integer bottom = (Integer) paddingBottomValue;
        this.paddingBottom = bottom != null ? bottom.intValue() : 0;
        Object fullScreenValue = carrier.getInstance().get(extras.keyFullScreen());
        if (!(fullScreenValue instanceof Boolean)) {
            fullScreenValue = null;
        }
        Boolean fullScreenFlag = (Boolean) fullScreenValue;
        this.fullScreen = fullScreenFlag != null ? fullScreenFlag.booleanValue() : false;
        // Tracked before the fragment check, so every create that has a payload counts once as an
        // open, even when no fragment follows.
        EventStat.track(events.eventOpen(), buildTrackParams());
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.pageKey, PageIds.INSTANCE.getFullTrackId())) {
            EventStat.REPORTER.report(events.eventOpenFull());
        }
        // Finishing here uses exitAnim, which has already been read, so the close still animates.
        if (newFragment == null) {
            EventStat.track(events.eventNoFragment(), buildTrackParams());
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.pageKey, PageIds.INSTANCE.getFullTrackId())) {
                EventStat.REPORTER.report(events.eventNoFragmentFull());
            }
            finishWithAnim();
            return;
        }
        this.fragment = newFragment;
        // Only the enter animation is set here; the exit animation is applied in finishWithAnim.
        overridePendingTransition(this.enterAnim, 0);
        if (this.showWhenLocked) {
            // 524288 is FLAG_SHOW_WHEN_LOCKED. On API 27 and above, setShowWhenLocked is called as
            // well.
            getWindow().addFlags(524288);
            if (Build.VERSION.SDK_INT >= 27) {
                setShowWhenLocked(true);
            }
        }
        if (this.dimBackground) {
            Window window = getWindow();
            // 2 is FLAG_DIM_BEHIND; 0.5 dims whatever is behind the window to half.
            window.addFlags(2);
            window.setDimAmount(0.5f);
        }
        ActivityHelper.setup(this);
        getReceiver().register(this);
        addFragment(this.fragment);
        EventStat.track(events.eventShown(), buildTrackParams());
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.pageKey, PageIds.INSTANCE.getFullTrackId())) {
            EventStat.REPORTER.report(events.eventShownFull());
        }
    }

    private final void addFragment(Fragment target) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        String tag = TextDecoder.decode(new byte[]{}, 21);
        // If a fragment with this tag already exists, for example one restored by the fragment
        // manager after recreation, no second copy is added.
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // The fragment is placed in the activity's content view.
            transaction.add(android.R.id.content, target, tag);
            transaction.commit();
        }
    }

    /** Tracking parameters holding the page key, or a default value when it is empty. */
    private final Map<String, String> buildTrackParams() {
        String value = this.pageKey;
        String str = null;
        // A null or empty key falls through to the default value.
        if (value != null && value.length() != 0) {
            str = value;
        }
        if (str == null) {
            str = StringDecoder.decode(new byte[]{}, 219);
        }
        // Returns a one-entry map, so each tracked event carries a single parameter.
        return kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to(TextDecoder.decode(new byte[]{}, 116), str));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Intent intent = getIntent();
        Integer launchId = null;
        // getIntExtra returns -1 when the extra is missing. So whenever the intent is non-null,
        // remove is called, possibly with -1.
        if (intent != null) {
            launchId = Integer.valueOf(intent.getIntExtra(LaunchRecorder.Companion.getExtraKey(), -1));
        }
        if (launchId != null) {
            LaunchRecorder.Companion.remove(launchId.intValue());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // 4 is KEYCODE_BACK; all other keys get the default handling.
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        // super is not called for back, so the page closes only through finishWithAnim, and only
        // when closeOnBack is set.
        if (this.closeOnBack) {
            finishWithAnim();
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applied on every resume, so the window layout holds after the page returns from the
        // background.
        this.layoutUpdater.run();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.log(StringDecoder.decode(new byte[]{}, 253));
        // The stop is passed on only when the hosted fragment is a HostFragment.
        Fragment hosted = this.fragment;
        if (hosted instanceof HostFragment) {
            ((HostFragment) hosted).onHostStop();
        }
    }

    @Override
    public void onFailure(String reason) {
        // A receiver failure closes the page with no animation in either direction, skipping
        // exitAnim.
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void finishWithAnim() {
        super.finishWithAnim();
        // Must follow finish so that the configured exit animation replaces the default one.
        overridePendingTransition(0, this.exitAnim);
    }
}
