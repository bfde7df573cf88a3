/*
 * Stand-in for Google's User Messaging Platform (not served here): the error a failed consent
 * step reports.
 */
package com.google.android.ump;

public class FormError {
}
