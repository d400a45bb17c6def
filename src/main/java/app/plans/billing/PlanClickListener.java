package app.plans.billing;

import android.view.View;

import ui.BaseClickHandler;

public interface PlanClickListener extends BaseClickHandler {

    void oneMonthClick(View view);

    void oneYearClick(View view);

    void sixMonthsClick(View view);

    void threeMonthsClick(View view);

    void subscribeClick(View view);
}
