/*
 * Binds the profile screen to a ProfileViewModel: four observable strings fill four text views,
 * and two click listeners handle closing and logout. Each string has its own observable slot (0
 * plan, 1 email, 2 subscription, 3 name) and its own dirty bit (0x1, 0x2, 0x4, 0x8). Bit 0x10
 * marks a new view model and 0x20 a full invalidation. onFieldChange sets the slot's bit and
 * setViewModel sets 0x10. executeBindings takes the bits under the lock, then rereads and writes
 * only the strings whose masks are hit. Taps come back through onClick, with id 1 from the
 * container and id 2 from the action button.
 */
package app.ui.binding;

import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import one.store.games.BR;
import one.store.games.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.ui2.FragmentHolder;
import callback.ClickHandler;
import callback.ClickListener;
import one.store.games.ui.profile.ProfileActivity;
import app.profile.ProfileNavigation;
import app.profile.ProfileViewModel;

public final class ProfileBinding extends BaseDetailBinding implements ClickHandler {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x20.
   */
  public long mDirtyFlags = -1L;
  public final AppCompatTextView mhintView;
  public final ClickListener mCallback1;
  public final ClickListener mCallback2;

  static {
    sViewsWithIds.put(R.id.profile_image, 7);
    sViewsWithIds.put(R.id.linear_profile, 8);
    sViewsWithIds.put(R.id.label_name, 9);
    sViewsWithIds.put(R.id.label_email, 10);
    sViewsWithIds.put(R.id.label_plan, 11);
    sViewsWithIds.put(R.id.label_subscription, 12);
    sViewsWithIds.put(R.id.subscription_label, 13);
    sViewsWithIds.put(R.id.label_expiry, 14);
    sViewsWithIds.put(R.id.guideline, 15);
  }

  public ProfileBinding(View view) {
    // Sixteen slots: slots 7 to 15 are located through sViewsWithIds, and the rest are the root
    // and the bound views.
    this(view, mapBindings(null, view, 16, null, sViewsWithIds));
  }

  private ProfileBinding(View view, Object[] bindings) {
    // The 4 reserves one observable slot for each string that executeBindings registers.
    super(view, 4, (LinearLayout) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5],
        (AppCompatTextView) bindings[2], null, null, (AppCompatButton) bindings[6]);
    AppCompatTextView firstLabel = (AppCompatTextView) bindings[9];
    AppCompatTextView secondLabel = (AppCompatTextView) bindings[10];
    AppCompatTextView thirdLabel = (AppCompatTextView) bindings[11];
    AppCompatTextView fourthLabel = (AppCompatTextView) bindings[12];
    AppCompatTextView fifthLabel = (AppCompatTextView) bindings[14];
    LinearLayout layout = (LinearLayout) bindings[1];
    AppCompatTextView titleText = (AppCompatTextView) bindings[3];
    AppCompatTextView subtitleText = (AppCompatTextView) bindings[5];
    AppCompatTextView descriptionText = (AppCompatTextView) bindings[2];
    Guideline guideline = (Guideline) bindings[15];
    LinearLayoutCompat compat = (LinearLayoutCompat) bindings[8];
    AppCompatImageView imageView = (AppCompatImageView) bindings[7];
    AppCompatButton button = (AppCompatButton) bindings[6];
    AppCompatTextView sixthLabel = (AppCompatTextView) bindings[13];
    this.container.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.descriptionView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Receives the plan string in executeBindings.
    this.mhintView = (AppCompatTextView) bindings[4];
    this.mhintView.setTag(null);
    this.actionButton.setTag(null);
    setRootTag(view);
    mCallback1 = new ClickListener(this, 1);
    mCallback2 = new ClickListener(this, 2);
    // Runs after both callbacks exist so that the first pass, carrying 0x20, can attach them.
    invalidateAll();
  }

  @Override
  public final void onClick(View view, int viewId) {
    if (viewId != 1) {
      if (viewId == 2) {
        // Action button: logout is handed to the view model.
        ProfileViewModel viewModel = this.item;
        if (viewModel != null) {
          viewModel.onLogoutClick(view);
        }
      }
    } else {
      // The view model also serves as a FragmentHolder. Its host is the ProfileActivity, which is
      // finished, so tapping the container closes the screen.
      FragmentHolder holder = this.item;
      if (holder != null) {
        ProfileNavigation navigation = (ProfileNavigation) holder.getHost();
        if (navigation != null) {
          ((ProfileActivity) navigation).finish();
        }
      }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    ProfileViewModel viewModel = this.item;
    String planTextGet;
    String subscriptionTextGet;
    String nameTextGet;
    String emailTextGet;
    // 0x3f is the union of all six bits. When none is set, every string stays null and no text is
    // written.
    if ((0x3fL & dirtyFlags) != 0L) {
      // Each mask is the string's own bit plus 0x10 and 0x20. For example, a plan change sets 0x1,
      // so 0x1 & 0x31 is nonzero and only planText is reread. The other three masks miss, and
      // their views are left untouched.
      if ((dirtyFlags & 0x31L) != 0L) {
        ObservableField<String> planText;
        if (viewModel != null) {
          planText = viewModel.planText;
        } else {
          planText = null;
        }
        // Registering on each pass moves slot 0 to the new view model's field when the view model
        // has been replaced.
        updateRegistration(0, planText);
        if (planText != null) {
          planTextGet = planText.get();
        } else {
          planTextGet = null;
        }
      } else {
        planTextGet = null;
      }
      if ((dirtyFlags & 0x32L) != 0L) {
        ObservableField<String> emailText;
        if (viewModel != null) {
          emailText = viewModel.emailText;
        } else {
          emailText = null;
        }
        updateRegistration(1, emailText);
        if (emailText != null) {
          emailTextGet = emailText.get();
        } else {
          emailTextGet = null;
        }
      } else {
        emailTextGet = null;
      }
      if ((dirtyFlags & 0x34L) != 0L) {
        ObservableField<String> subscriptionText;
        if (viewModel != null) {
          subscriptionText = viewModel.subscriptionText;
        } else {
          subscriptionText = null;
        }
        updateRegistration(2, subscriptionText);
        if (subscriptionText != null) {
          subscriptionTextGet = subscriptionText.get();
        } else {
          subscriptionTextGet = null;
        }
      } else {
        subscriptionTextGet = null;
      }
      if ((dirtyFlags & 0x38L) != 0L) {
        ObservableField<String> nameText;
        if (viewModel != null) {
          nameText = viewModel.nameText;
        } else {
          nameText = null;
        }
        updateRegistration(3, nameText);
        if (nameText != null) {
          nameTextGet = nameText.get();
        } else {
          nameTextGet = null;
        }
      } else {
        nameTextGet = null;
      }
    } else {
      nameTextGet = null;
      planTextGet = null;
      subscriptionTextGet = null;
      emailTextGet = null;
    }
    // Listeners are attached only on a full invalidation.
    if ((dirtyFlags & 0x20L) != 0L) {
      this.container.setOnClickListener(mCallback1);
      this.actionButton.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x32L) != 0L) {
      // Email goes to the title view, subscription to the subtitle, name to the description and
      // plan to the hint view.
      TextViewBindingAdapter.setText(this.titleView, emailTextGet);
    }
    if ((dirtyFlags & 0x34L) != 0L) {
      TextViewBindingAdapter.setText(this.subtitleView, subscriptionTextGet);
    }
    if ((0x38L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.descriptionView, nameTextGet);
    }
    if ((dirtyFlags & 0x31L) != 0L) {
      TextViewBindingAdapter.setText(this.mhintView, planTextGet);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Only the listener bit is set, but 0x20 is part of every string mask, so all four strings
      // and both listeners are refreshed.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches on the slot number, and only fieldId 0, the whole-value change that
    // ObservableField reports, marks a bit. Slot 3 (name) is handled inline with bit 0x8, and
    // slots 0 to 2 go to the helpers below.
    if (localFieldId != 0) {
      boolean changed = true;
      if (localFieldId != 1) {
        if (localFieldId != 2) {
          if (localFieldId != 3) {
            return false;
          }
          if (fieldId == 0) {
            synchronized (this) {
              mDirtyFlags |= 0x8L;
            }
          } else {
            changed = false;
          }
          return changed;
        }
        return onFieldTwoChanged(fieldId);
      }
      return onFieldOneChanged(fieldId);
    }
    return onFieldZeroChanged(fieldId);
  }

  @Override
  public final boolean setVariable(int variableId, Object object) {
      if (BR.viewModel != variableId) {
          return false;
      }
      setViewModel((ProfileViewModel) object);
      return true;
  }

  public final void setViewModel(ProfileViewModel object) {
    // Only sets 0x10 and asks for a rebind; the new model's fields are read and registered in the
    // next executeBindings.
    item = object;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyChange();
    requestRebind();
  }

  /**
   * Slot 1, email: sets 0x2.
   */
  public final boolean onFieldOneChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 2, subscription: sets 0x4.
   */
  public final boolean onFieldTwoChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 0, plan: sets 0x1.
   */
  public final boolean onFieldZeroChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }
}
