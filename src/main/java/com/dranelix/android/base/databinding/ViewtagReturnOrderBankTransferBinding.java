/*
 * Wraps an inflated bank-transfer form for order returns whose root is a ConstraintLayout,
 * exposing eight EditText inputs, a TextView label paired by name with each, and one description
 * TextView. bind looks up all seventeen children by ID in a fixed order, nesting one null check
 * per lookup, and builds the binding only when every one is found; otherwise it throws a
 * NullPointerException naming the first missing ID. Both inflate overloads route through bind, and
 * getRoot returns the root cast during bind. The fields are public and final, so callers can read
 * and change the widgets' contents but cannot swap the references.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;

public final class ViewtagReturnOrderBankTransferBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Inputs and labels alternate in this list, each EditText followed by the TextView whose name
     * adds Title. returnOrderBankName is the exception: its label is named
     * returnOrderBankNameTextView.
     */
    public final EditText returnOrderAccountName;
    public final TextView returnOrderAccountNameTitle;
    public final EditText returnOrderAccountNumber;
    public final TextView returnOrderAccountNumberTitle;
    public final EditText returnOrderBankCode;
    public final TextView returnOrderBankCodeTitle;
    /**
     * The one TextView with no matching input field.
     */
    public final TextView returnOrderBankDetailsDescription;
    public final EditText returnOrderBankName;
    public final TextView returnOrderBankNameTextView;
    public final EditText returnOrderBranchCity;
    public final TextView returnOrderBranchCityTitle;
    public final EditText returnOrderBranchName;
    public final TextView returnOrderBranchNameTitle;
    public final EditText returnOrderSortCode;
    public final TextView returnOrderSortCodeTitle;
    public final EditText returnOrderSwiftCode;
    public final TextView returnOrderSwiftCodeTitle;

    /**
     * Takes all eighteen views positionally, with several of the same type in a row. Reordering
     * arguments here or at the call in bind still compiles, yet wires a widget to the wrong field.
     */
    private ViewtagReturnOrderBankTransferBinding(ConstraintLayout rootView, EditText returnOrderAccountName, TextView returnOrderAccountNameTitle, EditText returnOrderAccountNumber, TextView returnOrderAccountNumberTitle, EditText returnOrderBankCode, TextView returnOrderBankCodeTitle, TextView returnOrderBankDetailsDescription, EditText returnOrderBankName, TextView returnOrderBankNameTextView, EditText returnOrderBranchCity, TextView returnOrderBranchCityTitle, EditText returnOrderBranchName, TextView returnOrderBranchNameTitle, EditText returnOrderSortCode, TextView returnOrderSortCodeTitle, EditText returnOrderSwiftCode, TextView returnOrderSwiftCodeTitle) {
        this.rootView = rootView;
        this.returnOrderAccountName = returnOrderAccountName;
        this.returnOrderAccountNameTitle = returnOrderAccountNameTitle;
        this.returnOrderAccountNumber = returnOrderAccountNumber;
        this.returnOrderAccountNumberTitle = returnOrderAccountNumberTitle;
        this.returnOrderBankCode = returnOrderBankCode;
        this.returnOrderBankCodeTitle = returnOrderBankCodeTitle;
        this.returnOrderBankDetailsDescription = returnOrderBankDetailsDescription;
        this.returnOrderBankName = returnOrderBankName;
        this.returnOrderBankNameTextView = returnOrderBankNameTextView;
        this.returnOrderBranchCity = returnOrderBranchCity;
        this.returnOrderBranchCityTitle = returnOrderBranchCityTitle;
        this.returnOrderBranchName = returnOrderBranchName;
        this.returnOrderBranchNameTitle = returnOrderBranchNameTitle;
        this.returnOrderSortCode = returnOrderSortCode;
        this.returnOrderSortCodeTitle = returnOrderSortCodeTitle;
        this.returnOrderSwiftCode = returnOrderSwiftCode;
        this.returnOrderSwiftCodeTitle = returnOrderSwiftCodeTitle;
    }

    /**
     * Each of the seventeen lookups first stores its ID in id and only enters the next nested
     * block on a non-null result. A null result skips every remaining block and lands on the
     * throw. Example: with the first seven views present and returnOrderBankName absent, the chain
     * stops at the eighth lookup and the message names returnOrderBankName.
     */
    public static ViewtagReturnOrderBankTransferBinding bind(View view) {
        int id = R.id.returnOrderAccountName;
        EditText accountName = (EditText) view.findViewById(id);
        if (accountName != null) {
            id = R.id.returnOrderAccountNameTitle;
            TextView accountNameTitle = (TextView) view.findViewById(id);
            if (accountNameTitle != null) {
                id = R.id.returnOrderAccountNumber;
                EditText accountNumber = (EditText) view.findViewById(id);
                if (accountNumber != null) {
                    id = R.id.returnOrderAccountNumberTitle;
                    TextView accountNumberTitle = (TextView) view.findViewById(id);
                    if (accountNumberTitle != null) {
                        id = R.id.returnOrderBankCode;
                        EditText bankCode = (EditText) view.findViewById(id);
                        if (bankCode != null) {
                            id = R.id.returnOrderBankCodeTitle;
                            TextView bankCodeTitle = (TextView) view.findViewById(id);
                            if (bankCodeTitle != null) {
                                id = R.id.returnOrderBankDetailsDescription;
                                // The description is checked mid-chain even though it has no
                                // input, so a layout without it fails here, before the bank name,
                                // branch, sort code and SWIFT code views are looked up.
                                TextView bankDetailsDescription = (TextView) view.findViewById(id);
                                if (bankDetailsDescription != null) {
                                    id = R.id.returnOrderBankName;
                                    EditText bankName = (EditText) view.findViewById(id);
                                    if (bankName != null) {
                                        id = R.id.returnOrderBankNameTextView;
                                        TextView bankNameTextView = (TextView) view.findViewById(id);
                                        if (bankNameTextView != null) {
                                            id = R.id.returnOrderBranchCity;
                                            EditText branchCity = (EditText) view.findViewById(id);
                                            if (branchCity != null) {
                                                id = R.id.returnOrderBranchCityTitle;
                                                TextView branchCityTitle = (TextView) view.findViewById(id);
                                                if (branchCityTitle != null) {
                                                    id = R.id.returnOrderBranchName;
                                                    EditText branchName = (EditText) view.findViewById(id);
                                                    if (branchName != null) {
                                                        id = R.id.returnOrderBranchNameTitle;
                                                        TextView branchNameTitle = (TextView) view.findViewById(id);
                                                        if (branchNameTitle != null) {
                                                            id = R.id.returnOrderSortCode;
                                                            EditText sortCode = (EditText) view.findViewById(id);
                                                            if (sortCode != null) {
                                                                id = R.id.returnOrderSortCodeTitle;
                                                                TextView sortCodeTitle = (TextView) view.findViewById(id);
                                                                if (sortCodeTitle != null) {
                                                                    id = R.id.returnOrderSwiftCode;
                                                                    EditText swiftCode = (EditText) view.findViewById(id);
                                                                    if (swiftCode != null) {
                                                                        id = R.id.returnOrderSwiftCodeTitle;
                                                                        TextView swiftCodeTitle = (TextView) view.findViewById(id);
                                                                        if (swiftCodeTitle != null) {
                                                                            // The root is cast to ConstraintLayout only here,
                                                                            // after all seventeen children are found; a root of
                                                                            // another type then fails with ClassCastException
                                                                            // rather than the NullPointerException below.
                                                                            return new ViewtagReturnOrderBankTransferBinding((ConstraintLayout) view, accountName, accountNameTitle, accountNumber, accountNumberTitle, bankCode, bankCodeTitle, bankDetailsDescription, bankName, bankNameTextView, branchCity, branchCityTitle, branchName, branchNameTitle, sortCode, sortCodeTitle, swiftCode, swiftCodeTitle);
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
                }
            }
        }
        // Reached on the first null lookup; id still holds that lookup's ID, and getResourceName
        // converts it to the resource name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ViewtagReturnOrderBankTransferBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the root is inflated without layout parameters from a container and is
        // not attached.
        return inflate(layoutInflater, null, false);
    }

    public static ViewtagReturnOrderBankTransferBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attachToParent false, so the returned view, and the one bind runs
        // on, is the form's own root rather than the parent. The view is added to viewGroup
        // afterwards only on request, which needs viewGroup non-null.
        View inflate = layoutInflater.inflate(R.layout.viewtag_return_order_bank_transfer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the same ConstraintLayout that bind passed as the root, typed more narrowly than the
     * View declared by ViewBinding.
     */
    @Override // b.w.a
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
