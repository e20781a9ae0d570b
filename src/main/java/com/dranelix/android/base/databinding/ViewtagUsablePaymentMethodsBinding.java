/*
 * Binds a layout whose root is a LinearLayout holding thirteen ImageViews, and gives callers typed
 * references to each of them and to the root. Both inflate overloads build the tree from
 * R.layout.viewtag_usable_payment_methods and pass the inflated root to bind. bind looks up every
 * icon by id in a fixed order. The first id it cannot find is turned into its resource name and
 * reported in a NullPointerException, so a binding object exists only once every view has been
 * found.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;

/**
 * Holds direct view references so callers can skip repeated findViewById calls. Every public field
 * is assigned once in the private constructor and is final, so the references stay fixed for the
 * life of the binding.
 */
public final class ViewtagUsablePaymentMethodsBinding implements ViewBinding {
    @NonNull
    public final ImageView bagOtherItemAlipay;
    @NonNull
    public final ImageView bagOtherItemAmex;
    @NonNull
    public final ImageView bagOtherItemCarteBleue;
    @NonNull
    public final ImageView bagOtherItemDelta;
    @NonNull
    public final ImageView bagOtherItemDiners;
    @NonNull
    public final ImageView bagOtherItemDiscover;
    @NonNull
    public final ImageView bagOtherItemJcb;
    @NonNull
    public final ImageView bagOtherItemMaestro;
    @NonNull
    public final ImageView bagOtherItemMastercard;
    @NonNull
    public final ImageView bagOtherItemPayease;
    @NonNull
    public final ImageView bagOtherItemPaypal;
    @NonNull
    public final ImageView bagOtherItemVisa;
    @NonNull
    public final ImageView bagOtherItemVisaElectron;
    /**
     * This is the same object as rootView: bind casts the root itself to LinearLayout for this
     * field, so any change made through it applies to the whole bound tree.
     */
    @NonNull
    public final LinearLayout bagOtherWrapper;
    /**
     * Private, and exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    private ViewtagUsablePaymentMethodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView bagOtherItemAlipay,
                                               @NonNull ImageView bagOtherItemAmex, @NonNull ImageView bagOtherItemCarteBleue, @NonNull ImageView bagOtherItemDelta,
                                               @NonNull ImageView bagOtherItemDiners, @NonNull ImageView bagOtherItemDiscover,
                                               @NonNull ImageView bagOtherItemJcb, @NonNull ImageView bagOtherItemMaestro,
                                               @NonNull ImageView bagOtherItemMastercard, @NonNull ImageView bagOtherItemPayease,
                                               @NonNull ImageView bagOtherItemPaypal,
                                               @NonNull ImageView bagOtherItemVisa, @NonNull ImageView bagOtherItemVisaElectron,
                                               @NonNull LinearLayout bagOtherWrapper) {
        this.rootView = rootView;
        this.bagOtherItemAlipay = bagOtherItemAlipay;
        this.bagOtherItemAmex = bagOtherItemAmex;
        this.bagOtherItemCarteBleue = bagOtherItemCarteBleue;
        this.bagOtherItemDelta = bagOtherItemDelta;
        this.bagOtherItemDiners = bagOtherItemDiners;
        this.bagOtherItemDiscover = bagOtherItemDiscover;
        this.bagOtherItemJcb = bagOtherItemJcb;
        this.bagOtherItemMaestro = bagOtherItemMaestro;
        this.bagOtherItemMastercard = bagOtherItemMastercard;
        this.bagOtherItemPayease = bagOtherItemPayease;
        this.bagOtherItemPaypal = bagOtherItemPaypal;
        this.bagOtherItemVisa = bagOtherItemVisa;
        this.bagOtherItemVisaElectron = bagOtherItemVisaElectron;
        this.bagOtherWrapper = bagOtherWrapper;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewtagUsablePaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached anywhere and gets no layout params
        // from a container. The caller must add getRoot() to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewtagUsablePaymentMethodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false still lets the inflater build layout params from
        // parent, but makes inflate return the inflated root rather than parent. bind needs that
        // root, which is why attaching is done as a separate step below.
        View root = inflater.inflate(R.layout.viewtag_usable_payment_methods, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewtagUsablePaymentMethodsBinding bind(@NonNull View rootView) {

        // id is set before each lookup, so when the nested checks fall through it still holds the
        // id of the first view that was not found.
        int id;
        // Control leaves this block in one of two ways: by the return deep inside, or by falling
        // off its end when any lookup yields null.
        missingId:
        {
            // Lookups run in this fixed order. For example, if the first two ids are present but
            // the third is absent, id ends as R.id.bag_other_item_carte_bleue and the later ids
            // are never searched.
            id = R.id.bag_other_item_alipay;
            ImageView bagOtherItemAlipay = rootView.findViewById(id);
            if (bagOtherItemAlipay != null) {
                id = R.id.bag_other_item_amex;
                ImageView bagOtherItemAmex = rootView.findViewById(id);
                if (bagOtherItemAmex != null) {
                    id = R.id.bag_other_item_carte_bleue;
                    ImageView bagOtherItemCarteBleue = rootView.findViewById(id);
                    if (bagOtherItemCarteBleue != null) {
                        id = R.id.bag_other_item_delta;
                        ImageView bagOtherItemDelta = rootView.findViewById(id);
                        if (bagOtherItemDelta != null) {
                            id = R.id.bag_other_item_diners;
                            ImageView bagOtherItemDiners = rootView.findViewById(id);
                            if (bagOtherItemDiners != null) {
                                id = R.id.bag_other_item_discover;
                                ImageView bagOtherItemDiscover = rootView.findViewById(id);
                                if (bagOtherItemDiscover != null) {
                                    id = R.id.bag_other_item_jcb;
                                    ImageView bagOtherItemJcb = rootView.findViewById(id);
                                    if (bagOtherItemJcb != null) {
                                        id = R.id.bag_other_item_maestro;
                                        ImageView bagOtherItemMaestro = rootView.findViewById(id);
                                        if (bagOtherItemMaestro != null) {
                                            id = R.id.bag_other_item_mastercard;
                                            ImageView bagOtherItemMastercard = rootView.findViewById(id);
                                            if (bagOtherItemMastercard != null) {
                                                id = R.id.bag_other_item_payease;
                                                ImageView bagOtherItemPayease = rootView.findViewById(id);
                                                if(bagOtherItemPayease != null) {
                                                    id = R.id.bag_other_item_paypal;
                                                    ImageView bagOtherItemPaypal = rootView.findViewById(id);
                                                    if (bagOtherItemPaypal != null) {
                                                        id = R.id.bag_other_item_visa;
                                                        ImageView bagOtherItemVisa = rootView.findViewById(id);
                                                        if (bagOtherItemVisa != null) {
                                                            id = R.id.bag_other_item_visa_electron;
                                                            ImageView bagOtherItemVisaElectron = rootView.findViewById(id);
                                                            if (bagOtherItemVisaElectron != null) {
                                                                // The wrapper gets no lookup of its own; the root
                                                                // itself is cast. A root that is not a LinearLayout
                                                                // therefore throws ClassCastException here, not the
                                                                // missing-view error.
                                                                LinearLayout bagOtherWrapper = (LinearLayout) rootView;
                                                                return new ViewtagUsablePaymentMethodsBinding((LinearLayout) rootView, bagOtherItemAlipay,
                                                                        bagOtherItemAmex, bagOtherItemCarteBleue, bagOtherItemDelta, bagOtherItemDiners,
                                                                        bagOtherItemDiscover, bagOtherItemJcb, bagOtherItemMaestro, bagOtherItemMastercard,
                                                                        bagOtherItemPayease, bagOtherItemPaypal, bagOtherItemVisa,
                                                                        bagOtherItemVisaElectron, bagOtherWrapper);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the int id into its
        // full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
