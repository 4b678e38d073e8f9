/*
 * Clock-reading quiz. An analog meter shows a random time, and three option buttons show times,
 * exactly one of which matches. onCreate has to call initTitleBar before configuring the meter,
 * because initTitleBar is what finds the meter and fills optionButtons. startNewRound then picks
 * the correct button and time and gives every other button a different random time. A click is
 * judged by comparing the pressed button's identity with correctButton, not its text.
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

public class WhatsTheTimeActivity extends BaseActivity {
    private AnalogMeterMA meter = null;
    private List optionButtons = new ArrayList();
    Button correctButton = null;
    private String hourHandName = "HOUR_HAND";
    private String minuteHandName = "MINUTE_HAND";
    /**
     * The clock scale is 12 hour marks, each split into 5 subdivisions of 0.2.
     */
    private float hourScale = 0.2f;
    private int hourCount = 12;
    private int minuteCount = 5;
    private float minuteScale = 0.2f;
    /**
     * Computed once when the field is initialised: 12 * 5 * 0.2 = 12, so the meter's range covers
     * 12 hour units. Changing hourCount afterwards would not update this value.
     */
    private float meterRange = (hourCount * minuteCount) * minuteScale;

    /**
     * A click is correct only if it is the exact button picked in startNewRound. A wrong
     * pick shakes both the clock and the button before onWrongAnswer.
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
        // Hour is drawn from 0 to 11 and minute from 0 to 59.
        int hour = rand.nextInt(12);
        int minute = rand.nextInt(60);
        Button btnOption = (Button)optionButtons.get(correctIndex);
        correctButton = btnOption;
        // Hour 0 is shown as 12 on the clock
        if (hour == 0) {
            // For example, hour 0 with minute 5 shows "12:05". %02d pads the minute to two digits.
            correctButton.setText(Integer.toString(12) + ":" + String.format("%02d", minute));
        } else {
            correctButton.setText(Integer.toString(hour) + ":" + String.format("%02d", minute));
        }
        // The hour hand takes fractional hours so it sits between marks: 3:30 gives 3 + 30/60 =
        // 3.5. The minute hand uses the same 0 to 12 scale, so 30 minutes gives 30/5 = 6.0, the 6
        // position.
        meter.setValue(hourHandName, hour + minute / 60.0f);
        meter.setValue(minuteHandName, minute / 5.0f);
        Iterator itBtn = optionButtons.iterator();
        while(itBtn.hasNext()) {
            btnOption = (Button)itBtn.next();
            btnOption.setTypeface(sharedResources.bodyTypeface, Typeface.BOLD_ITALIC);
            btnOption.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);

            // Removes the button's background each round, including for the correct button.
            ViewUtils.setBackgroundCompat(btnOption, null);
            if (btnOption != correctButton) {
                int wrongHour;
                int wrongMinute;
                // Only an exact match with the correct time is rejected. Two wrong buttons can
                // therefore show the same time as each other.
                do {
                    wrongHour = rand.nextInt(12);
                    wrongMinute = rand.nextInt(60);
                } while (hour == wrongHour && minute == wrongMinute);
                if (wrongHour == 0) {
                    btnOption.setText(Integer.toString(12) + ":" + String.format("%02d", wrongMinute));
                } else {
                    btnOption.setText(Integer.toString(wrongHour) + ":" + String.format("%02d", wrongMinute));
                }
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
        setContentView(LayoutIds.llu_activity_whats_the_time);
        answered = true;
        initTitleBar();

        setMediumTextRes(titleView, StringIds.llu_title_activity_whats_the_time);
        setHelpText(StringIds.llu_help_activity_whats_the_time);
        Bitmap backdrop = BitmapFactory.decodeResource(getResources(), DrawableIds.llu_clock_background);
        Bitmap faceImage = BitmapFactory.decodeResource(getResources(), DrawableIds.llu_clock);
        meter.setDecimals(0);
        meter.configure(8, Color.BLACK, Color.BLACK, Color.BLACK, backdrop, faceImage, getString(StringIds.llu_title_activity_whats_the_time));
        // The scale arguments come from the fields above, so the meter range is the meterRange of
        // 12 computed there.
        meter.setScale(hourCount, minuteCount, hourScale, minuteScale, meterRange);
        meter.addNeedle(hourHandName, HandType.HourHand);
        meter.addNeedle(minuteHandName, HandType.MinuteHand);
        // Runs after both needles exist, because startNewRound sets values on them by name.
        startNewRound();
    }

}
