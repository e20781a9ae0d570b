/*
 * A nine-tile image challenge view. newCaptchaReceived stores the token, shows the challenge text
 * and main asset, clears every tile's check mark and overlay, and rebinds one click listener per
 * tile. Each tile click toggles one slot of a nine-element boolean array and draws or removes the
 * check mark and overlay to match. getCaptchaSolution encodes the selected tiles as their 1-based
 * numbers written as decimal digits. The selection array stays null until the first
 * newCaptchaReceived, and isCaptchaAvailable and getCaptchaSolution depend on that.
 */
package com.dranelix.android.base.ui.view;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranelix.android.base.R;
import com.dranelix.android.base.utils.ImageUtils;
import com.obrario.sdk.captcha.model.Captcha;

import kotlin.jvm.functions.Function0;

public class NaptchaView  extends LinearLayout {

    public static final String CAPTCHA_SOLVED = "SOLVED";

    private String captchaCurrentToken;
    /**
     * One flag per tile, from index 0 for tile 1 to index 8 for tile 9. It is null until the first
     * challenge arrives.
     */
    private boolean[] captchaSolution;
    private ImageView captchaChallengeRefresh;
    private ImageView captchaChallengeAsset;
    private ImageView captchaChallengeAsset1;
    private ImageView captchaChallengeAsset2;
    private ImageView captchaChallengeAsset3;
    private ImageView captchaChallengeAsset4;
    private ImageView captchaChallengeAsset5;
    private ImageView captchaChallengeAsset6;
    private ImageView captchaChallengeAsset7;
    private ImageView captchaChallengeAsset8;
    private ImageView captchaChallengeAsset9;
    private TextView captchaChallengeText;

    public NaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout's children are attached here and looked up later, in onFinishInflate.
        inflate(getContext(), R.layout.view_naptcha, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // These fields stay null until this runs, and newCaptchaReceived and setRefreshAction both
        // depend on them.
        this.captchaChallengeRefresh = findViewById(R.id.captcha_refresh);
        this.captchaChallengeText =  findViewById(R.id.captcha_challenge_text);
        this.captchaChallengeAsset = findViewById(R.id.captcha_challenge_asset);
        this.captchaChallengeAsset1 = findViewById(R.id.captcha_challenge_asset_1);
        this.captchaChallengeAsset2 = findViewById(R.id.captcha_challenge_asset_2);
        this.captchaChallengeAsset3 = findViewById(R.id.captcha_challenge_asset_3);
        this.captchaChallengeAsset4 = findViewById(R.id.captcha_challenge_asset_4);
        this.captchaChallengeAsset5 = findViewById(R.id.captcha_challenge_asset_5);
        this.captchaChallengeAsset6 = findViewById(R.id.captcha_challenge_asset_6);
        this.captchaChallengeAsset7 = findViewById(R.id.captcha_challenge_asset_7);
        this.captchaChallengeAsset8 = findViewById(R.id.captcha_challenge_asset_8);
        this.captchaChallengeAsset9 = findViewById(R.id.captcha_challenge_asset_9);
    }

    public void newCaptchaReceived(Captcha captchaChallenge) {
        captchaCurrentToken = captchaChallenge.getToken();
        // A fresh array discards the previous selection, which matches the visual reset of each
        // tile below.
        captchaSolution = new boolean[9];
        captchaChallengeText.setText(captchaChallenge.getText());

        ImageUtils.loadInto(captchaChallengeAsset,captchaChallenge.getAsset());

        // Resource 0 removes the check image, and the transparent background removes the selection
        // overlay.
        captchaChallengeAsset1.setImageResource(0);
        captchaChallengeAsset1.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        captchaChallengeAsset2.setImageResource(0);
        captchaChallengeAsset2.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        captchaChallengeAsset3.setImageResource(0);
        captchaChallengeAsset3.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        captchaChallengeAsset4.setImageResource(0);
        captchaChallengeAsset4.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        captchaChallengeAsset5.setImageResource(0);
        captchaChallengeAsset5.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        captchaChallengeAsset6.setImageResource(0);
        captchaChallengeAsset6.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        captchaChallengeAsset7.setImageResource(0);
        captchaChallengeAsset7.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        captchaChallengeAsset8.setImageResource(0);
        captchaChallengeAsset8.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        captchaChallengeAsset9.setImageResource(0);
        captchaChallengeAsset9.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // Slot numbers are 0-based, one less than the tile number. Each new challenge replaces the
        // previous listeners.
        captchaChallengeAsset1.setOnClickListener((view)-> captchaChallengeAssetClick(0));
        captchaChallengeAsset2.setOnClickListener((view)-> captchaChallengeAssetClick(1));
        captchaChallengeAsset3.setOnClickListener((view)-> captchaChallengeAssetClick(2));
        captchaChallengeAsset4.setOnClickListener((view)-> captchaChallengeAssetClick(3));
        captchaChallengeAsset5.setOnClickListener((view)-> captchaChallengeAssetClick(4));
        captchaChallengeAsset6.setOnClickListener((view)-> captchaChallengeAssetClick(5));
        captchaChallengeAsset7.setOnClickListener((view)-> captchaChallengeAssetClick(6));
        captchaChallengeAsset8.setOnClickListener((view)-> captchaChallengeAssetClick(7));
        captchaChallengeAsset9.setOnClickListener((view)-> captchaChallengeAssetClick(8));
    }

    private void captchaChallengeAssetClick(int solutionSlot) {
        // The current state is read before it is toggled. A selected tile is cleared, and an
        // unselected one gets the check image and the overlay colour.
        int markedImageResource =  captchaSolution[solutionSlot] ? 0 : R.drawable.ic_check;
        int markedImageBackgroundColour = captchaSolution[solutionSlot]
                ? getResources().getColor(android.R.color.transparent)
                : ContextCompat.getColor(getContext(), R.color.captcha_selected_image_overlay);
        // Only slots 0 to 8 are handled, and the listeners above pass only those values.
        switch (solutionSlot) {
            case 0:
                captchaChallengeAsset1.setImageResource(markedImageResource);
                captchaChallengeAsset1.setBackgroundColor(markedImageBackgroundColour);
                break;
            case 1:
                captchaChallengeAsset2.setImageResource(markedImageResource);
                captchaChallengeAsset2.setBackgroundColor(markedImageBackgroundColour);
                break;
            case 2:
                captchaChallengeAsset3.setImageResource(markedImageResource);
                captchaChallengeAsset3.setBackgroundColor(markedImageBackgroundColour);
                break;
            case 3:
                captchaChallengeAsset4.setImageResource(markedImageResource);
                captchaChallengeAsset4.setBackgroundColor(markedImageBackgroundColour);
                break;
            case 4:
                captchaChallengeAsset5.setImageResource(markedImageResource);
                captchaChallengeAsset5.setBackgroundColor(markedImageBackgroundColour);
                break;
            case 5:
                captchaChallengeAsset6.setImageResource(markedImageResource);
                captchaChallengeAsset6.setBackgroundColor(markedImageBackgroundColour);
                break;
            case 6:
                captchaChallengeAsset7.setImageResource(markedImageResource);
                captchaChallengeAsset7.setBackgroundColor(markedImageBackgroundColour);
                break;
            case 7:
                captchaChallengeAsset8.setImageResource(markedImageResource);
                captchaChallengeAsset8.setBackgroundColor(markedImageBackgroundColour);
                break;
            case 8:
                captchaChallengeAsset9.setImageResource(markedImageResource);
                captchaChallengeAsset9.setBackgroundColor(markedImageBackgroundColour);
                break;
        }
        // The flag flips after drawing, so the tile's look and the array agree once the method
        // returns.
        captchaSolution[solutionSlot] = !captchaSolution[solutionSlot];
    }

    /**
     * Only the first action is bound. Later calls are ignored while the refresh image already has
     * a listener, and whatever invoke returns is discarded.
     */
    public void setRefreshAction(Function0 action) {
        if (!captchaChallengeRefresh.hasOnClickListeners()) {
            captchaChallengeRefresh.setOnClickListener((view) -> action.invoke());
        }
    }

    public String getCaptchaCurrentToken() {
        return captchaCurrentToken;
    }

    /**
     * Becomes true at the first challenge and stays true afterwards.
     */
    public boolean isCaptchaAvailable() {
        return captchaSolution != null;
    }

    /**
     * A challenge must have been received first. For example, selecting tiles 2, 5 and 9 gives
     * "259", which becomes 259. With no tile selected the result is 0, and the largest value,
     * 123456789, fits in an int.
     */
    public int getCaptchaSolution() {
        StringBuilder solutionString = new StringBuilder();
        for (int i = 0; i < captchaSolution.length; i++) {
            if (captchaSolution[i]) {
                solutionString.append(Integer.toString(i + 1));
            }
        }
        return solutionString.length() > 0 ? Integer.parseInt(solutionString.toString()) : 0;
    }
}
