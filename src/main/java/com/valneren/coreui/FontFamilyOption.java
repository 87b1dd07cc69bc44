/*
 * Lists the three font family choices: sans-serif, serif and dyslexic.
 */
package com.valneren.coreui;

public enum FontFamilyOption {
    SansSerif,
    Serif,
    Dyslexic
}
