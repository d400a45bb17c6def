/*
 * Implements SectorLayer as a layer that does nothing. Hit tests and selection updates return
 * false, layout ignores its arguments, and drawing only checks that the canvas is non-null. Keys,
 * bounds and labels all come back empty.
 */
package app.chart.sector;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import collections.EmptyList;
import collections.EmptySet;
import events.TouchPoint;
import geometry.SectorData;
import kotlin.jvm.internal.Intrinsics;

public final class EmptySectorLayer implements SectorLayer {
   @Override
   public final boolean hitTest(float x, float y, TouchPoint touchPoint, ArrayList hits) {
      return false;
   }

   @Override
   public final void layout(RectF rect, SectorData sector) {
   }

   @Override
   public final boolean updateSelection(ArrayList hits, ArrayList changes) {
      return false;
   }

   @Override
   public final Set getKeys() {
      return EmptySet.INSTANCE;
   }

   @Override
   public final RectF getBounds() {
      // A new RectF is made on each call, so it is all zeros and a caller that changes it cannot
      // affect later calls.
      return new RectF();
   }

   @Override
   public final void draw(Canvas canvas) {
      Intrinsics.checkNotNull(canvas, "canvas");
   }

   @Override
   public final List getLabels() {
      return EmptyList.INSTANCE;
   }
}
