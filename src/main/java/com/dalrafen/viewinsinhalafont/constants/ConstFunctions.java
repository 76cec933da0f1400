package com.dalrafen.viewinsinhalafont.constants;

public class ConstFunctions {

    // Doubles each single quote, so the text can stand inside a quoted SQL string.
    public static String EscapeStringforSQL(String text) {
        // Example: "it's" becomes "it''s". A null text throws NullPointerException.
        return text.replace("'", "''");
    }
}
