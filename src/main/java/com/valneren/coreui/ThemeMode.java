/*
 * Lists the three theme choices: light, dark, or follow the system.
 */
package com.valneren.coreui;

public enum ThemeMode {
    Light,
    Dark,
    System
}
