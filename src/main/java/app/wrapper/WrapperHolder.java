/*
 * Holds a kind number and one untyped value, and adapts many unrelated callback interfaces: each
 * method casts value to the type it works on, such as a swipe behavior, byte buffer, content
 * provider client, fragment registry, activity delegate, map or set, measurement service, recycler
 * view or web message listener. Which methods may be called on an instance therefore depends on
 * what value holds, and calling a method meant for another payload fails with ClassCastException.
 * The constructors fix kind and usually value, and the single-int constructor allocates a HashSet,
 * ArrayList or HashMap. setProducts and direct writes to the public field can replace value later.
 * Only zza(String, Bundle), toString and that allocating constructor branch on kind. Some methods
 * pair up through value: putValue and putAll fill the map that createBundle wraps, setProducts
 * stores what createBuilder requires, and zza(String, Bundle) records the time that
 * hasStoredSession and isExpired read.
 */
package app.wrapper;

import accessibility.ViewCommand;

import activityresult.ActivityOutcome;
import activityresult.OutcomeCallback;

import adloader.AdLoaderImpl;

import adoverlay.AdOverlay;

import adrequest.AdRequestFactory;

import animation.ItemBounds;

import api.RemoteCall;

import billing.ProductEntry;

import binder.BinderProxy;

import boundary.BoundaryAdapter;

import checks.NullChecks;

import client.ApiClient;
import client.ApiException;

import collect.ProductIterator;
import collect.ProductList;

import coroutines.ResumableContinuation;

import delegate.ActivityDelegate;

import emoji.TextViewHelper;

import factory.ContentFactory;

import failure.Failure;

import flow.TvHomeViewModel;

import fragments.FragmentRegistry;
import fragments.HostedFragment;
import fragments.LaunchRecord;

import future.PendingResult;

import host.HostCallback;
import host.HostFragment;

import http.HttpCall;
import http.HttpResponse;
import http.ResponseCallback;

import insets.InsetsListener;
import insets.RootInsets;
import insets.ViewHelper;
import insets.WindowInsetsData;

import json.InstanceFactory;

import layout.FitWindowsApi29;
import layout.FitWindowsHelper;

import measurement.ConfigFlag;
import measurement.ConfigFlags;
import measurement.EventListener;
import measurement.EventLogger;
import measurement.MeasurementService;
import measurement.StoredPreferences;
import measurement.TaskScheduler;

import merged.AppSetIdSource;
import merged.CompositeHolder;

import parcel.ParcelHelper;

import payload.GeneratedBinding;

import proxy.PeerFactory;

import query.QueryWrapper;

import recycler.DownloadViewHolder;
import recycler.ListItemAnimator;

import serialization.SerializationException;

import source.ContentSource;

import store.FragmentStore;

import supply.ValueSupplier;

import tasks.PendingTask;
import tasks.PendingTaskImpl;
import tasks.TaskCompletion;
import tasks.TaskContinuation;

import telemetry.TelemetryClient;
import telemetry.TelemetryService;

import text.TextRenderer;

import webfeature.Features;
import webfeature.ReplyProxy;

import webmessage.MessageListener;
import webmessage.WebMessageData;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.data.DataRewinder;
import com.google.android.gms.internal.ads.zzcel;
import com.google.android.gms.internal.ads.zzcgb;
import com.google.android.gms.internal.ads.zzfns;
import com.google.android.gms.internal.ads.zzgay;
import com.google.android.gms.internal.play_billing.C_2;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import one.store.games.lib.library.db.RetrogradeDatabase;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

public final class WrapperHolder implements InstanceFactory, ResponseCallback, EventListener, zzfns, zzcgb, QueryWrapper, ValueSupplier, ViewCommand, zzgay, DataRewinder, HostCallback, InsetsListener, RemoteCall, WebMessageListenerBoundaryInterface, OutcomeCallback, TaskContinuation {
    /**
     * Shared static reference, volatile so that a write made on one thread is seen by readers on
     * other threads without extra locking.
     */
    public static volatile WrapperHolder instance;
    /**
     * Read only by zza(String, Bundle), toString and the collection-allocating constructor; every
     * other method ignores it and relies on the runtime type of value.
     */
    public final int kind;
    /**
     * Untyped payload that each method casts to the type it needs; it is set by the constructors
     * and by setProducts, and it can be assigned directly because the field is public.
     */
    public Object value;

    /**
     * Leaves value null; the boolean is ignored and only gives this constructor a different
     * signature from WrapperHolder(int), which allocates a collection.
     */
    public WrapperHolder(int kind, boolean _unused) {
        this.kind = kind;
    }

    /**
     * Treats value as a SwipeDismissBehavior. When the behavior's check on the view passes, it
     * moves the view by its full width, makes it fully transparent, hands the view to behavior.b
     * when that field is set, and returns true; otherwise it leaves the view alone and returns
     * false.
     */
    @Override
    public boolean dismissView(View view) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) value;
        if (behavior.s(view)) {
            WeakHashMap animatorMap = ViewHelper.animatorMap;
            // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
            boolean rtl = (view.getLayoutDirection() == 1);
            int direction = behavior.d;
            boolean swipeToStart = false;

            // Direction 0 moves the view right in LTR and left in RTL, direction 1 does the
            // opposite, and any other direction leaves swipeToStart false, so the view moves
            // right.
            if (direction == 0) {
                swipeToStart = rtl;
            } else if (direction == 1) {
                swipeToStart = !rtl;
            }

            int width = view.getWidth();

            // The view ends up entirely beyond one edge of where it was; e.g. with width 300, LTR
            // and direction 1 the offset is -300.
            view.offsetLeftAndRight(swipeToStart ? -width : width);
            view.setAlpha(0.0F);
            if (behavior.b != null) {
                behavior.b.a(view);
            }
            return true;
        }
        return false;
    }

    /**
     * Nothing is held that needs freeing; the buffer in value stays as it is.
     */
    @Override
    public void cleanup() {
    }



    /**
     * Sets the ByteBuffer in value back to position 0 and returns that same buffer, so a reader
     * can consume it again from the start; the limit is unchanged.
     */
    @Override
    public Object rewindAndGet() {
        ByteBuffer buf = (ByteBuffer) value;
        buf.position(0);
        return buf;
    }

    @Override
    public void close() {
        // The client can be null because acquireUnstableContentProviderClient returns null when no
        // provider matches the URI; release must run once the client is no longer needed.
        ContentProviderClient provider = (ContentProviderClient) value;
        if (provider != null) {
            provider.release();
        }
    }

    /**
     * Queries with the fixed selection "query = ?", so selectionArgs supplies the value bound to
     * that single placeholder. Returns null when no client was acquired or when the remote call
     * fails with RemoteException, so callers must handle a null cursor.
     */
    @Override
    public Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient provider = (ContentProviderClient) value;
        if (provider == null) {
            return null;
        }
        try {
            return provider.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }




    /**
     * Stores value as given, without checks; the caller must pass the kind that matches the value
     * for methods that branch on kind.
     */
    public WrapperHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Allocates the empty collection that later calls work on: a HashMap for kind 26, which
     * putValue, putAll and createBundle use, an ArrayList for kind 20, and a HashSet for any other
     * kind, which getUnmodifiableSet reads.
     */
    public WrapperHolder(int kind) {
        this.kind = kind;
        // the backing collection depends on the kind
        switch (kind) {
            default:
                this.value = new HashSet();
                return;
            case 20:
                this.value = new ArrayList();
                return;
            case 26:
                this.value = new HashMap();
                return;
        }
    }

    /**
     * Requires setProducts to have stored a product list first; while value is still null the
     * builder is refused. The CompositeHolder receives this holder itself.
     */
    public CompositeHolder createBuilder() {
        if (((C_2) value) == null) {
            throw new IllegalArgumentException(
                    "Product list must be set to a non empty list.");
        }
        return new CompositeHolder(this);
    }


    /**
     * Sends the telemetry payload held in value over a one-way binder transaction (flag 1 is
     * IBinder.FLAG_ONEWAY), with transaction code 1 and no reply parcel. The callback is given a
     * null result as soon as transact returns, without waiting for the remote side to process
     * anything.
     */
    @Override
    public void sendRequest(ApiClient tsLiteClient, TaskCompletion callback) {
        try {
            BinderProxy service = (TelemetryService) ((TelemetryClient) tsLiteClient).getService();
            Parcel requestParcel = Parcel.obtain();

            // The interface token has to come first so that the receiving binder can check that
            // the parcel is meant for its descriptor.
            requestParcel.writeInterfaceToken(service.descriptor);
            int marker = ParcelHelper.marker;
            com.google.android.gms.common.internal.p_2 telemetryData = (com.google.android.gms.common.internal.p_2) value;
            // A leading int of 0 means no payload follows and 1 means a parceled payload follows;
            // the reading side needs this flag to decode a nullable parcelable.
            if (telemetryData == null) {
                requestParcel.writeInt(0);
            } else {
                requestParcel.writeInt(1);
                telemetryData.writeToParcel(requestParcel, 0);
            }
            // Recycling in finally returns the parcel to the pool even when transact throws.
            try {
                service.remote.transact(1, requestParcel, null, 1);
            } finally {
                requestParcel.recycle();
            }
            callback.setResult(null);

        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Hands a result to the most recently launched request: it pops the last launch record,
     * resolves the record's who to a fragment, and forwards the requestCode together with the
     * outcome's result code and data. A missing record or an unknown fragment is only logged, and
     * the result is dropped.
     */
    @Override
    public void onActivityResult(Object result) {
        ActivityOutcome outcome = (ActivityOutcome) result;
        FragmentRegistry manager = (FragmentRegistry) value;
        // pollLast removes the record even if no fragment is found later, so records are consumed
        // last-in, first-out, one per result.
        LaunchRecord launchRecord = (LaunchRecord) manager.launchedFragments.pollLast();
        if (launchRecord == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
        } else {
            FragmentStore whoManager = manager.store;
            String who = launchRecord.who;
            HostedFragment declaredFragment = whoManager.findByWho(who);
            if (declaredFragment == null) {
                Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            } else {
                declaredFragment.onResult(launchRecord.requestCode, outcome.resultCode, outcome.data);
            }
        }
    }

    /**
     * Declares to the WebView side the features that onPostMessage handles, including array-buffer
     * payloads (payload type 1).
     */
    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    /**
     * Uses value as an ActivityDelegate. It places the action mode view below the top system
     * inset, keeps a status guard view that fills that inset area, and reports a top inset of 0 to
     * the content when the guard covers it and action mode does not overlay the content. The
     * possibly changed insets are then passed on to the view.
     */
    @Override
    public WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData insets) {
        // showGuard decides the guard's final visibility; paramsChanged says whether the action
        // mode view's margins must be applied again.
        boolean showGuard, paramsChanged;
        int systemWindowInsetTop = insets.getTop();
        ActivityDelegate activityDelegate = (ActivityDelegate) value;
        int adjustedInsetTop = insets.getTop();
        View actionModeView = activityDelegate.actionModeView;
        // With no action mode view, or one without margin layout params, nothing is adjusted, and
        // an existing guard is hidden further down.
        if (actionModeView == null || !(actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            showGuard = false;
            paramsChanged = false;
        } else {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) activityDelegate.actionModeView.getLayoutParams();
            if (activityDelegate.actionModeView.isShown()) {
                // The two rectangles are allocated once and reused on every later pass.
                if (activityDelegate.tempRect1 == null) {
                    activityDelegate.tempRect1 = new Rect();
                    activityDelegate.tempRect2 = new Rect();
                }
                Rect insetsRect = activityDelegate.tempRect1;
                Rect localInsets = activityDelegate.tempRect2;
                // insetsRect starts as the system insets; on the reflective path
                // View.computeFitSystemWindows rewrites it in place to the insets left for the
                // children, and localInsets receives the part subDecor consumes.
                insetsRect.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
                ViewGroup subDecor = activityDelegate.subDecor;
                if (Build.VERSION.SDK_INT >= 29) {
                    boolean methodResolved = FitWindowsHelper.methodResolved;
                    FitWindowsApi29.computeFitSystemWindows(subDecor, insetsRect, localInsets);
                } else {
                    // The lookup runs at most once per process because methodResolved is set
                    // before it; a failed lookup is not retried, and the method then stays null.
                    if (!FitWindowsHelper.methodResolved) {
                        FitWindowsHelper.methodResolved = true;
                        try {
                            Method declaredMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                            FitWindowsHelper.fitSystemWindowsMethod = declaredMethod;
                            // Makes the method callable through reflection when access checks
                            // would otherwise block the call.
                            if (!declaredMethod.isAccessible()) {
                                FitWindowsHelper.fitSystemWindowsMethod.setAccessible(true);
                            }
                        } catch (NoSuchMethodException ignored) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                        }
                    }
                    Method method = FitWindowsHelper.fitSystemWindowsMethod;
                    // If the lookup or the call fails, insetsRect keeps the raw system insets and
                    // the layout goes on with those values.
                    if (method != null) {
                        try {
                            method.invoke(subDecor, insetsRect, localInsets);
                        } catch (Exception e) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                        }
                    }
                }
                int top = insetsRect.top;
                int left = insetsRect.left;
                int right = insetsRect.right;
                ViewGroup rootView = activityDelegate.subDecor;
                WeakHashMap animatorMap = ViewHelper.animatorMap;
                WindowInsetsData rootInsets = RootInsets.getRootInsets(rootView);
                // A missing root insets object counts as zero left and right insets for the
                // guard's margins.
                int rootLeft = rootInsets == null ? 0 : rootInsets.getLeft();
                int rootRight = rootInsets == null ? 0 : rootInsets.getRight();
                // The margins are written, and a new layout is requested, only when one of them
                // actually differs; in both branches the guard is meant to be shown.
                if (marginLayoutParams.topMargin != top || marginLayoutParams.leftMargin != left || marginLayoutParams.rightMargin != right) {
                    marginLayoutParams.topMargin = top;
                    marginLayoutParams.leftMargin = left;
                    marginLayoutParams.rightMargin = right;
                    showGuard = true;
                    paramsChanged = true;
                } else {
                    showGuard = true;
                    paramsChanged = false;
                }
                Context context = activityDelegate.context;
                // A guard is created only when the top inset is positive and none exists yet;
                // otherwise an existing guard is resized to height top with the root's side insets
                // as margins. E.g. top 63 with no guard creates one, while top 0 with no guard
                // creates nothing and showGuard is then cleared.
                if (top <= 0 || activityDelegate.statusGuard != null) {
                    View existingGuard = activityDelegate.statusGuard;
                    if (existingGuard != null) {
                        ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) existingGuard.getLayoutParams();
                        if (guardParams.height != top || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
                            guardParams.height = top;
                            guardParams.leftMargin = rootLeft;
                            guardParams.rightMargin = rootRight;
                            activityDelegate.statusGuard.setLayoutParams(guardParams);
                        }
                    }
                } else {
                    // The new guard starts GONE (8) and is added as the last child of subDecor,
                    // full width (-1), with a height equal to the action mode view's new top
                    // margin; its final visibility is set further down.
                    View newGuard = new View(context);
                    activityDelegate.statusGuard = newGuard;
                    newGuard.setVisibility(8);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51);
                    layoutParams.leftMargin = rootLeft;
                    layoutParams.rightMargin = rootRight;
                    activityDelegate.subDecor.addView(activityDelegate.statusGuard, -1, layoutParams);
                }
                View guard = activityDelegate.statusGuard;
                // With no guard, because the top inset was zero and none was created, there is
                // nothing to show.
                if (guard == null) {
                    showGuard = false;
                }
                // The colour is chosen only when the guard is about to go from hidden to shown, so
                // a guard that is already visible keeps its colour.
                if (showGuard && guard.getVisibility() != 0) {
                    View guardView = activityDelegate.statusGuard;
                    // pick the guard color from the light status bar flag
                    guardView.setBackgroundColor((guardView.getWindowSystemUiVisibility() & 8192) != 0 ? context.getColor(2131099654) : context.getColor(2131099653));
                }
                // Unless action mode overlays the content, the guard takes up the top inset, so
                // the content below is told the top inset is 0; e.g. a system inset of 63 reaches
                // the content as 0.
                if (!activityDelegate.overlayActionMode && showGuard) {
                    adjustedInsetTop = 0;
                }
            } else if (marginLayoutParams.topMargin != 0) {
                marginLayoutParams.topMargin = 0;
                showGuard = false;
                paramsChanged = true;
            } else {
                showGuard = false;
                paramsChanged = false;
            }
            if (paramsChanged) {
                activityDelegate.actionModeView.setLayoutParams(marginLayoutParams);
            }
        }
        // This runs on every path, so the guard is GONE (8) whenever showGuard is false and
        // VISIBLE (0) otherwise.
        View statusGuardView = activityDelegate.statusGuard;
        if (statusGuardView != null) {
            statusGuardView.setVisibility(!showGuard ? 8 : 0);
        }
        // New insets are built only when the top value changed; left, right and bottom are always
        // carried over.
        if (systemWindowInsetTop != adjustedInsetTop) {
            insets = insets.replaceInsets(insets.getLeft(), adjustedInsetTop, insets.getRight(), insets.getBottom());
        }
        return ViewHelper.dispatchApplyInsets(view, insets);
    }

    /**
     * Wraps the map that putValue and putAll filled into a GeneratedBinding and runs its validate
     * step before returning it.
     */
    public GeneratedBinding createBundle() {
        GeneratedBinding bundle = new GeneratedBinding((HashMap) value);
        GeneratedBinding.validate(bundle);
        return bundle;
    }

    /**
     * Builds an empty EnumSet for a type such as EnumSet<Color>. The first type argument must be a
     * concrete Class, so a raw EnumSet or a type-variable or wildcard argument raises
     * SerializationException; EnumSet.noneOf also throws ClassCastException when that class is not
     * an enum.
     */
    @Override
    public Object createEnumSet() {
        Type type = (Type) value;
        if (type instanceof ParameterizedType) {
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (elementType instanceof Class) {

                return EnumSet.noneOf((Class) elementType);
            }
            throw new SerializationException("Invalid EnumSet type: " + type.toString());
        }
        throw new SerializationException("Invalid EnumSet type: " + type.toString());
    }

    /**
     * With kind 4 it logs the bundle as an "_err" event under origin "auto". With any other kind
     * it encodes the bundle as a relative URI and stores that URI together with the current time
     * in the service's preferences; this runs after the scheduler's worker-thread check and only
     * while the service is not disabled.
     */
    @Override
    public void zza(String str, Bundle bundle) {
        switch (kind) {
            case 4:
                // For kind 4, only a null or empty str is accepted; any other value throws
                // IllegalStateException.
                if (!TextUtils.isEmpty(str)) {
                    throw new IllegalStateException("Unexpected call on client side");
                }
                EventLogger logger = (EventLogger) value;
                logger.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
                return;
            default:
                MeasurementService service = (MeasurementService) value;
                TaskScheduler scheduler = service.scheduler;
                MeasurementService.checkScheduler(scheduler);
                scheduler.checkOnWorkerThread();
                if (service.isDisabled()) {
                    return;
                }
                String uri;
                // An empty bundle gives no URI, so nothing is stored and the earlier value and
                // time are kept. Otherwise e.g. str "" with bundle {a: "1"} becomes "auto?a=1",
                // because an empty str falls back to the path "auto".
                if (bundle.isEmpty()) {
                    uri = null;
                } else {
                    String path = str.isEmpty() ? "auto" : str;
                    Uri.Builder builder = new Uri.Builder();
                    builder.path(path);
                    for (String key : bundle.keySet()) {
                        builder.appendQueryParameter(key, bundle.getString(key));
                    }
                    uri = builder.build().toString();
                }

                if (!TextUtils.isEmpty(uri)) {
                    StoredPreferences preferences = service.preferences;
                    MeasurementService.checkPreferences(preferences);
                    // The URI and its time are written as a pair; hasStoredSession and isExpired
                    // read only the time.
                    preferences.lastUri.setValue(uri);
                    MeasurementService.checkPreferences(preferences);
                    long currentTimeMillis = System.currentTimeMillis();

                    preferences.lastUriTime.setValue(currentTimeMillis);
                }
                return;
        }
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        // Both arguments go through NullChecks.requireParameter before the continuation held in
        // value is resumed with the response.
        NullChecks.requireParameter(call, "call");
        NullChecks.requireParameter(response, "response");
        ((ResumableContinuation) value).resumeWith(response);
    }

    /**
     * Builds a new ContentFactory on every call from the view model's content source and text
     * renderer; no instance is kept.
     */
    @Override
    public Object createFactory() {

        TvHomeViewModel viewModel = (TvHomeViewModel) value;
        return new ContentFactory((ContentSource) viewModel.contentSource, (TextRenderer) viewModel.textRenderer);
    }

    /**
     * Resumes the same continuation as onResponse, but with the Failure obtained from t, so the
     * waiting side receives the error as its result in place of a response.
     */
    @Override
    public void onFailure(HttpCall call, Throwable t) {
        NullChecks.requireParameter(call, "call");
        NullChecks.requireParameter(t, "t");
        Failure failureResult = com.bumptech.glide.c_2.g(t);
        ((ResumableContinuation) value).resumeWith(failureResult);
    }

    /**
     * Reports the wall-clock milliseconds elapsed since startTimeStamp for the given call type;
     * e.g. a start of 1000 read at 1250 gives 250.
     */
    @Override
    public void zza(int assetCallType, long startTimeStamp) {
        AdLoaderImpl nonagonImpl = (AdLoaderImpl) value;
        nonagonImpl.timingReporter.zzd(assetCallType, System.currentTimeMillis() - startTimeStamp);
    }

    /**
     * Same timing as the single-call variant, reported together with the outcome code and the
     * exception class name.
     */
    @Override
    public void zzb(int outcome, long startTimeStamp, String exceptionClassName) {
        AdLoaderImpl nonagonImpl = (AdLoaderImpl) value;
        nonagonImpl.timingReporter.zze(outcome, System.currentTimeMillis() - startTimeStamp, exceptionClassName);
    }

    /**
     * Kind 6 is fixed here; the database goes through NullChecks.requireParameter and is then held
     * as value.
     */
    public WrapperHolder(RetrogradeDatabase retrogradeDatabase) {
        this.kind = 6;
        NullChecks.requireParameter(retrogradeDatabase, "retrogradeDatabase");
        this.value = retrogradeDatabase;
    }

    /**
     * Returns a read-only view backed by the set, not a copy, so later changes to the set show
     * through it; the lock is held only while the view is created.
     */
    public Set getUnmodifiableSet() {
        Set unmodifiableSet;
        HashSet hashSet = (HashSet) value;
        synchronized (hashSet) {
            unmodifiableSet = Collections.unmodifiableSet((HashSet) value);
        }
        return unmodifiableSet;
    }

    /**
     * If pre-layout bounds exist and the top-left corner moved, it animates a move from the old
     * position to the new one. Otherwise the item is reset, made invisible (alpha 0) and queued in
     * pendingAdditions. The holder is marked non-recyclable in both cases.
     */
    public void animateAppearance(DownloadViewHolder viewHolder, ItemBounds preInfo, ItemBounds postInfo) {
        boolean animated;
        RecyclerView recyclerView = (RecyclerView) value;
        viewHolder.setRecyclable(false);
        ListItemAnimator animator = (ListItemAnimator) recyclerView.o0;
        if (preInfo != null) {
            int oldLeft = preInfo.left;
            int newLeft = postInfo.left;
            // Only the left and top edges are compared, so a size change without a move is handled
            // as an appearance; e.g. bounds (0,100) to (0,140) animate a move, while (0,100) to
            // (0,100) queue an addition.
            if (oldLeft != newLeft || preInfo.top != postInfo.top) {
                animated = animator.animateMove(viewHolder, oldLeft, preInfo.top, newLeft, postInfo.top);
                if (animated) {
                    recyclerView.U();
                    return;
                }
                return;
            }
        }
        animator.resetAnimation(viewHolder);
        viewHolder.itemView.setAlpha(0.0f);
        animator.pendingAdditions.add(viewHolder);
        animated = true;
        if (animated) {
            recyclerView.U();
        }
    }

    /**
     * Takes the new position from info, or from the view's current left and top when info is null.
     * A removed holder, or one whose position did not change, is reset and queued in
     * pendingRemovals; any other holder is animated from the old position to the new one.
     */
    public void animateMoved(DownloadViewHolder holder, ItemBounds preInfo, ItemBounds info) {
        RecyclerView recyclerView = (RecyclerView) value;
        recyclerView.B.k(holder);
        recyclerView.f(holder);
        holder.setRecyclable(false);
        ListItemAnimator animator = (ListItemAnimator) recyclerView.o0;
        int oldLeft = preInfo.left;
        int oldTop = preInfo.top;
        View view = holder.itemView;
        int newLeft = info == null ? view.getLeft() : info.left;
        int newTop = info == null ? view.getTop() : info.top;
        boolean animated;
        if (!holder.isRemoved() && (oldLeft != newLeft || oldTop != newTop)) {
            // The view is laid out at its new position first, keeping its current width and
            // height, before the move animation is set up.
            view.layout(newLeft, newTop, view.getWidth() + newLeft, view.getHeight() + newTop);
            animated = animator.animateMove(holder, oldLeft, oldTop, newLeft, newTop);
        } else {
            animator.resetAnimation(holder);
            animator.pendingRemovals.add(holder);
            animated = true;
        }
        if (animated) {
            recyclerView.U();
        }
    }

    /**
     * Turns the boundary objects into app-side types and forwards the message to the
     * MessageListener held in value. Each port is wrapped in a kind-28 CompositeHolder, and the
     * payload becomes WebMessageData from a string (type 0), from an array buffer (type 1), or
     * from getData when MESSAGE_PAYLOAD is not supported. Any other payload type leaves message
     * null, and the listener is not called.
     */
    @Override
    public void onPostMessage(WebView view, InvocationHandler messageBoundaryInterface, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxyBoundaryInterface) {
        WebMessageBoundaryInterface wmbi = (WebMessageBoundaryInterface) BoundaryAdapter.cast(WebMessageBoundaryInterface.class, messageBoundaryInterface);
        InvocationHandler[] ports = wmbi.getPorts();
        CompositeHolder[] portWrappers = new CompositeHolder[ports.length];
        for (int i = 0; i < ports.length; i++) {
            CompositeHolder portWrapper = new CompositeHolder(28, false);
            portWrapper.value = (WebMessagePortBoundaryInterface) BoundaryAdapter.cast(WebMessagePortBoundaryInterface.class, ports[i]);
            portWrappers[i] = portWrapper;
        }
        WebMessageData message = null;
        if (Features.MESSAGE_PAYLOAD.isSupported()) {
            WebMessagePayloadBoundaryInterface messagePayload = (WebMessagePayloadBoundaryInterface) BoundaryAdapter.cast(WebMessagePayloadBoundaryInterface.class, wmbi.getMessagePayload());
            int type = messagePayload.getType();
            if (type != 0) {
                if (type == 1) {
                    message = new WebMessageData(messagePayload.getAsArrayBuffer());
                }
            } else {
                message = new WebMessageData(messagePayload.getAsString());
            }
        } else {
            message = new WebMessageData(wmbi.getData());
        }

        if (message != null) {
            // The reply proxy's peer is obtained through getOrCreatePeer with a kind-10
            // PeerFactory and is passed to the listener as its ReplyProxy.
            JsReplyProxyBoundaryInterface replyProxy = (JsReplyProxyBoundaryInterface) BoundaryAdapter.cast(JsReplyProxyBoundaryInterface.class, replyProxyBoundaryInterface);
            ((MessageListener) value).onPostMessage(view, message, sourceOrigin, isMainFrame, (ReplyProxy) replyProxy.getOrCreatePeer(new PeerFactory(replyProxy, 10)));
        }
    }

    /**
     * Stores str mapped to obj after a type check. Null, boxed scalars, String and their boxed
     * arrays are stored as they are; primitive arrays are copied into boxed arrays, e.g. new
     * int[]{1, 2} is stored as Integer[]{1, 2}; any other type throws IllegalArgumentException.
     */
    public void putValue(Object obj, String str) {
        HashMap hashMap = (HashMap) value;
        if (obj == null) {
            hashMap.put(str, null);
            return;
        }
        Class<?> cls = obj.getClass();
        // The check compares exact classes, so a Short, a char[] or a List is rejected further
        // down.
        if (cls != Boolean.class && cls != Byte.class && cls != Integer.class && cls != Long.class && cls != Float.class && cls != Double.class && cls != String.class && cls != Boolean[].class && cls != Byte[].class && cls != Integer[].class && cls != Long[].class && cls != Float[].class && cls != Double[].class && cls != String[].class) {
            if (cls == boolean[].class) {
                boolean[] booleans = (boolean[]) obj;
                String tag = GeneratedBinding.TAG;
                Boolean[] boxed = new Boolean[booleans.length];
                for (int i = 0; i < booleans.length; i++) {
                    boxed[i] = Boolean.valueOf(booleans[i]);
                }
                hashMap.put(str, boxed);
                return;
            } else if (cls == byte[].class) {
                byte[] bytes = (byte[]) obj;
                String tag = GeneratedBinding.TAG;
                Byte[] boxed = new Byte[bytes.length];
                for (int i = 0; i < bytes.length; i++) {
                    boxed[i] = Byte.valueOf(bytes[i]);
                }
                hashMap.put(str, boxed);
                return;
            } else if (cls == int[].class) {
                int[] ints = (int[]) obj;
                String tag = GeneratedBinding.TAG;
                Integer[] boxed = new Integer[ints.length];
                for (int i = 0; i < ints.length; i++) {
                    boxed[i] = Integer.valueOf(ints[i]);
                }
                hashMap.put(str, boxed);
                return;
            } else if (cls == long[].class) {
                long[] longs = (long[]) obj;
                String tag = GeneratedBinding.TAG;
                Long[] boxed = new Long[longs.length];
                for (int i = 0; i < longs.length; i++) {
                    boxed[i] = Long.valueOf(longs[i]);
                }
                hashMap.put(str, boxed);
                return;
            } else if (cls == float[].class) {
                float[] floats = (float[]) obj;
                String tag = GeneratedBinding.TAG;
                Float[] boxed = new Float[floats.length];
                for (int i = 0; i < floats.length; i++) {
                    boxed[i] = Float.valueOf(floats[i]);
                }
                hashMap.put(str, boxed);
                return;
            } else if (cls == double[].class) {
                double[] doubles = (double[]) obj;
                String tag = GeneratedBinding.TAG;
                Double[] boxed = new Double[doubles.length];
                for (int i = 0; i < doubles.length; i++) {
                    boxed[i] = Double.valueOf(doubles[i]);
                }
                hashMap.put(str, boxed);
                return;
            } else {
                throw new IllegalArgumentException("Key " + str + "has invalid type " + cls);
            }
        }
        hashMap.put(str, obj);
    }

    /**
     * Sends each entry through putValue so the same type rules apply. A rejected entry throws
     * partway through and leaves the entries before it already stored. The parameter hides the
     * field, but putValue still writes to the map held in the field.
     */
    public void putAll(HashMap value) {
        for (Map.Entry entry : (Set<Map.Entry>) value.entrySet()) {
            String str = (String) entry.getKey();
            Object entryValue = entry.getValue();

            this.putValue(entryValue, str);
        }
    }

    /**
     * Rejects a null or empty list, then collects the product types while skipping
     * "play_pass_subs", and accepts at most one remaining distinct type. E.g. [subs,
     * play_pass_subs] passes, [inapp, subs] throws, and a list made only of play_pass_subs entries
     * gives zero types and passes. On success value is replaced, which createBuilder then
     * requires.
     */
    public void setProducts(ProductList products) {
        if (products == null || products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet productTypes = new HashSet();
        ProductIterator iterator = products.listIterator(0);
        while (iterator.hasNext()) {
            ProductEntry product = (ProductEntry) iterator.next();
            if (!"play_pass_subs".equals(product.productType)) {
                productTypes.add(product.productType);
            }
        }
        if (productTypes.size() <= 1) {
            this.value = C_2.p(products);
            return;
        }
        throw new IllegalArgumentException(
                "All products should be of the same product type.");
    }

    /**
     * True once zza(String, Bundle) has stored a time; a stored time of 0 or less counts as no
     * session.
     */
    public boolean hasStoredSession() {
        MeasurementService service = (MeasurementService) value;
        StoredPreferences preferences = service.preferences;
        MeasurementService.checkPreferences(preferences);
        return preferences.lastUriTime.getValue() > 0L;
    }

    /**
     * Returns false when nothing is stored; otherwise it compares the milliseconds elapsed since
     * the stored time with the EXPIRY_INTERVAL config value. E.g. stored 1000, now 5000 and
     * interval 3000 give 4000 > 3000, so true; an elapsed time equal to the interval is not
     * expired.
     */
    public boolean isExpired() {
        MeasurementService service = (MeasurementService) value;
        if (!hasStoredSession()) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        StoredPreferences preferences = service.preferences;
        MeasurementService.checkPreferences(preferences);
        long elapsed = currentTimeMillis - preferences.lastUriTime.getValue();
        ConfigFlag flag = ConfigFlags.EXPIRY_INTERVAL;
        return elapsed > service.config.getLong(null, flag);
    }
    /**
     * Passes successful, canceled and non-ApiException tasks through unchanged. For an
     * ApiException, status 43001, 43002, 43003 or 17 switches to the fallback's fetch result,
     * 43000 and 15 each return d_2.n applied to an Exception carrying a retry message, and any
     * other status passes the original task through.
     */
    @Override
    public Object then(PendingTask task) {
        AppSetIdSource localImpl = (AppSetIdSource) value;

        if (task.isSuccessful()) {
            return task;
        }
        PendingTaskImpl taskImpl = (PendingTaskImpl) task;
        if (taskImpl.canceled) {
            return task;
        }
        Exception e = task.getException();
        if (!(e instanceof ApiException)) {
            // Task Success or unrecognised Exception
            return task;
        }
        int statusCode = ((ApiException) e).status.statusCode;
        if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
            return ((TextRenderer) localImpl.fallback).fetch();
        }
        if(statusCode == 43000) {
            return com.bumptech.glide.d_2.n(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
        }
        if(statusCode == 15) {
            return com.bumptech.glide.d_2.n(new Exception("The operation to get app set ID timed out. Please try again later."));
        }
        return task;
    }


    @Override
    public String toString() {
        // Kind 19 appends the held fragment's own text; onActivityResult includes this string in
        // its warning.
        switch (kind) {
            case 19:
                return super.toString() + "{fragment=" + ((HostFragment) value) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public PendingResult zza() {
        // Requests a banner through the factory using the factory's own context and a fresh empty
        // Bundle, then returns zzb() of that request.
        AdRequestFactory requestFactory = (AdRequestFactory) value;
        return requestFactory.createRequest(requestFactory.context, null, "BANNER", null, null, 0, null, new Bundle(), null).zzb();
    }

    /**
     * Kind 24 is fixed; the view is first passed to c_2.e, and value then becomes a TextViewHelper
     * over it.
     */
    public WrapperHolder(TextView view) {
        this.kind = 24;
        com.bumptech.glide.c_2.e(view, "textView cannot be null");
        this.value = new TextViewHelper(view);
    }

    /**
     * Kind 11 is fixed; the unstable client can be null when no provider matches the URI, which is
     * why close and queryProvider check for null.
     */
    public WrapperHolder(Context context, Uri uri) {
        this.kind = 11;
        this.value = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Ignores all four arguments and, when the overlay has a web view, calls its zzaa().
     */
    @Override
    public void zza(boolean closed, int code, String reason, String detail) {
        zzcel webView = ((AdOverlay) value).webView;
        if (webView != null) {
            webView.zzaa();
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable, checked or not, is thrown as it
        // is; the RuntimeException return type only lets callers write "throw
        // rethrowUnchecked(t)", and the method never returns normally.
        throw (T) thrown;
    }

}
