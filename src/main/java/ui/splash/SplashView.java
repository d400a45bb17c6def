/*
 * Marker view type for the splash screen; it adds nothing to BaseView.
 */
package ui.splash;

import app.ui2.BaseView;

public interface SplashView extends BaseView {
}
