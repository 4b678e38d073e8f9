/*
 * Scale-reading quiz. A meter with one needle shows a random whole weight, and three option
 * buttons show numbers, exactly one of which matches. onCreate calls initTitleBar first so that
 * the meter and optionButtons exist, then configures the meter and starts the first round. Each
 * round picks the correct button and weight and gives every other button a different random
 * weight. A click counts as correct only when the pressed button is the same object as
 * correctButton.
 */
package com.fennebex.letslearnutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import com.fennebex.androidcontrols.AnalogMeterMA;
import com.fennebex.androidcontrols.HandType;
import com.fennebex.util.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class WhatsTheWeightActivity extends BaseActivity {
    private AnalogMeterMA meter = null;
    private List optionButtons = new ArrayList();
    Button correctButton = null;
    private String handName = "HAND";
    private int minValue = 0;
    private int weightScale = 10;
    private int weightUnit = 10;
    private float weightFactor = 1.0f;
    /**
     * Computed once: 10 * 10 * 1.0 = 100. startNewRound casts it to int and draws weights from 0
     * to 99.
     */
    private float maxValue = (weightScale * weightUnit) * weightFactor;

    /**
     * A click is correct only if it is the exact button picked in startNewRound. A wrong
     * pick shakes both the meter and the button.
     */
    public void OnOptionButtonClick(View view) {
        Button btnOption = (Button)view;
        // The cast above throws rather than producing null for a view that is not a Button, so
        // this check only excludes a null view.
        if (btnOption != null) {
            if (btnOption == correctButton) {
                onCorrectAnswer();
            } else {
                meter.startAnimation(sharedResources.shakeAnimation);
                btnOption.startAnimation(sharedResources.shakeAnimation);
                onWrongAnswer();
            }
        }
    }

    @Override
    protected void startNewRound() {
        super.startNewRound();

        Random rand = new Random();
        // optionButtons must already be filled by initTitleBar; on an empty list, nextInt(0)
        // throws IllegalArgumentException.
        int correctIndex = rand.nextInt(optionButtons.size());
        // nextInt(100) can return 0, so a weight of 0 is a possible answer.
        int weight = rand.nextInt((int)maxValue);
        Button btnOption = (Button)optionButtons.get(correctIndex);
        correctButton = btnOption;
        correctButton.setText(Integer.toString(weight));
        // The needle is addressed by the same name registered in onCreate through addNeedle.
        meter.setValue(handName, weight);
        Iterator itBtn = optionButtons.iterator();
        while(itBtn.hasNext()) {
            btnOption = (Button)itBtn.next();
            btnOption.setTypeface(sharedResources.bodyTypeface, Typeface.BOLD_ITALIC);
            btnOption.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);

            // Removes the button's background each round, including for the correct button.
            ViewUtils.setBackgroundCompat(btnOption, null);
            if (btnOption != correctButton) {
                int wrongWeight;
                // Only a value equal to the correct weight is rejected. Two wrong buttons can
                // therefore show the same number as each other.
                do {
                    wrongWeight = rand.nextInt((int)maxValue);
                } while (weight == wrongWeight);
                btnOption.setText(Integer.toString(wrongWeight));
            }
        }
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // Fills the list that startNewRound draws from. The order here sets which button each
        // correctIndex refers to.
        optionButtons.add((Button)findViewById(ViewIds.btnOption1));
        optionButtons.add((Button)findViewById(ViewIds.btnOption2));
        optionButtons.add((Button)findViewById(ViewIds.btnOption3));
        meter = (AnalogMeterMA)findViewById(ViewIds.angMetWeight);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.llu_activity_whats_the_weight);
        answered = true;
        initTitleBar();

        setMediumTextRes(titleView, StringIds.llu_title_activity_whats_the_weight);
        setHelpText(StringIds.llu_help_activity_whats_the_weight);
        Bitmap backdrop = BitmapFactory.decodeResource(getResources(), DrawableIds.llu_blue_alert_dialog);
        Bitmap faceImage = BitmapFactory.decodeResource(getResources(), DrawableIds.llu_scales);
        meter.setDecimals(0);
        meter.configure(5, Color.GREEN, Color.BLACK, Color.BLACK, backdrop, faceImage, getString(StringIds.llu_title_activity_whats_the_weight));
        // weightScale and weightUnit feed both this meter scale and, through maxValue, the range
        // of weights startNewRound draws from.
        meter.setScale(weightScale, weightUnit, minValue, weightFactor, minValue);
        meter.addNeedle(handName, HandType.BigHandMeter);
        // Runs after the needle is added, because startNewRound sets its value by name.
        startNewRound();
    }

}
