package app.home;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import androidx.lifecycle.ViewModelKt;

import app.data.RefreshFlow;
import app.games.callbacks.CallbackAdapter;

public final class HomeFlowLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
   public final HomeViewModel viewModel;

   public HomeFlowLauncher(HomeViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new HomeFlowLauncher(this.viewModel, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      HomeFlowLauncher launcher = (HomeFlowLauncher)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      launcher.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      HomeViewModel homeViewModel = this.viewModel;
      CallbackAdapter stateFlow = homeViewModel.connectionMonitor;
      RefreshFlow refreshFlow = new RefreshFlow(stateFlow, null);
      // Runs the refresh flow as a buffered flow that suspends when full.
      Flow flow = FlowKt.callbackFlow((Function2) refreshFlow);
      Flow states = FlowKt.flowOn(flow, Dispatchers.getIO());
      FlowCollector collector = new ConnectionStateCollector(homeViewModel, null);
      FlowKt.launchIn(FlowKt.onEach(states, (Function2) (state, continuation) -> collector.emit(state, (Continuation) continuation)), ViewModelKt.getViewModelScope(homeViewModel));
      return Unit.INSTANCE;
   }
}
