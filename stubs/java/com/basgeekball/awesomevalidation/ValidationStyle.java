// Stand-in for the AwesomeValidation library (com.basgeekball.awesomevalidation), written from the app's calls.
package com.basgeekball.awesomevalidation;

/** How failing fields are shown. BASIC: the field's own error (EditText.setError). */
public enum ValidationStyle {
    BASIC
}
