package com.pelsanex.percentagecalculator.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A LinearLayout that groups the RadioButtons placed anywhere below it, so that each one can sit
 * in its own row: checking one unchecks the others.
 */
public class RadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RadioGroup group, int checkedId);
    }

    private int checkedId = -1;
    private OnCheckedChangeListener listener;

    public RadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        register(this);
    }

    private void register(View view) {
        if (view instanceof RadioButton) {
            ((RadioButton) view).setOnCheckedChangeListener((button, isChecked) -> {
                if (isChecked) {
                    setCheckedId(button.getId());
                }
            });
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                register(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private void setCheckedId(int id) {
        if (checkedId != -1 && checkedId != id) {
            ((RadioButton) findViewById(checkedId)).setChecked(false);
        }
        checkedId = id;
        if (listener != null) {
            listener.onCheckedChanged(this, id);
        }
    }

    public void check(int id) {
        ((RadioButton) findViewById(id)).setChecked(true);
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }
}
