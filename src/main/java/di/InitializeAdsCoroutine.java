/*
 * Starts the MobileAdsManager singleton once, as a two-argument suspend block. invoke builds a
 * fresh copy bound to the completion and runs invokeSuspend straight away on the caller's thread.
 * invokeSuspend first claims the start under the manager's lock. It then sets up the setting
 * manager under a second lock and picks where startInitialization runs: a background executor, a
 * secondary executor or the calling thread, according to flags read at that moment.
 */
package di;

import adsinit.AdsFlags;
import adsinit.InitializationListener;
import adsinit.InitializeRunnable;
import adsinit.MobileAdsManager;

import adsutil.AdExecutors;
import adsutil.AdsLog;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbbz;
import com.google.android.gms.internal.ads.zzbci;
import com.google.android.gms.internal.ads.zzbeg;
import com.google.android.gms.internal.ads.zzbou;

import continuation.ResumeHandle;

import coroutines.SuspendBlock;

import functions.BiCallable;

import kotlin.ResultKt;
import one.store.games.OneStoreGamesApp;

import results.UnitValue;

/**
 * Starts the mobile ads initialization once, on a background or the calling thread depending on flags.
 */
public final class InitializeAdsCoroutine extends SuspendBlock implements BiCallable {
    public final OneStoreGamesApp app;

    public InitializeAdsCoroutine(OneStoreGamesApp app, ResumeHandle completion) {
        super(2, completion);
        this.app = app;
    }

    @Override
    public final ResumeHandle create(Object scope, ResumeHandle completion) {
        return new InitializeAdsCoroutine(app, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the whole body synchronously before returning Unit.
        InitializeAdsCoroutine coroutine = (InitializeAdsCoroutine) create(scope, (ResumeHandle) completion);
        UnitValue result = UnitValue.VALUE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in is a failed result; invoke passes Unit, so this matters
        // only for other callers.
        ResultKt.throwOnFailure(obj);
        OneStoreGamesApp app = this.app;
        MobileAdsManager util = MobileAdsManager.getInstance();
        Object lock = util.lock;
        // A second call while a start is under way, or after one has finished, leaves through the
        // labelled break and returns Unit with no work done. Both flags are read and initializing
        // is set inside one synchronized block, so only one thread can get past it.
        initialization: {
            synchronized (lock) {
                if (util.initializing) {
                    break initialization;
                }
                if (util.initialized) {
                    break initialization;
                }
                util.initializing = true;
            }
            if (app == null) {
                throw new IllegalArgumentException("Context cannot be null.");
            }
            // The setup and the choice of start path below both run while settingsLock is held, so
            // a start on the calling thread also runs under that lock.
            synchronized (util.settingsLock) {
                try {
                    util.createSettingManager(app);
                    util.settingManager.zzs(new InitializationListener(util));
                    util.settingManager.zzo(new zzbou());
                    util.configuration.getClass();
                    util.configuration.getClass();
                } catch (RemoteException e) {
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
                zzbci.zza(app);
                start: {
                    // Uses the background executor only when both zzbeg.zza and the AdsFlags value
                    // for zzll are true. Otherwise zzbeg.zzb decides between the secondary
                    // executor, again only if the zzll flag is true, and the calling thread.
                    // Example: zza true, zzll false and zzb true ends on the calling thread.
                    if ((Boolean) zzbeg.zza.zze()) {
                        zzbbz zzll = zzbci.zzll;
                        if ((Boolean) AdsFlags.instance.flags.zzb(zzll)) {
                            AdsLog.info("Initializing on bg thread");
                            // InitializeRunnable is given 0 on this path and 1 on the secondary
                            // path.
                            AdExecutors.background.execute(new InitializeRunnable(util, app, 0));
                            break start;
                        }
                    }
                    if ((Boolean) zzbeg.zzb.zze()) {
                        zzbbz zzll = zzbci.zzll;
                        if ((Boolean) AdsFlags.instance.flags.zzb(zzll)) {
                            AdExecutors.secondary.execute(new InitializeRunnable(util, app, 1));
                        } else {
                            AdsLog.info("Initializing on calling thread");
                            util.startInitialization(app);
                        }
                    } else {
                        AdsLog.info("Initializing on calling thread");
                        util.startInitialization(app);
                    }
                }
            }
        }
        // Unit is returned whether the start was skipped, queued on an executor or run here.
        return UnitValue.VALUE;
    }
}
