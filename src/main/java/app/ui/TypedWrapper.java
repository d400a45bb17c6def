/*
 * Bundles many unrelated callbacks into one class: each constructor records a kind and puts a
 * role-specific object in target, and each method casts target to the type it needs, so calling a
 * method on an instance built for another role throws ClassCastException. The roles cover Room
 * argument binding and migration registration, key handling for a games screen, window-inset
 * handling for coordinator and app-bar layouts, toolbar menu forwarding, fragment permission
 * results, preference clearing, a thread pool and a bounded metadata map. Methods whose target
 * type no constructor here creates rely on callers setting the public target field first. One
 * default-kind instance is shared through obtain and getInstance.
 */
package app.ui;

import app.games.callbacks.WrapperAdapter;
import app.games.callbacks.GamesResetCoroutine;
import app.games.callbacks.GamesFragmentTask;

import measurement.MeasurementHost;

import kotlin.jvm.internal.Intrinsics;

import viewcompat.ViewCompatRegistry;
import viewcompat.WindowInsetsImpl;
import viewcompat.WindowInsetsState;
import viewcompat.InsetsListener;
import viewcompat.InsetsControllerImpl;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import app.carousel.OnPositionChangedListener;
import app.ui.binding.GameDetailBindingBase;

import com.google.android.gms.common.internal.I_2;
import com.google.android.material.appbar.AppBarLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import menus.MenuModel;

import one.store.games.lib.library.db.RetrogradeDatabase;
import one.store.games.ui.games.mobile.feature.games.GamesFragment;
import one.store.games.ui.games.mobile.feature.games.host.GamesActivity;
import one.store.games.ui.home.HomeFragment;

import app.ui2.HostActivity;

import fragments.MenuProviderEntry;
import fragments.LaunchedRequest;
import fragments.FragmentHostManager;

import fragmentstate.FragmentStore;

public final class TypedWrapper implements input.KeyEventHandler, InsetsListener, sqlite.SqlQuery, OnPositionChangedListener, menus.MenuCallback, result.ResultCallback {
    // Selects the role of this instance; each method expects the matching type in target.
    public final int kind;
    /**
     * Holds the role object for kind; it is public and not final, so it can be assigned after
     * construction, and every method reads it through an unchecked cast.
     */
    public Object target;
    /**
     * Within this class it is written only by obtain, under the class lock.
     */
    public static TypedWrapper instance;

    /**
     * Copies the RoomQuery's recorded arguments into writer by type code: 1 long, 2 double, 3
     * string, 4 blob, 5 null; any other code binds nothing at that position.
     */
    @Override
    public void bindTo(sqlite.SqlBinder writer) {
        room.RoomQuery adapter = (room.RoomQuery) target;
        int length = adapter.bindingTypes.length;
        // Starts at 1 because SQLite argument positions are 1-based and each bindings array is
        // indexed by that same position, so slot 0 is never read; a query with two arguments needs
        // arrays of length 3 and binds positions 1 and 2.
        for (int index = 1; index < length; index++) {
            int type = adapter.bindingTypes[index];
            if (type == 1) {
                writer.bindLong(index, adapter.longBindings[index]);
            } else if (type == 2) {
                writer.bindDouble(index, adapter.doubleBindings[index]);
            } else if (type == 3) {
                String s = adapter.stringBindings[index];
                // A string or blob code whose stored value is null throws a NullPointerException
                // here instead of binding SQL NULL, so a null must be recorded with code 5.
                Intrinsics.checkNotNull(s);
                writer.bindString(index, s);
            } else if (type == 4) {
                byte[] bytes = adapter.blobBindings[index];
                Intrinsics.checkNotNull(bytes);
                writer.bindBlob(index, bytes);
            } else if (type == 5) {
                writer.bindNull(index);
            }
        }
    }

    /**
     * Acts only on key-down events (action 0) for the games fragment in target: back (4), D-pad
     * down (20), left (21) and right (22). It returns TRUE when it consumes the event and null,
     * not FALSE, for everything else, including down, left or right while contentList holds no
     * focus.
     */
    @Override
    public Boolean dispatchKeyEvent(KeyEvent event) {
        if (event != null && event.getAction() == 0) {
            int keyCode = event.getKeyCode();
            GamesFragment fragment = (GamesFragment) target;
            if (keyCode == 4) {
                // With resetOnBack set, back launches GamesResetCoroutine in the fragment's
                // lifecycle scope, which cancels it with that lifecycle; otherwise the host
                // activity, cast to GamesActivity, is finished.
                if (fragment.resetOnBack) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GamesResetCoroutine(fragment, null));
                } else {
                    HostActivity z0 = fragment.hostActivity;
                    Intrinsics.checkNotNull(z0);
                    ((GamesActivity) z0).finish();
                }
                return Boolean.TRUE;
            }
            else if (keyCode == 20) {
                // Down moves focus to primaryButton when it is visible (0 is View.VISIBLE), else
                // to optionalButton when showOptionalButton is set, else to secondaryButton.
                if (((GameDetailBindingBase) fragment.getBinding()).contentList.getFocusedChild() != null) {
                    if (((GameDetailBindingBase) fragment.getBinding()).primaryButton.getVisibility() == 0) {
                        ((GameDetailBindingBase) fragment.getBinding()).primaryButton.requestFocus();
                    } else {
                        if (fragment.showOptionalButton) {
                            View view = ((GameDetailBindingBase) fragment.getBinding()).optionalButton;
                            // optionalButton can be null, in which case focus stays where it is
                            // while the event still counts as handled.
                            if (view != null) {
                                view.requestFocus();
                            }
                        } else {
                            ((GameDetailBindingBase) fragment.getBinding()).secondaryButton.requestFocus();
                        }
                    }
                    return Boolean.TRUE;
                }
            }
            else if (keyCode == 21) {
                if (((GameDetailBindingBase) fragment.getBinding()).contentList.getFocusedChild() != null) {
                    // Left and right post a GamesFragmentTask with codes 2 and 4 to the root view
                    // instead of acting at once, so the task runs on a later pass of the UI thread
                    // after this key event returns.
                    fragment.requireRootView().post(new GamesFragmentTask(fragment, 2));
                    return Boolean.TRUE;
                }
            } else if (keyCode == 22) {
                if (((GameDetailBindingBase) fragment.getBinding()).contentList.getFocusedChild() != null) {
                    fragment.requireRootView().post(new GamesFragmentTask(fragment, 4));
                    return Boolean.TRUE;
                }
            }
        }
        return null;
    }

    /**
     * Returns true only when the host's configuredId is null or empty and its logger's tag is
     * loggable at DEBUG (3); any non-empty id returns false without reading the logger.
     */
    public boolean needsLogging() {
        MeasurementHost host = (MeasurementHost) target;
        if (TextUtils.isEmpty(host.configuredId)) {
            measurement.MeasurementLogger logger = host.logger;
            MeasurementHost.checkInitialized(logger);
            return Log.isLoggable(logger.getLogTag(), 3);
        }
        return false;
    }

    /**
     * Kind 4 keeps the application context, kind 24 opens the app-id preferences and checks for a
     * restore, and every other kind, including 0 from obtain, loads a PreferenceStore's account
     * and options.
     */
    public TypedWrapper(Context context, int kind) {
        this.kind = kind;
        switch (kind) {

            case 4:
                I_2.i(context);
                // Keeps the application context instead of the caller's, so a passed Activity is
                // not held past its lifetime.
                context = context.getApplicationContext();
                I_2.i(context);
                target = context;
                break;

            case 24:
                SharedPreferences sharedPreferences = context.getSharedPreferences(
                        "com.google.android.gms.appid", Context.MODE_PRIVATE);
                target = sharedPreferences;
                // The marker lives in the no-backup directory, which Android excludes from
                // backups; a missing marker next to preferences that already hold entries means
                // the preferences came back from a restore, so they are wiped.
                File file = new File(
                        context.getNoBackupFilesDir(),
                        "com.google.android.gms.appid-no-backup");
                if (!file.exists()) {
                    try {
                        // createNewFile returns false when the file already exists, so only the
                        // call that creates it runs the emptiness check and the clear.
                        if (file.createNewFile()) {
                            boolean empty;
                            // Reads under the same monitor that clearPreferences takes, so the
                            // check does not interleave with a clear through this instance.
                            synchronized (this) {
                                empty = sharedPreferences.getAll().isEmpty();
                            }
                            if (!empty) {
                                Log.i("FirebaseMessaging", "App restored, clearing state");
                                clearPreferences();
                            }
                        }
                    } catch (IOException e) {
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                        }
                    }
                }
                break;

            default:
                this.target = PreferenceStore.getInstance(context);
                ((PreferenceStore) target).loadAccount();
                ((PreferenceStore) target).loadOptions();
        }
    }

    /**
     * Copies the bounded map's entries into a new HashMap while holding that map's monitor and
     * wraps the copy read-only, so later writes to the map do not show in the returned snapshot.
     */
    public Map snapshot() {
        metadata.BoundedKeyMap reference;
        // Reads only the reference; the mark is never consulted.
        metadata.BoundedKeyMap current = reference = (metadata.BoundedKeyMap) ((AtomicMarkableReference) target).getReference();
        Map map;
        synchronized (reference) {
            map = Collections.unmodifiableMap(new HashMap<>(current.entries));
        }
        return map;
    }

    @Override
    public void onPositionChanged(int i) {
        ((HomeFragment) target).pendingCount = i;
    }

    /**
     * Holds both this wrapper's monitor and the store's ReentrantLock, then clears every
     * preference with apply, which updates memory at once and writes to disk in the background.
     */
    public synchronized void clearStore() {
        PreferenceStore store = (PreferenceStore) target;
        ReentrantLock lock = store.lock;
        lock.lock();
        try {
            store.preferences.edit().clear().apply();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Uses commit rather than apply, so the clear reaches disk before returning.
     */
    public synchronized void clearPreferences() {
        ((SharedPreferences) target).edit().clear().commit();
    }

    /**
     * On API 30 and above the view is wrapped in InsetsControllerImpl; older versions get a
     * WrapperAdapter, and both set kind 10.
     */
    public TypedWrapper(View widget) {
        this.kind = 10;
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerImpl controllerImpl = new InsetsControllerImpl(widget);
            controllerImpl.view = widget;
            target = controllerImpl;
        } else {
            target = new WrapperAdapter(widget);
        }
    }

    /**
     * Always hands obtain the application context, so the shared instance never holds an Activity.
     */
    public static synchronized TypedWrapper getInstance(Context context) {
        return obtain(context.getApplicationContext());
    }

    /**
     * Builds an unbounded pool with no core threads: the SynchronousQueue hands each task straight
     * to an idle thread or makes the pool start a new one, and threads idle for 60 seconds exit,
     * so 50 simultaneous tasks can start 50 threads.
     */
    public TypedWrapper(threading.WorkerThreadFactory httpExecutor) {
        this.kind = 23;
        target =
                new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60,
                        TimeUnit.SECONDS, new SynchronousQueue(), httpExecutor);
    }

    /**
     * Groups migrations by start version, then by end version in a TreeMap that keeps ends sorted;
     * it needs the instance from the int constructor with 16, the only one here that puts a
     * LinkedHashMap in target.
     */
    public void addMigration(migrations.Migration migration) {
        Intrinsics.checkNotNullParameter(migration, "migration");
        LinkedHashMap linkedHashMap = (LinkedHashMap) target;
        Integer key = Integer.valueOf(migration.startVersion);
        Object existing = linkedHashMap.get(key);
        if (existing == null) {
            existing = new TreeMap();
            linkedHashMap.put(key, existing);
        }
        TreeMap treeMap = (TreeMap) existing;
        int i = migration.endVersion;
        // A second migration with the same start and end, such as two 1 to 2 migrations, is logged
        // as a warning and replaces the first.
        if (treeMap.containsKey(i)) {
            StringBuilder sb = new StringBuilder("Overriding migration ");
            sb.append(treeMap.get(i));
            sb.append(" with ");
            sb.append(migration);
            Log.w("ROOM", sb.toString());
        }
        treeMap.put(i, migration);
    }

    /**
     * Returns false when r0 is null instead of forwarding.
     */
    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        menus.MenuCallback callback = ((Toolbar) target).r0;
        return callback != null && callback.onMenuItemSelected(menu, item);
    }

    @Override
    public String getSql() {
        return ((room.RoomQuery) target).sql;
    }

    /**
     * Wraps a controller the caller already holds, with no view, under the same kind 10 as the
     * View constructor.
     */
    public TypedWrapper(WindowInsetsController windowInsetsController) {
        this.kind = 10;
        InsetsControllerImpl controllerImpl = new InsetsControllerImpl(null);
        controllerImpl.controller = windowInsetsController;
        target = controllerImpl;
    }

    public TypedWrapper(RetrogradeDatabase retrogradeDatabase) {
        this.kind = 5;
        // A null database fails here with a NullPointerException before target is set.
        Intrinsics.checkNotNullParameter(retrogradeDatabase, "retrogradeDatabase");
        target = retrogradeDatabase;
    }

    public TypedWrapper(EditText editText) {
        this.kind = 20;
        com.bumptech.glide.c_2.e(editText, "editText cannot be null");
        target = new emoji.EditTextHelper(editText);
    }

    /**
     * Both branches return insets unchanged and do work only when the newly stored value differs
     * from the previous one.
     */
    @Override
    public WindowInsetsState onApplyWindowInsets(View v, WindowInsetsState insets) {
        switch (this.kind) {
            case 2:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) target;
                if (!Objects.equals(coordinatorLayout.N, insets)) {
                    coordinatorLayout.N = insets;
                    // Drawing stays enabled when the top system inset is positive or a background
                    // exists; with neither, setWillNotDraw(true) lets the layout skip its own
                    // draw.
                    boolean hasInsets = insets.getSystemTopInset() > 0;
                    coordinatorLayout.O = hasInsets;
                    coordinatorLayout.setWillNotDraw(!hasInsets && coordinatorLayout.getBackground() == null);
                    WindowInsetsImpl impl = insets.impl;
                    if (!impl.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (int index = 0; index < childCount; index++) {
                            View childAt = coordinatorLayout.getChildAt(index);
                            WeakHashMap tags = ViewCompatRegistry.viewTags;
                            if (childAt.getFitsSystemWindows()
                                    && ((coordinator.ChildLayoutParams) childAt.getLayoutParams()).behavior != null
                                    && impl.isConsumed()) {
                                break;
                            }
                        }
                    }
                    // Runs on every change, consumed or not, so children are laid out again
                    // against the new insets.
                    coordinatorLayout.requestLayout();
                }
                return insets;
            default:
                AppBarLayout appBarLayout = (AppBarLayout) target;
                WeakHashMap tags = ViewCompatRegistry.viewTags;
                // An app bar that does not fit system windows stores null, so toggling
                // fitsSystemWindows also counts as a change.
                WindowInsetsState newInsets = appBarLayout.getFitsSystemWindows() ? insets : null;
                if (!Objects.equals(appBarLayout.G, newInsets)) {
                    appBarLayout.G = newInsets;
                    // The bar draws only when U is non-null and the top inset is positive.
                    boolean statusBar = appBarLayout.U != null && appBarLayout.getTopInset() > 0;
                    appBarLayout.setWillNotDraw(!statusBar);
                    appBarLayout.requestLayout();
                }
                return insets;
        }
    }

    public TypedWrapper(boolean share) {
        this.kind = 14;
        new AtomicReference<>(null);
        // The bound comes from share: 8192 when true and 1024 otherwise; the markable reference
        // starts unmarked.
        metadata.BoundedKeyMap impl = new metadata.BoundedKeyMap(share ? 8192 : 1024);
        target = new AtomicMarkableReference<>(impl, false);
    }

    /**
     * Turns a permission-name-to-granted map into parallel arrays, true to 0 and false to -1 (the
     * granted and denied values of PackageManager), then hands them to the fragment of the first
     * queued request.
     */
    @Override
    public void onResult(Object o) {
        Map map = (Map) o;
        // keySet and values of one map iterate in matching order, which keeps each name paired
        // with its result.
        String[] keyArray = (String[]) map.keySet().toArray(new String[0]);
        ArrayList valueList = new ArrayList(map.values());
        int[] intArray = new int[valueList.size()];
        for (int index = 0; index < valueList.size(); index++) {
            intArray[index] = ((Boolean) valueList.get(index)).booleanValue() ? 0 : -1;
        }
        FragmentHostManager manager = (FragmentHostManager) target;
        LaunchedRequest request = (LaunchedRequest) manager.launchedRequests.pollFirst();
        // With no queued request, or when no fragment matches the request's who key, the result is
        // logged and dropped; pollFirst has removed the request either way.
        if (request == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        FragmentStore store = manager.fragmentStore;
        String s = request.who;
        androidx.fragment.app.Fragment fragment = store.findByWho(s);
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + s);
            return;
        }
        fragment.onRequestPermissionsResult(request.requestCode, keyArray, intArray);
    }

    /**
     * Only 16 creates a target, the LinkedHashMap that addMigration fills; any other value leaves
     * target null until it is assigned.
     */
    public TypedWrapper(int year) {
        this.kind = year;
        switch (year) {
            case 16:
                target = new LinkedHashMap();
                break;
        }
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
        Toolbar toolbar = (Toolbar) target;
        actionmenu.MenuPresenter presenter = toolbar.A.T;
        // When there is no presenter or its overflow menu is not showing, every registered
        // MenuProviderEntry is told the menu closed before the change goes on to r0.
        if (presenter == null || !presenter.isOverflowMenuShowing()) {
            // Iterating a CopyOnWriteArrayList walks a snapshot, so providers added or removed
            // during these callbacks do not disturb the loop.
            for (MenuProviderEntry listener : (CopyOnWriteArrayList<MenuProviderEntry>) toolbar.j0.C) {
                listener.provider.onMenuClosed();
            }
        }
        menus.MenuCallback callback = toolbar.r0;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    /**
     * Lazily builds the shared instance with kind 0, which takes the PreferenceStore path; the
     * class lock gives concurrent first calls one instance, and unlike getInstance it uses the
     * given context as is.
     */
    public static synchronized TypedWrapper obtain(Context applicationContext) {
        TypedWrapper manager = instance;
        if (manager != null) {
            return manager;
        }
        TypedWrapper newManager = new TypedWrapper(applicationContext, 0);
        instance = newManager;
        return newManager;
    }
}
