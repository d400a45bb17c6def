// The decompiled code's name for Hilt's ViewComponentManager.FragmentContextWrapper (the context of a Hilt fragment,
// whose layout inflater inflates in it). That class can't be built from outside its package: this wrapper holds the
// one Hilt's FragmentComponentManager.createContextWrapper makes, handing everything on to it.
package components;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public final class ComponentContextWrapper extends ContextWrapper {
    public ComponentContextWrapper(Context base, Fragment fragment) {
        super(FragmentComponentManager.createContextWrapper(base, fragment));
    }

    public ComponentContextWrapper(LayoutInflater inflater, Fragment fragment) {
        super(FragmentComponentManager.createContextWrapper(inflater, fragment));
    }
}
