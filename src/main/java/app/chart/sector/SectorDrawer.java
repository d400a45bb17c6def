/*
 * Draws one touchable sector of a ring chart and tracks its pressed and selected state. The
 * constructor loads and tints the optional icon and builds the paints. layout stores the bounds,
 * places the icon and label box, and builds two outline paths from the sector geometry; draw then
 * paints them. hitTest records hits on configured touch points. updateSelection, handleKey and
 * handleAction all funnel into applyState, which stores active and selected, adds a StateChange
 * when the effective state flips, and so decides which ring style draw uses.
 */
package app.chart.sector;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.google.android.gms.internal.measurement.j1_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import accessibility.LabelItem;
import adapters.BindingAdapters;
import collections.EmptyList;
import collections.EmptySet;
import events.StateChange;
import events.TouchHit;
import events.TouchPoint;
import geometry.SectorData;
import layers.HitLayer;
import mathutil.FloatMathKt;
import model.SectorConfig;
import model.SectorTheme;
import paint.Paint;
import rects.RectUtils;
import kotlin.jvm.internal.Intrinsics;
import style.CardItemModel;
import text.TextRenderer;
import theme.PaintSet;

public final class SectorDrawer implements HitLayer {
   public final SectorConfig config;
   public final SectorTheme theme;
   public final Drawable icon;
   public final PaintSet paints;
   public final TextRenderer labelRenderer;
   /**
    * Set by layout; createSectorPath and getLabels read it, so before layout they work on an empty
    * rectangle.
    */
   public RectF bounds;
   public RectF innerBounds;
   public Path ringPath;
   public Path highlightPath;
   /**
    * Pressed state, changed only through updateSelection's hit list.
    */
   public boolean active;
   /**
    * Tri-state selection: null means no explicit selection, so active alone decides; TRUE or FALSE
    * overrides active.
    */
   public Boolean selected;

   public SectorDrawer(Context context, SectorConfig config, SectorTheme theme) {
      Intrinsics.checkNotNull(config, "config");
      Intrinsics.checkNotNull(theme, "theme");
      this.config = config;
      this.theme = theme;
      Number iconRes = config.iconRes;
      // The icon is loaded only when the config gives a resource id; otherwise it stays null and
      // layout and draw skip it.
      Drawable iconRaw = iconRes != null ? j1_2.j(context, iconRes.intValue()) : null;
      Drawable iconView = iconRaw;
      if (iconRaw != null) {
         // Tinted once, with the constructor theme; a themeOverride used later in draw does not
         // retint it.
         iconView.setTint(theme.tintColor);
      }

      this.icon = iconView;
      this.paints = new PaintSet(context, theme);
      this.labelRenderer = new TextRenderer(20);
      this.bounds = new RectF();
      this.innerBounds = new RectF();
      this.ringPath = new Path();
      this.highlightPath = new Path();
   }

   @Override
   public final boolean updateSelection(ArrayList hits, ArrayList changes) {
      // Any hit at all counts as pressed; selected is passed unchanged, so only active can change
      // here.
      boolean pressed = !hits.isEmpty();
      return this.applyState(pressed, this.selected, changes);
   }

   @Override
   public final Set getKeys() {
      return EmptySet.INSTANCE;
   }

   @Override
   public final boolean hitTest(float x, float y, TouchPoint point, ArrayList hits) {
      SectorConfig config = this.config;
      // A hit is recorded only for points listed in the config; the method returns false either
      // way.
      if (config.touchPoints.contains(point)) {
         hits.add(new TouchHit(config.id, point));
      }

      return false;
   }

   @Override
   public final boolean handleKey(int key, ArrayList changes, boolean state) {
      // Only a key equal to this sector's id acts; it sets the explicit selection to state and
      // keeps active as it is.
      return key != this.config.id ? false : this.applyState(this.active, state, changes);
   }

   @Override
   public final boolean handleAction(ArrayList changes, int key) {
      // Clears the explicit selection, so the effective state falls back to active.
      return key != this.config.id ? false : this.applyState(this.active, null, changes);
   }

   @Override
   public final void layout(RectF rect, SectorData sector) {
      this.bounds = rect;
      Drawable icon = this.icon;
      if (icon != null) {
         // The icon takes the rect scaled by 0.5 through RectUtils, converted to an integer Rect.
         icon.setBounds(RectUtils.toRect(RectUtils.scaled(rect, 0.5F)));
      }

      Math.min(rect.width(), rect.height());
      float innerWidth = rect.width() * 0.6F;
      float innerHeight = rect.height() * 0.6F;
      // Centers a box 60% of each side; e.g. a 100x50 rect gives a 60x30 box with offsets of 20
      // and 10.
      float xOffset = (rect.width() - innerWidth) * 0.5F;
      float yOffset = (rect.height() - innerHeight) * 0.5F;
      this.innerBounds = new RectF(rect.left + xOffset, rect.top + yOffset, rect.right - xOffset, rect.bottom - yOffset);
      // Without sector data the old paths are kept, which are empty Paths until a sector is first
      // given.
      if (sector != null) {
         // bounds is assigned above first because createSectorPath reads this.bounds; the ring is
         // inset more (0.15) than the highlight (0.075).
         this.ringPath = this.createSectorPath(sector, 0.15F);
         this.highlightPath = this.createSectorPath(sector, 0.075F);
      }
   }

   @Override
   public final RectF getBounds() {
      return this.bounds;
   }

   @Override
   public final void draw(Canvas canvas) {
      Intrinsics.checkNotNull(canvas, "canvas");
      SectorConfig config = this.config;
      // The override affects only the label text; the paints were built from the constructor
      // theme.
      SectorTheme theme = config.themeOverride;
      if (theme == null) {
         theme = this.theme;
      }

      PaintSet paints = this.paints;
      CardItemModel background = (CardItemModel)paints.backgroundStyle;
      Paint fill = (Paint)background.fill;
      // The highlight path goes down first, so the ring, label and icon are drawn over it in that
      // order.
      canvas.drawPath(this.highlightPath, fill);
      Paint stroke = (Paint)background.stroke;
      if (stroke != null) {
         canvas.drawPath(this.highlightPath, stroke);
      }

      // Pressed or selected sectors use the pressed style, explicitly deselected ones the released style
      CardItemModel ringStyle;
      if (!Intrinsics.areEqual(this.selected, Boolean.TRUE) && !this.active) {
         if (Intrinsics.areEqual(this.selected, Boolean.FALSE)) {
            ringStyle = (CardItemModel)paints.releasedStyle;
         } else {
            // Reached only when selected is null and the sector is not active.
            ringStyle = (CardItemModel)paints.normalStyle;
         }
      } else {
         ringStyle = (CardItemModel)paints.pressedStyle;
      }

      fill = (Paint)ringStyle.fill;
      canvas.drawPath(this.ringPath, fill);
      stroke = (Paint)ringStyle.stroke;
      if (stroke != null) {
         canvas.drawPath(this.ringPath, stroke);
      }

      String str = config.label;
      if (str != null) {
         RectF innerBounds = this.innerBounds;
         this.labelRenderer.drawLabel(innerBounds, str, canvas, theme);
      }

      Drawable ic = this.icon;
      if (ic != null) {
         ic.draw(canvas);
      }
   }

   @Override
   public final List getLabels() {
      // An accessibility label exists only when the config has a description; it covers the layout
      // bounds with each edge passed through roundToInt.
      String description = this.config.description;
      if (description != null) {
         RectF bounds = this.bounds;
         int left = FloatMathKt.roundToInt(bounds.left);
         int top = FloatMathKt.roundToInt(bounds.top);
         int right = FloatMathKt.roundToInt(bounds.right);
         int bottom = FloatMathKt.roundToInt(bounds.bottom);
         Rect rect = new Rect(left, top, right, bottom);
         return BindingAdapters.listOf(new LabelItem(rect, description));
      }

      return EmptyList.INSTANCE;
   }

   // Builds the outline of the sector inset by the given fraction, with rounded caps at both ends
   public final Path createSectorPath(SectorData sector, float thickness) {
      RectF bounds = this.bounds;
      int left = FloatMathKt.roundToInt(bounds.left);
      int top = FloatMathKt.roundToInt(bounds.top);
      int right = FloatMathKt.roundToInt(bounds.right);
      int bottom = FloatMathKt.roundToInt(bounds.bottom);
      Rect sectorBounds = new Rect(left, top, right, bottom);
      Intrinsics.checkNotNull(sector, "sector");
      // Half the shorter side of the bounds; e.g. 100x80 gives 40.
      float halfSize = Math.min(sectorBounds.width(), sectorBounds.height()) / 2;
      float two = 2;
      // Radius of the rounded end caps; with halfSize 40 and thickness 0.15 it is 0.7*40 = 28.
      float cornerRadius = (1.0F - two * thickness) * halfSize;
      float outerWeight = 1.0F - thickness;
      float one = 1;
      float innerRadius = sector.innerRadius;
      float outerRadius = sector.outerRadius;
      // With innerRadius 100, outerRadius 200 and thickness 0.15: outerEdge = 0.85*200 + 0.15*100
      // = 185, midRadius = 150, innerEdge = 0.15*200 + 0.85*100 = 115.
      float outerEdge = outerWeight * outerRadius + (one - outerWeight) * innerRadius;
      float half = one - 0.5F;
      float midRadius = outerRadius * 0.5F + half * innerRadius;
      float innerEdge = outerRadius * thickness + (one - thickness) * innerRadius;
      // Angle taken by a chord of length 2*halfSize*thickness at midRadius; e.g. 2*asin(6/150) is
      // about 0.08 rad. Math.asin returns NaN if the ratio exceeds 1, and midRadius must be
      // non-zero.
      float arcOffset = (float)Math.asin(halfSize * thickness / midRadius) * 2.0F;
      // Half the angle that a cap's diameter takes at midRadius; e.g. asin(28/150) is about 0.19
      // rad.
      float hSpan = (float)Math.asin(cornerRadius / midRadius) * 2.0F / two;
      float sectorStart = sector.startAngle;
      // Both ends move inward by the same amount, so the trimmed span keeps the sector's middle
      // angle; angles are in radians.
      float startAngle = sectorStart + hSpan + arcOffset;
      float sectorEnd = sector.endAngle;
      float endAngle = sectorEnd - hSpan - arcOffset;
      Path path = new Path();
      PointF center = sector.center;
      double start = startAngle;
      // Y is subtracted because screen y grows downward while the angles run counterclockwise.
      path.moveTo((float)Math.cos(start) * outerEdge + center.x, center.y - (float)Math.sin(start) * outerEdge);
      float startCapX = (float)Math.cos(start) * midRadius + center.x;
      float startCapY = center.y - (float)Math.sin(start) * midRadius;
      // Canvas arcs take clockwise degrees, hence the negated conversion; arcTo joins the current
      // point to the arc start with a straight line if they differ.
      path.arcTo(new RectF(startCapX - cornerRadius, startCapY - cornerRadius, startCapX + cornerRadius, startCapY + cornerRadius), -((float)Math.toDegrees(start)), 180.0F);
      double midAngle = 0.5F * sectorEnd + half * sectorStart;
      double spanAngle = (endAngle - startAngle) / 2.0F;
      // Dividing by cos of the half-span puts the control point where the tangents at both ends
      // meet, so the quadratic follows the arc of radius innerEdge; half-spans near 90 degrees
      // push it very far out.
      float controlX = (float)Math.cos(midAngle) * innerEdge / (float)Math.cos(spanAngle) + center.x;
      float controlY = center.y - (float)Math.sin(midAngle) * innerEdge / (float)Math.cos(spanAngle);
      double end = endAngle;
      path.quadTo(controlX, controlY, (float)Math.cos(end) * innerEdge + center.x, center.y - (float)Math.sin(end) * innerEdge);
      float endCapX = (float)Math.cos(end) * midRadius + center.x;
      float endCapY = center.y - (float)Math.sin(end) * midRadius;
      // The end cap starts on the opposite side (+180) so it rounds from the inner edge back
      // toward the outer edge.
      path.arcTo(new RectF(endCapX - cornerRadius, endCapY - cornerRadius, endCapX + cornerRadius, endCapY + cornerRadius), -((float)Math.toDegrees(end)) + 180.0F, 180.0F);
      controlX = (float)Math.cos(midAngle) * outerEdge / (float)Math.cos(spanAngle) + center.x;
      controlY = center.y - (float)Math.sin(midAngle) * outerEdge / (float)Math.cos(spanAngle);
      // Returns along the outer edge to the moveTo point before closing.
      path.quadTo(controlX, controlY, (float)Math.cos(start) * outerEdge + center.x, center.y - (float)Math.sin(start) * outerEdge);
      path.close();
      return path;
   }

   // Stores the new state and reports a change when the effective on/off state flips
   public final boolean applyState(boolean isActive, Boolean selected, ArrayList changes) {
      if (this.active == isActive && Intrinsics.areEqual(selected, this.selected)) {
         return false;
      } else {
         boolean newStateBool;
         if (selected != null) {
            newStateBool = selected;
         } else {
            newStateBool = isActive;
         }

         Boolean current = this.selected;
         boolean currentState;
         if (current != null) {
            currentState = current;
         } else {
            currentState = this.active;
         }

         if (newStateBool != currentState) {
            SectorConfig config = this.config;
            // Changes are recorded only for configs that report them; the state is still stored
            // below.
            if (config.reportsChanges) {
               int kind = newStateBool ? 0 : 1;
               int reason = newStateBool ? 2 : 1;
               changes.add(new StateChange(config.id, kind, reason));
            }
         }

         this.active = isActive;
         this.selected = selected;
         return true;
      }
   }
}
