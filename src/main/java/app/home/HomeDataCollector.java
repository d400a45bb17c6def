package app.home;

import logging.ErrorReporter;
import logging.Logger;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowCollector;
import androidx.lifecycle.ViewModelKt;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import one.store.games.data.remote.api.dto.AppConfig;
import one.store.games.ui.home.HomeFragment;

import catalog.ConsoleCategory;
import api.state.ConsoleListResult;
import one.store.games.data.remote.api.dto.ConsoleKt;
import app.ui2.BaseBindingFragment;

public final class HomeDataCollector implements FlowCollector {
   public final int variant;
   public final HomeViewModel viewModel;

   public HomeDataCollector(HomeViewModel viewModel, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
   }

   @Override
   public final Object emit(Object item, Continuation continuation) {
      switch (this.variant) {
         case 0: {
            Object listValue = ((ConsoleListResult)item).value;
            Intrinsics.checkNotNull(listValue);
            List consoleList = (List)listValue;
            HomeViewModel homeViewModel = this.viewModel;
            CoroutineScope scope = ViewModelKt.getViewModelScope(homeViewModel);
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new MapItemsCoroutine(homeViewModel, consoleList, null));
            break;
         }
         case 1: {
            Pair pair = (Pair)item;
            Object configValue = ((ConsoleListResult)pair.getSecond()).value;
            Intrinsics.checkNotNull(configValue);
            AppConfig config = (AppConfig)configValue;
            HomeViewModel homeViewModel = this.viewModel;
            homeViewModel.appConfig = config;
            Object listValue = ((ConsoleListResult)pair.getFirst()).value;
            Intrinsics.checkNotNull(listValue);
            List consoleList = (List)listValue;
            CoroutineScope scope = ViewModelKt.getViewModelScope(homeViewModel);
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new MapItemsCoroutine(homeViewModel, consoleList, null));
            HomeFragment fragment = (HomeFragment)homeViewModel.getFragment();
            if (fragment != null) {
               ((BaseBindingFragment)fragment).notifyActivityRefresh();
               fragment.loadInterstitialAds();
            }
            break;
         }
         case 2: {
            Collection items = (List)item;
            HomeViewModel homeViewModel = this.viewModel;
            HomeFragment fragment = (HomeFragment)homeViewModel.getFragment();
            if (fragment != null) {
               ((BaseBindingFragment)fragment).notifyActivityRefresh();
            }

            if (!items.isEmpty()) {
               homeViewModel.events.setValue(items);
            } else {
               HomeFragment emptyFragment = (HomeFragment)homeViewModel.getFragment();
               if (emptyFragment != null) {
                  ((BaseBindingFragment)emptyFragment).notifyActivityWithCode(2132017674);
               }
            }
            break;
         }
         default: {
            Iterable categories = (ArrayList)item;
            HomeViewModel homeViewModel = this.viewModel;
            MutableLiveData events = homeViewModel.events;
            Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(categories, 10));

            // Maps every category to a list item.
            Iterator iterator;
            for(iterator = categories.iterator(); iterator.hasNext(); items.add(ConsoleKt.toConsole((ConsoleCategory)iterator.next()))) {
            }

            events.setValue(items);
            HomeFragment fragment = (HomeFragment)homeViewModel.getFragment();
            if (fragment != null) {
               ((BaseBindingFragment)fragment).notifyActivityRefresh();
            }

            Logger.tag("TvHomeViewModel");
            ErrorReporter.debug();
         }
      }

      Unit unit = Unit.INSTANCE;
      return unit;
   }
}
