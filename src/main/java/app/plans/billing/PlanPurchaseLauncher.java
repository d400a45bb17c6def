package app.plans.billing;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.NoSuchElementException;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import checks.Preconditions;
import logging.ErrorReporter;
import logging.Logger;
import one.store.games.data.remote.api.dto.Plan;
import one.store.games.data.remote.api.dto.SubscriptionExtended;
import one.store.games.ui.plans.PlansActivity;

public final class PlanPurchaseLauncher implements Runnable {

    public final ProductDetails productDetails;
    public final Plan plan;
    public final PlansActivity activity;
    public final int mode;

    public PlanPurchaseLauncher(PlansActivity activity, ProductDetails productDetails, Plan plan, int mode) {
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
                if (Preconditions.areEqual(plansActivity.selectedPlanTag, "1_year") && plansActivity.isPending) {
                    Iterable<ProductDetails.SubscriptionOfferDetails> iterable = productDetails.getSubscriptionOfferDetails();
                    ProductDetails.SubscriptionOfferDetails offerDetails;
                    if (iterable != null) {
                        Iterator<ProductDetails.SubscriptionOfferDetails> iterator = iterable.iterator();
                        while (true) {
                            if (iterator.hasNext()) {
                                ProductDetails.SubscriptionOfferDetails element = iterator.next();
                                if (Intrinsics.areEqual(element.getOfferId(), "one-year-8-discount")) {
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
                        String offerToken = offerDetails.getOfferToken();
                        Preconditions.checkNotNullExpressionValue(offerToken, "getOfferToken(...)");
                        BillingFlowParams.Builder productDetailsParams = BillingFlowParams.newBuilder();
                        BillingFlowParams.ProductDetailsParams.Builder productDetailsParams2 = BillingFlowParams.ProductDetailsParams.newBuilder();
                        productDetailsParams2.setProductDetails(productDetails);
                        productDetailsParams2.setOfferToken(offerToken);
                        List<BillingFlowParams.ProductDetailsParams> immutableProductList = List.of(productDetailsParams2.build());
                        productDetailsParams.setProductDetailsParamsList(immutableProductList);
                        BillingFlowParams billingFlowParams = productDetailsParams.build();
                        BillingClient billingClient = plansActivity.billingClient;
                        if (billingClient != null) {
                            billingClient.launchBillingFlow(plansActivity, billingFlowParams);
                            return;
                        } else {
                            Preconditions.throwUninitializedPropertyAccessException("billingClient");
                            throw null;
                        }
                    } else {
                        Iterable<ProductDetails.SubscriptionOfferDetails> iterable1 = productDetails.getSubscriptionOfferDetails();
                        ProductDetails.SubscriptionOfferDetails offerDetails2;
                        if (iterable1 != null) {
                            Iterator<ProductDetails.SubscriptionOfferDetails> iterator1 = iterable1.iterator();
                            while (true) {
                                if (iterator1.hasNext()) {
                                    ProductDetails.SubscriptionOfferDetails element2 = iterator1.next();
                                    if (Intrinsics.areEqual(element2.getBasePlanId(), plan.getBasePlanGoogleId())) {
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
                        if (offerDetails2 == null) {
                            Logger.reporter.setTag("PlansActivity");
                            ErrorReporter.reportError();
                            return;
                        }
                        BillingFlowParams.Builder productDetailsParams3 = BillingFlowParams.newBuilder();
                        BillingFlowParams.ProductDetailsParams.Builder productDetailsParams4 = BillingFlowParams.ProductDetailsParams.newBuilder();
                        productDetailsParams4.setProductDetails(productDetails);
                        productDetailsParams4.setOfferToken(offerDetails2.getOfferToken());
                        List<BillingFlowParams.ProductDetailsParams> immutableProductList3 = List.of(productDetailsParams4.build());
                        productDetailsParams3.setProductDetailsParamsList(immutableProductList3);
                        BillingFlowParams billingFlowParams5 = productDetailsParams3.build();
                        BillingClient billingClient2 = plansActivity.billingClient;
                        if (billingClient2 != null) {
                            billingClient2.launchBillingFlow(plansActivity, billingFlowParams5);
                            return;
                        } else {
                            Preconditions.throwUninitializedPropertyAccessException("billingClient");
                            throw null;
                        }
                    }
                } else {
                    Iterable<ProductDetails.SubscriptionOfferDetails> iterable2 = productDetails.getSubscriptionOfferDetails();
                    ProductDetails.SubscriptionOfferDetails offerDetails3;
                    if (iterable2 != null) {
                        Iterator<ProductDetails.SubscriptionOfferDetails> iterator2 = iterable2.iterator();
                        while (true) {
                            if (iterator2.hasNext()) {
                                ProductDetails.SubscriptionOfferDetails element3 = iterator2.next();
                                if (Intrinsics.areEqual(element3.getBasePlanId(), plan.getBasePlanGoogleId())) {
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
                    BillingFlowParams.Builder productDetailsParams5 = BillingFlowParams.newBuilder();
                    BillingFlowParams.ProductDetailsParams.Builder productDetailsParams6 = BillingFlowParams.ProductDetailsParams.newBuilder();
                    productDetailsParams6.setProductDetails(productDetails);
                    productDetailsParams6.setOfferToken(offerDetails3.getOfferToken());
                    List<BillingFlowParams.ProductDetailsParams> immutableProductList5 = List.of(productDetailsParams6.build());
                    productDetailsParams5.setProductDetailsParamsList(immutableProductList5);
                    BillingFlowParams billingFlowParams9 = productDetailsParams5.build();
                    BillingClient billingClient3 = plansActivity.billingClient;
                    if (billingClient3 != null) {
                        billingClient3.launchBillingFlow(plansActivity, billingFlowParams9);
                        return;
                    } else {
                        Preconditions.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                }
            default:
                // Set to 1 when an old purchase token is present
                int oldPurchaseGiven = 0;
                if (Preconditions.areEqual(plansActivity.selectedPlanTag, "1_year") && plansActivity.isPending) {
                    Iterable<ProductDetails.SubscriptionOfferDetails> iterable7 = productDetails.getSubscriptionOfferDetails();
                    ProductDetails.SubscriptionOfferDetails offerDetails7;
                    if (iterable7 != null) {
                        Iterator<ProductDetails.SubscriptionOfferDetails> iterator7 = iterable7.iterator();
                        while (true) {
                            if (iterator7.hasNext()) {
                                ProductDetails.SubscriptionOfferDetails element7 = iterator7.next();
                                if (Intrinsics.areEqual(element7.getOfferId(), "one-year-8-discount")) {
                                    offerDetails7 = element7;
                                    break;
                                }
                            } else {
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                        }
                    } else {
                        offerDetails7 = null;
                    }
                    String offerToken = offerDetails7 != null ? offerDetails7.getOfferToken() : null;
                    BillingFlowParams.Builder productDetailsParams11 = BillingFlowParams.newBuilder();
                    BillingFlowParams.ProductDetailsParams.Builder productDetailsParams12 = BillingFlowParams.ProductDetailsParams.newBuilder();
                    productDetailsParams12.setProductDetails(productDetails);
                    Preconditions.checkNotNull(offerToken);
                    productDetailsParams12.setOfferToken(offerToken);
                    List<BillingFlowParams.ProductDetailsParams> immutableProductList11 = List.of(productDetailsParams12.build());
                    productDetailsParams11.setProductDetailsParamsList(immutableProductList11);
                    SubscriptionExtended subscriptionExtended = plansActivity.subscription;
                    String googlePlayToken = subscriptionExtended != null ? subscriptionExtended.getGooglePlayToken() : null;
                    Preconditions.checkNotNull(googlePlayToken);
                    if (!TextUtils.isEmpty(googlePlayToken) || !TextUtils.isEmpty(null)) {
                        oldPurchaseGiven = 1;
                    }
                    boolean hasExternalId = !TextUtils.isEmpty(null);
                    if (oldPurchaseGiven != 0 && hasExternalId) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    if (oldPurchaseGiven == 0 && !hasExternalId) {
                        throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                    }
                    BillingFlowParams.SubscriptionUpdateParams subscriptionUpdateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                            .setOldPurchaseToken(googlePlayToken)
                            .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITHOUT_PRORATION)
                            .build();
                    productDetailsParams11.setSubscriptionUpdateParams(subscriptionUpdateParams);
                    BillingFlowParams billingFlowParams14 = productDetailsParams11.build();
                    BillingClient billingClient5 = plansActivity.billingClient;
                    if (billingClient5 != null) {
                        billingClient5.launchBillingFlow(plansActivity, billingFlowParams14);
                        return;
                    } else {
                        Preconditions.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                } else {
                    Iterable<ProductDetails.SubscriptionOfferDetails> iterable8 = productDetails.getSubscriptionOfferDetails();
                    ProductDetails.SubscriptionOfferDetails offerDetails8;
                    if (iterable8 != null) {
                        Iterator<ProductDetails.SubscriptionOfferDetails> iterator8 = iterable8.iterator();
                        while (true) {
                            if (iterator8.hasNext()) {
                                ProductDetails.SubscriptionOfferDetails element8 = iterator8.next();
                                if (Intrinsics.areEqual(element8.getBasePlanId(), plan.getBasePlanGoogleId())) {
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
                    BillingFlowParams.Builder productDetailsParams15 = BillingFlowParams.newBuilder();
                    BillingFlowParams.ProductDetailsParams.Builder productDetailsParams16 = BillingFlowParams.ProductDetailsParams.newBuilder();
                    productDetailsParams16.setProductDetails(productDetails);
                    productDetailsParams16.setOfferToken(offerDetails8.getOfferToken());
                    List<BillingFlowParams.ProductDetailsParams> immutableProductList15 = List.of(productDetailsParams16.build());
                    productDetailsParams15.setProductDetailsParamsList(immutableProductList15);
                    SubscriptionExtended subscriptionExtended4 = plansActivity.subscription;
                    String googlePlayToken2 = subscriptionExtended4 != null ? subscriptionExtended4.getGooglePlayToken() : null;
                    Preconditions.checkNotNull(googlePlayToken2);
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
                    BillingFlowParams.SubscriptionUpdateParams subscriptionUpdateParams3 = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                            .setOldPurchaseToken(googlePlayToken2)
                            .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITHOUT_PRORATION)
                            .build();
                    productDetailsParams15.setSubscriptionUpdateParams(subscriptionUpdateParams3);
                    BillingFlowParams billingFlowParams18 = productDetailsParams15.build();
                    BillingClient billingClient7 = plansActivity.billingClient;
                    if (billingClient7 != null) {
                        billingClient7.launchBillingFlow(plansActivity, billingFlowParams18);
                        return;
                    } else {
                        Preconditions.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                }
        }
    }
}
