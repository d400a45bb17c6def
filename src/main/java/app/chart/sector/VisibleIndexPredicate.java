/*
 * A one-argument predicate over Number indices. It returns true only when the index is not in the
 * excluded set and the owner has a config for it whose reportsChanges flag is set.
 */
package app.chart.sector;

import java.util.Set;

import functions.UnaryFunction;
import model.SectorConfig;
import runtime.LambdaBase;

public final class VisibleIndexPredicate extends LambdaBase implements UnaryFunction {
   public final int mode;
   /**
    * Indices rejected without consulting the owner; matching uses the boxed Integer's equality.
    */
   public final Set excluded;
   public final SectorModel owner;

   public VisibleIndexPredicate(Set excluded, SectorModel owner, int mode) {
      super(1);
      this.mode = mode;
      this.excluded = excluded;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object it) {
      switch(this.mode) {
      case 0: {
         int index = ((Number)it).intValue();
         Integer boxed = index;
         boolean result;
         // The exclusion check comes first, so configFor is never called for an excluded index; a
         // missing config counts as false.
         if (!this.excluded.contains(boxed)) {
            SectorConfig config = this.owner.configFor(index);
            result = config != null && config.reportsChanges;
         } else {
            result = false;
         }

         return result;
      }
      default: {
         // A non-Number argument fails the cast with ClassCastException.
         int index = ((Number)it).intValue();
         Integer boxed = index;
         boolean result;
         if (!this.excluded.contains(boxed)) {
            SectorConfig config = this.owner.configFor(index);
            result = config != null && config.reportsChanges;
         } else {
            result = false;
         }

         return result;
      }
      }
   }
}
