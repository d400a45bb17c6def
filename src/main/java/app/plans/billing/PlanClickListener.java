/*
 * Click handlers for the four plan lengths and the subscribe button, added to the base navigator.
 */
package app.plans.billing;

import android.view.View;

import app.ui2.BaseNavigator;

public interface PlanClickListener extends BaseNavigator {

    void oneMonthClick(View view);

    void oneYearClick(View view);

    void sixMonthsClick(View view);

    void threeMonthsClick(View view);

    void subscribeClick(View view);
}
