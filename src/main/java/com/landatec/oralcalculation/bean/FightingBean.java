/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.landatec.oralcalculation.bean;

public class FightingBean {
}
