/*
 * Declares two constants, ALWAYS and LAST, with no fields or methods.
 */
package app.ui.layout;

public enum ScrollPolicy {

    ALWAYS,

    LAST

}
