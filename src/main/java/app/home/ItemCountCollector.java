/*
 * Handles each pending-downloads value from a flow. invoke wraps the value in a new instance
 * through create, and invokeSuspend passes its item count to the fragment's badge. When no
 * fragment is attached, the value is dropped.
 */
package app.home;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.files.PendingDownloadsData;
import one.store.games.ui.home.HomeFragment;

/** Shows the number of pending downloads on the home fragment. */
public final class ItemCountCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Set only by create. An instance built by the constructor alone holds null here.
    */
   public Object value;
   public final HomeViewModel viewModel;

   public ItemCountCollector(HomeViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      ItemCountCollector collector = new ItemCountCollector(this.viewModel, continuation);
      collector.value = value;
      return collector;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // A value that is not PendingDownloadsData fails this cast before any work is done.
      ItemCountCollector collector = (ItemCountCollector)this.create((PendingDownloadsData)value, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      collector.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      PendingDownloadsData downloads = (PendingDownloadsData)this.value;
      HomeFragment fragment = (HomeFragment)this.viewModel.getFragment();
      if (fragment != null) {
         // The badge receives the list size. For example, three pending items show 3, and an empty
         // list sets 0.
         fragment.setBadgeCount(downloads.items.size());
      }

      return Unit.INSTANCE;
   }
}
