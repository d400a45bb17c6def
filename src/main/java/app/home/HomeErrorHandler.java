package app.home;

import kotlin.ResultKt;
import logging.ErrorReporter;
import logging.Logger;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

import one.store.games.ui.home.HomeFragment;

import app.ui2.BaseBindingFragment;
import app.ui2.FragmentHolder;

/** Handles a failed home flow: logs it and notifies the fragment with an error message. */
public final class HomeErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   public final int variant;
   public final HomeViewModel viewModel;

   public HomeErrorHandler(HomeViewModel viewModel, Continuation continuation, int variant) {
      super(3, continuation);
      this.variant = variant;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object collectorArg, Object causeArg, Object continuationArg) {
      int currentVariant = this.variant;
      FlowCollector collector = (FlowCollector)collectorArg;
      Throwable cause = (Throwable)causeArg;
      Continuation continuation = (Continuation)continuationArg;
      switch (currentVariant) {
         case 0: {
            HomeErrorHandler handler = new HomeErrorHandler(this.viewModel, continuation, 0);
            Unit unit = Unit.INSTANCE;
            handler.invokeSuspend(unit);
            return unit;
         }
         case 1: {
            HomeErrorHandler handler = new HomeErrorHandler(this.viewModel, continuation, 1);
            Unit unit = Unit.INSTANCE;
            handler.invokeSuspend(unit);
            return unit;
         }
         case 2: {
            HomeErrorHandler handler = new HomeErrorHandler(this.viewModel, continuation, 2);
            Unit unit = Unit.INSTANCE;
            handler.invokeSuspend(unit);
            return unit;
         }
         case 3: {
            HomeErrorHandler handler = new HomeErrorHandler(this.viewModel, continuation, 3);
            Unit unit = Unit.INSTANCE;
            handler.invokeSuspend(unit);
            return unit;
         }
         case 4: {
            HomeErrorHandler handler = new HomeErrorHandler(this.viewModel, continuation, 4);
            Unit unit = Unit.INSTANCE;
            handler.invokeSuspend(unit);
            return unit;
         }
         default: {
            HomeErrorHandler handler = new HomeErrorHandler(this.viewModel, continuation, 5);
            Unit unit = Unit.INSTANCE;
            handler.invokeSuspend(unit);
            return unit;
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (this.variant) {
         case 0: {
            ResultKt.throwOnFailure(result);
            Logger.tag("TvHomeViewModel");
            ErrorReporter.logError();
            FragmentHolder holder = this.viewModel;
            HomeFragment fragment = (HomeFragment)holder.getFragment();
            if (fragment != null) {
               ((BaseBindingFragment)fragment).notifyActivityRefresh();
            }

            HomeFragment messageFragment = (HomeFragment)holder.getFragment();
            if (messageFragment != null) {
               ((BaseBindingFragment)messageFragment).notifyActivityWithCode(2132017911);
            }
            break;
         }
         case 1: {
            ResultKt.throwOnFailure(result);
            Logger.tag("TvHomeViewModel");
            ErrorReporter.logError();
            FragmentHolder holder = this.viewModel;
            HomeFragment fragment = (HomeFragment)holder.getFragment();
            if (fragment != null) {
               ((BaseBindingFragment)fragment).notifyActivityRefresh();
            }

            HomeFragment messageFragment = (HomeFragment)holder.getFragment();
            if (messageFragment != null) {
               ((BaseBindingFragment)messageFragment).notifyActivityWithCode(2132017911);
            }
            break;
         }
         case 2: {
            ResultKt.throwOnFailure(result);
            FragmentHolder holder = this.viewModel;
            HomeFragment fragment = (HomeFragment)holder.getFragment();
            if (fragment != null) {
               ((BaseBindingFragment)fragment).notifyActivityRefresh();
            }

            HomeFragment messageFragment = (HomeFragment)holder.getFragment();
            if (messageFragment != null) {
               ((BaseBindingFragment)messageFragment).notifyActivityWithCode(2132017911);
            }

            Logger.tag("TvHomeViewModel");
            ErrorReporter.logWarning();
            break;
         }
         case 3: {
            ResultKt.throwOnFailure(result);
            FragmentHolder holder = this.viewModel;
            HomeFragment fragment = (HomeFragment)holder.getFragment();
            if (fragment != null) {
               ((BaseBindingFragment)fragment).notifyActivityRefresh();
            }

            HomeFragment messageFragment = (HomeFragment)holder.getFragment();
            if (messageFragment != null) {
               ((BaseBindingFragment)messageFragment).notifyActivityWithCode(2132017911);
            }

            Logger.tag("TvHomeViewModel");
            ErrorReporter.logWarning();
            break;
         }
         case 4: {
            ResultKt.throwOnFailure(result);
            Logger.tag("DownloadViewModel");
            ErrorReporter.logError();
            FragmentHolder holder = this.viewModel;
            HomeFragment fragment = (HomeFragment)holder.getFragment();
            if (fragment != null) {
               ((BaseBindingFragment)fragment).notifyActivityWithCode(2132017911);
            }

            HomeFragment refreshFragment = (HomeFragment)holder.getFragment();
            if (refreshFragment != null) {
               ((BaseBindingFragment)refreshFragment).notifyActivityRefresh();
            }
            break;
         }
         default: {
            ResultKt.throwOnFailure(result);
            Logger.tag("DownloadViewModel");
            ErrorReporter.logError();
            FragmentHolder holder = this.viewModel;
            HomeFragment fragment = (HomeFragment)holder.getFragment();
            if (fragment != null) {
               ((BaseBindingFragment)fragment).notifyActivityWithCode(2132017911);
            }

            HomeFragment refreshFragment = (HomeFragment)holder.getFragment();
            if (refreshFragment != null) {
               ((BaseBindingFragment)refreshFragment).notifyActivityRefresh();
            }
         }
      }

      return Unit.INSTANCE;
   }
}
