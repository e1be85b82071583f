// Stand-in for the Material Dialogs library's DialogAction (obfuscated name b): which button.
package com.afollestad.materialdialogs;

public enum b {
    POSITIVE, NEGATIVE
}
