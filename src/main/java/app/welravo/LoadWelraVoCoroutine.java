package app.welravo;

import app.welravo.model.CoreSelectionItem;
import app.welravo.model.CoreVariableRecord;
import app.welravo.model.SystemId;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LoadWelraVoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoreSelectionItem $this_loadSelection;
    public final CoreVariableRepository this$0;
    public final SystemId $systemID;

    public LoadWelraVoCoroutine(CoreSelectionItem $this_loadSelection, CoreVariableRepository $receiver, SystemId $systemID, Continuation continuation) {
        super(2, continuation);
        this.this$0 = $receiver;
        this.$systemID = $systemID;
        this.$this_loadSelection = $this_loadSelection;
    }

    @NonNull
    @Override
    public final Continuation create(@Nullable Object obj, @NonNull Continuation continuation) {
        return new LoadWelraVoCoroutine($this_loadSelection, this.this$0, this.$systemID, continuation);
    }

    @Nullable
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadWelraVoCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object result) {
        ResultKt.throwOnFailure(result);
        CoreSelectionItem selection = this.$this_loadSelection;
        List records = selection.records;
        List allRecords = CollectionsKt.plus(selection.fallbacks, records);
        ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allRecords, 10));
        for (Object item : allRecords) {
            CoreVariableRecord record = (CoreVariableRecord) item;
            names.add(record.name);
        }
        ArrayList keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(names, 10));
        Iterator nameIterator = names.iterator();
        while (nameIterator.hasNext()) {
            String name = (String) nameIterator.next();
            keys.add(CoreVariableKeys.buildKey(name, this.$systemID.id));
        }
        Map settings = this.this$0.preferences.getAll();
        LinkedHashMap savedSettings = new LinkedHashMap<>();
        for (Object item : settings.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (keys.contains(entry.getKey())) {
                savedSettings.put(entry.getKey(), entry.getValue());
            }
        }
        ArrayList coreSavedVariables = new ArrayList<>(savedSettings.size());
        for (Object item : savedSettings.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            String key = (String) entry.getKey();
            Object rawValue = entry.getValue();
            String asString = rawValue instanceof Boolean ? ((Boolean) rawValue).booleanValue() ? "enabled" : "disabled" : rawValue instanceof String ? (String) rawValue : null;
            if (asString == null) {
                throw new InvalidParameterException("Invalid setting in SharedPreferences");
            }
            // Strip the "cv_<systemID>_" prefix to get back the variable name
            String recordName = StringsKt.replace(key, "cv_" + this.$systemID.id + "_", "", false);
            coreSavedVariables.add(new CoreVariable(recordName, asString));
        }
        return coreSavedVariables;
    }
}
