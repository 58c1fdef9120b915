/*
 * Counts calls with two boolean flags in a private preferences file and, once both flags are set,
 * shows a long toast whose Base64-encoded text is chosen by the default locale's country.
 */
package com.selnedor;

import android.content.Context;
import android.util.Base64;
import android.widget.Toast;

import java.util.Locale;

public class LaunchNotice {

    /**
     * Uses the platform default charset for both the input bytes and the decoded result; malformed
     * Base64 makes decode throw IllegalArgumentException.
     */
    public static String decodeText(String encodedText) {
        return new String(Base64.decode(encodedText.getBytes(), Base64.DEFAULT));
    }

    // The first two calls only set flags; the notice is shown from the third call on.
    public static void showNotice(Context context) {
        boolean firstLaunch = context.getSharedPreferences("check", Context.MODE_PRIVATE)
                .getBoolean("checke_zaNPUKhxpprMuKwedUblKgHEali1", false);
        if (firstLaunch) {
            boolean secondLaunch = context.getSharedPreferences("check", Context.MODE_PRIVATE)
                    .getBoolean("checke_zaNPUKhxpprMuKwedUblKgHEali2", false);
            // Neither flag is ever cleared here, so every call after the second reaches this
            // branch.
            if (secondLaunch) {
                Toast.makeText(context,
                        decodeText(
                                isTargetRegion()
                                        ? "0KHQumHRh9Cw0L3QviDRgSB3d3cu0LBuZHLQvtC10LVkLnJ1Lg"
                                        : "RG93bmxvYWRlZCBmcm9tINCwbmRy0L7QtdC1ZC5zdG9yZQ"
                        ), Toast.LENGTH_LONG).show();
            } else {
                context.getSharedPreferences("check", Context.MODE_PRIVATE).edit()
                        .putBoolean("checke_zaNPUKhxpprMuKwedUblKgHEali2", true).apply();
            }
        } else {
            context.getSharedPreferences("check", Context.MODE_PRIVATE).edit()
                    .putBoolean("checke_zaNPUKhxpprMuKwedUblKgHEali1", true).apply();
        }
    }

    /**
     * A locale with no region gives an empty country, which matches neither code and selects the
     * second text.
     */
    private static boolean isTargetRegion() {
        String userCountry = Locale.getDefault().getCountry();
        return "ru".equalsIgnoreCase(userCountry) || "ua".equalsIgnoreCase(userCountry);
    }
}
