/*
 * Mirrors ItemCountCollector on the G6.h_2 base and N6.p_2 interface. create stores the value on a
 * fresh instance, invoke runs it at once, and invokeSuspend passes the pending-download count to
 * the fragment's badge when a fragment is attached.
 */
package app.home;

import app.files.PendingDownloadsData;
import kotlin.ResultKt;
import one.store.games.ui.home.HomeFragment;

/** Shows the number of pending downloads on the home fragment. */
public final class ItemCountReporter extends G6.h_2 implements N6.p_2 {
   /**
    * Set only by create, then read by invokeSuspend.
    */
   public Object value;
   public final HomeViewModel viewModel;

   public ItemCountReporter(HomeViewModel viewModel, E6.d_2 continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final E6.d_2 create(Object value, E6.d_2 continuation) {
      ItemCountReporter reporter = new ItemCountReporter(this.viewModel, continuation);
      reporter.value = value;
      return reporter;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      ItemCountReporter reporter = (ItemCountReporter)this.create((PendingDownloadsData)value, (E6.d_2)continuation);
      A6.r_2 unit = A6.r_2.a;
      // invokeSuspend returns the same A6.r_2.a, so discarding its result changes nothing.
      reporter.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      PendingDownloadsData downloads = (PendingDownloadsData)this.value;
      HomeFragment fragment = (HomeFragment)this.viewModel.getFragment();
      if (fragment != null) {
         // The count is the list size, so an empty list sets the badge to 0.
         fragment.setBadgeCount(downloads.items.size());
      }

      return A6.r_2.a;
   }
}
