package app.plans.billing;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import billing.BillingConnector;
import billing.OfferEntry;
import billing.PhaseGroup;
import billing.PricePhase;
import billing.ProductDetailsCards;
import billing.ProductEntry;
import app.ui.binding.ExpandableFormBinding;
import builders.ProductQueryBuilder;
import kotlin.jvm.internal.Intrinsics;
import collect.ProductUtils;
import kotlin.collections.CollectionsKt;
import logging.ErrorReporter;
import logging.Logger;
import params.ProductQueryRequest;
import app.wrapper.WrapperHolder;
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
                Intrinsics.checkNotNull(iterable);
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    ProductEntry productDetails = (ProductEntry) iterator.next();
                    String productId = productDetails.productId;
                    int hashCode = productId.hashCode();
                    ArrayList offerDetails3 = productDetails.offers;
                    switch (hashCode) {
                        case -1502419631: {
                            if (!productId.equals("1_year_subscription")) {
                                continue;
                            }
                            OfferEntry offer = null;
                            if (offerDetails3 != null) {
                                Iterator<OfferEntry> iterator6 = offerDetails3.iterator();
                                while (iterator6.hasNext()) {
                                    OfferEntry element6 = iterator6.next();
                                    if (Intrinsics.areEqual(element6.offerId, "one-year-8-discount") && element6.offerTags.contains("one-year-discount")) {
                                        offer = element6;
                                        break;
                                    }
                                }
                            }
                            if (offer == null) {
                                // No discount offer: show the regular yearly price
                                plansActivity.isPending = false;
                                OfferEntry offerDetails8;
                                if (offerDetails3 != null) {
                                    Iterator<OfferEntry> iterator7 = offerDetails3.iterator();
                                    while (true) {
                                        if (iterator7.hasNext()) {
                                            OfferEntry element7 = iterator7.next();
                                            if (Intrinsics.areEqual(element7.basePlanId, "one-year") && element7.offerTags.contains("one-year")) {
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
                                PhaseGroup pricingPhases;
                                ArrayList pricingPhaseList9;
                                PricePhase pricingPhase11;
                                if (offerDetails8 != null && (pricingPhases = offerDetails8.pricingPhases) != null && (pricingPhaseList9 = pricingPhases.pricingPhaseList) != null) {
                                    pricingPhase11 = (PricePhase) pricingPhaseList9.get(0);
                                } else {
                                    pricingPhase11 = null;
                                }
                                Intrinsics.checkNotNull(pricingPhase11);
                                String formattedPrice8 = pricingPhase11.formattedPrice;
                                Intrinsics.checkNotNullExpressionValue(formattedPrice8, "getFormattedPrice(...)");
                                ((ExpandableFormBinding) plansActivity.getBinding()).countView.setText(plansActivity.getString(2132017700, formattedPrice8));
                                ((ExpandableFormBinding) plansActivity.getBinding()).ratingView.setVisibility(8);
                                continue;
                            }
                            boolean z = plansActivity.isPending;
                            PhaseGroup pricingPhases7 = offer.pricingPhases;
                            if (z) {
                                ((ExpandableFormBinding) plansActivity.getBinding()).ratingView.setVisibility(0);
                                ExpandableFormBinding expandableFormBinding = (ExpandableFormBinding) plansActivity.getBinding();
                                PricePhase pricingPhase12 = (PricePhase) pricingPhases7.pricingPhaseList.get(0);
                                Intrinsics.checkNotNull(pricingPhase12);
                                expandableFormBinding.countView.setText(plansActivity.getString(2132017700, pricingPhase12.formattedPrice));
                                ExpandableFormBinding expandableFormBinding1 = (ExpandableFormBinding) plansActivity.getBinding();
                                PricePhase pricingPhase13 = (PricePhase) pricingPhases7.pricingPhaseList.get(1);
                                Intrinsics.checkNotNull(pricingPhase13);
                                expandableFormBinding1.ratingView.setText(plansActivity.getString(2132017700, pricingPhase13.formattedPrice));
                                continue;
                            }
                            ((ExpandableFormBinding) plansActivity.getBinding()).ratingView.setVisibility(8);
                            ExpandableFormBinding expandableFormBinding2 = (ExpandableFormBinding) plansActivity.getBinding();
                            PricePhase pricingPhase14 = (PricePhase) pricingPhases7.pricingPhaseList.get(1);
                            Intrinsics.checkNotNull(pricingPhase14);
                            expandableFormBinding2.countView.setText(plansActivity.getString(2132017700, pricingPhase14.formattedPrice));
                            continue;
                        }
                        case -1306227235: {
                            if (!productId.equals("3_months_subscription")) {
                                continue;
                            }
                            OfferEntry offer7;
                            if (offerDetails3 != null) {
                                Iterator<OfferEntry> iterator12 = offerDetails3.iterator();
                                while (true) {
                                    if (iterator12.hasNext()) {
                                        OfferEntry element12 = iterator12.next();
                                        if (Intrinsics.areEqual(element12.basePlanId, "three-months-fix")) {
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
                                PhaseGroup pricingPhases12 = offer7.pricingPhases;
                                if (pricingPhases12 != null) {
                                    ArrayList<PricePhase> pricingPhaseList = pricingPhases12.pricingPhaseList;
                                    if (pricingPhaseList != null) {
                                        for (PricePhase pricingPhase15 : pricingPhaseList) {
                                            if (pricingPhase15.priceAmountMicros != 0L) {
                                                Logger.reporter.setTag("PlansActivity");
                                                ErrorReporter.logInfo();
                                                ExpandableFormBinding expandableFormBinding4 = (ExpandableFormBinding) plansActivity.getBinding();
                                                expandableFormBinding4.secondaryLabel.setText(plansActivity.getString(2132017943, pricingPhase15.formattedPrice));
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
                            OfferEntry offer2;
                            if (offerDetails3 != null) {
                                Iterator<OfferEntry> iterator13 = offerDetails3.iterator();
                                while (true) {
                                    if (iterator13.hasNext()) {
                                        OfferEntry element13 = iterator13.next();
                                        if (Intrinsics.areEqual(element13.basePlanId, "six-months")) {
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
                                PhaseGroup pricingPhases13 = offer2.pricingPhases;
                                if (pricingPhases13 != null) {
                                    ArrayList<PricePhase> pricingPhaseList2 = pricingPhases13.pricingPhaseList;
                                    if (pricingPhaseList2 != null) {
                                        for (PricePhase pricingPhase16 : pricingPhaseList2) {
                                            if (pricingPhase16.priceAmountMicros != 0L) {
                                                Logger.reporter.setTag("PlansActivity");
                                                ErrorReporter.logInfo();
                                                ExpandableFormBinding expandableFormBinding5 = (ExpandableFormBinding) plansActivity.getBinding();
                                                expandableFormBinding5.footerSubtitle.setText(plansActivity.getString(2132017909, pricingPhase16.formattedPrice));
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
                            OfferEntry offer3;
                            if (offerDetails3 != null) {
                                offer3 = (OfferEntry) offerDetails3.get(0);
                            } else {
                                offer3 = null;
                            }
                            if (offer3 != null) {
                                PhaseGroup pricingPhases14 = offer3.pricingPhases;
                                if (pricingPhases14 != null) {
                                    ArrayList<PricePhase> pricingPhaseList3 = pricingPhases14.pricingPhaseList;
                                    if (pricingPhaseList3 != null) {
                                        for (PricePhase pricingPhase17 : pricingPhaseList3) {
                                            if (pricingPhase17.priceAmountMicros != 0L) {
                                                Logger.reporter.setTag("PlansActivity");
                                                ErrorReporter.logInfo();
                                                ExpandableFormBinding expandableFormBinding6 = (ExpandableFormBinding) plansActivity.getBinding();
                                                expandableFormBinding6.subtitleView.setText(plansActivity.getString(2132017695, pricingPhase17.formattedPrice));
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
                ProductQueryBuilder builder = ProductUtils.newQueryBuilder();
                ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Plan plan4 : (Iterable<Plan>) iterable) {
                    ProductDetailsCards productDetailsCards = new ProductDetailsCards();
                    productDetailsCards.id = plan4.getGooglePlayId();
                    productDetailsCards.type = "subs";
                    builder.add(productDetailsCards.build());
                    arrayList.add(builder);
                }
                WrapperHolder repositoryWrapper = new WrapperHolder(9, false);
                builder.flag = true;
                Object[] entries = (Object[]) builder.array;
                repositoryWrapper.setProducts(ProductUtils.listOf(builder.size, entries));
                ProductQueryRequest queryProductDetailsParams = repositoryWrapper.createBuilder();
                BillingConnector billingClient = plansActivity.billingClient;
                if (billingClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
                if (billingClient.isReady()) {
                    BillingConnector billingClient2 = plansActivity.billingClient;
                    if (billingClient2 != null) {
                        billingClient2.queryProductDetailsAsync(queryProductDetailsParams, new PlansBillingCallback(plansActivity, 1));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                } else {
                    plansActivity.showToast(2132017912);
                    return;
                }
        }
    }
}
