package app.profile;

import app.ui2.BaseNavigator;

/**
 * Profile screen navigator type that adds no members to BaseNavigator.
 */
public interface ProfileNavigation extends BaseNavigator {
}
