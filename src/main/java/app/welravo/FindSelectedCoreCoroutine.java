package app.welravo;

import app.welravo.model.CoreSelectionItem;
import app.welravo.model.CoreState;
import app.welravo.model.SystemId;

import kotlin.collections.CollectionsKt;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class FindSelectedCoreCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoreVariableStore this$0;
    public final CoreState $state;

    public FindSelectedCoreCoroutine(CoreVariableStore $receiver, CoreState coreState, Continuation continuation) {
        super(2, continuation);
        this.this$0 = $receiver;
        this.$state = coreState;
    }

    @NonNull
    @Override
    public final Continuation create(@Nullable Object obj, @NonNull Continuation continuation) {
        return new FindSelectedCoreCoroutine(this.this$0, this.$state, continuation);
    }

    @Nullable
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FindSelectedCoreCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object result) {
        ResultKt.throwOnFailure(result);
        CoreVariableStore store = this.this$0;
        CoreState state = this.$state;
        SystemId systemID = state.systemId;
        String key = "pref_key_core_selection_" + systemID.id;
        SharedPreferences preferences = store.preferences;
        Object obj = null;
        String selected = preferences.getString(key, null);
        List selectionItems = state.selectionItems;
        Iterator it = selectionItems.iterator();
        while (true) {
            if (it.hasNext()) {
                Object element = it.next();
                CoreSelectionItem item = (CoreSelectionItem) element;
                if (Intrinsics.areEqual(item.systemId.id, selected)) {
                    obj = element;
                    break;
                }
            } else {
                break;
            }
        }
        CoreSelectionItem selectedItem = (CoreSelectionItem) obj;
        if (selectedItem == null) {
            selectedItem = (CoreSelectionItem) CollectionsKt.first(selectionItems);
        }
        return selectedItem;
    }
}
