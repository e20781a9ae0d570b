/*
 * The show methods set both the text and a flag, and the tap listener installed in the constructor
 * reads that flag and the two listener fields only when tapped. So listeners may be set before or
 * after a state is shown, and replacing one takes effect on the next tap.
 */
package com.dranelix.android.base.ui.view.fitanalytics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dranelix.android.base.R;
import com.obrario.fitanalytics.sdk.model.SizeRecommendation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The size-assistant line of the product page: an invitation to open the fit assistant, the size it
 * recommends, or a note that it has none. A tap runs the action set for the state shown.
 */
public class PdpSizeAssistantView extends AppCompatTextView {

    private Function0<Unit> onShowAssistantClick;
    private Function0<Unit> onShowRecommendation;
    /**
     * True in both the no-recommendation and the recommendation states, so a tap in either runs
     * onShowRecommendation; hide() leaves it unchanged.
     */
    private boolean showsRecommendations;

    public PdpSizeAssistantView(Context context) {
        // Delegating keeps the tap listener installed for views created in code as well.
        this(context, null);
    }

    public PdpSizeAssistantView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            Function0<Unit> action = showsRecommendations ? onShowRecommendation : onShowAssistantClick;
            // With no listener set for the current state, a tap does nothing.
            if (action != null) {
                action.invoke();
            }
        });
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void showOpenFitAssistant() {
        showsRecommendations = false;
        setText(R.string.pdp_size_assistant_open);
        setVisibility(View.VISIBLE);
    }

    public void showNoRecommendationsAvailable() {
        showsRecommendations = true;
        setText(R.string.pdp_size_assistant_no_recommendation);
        setVisibility(View.VISIBLE);
    }

    public void showRecommendation(SizeRecommendation recommendation) {
        showsRecommendations = true;
        // The recommendation must be non-null, as its name is read here.
        setText(getContext().getString(R.string.pdp_size_assistant_recommendation, recommendation.getName()));
        setVisibility(View.VISIBLE);
    }

    public void setOnShowAssistantClickListener(Function0<Unit> listener) {
        onShowAssistantClick = listener;
    }

    public void setOnShowRecommendationListener(Function0<Unit> listener) {
        onShowRecommendation = listener;
    }
}
