package app.home;

import app.data.RefreshFlow;
import app.games.callbacks.WrapperAdapter;

public final class HomeFlowLauncher extends G6.h_2 implements N6.p_2 {
   public final HomeViewModel viewModel;

   public HomeFlowLauncher(HomeViewModel viewModel, E6.d_2 continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final E6.d_2 create(Object value, E6.d_2 continuation) {
      return new HomeFlowLauncher(this.viewModel, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      HomeFlowLauncher launcher = (HomeFlowLauncher)this.create((Z6.z_2)scope, (E6.d_2)continuation);
      A6.r_2 unit = A6.r_2.a;
      launcher.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      com.bumptech.glide.c_2.y(result);
      HomeViewModel homeViewModel = this.viewModel;
      WrapperAdapter stateFlow = homeViewModel.stateFlow;
      RefreshFlow refreshFlow = new RefreshFlow(stateFlow, null);
      // Runs the refresh flow as a buffered flow that suspends when full.
      b7.c_2 flow = new b7.c_2(refreshFlow, E6.j.A, -2, a7.a.SUSPEND);
      b7.r0_2.r(flow, Z6.L_2.b);
      new ConnectionStateCollector(homeViewModel, null);
      return A6.r_2.a;
   }
}
