/*
 * Bottom bar holding the Done button, which forwards taps to the presenter set with setPresenter.
 * A tap disables the button and greys its text, and it stays so until enableButtons(true) is
 * called.
 */
package com.samsung.android.statsd.quickdim.presentation;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.statsd.core.feature.quickdim.presenter.Presenter;

import com.samsung.android.statsd.R;

public class ButtonContainer extends LinearLayout {
    public Presenter presenter;
    public TextView doneButton;

    public ButtonContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonContainer(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
    }

    private void setDoneButtonColor(boolean enabled) {
        final Resources res = getResources();

        // Enabled text uses colorBatteryGuardian and disabled text uses text_color_light_dim.
        int color = res.getColor(enabled ?
                R.color.colorBatteryGuardian : R.color.text_color_light_dim, null);
        doneButton.setTextColor(color);
    }

    /**
     * Enabled and clickable both follow the flag, and the text color is updated with them.
     */
    public void enableButtons(boolean enabled) {
        doneButton.setEnabled(enabled);
        doneButton.setClickable(enabled);
        setDoneButtonColor(enabled);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        doneButton = findViewById(R.id.done_button);
        doneButton.setText(R.string.done);
        doneButton.setOnClickListener(doneClickListener);
    }

    /**
     * The button is disabled before the presenter is told, so a second tap cannot call
     * onDoneClicked again until enableButtons(true).
     */
    public final View.OnClickListener doneClickListener = view -> {
        enableButtons(false);
        presenter.onDoneClicked();
    };

    /**
     * Must be set before the first tap, since doneClickListener calls the presenter without a null
     * check.
     */
    public void setPresenter(Presenter presenter) {
        this.presenter = presenter;
    }
}
