/*
 * Wraps two SectorModel lookups as one-argument functions picked by mode. Mode 0 takes a Number
 * sector id and returns configFor's result. Any other mode takes a Position and returns sectorAt
 * for its coordinates.
 */
package app.chart.sector;

import functions.UnaryFunction;
import input.Position;
import runtime.LambdaBase;
import kotlin.jvm.internal.Intrinsics;

public final class SectorLookupMapper extends LambdaBase implements UnaryFunction {
   // 0: looks up a config by sector id; otherwise: finds the sector at a position
   public final int mode;
   public final SectorModel owner;

   public SectorLookupMapper(SectorModel owner, int mode) {
      super(1);
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object it) {
      switch(this.mode) {
      case 0: {
         // An argument of the wrong type for the mode fails its cast with ClassCastException.
         int sectorId = ((Number)it).intValue();
         return this.owner.configFor(sectorId);
      }
      default: {
         Position point = (Position)it;
         Intrinsics.checkNotNull(point, "it");
         float x = point.x;
         float y = point.y;
         return this.owner.sectorAt(x, y);
      }
      }
   }
}
