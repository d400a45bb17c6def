package app.plans.billing;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;

import app.ui.binding.ExpandableFormBinding;
import kotlin.jvm.internal.Intrinsics;
import checks.Preconditions;
import logging.ErrorReporter;
import logging.Logger;
import one.store.games.data.remote.api.dto.Plan;
import one.store.games.ui.plans.PlansActivity;

public final class PlanDetailsRenderer implements Runnable {

    public final List productDetails;
    public final PlansActivity activity;
    public final int mode;

    public PlanDetailsRenderer(List productDetails, PlansActivity activity, int mode) {
        this.mode = mode;
        this.productDetails = productDetails;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PlansActivity plansActivity = this.activity;
        Iterable iterable = productDetails;
        switch (mode) {
            case 0:
                PlansCompanion placementsCompanion1 = PlansActivity.Companion;
                Preconditions.checkNotNull(iterable);
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    ProductDetails productDetails = (ProductDetails) iterator.next();
                    String productId = productDetails.getProductId();
                    int hashCode = productId.hashCode();
                    List offerDetails3 = productDetails.getSubscriptionOfferDetails();
                    switch (hashCode) {
                        case -1502419631: {
                            if (!productId.equals("1_year_subscription")) {
                                continue;
                            }
                            ProductDetails.SubscriptionOfferDetails offer = null;
                            if (offerDetails3 != null) {
                                Iterator<ProductDetails.SubscriptionOfferDetails> iterator6 = offerDetails3.iterator();
                                while (iterator6.hasNext()) {
                                    ProductDetails.SubscriptionOfferDetails element6 = iterator6.next();
                                    if (Intrinsics.areEqual(element6.getOfferId(), "one-year-8-discount") && element6.getOfferTags().contains("one-year-discount")) {
                                        offer = element6;
                                        break;
                                    }
                                }
                            }
                            if (offer == null) {
                                // No discount offer: show the regular yearly price
                                plansActivity.isPending = false;
                                ProductDetails.SubscriptionOfferDetails offerDetails8;
                                if (offerDetails3 != null) {
                                    Iterator<ProductDetails.SubscriptionOfferDetails> iterator7 = offerDetails3.iterator();
                                    while (true) {
                                        if (iterator7.hasNext()) {
                                            ProductDetails.SubscriptionOfferDetails element7 = iterator7.next();
                                            if (Intrinsics.areEqual(element7.getBasePlanId(), "one-year") && element7.getOfferTags().contains("one-year")) {
                                                offerDetails8 = element7;
                                                break;
                                            }
                                        } else {
                                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                        }
                                    }
                                } else {
                                    offerDetails8 = null;
                                }
                                ProductDetails.PricingPhases pricingPhases;
                                List pricingPhaseList9;
                                ProductDetails.PricingPhase pricingPhase11;
                                if (offerDetails8 != null && (pricingPhases = offerDetails8.getPricingPhases()) != null && (pricingPhaseList9 = pricingPhases.getPricingPhaseList()) != null) {
                                    pricingPhase11 = (ProductDetails.PricingPhase) pricingPhaseList9.get(0);
                                } else {
                                    pricingPhase11 = null;
                                }
                                Preconditions.checkNotNull(pricingPhase11);
                                String formattedPrice8 = pricingPhase11.getFormattedPrice();
                                Preconditions.checkNotNullExpressionValue(formattedPrice8, "getFormattedPrice(...)");
                                ((ExpandableFormBinding) plansActivity.getBinding()).countView.setText(plansActivity.getString(2132017700, formattedPrice8));
                                ((ExpandableFormBinding) plansActivity.getBinding()).ratingView.setVisibility(8);
                                continue;
                            }
                            boolean z = plansActivity.isPending;
                            ProductDetails.PricingPhases pricingPhases7 = offer.getPricingPhases();
                            if (z) {
                                ((ExpandableFormBinding) plansActivity.getBinding()).ratingView.setVisibility(0);
                                ExpandableFormBinding expandableFormBinding = (ExpandableFormBinding) plansActivity.getBinding();
                                ProductDetails.PricingPhase pricingPhase12 = (ProductDetails.PricingPhase) pricingPhases7.getPricingPhaseList().get(0);
                                Preconditions.checkNotNull(pricingPhase12);
                                expandableFormBinding.countView.setText(plansActivity.getString(2132017700, pricingPhase12.getFormattedPrice()));
                                ExpandableFormBinding expandableFormBinding1 = (ExpandableFormBinding) plansActivity.getBinding();
                                ProductDetails.PricingPhase pricingPhase13 = (ProductDetails.PricingPhase) pricingPhases7.getPricingPhaseList().get(1);
                                Preconditions.checkNotNull(pricingPhase13);
                                expandableFormBinding1.ratingView.setText(plansActivity.getString(2132017700, pricingPhase13.getFormattedPrice()));
                                continue;
                            }
                            ((ExpandableFormBinding) plansActivity.getBinding()).ratingView.setVisibility(8);
                            ExpandableFormBinding expandableFormBinding2 = (ExpandableFormBinding) plansActivity.getBinding();
                            ProductDetails.PricingPhase pricingPhase14 = (ProductDetails.PricingPhase) pricingPhases7.getPricingPhaseList().get(1);
                            Preconditions.checkNotNull(pricingPhase14);
                            expandableFormBinding2.countView.setText(plansActivity.getString(2132017700, pricingPhase14.getFormattedPrice()));
                            continue;
                        }
                        case -1306227235: {
                            if (!productId.equals("3_months_subscription")) {
                                continue;
                            }
                            ProductDetails.SubscriptionOfferDetails offer7;
                            if (offerDetails3 != null) {
                                Iterator<ProductDetails.SubscriptionOfferDetails> iterator12 = offerDetails3.iterator();
                                while (true) {
                                    if (iterator12.hasNext()) {
                                        ProductDetails.SubscriptionOfferDetails element12 = iterator12.next();
                                        if (Intrinsics.areEqual(element12.getBasePlanId(), "three-months-fix")) {
                                            offer7 = element12;
                                            break;
                                        }
                                    } else {
                                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                    }
                                }
                            } else {
                                offer7 = null;
                            }
                            if (offer7 != null) {
                                ProductDetails.PricingPhases pricingPhases12 = offer7.getPricingPhases();
                                if (pricingPhases12 != null) {
                                    List<ProductDetails.PricingPhase> pricingPhaseList = pricingPhases12.getPricingPhaseList();
                                    if (pricingPhaseList != null) {
                                        for (ProductDetails.PricingPhase pricingPhase15 : pricingPhaseList) {
                                            if (pricingPhase15.getPriceAmountMicros() != 0L) {
                                                Logger.reporter.setTag("PlansActivity");
                                                ErrorReporter.logInfo();
                                                ExpandableFormBinding expandableFormBinding4 = (ExpandableFormBinding) plansActivity.getBinding();
                                                expandableFormBinding4.secondaryLabel.setText(plansActivity.getString(2132017943, pricingPhase15.getFormattedPrice()));
                                            }
                                        }
                                    }
                                }
                            }
                            continue;
                        }
                        case -672174496: {
                            if (!productId.equals("6_months_subscription")) {
                                continue;
                            }
                            ProductDetails.SubscriptionOfferDetails offer2;
                            if (offerDetails3 != null) {
                                Iterator<ProductDetails.SubscriptionOfferDetails> iterator13 = offerDetails3.iterator();
                                while (true) {
                                    if (iterator13.hasNext()) {
                                        ProductDetails.SubscriptionOfferDetails element13 = iterator13.next();
                                        if (Intrinsics.areEqual(element13.getBasePlanId(), "six-months")) {
                                            offer2 = element13;
                                            break;
                                        }
                                    } else {
                                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                    }
                                }
                            } else {
                                offer2 = null;
                            }
                            if (offer2 != null) {
                                ProductDetails.PricingPhases pricingPhases13 = offer2.getPricingPhases();
                                if (pricingPhases13 != null) {
                                    List<ProductDetails.PricingPhase> pricingPhaseList2 = pricingPhases13.getPricingPhaseList();
                                    if (pricingPhaseList2 != null) {
                                        for (ProductDetails.PricingPhase pricingPhase16 : pricingPhaseList2) {
                                            if (pricingPhase16.getPriceAmountMicros() != 0L) {
                                                Logger.reporter.setTag("PlansActivity");
                                                ErrorReporter.logInfo();
                                                ExpandableFormBinding expandableFormBinding5 = (ExpandableFormBinding) plansActivity.getBinding();
                                                expandableFormBinding5.footerSubtitle.setText(plansActivity.getString(2132017909, pricingPhase16.getFormattedPrice()));
                                            }
                                        }
                                    }
                                }
                            }
                            continue;
                        }
                        case 1361182538: {
                            if (!productId.equals("1_month_subscription")) {
                                continue;
                            }
                            ProductDetails.SubscriptionOfferDetails offer3;
                            if (offerDetails3 != null) {
                                offer3 = (ProductDetails.SubscriptionOfferDetails) offerDetails3.get(0);
                            } else {
                                offer3 = null;
                            }
                            if (offer3 != null) {
                                ProductDetails.PricingPhases pricingPhases14 = offer3.getPricingPhases();
                                if (pricingPhases14 != null) {
                                    List<ProductDetails.PricingPhase> pricingPhaseList3 = pricingPhases14.getPricingPhaseList();
                                    if (pricingPhaseList3 != null) {
                                        for (ProductDetails.PricingPhase pricingPhase17 : pricingPhaseList3) {
                                            if (pricingPhase17.getPriceAmountMicros() != 0L) {
                                                Logger.reporter.setTag("PlansActivity");
                                                ErrorReporter.logInfo();
                                                ExpandableFormBinding expandableFormBinding6 = (ExpandableFormBinding) plansActivity.getBinding();
                                                expandableFormBinding6.subtitleView.setText(plansActivity.getString(2132017695, pricingPhase17.getFormattedPrice()));
                                            }
                                        }
                                    }
                                }
                            }
                            continue;
                        }
                        default:
                            continue;
                    }
                }
                return;
            default:
                PlansCompanion placementsCompanion = PlansActivity.Companion;
                ArrayList<QueryProductDetailsParams.Product> arrayList = new ArrayList<>();
                for (Plan plan4 : (Iterable<Plan>) iterable) {
                    arrayList.add(QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(plan4.getGooglePlayId())
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build());
                }
                QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(arrayList).build();
                BillingClient billingClient = plansActivity.billingClient;
                if (billingClient == null) {
                    Preconditions.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
                if (billingClient.isReady()) {
                    BillingClient billingClient2 = plansActivity.billingClient;
                    if (billingClient2 != null) {
                        billingClient2.queryProductDetailsAsync(queryProductDetailsParams, new PlansBillingCallback(plansActivity, 1));
                        return;
                    } else {
                        Preconditions.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                } else {
                    plansActivity.showToast(2132017912);
                    return;
                }
        }
    }
}
