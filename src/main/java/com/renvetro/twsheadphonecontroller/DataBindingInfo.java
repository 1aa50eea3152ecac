/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.renvetro.twsheadphonecontroller;

public class DataBindingInfo {

}
