/*
 * Binds a layout whose one mapped view is a LinearLayoutCompat and which takes no variables. The
 * constructor records variant, maps one slot, clears that view's tag and calls invalidateAll. The
 * other methods switch on variant, but every branch of each switch does the same work. As a
 * result, the single dirty flag goes to 1 on invalidation and back to 0 in executeBindings,
 * whatever the variant.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import databinding.BindingMapper;

public final class SingleLayoutBindingImpl extends SimpleBindingBase {

  /**
   * Selects a branch in the constructor and in each override below. Values not named in a switch
   * fall to its default branch.
   */
  public final int variant;
  public long dirtyFlags;

  public SingleLayoutBindingImpl(final View root, final int variant) {
    super(
        null,
        root,
        0
    );
    // Assigned before the switch below reaches invalidateAll, which itself reads variant.
    this.variant = variant;
    switch (variant) {
      case 1:
        // One slot is enough. Index 0 holds the LinearLayoutCompat that is cast and untagged
        // below.
        final Object[] bindings = BindingMapper.mapBindings(
            root,
            1,
            null
        );
        // Short-lived: invalidateAll a few lines later overwrites it with 1.
        dirtyFlags = -1L;
        final LinearLayoutCompat box = (LinearLayoutCompat) bindings[0];
        box.setTag(null);
        setRootTag(root);
        invalidateAll();
        break;
      default:
        final Object[] bindings2 = BindingMapper.mapBindings(
            root,
            1,
            null
        );
        dirtyFlags = -1L;
        final LinearLayoutCompat box2 = (LinearLayoutCompat) bindings2[0];
        box2.setTag(null);
        setRootTag(root);
        invalidateAll();
        break;
    }
  }

  /**
   * The variant 0 path of executeBindings, which resets the flag under the lock.
   */
  private void clearPendingFlags() {
    synchronized (this) {
      dirtyFlags = 0x0L;
    }
  }

  /**
   * The variant 0 path of hasPendingBindings. The flag is read under the same lock that writes it.
   */
  private boolean hasPendingFlags() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * The variant 0 path of invalidateAll. It sets the flag before requesting the rebind, so the
   * scheduled pass sees it.
   */
  private void markDirty() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    switch (variant) {
      case 0:
        return hasPendingFlags();
      default:
        synchronized (this) {
          return dirtyFlags != 0;
        }
    }
  }

  @Override
  public final void invalidateAll() {
    switch (variant) {
      case 0:
        markDirty();
        break;
      default:
        synchronized (this) {
          dirtyFlags = 0x1L;
        }
        requestRebind();
        break;
    }
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (variant) {
      case 0:
        return false;
      default:
        return false;
    }
  }

  @Override
  public final void executeBindings() {
    switch (variant) {
      case 0:
        clearPendingFlags();
        break;
      default:
        synchronized (this) {
          this.dirtyFlags = 0;
        }
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Accepts any id and ignores the value, since nothing is bound.
    return true;
  }
}
