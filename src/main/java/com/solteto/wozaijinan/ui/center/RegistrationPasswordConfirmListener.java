/*
 * Confirm handler for a dialog on the registration screen. It closes the dialog and starts the
 * activity's LoginTask with the stored text and the password field's current contents.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

import com.solteto.wozaijinan.util.CustomDialog;

class RegistrationPasswordConfirmListener implements View.OnClickListener {
    private final RegistrationActivity activity;
    private final CustomDialog dialog;
    private final String text;
    RegistrationPasswordConfirmListener(RegistrationActivity activity, CustomDialog dialog, String text) {
        this.activity = activity;
        this.dialog = dialog;
        this.text = text;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The password is read when the button is clicked, not when the listener was built.
        activity.new LoginTask().execute(text, activity.passwordEdit
                .getText().toString());
    }}
