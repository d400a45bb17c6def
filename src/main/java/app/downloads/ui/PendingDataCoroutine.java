package app.downloads.ui;

import downloads.DownloadsViewModel;

import app.files.PendingDownloadsData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class PendingDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final DownloadsViewModel this$0;

    public PendingDataCoroutine(DownloadsViewModel $receiver, Continuation continuation) {
        super(2, continuation);
        this.this$0 = $receiver;
    }

    @NonNull
    @Override
    public final Continuation create(@Nullable Object obj, @NonNull Continuation continuation) {
        PendingDataCoroutine coroutine = new PendingDataCoroutine(this.this$0, continuation);
        coroutine.L$0 = obj;
        return coroutine;
    }

    @Nullable
    @Override
    public final Object invoke(Object pendingDownloadsData, Object continuation) {
        return ((PendingDataCoroutine) create(pendingDownloadsData, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object $result) {
        ResultKt.throwOnFailure($result);
        PendingDownloadsData it = (PendingDownloadsData) this.L$0;
        this.this$0.uiState.setValue(new UIData(it, false));
        return Unit.INSTANCE;
    }
}
