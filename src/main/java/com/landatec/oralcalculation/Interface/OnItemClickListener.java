/*
 * Callback for a click on an item, identified by its position.
 */
package com.landatec.oralcalculation.Interface;

public interface OnItemClickListener {
     void itemClick(int position);
}
