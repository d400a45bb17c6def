/*
 * Bundles several unrelated roles in one class, each chosen by its constructor and, where one is
 * set, recorded in kind. The roles are: a script operator registry that routes function-call names
 * to operator groups, a cross-process file lock, installation records stored as JSON, settings
 * request headers and response parsing, an action-mode callback wrapper, an emoji span collector,
 * window-insets padding, a lock-guarded work token map, fragment lifecycle forwarding to parent
 * managers, string lookup by resource name, task-completion cleanup and a cached flag query. The
 * state lives in the two untyped slots, primary and secondary. Each method casts them to the types
 * its own constructor stored, so it works only on an instance built for that role; on any other
 * instance it fails with a ClassCastException.
 */
package com.bumptech.glide;

import actionmode.ActionMode;
import actionmode.ActionModeCallback;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.l0_2;
import androidx.work.impl.model.WorkGenerationalId;

import app.AppInstance;

import async.CompletionListener;
import async.Task;
import async.TaskSource;

import cache.ClassTripleKey;

import casts.CastChecks;

import checks.NullChecks;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.common.internal.I_2;
import com.google.android.gms.internal.measurement.Z1_2;
import com.google.android.gms.internal.measurement.b1_2;
import com.google.android.gms.internal.measurement.b_2;
import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.internal.measurement.c_2;
import com.google.android.gms.internal.measurement.h_2;
import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.p_2;
import com.google.android.gms.internal.measurement.t_2;
import com.google.android.gms.internal.measurement.v_2;
import com.google.android.gms.internal.measurement.w_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import delegate.CompatDelegate;
import delegate.FadeListener;

import emoji.EmojiCallback;
import emoji.EmojiMetadata;
import emoji.EmojiSpan;
import emoji.EmojiSpannable;

import enums.IntEnums;

import fetch.FetchCallback;

import fragment.Fragment;
import fragment.FragmentManager;

import graphics.InsetValues;

import http.HttpRequest;

import identity.InstallationIdSource;

import ipc.MessengerCompat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import layout.RelativePadding;

import logging.Logger;

import maps.SmallArrayMap;

import menu.MenuModel;

import org.json.JSONException;
import org.json.JSONObject;

import persist.InstallationEntry;
import persist.InstallationEntryBuilder;

import script.Scope;

import settings.SettingsRequestParams;

import support.HttpResponse;
import support.InsetsHandler;

import tasks.TaskTracker;

import view.InsetsImpl;
import view.InsetsListener;
import view.InsetsRequester;
import view.ViewAnimation;
import view.ViewSupport;
import view.WindowInsetsInfo;

import views.ViewUtils;

import work.WorkToken;

/**
 * Implements several callback interfaces at once, but on any single instance only the methods
 * matching its constructor can run. onComplete is the only method that switches on kind.
 */
public final class l_2 implements v_2, InsetsListener, ActionModeCallback, CompletionListener, EmojiCallback {
    // Selects which of the merged roles this instance plays.
    public final int kind;
    /**
     * Not final because some roles fill it lazily. handleEmoji creates the spannable on the first
     * emoji, and getInstallationFile caches the file here once built.
     */
    public Object primary;
    /**
     * Fixed at construction. In the kind 17 work role it is the map guarded by the lock object
     * held in primary.
     */
    public final Object secondary;

    /**
     * Resource lookup role. It keeps the Resources and the package name that owns a fixed resource
     * id, so getStringByName searches that package only.
     */
    public l_2(Context context) {
        this.kind = 1;
        I_2.checkNotNull(context);
        Resources resources = context.getResources();
        this.primary = resources;
        this.secondary = resources.getResourcePackageName(2132017229);
    }

    /**
     * Builds a container chosen by kind. Kind 5 gives two sorted handler maps for runEvaluation.
     * Kind 7 gives an atomic reference plus the map used by cacheEntry. Kind 17 gives a lock
     * object plus an insertion-ordered work map. Every other value builds the operator registry
     * used by applyFunctionCall.
     */
    public l_2(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                this.primary = new TreeMap();
                this.secondary = new TreeMap();
                return;
            case 7:
                this.primary = new AtomicReference();
                this.secondary = new SmallArrayMap(0);
                return;
            case 17:
                this.primary = new Object();
                this.secondary = new LinkedHashMap();
                return;
            default:
                // The registry maps each operator code, as a decimal string, to its group. The
                // group built with 6 goes into secondary and handles every name that is not
                // registered.
                this.primary = new HashMap();
                t_2 fallback = new t_2(6);
                this.secondary = fallback;
                t_2 bitwise = new t_2(0);
                ArrayList bitwiseCommands = bitwise.commands;
                bitwiseCommands.add(w_2.BITWISE_AND);
                bitwiseCommands.add(w_2.BITWISE_LEFT_SHIFT);
                bitwiseCommands.add(w_2.BITWISE_NOT);
                bitwiseCommands.add(w_2.BITWISE_OR);
                bitwiseCommands.add(w_2.BITWISE_RIGHT_SHIFT);
                bitwiseCommands.add(w_2.BITWISE_UNSIGNED_RIGHT_SHIFT);
                bitwiseCommands.add(w_2.BITWISE_XOR);
                // Each command is keyed by its code through HashMap.put, so if two groups listed
                // the same code, the group registered last would own it.
                registerOperators(bitwise);
                t_2 comparison = new t_2(1);
                ArrayList comparisonCommands = comparison.commands;
                comparisonCommands.add(w_2.EQUALS);
                comparisonCommands.add(w_2.GREATER_THAN);
                comparisonCommands.add(w_2.GREATER_THAN_EQUALS);
                comparisonCommands.add(w_2.IDENTITY_EQUALS);
                comparisonCommands.add(w_2.IDENTITY_NOT_EQUALS);
                comparisonCommands.add(w_2.LESS_THAN);
                comparisonCommands.add(w_2.LESS_THAN_EQUALS);
                comparisonCommands.add(w_2.NOT_EQUALS);
                registerOperators(comparison);
                t_2 control = new t_2(2);
                ArrayList controlCommands = control.commands;
                controlCommands.add(w_2.APPLY);
                controlCommands.add(w_2.BLOCK);
                controlCommands.add(w_2.BREAK);
                controlCommands.add(w_2.CASE);
                controlCommands.add(w_2.DEFAULT);
                controlCommands.add(w_2.CONTINUE);
                controlCommands.add(w_2.DEFINE_FUNCTION);
                controlCommands.add(w_2.FN);
                controlCommands.add(w_2.IF);
                controlCommands.add(w_2.QUOTE);
                controlCommands.add(w_2.RETURN);
                controlCommands.add(w_2.SWITCH);
                controlCommands.add(w_2.TERNARY);
                registerOperators(control);
                t_2 logical = new t_2(3);
                ArrayList logicalCommands = logical.commands;
                logicalCommands.add(w_2.AND);
                logicalCommands.add(w_2.NOT);
                logicalCommands.add(w_2.OR);
                registerOperators(logical);
                t_2 loops = new t_2(4);
                ArrayList loopCommands = loops.commands;
                loopCommands.add(w_2.FOR_IN);
                loopCommands.add(w_2.FOR_IN_CONST);
                loopCommands.add(w_2.FOR_IN_LET);
                loopCommands.add(w_2.FOR_LET);
                loopCommands.add(w_2.FOR_OF);
                loopCommands.add(w_2.FOR_OF_CONST);
                loopCommands.add(w_2.FOR_OF_LET);
                loopCommands.add(w_2.WHILE);
                registerOperators(loops);
                t_2 arithmetic = new t_2(5);
                ArrayList arithmeticCommands = arithmetic.commands;
                arithmeticCommands.add(w_2.ADD);
                arithmeticCommands.add(w_2.DIVIDE);
                arithmeticCommands.add(w_2.MODULUS);
                arithmeticCommands.add(w_2.MULTIPLY);
                arithmeticCommands.add(w_2.NEGATE);
                arithmeticCommands.add(w_2.POST_DECREMENT);
                arithmeticCommands.add(w_2.POST_INCREMENT);
                arithmeticCommands.add(w_2.PRE_DECREMENT);
                arithmeticCommands.add(w_2.PRE_INCREMENT);
                arithmeticCommands.add(w_2.SUBTRACT);
                registerOperators(arithmetic);
                t_2 variables = new t_2(7);
                ArrayList variableCommands = variables.commands;
                variableCommands.add(w_2.ASSIGN);
                variableCommands.add(w_2.CONST);
                variableCommands.add(w_2.CREATE_ARRAY);
                variableCommands.add(w_2.CREATE_OBJECT);
                variableCommands.add(w_2.EXPRESSION_LIST);
                variableCommands.add(w_2.GET);
                variableCommands.add(w_2.GET_INDEX);
                variableCommands.add(w_2.GET_PROPERTY);
                variableCommands.add(w_2.NULL);
                variableCommands.add(w_2.SET_PROPERTY);
                variableCommands.add(w_2.TYPEOF);
                variableCommands.add(w_2.UNDEFINED);
                variableCommands.add(w_2.VAR);
                registerOperators(variables);
                return;
        }
    }

    /**
     * Wraps a binder in whichever messenger type matches its interface descriptor. Exactly one of
     * primary and secondary is set and the other is left null. Any other descriptor is logged and
     * rejected with RemoteException, so no half-built instance escapes.
     */
    public l_2(IBinder iBinder) throws RemoteException {
        this.kind = 9;
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        if ("android.os.IMessenger".equals(interfaceDescriptor)) {
            this.primary = new Messenger(iBinder);
            this.secondary = null;
        } else if ("com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor)) {
            this.secondary = new MessengerCompat(iBinder);
            this.primary = null;
        } else {
            // String.valueOf turns a null descriptor into the text "null", so only an empty
            // descriptor takes the branch without concat.
            String descriptor = String.valueOf(interfaceDescriptor);
            Log.w("MessengerIpcClient", descriptor.length() != 0 ? "Invalid interface descriptor: ".concat(descriptor) : new String("Invalid interface descriptor: "));
            throw new RemoteException();
        }
    }

    /**
     * Installation persistence role. The app instance supplies the files directory and the
     * persistence key. primary stays null until getInstallationFile fills it.
     */
    public l_2(AppInstance appInstance) {
        this.kind = 15;
        this.secondary = appInstance;
    }

    /**
     * Settings fetch role. The url is kept only for the log messages in parseSettingsResponse. A
     * null url fails at once, while the callback is stored without a check.
     */
    public l_2(String url, FetchCallback callback) {
        this.kind = 6;
        if (url == null) {
            throw new IllegalArgumentException("url must not be null.");
        }
        this.secondary = callback;
        this.primary = url;
    }

    /**
     * Generic pair constructor. The boolean only tells this signature apart from the other
     * three-argument one and is ignored. acquireCrossProcessLock uses it with kind 14 to hold the
     * channel in primary and the lock in secondary, which is the layout releaseLock expects.
     */
    public l_2(Object first, Object second, int kind, boolean unused) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Same as the four-argument form, but the arguments come in secondary, kind, primary order, so
     * callers must pass the second slot first.
     */
    public l_2(Object second, int kind, Object first) {
        this.kind = kind;
        this.secondary = second;
        this.primary = first;
    }

    /**
     * Fragment lifecycle role. It holds the manager whose parent chain is walked and a
     * copy-on-write listener list, which can be iterated while other threads add or remove entries
     * without ConcurrentModificationException.
     */
    public l_2(FragmentManager fragmentManager) {
        this.kind = 16;
        NullChecks.checkNotNull(fragmentManager, "fragmentManager");
        this.primary = fragmentManager;
        this.secondary = new CopyOnWriteArrayList();
    }

    /**
     * Date label role: it keeps the locale and that locale's short month names.
     */
    public l_2(Locale locale) {
        this.kind = 21;
        this.primary = locale;
        this.secondary = DateFormatSymbols.getInstance(locale).getShortMonths();
        Calendar calendar = Calendar.getInstance(locale);
        // Calendar field 5 is DAY_OF_MONTH. For a Gregorian calendar, minimum 1 and maximum 31
        // give 31 labels, from "01" to "31".
        int minimum = calendar.getMinimum(5);
        int maximum = calendar.getMaximum(5);
        String[] dayLabels = new String[(maximum - minimum) + 1];
        for (int day = minimum; day <= maximum; day++) {
            dayLabels[day - minimum] = String.format("%02d", Integer.valueOf(day));
        }
    }

    /**
     * Builds the query parameters for the settings request. source is written as a decimal string.
     * instance is added only when the id is non-empty, so a null or empty id leaves that key out
     * instead of sending a blank value.
     */
    public static HashMap createBuildParams(SettingsRequestParams params) {
        HashMap hashMap = new HashMap();
        hashMap.put("build_version", params.buildVersion);
        hashMap.put("display_version", params.displayVersion);
        hashMap.put("source", Integer.toString(params.source));
        String instanceId = params.instanceId;
        if (!TextUtils.isEmpty(instanceId)) {
            hashMap.put("instance", instanceId);
        }
        return hashMap;
    }

    /**
     * Opens or creates a lock file in the app files directory and waits in FileChannel.lock until
     * this process holds an exclusive lock on it. This serialises the work between processes that
     * use the same file. On failure it undoes what it acquired and returns null, so callers must
     * check for null before calling releaseLock.
     */
    public static l_2 acquireCrossProcessLock(Context context) {
        FileChannel fileChannel = null;
        FileLock fileLock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            fileChannel = new RandomAccessFile(file, "rw").getChannel();
            fileLock = fileChannel.lock();
            return new l_2(fileChannel, fileLock, 14, false);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // Each cleanup step has its own try, so a failed release still lets the channel be
            // closed.
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException ignored) {
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    /**
     * Adds the fixed client headers plus the app and device details from params. putHeader drops
     * null values, so a missing model or OS version just leaves that header out.
     */
    public static void addCrashlyticsHeaders(HttpRequest request, SettingsRequestParams params) {
        putHeader(request, "X-CRASHLYTICS-GOOGLE-APP-ID", params.appId);
        putHeader(request, "X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        putHeader(request, "X-CRASHLYTICS-API-CLIENT-VERSION", "18.3.5");
        putHeader(request, "Accept", "application/json");
        putHeader(request, "X-CRASHLYTICS-DEVICE-MODEL", params.deviceModel);
        putHeader(request, "X-CRASHLYTICS-OS-BUILD-VERSION", params.osBuildVersion);
        putHeader(request, "X-CRASHLYTICS-OS-DISPLAY-VERSION", params.osDisplayVersion);
        putHeader(request, "X-CRASHLYTICS-INSTALLATION-ID", ((InstallationIdSource) params.installationIdSource).getId());
    }

    /**
     * Nulls are skipped rather than stored, so this method never puts a null value into the
     * request header map.
     */
    public static void putHeader(HttpRequest request, String name, String value) {
        if (value != null) {
            ((HashMap) request.headers).put(name, value);
        }
    }

    /**
     * Returns the spannable built by handleEmoji, or null when handleEmoji never reached the
     * span-creating path.
     */
    @Override
    public Object getResult() {
        return (EmojiSpannable) this.primary;
    }

    /**
     * Requests that insets be applied again on the decor before delegating. The return value comes
     * from the wrapped callback in primary.
     */
    @Override
    public boolean onPrepareActionMode(ActionMode mode, MenuModel menu) {
        ViewGroup subDecor = ((CompatDelegate) this.secondary).subDecor;
        WeakHashMap animators = ViewSupport.animators;
        InsetsRequester.requestApplyInsets(subDecor);
        return ((ActionModeCallback) this.primary).onPrepareActionMode(mode, menu);
    }

    /**
     * Passes the click straight through to the wrapped callback, which alone decides whether the
     * click is handled.
     */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
        return ((ActionModeCallback) this.primary).onActionItemClicked(mode, menuItem);
    }

    /**
     * Collects emoji spans. The first emoji that needs a span wraps the text, reusing it when it
     * is already Spannable and copying it otherwise. Each later emoji adds a span to that same
     * object, so all spans end up together. Every path returns true.
     */
    @Override
    public boolean handleEmoji(CharSequence text, int start, int end, EmojiMetadata metadata) {
        // Metadata with flag bit 4 set is accepted without adding a span or creating the
        // spannable.
        if ((metadata.flags & 4) > 0) {
            return true;
        }
        if (((EmojiSpannable) this.primary) == null) {
            this.primary = new EmojiSpannable(text instanceof Spannable ? (Spannable) text : new SpannableString(text));
        }
        ((l0_2) this.secondary).getClass();
        EmojiSpan span = new EmojiSpan(metadata);
        ((EmojiSpannable) this.primary).setSpan(span, start, end, 33);
        return true;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, MenuModel menu) {
        // Creation is decided entirely by the wrapped callback.
        return ((ActionModeCallback) this.primary).onCreateActionMode(mode, menu);
    }

    /**
     * Tears down in a fixed order. The wrapped callback runs first. Then any pending popup show is
     * unscheduled and the bar view fades out. Finally the delegate's mode field is cleared and
     * insets and delegate state are refreshed.
     */
    @Override
    public void onDestroyActionMode(ActionMode mode) {
        ((ActionModeCallback) this.primary).onDestroyActionMode(mode);
        CompatDelegate delegate = (CompatDelegate) this.secondary;
        if (delegate.actionModePopup != null) {
            delegate.window.getDecorView().removeCallbacks(delegate.showActionModePopup);
        }
        if (delegate.actionModeView != null) {
            // The running fade is cancelled first, so it cannot keep driving the view's alpha
            // against the new fade-out.
            ViewAnimation running = delegate.fadeAnimator;
            if (running != null) {
                running.cancel();
            }
            ViewAnimation fadeOut = ViewSupport.animate(delegate.actionModeView);
            fadeOut.alpha(0.0f);
            delegate.fadeAnimator = fadeOut;
            fadeOut.setListener(new FadeListener(this, 2));
        }
        // Cleared before refreshAfterActionMode runs, so that call sees no active mode.
        delegate.actionMode = null;
        ViewGroup subDecor = delegate.subDecor;
        WeakHashMap animators = ViewSupport.animators;
        InsetsRequester.requestApplyInsets(subDecor);
        delegate.refreshAfterActionMode();
    }

    /**
     * Creates a child of the scope in primary and binds the name from secondary to the value in
     * that child rather than in the parent.
     */
    @Override
    public Scope bindValue(o_2 value) {
        Scope scope = (Scope) this.primary;
        Scope child = scope.createChild();
        child.set((String) this.secondary, value);
        return child;
    }

    /**
     * Applies window insets to a bottom-sheet view as padding and margins, with each side switched
     * on by a flag on the behavior. Padding is the view's original relative padding plus the
     * inset, not the current padding, so repeated inset dispatches do not keep adding to it.
     */
    @Override
    public WindowInsetsInfo onApplyInsets(View view, WindowInsetsInfo insets) {
        RelativePadding relativePadding = (RelativePadding) this.secondary;
        int startPadding = relativePadding.start;
        InsetsHandler insetsHandler = (InsetsHandler) this.primary;
        insetsHandler.getClass();
        InsetsImpl impl = insets.impl;
        InsetValues systemInsets = impl.getInsets(7);
        InsetValues gestureInsets = impl.getInsets(32);
        BottomSheetBehavior behavior = (BottomSheetBehavior) insetsHandler.behavior;
        // The top inset is stored on the behavior on every dispatch, whatever the flags.
        behavior.w = systemInsets.top;
        boolean isRtl = ViewUtils.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        boolean bottomPaddingEnabled = behavior.o_3;
        if (bottomPaddingEnabled) {
            // Also stores the bottom inset on the behavior. For example, original bottom padding
            // 16 and a system bottom inset of 48 give a bottom padding of 64.
            paddingBottom = relativePadding.bottom + (behavior.v = insets.getSystemBottomInset());
        }
        int endPadding = relativePadding.end;
        boolean leftPaddingEnabled = behavior.p;
        int leftInset = systemInsets.left;
        if (leftPaddingEnabled) {
            // In RTL the left edge is the logical end, so end padding is used there. For example,
            // RTL with start 8, end 24 and left inset 10 gives 24 + 10 = 34.
            paddingLeft = (isRtl ? endPadding : startPadding) + leftInset;
        }
        boolean rightPaddingEnabled = behavior.q;
        int rightInset = systemInsets.right;
        if (rightPaddingEnabled) {
            // The mirror case: in LTR the right edge is the end. For example, start 8, end 24 and
            // right inset 10 give 34.
            paddingRight = rightInset + (!isRtl ? endPadding : startPadding);
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean marginsChanged = false;
        // Margins are rewritten only when they differ, and setLayoutParams is called at most once
        // at the end, so no layout is requested when nothing changed.
        if (behavior.s && marginLayoutParams.leftMargin != leftInset) {
            marginLayoutParams.leftMargin = leftInset;
            marginsChanged = true;
        }
        if (behavior.t && marginLayoutParams.rightMargin != rightInset) {
            marginLayoutParams.rightMargin = rightInset;
            marginsChanged = true;
        }
        if (behavior.u) {
            int topMargin = marginLayoutParams.topMargin;
            int topInset = systemInsets.top;
            if (topMargin != topInset) {
                marginLayoutParams.topMargin = topInset;
                marginsChanged = true;
            }
        }
        if (marginsChanged) {
            view.setLayoutParams(marginLayoutParams);
        }
        // Top padding is kept as it is; only the left, right and bottom padding can change here.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        boolean applyGestureInsets = insetsHandler.applyGestureInsets;
        if (applyGestureInsets) {
            behavior.m = gestureInsets.bottom;
        }
        // J is called only when this pass stored the bottom inset or the gesture inset on the
        // behavior.
        if (bottomPaddingEnabled || applyGestureInsets) {
            behavior.J();
        }
        // Returns the same insets object it received.
        return insets;
    }

    /**
     * Removes every entry whose id has this work spec id, whatever its generation. The removed
     * tokens come back in insertion order, and an unknown id gives an empty list. Matches are
     * gathered first because removing from the map while iterating its entrySet would throw
     * ConcurrentModificationException.
     */
    public List removeWorkBySpecId(String workSpecId) {
        NullChecks.checkNotNull(workSpecId, "workSpecId");
        List list;
        // All four work-map methods lock on the object in primary, so their reads and writes never
        // interleave.
        synchronized (this.primary) {
            LinkedHashMap works = (LinkedHashMap) this.secondary;
            LinkedHashMap matching = new LinkedHashMap();
            for (Object item : works.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                if (NullChecks.areEqual(((WorkGenerationalId) entry.getKey()).b(), workSpecId)) {
                    matching.put(entry.getKey(), entry.getValue());
                }
            }
            for (Object key : matching.keySet()) {
                ((LinkedHashMap) this.secondary).remove((WorkGenerationalId) key);
            }
            list = CollectionsKt.toList(matching.values());
        }
        return list;
    }

    /**
     * Returns the existing token for this exact id, or creates and stores one on first request.
     * Repeated calls give the same instance until removeWork or removeWorkBySpecId drops it.
     */
    public WorkToken getOrCreateWork(WorkGenerationalId workGenerationalId) {
        WorkToken workToken;
        synchronized (this.primary) {
            LinkedHashMap works = (LinkedHashMap) this.secondary;
            Object existing = works.get(workGenerationalId);
            if (existing == null) {
                existing = new WorkToken(workGenerationalId);
                works.put(workGenerationalId, existing);
            }
            workToken = (WorkToken) existing;
        }
        return workToken;
    }

    /**
     * Looks a string up by resource name within the stored package. getIdentifier returns 0 for an
     * unknown name, which becomes null here instead of a Resources.NotFoundException from
     * getString.
     */
    public String getStringByName(String name) {
        String packageName = (String) this.secondary;
        Resources resources = (Resources) this.primary;
        int identifier = resources.getIdentifier(name, "string", packageName);
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    /**
     * Stores the list under the three classes in order, locking on the map itself. As with any map
     * put, an existing entry for an equal key is replaced.
     */
    public void cacheEntry(Class firstClass, Class secondClass, Class thirdClass, List list) {
        synchronized (((SmallArrayMap) this.secondary)) {
            ((SmallArrayMap) this.secondary).put(new ClassTripleKey(firstClass, secondClass, thirdClass), list);
        }
    }

    /**
     * Forwards the event to the parent fragment's manager first, with recursiveOnly set to true,
     * so each ancestor manager up the chain handles it before this manager looks at its own
     * listeners. A manager with no parent ends the chain.
     */
    public void dispatchOnFragmentPreAttached(Fragment fragment, boolean recursiveOnly) {
        NullChecks.checkNotNull(fragment, "f");
        FragmentManager fragmentManager = (FragmentManager) this.primary;
        Context context = fragmentManager.host.context;
        Fragment parent = fragmentManager.parent;
        if (parent != null) {
            parent.getParentManager().lifecycleDispatcher.dispatchOnFragmentPreAttached(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (iterator.hasNext()) {
            CastChecks.checkCast(iterator.next());
            if (recursiveOnly) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same parent-first forwarding as dispatchOnFragmentPreAttached, for the started event.
     */
    public void dispatchOnFragmentStarted(Fragment fragment, boolean recursiveOnly) {
        NullChecks.checkNotNull(fragment, "f");
        Fragment parent = ((FragmentManager) this.primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleDispatcher.dispatchOnFragmentStarted(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (iterator.hasNext()) {
            CastChecks.checkCast(iterator.next());
            if (recursiveOnly) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Clears a finished task source from whichever registry this instance was built for. Kind 11
     * removes it from a map reached through the i1_2 in secondary. Any other kind removes it from
     * the tracker's pending collection while holding the tracker's lock. The task argument itself
     * is not read.
     */
    @Override
    public void onComplete(Task task) {
        switch (this.kind) {
            case 11:
                ((Map) ((i1_2) this.secondary).secondary).remove((TaskSource) this.primary);
                return;
            default:
                TaskTracker tracker = (TaskTracker) this.primary;
                TaskSource taskSource = (TaskSource) this.secondary;
                synchronized (tracker.lock) {
                    tracker.pending.remove(taskSource);
                }
                return;
        }
    }

    /**
     * Reads the whole installation file in 16 KiB chunks and parses it as JSON. A missing,
     * unreadable or malformed file becomes an empty object, so every field falls back to its
     * default: null strings, 0 for numbers and status index 0.
     */
    public InstallationEntry readInstallation() {
        JSONObject jSONObject;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        try {
            try (FileInputStream fileInputStream = new FileInputStream(getInstallationFile())) {
                while (true) {
                    int read = fileInputStream.read(buffer, 0, 16384);
                    // read returns -1 only at end of file, which ends the loop; each positive
                    // count is appended to the buffer.
                    if (read < 0) {
                        break;
                    } else {
                        byteArrayOutputStream.write(buffer, 0, read);
                    }
                }
                // ByteArrayOutputStream.toString decodes with the default charset, which is UTF-8
                // on Android and matches the bytes persistInstallation writes.
                jSONObject = new JSONObject(byteArrayOutputStream.toString());
            }
        } catch (IOException | JSONException ignored) {
            jSONObject = new JSONObject();
        }
        String fid = jSONObject.optString("Fid", null);
        int status = jSONObject.optInt("Status", 0);
        String authToken = jSONObject.optString("AuthToken", null);
        String refreshToken = jSONObject.optString("RefreshToken", null);
        long tokenCreationEpochInSecs = jSONObject.optLong("TokenCreationEpochInSecs", 0L);
        long expiresInSecs = jSONObject.optLong("ExpiresInSecs", 0L);
        String fisError = jSONObject.optString("FisError", null);
        int initMarker = InstallationEntry.initMarker;
        InstallationEntryBuilder builder = new InstallationEntryBuilder();
        // Defaults are set first and then overwritten by the values read from the JSON.
        builder.tokenCreationEpochInSecs = 0L;
        builder.setStatus(1);
        builder.expiresInSecs = 0L;
        builder.fid = fid;
        // The stored integer is used as an index into the five status values, reversing the
        // IntEnums.ordinal mapping used when the entry was saved. For example, after a failed
        // read, status 0 selects the first value.
        builder.setStatus(IntEnums.values(5)[status]);
        builder.authToken = authToken;
        builder.refreshToken = refreshToken;
        builder.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        builder.expiresInSecs = expiresInSecs;
        builder.fisError = fisError;
        return builder.build();
    }

    /**
     * Accepts only codes 200 to 203. Any other code is logged with the url and returns null, and a
     * body that is not a JSON object also returns null.
     */
    public JSONObject parseSettingsResponse(HttpResponse response) {
        JSONObject jSONObject;
        int code = response.code;
        Logger logger = Logger.instance;
        logger.debug("Settings response code was: " + code);
        String url = (String) this.primary;
        if (code != 200 && code != 201 && code != 202 && code != 203) {
            String message = "Settings request failed; (status: " + code + ") from " + url;
            // Level 6 is Log.ERROR, so the message is written only when the logger allows error
            // output.
            if (logger.isLoggable(6)) {
                Log.e("FirebaseCrashlytics", message, null);
            }
            return null;
        }
        String body = response.body;
        try {
            jSONObject = new JSONObject(body);
        } catch (Exception e) {
            // Both the url and the raw body are logged as warnings; the parse error is not
            // rethrown.
            logger.warn("Failed to parse settings JSON from " + url, e);
            logger.warn("Settings response " + body, null);
            jSONObject = null;
        }
        return jSONObject;
    }

    /**
     * Serialises the entry to JSON, writes it to a new temp file in the files directory, then
     * renames that file over the installation file. Readers therefore see either the old file or
     * the complete new one. Every JSON or I/O failure, including a failed rename, is swallowed
     * silently.
     */
    public void persistInstallation(InstallationEntry entry) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("Fid", entry.fid);
            // Status is stored as an integer index so readInstallation can map it back through
            // IntEnums.values(5).
            jSONObject.put("Status", IntEnums.ordinal(entry.status));
            jSONObject.put("AuthToken", entry.authToken);
            jSONObject.put("RefreshToken", entry.refreshToken);
            jSONObject.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs);
            jSONObject.put("ExpiresInSecs", entry.expiresInSecs);
            jSONObject.put("FisError", entry.fisError);
            AppInstance appInstance = (AppInstance) this.secondary;
            appInstance.checkNotDeleted();
            // The temp file is created in the same directory as the target, so renameTo stays on
            // one file system.
            File tempFile = File.createTempFile("PersistedInstallation", "tmp", appInstance.applicationContext.getFilesDir());
            try (FileOutputStream fileOutputStream = new FileOutputStream(tempFile)) {
            // Encoded explicitly as UTF-8, whatever the device's default charset.
            fileOutputStream.write(jSONObject.toString().getBytes("UTF-8"));
            }
            if (!tempFile.renameTo(getInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException ignored) {
        }
    }

    /**
     * Maps each command's numeric code, as a decimal string, to its group. For example, a command
     * with code 42 is stored under "42", which is the name applyFunctionCall looks up.
     */
    public void registerOperators(t_2 group) {
        Iterator it = group.commands.iterator();
        while (it.hasNext()) {
            String code = Integer.valueOf(((w_2) it.next()).code).toString();
            ((HashMap) this.primary).put(code, group);
        }
    }

    /**
     * Releases the lock, then closes the channel. Both steps share one try, so an IOException from
     * either is logged and not rethrown.
     */
    public void releaseLock() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Runs every handler in the first sorted map in key order, then every handler in the second.
     * Each handler gets the scope and a single wrapped context argument.
     */
    public void runEvaluation(Scope scope, c_2 context) {
        Z1_2 wrapper = new Z1_2(context);
        TreeMap beforeHandlers = (TreeMap) this.primary;
        for (Object key : beforeHandlers.keySet()) {
            // Cloned before each call so the handler's changes to the state can be undone.
            b_2 snapshot = context.state.clone();
            o_2 result = ((n_2) beforeHandlers.get(key)).call(scope, Collections.singletonList(wrapper));
            // Any result that is not an h_2 counts as -1. For example, a handler returning some
            // other value restores the snapshot exactly as a result code of 2 would.
            int resultCode = result instanceof h_2 ? android.support.v4.media.session.a.toResultCode(((h_2) result).value) : -1;
            // Restore the previous state unless the handler reported another code.
            if (resultCode == 2 || resultCode == -1) {
                context.state = snapshot;
            }
        }
        // Result codes from this second map are computed but never used, and no snapshot is taken,
        // so state changes made by these handlers always remain.
        TreeMap afterHandlers = (TreeMap) this.secondary;
        for (Object key : afterHandlers.keySet()) {
            o_2 result = ((n_2) afterHandlers.get(key)).call(scope, Collections.singletonList(wrapper));
            if (result instanceof h_2) {
                android.support.v4.media.session.a.toResultCode(((h_2) result).value);
            }
        }
    }

    /**
     * Values other than p_2 pass through unchanged after the scope check. A p_2 call is routed by
     * name to the group registered under that code, or to the fallback group in secondary when the
     * name is unknown.
     */
    public o_2 applyFunctionCall(Scope scope, o_2 value) {
        android.support.v4.media.session.a.validateScope(scope);
        if (!(value instanceof p_2)) {
            return value;
        }
        p_2 call = (p_2) value;
        ArrayList arguments = call.arguments;
        String name = call.name;
        return ((HashMap) this.primary).containsKey(name) ? ((t_2) ((HashMap) this.primary).get(name)).evaluate(name, scope, arguments) : ((t_2) this.secondary).evaluate(name, scope, arguments);
    }

    /**
     * Reads a string flag through a process-wide cache guarded by the c1_2 class lock. On first
     * use it creates the cache and registers a content observer. When the invalidated flag is set,
     * it clears every typed cache and replaces the version object. A cached key returns without
     * any query.
     */
    public Object queryFlagValue() {
        i1_2 holder = (i1_2) this.primary;
        String key = (String) this.secondary;
        ContentResolver contentResolver = ((Context) holder.primary).getContentResolver();
        Uri uri = c1_2.contentUri;
        String result;
        Object version;
        synchronized (c1_2.class) {
            HashMap cache = c1_2.cache;
            result = null;
            if (cache == null) {
                c1_2.invalidated.set(false);
                c1_2.cache = new HashMap();
                c1_2.version = new Object();
                // The observer is registered only once, together with the first cache.
                contentResolver.registerContentObserver(c1_2.contentUri, true, new b1_2(null, 0));
            } else if (c1_2.invalidated.getAndSet(false)) {
                c1_2.cache.clear();
                c1_2.booleanCache.clear();
                c1_2.intCache.clear();
                c1_2.longCache.clear();
                c1_2.floatCache.clear();
                // A new version object starts a new cache generation. The version read below is
                // passed to storeIfCurrent, so a value fetched before an invalidation can be
                // compared against the current generation.
                c1_2.version = new Object();
            }
            version = c1_2.version;
            // containsKey is used rather than get, so a key cached as null still counts as a hit
            // and skips the query.
            if (c1_2.cache.containsKey(key)) {
                String cached = (String) c1_2.cache.get(key);
                if (cached != null) {
                    result = cached;
                }
                return result;
            }
            int prefixCount = c1_2.prefixes.length;
        }
        // The query runs after the class lock is released, so other threads can use the cache
        // while it waits. The key is passed as the selection argument.
        Cursor cursor = contentResolver.query(c1_2.contentUri, null, null, new String[]{key}, null);
        // A null cursor leaves the result null and records nothing in the cache.
        if (cursor != null) {
            try {
                // An empty cursor records null for the key through storeIfCurrent.
                if (!cursor.moveToFirst()) {
                    c1_2.storeIfCurrent(key, version, null);
                } else {
                    // Column 1 of the first row holds the flag value.
                    String string = cursor.getString(1);
                    if (string != null && string.equals(null)) {
                        string = null;
                    }
                    c1_2.storeIfCurrent(key, version, string);
                    if (string != null) {
                        result = string;
                    }
                }
            } finally {
                // The cursor is closed even when reading it throws.
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Same parent-first forwarding as dispatchOnFragmentPreAttached, for the attached event.
     */
    public void dispatchOnFragmentAttached(Fragment fragment, boolean recursiveOnly) {
        NullChecks.checkNotNull(fragment, "f");
        Fragment parent = ((FragmentManager) this.primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleDispatcher.dispatchOnFragmentAttached(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (iterator.hasNext()) {
            CastChecks.checkCast(iterator.next());
            if (recursiveOnly) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same parent-first forwarding, for the resumed event.
     */
    public void dispatchOnFragmentResumed(Fragment fragment, boolean recursiveOnly) {
        NullChecks.checkNotNull(fragment, "f");
        Fragment parent = ((FragmentManager) this.primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleDispatcher.dispatchOnFragmentResumed(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (iterator.hasNext()) {
            CastChecks.checkCast(iterator.next());
            if (recursiveOnly) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same parent-first forwarding, for the paused event.
     */
    public void dispatchOnFragmentPaused(Fragment fragment, boolean recursiveOnly) {
        NullChecks.checkNotNull(fragment, "f");
        Fragment parent = ((FragmentManager) this.primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleDispatcher.dispatchOnFragmentPaused(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (iterator.hasNext()) {
            CastChecks.checkCast(iterator.next());
            if (recursiveOnly) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same parent-first forwarding, for the stopped event.
     */
    public void dispatchOnFragmentStopped(Fragment fragment, boolean recursiveOnly) {
        NullChecks.checkNotNull(fragment, "f");
        Fragment parent = ((FragmentManager) this.primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleDispatcher.dispatchOnFragmentStopped(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (iterator.hasNext()) {
            CastChecks.checkCast(iterator.next());
            if (recursiveOnly) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same parent-first forwarding as dispatchOnFragmentPreAttached, for the pre-created event.
     */
    public void dispatchOnFragmentPreCreated(Fragment fragment, boolean recursiveOnly) {
        NullChecks.checkNotNull(fragment, "f");
        FragmentManager fragmentManager = (FragmentManager) this.primary;
        Context context = fragmentManager.host.context;
        Fragment parent = fragmentManager.parent;
        if (parent != null) {
            parent.getParentManager().lifecycleDispatcher.dispatchOnFragmentPreCreated(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (iterator.hasNext()) {
            CastChecks.checkCast(iterator.next());
            if (recursiveOnly) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same parent-first forwarding, for the created event.
     */
    public void dispatchOnFragmentCreated(Fragment fragment, boolean recursiveOnly) {
        NullChecks.checkNotNull(fragment, "f");
        Fragment parent = ((FragmentManager) this.primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleDispatcher.dispatchOnFragmentCreated(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (iterator.hasNext()) {
            CastChecks.checkCast(iterator.next());
            if (recursiveOnly) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same parent-first forwarding, for the activity-created event.
     */
    public void dispatchOnFragmentActivityCreated(Fragment fragment, boolean recursiveOnly) {
        NullChecks.checkNotNull(fragment, "f");
        Fragment parent = ((FragmentManager) this.primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleDispatcher.dispatchOnFragmentActivityCreated(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (iterator.hasNext()) {
            CastChecks.checkCast(iterator.next());
            if (recursiveOnly) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same parent-first forwarding; the bundle is passed unchanged to every ancestor.
     */
    public void dispatchOnFragmentSaveInstanceState(Fragment fragment, Bundle bundle, boolean recursiveOnly) {
        NullChecks.checkNotNull(fragment, "f");
        Fragment parent = ((FragmentManager) this.primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleDispatcher.dispatchOnFragmentSaveInstanceState(fragment, bundle, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (iterator.hasNext()) {
            CastChecks.checkCast(iterator.next());
            if (recursiveOnly) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same parent-first forwarding, for the destroyed event.
     */
    public void dispatchOnFragmentDestroyed(Fragment fragment, boolean recursiveOnly) {
        NullChecks.checkNotNull(fragment, "f");
        Fragment parent = ((FragmentManager) this.primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleDispatcher.dispatchOnFragmentDestroyed(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (iterator.hasNext()) {
            CastChecks.checkCast(iterator.next());
            if (recursiveOnly) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same parent-first forwarding, for the detached event.
     */
    public void dispatchOnFragmentDetached(Fragment fragment, boolean recursiveOnly) {
        NullChecks.checkNotNull(fragment, "f");
        Fragment parent = ((FragmentManager) this.primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleDispatcher.dispatchOnFragmentDetached(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (iterator.hasNext()) {
            CastChecks.checkCast(iterator.next());
            if (recursiveOnly) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Removes and returns the token for this exact id, or null when it is absent. Other
     * generations of the same work spec are left in place.
     */
    public WorkToken removeWork(WorkGenerationalId workGenerationalId) {
        WorkToken workToken;
        NullChecks.checkNotNull(workGenerationalId, "id");
        synchronized (this.primary) {
            workToken = (WorkToken) ((LinkedHashMap) this.secondary).remove(workGenerationalId);
        }
        return workToken;
    }

    /**
     * Same parent-first forwarding; both the fragment and the view must be non-null, and the view
     * goes unchanged to every ancestor.
     */
    public void dispatchOnFragmentViewCreated(Fragment fragment, View view, boolean recursiveOnly) {
        NullChecks.checkNotNull(fragment, "f");
        NullChecks.checkNotNull(view, "v");
        Fragment parent = ((FragmentManager) this.primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleDispatcher.dispatchOnFragmentViewCreated(fragment, view, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (iterator.hasNext()) {
            CastChecks.checkCast(iterator.next());
            if (recursiveOnly) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same parent-first forwarding, for the view-destroyed event.
     */
    public void dispatchOnFragmentViewDestroyed(Fragment fragment, boolean recursiveOnly) {
        NullChecks.checkNotNull(fragment, "f");
        Fragment parent = ((FragmentManager) this.primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleDispatcher.dispatchOnFragmentViewDestroyed(fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (iterator.hasNext()) {
            CastChecks.checkCast(iterator.next());
            if (recursiveOnly) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Checked under the same lock as the other work-map methods, so the answer reflects every put
     * and remove that has completed.
     */
    public boolean containsWork(WorkGenerationalId workGenerationalId) {
        boolean containsKey;
        synchronized (this.primary) {
            containsKey = ((LinkedHashMap) this.secondary).containsKey(workGenerationalId);
        }
        return containsKey;
    }

    /**
     * Builds the file path lazily with double-checked locking. The unlocked null check avoids
     * locking once the file is set, and the second check inside the lock stops two threads from
     * both building it. The name embeds the app's persistence key; for example, key K gives
     * PersistedInstallation.K.json in the files directory.
     */
    public File getInstallationFile() {
        if (((File) this.primary) == null) {
            synchronized (this) {
                if (((File) this.primary) == null) {
                    AppInstance appInstance = (AppInstance) this.secondary;
                    appInstance.checkNotDeleted();
                    File filesDir = appInstance.applicationContext.getFilesDir();
                    String fileName = "PersistedInstallation." + ((AppInstance) this.secondary).getPersistenceKey() + ".json";
                    this.primary = new File(filesDir, fileName);
                }
            }
        }
        return (File) this.primary;
    }
}
