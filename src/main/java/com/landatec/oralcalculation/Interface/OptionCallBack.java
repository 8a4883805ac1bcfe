/*
 * Callback with no arguments that asks its implementer to show a dialog.
 */
package com.landatec.oralcalculation.Interface;

public interface OptionCallBack {

    void showDialog();
}
