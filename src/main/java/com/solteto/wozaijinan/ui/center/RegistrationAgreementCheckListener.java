/*
 * Ties the register button to the agreement checkbox. Checking the box enables the button with the
 * btn_1 background, and unchecking it disables the button with btn_19.
 */
package com.solteto.wozaijinan.ui.center;

import android.widget.CompoundButton;

import com.solteto.wozaijinan.R;

class RegistrationAgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final RegistrationActivity activity;
    RegistrationAgreementCheckListener(RegistrationActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Called only when the box changes, not for its starting state.
        if (checked) {
            activity.registerButton.setEnabled(true);
            activity.registerButton
                    .setBackgroundResource(R.drawable.btn_1);
        } else {
            activity.registerButton.setEnabled(false);
            activity.registerButton
                    .setBackgroundResource(R.drawable.btn_19);
        }
    }}
