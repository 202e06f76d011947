/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.bratatix.denghi;

public class DataBindingTriggerClass {
}
