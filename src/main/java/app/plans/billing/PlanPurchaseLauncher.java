/*
 * Runnable that starts a Google Play subscription purchase for one product and plan chosen on
 * PlansActivity. It first picks an offer token from the product's offers. When the 1_year tag is
 * selected and isPending is set, it uses the yearly discount offer, found by offer id; otherwise
 * it uses the offer whose base plan id equals the plan's base plan id. Mode 0 launches a plain
 * purchase with that token. Any other mode also attaches update parameters carrying the current
 * subscription's Google Play token. PlanDetailsRenderer clears isPending when no discount exists,
 * and PlansBillingCallback posts the mode 1 instances.
 */
package app.plans.billing;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import billing.BillingConnector;
import billing.OfferEntry;
import billing.ProductEntry;
import billing.PurchaseFlowParams;
import billing.UpdateRequest;
import billing.UpdateRequestBuilder;
import kotlin.jvm.internal.Intrinsics;
import collect.ImmutableProductList;
import collect.ProductUtils;
import flow.PurchaseFlowBuilder;
import logging.ErrorReporter;
import logging.Logger;
import params.ProductParamsBuilder;
import one.store.games.data.remote.api.dto.Plan;
import one.store.games.data.remote.api.dto.SubscriptionExtended;
import one.store.games.ui.plans.PlansActivity;

public final class PlanPurchaseLauncher implements Runnable {

    /**
     * The product whose offers are searched. It is also passed, with the chosen token, into the
     * flow parameters.
     */
    public final ProductEntry productDetails;
    /**
     * Supplies the base plan id used to match an offer outside the discount path.
     */
    public final Plan plan;
    public final PlansActivity activity;
    /**
     * 0 for a plain purchase; any other value adds subscription update parameters.
     */
    public final int mode;

    public PlanPurchaseLauncher(PlansActivity activity, ProductEntry productDetails, Plan plan, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.productDetails = productDetails;
        this.plan = plan;
    }

    @Override
    public final void run() {
        PlansActivity plansActivity = this.activity;
        switch (mode) {
            case 0:
                // Discount path, taken only when the selected tag is exactly 1_year and the
                // activity's isPending flag is still set.
                if (Intrinsics.areEqual(plansActivity.selectedPlanTag, "1_year") && plansActivity.isPending) {
                    Iterable<OfferEntry> iterable = productDetails.offers;
                    OfferEntry offerDetails;
                    if (iterable != null) {
                        Iterator<OfferEntry> iterator = iterable.iterator();
                        while (true) {
                            if (iterator.hasNext()) {
                                OfferEntry element = iterator.next();
                                // Matches on offer id only; unlike price rendering, it does not
                                // check the discount tag. With a null or non-matching offer list,
                                // offerDetails stays null and the base plan fallback below runs.
                                if (Intrinsics.areEqual(element.offerId, "one-year-8-discount")) {
                                    offerDetails = element;
                                    break;
                                }
                            } else {
                                offerDetails = null;
                                break;
                            }
                        }
                    } else {
                        offerDetails = null;
                    }
                    if (offerDetails != null) {
                        String offerToken = offerDetails.offerToken;
                        // A discount offer without a token throws here, before any flow is built.
                        Intrinsics.checkNotNullExpressionValue(offerToken, "getOfferToken(...)");
                        PurchaseFlowBuilder productDetailsParams = PurchaseFlowParams.newBuilder();
                        ProductParamsBuilder productDetailsParams2 = new ProductParamsBuilder(7, false);
                        productDetailsParams2.setProductDetails(productDetails);
                        productDetailsParams2.setOfferToken(offerToken);
                        // The flow receives a list built from this one product parameter, with the
                        // chosen offer token inside it.
                        ImmutableProductList immutableProductList = ProductUtils.copyOf(productDetailsParams2.build());
                        productDetailsParams.productDetailsParamsList = new ArrayList<>(immutableProductList);
                        PurchaseFlowParams billingFlowParams = productDetailsParams.build();
                        BillingConnector billingClient = plansActivity.billingClient;
                        if (billingClient != null) {
                            billingClient.launchBillingFlow(plansActivity, billingFlowParams);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                            throw null;
                        }
                    } else {
                        // Fallback when the discount offer is absent: the regular offer of the
                        // selected plan's base plan.
                        Iterable<OfferEntry> iterable1 = productDetails.offers;
                        OfferEntry offerDetails2;
                        if (iterable1 != null) {
                            Iterator<OfferEntry> iterator1 = iterable1.iterator();
                            while (true) {
                                if (iterator1.hasNext()) {
                                    OfferEntry element2 = iterator1.next();
                                    if (Intrinsics.areEqual(element2.basePlanId, plan.getBasePlanGoogleId())) {
                                        offerDetails2 = element2;
                                        break;
                                    }
                                } else {
                                    offerDetails2 = null;
                                    break;
                                }
                            }
                        } else {
                            offerDetails2 = null;
                        }
                        // No offer matches the plan's base plan, so the error is reported and the
                        // method returns without launching a flow.
                        if (offerDetails2 == null) {
                            Logger.reporter.setTag("PlansActivity");
                            ErrorReporter.reportError();
                            return;
                        }
                        PurchaseFlowBuilder productDetailsParams3 = PurchaseFlowParams.newBuilder();
                        ProductParamsBuilder productDetailsParams4 = new ProductParamsBuilder(7, false);
                        productDetailsParams4.setProductDetails(productDetails);
                        productDetailsParams4.setOfferToken(offerDetails2.offerToken);
                        ImmutableProductList immutableProductList3 = ProductUtils.copyOf(productDetailsParams4.build());
                        productDetailsParams3.productDetailsParamsList = new ArrayList<>(immutableProductList3);
                        PurchaseFlowParams billingFlowParams5 = productDetailsParams3.build();
                        BillingConnector billingClient2 = plansActivity.billingClient;
                        if (billingClient2 != null) {
                            billingClient2.launchBillingFlow(plansActivity, billingFlowParams5);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                            throw null;
                        }
                    }
                } else {
                    // Every other tag, and 1_year once isPending is cleared, buys the offer for
                    // the plan's base plan.
                    Iterable<OfferEntry> iterable2 = productDetails.offers;
                    OfferEntry offerDetails3;
                    if (iterable2 != null) {
                        Iterator<OfferEntry> iterator2 = iterable2.iterator();
                        while (true) {
                            if (iterator2.hasNext()) {
                                OfferEntry element3 = iterator2.next();
                                if (Intrinsics.areEqual(element3.basePlanId, plan.getBasePlanGoogleId())) {
                                    offerDetails3 = element3;
                                    break;
                                }
                            } else {
                                offerDetails3 = null;
                                break;
                            }
                        }
                    } else {
                        offerDetails3 = null;
                    }
                    if (offerDetails3 == null) {
                        Logger.reporter.setTag("PlansActivity");
                        ErrorReporter.reportError();
                        return;
                    }
                    PurchaseFlowBuilder productDetailsParams5 = PurchaseFlowParams.newBuilder();
                    ProductParamsBuilder productDetailsParams6 = new ProductParamsBuilder(7, false);
                    productDetailsParams6.setProductDetails(productDetails);
                    productDetailsParams6.setOfferToken(offerDetails3.offerToken);
                    ImmutableProductList immutableProductList5 = ProductUtils.copyOf(productDetailsParams6.build());
                    productDetailsParams5.productDetailsParamsList = new ArrayList<>(immutableProductList5);
                    PurchaseFlowParams billingFlowParams9 = productDetailsParams5.build();
                    BillingConnector billingClient3 = plansActivity.billingClient;
                    if (billingClient3 != null) {
                        billingClient3.launchBillingFlow(plansActivity, billingFlowParams9);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                }
            // Update path. It makes the same offer choice as mode 0 and adds update parameters
            // built from the current subscription's token.
            default:
                // Set to 1 when an old purchase token is present
                int oldPurchaseGiven = 0;
                if (Intrinsics.areEqual(plansActivity.selectedPlanTag, "1_year") && plansActivity.isPending) {
                    Iterable<OfferEntry> iterable7 = productDetails.offers;
                    OfferEntry offerDetails7;
                    if (iterable7 != null) {
                        Iterator<OfferEntry> iterator7 = iterable7.iterator();
                        while (true) {
                            if (iterator7.hasNext()) {
                                OfferEntry element7 = iterator7.next();
                                if (Intrinsics.areEqual(element7.offerId, "one-year-8-discount")) {
                                    offerDetails7 = element7;
                                    break;
                                }
                            } else {
                                // Unlike mode 0 there is no fallback here. A non-null offer list
                                // without the discount offer throws NoSuchElementException. A null
                                // list leaves the token null, so checkNotNull below throws.
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                        }
                    } else {
                        offerDetails7 = null;
                    }
                    String offerToken = offerDetails7 != null ? offerDetails7.offerToken : null;
                    PurchaseFlowBuilder productDetailsParams11 = PurchaseFlowParams.newBuilder();
                    ProductParamsBuilder productDetailsParams12 = new ProductParamsBuilder(7, false);
                    productDetailsParams12.setProductDetails(productDetails);
                    Intrinsics.checkNotNull(offerToken);
                    productDetailsParams12.setOfferToken(offerToken);
                    ImmutableProductList immutableProductList11 = ProductUtils.copyOf(productDetailsParams12.build());
                    productDetailsParams11.productDetailsParamsList = new ArrayList<>(immutableProductList11);
                    SubscriptionExtended subscriptionExtended = plansActivity.subscription;
                    // A missing subscription or a null Google Play token makes checkNotNull throw
                    // before any flow is launched.
                    String googlePlayToken = subscriptionExtended != null ? subscriptionExtended.getGooglePlayToken() : null;
                    Intrinsics.checkNotNull(googlePlayToken);
                    // The second isEmpty call receives null, which counts as empty, so only the
                    // Google Play token decides. A token such as abc sets oldPurchaseGiven to 1;
                    // an empty string leaves it at 0.
                    if (!TextUtils.isEmpty(googlePlayToken) || !TextUtils.isEmpty(null)) {
                        oldPurchaseGiven = 1;
                    }
                    // No external transaction id is supplied, so hasExternalId is false and the
                    // two checks below depend on the token alone.
                    boolean hasExternalId = !TextUtils.isEmpty(null);
                    if (oldPurchaseGiven != 0 && hasExternalId) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    // With hasExternalId false, an empty token throws IllegalArgumentException
                    // here, while a non-empty token passes both checks.
                    if (oldPurchaseGiven == 0 && !hasExternalId) {
                        throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                    }
                    // The builder's fields are copied one by one into the UpdateRequest that the
                    // flow parameters carry. The old purchase id stays null, leaving the token as
                    // the only reference to the current subscription.
                    UpdateRequestBuilder subsParum = new UpdateRequestBuilder();
                    subsParum.oldPurchaseToken = googlePlayToken;
                    subsParum.replacementMode = 3;
                    subsParum.oldPurchaseId = null;
                    UpdateRequest subscriptionUpdateParams = new UpdateRequest(0);
                    subscriptionUpdateParams.oldPurchaseToken = subsParum.oldPurchaseToken;
                    subscriptionUpdateParams.replacementMode = subsParum.replacementMode;
                    subscriptionUpdateParams.oldPurchaseId = subsParum.oldPurchaseId;
                    productDetailsParams11.subscriptionUpdateParams = subscriptionUpdateParams;
                    PurchaseFlowParams billingFlowParams14 = productDetailsParams11.build();
                    BillingConnector billingClient5 = plansActivity.billingClient;
                    if (billingClient5 != null) {
                        billingClient5.launchBillingFlow(plansActivity, billingFlowParams14);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                } else {
                    // Non-discount update: the offer is found by base plan id, and when none
                    // matches the error is reported and the method returns, as in mode 0.
                    Iterable<OfferEntry> iterable8 = productDetails.offers;
                    OfferEntry offerDetails8;
                    if (iterable8 != null) {
                        Iterator<OfferEntry> iterator8 = iterable8.iterator();
                        while (true) {
                            if (iterator8.hasNext()) {
                                OfferEntry element8 = iterator8.next();
                                if (Intrinsics.areEqual(element8.basePlanId, plan.getBasePlanGoogleId())) {
                                    offerDetails8 = element8;
                                    break;
                                }
                            } else {
                                offerDetails8 = null;
                                break;
                            }
                        }
                    } else {
                        offerDetails8 = null;
                    }
                    if (offerDetails8 == null) {
                        Logger.reporter.setTag("PlansActivity");
                        ErrorReporter.reportError();
                        return;
                    }
                    PurchaseFlowBuilder productDetailsParams15 = PurchaseFlowParams.newBuilder();
                    ProductParamsBuilder productDetailsParams16 = new ProductParamsBuilder(7, false);
                    productDetailsParams16.setProductDetails(productDetails);
                    productDetailsParams16.setOfferToken(offerDetails8.offerToken);
                    ImmutableProductList immutableProductList15 = ProductUtils.copyOf(productDetailsParams16.build());
                    productDetailsParams15.productDetailsParamsList = new ArrayList<>(immutableProductList15);
                    // From here the token rules match the discount branch. A null token throws, an
                    // empty one throws IllegalArgumentException, and a non-empty one is attached
                    // as the old purchase token.
                    SubscriptionExtended subscriptionExtended4 = plansActivity.subscription;
                    String googlePlayToken2 = subscriptionExtended4 != null ? subscriptionExtended4.getGooglePlayToken() : null;
                    Intrinsics.checkNotNull(googlePlayToken2);
                    if (!TextUtils.isEmpty(googlePlayToken2) || !TextUtils.isEmpty(null)) {
                        oldPurchaseGiven = 1;
                    }
                    boolean hasExternalId2 = !TextUtils.isEmpty(null);
                    if (oldPurchaseGiven != 0 && hasExternalId2) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    if (oldPurchaseGiven == 0 && !hasExternalId2) {
                        throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                    }
                    UpdateRequestBuilder subsParum3 = new UpdateRequestBuilder();
                    subsParum3.oldPurchaseToken = googlePlayToken2;
                    subsParum3.replacementMode = 3;
                    subsParum3.oldPurchaseId = null;
                    UpdateRequest subscriptionUpdateParams3 = new UpdateRequest(0);
                    subscriptionUpdateParams3.oldPurchaseToken = subsParum3.oldPurchaseToken;
                    subscriptionUpdateParams3.replacementMode = subsParum3.replacementMode;
                    subscriptionUpdateParams3.oldPurchaseId = subsParum3.oldPurchaseId;
                    productDetailsParams15.subscriptionUpdateParams = subscriptionUpdateParams3;
                    PurchaseFlowParams billingFlowParams18 = productDetailsParams15.build();
                    BillingConnector billingClient7 = plansActivity.billingClient;
                    if (billingClient7 != null) {
                        billingClient7.launchBillingFlow(plansActivity, billingFlowParams18);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                }
        }
    }
}
