package app.home;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.o0_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import one.store.games.data.remote.api.dto.AppConfig;
import one.store.games.ui.home.HomeFragment;

import app.consoles.ConsoleCategory;
import app.data.ConsoleListResult;
import app.ui2.BaseBindingFragment;

public final class HomeDataCollector implements b7.i_2 {
   public final int variant;
   public final HomeViewModel viewModel;

   public HomeDataCollector(HomeViewModel viewModel, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
   }

   @Override
   public final Object b(Object item, E6.d_2 continuation) {
      switch (this.variant) {
         case 0: {
            Object listValue = ((ConsoleListResult)item).value;
            O6.j.b(listValue);
            List consoleList = (List)listValue;
            HomeViewModel homeViewModel = this.viewModel;
            Z6.z_2 scope = o0_2.j(homeViewModel);
            Z6.B_2.s(scope, null, null, new MapItemsCoroutine(homeViewModel, consoleList, null), 3);
            break;
         }
         case 1: {
            A6.h_2 pair = (A6.h_2)item;
            Object configValue = ((ConsoleListResult)pair.B).value;
            O6.j.b(configValue);
            AppConfig config = (AppConfig)configValue;
            HomeViewModel homeViewModel = this.viewModel;
            homeViewModel.appConfig = config;
            Object listValue = ((ConsoleListResult)pair.A).value;
            O6.j.b(listValue);
            List consoleList = (List)listValue;
            Z6.z_2 scope = o0_2.j(homeViewModel);
            Z6.B_2.s(scope, null, null, new MapItemsCoroutine(homeViewModel, consoleList, null), 3);
            HomeFragment fragment = (HomeFragment)homeViewModel.getFragment();
            if (fragment != null) {
               ((BaseBindingFragment)fragment).notifyActivityRefresh();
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
               homeViewModel.events.j(items);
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
            Q_2 events = homeViewModel.events;
            Collection items = new ArrayList(B6.o_2.Q(categories, 10));

            // Maps every category to a list item.
            Iterator iterator;
            for(iterator = categories.iterator(); iterator.hasNext(); items.add(com.bumptech.glide.c_2.z((ConsoleCategory)iterator.next()))) {
            }

            events.j(items);
            HomeFragment fragment = (HomeFragment)homeViewModel.getFragment();
            if (fragment != null) {
               ((BaseBindingFragment)fragment).notifyActivityRefresh();
            }

            I9.b_2.a.h("TvHomeViewModel");
            I9.a.b();
         }
      }

      A6.r_2 unit = A6.r_2.a;
      return unit;
   }
}
